/*
 * Shows one day's node income breakdown for a wallet, in one of three modes passed in by start:
 * "top", "azw" or "moc". The extras set the mode and coin name, and initView sets the labels and
 * defaults the date to yesterday in GMT+08:00. initData then calls loadData, which picks the
 * presenter request that matches the mode. The presenter answers through showProfit (for "top") or
 * showProfitCount (for the other two). Picking a new date in the picker overwrites selectedDate
 * and runs loadData again, so selectedDate is the single state shared by the view, the picker and
 * the requests.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ProfitContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.ProfitPresenter;
import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class NodeIncomeDetailVC extends BaseTopActivity<ProfitContract.ProfitPresenter> implements ProfitContract.ProfitView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_node_sum)
    TextView tv_node_sum;
    @BindView(R.id.tv_layer_node)
    TextView tv_layer_node;
    @BindView(R.id.tv_infinite_node)
    TextView tv_infinite_node;
    @BindView(R.id.tv_same_node)
    TextView tv_same_node;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;

    /**
     * Day sent to the presenter as "yyyy-MM-dd". It is set in initView and replaced on every
     * picker confirmation.
     */
    private String selectedDate = "";
    /**
     * Chooses both the total label in initView and which request loadData sends. Values other than
     * top, azw or moc load nothing.
     */
    private  String mode="";
    /**
     * Appended to the result labels and passed to loadProfitCount as the coin to query.
     */
    private String coinName="";
    @Override
    protected MvpContract.Presenter createPresenter() {
        return createProfitPresenter();
    }

    /**
     * Writes the extras under the keys "mode" and "coinname", the same keys isValidArguments reads
     * back.
     */
    public static void start(Activity activity,String mode,String coinName) {
        Intent intent = new Intent(activity, NodeIncomeDetailVC.class);
        intent.putExtra("mode", mode);
        intent.putExtra("coinname", coinName);
        activity.startActivity(intent);
    }

    protected ProfitContract.ProfitPresenter createProfitPresenter(){
        return new ProfitPresenter(this);
    }

    @Override
    protected boolean isValidArguments(Bundle bundle) {
        // With a null bundle both fields stay empty, so no mode matches in loadData. An absent key
        // falls back to "top" or the literal "coinname".
        if (bundle != null){
            mode = bundle.getString("mode", "top");
            coinName = bundle.getString("coinname", "coinname");
        }
        return super.isValidArguments(bundle);
    }

    @Override
    protected void initView() {
        super.initView();

        // The match is exact and case-sensitive, so only "top" gets the plain label. Every other
        // mode gets the coin name in full-width parentheses.
        if(mode.equals("top")){
            tv_shouyi.setText(getResources().getString(R.string.jiedian_zongshouyi));
        } else {
            tv_shouyi.setText(getResources().getString(R.string.jiedian_zongshouyi_azw)+"（"+coinName+"）");
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

        // 往前减一天，获取前一天日期
        calendar.add(Calendar.DATE, -1);

        int year = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, hence the +1. On the 1st of a month, the add above has
        // already rolled the date back to the last day of the previous month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        tvTime.setText(year+"-"+month+"-"+day);
        selectedDate =year+"-"+month+"-"+day;
        // The label keeps unpadded numbers (month 3, day 5 show as "3-5"). The value sent to the
        // presenter is zero-padded ("03-05").
        selectedDate = String.format(Locale.US, "%d-%02d-%02d", year, month, day);

        // The clicks are throttled, so a quick double tap opens one picker or finishes once.
        CommonUtils.setThrottledClickListener(tvTime,(View v)->{
            showDatePicker(tvTime);
        });
        CommonUtils.setThrottledClickListener(ivBack,(View v)->{
            this.finish();
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // The first query uses yesterday's date, set in initView.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.node_income_detail_views;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showProfit(Double profit) {
        tv_layer_node.setText(AppHelper.formatDouble(profit,2)+"（"+coinName+"）");
        tv_infinite_node.setText(AppHelper.formatDouble(0.0,2)+"（"+coinName+"）");
        tv_same_node.setText(AppHelper.formatDouble(0.0,2)+"（"+coinName+"）");
        tv_node_sum.setText(AppHelper.formatDouble(profit,2));
    }

    private void loadData() {

        // These are separate ifs compared case-insensitively, so "AZW" also loads. The azw and moc
        // modes send the same call and differ only in the reward-type text.
        if("top".equalsIgnoreCase(mode)) {
            presenter.loadProfit(selectedDate, UserHelper.getWalletId());
        }
        if("azw".equalsIgnoreCase(mode)){
            presenter.loadProfitCount(UserHelper.getWalletId(), coinName,"证券节点奖励",selectedDate);
        }
        if("moc".equalsIgnoreCase(mode)){
            presenter.loadProfitCount(UserHelper.getWalletId(), coinName,"孵化区节点奖励",selectedDate);
        }

    }

    private void  showDatePicker(TextView tvDate){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        //当前年月日
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);

        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        // 起止日期并未传给选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980,1,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        // The picker shows only year, month and day columns. On confirm it stores the chosen day,
        // shows it on tvDate and requests again with the unchanged mode.
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // formatDate already assigns selectedDate itself, so this assignment stores the
                // same string again.
                selectedDate = formatDate(date);
                tvDate.setText(selectedDate);
                loadData();
            }
        }).setDividerColor(getResources().getColor(R.color.colorPrimaryDark))
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setBgColor(getResources().getColor(R.color.white))
                .setCancelText(getResources().getString(R.string.quxiao))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.detemine))//确定按钮文字
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0XFF000000)
                .setCancelColor(getResources().getColor(R.color.home_grey))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .isCenterLabel(true)
                .build()
                .show();

    }

    private String formatDate(Date  date) {
        // The pattern zero-pads month and day, matching the padded form initView stores.
        // Formatting uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate= sdf.format(date);
        return sdf.format(date);
    }

    @Override
    public void showProfitCount(CodeProfitCountBean data) {
        tv_layer_node.setText(AppHelper.formatDouble(data.getNodeProceed(), 2) + " TOP");
        tv_infinite_node.setText(AppHelper.formatDouble(data.getNodeInfiniteProceed(), 2) + " TOP");
        tv_same_node.setText(AppHelper.formatDouble(data.getHelpProceed(), 2) + " TOP");
        tv_node_sum.setText(AppHelper.formatDouble(data.getSumProceed(),2));
    }
}
