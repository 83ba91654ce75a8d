/*
 * Lists the user's transaction records, money in and money out, each with a name, amount and time.
 * initViews binds the views, builds the presenter with this screen as its view and sets up the
 * list. initDatas shows a loading dialog and asks the presenter for records. The records come back
 * through showPipelineRecords, and a message comes back through showToast2; both close the dialog
 * and end the list's loading state. Every other SecondPhaseView callback here is empty.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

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
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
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
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

@LayoutId(layoutRes = R.layout.activity_pipeline_record)
@Fullscreen(enabled = true)
public class PipelineRecordAty extends BaseAty implements SecondPhaseView {
    @BindView(R.id.pull_recycle)
    PullRecyclerView pullRecycle;
    @BindView(R.id.title_name)
    TextView titleName;
    private PipelineRecordAdapter adapter;
    private WalletPresenterImpl presenter;
    /**
     * Only the back button routes here, through the binding's debounced listener. Any other id is
     * ignored.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View v) {
    if (v.getId() == R.id.rl_back) {
      this.finish();
    }
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binding must come first, because titleName and pullRecycle are null until it runs.
        ButterKnife.bind(this);
        titleName.setText(R.string.tit_pipeline_record);
        // Passing this activity as the view makes presenter results arrive in the show* callbacks
        // below.
        presenter = new WalletPresenterImpl(this,new WalletPresenter(this));

        LinearLayoutManager mRecyclerManager = new LinearLayoutManager(this);
        pullRecycle.setLayoutManager(mRecyclerManager);
        pullRecycle.setLinearLayout(false);
        adapter = new PipelineRecordAdapter();
        pullRecycle.setIndicatorStyle("LineScaleIndicator");
        pullRecycle.setLoadMoreWhenNotFull(false);
        // With pull disabled, the list loads only when this code asks it to, never from a user
        // drag.
        pullRecycle.setPullEnable(false);
        pullRecycle.setAdapter(adapter);
        pullRecycle.refreshWithPull();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {
        // The dialog stays up until showPipelineRecords or showToast2 dismisses it.
        LoadingDialog.show(this);
        presenter.loadPipelineRecords("-1");
    }

    @Override
    public void showToast2(String msg) {
        LoadingDialog.dismiss();
        ToastUtils.show(msg);
        // Completing here as well lets the list leave its loading state whether records or a
        // message arrive.
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showBalance(double balance) {

    }
    @Override
    public void showBalanceText(String balanceText) {

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> records) {
        LoadingDialog.dismiss();
        // The adapter takes the whole list for display; nothing is appended to earlier results.
        adapter.setDatas(records);
        pullRecycle.setPullLoadMoreCompleted();
    }

    @Override
    public void showHistory(List<HistoryBean> histories) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showMarkets(List<MyMarketBean> markets) {

    }

    @Override
    public void showMarket(MyMarketBean market) {

    }

    @Override
    public void showAssets(List<AssetDetailsBean> asset) {

    }

    @Override
    public void showWarning(String msg) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> records) {

    }

    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> list) {

    }

    /**
     * Fills one row of the records list from a PipelineRecordBean, using the layout from
     * getItemLayoutId.
     */
    class PipelineRecordAdapter extends BaseRecyclerAdapter<PipelineRecordBean> {
        @Override
        public void setUpData(CommonHolder commHolder, int itemType, int position, PipelineRecordBean data) {
            ImageView typeImg = (ImageView) getView(commHolder,R.id.type_img);
            TextView typeText = (TextView) getView(commHolder,R.id.type_text);
            TextView tv_time = (TextView) getView(commHolder,R.id.tv_time);
            TextView tv_money = (TextView) getView(commHolder,R.id.tv_money);
           // Type "1" is money in, shown with a red amount and a plus sign. Every other type,
           // including unknown ones, is shown as money out in grey with a minus sign. For example,
           // type "1" with name "A" shows the use_enter text followed by "(A)". A null type throws
           // here.
           if (data.getType().equals("1")){
               typeImg.setBackgroundResource(R.mipmap.use_enter);
               typeText.setText(getResources().getString(R.string.use_enter)+"("+data.getName()+")");
               tv_money.setTextColor(getResources().getColor(R.color.mall_red));
               tv_money.setText("+"+ NumberFormatUtils.trimTrailingZeros(data.getMoney()));
           }else {
               typeImg.setBackgroundResource(R.mipmap.use_out);
               typeText.setText(getResources().getString(R.string.use_out)+"("+data.getName()+")");
               tv_money.setTextColor(getResources().getColor(R.color.poputextgray3));
               tv_money.setText("-"+ NumberFormatUtils.trimTrailingZeros(data.getMoney()));

           }
           // Time is written only when present. A null creation time clears this view.
           if (data.getCreaTime()!=null){
               // Concatenating with "" turns the creation time into text, whatever type the getter
               // returns.
               tv_time.setText(""+ data.getCreaTime());
           }else {
               tv_time.setText("");
           }

        }

        @Override
        public int getItemLayoutId(int itemType) {
            // Every row uses the same layout, whatever itemType is.
            return R.layout.pipeline_record_item;
        }
    }
}
