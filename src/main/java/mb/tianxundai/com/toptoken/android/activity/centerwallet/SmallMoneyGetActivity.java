/*
 * Lets the user send an amount of a chosen coin from the current wallet. The coin list passed to
 * start fills in the coin, balance, CNY price and icon, and the user types an amount. The
 * presenter's loadTransferDetail is called for the wallet and coin, and its reply arrives in
 * showTransferDetail, which sets the destination address. The throttled submit button checks a
 * cooldown, the amount and the balance, asks for a password in a RedPasswordDialog, then fills the
 * shared TransferVo and calls submitTransferDetail. The presenter answers through
 * showTransferEmpty or showTransferStatus, which can post a BooleanEvent and close the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.TransferDetailContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.TransferPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.RedPasswordDialog;

/**
 * Implements TransferDetailView so that TransferPresenter2, which is built with this activity, can
 * call back the show methods below.
 */
public class SmallMoneyGetActivity extends BaseTopActivity<TransferDetailContract.TransferDetailPresenter> implements TransferDetailContract.TransferDetailView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_top_number)
    EditText et_top_number;
    @BindView(R.id.tv_all_money)
    TextView tv_asset_number;//数字

    @BindView(R.id.type_bizhong)
    TextView type_bizhong;//币种类型

    @BindView(R.id.tv_number_length)
    TextView tv_number_length;//余额

    @BindView(R.id.btc_icon)
    ImageView btcIcon;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.btn_right_money)
    Button mBtnSub;
    @BindView(R.id.tv_kaungfei)
    TextView tvKaungfei;


    /**
     * State for the current coin. coinName picks the sender address and the contract on submit,
     * toAddress stays empty until showTransferDetail sets it, and password holds the last
     * confirmed dialog entry.
     */
    private String coinName = "", coinIcon = "", toAddress = "", amount = "", password = "", contractAddress;
    private String placeholder = "";
    /**
     * priceCny turns the typed amount into the CNY estimate, and balance must be above zero to
     * submit. Both are replaced when another coin is picked.
     */
    private double priceCny = 0, balance = 0;
    private ArrayList<ChainCoin> chainList;//币种类型
    private ChainWallet wallet;


    /**
     * Passes the list as the "mChainList" extra, which isValidArguments reads back; the list is
     * cast to Serializable, and its first entry becomes the initial coin.
     */
    public static void start(Activity activity, @NonNull List<ChainCoin> list) {
        Intent intent = new Intent(activity, SmallMoneyGetActivity.class);
        intent.putExtra("mChainList", (Serializable) list);
        activity.startActivity(intent);
    }

    protected TransferDetailContract.TransferDetailPresenter newPresenter() {
        return new TransferPresenter2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_money_layout;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }


    /**
     * Fills chainList and wallet, which initView reads. A null bundle or a missing extra leaves
     * chainList null, and updateCoinInfo then only sets the price text.
     */
    @Override
    protected boolean isValidArguments(Bundle args) {
        if (args != null) {
            chainList = (ArrayList<ChainCoin>) args.getSerializable("mChainList");
        }
        wallet = WalletHelper.getCurrentWallet();
        return super.isValidArguments(args);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);

        // Must run before loadBalance so that coinName already holds the first coin's short name.
        updateCoinInfo(placeholder);
        // The presenter's reply lands in showTransferDetail and sets toAddress.
        loadBalance(wallet.getUUID(), coinName);
        CommonUtils.setThrottledClickListener(mBtnSub, 3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cooldown: a time stored in sp_last_charge_time by showTransferEmpty blocks new
                // transfers until shortTimeoutMillis has passed. With no stored time, the default
                // of 0 lets the check pass.
                if (System.currentTimeMillis() - AppConfig.getPrefs().getLong("sp_last_charge_time", 0L) < AppConfig.shortTimeoutMillis) {
                    showMessage(getString(R.string.trade_time_period));
                    return;
                }
                // toAddressFlag and amount both hold the typed amount text; the destination comes
                // from toAddress instead.
                final String toAddressFlag = et_top_number.getText().toString().trim();
                amount = et_top_number.getText().toString().trim();
                if (TextUtils.isEmpty(toAddressFlag)) {
                    showToast(getResources().getString(R.string.tv_money));
                    return;
                }
                // Minimum only for a coin named exactly USDT: 9.5 is refused and 10 passes.
                // ERC20(USDT) does not match equals, so it gets no minimum.
                if (coinName.equals("USDT")) {
                    if (Double.parseDouble(toAddressFlag) < 10) {
                        showToast(getResources().getString(R.string.money_small));
                        return;
                    }
                }
                // Only a zero or negative balance is refused here. An amount above the balance is
                // not stopped; the text watcher only shows a toast for it.
                if (balance <= 0) {
                    showToast(getResources().getString(R.string.yuebuzu));
                    return;
                }
                // A new dialog is built on each press and kept in a field so that its own listener
                // can dismiss it.
                passwordDialog = new RedPasswordDialog(SmallMoneyGetActivity.this, amount, coinName, "",
                        new RedPasswordDialog.PasswordListener() {
                            @Override
                            public void onConfirm(String pwd) {
                                passwordDialog.dismiss();
                                password = pwd;
                                if (TextUtils.isEmpty(password)) {
                                    showMessage(getResources().getString(R.string.zhifu));
                                } else {
                                    // One TransferVo is reused across submissions, and each field
                                    // below is set again, so values from an earlier attempt are
                                    // overwritten.
                                    if (transferVo == null){
                                        transferVo = new TransferVo();
                                    }
                                    transferVo.setUUID(wallet.getUUID());
                                    transferVo.setWalletname(wallet.getWalletname());
                                    transferVo.setCoinName(coinName);
                                    // The sender address is read from preferences per chain. Names
                                    // containing ERC20 share the ETH address; any other coin (USDT)
                                    // takes the wallet's own address for it.
                                    if ("BTC".equals(coinName)) {
                                        transferVo.setFromAddress(PreferenceUtils.getString(SmallMoneyGetActivity.this, AppConfig.btcAddressKey, ""));
                                    } else if ("ETH".equals(coinName)) {
                                        transferVo.setFromAddress(PreferenceUtils.getString(SmallMoneyGetActivity.this, AppConfig.ethAddressKey, ""));
                                    } else if ("PAP".equals(coinName)) {
                                        transferVo.setFromAddress(PreferenceUtils.getString(SmallMoneyGetActivity.this, AppConfig.acttAddressKey, ""));
                                    } else if (coinName.contains("ERC20")) {
                                        transferVo.setFromAddress(PreferenceUtils.getString(SmallMoneyGetActivity.this, AppConfig.ethAddressKey, ""));
                                    } else {
                                        transferVo.setFromAddress(wallet.getAddressByShortName(coinName));
                                    }
                                    transferVo.setToAddress(toAddress);

                                    // Uppercasing makes the match case-insensitive, so any name
                                    // containing erc20 gets the fixed contract address. Other
                                    // coins use contractAddress from the list or from the picker
                                    // result.
                                    if (coinName.toUpperCase().contains("ERC20")) {
                                        //  ERC20(USDT)
                                        transferVo.setContractAddress("0xdac17f958d2ee523a2206206994597c13d831ec7");
                                    } else {
                                        transferVo.setContractAddress(contractAddress);
                                    }
                                    transferVo.setLabel("");
                                    transferVo.setValue(amount);
                                    transferVo.setPassword(password);
                                    transferVo.setCenterWalletUserId(UserHelper.getWalletId());
                                    // The outcome comes back through showTransferEmpty or
                                    // showTransferStatus.
                                    presenter.submitTransferDetail(transferVo);

                                }
                            }
                        });
                passwordDialog.show();
            }
        });

        showFeeInfo();
    }


    //显示固定手续费
    private void showFeeInfo() {
        WalletCache.getInstance().getCoins();
        tvKaungfei.setText(getResources().getString(R.string.text115)+"0.00021"+coinName);
    }

    /**
     * Fills in the coin, balance, icon, price and contract, each pass reading entry 0 of
     * chainList. A null or empty list leaves the defaults and only resets the price text.
     */
    private void updateCoinInfo(String coinName) {
        if (chainList != null && !chainList.isEmpty()) {
            for (int i = 0; i < chainList.size(); i++) {
                this.coinName = chainList.get(0).getShortname();
                this.balance = chainList.get(0).getAmountDouble();
                this.coinIcon = CommonUtils.getCoinLogoUrl(this.coinName);
                this.priceCny = parsePrice(chainList.get(0).getPriceCNY());
                this.contractAddress = chainList.get(0).getContractaddress();
                // PAP loads its logo from a fixed URL. Other coins use CommonUtils' logo URL and
                // fall back to the launcher icon on error.
                if (this.coinName.equals("PAP")) {
                    Glide.with(this).load("http://static.coinicons.example/image/logo.png").into(btcIcon);
                } else {
                    Glide.with(this).load(coinIcon)
                            .error(R.mipmap.ic_launcher)
                            .into(btcIcon);
                }
                // ERC20(USDT) is shown as plain USDT, but coinName keeps the full name that the
                // submit logic matches on.
                if (this.coinName.equals("ERC20(USDT)")) {//USDT
                    type_bizhong.setText("USDT");
                } else {
                    type_bizhong.setText(this.coinName);
                }
                this.tv_number_length.setText(AppHelper.formatDouble(this.balance, 6));
            }
        }
        tv_price.setText("≈0.0CNY");

    }

    @Override
    protected void initData() {
        super.initData();
        TextLimitHelper.limitLength(et_top_number);
        et_top_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the CNY estimate on each edit. Empty or unparsable text shows ≈0.0CNY.
            // For example, priceCny 7.0 and an input of 2 shows 14.0, formatted to six places,
            // followed by CNY. An amount over the balance only shows a toast and leaves the old
            // estimate.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    tv_price.setText("≈0.0CNY");
                } else {
                    double money;
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        tv_price.setText("≈0.0CNY");
                        return;
                    }
                    if (money <= balance) {
                        tv_price.setText("≈" + AppHelper.formatDouble(priceCny * money,6) + "CNY");
                    } else {
                        showToast(getResources().getString(R.string.aa_num_larger_left));
                    }

                }
            }
        });


    }

    @OnClick({R.id.type_bizhong, R.id.tv_all_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_money:
                // 全部余额
                String number = tv_number_length.getText().toString().trim();
                double balance = Double.parseDouble(number);
                et_top_number.setText(number);
                tv_price.setText("≈" + priceCny * balance + "cny");
                break;
            case R.id.type_bizhong:
                //  跳到选择页选择币种

                if (chainList != null && !chainList.isEmpty()) {
                    Intent intent = new Intent(SmallMoneyGetActivity.this, SmallMoneyCurrencyCzActivity.class);
                    intent.putExtra("mChainList", chainList);
                    startActivityForResult(intent, 666);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. It reads coinName, contractaddress, the balance from the
        // "price" extra, and priceCny, then clears the amount so no stale estimate remains.
        if (requestCode == 666) {
            if (resultCode == RESULT_OK) {
                coinName = data.getExtras().getString("coinName");
                if (coinName.equals("ERC20(USDT)")){//USDT
                    type_bizhong.setText("USDT");
                }else {
                    type_bizhong.setText(coinName);
                }
                contractAddress=data.getExtras().getString("contractaddress");
                coinIcon = CommonUtils.getCoinLogoUrl(coinName);
                balance = Double.parseDouble(data.getExtras().getString("price"));
                priceCny = parsePrice(data.getExtras().getString("priceCny"));
                et_top_number.setText("");
                // Runs after coinName changes so the fee line names the new coin.
                showFeeInfo();
                tv_number_length.setText(AppHelper.formatDouble(balance, 6));
                if (coinName.equals("PAP")) {
                    Glide.with(this).load("http://static.coinicons.example/image/logo.png").into(btcIcon);
                } else {
                    Glide.with(this).load(coinIcon)
                            .error(R.mipmap.ic_launcher)
                            .into(btcIcon);
                }


                // Requests the detail again for the new coin, so toAddress is replaced when
                // showTransferDetail replies.
                loadBalance(wallet.getUUID(), coinName);
            }
        }
    }

    /**
     * Null or empty text gives 0, which makes every estimate 0. Other text goes to
     * Double.parseDouble, so "6.5" gives 6.5.
     */
    private double parsePrice(String price) {
        return price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
    }

    @Override
    public void showTransferDetail(String message) {
        toAddress=message;

    }

    @Override
    public void showTransferEmpty() {
        showToast(getResources().getString(R.string.daobaozhong));
        AppConfig.getPrefs().putLong("sp_last_charge_time", System.currentTimeMillis());
        EventBus.getDefault().post(new BooleanEvent(true));
        finish();
    }

    @Override
    public void showTransferStatus(String statusDesc) {
        if (statusDesc.contains(getResources().getString(R.string.data_network_timeout))) {
            showToast(getResources().getString(R.string.cz_jyjilu));
            EventBus.getDefault().post(new BooleanEvent(true));
            finish();
        } else {
            showToast(statusDesc);
        }
    }


    /**
     * Forwards to the presenter's loadTransferDetail. The reply reaches showTransferDetail and
     * sets toAddress, not balance.
     */
    private void loadBalance(String uuid, String coinName) {
        presenter.loadTransferDetail(uuid, coinName);
    }

    private String[] coinTypes = AppConfig.coinSymbols;

    /**
     * Kept as fields so that the dialog callback can dismiss the dialog and reuse the TransferVo.
     */
    private RedPasswordDialog passwordDialog;
    private TransferVo transferVo;


}
