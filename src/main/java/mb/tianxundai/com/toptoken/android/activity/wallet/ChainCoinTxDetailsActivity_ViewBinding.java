/*
 * Binds ChainCoinTxDetailsActivity's views with Butter Knife and routes clicks on the transaction
 * number to onTxClick. unbind nulls every field and detaches that listener.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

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
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ChainCoinTxDetailsActivity_ViewBinding implements Unbinder {
  private ChainCoinTxDetailsActivity target;

  /**
   * This keeps the clickable transaction number view so that unbind can detach its listener.
   */
  private View txView;

  @UiThread
  public ChainCoinTxDetailsActivity_ViewBinding(ChainCoinTxDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'mTvShouyi'", TextView.class);
    target.mTvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
    target.mLlShouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'mLlShouyi'", LinearLayout.class);
    target.mTvZongshouyi = Utils.findRequiredViewAsType(source, R.id.tv_zongshouyi, "field 'mTvZongshouyi'", TextView.class);
    target.mTvFaDizhi = Utils.findRequiredViewAsType(source, R.id.tv_fa_dizhi, "field 'mTvFaDizhi'", TextView.class);
    target.mTvShouDizhi = Utils.findRequiredViewAsType(source, R.id.tv_shou_dizhi, "field 'mTvShouDizhi'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'mTvBeizhu'", TextView.class);
    target.mTvFenyong = Utils.findRequiredViewAsType(source, R.id.tv_fenyong, "field 'mTvFenyong'", TextView.class);
    // The transaction number view is both a field and a click target, so it is found once and then
    // cast, and the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_tx_no, "field 'mTvTxNo' and method 'onTxClick'");
    target.mTvTxNo = Utils.castView(view, R.id.tv_tx_no, "field 'mTvTxNo'", TextView.class);
    txView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap opens the URL only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTxClick(clicked);
      }
    });
    target.mTvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'mTvBlock'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChainCoinTxDetailsActivity target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvShouyi = null;
    target.mTvJine = null;
    target.mLlShouyi = null;
    target.mTvZongshouyi = null;
    target.mTvFaDizhi = null;
    target.mTvShouDizhi = null;
    target.mTvTime = null;
    target.mTvBeizhu = null;
    target.mTvFenyong = null;
    target.mTvTxNo = null;
    target.mTvBlock = null;
    target.imgQrCode = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    txView.setOnClickListener(null);
    txView = null;
  }
}
