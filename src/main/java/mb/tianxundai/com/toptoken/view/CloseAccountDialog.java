/*
 * Collects a verification code and a password before closing an account. On creation it reads the
 * bound phone and email from UserHelper, shows a phone/email tab bar only when both exist, and
 * displays the masked account of the selected tab. The send-code tap asks for an SMS or mail code
 * through QuantizationApi or UserRepository and reports the result as a toast. The sure tap hands
 * the typed values to the CodeSendListener without checking them and without closing the dialog.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.android.helper.TabHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class CloseAccountDialog extends Dialog implements View.OnClickListener {
    private CodeSendListener listener;
    private Context context;
    private String phone;
    private String email;


    public CloseAccountDialog(@NonNull Context context, String phone, String email, @NonNull CodeSendListener listener) {
        super(context, R.style.dialog_style);
        this.listener = listener;
        this.context = context;
        this.phone = phone;
        this.email = email;
        // Resolved once at construction so that showAccount can label a tab whose account is
        // empty.
        this.unbindText = context.getString(R.string.pos_unbind);
    }


    private String boundPhone;
    private String boundEmail;
    private TextView accountText;
    private com.flyco.tablayout.SegmentTabLayout tabLayout;
    private String unbindText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close);
        // onClick and showAccount read these two fields as the account of each tab.
        boundPhone = UserHelper.getMobile2();
        boundEmail = UserHelper.getEmail2();

        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_seng_code), this);

        accountText = findViewById(R.id.tv_phone);

        // Tab 0 is phone and tab 1 is email. With no bound phone the dialog opens on email; for
        // example, an email-only user gets tab 1.
        int defaultTab = TextUtils.isEmpty(boundPhone) ? 1 : 0;
        tabLayout = findViewById(R.id.lay_seg_tab);
        TabHelper.setupPhoneEmailTabs(getContext(), tabLayout, new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showAccount(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 不处理
            }
        }, defaultTab);

        // With only one account bound, the tab bar is hidden, which leaves the default tab as the
        // only choice.
        boolean hasBothAccount = !TextUtils.isEmpty(boundPhone) && !TextUtils.isEmpty(boundEmail);
        tabLayout.setVisibility(hasBothAccount ? View.VISIBLE : View.GONE);

        showAccount(defaultTab);
    }

    private void showAccount(int tabIndex) {
        if (tabIndex == 0) {
            if (TextUtils.isEmpty(boundPhone)) {
                accountText.setText(unbindText);
            } else {
                accountText.setText(AppHelper.maskPhone(boundPhone));
            }
        } else {
            if (TextUtils.isEmpty(boundEmail)) {
                accountText.setText(unbindText);
            } else {
                accountText.setText(AppHelper.maskEmail(boundEmail));
            }
        }
    }

    /**
     * Send-code asks for a code to the account of the current tab; sure hands the typed code and
     * password on with that account.
     */
    @Override
    public void onClick(View v) {
        // The account follows the tab selected at tap time, so switching tabs between send-code
        // and sure changes which account each action uses.
        int currentTab = tabLayout.getCurrentTab();
        String account = currentTab == 0 ? boundPhone : boundEmail;
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_seng_code:
                // One callback serves both code routes. Success shows a fixed string, and failure
                // shows the server's message.
                DataSource.Callback<TopResult<Object>> sent = new DataSource.Callback<TopResult<Object>>() {
                    @Override
                    public void onDataLoaded(TopResult<Object> data) {
                        Toast.makeText(context, R.string.show101, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFailure(CodeMessage message) {
                        Toast.makeText(context, message.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                };
                // Tab 0 requests the code by SMS through QuantizationApi; any other tab requests
                // it by mail through UserRepository.
                if (currentTab == 0) {
                    QuantizationApi.getInstance().getSmsCode2(account, sent);
                } else {
                    UserRepository.getInstance().getMailCode2(account, sent);
                }
                break;
            case R.id.tv_sure:
                // Both inputs are trimmed, so surrounding spaces are dropped. The dialog stays
                // open, leaving it to the listener to dismiss it.
                listener.onSendCode(((EditText) findViewById(R.id.et_code)).getText().toString().trim(),
                        ((EditText) findViewById(R.id.et_pass)).getText().toString().trim(), account);
                break;
        }
    }

    /**
     * Parameter names aside, the first argument receives the code, the second the password and the
     * third the account of the current tab.
     */
    public interface CodeSendListener {
        void onSendCode(String type, String phone, String sign);
    }
}
