/*
 * Binds the views of a MyFragment layout to the fragment's fields and wires their clicks, under
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id under the given
 * source view and casts it to the field's type before storing it on the target. For ten clickable
 * views it attaches a debouncing listener that forwards to target.onViewClicked, and it keeps its
 * own reference to each of them. A later single call to unbind nulls the target's fields and
 * detaches those listeners, so the fragment stops holding the views.
 */
package mb.tianxundai.com.toptoken.android.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.view.DragFloatActionButton;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Raw views that received a click listener are kept here only so unbind can detach the listener
   * from the same view instance.
   */
  private View viewTvMyName;

  private View viewTvChangsay;

  private View viewLlService;

  private View viewLlMyFanss;

  private View viewLlMyFans;

  private View viewLlMyHelp;

  private View viewLlMyAbout;

  private View viewTv2;

  /**
   * This view and ll_my_messages have no matching field on the target, so these private references
   * are the only handles unbind has to them.
   */
  private View viewIvXitonggonggao;

  private View viewLlMyMessages;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
    // Lookup and cast are split here so one raw view can be cast into the target field and also
    // kept in viewTvMyName for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
    target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    viewTvMyName = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this one method, which must branch on v's id to tell
        // them apart.
        target.onViewClicked(v);
      }
    });
    target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_id, "field 'tvMyId'", TextView.class);
    target.tvMyNode = Utils.findRequiredViewAsType(source, R.id.tv_my_node, "field 'tvMyNode'", TextView.class);
    target.mLlwallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'mLlwallet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_changsay, "field 'tv_changsay' and method 'onViewClicked'");
    // Although named like a text view, tv_changsay is bound as a RelativeLayout, and castView
    // fails the binding if the layout declares another type.
    target.tv_changsay = Utils.castView(view, R.id.tv_changsay, "field 'tv_changsay'", RelativeLayout.class);
    viewTvChangsay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_system_check = Utils.findRequiredViewAsType(source, R.id.ll_system_check, "field 'll_system_check'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onViewClicked'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", RelativeLayout.class);
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tvMyLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_fanss, "field 'llMyFanss' and method 'onViewClicked'");
    target.llMyFanss = Utils.castView(view, R.id.ll_my_fanss, "field 'llMyFanss'", RelativeLayout.class);
    viewLlMyFanss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMyPartner = Utils.findRequiredViewAsType(source, R.id.ll_my_partner, "field 'llMyPartner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_fans, "field 'llMyFans' and method 'onViewClicked'");
    target.llMyFans = Utils.castView(view, R.id.ll_my_fans, "field 'llMyFans'", RelativeLayout.class);
    viewLlMyFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_help, "field 'llMyHelp' and method 'onViewClicked'");
    target.llMyHelp = Utils.castView(view, R.id.ll_my_help, "field 'llMyHelp'", RelativeLayout.class);
    viewLlMyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_about, "field 'llMyAbout' and method 'onViewClicked'");
    target.llMyAbout = Utils.castView(view, R.id.ll_my_about, "field 'llMyAbout'", RelativeLayout.class);
    viewLlMyAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMyName = Utils.findRequiredViewAsType(source, R.id.fgt_ll_name, "field 'llMyName'", LinearLayout.class);
    // tv_point_message is cast to ImageView despite its tv_ prefix, so the layout must declare an
    // ImageView for this id.
    target.mTvPointMessage = Utils.findRequiredViewAsType(source, R.id.tv_point_message, "field 'mTvPointMessage'", ImageView.class);
    // These two are stored as plain View with no cast, so any view type under these ids is
    // accepted.
    target.mSafeCenterLay = Utils.findRequiredView(source, R.id.lay_safe_center, "field 'mSafeCenterLay'");
    target.mEnterpriseAuthLay = Utils.findRequiredView(source, R.id.lay_enterprise_authentication, "field 'mEnterpriseAuthLay'");
    target.mFloatButton = Utils.findRequiredViewAsType(source, R.id.mFloatButton, "field 'mFloatButton'", DragFloatActionButton.class);
    target.mTvemail = Utils.findRequiredViewAsType(source, R.id.tv_e_mail, "field 'mTvemail'", TextView.class);
    target.mTvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'mTvBanben'", TextView.class);
    target.rl_wallet_manage = Utils.findRequiredViewAsType(source, R.id.rl_wallet_manage, "field 'rl_wallet_manage'", RelativeLayout.class);
    target.rl_my_fans = Utils.findRequiredViewAsType(source, R.id.rl_my_fans, "field 'rl_my_fans'", RelativeLayout.class);
    target.rl_invite_fans = Utils.findRequiredViewAsType(source, R.id.rl_invite_fans, "field 'rl_invite_fans'", RelativeLayout.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout2, "field 'mRefreshLayout2'", SmartRefreshLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onViewClicked'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv_22'", TextView.class);
    // Only the method is named in the description because no field receives this view; it exists
    // just to be clicked.
    view = Utils.findRequiredView(source, R.id.iv_xitonggonggao, "method 'onViewClicked'");
    viewIvXitonggonggao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_messages, "method 'onViewClicked'");
    viewLlMyMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the target's fields can still be cleared after this.target is set
    // to null.
    MyFragment target = this.target;
    // A second unbind, or unbind after a failed clear, stops here instead of nulling fields on a
    // fragment that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment's old views be released once its view hierarchy
    // is torn down.
    target.ivSetting = null;
    target.rlTitle = null;
    target.imgMyHead = null;
    target.tvMyName = null;
    target.tvMyId = null;
    target.tvMyNode = null;
    target.mLlwallet = null;
    target.tv_changsay = null;
    target.ll_system_check = null;
    target.ll_service = null;
    target.tvMyLevel = null;
    target.llMyFanss = null;
    target.llMyPartner = null;
    target.llMyFans = null;
    target.llMyHelp = null;
    target.llMyAbout = null;
    target.llMyName = null;
    target.mTvPointMessage = null;
    target.mSafeCenterLay = null;
    target.mEnterpriseAuthLay = null;
    target.mFloatButton = null;
    target.mTvemail = null;
    target.mTvBanben = null;
    target.rl_wallet_manage = null;
    target.rl_my_fans = null;
    target.rl_invite_fans = null;
    target.mRefreshLayout2 = null;
    target.imageview = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_22 = null;

    // Listeners are detached through the held references rather than the target's fields, which
    // are already null at this point and never existed for two of these views.
    viewTvMyName.setOnClickListener(null);
    viewTvMyName = null;
    viewTvChangsay.setOnClickListener(null);
    viewTvChangsay = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
    viewLlMyFanss.setOnClickListener(null);
    viewLlMyFanss = null;
    viewLlMyFans.setOnClickListener(null);
    viewLlMyFans = null;
    viewLlMyHelp.setOnClickListener(null);
    viewLlMyHelp = null;
    viewLlMyAbout.setOnClickListener(null);
    viewLlMyAbout = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewIvXitonggonggao.setOnClickListener(null);
    viewIvXitonggonggao = null;
    // Detaching the final listener leaves no click path from the layout back into the fragment, so
    // a tap that still reaches this view cannot call onViewClicked after unbind.
    viewLlMyMessages.setOnClickListener(null);
    viewLlMyMessages = null;
  }
}
