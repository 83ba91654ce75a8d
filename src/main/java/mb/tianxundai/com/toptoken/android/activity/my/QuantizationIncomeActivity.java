/*
 * Shows a monthly, paged list of income records and a total for one income type and mode, both
 * taken from the launching intent. isValidArguments stores the type, mode, coin values and wallet
 * id, and initView inflates the header and picks the title and label text. initData builds the
 * adapter, sets the current month through initTimePicker, then asks the presenter for the first
 * page and the summary. The presenter answers through showIncomeList, which appends a page and
 * marks where each date group starts, and through showTotalIncome, which fills the header total.
 * Picking a month resets paging and reloads; scrolling to the bottom fetches the next page while
 * hasMore is true.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import mb.tianxundai.com.toptoken.android.mvp.contract.QuantizationContract;
import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.android.mvp.presenter.QuantizationIncomePresenter;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * 量化收益
 */
public class QuantizationIncomeActivity extends BaseTopActivity<QuantizationContract.QuantizationPresenter> implements QuantizationContract.QuantizationView {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    private IncomeAdapter2 adapter;
    private TimePickerView timePicker;

    private List<QuantizationIncome> incomeList = new ArrayList<>();
    private String address = "";
    private String currentMonth = "";
    private String incomeType = "";
    private String mode = "";
    private String coinName = "";
    private String coin = "";
    /**
     * page is the next page number to request, starting at 1. hasMore is true only after a full
     * page has arrived, and it gates the scroll-triggered load.
     */
    private int page = 1;
    private boolean hasMore = false;
    /**
     * Used when the picker returns a date; it yields the same year, dash and two-digit month shape
     * that initTimePicker builds by hand.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private TextView totalIncomeTxt;
    private TextView incomeTxt;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static void start(@NonNull Activity activity, @NonNull String incomeType, String mode, String coinName, String coin) {
        Intent intent = new Intent(activity, QuantizationIncomeActivity.class);
        intent.putExtra("type", incomeType);
        intent.putExtra("mode", mode);
        intent.putExtra("coinname", coinName);
        intent.putExtra("coin", coin);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        if (null != bundle) {
            // Missing extras fall back to the "量化收益" type and the "top" mode; coin has no default
            // and may be null. If the bundle itself is null, every field keeps its empty-string
            // initial value.
            incomeType = bundle.getString("type", "量化收益");
            mode = bundle.getString("mode", "top");
            coinName = bundle.getString("coinname", "coinname");
            coin = bundle.getString("coin");
            address = UserHelper.getWalletId();
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();


        // The header must exist before initData runs initAdapter, which attaches it to the
        // adapter. The two text views found here receive the summary total and the label.
        headerView = View.inflate(this, R.layout.item_lianghua_head, null);
        totalIncomeTxt = (TextView) headerView.findViewById(R.id.tv_zongshouyi);
        incomeTxt = (TextView) headerView.findViewById(R.id.tv_shouyi);
        if (incomeType.equals("量化收益")) {
            mTitleBar.setTitle(getResources().getString(R.string.shouyi));

            // In "top" mode the label is the plain total string; in other modes the coin name is
            // appended in full-width parentheses.
            if (mode.equals("top"))
                incomeTxt.setText(getResources().getString(R.string.zongshouyi));
            else
                incomeTxt.setText(getResources().getString(R.string.zongshouyi_azw) + "（" + coinName + "）");
        } else if (incomeType.equals("链接收益")) {
            mTitleBar.setTitle(getResources().getString(R.string.lianjieshou));
            if (mode.equals("top"))
                incomeTxt.setText(getResources().getString(R.string.lianjie_zongshouyi));
            else
                incomeTxt.setText(getResources().getString(R.string.lianjie_zongshouyi_azw) + "（" + coinName + "）");
        } else if (incomeType.equals("交易收益")) {
            mTitleBar.setTitle(getResources().getString(R.string.jiaoyi));
            if (mode.equals("top"))
                incomeTxt.setText(getResources().getString(R.string.jiaoyi_zongshouyi));
            else
                incomeTxt.setText(getResources().getString(R.string.jiaoyi_zongshouyi_azw) + "（" + coinName + "）");
        } else if (incomeType.equals("全球合伙人分红")) {
            // Loads for this type send an empty month, so the month button on the right of the
            // title bar is hidden.
            mTitleBar.setTitle(getResources().getString(R.string.jin_hehuoren));
            mTitleBar.getRightView().setVisibility(View.GONE);
            incomeTxt.setText(getResources().getString(R.string.jin_hehuoren_top));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleBar.setOnTitleBarListener(this);


        Drawable drawable = getResources().getDrawable(R.mipmap.icon_time_xia);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTitleBar.getRightView().setCompoundDrawablePadding(DensityUtils.dp2px(6.0F));
        mTitleBar.getRightView().setCompoundDrawables(null, null, drawable, null);

        // initTimePicker must run before the two loads, because it sets currentMonth, which both
        // requests send; until then currentMonth is the empty string.
        initAdapter();
        initTimePicker();
        loadIncomeList();
        loadSummary();
    }


    /**
     * Inflated in initView and attached as the list header in initAdapter; it holds the total and
     * label text views.
     */
    private View headerView;

