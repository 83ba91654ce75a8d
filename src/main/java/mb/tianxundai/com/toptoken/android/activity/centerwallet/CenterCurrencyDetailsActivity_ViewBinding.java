/*
 * Connects each annotated view field of CenterCurrencyDetailsActivity to its view in the inflated
 * layout, and nulls those fields again on unbind.
 */
package mb.tianxundai.com.toptoken.android.activity.centerwallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class CenterCurrencyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; a null value marks the binding as already
     * cleared.
     */
    private CenterCurrencyDetailsActivity target;

    /**
     * Each lookup throws if the layout has no view with that id or the view has a different type.
     * The layout must therefore provide all nine ids, including txt_list_loading and tv_jine.
     */
    @UiThread
    public CenterCurrencyDetailsActivity_ViewBinding(CenterCurrencyDetailsActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mImgCoin = Utils.findRequiredViewAsType(source, R.id.img_coin, "field 'mImgCoin'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mTransferAccounts = Utils.findRequiredViewAsType(source, R.id.transfer_accounts, "field 'mTransferAccounts'", TextView.class);
        target.mTextFlicker = Utils.findRequiredViewAsType(source, R.id.text_flicker, "field 'mTextFlicker'", TextView.class);
        target.mTextReceivables = Utils.findRequiredViewAsType(source, R.id.text_receivables, "field 'mTextReceivables'", TextView.class);
        target.mTvBishu = Utils.findRequiredViewAsType(source, R.id.tv_bishu, "field 'mTvBishu'", TextView.class);
        target.mDetailLoadingTv = Utils.findRequiredViewAsType(source, R.id.txt_list_loading, "field 'mDetailLoadingTv'", TextView.class);
        target.mTvcny = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'mTvcny'", TextView.class);
    }

    /**
     * Can only be called once, because the target is cleared before the fields. A second call
     * finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CenterCurrencyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views lets the destroyed activity's view hierarchy be garbage-collected.
        target.mTitleBar = null;
        target.mImgCoin = null;
        target.mRecyclerView = null;
        target.mTransferAccounts = null;
        target.mTextFlicker = null;
        target.mTextReceivables = null;
        target.mTvBishu = null;
        target.mDetailLoadingTv = null;
        target.mTvcny = null;
    }
}
