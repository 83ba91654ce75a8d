/*
 * Shows a wallet's trading records for one selected month as a paged list grouped by day. initData
 * styles the title bar, builds the list and the month picker, then asks the presenter for page 1.
 * Results arrive in showTradingRecords, which appends them to the shared records list, marks the
 * first record of each day and refreshes the adapter. Scrolling to the bottom asks for the next
 * page only while hasMore is set. Picking a month resets page, hasMore and the list before loading
 * again.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.TradingRecordContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.TradingRecordPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.TradingRecord;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 *    desc   :交易记录页面
 */
public class TradingRecordActivity extends BaseTopActivity<TradingRecordContract.TradingRecordPresenter> implements TradingRecordContract.TradingRecordView{

    /**
     * Starts this screen from the given activity with no extras; month and page are set up later
     * in initData.
     */
    public static void launch(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, TradingRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_record;
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Backing list shared with the adapter. It is appended to and cleared in place, so the adapter
     * keeps the same instance and needs notifyDataSetChanged after each change.
     */
    private List<TradingRecord> records = new ArrayList<>();
    private TradingRecordAdapter adapter;
    private TimePickerView pickerView;
    /**
     * Month sent to the presenter, as year, dash and two-digit month. setupDatePicker sets it
     * before the first load, and each pick replaces it.
     */
    private String month = "";
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * Next page to request; it starts at 1 and advances only when a full page comes back.
     */
    private int page = 1;
    /**
     * Gate for loads triggered by scrolling. It is true only after a page of 10 or more records,
     * and it is cleared before each such load.
     */
    private boolean hasMore = false;


    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different presenter.
     */
    protected TradingRecordContract.TradingRecordPresenter newPresenter() {
        return new TradingRecordPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setOnTitleBarListener(this);

        Drawable drawable_xl = getResources().getDrawable(R.mipmap.icon_time_xia);
        // setCompoundDrawables draws with the drawable's current bounds, here set to its minimum
        // size.
        drawable_xl.setBounds(0,0,drawable_xl.getMinimumWidth(),drawable_xl.getMinimumHeight());// 这一步必须要做,否则不会显示.
        mTitleBar.getRightView().setCompoundDrawablePadding(DensityUtils.dp2px(6.0F));
        mTitleBar.getRightView().setCompoundDrawables(null, null, drawable_xl, null);//画在右边
        // Hidden after styling; setupDatePicker still writes the month text into it.
        mTitleBar.getRightView().setVisibility(View.GONE);
        // The list must exist before the picker, whose callback uses adapter. loadRecords must
        // come after setupDatePicker, which sets month.
        setupRecyclerView();

        setupDatePicker();

        loadRecords();
    }

    private void setupRecyclerView() {
        adapter = new TradingRecordAdapter(R.layout.iten_jiaoyijilu, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // records is empty on first setup, so the adapter is told to keep its header visible
        // alongside the empty view.
        if (records.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // when its end is in view.
                if (!mRecyclerView.canScrollVertically(1)) {// 手指不能向上滑动了
                    if (hasMore) {
                        Logger.log("Scroll To Bottom");
                        // Cleared before loading so further scroll events during the request don't
                        // send the same page again. showTradingRecords sets it back if the page
                        // comes back full.
                        hasMore = false;
                        loadRecords();
                    }
                }
            }
        });
    }

