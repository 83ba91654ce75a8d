/*
 * Lists the income records of one POS device a page at a time, filtered by month and coin. start
 * passes the device in the Intent, isValidArguments checks it and seeds the shared receiptParam,
 * and initData sets up the list, both pickers and the first request. Every request goes through
 * requestData to the presenter, which answers through showPosReceipt. That callback advances the
 * page number and sets hasNextPage, which the scroll listener reads to fetch the next page.
 * Picking a month or a coin clears the list, resets to page 1 and requests again.
 */
package mb.tianxundai.com.toptoken.android.activity.pospro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.IncomeAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.contract.PosReceiptContract;
import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncome;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncomePager;
import mb.tianxundai.com.toptoken.android.mvp.presenter.PosReceiptPresenterImpl;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosReceiptParam;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.common.widget.recycler.RecyclerAdapter;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class IncomeRecordActivity extends BaseTopActivity<PosReceiptContract.PosReceiptPresenter> implements PosReceiptContract.PosReceiptView {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_all)
    TextView txtAll;
    @BindView(R.id.txt_no_data)
    TextView txtNoData;
    @BindView(R.id.lay_list)
    LinearLayout layList;

    private TimePickerView timePicker;
    private OptionsPickerView coinPicker;

    private IncomeAdapter adapter;
    private PosDevice device;

    /**
     * Month filter in "yyyy-MM" form. initTimePicker sets it to the current month and onTimeSelect
     * replaces it.
     */
    private String currentDate = "";

    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * One request object shared by every query. Page number, page size, coin and month accumulate
     * here and are sent together each time.
     */
    private PosReceiptParam receiptParam = new PosReceiptParam();

    /**
     * True only after a response that was not the last page. It is cleared before each further
     * request so that repeated scroll events at the bottom cannot send duplicates.
     */
    private boolean hasNextPage = false;

    public static void start(@NonNull Activity activity, @NonNull PosDevice posDevice) {
        Intent starter = new Intent(activity, IncomeRecordActivity.class);
        starter.putExtra("posDevice", posDevice);
        activity.startActivity(starter);
    }

    @Override
    protected boolean isValidArguments(Bundle args) {
        if (args != null) {
            // Read as the Serializable that start puts under "posDevice".
            device = (PosDevice) args.getSerializable("posDevice");
        }

        // A device with no device number cannot be queried, so the screen refuses to open.
        if (device == null || TextUtils.isEmpty(device.getDeviceNo())) {
            showToast(getString(R.string.bundle_param_error));
            return false;
        }

        // Starts at page 1 with 10 items per page and an empty coin name, which the coin picker
        // also uses to mean all coins.
        receiptParam.setCurrentPage(1);
        receiptParam.setPageSize(10);
        receiptParam.setCoinName("");
        receiptParam.setDeviceNo(device.getDeviceNo());

        return super.isValidArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_record;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManagerEx(this));
        mRecyclerView.setAdapter(adapter = new IncomeAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is in view.
                if (!mRecyclerView.canScrollVertically(1)) {
                    /*= 到底部 =*/
                    if (hasNextPage) {
                        // Cleared first so that scroll events fired while this page loads do not
                        // trigger it again; showPosReceipt sets it back if more pages remain.
                        hasNextPage = false;
                        Logger.log("Scroll To Bottom");
                        requestData();
                    }
                }
            }
        });
        adapter.setItemEventListener(new RecyclerAdapter.ItemEventListener<PosIncome>() {
            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder<PosIncome> holder, PosIncome posIncome) {

            }

            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder<PosIncome> holder, PosIncome posIncome) {
                IncomeDetailsActivity.start(IncomeRecordActivity.this,posIncome);
            }
        });

        initTimePicker();
        initCoinPicker();

        // Runs after initTimePicker because that is where receiptParam gets its month.
        requestData();
    }

    private void requestData() {
        presenter.submitPosReceipt(receiptParam);
    }

    @Override
    protected PosReceiptContract.PosReceiptPresenter createPresenter() {
        return new PosReceiptPresenterImpl(this);
    }

    private void initTimePicker() {
        // The current year and month are read in the GMT+08:00 zone, not in the device's own zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so index 9 and above already give a two-digit month. Index
        // 2 yields "-03" and index 10 yields "-11", matching the "yyyy-MM" text that monthFormat
        // produces later.
        if (month >= 9) {
            currentDate = year + "-" + (month + 1);
        } else {
            currentDate = year + "-0" + (month + 1);
        }
        txtTime.setText(currentDate);
        receiptParam.setCurrentDate(currentDate);

        // The selectable range runs from the year set here to the last day of the year after the
        // current one.
        Calendar startYear = Calendar.getInstance();
        startYear.set(2000, 0, 1);
        Calendar endYear = Calendar.getInstance();
        endYear.set(year + 1, 11, 31);


        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new month starts a fresh listing: old rows are dropped, paging returns to page
                // 1, and hasNextPage waits for the new response.
                adapter.clearItems();
                hasNextPage = false;
                currentDate = monthFormat.format(date);
                txtTime.setText(currentDate);
                receiptParam.setCurrentPage(1);
                receiptParam.setCurrentDate(currentDate);
                requestData();
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))
                .setSubmitText(getResources().getString(R.string.detemine))
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xff000000)
                .setCancelColor(getResources().getColor((R.color.text_color3)))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startYear, endYear)
                .isCenterLabel(true).build();
    }

    private void initCoinPicker() {
        coinPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                adapter.clearItems();
                hasNextPage = false;
                // options1 indexes the device's coin list, which initCoinPicker has prefixed with
                // the "all" label. Index 0 is that label and index n is the device's n-th coin
                // name.
                String name = device.getCoinNames().get(options1);
                txtAll.setText(name);
                receiptParam.setCurrentPage(1);
                // The first entry stands for all coins
                if (options1 == 0) {
                    receiptParam.setCoinName("");
                } else {
                    receiptParam.setCoinName(name);
                }
                requestData();
            }
        }).setTitleColor(0xff000000).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(true).build();
        // Inserting the label at position 0 is what makes option 0 mean all coins. This changes
        // the device's own coin list.
        device.getCoinNames().add(0, getString(R.string.pos_income_all));
        coinPicker.setPicker(device.getCoinNames());
    }

    public void onTimeClick(View view) {
        timePicker.show();
    }

    public void onAllClick(View view) {
        coinPicker.show();
    }


    @Override
    public void showPosReceipt(PosIncomePager posIncomePager) {
        // A null pager changes neither paging nor items; only the empty-state check below still
        // runs.
        if (posIncomePager != null) {
            if (posIncomePager.isLastPage()) {
                hasNextPage = false;
                // The notice is skipped on page 1, so a result that fits on one page says nothing.
                // With two pages, page 1 advances the counter to 2, and reaching page 2 at the
                // bottom then shows the notice.
                if (receiptParam.getCurrentPage() != 1) {
                    showMessage(getResources().getString(R.string.no_more_date));
                }
            } else {
                hasNextPage = true;
                receiptParam.setCurrentPage(receiptParam.getCurrentPage() + 1);
            }

            if (posIncomePager.getList() != null && !posIncomePager.getList().isEmpty()) {
                adapter.addItems(posIncomePager.getList());
            }
        }

        // The list is made visible only when the first page arrives with rows, and later pages
        // leave visibility as it is. An empty adapter always shows the no-data text.
        if (adapter.getItemCount() > 0) {
            if (posIncomePager != null && posIncomePager.isFirstPage()) {
                layList.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);
            }
        } else {
            layList.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
