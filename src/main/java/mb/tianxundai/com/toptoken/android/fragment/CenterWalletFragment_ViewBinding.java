/*
 * Wires the views of a wallet screen's layout into fields of a CenterWalletFragment and later
 * releases them. The constructor looks up each id in the given root view and stores it, cast to
 * its type, in the matching field. unbind reverses this by clearing its own target reference and
 * then nulling each of those fields. The two steps pair once each: a second unbind throws, and any
 * of these fields read after unbind is null.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import mb.tianxundai.com.toptoken.R;

/**
 * Implements the Unbinder contract so the owning fragment can release all of these view references
 * with one call.
 */
public class CenterWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks that the bindings were already
   * cleared.
   */
  private CenterWalletFragment target;

  @UiThread
  public CenterWalletFragment_ViewBinding(CenterWalletFragment target, View source) {
    this.target = target;

    // Two SmartRefreshLayout fields are bound, this one and mRefreshLayout2 further down, from
    // different ids. Each lookup stands alone, so the order of these lines only decides which
    // failure is reported first.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.txt_my_name = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txt_my_name'", TextView.class);
    target.small_money_detail = Utils.findRequiredViewAsType(source, R.id.small_money_detail, "field 'small_money_detail'", TextView.class);
    target.popuDialog = Utils.findRequiredViewAsType(source, R.id.popu_dialog, "field 'popuDialog'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mRecyclerView'", RecyclerView.class);
    target.tvzichanone = Utils.findRequiredViewAsType(source, R.id.tv_zichanone, "field 'tvzichanone'", TextView.class);
    target.tvcny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tvcny'", TextView.class);
    target.mBtnoutputmoney = Utils.findRequiredViewAsType(source, R.id.output_money, "field 'mBtnoutputmoney'", LinearLayout.class);
    target.mBtnscan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mBtnscan'", LinearLayout.class);
    target.mbtninputmoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mbtninputmoney'", LinearLayout.class);
    target.mLlShouk = Utils.findRequiredViewAsType(source, R.id.ll_shouk, "field 'mLlShouk'", LinearLayout.class);
    // Typed as DrawerLayout, so the view with drawer_layout_wallet must be that class or a
    // subclass, or binding fails here.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_wallet, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlRightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'mLlRightMenu'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'mTvName'", TextView.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
    target.mLayExt = Utils.findRequiredViewAsType(source, R.id.lay_ext, "field 'mLayExt'", LinearLayout.class);
    target.mLlchj = Utils.findRequiredViewAsType(source, R.id.ll_chj, "field 'mLlchj'", LinearLayout.class);
    target.mLldr = Utils.findRequiredViewAsType(source, R.id.ll_dr, "field 'mLldr'", LinearLayout.class);
    target.lay_ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'lay_ll_add'", LinearLayout.class);
    target.ll_market = Utils.findRequiredViewAsType(source, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    target.ll_guanwang = Utils.findRequiredViewAsType(source, R.id.ll_guanwang, "field 'll_guanwang'", LinearLayout.class);
    target.ll_dapp = Utils.findRequiredViewAsType(source, R.id.ll_dapp, "field 'll_dapp'", LinearLayout.class);
    target.ll_minzhu = Utils.findRequiredViewAsType(source, R.id.ll_minzhu, "field 'll_minzhu'", LinearLayout.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_extract = Utils.findRequiredViewAsType(source, R.id.tv_extract, "field 'tv_extract'", TextView.class);
    target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    target.tv_proceeds = Utils.findRequiredViewAsType(source, R.id.tv_proceeds, "field 'tv_proceeds'", TextView.class);
    // Field names and ids differ in spelling here, as with tv1 and tv_1. The string argument names
    // the field, not the id, and only feeds the error text.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ll_destroy = Utils.findRequiredViewAsType(source, R.id.ll_destroy, "field 'll_destroy'", LinearLayout.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_shouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'll_shouyi'", LinearLayout.class);
    target.ll_pap_liulang = Utils.findRequiredViewAsType(source, R.id.ll_pap_liulang, "field 'll_pap_liulang'", LinearLayout.class);
    target.ll_pdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'll_pdf'", LinearLayout.class);
    target.ll_60 = Utils.findRequiredViewAsType(source, R.id.ll_60, "field 'll_60'", LinearLayout.class);
    target.ll_shenghuo = Utils.findRequiredViewAsType(source, R.id.ll_shenghuo, "field 'll_shenghuo'", LinearLayout.class);
    target.ll_git_hub = Utils.findRequiredViewAsType(source, R.id.ll_git_hub, "field 'll_git_hub'", LinearLayout.class);
    target.ll_jiaoyi = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyi, "field 'll_jiaoyi'", LinearLayout.class);
    // Widgets from other libraries bind the same way as platform views; the check only needs the
    // found view to be an instance of the given class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRefreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refresh_layout2, "field 'mRefreshLayout2'", SmartRefreshLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.iv_imageview = Utils.findRequiredViewAsType(source, R.id.iv_imageview, "field 'iv_imageview'", ImageView.class);
    target.noticeTextBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'noticeTextBannerView'", TextBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    CenterWalletFragment target = this.target;
    // Rejects a second call, since the first unbind leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled in the same order, so the fragment keeps no view
    // from a released layout. Fragment code that runs after this must allow for null.
    target.mRefreshLayout = null;
    target.mLlMenu = null;
    target.txt_my_name = null;
    target.small_money_detail = null;
    target.popuDialog = null;
    target.mRecyclerView = null;
    target.tvzichanone = null;
    target.tvcny = null;
    target.mBtnoutputmoney = null;
    target.mBtnscan = null;
    target.mbtninputmoney = null;
    target.mLlShouk = null;
    target.mDrawerLayout = null;
    target.mLlRightMenu = null;
    target.mTvName = null;
    target.mMenuRv = null;
    target.mLayExt = null;
    target.mLlchj = null;
    target.mLldr = null;
    target.lay_ll_add = null;
    target.ll_market = null;
    target.ll_guanwang = null;
    target.ll_dapp = null;
    target.ll_minzhu = null;
    target.tv_recharge = null;
    target.tv_extract = null;
    target.tv_scan = null;
    target.tv_proceeds = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ll_destroy = null;
    target.ll_chat = null;
    target.ll_2 = null;
    target.ll_shouyi = null;
    target.ll_pap_liulang = null;
    target.ll_pdf = null;
    target.ll_60 = null;
    target.ll_shenghuo = null;
    target.ll_git_hub = null;
    target.ll_jiaoyi = null;
    target.mBanner = null;
    target.mRefreshLayout2 = null;
    target.imageview = null;
    target.iv_imageview = null;
    target.noticeTextBannerView = null;
  }
}
