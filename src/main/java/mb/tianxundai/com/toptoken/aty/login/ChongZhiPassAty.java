/*
 * Lets the user set a new password after an earlier verification step, whose SMS code and account
 * arrive as intent extras. An eye toggle switches both new-password fields between masked and
 * plain text. Submit checks the old, new and repeated passwords locally, then sends both
 * passwords, salted and signed, to the change-password endpoint. Whether the account contains an
 * "@" decides the validation type sent. Code "124" returns RESULT_OK to the caller and closes the
 * screen; other codes only show a message.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 密码重置   密码不同 验证手机  验证邮箱
 */
@Fullscreen(enabled = false)
@LayoutId(layoutRes = R.layout.aty_chong_pass)
public class ChongZhiPassAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.tv_beijing)
    ImageView mTvBeijing;
    /**
     * Start as empty strings. smsCode and account are overwritten from the extras in initViews and
     * become null if those extras are absent.
     */
    private String newPass = "", oldPass = "", rePass = "";
    private String smsCode = "",account="";

    @Override
    public void initDatas(ParamMap args) {

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initViews() {
        // Read before binding. They are sent unchanged with the request, with account used as the
        // "mobile" parameter.
        smsCode = getIntent().getStringExtra("smsCode");
        account = getIntent().getStringExtra("account");
        ButterKnife.bind(this);
        Glide.with(me).load(R.mipmap.icon_a_floating_cloud_bg).into(mTvBeijing);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pass:
                // These reads do not change the toggle; they refresh the stored values only.
                newPass = etPass.getText().toString().trim();
                rePass = etRePass.getText().toString().trim();
                // ivPass's selected state records whether the passwords are visible. Each tap
                // flips it, and both fields follow together, with the cursor placed at the trimmed
                // text length.
                if (ivPass.isSelected()) {
                    ivPass.setSelected(false);
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPass.setSelected(true);
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                }
                break;
            case R.id.tv_submit:
                // The checks run in order: old password present, new password present, format rule
                // in validatePhonePass, then repeat equals new. The first failure shows its toast
                // and returns.
                newPass = etPass.getText().toString().trim();
                rePass = etRePass.getText().toString().trim();
                oldPass = etOldPass.getText().toString().trim();
                if (TextUtils.isEmpty(oldPass)) {
                    toast(getResources().getString(R.string.enter_old_mima));
                    return;
                }

                if (TextUtils.isEmpty(newPass)) {
                    toast(me.getResources().getString(R.string.set_re_pass));
                    return;
                }
                if (!validatePhonePass(newPass)) {
                    toast(me.getResources().getString(R.string.set_pass_set));
                    return;
                }
                // An exact string comparison after trimming, so "abc " and "abc" count as equal.
                if (!rePass.equals(newPass)) {
                    toast(me.getResources().getString(R.string.set_eq_pass));
                    return;
                }
                LoadingDialog.show(this);
                GenericApi.getInstance().request("/Api/User/changePasswordSecurity"
                        , new Parameter()
                                .add("userWalletId", userWalletId)
                                .add("validateType", account != null&&account.indexOf("@")>0 ? "1" : "0")
                                .add("mobile", account)
                                .add("oldPassword", SecureStorage.signWithSalt(oldPass))
                                .add("password", SecureStorage.signWithSalt(newPass))
                                .add("operateType", "1")
                                .add("smscode", smsCode)
                        , new ResponseCallback() {
                            @Override
                            public void onResponse(String result, Exception e) {
                                // The static dialog is dismissed before any branch, including
                                // errors.
                                LoadingDialog.dismiss();
                                if (e == null) {
                                    Map<String, String> map = JsonMapParser.parseResponse(result);

                                    // A response without a code returns silently, with no toast.
                                    if (map.get("code") == null) {
                                        return;
                                    }

                                    // Code "128" shows a message and keeps the screen open. Code
                                    // "124" is the success path that reports RESULT_OK and
                                    // finishes.
                                    if (map.get("code").equals("128")) {
                                        toast(getResources().getString(R.string.show302));
                                    } else if (map.get("code").equals("124")) {
                                        toast(me.getResources().getString(R.string.show124));
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        // Any other code shows the server's message text.
                                        toast(map.get("message"));
                                    }
                                } else {
                                    toast(me.getResources().getString(R.string.inter_error));
                                }
                            }
                        });
                break;
        }
    }
}
