/*
 * Connects RedMoneyRecordAty's back image, tab strip and pager to views found in a root view, and
 * nulls them again in unbind. Each lookup throws if an id is missing or the view has another type,
 * and a second unbind throws.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;

import mb.tianxundai.com.toptoken.R;

public class RedMoneyRecordAty_ViewBinding implements Unbinder {
  private RedMoneyRecordAty target;

  @UiThread
  public RedMoneyRecordAty_ViewBinding(RedMoneyRecordAty target, View source) {
    this.target = target;

    target.mOut = Utils.findRequiredViewAsType(source, R.id.red_money_record_iv_out, "field 'mOut'", ImageView.class);
    // Must resolve to a SmartTabLayout, since initDatas links it to the pager.
    target.mSmartTab = Utils.findRequiredViewAsType(source, R.id.red_money_record_tab, "field 'mSmartTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.red_money_record_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedMoneyRecordAty target = this.target;
    // The first unbind clears target below, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOut = null;
    target.mSmartTab = null;
    target.mViewPager = null;
  }
}
