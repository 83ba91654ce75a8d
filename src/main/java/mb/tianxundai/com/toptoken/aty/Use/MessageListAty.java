/*
 * Shows the user's messages for one month in a vertical list and lets the user pick another month.
 * initDatas takes the current year and month in GMT+8, stores it in selectedMonth and calls
 * loadMessages. Tapping the time label opens a year-month picker, and each selection goes through
 * formatMonth, which updates selectedMonth and loads again. loadMessages posts userWalletId and
 * the month, replaces the contents of the shared messages list on code "101", and marks which rows
 * begin a new day. It then creates the adapter on the first success or only notifies it after
 * that. loadingDialog and messages are created in initViews, so loadMessages relies on that having
 * run.
 */
package mb.tianxundai.com.toptoken.aty.Use;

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
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.MessageListBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/**
 * 消息列表
 */
@Fullscreen(value = true)
@LayoutId(layoutRes = R.layout.aty_list_message)
public class MessageListAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;

    private MessageAdapter adapter;

    private LoadingDialog loadingDialog;
    /**
     * Only one list instance is used, and the adapter holds it, so loads clear and refill it
     * instead of replacing it.
     */
    private List<MessageListBean.DataBean> messages;
    /**
     * Set by initDatas and formatMonth. The request in loadMessages sends it with userWalletId.
     */
    private String selectedMonth = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        messages = new ArrayList<MessageListBean.DataBean>();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {
        // The zone is fixed at GMT+8, so the default month does not change with the device's time
        // zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1. The month is not zero-padded, so March
        // gives "-3", while formatMonth's "yyyy-MM" gives "-03".
        int month = calendar.get(Calendar.MONTH)+1;
        tvTime.setText(year+"-"+month);
        selectedMonth =  year+"-"+month;
        loadMessages();
    }

    /**
     * Sends the request for selectedMonth and handles the answer in the callback; a missing code
     * or a code other than "101" leaves the list and adapter as they were.
     */
    void loadMessages() {
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        HttpClient.request(me, ApiUrls.MESSAGE_LIST, new Parameter()
                .add("userWalletId", userWalletId).add("month", selectedMonth), new ResponseCallback() {
            @Override
            public void onResponse(String response, Exception error) {
                // The dialog is dismissed before any branch, so it closes on success, on failure
                // and on an early return.
                loadingDialog.dismiss();
                if (error == null) {
                    Map dataMap = JsonMapParser.parseResponse(response);
                    // A response with no code returns silently: no toast, no log and no list
                    // change.
                    if(dataMap.get("code") == null){
                        return;
                    }
                    // Only "101" is treated as success; any other code is logged together with the
                    // response message.
                    if (((String) dataMap.get("code")).equals("101")) {
                        Gson gson1 = new GsonBuilder()
                                .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                .create();
                        MessageListBean messageListBean = gson1.fromJson(response, MessageListBean.class);
                        // Earlier results are dropped even when the new month is empty, so the
                        // list never mixes months.
                        messages.clear();
                        messages.addAll(messageListBean.getData());

                        // The first row always starts a group. Each later row starts one only if
                        // the first ten characters of its time differ from the previous row's. A
                        // null or empty time on either row leaves the flag as parsed, and
                        // non-empty times must be at least ten characters long.
                        if(messages.size()!=0) {
                            messages.get(0).setTwo(true);
                            for (int i = 1; i < messages.size(); i++) {
                                if(messages.get(i).getTime()==null || messages.get(i).getTime().equals("")){

                                }else if(messages.get(i - 1).getTime() == null || messages.get(i - 1).getTime().equals("")) {
                                }else{
                                    if (messages.get(i - 1).getTime().substring(0, 10).equals(messages.get(i).getTime().substring(0, 10))) {
                                        messages.get(i).setTwo(false);
                                    } else {
                                        messages.get(i).setTwo(true);
                                    }
                                }
                            }
                        }else{
                          // An empty result still reaches the adapter step below, so a stale list
                          // is cleared from the screen.
                          toast(getResources().getString(R.string.nodate));
                        }

                        // The adapter wraps the messages list, so a refresh only needs
                        // notifyDataSetChanged after the first creation.
                        if (adapter == null) {
                            setupAdapter();
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        Log.e("error",(String) dataMap.get("code")+(String) dataMap.get("message"));
                    }
                } else {
                    // Runs when the HTTP call itself failed, as opposed to a server-side code.
                    toast(me.getResources().getString(R.string.inter_error));
                }
            }
        });
    }

    /**
     * setHeaderAndEmpty(true) is set only if the list is empty when the adapter is first created.
     * Later empty loads only notify the adapter.
     */
    void setupAdapter() {
        adapter = new MessageAdapter(R.layout.item_message_ada, messages);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        if (messages.size() == 0) adapter.setHeaderAndEmpty(true);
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

    /**
     * The picker's result goes to formatMonth, which both produces the label text and triggers a
     * reload for the chosen month.
     */
    private void showMonthPicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(formatMonth(date));
            }
        })
                .setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))
                .setSubmitText(getResources().getString(R.string.detemine))
                .setSubmitColor(getResources().getColor(R.color.theme_color))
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
     * This method has a side effect: it sets selectedMonth and starts loadMessages before
     * returning, so the request leaves before the label shows the new text.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        selectedMonth = simpleDateFormat.format(date);
        loadMessages();
        return simpleDateFormat.format(date);
    }
}
