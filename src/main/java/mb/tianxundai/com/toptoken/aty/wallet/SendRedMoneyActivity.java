/*
 * Sends a red packet from a wallet coin. loadPacketCoins fills userWalletCoinId, coinPrice,
 * packetType, maxCount and minCount from the server's packet config and the first coin in the
 * list. The text watchers, onClick and sendRedPacket all read these fields. onActivityResult
 * overwrites the coin fields when the user picks another coin, and the tabs switch packetType
 * between 2 and 3. After the user confirms a payment password, the packet is submitted. On success
 * the displayed amount is lowered locally, the form is cleared, a BooleanEvent is posted and
 * RedMoneyResultAty is opened.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.CoinTypeBean;
import mb.tianxundai.com.toptoken.bean.PacketCoinBean;
import mb.tianxundai.com.toptoken.bean.RedPocketBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.TabLayoutHelper;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.RedPasswordDialog;

/**
 * 发红包Activity
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.find_red_packet_layout)
public class SendRedMoneyActivity extends BaseAty implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_btc)
    TextView tv_btc;

    @BindView(R.id.tv_btc_number)
    TextView tv_btc_number;

    @BindView(R.id.et_asset_number)
    EditText et_asset_number;

    @BindView(R.id.et_money_number)
    EditText et_money_number;

    @BindView(R.id.et_blessings)
    EditText et_blessings;

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.input_red_money)
    Button input_red_money;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.ll_command)
    LinearLayout llCommand;

    private static final String TAG = "SendRedMoneyActivity";
    /**
     * Set from the first listed coin or from the coin picker's "coinId" extra, and sent as the
     * coin id in sendRedPacket.
     */
    private long userWalletCoinId;      //当前资产id
    /**
     * Stays 0 until the config arrives. onClick asks for a passcode only when it is 3, and
     * onConfirm submits only when it is 2 or 3.
     */
    private int packetType;             //红包类型，由服务端配置或切换标签设置
    /**
     * Upper bound on the packet count, from the server config. It is 0 until the list loads, so
     * before then every positive count is rejected.
     */
    private int maxCount;
    /**
     * Used only to build the count hint; onClick does not check it.
     */
    private int minCount;
    /**
     * Used as the upper bound for the amount field and shown in tv_btc_number. It is lowered by
     * the sent amount after a successful send.
     */
    private double coinPrice = 0.0;     //默认币价0
    /**
     * Kept as a field so the send success handler can dismiss it once the server answers with code
     * 301.
     */
    private RedPasswordDialog payDialog;//支付密码弹层
    private mb.tianxundai.com.toptoken.view.LoadingDialog loadingDialog;//自定义加载框


    @Override
    public void initViews() {
        // Fills every @BindView field through SendRedMoneyActivity_ViewBinding. The watchers and
        // listeners set up later depend on these views being non-null.
        ButterKnife.bind(this);


        loadingDialog = new mb.tianxundai.com.toptoken.view.LoadingDialog(SendRedMoneyActivity.this);
    }

    @Override
    public void initDatas(ParamMap params) {


        //限制数量所占字节长度
        TextLimitHelper.limitLength(et_asset_number);
        //资产数量
        et_asset_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or null text resets the preview to "0.00 CNY". Clearing the field (on tab
                // switch or after a send) lands in that branch.
                if (s != null && s.length() != 0) {
                    double asset = ParseUtils.parseDouble(s.toString());
                    // The preview updates only for amounts up to coinPrice. Any other
                    // amount shows the over-balance toast on every edit.
                    if (coinPrice >= asset) {
                        // The preview shows the typed amount itself with a CNY unit, with no
                        // conversion. With coinPrice 5.0, typing "2.5" shows "2.5 CNY", while
                        // typing "7" keeps the old preview and toasts.
                        tv_money.setText("" + asset);
                        tv_unit.setText("CNY");
                        // setFilters replaces the whole filter array, so any filter set earlier on
                        // this field is dropped. The new maximum length comes from coinPrice
                        // formatted with the pattern "0.00".
                        et_asset_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NumberFormatUtils.getFormattedByteLength(coinPrice, "0.00"))});
                    } else {
                        toast(getResources().getString(R.string.aa_num_larger_left));
                    }
                } else {
                    tv_money.setText("0.00");
                    tv_unit.setText("CNY");
                }

            }
        });

        //红包个数
        et_money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and leaves the text as typed. Blocking a count that is too large is
                // left to onClick.
                if (s != null && s.length() != 0) {
                    int redPocketCount = ParseUtils.parseInt(s.toString());
                    // With maxCount 100, typing "150" toasts on each further edit while the value
                    // stays above 100.
                    if (maxCount < redPocketCount) {
                        toast(getResources().getString(R.string.aa_redCount_pass_largest));
                    }
                }
            }
        });

        //获取币种列表
        loadPacketCoins();
    }

    /**
     * 获取币种列表
     */
    private void loadPacketCoins() {
        // The shared progress dialog is dismissed in both the failure callback and handleResult.
        LoadingDialog.show(this);
        // userWalletId is inherited, not declared in this class. The server returns the packet
        // config plus the coins usable for packets.
        ApiParam param = new ApiParam.Builder().name("/packet/pocketCoin/list")
                .addParam("userWalletId", userWalletId)
                .build();
        GenericApi.getInstance()
                .requestObject(param, CoinTypeBean.class, new DataSource.Callback() {
                    @Override
                    public void onDataLoaded(Object data) {
                        // A raw cast. The result is expected to carry a CoinTypeBean, as requested
                        // above.
                        handleResult((TopResult) data);
                    }

                    @Override
                    public void onDataFailure(CodeMessage errorCode) {
                        LoadingDialog.dismiss();
                        Logger.d(errorCode.toString());
                        ToastUtils.show(errorCode.getMessage());
                    }

                    public void handleResult(TopResult<CoinTypeBean> result) {
                        LoadingDialog.dismiss();
                        // Only code 301 is handled as success. Any other code closes the
                        // progress dialog, shows the server message and keeps the current values.
                        if (result.getCode() == 301) {
                            //成功
                            //红包配置信息
                            CoinTypeBean.InnerData packetConfig = result.getData().getPacketConfig();
                            // The server's type applies until the user switches tabs.
                            // onTabSelected then overwrites it with 2 or 3.
                            packetType = packetConfig.getPacketType();
                            maxCount = packetConfig.getMax();
                            minCount = packetConfig.getMin();
                            //币种信息
                            List<PacketCoinBean> packetCoin = result.getData().getPacketCoin();
                            // Only the first coin is used. With a null or empty list, the config
                            // fields are still updated but the coin fields and views keep their
                            // values.
                            if (packetCoin != null && packetCoin.size() > 0) {
                                userWalletCoinId = packetCoin.get(0).getUserWalletCoinId();
                                coinPrice = ParseUtils.parseDouble(packetCoin.get(0).getPrice());

                                //币种名称
                                String coinSortName = packetCoin.get(0).getCoinSortName();
                                tv_btc.setText(coinSortName);           //资产种类
                                // Shown with six decimals. sendRedPacket later reads this text
                                // back as the current balance.
                                tv_btc_number.setText(AppHelper.formatDouble(coinPrice, 6));    //资产数量
                                // With coinPrice 3.5 the hint reads "1  ~  3.5".
                                et_asset_number.setHint("1" + "  ~  " + coinPrice);             //发红包数量
                                // With min 1 and max 100 the hint reads "1  ~  100" followed by
                                // the R.string.ge suffix.
                                et_money_number.setHint(minCount + "  ~  " + maxCount + getResources().getString(R.string.ge));     //发红包个数
                            }
                        } else {
                            toast(result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void setEvents() {
        // Tab position 0 is the shake packet and position 1 is the passcode packet. onTabSelected
        // relies on this order.
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.redmoney_yaoyiyao)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.redmoney_koulhb)));
        //添加监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //清空页面数据
                et_asset_number.setText("");            //资产数量
                // Clearing the fields fires their watchers, which reset the preview. The selected
                // coin and its amount are kept.
                et_money_number.setText("");            //发红包个数
                et_blessings.setText("");               //红包祝福语
                et_pass.setText("");
                int position = tab.getPosition();
                if (position == 0) {
                    //摇一摇红包，隐藏口令
                    llCommand.setVisibility(View.GONE);
                    // Shake packets send an empty passcode, so the passcode row is hidden.
                    packetType = 2;

                } else {
                    //显示口令红包
                    llCommand.setVisibility(View.VISIBLE);
                    // Passcode packets require et_pass to be filled before the payment dialog
                    // opens.
                    packetType = 3;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posting defers the margin change until the tab views have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutHelper.setTabMargins(tabLayout, 40, 40);
            }
        });

        //返回
        CommonUtils.setThrottledClickListener(iv_back, this);
        //币种
        CommonUtils.setThrottledClickListener(tv_btc, this);
        //点击发红包
        CommonUtils.setThrottledClickListener(input_red_money, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.tv_btc:
                //币种
                startActivityForResult(new Intent(this, RenMoneyPocketCoinActivity.class), 666);
                break;
            case R.id.input_red_money:
                //发红包                      
                String asset_number = et_asset_number.getText().toString().trim();          //资产数量
                String money_number = et_money_number.getText().toString().trim();          //发红包个数
                // The checks run in order (empty amount, amount above coinPrice, empty count,
                // count above maxCount), and the first one that fails toasts and stops. For
                // example, with coinPrice 2 and amount "3", the over-balance toast shows even if
                // the count is empty.
                if (TextUtils.isEmpty(asset_number)) {
                    toast(getResources().getString(R.string.hh_zc_mun));
                } else if (coinPrice < ParseUtils.parseDouble(asset_number)) {
                    //资产数量超出余额
                    toast(getResources().getString(R.string.aa_num_larger_left));
                } else if (TextUtils.isEmpty(money_number)) {
                    toast(getResources().getString(R.string.aa_input_redCount));
                } else if (maxCount < ParseUtils.parseInt(money_number)) {
                    //红包个数超出限制
                    toast(getResources().getString(R.string.aa_redCount_pass_largest));
                } else {
                    String pass = et_pass.getText().toString().trim();
                    // The passcode is required only for type 3.
                    if (packetType == 3 && TextUtils.isEmpty(pass)) {
                        toast(getResources().getString(R.string.aa_input_koulin));
                    } else {
                        //弹出支付框
                        payDialog = new RedPasswordDialog(me, et_asset_number.getText().toString().trim(), tv_btc.getText().toString(), "", new RedPasswordDialog.PasswordListener() {
                            // The amount, count and passcode are read again here, at confirm time,
                            // rather than copied when the dialog was built.
                            @Override
                            public void onConfirm(String password) {
                                //红包祝福语              
                                String blessings = et_blessings.getText().toString().trim();
                                //存储的红包祝福语
                                String packetTitle = blessings;
                                // A blank blessing is replaced by a fixed default greeting, which
                                // is also what the result screen receives.
                                if (TextUtils.isEmpty(blessings)) {
                                    //默认值
                                    packetTitle = "恭喜发财，万事如意";
                                }
                                // Any packetType other than 2 or 3 sends nothing. The dialog then
                                // stays open.
                                if (packetType == 2) {
                                    //摇一摇红包
                                    sendRedPacket(et_asset_number.getText().toString().trim(), et_money_number.getText().toString().trim(), packetTitle, "", packetType, password, userWalletCoinId, userWalletId);

                                } else if (packetType == 3) {
                                    //口令红包,传递口令
                                    sendRedPacket(et_asset_number.getText().toString().trim(), et_money_number.getText().toString().trim(), packetTitle, et_pass.getText().toString().trim(), packetType, password, userWalletCoinId, userWalletId);

                                }

                            }
                        });
                        // Closed only by the send success handler. A failure leaves it showing so
                        // the user can retry.
                        payDialog.show();
                    }

                }

                break;
        }
    }

    /**
     * The packetType and userWalletCoinId parameters shadow the fields. The success handler
     * therefore reads SendRedMoneyActivity.this.packetType explicitly for the result screen.
     */
    private void sendRedPacket(final String packetAmount, String packetNumber, final String blessings, final String pass, int packetType, String password, long userWalletCoinId, String userWalletId) {
        LoadingDialog.show(this);
        //根据红包类型存储字段
        final RedPocketBean redPocketBean = new RedPocketBean();
        redPocketBean.setPacketAmount(packetAmount);
        // The count has already passed the maxCount check in onClick before it is parsed here.
        redPocketBean.setPacketNumber(ParseUtils.parseInt(packetNumber));
        redPocketBean.setPacketTitle(blessings);
        redPocketBean.setPacketPassword(pass);
        redPocketBean.setPacketType(packetType);
        // Only the salted signature of the payment password goes into the request body; the typed
        // password does not.
        redPocketBean.setPassword(SecureStorage.signWithSalt(password));
        redPocketBean.setUserWalletCoinId(userWalletCoinId);
        // The inherited userWalletId is a String and is converted to the long the bean expects.
        redPocketBean.setUserWalletId(ParseUtils.parseLong(userWalletId));

        // The whole bean is sent as one parameter named "form".
        ApiParam param = new ApiParam.Builder().name("/packet/sendPacket")
                .addParam("form", redPocketBean)
                .build();
        GenericApi.getInstance()
                .requestObject(param, Object.class, false, false, new DataSource.Callback() {
                    @Override
                    public void onDataLoaded(Object data) {
                        handleResult((TopResult) data);
                    }

                    //失败返回
                    @Override
                    public void onDataFailure(CodeMessage errorCode) {
                        // The payment dialog is left open so the user can confirm again.
                        LoadingDialog.dismiss();
                        Logger.d(errorCode.toString());
                        ToastUtils.show(errorCode.getMessage());
                    }

                    public void handleResult(TopResult<Object> result) {
                        LoadingDialog.dismiss();
                        // As in loadPacketCoins, only code 301 counts as success. Any other code
                        // shows the server message and keeps the form as it is.
                        if (result.getCode() == 301) {
                            //成功返回
                            //发送红包成功后更新余额
                            //获取当前显示的资产余额
                            String num = tv_btc_number.getText().toString().trim();
                            // The balance is parsed from the displayed six-decimal text. With
                            // "10.000000" shown and "2.5" sent, the remainder is 7.5, shown as
                            // "7.500000", and coinPrice becomes 7.5.
                            double assetBalance = ParseUtils.parseDouble(num);
                            //最后剩余资产
                            double assetRemains = assetBalance - ParseUtils.parseDouble(et_asset_number.getText().toString().trim());
                            String property = AppHelper.formatDouble(assetRemains, 6);
                            // Lowering coinPrice keeps the amount checks in the watcher and in
                            // onClick in step with the new displayed balance.
                            coinPrice = assetRemains;
                            //更新显示资产
                            tv_btc_number.setText(property);
                            //关闭密码弹层
                            payDialog.dismiss();
                            //数据清空
                            et_asset_number.setText("");            //资产数量
                            // These clears run after the remainder is computed, because the
                            // computation reads et_asset_number.
                            et_money_number.setText("");            //发红包个数
                            et_blessings.setText("");               //红包祝福语
                            et_pass.setText("");
                            //刷新明细页面
                            EventBus.getDefault().post(new BooleanEvent(true));
                            //显示结果界面
                            Intent intent = new Intent(SendRedMoneyActivity.this, RedMoneyResultAty.class);
                            // This is the field value, which the tabs or the server config set.
                            intent.putExtra("type", SendRedMoneyActivity.this.packetType);
                            intent.putExtra("bless", blessings);
                            // For shake packets the passcode extra is an empty string.
                            intent.putExtra("command", pass);
                            startActivity(intent);


                        } else {
                            //失败
                            toast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 切换币种返回
     *
     * @param requestCode 请求code
     * @param resultCode  结果Code
     * @param event       携带的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent event) {
        super.onActivityResult(requestCode, resultCode, event);
        // Cancelling the picker, or any other request code, leaves the coin fields unchanged.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            String coinName = event.getExtras().getString("coinName");
            tv_btc.setText(coinName);                   //资产类型
            //资产种类变化，更新资产类型和资产数值
            String coinId = event.getExtras().getString("coinId");
            userWalletCoinId = ParseUtils.parseLong(coinId);
            String price = event.getExtras().getString("price");
            // An empty price sets coinPrice to 0, so any positive amount fails the checks in the
            // watcher and in onClick.
            if (price.isEmpty()) {
                coinPrice = 0;
            } else {
                coinPrice = ParseUtils.parseDouble(price);
            }

            tv_btc_number.setText(AppHelper.formatDouble(coinPrice, 6));
            // Only the amount hint changes. The count hint comes from the packet config, which a
            // coin switch does not reload.
            et_asset_number.setHint("1" + "  ~  " + coinPrice);
        }

    }

}
