/*
 * Asks a logged-in user to confirm authorizing an outside app whose appid comes from the extras or
 * the launching URI's query. initData sends revokeAuthApp and loadAuthAppInfo, fills in the user's
 * name and masked contact, and wires the button. showAuthResult stores the tip that the confirm
 * dialog later shows. showAuthError closes the screen, and a non-empty string is returned as
 * "authcode" with RESULT_OK. When no user is logged in, f() runs showLoginPrompt through
 * PermissionManager with the storage permissions from its annotation, and the activity finishes.
 */
package mb.tianxundai.com.toptoken.android.activity.authsdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.authapp.AuthAppContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthAppInfo;
import mb.tianxundai.com.toptoken.android.mvp.presenter.auth.AuthPresenter;
import mb.tianxundai.com.toptoken.android.view.ConfirmDialog;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class AuthSDKActivity extends BaseTopActivity<AuthAppContract.AuthAppPresenter> implements AuthAppContract.AuthAppView {
    /**
     * Built once in the static block and shared by every call of f.
     */
    private static JoinPoint.StaticPart loginPromptPart;
    /**
     * Annotation of f, read by reflection on first use and reused after that.
     */
    private static Annotation permissionAnnotation;

    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.btn_auth)
    TextView mBtnAuth;
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_topname)
    TextView mTvtopname;
    @BindView(R.id.tv_topmobile)
    TextView mTvtopmobile;
    @BindView(R.id.iv_head)
    ImageView mIvhead;


    private String appName = "";

    private String appId;
    private UserInfo userInfo; //当前登陆的用户信息

    private ConfirmDialog authDialog;
    private CharSequence tipText; //授权提示信息

    static {
        initJoinPoints();
    }

    // Join point describing the execution of f(), used by the permission aspect
    private static void initJoinPoints() {
        // Records the method kind, the name "f", the declaring class and the void return type; the
        // aspect receives these through the join point.
        Factory factory = new Factory("AuthSDKActivity.java", AuthSDKActivity.class);
        loginPromptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "f", "mb.tianxundai.com.toptoken.android.activity.authsdk.AuthSDKActivity", "", "", "",
                        "void"), 113);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return providePresenter();
    }

    protected AuthAppContract.AuthAppPresenter providePresenter() {
        return new AuthPresenter(this);
    }

    @Override
    protected boolean isValidArguments(Bundle arguments) {
        // arguments may be null. appId then falls back to the URI's "appid" parameter, which stays
        // null when the URI lacks it.
        if (arguments != null) {
            appId = arguments.getString("appid", "");
        }
        if (TextUtils.isEmpty(appId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                Logger.log("[[AuthSDK]] Uri\uff1a" + uri.toString());
                appId = uri.getQueryParameter("appid");
            }
        }
        return super.isValidArguments(arguments);
    }


    @Override
    protected void initData() {
        super.initData();
        mTitlebar.setOnTitleBarListener(this);

        // When not logged in, the screen prompts and finishes at once, so no presenter call is
        // made.
        if (!UserHelper.isLoggedIn()) {
            f();
            finish();
            return;
        }
        presenter.revokeAuthApp(appId);
        presenter.loadAuthAppInfo();

        bindUserInfo();

        // The throttled click opens the confirm dialog; tipText is still null if showAuthResult
        // has not arrived yet.
        CommonUtils.setThrottledClickListener(mBtnAuth, v -> showAuthDialog());
    }

    private void bindUserInfo() {
        userInfo = UserHelper.getCurrentUser();
        mTvtopname.setText(userInfo.getUserName());
        // A masked email is shown when there is no second mobile number; otherwise a masked phone
        // number is shown.
        if (TextUtils.isEmpty(UserHelper.getMobile2())) {
            mTvtopmobile.setText(AppHelper.maskEmail(UserHelper.getEmail2()));
        } else
            mTvtopmobile.setText(AppHelper.maskPhone(UserHelper.getMobile2()));
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        finish();
    }

    static final void showLoginPrompt(AuthSDKActivity activity, JoinPoint joinPoint) {
        activity.showMessage(activity.getString(R.string.login));
        // Opens the login screen for a result with request code 16.
        AccountHelper.openLoginForResult(activity, 16);
    }

    // Runs showLoginPrompt through the permission aspect; the method is looked up by the name "f"
    @PermissionRequest(value = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void f() {
        try {
            // Packs the activity and this join point into the closure state, so AuthSDKClosure.run
            // can call showLoginPrompt once checkPermission lets it proceed.
            JoinPoint joinPoint = Factory.makeJP(loginPromptPart, this, this);
            PermissionManager aspect = PermissionManager.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AuthSDKClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                // The lookup is by the name "f", so renaming the method makes getDeclaredMethod
                // throw.
                annotation = AuthSDKActivity.class.getDeclaredMethod("f").getAnnotation(PermissionRequest.class);
                permissionAnnotation = annotation;
            }
            aspect.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
        } catch (Throwable thrown) {
            // Passes any Throwable, checked ones included, out unwrapped even though f declares no
            // throws.
            throw rethrow(thrown);
        }
    }

    @Override
    public void showAuthError(String errorInfo) {
        // An empty string shows the failure message; otherwise it goes back as "authcode". The
        // screen finishes in both cases.
        if (TextUtils.isEmpty(errorInfo)) {
            showMessage(getResources().getString(R.string.auth_fail));
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("authcode", errorInfo);
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }

    @Override
    public void showAuthAppInfo(AuthAppInfo authApp) {
        // A null result is ignored and appName stays "".
        if (authApp == null)
            return;

        appName = authApp.getAppName();
        mTvname.setText(appName);
        Glide.with(this).load(authApp.getAppLogo()).into(mIvhead);
    }

    @Override
    public void showAuthResult(String tip) {
        // API 24 and above use the flag overload; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //24
            tipText = Html.fromHtml(tip, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //24以前
            tipText = Html.fromHtml(tip);
        }
    }

    private void showAuthDialog() {
        // Confirm sends authorizeApp with appId only; cancel closes the screen.
        authDialog = new ConfirmDialog(this, "", tipText, new ConfirmDialog.Listener() {
            @Override
            public void onConfirm(String password) {
                presenter.authorizeApp(appId);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        authDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_sdk;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable is thrown
     * without being declared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
