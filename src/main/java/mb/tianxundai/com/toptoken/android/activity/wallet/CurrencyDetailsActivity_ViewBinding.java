/*
 * Wires the eleven @BindView fields of CurrencyDetailsActivity to views found under a given root
 * view, and nulls them again on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class CurrencyDetailsActivity_ViewBinding implements Unbinder {
    private CurrencyDetailsActivity target;

    @UiThread
    public CurrencyDetailsActivity_ViewBinding(CurrencyDetailsActivity target, View source) {
        this.target = target;

        target.mTitleBar = (TitleBar) Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mImgCoin = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'mImgCoin'", ImageView.class);
        target.mTransferAccounts = (TextView) Utils.findRequiredViewAsType(source, R.id.transfer_accounts, "field 'mTransferAccounts'", TextView.class);
        target.mTextReceivables = (TextView) Utils.findRequiredViewAsType(source, R.id.text_receivables, "field 'mTextReceivables'", TextView.class);
        target.mTvBishu = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_bishu, "field 'mTvBishu'", TextView.class);
        target.mTvJine = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvJine'", TextView.class);
        target.mTvAddr = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddr'", TextView.class);
        target.mImgCopy = (ImageView) Utils.findRequiredViewAsType(source, R.id.img_addrCopy, "field 'mImgCopy'", ImageView.class);
        target.mDetailLoadingTv = (TextView) Utils.findRequiredViewAsType(source, R.id.txt_list_loading, "field 'mDetailLoadingTv'", TextView.class);
        target.swipeRefreshLayout = (SwipeRefreshLayout) Utils.findRequiredViewAsType(source, R.id.id_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are released,
        // so a second unbind finds null and throws instead of running again. Nulling each view
        // field drops the activity's references to the layout.
        CurrencyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mImgCoin = null;
        target.mTransferAccounts = null;
        target.mTextReceivables = null;
        target.mTvBishu = null;
        target.mTvJine = null;
        target.mTvAddr = null;
        target.mImgCopy = null;
        target.mDetailLoadingTv = null;
        target.swipeRefreshLayout = null;
    }
}
