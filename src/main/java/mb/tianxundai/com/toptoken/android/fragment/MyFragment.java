/*
 * Drives the "my" profile tab. It shows the signed-in user's name, masked phone, masked e-mail,
 * role badge and figures fetched from the user-index endpoint, and it routes each tapped row to
 * its screen, sending logged-out users to login first. Data arrives along three paths: initViews
 * reads the cached current user and asks the presenter for the enterprise record, the presenter
 * reports back through showEnterprise and showUnReadInfo, and local broadcasts or EventBus events
 * re-run those loads. The fragment also configures and opens a customer-service chat client behind
 * a permission check, and runs an app version check against the server.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnIconClickListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import java.lang.annotation.Annotation;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiConfig;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseAuthActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseVerifyFailedActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseVerifySuccessActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ChangeUserActivity;
import mb.tianxundai.com.toptoken.android.activity.my.FansActivity;
import mb.tianxundai.com.toptoken.android.activity.my.IncomeListActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PartnerActivity;
import mb.tianxundai.com.toptoken.android.activity.my.SafeCenterActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ShareLinkActivity;
import mb.tianxundai.com.toptoken.android.activity.my.TradingRecordActivity;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.base.BaseTopFragment;
import mb.tianxundai.com.toptoken.android.event.TitleEvent;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.EnterpriseContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.EnterprisePresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.mvp.model.UnReadInfo;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.rock.activity.FeedbackActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.TeamManageActivity;
import mb.tianxundai.com.toptoken.android.view.DragFloatActionButton;
import mb.tianxundai.com.toptoken.aty.Use.AboutUsAty;
import mb.tianxundai.com.toptoken.aty.Use.HelpAty;
import mb.tianxundai.com.toptoken.aty.Use.My_ChangeLanguageAty;
import mb.tianxundai.com.toptoken.aty.Use.My_SettingAty;
import mb.tianxundai.com.toptoken.aty.Use.NoticeListAty;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.IntentUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ActivityStack2;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.VersionDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Acts as its own chat-activity listener and as the view side of the enterprise MVP contract, so
 * the chat library and the presenter both call back into this instance.
 */
