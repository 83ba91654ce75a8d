/*
 * Manages the bound POS devices. The presenter loads the list into showDevices, which rebuilds the
 * adapter around the stored current index. Choosing a row stores its position in preferences and
 * broadcasts a device change. Unbinding first asks for the trade password, and a true result in
 * showLoadState broadcasts and reloads. Scanning passes a permission check, opens the scanner and
 * hands the scanned text to PosBindActivity. The list reloads on onRestart, and PosProActivity
 * reads getCurrentIndex to find its current device.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.PosDeviceAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.DialogUtils;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.presenter.pos.PosUnbindPresenter;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * Lists the bound POS devices: one is chosen as the current device, any can be unbound with the
 * trade password, and a new one is bound by scanning its QR code.
 */
public class PosManageActivity extends BaseTopActivity<PosDeviceContract.PosDevicePresenter>
        implements PosDeviceContract.PosDeviceView, PosDeviceAdapter.DeviceActionListener {

    /**
     * Request code for the scanner (0x20 is 32); onActivityResult acts only on results that carry
     * it.
     */
    private static final int REQUEST_SCAN = 0x20;
    /**
     * Preference key for the chosen row position; it is written as a long and read back as an int.
     */
    private static final String KEY_DEVICE_INDEX = "sp_pos_device_index";
    /**
     * Static description of onScanClick for the permission aspect. The join point is built once in
     * the static block; the annotation is looked up on the first click.
     */
    private static JoinPoint.StaticPart scanJoinPoint;
    private static Annotation scanAnnotation;

    static {
        // Describes onScanClick as a method execution that takes one View named view and returns
        // void. This is what the aspect receives.
        Factory factory = new Factory("PosManageActivity.java", PosManageActivity.class);
        scanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScanClick",
                "mb.tianxundai.com.toptoken.android.activity.pospro.PosManageActivity", "android.view.View", "view", "", "void"), 0);
    }

    private RecyclerView rvDevices;
    private View txtNoData;
    /**
     * Last list shown, kept so onSelect can redraw it without a new request.
     */
    private List<PosDevice> devices;

    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, PosManageActivity.class));
    }

    /**
     * Position of the current device in the bound list, as last chosen here.
     */
    static int getCurrentIndex() {
        // The default of 0 marks the first device when nothing has been chosen yet. The position
        // is not checked against the list: a stored 3 is still returned after unbinding down to
        // two devices, and PosProActivity falls back to 0.
        return (int) AppConfig.getPrefs().getLong(KEY_DEVICE_INDEX, 0L);
    }

    @Override
    protected PosDeviceContract.PosDevicePresenter createPresenter() {
        return new PosUnbindPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(this);
        rvDevices = findViewById(R.id.rv);
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        txtNoData = findViewById(R.id.txt_no_data);
        // The method reference goes through onScanClick, so every tap passes the permission check.
        findViewById(R.id.lay_scan_pos).setOnClickListener(this::onScanClick);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load; the result arrives in showDevices.
        presenter.loadDevices();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from PosBindActivity: a device may have been added.
        presenter.loadDevices();
    }

    @Override
    public void showDevices(List<PosDevice> list) {
        devices = list;
        // The adapter takes the marked row only in its constructor, so each change builds a new one.
        PosDeviceAdapter adapter = new PosDeviceAdapter(getCurrentIndex(), this);
        adapter.setItems(list);
        rvDevices.setAdapter(adapter);
        // The empty-state view shows for a null list as well as an empty one.
        txtNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadState(boolean unbound) {
        // Only a true value broadcasts the change, which makes PosProActivity reload, and reloads
        // this list; false leaves both as they are.
        if (unbound) {
            BroadcastSender.sendPosDeviceChange();
            presenter.loadDevices();
        }
    }

    @Override
    public void onSelect(int position, PosDevice device) {
        // Example: tapping the third row stores 2. The broadcast makes PosProActivity reload and
        // pick device 2, and redrawing the held list moves the mark here without a request.
        AppConfig.getPrefs().putLong(KEY_DEVICE_INDEX, position);
        BroadcastSender.sendPosDeviceChange();
        showDevices(devices);
    }

    @Override
    public void onUnbind(int position, PosDevice device) {
        // The presenter's renameDevice receives the device only after a password is entered in the
        // dialog; the position is not used.
        DialogUtils.showTradePwdDialog(this, password -> presenter.renameDevice(device, password));
    }

    // Woven entry point: the permission aspect runs aroundBody only once both permissions are granted.
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onScanClick(View view) {
        // Builds the join point for this call and gives PermissionManager a closure holding this
        // activity, the view and the join point. The aspect decides whether aroundBody runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(scanJoinPoint, this, this, view);
            // The annotation is read by reflection once and then cached in the static field for
            // later clicks.
            if (scanAnnotation == null) {
                scanAnnotation = PosManageActivity.class.getDeclaredMethod("onScanClick", View.class)
                        .getAnnotation(PermissionRequest.class);
            }
            PermissionManager.aspectOf().checkPermission(new PosManageActivityAdvice(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648), (PermissionRequest) scanAnnotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The work reached through the closure: opens the scanner for a result under REQUEST_SCAN.
     */
    static final void aroundBody(PosManageActivity activity, View view, JoinPoint joinPoint) {
        ScanHelper.startScan(activity, true, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored; the scanned text is read from the
        // codedContent extra.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            PosBindActivity.start(this, data.getStringExtra("codedContent"));
        }
    }

    /**
     * Throws the given Throwable unchanged. T is inferred as an unchecked type at the call site,
     * so checked exceptions pass out without being wrapped or declared; no return value is ever
     * produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
