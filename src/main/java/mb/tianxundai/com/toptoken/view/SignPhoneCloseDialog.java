/*
 * Verification dialog that lets the user pick the bound phone or email, request a code, and
 * confirm with that code and an optional password. onCreate shows the title and remark only when
 * they are non-empty. It shows the password row when passwordStatus is "0", shows the extra block
 * when showExtra is "1", and shows a phone/email tab bar only when both accounts are given. Every
 * button routes to SignPhoneCloseListener together with this dialog, so the listener decides when
 * to dismiss. Sending a code starts a 60-second countdown on the send view before the listener is
 * told.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.TabHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class SignPhoneCloseDialog extends Dialog implements View.OnClickListener {
    private SignPhoneCloseListener listener;
    private Context context;
    private String phone;
    private String email;
    private String showExtra;
    private String passwordStatus;
    private String title, remark;
    private EditText passwordInput;
    private String placeholder = "";
    /**
     * Holds the code read at the last confirm tap.
     */
    private String code = "";
    private TextView accountText;
    private com.flyco.tablayout.SegmentTabLayout tabLayout;
    private String unbindText;

    public SignPhoneCloseDialog(Context context, String title, String remark, String phone, String email, String showExtra, String passwordStatus, SignPhoneCloseListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.showExtra = showExtra;
        this.passwordStatus = passwordStatus;
        this.phone = phone;
        this.email = email;
        // Loaded once so that updateAccountText can label a tab that has no account.
        this.unbindText = context.getString(R.string.pos_unbind);
        this.title = title;
        this.remark = remark;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_phone_close);

        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_seng_code), this);

        // An empty or null title hides the view instead of leaving a blank line; the remark below
        // follows the same rule.
        if (TextUtils.isEmpty(title)) {
            findViewById(R.id.tv_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        if (TextUtils.isEmpty(remark)) {
            findViewById(R.id.tv_remark).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_remark).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_remark)).setText(remark);
        }
        accountText = findViewById(R.id.tv_phone);

        RelativeLayout psd = findViewById(R.id.rl_psd);
        passwordInput = findViewById(R.id.et_psd);
        // The password field is also routed to onClick, but no case matches its id, so tapping it
        // does nothing extra.
        passwordInput.setOnClickListener(this);
        // Only the exact string "0" shows the password row; null or any other value hides it.
        if ("0".equals(passwordStatus)) {
            psd.setVisibility(View.VISIBLE);
        } else {
            psd.setVisibility(View.GONE);
        }
        // showExtra must be non-null here. Any value other than "1" leaves ll at its layout
        // visibility.
        if (showExtra.equals("1")) {
            findViewById(R.id.ll).setVisibility(View.VISIBLE);
        }

        // Tab 0 is phone and tab 1 is email; an empty phone makes the dialog open on email.
        int defaultTab = TextUtils.isEmpty(phone) ? 1 : 0;
        tabLayout = findViewById(R.id.lay_seg_tab);
        TabHelper.setupPhoneEmailTabs(getContext(), tabLayout, new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateAccountText(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 不处理
            }
        }, defaultTab);

        // The tab bar is hidden when only one account exists, which fixes the choice to the
        // default tab.
        boolean hasBothAccount = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email);
        tabLayout.setVisibility(hasBothAccount ? View.VISIBLE : View.GONE);

        updateAccountText(defaultTab);
    }

    private void updateAccountText(int tabIndex) {
        if (tabIndex == 0) {
            if (TextUtils.isEmpty(phone)) {
                accountText.setText(unbindText);
            } else {
                accountText.setText(AppHelper.maskPhone(phone));
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                accountText.setText(unbindText);
            } else {
                accountText.setText(AppHelper.maskEmail(email));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so each action uses the tab shown when the user tapped.
        int currentTab = tabLayout.getCurrentTab();
        switch (v.getId()) {
            case R.id.tv_sure:
                EditText editText = findViewById(R.id.et_code);
                code = editText.getText().toString().trim();
                String psd = passwordInput.getText().toString().trim();
                // The account argument is the phone for tab 0 and the email otherwise. The
                // password text is read even when its row is hidden.
                listener.onConfirm(code, currentTab == 0 ? phone : email, psd, this);
                break;
            case R.id.tv_cancel:
                listener.onCancel(this);
                break;
            case R.id.tv_seng_code:
                // These checks return before the countdown is built, so an unbound account only
                // shows a toast and leaves the send view untouched.
                if (currentTab == 0 && TextUtils.isEmpty(phone)) {
                    ToastUtils.show(context.getResources().getString(R.string.phone_no_unbind));
                    return;
                }
                if (currentTab == 1 && TextUtils.isEmpty(email)) {
                    ToastUtils.show(context.getResources().getString(R.string.email_no_unbind));
                    return;
                }
                // Runs 60000 ms in total with 1000 ms ticks on the send view. Both color arguments
                // are transparent, and the finish color is set next.
                CountDownButton timer = new CountDownButton(60000, 1000, (TextView) findViewById(R.id.tv_seng_code), android.R.color.transparent, android.R.color.transparent);
                timer.setFinishTextColor(Color.parseColor("#3366FF"))
                        .start();
                // The countdown is already running when the listener is called, so it continues
                // whatever the request's outcome.
                listener.onSendCode(currentTab == 0 ? phone : email, currentTab, this);
                break;
        }

    }

    /**
     * Each callback receives this dialog so the caller can dismiss it. For onSendCode, the int is
     * the tab index (0 for phone, 1 for email) and the first argument is that tab's account.
     */
    public interface SignPhoneCloseListener {
        void onConfirm(String code, String type, String psd, Dialog dialog);

        void onCancel(Dialog dialog);

        void onSendCode(String phone, int type, Dialog dialog);
    }
}
