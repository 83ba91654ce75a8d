/*
 * Sends an amount of one coin from the current wallet to an address that is typed in or scanned.
 * isValidArguments resolves the coin and wallet, and when no coin is passed it uses a scanned
 * payment code to find one in WalletCache. initData then prefills the form from the same argument.
 * Submitting checks a cooldown, the inputs, the own-address rules and the balance plus gas. It
 * then shows a confirmation dialog and a pay password dialog before filling a TransferVo and
 * handing it to the presenter. onTransferSuccess stores the time for the cooldown and closes the
 * screen, while scanner results refill the form through handleScanResult.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.TextLimitHelper;
import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.android.mvp.contract.TransferContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.TransferPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.ConfirmTransferDialog;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

import zxing.CaptureActivity;
import zxing.ZxingConfig;

public class TransferActivity extends BaseTopActivity<TransferContract.TransferPresenter> implements TransferContract.TransferView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.submit)
    TextView mSubmitTxt;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;

    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_kaungfei)
    TextView tvKaungfei;
    @BindView(R.id.text_scan)
    TextView textScan;

    /**
     * The coin being sent. It comes from the "chainCoin" argument or, when that is absent, is
     * looked up from a scanned payment code.
     */
    private ChainCoin chainCoin;
    private ChainWallet chainWallet;
    /**
     * The raw "address" argument, which initData also parses as a query to prefill the form.
     */
    private String address;
    /**
     * Coins named here must carry a remark when sent to the wallet's own address. This rule drives
     * both the hint watcher and the submit checks.
     */
    private String[] ignoredNames = new String[]{"", ""};
    /**
     * Coins listed here get their short name appended to the gas price in the fee label.
     */
    private String[] tokenNames = AppConfig.coinSymbols;
    /**
     * Inputs captured on submit, so the nested dialog callbacks can read them after the click
     * handler has returned.
     */
    private String toAddress = "";
    private String amount = "";
    private String password = "";
    private String remark = "";

    @Override
    protected boolean isValidArguments(Bundle d) {
        // The bundle is only read when present, while chainWallet is always fetched from
        // WalletHelper.
        if (d != null) {
            chainCoin = (ChainCoin) d.getSerializable("chainCoin");
            address = d.getString("address", "");
        }

        chainWallet = WalletHelper.getCurrentWallet();

        //当扫描内容是一个支付二维码时，会提取二维码内的信息
        if (chainCoin == null && !TextUtils.isEmpty(address)) {
            // The parsed payment is kept in the transferVo field and reused at submit time, where
            // its fields are overwritten.
            transferVo = QrCodeHelper.parseTransfer(address);
            //根据币种的名称获得要支付的币种的信息
            String coinName = transferVo.getCoinName();
            List<ChainCoin> coins = WalletCache.getInstance().getCoins();
            // The contains check compares against a ChainCoin built from the name alone. The loop
            // then takes the cached coin whose short name matches exactly, case included.
            if (!TextUtils.isEmpty(coinName) && coins.contains(new ChainCoin(coinName))) {
                for (ChainCoin coin : coins) {
                    if (coin.getShortname().equals(coinName)) {
                        chainCoin = coin;
                        break;
                    }
                }
            }
            // If no cached coin matches the scanned name, the method shows a message and returns
            // false.
            if (chainCoin == null) {
                showMessage("链上钱包币种数据有误,请重新添加");
                return false;
            }
        }

        // Each failed check shows a message and returns false instead of passing to the base
        // class.
        if (chainWallet == null) {
            showMessage(getString(R.string.login));
            return false;
        }

        if (chainCoin == null) {
            showMessage(getString(R.string.wotc_erweim));
            return false;
        }

        return super.isValidArguments(d);
    }

    /**
     * Launch helper. Its extra keys match the ones isValidArguments reads.
     */
    public static void start(Activity activity, ChainCoin chainCoin, String address) {
        Intent i = new Intent(activity, TransferActivity.class);
        i.putExtra("chainCoin", chainCoin);
        i.putExtra("address", address);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createTransferPresenter();
    }

    @Override
    protected void preInit() {
        // Panning shifts the window when the keyboard opens instead of resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.preInit();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right button opens the same scanner as the scan text.
        openScanner();
    }

    @Override
    protected void initView() {
        super.initView();
        TextLimitHelper.limitLength(etPrice);
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (chainWallet == null) {
                    return;
                }
                // While the address equals this wallet's own address for the coin and the coin is
                // in ignoredNames, the remark hint asks for a tag. Any other text restores the
                // normal hint.
                boolean isIgnore = ArrayUtils.contains(ignoredNames, chainCoin.getShortname());
                if (etAddress.getText().toString().equals(chainWallet.getAddressByShortName(chainCoin.getShortname())) && isIgnore) {
                    etBeizhu.setHint(getResources().getString(R.string.mark_tag));
                } else {
                    etBeizhu.setHint(getResources().getString(R.string.beizhu));
                }
            }
        });

        CommonUtils.setThrottledClickListener(mSubmitTxt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chainCoin == null) {
                    return;
                }
                //转账冷却
                if ((System.currentTimeMillis() - AppConfig.getPrefs().getLong("sp_chain_last_transfer_time", 0L)) < AppConfig.shortTimeoutMillis) {
                    showMessage(getString(R.string.trade_time_period));
                    return;
                }
                toAddress = etAddress.getText().toString().trim();
                amount = etPrice.getText().toString().trim();
                remark = etBeizhu.getText().toString().trim();
                if (TextUtils.isEmpty(toAddress)) {
                    showMessage(getResources().getString(R.string.tv_address));
                    return;
                }
                if (TextUtils.isEmpty(amount)) {
                    showMessage(getResources().getString(R.string.tv_money));
                    return;
                }

                // Zero and negative amounts are rejected here.
                double d = ParseUtils.parseDouble(amount);
                if (d <= 0) {
                    showMessage(getResources().getString(R.string.true_money));
                    return;
                }
                boolean isMain = ArrayUtils.contains(ignoredNames, chainCoin.getShortname());
                // isOwnAddress compares the untrimmed field text with the wallet's address for
                // this coin.
                boolean isOwnAddress = etAddress.getText().toString().equals(chainWallet.getAddressByShortName(chainCoin.getShortname()));
                // A coin in ignoredNames may go to the wallet's own address only with a remark.
                // Any other coin may not be sent there at all.
                if (isMain && isOwnAddress && etBeizhu.getText().toString().length() <= 0) {
                    showMessage(getResources().getString(R.string.tip_input_trans_info));
                    return;
                }
                if (isOwnAddress && !isMain) {
                    showMessage(getResources().getString(R.string.zhuandizhi));
                    return;
                }
                // The gas price is added to the amount before the balance comparison. For example,
                // amount 1.5 with gas 0.01 needs a balance of at least 1.51, so a balance of 1.505
                // is refused.
                double gas = getGasPriceValue();
                double d1 = ParseUtils.parseDouble(amount);
                if (!((d1 + gas) <= chainCoin.getAmountDouble())) {
                    showMessage(getResources().getString(R.string.yuebuzu));
                    return;
                }
                if (ParseUtils.parseDouble(amount) > chainCoin.getAmountDouble()) {
                    showMessage(getResources().getString(R.string.yuebuzu));
                    return;
                }

                // Two dialogs follow in order. The confirmation shows the address, amount, remark
                // and fee label, and only its confirm opens the pay password prompt.
                ConfirmTransferDialog confirmTransferDialog = new ConfirmTransferDialog(TransferActivity.this
                        , toAddress, amount, remark, tvKaungfei.getText().toString().trim(), new ConfirmTransferDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        new PayPasswordDialog(TransferActivity.this, "isqian", new PayPasswordDialog.PayPasswordListener() {
                            @Override
                            public void onPasswordEntered(String pass) {
                                password = pass;
                                // An empty password stops the submission with a message.
                                if (TextUtils.isEmpty(password)) {
                                    showMessage(getResources().getString(R.string.zhifu));
                                    return;
                                }
                                // A payment parsed from a scanned code is reused, otherwise a new
                                // one is created. The lines below set its fields from the current
                                // wallet, the coin and the captured inputs before it goes to the
                                // presenter.
                                if (transferVo == null) {
                                    transferVo = new TransferVo();
                                }
                                transferVo.setUUID(chainWallet.getUUID());
                                transferVo.setWalletname(chainWallet.getWalletname());
                                transferVo.setCoinName(chainCoin.getShortname());
                                transferVo.setFromAddress(chainCoin.getAddress());
                                transferVo.setToAddress(toAddress);
                                if(chainCoin.getShortname().toUpperCase().contains("")){
                                    transferVo.setContractAddress("");
                                }
                                transferVo.setLabel(remark);
                                transferVo.setValue(amount);
                                transferVo.setPassword(password);
                                transferVo.setCenterWalletUserId(UserHelper.getWalletId());
                                presenter.submitTransfer(transferVo);
                            }
                        }).show();
                    }
                });
                confirmTransferDialog.show();

            }
        });
    }

    /**
     * A missing or empty gas price counts as zero, so the balance check then compares the amount
     * alone.
     */
    private double getGasPriceValue() {
        if (chainCoin.getNormal_Gas_Price() == null || chainCoin.getNormal_Gas_Price().equals("")) {
            return 0;
        }
        return ParseUtils.parseDouble(chainCoin.getNormal_Gas_Price());
    }

    @Override
    protected void initData() {
        super.initData();
        // The title bar listener routes the right button to onRightClick.
        mTitleBar.setOnTitleBarListener(this);
        //处理来自二维码的扫描结果
        handleScanResult(address);
        updateView();
    }

    protected TransferContract.TransferPresenter createTransferPresenter() {
        return new TransferPresenter(this);
    }
    /**
     * Payment details. They are set from a scanned code in isValidArguments or created on the
     * first submit, and later submits reuse them.
     */
    private TransferVo transferVo;
    /**
     * Called from initData after the form is prefilled. It returns early without a coin, a wallet
     * or a short name.
     */
    public void updateView() {
        //更新页面中的币种和钱包信息
        if (chainCoin == null || chainWallet == null) {
            return;
        }

        String name = chainCoin.getShortname();
        if (name == null) {
            return;
        }

        // The title is the transfer label followed by the coin's short name.
        mTitleBar.setTitle(getResources().getString(R.string.zhuanzhang) + name);

        if ("".equalsIgnoreCase(name)) {
            tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) + " " + chainCoin.getNormal_Gas_Price() + "" );
        } else {
            // Coins listed in AppConfig.coinSymbols get their short name after the gas price in
            // the fee label.
            if (ArrayUtils.contains(tokenNames, name)) {
                tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) + " " + chainCoin.getNormal_Gas_Price() + name);
            } else {
                tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) + " " + chainCoin.getNormal_Gas_Price() + "");
            }
        }

        // The balance label formats the coin's amount through AppHelper.formatDouble with 6, then
        // passes it through NumberFormatUtils.trimTrailingZeros.
        tvYue.setText(getResources().getString(R.string.qianbao_yue) + " " + NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(chainCoin.getAmountDouble(), 6)));
        tv_name.setText(name);
        String[] mainCoinNames = new String[]{"", ""};
        if (ArrayUtils.contains(mainCoinNames, name)) {
            if (etAddress.getText().toString().trim().equals(chainWallet.getAddressByShortName(name))) {
                etBeizhu.setHint(getResources().getString(R.string.mark_tag));
            }
        }

        if (name.equals("") || name.equals("") || name.equals("")) {
            tvKaungfei.setText(getResources().getString(R.string.queren_kuangfei) + "");
        }

    }

    @Override
    public void onTransferSuccess() {
        // The time stored here feeds the cooldown check on submit.
        AppConfig.getPrefs().putLong("sp_chain_last_transfer_time", System.currentTimeMillis());
        finish();
    }

    @OnClick({R.id.text_scan, R.id.tv_quanbu, R.id.tv_dizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_scan:
                openScanner();
                break;
            case R.id.tv_quanbu:
                // The all button copies the balance into the amount field. It uses the same
                // formatDouble call as the balance label but skips trimTrailingZeros.
                if (chainCoin != null) {
                    String value = AppHelper.formatDouble(chainCoin.getAmountDouble(), 6);
                    etPrice.setText(value);
                }
                break;

            case R.id.tv_dizhi:
                break;
        }

    }

    /**
     * Request code for the camera scanner, whose result arrives as the "codedContent" extra.
     */
    private static final int REQUEST_CODE_SCAN_TRANSFER_OR_QR = 161;
    /**
     * Request code whose result carries a plain "address" extra, which onActivityResult trims into
     * the address field.
     */
    private static final int REQUEST_CODE_SCAN_ADDRESS = 162;

    // 权限检查由切面在方法执行前织入
    @PermissionRequest(permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openScanner() {
        // The ZxingConfig goes to CaptureActivity as the "zxingConfig" extra, with the bottom
        // layout hidden.
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);//是否播放提示音
        config.setShake(true);//是否震动
        config.setFullScreenScan(true);//全屏扫描
        config.setDecodeBarCode(true);//是否扫描条形码
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN_TRANSFER_OR_QR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Scanned text goes through the same parser as
        // the launch argument.
        if (requestCode == REQUEST_CODE_SCAN_TRANSFER_OR_QR && resultCode == RESULT_OK) {
            if (data != null) {
                handleScanResult(data.getStringExtra("codedContent"));
            }
        } else if (requestCode == REQUEST_CODE_SCAN_ADDRESS && resultCode == RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("address"))) {
                etAddress.setText(data.getStringExtra("address").trim());
            }
        }
    }

    private void handleScanResult(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The text is split into query parameters. Address, amount and label each overwrite their
        // field only when non-empty, so a code with an address and an amount but no label keeps
        // the typed remark.
        Map<String, String> query = QrCodeHelper.parseQuery(value);
        if (!TextUtils.isEmpty(query.get("address"))) {
            etAddress.setText(query.get("address"));
        }
        if (!TextUtils.isEmpty(query.get("amount"))) {
            etPrice.setText(query.get("amount"));
        }
        if (!TextUtils.isEmpty(query.get("label"))) {
            etBeizhu.setText(query.get("label"));
        }
    }
}
