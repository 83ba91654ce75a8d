/*
 * Base for app screens, fixing the order of creation steps and registering every instance with
 * ActivityManager2. onCreate applies optional full-screen flags, runs preInit, then validates the
 * launch extras. Only when validation passes does it inflate the layout, bind views, and call
 * initView and initData. Back presses are first offered to BaseFragment children, and onDestroy
 * unregisters the activity and unbinds its views.
 */
package mb.tianxundai.com.toptoken.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import mb.tianxundai.com.toptoken.common.fragment.BaseFragment;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * Activity基础包
 */

public abstract class BaseActivity extends AppCompatActivity {

    // 请使用ButterKnife bind view
    protected Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * 校验Activity启动参数
     * <p>
     * 若参数检验不通过，退出Activity
     */
    protected boolean isValidArguments(Bundle arguments) {
        // Subclasses override this to reject bad extras; returning false makes onCreate finish the
        // activity before any layout is set.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(getClass().getSimpleName() + ".onCreate()");

        if (isFullScreen()) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Lays content out behind the status bar and asks for dark status-bar icons, while
                // the next step makes the bar itself transparent.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // Runs before the layout is inflated, so subclasses can prepare collaborators that
        // initView and initData will use.
        preInit();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // A missing extras bundle is replaced with an empty one, so isValidArguments never
        // receives null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (isValidArguments(bundle)) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
            initView();
            initData();
        } else {
            if (!isFinishing()) {
                finish();
            }
        }

        // The activity is pushed even when validation failed and finish was called, and onDestroy
        // removes it again.
        ActivityManager2.pushActivity(this);
    }

    protected void preInit() {

    }

    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.removeActivity(this);

        // unbinder stays null when validation failed, because binding is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBackPressed() {
        FragmentManager sfm = getSupportFragmentManager();
        List<Fragment> fragments = sfm.getFragments();
        if (fragments != null && fragments.size() > 0) {
            // The first BaseFragment that reports the event as handled stops the loop, and the
            // default back behaviour runs only when none does.
            for (Fragment f : fragments) {
                if (f instanceof BaseFragment) {
                    boolean handled = ((BaseFragment) f).handleBackPressed();
                    if (handled) {
                        return;
                    }
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Finishes up to n activities from the top of the shared stack, stopping early once
     * popActivity returns null on an empty stack; n of zero or less finishes nothing.
     */
    protected void finishTopActivities(int n) {
        for (int i = 0; i < n; i++) {
            Activity activity = ActivityManager2.popActivity();
            if (activity == null) {
                break;
            }
            activity.finish();
        }
    }

}
