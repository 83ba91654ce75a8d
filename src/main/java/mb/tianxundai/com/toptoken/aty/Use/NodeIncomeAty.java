/*
 * Lists one month of income records of a fixed type for the current wallet, under a header that
 * shows the month's total. initDatas starts with the current month in GMT+8. Picking a month in
 * the year-month picker sets currentMonth and calls loadData again. Each loadData fetches page 1,
 * refills dataList in place, totals the amounts and marks the first entry of each day. It then
 * builds the adapter the first time and only notifies it afterwards, which works because the
 * adapter holds the same list instance.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.ShouYiBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/*
    节点收益
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_node_income)
public class NodeIncomeAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    //rv相关
    private IncomeSummaryAdapter adapter;
    /**
     * Shared with the adapter: the list is cleared and refilled but never reassigned, so
     * notifyDataSetChanged sees the new rows.
     */
    private List<ShouYiBean.DataBean> dataList;
    //顶部数据
    private View headerView;
    private TextView shouyiLabel;
    /**
     * Shows the summed amount of the loaded rows to four decimal places.
     */
    private TextView totalShouyiText;
    /**
     * Month sent with each request; updateMonth writes it as yyyy-MM with a zero-padded month,
     * while initDatas writes it unpadded, e.g. month 3 as "-3".
     */
    private String currentMonth = ""; //选择时间

    private LoadingDialog loadingDialog;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        dataList = new ArrayList<>(); //列表数组
        // The header is inflated once and added to the adapter in setupAdapter, so its two text
        // views stay valid across reloads.
        headerView = View.inflate(me, R.layout.item_lianghua_head, null);
        shouyiLabel = headerView.findViewById(R.id.tv_shouyi); //标题
        shouyiLabel.setText(me.getResources().getString(R.string.jin_hehuoren_top));
        totalShouyiText = headerView.findViewById(R.id.tv_zongshouyi); //总收益
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initDatas(ParamMap extras) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));//获取东八区时间
        int year = c.get(Calendar.YEAR);//获取年
        int month = c.get(Calendar.MONTH) + 1;//获取月份，0表示1月份
        int day = c.get(Calendar.DAY_OF_MONTH);//获取当前天数
        // The shown month is not zero-padded: March appears as the year followed by "-3".
        tvTime.setText(year + "-" + month);
        loadData(); //默认全部
        currentMonth = year + "-" + month;
    }

    /**
     * Shows the loading dialog and requests page 1 for currentMonth. The callback dismisses the
     * dialog before any branch, so the dialog never stays up. Only code "101" replaces the list;
     * other codes are only logged, and a network error shows a toast.
     */
    void loadData() {
        //页面加载前显示
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();

        //调用接口
        HttpClient.request(me, ApiUrls2.INCOME_LIST,
                new Parameter()
                        .add("userWalletId", UserHelper.getWalletId())
                        .add("type", "全球合伙人分红") //全球合伙人分红
                        .add("month", currentMonth)
                        .add("currentPage", "1"),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception e) {
                        loadingDialog.dismiss(); //隐藏
                        if (e == null) {
                            Map<String, String> resAll = JsonMapParser.parseResponse(response); //整个包
                            // The response has no code: the list is shown as it is, and the
                            // adapter is created if this is the first load.
                            if (resAll.get("code") == null) {
                                if (adapter == null) {
                                    setupAdapter();
                                } else {
                                    //更新列表
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            if (resAll.get("code").equals("101")) {
                                // The whole response body is parsed again with Gson into
                                // ShouYiBean, with StringAdapterFactory registered on the builder.
                                ShouYiBean shouYiBean = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>()).create()
                                        .fromJson(response, ShouYiBean.class);

                                dataList.clear();
                                dataList.addAll(shouYiBean.getData());
                                //跟新总收益
                                double amount = 0;
                                // Sums each row's amount, e.g. 0.5 and 1.25 give 1.75, which is
                                // formatted as "1.7500" before toPlainString2.
                                for (int i = 0; i < dataList.size(); i++) {
                                    amount += dataList.get(i).getAmount();
                                }
                                totalShouyiText.setText(NumberFormatUtils.toPlainString2(String.format("%.4f", amount)));
                                // The first row always starts a group. Each later row starts one
                                // only when the first 10 characters of its dateTime differ from
                                // the previous row's, e.g. two rows on one day and one on the next
                                // give true, false, true. Each dateTime must have at least 10
                                // characters, or substring throws.
                                if (dataList.size() != 0) {
                                    //判断第一条日期和接下来日期的对比
                                    dataList.get(0).setTwo(true);
                                    for (int i = 1; i < dataList.size(); i++) {
                                        if (dataList.get(i - 1).getDateTime().substring(0, 10).equals(dataList.get(i).getDateTime().substring(0, 10))) {
                                            dataList.get(i).setTwo(false);
                                        } else {
                                            dataList.get(i).setTwo(true);

                                        }
                                    }

                                } else {
                                    // An empty month still refreshes the adapter below, so rows
                                    // from the previous month disappear.
                                    toast(getResources().getString(R.string.nodate));
                                    //没数据
                                }
                                if (adapter == null) {
                                    setupAdapter();
                                } else {
                                    //更新列表
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Log.e("error", resAll.get("code") + resAll.get("message"));
                            }

                        } else {
                            toast(me.getResources().getString(R.string.inter_error));
                        }
                    }
                });

    }

    /**
     * Called only while adapter is null. It binds the shared dataList and attaches the header, and
     * it calls setHeaderAndEmpty(true) only when the first result is empty.
     */
    void setupAdapter() {
        adapter = new IncomeSummaryAdapter(R.layout.item_fenhong, dataList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        if (dataList.size() == 0)
            adapter.setHeaderAndEmpty(true);
    }

    @Override
    public void setEvents() {

    }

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
                showMonthPicker(tvTime);

                break;

        }
    }
    /****************************************选择时间**********************************************/

    private void showMonthPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        //时间选择器
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The chosen month goes through updateMonth, which reloads the list before returning
            // the text shown in tvTime.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(updateMonth(date));
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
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
                .isCenterLabel(true)
                .build().show();

    }

    //设置时间
    private String updateMonth(Date time) {
        //时间转换
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // currentMonth must be set before loadData, because loadData reads it when building the
        // request; yyyy-MM pads the month, e.g. March becomes "-03".
        currentMonth = simpleDateFormat.format(time);
        //更新列表
        loadData();
        // The date is formatted a second time for the label, giving the same string that was sent.
        return simpleDateFormat.format(time);
    }

}
