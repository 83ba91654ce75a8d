/*
 * Shows HistoryBean records as a pull-to-refresh list: onCreateView inflates the layout, grabs the
 * PullRecyclerView and calls initRecyclerView, which creates the presenter and adapter, so it must
 * run before loadData. Loading asks WalletPresenterImpl.loadGuessHistory for type "1" and hands
 * over the list view; results come back through the SecondPhaseView callback showHistory, which
 * feeds the adapter. A pull down, the automatic refresh at setup and each return from hidden to
 * shown all reload the list, while pull-up loads nothing.
 */
package mb.tianxundai.com.toptoken.fgt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zcolin.gui.pullrecyclerview.BaseRecyclerAdapter;
import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenter;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenterImpl;
import mb.tianxundai.com.toptoken.secondphase.wallet.SecondPhaseView;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;

/**
 * The fragment is both the list's pull listener and the view the presenter reports back to.
 */
public class HistoryFgt extends android.support.v4.app.Fragment implements PullRecyclerView.PullLoadMoreListener,SecondPhaseView {
    /**
     * Package-private and only valid after onCreateView assigns it from the inflated layout.
     */
    PullRecyclerView recyclerView;
    private HistoryAdapter adapter;
    private WalletPresenterImpl presenter;
    public void initRecyclerView() {
        // A new presenter is created on each call, bound to this fragment as its view.
        presenter = new WalletPresenterImpl(this,new WalletPresenter(getContext()));
        //在View上设置此值，每个具体Layout的显示方式就不一样，如：LinearLayoutManager\GridLayoutManager\StaggeredGridLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLinearLayout(false);
        adapter = new HistoryAdapter(getContext());
        recyclerView.setIndicatorStyle("LineScaleIndicator"); //设置加载动画样式
        recyclerView.setLoadMoreWhenNotFull(false);   //设置在屏幕内列表为空时也不可以上拉
        recyclerView.setPullEnable(true);    //设置上拉和下拉加载都可以
        recyclerView.addItemDecoration(new HistorySpaceDecoration(getContext()));
        recyclerView.setOnPullLoadMoreListener(this);
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter); //设置adapter
        // Runs last so the listener, decoration and adapter are all in place when the first
        // refresh starts.
        recyclerView.refreshWithPull(); //立刻自动刷新
    }

    /**
     * Binds each HistoryBean into an item_history row; the stored context and list view are kept,
     * but binding reads resources from the enclosing fragment.
     */
    class HistoryAdapter extends BaseRecyclerAdapter<HistoryBean> {
        private PullRecyclerView recyclerView;
        private Context context;

        public void setRecyclerView(PullRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public HistoryAdapter(Context context) {
            super();
            this.context = context;
        }


        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_history;
        }

        @Override
        public void setUpData(CommonHolder holder, int position, int itemViewType, HistoryBean data) {
            ImageView imgs = getView(holder, R.id.his_imgs);
            TextView bizhong = getView(holder, R.id.his_bizhong);
            TextView direction = getView(holder, R.id.his_direction);
            TextView buyMoney = getView(holder, R.id.his_buymoney);
            TextView price02 = getView(holder, R.id.his_price02);
            TextView endAll = getView(holder, R.id.his_endall);
            TextView price01 = getView(holder, R.id.his_price01);
            TextView startTime = getView(holder, R.id.his_starttime);
            TextView endTime = getView(holder,R.id.his_endtime);

            bizhong.setText(data.getCoinName());
            // The type string picks icon, color and direction label: "1" uses the up icon in
            // mall_red, "0" the plain icon in buttonblue, "-1" the orfall icon in buttongreen. Any
            // other value matches no case, so a reused row keeps its earlier icon, colors and
            // label.
            switch (data.getType()){
                case "1"://买涨停
                    imgs.setImageResource(R.mipmap.history_buy_up);
                    // getResources() here is the enclosing fragment's, so the fragment must be
                    // attached while rows bind.
                    direction.setTextColor(getResources().getColor(R.color.mall_red));
                    buyMoney.setTextColor(getResources().getColor(R.color.mall_red));
                    price02.setTextColor(getResources().getColor(R.color.mall_red));
                    endAll.setTextColor(getResources().getColor(R.color.mall_red));
                    direction.setText(getResources().getString(R.string.buy_up));
                    break;
                case "0"://买平直
                    imgs.setImageResource(R.mipmap.history_buy);
                    direction.setTextColor(getResources().getColor(R.color.buttonblue));
                    buyMoney.setTextColor(getResources().getColor(R.color.buttonblue));
                    price02.setTextColor(getResources().getColor(R.color.buttonblue));
                    endAll.setTextColor(getResources().getColor(R.color.buttonblue));
                    direction.setText(getResources().getString(R.string.buy_flat));
                    break;
                case "-1"://买跌停
                    imgs.setImageResource(R.mipmap.history_buy_orfall);
                    direction.setTextColor(getResources().getColor(R.color.buttongreen));
                    buyMoney.setTextColor(getResources().getColor(R.color.buttongreen));
                    price02.setTextColor(getResources().getColor(R.color.buttongreen));
                    endAll.setTextColor(getResources().getColor(R.color.buttongreen));
                    direction.setText(getResources().getString(R.string.buy_orfall));
                    break;
            }
            // A null sum leaves the text empty. For example, "100" shows as "(100)".
            buyMoney.setText("");
            if(data.getMoneySum()!=null) {
                buyMoney.setText("("+data.getMoneySum() + ")");
            }
            // Strike only fills price01. Expire only fills price02 with no dash. With both,
            // price01 gets the strike and price02 the expiry prefixed by a dash, e.g. 1.2 and 1.5
            // give "1.2" and "-1.5". With neither, both are left empty.
            price01.setText("");
            // Both are cleared first because rows are reused; without this a row lacking a price
            // would show the previous row's value.
            price02.setText("");
            if(data.getStrikePrice()!=null&&data.getExpirePrice()==null){
                price01.setText(data.getStrikePrice()+"");
            }else if(data.getStrikePrice()==null&&data.getExpirePrice()!=null){
                price02.setText(data.getExpirePrice()+"");
            }else if(data.getStrikePrice()!=null&&data.getExpirePrice()!=null){
                price01.setText(data.getStrikePrice()+"");
                price02.setText("-"+data.getExpirePrice());
            }
            // A null result leaves endAll empty.
            endAll.setText("");
            if(data.getComeOut()!=null) {
                endAll.setText(data.getComeOut());
            }
            // Times are shown exactly as the bean returns them, with no formatting.
            startTime.setText(data.getCreaTime());
            endTime.setText(data.getEndTime());
        }

    }

    /**
     * Puts a gap of the px_1 dimension below every row, the last one included, which acts as a
     * thin separator.
     */
    class HistorySpaceDecoration extends RecyclerView.ItemDecoration {
        private int bottomOffset;

        public HistorySpaceDecoration(Context context) {
            this.bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.px_1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomOffset;
        }
    }

    /**
     * Fires only when a transaction hides or shows this fragment, not on first display, so
     * reloading here refreshes the list whenever it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            loadData();
        }
    }
    public void loadData(){
        // This list passes "1" where HoldPositionsFgt passes "0"; the presenter also gets the list
        // view.
        presenter.loadGuessHistory("1",recyclerView);
    }

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with HoldPositionsFgt; inflating with a null parent drops the root
        // view's layout_ attributes.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fgt_hold_positions, null);
        recyclerView = (PullRecyclerView) rootView.findViewById(R.id.pull_recycles);
        initRecyclerView();
        return rootView;
    }

    /**
     * This screen uses only showHistory and showToast2; the other view callbacks do nothing.
     */
    @Override
    public void showMarket(MyMarketBean myMarketBean) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> list) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showBalance(double balance) {

    }

    @Override
    public void showBalanceText(String balance) {

    }

    @Override
    public void showToast2(String toast) {
        // Any message the presenter sends here is shown as a toast.
        ToastUtils.showToast(toast);
    }

    /**
     * Pulling up triggers no request; all rows come from the refresh.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> warning) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> warning) {

    }

    @Override
    public void showHistory(List<HistoryBean> list) {
        // Hands the presenter's list to the adapter as its rows.
        adapter.setDatas(list);
    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> warning) {

    }

    @Override
    public void onRefresh() {
        // A pull-down reloads through the same path as becoming visible.
        loadData();
    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> list) {

    }

}
