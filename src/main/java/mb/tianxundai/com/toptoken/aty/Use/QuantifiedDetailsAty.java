/*
 * Shows one wallet coin's quantization holdings and lets the user add an amount to them. initViews
 * reads the coin name, wallet-coin id and quantization type from the launching Intent. initDatas
 * calls loadDetails, which fetches the figures and caches them in quanDetails. Submitting opens a
 * pay-password dialog whose callback checks the amount against that cached balance before
 * submitQuantization posts it to an endpoint chosen by quantType. A 202 reply runs loadDetails
 * again so the figures refresh, and the right icon opens LiangHuaShouYiAty with the same id and
 * type.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.QuanDetailsBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.uitl.StringUtil;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_quantified_details)
public class QuantifiedDetailsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_zichan)
    TextView tvZichan;
    @BindView(R.id.tv_zichan_shu)
    TextView tvZichanShu;
    @BindView(R.id.tv_shouyi)
    TextView tvShouyi;
    @BindView(R.id.tv_shouyi_shu)
    TextView tvShouyiShu;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_tianjia)
    EditText mEtTianjia;
    /**
     * Sent as userWalletCoinId on both the details and the submit requests, and passed on to
     * LiangHuaShouYiAty; it stays empty until initViews reads the "uid" extra.
     */
    private String walletCoinId = "";
    /**
     * Null until a details reply with code 101 arrives; the submit check treats null as too little
     * balance, so every amount is refused until the details have loaded.
     */
    QuanDetailsBean quanDetails;
    private String coinName = "";
    /**
     * Picks the submit endpoint in submitQuantization ("0", "1" or "2") and is also sent as the
     * type parameter; the default "0" is replaced by the "type" extra, which getStringExtra
     * returns as null when absent.
     */
    private String quantType = "0";
    /**
     * Kept in a field so the password callback can show the same dialog again after it rejects an
     * amount.
     */
    PayPasswordDialog dialog;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //输入法弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getIntent() != null) {
            //用户资产币种
            coinName = getIntent().getStringExtra("name");
            //用户币种id
            walletCoinId = getIntent().getStringExtra("uid");
            //量化状态
            quantType = getIntent().getStringExtra("type");
            // The asset label is set here from the Intent and set again by loadDetails on each
            // load with code 101.
            tvZichan.setText(getResources().getString(R.string.zichan) + " " + coinName);
            tvShouyi.setText(getResources().getString(R.string.shouyi) + " " + "TOP");
        }
        // 限制输入
        TextLimitHelper.limitLength(mEtTianjia);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {
        // Loading the screen's data is only the details request; params is not used.
        loadDetails();
    }

    /**
     * Shows the loading dialog and requests the details for walletCoinId; the callback dismisses
     * the dialog first, whatever the outcome. A transport error or a reply with no code field
     * changes nothing on screen. Code 101 parses the whole body into quanDetails and fills the
     * figures. Any other code is shown as a toast through CodeMapper.
     */
    void loadDetails() {
        LoadingDialog.show(this);
        GenericApi.getInstance().request(
                "/Api/Quantization/getQuantizationDetail",
                new Parameter()
                        .add("userWalletCoinId", walletCoinId)
                , new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LoadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            if (map.get("code") == null)
                                return;
                            if (map.get("code").equals("101")) {
                                // The input is cleared on every load with code 101, including the
                                // reload after a submission, so a submitted amount does not stay
                                // in the field.
                                mEtTianjia.setText("");
                                // StringAdapterFactory is registered on the Gson builder before
                                // the body is mapped into QuanDetailsBean.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                        .create();
                                quanDetails = gson.fromJson(response, QuanDetailsBean.class);

                                tvZichan.setText(me.getResources().getString(R.string.zichan) + " " + coinName);
                                // Amount and balance are formatted to 6 decimal places, and
                                // proceeds to 2.
                                tvZichanShu.setText(AppHelper.formatDouble(quanDetails.getData().getQuantizationAmount(), 6));
                                tvShouyiShu.setText(AppHelper.formatDouble(quanDetails.getData().getQuantizationProceeds(), 2) + "");
                                tvYue.setText(me.getResources().getString(R.string.yue) + AppHelper.formatDouble(quanDetails.getData().getBalance(), 6) + " " + coinName);
                                // The range hint, from 0 to quantizationAmountMax at 6 places, is
                                // set only when the type is "1" and the coin name equals this
                                // literal, ignoring case; in every other case the hint from the
                                // layout stays.
                                if ("1".equals(quantType) && "AZW".equalsIgnoreCase(coinName)) {
                                    mEtTianjia.setHint("0 ~ " + AppHelper.formatDouble(quanDetails.getData().getQuantizationAmountMax(), 6));
                                }

                            } else {
                                toast(CodeMapper.parseCodeMessage(map.get("code")));
                            }
                        }
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // LiangHuaShouYiAty opens only while the flag is set; otherwise a toast is shown.
                if (AppConfig.isFlagO()) {
                    Intent intent = new Intent(this, LiangHuaShouYiAty.class);
                    intent.putExtra("userWalletCoinId", walletCoinId);
                    intent.putExtra("type", quantType);
                    startActivity(intent);
                } else {
                    toast(getResources().getString(R.string.qidai));
                }
                break;
            case R.id.tv_submit:
                // 提交
                if (StringUtil.isEmpty(mEtTianjia.getText().toString().trim())) {
                    toast(getResources().getString(R.string.enter_jine));
                } else {
                    if (TextUtils.isEmpty(coinName))
                        return;
                    // The trimmed text is captured as final so the dialog callback checks the
                    // value that was entered at the moment of the click.
                    final String amount = mEtTianjia.getText().toString().trim();
                    //打开支付密码输入框
                    dialog = new PayPasswordDialog(me, "", new PayPasswordDialog.PayPasswordListener() {
                        @Override
                        public void onPasswordEntered(String payPassword) {
                            // The amount must be above zero and no higher than the cached balance.
                            // For example, with a balance of 10, entering 12 shows a toast and
                            // reopens the dialog, while entering 5 goes on to submitQuantization.
                            if (ParseUtils.parseDouble(amount) > 0) {
                                if (quanDetails != null && quanDetails.getData().getBalance() >= ParseUtils.parseDouble(amount)) {
                                    submitQuantization(amount, payPassword);
                                } else {
                                    toast(me.getResources().getString(R.string.true_money));
                                    dialog.show();
                                }
                            } else {
                                toast(me.getResources().getString(R.string.true_money));
                                dialog.show();
                            }
                        }
                    });
                    dialog.show();
                }
                break;

        }
    }

    /**
     * Maps quantType to its endpoint, then posts the amount, the pay password as returned by
     * SecureStorage.signWithSalt, the type and walletCoinId. Reply code 202 shows a toast and
     * reloads. Codes 201, 207 and 208 each show their own message. Any other code goes through
     * CodeMapper.
     */
    void submitQuantization(final String amount, final String pay_pwd) {
        String url = "";
        LoadingDialog.show(this);
        if ("0".equals(quantType)) {
            url = "/Api/Quantization/center/openQuantization";
        } else if ("1".equals(quantType)) {
            url = "/Api/Quantization/new/openBondQuantization";
        } else if ("2".equals(quantType)) {
            //2孵化量化收益
            url = "/Api/Quantization/openHatchQuantization";
        }
        GenericApi.getInstance().request(
                url,
                new Parameter()
                        .add("amount", amount)
                        .add("password", SecureStorage.signWithSalt(pay_pwd))
                        .add("type", quantType)
                        .add("userWalletCoinId", walletCoinId)
                , new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LoadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            if (map.get("code") == null)
                                return;
                            if (map.get("code").equals("202")) {
                                toast(me.getResources().getString(R.string.chuijia_succ));
                                // Reloading refreshes the balance that the next submit check
                                // compares against and clears the input.
                                loadDetails();
                            } else if (map.get("code").equals("201")) {
                                toast(me.getResources().getString(R.string.show201));
                            } else if (map.get("code").equals("207")) {
                                toast(me.getResources().getString(R.string.show207));
                            } else if (map.get("code").equals("208")) {
                                toast(me.getResources().getString(R.string.show208));
                            } else {
                                toast(CodeMapper.parseCodeMessage(map.get("code")));
                            }
                        }
                    }

                });
    }

}
