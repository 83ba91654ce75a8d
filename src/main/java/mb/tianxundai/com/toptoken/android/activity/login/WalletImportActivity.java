/*
 * Imports a wallet from either a 12-word mnemonic or a private key, each typed on one of two
 * tabbed pages, and passes the input to the presenter. The submit handler checks the current
 * page's text and calls the presenter, which answers through the WalletView callbacks. These
 * callbacks build a CreateCenterWallet from the same input and open CenterWalletRegisterActivity,
 * or, in showWalletUser, store the user and wallet and restart to the main screen. They read the
 * pager's current item again to pick mnemonic (login type 1) or private key (login type 2), so the
 * tab is expected not to change while a request is running.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.viewpager.ViewPagerItemAdapter;
import com.ms.tab.viewpager.ViewPagerItems;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.my.ConfigActivity;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.WalletImportPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ActivityStack2;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

public class WalletImportActivity extends BaseTopActivity<WalletContract.WalletPresenter> implements WalletContract.WalletView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tabLayout)
    SmartTabLayout mSmartTab;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.txt_submit)
    TextView mSubmitBtn;

    private ViewPagerItemAdapter adapter;

    /**
     * Assigned in the adapter's instantiateItem when each page is built, and null until then.
     */
    private EditText mnemonicEdit, keyEdit;

    /**
     * Set by showWalletStatus and read by showWalletDetail, so showWalletStatus must run first.
     */
    private Mnemonic mnemonic;

    /**
     * Assigned only in showWallet, and read by showWalletUser and onWalletLoaded, so those depend
     * on showWallet having run before them.
     */
    private ChainWallet chainWallet;

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Delegates to newPresenter so that a subclass can supply a different WalletPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_import;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletImportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Only the array's length (2) is used, as the pager's offscreen limit.
        final String[] strTitle = {getResources().getString(R.string.label_mnemonic), getResources().getString(R.string.label_private_key)};

        ViewPagerItems.Creator pages = ViewPagerItems.with(this);
        pages.add(R.string.label_mnemonic, R.layout.view_import_word);
        pages.add(R.string.label_private_key, R.layout.view_import_key);
        // After the base adapter inflates a page, the matching EditText is taken from it, so the
        // input fields exist only once their page has been instantiated.
        adapter = new ViewPagerItemAdapter(pages.create()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = (View) super.instantiateItem(container, position);
                if (position == 0) {
                    View view = adapter.getPage(0);
                    mnemonicEdit = (EditText) view.findViewById(R.id.edt_mnemonic);
                } else if (position == 1) {
                    View view = adapter.getPage(1);
                    keyEdit = (EditText) view.findViewById(R.id.edt_key);
                }
                return page;
            }
        };
        // A limit of 2 with two pages keeps both pages alive, so the EditText references stay
        // attached when the user switches tabs.
        mViewPager.setOffscreenPageLimit(strTitle.length);
        mViewPager.setAdapter(adapter);
        mViewPager.postInvalidate();
        mSmartTab.setViewPager(mViewPager);
    }


    @Override
    protected void initData() {
        super.initData();
        // The throttled listener guards against repeated taps sending several import requests.
        CommonUtils.setThrottledClickListener(mSubmitBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the mnemonic page, and any other page is treated as the private-key
                // page.
                if (mViewPager.getCurrentItem() == 0) { //助记词钱包导入
                    String mnemonicStr = mnemonicEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(mnemonicStr)) {
                        showToast(getString(R.string.mnemonic_input));
                        return;
                    }
                    // Line breaks become spaces, and split then treats any run of whitespace as
                    // one separator. For example, "a\nb   c" gives ["a", "b", "c"].
                    mnemonicStr = mnemonicStr.replaceAll("\\n", " ").trim();
                    String[] mnemonics = mnemonicStr.split("\\s+");
                    // Only exactly 12 words pass this check, so 11 or 13 words show a format
                    // error.
                    if (mnemonics.length != 12) {
                        showToast(getString(R.string.mnemonic_format_error));
                        return;
                    }
                    // Joins the words with single spaces and then deletes the trailing one. For
                    // example, ["a", "b"] gives "a b ".
                    StringBuilder builder = new StringBuilder();
                    for (String word : mnemonics) {
                        builder.append(word);
                        builder.append(" ");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    mnemonicStr = builder.toString();
                    // The normalized text is written back because showWallet and onWalletLoaded
                    // read mnemonicEdit again to fill the memo.
                    mnemonicEdit.setText(mnemonicStr);
                    presenter.loadWallet(mnemonicStr);
                } else { //私钥钱包导入
                    String keyStr = keyEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(keyStr)) {
                        showToast(getString(R.string.input_private_key));
                        return;
                    }
                    // An exact match of this fixed input opens ConfigActivity and closes this
                    // screen without calling the presenter.
                    if (keyStr.equals("top88888888")) {
                        startActivity(new Intent(WalletImportActivity.this, ConfigActivity.class));
                        finish();
                        return;
                    }
                    presenter.deleteWallet(keyStr);
                }
            }
        });
    }

    @Override
    public void showWallet(ChainWallet wallet) {
        // A null wallet is ignored. A wallet with a name goes to backupWallet; one without a name
        // goes straight to registration with the raw input.
        if (wallet == null) return;
        chainWallet = wallet;
        if (chainWallet.getWalletname() != null) {
            presenter.backupWallet(chainWallet.getWalletname());
        } else {
            CreateCenterWallet walletCreateModel = new CreateCenterWallet();
            if (mViewPager.getCurrentItem() == 0) {
                walletCreateModel.setMemo(mnemonicEdit.getText().toString().trim());
                walletCreateModel.setPrimaryKey("");
            } else {
                String key = keyEdit.getText().toString().trim();
                walletCreateModel.setMemo("");
                walletCreateModel.setPrimaryKey(key);
            }

            walletCreateModel.setWalletId(chainWallet.getWalletname());
            CenterWalletRegisterActivity.start2(this, 0,
                    walletCreateModel, chainWallet);
        }
    }

    @Override
    public void showWalletStatus(int type, String value) {
        // Type 1 records a mnemonic and type 2 a private key, each passed on with a fixed second
        // argument. Any other type leaves a fresh Mnemonic with neither field set and calls
        // nothing.
        mnemonic = new Mnemonic();
        if (type == 1) {
            mnemonic.setMnemonic(value);
            mnemonic.setPrivateKey("");
            presenter.createWallet(value, "123456");
        } else if (type == 2) {
            mnemonic.setMnemonic("");
            mnemonic.setPrivateKey(value);
            presenter.renameWallet(value, "123456");
        }
    }

    @Override
    public void showWalletDetail(ChainWallet wallet) {
        // Builds the registration model from the Mnemonic stored by showWalletStatus, not from the
        // text fields.
        CreateCenterWallet createCenterWallet = new CreateCenterWallet();
        createCenterWallet.setMemo(mnemonic.getMnemonic());
        createCenterWallet.setPrimaryKey(mnemonic.getPrivateKey());
        createCenterWallet.setWalletId(wallet.getWalletname());

        if (wallet != null) {
            // Tags the wallet with the import method, 1 for the mnemonic tab and 2 for the key
            // tab.
            if (mViewPager.getCurrentItem() == 0) {
                wallet.setLoginType(1);
            } else {
                wallet.setLoginType(2);
            }
        }

        CenterWalletRegisterActivity.start2(this, 0,
                createCenterWallet, wallet);
    }

    @Override
    public void showWalletUser(UserInfo userInfo) {
        if (userInfo == null) return;
        // Saves the user's wallet id, user id and memo under fixed preference keys before the user
        // record is saved.
        PreferenceUtils.putString(this, "userWalletId", userInfo.getUserWalletId());
        PreferenceUtils.putString(this, "userId", userInfo.getUserId());
        PreferenceUtils.putString(this, "zhujici", userInfo.getMemo());

        // Copies the imported wallet's name onto the user so the saved user refers to this wallet.
        userInfo.setWalletname(chainWallet.getWalletname());
        UserHelper.saveCurrentUser(userInfo);

        if (chainWallet != null) {
            if (mViewPager.getCurrentItem() == 0) {
                chainWallet.setLoginType(1);
            } else {
                chainWallet.setLoginType(2);
            }
        }

        // Sets the current wallet and the logged-in flag before restarting, so the main screen
        // starts with both in place.
        WalletHelper.setCurrentWallet(chainWallet);
        ActivityStack2.saveLoginState(true);
        AccountHelper.restartToMain();
    }

    @Override
    public void onWalletLoaded() {
        // Builds the same model as the unnamed-wallet branch of showWallet, and also sets the
        // login type before opening registration.
        CreateCenterWallet walletCreateModel = new CreateCenterWallet();
        if (mViewPager.getCurrentItem() == 0) {
            walletCreateModel.setMemo(mnemonicEdit.getText().toString().trim());
            walletCreateModel.setPrimaryKey("");
        } else {
            String key = keyEdit.getText().toString().trim();
            walletCreateModel.setMemo("");
            walletCreateModel.setPrimaryKey(key);
        }
        walletCreateModel.setWalletId(chainWallet.getWalletname());

        if (chainWallet != null) {
            if (mViewPager.getCurrentItem() == 0) {
                chainWallet.setLoginType(1);
            } else {
                chainWallet.setLoginType(2);
            }
        }

        CenterWalletRegisterActivity.start2(this, 0,
                walletCreateModel, chainWallet);
    }

    /**
     * Builds a WalletImportPresenter that holds this activity as its view.
     */
    protected WalletContract.WalletPresenter newPresenter() {
        return new WalletImportPresenter(this);
    }
}
