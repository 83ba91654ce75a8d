/*
 * Connects BeiFenPrivateKeyAty to its layout. The constructor resolves five views by id, casts
 * them to the field types and stores them on the activity. The back, copy and submit views also
 * get debounced listeners that forward to onViewClicked, and their references are kept here so
 * that unbind can detach them.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class BeiFenPrivateKeyAty_ViewBinding implements Unbinder {
  private BeiFenPrivateKeyAty target;

  private View ivBackView;

  private View tvCopyView;

  private View tvSubmitView;

  @UiThread
  public BeiFenPrivateKeyAty_ViewBinding(final BeiFenPrivateKeyAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one step. Views without click
    // handling need no stored reference.
    target.tvPrivateKey = Utils.findRequiredViewAsType(source, R.id.tv_private_key, "field 'tvPrivateKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTiitle = Utils.findRequiredViewAsType(source, R.id.tv_tiitle, "field 'tvTiitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiFenPrivateKeyAty target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPrivateKey = null;
    target.tvCopy = null;
    target.tvSubmit = null;
    target.tvTiitle = null;

    // Each clickable view has its listener removed and its reference dropped, so it no longer
    // calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
