/*
 * Runs a transfer screen for one wallet coin: it prefills the address, amount and note from a
 * payment text passed in or a scanned QR code, loads the coin's balance and fee, and sends a
 * transfer. initViews reads the caller's parameters and sets up the amount limit, initDatas
 * fetches the coin info into coinBean, and setEvents keeps the note hint in step with the address.
 * The submit button runs local checks against coinBean, then a confirm dialog, then a password
 * dialog whose entry calls submitTransfer. Scanning first asks for any missing camera and storage
 * permissions, and both the permission request and the scanner use request code 1.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.ZhunBeiZhuanZhangBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.BaseConverter;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.ParamsCallback;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.view.ConfirmTransferDialog;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

import zxing.CaptureActivity;
import zxing.ZxingConfig;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_receivables)
@Deprecated
public class ReceivablesAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.text_scan)
    TextView textScan;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_kaungfei)
    TextView tvKaungfei;

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;

    /** Loading dialog **/
    private LoadingDialog loadingDialog;
    /**
     * Sent to both the coin info and transfer requests and passed to the address-record screen;
     * stays empty when the caller passes none.
     */
    private String userWalletCoinId = ""; //用户钱包coin表id(转账接口)
    /**
     * These four are filled from the trimmed inputs on submit and read later by submitTransfer, so
     * the request carries the values the confirm dialog showed.
     */
    private String toAddress = ""; //转出地址(转账接口)
    private String tsValue = ""; //转账数量(转账接口)
    /**
     * Set by the password dialog just before submitTransfer runs.
     */
    private String password = ""; //转账密码(转账接口)
    private String comment = ""; //comment
    /**
     * Payment text passed by the caller, parsed only in initViews.
     */
    private String rawAddress = "";

    @Override
    public void initViews() {
        // Pan instead of resize, so the keyboard moves the window rather than shrinking the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Views must be bound before the parsing below writes into the address, amount and note
        // fields.
        ButterKnife.bind(this);
        if (getParameter() != null) {
                if (getParameter().get("userWalletCoinId") != null) {
                    userWalletCoinId = getParameter().get("userWalletCoinId").toString();
                }
                if (getParameter().get("address") != null) {
                    rawAddress = getParameter().get("address").toString();
                    //判断类型
                    Map<String, String> m = QrCodeHelper.parseQuery(rawAddress);
                    String[] strs = rawAddress.split("\\?");
                    // The address field is set here only when the text has a '?' part; text with
                    // no query leaves it empty, unlike the scan result handler.
                    if (strs.length > 1) {
                        // For 'iban:ABCDrest?amount=1' the piece after the colon is 'ABCDrest',
                        // its first four characters are dropped, 'rest' is read in base 36 and
                        // written out in base 16 after '0x'. Fewer than four characters after the
                        // colon make substring throw.
                        if (strs[0].contains("iban")) {
                            strs = strs[0].split(":");
                            if (strs.length > 1) {
                                BaseConverter bi = new BaseConverter();
                                bi.parseFromRadix(strs[1].substring(4, strs[1].length()), 36);
                                //得到一个（16进制）的字符串
                                bi.encodeToRadix(bi.getNumber(), BigInteger.valueOf(16));
                                etAddress.setText("0x" + bi.getText().trim());
                            }
                        }else if (strs[0].contains(":")) {
                            strs = strs[0].split(":");
                            if (strs.length > 1) {
                                etAddress.setText(strs[1]);
                            }
                        }else {
                            // With no colon, the whole part before '?' is taken as the address.
                            etAddress.setText(strs[0]);
                        }
                    }
                    if (m.get("amount") != null) {
                        etPrice.setText(m.get("amount"));
                    }
                    m.get("token");
                    if (m.get("label") != null) {
                        etBeizhu.setText(m.get("label"));
                    }
                }
        }

        /** Initialize loading dialog **/
        loadingDialog = new LoadingDialog(this);
        // Each change to the amount resets a length filter on the amount field itself. The limit
        // comes from the typed value formatted with the pattern "0.000000". Empty text skips
        // parsing; TextLimitHelper, registered first, keeps the text a number (no leading point).
        TextLimitHelper.limitLength(etPrice);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() != 0) {
                    double v = Double.parseDouble(s.toString());
                    etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NumberFormatUtils.getFormattedByteLength(v, "0.000000"))});//最大输入长度
                }
            }
        });
    }

    /**
     * Created anew on each confirm; only the latest instance is kept.
     */
    PayPasswordDialog confirmDialog;
    /**
     * Set only by initDatas on response code 101 and null until then; every reader checks for null
     * first, except submitTransfer, which runs only after submit has checked it.
     */
    ZhunBeiZhuanZhangBean coinBean;

    @Override
    public void initDatas(ParamMap paramMap) {
        // The loading dialog stays up until the callback, which dismisses it for success and error
        // alike.
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        HttpClient.request(me, ApiUrls2.coinInfoUrl,
                new Parameter().add("userWalletCoinId", userWalletCoinId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        loadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            // Without a code the title, fee and balance are not filled and
                            // coinBean stays null, so the later checks return early.
                            if (map.get("code") == null) {
                                return;
                            }
                            if (map.get("code").equals("101")) {
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                                coinBean = gson.fromJson(response, ZhunBeiZhuanZhangBean.class);
                                if (coinBean != null && coinBean.getData().getCoinShortName() != null) {
                                    tvTitile.setText(getResources().getString(R.string.zhuanzhang) + coinBean.getData().getCoinShortName());
                                    // Coins in this list show the fee in their own unit and at
                                    // submit must fit amount plus fee within the balance; any
                                    // other coin shows the fee followed by 'ETH'. A fee of 0.01 on
                                    // USDT reads as the fee label, a space, then '0.01USDT'.
                                    String[] arr = {"ETH", "BTC", "ETC", "LTC", "USDT", "XRP", "EOS", "DASH", "QTUM", "DOGE"};
                                    if (containsString(arr, coinBean.getData().getCoinShortName())) {
                                        tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) +" " +  coinBean.getData().getGasPrice() + coinBean.getData().getCoinShortName());
                                    }else {
                                        tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) +" " + coinBean.getData().getGasPrice() + "ETH");
                                    }
                                    // The balance passes through a double and Double.toString
                                    // before the BigDecimal, so the label shows the digits
                                    // Double.toString gives, then the short name and a comma.
                                    tvYue.setText(getResources().getString(R.string.qianbao_yue) +" " + new BigDecimal(new Double(new BigDecimal(coinBean.getData().getPrice()).doubleValue()).toString()) + coinBean.getData().getCoinShortName()+",");

                                    // For EOS and XRP, a transfer to the wallet's own address
                                    // needs a note, and the hint changes to ask for a tag.
                                    String[] tagCoins = {"EOS", "XRP"};
                                    boolean isTagCoin =  containsString(tagCoins, coinBean.getData().getCoinShortName());
                                    String ownAddress = coinBean.getData().getCoinAddress();
                                    String enteredAddress = etAddress.getText().toString().trim();
                                    if (isTagCoin && enteredAddress.equals(ownAddress)) {
                                        etBeizhu.setHint(getResources().getString(R.string.mark_tag));
                                    }
                                }
                            } else {
                                // Any other code is only logged; the labels stay as laid out.
                                Log.e("error", map.get("code") + map.get("message"));
                            }
                        }
                    }
                });
    }

    /**
     * Exact, case-sensitive match through List.contains, so 'eth' does not match 'ETH', and a null
     * name gives false.
     */
    public static boolean containsString(String[] strings, String para) {
        return Arrays.asList(strings).contains(para);
    }

    @Override
    public void setEvents() {
        // Re-checks the note hint on each address change: the own address of an EOS or XRP coin
        // asks for a tag, any other address restores the plain note hint.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String[] tagCoins = {"EOS", "XRP"};
                // Before the coin info has loaded nothing changes; initDatas sets the hint itself
                // when it arrives.
                if (coinBean == null) {
                    return;
                }
                boolean isTagCoin =  containsString(tagCoins, coinBean.getData().getCoinShortName());
                String ownAddress = coinBean.getData().getCoinAddress();
                // Trimmed, as in initDatas and submit.
                String enteredAddress = etAddress.getText().toString().trim();
                if (enteredAddress.equals(ownAddress) && isTagCoin) {
                    etBeizhu.setHint(getResources().getString(R.string.mark_tag));
                } else {
                    etBeizhu.setHint(getResources().getString(R.string.beizhu));
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.text_scan, R.id.tv_dizhi, R.id.tv_quanbu, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.text_scan:
                //扫一扫
                startScan();
                break;
            case R.id.tv_dizhi:
                //地址记录
                jump(AdressJiLuAty.class, new ParamMap().put("userWalletCoinId", userWalletCoinId), new ParamsCallback() {
                    @Override
                    public void onParams(ParamMap data) {
                        // A null result or one without an address leaves the field as it was;
                        // otherwise the trimmed address fills it and fires the address watcher.
                        if (data != null) {
                            if (data.get("address") != null) {
                                etAddress.setText(data.get("address").toString().trim());
                            }
                        }
                    }
                });
                break;
            case R.id.tv_quanbu:
                //全部
                if (coinBean == null) {
                    return;
                }
                // Writes the whole balance as the amount, which also passes through the amount
                // watcher and resets its length filter.
                etPrice.setText(coinBean.getData().getPrice()+"");
                break;
            case R.id.submit:

                //检查转出地址和转账数量
                toAddress = etAddress.getText().toString().trim();
                tsValue = etPrice.getText().toString().trim();
                comment = etBeizhu.getText().toString().trim();
                if (TextUtils.isEmpty(toAddress)) {
                    toast(me.getResources().getString(R.string.tv_address));
                    return;
                }

                if (TextUtils.isEmpty(tsValue)) {
                    toast(me.getResources().getString(R.string.tv_money));
                    return;
                }
                // Zero or negative amounts such as '0.000' are refused here.
                if (Double.parseDouble(tsValue) <= 0) {
                    toast(me.getResources().getString(R.string.true_money));
                    return;
                }

                // The coin's rules below need the coin info, which may have failed to load.
                if (coinBean == null) {
                    return;
                }
                String[] tagCoins = {"EOS", "XRP"};
                boolean isTagCoin =  containsString(tagCoins, coinBean.getData().getCoinShortName());
                String ownAddress = coinBean.getData().getCoinAddress();
                boolean isOwnAddress = toAddress.equals(ownAddress);
                if (isTagCoin && (isOwnAddress)) {
                    if (etBeizhu.getText().toString().length() <= 0) {
                        toast(me.getResources().getString(R.string.tip_input_trans_info));
                        return;
                    }
                }

                // With the check above, the own address is accepted only for EOS and XRP, and only
                // with a note.
                if (toAddress.equals(coinBean.getData().getCoinAddress())) {
                    if (!isTagCoin) {
                        toast(me.getResources().getString(R.string.zhuandizhi));
                        return;
                    }
                }

                String[] arr = {"ETH", "BTC", "ETC", "LTC", "USDT", "XRP", "EOS", "DASH", "QTUM", "DOGE"};
                // Coins outside the fee list compare the amount alone with the balance as doubles;
                // their fee is not added here.
                if (!containsString(arr, coinBean.getData().getCoinShortName())) {

                    //查看余额
                    if (Double.parseDouble(tsValue) > coinBean.getData().getPrice()) {
                        toast(me.getResources().getString(R.string.yuebuzu));
                        return;
                    }

                }else {
                    // Listed coins need amount plus fee within the balance, in decimal arithmetic
                    // on the string forms. With amount 0.5, fee 0.01 and balance 0.5, the sum 0.51
                    // compares above 0.5, compareTo gives 1 and the transfer is refused; an amount
                    // of 0.49 gives 0 and passes.
                    BigDecimal gasPrice = new BigDecimal("" + coinBean.getData().getGasPrice());
                    int va = (new BigDecimal(tsValue).add(gasPrice)).compareTo(new BigDecimal("" + coinBean.getData().getPrice()));
                    if (va == 1 ) {
                        toast(me.getResources().getString(R.string.yuebuzu));
                        return;
                    }
                }

                //弹窗确认
                ConfirmTransferDialog mdialog = new ConfirmTransferDialog(me, toAddress, tsValue, comment, tvKaungfei.getText().toString().trim(), new ConfirmTransferDialog.ConfirmListener() {
                    // Confirming only opens the password dialog; the request starts when a
                    // password is entered.
                    @Override
                    public void onConfirm() {
                      //显示密码弹窗
                        confirmDialog = new PayPasswordDialog(me, "isqian", new PayPasswordDialog.PayPasswordListener() {
                            @Override
                            public void onPasswordEntered(String password) {
                                // Stored in the field for submitTransfer, which refuses an empty
                                // entry.
                                ReceivablesAty.this.password = password;
                                submitTransfer();
                            }
                        });
                        confirmDialog.show();
                    }
                });
                mdialog.show();
                break;
        }
    }

    /**
     * Posts the transfer with the values submit stored in the fields. Code 109 means success: the
     * balance label is refreshed from data when present, the inputs are cleared and the screen
     * closes. Any other code shows its text from TopApp.mToastMap, or the server message when the
     * code is not mapped.
     */
    void submitTransfer() {
        if (TextUtils.isEmpty(password)) {
            toast(getResources().getString(R.string.zhifu));
            return;
        }
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        HttpClient.request(me, ApiUrls2.transferUrl,
                new Parameter()
                        .add("userWalletCoinId", userWalletCoinId)
                        .add("toAddress", toAddress)
                        .add("tsValue", tsValue)
                        .add("password", SecureStorage.signWithSalt(password))
                        .add("comment", comment),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        loadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            if (map.get("code") == null) {
                                toast(me.getResources().getString(R.string.inter_error));
                                return;
                            }
                            if (map.get("code").equals("109")) {
                                toast(me.getResources().getString(R.string.show109));
                                if (map.get("data") != null) {
                                    // coinBean is non-null here, because submit returns before the
                                    // dialogs without it.
                                    tvYue.setText(getResources().getString(R.string.qianbao_yue) +" " + map.get("data") + coinBean.getData().getCoinShortName()+",");
                                    etAddress.setText("");
                                    etBeizhu.setText("");
                                    etPrice.setText("");
                                }
                                // The screen closes on 109 whether or not data came back.
                                finish();
                                return;
                            }
                            if (TopApp.mToastMap.get(map.get("code")) != null) {
                                toast(TopApp.mToastMap.get(map.get("code")));
                            } else {
                                toast(map.get("message"));
                            }
                        } else {
                            // A request error shows the same message as a response with no code.
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the scanner opened by openScanner; other codes go no further than the
        // base class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // The scanner hands back its text under 'codedContent'.
                    String result = data.getStringExtra("codedContent");
                    Map<String, String> m = QrCodeHelper.parseQuery(result);
                    // Same address parsing as initViews, plus a branch for text without a '?'.
                    String[] strs = result.split("\\?");
                    if (strs.length > 1) {
                        if (strs[0].contains("iban")) {
                            strs = strs[0].split(":");
                            if (strs.length > 1) {
                                BaseConverter bi = new BaseConverter();
                                bi.parseFromRadix(strs[1].substring(4, strs[1].length()), 36);
                                //得到一个（16进制）的字符串
                                bi.encodeToRadix(bi.getNumber(), BigInteger.valueOf(16));
                                etAddress.setText("0x" + bi.getText().trim());
                            }
                        }else if (strs[0].contains(":")) {
                            strs = strs[0].split(":");
                            if (strs.length > 1) {
                                etAddress.setText(strs[1]);
                            }
                        }else {
                            etAddress.setText(strs[0]);
                        }
                    }else {
                        // Without a query, 'coin:ADDR' gives 'ADDR', the piece after the first
                        // colon, and text without a colon is used whole as the address.
                        if (strs[0].contains(":")) {
                            strs = result.split(":");
                            if (strs.length > 1) {
                                etAddress.setText(strs[1]);
                            }
                        }else {
                            etAddress.setText(strs[0]);
                        }
                    }
                    // Amount and note come from the query map whichever branch set the address; a
                    // missing key leaves that field unchanged.
                    if (m.get("amount") != null) {
                        etPrice.setText(m.get("amount"));
                    }
                    m.get("token");
                    if (m.get("label") != null) {
                        etBeizhu.setText(m.get("label"));
                    }
                }
            }
        }
    }

    /**
     * Gathers the camera and storage permissions not yet granted and asks for them together under
     * code 1; when both are already granted the scanner opens at once.
     */
    private void startScan() {
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(me, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        if (ContextCompat.checkSelfPermission(me, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(me, permissionList.toArray(new String[permissionList.size()]), 1);
        }else {
            openScanner();
        }
    }

    /** The scanner, which hands its text back to onActivityResult under request code 1. */
    private void openScanner() {
        Intent intent = new Intent(me, CaptureActivity.class);
        /*ZxingConfig是配置类
         * */
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
        config.setPlayBeep(true);//是否播放提示音
        config.setShake(true);//是否震动

        config.setFullScreenScan(true);//是否全屏扫描
        config.setDecodeBarCode(true);//是否扫描条形码
        intent.putExtra("zxingConfig", config);

        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request arrives with empty results and does nothing; each denied permission
        // gets its own toast.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean denied = false;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] ==  PackageManager.PERMISSION_DENIED) {
                        toast(permissions[i] + "权限被拒绝了");
                        denied = true;
                    }
                }
                // The scanner starts once, and only when every permission asked for was granted.
                if (!denied) {
                    openScanner();
                }
            }
        }
    }
}