    private void initAdapter() {

        adapter = new IncomeAdapter2(R.layout.item_quantitative_shouyi, incomeList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        adapter.setHeaderView(headerView);
        //设置空布局
        if (incomeList.size() == 0)
            adapter.setHeaderAndEmpty(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires repeatedly at the bottom, so hasMore is cleared before
                // requesting and further scroll events do not request the same page again.
                // showIncomeList sets hasMore again only when the new page is full.
                if (!mRecyclerView.canScrollVertically(1)) { // 1 表示检测是否能向下滚动 true表示已经滚动到底部
                    if (hasMore) {
                        hasMore = false;
                        Logger.log("Scroll To Bottom");
                        loadIncomeList();
                    }
                }
            }
        });
    }

    private void initTimePicker() {
        // The current month is read in the GMT+08:00 zone, so near a month boundary it can differ
        // from the device's local month.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth2 = calendar.get(Calendar.MONTH);//0表示1月，1表示2月...
        // Calendar months count from 0, so index 9 (October) and above already give two digits
        // after adding 1. Index 2, for example, becomes "-03" after the year.
        if (currentMonth2 >= 9)
            currentMonth = currentYear + "-" + (currentMonth2 + 1);
        else currentMonth = currentYear + "-" + "0" + (currentMonth2 + 1);
        mTitleBar.getRightView().setText(currentMonth);

        Calendar startCalendar = Calendar.getInstance();
        //2000年2月1日（月份从0开始）
        startCalendar.set(2000, 0, 1);

        Calendar endCalendar = Calendar.getInstance();
        //+1年的12月31日
        endCalendar.set(currentYear + 1, 11, 31);

        // setType enables only the year and month columns, and the initial selection is the
        // GMT+08:00 calendar read above.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Selecting a month drops all paging state and rows and shows 0 as the total until
                // the summary answers. It then reloads page 1 and the summary for the new month.
                page = 1;
                hasMore = false;
                incomeList.clear();
                adapter.notifyDataSetChanged();
                showTotalIncome(0.0);
                currentMonth = monthFormat.format(date);
                mTitleBar.getRightView().setText(currentMonth);
                loadIncomeList();
                loadSummary();
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark)).setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))
                .setSubmitText(getResources().getString(R.string.detemine))
                .setSubmitColor(getResources().getColor(R.color.theme_color)).setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDate(calendar)
                .setRangDate(startCalendar, endCalendar)
                .isCenterLabel(true)
                .build();
    }

    /**
     * Chooses the list request from mode and type. "top" sends the type unchanged to
     * loadIncomeByDay, while "azw" and "moc" map the two supported types to their own type strings
     * for loadIncomePage. Any other combination requests nothing, so the list stays as it is.
     */
    private void loadIncomeList() {
        if (mode.equals("top")) {
            // The partner dividend type is requested without a month, so the picker's choice has
            // no effect on it.
            if (incomeType.equals("全球合伙人分红"))
                presenter.loadIncomeByDay(address, incomeType, "", page);
            else {
                presenter.loadIncomeByDay(address, incomeType, currentMonth, page);
            }
        } else if (mode.equals("azw")) {
            if (incomeType.equals("量化收益"))
                presenter.loadIncomePage(address, "证券收益", currentMonth, coin, page);
            else if (incomeType.equals("链接收益"))

                presenter.loadIncomePage(address, "证券链接收益", currentMonth, coin, page);

        } else if (mode.equals("moc")) {

            if (incomeType.equals("量化收益"))
                presenter.loadIncomePage(address, "孵化区收益", currentMonth, coin, page);
            else if (incomeType.equals("链接收益"))

                presenter.loadIncomePage(address, "孵化区链接收益", currentMonth, coin, page);

        }

    }

    /**
     * Follows the same mode and type branches as loadIncomeList for the total, calling
     * loadIncomeByMonth in "top" mode and requestQuantization otherwise.
     */
    private void loadSummary() {
        if (mode.equals("top")) {
            if (incomeType.equals("全球合伙人分红"))
                presenter.loadIncomeByMonth(address, "", incomeType, "");
            else
                presenter.loadIncomeByMonth(address, "", incomeType, currentMonth);
        } else if (mode.equals("azw")) {
            if (incomeType.equals("量化收益"))
                presenter.requestQuantization(address, coin, "证券收益", currentMonth);
            else if (incomeType.equals("链接收益"))

                presenter.requestQuantization(address, coin, "证券链接收益", currentMonth);

        } else if (mode.equals("moc")) {

            if (incomeType.equals("量化收益"))
                presenter.requestQuantization(address, coin, "孵化区收益", currentMonth);
            else if (incomeType.equals("链接收益"))

                presenter.requestQuantization(address, coin, "孵化区链接收益", currentMonth);

        }

    }

    protected QuantizationContract.QuantizationPresenter newPresenter() {
        return new QuantizationIncomePresenter(this);
    }

    @Override
    public void onRightClick(View view) {
        timePicker.show();
    }

    @Override
    public void showIncomeList(List<QuantizationIncome> incomes) {
        // A reply of 10 or more rows means more may follow. For example, 10 rows on page 1 set
        // hasMore and move page to 2; a later 4-row reply clears hasMore and leaves page at 2.
        if (null != incomes && incomes.size() >= 10) {
            hasMore = true;
            page++;
        } else {
            hasMore = false;
        }

        if (null != incomes) {
            incomeList.addAll(incomes);
        }
        if (incomeList.isEmpty()) {
            showToast(getResources().getString(R.string.nodate));
        } else {
            // Marks the first row of each day group: a row starts a group when the first ten
            // characters of its dateTime differ from the previous row's. Rows with prefixes A, A,
            // B get true, false, true. The whole list is rescanned after each page, so a group
            // split across a page break is still marked correctly. Each dateTime needs at least
            // ten characters.
            incomeList.get(0).setTwo(true);
            for (int i = 1; i < incomeList.size(); i++) {

                {
                    if (incomeList.get(i - 1).getDateTime().substring(0, 10).equals(incomeList.get(i).getDateTime().substring(0, 10))) {
                        incomeList.get(i).setTwo(false);
                    } else
                        incomeList.get(i).setTwo(true);
                }


            }

            // The end-of-list toast appears only when a short reply follows at least one full page
            // (page > 1); a short first page shows none.
            if (!hasMore && page > 1) {
                showToast(getResources().getString(R.string.no_more_date));
            }
        }

        if (incomeList.size() == 0)
            adapter.setHeaderAndEmpty(true);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showTotalIncome(Double income) {
        // Anything not above zero, including a negative total, shows as "0"; positive totals are
        // formatted to 6 decimals. The argument is unboxed, so it must not be null.
        if (income > 0)
            totalIncomeTxt.setText(AppHelper.formatDouble(income, 6));
        else
            totalIncomeTxt.setText("0");

    }

    /**
     * Writes to the same header text view as showTotalIncome, so whichever answer arrives last is
     * the one shown.
     */
    @Override
    public void showTodayIncome(Double income) {
        if (income > 0)
            totalIncomeTxt.setText(AppHelper.formatDouble(income, 6));
        else
            totalIncomeTxt.setText("0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quantization_income;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * 单日收益明细
     */
    class IncomeAdapter2 extends BaseQuickAdapter<QuantizationIncome, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, QuantizationIncome item) {
            bindItem(helper, item);
        }

        public IncomeAdapter2(int layoutResId, @Nullable List<QuantizationIncome> data) {
            super(layoutResId, data);
        }

        /**
         * The adapter is an inner, non-static class, so it reads the activity's mode to pick the
         * amount suffix: "TOP" in "top" mode, and the record's coin short name otherwise.
         */
        protected void bindItem(final BaseViewHolder holder, QuantizationIncome item) {
            // The day header follows the isTwo flag set in showIncomeList and shows the first ten
            // characters of dateTime.
            if (item.isTwo()) {
                ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_time_head, item.getDateTime().substring(0, 10));
            } else
                ((TextView) holder.getView(R.id.tv_time_head)).setVisibility(View.GONE);

            // The name and icon are set only when the whole coin chain is non-null; otherwise
            // those views keep whatever a recycled row last showed.
            if (item.getUserWalletCoin() != null && item.getUserWalletCoin().getTopCoin() != null && item.getUserWalletCoin().getTopCoin().getShortName() != null)
                holder.setText(R.id.tv_name, item.getUserWalletCoin().getTopCoin().getShortName() + mContext.getResources().getString(R.string.danshouyi));
            holder.setText(R.id.tv_time, item.getDateTime());
            if (mode.equals("top"))
                holder.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang) + "：" + AppHelper.formatDouble(item.getAmount(), 6) + "TOP");
            else
                holder.setText(R.id.tv_shuliang, mContext.getResources().getString(R.string.shuliang) + "：" + AppHelper.formatDouble(item.getAmount(), 6) + item.getCoinShortName());
            if (item.getUserWalletCoin() != null && item.getUserWalletCoin().getTopCoin() != null && item.getUserWalletCoin().getTopCoin().getShortName() != null)
                Glide.with(mContext).load(item.getUserWalletCoin().getTopCoin().getUrl()).into((ImageView) holder.getView(R.id.iv_tu));
        }

    }
}
