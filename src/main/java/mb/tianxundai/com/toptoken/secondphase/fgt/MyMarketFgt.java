/*
 * Shows a list of coin markets with current, low and high prices and reloads it every 10 seconds
 * while the fragment is visible. bindViews creates presenter2 and an adapter over the shared
 * markets list. onFragmentShown starts a timer that calls presenter2.loadMarkets. Results come
 * back through showMarkets, which refills that same list. onFragmentHidden cancels the timer.
 * Tapping a row opens KLainDetailsAty with the market's name and image. Of the SecondPhaseView
 * callbacks, only showMarkets and showToast2 do anything.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.aty.KLainDetailsAty;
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

public class MyMarketFgt extends BaseLazyFragment implements SecondPhaseView {
    @BindView(R.id.recycle_market)
    RecyclerView recycleMarket;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * The adapter and the click listener both read this one list instance, so showMarkets must
     * change it in place rather than replace it.
     */
    private List<MyMarketBean> markets = new ArrayList<>();
    private MyMarketAdapter adapter;
    private WalletPresenterImpl presenter2;
    /**
     * Holds the current polling subscription, set in onSubscribe, so that hiding or reshowing the
     * fragment can cancel it.
     */
    private Disposable disposable;
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // This fragment is the presenter's view, so loadMarkets results arrive in showMarkets.
        presenter2 = new WalletPresenterImpl(this,new WalletPresenter(getContext()));
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        adapter = new MyMarketAdapter(R.layout.item_mumarket_list, markets);
        recycleMarket.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleMarket.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guard keeps a tap from indexing into a list that is still empty.
                if (markets!=null&&markets.size()>0){
                    // The details page receives "name--imageUrl"
                    ActivityNavigator.startActivityWithListener(getActivity(),
                        KLainDetailsAty.class,new ParamMap().
                                put("name",markets.get(position).getName()+"--"+markets.get(position).getImg()

                        ));
                }

            }
        });

    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
        // Stops polling while the fragment is hidden, so no loads run in the background.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onFragmentShown() {
        super.onFragmentShown();
        // Cancelling any live timer first means repeated shows never leave two timers calling
        // loadMarkets.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        onFindStart();
    }

    // Reloads the market list right away and then every 10 seconds
    private void onFindStart() {
        // The interval emits right away and then every 10 seconds. For example, if the fragment is
        // shown at t=0, loads run at 0s, 10s and 20s until it is hidden. observeOn(io) means
        // onNext runs on an io thread, not the main thread.
        Observable.interval(0, 10L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so disposable is set before the first
                        // tick.
                        disposable = d;
                    }

                    // Called on every tick. The null check skips a load if presenter2 has not been
                    // created yet.
                    public void onTick(Long aLong) {
                        if(presenter2 != null) {
                            presenter2.loadMarkets();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    // Errors are swallowed. After an error the stream ends, and no further loads
                    // run until the fragment is shown again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fgt_my_market;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // No presenter is given to the base class. This fragment uses presenter2, built in
        // bindViews, instead.
        return null;
    }

    @Override
    public void showBalance(double balance) {

    }

    @Override
    public void showHistory(List<HistoryBean> histories) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showMarket(MyMarketBean market) {

    }

    @Override
    public void showBalanceText(String balanceText) {
        
    }

    @Override
    public void showAssets(List<AssetDetailsBean> asset) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> records) {

    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> records) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> list) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> markets) {
        // Clearing and refilling the shared list keeps the adapter's data reference valid before
        // it is told to redraw.
        this.markets.clear();
        this.markets.addAll(markets);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showSubmitSuccess() {

    }
    @Override
    public void showToast2(String msg) {
        ToastUtils.show(msg);
    }

    private class MyMarketAdapter extends BaseQuickAdapter<MyMarketBean,BaseViewHolder> {

        public MyMarketAdapter(int layoutResId, @Nullable List<MyMarketBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyMarketBean item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder vHolder, MyMarketBean data) {
            // Alternates row backgrounds by position: row 0 is white, row 1 is poputextgray5, row
            // 2 is white, and so on.
            if (vHolder.getLayoutPosition()%2 == 0){
                vHolder.getView(R.id.my_market_item).setBackgroundResource(R.color.white);
            }else {
                vHolder.getView(R.id.my_market_item).setBackgroundResource(R.color.poputextgray5);
            }
            //数据绑定
            Glide.with(mContext)
                    .load(data.getImg())
                    .placeholder(mContext.getResources().getDrawable(R.drawable.coin_default))
                    .into((ImageView) vHolder.getView(R.id.iv_type_img));
            vHolder.setText(R.id.tv_names,data.getName());
            vHolder.setText(R.id.tv_now_price,data.getLast());
            vHolder.setText(R.id.tv_low_price,data.getLow());
            vHolder.setText(R.id.tv_high_price,data.getHigh());
            // Both prices are parsed from text. A null or non-numeric value throws here and stops
            // the row from binding.
            Double now = Double.valueOf(data.getLast());
            Double low = Double.valueOf(data.getLow());
           // A current price at or above the low takes the first branch. For example, last "5.2"
           // and low "4.8" use the mymarket_down_price background with red low and high prices.
           // Last "4.5" and low "4.8" use the other branch, with green prices.
           if (now>=low){
               vHolder.setBackgroundRes(R.id.tv_now_price,R.drawable.mymarket_down_price);
               vHolder.setTextColor(R.id.tv_low_price,getResources().getColor(R.color.mall_red));
               vHolder.setTextColor(R.id.tv_high_price,getResources().getColor(R.color.mall_red));
           }else {
               vHolder.setBackgroundRes(R.id.tv_now_price,R.drawable.mymarket_now_price);
               vHolder.setTextColor(R.id.tv_low_price,getResources().getColor(R.color.buttongreen));
               vHolder.setTextColor(R.id.tv_high_price,getResources().getColor(R.color.buttongreen));
           }

        }
    }
}
