/*
 * Base activity that drops loading dialogs while none of the app's activities is started and
 * passes its base context through the locale helper. It also sends the left title button to back
 * navigation and asks for full screen.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.content.Context;
import android.view.View;

import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.common.activity.PresenterActivity;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBarListener;

/**
 * Activity基类，阻止在没有Activity在前台的时候显示加载框
 */
public abstract class BaseTopActivity<Presenter extends MvpContract.Presenter> extends PresenterActivity<Presenter> implements TitleBarListener {

    /**
     * 在没有Activity的时候不显示加载框
     */
    @Override
    public void showLoading() {
        // A zero count from the tracker means no activity is in the foreground, so the call never
        // reaches the parent.
        if (ActivityTracker.getInstance().getStartedCount() == 0) {
            return;
        }
        super.showLoading();
    }

    /**
     * 处理语言切换
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before super, so the context the activity attaches has already been through the
        // locale helper.
        MultiLangHelper.applyLocale(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * 默认左边TitleButton点击直接退出
     */
    @Override
    public void onLeftClick(View v) {
        this.onBackPressed();
    }

    /**
     * 右边TitleButton点击，默认不处理
     */
    @Override
    public void onRightClick(View v) {

    }

    /**
     * titleBar中间的文本点击，默认不处理
     */
    @Override
    public void onTitleClick(View v) {

    }

    /**
     * 默认全部满屏显示
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
