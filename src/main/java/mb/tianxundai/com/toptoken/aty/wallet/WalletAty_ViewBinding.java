package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

/**
 * Binds WalletAty's view fields to views found in a source view and sends clicks on six of them to
 * the activity's onViewClicked(View). The constructor looks up each required view by id and casts
 * it to the field's declared type. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing click listener. unbind must run once afterward: it nulls the
 * activity's fields, detaches the six listeners and drops the kept views. A second call throws
 * IllegalStateException because target is already null.
 */
public class WalletAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind; a null value marks the binding as
   * already released.
   */
  private WalletAty target;

  /**
   * Each of these six views is kept so unbind can remove the click listener it was given;
   * display-only bound views are not kept.
   */
  private View ivBackView;
  private View popupDialogView;
  private View sendRedMoneyView;
  private View smallMoneyDetailView;
  private View inputMoneyView;
  private View outputMoneyView;

  @UiThread
  public WalletAty_ViewBinding(final WalletAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;;
    // The clicked view itself is passed to onViewClicked, so one activity method handles all six
    // clickable views and must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.popu_dialog, "field 'popu_dialog' and method 'onViewClicked'");
    target.popu_dialog = Utils.castView(view, R.id.popu_dialog, "field 'popu_dialog'", ImageView.class);
    popupDialogView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_send_red_money, "field 'tv_send_red_money' and method 'onViewClicked'");
    target.tv_send_red_money = Utils.castView(view, R.id.tv_send_red_money, "field 'tv_send_red_money'", TextView.class);
    sendRedMoneyView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Display-only views are found and cast in one step with no listener, so there is nothing to
    // keep for unbind; note tv_zongzichan is bound to R.id.tv_zichanone and tv_cny_select to
    // R.id.tv_cny.
    target.tv_zongzichan = Utils.findRequiredViewAsType(source, R.id.tv_zichanone, "field 'tv_zongzichan'", TextView.class);
    target.tv_cny_select = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tv_cny_select'", TextView.class);

    view = Utils.findRequiredView(source, R.id.small_money_detail, "field 'small_money_detail' and method 'onViewClicked'");
    target.small_money_detail = Utils.castView(view, R.id.small_money_detail, "field 'small_money_detail'", TextView.class);
    smallMoneyDetailView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_input_money, "field 'btn_input_money' and method 'onViewClicked'");
    target.btn_input_money = Utils.castView(view, R.id.btn_input_money, "field 'btn_input_money'", Button.class);
    inputMoneyView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_output_money, "field 'btn_output_money' and method 'onViewClicked'");
    target.btn_output_money = Utils.castView(view, R.id.btn_output_money, "field 'btn_output_money'", Button.class);
    outputMoneyView = view;;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", RelativeLayout.class);
    // The RecyclerView is only bound here; its adapter and layout manager are left for the
    // activity to set.
    target.dataList = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'dataList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first, so any later unbind call hits the guard
    // below.
    WalletAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.popu_dialog = null;
    target.tv_send_red_money = null;
    target.tv_zongzichan = null;
    target.tv_cny_select = null;
    target.small_money_detail = null;
    target.btn_input_money = null;
    target.btn_output_money = null;
    target.head_title = null;
    target.dataList = null;

    // Listeners are removed through the kept views rather than the activity's fields, which were
    // nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    popupDialogView.setOnClickListener(null);
    popupDialogView = null;
    sendRedMoneyView.setOnClickListener(null);
    sendRedMoneyView = null;
    smallMoneyDetailView.setOnClickListener(null);
    smallMoneyDetailView = null;
    inputMoneyView.setOnClickListener(null);
    inputMoneyView = null;
    outputMoneyView.setOnClickListener(null);
    outputMoneyView = null;
  }
}
