/*
 * Registration screen: it takes the mnemonic words and private key handed over by the previous
 * screen, collects a nickname and a password typed twice, validates them, and sends all four
 * values through the presenter's updateUserInfo. When the presenter calls showUserInfo, the
 * returned user is written to preferences and UserHelper, the login state is set, the app restarts
 * to its main screen and this activity finishes. The eye icon switches both password fields
 * between hidden and shown together.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.UserInfoContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.UserInfoPresenterImpl;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter.MemoBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.SpUtils;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ActivityStack2;
import mb.tianxundai.com.toptoken.uitl.MnemonicUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * 注册
 */
public class RegisterAty extends BaseTopActivity<UserInfoContract.UserInfoPresenter> implements UserInfoContract.UserInfoView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_re_pass)
    EditText etRePass;
    @BindView(R.id.iv_re_pass)
    ImageView ivRePass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private static final SpUtils helper = AppConfig.getPrefs();


    private String name = "";
    private String password = "";
    private String rePassword = "";
    /**
     * Built from memos at submit time and sent as the third argument of updateUserInfo.
     */
    private String encryptedMemo = "";
    /**
     * Comes from the "primaryKey" intent extra; it is sent with the registration and saved locally
     * again after success.
     */
    private String primaryKey = "";


    private List<MemoBean> mnemonicList;
    /**
     * The plain word strings taken from mnemonicList in initView, in the same order; this is what
     * gets joined for submission.
     */
    private List<String> memos;


    @Override

    protected MvpContract.Presenter createPresenter() {
        // Delegates to createPresenter22, which builds a UserInfoPresenterImpl holding this view
        // so that it can report back through showUserInfo.
        return createPresenter22();
    }

    protected UserInfoContract.UserInfoPresenter createPresenter22() {
        return new UserInfoPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_register;
    }


    @Override
    protected void initView() {
        super.initView();

        //接收助记词
        mnemonicList = new ArrayList<>();
        memos = new ArrayList<>();

        Intent intent = getIntent();
        if (null != intent) {
            // Replaces the empty defaults with the values that PrivateKeyAty put under "mneList"
            // and "primaryKey".
            mnemonicList = (List<MemoBean>) intent.getSerializableExtra("mneList");
            primaryKey = intent.getStringExtra("primaryKey");

        }

        // Copies each bean's word out in order; for example, beans for words a, b and c give memos
        // of [a, b, c].
        for (int i = 0; i < mnemonicList.size(); i++) {
            memos.add(mnemonicList.get(i).getMemo());
        }
    }

    @Override
    protected void initData() {
        super.initData();


    }


    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pass:
                password = etPass.getText().toString().trim();
                rePassword = etRePass.getText().toString().trim();
                // ivPass's selected state records whether the passwords are visible: selected
                // means shown, so tapping a selected icon hides both fields again.
                if (ivPass.isSelected()) {
                    ivPass.setSelected(false);
                    // Moves the cursor to the end of the trimmed text; if the text has trailing
                    // spaces, the cursor lands before them.
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // HideReturnsTransformationMethod shows the characters as typed, so both
                    // fields become readable at once.
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPass.setSelected(true);
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                }
                break;
            case R.id.tv_submit:
                //提交注册信息
                name = etName.getText().toString().trim();
                password = etPass.getText().toString().trim();
                rePassword = etRePass.getText().toString().trim();
                // The words are joined before validation, so this runs on every submit tap, even
                // when a later check stops the submit.
                encryptedMemo = MnemonicUtils.listToString(memos);

                // Checks run in order, and the first one that fails shows its toast and returns,
                // so each tap shows at most one message.
                if (TextUtils.isEmpty(name)) {
                    showToast(getResources().getString(R.string.enter_nickname));
                    return;
                }

                // The nickname must be 2 to 10 characters after trimming: "ab" passes, while "a"
                // and an 11-character name both fail with the same message.
                if (name.length() > 10 || name.length() < 2) {
                    showToast(getResources().getString(R.string.set_name_set));
                    return;
                }

                if (name.length() > 11) {
                    showToast(getResources().getString(R.string.set_name_set));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast(getResources().getString(R.string.set_pass));
                    return;
                }


                // The password format rule lives in BaseAty.validatePhonePass; only passwords it
                // accepts go on to the confirmation checks.
                if (!BaseAty.validatePhonePass(password)) {
                    showToast(getResources().getString(R.string.set_pass_set));
                    return;
                }
                if (TextUtils.isEmpty(rePassword)) {
                    showToast(getResources().getString(R.string.set_re_pass));
                    return;
                }
                // Both values were trimmed, so "abc " and "abc" count as equal here.
                if (!rePassword.equals(password)) {
                    showToast(getResources().getString(R.string.set_eq_pass));
                    return;
                }

                // Nothing is saved at this point; saving happens only when the presenter calls
                // showUserInfo with the result.
                presenter.updateUserInfo(name, password, encryptedMemo, primaryKey);
                break;
        }

    }

    /**
     * 保存当前登录用户信息
     *
     * @param userInfo 用户信息
     */
    private void saveUserInfo(UserInfo userInfo) {
        // These are fixed preference keys: the private key saved comes from this screen, while the
        // wallet id, memo and password come from the returned UserInfo.
        PreferenceUtils.putString(this, "userWalletId", userInfo.getUserWalletId());
        PreferenceUtils.putString(this, "zhujici", userInfo.getMemo());
        PreferenceUtils.putString(this, "primaryKey", primaryKey);
        PreferenceUtils.putString(this, "password", userInfo.getPassword());

        // restartToMain runs last, after the preferences, current user and login flag have all
        // been written.
        UserHelper.saveCurrentUser(userInfo);
        ActivityStack2.saveLoginState(true);
        AccountHelper.restartToMain();
    }

    @Override
    public void showUserInfo(TopResult<UserInfo> topResult) {
        // Takes the payload out of the result wrapper and hands it to saveUserInfo before this
        // screen closes.
        UserInfo userInfo = topResult.getData();
        saveUserInfo(userInfo);
        finish();

    }
}