public class MyFragment extends BaseTopFragment<EnterpriseContract.EnterprisePresenter> implements com.v5kf.client.ui.callback.OnChatActivityListener, EnterpriseContract.EnterpriseView {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.img_my_head)
    ImageView imgMyHead;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;

    @BindView(R.id.rl_wallet_manage)
    RelativeLayout rl_wallet_manage;

    @BindView(R.id.rl_my_fans)
    RelativeLayout rl_my_fans;
    @BindView(R.id.rl_invite_fans)
    RelativeLayout rl_invite_fans;
    @BindView(R.id.ll_my_fanss)
    RelativeLayout llMyFanss;
    @BindView(R.id.ll_my_fans)
    RelativeLayout llMyFans;
    @BindView(R.id.ll_my_partner)
    RelativeLayout llMyPartner;
    @BindView(R.id.ll_service)
    RelativeLayout ll_service;

    @BindView(R.id.ll_system_check)
    RelativeLayout ll_system_check;


    @BindView(R.id.ll_wallet)
    RelativeLayout mLlwallet;

    @BindView(R.id.tv_my_id)
    TextView tvMyId;

    @BindView(R.id.tv_my_level)
    TextView tvMyLevel;



    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fgt_ll_name)
    LinearLayout llMyName;

    @BindView(R.id.lay_enterprise_authentication)
    View mEnterpriseAuthLay;

    @BindView(R.id.ll_my_help)
    RelativeLayout llMyHelp;
    @BindView(R.id.ll_my_about)
    RelativeLayout llMyAbout;
    @BindView(R.id.mFloatButton)
    DragFloatActionButton mFloatButton;

    @BindView(R.id.lay_safe_center)
    View mSafeCenterLay;
    @BindView(R.id.tv_e_mail)
    TextView mTvemail;
    @BindView(R.id.tv_banben)
    TextView mTvBanben;
    @BindView(R.id.tv_point_message)
    ImageView mTvPointMessage;
    @BindView(R.id.refresh_layout2)
    SmartRefreshLayout mRefreshLayout2;
    @BindView(R.id.tv_my_node)
    TextView tvMyNode;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_22)
    TextView tv_22;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_changsay)
    RelativeLayout tv_changsay;
    private String userPhone = "";
    /**
     * Passed to IncomeListActivity by the floating button. showUnReadInfo resets it to empty
     * whenever it recognises a code type.
     */
    private String topUserCode = "";
    /**
     * Snapshot of the current user, re-read on every initViews. It stays null while logged out,
     * and the click handlers and badge logic read this copy rather than querying again.
     */
    private UserInfo userInfo;
    /**
     * Becomes true the first time showEnterprise is delivered, even if the record passed is null.
     * Until then a tap on the enterprise row reloads unread info instead of opening a screen.
     */
    private boolean isEnterpriseVerified;
    /**
     * Latest enterprise record from the presenter. Null means no application exists, and its
     * approval status picks the screen the enterprise row opens.
     */
    private Enterprise enterprise;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Delegates to newPresenter so a subclass can swap the presenter without touching the base
     * fragment's lifecycle.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);

    }




    /**
     * Runs after the base binding, so every field annotated for binding is already set when
     * listeners are attached here. The broadcast receiver registered at the end is removed in
     * onDestroyView.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initClickListeners();
        // The tab is a single screen, so only pull-to-refresh is kept, and a pull reloads only the
        // user-index figures, not the profile or enterprise data.
        mRefreshLayout2.setEnableLoadMore(false);
        mRefreshLayout2.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserIndex();

            }
        });

        // Same guard as the other rows: a logged-out tap opens login and returns before the target
        // screen is started.
        CommonUtils.setThrottledClickListener(mSafeCenterLay, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            SafeCenterActivity.start(getActivity());
        });

        // Branches on the stored enterprise state, not on a fresh request. Tapping before the
        // first showEnterprise only triggers a data load.
        CommonUtils.setThrottledClickListener(mEnterpriseAuthLay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any enterprise result has arrived, a tap triggers loadUnReadInfo instead,
                // and the user must tap again later.
                if (!isEnterpriseVerified) {
                    presenter.loadUnReadInfo();
                    return;
                }
                // Approval status 0 shows a waiting toast, 2 opens the failure screen and 1 the
                // success screen. Any other status does nothing on tap.
                if (enterprise == null) {
                    EnterpriseAuthActivity.start(getActivity(), null);
                } else if (enterprise.getApprovalStatus() == 0) {
                    showToast(getString(R.string.enterprise_wait_auth));
                } else if (enterprise.getApprovalStatus() == 2) {
                    EnterpriseVerifyFailedActivity.start(getActivity(), enterprise);
                } else if (enterprise.getApprovalStatus() == 1) {
                    //已认证
                    EnterpriseVerifySuccessActivity.start(getActivity(), enterprise);
                }
            }
        });
        //收益
        CommonUtils.setThrottledClickListener(mFloatButton, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            // topUserCode is empty unless something other than showUnReadInfo has set it.
            IncomeListActivity.start(getActivity(), topUserCode);
        });
        //合作伙伴
        CommonUtils.setThrottledClickListener(llMyPartner, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            PartnerActivity.start(getActivity(), "");
        });
        //粉丝
        CommonUtils.setThrottledClickListener(llMyFanss, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            FansActivity.start(getActivity(), userInfo.getUserId());
        });
        CommonUtils.setThrottledClickListener(llMyFans, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            ShareLinkActivity.start(getActivity());
        });
        CommonUtils.setThrottledClickListener(mLlwallet, view1 -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            ChangeUserActivity.start(getActivity());
        });
        // The binding leaves this row out of onViewClicked, whose case for it runs the version check (A4).
        CommonUtils.setThrottledClickListener(ll_system_check, this::onViewClicked);
        //客服聊天
        CommonUtils.setThrottledClickListener(llMyName, view1 -> startChatClient());
        // One receiver serves two actions: a user switch rebuilds the whole profile through
        // initViews, while an enterprise status change only reloads unread info and badges.
        userChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent is ignored so getAction is never called on it.
                if (intent == null) {
                    return;
                }
                if ("action_curr_user_change".equals(intent.getAction())) {
                    initViews();
                } else if ("action_curr_enterprise_status_change".equals(intent.getAction())) {
                    presenter.loadUnReadInfo();
                }
            }
        };
        // The same receiver is registered under two filters, and one unregisterReceiver call in
        // onDestroyView removes both registrations.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(userChangeReceiver, BroadcastSender.currUserChangeFilter());
        localBroadcastManager.registerReceiver(userChangeReceiver, BroadcastSender.currEnterpriseStatusChangeFilter());
    }

    /**
     * Set in bindViews and cleared in onDestroyView, so a second teardown skips unregistering.
     */
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver userChangeReceiver;

    /**
     * Polls only for logged-in enterprise-wallet users (wallet type 1) whose record is missing or
     * not yet approved. Once status 1 is seen, showing the tab again makes no request.
     */
    @Override
    protected void onVisible() {
        if (UserHelper.isLoggedIn() && userInfo != null && userInfo.getWalletType() == 1) {
            if (enterprise == null || enterprise.getApprovalStatus() != 1) {
                presenter.loadUnReadInfo();
            }
        }

    }

    /**
     * Also re-run by the user-change broadcast and by an identified UserEvent, so it first resets
     * every label to its logged-out placeholder and then overwrites what the current user
     * provides. Stale values from a previous account cannot survive.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The figures request starts before the user snapshot is refreshed. It uses the user id
        // from UserHelper, not from userInfo.
        loadUserIndex();

        userInfo = UserHelper.getCurrentUser();
        userPhone = "";
        tvMyName.setText(getResources().getString(R.string.no_login));
        tvMyLevel.setText("");
        tvMyId.setText(getResources().getString(R.string.text62) + "--");
        mTvemail.setText("E-mail：--");
        tvMyNode.setText("--");
        // The int overload with colour 0 gives the badge a fully transparent background while
        // logged out.
        setBadgeColor(tvMyNode,0);
        mTvBanben.setText((BaseAty.getLocalVersionName(getActivity())));

        if (userInfo != null) {
            userPhone = UserHelper.getMobile2();
        }
        // Both conditions must hold to fill the profile. A cached user without a login state is
        // treated as logged out and the saved login flag is cleared.
        if (!UserHelper.isLoggedIn() || userInfo == null) {
            ActivityStack2.saveLoginState(false);
            tvMyNode.setText("--");
            setBadgeColor(tvMyNode,0);
        } else {
            // An empty user name falls back to the not-logged-in label even when the session is
            // valid.
            if (TextUtils.isEmpty(userInfo.getUserName())) {
                tvMyName.setText(getResources().getString(R.string.no_login));
            } else {
                tvMyName.setText(userInfo.getUserName());
            }
            // 超级节点ID 普通ID
            if (TextUtils.isEmpty(userInfo.getUserWalletId())) {
                tvMyLevel.setText("");
                mTvemail.setText("E-mail：" + "--");
            } else {
                if (userInfo.getUserWalletId().length() > 6) {
                    tvMyId.setText(getResources().getString(R.string.text62) + userInfo.getTopUser().getRecommendCode());
                } else {
                    tvMyId.setText(getResources().getString(R.string.text62) + userInfo.getTopUser().getRecommendCode());
                }
            }

            if (TextUtils.isEmpty(UserHelper.getMobile2())) {
                tvMyLevel.setText("");
            } else {
                // Masks the four digits before the last four of an 11-digit number, e.g.
                // 13812345678 becomes 138****5678. Strings that do not end in 3+4+4 digits are
                // shown unchanged.
                tvMyLevel.setText("" + UserHelper.getMobile2().replaceAll("(\\d{3})\\d{4}(\\d{4})$", "$1****$2"));
                // Stores the raw mobile from the user record, not the masked text shown above.
                PreferenceUtils.putString(getContext(), "phone", ""+userInfo.getMobile());
            }

            if (TextUtils.isEmpty(UserHelper.getEmail2())) {
                mTvemail.setText("E-mail：" + "--");
            } else {
                // The address is shown only in masked form. An empty address shows "--".
                mTvemail.setText("E-mail：" + AppHelper.maskEmail(UserHelper.getEmail2()));
            }
            // Wallet type 1 shows the enterprise-auth row and the enterprise badge. Every other
            // type hides the row, shows the default fans badge and leaves the finer label to
            // showUnReadInfo.
            if (userInfo.getWalletType() == 1) {
                mEnterpriseAuthLay.setVisibility(View.VISIBLE);
                tvMyNode.setText(getResources().getString(R.string.label_enterprise_user));
                setBadgeColor(tvMyNode,"");
            } else {
                mEnterpriseAuthLay.setVisibility(View.GONE);
                tvMyNode.setText(getResources().getString(R.string.fans_501));
                setBadgeColor(tvMyNode,"");
            }
            // The presenter's answer arrives in showEnterprise, which sets isEnterpriseVerified.
            presenter.loadEnterprise();
        }
        tvMyName.invalidate();
        // Runs on every initViews, including logged out, so the chat identity always follows the
        // current account.
        configureChatClient();
    }

    /**
     * Pushes the current user's identity and connection settings into the chat library's shared
     * config. The wallet id serves as both open id and uid, and it is empty when no user is
     * cached.
     */
    private void configureChatClient() {
        String userId = userInfo == null ? "" : userInfo.getUserWalletId();

        V5ClientConfig config = V5ClientConfig.getInstance(getActivity());
        // These two are static fields of the library class, so they apply to every chat client in
        // the process.
        V5ClientConfig.USE_HTTPS = true;
        V5ClientConfig.SOCKET_TIMEOUT = 20000;
        config.setShowLog(true);
        config.setHeartBeatTime(30000);
        config.setHeartBeatEnable(true);
        config.setLogLevel(4);
        config.setOpenId(userId);

        config.setGender(0);

        config.setVip(0);
        config.setUid(userId);

        JSONObject userProfile = new JSONObject();
        try {
            userProfile.put("", "");
            userProfile.put("", "VIP");
            userProfile.put("", "3000");

            userProfile.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setUserInfo(userProfile);
    }

    /**
     * Shared handler for the plain profile rows. ll_system_check reaches it through the throttled
     * listener set in bindViews. Rows that need login open the login screen and return early.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({2131297112, 2131296968, 2131297114, 2131297111, 2131297128, 2131297877, 2131297113, 2131297115,
            2131298011, 2131297784})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xitonggonggao:
                startTargetActivity(NoticeListAty.class);
                break;
            case R.id.ll_my_about:
                startTargetActivity(AboutUsAty.class);
                break;
            case R.id.ll_my_help:
                startTargetActivity(HelpAty.class);
                break;
            case R.id.ll_my_messages:
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(getActivity());
                    return;
                }
                TradingRecordActivity.launch(getActivity() );
                break;
            // The name is only actionable when logged out: a tap clears the stored session and
            // restarts the app at the login screen. A logged-in tap does nothing.
            case R.id.tv_my_name:
                if (!UserHelper.isLoggedIn()) {

                    UserHelper.clearSession();
                    TopApp.restartTo(LoginActivity.class, null);
                    return;
                }

                break;
            case R.id.ll_service:
                if (!UserHelper.isLoggedIn()) {
                    AccountHelper.openLogin(getActivity());
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_system_check:
                // Asks the server for the latest release. A result is acted on only when the
                // response code is "101" and a data object is present. A transport error shows a
                // network toast, and any other code is only logged.
                HttpClient.request(getActivity(), ApiConfig.CHECK_VERSION
                        , new Parameter()
                        , new ResponseCallback() {
                            @Override
                            public void onResponse(String response, Exception e) {
                                if (e == null) {
                                    Map<String, String> map = JsonMapParser.parseResponse(response);
                                    // A response without a code field is dropped silently.
                                    if (map.get("code") == null) {
                                        return;
                                    }
                                    String code = map.get("code");
                                    if (code.equals("101")) {
                                        Map<String, String> data = JsonMapParser.parseResponse(map.get("data"));
                                        if (data != null) {
                                            String version = data.get("versionNumber");
                                            // Converts "major.minor.patch" to one integer by
                                            // zero-padding minor and patch to three digits each.
                                            // "1.2.3" becomes 1 then 002 and 003, so 1002003. The
                                            // ".0.0" suffix pads short names: "2" becomes "2.0.0",
                                            // giving 2000000.
                                            String[] remoteParts = (version + ".0.0").split("\\.");
                                            String versions = "";
                                            if (remoteParts.length > 2) {
                                                versions = remoteParts[0] + String.format("%3s%3s", remoteParts[1], remoteParts[2]).replace(' ', '0');
                                            }
                                            // The local name goes through the same encoding, so
                                            // "1.10" becomes 1010000 and counts as newer than
                                            // 1002003.
                                            String mVersion =  BaseAty.getLocalVersionName(getActivity());
                                            String[] localParts = (mVersion + ".0.0").split("\\.");
                                            String mVersions = "";
                                            if (localParts.length > 2) {
                                                mVersions = localParts[0]  + String.format("%3s%3s", localParts[1], localParts[2]).replace(' ', '0');
                                            }

                                            Log.e("versionben", localParts.length + localParts.toString());
                                            Log.e("version", remoteParts.length + remoteParts.toString());


                                                // Only a strictly higher remote number opens the
                                                // update dialog. Equal numbers show the up-to-date
                                                // toast.
                                                if (Integer.parseInt(versions) > Integer.parseInt(mVersions)) {
                                                    new VersionDialog(getActivity(), data.get("versionNumber"), data.get("versionComment"), new VersionDialog.VersionListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Confirming opens the download link only if the
                                                            // server sent one. Otherwise the dialog just closes.
                                                            if (data.get("url") != null) {
                                                                startActivity(IntentUtils.viewUrl(data.get("url")));
                                                            }
                                                        }
                                                    }).show();
                                                } else {
                                                    Toast.makeText(getActivity(), (getResources().getString(R.string.zuixin)), Toast.LENGTH_SHORT).show();
                                                }
                                        }
                                    } else {
                                        Log.e("error", map.get("code") + map.get("message"));
                                    }
                                } else {
                                    Toast.makeText(getActivity(), (getResources().getString(R.string.inter_error)), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;

            // Copies the whole label text, including the prefix string placed before the invite
            // code in loadUserIndex.
            case R.id.tv_2:
                copyToClipboard(tv_2.getText().toString());
                break;
            // Opens the language screen with an empty "login" extra, the same as the throttled
            // listener in initClickListeners.
            case R.id.tv_changsay:
                Intent intent = new Intent(getActivity(), My_ChangeLanguageAty.class);
                intent.putExtra("login", "");
                startActivity(intent);
                break;
        }
    }


    /**
     * Unregisters before the view is destroyed, because the receiver calls initViews, which writes
     * to views bound to this layout.
     */
    @Override
    public void onDestroyView() {
        if (localBroadcastManager != null && userChangeReceiver != null) {
            localBroadcastManager.unregisterReceiver(userChangeReceiver);
            localBroadcastManager = null;
        }
        super.onDestroyView();
    }

    /**
     * Filled once per class. The annotation is looked up lazily on the first startChatClient call
     * and then reused.
     */
    private static JoinPoint.StaticPart permissionJoinPoint;
    private static Annotation permissionAnnotation;

    static {
        initJoinPointMetadata();
    }

    /**
     * Describes startChatClient's execution as a join point for the permission aspect. It runs
     * from the static initializer, so it is ready before any instance exists.
     */
    private static void initJoinPointMetadata() {
        Factory factory = new Factory("MyFragment.java", MyFragment.class);
        permissionJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "", "mb.tianxundai.com.toptoken.android.fragment.MyFragment", "", "", "", "void"), 643);
    }

    /**
     * Opens the chat screen and wires its callbacks once permissions have been granted. It is
     * static and receives the fragment explicitly, so every call goes through that argument.
     */
    static final void setupChatAgent(MyFragment myFragment, JoinPoint joinPoint) {

        Bundle bundle = new Bundle();

        // Loads 10 messages when the chat opens and 10 more per pull-to-refresh, with the voice
        // button and avatars shown.
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true); // 录音按钮的开启和隐藏
        bundle.putBoolean("showAvatar", true);  // 聊天中的头像

        // The library reads the open mode as an int, so the enum is passed by ordinal.
        bundle.putInt("clientOpenMode", V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal());

        // Started with the application context rather than the activity.
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(myFragment.getActivity().getApplicationContext(), bundle);
        // Registers this fragment, which sets the chat title in onChatActivityServingStatusChange.
        V5ClientAgent.getInstance().setChatActivityListener(myFragment);

        // Passes every outgoing message through unchanged.
        V5ClientAgent.getInstance().setUserWillSendMessageListener(new UserWillSendMessageListener() {
            @Override
            public V5Message onUserWillSendMessage(V5Message message) {
                return message;
            }
        });
        // Returns false for every link type, so no link is handled here.
        V5ClientAgent.getInstance().setURLClickListener(new OnURLClickListener() {
            @Override
            public boolean onURLClick(Context context, V5ClientAgent.ClientLinkType type, String url) {
                switch (type) {
                    default:
                        break;
                }

                return false;
            }
        });
        V5ClientAgent.getInstance().setIconClickListener(new OnIconClickListener() {
            @Override
            public boolean onIconClick(String iconName) {
                // Only the worker icon is consumed: it requests a transfer to a human agent and
                // returns true. Any other icon returns false.
                if (iconName.equals("v5_icon_worker")) {
                    V5ClientAgent.getInstance().transferHumanService(0, 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The annotation lists storage, camera and microphone permissions. The body does not open the
     * chat itself; it hands the call to the permission manager, which decides whether to continue.
     */
    @PermissionRequest(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void startChatClient() {
        try {
            // Builds a join point for this call from the static description made in
            // initJoinPointMetadata.
            JoinPoint joinPoint = Factory.makeJP(permissionJoinPoint, this, this);
            PermissionManager permissionManager = PermissionManager.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new MyFragmentClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            // Reads the annotation by reflection on the first call and caches it in the static
            // field.
            Annotation annotation = MyFragment.permissionAnnotation;
            if (annotation == null) {
                annotation = MyFragment.class.getDeclaredMethod("startChatClient").getAnnotation(PermissionRequest.class);
                MyFragment.permissionAnnotation = annotation;
            }
            // Passes the continuation together with the required permission list to the permission
            // manager.
            permissionManager.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable throwable) {
            // Rethrows anything from the permission path as is, checked or not, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 创建presenter
     */
    protected EnterpriseContract.EnterprisePresenter newPresenter() {
        // Passes this fragment as the view, so presenter results come back through showEnterprise
        // and showUnReadInfo.
        return new EnterprisePresenter(this);
    }

    /**
     * Required by the chat listener interface. This and the other empty callbacks ignore their
     * events.
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {

    }

    /**
     * Maps the serving status to the chat title: robot and queued share one label, a human agent
     * shows the configured worker name, and trust mode has its own label. Other statuses keep the
     * current title.
     */
    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        switch (status) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                activity.setChatTitle(getString(R.string.robot_service));
                break;
            case clientServingStatusWorker:
                activity.setChatTitle(V5ClientConfig.getInstance(getActivity().getApplicationContext()).getWorkerName());
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle(getString(R.string.robot_hosting));
                break;
        }
    }

    /**
     * Records the result and marks enterprise data as loaded. A null record still counts as
     * loaded, and the next tap on the enterprise row then opens the application screen.
     */
    @Override
    public void showEnterprise(Enterprise enterprise) {
        this.enterprise = enterprise;
        isEnterpriseVerified = true;
    }

    /**
     * Updates the unread dot and, for wallet type 0 users, replaces the role badge according to
     * the server's code type.
     */
    @Override
    public void showUnReadInfo(UnReadInfo unReadInfo) {
        if (unReadInfo == null) return;
        // The dot is hidden only for a count of exactly 0. Any other count shows it.
        if (mTvPointMessage != null) {
            if (unReadInfo.getMessageCount() == 0) {
                mTvPointMessage.setVisibility(View.GONE);
            } else {
                mTvPointMessage.setVisibility(View.VISIBLE);
            }
        }

        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_dark);

        // Enterprise wallets (type 1) keep the badge set in initViews. Only type 0 is refined
        // here.
        if (userInfo.getWalletType() == 0) {
            if (unReadInfo.getTopUser() != null) {
                if (unReadInfo.getTopUser().getCodeType() != null) {
                    // Each recognised code from 501 to 507 picks a badge label and clears
                    // topUserCode. An unrecognised code leaves both unchanged.
                    if (unReadInfo.getTopUser().getCodeType().equals("501")) {
                        // getResources needs an attached fragment, so the label is written only
                        // while attached. topUserCode is cleared either way.
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.fans_501));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";

                    } else if (unReadInfo.getTopUser().getCodeType().equals("502")) {
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.fans_502));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";
                    } else if (unReadInfo.getTopUser().getCodeType().equals("503")) {
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.fans_503));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";
                    } else if (unReadInfo.getTopUser().getCodeType().equals("504")) {
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.fans_504));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";
                    } else if (unReadInfo.getTopUser().getCodeType().equals("505") || unReadInfo.getTopUser().getCodeType().equals("507")) {
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.fans_505));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";
                    } else if (unReadInfo.getTopUser().getCodeType().equals("506")) {
                        if (isAdded()) {
                            tvMyNode.setText(getResources().getString(R.string.sc_lianchuang));
                            setBadgeColor(tvMyNode,"");
                        }
                        topUserCode = "";
                    }
                }
            }

        }


    }

    /**
     * With an empty colour the shared shape is used as it is. A non-empty value must be a string
     * Color.parseColor accepts, and it is applied without mutate, so it changes the shared
     * drawable.
     */
    private void setBadgeColor(TextView textView, String color) {
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_dark);
        if (!TextUtils.isEmpty(color)) gradientDrawable.setColor(Color.parseColor(color));
        textView.setBackground(gradientDrawable);
    }
    /**
     * Applies a packed ARGB int. 0 gives a fully transparent background.
     */
    private void setBadgeColor(TextView textView, int color) {
        // mutate() keeps the colour to this view, not every user of the shared shape.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.shape_dark).mutate();
        gradientDrawable.setColor(color);
        textView.setBackground(gradientDrawable);
    }

    /**
     * onStart runs each time the fragment starts again, so the isRegistered check stops a second
     * registration, which EventBus would reject.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering only here keeps the fragment receiving events while stopped, up to
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销订阅事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * A non-empty title reloads the enterprise record. An empty title is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPartnerToMyEvent(TitleEvent titleEvent) {
        if (!TextUtils.isEmpty(titleEvent.getTitle())) {
            presenter.loadEnterprise();
        }
    }

    /**
     * Only a successful identification rebuilds the profile. Other UserEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifyEvent(UserEvent userEvent) {
        if (userEvent.isIdentified()) {
            initViews();
        }
    }
    /**
     * Called from bindViews after the views are bound, because each line here needs a non-null
     * view.
     */
    private void initClickListeners() {
        CommonUtils.setThrottledClickListener(rl_wallet_manage, view -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            ChangeUserActivity.start(getActivity());
        });
        CommonUtils.setThrottledClickListener(rl_my_fans, view -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            //团队管理
            startActivity(new Intent(getActivity(), TeamManageActivity.class));
        });    CommonUtils.setThrottledClickListener(rl_invite_fans, view -> {
            if (!UserHelper.isLoggedIn()) {
                AccountHelper.openLogin(getActivity());
                return;
            }
            //好友邀请分享
            ShareLinkActivity.start(getActivity());
        });
        // Settings opens without a login check, unlike the rows above.
        CommonUtils.setThrottledClickListener(ivSetting, view -> {
            startTargetActivity(My_SettingAty.class);
        });
        //切换语言
        CommonUtils.setThrottledClickListener(tv_changsay, view -> {
            Intent intent = new Intent(getActivity(), My_ChangeLanguageAty.class);
            intent.putExtra("login", "");
            startActivity(intent);
        });
    }
    /**
     * Fetches the profile figures from the user-index endpoint for the current user id and fills
     * the tv_ labels. It also ends the pull-to-refresh animation.
     */
    private void loadUserIndex() {

        RequestParams param = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/userIndex");
        // Sends the id from UserHelper even when logged out. The server response then decides what
        // is shown.
        param.addBodyParameter("userId", UserHelper.getUserId2());
        org.xutils.x.http().post(param, new XCallBack() {
            @Override
            public void onAfterFinished() {
                // Stops the refresh indicator from the finish callback, so it is not left
                // spinning.
                mRefreshLayout2.finishRefresh();
            }

            @Override
            public void onAfterSuccessOk(com.alibaba.fastjson.JSONObject result) {
                // Each label takes its field from the response's data object. tv_2 and tv_22 put a
                // prefix string before the value.
                com.alibaba.fastjson.JSONObject jsonObject = result.getJSONObject("data");
                tv_1.setText(jsonObject.getString("nickName"));
                tv_2.setText((getResources().getString(R.string.yanqing_06)) + jsonObject.getString("inviteCode"));
                tv_3.setText(jsonObject.getString("machineNum"));
                tv_4.setText(jsonObject.getString("directNum"));
                tv_5.setText(jsonObject.getString("groupNum"));
                tv_22.setText((getResources().getString(R.string.text114)) + jsonObject.getString("userLevel"));
            }

            @Override
            public void onAfterSuccessErr(com.alibaba.fastjson.JSONObject result, String msg) {
                // Ends the refresh with the failure flag and leaves the labels with their previous
                // values.
                mRefreshLayout2.finishRefresh(false);
            }
        });
    }
    /**
     * Empty text copies nothing and shows no toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void copyToClipboard(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboardManager =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain text with no label. The success toast follows only after the clip is set.
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(getString(R.string.copysuccess));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets a checked Throwable leave the method
        // undeclared. Callers write "throw sneakyThrow(...)" so flow analysis sees the branch end,
        // even though the method never returns.
        throw (T) thrown;
    }

}
