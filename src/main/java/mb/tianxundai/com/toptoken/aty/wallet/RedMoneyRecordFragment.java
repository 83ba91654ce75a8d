/*
 * Shows a paged, month-filtered list of red packet records for one wallet, along with the total
 * count and total amount that the server returns. createContent inflates the layout and calls
 * initViews, which wires the views, the refresh/load-more listener and the adapter. loadData then
 * reads the type and wallet id from the arguments and fetches page one. Every fetch goes through
 * loadSendRecords or loadOwnerRecords, chosen by type, and their callbacks write into the shared
 * recordList, currentPage, totalPages and isLoadingMore fields. Refresh, a new month from the
 * picker, and loadData all reset paging before fetching, while load-more advances one page and
 * appends.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.adapter.RedMoneyRecordAdapter;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.base.BaseFragmentNew;
import mb.tianxundai.com.toptoken.bean.PocketDetailBean;
import mb.tianxundai.com.toptoken.bean.PocketRecordBean;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.view.RecyclerViewLine;

public class RedMoneyRecordFragment extends BaseFragmentNew implements View.OnClickListener {

    private RedMoneyRecordAdapter adapter;
    private TextView tvTime;
    private TextView tvNum;
    private TextView tvMoney;
    private TextView tvSend;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<PocketRecordBean.DataBean.ListBean> recordList;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page number sent with the next request, starting at 1; load-more raises it only while
     * totalPages is larger.
     */
    private int currentPage = 1;//第几页
    /**
     * The server total only fills tvNum and is not used here. This count starts at 1 and grows by
     * one for each response holding exactly pageSize items. Example: page 1 returns 10 items, so
     * totalPages becomes 2 and load-more asks for page 2. Page 2 returns 4 items, so totalPages
     * stays 2, and the next load-more finds 2 > 2 false and reports no more data.
     */
    private int totalPages = 1;//总页数
    /**
     * Only 0 is tested: 0 routes to loadSendRecords (otherSend) and any other value routes to
     * loadOwnerRecords (ownerSend).
     */
    private int type = 0;//类别  0别人发的 1自己发的
    /**
     * Month filter in yyyy-MM form; initViews sets it to the current month and the picker replaces
     * it.
     */
    private String dateTime = "";//月份
    /**
     * Read from the "uid" argument and sent as the request's userWalletId.
     */
    private String userId = "";
    /**
     * Tells the response handlers whether to append to the list (true, set by load-more) or
     * replace it (false, set by refresh, loadData and the picker).
     */
    private boolean isLoadingMore = false;
    /**
     * Also the full-page size that makes the handlers grow totalPages.
     */
    private int pageSize = 10;//每页多少条

    @Override
    public View createContent(ViewGroup container, LayoutInflater contentInflater) {
        View view = View.inflate(getContext(), R.layout.fgt_red_money_record, null);
        hideTitle();
        hideBar();
        // loadData uses refreshLayout, recordList and adapter, which are all created here, so it
        // only works after this has run.
        initViews(view);
        return view;
    }

    public void initViews(View view) {
        tvMoney = (TextView) view.findViewById(R.id.red_money_record_tv_money);
        tvNum = (TextView) view.findViewById(R.id.red_money_record_tv_num);
        tvSend = (TextView) view.findViewById(R.id.red_money_record_tv_send);
        tvTime = (TextView) view.findViewById(R.id.red_money_record_tv_time);
        CommonUtils.setThrottledClickListener(view.findViewById(R.id.red_money_record_ll_time), this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.red_money_record_rv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.red_money_record_refresh);
        recordList = new ArrayList<>();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Set before the page check so that the response is appended rather than replacing
                // the list.
                isLoadingMore = true;
                // Requests the next page only while totalPages is ahead. Otherwise the footer is
                // told there is no more data, which blocks load-more until a reset calls
                // setNoMoreData(false).
                if (totalPages > currentPage) {
                    currentPage++;
                    if (type == 0) {
                        loadSendRecords(currentPage, dateTime, pageSize, userId);
                    } else {
                        loadOwnerRecords(currentPage, dateTime, pageSize, userId);
                    }
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                isLoadingMore = false;
                // Starting again from page one with isLoadingMore false makes the response replace
                // the whole list.
                currentPage = 1;
                totalPages = 1;
                if (type == 0) {
                    loadSendRecords(currentPage, dateTime, pageSize, userId);
                } else {
                    loadOwnerRecords(currentPage, dateTime, pageSize, userId);
                }
                // Re-enables load-more after an earlier no-more-data state. It runs as soon as the
                // request is sent, not when the response arrives.
                refreshLayout.setNoMoreData(false);
            }
        });

        // Uses the same yyyy-MM pattern as the picker, so the first request asks for the current
        // month.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvTime.setText(dateTime);
        adapter = new RedMoneyRecordAdapter(R.layout.item_redmoney_record, recordList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Expects an arguments bundle that carries "type" and "uid".
        type = getArguments().getInt("type");
        userId = getArguments().getString("uid");
        // Clears stale rows and resets paging so every loadData starts at page one. The dialog
        // shown here is dismissed by whichever callback runs.
        recordList.clear();
        isLoadingMore = false;
        currentPage = 1;
        totalPages = 1;
        refreshLayout.setNoMoreData(false);
        LoadingDialog.show(getActivity());

        if (type == 0) {
            tvSend.setText(getResources().getString(R.string.redmoney_shoud));
            adapter.setMode(0);
            loadSendRecords(currentPage, dateTime, pageSize, userId);
        } else {
            tvSend.setText(getResources().getString(R.string.redmoney_fac));
            adapter.setMode(1);
            loadOwnerRecords(currentPage, dateTime, pageSize, userId);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_money_record_ll_time:
                showDatePicker();
                break;
        }
    }


    /**
     * Opens a picker showing only year and month, since just the first two setType flags are true.
     * Confirming a month stores it in dateTime and reloads from page one.
     */
    private void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);

        //时间选择器
        new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                dateTime = format.format(date);
                tvTime.setText(dateTime);

                // Same reset as in loadData, except that no loading dialog is shown.
                recordList.clear();
                isLoadingMore = false;
                currentPage = 1;
                totalPages = 1;
                refreshLayout.setNoMoreData(false);
                if (type == 0) {
                    loadSendRecords(currentPage, dateTime, pageSize, userId);
                } else {
                    loadOwnerRecords(currentPage, dateTime, pageSize, userId);
                }
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))
                .setSubmitText(getResources().getString(R.string.complete))
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText(getResources().getString(R.string.xuanze))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF000000)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(true)
                .build()
                .show();
    }


    /**
     * Requests one page from /packet/packet/otherSend, packing page, month, page size and wallet
     * id into a PocketDetailBean under "form". These parameters shadow the fields with the same
     * names; pageSize is final so the callback can compare against it.
     */
    private void loadSendRecords(int currentPage, String dateTime, final int pageSize, String userWalletId) {
        PocketDetailBean bean = new PocketDetailBean();
        bean.setCurrentPage(currentPage);
        bean.setDateTime(dateTime);
        bean.setPageSize(pageSize);
        bean.setUserWalletId(userWalletId);
        ApiParam params = new ApiParam.Builder()
                .name("/packet/packet/otherSend")
                .addParam("form", bean)
                .build();

        GenericApi.getInstance().requestRaw(params, PocketRecordBean.class, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleRecords((PocketRecordBean) data);
            }

            @Override
            public void onDataFailure(CodeMessage e) {
                // On failure the dialog and both spinners stop as unsuccessful, and recordList is
                // left unchanged.
                LoadingDialog.dismiss();
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                Logger.d(e.toString());
            }

            // Finishes both the refresh and the load-more state on every reply, whichever one
            // started it. Only code 301 changes the views; any other code just stops the spinners.
            public void handleRecords(final PocketRecordBean result) {
                LoadingDialog.dismiss();
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                if (result.getCode() == 301) {
                    List<PocketRecordBean.DataBean.ListBean> list = result.getData().getList();
                    if (list != null && list.size() > 0) {
                        // A full page means more may follow, so the page count grows by one. A
                        // short or empty page leaves the count as it is, which ends load-more at
                        // the next attempt.
                        if (list.size() == pageSize) {
                            totalPages++;
                        }
                    }
                    // The count and amount come from the server's summary fields rather than from
                    // recordList, and every page overwrites them.
                    tvNum.setText(result.getData().getTotal() + "");
                    tvMoney.setText(NumberFormatUtils.trimTrailingZeros(result.getData().getAmountTotal() + ""));
                    if (!isLoadingMore) {
                        recordList.clear();
                    }
                    recordList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Does the same as loadSendRecords but against /packet/packet/ownerSend, for any non-zero
     * type. The request body and response handling match step for step, so a change to one usually
     * belongs in both.
     */
    private void loadOwnerRecords(int currentPage, String dateTime, final int pageSize, String userWalletId) {
        PocketDetailBean bean = new PocketDetailBean();
        bean.setCurrentPage(currentPage);
        bean.setDateTime(dateTime);
        bean.setPageSize(pageSize);
        bean.setUserWalletId(userWalletId);

        ApiParam params = new ApiParam.Builder()
                .name("/packet/packet/ownerSend")
                .addParam("form", bean)
                .build();
        GenericApi.getInstance().requestRaw(params, PocketRecordBean.class, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleRecords((PocketRecordBean) data);
            }

            @Override
            public void onDataFailure(CodeMessage e) {
                LoadingDialog.dismiss();
                Logger.d(e.toString());
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            public void handleRecords(final PocketRecordBean result) {
                LoadingDialog.dismiss();
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                if (result.getCode() == 301) {
                    List<PocketRecordBean.DataBean.ListBean> list = result.getData().getList();
                    if (list != null && list.size() > 0) {
                        if (list.size() == pageSize) {
                            totalPages++;
                        }
                    }
                    tvNum.setText(result.getData().getTotal() + "");
                    tvMoney.setText(NumberFormatUtils.trimTrailingZeros(result.getData().getAmountTotal() + ""));
                    if (!isLoadingMore) {
                        recordList.clear();
                    }
                    recordList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }
}
