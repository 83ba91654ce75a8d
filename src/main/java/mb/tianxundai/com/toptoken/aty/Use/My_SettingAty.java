/*
 * Settings screen that shows the app version and switches gesture-password verification on and off
 * on the server. It also opens language change, logout and a web page. initDatas restores the
 * switch from the "isOpen" preference, and onViewClicked handles the bound clicks. Toggling goes
 * through ShouShiMiMaAty, whose callback returns the drawn points as "hitList". Those points are
 * joined into a digit string and sent to CLOSE_GESTURE or SET_GESTURE. Only the success codes
 * "121" and "117" change the switch, and each changes the switch and the preference together, so
 * the two stay in step.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ants.theantsgo.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.ParamsCallback;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/*

    设置页面

 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.my_setting_aty)
public class My_SettingAty extends BaseAty{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_system_check)
    LinearLayout llSystemCheck;
    @BindView(R.id.ll_system_gestures)
    LinearLayout llSystemGestures;
    /**
     * Its selected state is the gesture switch: selected means verification is on, and initDatas
     * and both toggle callbacks keep it equal to the stored "isOpen" flag.
     */
    @BindView(R.id.iv_shoushi)
    ImageView ivShoushi;
    @BindView(R.id.tv_banben)
    TextView mTvBanben;
    /**
     * Despite its name, this is the logout row; a click on it clears the session and restarts at
     * the login screen.
     */
    @BindView(R.id.tv_securityback)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_login)
    LinearLayout mLlOut;

    /**
     * Points returned by the last gesture-drawing screen; each callback replaces the list, and the
     * points are then joined into gestureCode.
     */
    private List<Integer> gestureHits;
    private LoadingDialog loadingDialog;
    /**
     * Digit string built from gestureHits, e.g. points [0, 4, 8] become "048"; this string is the
     * value sent to the server.
     */
    private String gestureCode = "";

    private String token;
    private String zjFlag;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        gestureHits = new ArrayList<>();
        token = UserHelper.getToken(); //token
        zjFlag = SharedPrefUtils.getString(this,"flagZJ");
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Runs after initViews has bound the views; a missing "isOpen" preference counts as off, so
     * with no stored flag the switch shows unselected.
     */
    @Override
    public void initDatas(ParamMap extras) {

        //判断手势开关
        if(SharedPrefUtils.getBoolean(me, "isOpen", false)) {
            ivShoushi.setSelected(true);
        }else {
            ivShoushi.setSelected(false);
        }

        mTvBanben.setText(getLocalVersionName(this));
    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        
    }

    /**
     * Single dispatcher for the clicks wired up by the generated binding class; each case is keyed
     * on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_system_check, R.id.iv_shoushi, R.id.tv_changsay, R.id.tv_securityback, R.id.ll_guanwang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shoushi:
                // A logged-out user is sent to login, no request is made and the switch keeps its
                // current state.
                if (!UserHelper.isLoggedIn()) { //判断是否是登录状态
                    AccountHelper.openLogin(this);
                    return;
                }
                //开关手势验证
                if(ivShoushi.isSelected()) {
                    //已经开启，进入界面关闭
                    jump(ShouShiMiMaAty.class, new ParamMap().put("yanzheng", "yanzheng"),new ParamsCallback() {
                        // Called when the verification screen returns; null extras means nothing
                        // came back, so no request is made and the switch stays on.
                        @Override
                        public void onParams(ParamMap extras) {
                            if(extras!=null) {
                                // Unchecked cast: "hitList" must hold a List<Integer>; if the
                                // entry is absent, the size() call below throws.
                                gestureHits = (List<Integer>)extras.get("hitList");
                                //遍历得到的数组  封装成11232格式
                                StringBuffer sb=new StringBuffer();
                                for(int i=0;i<gestureHits.size();i++){
                                    sb.append(gestureHits.get(i));
                                }
                                gestureCode = sb.toString();

                                //调用接口
                                HttpClient.request(me, ApiUrls.CLOSE_GESTURE,
                                        new Parameter()
                                                .add("userWalletId",userWalletId)
                                                .add("gestureCode", gestureCode), new ResponseCallback() {
                                    @Override
                                    public void onResponse(String response, Exception e) {
                                        // A transport error (non-null e) shows the generic network
                                        // message; a response without a "code" field is ignored
                                        // without any message.
                                        if(e == null) {
                                            Map<String, String> resAll = JsonMapParser.parseResponse(response); //整个包
                                            if(resAll.get("code") == null) {
                                                return;
                                            }
                                            // Only "121" is treated as closed, and the view and
                                            // the "isOpen" preference are cleared together; any
                                            // other code is shown through TopApp.mToastMap, the
                                            // shared code-to-message table.
                                            if(resAll.get("code").equals("121")) {
                                                ivShoushi.setSelected(false);
                                                SharedPrefUtils.putBoolean(me, "isOpen", false);

                                            }else {
                                                toast(TopApp.mToastMap.get(resAll.get("code")));
                                            }

                                        }else {
                                            toast(me.getResources().getString(R.string.inter_error));
                                        }
                                    }
                                });
                            }

                        }
                    });
                }else {
                    //没开启，进行开启
                    jump(ShouShiMiMaAty.class,new ParamsCallback() {
                        // Setup path: the drawing screen opens without the "yanzheng" extra, and
                        // the points it returns become the new gesture code.
                        @Override
                        public void onParams(ParamMap extras) {
                            if(extras!=null) {
                                gestureHits = (List<Integer>)extras.get("hitList");
                                //遍历得到的数组  封装成11232格式
                                StringBuffer sb=new StringBuffer();
                                for(int i=0;i<gestureHits.size();i++){
                                    sb.append(gestureHits.get(i));

                                }
                                gestureCode = sb.toString();
                                //设置手势密码，调用接口
                                HttpClient.request(me,ApiUrls.SET_GESTURE,
                                        new Parameter()
                                                .add("userWalletId",userWalletId)
                                                .add("gestureCode",gestureCode),
                                        new ResponseCallback() {
                                            @Override
                                            public void onResponse(String response, Exception e) {
                                                if(e ==null) {
                                                    Map<String, String> resAll = JsonMapParser.parseResponse(response); //整个包
                                                    if(resAll.get("code") == null) {
                                                        return;
                                                    }
                                                    // Only "117" means the gesture was saved, and then
                                                    // the switch and stored flag both turn on; any other
                                                    // code leaves both off and toasts the mapped
                                                    // message.
                                                    if(resAll.get("code").equals("117")) {
                                                        ivShoushi.setSelected(true);
                                                        SharedPrefUtils.putBoolean(me, "isOpen", true);
                                                    }else {
                                                        toast(TopApp.mToastMap.get(resAll.get("code")));
                                                    }

                                                }else {
                                                    toast(me.getResources().getString(R.string.inter_error));
                                                }
                                            }
                                        });
                            }

                        }
                    });
                }

                break;
            case R.id.tv_changsay:
                Intent intent=new Intent(this,My_ChangeLanguageAty.class);
                intent.putExtra("login","");
                startActivity(intent);
                break;
            case R.id.tv_securityback:
                    //注销
                    UserHelper.logout();
                    // Logout runs before the restart, so the login screen starts with the user
                    // already signed out.
                    TopApp.restartTo(LoginActivity.class,null);

                break;
            case R.id.ll_guanwang:
                // Opens the in-app WebActivity with a fixed page address and a fixed title string.
                WebActivity.start(this,"http://www.site.example","官网");

                break;
        }
    }







}
