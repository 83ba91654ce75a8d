/*
 * Binds the wallet fragment's view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor resolves every field at once and unbind releases all of
 * them. A binding can be unbound only once, and after that it holds no target.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import mb.tianxundai.com.toptoken.R;

public class CenterWalletFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the null to detect a second call.
   */
  private CenterWalletFragment2 target;

  /**
   * Must run on the main thread, with source being the root view that contains every listed id.
   */
  @UiThread
  public CenterWalletFragment2_ViewBinding(CenterWalletFragment2 target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing id or a wrong
    // type throws IllegalStateException with a message naming the field from the description
    // string, so the whole binding fails at the first bad view.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.txt_my_name = Utils.findRequiredViewAsType(source, R.id.txt_my_name, "field 'txt_my_name'", TextView.class);
    target.small_money_detail = Utils.findRequiredViewAsType(source, R.id.small_money_detail, "field 'small_money_detail'", TextView.class);
    target.popuDialog = Utils.findRequiredViewAsType(source, R.id.popu_dialog, "field 'popuDialog'", LinearLayout.class);
    // Here and for lay_ll_add the field name differs from the id, so match fields to ids by the
    // description string, not by name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mRecyclerView'", RecyclerView.class);
    target.tvzichanone = Utils.findRequiredViewAsType(source, R.id.tv_zichanone, "field 'tvzichanone'", TextView.class);
    target.tvcny = Utils.findRequiredViewAsType(source, R.id.tv_cny, "field 'tvcny'", TextView.class);
    target.mBtnoutputmoney = Utils.findRequiredViewAsType(source, R.id.output_money, "field 'mBtnoutputmoney'", LinearLayout.class);
    target.mBtnscan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'mBtnscan'", LinearLayout.class);
    target.mbtninputmoney = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mbtninputmoney'", LinearLayout.class);
    target.mLlShouk = Utils.findRequiredViewAsType(source, R.id.ll_shouk, "field 'mLlShouk'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_wallet, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlRightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'mLlRightMenu'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'mTvName'", TextView.class);
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'mMenuRv'", RecyclerView.class);
    target.mLayExt = Utils.findRequiredViewAsType(source, R.id.lay_ext, "field 'mLayExt'", LinearLayout.class);
    target.mLlchj = Utils.findRequiredViewAsType(source, R.id.ll_chj, "field 'mLlchj'", LinearLayout.class);
    target.mLldr = Utils.findRequiredViewAsType(source, R.id.ll_dr, "field 'mLldr'", LinearLayout.class);
    target.lay_ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'lay_ll_add'", LinearLayout.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_extract = Utils.findRequiredViewAsType(source, R.id.tv_extract, "field 'tv_extract'", TextView.class);
    target.tv_proceeds = Utils.findRequiredViewAsType(source, R.id.tv_proceeds, "field 'tv_proceeds'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.iv_imageview = Utils.findRequiredViewAsType(source, R.id.iv_imageview, "field 'iv_imageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterWalletFragment2 target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before clearing fields, so it no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling every field lets the views be collected once the fragment's view is gone, even while
    // the fragment itself lives on.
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
    target.tv_recharge = null;
    target.tv_extract = null;
    target.tv_proceeds = null;
    target.imageview = null;
    target.iv_imageview = null;
  }
}
