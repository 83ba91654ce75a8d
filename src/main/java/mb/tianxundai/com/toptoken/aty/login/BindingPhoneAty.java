/*
 * Lets the user attach a phone number to the current wallet account. A country picker fills the
 * dialing prefix. The send button requests an SMS code for the prefix plus the number, and submit
 * posts that number with the SMS code and invite code to the bind endpoint. The prefix exists only
 * as the text of tvBiahao, so both requests read it from there when they are made. Submit runs
 * empty-field checks and an on-screen image captcha before any network call. On a success code the
 * returned fields go into preferences and the stored user, and the app restarts to the main
 * screen.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sahooz.library.Country;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.CountDownButton;
import mb.tianxundai.com.toptoken.view.LoadingDialog;
import mb.tianxundai.com.toptoken.view.VerifyCode;

/**
 * 绑定手机号
 */
@Fullscreen(enabled = false)
@LayoutId(layoutRes = R.layout.aty_bind_phone)
public class BindingPhoneAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_biahao)
    TextView tvBiahao;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.tv_seng_code)
    TextView tvSengCode;
    @BindView(R.id.et_in_code)
    EditText etInCode;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.vc_code)
    VerifyCode vcCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_beijing)
    ImageView mTvBeijing;
    /**
     * Read from the inputs at click time. phone is reassigned on both send and submit, so each
     * request uses the text shown at that moment.
     */
    private String phone, smsCode, inviteCode;
    /**
     * A new dialog is created for each request, and the callback dismisses whichever dialog the
     * field holds when the response arrives.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initDatas(ParamMap args) {
    }

    @Override
    public void setEvents() {
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Loads the page background drawable into the image view through Glide.
        Glide.with(me).load(R.mipmap.icon_a_floating_cloud_bg).into(mTvBeijing);

    }

    @OnClick({R.id.iv_back, R.id.vc_code, R.id.tv_seng_code, R.id.tv_submit, R.id.tv_biahao})
    public void onViewClicked(View view) {
        // One handler serves all five clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_biahao:
                // Request code 1 is matched in onActivityResult, which applies the picked
                // country's prefix.
                Intent intent = new Intent(this, PickAty.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_seng_code:
                phone = etPhone.getText().toString().trim();
                // The prefix text keeps its leading plus, for example "+86". It is passed once as
                // part of the full number and once without the plus as the region argument.
                String CountryCode = tvBiahao.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast(getResources().getString(R.string.shouji));
                    return;
                }
                // Example: prefix "+86" and phone "13800000000" are checked as "+8613800000000"
                // with region "86". A failure shows a toast and sends no request.
                if (!CommonUtils.isPhoneNumberValid(CountryCode + phone, CountryCode.replace("+", ""))) {
                    toast(getResources().getString(R.string.trueshouji));
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                GenericApi.getInstance().request("/Api/User/getSmsCode"
                        , new Parameter().add("mobile", CountryCode + phone)
                        , true, new ResponseCallback() {
                            @Override
                            public void onResponse(String result, Exception e) {
                                loadingDialog.dismiss();
                                if (e == null) {
                                    loadingDialog.dismiss();
                                    Map<String, String> map = JsonMapParser.parseResponse(result);

                                    // A response without a code ends silently, with no toast; the
                                    // dialog has already been dismissed.
                                    if (map.get("code") == null) {
                                        return;
                                    }

                                    // Only code "101" starts the countdown on the send button,
                                    // which runs 60000 ms in 1000 ms ticks. Any other code is
                                    // looked up in the app-wide toast table.
                                    if (map.get("code").equals("101")) {
                                        new CountDownButton(60000, 1000, tvSengCode).start();
                                    } else {
                                        toast(TopApp.mToastMap.get(map.get("code")));
                                    }
                                } else {
                                    // A transport exception gets the generic network error toast.
                                    toast(me.getResources().getString(R.string.inter_error));
                                }
                            }
                        });
                break;
            case R.id.tv_submit:
                // The checks run in a fixed order: phone, captcha text, SMS code, invite code,
                // then captcha match. The first failure shows its toast and returns, so only one
                // message appears per tap and the invite code is mandatory.
                String inCode = etTuCode.getText().toString().trim();
                smsCode = etPhoneCode.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast(getResources().getString(R.string.zuixin));
                    return;
                }
                inviteCode = etInCode.getText().toString().trim();
                if (TextUtils.isEmpty(inCode)) {
                    toast(me.getResources().getString(R.string.get_tu_code));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    toast(me.getResources().getString(R.string.set_code));
                    return;
                }
                if (TextUtils.isEmpty(inviteCode)) {
                    toast(me.getResources().getString(R.string.set_invitation_code));
                    return;
                }
                // The typed captcha is compared with the image on screen. On a mismatch the image
                // is refreshed, so the next attempt must use the new one.
                if (!vcCode.check(inCode)) {
                    vcCode.refresh();
                    toast(me.getResources().getString(R.string.get_tu_code_re));
                    return;
                }
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                // userWalletId is an inherited field. The mobile sent is the prefix plus the
                // number, the same form used for the SMS request.
                HttpClient.post(me, ApiUrls.BIND_PHONE,
                        new Parameter().add("userWalletId", userWalletId)
                                .add("mobile", tvBiahao.getText().toString().trim() + phone)
                                .add("smsCode", smsCode)
                                .add("recommendMobile", inviteCode),
                        new ResponseCallback() {
                            @Override
                            public void onResponse(String result, Exception e) {
                                loadingDialog.dismiss();
                                if (e == null) {
                                    Map<String, String> map = JsonMapParser.parseResponse(result);

                                    // Unlike the SMS path, a missing code here shows the network
                                    // error toast.
                                    if (map.get("code") == null) {
                                        toast(me.getResources().getString(R.string.inter_error));
                                        return;
                                    }

                                    // Code "108" is the success path. The data field is itself
                                    // parsed as a second JSON object, and its userId is saved to
                                    // preferences under "userId".
                                    if (map.get("code").equals("108")) {
                                        Map<String, String> map2 = JsonMapParser.parseResponse(map.get("data"));
                                        PreferenceUtils.putString(BindingPhoneAty.this, "userId", map2.get("userId"));

                                        Log.e("bingdingphone", result);

                                        toast(me.getResources().getString(R.string.show108));
                                        if (map2 != null) {
                                            // Updates the current user with the returned mobile,
                                            // userId through setIoon and recommendCode through
                                            // setUserId, then saves that user.
                                            mUserInfo = getUserInfo();
                                            mUserInfo.setMobile(map2.get("mobile"));
                                            mUserInfo.setIoon(map2.get("userId"));
                                            mUserInfo.setUserId(map2.get("recommendCode"));
                                            UserHelper.saveCurrentUser(mUserInfo);
                                        }
                                        // Leaves this flow for the main screen after the user data
                                        // has been written.
                                        AccountHelper.restartToMain();
                                    } else {
                                        // Any other code shows the server's own message text.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result, request 1 with RESULT_OK, is applied. The "country" extra is a
        // JSON country; it is parsed and its code is shown with a plus, so code 86 becomes "+86".
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String country = data.getStringExtra("country");
            Country country1 = Country.fromJson(country);
            tvBiahao.setText("+" + country1.code);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views here as well as in initViews.
        ButterKnife.bind(this);
    }
}
