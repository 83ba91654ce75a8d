/*
 * Displays a seller's details and offline order list for the order id passed in the launching
 * intent under "id". initData reads that id and asks the presenter to load it, and pulling down
 * the list repeats the same request with the stored id. Results come back through the view
 * callbacks: showSeller fills the header, the verification icons and the list and ends the refresh
 * as successful, while onSellerRefresh ends it as failed. The order list is one instance shared
 * with the adapter, so it is changed in place and the adapter is then told to redraw.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.AcceptanceAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.SellerPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

/**
 * @describe:  卖卖币验证界面
 */

public class AcceptanceActivity extends BaseTopActivity<SellerContract.SellerPresenter> implements SellerContract.SellerView{

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.aty_otc_acceptance_tv_name)
    TextView mTvName;
    @BindView(R.id.aty_otc_acceptance_tv_chj)
    TextView mTvZongChj;
    @BindView(R.id.aty_otc_acceptance_tv_chd)
    TextView mTvChj;
    @BindView(R.id.aty_otc_acceptance_tv_lv)
    TextView mTvlv;
    @BindView(R.id.aty_otc_acceptance_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.aty_otc_acceptance_iv_mail)
    ImageView mIvMail;
    @BindView(R.id.aty_otc_acceptance_iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.aty_otc_acceptance_iv_name)
    ImageView mIvName;
    @BindView(R.id.aty_otc_acceptance_iv_high)
    ImageView mIvHigh;

    /**
     * Same list instance given to the adapter in initView; showSeller clears and refills it
     * instead of replacing it, so the adapter keeps seeing the current rows.
     */
    private List<SellerBean.OrderList> orders;
    private AcceptanceAdapter adapter;
    /**
     * Set from the intent in initData and reused by each pull-to-refresh; it is null if the extra
     * was not supplied, and is passed on unchanged.
     */
    private String orderId;

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_acceptance;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here; the presenter receives this activity as its SellerView.
     */
    protected SellerContract.SellerPresenter newPresenter() {
        return new SellerPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
        orders = new ArrayList<>();
        adapter = new AcceptanceAdapter(R.layout.item_otc_accept,orders);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewLine(this,2));
        mRecyclerView.setAdapter(adapter);
        // With load-more disabled, pulling up does not reach the empty onLoadMore; only a
        // pull-down refresh reloads data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadSeller(orderId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("id");
        presenter.loadSeller(orderId);
    }

    @Override
    public void onSellerIndex(int index) {

    }

    @Override
    public void onSellerResult(TopResult result) {

    }

    @Override
    public void showSeller(SellerBean bean) {
        // The refresh is ended as successful before the null check, so a response with no bean or
        // no order list still stops the spinner while leaving the previous rows and header
        // untouched.
        mRefreshLayout.finishRefresh(0,true);
        if (bean==null || bean.getTopOfflineOrderList()==null){
            return;
        }
        orders.clear();
        orders.addAll(bean.getTopOfflineOrderList());
        adapter.notifyDataSetChanged();
        mTvName.setText(bean.getSellerName());
        // String.valueOf turns the counts into text; an int passed straight to setText would be
        // taken as a string resource id.
        mTvZongChj.setText(String.valueOf(bean.getExchangeCount()));
        mTvChj.setText(String.valueOf(bean.getThirtyExchangeCount()));
        mTvlv.setText(bean.getThirtyCount());
        // A true flag (the contact is verified) shows icon_select; a false flag clears the image
        // (resource 0), as the audit-status icons below do.
        if (bean.isEmail()){
            mIvMail.setImageResource(R.mipmap.icon_select);
        }else {
            mIvMail.setImageResource(0);
        }
        if (bean.isMobile()){
            mIvPhone.setImageResource(R.mipmap.icon_select);
        }else {
            mIvPhone.setImageResource(0);
        }
        // Audit status 1 ticks only the name icon, 2 ticks both the name and the high icon, and
        // any other value clears both; for example status 0 leaves both empty.
        if (bean.getAuditStatus()==1){
            mIvName.setImageResource(R.mipmap.icon_select);
            mIvHigh.setImageResource(0);
        }else if (bean.getAuditStatus()==2){
            mIvName.setImageResource(R.mipmap.icon_select);
            mIvHigh.setImageResource(R.mipmap.icon_select);
        }else {
            mIvName.setImageResource(0);
            mIvHigh.setImageResource(0);
        }
    }

    @Override
    public void onResult(boolean b) {

    }

    @Override
    public void onSellerRefresh() {
        // Ends the refresh marked as failed; the list and header keep whatever was last shown.
        mRefreshLayout.finishRefresh(0,false);
    }

}
