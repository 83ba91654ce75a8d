/*
 * A generated view binder for PersonalCenterFgt. Its constructor finds each required view in the
 * inflated layout and stores it in the fragment's fields. Eight of those views get debounced click
 * listeners, and every listener forwards to the fragment's single onViewClicked(View) handler.
 * unbind() later clears the fields and detaches the listeners. Build it once per inflated view,
 * before the fragment reads those fields, and call unbind() only once afterwards, because a second
 * call throws.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class PersonalCenterFgt_ViewBinding implements Unbinder {
    private PersonalCenterFgt target;
    /**
     * The raw clickable views are kept here as well as in the fragment's typed fields, so that
     * unbind() can still detach their listeners after it has nulled the fragment's fields.
     */
    private View rlPersonView;
    private View rlUseEnterView;
    private View rlUseOutView;
    private View rlUseLiushuiView;
    private View rlUseGonggaoView;
    private View llUseEnterlistView;
    private View llUseOutlistView;
    private View llRankingView;

    @UiThread
    public PersonalCenterFgt_ViewBinding(final PersonalCenterFgt target, View source) {
        this.target = target;
        // findRequiredViewAsType finds and casts the view in one step. The four views bound this
        // way get no listener.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
        // Clickable views are found untyped first and cast separately, because the untyped
        // reference is kept for the listener. The description string names both the field and the
        // method, so a lookup failure says which binding broke.
        rlPersonView = Utils.findRequiredView(source, R.id.rl_person, "field 'rlPerson' and method 'onViewClicked'");
        target.rlPerson = Utils.castView(rlPersonView, R.id.rl_person, "field 'rlPerson'", LinearLayout.class);
        // A debounced listener drops a second click that arrives before the main thread has
        // finished handling the first, so a double tap opens a screen only once.
        rlPersonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method, so onViewClicked has to tell the
                // sources apart by v, for example by its ID.
                target.onViewClicked(v);
            }
        });
        rlUseEnterView = Utils.findRequiredView(source, R.id.rl_use_enter, "field 'rlUseEnter' and method 'onViewClicked'");
        target.rlUseEnter = Utils.castView(rlUseEnterView, R.id.rl_use_enter, "field 'rlUseEnter'", RelativeLayout.class);
        rlUseEnterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlUseOutView = Utils.findRequiredView(source, R.id.rl_use_out, "field 'rlUseOut' and method 'onViewClicked'");
        target.rlUseOut = Utils.castView(rlUseOutView, R.id.rl_use_out, "field 'rlUseOut'", RelativeLayout.class);
        rlUseOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlUseLiushuiView = Utils.findRequiredView(source, R.id.rl_use_liushui, "field 'rlUseLiushui' and method 'onViewClicked'");
        target.rlUseLiushui = Utils.castView(rlUseLiushuiView, R.id.rl_use_liushui, "field 'rlUseLiushui'", RelativeLayout.class);
        rlUseLiushuiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlUseGonggaoView = Utils.findRequiredView(source, R.id.rl_use_gonggao, "field 'rlUseGonggao' and method 'onViewClicked'");
        target.rlUseGonggao = Utils.castView(rlUseGonggaoView, R.id.rl_use_gonggao, "field 'rlUseGonggao'", RelativeLayout.class);
        rlUseGonggaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llUseEnterlistView = Utils.findRequiredView(source, R.id.ll_use_enterlist, "field 'llUseEnterlist' and method 'onViewClicked'");
        target.llUseEnterlist = Utils.castView(llUseEnterlistView, R.id.ll_use_enterlist, "field 'llUseEnterlist'", LinearLayout.class);
        llUseEnterlistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llUseOutlistView = Utils.findRequiredView(source, R.id.ll_use_outlist, "field 'llUseOutlist' and method 'onViewClicked'");
        target.llUseOutlist = Utils.castView(llUseOutlistView, R.id.ll_use_outlist, "field 'llUseOutlist'", LinearLayout.class);
        llUseOutlistView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llRankingView = Utils.findRequiredView(source, R.id.ll_ranking, "field 'll_ranking' and method 'onViewClicked'");
        target.ll_ranking = Utils.castView(llRankingView, R.id.ll_ranking, "field 'll_ranking'", LinearLayout.class);
        llRankingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_back is bound without a click listener in this class.
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // second unbind() fails the null check instead of clearing everything twice.
        PersonalCenterFgt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's fields drops its references to the view hierarchy, so the views
        // can be collected while the fragment itself lives on.
        target.rlTitle = null;
        target.imgMyHead = null;
        target.tvMyName = null;
        target.tvMyBalance = null;
        target.rlPerson = null;
        target.rlUseEnter = null;
        target.rlUseOut = null;
        target.rlUseLiushui = null;
        target.rlUseGonggao = null;
        target.llUseEnterlist = null;
        target.llUseOutlist = null;
        target.ll_ranking = null;
        target.rl_back=null;

        // Each anonymous listener holds the fragment as target, so clearing it breaks the link
        // from the view back to the fragment.
        rlPersonView.setOnClickListener(null);
        rlPersonView = null;
        rlUseEnterView.setOnClickListener(null);
        rlUseEnterView = null;
        rlUseOutView.setOnClickListener(null);
        rlUseOutView = null;
        rlUseLiushuiView.setOnClickListener(null);
        rlUseLiushuiView = null;
        rlUseGonggaoView.setOnClickListener(null);
        rlUseGonggaoView = null;
        llUseEnterlistView.setOnClickListener(null);
        llUseEnterlistView = null;
        llUseOutlistView.setOnClickListener(null);
        llUseOutlistView = null;
        llRankingView.setOnClickListener(null);
        llRankingView = null;
    }
}
