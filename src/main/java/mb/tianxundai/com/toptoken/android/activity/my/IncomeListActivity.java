/*
 * Displays a wallet's earnings summary and lets the user switch between three earning categories
 * through a picker opened from the title bar. initData reads the wallet id and asks the presenter
 * for the default TOP summary. showIncome fills the labels for that summary, and showIncomeDetail
 * fills them for a single coin. Choosing either of the other two categories clears the coin list
 * and requests that category's coin names; showIncomeNames then loads the wallet's figures for the
 * first name. The fields incomeType, coinShortName and coinName carry the current mode across
 * these callbacks and into the detail screens that onViewClicked opens.
 */
package mb.tianxundai.com.toptoken.android.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.IncomeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Income;
import mb.tianxundai.com.toptoken.android.mvp.presenter.IncomePresenterImpl;
import mb.tianxundai.com.toptoken.aty.Use.NodeIncomeDetailVC;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

/**
 * Implements the presenter's view contract, so the IncomeView callbacks below are where the
 * presenter's results reach the screen.
 */
public class IncomeListActivity extends BaseTopActivity<IncomeContract.IncomePresenter> implements IncomeContract.IncomeView {

    @BindView(R.id.tv_jin_zongshou)
    TextView tvJinZongshou;
    @BindView(R.id.tv_jiaoyi_yongjin_num)
    TextView tvJiaoyiYongjinNum;
    @BindView(R.id.tv_shouyi_num)
    TextView tvShouyiNum;
    @BindView(R.id.tv_today_zhi)
    TextView mTvTodayZhi;
    @BindView(R.id.tv_zongshou)
    TextView tvZongshou;
    @BindView(R.id.tv_zong_shouyi_num)
    TextView tvZongShouyiNum;
    @BindView(R.id.zhuanpan_num)
    TextView mZhuanpanNum;
    @BindView(R.id.tv_zhuanpan)
    TextView mTvZhuanpan;
    @BindView(R.id.iv_zhuanpan)
    ImageView mIvZhuanpan;
    @BindView(R.id.tv_kuangchi)
    TextView mTvKuangchi;
    @BindView(R.id.iv_kuangchi)
    ImageView mIvKuangchi;
    @BindView(R.id.kuangchi_num)
    TextView mKuangchiNum;
    @BindView(R.id.tv_jingcai)
    TextView mTvJingcai;
    @BindView(R.id.jingcai_num)
    TextView mJingcaiNum;
    @BindView(R.id.iv_jingcai)
    ImageView mIvJingcai;
    @BindView(R.id.tv_hehuo)
    TextView mTvHehuo;
    @BindView(R.id.tv_gengduo)
    TextView mTvGengduo;
    @BindView(R.id.iv_gengduo)
    ImageView mIvGengduo;
    @BindView(R.id.gengduo_num)
    TextView mGengduoNum;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_today_lianjie)
    TextView tvTodayLianjie;
    @BindView(R.id.iv_lianjiejinri)
    ImageView ivLianjiejinri;
    @BindView(R.id.rl_liangjieshouyi)
    RelativeLayout rlLiangjieshouyi;
    @BindView(R.id.rl_jiedianshouyi)
    RelativeLayout rlJiedianshouyi;
    @BindView(R.id.iv_yongjin)
    ImageView ivYongjin;
    @BindView(R.id.rl_lianghuashouyi)
    RelativeLayout rlLianghuashouyi;
    @BindView(R.id.tv_today_lianghua)
    TextView tvTodayLianghua;
    @BindView(R.id.iv_jinri)
    ImageView ivJinri;
    @BindView(R.id.iv_jiedian)
    ImageView ivJiedian;
    @BindView(R.id.ll_chuangxin)
    LinearLayout mLLchuangxin;
    @BindView(R.id.sel_coin)
    TextView mSelcoin;
    @BindView(R.id.tv_bili)
    TextView tvBili;

    @BindView(R.id.iv_hehuo)
    ImageView ivHehuo;
    @BindView(R.id.hehuoren_num)
    TextView hehuorenNum;
    @BindView(R.id.center)
    TextView center;
    @BindView(R.id.tv_today_jiedian)
    TextView tvTodayJiedian;

    /**
     * Set only from a saved instance state that holds a "node" entry; otherwise it stays empty.
     */
    private String nodeId = "";

    private OptionsPickerView typePicker;
    /**
     * The three category labels as resolved strings; the type picker's selection is matched back
     * to a category by comparing text against these.
     */
    private List<String> typeOptions = new ArrayList<>();

    /**
     * Coin names of the current category; also the backing list handed to the coin picker, whose
     * selected index is read back from this list.
     */
    private List<String> coinNames = new ArrayList<>();

    private OptionsPickerView coinPicker;

    /**
     * Category key passed to the detail screens: "top" for the default summary, "moc" and "azw"
     * for the other two categories.
     */
    private String incomeType = "top";
    private String address;
    /**
     * Empty until showIncomeDetail runs, so detail screens opened before then receive an empty
     * short name.
     */
    private String coinShortName = "";
    private String coinName;

    @Override
    protected IncomeContract.IncomePresenter createPresenter() {
        // Hands this activity to the presenter as its view.
        return new IncomePresenterImpl(this);
    }

    /**
     * Puts the node value under the "node" extra key; isValidArguments reads the same key, but
     * from saved state rather than from the intent.
     */
    public static void start(Activity activity, String node) {
        Intent intent = new Intent(activity, IncomeListActivity.class);
        intent.putExtra("node", node);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    protected boolean isValidArguments(Bundle savedInstanceState) {
        // A fresh launch passes null here, which leaves nodeId at its empty default.
        if (savedInstanceState != null) {
            nodeId = savedInstanceState.getString("node", "");
        }
        return super.isValidArguments(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The superclass setup runs first so that the bound views exist before they are configured
        // here.
        super.initData();
        mTitleBar.setOnTitleBarListener(this);
        initTypePicker();
        // Marks the partner entry as selected and styles its label and amount, so the screen opens
        // with that entry highlighted.
        ivHehuo.setSelected(true);
        mTvHehuo.setTextColor(getResources().getColor(R.color.black));
        hehuorenNum.setBackground(getResources().getDrawable(R.drawable.shape_shouyi_15));
        // The wallet id is kept in address because later requests for the default summary and for
        // each coin's figures reuse it.
        address = UserHelper.getWalletId();

        presenter.loadIncome(address);
    }

    @Override
    public void onRightClick(View rightView) {
        super.onRightClick(rightView);
        // The right-hand title bar view serves as the category switcher.
        showTypePicker();
    }

    @Override
    public void showIncome(Income income) {
        // Reset to "top" so detail screens opened after the default summary is shown use the TOP
        // category. This happens before the null check, so a null result still resets the mode and
        // the labels.
        incomeType = "top";
        tvJinZongshou.setText(getResources().getString(R.string.jin_zongshou));
        tvZongshou.setText(getResources().getString(R.string.zongshou));
        if (income == null) {
            return;
        }
        // Used only as the coin label in the exchange-rate line; the amounts below carry the same
        // "TOP" suffix.
        String type = "TOP";
        updateRateText(income.getTopPrice(), income.getUsdPrice(), income.getKrwPrice(), income.getHkdPrice(), income.getMyrPrice(),
                income.getThbPrice(), income.getEurPrice(), income.getGbpPrice(), type);
        tvZongShouyiNum.setText(AppHelper.formatDouble(income.getAllCount(), 2));
        tvShouyiNum.setText(AppHelper.formatDouble(income.getTodayCount(), 2));
        tvTodayLianghua.setText(AppHelper.formatDouble(income.getQuantizationCount(), 2) + "TOP");
        tvTodayLianjie.setText(AppHelper.formatDouble(income.getLinkCount(), 2) + "TOP");
        tvTodayJiedian.setText(AppHelper.formatDouble(income.getNodeCount(), 2) + "TOP");
        tvJiaoyiYongjinNum.setText(AppHelper.formatDouble(income.getFeeCount(), 2) + "TOP");
        hehuorenNum.setText(AppHelper.formatDouble(income.getWorldCount(), 2) + "TOP");
        // Non-positive percentages show a fixed "0.00%" text. Otherwise the value is divided by
        // 100 and appended unformatted.
        if (income.getProceedPercentage() > 0) {
            double rate = income.getProceedPercentage() / 100;
            mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) + rate + "%)");
        } else {
            mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) + "0.00%)");
        }
    }

    @Override
    public void showIncomeDetail(Income income) {
        // A null result leaves the previous coin, labels and amounts on screen.
        if (income == null) {
            return;
        }

        coinShortName = income.getCoinShortName();
        coinName = income.getCoinName();
        mSelcoin.setText(coinName);

        // The header labels take the coin's short name in full-width parentheses, so they show
        // which coin the totals belong to.
        tvJinZongshou.setText(getResources().getString(R.string.jin_zongshou_azw) + "（" + coinShortName + "）");
        tvZongshou.setText(getResources().getString(R.string.zongshou_azw) + "（" + coinShortName + "）");

        // Here the full coin name, not "TOP", labels the exchange-rate line, and the short name
        // suffixes each amount.
        updateRateText(income.getTopPrice(), income.getUsdPrice(), income.getKrwPrice(), income.getHkdPrice(), income.getMyrPrice(),
                income.getThbPrice(), income.getEurPrice(), income.getGbpPrice(), coinName);
        tvZongShouyiNum.setText(AppHelper.formatDouble(income.getAllCount(), 2));
        tvShouyiNum.setText(AppHelper.formatDouble(income.getTodayCount(), 2));
        tvTodayLianghua.setText(AppHelper.formatDouble(income.getQuantizationCount(), 2) + coinShortName);
        tvTodayLianjie.setText(AppHelper.formatDouble(income.getLinkCount(), 2) + coinShortName);
        tvTodayJiedian.setText(AppHelper.formatDouble(income.getNodeCount(), 2) + coinShortName);
        tvJiaoyiYongjinNum.setText(AppHelper.formatDouble(income.getFeeCount(), 2) + coinShortName);
        hehuorenNum.setText(AppHelper.formatDouble(income.getWorldCount(), 2) + coinShortName);

        if (income.getProceedPercentage() > 0) {
            double rate = income.getProceedPercentage() / 100;
            mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) + rate + "%)");
        } else {
            mTvTodayZhi.setText("(" + getResources().getString(R.string.today_zhi) + "0.00%)");
        }
    }

    @Override
    public void showIncomeNames(String type, List<String> names) {
        // Null or empty input leaves coinName unchanged and sends no request.
        if (names == null || names.isEmpty()) {
            return;
        }
        // Names are appended rather than replaced, so only loadIncomeByType clears the list;
        // without that clear, repeated calls would duplicate entries and shift indexes.
        coinNames.addAll(names);
        // The first name becomes the default coin, and its figures are requested right away.
        coinName = coinNames.get(0);
        loadCoinIncome(coinName);
    }

    private void showTypePicker() {
        // initData already builds the picker, so this guard only matters if it was never built.
        if (typePicker == null) {
            initTypePicker();
        }
        typePicker.show();
    }

    private void initTypePicker() {
        // Cleared first so that rebuilding never leaves duplicate options.
        typeOptions.clear();
        typeOptions.add(getResources().getString(R.string.zl_shouyi));
        typeOptions.add(getResources().getString(R.string.fh_shouyi));
        typeOptions.add(getResources().getString(R.string.cx_shouyi));
        String cancelStr = getResources().getString(R.string.quxiao);
        String detemineStr = getResources().getString(R.string.detemine);
        typePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String type = typeOptions.get(options1);
                // Branches compare the selected text with the same string resources used to fill
                // typeOptions; if two labels resolved to the same text, the earlier branch would
                // win.
                if (type.equals(getResources().getString(R.string.zl_shouyi))) {
                    mTitleBar.setTitle(getResources().getString(R.string.zl_shouyi));
                    // The default category shows the fixed entry block and hides the coin
                    // selector, then reloads the TOP summary for the wallet.
                    setCoinMode(true);
                    presenter.loadIncome(address);
                } else if (type.equals(getResources().getString(R.string.fh_shouyi))) {
                    mTitleBar.setTitle(getResources().getString(R.string.fh_shouyi));
                    // setCoinMode(false) is called before the request, so the coin picker is built
                    // before the names arrive.
                    setCoinMode(false);
                    incomeType = "moc";
                    // Each non-default category maps to a request code: "3" here and "2" below.
                    loadIncomeByType("3");
                } else if (type.equals(getResources().getString(R.string.cx_shouyi))) {
                    mTitleBar.setTitle(getResources().getString(R.string.cx_shouyi));
                    setCoinMode(false);
                    incomeType = "azw";
                    loadIncomeByType("2");
                }
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setCancelText(cancelStr)
                .setSubmitText(detemineStr)
                .build();
        typePicker.setPicker(typeOptions);
    }

    private void loadCoinIncome(String coinName) {
        // Requests one coin's figures for the current wallet address.
        presenter.loadIncomeRange(address, coinName);
    }

    @OnClick({R.id.rl_liangjieshouyi, R.id.rl_jiedianshouyi, R.id.rl_jiaoyi_yongjin, R.id.rl_lianghuashouyi, R.id.tv_hehuoren, R.id.rl_zhuanpan, R.id.rl_jingcai, R.id.rl_kuangchi, R.id.rl_gengduo, R.id.sel_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jiaoyi_yongjin:
                // Each row opens its detail screen with a fixed title string plus the current
                // category and coin, so what opens depends on the last category chosen.
                QuantizationIncomeActivity.start(this, "交易收益", incomeType, coinShortName, coinName);
                break;
            case R.id.rl_lianghuashouyi:
                QuantizationIncomeActivity.start(this, "量化收益", incomeType, coinShortName, coinName);
                break;
            case R.id.rl_jiedianshouyi:
                NodeIncomeDetailVC.start(this, incomeType, coinShortName);
                break;
            case R.id.rl_liangjieshouyi:
                QuantizationIncomeActivity.start(this, "链接收益", incomeType, coinShortName, coinName);
                break;
            // These four entries share one branch that only shows a toast and opens no screen.
            case R.id.rl_zhuanpan:
            case R.id.rl_jingcai:
            case R.id.rl_kuangchi:
            case R.id.rl_gengduo:
                showToast(getResources().getString(R.string.qidai));
                break;
            case R.id.tv_hehuoren:
                // The partner entry always passes "top" and an empty coin name, whatever category
                // is selected; only coinShortName comes from the current state.
                QuantizationIncomeActivity.start(this, "全球合伙人分红", "top", coinShortName, "");
                break;
            case R.id.sel_coin:
                showCoinSelector();
                break;
        }
    }

    private void setCoinMode(boolean coinMode) {
        // The two layouts are exclusive: coin mode shows the fixed block, and the other mode shows
        // the coin selector in its place.
        if (coinMode) {
            mLLchuangxin.setVisibility(View.VISIBLE);
            mSelcoin.setVisibility(View.GONE);
        } else {
            // The coin picker is rebuilt each time the mode switches away from the default, bound
            // to the same coinNames list.
            initCoinPicker();
            mLLchuangxin.setVisibility(View.GONE);
            mSelcoin.setVisibility(View.VISIBLE);
        }
    }

    private void loadIncomeByType(String type) {
        // Cleared before each request so that showIncomeNames, which appends, starts from an empty
        // list.
        coinNames.clear();
        presenter.loadIncomeDetail(type);
    }

    private void showCoinSelector() {
        if (coinPicker == null) {
            initCoinPicker();
        }
        coinPicker.show();
    }

    private void initCoinPicker() {
        String cancelStr = getResources().getString(R.string.quxiao);
        String detemineStr = getResources().getString(R.string.detemine);
        coinPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker index is read from coinNames, so the list must still hold the names
                // the picker was showing when the user confirms.
                String type = coinNames.get(options1);
                loadCoinIncome(type);
            }
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.homeSetting))
                .setTitleSize(30)
                .setCancelText(cancelStr)
                .setSubmitText(detemineStr)
                .build();
        coinPicker.setPicker(coinNames);
    }

    // Shows the coin's price in the currency chosen in the app settings.
    private void updateRateText(double top, double usd, double krw, double hkd, double myr, double thb, double eur, double gbp, String type) {
        // The setting is read again for each comparison. If it matches none of the eight
        // currencies, the label keeps its previous text. For a USD setting and type "TOP", the
        // label is "TOP ≈ ", then the usd price formatted with 2 passed as the digit count, then "
        // USD"; the top argument is the value shown for CNY.
        if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.CNY) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(top, 2)+" CNY");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.USD) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(usd, 2)+" USD");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.KRW) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(krw, 2)+" KRW");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.HKD) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(hkd, 2)+" HKD");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.MYR) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(myr, 2)+" MYR");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.THB) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(thb, 2)+" THB");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.EUR) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(eur, 2)+" EUR");

        } else if (AppConfig.getCenterExchangeRate() == CenterExchangeRate.GBP) {
            tvBili.setText(type + " ≈ " + AppHelper.formatDouble(gbp, 2)+" GBP");
        }
    }
}
