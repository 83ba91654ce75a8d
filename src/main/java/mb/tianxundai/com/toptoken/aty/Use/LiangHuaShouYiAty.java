/*
 * Shows one month of log entries from "/Api/Quantization/getQuantizationLogList" in a
 * RecyclerView, and a month label that opens a year-and-month picker. initViews reads the "type"
 * and "userWalletCoinId" intent extras, and initDatas sets the current month in GMT+08:00 and
 * calls loadLogList. Picking a month goes through formatMonth, which writes the month field and
 * calls loadLogList again. loadLogList clears and refills the shared dataList, then calls
 * setTwo(true) on each row whose date part differs from the row before it. The adapter is built on
 * the first successful reply and only notified after that.
 */
package mb.tianxundai.com.toptoken.aty.Use;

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
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.bean.LiangHuaBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;

@LayoutId(layoutRes = R.layout.aty_lianghua)
@Fullscreen(enabled = true)
public class LiangHuaShouYiAty extends BaseAty {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The one list handed to the adapter; loadLogList clears and refills it instead of replacing
     * it, so the adapter keeps reading the same instance.
     */
    private List<LiangHuaBean.DataBean> dataList;
    private QuantizationListAdapter adapter;
    /**
     * Month sent to the server as "yyyy-MM". initDatas sets it to the current month, and a picked
     * month replaces it.
     */
    private String month = "";
    /**
     * Copied from the "type" intent extra and sent unchanged as the "type" request parameter; it
     * is null when the extra is absent.
     */
    private String type;
    private String userWalletCoinId ="";
    @Override
    public void initViews() {

        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        items = new ArrayList<>();
        type = getIntent().getStringExtra("type");

        userWalletCoinId = getIntent().getStringExtra("userWalletCoinId");
        // A missing extra becomes "", so the request carries an empty value instead of null.
        if (userWalletCoinId == null){
            userWalletCoinId="";
        }
    }

    @Override
    public void initDatas(ParamMap params) {
        // The date is taken in GMT+08:00 whatever the device zone is; Calendar.MONTH is
        // zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH) + 1;//获取月份    不加1 比当前月小1
        int day = calendar.get(Calendar.DATE);//获取日
        // The label is not zero-padded but the request value is: for month 3 the label ends in
        // "-3" and the month field ends in "-03".
        tvTime.setText(year + "-" + month);
        // Padding gives the same "yyyy-MM" shape that formatMonth produces after a pick, so both
        // paths send the month the same way.
        this.month = year + "-" + (month < 10 ? "0" : "") + month;
        loadLogList();
    }

    ArrayList<MultiItemEntity> items;

    void loadLogList() {
        // The dialog is shown before the request and dismissed first in the callback, whatever the
        // outcome.
        LoadingDialog.show(this);
        GenericApi.getInstance().request("/Api/Quantization/getQuantizationLogList", new Parameter().add("userWalletId", userWalletId).
                add("type", type).add("month", month).add("userWalletCoinId",userWalletCoinId), new ResponseCallback() {
            @Override
            public void onResponse(String s, Exception e) {
                LoadingDialog.dismiss();
                if (e == null) {
                    Map<String, String> map = JsonMapParser.parseResponse(s);
                    // A reply with no "code" ends here and leaves the list and the adapter
                    // untouched.
                    if (map.get("code") == null) {
                        return;
                    }
                    // Only "101" counts as success; the whole reply is then parsed into
                    // LiangHuaBean with StringAdapterFactory registered on Gson.
                    if (map.get("code").equals("101")) {

                        LiangHuaBean bean = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create().fromJson(s, LiangHuaBean.class);
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        if (dataList.size() != 0) {

                            // The first row always starts a new day group.
                            dataList.get(0).setTwo(true);
                            for (int i = 1; i < dataList.size(); i++) {
                                // Rows with a null or empty datetime are skipped and keep whatever
                                // flag they were parsed with.
                                if (dataList.get(i).getDatetime() == null || dataList.get(i).getDatetime().equals("")) {
                                    continue;
                                }
                                // When the previous row has no datetime, the current row's flag is
                                // left as parsed.
                                if (dataList.get(i - 1).getDatetime() == null || dataList.get(i - 1).getDatetime().equals("")) {

                                } else {

                                    // Rows count as the same day when the first ten characters of
                                    // their datetimes match, so each datetime compared here must
                                    // have at least ten characters, or substring throws.
                                    if (dataList.get(i - 1).getDatetime().substring(0, 10).equals(dataList.get(i).getDatetime().substring(0, 10))) {

                                        dataList.get(i).setTwo(false);
                                    } else {

                                        dataList.get(i).setTwo(true);
                                    }
                                }
                            }
                        } else {
                            // An empty result still reaches the adapter step below, so the list on
                            // screen is emptied as well as the toast being shown.
                            toast(getResources().getString(R.string.nodate));
                        }
                        if (adapter == null) {
                            setupAdapter();
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {

                        // Any other code is only logged; the list keeps its previous contents.
                        Log.e("error", map.get("code") + (map.get("message")));

                    }

                } else {

                    // A transport failure shows a toast and leaves the list as it was.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }

    /**
     * Attaches a vertical list over dataList. setHeaderAndEmpty is only switched on when the list
     * is empty at the moment the adapter is created.
     */
    void setupAdapter() {

        adapter = new QuantizationListAdapter(R.layout.item_lianghua_shouyi, dataList);
        final LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);

        rv.setAdapter(adapter);
        if (dataList.size() == 0) {
            adapter.setHeaderAndEmpty(true);
        }
    }


    @Override
    public void setEvents() {

    }

    /**
     * Both clicks arrive through LiangHuaShouYiAty_ViewBinding, which routes iv_back and tv_time
     * here.
     */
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
     * Only the year and month columns are shown (the first two flags of setType). Confirming a
     * choice calls formatMonth, which reloads the data, and then puts the returned text in the
     * label.
     */
    private void showDatePicker(final TextView textView) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);//获取年份
        int month = calendar.get(Calendar.MONTH);//获取月份
        Calendar startDate = Calendar.getInstance();

        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        //时间选择器
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // formatMonth stores the month and starts loadLogList before the label text
                // changes.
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
     * Formats with "yyyy-MM" in the default zone and locale, so a date in March gives a value
     * ending in "-03". It stores that value in month, calls loadLogList and returns the same
     * string for the label.
     */
    private String formatMonth(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat sdf2;
        sdf2 = new SimpleDateFormat("MM");
        month = sdf.format(date);
        loadLogList();
       return sdf.format(date);
    }
}
