/*
 * Connects MallAddressActivity to its inflated layout. The constructor finds the title bar, the
 * address list and the add row by id and casts each to its widget type. unbind nulls all three
 * fields and its own reference to the activity.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MallAddressActivity_ViewBinding implements Unbinder {
  private MallAddressActivity target;

  @UiThread
  public MallAddressActivity_ViewBinding(MallAddressActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAddressActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first, so each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.lv_address = null;
    target.ll_add = null;
  }
}
