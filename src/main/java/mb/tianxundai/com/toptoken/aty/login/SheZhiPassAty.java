/*
 * Screen where the user sets a new password, using the SMS code and account passed in as intent
 * extras. One eye icon toggles plain or masked text on both password fields together. On submit,
 * the two entries are trimmed and checked, then sent in a request to
 * "/Api/User/changePasswordSecurity". Response code "124" ends the screen with RESULT_OK, and any
 * other code is shown as a toast looked up in TopApp.mToastMap.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.os.Bundle;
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
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@Fullscreen(enabled = false)
@LayoutId(layoutRes = R.layout.aty_set_pass)
public class SheZhiPassAty extends BaseAty {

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
    @BindView(R.id.tv_beijing)
    ImageView mTvBeijing;
    /**
     * These are refreshed from the edit texts on every relevant click, so they only hold the
     * trimmed text from the latest click.
     */
    private String password = "";
    private String rePassword = "";

    /**
     * Either value becomes null if its extra is missing from the launching intent. A null account
     * is tolerated by the validateType check further down.
     */
    private String smsCode = "";
    private String account = "";




    @Override
    public void initViews() {
        ButterKnife.bind(this);
        smsCode = getIntent().getStringExtra("smsCode");
        account = getIntent().getStringExtra("account");
        // Glide loads the background image into mTvBeijing asynchronously.
        Glide.with(me).load(R.mipmap.icon_a_floating_cloud_bg).into(mTvBeijing);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap param) {

    }

    @OnClick({R.id.iv_back, R.id.iv_pass, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pass:
                password = etPass.getText().toString().trim();
                rePassword = etRePass.getText().toString().trim();
                // The selected state of ivPass records whether both fields are currently shown as
                // plain text.
                if (ivPass.isSelected()) {
                    ivPass.setSelected(false);
                    //密码不可见状态
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                    etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //密码可见状态
                    etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRePass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPass.setSelected(true);
                    etPass.setSelection(etPass.getText().toString().trim().length());
                    etRePass.setSelection(etRePass.getText().toString().trim().length());
                }
                break;
            case R.id.tv_submit:
                password = etPass.getText().toString().trim();
                rePassword = etRePass.getText().toString().trim();
                // The checks run in this order and stop at the first failure: the password format,
                // then an empty confirmation, then a mismatch.
                if (!validatePhonePass(password)) {
                    toast(me.getResources().getString(R.string.set_pass_set));
                    return;
                }
                if (TextUtils.isEmpty(rePassword)) {
                    toast(me.getResources().getString(R.string.set_re_pass));
                    return;
                }
                // The comparison is made after trimming, so "abc123 " and "abc123" count as equal,
                // while "abc123" against "abc124" shows the set_eq_pass toast.
                if (!rePassword.equals(password)) {
                    toast(me.getResources().getString(R.string.set_eq_pass));
                    return;
                }
                // The loading dialog stays up until the callback dismisses it, whatever the
                // outcome.
                LoadingDialog.show(this);
                GenericApi.getInstance().request("/Api/User/changePasswordSecurity", new Parameter()
                        .add("userWalletId", userWalletId)
                        .add("validateType", (account != null && account.indexOf("@") > 0) ? "1" : "0")
                        .add("mobile", account)
                        .add("oldPassword", "")
                        .add("password", SecureStorage.signWithSalt(password))
                        .add("operateType", "0")
                        .add("smscode", smsCode), new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        LoadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            // A response with no "code" entry ends silently. The dialog is already
                            // closed and no toast is shown.
                            if (map.get("code") == null) return;
                            if (map.get("code").equals("124")) {
                                toast(me.getResources().getString(R.string.show124));
                                // RESULT_OK tells the screen that launched this one that the
                                // password was changed.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                toast(TopApp.mToastMap.get(map.get("code")));
                            }
                        } else {
                            // A non-null error always produces the generic inter_error toast,
                            // whatever the server sent.
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });
                break;
        }
    }
}
