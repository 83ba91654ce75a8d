/*
 * Shows a wallet earnings summary and routes taps on its rows to detail screens. initViews binds
 * the views, creates the loading dialog and reads an optional "node" parameter into nodeId.
 * initDatas then uses nodeId to style the partner row and posts userWalletId to the userWallet
 * endpoint. Its callback fills the totals, per-category amounts and the today percentage from the
 * nested "data" JSON. onViewClicked, reached through the listeners set in
 * ReturnsListAty_ViewBinding, checks the same nodeId to decide whether the partner row opens
 * NodeIncomeAty.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Map;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.api.ApiUrls2;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.base.HttpClient;
import mb.tianxundai.com.toptoken.callback.ResponseCallback;
import mb.tianxundai.com.toptoken.uitl.JsonMapParser;
import mb.tianxundai.com.toptoken.uitl.Parameter;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.LoadingDialog;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.aty_list_returns)
@Deprecated
public class ReturnsListAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.tv_zong_shouyi_num)
    TextView tvZongShouyiNum;
    @BindView(R.id.center)
    TextView center;
    @BindView(R.id.tv_shouyi_num)
    TextView tvShouyiNum;
    @BindView(R.id.iv_jinri)
    ImageView ivJinri;
    @BindView(R.id.rl_lianghuashouyi)
    RelativeLayout rlLianghuashouyi;
    @BindView(R.id.iv_lianjiejinri)
    ImageView ivLianjiejinri;
    @BindView(R.id.rl_liangjieshouyi)
    RelativeLayout rlLiangjieshouyi;
    @BindView(R.id.iv_jiedian)
    ImageView ivJiedian;
    @BindView(R.id.rl_jiedianshouyi)
    RelativeLayout rlJiedianshouyi;
    @BindView(R.id.iv_yongjin)
    ImageView ivYongjin;
    @BindView(R.id.rl_jiaoyi_yongjin)
    RelativeLayout rlJiaoyiYongjin;
    @BindView(R.id.iv_hehuo)
    ImageView ivHehuo;
    @BindView(R.id.tv_hehuoren)
    RelativeLayout tvHehuoren;
    @BindView(R.id.tv_today_lianghua)
    TextView tvTodayLianghua;
    @BindView(R.id.tv_today_lianjie)
    TextView tvTodayLianjie;
    @BindView(R.id.tv_today_jiedian)
    TextView tvTodayJiedian;
    @BindView(R.id.tv_jiaoyi_yongjin_num)
    TextView tvJiaoyiYongjinNum;
    @BindView(R.id.hehuoren_num)
    TextView hehuorenNum;
    @BindView(R.id.tv_hehuo)
    TextView mTvHehuo;

    @BindView(R.id.iv_jingcai)
    ImageView mIvJingcai;
    @BindView(R.id.tv_jingcai)
    TextView mTvJingcai;
    @BindView(R.id.jingcai_num)
    TextView mJingcaiNum;
    @BindView(R.id.rl_jingcai)
    RelativeLayout mRlJingcai;

    @BindView(R.id.iv_kuangchi)
    ImageView mIvKuangchi;
    @BindView(R.id.tv_kuangchi)
    TextView mTvKuangchi;
    @BindView(R.id.kuangchi_num)
    TextView mKuangchiNum;
    @BindView(R.id.rl_kuangchi)
    RelativeLayout mRlKuangchi;
    @BindView(R.id.iv_zhuanpan)
    ImageView mIvZhuanpan;
    @BindView(R.id.tv_zhuanpan)
    TextView mTvZhuanpan;
    @BindView(R.id.zhuanpan_num)
    TextView mZhuanpanNum;
    @BindView(R.id.rl_zhuanpan)
    RelativeLayout mRlZhuanpan;
    @BindView(R.id.iv_gengduo)
    ImageView mIvGengduo;
    @BindView(R.id.tv_gengduo)
    TextView mTvGengduo;
    @BindView(R.id.gengduo_num)
    TextView mGengduoNum;
    @BindView(R.id.rl_gengduo)
    RelativeLayout mRlGengduo;
    @BindView(R.id.tv_today_zhi)
    TextView mTvTodayZhi;

    /**
     * Created in initViews and shared with the request callback: initDatas shows it before
     * posting, and every callback path dismisses it, so initViews must run before initDatas.
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts as "" rather than null, so the equals("506") checks in initDatas and onViewClicked
     * can be called even when no "node" parameter was passed.
     */
    private String nodeId = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Both the parameter map and its "node" entry are null-checked, so a missing map or key
        // leaves nodeId at "". Any non-null value is turned into a string with toString.
        if (getParameter() != null && getParameter().get("node") != null) {
            nodeId = getParameter().get("node").toString();
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(ParamMap params) {
        // With nodeId "506" the partner row is drawn selected, with black text and the
        // shape_shouyi_15 background. Any other value, including "", gives the grey text and
        // shape_huise_15 background. onViewClicked uses the same test to decide whether a tap on
        // that row navigates.
        if (nodeId.equals("506")) {
            ivHehuo.setSelected(true);
            mTvHehuo.setTextColor(getResources().getColor(R.color.black));
            hehuorenNum.setBackground(getResources().getDrawable(R.drawable.shape_shouyi_15));
        } else {
            ivHehuo.setSelected(false);
            mTvHehuo.setTextColor(getResources().getColor(R.color.home_grey9));
            hehuorenNum.setBackground(getResources().getDrawable(R.drawable.shape_huise_15));
        }
        // The dialog is shown before the request goes out, so it covers the screen until the
        // callback dismisses it.
        loadingDialog.setMessage(getResources().getString(R.string.loading)).show();
        // The parameter object carries only userWalletId. The callback receives either a response
        // string with a null error or a non-null error.
        HttpClient.post(me, ApiUrls2.userWallet, new Parameter()
                        .add("userWalletId", userWalletId),
                new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // Dismissed before the response is inspected, so a rejected code or a
                        // parse exception further down still leaves the dialog closed.
                        loadingDialog.dismiss();
                        if (error == null) {
                            Map<String, Object> data0 = JsonMapParser.parseResponse(response);
                            // A response with no "code" key falls through without updating any
                            // view or logging anything. The cast means "code" must hold a String.
                            if (data0.get("code") != null) {
                                if (((String) data0.get("code")).equals("101")) {
                                    // The "data" entry is itself a JSON string, so it is parsed a
                                    // second time to get the field map read below.
                                    Map<String, Object> data = JsonMapParser.parseResponse((String) data0.get("data"));
                                    // Each numeric field must be a non-null numeric string,
                                    // because parseDouble throws on null or bad text. %.2f rounds
                                    // to two decimals: a topPrice of "6.789" is shown as "TOP ≈
                                    // 6.79 CNY".
                                    tvBili.setText("TOP ≈ " + String.format("%.2f", Double.parseDouble((String) data.get("topPrice"))) + " CNY");
                                    tvZongShouyiNum.setText(String.format("%.2f", Double.parseDouble((String) data.get("allCount"))));
                                    tvShouyiNum.setText(String.format("%.2f", Double.parseDouble((String) data.get("todayCount"))));
                                    tvTodayLianghua.setText(String.format("%.2f", Double.parseDouble((String) data.get("quantizationCount"))) + "TOP");
                                    tvTodayLianjie.setText(String.format("%.2f", Double.parseDouble((String) data.get("linkCount"))) + "TOP");
                                    tvTodayJiedian.setText(String.format("%.2f", Double.parseDouble((String) data.get("nodeCount"))) + "TOP");
                                    tvJiaoyiYongjinNum.setText(String.format("%.2f", Double.parseDouble((String) data.get("feeCount"))) + "TOP");
                                    hehuorenNum.setText(String.format("%.2f", Double.parseDouble((String) data.get("worldCount"))) + "TOP");
                                    // proceedPercentage is the only field allowed to be absent.
                                    // null, the literal text "null" and "" all fall to the else
                                    // branch, which shows 0.00%.
                                    if (data.get("proceedPercentage") != null && !((String) data.get("proceedPercentage")).equals("null") && !((String) data.get("proceedPercentage")).equals("")) {
                                        // The raw value is divided by 100 before formatting. For
                                        // example, "1234" becomes 12.34 and is shown as the today
                                        // label followed by "12.34%" in parentheses.
                                        mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) + String.format("%.2f", Double.valueOf(Double.valueOf((String) data.get("proceedPercentage")) / 100)) + "%)");
                                    }else {
                                        mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) +"0.00%)");
                                    }
                                } else {
                                    // Codes other than "101" only reach the log, as the code
                                    // followed by the message, and the views keep their previous
                                    // text.
                                    Log.e("error", (String) data0.get("code") + (String) data0.get("message"));
                                }
                            }
                        } else {
                            // On a request error the dialog is dismissed a second time. The call
                            // still comes after the dismiss above, and the exception is logged
                            // with it.
                            loadingDialog.dismiss();
                            Log.e("error", "userWallet request failed", error);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the id of the tapped view. The ids listed here match the views given click
     * listeners in ReturnsListAty_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.rl_lianghuashouyi, R.id.rl_liangjieshouyi, R.id.rl_jiedianshouyi, R.id.rl_jiaoyi_yongjin, R.id.tv_hehuoren, R.id.rl_jingcai, R.id.rl_kuangchi, R.id.rl_zhuanpan, R.id.rl_gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_lianghuashouyi:
                jump(QuantitativeListAty.class);
                break;
            case R.id.rl_liangjieshouyi:
                // LinkGainsAty serves two rows. Only the "type" string passed in its ParamMap
                // tells them apart.
                jump(LinkGainsAty.class,new ParamMap().put("type","链接收益"));
                break;
            case R.id.rl_jiedianshouyi:
                jump(NodeIncomeDetailVC.class);
                break;
            case R.id.rl_jiaoyi_yongjin:
                jump(LinkGainsAty.class,new ParamMap().put("type","交易收益"));
                break;
            case R.id.tv_hehuoren:
                // The partner row opens NodeIncomeAty only when nodeId is "506". Otherwise the tap
                // does nothing.
                if (nodeId.equals("506")) {
                    jump(NodeIncomeAty.class);
                }
                break;
            // These four rows share one branch that only shows the R.string.qidai toast and opens
            // nothing.
            case R.id.rl_jingcai:
            case R.id.rl_kuangchi:
            case R.id.rl_zhuanpan:
            case R.id.rl_gengduo:
                toast(getResources().getString(R.string.qidai));
                break;
        }
    }
}
