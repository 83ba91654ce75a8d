/*
 * Binds SmallMoneyDetailsActivity to its layout. The constructor looks up six required views and
 * stores each one in its activity field. For the back, currency and type views, it also keeps a
 * private reference and sets a debounced listener that passes the clicked view to onViewClicked,
 * where the view id decides the action. unbind clears all six fields and the three listeners, and
 * a second call fails because the target is already null.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;

/**
 * 零钱明细
 */
public class SmallMoneyDetailsActivity_ViewBinding implements Unbinder {


    /**
     * These references let unbind remove the listeners from the same views they were set on.
     */
    private View ivBackView;
    private View tvBzhongView;
    private View tvLxingView;
    private SmallMoneyDetailsActivity target;

    @UiThread
    public SmallMoneyDetailsActivity_ViewBinding(final SmallMoneyDetailsActivity target, View source) {
        this.target = target;

        View view;

        // Each required lookup fails with a message naming the field and method if the id is not
        // in the layout. A view id must therefore be renamed here and in the layout together.
        view = ivBackView = Utils.findRequiredView(source, R.id.iv_back,
                "field 'iv_back' and method 'onViewClicked'");

        target.iv_back = Utils.castView(view, R.id.iv_back,
                "field 'iv_back'", ImageView.class);

        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });


        // Views without a click handler are found and cast in one step and need no stored
        // reference.
        target.lv_bizhong = Utils.findRequiredViewAsType(source, R.id.lv_bizhong,
                "field 'lv_bizhong'", ListView.class);

        view = tvBzhongView = Utils.findRequiredView(source, R.id.tv_bzhong,
                "field 'tv_bzhong' and method 'onViewClicked'");

        target.tv_bzhong = Utils.castView(view, R.id.tv_bzhong,
                "field 'tv_bzhong'", TextView.class);

        tvBzhongView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        view = tvLxingView = Utils.findRequiredView(source, R.id.tv_lxing,
                "field 'tv_lxing' and method 'onViewClicked'");

        target.tv_lxing = Utils.castView(view, R.id.tv_lxing,
                "field 'tv_lxing'", TextView.class);

        tvLxingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        target.tv_gone = Utils.findRequiredViewAsType(source, R.id.tv_gone,
                "field 'tv_gone'", TextView.class);

    }

    @Override
    @CallSuper

    public void unbind() {

        SmallMoneyDetailsActivity target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the target to null before clearing the fields makes the check above reject any
        // later call.
        this.target = null;

        target.iv_back = null;

        target.lv_bizhong = null;

        target.tv_bzhong = null;

        target.tv_lxing = null;

        target.smartRefreshLayout = null;

        target.tv_gone = null;

        // Removing the listeners stops the views from calling into an activity whose bindings were
        // cleared.
        ivBackView.setOnClickListener(null);

        ivBackView = null;

        tvBzhongView.setOnClickListener(null);

        tvBzhongView = null;

        tvLxingView.setOnClickListener(null);

        tvLxingView = null;

    }

}
