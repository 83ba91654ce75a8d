/*
 * Screen for changing the signed-in user's mobile number. The user picks a country dial prefix,
 * asks the server to text a code to the new number, then submits the old number, the new number
 * and the code. onViewClicked drives both network calls. The country picker's result comes back
 * through onActivityResult and fills both prefix labels. The fields mobile, newMobile and smsCode
 * are shared by the two button paths, and a successful submit writes the new number into the
 * cached user record before the screen closes.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

@LayoutId(layoutRes = R.layout.aty_update_phone)
@Fullscreen(enabled = false)
public class UpdatePhoneAty extends BaseAty {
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
    @BindView(R.id.tv_biahao2)
    TextView tvBiahao2;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_beijing)
    ImageView mTvBeijing;
    /**
     * Shared by both button paths: after a send-code tap it holds the prefix plus the new number,
     * and during submit it holds the stored old number.
     */
    private String mobile = "";
    private String smsCode = "";
    /**
     * Created in initViews and shown only around the send-code request; that request's callback
     * dismisses it first, whatever the outcome.
     */
    private LoadingDialog progressDialog;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Glide.with(me)
                .load(R.mipmap.icon_a_floating_cloud_bg)
                .into(mTvBeijing);

        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_biahao, R.id.tv_biahao2, R.id.tv_seng_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_biahao:
                // Both prefix labels open the same picker with request code 1, and
                // onActivityResult checks that code before applying the result.
                startActivityForResult(new Intent(this, PickAty.class), 1);
                break;
            case R.id.tv_biahao2:
                startActivityForResult(new Intent(this, PickAty.class), 1);
                break;
            case R.id.tv_seng_code:
                // The label already carries the leading "+" set in onActivityResult, so label
                // "+44" with input " 7700 " sends "+447700". The number is assembled before the
                // empty check, so mobile changes even when the tap is rejected.
                mobile = tvBiahao2.getText().toString() + etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(etNewPhone.getText().toString().trim())) {
                    toast("手机号不能为空!");
                    return;
                }
                // Shown before the asynchronous request so it covers the whole wait.
                progressDialog.setMessage(getResources().getString(R.string.loading)).show();

                // Only the combined new number is sent. On code "101" nothing more happens here,
                // and the user goes on to type the received code.
                GenericApi.getInstance().request("/Api/User/getSmsCode", new Parameter()
                                .add("mobile", mobile), true,
                        new ResponseCallback() {
                            @Override
                            public void onResponse(String response, Exception e) {

                                progressDialog.dismiss();   // 关闭加载进度条
                                if (e == null) {

                                    Map<String, String> map = JsonMapParser.parseResponse(response);

                                    // A response without a code field is dropped silently, with no
                                    // toast.
                                    if (map.get("code") == null)
                                        return;
                                    if (!map.get("code").equals("101")) {// 请求错误
                                        // Any other code is shown using the app-wide message map
                                        // keyed by that code.
                                        toast(TopApp.mToastMap.get(map.get("code")));

                                        return;
                                    }
                                } else {
                                    // 数据请求异常
                                    toast(me.getResources().getString(R.string.inter_error));
                                    return;
                                }
                            }
                        });
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etNewPhone.getText().toString().trim())) {
                    toast("手机号不能为空!");
                    return;
                }
                // Unlike the send-code path, the prefix label is trimmed here as well.
                newMobile = tvBiahao2.getText().toString().trim() + etNewPhone.getText().toString().trim();
                // The old number comes from the cached user record, not from the etPhone input,
                // which this screen never reads.
                mobile = mUserInfo.getMobile();
                smsCode = etPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(newMobile)) {
                    toast("新手机号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    toast(me.getResources().getString(R.string.set_code));
                    return;
                }
                // Sends userWalletId, the stored old number, the new number and the typed code.
                // Unlike the send-code request, no loading dialog is shown.
                HttpClient.request(me, ApiUrls.UPDATE_MOBILE, new Parameter()
                                .add("userWalletId", userWalletId)
                                .add("oldMobile", mobile)
                                .add("newMobile", newMobile)
                                .add("smsCode", smsCode),
                        new ResponseCallback() {
                            @Override
                            public void onResponse(String response, Exception e) {

                                if (e == null) {

                                    Map<String, String> map = JsonMapParser.parseResponse(response);
                                    if (map.get("code") == null)
                                        return;
                                    // Only code "124" is treated as success. The new number is set
                                    // on the cached user and saved through UserHelper so later
                                    // screens read it, then the screen closes.
                                    if (map.get("code").equals("124")) {
                                        toast(me.getResources().getString(R.string.show124));
                                        mUserInfo.setMobile(newMobile);
                                        UserHelper.saveCurrentUser(mUserInfo);
                                        finish();
                                    } else {
                                        toast(TopApp.mToastMap.get(map.get("code")));
                                        return;
                                    }

                                } else {
                                    // 数据请求异常
                                    toast(me.getResources().getString(R.string.inter_error));
                                    return;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Written by the submit path and read inside its callback, so the stored number is the one
     * that was sent.
     */
    String newMobile = "";


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a RESULT_OK return with request code 1 is handled. The "country" extra is JSON
        // parsed by the country library, and both labels get "+" plus the dial code, so code 44
        // shows as "+44".
        super.onActivityResult(requestCode, resultCode, data);
        // 选择国家后回填区号
        if (RESULT_OK == resultCode)
            if (requestCode == 1) {
                com.sahooz.library.Country country = com.sahooz.library.Country.fromJson(data.getStringExtra("country"));
                tvBiahao.setText("+" + country.code);
                tvBiahao2.setText("+" + country.code);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
