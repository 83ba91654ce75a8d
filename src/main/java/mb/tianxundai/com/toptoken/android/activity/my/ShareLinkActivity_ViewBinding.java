/*
 * Connects ShareLinkActivity's view fields to views in a layout, and later disconnects them. The
 * constructor looks up six views by id in the given root view and stores them in the activity's
 * fields. unbind must come after it: it drops the target reference and nulls those same six
 * fields.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ShareLinkActivity_ViewBinding implements Unbinder {
  private ShareLinkActivity target;

  @UiThread
  public ShareLinkActivity_ViewBinding(ShareLinkActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent or
    // the view has another type, so a layout missing any of these ids cannot open this screen.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", TitleBar.class);
    target.share_bg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'share_bg'", FrameLayout.class);
    target.mIvErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'mIvErweima'", ImageView.class);
    target.mTvYaoqingma = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma, "field 'mTvYaoqingma'", TextView.class);
    target.mllbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mllbottom'", LinearLayout.class);
    target.mTvcopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvcopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLinkActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call throws here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.share_bg = null;
    target.mIvErweima = null;
    target.mTvYaoqingma = null;
    target.mllbottom = null;
    target.mTvcopy = null;
  }
}
