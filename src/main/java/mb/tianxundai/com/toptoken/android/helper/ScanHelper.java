package mb.tianxundai.com.toptoken.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.common.utils.GsonUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import zxing.CaptureActivity;
import zxing.ZxingConfig;

/**
 * Opens the QR scanner; the caller gets the text as the "codedContent" extra of its result.
 */
public class ScanHelper {

    public static void startScan(Activity activity, boolean decodeBarCode, int requestCode) {
        activity.startActivityForResult(scanIntent(activity, decodeBarCode), requestCode);
    }

    public static void startScanForFragment(Fragment fragment, boolean decodeBarCode, int requestCode) {
        fragment.startActivityForResult(scanIntent(fragment.getActivity(), decodeBarCode), requestCode);
    }

    /**
     * The decrypted text of a POS device's QR code is the JSON of the bind parameters
     * (deviceNo, deviceBrand, deviceModel, ...); null when it is empty or not such JSON.
     */
    public static PosBindParam parsePosBindParam(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return GsonUtils.getGson().fromJson(text, PosBindParam.class);
        } catch (Exception e) {
            Logger.warn(e);
            return null;
        }
    }

    private static Intent scanIntent(Context context, boolean decodeBarCode) {
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setFullScreenScan(true);
        config.setDecodeBarCode(decodeBarCode);
        return new Intent(context, CaptureActivity.class).putExtra(CaptureActivity.EXTRA_CONFIG, config);
    }
}
