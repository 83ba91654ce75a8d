/*
 * Wires the views of an IncomeListActivity layout into the activity's fields and sends their
 * clicks to the activity's onViewClicked, using ButterKnife's Utils lookups on a source view. The
 * constructor looks up each required id and casts it to the field's type. For ten clickable views
 * it also installs a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, and it keeps its own reference to each of those views. unbind is meant to
 * run once, after the constructor: it nulls every field it assigned on the target and detaches the
 * ten listeners, and a second call throws.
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

public class IncomeListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only so unbind can clear its fields; unbind sets it to null, and that
   * is how a repeated unbind is detected.
   */
  private IncomeListActivity target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still reach it after
   * the target's fields are nulled. The last six of these views have no matching field on the
   * target at all.
   */
  private View rlLianghuashouyiView;

  private View rlLiangjieshouyiView;

  private View rlJiedianshouyiView;

  private View mSelcoinView;

  private View jiaoyiYongjinView;

  private View hehuorenView;

  private View jingcaiView;

  private View kuangchiView;

  private View zhuanpanView;

  private View gengduoView;

  /**
   * Must run on the UI thread. Each required lookup fails if the id is missing from source, or has
   * the wrong type for the cast. The quoted text names the field or method in that failure
   * message.
   */
  @UiThread
  public IncomeListActivity_ViewBinding(IncomeListActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup, so the same untyped View can be stored, cast into
    // a field and given a listener.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvZongShouyiNum = Utils.findRequiredViewAsType(source, R.id.tv_zong_shouyi_num, "field 'tvZongShouyiNum'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.center, "field 'center'", TextView.class);
    target.tvShouyiNum = Utils.findRequiredViewAsType(source, R.id.tv_shouyi_num, "field 'tvShouyiNum'", TextView.class);
    target.ivJinri = Utils.findRequiredViewAsType(source, R.id.iv_jinri, "field 'ivJinri'", ImageView.class);
    // For clickable fields, the lookup and the cast are split. The raw view is then saved in
    // rlLianghuashouyiView and receives the listener after the typed field is set.
    view = Utils.findRequiredView(source, R.id.rl_lianghuashouyi, "field 'rlLianghuashouyi' and method 'onViewClicked'");
    target.rlLianghuashouyi = Utils.castView(view, R.id.rl_lianghuashouyi, "field 'rlLianghuashouyi'", RelativeLayout.class);
    rlLianghuashouyiView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches the
    // handler once. All ten listeners call the same onViewClicked, which has to tell the views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLianjiejinri = Utils.findRequiredViewAsType(source, R.id.iv_lianjiejinri, "field 'ivLianjiejinri'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_liangjieshouyi, "field 'rlLiangjieshouyi' and method 'onViewClicked'");
    target.rlLiangjieshouyi = Utils.castView(view, R.id.rl_liangjieshouyi, "field 'rlLiangjieshouyi'", RelativeLayout.class);
    rlLiangjieshouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJiedian = Utils.findRequiredViewAsType(source, R.id.iv_jiedian, "field 'ivJiedian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiedianshouyi, "field 'rlJiedianshouyi' and method 'onViewClicked'");
    target.rlJiedianshouyi = Utils.castView(view, R.id.rl_jiedianshouyi, "field 'rlJiedianshouyi'", RelativeLayout.class);
    rlJiedianshouyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYongjin = Utils.findRequiredViewAsType(source, R.id.iv_yongjin, "field 'ivYongjin'", ImageView.class);
    target.mLLchuangxin = Utils.findRequiredViewAsType(source, R.id.ll_chuangxin, "field 'mLLchuangxin'", LinearLayout.class);
    target.ivHehuo = Utils.findRequiredViewAsType(source, R.id.iv_hehuo, "field 'ivHehuo'", ImageView.class);
    target.tvTodayLianghua = Utils.findRequiredViewAsType(source, R.id.tv_today_lianghua, "field 'tvTodayLianghua'", TextView.class);
    target.tvTodayLianjie = Utils.findRequiredViewAsType(source, R.id.tv_today_lianjie, "field 'tvTodayLianjie'", TextView.class);
    target.tvTodayJiedian = Utils.findRequiredViewAsType(source, R.id.tv_today_jiedian, "field 'tvTodayJiedian'", TextView.class);
    target.tvJiaoyiYongjinNum = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_yongjin_num, "field 'tvJiaoyiYongjinNum'", TextView.class);
    target.hehuorenNum = Utils.findRequiredViewAsType(source, R.id.hehuoren_num, "field 'hehuorenNum'", TextView.class);
    target.mTvHehuo = Utils.findRequiredViewAsType(source, R.id.tv_hehuo, "field 'mTvHehuo'", TextView.class);
    target.mIvJingcai = Utils.findRequiredViewAsType(source, R.id.iv_jingcai, "field 'mIvJingcai'", ImageView.class);
    target.mTvJingcai = Utils.findRequiredViewAsType(source, R.id.tv_jingcai, "field 'mTvJingcai'", TextView.class);
    target.mJingcaiNum = Utils.findRequiredViewAsType(source, R.id.jingcai_num, "field 'mJingcaiNum'", TextView.class);
    target.mIvKuangchi = Utils.findRequiredViewAsType(source, R.id.iv_kuangchi, "field 'mIvKuangchi'", ImageView.class);
    target.mTvKuangchi = Utils.findRequiredViewAsType(source, R.id.tv_kuangchi, "field 'mTvKuangchi'", TextView.class);
    target.mKuangchiNum = Utils.findRequiredViewAsType(source, R.id.kuangchi_num, "field 'mKuangchiNum'", TextView.class);
    target.mIvZhuanpan = Utils.findRequiredViewAsType(source, R.id.iv_zhuanpan, "field 'mIvZhuanpan'", ImageView.class);
    target.mTvZhuanpan = Utils.findRequiredViewAsType(source, R.id.tv_zhuanpan, "field 'mTvZhuanpan'", TextView.class);
    target.mZhuanpanNum = Utils.findRequiredViewAsType(source, R.id.zhuanpan_num, "field 'mZhuanpanNum'", TextView.class);
    target.mIvGengduo = Utils.findRequiredViewAsType(source, R.id.iv_gengduo, "field 'mIvGengduo'", ImageView.class);
    target.mTvGengduo = Utils.findRequiredViewAsType(source, R.id.tv_gengduo, "field 'mTvGengduo'", TextView.class);
    target.mGengduoNum = Utils.findRequiredViewAsType(source, R.id.gengduo_num, "field 'mGengduoNum'", TextView.class);
    target.mTvTodayZhi = Utils.findRequiredViewAsType(source, R.id.tv_today_zhi, "field 'mTvTodayZhi'", TextView.class);
    target.tvJinZongshou = Utils.findRequiredViewAsType(source, R.id.tv_jin_zongshou, "field 'tvJinZongshou'", TextView.class);
    target.tvZongshou = Utils.findRequiredViewAsType(source, R.id.tv_zongshou, "field 'tvZongshou'", TextView.class);
    // mSelcoin is a TextView that is both kept as a field and made clickable, unlike the plain
    // text fields above it.
    view = Utils.findRequiredView(source, R.id.sel_coin, "field 'mSelcoin' and method 'onViewClicked'");
    target.mSelcoin = Utils.castView(view, R.id.sel_coin, "field 'mSelcoin'", TextView.class);
    mSelcoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views only carry a listener. The description names just the method, and
    // nothing is written into target, so the private View field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_jiaoyi_yongjin, "method 'onViewClicked'");
    jiaoyiYongjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hehuoren, "method 'onViewClicked'");
    hehuorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingcai, "method 'onViewClicked'");
    jingcaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kuangchi, "method 'onViewClicked'");
    kuangchiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuanpan, "method 'onViewClicked'");
    zhuanpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gengduo, "method 'onViewClicked'");
    gengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target into a local before clearing this.target. A second call then sees null and
   * throws, instead of clearing an already released activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order, so the activity holds no
    // references into the layout after unbinding.
    target.mTitleBar = null;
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
    target.mLLchuangxin = null;
    target.ivHehuo = null;
    target.tvTodayLianghua = null;
    target.tvTodayLianjie = null;
    target.tvTodayJiedian = null;
    target.tvJiaoyiYongjinNum = null;
    target.hehuorenNum = null;
    target.mTvHehuo = null;
    target.mIvJingcai = null;
    target.mTvJingcai = null;
    target.mJingcaiNum = null;
    target.mIvKuangchi = null;
    target.mTvKuangchi = null;
    target.mKuangchiNum = null;
    target.mIvZhuanpan = null;
    target.mTvZhuanpan = null;
    target.mZhuanpanNum = null;
    target.mIvGengduo = null;
    target.mTvGengduo = null;
    target.mGengduoNum = null;
    target.mTvTodayZhi = null;
    target.tvJinZongshou = null;
    target.tvZongshou = null;
    target.mSelcoin = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity, so a view that outlived unbind would otherwise still keep the activity
    // reachable and forward clicks to it.
    rlLianghuashouyiView.setOnClickListener(null);
    rlLianghuashouyiView = null;
    rlLiangjieshouyiView.setOnClickListener(null);
    rlLiangjieshouyiView = null;
    rlJiedianshouyiView.setOnClickListener(null);
    rlJiedianshouyiView = null;
    mSelcoinView.setOnClickListener(null);
    mSelcoinView = null;
    jiaoyiYongjinView.setOnClickListener(null);
    jiaoyiYongjinView = null;
    hehuorenView.setOnClickListener(null);
    hehuorenView = null;
    jingcaiView.setOnClickListener(null);
    jingcaiView = null;
    kuangchiView.setOnClickListener(null);
    kuangchiView = null;
    zhuanpanView.setOnClickListener(null);
    zhuanpanView = null;
    gengduoView.setOnClickListener(null);
    gengduoView = null;
  }
}
