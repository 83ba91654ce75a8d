/*
 * Binds each annotated field of AcceptPaymentAty to its view in the given source by resource id,
 * and clears those fields again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, passing a field description for the error raised when a view is
 * missing or has the wrong type. unbind nulls the same fields and drops the target.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.MyEditText;

public class AcceptPaymentAty_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses null to mark the bindings as already
	 * cleared.
	 */
	private AcceptPaymentAty target;

	@UiThread
	public AcceptPaymentAty_ViewBinding(AcceptPaymentAty target, View source) {
		this.target = target;

		// Each lookup must find a view of the stated class in source. The quoted text names the
		// field in the error raised otherwise.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
		target.mArea = Utils.findRequiredViewAsType(source, R.id.wotc_payment_tv_area, "field 'mArea'", TextView.class);
		target.mType = Utils.findRequiredViewAsType(source, R.id.wotc_payment_tv_type, "field 'mType'", TextView.class);
		target.mTvCode = Utils.findRequiredViewAsType(source, R.id.wotc_payment_tv_code, "field 'mTvCode'", TextView.class);
		target.mTvJump = Utils.findRequiredViewAsType(source, R.id.wotc_payment_tv_jump, "field 'mTvJump'", TextView.class);
		target.mTvSub = Utils.findRequiredViewAsType(source, R.id.wotc_payment_tv_submit, "field 'mTvSub'", TextView.class);
		target.mIvCode = Utils.findRequiredViewAsType(source, R.id.wotc_payment_iv_code, "field 'mIvCode'", ImageView.class);
		target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", EditText.class);
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		target.mBank = Utils.findRequiredViewAsType(source, R.id.wotc_payment_et_bank, "field 'mBank'", MyEditText.class);
		target.mAccount = Utils.findRequiredViewAsType(source, R.id.wotc_payment_et_account, "field 'mAccount'", MyEditText.class);
		target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.wotc_payment_et_bankaccount, "field 'mBankAccount'", MyEditText.class);
		target.mBankType = Utils.findRequiredViewAsType(source, R.id.wotc_payment_et_banktype, "field 'mBankType'", MyEditText.class);
		target.mRl_area = Utils.findRequiredViewAsType(source, R.id.wotc_payment_rl_area, "field 'mRl_area'", RelativeLayout.class);
		target.mLl_bank = Utils.findRequiredViewAsType(source, R.id.wotc_payment_ll_bank, "field 'mLl_bank'", LinearLayout.class);
		target.mLl_pay = Utils.findRequiredViewAsType(source, R.id.wotc_payment_ll_pay, "field 'mLl_pay'", LinearLayout.class);
		target.mRl_pay = Utils.findRequiredViewAsType(source, R.id.wotc_payment_rl_pay, "field 'mRl_pay'", RelativeLayout.class);
		target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
		target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
		target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
		target.tv_cny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AcceptPaymentAty target = this.target;
		// A second call to unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field means the activity no longer holds its views after unbinding.
		target.mTitleBar = null;
		target.mArea = null;
		target.mType = null;
		target.mTvCode = null;
		target.mTvJump = null;
		target.mTvSub = null;
		target.mIvCode = null;
		target.et_surname = null;
		target.et_name = null;
		target.mBank = null;
		target.mAccount = null;
		target.mBankAccount = null;
		target.mBankType = null;
		target.mRl_area = null;
		target.mLl_bank = null;
		target.mLl_pay = null;
		target.mRl_pay = null;
		target.cb1 = null;
		target.cb2 = null;
		target.cb3 = null;
		target.tv_cny = null;
	}
}
