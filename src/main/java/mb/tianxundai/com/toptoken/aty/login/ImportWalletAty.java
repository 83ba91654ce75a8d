/*
 * Restores a wallet from three typed words. Submitting joins the words into memo, shows a loading
 * dialog and posts to the import endpoint. On code "106", the nested data JSON goes to
 * saveWalletInfo, which writes several preferences, builds and saves a UserInfo, marks the session
 * logged in and restarts to the main screen. initViews must run first: it binds the views, sets
 * the title when the screen is opened with "shou", and creates the dialog that the click handler
 * uses.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ActivityStack2;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.uitl.StringUtil;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_import_wall)
public class ImportWalletAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.et_01)
    EditText et01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.et_02)
    EditText et02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.et_03)
    EditText et03;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The comma-joined words, for example "a,b,c". They are sent as the single "memo" field.
     */
    private String memo = "";
    /**
     * Created in initViews, so it exists before any submit click can show it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Any non-null "shou" value swaps the title to the home page string. The value itself is
        // never read.
        if (getParameter()!=null){
            if (getParameter().get("shou")!=null){
                tvTitle.setText(getResources().getString(R.string.home_page));
            }
        }
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    public void initDatas(ParamMap paramMap) {

    }

    @Override
    public void setEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String word1 = et01.getText().toString().trim();
                String word2 = et02.getText().toString().trim();
                String word3 = et03.getText().toString().trim();
                if (StringUtil.isEmpty(word1)) {
                    toast(getResources().getString(R.string.enter_1));
                    return;
                }
                if (StringUtil.isEmpty(word2)) {
                    toast(getResources().getString(R.string.enter_2));
                    return;
                }
                if (StringUtil.isEmpty(word3)) {
                    toast(getResources().getString(R.string.enter_3));
                    return;
                }
                memo = word1 + "," + word2 + "," + word3;
                // The dialog is shown only after validation passes, and the callback dismisses it
                // first on every outcome.
                loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
                Parameter parameter = new Parameter().add("memo", memo);
                HttpClient.post(me, ApiUrls.IMPORT_WALLET, parameter, new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception exception) {
                        loadingDialog.dismiss();
                        // The response is parsed when either there is no exception or the body is
                        // non-empty. Only an exception together with an empty body goes straight
                        // to the network error.
                        if (exception==null||!TextUtils.isEmpty(response)){
                            Map<String, String> responseMap = JsonMapParser.parseResponse(response);
                            // A body that cannot be turned into a map is reported as the generic
                            // network error.
                            if (responseMap==null){
                                toast(me.getResources().getString(R.string.inter_error));
                                return;
                            }
                            if (responseMap.get("code")==null){
                                toast(me.getResources().getString(R.string.inter_error));
                                return;
                            }
                            // "106" marks a successful import. Codes other than 106 and 116 reach
                            // neither branch and show nothing.
                            if (responseMap.get("code").equals("106")){
                                // The "flagZJ" preference is written before the nested data is
                                // parsed.
                                PreferenceUtils.putString(ImportWalletAty.this, "flagZJ", "flagZJ");
                                // "data" arrives as a JSON string inside the response and is
                                // parsed a second time into its own map.
                                Map<String, String> walletData = JsonMapParser.parseResponse(responseMap.get("data"));
                                toast(me.getResources().getString(R.string.show106));
                                saveWalletInfo(walletData);
                            }else if (responseMap.get("code").equals("116")){
                                toast(me.getResources().getString(R.string.show116));
                            }
                        }else {
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reads the fields of the parsed data map. It writes four preferences ("userWalletId",
     * "userId", the memo under "zhujici", "primaryKey") and then fills the inherited mUserInfo.
     */
    private void saveWalletInfo(Map<String,String> userInfo){
        // "topUser" is a further nested JSON string and may parse to null. The branch below
        // handles that case.
        Map<String, String> topUser = JsonMapParser.parseResponse(userInfo.get("topUser"));
        PreferenceUtils.putString(this, "userWalletId", userInfo.get("userWalletId"));
        PreferenceUtils.putString(this, "userId", userInfo.get("userId"));
        PreferenceUtils.putString(this, "zhujici", userInfo.get("memo"));
        PreferenceUtils.putString(this, "primaryKey", userInfo.get("primaryKey"));
        mUserInfo=new UserInfo();
        mUserInfo.setUserWalletId(userInfo.get("userWalletId"));
        mUserInfo.setZhujici(userInfo.get("memo"));
        mUserInfo.setUserName(userInfo.get("userName"));
        // The userId from the data map goes into setIoon, while setUserId below receives the
        // recommendCode.
        mUserInfo.setIoon(userInfo.get("userId"));
        // When topUser is null, no mobile number and no TopUser object are stored.
        if (topUser != null) {
            // Mobile and recommendCode are copied only when mobile is non-empty, but auditStatus
            // is always copied once topUser exists.
            if (!StringUtil.isEmpty(topUser.get("mobile"))){
                mUserInfo.setMobile(topUser.get("mobile"));
                mUserInfo.setUserId(topUser.get("recommendCode"));
            }
            UserInfo.TopUser topUser1=new UserInfo.TopUser();
            topUser1.setAuditStatus(topUser.get("auditStatus"));
            mUserInfo.setTopUser(topUser1);
        }
        //持久化用户信息
        UserHelper.saveCurrentUser(mUserInfo);
        // The login flag is set after the user is saved and before the restart, so the main screen
        // starts with both in place.
        ActivityStack2.saveLoginState(true);
        AccountHelper.restartToMain();
    }
}
