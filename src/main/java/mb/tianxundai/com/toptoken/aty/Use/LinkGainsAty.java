/*
 * Shows one month of income records for the kind named by the "type" parameter, with a header that
 * shows the month's total. initViews reads "type" and "mode" from getParameter() to choose the
 * title and header label, and initDatas sets the current month and calls loadIncomeData. Picking a
 * month writes the month field through formatMonth and reloads. loadIncomeData posts userWalletId,
 * type and month to ApiUrls2.INCOME_LOG_LIST, refills dataList, sums the amounts into the header
 * and flags where a new day starts. Every callback path creates or notifies the adapter, so the
 * header appears even when the request fails.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.ShouYiBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

@LayoutId(layoutRes = R.layout.aty_link_gains)
@Fullscreen(enabled = true)
public class LinkGainsAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * At start this holds the current month unpadded, for example ending in "-3"; after a pick it
     * holds the "yyyy-MM" form, ending in "-03".
     */
    private String month = "";
    private List<ShouYiBean.DataBean> dataList;
    /**
     * Stays "" when there are no parameters or no "type"; it is sent as the "type" parameter and
     * copied onto the adapter.
     */
    private IncomeAdapter2 adapter;
    private String incomeType="";
    /**
     * Holds the same URL constant that loadIncomeData posts to.
     */
    public static final String apiUrl = ApiUrls2.INCOME_LOG_LIST;
    private String mode;
    /**
     * A new dialog is made for each request; the callback dismisses whichever dialog this field
     * holds when it runs.
     */
    private LoadingDialog loadingDialog;
    private TextView totalIncomeText;
    private TextView incomeText;
    private View headerView;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        // Inflated once; its two text views are filled here and in loadIncomeData, and
        // setupAdapter adds it as the list header.
        headerView = View.inflate(me, R.layout.item_lianghua_head, null);

        incomeText = (TextView) headerView.findViewById(R.id.tv_shouyi);
        totalIncomeText = (TextView) headerView.findViewById(R.id.tv_zongshouyi);
        // Without parameters or a "type", the title and header label keep their layout text and
        // incomeType stays "".
        if (getParameter() == null){

        }else {
            if (getParameter().get("type")==null){

            }else {

                incomeType = getParameter().get("type").toString();
                // ReturnsListAty passes "type" alone; without "mode" the non-"top" labels are used.
                mode = String.valueOf(getParameter().get("mode"));
                // For "链接收益" only the title is set; the header label keeps its layout text.
                if (incomeType.equals("链接收益")){
                    tvTitle.setText(me.getResources().getString(R.string.lianjieshou));
                }else if (incomeType.equals("节点收益")){

                    // Only the exact value "top" picks the first label; the title is the same in
                    // both branches.
                    if (mode.equals("top")){
                        tvTitle.setText(me.getResources().getString(R.string.node_income));
                        incomeText.setText(me.getResources().getString(R.string.jiedian_zongshouyi));
                    }else {
                        tvTitle.setText(me.getResources().getString(R.string.node_income));
                        incomeText.setText(me.getResources().getString(R.string.jiedian_zongshouyi_azw));

                    }

                }else if (incomeType.equals("交易收益")){

                    if (mode.equals("top")){

                        tvTitle.setText(me.getResources().getString(R.string.jiaoyi));
                        incomeText.setText(me.getResources().getString(R.string.jiaoyi_zongshouyi));
                    }else {

                        tvTitle.setText(me.getResources().getString(R.string.jiaoyi));
                        incomeText.setText(me.getResources().getString(R.string.jiaoyi_zongshouyi_azw));
                    }

                }

            }
        }
    }

    @Override
    public void initDatas(ParamMap params) {
        // Same GMT+08:00 current date as in LiangHuaShouYiAty; the month is one-based after the
        // +1.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH)+1;//获取月份    不加1 比当前月小1
        int day = calendar.get(Calendar.DATE);//获取日

        tvTime.setText(year+"-"+month );
        this.month = year+"-"+month;
        loadIncomeData();
    }
    void loadIncomeData() {

        loadingDialog = new LoadingDialog(this);

        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        String s = ApiUrls2.INCOME_LOG_LIST;
        HttpClient.post(me, ApiUrls2.INCOME_LOG_LIST, new Parameter().add("userWalletId", userWalletId).add("type", incomeType).add("month", month), new ResponseCallback() {
            @Override
            public void onResponse(String s, Exception e) {
                // The dialog is closed before any branch runs.
                loadingDialog.dismiss();

                if (e == null) {
                    Map<String, String> map = JsonMapParser.parseResponse(s);
                    // A reply with no code still creates or refreshes the adapter, so the header
                    // shows, and the list keeps its previous rows.
                    if (map.get("code") == null) {
                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    if (map.get("code").equals("101")) {
                        ShouYiBean bean = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create().fromJson(s, ShouYiBean.class);
                        dataList.clear();
                        dataList.addAll(bean.getData());


                        // Sums getAmount over all rows. Amounts 1.5 and 2.25 show "3.75", and 1
                        // and 2 show "3.00". A total of exactly zero, including an empty list,
                        // shows "0".
                        double total = 0.0;
                        for (int i = 0; i < dataList.size();i++){


                            total =total+ dataList.get(i).getAmount();
                        }
                        if (total == 0.0){

                            totalIncomeText.setText("0");
                        }else {
                            // String.format without a Locale uses the default format locale, so
                            // the decimal separator follows the device settings.
                            String formatTotal = String.format("%.2f", total);
                            totalIncomeText.setText(formatTotal);
                        }




                        if (dataList.size() != 0) {
                            dataList.get(0).setTwo(true);
                            for (int i = 1; i < dataList.size(); i++) {
                                // Unlike LiangHuaShouYiAty there is no null check here, so every
                                // row's dateTime must be non-null and at least ten characters
                                // long.
                                if (dataList.get(i - 1).getDateTime().substring(0, 10).equals(dataList.get(i).getDateTime().substring(0, 10))) {
                                    dataList.get(i).setTwo(false);

                                } else {
                                    dataList.get(i).setTwo(true);
                                }
                            }
                        } else {

                            // An empty result still goes on to the adapter step, so the header
                            // shows a total of "0" above an empty list.
                            toast(getResources().getString(R.string.nodate));
                        }

                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                        // The toast text is looked up in TopApp.mToastMap by the reply code.
                        toast(TopApp.mToastMap.get(map.get("code")));
                    }
                } else {
                    // A transport error shows no toast; it only makes sure the adapter and header
                    // are in place.
                    if (adapter == null) {
                        setupAdapter();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * incomeType is copied to the adapter before it is attached. The header is added after
     * setAdapter, and setHeaderAndEmpty lets the header stay visible together with the empty state
     * when the list starts empty.
     */
    void setupAdapter() {

        adapter = new IncomeAdapter2(R.layout.item_lianjie, dataList);
        final LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);

        adapter.incomeType = incomeType;
        rv.setAdapter(adapter);

        adapter.addHeaderView(headerView);
        if (dataList.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }

    @Override
    public void setEvents() {

    }

    /**
     * Binds again after BaseAty's onCreate; each bind creates a new LinkGainsAty_ViewBinding that
     * assigns the same fields once more.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:

               showDatePicker(tvTime);
                break;
        }
    }

    /**
     * Same year-and-month picker as in LiangHuaShouYiAty. Confirming a choice reloads through
     * formatMonth and then updates the label.
     */
    private void showDatePicker(final TextView textView) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH);//获取月份
        int day = calendar.get(Calendar.DATE);//获取日
        Calendar startDate = Calendar.getInstance();

        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        //时间选择器
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String month = formatMonth(date);
                textView.setText(month);
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.detemine))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xff000000)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(true)
                .build()
                .show();
    }

    /**
     * Formats with "yyyy-MM" in the default zone and locale, stores the result in month, calls
     * loadIncomeData, then returns the same text for the label.
     */
    private String formatMonth(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        month = sdf.format(date);
        loadIncomeData();
        return sdf.format(date);
    }
}
