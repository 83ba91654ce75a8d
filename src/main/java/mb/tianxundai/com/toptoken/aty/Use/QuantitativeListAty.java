/*
 * Lists the user's quantization income records for one month. initViews builds a header whose
 * total text is filled in later and reads an optional "mode" parameter. initDatas sets month to
 * the current year-month in GMT+8 and calls loadData. loadData posts userWalletId, a fixed type
 * and month, refills the shared dataList, sums the amounts into the header, marks the rows that
 * begin a new day, and then creates or refreshes the adapter. Picking a month sets month through
 * formatDate, which starts a reload.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.QuantitativeListBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

@Deprecated
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_list_quantitative)
public class QuantitativeListAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * This is the same list instance that setupAdapter hands to the adapter; loadData clears and
     * refills it in place so notifyDataSetChanged shows the new rows.
     */
    private List<QuantitativeListBean.DataBean> dataList;
    private QuantitativeListAdapter adapter;
    /**
     * Inflated once and attached as the adapter header; totalProfitView points into it, so the
     * total can change without rebuilding the header.
     */
    private View headerView;
    private TextView totalProfitView;
    private LoadingDialog loadingDialog;
    /**
     * A year-month string sent as the time parameter; initDatas sets it and formatDate replaces
     * it.
     */
    private String month="";
    private String mode;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        //初始化头布局
        headerView = View.inflate(me, R.layout.item_lianghua_head, null);
        totalProfitView = (TextView) headerView.findViewById(R.id.tv_zongshouyi);
        TextView textShouyi = (TextView) headerView.findViewById(R.id.tv_shouyi);
        // Any mode other than "top" changes the header caption; with no mode, the caption from the
        // layout stays.
        if (null != getParameter() && getParameter().get("mode") != null) {
            mode = getParameter().get("mode").toString();
            if (!mode.equals("top")){
                textShouyi.setText(getResources().getString(R.string.zongshouyi_azw));
            }
        }
    }

    @Override
    public void setEvents() {

    }
    @Override
    public void initDatas(ParamMap params) {
        Calendar cd = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH) + 1;
        int day = cd.get(Calendar.DATE);
        // Months below 10 get a leading zero so the string is always year, dash, two digits: month
        // 3 gives "-03", and month 11 gives "-11".
        if(month==10 || month==11 || month==12){
            tvTime.setText(year+"-"+month);
            this.month = (year+"-"+month);
        }else {
            tvTime.setText(year+"-0"+month);
            this.month = (year+"-0"+month);
        }
        loadData();
    }

    void loadData() {
        // A new LoadingDialog is created on every call, and the callback dismisses the one this
        // field holds.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        HttpClient.post(me,
                ApiUrls2.RECORD_LIST,
                new Parameter()
                        .add("userWalletId", userWalletId)
                        .add("type", "量化收益")
                        .add("time", month)
                ,
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        loadingDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            // A reply with no code still sets up or refreshes the adapter, and
                            // leaves dataList and the total as they were.
                            if (map.get("code") == null) {
                                if (adapter == null) {
                                    setupAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                            if (map.get("code").equals("101")) {
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                        .create();
                                QuantitativeListBean bean = gson.fromJson(response, QuantitativeListBean.class);
                                dataList.clear();
                                dataList.addAll(bean.getData());
                                // Sums every row's amount. Amounts 1.234 and 2.5 give 3.734, which
                                // %.2f turns into "3.73" before NumberFormatUtils.toPlainString2;
                                // a total of exactly zero is shown as "0".
                                double totalValue = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    double price = dataList.get(i).getAmount();
                                    totalValue += price;
                                }
                                if (totalValue == 0) {
                                    totalProfitView.setText(0 + "");
                                } else {
                                    //格式化科学计数法
                                    totalProfitView.setText(NumberFormatUtils.toPlainString2(String.format("%.2f", totalValue)));
                                }
                                // The first row always starts a group. Each later row starts one
                                // only when the first 10 characters of its dateTime differ from
                                // the row before, so dateTimes beginning A, A, B are marked true,
                                // false, true.
                                if(dataList.size()!=0){
                                    dataList.get(0).setTwo(true);
                                    for (int i = 1; i < dataList.size(); i++) {
                                        if (dataList.get(i - 1).getDateTime().substring(0, 10).equals(dataList.get(i).getDateTime().substring(0, 10))) {
                                            dataList.get(i).setTwo(false);
                                        } else {
                                            dataList.get(i).setTwo(true);
                                        }
                                    }
                                }else{
                                    toast(getResources().getString(R.string.nodate));
                                }
                                if (adapter == null) {
                                    setupAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // Any other code, and a transport error below, empty the list and
                                // reset the total to 0 before the adapter is refreshed.
                                dataList.clear();
                                totalProfitView.setText(0 + "");
                                if (adapter == null) {
                                    setupAdapter();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            toast(me.getResources().getString(R.string.inter_error));
                            dataList.clear();
                            totalProfitView.setText(0 + "");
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
     * Creates the adapter over dataList only once; later loads only call notifyDataSetChanged.
     * setHeaderAndEmpty is turned on only if this first setup finds no rows, so the header stays
     * visible next to the empty view.
     */
    void setupAdapter() {
        adapter = new QuantitativeListAdapter(R.layout.item_quantitative_shouyi, dataList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setHeaderView(headerView);
        if (dataList.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                showTimePicker(tvTime);
                break;
        }
    }

    /**
     * Opens a picker where only the year and month columns are on, since just the first two type
     * flags are true. Choosing a value runs formatDate, which updates month and reloads, and the
     * returned text then becomes the label.
     */
    private void showTimePicker(final TextView timeView) {
        Calendar cd = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH);
        int day = cd.get(Calendar.DATE);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = formatDate(date);
                timeView.setText(time);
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
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(true)
                .build()
                .show();
    }

    /**
     * Has side effects: it sets month and starts loadData before returning the same yyyy-MM text
     * for the label.
     */
    private String formatDate(Date date) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM");
        month=timeFormat.format(date);

        loadData();
        return timeFormat.format(date);
    }
}
