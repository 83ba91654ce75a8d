/*
 * Binds My_ChangeLanguageAty's back button, title, five language rows and five check-mark images
 * from the layout. The back button and each row share onViewClicked through debouncing listeners,
 * and the activity tells them apart by view id. unbind nulls every field and removes the six
 * listeners.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class My_ChangeLanguageAty_ViewBinding implements Unbinder {
  private My_ChangeLanguageAty target;

  /**
   * Only clickable views are kept, so unbind can detach their listeners; the title and images need
   * no listener.
   */
  private View ivBackView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;

  @UiThread
  public My_ChangeLanguageAty_ViewBinding(My_ChangeLanguageAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title is bound only as a field, with no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each check mark is bound only as a field; the activity toggles its visibility in initViews.
    target.imageSelect2 = Utils.findRequiredViewAsType(source, R.id.image_select2, "field 'imageSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageSelect3 = Utils.findRequiredViewAsType(source, R.id.image_select3, "field 'imageSelect3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageSelect4 = Utils.findRequiredViewAsType(source, R.id.image_select4, "field 'imageSelect4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageSelect5 = Utils.findRequiredViewAsType(source, R.id.image_select5, "field 'imageSelect5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // imageSelect1 is bound last, after all rows, but like the others it is assigned before the
    // constructor returns.
    target.imageSelect1 = Utils.findRequiredViewAsType(source, R.id.image_select1, "field 'imageSelect1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_ChangeLanguageAty target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding views after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll1 = null;
    target.imageSelect2 = null;
    target.ll2 = null;
    target.imageSelect3 = null;
    target.ll3 = null;
    target.imageSelect4 = null;
    target.ll4 = null;
    target.imageSelect5 = null;
    target.ll5 = null;
    target.imageSelect1 = null;

    // Each of the six listeners is removed and its view reference dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
  }
}
