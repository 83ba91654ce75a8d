/*
 * Wires four views from an inflated layout onto a PickAty's fields (a search box, a list, a side
 * index bar and a letter label) and clears them again. The constructor must run after the layout
 * exists, and unbind may run only once.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sahooz.library.SideBar;

import mb.tianxundai.com.toptoken.R;

public class PickAty_ViewBinding implements Unbinder {
  private PickAty target;

  @UiThread
  public PickAty_ViewBinding(PickAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the quoted text
    // names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvPick = Utils.findRequiredViewAsType(source, R.id.rv_pick, "field 'rvPick'", RecyclerView.class);
    target.side = Utils.findRequiredViewAsType(source, R.id.side, "field 'side'", SideBar.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target right after the check makes a second unbind throw instead of
    // clearing fields twice.
    this.target = null;

    target.etSearch = null;
    target.rvPick = null;
    target.side = null;
    target.tvLetter = null;
  }
}
