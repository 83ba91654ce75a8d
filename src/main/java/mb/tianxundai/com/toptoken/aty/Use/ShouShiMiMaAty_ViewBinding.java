/*
 * Fills ShouShiMiMaAty's lock view, message text and indicator view from the source view, and
 * nulls them on unbind. No click listeners are attached.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ihsg.patternlocker.PatternIndicatorView;
import com.github.ihsg.patternlocker.PatternLockerView;

import mb.tianxundai.com.toptoken.R;

public class ShouShiMiMaAty_ViewBinding implements Unbinder {
  private ShouShiMiMaAty target;

  @UiThread
  public ShouShiMiMaAty_ViewBinding(ShouShiMiMaAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field description appears in that error.
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockerView.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    target.patternIndicatorView = Utils.findRequiredViewAsType(source, R.id.pattern_indicator_view, "field 'patternIndicatorView'", PatternIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouShiMiMaAty target = this.target;
    // unbind works once. The target is nulled next, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patternLockView = null;
    target.textMsg = null;
    target.patternIndicatorView = null;
  }
}
