/*
 * Connects CurrencyReceiveActivity's annotated fields and click handlers to views found under the
 * given root, and detaches them again in unbind. Each field view is looked up by id and must exist
 * with the expected type, or Utils raises an error naming that field. Five clickable views get
 * listeners that forward to onViewClicked, and the clear view also calls onClearClick afterwards.
 * The clickable views are kept in fields so unbind can remove their listeners, and unbind may run
 * only once per binding.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class CurrencyReceiveActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, so its null value also marks a binding that was already cleared.
     */
    private CurrencyReceiveActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View copyView;
    private View copyTagView;
    private View shezhiView;
    private View qingchuView;
    private View saveImageView;

    @UiThread
    public CurrencyReceiveActivity_ViewBinding(final CurrencyReceiveActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        copyView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDizhiTag = Utils.findRequiredViewAsType(source, R.id.tv_dizhi_tag, "field 'tvDizhiTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_tag, "field 'tvCopyTag' and method 'onViewClicked'");
        target.tvCopyTag = Utils.castView(view, R.id.tv_copy_tag, "field 'tvCopyTag'", TextView.class);
        copyTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'mTvShezhi' and method 'onViewClicked'");
        target.mTvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'mTvShezhi'", TextView.class);
        shezhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBishu = Utils.findRequiredViewAsType(source, R.id.tv_bishu, "field 'mTvBishu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qingchu, "field 'mTvQingchu', method 'onViewClicked', and method 'onClearClick'");
        target.mTvQingchu = Utils.castView(view, R.id.tv_qingchu, "field 'mTvQingchu'", TextView.class);
        qingchuView = view;
        // Calls onViewClicked first, which takes its default branch for this id, then
        // onClearClick, which does the actual clearing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                target.onClearClick();
            }
        });
        target.mTvisolation = Utils.findRequiredViewAsType(source, R.id.tv_isolation, "field 'mTvisolation'", TextView.class);
        target.mImgCoin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'mImgCoin'", ImageView.class);
        // This view has no activity field; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.tv_save_image, "method 'onViewClicked'");
        saveImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyReceiveActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvDizhi = null;
        target.tvCopy = null;
        target.tvDizhiTag = null;
        target.tvCopyTag = null;
        target.tvTishi = null;
        target.tvCode = null;
        target.mTvShezhi = null;
        target.mTvBishu = null;
        target.mTvQingchu = null;
        target.mTvisolation = null;
        target.mImgCoin = null;

        // Removing the listeners stops the views from holding the released activity through the
        // anonymous classes.
        copyView.setOnClickListener(null);
        copyView = null;
        copyTagView.setOnClickListener(null);
        copyTagView = null;
        shezhiView.setOnClickListener(null);
        shezhiView = null;
        qingchuView.setOnClickListener(null);
        qingchuView = null;
        saveImageView.setOnClickListener(null);
        saveImageView = null;
    }
}
