/*
 * Shows a paged list of MechanismRecord entries for the current user, with a month filter,
 * pull-to-refresh, and loading of further pages on scroll. initView sets up the refresh layout,
 * the RecyclerView with its adapter, a scroll listener that asks for the next page at the bottom,
 * and the month picker; initData then asks the presenter for page 1 with no month. The presenter
 * answers through showLoading, hideLoading and showMechanismRecord. showMechanismRecord fills the
 * header, appends rows and advances page and hasMore. Those fields, along with queryDate and
 * refreshing, are shared by the callbacks, the pickers and onRefresh. The title bar's right action
 * opens an options picker that can switch to PartnerActivity.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.MechanismPartnerAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.MechanismContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.MechanismRecordPresenterImpl;
import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MechanismPartnerActivity extends BaseTopActivity<MechanismContract.MechanismPresenter> implements SwipeRefreshLayout.OnRefreshListener, MechanismContract.MechanismView{
    @BindView(R.id.title_bar)
    TitleBar mTitlebar;

    @BindView(R.id.tv_date)
    TextView mTvDate;

    @BindView(R.id.id_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.lay_list)
    LinearLayout mLaylist;

    @BindView(R.id.txt_no_data)
    TextView nodata;

    @BindView(R.id.tv_jg_name)
    TextView tv_jg_name;

    @BindView(R.id.tv_jg_num)
    TextView tv_jg_num;

    /**
     * Labels for the options picker, cleared and refilled by initOptionsPicker; index 0 is
     * par_geren and index 1 is par_jigou.
     */
    private ArrayList<String> options = new ArrayList<>();
    private MechanismPartnerAdapter adapter;
    /**
     * Turns a picked date into yyyy-MM text, which is both shown in mTvDate and sent as the month
     * filter.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private OptionsPickerView optionsPicker;
    private TimePickerView timePicker;
    /**
     * True only after a response that was not the last page. The scroll listener clears it before
     * requesting, so reaching the bottom starts at most one load until the next response arrives.
     */
    private boolean hasMore = false;
    /**
     * Next page to request. It starts at 1, and showMechanismRecord increments it after each
     * response that is not the last page.
     */
    private int page = 1;
    private String selectedDate;
    /**
     * Month passed to every later load. It stays null until a month is picked, and is then sent as
     * null.
     */
    private String queryDate = null;//查询年月
    /**
     * Set by onRefresh so that the next showMechanismRecord empties the list and resets page
     * before adding the new results.
     */
    private boolean refreshing = false;

    protected MechanismContract.MechanismPresenter newPresenter() {
        return new MechanismRecordPresenterImpl(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_partner;
    }

    public static void start(final Activity activity) {
        activity.startActivity(new Intent(activity, MechanismPartnerActivity.class));
    }
    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        showOptionsPicker();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitlebar.setOnTitleBarListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManagerEx(this));
        mRecyclerView.setAdapter(adapter = new MechanismPartnerAdapter());

        // canScrollVertically(1) is false once the list cannot scroll further down. onScrolled
        // fires on every scroll step, so hasMore is cleared at once to keep repeated steps from
        // sending duplicate requests while a page loads.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (!mRecyclerView.canScrollVertically(1) && hasMore) {
                    Logger.log("Scroll To Bottom");
                    hasMore = false;
                    loadMechanismRecords(page, queryDate);
                }
            }
        });
        // Built here rather than on demand because onTimeClick calls show on timePicker directly,
        // with no null check.
        initTimePicker();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always uses page 1 and no month, whatever was picked before.
        loadMechanismRecords(page,null);
    }
    private void initOptionsPicker() {

        String par_geren = getResources().getString(R.string.par_geren);
        String par_jigou = getResources().getString(R.string.par_jigou);
        options.clear();
        options.add(par_geren);
        options.add(par_jigou);
        String quxiao = getResources().getString(R.string.quxiao);
        String detemine = getResources().getString(R.string.detemine);
        // Only the par_geren choice acts: it opens PartnerActivity with an empty string and
        // finishes this screen. Choosing par_jigou closes the picker with no further effect.
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                String res = options.get(options1);
                if (par_geren.equals(res)) {
                    PartnerActivity.start(MechanismPartnerActivity.this,"");

                    finish();
                }
            }
        })
                .setTitleColor(Color.BLACK).setSubmitColor(getResources().getColor(R.color.homeSetting)).setTitleSize(30).setOutSideCancelable(false)
                .setCancelText(quxiao).setSubmitText(detemine).build();

        optionsPicker.setPicker(options);
    }

    private void showOptionsPicker() {
        // The picker is built on first use and then reused; options is filled only during that
        // first build.
        if (optionsPicker == null) {
            initOptionsPicker();
        }
        optionsPicker.show();
    }

    private void initTimePicker() {
        // The current year is read in the GMT+08:00 zone. The start and end bounds are set on
        // default-zone calendars: month index 0 for the start, and month index 11, day 31 of the
        // following year for the end. So the end of the range is the last day of next year.
        Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 1, 11, 31);

        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A pick restarts paging before the request is sent. The list is emptied, page
                // goes back to 1 and hasMore to false, so old rows and scroll-triggered loads
                // never mix with the new month's results.
                adapter.clearItems();
                page = 1;
                hasMore = false;
                selectedDate = monthFormat.format(date);
                mTvDate.setText(selectedDate);
                queryDate = selectedDate;
                loadMechanismRecords(page, selectedDate);
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark)).setType(new boolean[]{true, true, false, false, false, false}).setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao)).setSubmitText(getResources().getString(R.string.detemine))
                .setSubmitColor(getResources().getColor(R.color.theme_color)).setTitleText("").setOutSideCancelable(true).isCyclic(false).setTitleColor(Color.BLACK).setCancelColor(getResources().getColor(R.color.text_color3))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDate(currentCalendar).setRangDate(startDate, endDate).isCenterLabel(true)
                .build();
    }

    /**
     * Page size is fixed at 10, and the user id comes from UserHelper.getUserId2(). Results arrive
     * later through showMechanismRecord.
     */
    private void loadMechanismRecords(int page, String queryDate){
        presenter.loadMechanismRecords(page, 10, UserHelper.getUserId2(), queryDate);
    }

    public void onTimeClick(View view) {
        timePicker.show();
    }

    @Override
    public void onRefresh() {
        // Requests page 1 but leaves page and the list alone. showMechanismRecord does the reset
        // when refreshing is set, so the old rows stay visible until the response arrives.
        refreshing = true;
        loadMechanismRecords(1, queryDate);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMechanismRecord(MechanismRecord record) {
        // For a null record, the header, paging and rows are left unchanged. The empty-state
        // switch and the clearing of refreshing below still run.
        if(null != record){
            String name = record.getMechanismName();
            String num = record.getUnGrantAmount();
            if(TextUtils.isEmpty(name)){
                tv_jg_name.setText("---");
            }else{
                tv_jg_name.setText(name);
            }
            if(TextUtils.isEmpty(num)){
                // An empty amount shows the label followed by ":0". Otherwise the amount is passed
                // through AppHelper.formatString with 6.
                tv_jg_num.setText(getResources().getString(R.string.jy_jg_sc)+":0");
            }else{
                tv_jg_num.setText(getResources().getString(R.string.jy_jg_sc)+":"+ AppHelper.formatString(record.getUnGrantAmount(),6));
            }
            // The reset happens before paging advances. For example, with page at 3 when a refresh
            // returns a page that is not the last, page becomes 1 and then 2, ready for the next
            // scroll load.
            if (refreshing) {
                adapter.clearItems();
                page = 1;
            }
            // The toast appears on every last-page response, including a refresh or a first load
            // that fits on one page.
            if(record.getData().isLastPage()){
                hasMore =false;
                showToast(getResources().getString(R.string.no_more_date));
            }else{
                page ++;
                hasMore = true;
            }
            if ( record.getData().getList()!=null &&  !record.getData().getList().isEmpty()) {
                adapter.addItems(record.getData().getList());
            }
        }
        // Shows the no-data text instead of the list whenever the adapter holds no items,
        // including after a null record on an empty list.
        if (adapter.getItems().isEmpty()) {
            mLaylist.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        } else {
            mLaylist.setVisibility(View.VISIBLE);
            nodata.setVisibility(View.GONE);
        }


        // Cleared on every response, so only the first reply after onRefresh triggers the reset.
        refreshing = false;
    }
}
