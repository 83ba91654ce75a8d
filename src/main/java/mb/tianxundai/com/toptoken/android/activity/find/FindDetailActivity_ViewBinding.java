/*
 * Connects FindDetailActivity's annotated fields to the views of an inflated layout. The
 * constructor looks up each id in source and assigns the view to the matching field. unbind later
 * nulls those fields and drops the reference to the activity. Every lookup is required, so the
 * constructor throws if the layout lacks any of the six ids or holds one with the wrong class.
 */
package mb.tianxundai.com.toptoken.android.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class FindDetailActivity_ViewBinding implements Unbinder {
  private FindDetailActivity target;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.news_time = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'news_time'", TextView.class);
    target.news_view = Utils.findRequiredViewAsType(source, R.id.news_view, "field 'news_view'", TextView.class);
    target.news_content = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'news_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the activity.
    this.target = null;

    target.mTitleBar = null;
    target.iv_image = null;
    target.news_title = null;
    target.news_time = null;
    target.news_view = null;
    target.news_content = null;
  }
}
