/*
 * Fragment base that drops loading dialogs while no activity is started and offers a one-line way
 * to open another activity.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.app.Activity;
import android.content.Intent;

import mb.tianxundai.com.toptoken.common.fragment.PresenterFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * Fragment基类，阻止在没有Activity在前台的时候显示加载框
 */
public abstract class BaseTopFragment<Presenter extends MvpContract.Presenter> extends PresenterFragment<Presenter> {

    /**
     * 在没有Activity的时候不显示加载框
     */
    @Override
    public void showLoading() {
        // Same tracker check as the activity base: a zero count means nothing of the app is
        // visible.
        if (ActivityTracker.getInstance().getStartedCount() == 0) {
            return;
        }
        super.showLoading();
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 启动目标Activity
     *
     * @param targetActivity 目标Activity
     */
    protected void startTargetActivity(Class<? extends Activity> targetActivity) {
        // Needs the fragment to be attached, because the explicit intent is built from the host
        // activity that getActivity() returns.
        startActivity(new Intent(getActivity(), targetActivity));
    }

}
