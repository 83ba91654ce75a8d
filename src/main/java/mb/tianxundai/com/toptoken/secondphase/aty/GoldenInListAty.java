/*
 * Lists the user's incoming records in the activity_pipeline_record layout with its own title.
 * initViews binds the views, sets the title and prepares the list with its adapter; initDatas
 * opens a loading dialog and asks a new wallet presenter for pipeline records with the argument
 * "1". showPipelineRecords fills the list and showToast2 shows a message; both close the dialog
 * and end the list's loading state. The other view callbacks do nothing here.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.content.Context;
import android.os.Bundle;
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
public class GoldenInListAty extends BaseAty implements SecondPhaseView {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.pull_recycle)
    PullRecyclerView pullRecycle;
    private PipelineRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The title is set in code because the layout in use is activity_pipeline_record.
        titleName.setText(R.string.use_enterlist);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        pullRecycle.setLayoutManager(mLinearLayoutManager);
        // The list is filled once and never paged: pull gestures are off and load-more does not
        // fire while the list is shorter than the screen.
        pullRecycle.setLinearLayout(false);
        adapter = new PipelineRecordAdapter(this);
        pullRecycle.setIndicatorStyle("LineScaleIndicator");
        pullRecycle.setLoadMoreWhenNotFull(false);
        pullRecycle.setPullEnable(false);
        adapter.setRecycler(pullRecycle);
        pullRecycle.setAdapter(adapter);
        // Puts the list into its refresh state; showPipelineRecords and showToast2 both end it.
        pullRecycle.refreshWithPull();
    }

    @Override
    public void initDatas(ParamMap data) {
        LoadingDialog.show(this);
        // The presenter lives only in this local variable and is given this activity as its view.
        WalletPresenterImpl presenter = new WalletPresenterImpl(this, new WalletPresenter(this));
        presenter.loadPipelineRecords("1");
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
    public void showToast2(String text) {
        LoadingDialog.dismiss();
        ToastUtils.show(text);
        // Ending the loading state here as well stops the indicator when a message arrives in
        // place of records.
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> t) {
        LoadingDialog.dismiss();
        // Hands the records to the adapter before the loading state is ended.
        adapter.setDatas(t);
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showBalance(double t) {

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

    }

    @Override
    public void showWarning(String text) {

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
     * Binds each PipelineRecordBean to a pipeline_record_item row with an icon, a label, the
     * creation time and the amount.
     */
    class PipelineRecordAdapter extends BaseRecyclerAdapter<PipelineRecordBean> {
        private PullRecyclerView recycler;
        private Context context;

        public void setRecycler(PullRecyclerView recycler) {
            this.recycler = recycler;
        }

        public PipelineRecordAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void setUpData(CommonHolder holder, int position, int type, PipelineRecordBean dataBean) {
            ImageView iv = (ImageView) getView(holder, R.id.type_img);
            TextView tv_type_text = (TextView) getView(holder, R.id.type_text);
            TextView tv_time = (TextView) getView(holder, R.id.tv_time);
            TextView tv_money = (TextView) getView(holder, R.id.tv_money);
            // Every row gets the same use_enter icon, since this list shows only one kind of
            // record.
            iv.setBackgroundResource(R.mipmap.use_enter);
            tv_time.setText(dataBean.getCreaTime());
            // The label is the use_enter string followed by the record's name in parentheses, e.g.
            // the use_enter text then "(ABC)".
            tv_type_text.setText(GoldenInListAty.this.getResources().getString(R.string.use_enter) + "(" + dataBean.getName() + ")");
            // Amounts are shown with a plus sign: a money value of 5 reads "+5".
            tv_money.setText("+" + dataBean.getMoney());

        }

        @Override
        public int getItemLayoutId(int type) {
            return R.layout.pipeline_record_item;
        }
    }
}
