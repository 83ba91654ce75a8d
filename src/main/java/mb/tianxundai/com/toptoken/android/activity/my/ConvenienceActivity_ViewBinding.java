/*
 * Connects ConvenienceActivity's six view fields to the views in its layout and clears them again.
 * The constructor fills each field from source by id and expected type. unbind nulls them so the
 * activity no longer holds the views.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ConvenienceActivity_ViewBinding implements Unbinder {
  private ConvenienceActivity target;

  @UiThread
  public ConvenienceActivity_ViewBinding(ConvenienceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from source or the view is of another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.ll_huafei = Utils.findRequiredViewAsType(source, R.id.ll_huafei, "field 'll_huafei'", LinearLayout.class);
    target.ll_liul = Utils.findRequiredViewAsType(source, R.id.ll_liul, "field 'll_liul'", LinearLayout.class);
    target.ll_wenyu = Utils.findRequiredViewAsType(source, R.id.ll_wenyu, "field 'll_wenyu'", LinearLayout.class);
    target.ll_xiech = Utils.findRequiredViewAsType(source, R.id.ll_xiech, "field 'll_xiech'", LinearLayout.class);
    target.ll_huoche = Utils.findRequiredViewAsType(source, R.id.ll_huoche, "field 'll_huoche'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and this.target is cleared before anything else, so a second unbind call
    // finds null and throws instead of clearing twice.
    ConvenienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ll_huafei = null;
    target.ll_liul = null;
    target.ll_wenyu = null;
    target.ll_xiech = null;
    target.ll_huoche = null;
  }
}
