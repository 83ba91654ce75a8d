/*
 * Binds the title bar and photo view of EnterpriseBigPicActivity from a root view and clears them
 * on unbind. Each lookup throws if the id is absent or the view has another type.
 */
package mb.tianxundai.com.toptoken.android.activity.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class EnterpriseBigPicActivity_ViewBinding implements Unbinder {
  private EnterpriseBigPicActivity target;

  @UiThread
  public EnterpriseBigPicActivity_ViewBinding(EnterpriseBigPicActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseBigPicActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.photoView = null;
  }
}
