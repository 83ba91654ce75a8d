/*
 * Shows a receive or transfer-check screen for one coin of the current wallet, with a QR code of
 * an address and copy buttons. Extras from start set coinName, receiveType and password; initView
 * lays out receive mode (type 0) or the other mode, and initData calls loadWallet and, when a coin
 * is already named, requests its encrypted address. Presenter replies arrive in the show*
 * callbacks: showAddresses builds a coin picker whose choice repeats those requests, the transfer
 * callbacks decrypt the reply and draw the QR, and showChainWallet fills the tag and address rows.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.event.MessageEvent;
import mb.tianxundai.com.toptoken.android.helper.QrCodeHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.TransferContract2;
import mb.tianxundai.com.toptoken.android.mvp.presenter.TransferPresenter2;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class NewCurrencyReceiveActivity extends BaseTopActivity<TransferContract2.TransferPresenter> implements TransferContract2.TransferView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.img_coin)
    ImageView mIvCoin;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_coin)
    TextView mTvCoin;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_tishi)
    TextView mTvDes;
    @BindView(R.id.tv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_dizhi_tag)
    TextView mTvTag;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.line_tag)
    View mLineTag;
    @BindView(R.id.tv_dizhi)
    TextView mTvAddress;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_copy_in)
    ImageView mTvCopyInvite;
    @BindView(R.id.line_address)
    View mLineAddress;
    @BindView(R.id.tv_copy)
    TextView mTvCopyAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.tv_copy_tag)
    TextView mTvCopyTag;

    /**
     * 0 selects the mode that shows the tag/address group and calls submitTransfer with type "0";
     * any other value hides that group and calls checkTransfer with the password.
     */
    private int receiveType;
    /**
     * May be null or empty from the intent; then it is set from the first coin in showAddresses or
     * from the picker, and its final value is what onDestroy posts.
     */
    private String coinName;
    private String password;
    private ChainWallet wallet;
    /**
     * Coins for which the tag and address rows are shown and transferCoin is requested.
     */
    private String[] tagCoins = new String[]{"TRX", "XRP", "EOS"};
    /**
     * Null until showAddresses receives a non-empty list, so the coin taps and the right title
     * click do nothing before then.
     */
    private OptionsPickerView pickerView;
    /**
     * Backs the picker; the selected index is looked up here.
     */
    List<String> coinList = new ArrayList<>();

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return buildPresenter();
    }

    public static void start(Activity context, String coinName, int type, String password) {
        Intent intent = new Intent(context, NewCurrencyReceiveActivity.class);
        intent.putExtra("name", coinName);
        intent.putExtra("type", type);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // Values come from getIntent rather than the bundle, so they are set even when bundle is
        // null; the wallet's UUID is later sent with each transferCoin call.
        wallet = WalletHelper.getCurrentWallet();
        coinName = getIntent().getStringExtra("name");
        receiveType = getIntent().getIntExtra("type", 0);
        password = getIntent().getStringExtra("password");
        return super.isValidArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_receive_new;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvName.setText(UserHelper.getCurrentUser().getUserName());
        Glide.with(this).load(CommonUtils.getCoinLogoUrl(coinName)).into(mIvCoin);
        mTitleBar.setOnTitleBarListener(this);
        if (receiveType == 0) {//收款
            mTvType.setText(getResources().getString(R.string.text24));
            mLlGroup.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(coinName)) {
                // The ERC20(USDT) entry is titled as plain USDT.
                if (coinName.equals("ERC20(USDT)")) {
                    mTitleBar.setTitle("USDT" + getResources().getString(R.string.shoukuan));
                } else {
                    mTitleBar.setTitle(coinName + getResources().getString(R.string.shoukuan));
                }
                // With a coin given by the caller, the coin label is hidden and the logo disabled,
                // so the picker can't be opened from them; both stay tappable only when no coin
                // was given.
                mTvCoin.setVisibility(View.GONE);
                mIvCoin.setEnabled(false);
                mTvDes.setText(getResources().getString(R.string.text25) + coinName + "，" + getResources().getString(R.string.text26));
                // Tagged coins show the tag and address rows and also request transferCoin; other
                // coins hide both rows and their divider lines.
                if (Arrays.asList(tagCoins).contains(coinName)) {
                    mLlTag.setVisibility(View.VISIBLE);
                    mLlAddress.setVisibility(View.VISIBLE);
                    mLineTag.setVisibility(View.VISIBLE);
                    mLineAddress.setVisibility(View.VISIBLE);
                    presenter.transferCoin(coinName, wallet.getUUID());
                } else {
                    mLlTag.setVisibility(View.GONE);
                    mLlAddress.setVisibility(View.GONE);
                    mLineTag.setVisibility(View.GONE);
                    mLineAddress.setVisibility(View.GONE);
                }
            } else {
                mTitleBar.setTitle(getResources().getString(R.string.shoukuan));
                mTvCoin.setVisibility(View.VISIBLE);
                mIvCoin.setEnabled(true);
            }
        } else {
            mTvType.setText(getResources().getString(R.string.text27));
            // The non-receive mode hides the type label and the whole tag/address group.
            mTvType.setVisibility(View.GONE);
            mLlGroup.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(coinName)) {
                mTitleBar.setTitle(getResources().getString(R.string.text27));
                mTvCoin.setVisibility(View.GONE);
                mIvCoin.setEnabled(false);
                mTvDes.setText(getResources().getString(R.string.text28) + coinName + "，" + getResources().getString(R.string.text29));
            } else {
                mTitleBar.setTitle(getResources().getString(R.string.text27));
                mTvCoin.setVisibility(View.VISIBLE);
                mIvCoin.setEnabled(true);
            }
        }
        // Each copy button copies whatever its text view currently shows, which is empty until the
        // matching reply has arrived.
        CommonUtils.setThrottledClickListener(mTvCopyTag, view -> {
            ClipboardUtils.copyText(mTvTag.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mTvCopyAddress, view -> {
            ClipboardUtils.copyText(mTvAddress.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });
        CommonUtils.setThrottledClickListener(mTvCopyInvite, view -> {
            ClipboardUtils.copyText(mTvInvite.getText());
            showToast(getResources().getString(R.string.copysuccess));
        });

        CommonUtils.setThrottledClickListener(mTvCoin, view -> {
            if (pickerView != null) {
                pickerView.show();
            }
        });
        CommonUtils.setThrottledClickListener(mIvCoin, view -> {
            if (pickerView != null) {
                pickerView.show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.loadWallet(UserHelper.getWalletId());
        // With no coin name, no address is requested here; showAddresses then takes the first coin
        // and sends the request.
        if (!TextUtils.isEmpty(coinName)) {
            TransferVo vo = new TransferVo();
            vo.setCoinName(coinName);
            vo.setUserWalletId(UserHelper.getWalletId());
            // Receive mode sends type "0" through submitTransfer; the other mode adds the password
            // and uses checkTransfer. Both replies are handled the same way.
            if (receiveType == 0) {
                vo.setType("0");
                presenter.submitTransfer(vo);
            } else {
                vo.setPassword(password);
                presenter.checkTransfer(vo);
            }
        }

    }

    @Override
    public void onRightClick(View view) {
        if (pickerView != null) {
            pickerView.show();
        }
    }

    @Override
    public void showTransferResult(TopResult<String> result) {
        String data = result.getData();
        try {
            // The reply is AES-decrypted with the key from AppConfig, then shown as text and
            // encoded as the QR image. If decryption or encoding throws, the stack trace is
            // printed and the text and QR keep their earlier values, which are empty if the picker
            // just cleared them.
            String addr = AESUtils.decrypt(data, AppConfig.getQrcodeKey2());
            mTvInvite.setText(addr);
            mIvCode.setImageBitmap(QrCodeHelper.encodeText(addr));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showTransferCheck(TopResult<String> result) {
        // Same handling as showTransferResult, for checkTransfer replies.
        String data = result.getData();
        try {
            String addr = AESUtils.decrypt(data, AppConfig.getQrcodeKey2());
            mTvInvite.setText(addr);
            mIvCode.setImageBitmap(QrCodeHelper.encodeText(addr));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showAddresses(List<String> result) {
        // A null or empty list leaves the existing picker and coinList unchanged.
        if (result != null && result.size() > 0) {
            coinList.clear();
            coinList.addAll(result);

            // The picker is rebuilt on each call, and options1 is an index into coinList.
            pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Choosing a coin makes it current and repeats the initData request flow for
                    // it, updating logo and description first.
                    String name = coinList.get(options1);
                    coinName = name;
                    Glide.with(NewCurrencyReceiveActivity.this).load(CommonUtils.getCoinLogoUrl(coinName)).into(mIvCoin);
                    mTvDes.setText(getResources().getString(R.string.cidizhiqian) + coinName + "，" + getResources().getString(R.string.cidizhihou));
                    TransferVo vo = new TransferVo();
                    vo.setCoinName(name);
                    vo.setUserWalletId(UserHelper.getWalletId());
                    // Clears the QR and invite text, and in receive mode the tag and address, so the
                    // previous coin's values don't stay visible while the new request is pending.
                    mIvCode.setImageBitmap(null);
                    mTvInvite.setText("");
                    if (receiveType == 0) {
                        mTvTag.setText("");
                        mTvAddress.setText("");
                        if (Arrays.asList(tagCoins).contains(name)) {
                            mLlTag.setVisibility(View.VISIBLE);
                            mLlAddress.setVisibility(View.VISIBLE);
                            mLineTag.setVisibility(View.VISIBLE);
                            mLineAddress.setVisibility(View.VISIBLE);
                            presenter.transferCoin(name, wallet.getUUID());
                        } else {
                            mLlTag.setVisibility(View.GONE);
                            mLlAddress.setVisibility(View.GONE);
                            mLineTag.setVisibility(View.GONE);
                            mLineAddress.setVisibility(View.GONE);
                        }
                        vo.setType("0");
                        presenter.submitTransfer(vo);
                    } else {
                        vo.setPassword(password);
                        presenter.checkTransfer(vo);
                    }
                    if (name.equals("ERC20(USDT)")) {
                        mTvCoin.setText("USDT");
                    } else {
                        mTvCoin.setText(name);
                    }
                }
            }).setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(true).build();
            pickerView.setPicker(coinList);
            // The label defaults to the first entry; when a coin was passed in, initView has
            // already hidden this label.
            mTvCoin.setText(result.get(0));

            // Only when no coin came from the intent does the first entry become current and have
            // its address requested.
            if (TextUtils.isEmpty(coinName)) {
                coinName = result.get(0);
                Glide.with(this).load(CommonUtils.getCoinLogoUrl(coinName)).into(mIvCoin);
                TransferVo vo = new TransferVo();
                vo.setCoinName(result.get(0));
                vo.setUserWalletId(UserHelper.getWalletId());
                if (receiveType == 0) {
                    // The tag and address rows are still visible from the layout here.
                    if (Arrays.asList(tagCoins).contains(coinName)) {
                        presenter.transferCoin(coinName, wallet.getUUID());
                    }
                    vo.setType("0");
                    presenter.submitTransfer(vo);
                } else {
                    vo.setPassword(password);
                    presenter.checkTransfer(vo);
                }
                mTvDes.setText(getResources().getString(R.string.cidizhiqian) + coinName + "，" + getResources().getString(R.string.cidizhihou));
            }

        }

    }

    @Override
    public void showChainWallet(ChainWallet.Bean result) {
        // A null reply leaves the rows as they are.
        if (result == null) return;
        // XRP uses the tag from the reply; every other coin shows the wallet id as its tag.
        if (result.getCoinName().equals("XRP")) {
            mTvTag.setText(result.getTag());
        } else {
            mTvTag.setText(UserHelper.getWalletId());
        }
        mTvAddress.setText(result.getAddress());
        mTvDes.setText(getResources().getString(R.string.wallet_xrp) + "，" + getResources().getString(R.string.eos_xrp_pre) + getResources().getString(R.string.cidizhiqian) + result.getCoinName() + "，" + getResources().getString(R.string.cidizhihou));
    }

    protected TransferContract2.TransferPresenter buildPresenter() {
        return new TransferPresenter2(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the last coin name and a true BooleanEvent on the default EventBus when the screen
        // is destroyed; coinName may still be null if no coin was ever set.
        EventBus.getDefault().post(new MessageEvent(coinName));
        EventBus.getDefault().post(new BooleanEvent(true));
    }
}
