/*
 * Builds a coin receive page that shows a wallet address, a hint line and a QR code encoded from a
 * TransferVo holding a URI scheme header, the address, the coin name and an optional amount.
 * isValidArguments reads the launch extras and the current wallet, and it must pass before
 * initData fills the views from either the passed coin or the first cached coin. Tapping
 * set-amount opens SettingMoneyAty for a result, and onActivityResult hands the chosen coin and
 * amount to updateReceiveInfo, which rebuilds the TransferVo and redraws the QR. onClearClick and
 * a back press while an amount is shown blank the amount and re-encode the QR, so transferVo,
 * usdtMode and amountSet are state shared across these callbacks.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainTransferContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter.ViewPresenter;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.aty.wallet.SettingMoneyAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Acts as the view side of the chain-transaction contract, with its presenter built by
 * newPresenter.
 */
public class CurrencyReceiveActivity extends BaseTopActivity<ChainTransferContract.ChainTxRecordPresenter> implements ChainTransferContract.ChainTxRecordView {
    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter, which binds a ViewPresenter to this activity.
        return newPresenter();
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_dizhi_tag)
    TextView tvDizhiTag;
    @BindView(R.id.tv_copy_tag)
    TextView tvCopyTag;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_code)
    ImageView tvCode;

    @BindView(R.id.tv_shezhi)
    TextView mTvShezhi;
    @BindView(R.id.tv_bishu)
    TextView mTvBishu;
    @BindView(R.id.tv_qingchu)
    TextView mTvQingchu;
    @BindView(R.id.tv_isolation)
    TextView mTvisolation;
    @BindView(R.id.img_coin)
    ImageView mImgCoin;

    /**
     * Holds what refreshQrCode encodes; initData fills it, onClearClick blanks its value and
     * updateReceiveInfo replaces it.
     */
    private TransferVo transferVo;
    private ChainWallet chainWallet;
    private ChainCoin chainCoin;
    // set from the "showActt" extra; the page then receives ERC20(USDT)
    private boolean usdtMode;

    /**
     * True while a requested amount is shown; onBackPressed reads it to clear the amount instead
     * of leaving.
     */
    boolean amountSet = false;

    /**
     * Sends no "showActt" extra, so the boolean read in isValidArguments defaults to false and
     * usdtMode is off.
     */
    public static void start(Activity activity, ChainCoin chainCoin) {
        Intent intent = new Intent(activity, CurrencyReceiveActivity.class);
        intent.putExtra("chainCoin", chainCoin);
        activity.startActivity(intent);
    }

    /**
     * Same as start, but also passes the flag that isValidArguments reads into usdtMode.
     */
    public static void startWithShowFlag(Activity activity, ChainCoin chainCoin,boolean showFlag) {
        Intent intent = new Intent(activity, CurrencyReceiveActivity.class);
        intent.putExtra("chainCoin", chainCoin);
        intent.putExtra("showActt", showFlag);
        activity.startActivity(intent);
    }



    @Override
    protected boolean isValidArguments(Bundle bundle) {

        // The coin extra may be absent; the page then falls back to the first cached coin in
        // initData.
        if (bundle != null) {
            chainCoin = (ChainCoin) bundle.getSerializable("chainCoin");
        }
        usdtMode = bundle.getBoolean("showActt");

        chainWallet = WalletHelper.getCurrentWallet();
        transferVo = new TransferVo();

        // Because && binds tighter than ||, this fails when there is no current wallet, or when no
        // coin was passed and the coin cache is empty; for example, no coin plus one cached coin
        // passes.
        if (chainWallet == null || chainCoin == null && WalletCache.getInstance().getCoins().isEmpty()) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }
        // Further validation is left to the base activity.
        return super.isValidArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_receive;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    protected ChainTransferContract.ChainTxRecordPresenter newPresenter() {
        return new ViewPresenter(this);
    }


    @Override
    protected void initData() {
        super.initData();

        // Registers this activity as the title bar listener, whose right-button callback is
        // onRightClick below.
        mTitleBar.setOnTitleBarListener(this);

        // With a passed coin the set-amount button is hidden, so an amount can only be requested
        // when the page was opened without a coin.
        if (chainCoin != null) {
            mTvShezhi.setVisibility(View.GONE);
            if (chainCoin.getShortname() != null) {
                if (usdtMode) {
                    mTitleBar.setTitle("USDT" + getResources().getString(R.string.shoukuan));
                } else {
                    mTitleBar.setTitle(chainCoin.getShortname() + getResources().getString(R.string.shoukuan));
                }

                if (usdtMode) {
                    Glide.with(this).load("http://assets.example/img/coin-logo/USDT.png").into(mImgCoin);
                } else {
                    mTitleBar.setTitle(chainCoin.getShortname() + getResources().getString(R.string.shoukuan));
                }
                // EOS, XRP and TRX show the tag row and its copy button, and their hint gets the
                // eos_xrp_pre text in front.
                String[] coins = new String[]{"EOS", "XRP", "TRX"};

                if (ArrayUtils.contains2(coins, chainCoin.getShortname())) {
                    tvDizhiTag.setVisibility(View.VISIBLE);
                    tvCopyTag.setVisibility(View.VISIBLE);

                    if (usdtMode) {
                        tvTishi.setText(getResources().getString(R.string.eos_xrp_pre)
                                + getResources().getString(R.string.cidizhiqian)

                                + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
                    } else {
                        tvTishi.setText(getResources().getString(R.string.eos_xrp_pre)
                                + getResources().getString(R.string.cidizhiqian)
                                + chainCoin.getShortname() + "，" + getResources().getString(R.string.cidizhihou));
                    }


                } else {
                    if (usdtMode) {
                        tvTishi.setText(getResources().getString(R.string.cidizhiqian)

                                + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
                    } else {
                        tvTishi.setText(getResources().getString(R.string.cidizhiqian)
                                + chainCoin.getShortname() + "，" + getResources().getString(R.string.cidizhihou));

                    }

                }

            }

            // The address is read before the ERC20(USDT) check. For that coin both the text and
            // the QR code below use the value stored under acttAddressKey instead of this
            // saved coin address.
            String address = CommonUtils.getSavedCoinAddress(this, chainCoin.getShortname());

            if (chainCoin.getShortname().equals("ERC20(USDT)")) {
                address = PreferenceUtils.getString3(this, AppConfig.acttAddressKey, "");
                tvDizhi.setText(address);
            } else {

                tvDizhi.setText(address);
            }


            // The header is the URI scheme for this coin name; no value is set, so the first QR
            // carries no amount.
            transferVo.setHeader(QrCodeHelper.getUriScheme(chainCoin.getShortname()));
            transferVo.setToAddress(address);
            transferVo.setCoinName(chainCoin.getShortname());
        } else {
            // isValidArguments rejected an empty cache when no coin was passed, so index 0 exists
            // here.
            ChainCoin mChainCoin = WalletCache.getInstance().getCoins().get(0);
            mTvShezhi.setVisibility(View.VISIBLE);

            if (usdtMode) {
                mTitleBar.setTitle("ERC20(USDT)" + getResources().getString(R.string.shoukuan));
            } else {
                mTitleBar.setTitle(mChainCoin.getShortname() + getResources().getString(R.string.shoukuan));
            }

            if (usdtMode) {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)

                        + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
            } else {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)


                        + mChainCoin.getShortname() + "，" + getResources().getString(R.string.cidizhihou));
            }


            String address = CommonUtils.getSavedCoinAddress(this, mChainCoin.getShortname());

            if (mChainCoin.getShortname().equals("ERC20(USDT)")) {
                address = PreferenceUtils.getString3(this, AppConfig.acttAddressKey, "");
                tvDizhi.setText(address);
            } else {

                tvDizhi.setText(address);
            }

            transferVo.setHeader(QrCodeHelper.getUriScheme(mChainCoin.getShortname()));
            transferVo.setToAddress(address);
            transferVo.setCoinName(mChainCoin.getShortname());
        }

        // Runs after transferVo holds header, address and coin name in either branch.
        refreshQrCode();

        updateIsolationVisibility();
    }

    /**
     * Shows the isolation notice only for the coin passed at launch when it is BTC (any case) and
     * AppConfig reports isolation on; a coin picked later in SettingMoneyAty is not considered.
     */
    private void updateIsolationVisibility() {
        if (chainCoin != null && "BTC".equalsIgnoreCase(chainCoin.getShortname()) && AppConfig.isIsolation()) {
            mTvisolation.setVisibility(View.VISIBLE);
        } else {
            mTvisolation.setVisibility(View.GONE);
        }
    }


    /**
     * The tv_qingchu click has no case here and falls to default; clearing is done by
     * onClearClick, which the binding calls right after.
     */
    @OnClick({R.id.tv_copy, R.id.tv_copy_tag, R.id.tv_shezhi, R.id.tv_qingchu, R.id.tv_save_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies whatever address text is currently shown, including one set later by
                // onActivityResult.
                ClipboardUtils.copyText(tvDizhi.getText());
                showToast(getResources().getString(R.string.copysuccess));
                break;
            case R.id.tv_copy_tag:
                ClipboardUtils.copyText(tvDizhiTag.getText());
                showToast(getResources().getString(R.string.copysuccess));
                break;
            case R.id.tv_save_image:
                // Saves only the QR image view, unlike onRightClick, which saves the whole window.
                StorageHelper.saveViewScreenshot(tvCode);
                showToast(getResources().getString(R.string.save_success));
                break;
            case R.id.tv_shezhi:
                WalletCache.getInstance().getCoins();

                // the chosen coin and amount come back in onActivityResult
                ActivityNavigator.startActivityForResultWithListener(this, SettingMoneyAty.class, 0x10, new ParamMap());
                break;
            default:
                break;
        }
    }
    /**
     * Drops the requested amount: the buttons return to their no-amount state and the QR is
     * re-encoded with the same header, address and coin.
     */
    @OnClick(R.id.tv_qingchu)
    public void onClearClick() {
        amountSet = false;
        mTvShezhi.setVisibility(View.VISIBLE);
        mTvQingchu.setVisibility(View.GONE);
        mTvBishu.setVisibility(View.GONE);
        mTvShezhi.setVisibility(View.VISIBLE);


        try {
            // The existing transferVo is kept and only its value is blanked; an encode failure is
            // logged and the old bitmap stays.
            transferVo.setValue("");
            tvCode.setImageBitmap(QrCodeHelper.encodeTransfer(transferVo));
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes leave the page unchanged.
        if (requestCode == 0x10 && resultCode == RESULT_OK) {

            ChainCoin coin = (ChainCoin) data.getSerializableExtra("coin");
            String bishu = data.getStringExtra("bishu");
            // A missing amount or coin returns before amountSet changes, so the page keeps its
            // previous state.
            if (TextUtils.isEmpty(bishu) || coin == null) {
                return;
            }
            String name = coin.getShortname();
            // The address comes from the saved address for the chosen coin's name and is used both
            // in the text and in the QR.
            String address = CommonUtils.getSavedCoinAddress(this, name);
            amountSet = true;

            mTvShezhi.setVisibility(View.GONE);
            mTvQingchu.setVisibility(View.VISIBLE);
            mTvBishu.setVisibility(View.VISIBLE);
            // For example, bishu "1.5" and coin "ETH" give the qingzhifu text, then " : 1.5ETH".
            mTvBishu.setText(getResources().getString(R.string.qingzhifu) + " : " + bishu + name);

            tvDizhi.setText(address);

            // usdtMode still comes from the launch extra, so the title stays ERC20(USDT) whichever
            // coin was picked.
            if (usdtMode) {
                mTitleBar.setTitle("ERC20(USDT)" + getResources().getString(R.string.shoukuan));
            } else {
                mTitleBar.setTitle(name + getResources().getString(R.string.shoukuan));
            }


            if (usdtMode) {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)

                        + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
            } else {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)
                        + name + "，" + getResources().getString(R.string.cidizhihou));
            }


            // The header is taken from the name before the branches below, which leave the name
            // unchanged.
            String header = QrCodeHelper.getUriScheme(name);
            // Only EOS and XRP make the tag row visible; every other name, including names not
            // listed, sets it INVISIBLE, which keeps its layout space.
            if (name.equals("ETH")) {
                name = "ETH";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("ETC")) {
                name = "ETC";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("TOP")) {
                name = "TOP";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("DASH")) {
                name = "DASH";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("QTUM")) {
                name = "QTUM";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("DOGE")) {
                name = "DOGE";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("LTC")) {
                name = "LTC";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else if (name.equals("USDT")) {
                name = "USDT";

                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);

            } else if (name.equals("EOS")) {
                name = "EOS";
                tvDizhiTag.setVisibility(View.VISIBLE);
                tvCopyTag.setVisibility(View.VISIBLE);
            } else if (name.equals("XRP")) {
                name = "XRP";
                tvDizhiTag.setVisibility(View.VISIBLE);
                tvCopyTag.setVisibility(View.VISIBLE);
            } else if (name.equals("BTC")) {
                name = "BTC";
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            } else {
                tvDizhiTag.setVisibility(View.INVISIBLE);
                tvCopyTag.setVisibility(View.INVISIBLE);
            }

            // Hands over the picked coin's header, name, amount and address so the hint and QR
            // match the new selection.
            updateReceiveInfo(header, name, bishu, address);
        }
    }

    // saves a screenshot of the whole window once storage permission is granted
    @PermissionRequest(value = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE})
    @Override
    public void onRightClick(View view) {

        // The screenshot runs only after the storage permissions named in the annotation are
        // granted.
        StorageHelper.saveViewScreenshot(getWindow().getDecorView());
        showToast(getResources().getString(R.string.save_success));
    }

    /**
     * Writes the hint twice; the second block sets the final text, prefixing eos_xrp_pre for EOS
     * and XRP and showing ERC20(USDT) instead of the coin name while usdtMode is on.
     */
    void updateReceiveInfo(String prefix, String coinName, String amount, String address) {

        if (!ArrayUtils.contains2(new String[]{"EOS", "XRP"}, coinName)) {

            tvTishi.setText(getResources().getString(R.string.cidizhiqian)
                    + coinName + "，" + getResources().getString(R.string.cidizhihou));
        } else {
            tvTishi.setText(getResources().getString(R.string.eos_xrp_pre)
                    + getResources().getString(R.string.cidizhiqian)
                    + coinName + "，" + getResources().getString(R.string.cidizhihou));
        }

        String[] coins = new String[]{"EOS", "XRP"};
        if (ArrayUtils.contains2(coins, coinName)) {
            if (usdtMode) {
                tvTishi.setText(getResources().getString(R.string.eos_xrp_pre)
                        + getResources().getString(R.string.cidizhiqian)

                        + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
            } else {
                tvTishi.setText(getResources().getString(R.string.eos_xrp_pre)
                        + getResources().getString(R.string.cidizhiqian)
                        + coinName + "，" + getResources().getString(R.string.cidizhihou));
            }

        } else {
            if (usdtMode) {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)

                        + "ERC20(USDT)" + "，" + getResources().getString(R.string.cidizhihou));
            } else {
                tvTishi.setText(getResources().getString(R.string.cidizhiqian)
                        + coinName + "，" + getResources().getString(R.string.cidizhihou));
            }

        }

        // A fresh TransferVo carries nothing over from initData; all four fields are set from the
        // arguments before encoding.
        transferVo = new TransferVo();
        transferVo.setHeader(prefix);
        transferVo.setToAddress(address);
        transferVo.setCoinName(coinName);
        transferVo.setValue(amount);

        refreshQrCode();
    }

    @Override
    public void onBackPressed() {
        // With an amount shown, the first back press only clears it and keeps the page open; a
        // second back press leaves.
        if (amountSet) {
            // onClearClick resets the flag as well.
            onClearClick();
            amountSet = false;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Encodes the current transferVo into the QR image; any exception is logged and the previous
     * image stays.
     */
    private void refreshQrCode() {
        try {
            tvCode.setImageBitmap(QrCodeHelper.encodeTransfer(transferVo));
        } catch (Exception e) {
            Logger.d(e);
        }
    }
}
