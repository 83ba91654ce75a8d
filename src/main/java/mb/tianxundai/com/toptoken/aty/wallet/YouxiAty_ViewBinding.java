package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

/**
 * Fills YouxiAty's back button and six entry rows from a source view, casting each one to its
 * declared type. It attaches no listeners, because the activity registers its own click handling
 * in setEvents. unbind nulls the seven fields and throws if the binding was already cleared.
 */
public class YouxiAty_ViewBinding implements Unbinder {
  private YouxiAty target;

  @UiThread
  public YouxiAty_ViewBinding(YouxiAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or of another type, so the constructor
    // either binds all seven fields or fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llone = Utils.findRequiredViewAsType(source, R.id.line_01, "field 'llone'", LinearLayout.class);
    target.lltwo = Utils.findRequiredViewAsType(source, R.id.line_02, "field 'lltwo'", LinearLayout.class);
    target.llthree = Utils.findRequiredViewAsType(source, R.id.line_03, "field 'llthree'", LinearLayout.class);
    target.llfour = Utils.findRequiredViewAsType(source, R.id.line_04, "field 'llfour'", LinearLayout.class);
    target.llfive = Utils.findRequiredViewAsType(source, R.id.line_05, "field 'llfive'", LinearLayout.class);
    target.llsix = Utils.findRequiredViewAsType(source, R.id.line_06, "field 'llsix'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouxiAty target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llone = null;
    target.lltwo = null;
    target.llthree = null;
    target.llfour = null;
    target.llfive = null;
    target.llsix = null;
  }
}
