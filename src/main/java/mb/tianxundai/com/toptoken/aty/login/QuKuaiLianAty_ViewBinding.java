/*
 * Assigns QuKuaiLianAty's title bar and its nine row views from the inflated layout and nulls them
 * again on unbind. It sets no click listeners, because the activity registers those itself in
 * initView, so unbind has no listeners to remove. A second unbind throws.
 */
package mb.tianxundai.com.toptoken.aty.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class QuKuaiLianAty_ViewBinding implements Unbinder {
  private QuKuaiLianAty target;

  @UiThread
  public QuKuaiLianAty_ViewBinding(QuKuaiLianAty target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here with the quoted field name, so every row
    // listed must exist in the layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.rl_bit = Utils.findRequiredViewAsType(source, R.id.rl_bit, "field 'rl_bit'", RelativeLayout.class);
    target.rl_taida = Utils.findRequiredViewAsType(source, R.id.rl_taida, "field 'rl_taida'", RelativeLayout.class);
    target.rl_laite = Utils.findRequiredViewAsType(source, R.id.rl_laite, "field 'rl_laite'", RelativeLayout.class);
    target.rl_yitai = Utils.findRequiredViewAsType(source, R.id.rl_yitai, "field 'rl_yitai'", RelativeLayout.class);
    target.rl_ruibo = Utils.findRequiredViewAsType(source, R.id.rl_ruibo, "field 'rl_ruibo'", RelativeLayout.class);
    target.rl_eos = Utils.findRequiredViewAsType(source, R.id.rl_eos, "field 'rl_eos'", RelativeLayout.class);
    target.rl_dashi = Utils.findRequiredViewAsType(source, R.id.rl_dashi, "field 'rl_dashi'", RelativeLayout.class);
    target.rl_dog = Utils.findRequiredViewAsType(source, R.id.rl_dog, "field 'rl_dog'", RelativeLayout.class);
    target.rl_moc = Utils.findRequiredViewAsType(source, R.id.rl_moc, "field 'rl_moc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first means a repeat call reaches the
    // check below and throws.
    QuKuaiLianAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views keep the listeners that initView
    // attached.
    target.mTitleBar = null;
    target.rl_bit = null;
    target.rl_taida = null;
    target.rl_laite = null;
    target.rl_yitai = null;
    target.rl_ruibo = null;
    target.rl_eos = null;
    target.rl_dashi = null;
    target.rl_dog = null;
    target.rl_moc = null;
  }
}