    private void setupDatePicker() {
        // The initial month is read in GMT+08:00, while later picks are formatted by monthFormat
        // in the device's default zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 9 is October. Index 2 becomes "-03" with a padded zero,
        // and index 9 becomes "-10".
        int month = calendar.get(Calendar.MONTH);
        if (month >= 9){
            this.month = year + "-" + (month+1);
        }else {
            this.month = year + "-" + "0" + (month+1);
        }
        mTitleBar.getRightView().setText(this.month);

        //时间选择器
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // The picker range runs from startDate to the last day of the year after the current one.
        endDate.set(year + 1, 11,31);
        // setType enables only the year and month columns, and the picker opens on the current
        // month from calendar.
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new month starts over: page 1, no further pages, and an emptied list shown
                // before the new request.
                page = 1;
                hasMore = false;
                records.clear();
                adapter.notifyDataSetChanged();
                TradingRecordActivity.this.month = monthFormat.format(date);
                mTitleBar.getRightView().setText(TradingRecordActivity.this.month);
                loadRecords();
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))
                .setSubmitText(getResources().getString(R.string.detemine))
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xFF000000)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void onRightClick(View view) {
        // Opens the month picker; confirming a choice runs onTimeSelect.
        pickerView.show();
    }

    private void loadRecords() {
        // Asks the presenter for one page of the current month for the stored wallet. The result
        // comes back through showTradingRecords.
        presenter.loadTradingRecords(UserHelper.getWalletId(), month, page);
    }

    @Override
    public void showTradingRecords(List<TradingRecord> tradingRecords) {
        // A null page or one with fewer than 10 records counts as the last page; otherwise page
        // advances. Example: page 1 returns 10, so page becomes 2 and hasMore is true. Page 2 then
        // returns 4, so hasMore turns false and page stays 2.
        if (tradingRecords == null || tradingRecords.size() < 10) {
            hasMore = false;
        } else {
            hasMore = true;
            page ++;
        }

        if (tradingRecords != null) {
            records.addAll(tradingRecords);
        }
        // The day markers are recomputed over the whole list, not just the new batch, because the
        // first new record may fall on the same day as the last old one.
        if (!records.isEmpty()) {
            records.get(0).setTwo(true);
            for (int i = 1; i < records.size(); i++){
                // Compares the first 10 characters of each date-time with the previous record's.
                // getDateTime must be at least that long, or substring throws.
                String lastDate = records.get(i-1).getDateTime().substring(0,10);
                String date = records.get(i).getDateTime().substring(0,10);

                if (lastDate.equals(date)){
                    records.get(i).setTwo(false);
                }else {
                    records.get(i).setTwo(true);
                }
            }
            // In the example above, page is 2 and hasMore is false, so the no-more toast shows. A
            // single short first page shows none.
            if (!hasMore && page > 1) {
                showToast(getResources().getString(R.string.no_more_date));
            }
        }else {
            // Reached only when the whole list is still empty after this result.
            showToast(getResources().getString(R.string.nodate));
        }
        if (records.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
        adapter.notifyDataSetChanged();
    }


    class TradingRecordAdapter extends BaseQuickAdapter<TradingRecord,BaseViewHolder>{

        public TradingRecordAdapter(int layoutResId, @Nullable List<TradingRecord> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingRecord item) {
            convertRecord(helper, item);
        }

        protected void convertRecord(BaseViewHolder helper, TradingRecord item) {
            // Visibility is set in both branches because row views are reused, and a header shown
            // for one record must be hidden for the next.
            if (item.isTwo()){
                TextView tv_time_head = helper.getView(R.id.tv_time_head);
                tv_time_head.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time_head,item.getDateTime().substring(0,10));
            }else {
                TextView tv_time_head = helper.getView(R.id.tv_time_head);
                tv_time_head.setVisibility(View.GONE);
            }
            // Outgoing side: the amount to six decimals with the coin short name, the full
            // date-time, and the coin icon loaded by URL.
            if (item.getOutUserWalletCoin() != null){
                if (item.getOutUserWalletCoin().getCoinShortName() != null){
                    helper.setText(R.id.tv_chu_num, AppHelper.formatDouble(item.getOutAmount(),6)+" " + item.getOutUserWalletCoin().getCoinShortName());
                }
                helper.setText(R.id.tv_chu_time, item.getDateTime());
                Glide.with(mContext).load(item.getOutUserWalletCoin().getTopCoin().getUrl()).into((ImageView) helper.getView(R.id.iv_chu_head));
            }
            if (item.getInUserWalletCoin() != null){
                // The short name "ERC20(USDT)" is displayed as plain "USDT".
                if (item.getInUserWalletCoin().getCoinShortName().equals("ERC20(USDT)")){
                    helper.setText(R.id.tv_ru_num, AppHelper.formatDouble(item.getInAmount(),6)+" " + "USDT");
                }else {
                    helper.setText(R.id.tv_ru_num, AppHelper.formatDouble(item.getInAmount(),6)+" " + item.getInUserWalletCoin().getCoinShortName());
                }
                Glide.with(mContext).load(item.getInUserWalletCoin().getTopCoin().getUrl()).into((ImageView) helper.getView(R.id.iv_ru_head));
            }else {
                helper.setText(R.id.tv_ru_num, "0.00"+" " + "TOP");
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_bizhong_moren)).into((ImageView) helper.getView(R.id.iv_ru_head));
            }
            // The fee label goes into tv_ru_time and uses the outgoing coin's short name as its
            // unit.
            helper.setText(R.id.tv_ru_time, mContext.getResources().getString(R.string.shouxufei)+AppHelper.formatDouble(item.getFee(),6)+" "+item.getOutUserWalletCoin().getCoinShortName());
        }
    }

}
