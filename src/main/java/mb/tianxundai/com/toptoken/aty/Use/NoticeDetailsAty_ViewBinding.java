/*
 * Binds NoticeDetailsAty's views and its back-button handler, and undoes both in unbind. iv_back
 * serves as both a field and a click target. Its view is therefore looked up once, cast into the
 * field, and given a debouncing listener that calls onViewClicked. The view is also kept in
 * ivBackView so unbind can remove that listener after nulling the other fields.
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

public class NoticeDetailsAty_ViewBinding implements Unbinder {
  private NoticeDetailsAty target;

  private View ivBackView;

  @UiThread
  public NoticeDetailsAty_ViewBinding(final NoticeDetailsAty target, View source) {
    this.target = target;

    View view;
    // This plain lookup runs before the cast so the same view object can get both the field
    // assignment and the listener. The description names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so
    // repeated taps do not call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.mIvCode = null;
    target.version = null;
    target.tv_time = null;

    // Removing the listener drops its reference to the activity. Without this, the view would keep
    // the cleared target reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
