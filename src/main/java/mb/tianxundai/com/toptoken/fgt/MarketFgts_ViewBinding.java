/*
 * Binds MarketFgts' views by id. Six of them also get a ButterKnife DebouncingOnClickListener that
 * passes taps to MarketFgts.onViewClicked. The six clickable views are also kept in private fields
 * so that unbind can remove their listeners after it clears the target's fields. rlTitle, tvJiage,
 * tvZhangfu and rv are only looked up and get no listener.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class MarketFgts_ViewBinding implements Unbinder {
    private MarketFgts target;

    /**
     * These keep the clicked views after the target's fields are nulled, so unbind can still reach
     * them to detach listeners.
     */
    private View viewItemTvName;
    private View viewIvJiahao;
    private View viewTvBizhong;
    private View viewIvBack;
    private View viewRlJiage;
    private View viewRlZhangfu;

    @UiThread
    public MarketFgts_ViewBinding(final MarketFgts target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. The quoted text names both, so a
        // missing id reports which field and which method needed it.
        view = Utils.findRequiredView(source, R.id.item_tv_name, "field 'mItemTvName' and method 'onViewClicked'");
        target.mItemTvName = Utils.castView(view, R.id.item_tv_name, "field 'mItemTvName'", TextView.class);
        viewItemTvName = view;
        // Each anonymous listener captures target and calls onViewClicked with the tapped view;
        // onViewClicked then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jiahao, "field 'ivJiahao' and method 'onViewClicked'");
        target.ivJiahao = Utils.castView(view, R.id.iv_jiahao, "field 'ivJiahao'", ImageView.class);
        viewIvJiahao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, because onViewClicked is not registered for this id.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bizhong, "field 'tvBizhong' and method 'onViewClicked'");
        target.tvBizhong = Utils.castView(view, R.id.tv_bizhong, "field 'tvBizhong'", TextView.class);
        viewTvBizhong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jiage, "field 'rlJiage' and method 'onViewClicked'");
        target.rlJiage = Utils.castView(view, R.id.rl_jiage, "field 'rlJiage'", RelativeLayout.class);
        viewRlJiage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZhangfu = Utils.findRequiredViewAsType(source, R.id.tv_zhangfu, "field 'tvZhangfu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_zhangfu, "field 'rlZhangfu' and method 'onViewClicked'");
        target.rlZhangfu = Utils.castView(view, R.id.rl_zhangfu, "field 'rlZhangfu'", RelativeLayout.class);
        viewRlZhangfu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFgts target = this.target;
        // A second unbind throws instead of clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemTvName = null;
        target.ivJiahao = null;
        target.rlTitle = null;
        target.tvBizhong = null;
        target.tvJiage = null;
        target.ivBack = null;
        target.rlJiage = null;
        target.tvZhangfu = null;
        target.rlZhangfu = null;
        target.rv = null;

        // Clearing each listener drops its captured reference to target, so the views no longer
        // call into the unbound activity.
        viewItemTvName.setOnClickListener(null);
        viewItemTvName = null;
        viewIvJiahao.setOnClickListener(null);
        viewIvJiahao = null;
        viewTvBizhong.setOnClickListener(null);
        viewTvBizhong = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlJiage.setOnClickListener(null);
        viewRlJiage = null;
        viewRlZhangfu.setOnClickListener(null);
        viewRlZhangfu = null;
    }
}
