/*
 * Connects QuantifiedDetailsAty's layout views to its fields and sends taps on the back icon, the
 * right icon and the submit text to onViewClicked. The constructor looks up each id in source and
 * casts it. unbind nulls those fields and detaches the three click listeners, and it can run only
 * once per binding.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class QuantifiedDetailsAty_ViewBinding implements Unbinder {
  private QuantifiedDetailsAty target;

  /**
   * The three clickable views are held here so unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View viewIvBack;

  private View viewIvRight;

  private View viewTvSubmit;

  @UiThread
  public QuantifiedDetailsAty_ViewBinding(final QuantifiedDetailsAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source; the description string names the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // reset, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are found and cast in one step and get no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvZichan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZichan'", TextView.class);
    target.tvZichanShu = Utils.findRequiredViewAsType(source, R.id.tv_zichan_shu, "field 'tvZichanShu'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvShouyiShu = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_shu, "field 'tvShouyiShu'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtTianjia = Utils.findRequiredViewAsType(source, R.id.et_tianjia, "field 'mEtTianjia'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantifiedDetailsAty target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvZichan = null;
    target.tvZichanShu = null;
    target.tvShouyi = null;
    target.tvShouyiShu = null;
    target.tvYue = null;
    target.ivRight = null;
    target.tvSubmit = null;
    target.mEtTianjia = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
