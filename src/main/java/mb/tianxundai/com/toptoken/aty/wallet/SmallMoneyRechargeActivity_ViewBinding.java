/*
 * Connects SmallMoneyRechargeActivity's fields to the views of its layout and sends taps on five
 * of them to onViewClicked. The constructor looks up each view in source by id, casts it to the
 * field's type and stores it on the target. It also keeps the five clickable views in fields of
 * this class. unbind undoes all of this. It nulls every view field on the target, detaches the
 * click listeners from the kept views and drops them, and it may run only once.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class SmallMoneyRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private SmallMoneyRechargeActivity target;

  /**
   * This field and the next four keep the clickable views so unbind can clear their listeners
   * after the target's fields are nulled.
   */
  private View viewIvBack;

  private View viewIvCurrencyList;

  private View viewTvAllNumber;

  private View viewTypeBizhong;

  private View viewBtnRightMoney;

  @UiThread
  public SmallMoneyRechargeActivity_ViewBinding(final SmallMoneyRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency_list, "field 'iv_seletet' and method 'onViewClicked'");
    target.iv_seletet = Utils.castView(view, R.id.iv_currency_list, "field 'iv_seletet'", ImageView.class);
    viewIvCurrencyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_btc_number gets no click listener here; the activity adds its TextWatcher in setEvents.
    target.et_btc_number = Utils.findRequiredViewAsType(source, R.id.et_btc_number, "field 'et_btc_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_number, "field 'tv_all_number' and method 'onViewClicked'");
    target.tv_all_number = Utils.castView(view, R.id.tv_all_number, "field 'tv_all_number'", TextView.class);
    viewTvAllNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_bizhong, "field 'type_bizhong' and method 'onViewClicked'");
    target.type_bizhong = Utils.castView(view, R.id.type_bizhong, "field 'type_bizhong'", TextView.class);
    viewTypeBizhong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views take no clicks, so each is looked up and cast in one step and not kept in
    // this class.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tv_shiji = Utils.findRequiredViewAsType(source, R.id.tv_shiji, "field 'tv_shiji'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right_money, "field 'btn_right_money' and method 'onViewClicked'");
    target.btn_right_money = Utils.castView(view, R.id.btn_right_money, "field 'btn_right_money'", Button.class);
    viewBtnRightMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallMoneyRechargeActivity target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_seletet = null;
    target.et_btc_number = null;
    target.tv_all_number = null;
    target.type_bizhong = null;
    target.num = null;
    target.type = null;
    target.tv_shiji = null;
    target.tv_price = null;
    target.tv_total = null;
    target.btn_right_money = null;

    // Removing the listeners means the views no longer reach the activity through onViewClicked.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCurrencyList.setOnClickListener(null);
    viewIvCurrencyList = null;
    viewTvAllNumber.setOnClickListener(null);
    viewTvAllNumber = null;
    viewTypeBizhong.setOnClickListener(null);
    viewTypeBizhong = null;
    viewBtnRightMoney.setOnClickListener(null);
    viewBtnRightMoney = null;
  }
}
