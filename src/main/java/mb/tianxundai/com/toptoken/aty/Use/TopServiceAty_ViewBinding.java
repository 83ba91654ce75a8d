/*
 * Wires TopServiceAty's seven views. Each is looked up, cast into its field, kept in a private
 * View field and given a debouncing click listener that forwards to onViewClicked. unbind reverses
 * all of this.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class TopServiceAty_ViewBinding implements Unbinder {
  private TopServiceAty target;

  /**
   * These references let unbind detach the listeners after it has nulled the target's fields.
   */
  private View ivBackView;
  private View tvAiTokenView;
  private View tvAiBondView;
  private View tvForgienView;
  private View tvStoServiceView;
  private View tvTopCreditView;
  private View tvQidaiView;

  @UiThread
  public TopServiceAty_ViewBinding(TopServiceAty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The message names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier accepted
    // click is still pending, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The remaining six views repeat the same find, cast, store and listen steps with TextView as
    // the type.
    view = Utils.findRequiredView(source, R.id.tv_ai_token, "field 'tv_ai_token' and method 'onViewClicked'");
    target.tv_ai_token = Utils.castView(view, R.id.tv_ai_token, "field 'tv_ai_token'", TextView.class);
    tvAiTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_bond, "field 'tv_ai_bond' and method 'onViewClicked'");
    target.tv_ai_bond = Utils.castView(view, R.id.tv_ai_bond, "field 'tv_ai_bond'", TextView.class);
    tvAiBondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgien, "field 'tv_forgien' and method 'onViewClicked'");
    target.tv_forgien = Utils.castView(view, R.id.tv_forgien, "field 'tv_forgien'", TextView.class);
    tvForgienView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sto_service, "field 'tv_sto_service' and method 'onViewClicked'");
    target.tv_sto_service = Utils.castView(view, R.id.tv_sto_service, "field 'tv_sto_service'", TextView.class);
    tvStoServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_credit, "field 'tv_top_credit' and method 'onViewClicked'");
    target.tv_top_credit = Utils.castView(view, R.id.tv_top_credit, "field 'tv_top_credit'", TextView.class);
    tvTopCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_qidai also gets a listener even though the handler's case for it does nothing.
    view = Utils.findRequiredView(source, R.id.tv_qidai, "field 'tv_qidai' and method 'onViewClicked'");
    target.tv_qidai = Utils.castView(view, R.id.tv_qidai, "field 'tv_qidai'", TextView.class);
    tvQidaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopServiceAty target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    target.iv_back = null;
    target.tv_ai_token = null;
    target.tv_ai_bond = null;
    target.tv_forgien = null;
    target.tv_sto_service = null;
    target.tv_top_credit = null;
    target.tv_qidai = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that reference the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAiTokenView.setOnClickListener(null);
    tvAiTokenView = null;
    tvAiBondView.setOnClickListener(null);
    tvAiBondView = null;
    tvForgienView.setOnClickListener(null);
    tvForgienView = null;
    tvStoServiceView.setOnClickListener(null);
    tvStoServiceView = null;
    tvTopCreditView.setOnClickListener(null);
    tvTopCreditView = null;
    tvQidaiView.setOnClickListener(null);
    tvQidaiView = null;
  }
}
