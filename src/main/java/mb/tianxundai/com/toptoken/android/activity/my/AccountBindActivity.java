/*
 * Lets the signed-in user bind a new mobile number or a new email. accountType chooses the form: 0
 * shows the mobile form and any other value shows the email form. Each form needs one code sent to
 * the new contact and one sent to the contact already stored in UserHelper. The four code buttons
 * call transferByCode or onError on a RegisterPresenter, and the bind button sends both codes
 * through submitTransfer. Presenter callbacks start countdowns on the code buttons, and a
 * confirmed bind updates the cached user, posts a UserEvent and closes the screen.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ants.theantsgo.util.ValidateUtils;

import org.greenrobot.eventbus.EventBus;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.AccountUtils;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.transfer.TransferContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.register.RegisterPresenter;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.view.CountDownButton;

public class AccountBindActivity extends BaseTopActivity<TransferContract.TransferPresenterContract> implements TransferContract.TransferView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_email_code)
    EditText edtEmailCode;
    @BindView(R.id.btn_email_code)
    TextView btnEmailCode;
    @BindView(R.id.edt_mobile_code)
    EditText edtMobileCode;
    @BindView(R.id.btn_mobile_code)
    TextView btnMobileCode;
    @BindView(R.id.lay_bind_email)
    LinearLayout layBindEmail;
    @BindView(R.id.btn_mobile)
    TextView btnMobile;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_mobile_code_2)
    EditText edtMobileCode2;
    @BindView(R.id.btn_mobile_code_2)
    TextView btnMobileCode2;
    @BindView(R.id.txt_mobile_no)
    TextView txtMobileNo;
    @BindView(R.id.edt_email_code_2)
    EditText edtEmailCode2;
    @BindView(R.id.btn_email_code_2)
    TextView btnEmailCode2;
    @BindView(R.id.txt_email_no)
    TextView txtEmailNo;
    @BindView(R.id.lay_bind_mobile)
    LinearLayout layBindMobile;
    @BindView(R.id.btn_bind)
    TextView btnBind;
    private int accountType;//绑定类型，0 手机号，1 邮箱
    /**
     * emailCode and mobileCode are overwritten on every bind click from the code fields of
     * whichever form is visible.
     */
    private String emailCode;
    private String mobileCode;
    /**
     * account holds the new mobile number (without its prefix) or the new email as last read by
     * validateInput. It is set only when a code for the new contact is requested, and both the
     * bind click and showConfirmState use this value rather than the current field text.
     */
    private String account;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createBindPresenter();
    }

    /**
     * The int travels as the "type" extra, which isValidArguments reads back into accountType.
     */
    public static void start(Activity activity, int accountType) {
        Intent intent = new Intent(activity, AccountBindActivity.class);
        intent.putExtra("type", accountType);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // A null bundle or a missing "type" key leaves accountType at 0, so the mobile form is
        // shown.
        if (bundle != null) {
            accountType = bundle.getInt("type", 0);
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setOnTitleBarListener(this);
        // Request code 1 ties the country picker to onActivityResult, which writes the chosen
        // dialing prefix into btnMobile.
        CommonUtils.setThrottledClickListener(btnMobile, (v) -> {
            startActivityForResult(new Intent(this, PickAty.class), 1);
        });
        CommonUtils.setThrottledClickListener(btnBind, (v) -> {
            // Each form has its own pair of code fields, so accountType decides which pair is
            // read: a mobile bind uses the _2 fields.
            if(accountType == 0){
                mobileCode = edtMobileCode2.getText().toString().trim();
                emailCode = edtEmailCode2.getText().toString().trim();
            }else{
                mobileCode = edtMobileCode.getText().toString().trim();
                emailCode = edtEmailCode.getText().toString().trim();
            }
            // Only the contact being bound comes from the form, and the other is the stored value.
            // For a mobile bind, mobile is the prefix text followed by buildAccountSuffix of the
            // prefix and account. For an email bind, email is account as captured by
            // validateInput.
            String email = accountType == 0 ? UserHelper.getEmail2() : account;
            String phone = AccountUtils.buildAccountSuffix(btnMobile.getText().toString(), account);
            String mobile = accountType == 0 ? btnMobile.getText().toString() + phone : UserHelper.getMobile2();
            presenter.submitTransfer(UserHelper.getUserId2(), mobileCode, emailCode, email, mobile, accountType);
        });
        CommonUtils.setThrottledClickListener(btnEmailCode, emailCodeClickListener);
        CommonUtils.setThrottledClickListener(btnEmailCode2, emailCodeClickListener);
        CommonUtils.setThrottledClickListener(btnMobileCode, mobileCodeClickListener);
        CommonUtils.setThrottledClickListener(btnMobileCode2, mobileCodeClickListener);
    }

    /**
     * btn_mobile_code on the email form sends a code to the stored mobile without any checks. The
     * other button, on the mobile form, first validates and captures the new number, then sends to
     * prefix plus suffix, built the same way as the number the bind click submits.
     */
    private View.OnClickListener mobileCodeClickListener = (v) -> {
        if (v.getId() == R.id.btn_mobile_code) {
            presenter.transferByCode(UserHelper.getMobile2());
        } else {
            if (!validateInput()) {
                return;
            }
            String phone = AccountUtils.buildAccountSuffix(btnMobile.getText().toString(), account);
            presenter.transferByCode(btnMobile.getText().toString() + phone);
        }
    };

    /**
     * Mirrors the mobile listener. btn_email_code on the email form validates and captures the new
     * email before calling onError with it, while btn_email_code_2 on the mobile form uses the
     * stored email; any other id does nothing.
     */
    private View.OnClickListener emailCodeClickListener = (v) -> {
        if (v.getId() == R.id.btn_email_code) {
            if (!validateInput()) {
                return;
            }
            presenter.onError(account);
        } else if (v.getId() == R.id.btn_email_code_2) {
            presenter.onError(UserHelper.getEmail2());
        }
    };

    /**
     * Reads the new contact for the current accountType into account before checking it, so
     * account changes even when validation fails. For a mobile, a prefix such as "+44" is joined
     * with the number for the full check and also passed with the plus removed, as "44". Returns
     * false after showing a message when the input is empty or malformed.
     */
    private boolean validateInput() {
        String phoneCode = btnMobile.getText().toString().trim();
        if (accountType == 0) {
            account = edtMobile.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showMessage(getString(R.string.mobile_input));
                return false;
            } else if (!CommonUtils.isPhoneNumberValid(phoneCode + account, phoneCode.replace("+", ""))) {
                showToast(getResources().getString(R.string.trueshouji));
                return false;
            }
        } else {
            account = edtEmail.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                showMessage(getString(R.string.email_input));
                return false;
            } else if (!ValidateUtils.isEmail(account)) {
                showToast(getResources().getString(R.string.label_email_hint_error));
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on accountType having been set by isValidArguments. The masked text shows the
        // contact that is not being changed: the stored email on the mobile form and the stored
        // mobile on the email form.
        if (accountType == 0) {
            titleBar.setTitle(getString(R.string.mobile_validate));
            layBindEmail.setVisibility(View.GONE);
            layBindMobile.setVisibility(View.VISIBLE);
            txtEmailNo.setText(AppHelper.maskEmail(UserHelper.getEmail2()));
            findViewById(R.id.ll_1).setVisibility(View.GONE);
            findViewById(R.id.ll_2).setVisibility(View.GONE);
            findViewById(R.id.ll_3).setVisibility(View.GONE);
        } else {
            titleBar.setTitle(getString(R.string.email_validate));
            layBindEmail.setVisibility(View.VISIBLE);
            layBindMobile.setVisibility(View.GONE);
            txtMobileNo.setText(AppHelper.maskPhone(UserHelper.getMobile2()));
            findViewById(R.id.ll_4).setVisibility(View.GONE);
            findViewById(R.id.ll_5).setVisibility(View.GONE);
            findViewById(R.id.ll_6).setVisibility(View.GONE);
        }
    }

    /**
     * createPresenter delegates to this protected hook, so a subclass can supply another
     * TransferPresenterContract.
     */
    protected TransferContract.TransferPresenterContract createBindPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker launched with request code 1 is handled, and a cancelled pick
        // leaves the prefix unchanged. A country code of 44 becomes "+44".
        if (resultCode == RESULT_OK && requestCode == 1) {
            com.sahooz.library.Country country = com.sahooz.library.Country.fromJson(data.getStringExtra(
                    "country"));
            btnMobile.setText("+" + country.code);
        }
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            showToast(getString(R.string.send_code_success));
            // A successful send starts a countdown on the email code button of the visible form:
            // btnEmailCode2 for a mobile bind and btnEmailCode for an email bind. The countdown is
            // built with 60 * 1000, 1000 and the two corner drawables.
            TextView sendCode = accountType == 0 ? btnEmailCode2 : btnEmailCode;
            new CountDownButton(60 * 1000, 1000, sendCode,
                    R.drawable.shape_corners_10, R.drawable.shape_corners_blue_10).start();
        }
    }

    @Override
    public void showConfirmState(boolean success) {
        // A failure returns silently. On success the cached user is updated only when both it and
        // its TopUser exist, while the event and finish run either way.
        if(!success){
            return;
        }
        showToast(getString(R.string.pos_bind_success));
        UserInfo info = UserHelper.getCurrentUser();
        if(info != null && info.getTopUser() != null){
            if(accountType == 0){
                // Saves the prefix text joined directly to account, so "+44" and "12345" are
                // stored as "+4412345".
                info.getTopUser().setMobile(btnMobile.getText().toString().trim() + account);
            }else{
                info.getTopUser().setEmail(account);
            }
            UserHelper.saveCurrentUser(info);
        }
        // Posting UserEvent(true) lets other subscribers react to the changed user before this
        // screen finishes.
        EventBus.getDefault().post(new UserEvent(true));
        finish();
    }

    @Override
    public void showCancelState(boolean success) {
        if (success) {
            showToast(getString(R.string.send_code_success));
            // Runs the same countdown as onResult, but on the mobile code button of the visible
            // form.
            TextView sendCode = accountType == 0 ? btnMobileCode2 : btnMobileCode;
            new CountDownButton(60 * 1000, 1000, sendCode,
                    R.drawable.shape_corners_10, R.drawable.shape_corners_blue_10).start();
        }
    }
}
