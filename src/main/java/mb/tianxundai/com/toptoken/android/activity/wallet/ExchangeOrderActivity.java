/*
 * Shows a paged list of exchange records for one wallet coin whose id arrives as an intent extra.
 * start puts the id in the extra, isValidArguments reads it and rejects an empty one, and initData
 * sets up the RecyclerView and asks the presenter for page one. Each page reply arrives in
 * showShanduiRecord, which appends to the shared records list, advances currPage and sets hasMore.
 * The scroll listener reads hasMore and loading so the next page is requested only at the bottom
 * and only when no request is pending. RecordAdapter renders each record.
 */
package mb.tianxundai.com.toptoken.android.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.ShanduiRecordContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.ShanduiRecordPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ShanduiRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class ExchangeOrderActivity extends BaseTopActivity<ShanduiRecordContract.ShanduiRecordPresenter> implements ShanduiRecordContract.ShanduiRecordView {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.flicker_rv)
    RecyclerView mRecyclerView;

    /**
     * Empty until isValidArguments fills it; sent with every page request.
     */
    private String walletCoinId = "";
    private RecordAdapter adapter;

    /**
     * The same list instance is given to the adapter, so appending here and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<ShanduiRecord.ListBean> records = new ArrayList<>();
    /**
     * 1-based page to request next; advanced only after a full page arrives.
     */
    private int currPage = 1;
    private boolean hasMore = false;
    /**
     * Set before each request and cleared only in showShanduiRecord, so scroll events during a
     * pending request don't send duplicates.
     */
    private boolean loading = false;
    private int totalPage;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return buildPresenter();
    }

    public static void start(@NonNull Activity context, @NonNull String walletCoinId) {
        Intent intent = new Intent(context, ExchangeOrderActivity.class);
        intent.putExtra("userWalletCoinId", walletCoinId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // A null bundle goes straight to the base check; otherwise a missing or empty id shows an
        // error message and returns false.
        if (bundle == null) {
            return super.isValidArguments(bundle);
        }
        walletCoinId = bundle.getString("userWalletCoinId", "");
        if (TextUtils.isEmpty(walletCoinId)) {
            showMessage(getString(R.string.bundle_param_error));
            return false;
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_order;
    }

    protected ShanduiRecordContract.ShanduiRecordPresenter buildPresenter() {
        return new ShanduiRecordPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setOnTitleBarListener(this);
        adapter = new RecordAdapter(R.layout.item_flicker_adp, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't scroll further down, i.e.
                // the last row is in view.
                if (!mRecyclerView.canScrollVertically(1) && hasMore && !loading) {
                    Logger.log("ScrollToBottom");
                    // Keeps the request within the page count the server last reported.
                    if (currPage <= totalPage) {
                        requestRecords();
                    }
                }
            }
        });
        requestRecords();
    }

    private void requestRecords() {
        WalltetRecordBody body = new WalltetRecordBody();
        // Page size 10 must stay in step with the >= 10 test in showShanduiRecord, which treats a
        // full page as a sign more may follow.
        body.setPageSize(10);
        body.setCurrPage(currPage);
        body.setWalletCoinId(walletCoinId);
        loading = true;
        presenter.loadShanduiRecord(body);
    }

    @Override
    public void showShanduiRecord(ShanduiRecord result) {
        loading = false;
        List<ShanduiRecord.ListBean> list = result.getList();
        totalPage = result.getTotalPage();
        // A page of 10 or more means more may exist: 10 items on page 1 sets hasMore and moves
        // currPage to 2, while 7 items leaves currPage at 1 and stops paging. A null list counts
        // as a short page.
        if (list != null && list.size() >= 10) {
            hasMore = true;
            currPage++;
        } else {
            hasMore = false;
        }
        if (list != null) records.addAll(list);
        // With rows loaded and paging over, the no-more toast appears while currPage <= totalPage;
        // with no rows at all, the no-data toast appears instead.
        if (!records.isEmpty()) {
            if (!hasMore && currPage <= totalPage) {
                showToast(getResources().getString(R.string.no_more_date));
            }
        } else {
            showToast(getResources().getString(R.string.nodate));
        }
        // setHeaderAndEmpty(true) lets the adapter's empty view show together with any header when
        // there are no rows.
        if (records.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter for exchange records.
     */
    class RecordAdapter extends BaseQuickAdapter<ShanduiRecord.ListBean, BaseViewHolder> {

        public RecordAdapter(int layoutResId, @Nullable List<ShanduiRecord.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShanduiRecord.ListBean item) {
            bindItem(helper, item);
        }

        /**
         * Amounts are formatted to 6 decimal places and followed by a coin name; when toCoinName
         * is null the right amount reuses fromCoinName. Both time fields show the same dateTime.
         */
        protected void bindItem(BaseViewHolder helper, ShanduiRecord.ListBean item) {
            // Rows with no fromCoinName get their texts cleared.
            if (item.getFromCoinName() != null) {
                helper.setText(R.id.tv_left_shu, AppHelper.formatDouble(item.getFromAmount(), 6) + item.getFromCoinName());
                if (item.getToCoinName() != null) {
                    helper.setText(R.id.tv_right_shu, AppHelper.formatDouble(item.getToAmount(), 6) + item.getToCoinName());
                } else {
                    helper.setText(R.id.tv_right_shu, AppHelper.formatDouble(item.getToAmount(), 6) + item.getFromCoinName());
                }
                helper.setText(R.id.tv_left_time, item.getDateTime());
                helper.setText(R.id.tv_right_time, item.getDateTime());
            } else {
                // Clearing is needed because row views are recycled, so otherwise a previous
                // record's text would remain.
                helper.setText(R.id.tv_left_shu, "");
                helper.setText(R.id.tv_right_shu, "");
                helper.setText(R.id.tv_left_time, "");
                helper.setText(R.id.tv_right_time, "");
            }
        }
    }
}
