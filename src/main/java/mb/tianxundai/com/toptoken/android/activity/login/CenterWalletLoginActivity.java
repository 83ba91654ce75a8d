/*
 * Collects a phone number, SMS code and password to sign in to a central wallet account, then
 * links the chain wallet handed over in the intent. The CreateCenterWallet and ChainWallet come
 * from the "data" and "chainData" extras. The code button asks the presenter for wallet info by
 * the URL-encoded account. The login button fills the CreateCenterWallet and sends it through
 * updateCreateWallet. Presenter callbacks carry the flow on: a 301 in showUserInfoUpdate leads to
 * createWallet, showCreateResult polls the create status and starts a countdown, and
 * showCreateFailure saves the user and wallet and restarts to the main screen.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sahooz.library.Country;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.AccountUtils;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CreateWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.WalletPresenter2;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.CountDownButton;

public class CenterWalletLoginActivity extends BaseTopActivity<CreateWalletContract.CreateWalletPresenter> implements CreateWalletContract.CreateWalletView {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_login)
    TextView btnlogin;
    @BindView(R.id.btn_code)
    TextView mTvCode;
    @BindView(R.id.btn_register)
    TextView btnregister;
    @BindView(R.id.btn_mobile)
    TextView btnmobile;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Request model from the "data" extra; initView reads it without a null check, and the login
     * button overwrites its account, SMS code, password, primary key and memo before every submit.
     */
    private CreateCenterWallet createWallet;
    private ChainWallet chainWallet;
    /**
     * Set only by a code-301 reply in showUserInfoUpdate; showCreateFailure dereferences it, so
     * that callback depends on the 301 path having run first.
     */
    private UserInfo userInfo;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // These extra keys match the ones CenterWalletRegisterActivity puts on the intent when it
        // opens this screen.
        createWallet = (CreateCenterWallet) getIntent().getSerializableExtra("data");
        chainWallet = (ChainWallet) getIntent().getSerializableExtra("chainData");

        CommonUtils.setThrottledClickListener(btnlogin, v -> {
            String phone = mEtPhone.getText().toString().trim();
            String code = mEtCode.getText().toString().trim();
            String pwd = mEtPwd.getText().toString().trim();
            // Country prefix taken from the button text; after a pick in onActivityResult it has
            // the form "+" plus the country code.
            String mobiles = btnmobile.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getResources().getString(R.string.enter_phone));
                return;
            }
            // The validator gets the prefix joined to the digits and the bare region digits; for
            // example, "+44" and "123" give "+44123" and "44".
            if (!CommonUtils.isPhoneNumberValid(mobiles + phone, mobiles.replace("+",""))) {
                showToast(getResources().getString(R.string.trueshouji));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast(getResources().getString(R.string.set_code));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                showToast(getResources().getString(R.string.enter_mima));
                return;
            }

            // The account is the prefix plus the suffix from AccountUtils, built the same way as
            // in the code button, so both requests name the same account.
            String suffix = AccountUtils.getAccountSuffix(btnmobile.getText().toString(), phone);

            createWallet.setAccount(btnmobile.getText().toString() + suffix);
            createWallet.setSmscode(code);
            createWallet.setPassword(pwd);
            // Key and memo are blanked, so only account, code and password describe this login.
            createWallet.setPrimaryKey("");
            createWallet.setMemo("");
            presenter.updateCreateWallet(createWallet);

        });
        // Closes this screen without sending anything.
        CommonUtils.setThrottledClickListener(btnregister, v -> {
            finish();
        });

        CommonUtils.setThrottledClickListener(btnmobile, v -> {
            // Request code 1 is the value onActivityResult matches to read the picked country.
            startActivityForResult(new Intent(this, PickAty.class), 1);
        });

        CommonUtils.setThrottledClickListener(mTvCode, v -> {
            String phone = mEtPhone.getText().toString().trim();
            String mobiles = btnmobile.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getResources().getString(R.string.enter_phone));
                return;
            }
            if (!CommonUtils.isPhoneNumberValid(mobiles + phone, mobiles.replace("+",""))) {
                showToast(getResources().getString(R.string.trueshouji));
                return;
            }
            try {
                String suffix = AccountUtils.getAccountSuffix(btnmobile.getText().toString(), phone);
                // UTF-8 URL encoding turns the leading "+" of the prefix into "%2B" instead of
                // leaving it raw in the request.
                presenter.loadWalletInfo(URLEncoder.encode(btnmobile.getText().toString() + suffix, "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support, so this branch only logs and
                // the request is simply not sent.
                e.printStackTrace();
            }

        });
    }

    @Override
    public void showUserInfo(TopResult<UserInfo> result) {
    }

    @Override
    public void showUserInfoUpdate(TopResult<UserInfo> result) {
        // 301 is the code treated as success here; the returned user's wallet id and the request's
        // wallet id are passed to createWallet.
        if (result.getCode() == 301) {
            userInfo = result.getData();
            presenter.createWallet(result.getData().getUserWalletId(), createWallet.getWalletId());
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void showCreateResult(TopResult result) {
        String phone = mEtPhone.getText().toString().trim();
        String mobiles = btnmobile.getText().toString();
        // The status query uses prefix plus raw digits, not the suffixed account built on login.
        presenter.loadCreateStatus(mobiles + phone);
        // 60000 ms total with a 1000 ms tick, so the code button counts down for a minute while
        // switching between the two drawables.
        new CountDownButton(1000 * 60, 1000, mTvCode, R.drawable.shape_gray_ban, R.drawable.shape_ban_btn_coner).start();
    }

    @Override
    public void showCreateStart() {

    }

    @Override
    public void showCreateLoading() {

    }

    @Override
    public void showCreateSuccess() {
        showToast(getResources().getString(R.string.login_register));
        finish();

    }


    @Override
    public void showCreateFailure() {
        // The user is stored under these three preference keys before being saved as current and
        // the app restarts.
        PreferenceUtils.putString(this, "userWalletId", userInfo.getUserWalletId());
        PreferenceUtils.putString(this, "userId", userInfo.getUserId());
        PreferenceUtils.putString(this, "zhujici", userInfo.getMemo());
        userInfo.setWalletname(chainWallet.getWalletname());
        UserHelper.saveCurrentUser(userInfo);
        // The wallet name was already read from chainWallet on the line above, so this check only
        // guards the call to setCurrentWallet.
        if (chainWallet != null) {
            WalletHelper.setCurrentWallet(chainWallet);
        }
        AccountHelper.restartToMain();
    }

    @Override
    public void showCreateStatus(boolean isExist) {

    }

    /**
     * Factory that createPresenter delegates to, so a subclass can supply another presenter.
     */
    protected CreateWalletContract.CreateWalletPresenter createLoginPresenter() {
        return new WalletPresenter2(this);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; the "country" extra is JSON for Country.fromJson, and the
        // new "+code" text is what the validation and account building read next.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            btnmobile.setText("+" + country.code);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_wallet_login;
    }

    @Override
    public void onResult(boolean success) {

    }

}
