/*
 * Assigns WalletImportActivity's four annotated views by id from the given root view in the
 * constructor, and sets them back to null in unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WalletImportActivity_ViewBinding implements Unbinder {
  private WalletImportActivity target;

  @UiThread
  public WalletImportActivity_ViewBinding(WalletImportActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mSmartTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'mSubmitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletImportActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.mTitleBar = null;
    target.mSmartTab = null;
    target.mViewPager = null;
    target.mSubmitBtn = null;
  }
}
