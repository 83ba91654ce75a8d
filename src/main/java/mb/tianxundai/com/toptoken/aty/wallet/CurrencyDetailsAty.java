/*
 * Shows one wallet coin: its held amount and value, a two-line chart of amount and asset history,
 * and a list of detail records that opens a record screen when an item is tapped. initViews copies
 * the launch parameters into string fields. initDatas then sends the chart request and, straight
 * after it, the details request; both use userWalletCoinId, and each writes shared fields only
 * from its own callback. The loading dialog shown before the chart request is closed only by the
 * details callback. The transfer, exchange and receive buttons each start another screen; the
 * receive button first makes a server call with coinId.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.adapter.CurrencyAdapter;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ExchangeActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.bean.ReceivablesBean;
import mb.tianxundai.com.toptoken.bean.TuBiaoBean;
import mb.tianxundai.com.toptoken.bean.WalletBetailsBean;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.StringAdapterFactory;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

/**
 * Layout and full-screen mode are declared by the annotations here rather than in code.
 */
@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_currency_details)
@Deprecated
public class CurrencyDetailsAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.transfer_accounts)
    TextView transferAccounts;
    @BindView(R.id.text_flicker)
    TextView textFlicker;
    @BindView(R.id.text_receivables)
    TextView textReceivables;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_bishu)
    TextView mTvBishu;
    @BindView(R.id.tv_jine)
    TextView mTvJine;
    @BindView(R.id.lichart)
    LineChart lineChart;

    private CurrencyAdapter currencyAdapter;
    /**
     * Backing list shared with currencyAdapter; it is refilled in place with clear and addAll, so
     * the adapter keeps seeing the same list object.
     */
    private List<WalletBetailsBean.DataBean> walletDetails;
    /**
     * Launch values, each left at its default when the parameter map lacks that key; the three
     * amounts default to "0" so that they still parse as numbers.
     */
    private String address = "";
    private String userWalletCoinId = "";
    private String coinId = "";
    private String shortName = "";
    private String money = "0";  //个数
    private String moneyCny = "0";  //cny
    private String moneyUsd = "0";  //usd
    private String language = "";  //为"1"时显示USD

    private LoadingDialog progressDialog;

    /**
     * Raw chart points from the chart response. They are appended and never cleared, and
     * volumeList also supplies the x-axis date labels in drawChart.
     */
    private List<TuBiaoBean.DataBean.ShuliangBean> volumeList = new ArrayList<>();   //数量
    private List<TuBiaoBean.DataBean.ZichanBean> assetList = new ArrayList<>();       //资产

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        walletDetails = new ArrayList<>();
        // Each key is copied only when present, so a missing key keeps the field's default; the
        // amount keys are the lowercase "moneycny" and "moneyusd", and language comes from
        // "yuyan".
        if (getParameter() != null) {
            if (getParameter().get("userWalletCoinId") != null) {
                userWalletCoinId = getParameter().get("userWalletCoinId").toString();
            }
            if (getParameter().get("coinId") != null) {
                coinId = getParameter().get("coinId").toString();
            }
            if (getParameter().get("shortName") != null) {
                shortName = getParameter().get("shortName").toString();
            }
            if (getParameter().get("money") != null) {
                money = getParameter().get("money").toString();
            }
            if (getParameter().get("moneycny") != null) {
                moneyCny = getParameter().get("moneycny").toString();
            }
            if (getParameter().get("moneyusd") != null) {
                moneyUsd = getParameter().get("moneyusd").toString();
            }

            if (getParameter().get("yuyan") != null) {
                language = getParameter().get("yuyan").toString();
            }
            if (getParameter().get("address") != null) {
                address = getParameter().get("address").toString();
            }
            // The title is set only when parameters exist; otherwise it keeps whatever the layout
            // shows.
            mTvTitle.setText(shortName);
        }

        // Created here so that loadChartData, which initDatas calls later, can show it.
        progressDialog = new LoadingDialog(this);
    }


    @Override
    public void setEvents() {
        // 转账
        CommonUtils.setThrottledClickListener(transferAccounts, v -> {
            try {
                // Transfer opens its screen with two null arguments; a NumberFormatException from
                // that call is printed and the tap is otherwise ignored.
                TransferActivity.start(this, null, null);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        // 兑换
        CommonUtils.setThrottledClickListener(textFlicker, v -> {
            // Exchange receives the coin's two identifiers and its short name, with false as the
            // last flag.
            ExchangeActivity.start(this, userWalletCoinId,coinId,shortName,false);
        });

        // 收款
        CommonUtils.setThrottledClickListener(textReceivables, v -> {
            // The receive request sends userWalletId and coinId; only code "101" leads on to the
            // receive screen.
            HttpClient.request(me, ApiUrls2.RECEIVABLES, new Parameter()
                            .add("userWalletId", userWalletId)
                            .add("coinId", coinId),
                    new ResponseCallback() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            if (error == null) {
                                Map<String, String> map = JsonMapParser.parseResponse(response);
                                // A response without a code is dropped silently, with no toast.
                                if (map.get("code") == null) {
                                    return;
                                }
                                if ((map.get("code").equals("101"))) {

                                    ReceivablesBean receivablesBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                            .create()
                                            .fromJson(response, ReceivablesBean.class);
                                    CurrencyReceiveActivity.start(CurrencyDetailsAty.this,
                                            null);

                                } else {
                                    // Any other code is shown as the message mapped to it in
                                    // TopApp.mToastMap.
                                    toast(TopApp
                                            .mToastMap
                                            .get(map.get("code")));
                                }
                            } else {
                                // Transport failures show the generic network error string.
                                toast(me.getResources().getString(R.string.inter_error));
                            }
                        }
                    });
        });
    }


    @Override
    public void initDatas(ParamMap data) {
        // Nested scrolling is turned off for the list before any data arrives.
        rv.setNestedScrollingEnabled(false);
        // Starts both requests, because the details request is issued from inside loadChartData.
        loadChartData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //查询电子币图表数据
    private void loadChartData() {
        // The dialog shown here is dismissed in the details callback, not the chart one, so it
        // stays up until the details reply arrives, whichever reply comes first.
        progressDialog.setMessage(getResources().getString(R.string.loading)).show();
        HttpClient.request(me, ApiUrls2.COIN_CHART, new Parameter()
                        .add("userWalletCoinId", userWalletCoinId), new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            // A failed chart request, a reply with no code, or any code other than
                            // "101" (which only toasts) leaves the chart untouched.
                            if (map.get("code") != null) {
                                if ((map.get("code").equals("101"))) {
                                    //查询表数据
                                    TuBiaoBean tuBiaoBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                            .create()
                                            .fromJson(response, TuBiaoBean.class);
                                    // Points are appended to the fields, so each call adds to what
                                    // is already there; the chart only sees the float values
                                    // extracted below.
                                    volumeList.addAll(tuBiaoBean.getData().getShuliang());
                                    assetList.addAll(tuBiaoBean.getData().getZichan());

                                    // Only the float values are kept for plotting; for example,
                                    // asset values 1.0, 2.5 and 4.0 become x positions 0, 1 and 2
                                    // in drawChart.
                                    List<Float> asset = new ArrayList<>();
                                    for (int i = 0; i < assetList.size(); i++) {
                                        asset.add(assetList.get(i).getValue());
                                    }

                                    List<Float> volume = new ArrayList<>();
                                    for (int i = 0; i < volumeList.size(); i++) {
                                        volume.add(volumeList.get(i).getValue());
                                    }

                                    // An empty history (a new wallet) leaves the chart empty.
                                    if (!asset.isEmpty() && !volume.isEmpty()) {
                                        // drawChart needs both lists to be non-empty because it
                                        // takes Collections.max of each, and that throws on an
                                        // empty list.
                                        drawChart(asset, volume);
                                    }

                                } else {
                                    toast(TopApp.mToastMap.get(map.get("code")));
                                }
                            }
                        }
                    }
                }
        );

        //查询电子币详情
        loadWalletDetails();
    }

    //查询电子币详情
    private void loadWalletDetails() {
        // Sent right after the chart request without waiting for it, so the two replies can arrive
        // in either order.
        HttpClient.request(me, ApiUrls2.COIN_DETAILS, new Parameter()
                        .add("userWalletCoinId", userWalletCoinId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Dismissed first for every outcome, transport errors included, so the
                        // dialog opened in loadChartData closes once this reply comes.
                        progressDialog.dismiss();
                        if (error == null) {
                            Map<String, String> map = JsonMapParser.parseResponse(response);
                            if (map.get("code") != null) {
                                if ((map.get("code").equals("101"))) {
                                    WalletBetailsBean walletBetailsBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                            .create()
                                            .fromJson(response, WalletBetailsBean.class);


                                    // Clearing before adding makes the list match the latest reply
                                    // instead of piling onto older rows.
                                    walletDetails.clear();
                                    walletDetails.addAll(walletBetailsBean.getData());

                                    // Without userWalletCoin, the figures come from the values
                                    // passed in, 0 when none was. Double.parseDouble throws
                                    // NumberFormatException if one passed in is not numeric.
                                    if (walletBetailsBean.getUserWalletCoin() == null) {
                                        // Each amount is rounded to 8 places and each value to 2
                                        // places before NumberFormatUtils.toPlainString2 shapes
                                        // the text; for example, money "1.5" becomes "1.50000000"
                                        // before that call.
                                        mTvBishu.setText(NumberFormatUtils.toPlainString2(String.format("%.8f", Double.parseDouble(money))));
                                        // Only the exact string "1" selects USD; any other value,
                                        // including the empty default, selects CNY.
                                        if (language.equals("1")) {
                                            mTvJine.setText("≈" + NumberFormatUtils.toPlainString2(String.format("%.2f", Double.parseDouble(moneyUsd))) + " USD");
                                        } else {
                                            mTvJine.setText("≈" + NumberFormatUtils.toPlainString2(String.format("%.2f", Double.parseDouble(moneyCny))) + " CNY");
                                        }
                                    } else {
                                        // When the reply carries userWalletCoin, its price,
                                        // currentUsd and currentCny fields replace the passed-in
                                        // amount and values.
                                        mTvBishu.setText(NumberFormatUtils.toPlainString2(String.format("%.8f", Double.parseDouble(walletBetailsBean.getUserWalletCoin().getPrice()))));
                                        if (language.equals("1")) {
                                            mTvJine.setText("≈" + NumberFormatUtils.toPlainString2(String.format("%.2f", Double.parseDouble(walletBetailsBean.getUserWalletCoin().getCurrentUsd()))) + " USD");
                                        } else {
                                            mTvJine.setText("≈" + NumberFormatUtils.toPlainString2(String.format("%.2f", Double.parseDouble(walletBetailsBean.getUserWalletCoin().getCurrentCny()))) + " CNY");
                                        }
                                    }

                                    // The adapter is built on the first successful reply; later
                                    // replies only notify it, since it already holds
                                    // walletDetails.
                                    if (currencyAdapter == null) {
                                        setupAdapter();
                                    } else {
                                        currencyAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Codes other than "101" toast their mapped message and leave
                                    // the list and figures as they were.
                                    toast(TopApp.mToastMap.get(map.get("code")));
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Binds walletDetails to a vertical list and makes each item open the record screen.
     */
    void setupAdapter() {
        currencyAdapter = new CurrencyAdapter(R.layout.item_currency_adp, walletDetails);
        rv.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false));

        rv.setAdapter(currencyAdapter);
        currencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record screen gets the tapped detail bean under "data", along with the
                // coin's short name and address.
                jump(JIaoYiJiLuAty.class, new ParamMap().put("data",
                        walletDetails.get(position)).put("name", shortName).put("address", address));
            }
        });
    }


    /**
     * Wired up by CurrencyDetailsAty_ViewBinding; iv_back is the only id handled, and it closes
     * the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //绘制详情页面表格
    private void drawChart(List<Float> asset, List<Float> volume) {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        // With touch off, the chart cannot be dragged or zoomed.
        lineChart.setTouchEnabled(false);

        List<Entry> yValsNow = new ArrayList<Entry>();
        for (int i = 0; i < asset.size(); i++) {
            yValsNow.add(new Entry(i, asset.get(i)));    //资产值 右
        }

        List<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < volume.size(); i++) {
            yVals.add(new Entry(i, volume.get(i)));    //数量 左
        }

        // The volume line is blue, with filled dots and straight segments, and is tied to the left
        // axis; its empty label has no effect on screen because the legend is turned off below.
        LineDataSet volumeSet = new LineDataSet(yVals, ""); //数量
        volumeSet.setColor(Color.parseColor("#7ab4ec"));
        volumeSet.setLineWidth(1f);
        volumeSet.setDrawCircles(true);
        volumeSet.setDrawCircleHole(false);
        volumeSet.setCircleColor(Color.parseColor("#7ab4ec"));
        volumeSet.setMode(LineDataSet.Mode.LINEAR);
        volumeSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The asset line has the same style in orange and is tied to the right axis.
        LineDataSet assetSet = new LineDataSet(yValsNow, "");
        assetSet.setColor(Color.parseColor("#E27453"));
        assetSet.setLineWidth(1f);
        assetSet.setDrawCircles(true);
        assetSet.setDrawCircleHole(false);
        assetSet.setCircleColor(Color.parseColor("#E27453"));
        assetSet.setMode(LineDataSet.Mode.LINEAR);
        assetSet.setAxisDependency(YAxis.AxisDependency.RIGHT);


        //设置数据
        List<ILineDataSet> setList = new ArrayList<ILineDataSet>();
        setList.add(volumeSet);
        setList.add(assetSet);

        LineData lineData = new LineData(setList);
        lineChart.setNoDataText("暂无数据");

        //不显示折点圆圈上数值
        lineData.setDrawValues(false);

        //x坐标轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴间隔
        xAxis.setGranularity(1f);
        //设置x轴显示标签数量
        xAxis.setLabelCount(7, false);
        // The x range runs from 0 to asset.size(), one step past the last index; with 4 assets,
        // the points sit at 0 to 3 and the axis ends at 4.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(asset.size());
        xAxis.setDrawGridLines(false);  //去掉网格线
        //旋转角度
        xAxis.setLabelRotationAngle(0);

        List<String> xDate = new ArrayList<>();

        SimpleDateFormat format =  new SimpleDateFormat("MM-dd");
        // Labels come from the volumeList dates. A date that splits on "-" into at least three
        // parts a, b, c yields the label "b/c"; a date with no dash or fewer parts adds no label,
        // so the label at index i is the i-th usable date.
        for (int i = 0; i < volumeList.size(); i++) {
            if(volumeList.get(i).getDate().contains("-")){
                String[] s = volumeList.get(i).getDate().split("-");
                if(s.length>2){
                    xDate.add(s[1] + "/" + s[2]);
                }
            }
        }

        // IndexAxisValueFormatter shows xDate at each x index, and an empty label where no entry
        // exists.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xDate));


        //y坐标轴
        YAxis leftYAxis = lineChart.getAxisLeft();   //y左
        YAxis rightYAxis = lineChart.getAxisRight();  //y右
        leftYAxis.setEnabled(true);
        leftYAxis.setDrawAxisLine(false);   //是否绘制坐标轴的线
        leftYAxis.setDrawLabels(true);
        leftYAxis.setAxisMaximum(Collections.max(asset));

        //右侧数据轴
        rightYAxis.setEnabled(true);
        rightYAxis.setDrawAxisLine(false);   //是否绘制坐标轴的线  资产
        rightYAxis.setDrawLabels(true);

        rightYAxis.setDrawGridLines(false);  // 设置横向表格线（与坐标点水平）
        // Four right-axis labels are forced, spaced evenly up from the 0 minimum.
        rightYAxis.setLabelCount(4, true);         // 设置Y轴显示的数值个数
        rightYAxis.setAxisMinimum(0f);

        rightYAxis.setAxisMaximum(Collections.max(asset));
        rightYAxis.setDrawGridLines(true);  // 设置横向表格线（与坐标点水平）
        rightYAxis.setGridLineWidth(1);
        rightYAxis.setGridColor(getResources().getColor(R.color.home_grey9));

        if (Collections.max(asset) == 0f) {
            rightYAxis.setAxisMaximum(Collections.max(asset) + 1);
        } else {
            rightYAxis.setAxisMaximum(Collections.max(asset) + Collections.max(asset) / 5);
        }

        // Right-axis labels use three decimals, so 0.5 shows as "0.500".
        rightYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                //可用来根据坐标轴的值显示对应的标签
                return String.valueOf(String.format("%.3f", v));
            }
        });


        rightYAxis.resetAxisMaximum();
        leftYAxis.resetAxisMaximum();
        leftYAxis.setDrawGridLines(false);  // 设置横向表格线（与坐标点水平）
        leftYAxis.setLabelCount(4, true);         // 设置Y轴显示的数值个数
        leftYAxis.setAxisMinimum(0f);

        // The left axis tops out at 1.5 times the largest volume, so 10 gives 15; if the largest
        // volume is 0, the top is 1 so that the axis still has a range.
        if (Collections.max(volume) == 0f) {
            leftYAxis.setAxisMaximum(Collections.max(volume) + 1);
        } else {
            leftYAxis.setAxisMaximum(Collections.max(volume) + Collections.max(volume) / 2);
        }

        // Left-axis labels use the same three-decimal format.
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                //可用来根据坐标轴的值显示对应的标签
                return String.valueOf(String.format("%.3f", v));
            }
        });


        // Legend and description are both hidden; setData followed by invalidate draws the chart
        // with all the settings above.
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
}
