/*
 * Shows one month of records for a wallet in a list grouped by day. initDatas builds the current
 * month in the GMT+08:00 zone and calls initHttp. initHttp posts the wallet id, a fixed type label
 * and the month, parses a "101" reply into mList, and marks which rows start a new day. Tapping
 * the month text opens a year-and-month picker; through getTime, the picked month is stored and
 * the list reloads. The adapter is built around mList, so refilling mList and notifying the
 * adapter updates the rows.
 */
package mb.tianxundai.com.toptoken.bean;

import android.graphics.Color;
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
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@Deprecated
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_list_trading)
public class TradingRecordAty extends BaseAty {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Created on the first successful load and reused for every later one.
     */
    private TradingAdapter adapter;
    /**
     * Handed to the adapter itself, and initViews creates it, so it must exist before any load
     * result arrives.
     */
    private List<JiaoYiJiLuBean.DataBean> mList;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        mList = new ArrayList<>();

    }

    @Override
    public void setEvents() {

    }

    private String time = "";

    @Override
    public void initDatas(ParamMap params) {

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1. There is no zero padding, so month 3 gives
        // "-3" here, while the picker path later sends "-03".
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        tvTime.setText(year + "-" + month);
        // The month sent with each request; getTime overwrites it with the "yyyy-MM" form.
        time = year + "-" + month;
        initHttp();


    }

    void initHttp() {
        // The callback dismisses the dialog first, so every response path, including the early
        // return, closes it.
        LoadingDialog.show(this);
        HttpClient.post(me, ApiUrls2.LINK_INCOME, new Parameter()
                .add("userWalletId", userWalletId)
                .add("type","链接收益").add("time", time), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception e) {
                LoadingDialog.dismiss();
                if (e == null) {
                    Map map = JsonMapParser.parseResponse(response);
                    // A reply without a code is dropped silently, leaving the list as it was.
                    if (map.get("code") == null) {
                        return;
                    }
                    String code = (String) map.get("code");
                    // Only code "101" counts as success; any other code is just logged.
                    if (code.equals("101")) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory()).create();
                        JiaoYiJiLuBean jiaoYiJiLuBean = gson.fromJson(response, JiaoYiJiLuBean.class);
                        // Clearing before adding replaces the previous month instead of appending
                        // to it.
                        mList.clear();
                        mList.addAll(jiaoYiJiLuBean.getData());
                        if (mList.size() != 0) {
                            mList.get(0).setTwo(true);//第一条数据，一定要设置需要展现日期
                            // Each row is compared only with the row before it. For example, days
                            // A, A, B give flags true, false, true, so headers appear above the
                            // first and third rows. Two same-day rows with another day between
                            // them each get a header.
                            for (int i = 1; i < mList.size(); i++) {//从第二条数据开始遍历
                                if (mList.get(i - 1).getDateTime().substring(0, 10).equals(mList.get(i).getDateTime().substring(0, 10))) {
                                    mList.get(i).setTwo(false);//与上一条数据的日期相同，就不展现日期
                                } else {
                                    mList.get(i).setTwo(true);
                                }
                            }
                        } else
                            toast(getResources().getString(R.string.nodate));
                        // An empty result also reaches this point after its toast. The first
                        // success builds the adapter; later loads only notify it.
                        if (adapter == null)
                            initAdapter();
                        else
                            adapter.notifyDataSetChanged();
                    } else {
                        Log.e("error", (String) map.get("code") + (String) map.get("message"));

                    }

                } else {
                    // A non-null exception means the request itself failed, and the list is left
                    // unchanged.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });

    }

    void initAdapter() {
        adapter = new TradingAdapter(R.layout.iten_jiaoyijilu, mList);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // The empty flag is set only if the very first load returned nothing.
        if (mList.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }

    @OnClick({R.id.tv_time, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                showDate(tvTime);
                break;
            default:
                break;
        }
    }

    /**
     * The type array turns on only the first two picker columns, so just a year and a month are
     * picked. Tapping outside the picker cancels it.
     */
    private void showDate(TextView tv) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int mYear = calendar.get(Calendar.YEAR);
        int mYear2 = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DATE);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime starts the reload as well as returning the label, so the request is sent
                // before the text changes.
                String str = getTime(date);
                tv.setText(str);
            }
        })

                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText("选择日期")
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
     * Side effect: this stores the month in time and starts a new request, so calling it just to
     * format a date would also reload. A date in month 3 yields the year followed by "-03".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        time = format.format(date);
        initHttp();
        return format.format(date);
    }

}
