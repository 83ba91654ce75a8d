/*
 * Binds a POS device to the user's account using data carried in an encrypted QR code. The QR text
 * arrives either in the Intent or from a fresh scan. Both paths Base64-decode it, AES-decrypt it
 * with AppConfig's QR key, and parse it with ScanHelper into a PosBindParam that must have a
 * brand, model and device number. The accepted param is kept in bindParam and its device number
 * fills the id field. onBindClick overlays the typed id and nickname before the presenter sends
 * the request, and a successful bind announces the change and closes the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.pos.PosBindContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.pos.PosBindPresenter;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class PosBindActivity extends BaseTopActivity<PosBindContract.PosBindPresenter> implements PosBindContract.PosBindView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.edt_pos_id)
    EditText edtPosId;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;

    /**
     * The last accepted QR payload. A valid rescan replaces it whole, and onBindClick edits it in
     * place.
     */
    private PosBindParam bindParam;

    @Override
    protected PosBindContract.PosBindPresenter createPresenter() {
        return new PosBindPresenter(this);
    }

    public static void start(@NonNull Activity activity, String qrContent) {
        Intent starter = new Intent(activity, PosBindActivity.class);
        starter.putExtra("qrContent", qrContent);
        activity.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle args) {
        String qrContent = "";
        if (args != null) {
            qrContent = args.getString("qrContent", "");
        }

        // Any failure in decoding or decryption resets the text to empty, so parsePosBindParam
        // still receives a string and an unreadable code ends in the error toast below.
        try {
            qrContent = AESUtils.decrypt(Base64.decode(qrContent, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
        } catch (Exception e) {
            Logger.logError(e);
            qrContent = "";
        }

        bindParam = ScanHelper.parsePosBindParam(qrContent);
        // Brand, model and device number must all be present, or the screen refuses to open.
        if (bindParam == null || TextUtils.isEmpty(bindParam.getDeviceBrand()) || TextUtils.isEmpty(bindParam.getDeviceModel())
                || TextUtils.isEmpty(bindParam.getDeviceNo())) {
            showToast(getString(R.string.pos_qrcode_error));
            return false;
        }

        return super.isValidArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_bind;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        edtPosId.setText(bindParam.getDeviceNo());
    }

    @PermissionRequest(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void onScanClick(View view) {
        // 0x20 is the request code that onActivityResult matches to pick up this scan's result.
        ScanHelper.startScan(this, true, 0x20);
    }

    public void onBindClick(View view) {
        String posId = edtPosId.getText().toString().trim();
        if (TextUtils.isEmpty(posId)) {
            showToast(getString(R.string.hint_input_pos_id));
            edtPosId.requestFocus();
            return;
        }

        String nickname = edtNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast(getString(R.string.hint_input_pos_nickname));
            edtNickname.requestFocus();
            return;
        }

        // The trimmed id and nickname the user typed override the scanned values, while brand and
        // model still come from the QR code.
        bindParam.setDeviceNo(posId);
        bindParam.setDeviceName(nickname);

        presenter.bindPos(bindParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans, other request codes and null data are ignored.
        if (requestCode == 0x20 && resultCode == Activity.RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("codedContent");
            try {
                // Decoded the same way as the launch argument; a failure becomes empty text and
                // leads to the error toast.
                scanResult = AESUtils.decrypt(Base64.decode(scanResult, Base64.DEFAULT), AppConfig.getQrcodeKey2().getBytes());
            } catch (Exception e) {
                Logger.logError(e);
                scanResult = "";
            }

            PosBindParam param = ScanHelper.parsePosBindParam(scanResult);
            if (param == null || TextUtils.isEmpty(param.getDeviceBrand()) || TextUtils.isEmpty(param.getDeviceModel())
                    || TextUtils.isEmpty(param.getDeviceNo())) {
                showToast(getString(R.string.pos_qrcode_error));
            } else {
                // Only a complete scan replaces bindParam; an invalid one keeps the previous value
                // and the current id text.
                bindParam = param;
                edtPosId.setText(bindParam.getDeviceNo());
            }

        }
    }

    @Override
    public void showBindState(boolean result) {
        // A false result is not handled here, and the screen stays open.
        if (result) {
            showMessage(getString(R.string.pos_bind_success));
            BroadcastSender.sendPosDeviceChange();
            finish();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
