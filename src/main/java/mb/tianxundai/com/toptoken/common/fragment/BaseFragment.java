/*
 * Base for support fragments that inflate their layout once, keep the root view when the view is
 * created again, bind it with ButterKnife and report visibility to subclasses. onAttach passes the
 * arguments to handleArguments. onCreateView inflates the root or detaches the cached one.
 * onViewCreated runs initData only on the first view creation but initViews every time. Visibility
 * comes from setUserVisibleHint, where the visible case waits for isViewCreated, and from
 * onResume, so onVisible can fire from both.
 */
package mb.tianxundai.com.toptoken.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * <p>
 * 管理Fragment是否可见，请重写 {@link #onVisible()} 与 {@link #onInvisible()}
 * 回调方法
 * <p>
 * 在 {@link #onViewCreated(View, Bundle)} 后调用 {@link #initData()} 初始化数据
 * <p/>
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cleared after the first onViewCreated, so initData runs once per fragment instance even when
     * its view is created again.
     */
    protected boolean isFirstLoad = true;
    protected boolean isViewCreated = false;

    protected View rootView;
    protected Unbinder unbinder;
    protected LayoutInflater layoutInflater;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        handleArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls reuse the root view; a view can have only one parent, so it is removed from
        // its old container first, otherwise adding it again would throw.
        if (rootView == null) {
            int layoutId = getLayoutId();
            rootView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
            bindViews(rootView);
        } else {
            if (rootView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) rootView.getParent();
                viewGroup.removeView(rootView);
            }
        }

        layoutInflater = inflater;

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isFirstLoad) {
            isFirstLoad = false;
            initData();
        }
        initViews();

        isViewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (isViewCreated) {
                onVisible();
            }
        } else {
            // Reported even before the view exists, unlike onVisible.
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    /**
     * 绑定views
     *
     * @param view
     */
    protected void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy because the cached root view and its bindings are kept
        // past each onDestroyView.
        unbinder.unbind(); // 解绑
    }

    /**
     * 返回布局id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Views
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 处理启动参数
     */
    protected void handleArguments(Bundle bundle) {
    }

    /**
     * 可见回调
     */
    protected abstract void onVisible();

    /**
     * 不可见回调
     */
    protected abstract void onInvisible();

    public boolean handleBackPressed() {
        return false;
    }
}
