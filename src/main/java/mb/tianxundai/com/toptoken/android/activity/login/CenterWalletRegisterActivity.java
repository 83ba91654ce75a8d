/*
 * Registers a central wallet account by phone or e-mail, then links the chain wallet passed in
 * through start2. isValidArguments loads walletType, the CreateCenterWallet and the ChainWallet
 * from the extras and rejects the screen when either object is missing. initView wires the buttons
 * and a two-tab switch: tab 0 selects phone with register type 1, and tab 1 selects e-mail with
 * register type 2. The code button requests wallet info for the phone account or checks the
 * e-mail, with the answer coming back through showCreateStatus and onResult. The register button
 * validates the form and calls submitCreateWallet, and showUserInfo, showCreateSuccess and
 * showCreateFailure continue to createWallet, status polling and a saved login.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ants.theantsgo.util.EmailUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sahooz.library.Country;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.AccountUtils;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.PasswordValidator;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CreateWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.presenter2.WalletPresenter2;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ActivityStack2;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.CountDownButton;
import com.flyco.tablayout.SegmentTabLayout;

public class CenterWalletRegisterActivity extends BaseTopActivity<CreateWalletContract.CreateWalletPresenter> implements CreateWalletContract.CreateWalletView {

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
    @BindView(R.id.et_username)
    EditText etusername;
    @BindView(R.id.et_mobile)
    EditText etmobile;
    @BindView(R.id.et_code)
    EditText etcode;
    @BindView(R.id.et_psd)
    EditText etpsd;
    @BindView(R.id.et_repeat_psd)
    EditText etrepeatpsd;
    @BindView(R.id.et_yqm)
    EditText etyqm;
    @BindView(R.id.lay_seg_tab)
    SegmentTabLayout mSegTabLayout;
    @BindView(R.id.lay_email)
    View mEmailLayout;
    @BindView(R.id.lay_phone)
    View mPhoneLayout;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Guaranteed non-null once isValidArguments has passed; it is forwarded to the login screen
     * and becomes the current wallet at the end.
     */
    private ChainWallet chainWallet;

    private CreateCenterWallet createWallet;
    private UserInfo userInfo;
    /**
     * Taken from the "walletType" extra, defaulting to 0, and copied into the request on submit.
     */
    private int walletType = 0;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createRegisterPresenter();
    }

    /**
     * The extra keys written here are the ones isValidArguments reads back.
     */
    public static void start2(Activity activity, int walletType, CreateCenterWallet createCenterWallet, ChainWallet wallet) {
        Intent intent = new Intent(activity, CenterWalletRegisterActivity.class);
        intent.putExtra("walletType", walletType);
        intent.putExtra("data", createCenterWallet);
        intent.putExtra("chainData", wallet);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle extras) {
        // The fields are filled here so they are set whenever validation passes; a missing object
        // shows a message and returns false, and otherwise the base class decides.
        walletType = getIntent().getIntExtra("walletType", 0);
        createWallet = (CreateCenterWallet) getIntent().getSerializableExtra("data");
        chainWallet = (ChainWallet) getIntent().getSerializableExtra("chainData");


        if (createWallet == null || chainWallet == null) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }
        return super.isValidArguments(extras);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        // Hands the same request and wallet objects to CenterWalletLoginActivity under the keys it
        // reads.
        CommonUtils.setThrottledClickListener(btnlogin, v -> {
            Intent intent = new Intent(this, CenterWalletLoginActivity.class);
            intent.putExtra("data", createWallet);
            intent.putExtra("chainData", chainWallet);
            startActivity(intent);
        });

        CommonUtils.setThrottledClickListener(mTvCode, v -> {
            // Tab 0 is the phone form; any other tab is the e-mail form.
            if (mSegTabLayout.getCurrentTab() == 0) {
                String phone = etmobile.getText().toString().trim();
                String mobiles = btnmobile.getText().toString();
                try {
                    String suffix = AccountUtils.getAccountSuffix(mobiles, phone);
                    presenter.loadWalletInfo(URLEncoder.encode(btnmobile.getText().toString() + suffix, "UTF-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast(getResources().getString(R.string.label_email_hint_empty));
                } else if (!EmailUtils.isEmail(email)) {
                    showToast(getResources().getString(R.string.label_email_hint_error));
                } else {
                    // The button stays disabled while the check is pending; showCreateStatus or
                    // onResult enables it again.
                    mTvCode.setEnabled(false);
                    presenter.checkCreateWallet(email);
                }
            }

        });
        CommonUtils.setThrottledClickListener(btnregister, v -> {
            String userName = etusername.getText().toString().trim();
            String phone = etmobile.getText().toString().trim();
            String code = etcode.getText().toString().trim();
            String pwd = etpsd.getText().toString().trim();
            String repwd = etrepeatpsd.getText().toString().trim();
            String yqm = etyqm.getText().toString().trim();

            String mobiles = btnmobile.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                showToast(getResources().getString(R.string.enter_nickname));
                return;
            }

            // Exactly one contact path is filled: the phone tab sets the suffixed account and
            // clears the e-mail, and the e-mail tab uses the address as the account and clears the
            // mobile.
            if (mSegTabLayout.getCurrentTab() == 0) {
                if (TextUtils.isEmpty(phone)) {
                    showToast(getResources().getString(R.string.enter_phone));
                    return;
                }
                if (!CommonUtils.isPhoneNumberValid(mobiles + phone, mobiles.replace("+", ""))) {
                    showToast(getResources().getString(R.string.trueshouji));
                    return;
                }

                createWallet.setEmail("");
                String suffix = AccountUtils.getAccountSuffix(btnmobile.getText().toString(), phone);
                createWallet.setAccount(btnmobile.getText().toString() + suffix);

            } else {
                String email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast(getResources().getString(R.string.label_email_hint_empty));
                    return;
                }

                if (!EmailUtils.isEmail(email)) {
                    showToast(getResources().getString(R.string.label_email_hint_error));
                    return;
                }

                createWallet.setAccount(email);
                createWallet.setMobile("");
            }

            // The checks run in order (password present, PasswordValidator rule, repeat present,
            // both equal, invite code present), and the first failure shows a toast and stops the
            // submit.
            if (TextUtils.isEmpty(pwd)) {
                showToast(getResources().getString(R.string.enter_mima));
                return;
            } else if (!PasswordValidator.isValid(pwd)) {
                ToastUtils.showToast(R.string.set_pass_set);
                return;
            }
            if (TextUtils.isEmpty(repwd)) {
                showToast(getResources().getString(R.string.set_re_pass));
                return;
            }
            if (!pwd.equals(repwd)) {
                showToast(getString(R.string.set_eq_pass));
                return;
            }

            if (TextUtils.isEmpty(yqm)) {
                showToast(getResources().getString(R.string.set_choose_code));
                return;
            }

            createWallet.setWalletType(walletType);
            createWallet.setRecommendCode(yqm);
            createWallet.setPassword(pwd);
            // The SMS code is sent as typed, possibly empty, because no check above covers it.
            createWallet.setSmscode(code);
            createWallet.setUserName(userName);
            createWallet.setPrimaryKey("");
            createWallet.setMemo("");
            presenter.submitCreateWallet(createWallet);
        });

        CommonUtils.setThrottledClickListener(btnmobile, v -> {
            startActivityForResult(new Intent(this, PickAty.class), 1);
        });

        // The tab titles follow the index convention used elsewhere: 0 is phone and 1 is e-mail.
        String[] title = {
                getResources().getString(R.string.label_phone),
                getResources().getString(R.string.label_email)
        };
        mSegTabLayout.setTabData(title);
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Besides swapping the visible form, the selection sets the request's register
                // type: 1 for phone, 2 for e-mail.
                if (position == 0) {
                    mEmailLayout.setVisibility(View.GONE);
                    mPhoneLayout.setVisibility(View.VISIBLE);
                    createWallet.setRegisterType(1);
                } else {
                    mEmailLayout.setVisibility(View.VISIBLE);
                    mPhoneLayout.setVisibility(View.GONE);
                    createWallet.setRegisterType(2);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The screen opens on the phone tab.
        mSegTabLayout.setCurrentTab(0);
    }


    protected CreateWalletContract.CreateWalletPresenter createRegisterPresenter() {
        return new WalletPresenter2(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Country country = Country.fromJson(data.getStringExtra("country"));
            btnmobile.setText("+" + country.code);
        }
    }

    @Override
    public void showUserInfo(TopResult<UserInfo> result) {
        // On code 301 the user is kept for showCreateFailure, and createWallet receives the user's
        // wallet id together with the chain wallet's name.
        if (result.getCode() == 301) {
            userInfo = result.getData();
            presenter.createWallet(result.getData().getUserWalletId(), chainWallet.getWalletname());
        } else {
            showToast(result.getMessage());
        }
    }

    @Override
    public void showUserInfoUpdate(TopResult<UserInfo> result) {
    }

    @Override
    public void showCreateResult(TopResult result) {
        showToast(getResources().getString(R.string.login_login));
    }

    @Override
    public void showCreateStart() {

    }

    @Override
    public void showCreateLoading() {

    }

    @Override
    public void showCreateSuccess() {
        // The countdown starts and the status is polled by prefix plus suffix; both values are
        // read from the phone fields whichever tab is active.
        startCountDown();
        String phone = etmobile.getText().toString().trim();
        String mobiles = btnmobile.getText().toString();

        String account = AccountUtils.getAccountSuffix(mobiles, phone);
        presenter.loadCreateStatus(mobiles + account);
    }


    @Override
    public void showCreateFailure() {
        // Saves the user's wallet id, memo and password, marks the session as logged in through
        // ActivityStack2, and restarts to the main screen.
        PreferenceUtils.putString(this, "userWalletId", userInfo.getUserWalletId());
        PreferenceUtils.putString(this, "zhujici", userInfo.getMemo());
        PreferenceUtils.putString(this, "password", userInfo.getPassword());
        userInfo.setWalletname(chainWallet.getWalletname());
        UserHelper.saveCurrentUser(userInfo);
        if (chainWallet != null) {
            WalletHelper.setCurrentWallet(chainWallet);
        }
        ActivityStack2.saveLoginState(true);

        AccountHelper.restartToMain();
    }

    @Override
    public void showCreateStatus(boolean isExist) {
        // the e-mail check passed, so the code itself is requested now
        if (isExist) {
            // When the e-mail already exists, the trimmed address is passed to presenter.onError
            // and the button stays disabled; otherwise it becomes clickable again.
            String email = etEmail.getText().toString().trim();
            presenter.onError(email);
        } else {
            mTvCode.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_wallet_register;
    }

    @Override
    public void onResult(boolean success) {
        // A successful code request shows a toast and starts the countdown, while a failure only
        // re-enables the button.
        if (success) {
            showToast(getString(R.string.show101));
            startCountDown();
        } else {
            mTvCode.setEnabled(true);
        }
    }

    /**
     * One-minute countdown with a one-second tick on the code button, using the gray and rounded
     * drawables of this screen.
     */
    private void startCountDown() {
        new CountDownButton(1000 * 60, 1000, mTvCode, R.drawable.shape_gray, R.drawable.shape_zfx_btn_coner).start();
    }

}
