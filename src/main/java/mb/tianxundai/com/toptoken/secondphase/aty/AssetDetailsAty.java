/*
 * Shows the user's coin holdings as a single list with one row per asset. initViews binds the
 * views, creates the wallet presenter with this activity as its view and prepares the list;
 * initDatas then opens a loading dialog and asks the presenter for assets. The list arrives in
 * showAssets, which closes the dialog and hands the rows to the inner adapter; showToast2 closes
 * the dialog and shows a message instead. Of the view callbacks, only these two do anything here.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zcolin.gui.pullrecyclerview.BaseRecyclerAdapter;
import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;
import mb.tianxundai.com.toptoken.secondphase.wallet.SecondPhaseView;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenter;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenterImpl;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.activity_asset_details)
public class AssetDetailsAty extends BaseAty implements SecondPhaseView {

    @BindView(R.id.pull_recycle)
    PullRecyclerView pullRecycle;
    /**
     * Kept so onDestroy can release the bindings; unbinding sets pullRecycle back to null.
     */
    private Unbinder unbinder;
    private AssetAdapter assetAdapter;
    private WalletPresenterImpl presenter;

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this);
        // The presenter gets this activity as its view; initDatas calls it, so initDatas depends
        // on initViews having run first.
        presenter = new WalletPresenterImpl(this, new WalletPresenter(this));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        pullRecycle.setLayoutManager(mLinearLayoutManager);
        // The list is filled once and never paged: pull gestures are switched off and load-more
        // does not fire while the list is shorter than the screen.
        pullRecycle.setLinearLayout(false);
        assetAdapter = new AssetAdapter(this);
        pullRecycle.setIndicatorStyle("LineScaleIndicator");
        pullRecycle.setLoadMoreWhenNotFull(false);
        pullRecycle.setPullEnable(false);
        assetAdapter.setRecycler(pullRecycle);
        pullRecycle.setAdapter(assetAdapter);
        // Puts the list into its refresh state; showAssets ends it with setPullLoadMoreCompleted.
        pullRecycle.refreshWithPull();
    }

    @Override
    public void initDatas(ParamMap data) {
        // The dialog stays up until showAssets or showToast2 dismisses it.
        LoadingDialog.show(this);
        presenter.loadAssets();
    }

    @Override
    public void setEvents() {
    }


    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, so pullRecycle is null from here on.
        unbinder.unbind();
    }

    @Override
    public void showBalance(double t) {

    }

    @Override
    public void showToast2(String text) {
        LoadingDialog.dismiss();
        ToastUtils.show(text);
    }

    @Override
    public void showHistory(List<HistoryBean> t) {

    }

    @Override
    public void showMarket(MyMarketBean t) {

    }

    @Override
    public void showBalanceText(String text) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> t) {

    }

    @Override
    public void showInfo(String text) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> t) {
        // The dialog is dismissed before the null check so it closes even when the result comes in
        // after the views were unbound.
        LoadingDialog.dismiss();
        // pullRecycle is null once onDestroy has unbound the views; a late result is then dropped
        // instead of touching a released list.
        if (pullRecycle == null) {
            return;
        }
        assetAdapter.setDatas(t);
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showWarning(String text) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> t) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> t) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> t) {

    }


    /**
     * Binds each AssetDetailsBean to an asset_details_item row with the coin's image, name,
     * balance and frozen amount.
     */
    class AssetAdapter extends BaseRecyclerAdapter<AssetDetailsBean> {
        private PullRecyclerView recycler;
        private Context context;

        public void setRecycler(PullRecyclerView recycler) {
            this.recycler = recycler;
        }

        public AssetAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void setUpData(CommonHolder holder, int position, int type, AssetDetailsBean dataBean) {
            // Rows alternate background by index: positions 0, 2, 4 are white and 1, 3, 5 use
            // poputextgray5, giving a striped list.
            if (position % 2 == 0) {
                getView(holder, R.id.asset_details_item).setBackgroundResource(R.color.white);
            } else {
                getView(holder, R.id.asset_details_item).setBackgroundResource(R.color.poputextgray5);

            }

            ImageView iv = (ImageView) getView(holder, R.id.iv_type_img);
            TextView tv_name = (TextView) getView(holder, R.id.tv_names);
            TextView tv_blanace = (TextView) getView(holder, R.id.tv_blanace);
            TextView tv_frozen = (TextView) getView(holder, R.id.tv_frozen);

            // The coin_default drawable is shown until the image at getImgUrl loads.
            Glide.with(context)
                    .load(dataBean.getImgUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.coin_default))
                    .into(iv);
            // Concatenating with an empty string turns each value into a String before it is set.
            tv_name.setText("" + dataBean.getName());
            tv_blanace.setText("" + dataBean.getMoney());
            tv_frozen.setText("" + dataBean.getFrozen_money());


        }

        @Override
        public int getItemLayoutId(int type) {
            return R.layout.asset_details_item;
        }
    }
}
