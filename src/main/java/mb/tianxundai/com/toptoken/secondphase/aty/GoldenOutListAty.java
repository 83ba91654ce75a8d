/*
 * Shows the user's outgoing transfer records in a list. initDatas opens a loading dialog and asks
 * a WalletPresenterImpl for pipeline records with the argument "0". showPipelineRecords hands the
 * records to the adapter and showToast2 reports an error; both close the dialog and end the list's
 * loading state. initViews binds the views and sets up the PullRecyclerView, and the inner adapter
 * draws each row as an outgoing entry with a minus sign.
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

@LayoutId(layoutRes = R.layout.activity_pipeline_record)
public class GoldenOutListAty extends BaseAty implements SecondPhaseView {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.pull_recycle)
    PullRecyclerView pullRecycle;
    /**
     * Created in initViews; showPipelineRecords writes into it, so the records must arrive after
     * initViews has run.
     */
    private PipelineRecordAdapter adapter;

    @Override
    public void initDatas(ParamMap pageParams) {
        // Closed by showPipelineRecords or showToast2, whichever the presenter calls.
        LoadingDialog.show(this);
        // Held only in this local, since the screen makes a single request and needs no later
        // calls on it.
        WalletPresenterImpl presenter = new WalletPresenterImpl(this, new WalletPresenter(this));
        presenter.loadPipelineRecords("0");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleName.setText(R.string.use_outlist);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        pullRecycle.setLayoutManager(manager);
        pullRecycle.setLinearLayout(false);
        adapter = new PipelineRecordAdapter(this);
        pullRecycle.setIndicatorStyle("LineScaleIndicator");
        pullRecycle.setLoadMoreWhenNotFull(false);
        pullRecycle.setPullEnable(false);

        adapter.setRecyclerView(pullRecycle);
        pullRecycle.setAdapter(adapter);
        pullRecycle.refreshWithPull();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showToast2(String toast) {
        LoadingDialog.dismiss();
        ToastUtils.showToast(toast);
        // Ends the list's loading state on the error path too, as showPipelineRecords does on
        // success.
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showBalance(double value) {

    }

    @Override
    public void showBalanceText(String valueText) {

    }

    @Override
    public void showHistory(List<HistoryBean> results) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> results) {

    }

    @Override
    public void showMarket(MyMarketBean result) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> results) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> results) {
        LoadingDialog.dismiss();
        adapter.setDatas(results);
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> users) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> dueTimes) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    /**
     * Only rl_back is bound to this method, so the switch has one case.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Inner, not static, so setUpData can call the activity's getResources.
     */
    class PipelineRecordAdapter extends BaseRecyclerAdapter<PipelineRecordBean> {
        private PullRecyclerView recyclerView;
        private Context context;

        public void setRecyclerView(PullRecyclerView rv) {
            recyclerView = rv;
        }

        public PipelineRecordAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.pipeline_record_item;
        }

        /**
         * Every row gets the same outgoing icon and gray amount; only time, coin name and money
         * come from the record. For a record named "ABC" with money "2.5" the label reads the
         * use_out string followed by "(ABC)" and the amount reads "-2.5".
         */
        @Override
        public void setUpData(final CommonHolder holder, int position, int holderType, final PipelineRecordBean data) {
            ImageView type_img = getView(holder, R.id.type_img);
            TextView type_text = getView(holder, R.id.type_text);
            TextView tv_time = getView(holder, R.id.tv_time);
            TextView tv_money = getView(holder, R.id.tv_money);

            type_img.setBackgroundResource(R.mipmap.use_out);
            tv_time.setText(data.getCreaTime());
            type_text.setText(getResources().getString(R.string.use_out)+"("+data.getName()+")");
            // The minus sign is added as text, so the money is shown in whatever form getMoney
            // returns.
            tv_money.setText("-"+data.getMoney());
            tv_money.setTextColor(getResources().getColor(R.color.poputextgray3));

        }
    }

}
