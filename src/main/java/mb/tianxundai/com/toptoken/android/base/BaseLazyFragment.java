/*
 * Runs loadLazyData at most once per created view, and only once the view exists and the fragment
 * is marked visible to the user, whichever of the two happens last. Visibility hints, resume and
 * pause are also turned into onFragmentShown and onFragmentHidden calls for subclasses.
 */
package mb.tianxundai.com.toptoken.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mb.tianxundai.com.toptoken.common.fragment.PresenterFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 懒加载Fragment基类：视图已创建并且对用户可见时，只加载一次数据
 */
public abstract class BaseLazyFragment<Presenter extends MvpContract.Presenter> extends PresenterFragment<Presenter> {

    /**
     * Mirrors the last visibility hint, so resume and pause report shown or hidden only for a
     * fragment the user can see.
     */
    private boolean lazyActive = false;
    private boolean viewCreated = false;
    private boolean userVisible = false;
    private boolean needsLoad = true;

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-arms the one-time load each time a view is built, so a fragment whose view is
        // recreated loads again.
        this.needsLoad = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        onFindStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            onFragmentShown();
            lazyActive = true;
            // If the hint arrives before onViewCreated, this check does nothing and the load
            // happens from onViewCreated instead.
            onFindStart();
        } else {
            userVisible = false;
            onFragmentHidden();
            lazyActive = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyActive) {
            onFragmentShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lazyActive) {
            onFragmentHidden();
        }
    }


    private void onFindStart() {
        // All three flags must hold, and needsLoad is cleared before loading so a repeated visible
        // hint does not load twice.
        if (viewCreated && userVisible && needsLoad) {
            needsLoad = false;
            loadLazyData();
        }
    }


    /**
     * Fragment变成用户可见状态触发
     */
    protected void onFragmentShown() {

    }

    /**
     * Fragment变成不可见状态触发
     */
    protected void onFragmentHidden() {

    }

    /**
     * 加载懒数据
     */
    protected void loadLazyData() {

    }

}
