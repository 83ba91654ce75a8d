/*
 * Connects SafeCenterActivity's annotated fields and two click handlers to views found by id in
 * the source view, and undoes this in unbind. The constructor looks up each required view, failing
 * when one is missing or has the wrong type, and keeps the two clickable views so unbind can clear
 * their listeners. unbind may run once; a second call throws because target is already cleared.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  /**
   * Kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View mnemonicView;
  private View privateKeyView;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.lay_export_mnemonic, "field 'mExportMnemonicLay' and method 'onExportMnemonicClick'");
    target.mExportMnemonicLay = Utils.castView(view, R.id.lay_export_mnemonic, "field 'mExportMnemonicLay'", RelativeLayout.class);
    mnemonicView = view;
    // Forwards each tap that DebouncingOnClickListener lets through to the activity's mnemonic
    // export handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportMnemonicClick(v);
      }
    });
    target.mLlRenz = Utils.findRequiredViewAsType(source, R.id.ll_renzheng, "field 'mLlRenz'", LinearLayout.class);
    target.mLlZhifu = Utils.findRequiredViewAsType(source, R.id.ll_zhifu, "field 'mLlZhifu'", LinearLayout.class);
    target.mLlZhaohui = Utils.findRequiredViewAsType(source, R.id.ll_zhaohui, "field 'mLlZhaohui'", LinearLayout.class);
    target.mLlChongzh = Utils.findRequiredViewAsType(source, R.id.ll_chongzhi, "field 'mLlChongzh'", LinearLayout.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txtMobileNo'", TextView.class);
    target.imgArrowsMobile = Utils.findRequiredViewAsType(source, R.id.img_arrows_mobile, "field 'imgArrowsMobile'", ImageView.class);
    target.layMobileValidate = Utils.findRequiredViewAsType(source, R.id.lay_mobile_validate, "field 'layMobileValidate'", LinearLayout.class);
    target.txtEmailNo = Utils.findRequiredViewAsType(source, R.id.txt_email_no, "field 'txtEmailNo'", TextView.class);
    target.imgArrowsEmail = Utils.findRequiredViewAsType(source, R.id.img_arrows_email, "field 'imgArrowsEmail'", ImageView.class);
    target.layEmailValidate = Utils.findRequiredViewAsType(source, R.id.lay_email_validate, "field 'layEmailValidate'", LinearLayout.class);
    target.mLlwallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlwallet'", LinearLayout.class);
    // lay_export_pk has no field in the activity; only its click is bound, so the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.lay_export_pk, "method 'onExportPrivateKeyClick'");
    privateKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportPrivateKeyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCenterActivity target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mExportMnemonicLay = null;
    target.mLlRenz = null;
    target.mLlZhifu = null;
    target.mLlZhaohui = null;
    target.mLlChongzh = null;
    target.txtMobileNo = null;
    target.imgArrowsMobile = null;
    target.layMobileValidate = null;
    target.txtEmailNo = null;
    target.imgArrowsEmail = null;
    target.layEmailValidate = null;
    target.mLlwallet = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the activity once unbinding is done.
    mnemonicView.setOnClickListener(null);
    mnemonicView = null;
    privateKeyView.setOnClickListener(null);
    privateKeyView = null;
  }
}
