/*
 * Shows nine tiles and routes each tap through onClick to another screen, a login prompt or a
 * placeholder toast. initViews binds the tile fields, and initListeners then attaches listeners to
 * them, so it must run after the bind. Once the user is logged in, the scan tile checks
 * permissions in startScan and opens the capture screen with request code 1. onActivityResult
 * reads the scanned text back under that same code and picks a transfer screen from its content.
 * walletId is read in initData and is the only state kept between taps; it gates the
 * rl_password_red tile.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.aty.login.BindingPhoneAty;
import mb.tianxundai.com.toptoken.aty.login.QuKuaiLianAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyAty;
import mb.tianxundai.com.toptoken.aty.wallet.YouxiAty;
import mb.tianxundai.com.toptoken.base.BaseFgt;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.StringUtil;

import zxing.CaptureActivity;
import zxing.ZxingConfig;

/**
 * Market 市场
 */
@Deprecated
@LayoutId(layoutRes = R.layout.fgt_market)
public class MarketFgt extends BaseFgt implements View.OnClickListener {
    /**
     * The tile fields are filled by ButterKnife.bind in initViews and are null until then; they
     * must not be private, because the binding class assigns them directly.
     */
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.rl_market)
    RelativeLayout rl_market;
    @BindView(R.id.rl_browser)
    RelativeLayout rl_browser;
    @BindView(R.id.rl_industry)
    RelativeLayout rl_industry;
    @BindView(R.id.rl_password_red)
    RelativeLayout rl_password_red;
    @BindView(R.id.rl_shopping)
    RelativeLayout rl_shopping;
    @BindView(R.id.rl_businessmeninthevicinity)
    RelativeLayout rl_businessmeninthevicinity;
    @BindView(R.id.rl_games)
    RelativeLayout rl_games;
    @BindView(R.id.rl_gadget)
    RelativeLayout rl_gadget;

    /**
     * Stays empty until initData runs, so a tap on rl_password_red before then is sent to
     * BindingPhoneAty.
     */
    private String walletId = "";


    @Override
    public void initViews() {
        // Binds against rootView, so the layout must already be inflated when this runs.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // Read only here, so a phone number bound later is not seen until initData runs again.
        this.walletId = UserHelper.getMobile2();
    }

    @Override
    public void initListeners() {
        // Each tile sends its taps to this fragment's onClick through the CommonUtils helper
        // rather than a plain setOnClickListener.
        CommonUtils.setThrottledClickListener(rl_scan, this);
        CommonUtils.setThrottledClickListener(rl_market, this);
        CommonUtils.setThrottledClickListener(rl_browser, this);
        CommonUtils.setThrottledClickListener(rl_industry, this);
        CommonUtils.setThrottledClickListener(rl_password_red, this);
        CommonUtils.setThrottledClickListener(rl_shopping, this);
        CommonUtils.setThrottledClickListener(rl_businessmeninthevicinity, this);
        CommonUtils.setThrottledClickListener(rl_games, this);
        CommonUtils.setThrottledClickListener(rl_gadget, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan:
                // Scanning requires a login; a logged-out user gets the login screen and nothing
                // else happens.
                if (UserHelper.isLoggedIn()) {
                    startScan();
                } else {
                    AccountHelper.openLogin(getActivity());
                    return;
                }
                break;
            case R.id.rl_market:
                // MarketFgts is started as an Activity, because it extends BaseAty.
                startActivity(new Intent(getActivity(), MarketFgts.class));
                break;
            case R.id.rl_browser:
                //查看区块链
                startActivity(new Intent(getActivity(), QuKuaiLianAty.class));
                break;
            case R.id.rl_industry:
                //币市界资讯
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The page address and a localized title travel as the extras "url" and "title".
                intent.putExtra("url", "http://www.bishijie.com");
                intent.putExtra("title", getResources().getString(R.string.information));
                startActivity(intent);
                break;
            case R.id.rl_password_red:
                //口令红包
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(getActivity());
                    return;
                }
                if (StringUtil.isEmpty(walletId)) {
                    //提示去绑定手机号
                    startActivity(new Intent(getContext(), BindingPhoneAty.class));
                    return;
                }
                startActivity(new Intent(getActivity(), RedMoneyAty.class));
                break;
            case R.id.rl_shopping:
                //敬请期待 购物
                showToast(getResources().getString(R.string.qidai));
                break;
            case R.id.rl_businessmeninthevicinity:
                //敬请期待  附近商家
                showToast(getResources().getString(R.string.qidai));
                break;
            case R.id.rl_games:
                //游戏
                jumpTo(YouxiAty.class);
                break;
            case R.id.rl_gadget:
                //敬请期待  智能设备
                showToast(getResources().getString(R.string.qidai));
                break;
        }
    }

    /**
     * Lists only the permissions not yet granted. If any are missing, it requests them and returns
     * without opening the scanner, so scanning starts only on a later call where both checks pass.
     */
    private void startScan() {
        List<String> permissionsRequests = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequests.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsRequests.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissionsRequests.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(),
                    permissionsRequests.toArray(new String[permissionsRequests.size()]), 1);
            return;
        }
        // The scanner options go to CaptureActivity as a ZxingConfig under the key "zxingConfig".
        Intent intent = new Intent(this.getContext(), CaptureActivity.class);
        //扫描配置
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setFullScreenScan(true);//全屏扫描
        config.setDecodeBarCode(true);
        intent.putExtra("zxingConfig", config);
        // Request code 1 must match the check in onActivityResult, or the scan result is ignored.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than code 1, a non-OK result, missing data or empty "codedContent"
        // returns silently.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String content = data.getStringExtra("codedContent");
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    //token合约扫码
                    if (content.contains("token")) {
                        //合约转账
                        TransferActivity.start(getActivity(), null, content);
                    } else {
                        // Text without "token" is treated as Base64 text of AES ciphertext,
                        // decrypted with the bytes of AppConfig.getQrcodeKey2().
                        String params = "";
                        try {
                            // Invalid Base64 or a failed decrypt throws, and the catch below shows
                            // not_code.
                            byte[] bytes = android.util.Base64.decode(content, Base64.DEFAULT);
                            params = AESUtils.decrypt(bytes, AppConfig.getQrcodeKey2().getBytes());
                            // Needs a dash and more than three fields. For example "RECEIVE-a-b-c"
                            // splits into four fields and passes, while "RECEIVE-a-b" has three
                            // and shows not_code.
                            if (params.contains("-") && params.split("-").length > 3) {
                                // Only a first field of exactly "RECEIVE" opens
                                // NewTransferActivity, which gets the second field and the
                                // original scanned text. Any other first field shows out_code.
                                if (params.split("-")[0].equals("RECEIVE")) {
                                    //收款二维码
                                    NewTransferActivity.start(getActivity(), params.split("-")[1], content);
                                } else {
                                    //收款码过期
                                    ToastUtils.show(getResources().getString(R.string.out_code));
                                }
                            } else {
                                //不是收款码
                                ToastUtils.show(getResources().getString(R.string.not_code));
                            }
                        } catch (Exception e) {
                            //不是收款码
                            ToastUtils.show(getResources().getString(R.string.not_code));
                        }
                    }
                }
            }
        }
    }
}
