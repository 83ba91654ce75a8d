/*
 * Connects ConfigActivity's twelve annotated fields to the views of its layout. The constructor
 * looks up each id in the source view and stores the view, typed, into the activity field. unbind
 * sets them all back to null. No click handling is wired here; ConfigActivity attaches its own
 * listeners in initView.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ConfigActivity_ViewBinding implements Unbinder {
  private ConfigActivity target;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mRbOpen = Utils.findRequiredViewAsType(source, R.id.rb_open, "field 'mRbOpen'", RadioButton.class);
    target.mRbClose = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'mRbClose'", RadioButton.class);
    target.mRbTest = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'mRbTest'", RadioButton.class);
    target.mRbTestRemote = Utils.findRequiredViewAsType(source, R.id.rb_test_remote, "field 'mRbTestRemote'", RadioButton.class);
    target.mRbFormal = Utils.findRequiredViewAsType(source, R.id.rb_formal, "field 'mRbFormal'", RadioButton.class);
    target.mRbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'mRbCustom'", RadioButton.class);
    target.mEtHttp = Utils.findRequiredViewAsType(source, R.id.et_http, "field 'mEtHttp'", EditText.class);
    target.mEtHttpChain = Utils.findRequiredViewAsType(source, R.id.et_http_chain, "field 'mEtHttpChain'", EditText.class);
    target.mEtHttpMall = Utils.findRequiredViewAsType(source, R.id.et_http_mall, "field 'mEtHttpMall'", EditText.class);
    target.mTimeEdt = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'mTimeEdt'", EditText.class);
    target.mTimeOrder = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mTimeOrder'", EditText.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbOpen = null;
    target.mRbClose = null;
    target.mRbTest = null;
    target.mRbTestRemote = null;
    target.mRbFormal = null;
    target.mRbCustom = null;
    target.mEtHttp = null;
    target.mEtHttpChain = null;
    target.mEtHttpMall = null;
    target.mTimeEdt = null;
    target.mTimeOrder = null;
    target.mBtnConfirm = null;
  }
}
