/*
 * Hub screen for the POS feature. The presenter loads the bound devices into showDeviceList, which
 * uses the index stored by PosManageActivity to pick the current device and shows its name and
 * coins. A receiver registered with BroadcastSender's manager in initView, and removed in
 * onDestroy, reloads the list whenever another screen announces a device change. The income tap
 * needs a current device. The type text opens device management and the right title opens
 * settings. Scanning, behind a camera and storage permission check, hands the scanned text to
 * PosBindActivity.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosDeviceListContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.presenter.pos.PosDevicePresenter;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * POS hub: shows the current bound device and its coins, opens its income records, the device
 * management and the settings, and scans a device's QR code to bind it.
 */
public class PosProActivity extends BaseTopActivity<PosDeviceListContract.PosDeviceListPresenter>
        implements PosDeviceListContract.PosDeviceListView {

    /**
     * Same value as in PosManageActivity; each activity matches only results it started itself.
     */
    private static final int REQUEST_SCAN = 0x20;
    /**
     * Static description of onScanClick, built once below. The permission annotation is looked up
     * on the first click.
     */
    private static JoinPoint.StaticPart scanJoinPoint;
    private static Annotation scanAnnotation;

    static {
        Factory factory = new Factory("PosProActivity.java", PosProActivity.class);
        scanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onScanClick",
                "mb.tianxundai.com.toptoken.android.activity.pospro.PosProActivity", "android.view.View", "view", "", "void"), 0);
    }

    // Bound by PosProActivity_ViewBinding.
    TitleBar mTitleBar;
    TextView txtIncomeToday;
    TextView txtIncomeType;
    TextView txtMoneyType;
    LinearLayout layScanPos;

    /**
     * Device shown now; it is null when the list is null or empty, and the income tap checks for
     * that.
     */
    private PosDevice currentDevice;

    // PosBindActivity and PosManageActivity announce a changed device list or choice.
    private final BroadcastReceiver deviceChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads instead of reading the intent, so any change, whether a selection, a bind or
            // an unbind, ends in showDeviceList.
            presenter.loadDeviceList();
        }
    };

    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, PosProActivity.class));
    }

    @Override
    protected PosDeviceListContract.PosDeviceListPresenter createPresenter() {
        return new PosDevicePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_pro;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // This right title opens PosSettingActivity through onRightClick.
        mTitleBar.setRightTitle(getString(R.string.mvp_pos_setting));
        txtIncomeToday.setOnClickListener(v -> {
            // Without a device the tap shows the unbound message instead of opening income
            // records.
            if (currentDevice == null) {
                showMessage(getString(R.string.pos_unbind));
            } else {
                IncomeRecordActivity.start(this, currentDevice);
            }
        });
        txtIncomeType.setOnClickListener(v -> PosManageActivity.start(this));
        layScanPos.setOnClickListener(this::onScanClick);
        // Each registration here is paired with the removal in onDestroy.
        BroadcastSender.getBroadcastManager().registerReceiver(deviceChangeReceiver, BroadcastSender.posDeviceChangeFilter());
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadDeviceList();
    }

    @Override
    public void onRightClick(View v) {
        PosSettingActivity.start(this);
    }

    @Override
    public void showDeviceList(List<PosDevice> devices) {
        int index = PosManageActivity.getCurrentIndex();
        // An index past the end falls back to the first device: with index 2 and two devices,
        // devices.get(0) is shown. The index is read on every load, so a choice made in
        // PosManageActivity takes effect on the next load.
        currentDevice = devices == null || devices.isEmpty() ? null : devices.get(index < devices.size() ? index : 0);
        if (currentDevice == null) {
            txtIncomeType.setText(R.string.pos_unbind);
            txtMoneyType.setText("");
        } else {
            txtIncomeType.setText(currentDevice.getDeviceName());
            List<String> coins = currentDevice.getCoinNames();
            // Coin names are joined with " / ", so ["BTC", "ETH"] shows as "BTC / ETH"; a null
            // coin list shows blank.
            txtMoneyType.setText(coins == null ? "" : TextUtils.join(" / ", coins));
        }
    }

    // Woven entry point: the permission aspect runs aroundBody only once both permissions are granted.
    @PermissionRequest({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onScanClick(View view) {
        // Builds the join point, looks up the annotation once by reflection and gives
        // PermissionManager a closure over this activity, the view and the join point. aroundBody
        // runs from that closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(scanJoinPoint, this, this, view);
            if (scanAnnotation == null) {
                scanAnnotation = PosProActivity.class.getDeclaredMethod("onScanClick", View.class)
                        .getAnnotation(PermissionRequest.class);
            }
            PermissionManager.aspectOf().checkPermission(new PosProActivityAdvice(new Object[]{this, view, joinPoint})
                    .linkClosureAndJoinPoint(69648), (PermissionRequest) scanAnnotation);
        } catch (Throwable thrown) {
            // Any Throwable leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Opens the scanner for a result under REQUEST_SCAN.
     */
    static final void aroundBody(PosProActivity activity, View view, JoinPoint joinPoint) {
        ScanHelper.startScan(activity, true, REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PosBindActivity decrypts and checks the scanned text itself.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The scanned text comes from the codedContent extra; cancelled scans and missing data
            // do nothing.
            PosBindActivity.start(this, data.getStringExtra("codedContent"));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot call presenter.loadDeviceList
        // once this screen is gone.
        BroadcastSender.getBroadcastManager().unregisterReceiver(deviceChangeReceiver);
        super.onDestroy();
    }

    /**
     * Throws the given Throwable unchanged. T is inferred as an unchecked type at the call site,
     * so checked exceptions pass out unwrapped and undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
