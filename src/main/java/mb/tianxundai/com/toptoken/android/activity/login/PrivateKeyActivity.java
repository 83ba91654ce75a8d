/*
 * Shows the private key of the mnemonic passed in, lets the user copy it, and on submit turns the
 * mnemonic into a ChainWallet before opening the center-wallet registration screen. start() stores
 * the Mnemonic under "mnemonic", and isValidArguments reads it back, turning away a missing or
 * empty mnemonic list before initData uses it. On submit, a cached chainWallet is reused;
 * otherwise the presenter is asked to load one, and showChainWallet caches a non-null result and
 * continues. startCenterWalletRegister saves the three chain addresses to preferences, builds a
 * CreateCenterWallet from the mnemonic and wallet, and hands both to CenterWalletRegisterActivity.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.WalletCreatePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ClipboardUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

public class PrivateKeyActivity  extends BaseTopActivity<ChainWalletContract.ChainWalletPresenter> implements ChainWalletContract.ChainWalletView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_private_key)
    TextView tvPrivateKey;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_copy)
    TextView tv_copy;

    /**
     * Set only in isValidArguments from the "mnemonic" extra; initData, the copy handler and
     * startCenterWalletRegister all read it.
     */
    private Mnemonic mnemonic;
    /**
     * Null until showChainWallet receives a wallet; once set, later submit taps go straight to
     * registration instead of loading again.
     */
    private ChainWallet chainWallet;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createChainWalletPresenter();
    }

    /**
     * The "mnemonic" key must match the one isValidArguments reads, or the screen rejects its
     * arguments.
     */
    public static void start(Activity activity, Mnemonic mnemonic) {
        Intent intent = new Intent(activity, PrivateKeyActivity.class);
        intent.putExtra("mnemonic", mnemonic);
        activity.startActivity(intent);
    }
    @Override
    protected boolean isFullScreen() {
        return true;
    }


    @Override
    protected boolean isValidArguments(Bundle arguments) {
        // A null bundle skips this check and leaves the decision to the superclass, with mnemonic
        // still unset.
        if (arguments != null) {
            mnemonic = (Mnemonic)arguments.getSerializable("mnemonic");
            // Null mnemonic, null list and empty list are all refused: a message is shown and
            // false is returned.
            if ((this.mnemonic == null) || (this.mnemonic.getMnemonicList() == null) || (this.mnemonic.getMnemonicList().isEmpty())) {
                showMessage(getString(R.string.bundle_param_error));
                return false;
            }
        }
        return super.isValidArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_key;
    }



    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setOnTitleBarListener(this);
        tvPrivateKey.setText(mnemonic.getPrivateKey());
        CommonUtils.setThrottledClickListener(tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reusing the cached wallet avoids a second load for the same mnemonic.
                if (chainWallet != null) {
                    startCenterWalletRegister();
                } else {
                    // The result comes back through showChainWallet, which then calls
                    // startCenterWalletRegister.
                    presenter.loadChainWallet(mnemonic.getMnemonic(), "123456");
                }
            }
        });
        CommonUtils.setThrottledClickListener(tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the private key, not the mnemonic phrase.
                ClipboardUtils.copyText(mnemonic.getPrivateKey());
                showToast(getString(R.string.copysuccess));
            }
        });
    }

    @Override
    public void showChainWallet(ChainWallet wallet) {
        // A null wallet is ignored, leaving chainWallet null so the next submit tap tries the load
        // again.
        if (wallet != null) {
            this.chainWallet = wallet;
            startCenterWalletRegister();
        }
    }

    /**
     * Both callers reach this only with chainWallet set: the submit handler checks it and
     * showChainWallet has just assigned it.
     */
    public void startCenterWalletRegister() {
        if (chainWallet != null) {
            chainWallet.setLoginType(0);
        }
        // Addresses are stored before navigation so later screens can read them from preferences.
        PreferenceUtils.putString(this, AppConfig.btcAddressKey, chainWallet.getBtcaddress());
        PreferenceUtils.putString(this, AppConfig.ethAddressKey, chainWallet.getEthaddress());
        PreferenceUtils.putString(this, AppConfig.acttAddressKey, chainWallet.getActtaddress());
        CreateCenterWallet createWallet = new CreateCenterWallet();
        createWallet.setMemo(mnemonic.getMnemonic());
        createWallet.setPrimaryKey(mnemonic.getPrivateKey());
        createWallet.setWalletId(chainWallet.getWalletname());
        // Passes type 0, the same value RegisterTypeActivity sends for its user option.
        CenterWalletRegisterActivity.start2(this, 0, createWallet, chainWallet);
    }

    /**
     * createPresenter delegates here, so a subclass can supply a different ChainWalletPresenter.
     */
    protected ChainWalletContract.ChainWalletPresenter createChainWalletPresenter() {
        return new WalletCreatePresenter(this);
    }
}
