/*
 * Connects the accept-detail screen's views to the fields of an AcceptDetailAty: the constructor
 * looks up nine views by resource id inside a given root view and stores each, typed, in its
 * matching field, and unbind later sets the same fields back to null. The constructor must run
 * first, on the UI thread, with a view tree holding every id, and unbind may run only once per
 * binding.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class AcceptDetailAty_ViewBinding implements Unbinder {
  private AcceptDetailAty target;

  @UiThread
  public AcceptDetailAty_ViewBinding(AcceptDetailAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted string names the field in that error message.
    target.otc_iv_out = Utils.findRequiredViewAsType(source, R.id.otc_iv_out, "field 'otc_iv_out'", ImageView.class);
    target.mRlmc = Utils.findRequiredViewAsType(source, R.id.accept_detail_rl_mc, "field 'mRlmc'", RelativeLayout.class);
    target.mTv_account = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_account, "field 'mTv_account'", TextView.class);
    target.mTv_name = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_name, "field 'mTv_name'", TextView.class);
    target.mTv_highAuth = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_highauth, "field 'mTv_highAuth'", TextView.class);
    target.mTv_nameAuth = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_nameauth, "field 'mTv_nameAuth'", TextView.class);
    target.mTv_ali = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_alipay, "field 'mTv_ali'", TextView.class);
    target.mTv_wechat = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_wechat, "field 'mTv_wechat'", TextView.class);
    target.mTv_bank = Utils.findRequiredViewAsType(source, R.id.accept_detail_tv_bank, "field 'mTv_bank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptDetailAty target = this.target;
    // A second unbind finds target already null and fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otc_iv_out = null;
    target.mRlmc = null;
    target.mTv_account = null;
    target.mTv_name = null;
    target.mTv_highAuth = null;
    target.mTv_nameAuth = null;
    target.mTv_ali = null;
    target.mTv_wechat = null;
    target.mTv_bank = null;
  }
}
