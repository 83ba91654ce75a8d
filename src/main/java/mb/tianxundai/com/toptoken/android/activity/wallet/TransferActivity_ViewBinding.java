/*
 * Binds TransferActivity's views from a layout root. The constructor looks up each required view
 * by resource id and writes it into the activity's fields. It also wires three clickable views to
 * the activity's shared onViewClicked handler and keeps those three views so unbind can detach
 * them. unbind clears the fields and listeners, and a second call throws.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  /**
   * Held only so unbind can remove its click listener; the activity field for the same view is
   * cleared separately.
   */
  private View textScanView;

  private View tvDizhiView;

  private View tvQuanbuView;

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.text_scan, "field 'textScan' and method 'onViewClicked'");
    target.textScan = Utils.castView(view, R.id.text_scan, "field 'textScan'", TextView.class);
    textScanView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. onViewClicked
    // receives the tapped view and must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi' and method 'onViewClicked'");
    target.tvDizhi = Utils.castView(view, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    tvDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvKaungfei = Utils.findRequiredViewAsType(source, R.id.tv_kaungfei, "", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "", EditText.class);
    target.mSubmitTxt = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmitTxt'", TextView.class);
    // Bound only for its click handler, so no activity field receives this view and unbind clears
    // no field for it.
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "method 'onViewClicked'");
    tvQuanbuView = view;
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
    TransferActivity target = this.target;
    // Nulling target right after this check is what makes the check work: a second unbind finds
    // null and throws instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.textScan = null;
    target.tvDizhi = null;
    target.tvYue = null;
    target.tv_name = null;
    target.tvKaungfei = null;
    target.etPrice = null;
    target.etAddress = null;
    target.etBeizhu = null;
    target.mSubmitTxt = null;

    // Detaching the listeners drops the anonymous handlers' references to the activity, so a view
    // that is still held no longer keeps the activity reachable.
    textScanView.setOnClickListener(null);
    textScanView = null;
    tvDizhiView.setOnClickListener(null);
    tvDizhiView = null;
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
  }
}
