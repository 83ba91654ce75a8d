/*
 * Lists HistoryBean records in a pull-to-refresh list in the same way as HistoryFgt, but requests
 * type "0" from loadGuessHistory. onCreateView inflates the layout and calls initRecyclerView,
 * which builds the presenter and adapter and starts a refresh; loadData needs that presenter. The
 * list reloads on pull-down and whenever the fragment is shown again after being hidden, and the
 * presenter's results arrive in showHistory, which fills the adapter; pull-up loads nothing.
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
 * The fragment serves as the list's pull listener and as the presenter's view.
 */
public class HoldPositionsFgt extends android.support.v4.app.Fragment implements PullRecyclerView.PullLoadMoreListener, SecondPhaseView {
    private HoldPositionsAdapter adapter;
    /**
     * Assigned in onCreateView before initRecyclerView configures it.
     */
    PullRecyclerView recyclerView;
    private WalletPresenterImpl presenter;
    public void initRecyclerView() {
        // Each call builds a fresh presenter tied to this fragment.
        presenter = new WalletPresenterImpl(this,new WalletPresenter(getContext()));
        //在View上设置此值，每个具体Layout的显示方式就不一样，如：LinearLayoutManager\GridLayoutManager\StaggeredGridLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLinearLayout(false);
        adapter = new HoldPositionsAdapter(getContext());
        recyclerView.setIndicatorStyle("LineScaleIndicator");    //设置加载动画样式
        recyclerView.setLoadMoreWhenNotFull(false);   //设置在屏幕内列表为空时也不可以上拉
        recyclerView.setPullEnable(true);    //设置上拉和下拉加载都可以
        adapter.setRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new HoldPositionsSpaceDecoration(getContext()));
        recyclerView.setOnPullLoadMoreListener(this);
        recyclerView.setAdapter(adapter); //设置adapter
        // Started only after listener, adapter and decoration are set, so the first load has
        // everything in place.
        recyclerView.refreshWithPull(); //立刻自动刷新
    }

    /**
     * Binds a HistoryBean to an item_history row, the same row layout the history list uses.
     */
    class HoldPositionsAdapter extends BaseRecyclerAdapter<HistoryBean> {
        private PullRecyclerView recyclerView;
        /**
         * Stored, but binding reads resources through the fragment instead.
         */
        private Context context;

        public void setRecyclerView(PullRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public HoldPositionsAdapter(Context context) {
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
            // The type chooses the row's look: "1" takes the up icon and mall_red, "0" the plain
            // icon and buttonblue, "-1" the orfall icon and buttongreen, applied to direction,
            // amount, price02 and result. Other values hit no case and leave the reused row's
            // previous styling.
            switch (data.getType()){
                case "1"://买涨停
                    imgs.setImageResource(R.mipmap.history_buy_up);
                    // These getResources() calls go to the enclosing fragment, which must still be
                    // attached.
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
            // When the sum is null, the text is cleared. For example, 50 becomes "(50)".
            if(data.getMoneySum()!=null){
                buyMoney.setText("("+data.getMoneySum()+")");
            }else{
                buyMoney.setText("");
            }
            // The strike-only branch writes both price views, the expiry-only branch writes only
            // price02, and when both prices are null no branch runs. With both set, strike 2.0 and
            // expiry 2.4 show "2.0" and "-2.4".
            if(data.getStrikePrice()!=null&&data.getExpirePrice()==null){
                price01.setText(data.getStrikePrice()+"");
                price02.setText("");
            }else if(data.getStrikePrice()==null&&data.getExpirePrice()!=null){
                price02.setText(data.getExpirePrice()+"");
            }else if(data.getStrikePrice()!=null&&data.getExpirePrice()!=null){
                price01.setText(data.getStrikePrice()+"");
                price02.setText("-"+data.getExpirePrice());
            }
            // When the result is null, the text is cleared.
            if(data.getComeOut()!=null){
                endAll.setText(data.getComeOut());
            }else{
                endAll.setText("");
            }
            // Start and end times are displayed unchanged from the bean.
            startTime.setText(data.getCreaTime());
            endTime.setText(data.getEndTime());
        }

    }

    /**
     * Adds a bottom gap equal to the px_1 dimension under every row, acting as a hairline divider.
     */
    class HoldPositionsSpaceDecoration extends RecyclerView.ItemDecoration {
        private int bottomOffset;

        public HoldPositionsSpaceDecoration(Context context) {
            // getDimensionPixelSize converts the dimension to whole pixels, so the gap is at least
            // one pixel when the dimension is nonzero.
            this.bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.px_1);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomOffset;
        }
    }

    /**
     * Skipped on first display; called when a transaction hides or shows this fragment, so each
     * reappearance reloads the list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden) {
            loadData();
        }
    }
    public void loadData(){
        // "0" is the type this screen asks the presenter for; the list view goes along with the
        // request.
        presenter.loadGuessHistory("0",recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from fgt_hold_positions
        // are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fgt_hold_positions, null);
        recyclerView = (PullRecyclerView) view.findViewById(R.id.pull_recycles);
        initRecyclerView();
        return view;
    }

    /**
     * Only showHistory and showToast2 do anything here; the rest are empty.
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
        // Messages from the presenter appear as a toast.
        ToastUtils.showToast(toast);
    }

    /**
     * No extra page is requested on pull-up.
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

    /**
     * Hands the returned records to the adapter.
     */
    @Override
    public void showHistory(List<HistoryBean> list) {
        adapter.setDatas(list);
    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> warning) {

    }

    /**
     * A pull-down reloads the same list as reappearing does.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> list) {

    }

}
