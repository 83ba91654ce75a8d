/*
 * Connects a SubmitMnemonicAty to its two recycler views and to the back, submit and refresh
 * views. The three clickable views forward their clicks to the target's onViewClicked. unbind
 * nulls the fields, removes the listeners, and fails if it is called a second time.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SubmitMnemonicAty_ViewBinding implements Unbinder {
  private SubmitMnemonicAty target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View backView;
  private View submitView;
  private View shuaxinView;

  @UiThread
  public SubmitMnemonicAty_ViewBinding(SubmitMnemonicAty target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw with a message naming the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDianji = Utils.findRequiredViewAsType(source, R.id.rv_dianji, "field 'rvDianji'", RecyclerView.class);
    // The refresh view is stored as mIvShuaxin, and its clicks take the undo path in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_shuaxin, "field 'mIvShuaxin' and method 'onViewClicked'");
    target.mIvShuaxin = Utils.castView(view, R.id.iv_shuaxin, "field 'mIvShuaxin'", ImageView.class);
    shuaxinView = view;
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
    SubmitMnemonicAty target = this.target;
    // Setting target to null first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv = null;
    target.tvSubmit = null;
    target.rvDianji = null;
    target.mIvShuaxin = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the activity.
    shuaxinView.setOnClickListener(null);
    shuaxinView = null;
  }
}
