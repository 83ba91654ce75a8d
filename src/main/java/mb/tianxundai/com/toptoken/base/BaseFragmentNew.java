/*
 * Fragment base that inflates a shared frame holding a status bar spacer, a title area and a
 * content container, then fills the container with the view returned by the subclass's
 * createContent. It plugs into LazyFragment: createView builds the frame and onLazyLoad forwards
 * to loadData. The state field makes loadContent add the content only once for each view that
 * createView builds.
 */
package mb.tianxundai.com.toptoken.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/**
 * Fragment 基类
 * 负责创建内容布局，标题内容
 */

public abstract class BaseFragmentNew extends LazyFragment {

    private TextView titleView;

    private FrameLayout contentLayout;//内容布局

    private ViewGroup titleLayout;// 标题布局

    private View barView;// 标头View

    private LoadingDialog loadingView;

    private LayoutInflater layoutInflater;

    /**
     * Set to 1 by loadContent(). Set back to 0 by createView() when a new view is built.
     */
    private int state = 0 ;// 当前状态（0未加载内容，1已加载内容）

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        View view = inflater.inflate(R.layout.fragment_base, null);

        barView = view.findViewById(R.id.fragment_base_bar);
        // The bar spacer is visible only on API 19 and above and is gone below that.
        if (Build.VERSION.SDK_INT >= 19)
            barView.setVisibility(View.VISIBLE);
        else
            barView.setVisibility(View.GONE);

        contentLayout = (FrameLayout) view.findViewById(R.id.fragment_base_fl_content);
        titleLayout = (ViewGroup) view.findViewById(R.id.fragment_base_rl_title);
        titleView = (TextView) view.findViewById(R.id.fragment_base_tv_title);

        loadingView = new LoadingDialog(getContext());

        // Resetting state lets loadContent rebuild the content for this fresh view even if an
        // earlier view already had content loaded.
        state = 0;
        loadContent();

        return view;
    }

    /**
     * 加载内容布局，已加载过则不再重复加载
     */
    public void loadContent() {
        if (state == 1)
            return;
        // Existing children are cleared first, so the container ends up holding only the
        // createContent view.
        contentLayout.removeAllViews();
        // Uses the inflater saved in createView, so loadContent must not be called before
        // createView has run.
        contentLayout.addView(createContent(contentLayout, layoutInflater));
        state = 1;
    }

    /**
     * 不显示标题
     */
    public void hideTitle() {
        // titleLayout and barView are null until createView runs, so these methods must be called
        // after it.
        titleLayout.setVisibility(View.GONE);
    }

    /**
     * 不显示标题栏
     */
    public void hideBar() {
        barView.setVisibility(View.GONE);
    }

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    /**
     * 创建内容
     *
     * @param container 容器
     * @param inflater  加载器
     * @return 生成好的内容布局
     */
    public abstract View createContent(ViewGroup container, LayoutInflater inflater);

    /**
     * 加载内容
     */
    protected abstract void loadData();
}
