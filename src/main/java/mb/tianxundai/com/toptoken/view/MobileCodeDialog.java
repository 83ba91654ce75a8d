/*
 * Collects a password and a verification code, and lets the user pick whether the code goes to the
 * bound phone or the bound email. Tab index 0 means phone and 1 means email throughout.
 * updatePhoneView and onClick both read that index, and it is passed to CodeListener with
 * send-code and submit requests. mode picks which remark text appears. Submit never dismisses the
 * dialog, so closing it afterwards is up to the listener's owner.
 */
package mb.tianxundai.com.toptoken.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.TabHelper;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;


public class MobileCodeDialog extends Dialog implements View.OnClickListener {
    private CodeListener listener;

    private Context context;
    private EditText passwordInput;
    private String money;
    private String type;
    private String unbindText;

    private EditText codeInput;
    private SegmentTabLayout tabLayout;

    private String phone;
    private String email;
    private TextView phoneView;

    /**
     * 0 selects the tixremark text; any other value selects tixremark_external.
     */
    private int mode;

    public MobileCodeDialog(@NonNull Context context, String money, String type, String phone, String email, int mode, @NonNull CodeListener listener) {
        super(context, R.style.dialog_style);

        this.listener = listener;
        this.context = context;
        this.money = money;
        this.type = type;
        this.phone = phone;
        this.email = email;
        // Resolved once here because updatePhoneView shows it whenever the selected channel has no
        // value.
        this.unbindText = context.getString(R.string.pos_unbind);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tx_mobile_code);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_cancel), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_seng_code), this);
        CommonUtils.setThrottledClickListener(findViewById(R.id.tv_sure), this);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        TextView remark = (TextView) findViewById(R.id.tvremark);
        codeInput = (EditText) findViewById(R.id.et_code);
        if (mode == 0) {
            // Remark strings are parsed as HTML, so markup in these resources is rendered as
            // styled text.
            remark.setText(Html.fromHtml(context.getResources().getString(R.string.tixremark)));
        } else {
            remark.setText(Html.fromHtml(context.getResources().getString(R.string.tixremark_external)));
        }
        passwordInput = (EditText) findViewById(R.id.et_psd);
        ((TextView) findViewById(R.id.tv_money)).setText(money);
        ((TextView) findViewById(R.id.tv_type)).setText(type);

        // Start on the email tab when no phone number is bound
        int initialTab = TextUtils.isEmpty(phone) ? 1 : 0;

        tabLayout = (SegmentTabLayout) findViewById(R.id.lay_seg_tab);
        TabHelper.setupPhoneEmailTabs(getContext(), tabLayout, new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updatePhoneView(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        }, initialTab);

        // The tab bar is visible only when both phone and email are present; with one channel, the
        // user stays on initialTab. With neither, initialTab is 1, so the email side is used and
        // the label shows the unbind text.
        tabLayout.setVisibility((!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)) ? View.VISIBLE : View.GONE);

        // Fills the label for the starting tab; later changes arrive through onTabSelect.
        updatePhoneView(initialTab);
    }

    /**
     * Writes the masked phone for position 0, or the masked email for any other position, into
     * phoneView. It falls back to unbindText when that value is null or empty.
     */
    private void updatePhoneView(int position) {
        if (position == 0) {
            if (TextUtils.isEmpty(phone)) {
                phoneView.setText(unbindText);
            } else {
                phoneView.setText(AppHelper.maskPhone(phone));
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                phoneView.setText(unbindText);
            } else {
                phoneView.setText(AppHelper.maskEmail(email));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a send-code request and a later submit can carry different
        // indices if the user switched tabs in between.
        int current = tabLayout.getCurrentTab();

        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_seng_code:
                // A request for a channel with no value stops with a toast before any countdown
                // starts or the listener is called.
                if (current == 0 && TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context.getResources().getString(R.string.phone_no_unbind));
                    return;
                }

                if (current == 1 && TextUtils.isEmpty(email)) {
                    ToastUtils.showToast(context.getResources().getString(R.string.email_no_unbind));
                    return;
                }

                // A new CountDownButton is built on the send-code TextView and started before
                // onSendCode, each time a code is requested for a channel that has a value.
                new CountDownButton(60000, 1000,
                        (TextView) findViewById(R.id.tv_seng_code),
                        android.R.color.transparent,
                        android.R.color.transparent)
                        .setFinishTextColor(Color.parseColor("#3366FF"))
                        .start();
                listener.onSendCode(current);
                break;
            case R.id.tv_sure:
                // Only the password is trimmed and required; the code is passed exactly as typed.
                // For example, "  abc " becomes "abc", while an empty code still reaches onSubmit.
                String password = passwordInput.getText().toString().trim();
                String code = codeInput.getText().toString();

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(R.string.enter_mima);
                    return;
                }

                // The dialog stays open after this call.
                listener.onSubmit(password, code, current);
                break;
        }
    }

    public interface CodeListener {
        void onSendCode(int tabIndex);
        void onSubmit(String password, String code, int tabIndex);
    }
}
