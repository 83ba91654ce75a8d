/*
 * Connects ReturnsListAty's view fields to the inflated layout and wires the tap handlers. The
 * constructor looks up each id under the given root view, checks its type and stores it in the
 * matching field. For the ten tappable rows it also keeps the view and attaches a ButterKnife
 * DebouncingOnClickListener that forwards the tap to target.onViewClicked. unbind reverses this:
 * it nulls every field, removes each stored listener and marks the binding as cleared, so it can
 * be called only once.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;

public class ReturnsListAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it to detect a second call.
   */
  private ReturnsListAty target;

  /**
   * Only views with a click listener are kept here, so that unbind can detach their listeners
   * after the target's fields have been nulled.
   */
  private View viewIvBack;

  private View viewRlLianghuashouyi;

  private View viewRlLiangjieshouyi;

  private View viewRlJiedianshouyi;

  private View viewRlJiaoyiYongjin;

  private View viewTvHehuoren;

  private View viewRlJingcai;

  private View viewRlKuangchi;

  private View viewRlZhuanpan;

  private View viewRlGengduo;

  @UiThread
  public ReturnsListAty_ViewBinding(final ReturnsListAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source. The
    // description string is used only to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored, so a layout that
    // puts another view type under iv_back fails here with the same field name.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener keeps a reference to target. The debouncing base class filters rapid
    // repeat taps before doClick forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the type check
    // in one call, throwing on a missing id or a wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvZongShouyiNum = Utils.findRequiredViewAsType(source, R.id.tv_zong_shouyi_num, "field 'tvZongShouyiNum'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
    target.tvShouyiNum = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_num, "field 'tvShouyiNum'", TextView.class);
    target.ivJinri = Utils.findRequiredViewAsType(source, R.id.iv_jinri, "field 'ivJinri'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lianghuashouyi, "field 'rlLianghuashouyi' and method 'onViewClicked'");
    target.rlLianghuashouyi = Utils.castView(view, R.id.rl_lianghuashouyi, "field 'rlLianghuashouyi'", RelativeLayout.class);
    viewRlLianghuashouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLianjiejinri = Utils.findRequiredViewAsType(source, R.id.iv_lianjiejinri, "field 'ivLianjiejinri'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_liangjieshouyi, "field 'rlLiangjieshouyi' and method 'onViewClicked'");
    target.rlLiangjieshouyi = Utils.castView(view, R.id.rl_liangjieshouyi, "field 'rlLiangjieshouyi'", RelativeLayout.class);
    viewRlLiangjieshouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivJiedian = Utils.findRequiredViewAsType(source, R.id.iv_jiedian, "field 'ivJiedian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiedianshouyi, "field 'rlJiedianshouyi' and method 'onViewClicked'");
    target.rlJiedianshouyi = Utils.castView(view, R.id.rl_jiedianshouyi, "field 'rlJiedianshouyi'", RelativeLayout.class);
    viewRlJiedianshouyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivYongjin = Utils.findRequiredViewAsType(source, R.id.iv_yongjin, "field 'ivYongjin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiaoyi_yongjin, "field 'rlJiaoyiYongjin' and method 'onViewClicked'");
    target.rlJiaoyiYongjin = Utils.castView(view, R.id.rl_jiaoyi_yongjin, "field 'rlJiaoyiYongjin'", RelativeLayout.class);
    viewRlJiaoyiYongjin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHehuo = Utils.findRequiredViewAsType(source, R.id.iv_hehuo, "field 'ivHehuo'", ImageView.class);
    // The id tv_hehuoren is cast to RelativeLayout to match the field's declared type, so the
    // layout must place a RelativeLayout or subclass under that id.
    view = Utils.findRequiredView(source, R.id.tv_hehuoren, "field 'tvHehuoren' and method 'onViewClicked'");
    target.tvHehuoren = Utils.castView(view, R.id.tv_hehuoren, "field 'tvHehuoren'", RelativeLayout.class);
    viewTvHehuoren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTodayLianghua = Utils.findRequiredViewAsType(source, R.id.tv_today_lianghua, "field 'tvTodayLianghua'", TextView.class);
    target.tvTodayLianjie = Utils.findRequiredViewAsType(source, R.id.tv_today_lianjie, "field 'tvTodayLianjie'", TextView.class);
    target.tvTodayJiedian = Utils.findRequiredViewAsType(source, R.id.tv_today_jiedian, "field 'tvTodayJiedian'", TextView.class);
    target.tvJiaoyiYongjinNum = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_yongjin_num, "field 'tvJiaoyiYongjinNum'", TextView.class);
    target.hehuorenNum = Utils.findRequiredViewAsType(source, R.id.hehuoren_num, "field 'hehuorenNum'", TextView.class);
    target.mTvHehuo = Utils.findRequiredViewAsType(source, R.id.tv_hehuo, "field 'mTvHehuo'", TextView.class);
    target.mIvJingcai = Utils.findRequiredViewAsType(source, R.id.iv_jingcai, "field 'mIvJingcai'", ImageView.class);
    target.mTvJingcai = Utils.findRequiredViewAsType(source, R.id.tv_jingcai, "field 'mTvJingcai'", TextView.class);
    target.mJingcaiNum = Utils.findRequiredViewAsType(source, R.id.jingcai_num, "field 'mJingcaiNum'", TextView.class);
    // Rows rl_jingcai, rl_kuangchi, rl_zhuanpan and rl_gengduo are wired the same way as the other
    // clickable rows, although onViewClicked only shows a toast for them.
    view = Utils.findRequiredView(source, R.id.rl_jingcai, "field 'mRlJingcai' and method 'onViewClicked'");
    target.mRlJingcai = Utils.castView(view, R.id.rl_jingcai, "field 'mRlJingcai'", RelativeLayout.class);
    viewRlJingcai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvKuangchi = Utils.findRequiredViewAsType(source, R.id.iv_kuangchi, "field 'mIvKuangchi'", ImageView.class);
    target.mTvKuangchi = Utils.findRequiredViewAsType(source, R.id.tv_kuangchi, "field 'mTvKuangchi'", TextView.class);
    target.mKuangchiNum = Utils.findRequiredViewAsType(source, R.id.kuangchi_num, "field 'mKuangchiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_kuangchi, "field 'mRlKuangchi' and method 'onViewClicked'");
    target.mRlKuangchi = Utils.castView(view, R.id.rl_kuangchi, "field 'mRlKuangchi'", RelativeLayout.class);
    viewRlKuangchi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvZhuanpan = Utils.findRequiredViewAsType(source, R.id.iv_zhuanpan, "field 'mIvZhuanpan'", ImageView.class);
    target.mTvZhuanpan = Utils.findRequiredViewAsType(source, R.id.tv_zhuanpan, "field 'mTvZhuanpan'", TextView.class);
    target.mZhuanpanNum = Utils.findRequiredViewAsType(source, R.id.zhuanpan_num, "field 'mZhuanpanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhuanpan, "field 'mRlZhuanpan' and method 'onViewClicked'");
    target.mRlZhuanpan = Utils.castView(view, R.id.rl_zhuanpan, "field 'mRlZhuanpan'", RelativeLayout.class);
    viewRlZhuanpan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGengduo = Utils.findRequiredViewAsType(source, R.id.iv_gengduo, "field 'mIvGengduo'", ImageView.class);
    target.mTvGengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'mTvGengduo'", TextView.class);
    target.mGengduoNum = Utils.findRequiredViewAsType(source, R.id.gengduo_num, "field 'mGengduoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gengduo, "field 'mRlGengduo' and method 'onViewClicked'");
    target.mRlGengduo = Utils.castView(view, R.id.rl_gengduo, "field 'mRlGengduo'", RelativeLayout.class);
    viewRlGengduo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_today_zhi is the last lookup. By this point every field initDatas writes to has been
    // assigned, so it is safe to call afterwards.
    target.mTvTodayZhi = Utils.findRequiredViewAsType(source, R.id.tv_today_zhi, "field 'mTvTodayZhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a second
    // unbind meets null and throws instead of running the teardown again.
    ReturnsListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout's views. Any later code in
    // the activity that touches these fields after unbind will get null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvBili = null;
    target.tvZongShouyiNum = null;
    target.center = null;
    target.tvShouyiNum = null;
    target.ivJinri = null;
    target.rlLianghuashouyi = null;
    target.ivLianjiejinri = null;
    target.rlLiangjieshouyi = null;
    target.ivJiedian = null;
    target.rlJiedianshouyi = null;
    target.ivYongjin = null;
    target.rlJiaoyiYongjin = null;
    target.ivHehuo = null;
    target.tvHehuoren = null;
    target.tvTodayLianghua = null;
    target.tvTodayLianjie = null;
    target.tvTodayJiedian = null;
    target.tvJiaoyiYongjinNum = null;
    target.hehuorenNum = null;
    target.mTvHehuo = null;
    target.mIvJingcai = null;
    target.mTvJingcai = null;
    target.mJingcaiNum = null;
    target.mRlJingcai = null;
    target.mIvKuangchi = null;
    target.mTvKuangchi = null;
    target.mKuangchiNum = null;
    target.mRlKuangchi = null;
    target.mIvZhuanpan = null;
    target.mTvZhuanpan = null;
    target.mZhuanpanNum = null;
    target.mRlZhuanpan = null;
    target.mIvGengduo = null;
    target.mTvGengduo = null;
    target.mGengduoNum = null;
    target.mRlGengduo = null;
    target.mTvTodayZhi = null;

    // The stored views are not nulled on the target side. Removing their listeners here drops the
    // views' references back to target through the anonymous classes, and only then are the stored
    // views themselves released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlLianghuashouyi.setOnClickListener(null);
    viewRlLianghuashouyi = null;
    viewRlLiangjieshouyi.setOnClickListener(null);
    viewRlLiangjieshouyi = null;
    viewRlJiedianshouyi.setOnClickListener(null);
    viewRlJiedianshouyi = null;
    viewRlJiaoyiYongjin.setOnClickListener(null);
    viewRlJiaoyiYongjin = null;
    viewTvHehuoren.setOnClickListener(null);
    viewTvHehuoren = null;
    viewRlJingcai.setOnClickListener(null);
    viewRlJingcai = null;
    viewRlKuangchi.setOnClickListener(null);
    viewRlKuangchi = null;
    viewRlZhuanpan.setOnClickListener(null);
    viewRlZhuanpan = null;
    viewRlGengduo.setOnClickListener(null);
    viewRlGengduo = null;
  }
}
