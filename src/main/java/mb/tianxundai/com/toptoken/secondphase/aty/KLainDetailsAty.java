/*
 * Shows a coin's market chart in a WebView and lets the user place an up, down or flat guess on
 * its price. initDatas starts a five-second poll that asks the presenter for market data. The
 * presenter answers through the SecondPhaseView callbacks: they fill the header figures and, once
 * a success popup has been built, settle the guess against the latest price. Each buy button sets
 * the direction and inflates a buy popup whose views are kept in fields; the due-time, charge,
 * coin-list and balance callbacks then write into those fields, so they rely on the popup having
 * been inflated first. Confirming asks for a pay password and submits through addGuess, and
 * showBalance then replaces the buy popup with a success popup that counts down.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;
import mb.tianxundai.com.toptoken.secondphase.wallet.SecondPhaseView;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenter;
import mb.tianxundai.com.toptoken.secondphase.wallet.WalletPresenterImpl;
import mb.tianxundai.com.toptoken.view.UrlConfig;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.view.PayPasswordDialog;

import razerdp.basepopup.BasePopupWindow;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.activity_klain_details)
public class KLainDetailsAty extends BaseAty implements View.OnClickListener, SecondPhaseView {
    private TextView coinNameView;
    private ImageView coinIconView;
    private TextView chargeView;
    private TextView numberView;
    private ImageView coinIconView2;
    private TextView nameView;
    private TextView directionView;
    /**
     * Label of the checked quick-amount radio button, copied into numberView as the investment
     * amount.
     */
    private String selectedPrice;
    private String defaultPrice;
    /**
     * Reset to an empty list each time the buy popup opens and replaced by showCoinUsers;
     * CoinPopup builds its adapter from whatever list is here when it is constructed.
     */
    private List<CoinUserListBean> coinUserList;
    private TextView bizhongView;
    /**
     * Id of the chosen due-time entry, sent to addGuess; showDueTimes resets it to the first entry
     * and the term buttons change it.
     */
    private int selectedId;
    private RadioGroup rgPrice;
    private TextView timeView1, timeView2, timeView3;
    private TextView incomeView1, incomeView2, incomeView3;
    /**
     * Profit ratios from the due-time entries multiplied by 100, so a profit of "0.5" is held as
     * 50.0; settleResult divides them by 100 again.
     */
    private Double incomeRate1, incomeRate2, incomeRate3;
    private RelativeLayout tv_one, tv_two, tv_three;
    private TextView balanceView;
    private String lastPrice;
    private PopupWindow buyWindow, sucessPopupWindow;
    private TextView countDownView;
    private CountDownTask countDownTask;
    /**
     * Seconds left on the success popup's countdown, read from the chosen term's msum and
     * decremented by CountDownTask.
     */
    private int time;
    private TextView priceView, successPriceView, nowPriceView, resultView;
    /**
     * Investment amount text taken from numberView on confirm; the success popup shows it and
     * settleResult uses it as the stake.
     */
    private String amount;
    private KLainDetailsAty.CoinPopup coinPopup;
    private InputNumberPopup inputPopup;
    private RadioButton defaultPriceButton;
    private Disposable disposable;
    private WalletPresenterImpl presenter;
    /**
     * Direction of the guess: 1 is buy up, -1 is buy down and 0 is buy flat. It labels both
     * popups, is sent to addGuess as a string and picks the comparison in showMarket.
     */
    private int type;
    private String currency_name;
    /**
     * Due-time entries from showDueTimes. The term buttons and showDueTimes index 0 to 2 directly,
     * so the list must hold at least three entries before they are used.
     */
    List<DueTimeBean.DataBean> day_qbao = new ArrayList<>();
    /**
     * The "name" parameter split on "--": index 0 is the currency name and index 1 is the icon
     * source passed to Glide.
     */
    private String[] nameParts;
    private int selectedTermIndex = 0;
    /**
     * Success price shown in the success popup and compared with the current price in showMarket;
     * showBalance overwrites it with the value the presenter reports.
     */
    private String numbermoney = "20";

    @BindView(R.id.wb_klain)
    WebView wbKlain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_opening)
    TextView tvOpening;
    @BindView(R.id.tv_opening_quotation)
    TextView tvOpeningQuotation;
    @BindView(R.id.tv_highest)
    TextView tvHighest;
    @BindView(R.id.tv_minimum)
    TextView tvMinimum;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_buy_orfall)
    RelativeLayout rlBuyOrfall;


    @Override
    public void initViews() {
        // Binding must happen before anything below touches titleName or wbKlain.
        ButterKnife.bind(this);
        presenter = new WalletPresenterImpl(this, new WalletPresenter(this));

        // Without a name parameter, currency_name and nameParts stay null and the title keeps its
        // layout text.
        if (getParameter().get("name") != null) {
            nameParts = ((String) getParameter().get("name")).split("--");
            currency_name = nameParts[0];
            titleName.setText(currency_name);
        }

        // JavaScript, DOM storage, zoom and a wide viewport are enabled so the chart page can run
        // its scripts and fit the screen.
        WebSettings webSettings = wbKlain.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Any SSL error cancels the load, so the page is not shown when its certificate check
        // fails.
        wbKlain.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // The symbol is the currency name plus "_usdt"; for a name parameter "BTC--icon" the query
        // becomes symbol=BTC_usdt.
        wbKlain.loadUrl(UrlConfig.devBaseUrl + "index.html?symbol=" + currency_name + "_usdt");
    }

    @Override
    public void initDatas(ParamMap params) {
        // Disposes an earlier poll first, so repeated calls to initDatas never leave two intervals
        // running.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
       startPolling();
    }

    @Override   //在Activity中实现该方法
    protected void onDestroy() {
        // The success popup is dismissed before the activity goes away, because a popup window
        // still showing at that point would be reported as a leaked window.
        if (sucessPopupWindow != null && sucessPopupWindow.isShowing()) {
            sucessPopupWindow.dismiss();
        }
        super.onDestroy();
        // Stops the poll so that loadMarket is not called after the screen is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void setEvents() {

    }

    private void startPolling() {
        // interval(0, 5) emits immediately and then every five seconds (ticks 0, 1, 2 at 0 s, 5 s
        // and 10 s), and each tick reaches onNext on an io thread.
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so that initDatas and onDestroy can dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {

                        tick(value);
                    }

                    private void tick(Long value) {
                        // The tick value is ignored; each tick only requests fresh market data for
                        // the current coin.
                        if (presenter != null) {
                            presenter.loadMarket(currency_name);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showHistory(List<HistoryBean> historyBeans) {

    }

    @OnClick({R.id.iv_back, R.id.rl_buy_up, R.id.rl_buy_orfall, R.id.rl_buy_flat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_buy_up://买涨
                // type has to be set before showBuyPopup, because the popup reads it to label and
                // colour the direction.
                type = 1;
                showBuyPopup();
                break;
            case R.id.rl_buy_orfall://买跌
                type = -1;
                presenter.loadDueTime();
                showBuyPopup();
                break;
            case R.id.rl_buy_flat://买平
                type = 0;
                showBuyPopup();
                break;
            default:
                break;
        }

    }

    /**
     * Handles clicks from the views that showBuyPopup and showSuccessPopup register, so the buy
     * popup fields must already be bound.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_one:
                selectedTermIndex = 0;
                // Before showDueTimes has delivered data, day_qbao is an empty list and get(0)
                // throws IndexOutOfBoundsException.
                selectedId = day_qbao.get(0).getId();
                timeView1.setTextColor(getResources().getColor(R.color.mall_red));
                timeView2.setTextColor(getResources().getColor(R.color.poputextgray2));
                timeView3.setTextColor(getResources().getColor(R.color.poputextgray2));
                tv_one.setBackgroundResource(R.drawable.choose_bizhong_select);
                tv_two.setBackgroundResource(R.drawable.choose_bizhong_nom);
                tv_three.setBackgroundResource(R.drawable.choose_bizhong_nom);
                break;
            case R.id.choose_two:
                selectedTermIndex = 1;
                timeView1.setTextColor(getResources().getColor(R.color.poputextgray2));
                timeView2.setTextColor(getResources().getColor(R.color.mall_red));
                timeView3.setTextColor(getResources().getColor(R.color.poputextgray2));
                tv_two.setBackgroundResource(R.drawable.choose_bizhong_select);
                tv_one.setBackgroundResource(R.drawable.choose_bizhong_nom);
                tv_three.setBackgroundResource(R.drawable.choose_bizhong_nom);
                selectedId = day_qbao.get(1).getId();
                break;
            case R.id.choose_three:
                selectedTermIndex = 2;
                timeView1.setTextColor(getResources().getColor(R.color.poputextgray2));
                timeView2.setTextColor(getResources().getColor(R.color.poputextgray2));
                timeView3.setTextColor(getResources().getColor(R.color.mall_red));
                tv_three.setBackgroundResource(R.drawable.choose_bizhong_select);
                tv_two.setBackgroundResource(R.drawable.choose_bizhong_nom);
                tv_one.setBackgroundResource(R.drawable.choose_bizhong_nom);
                selectedId = day_qbao.get(2).getId();
                break;
            // A new CoinPopup is built on every tap, so it lists coinUserList as it stands at that
            // moment.
            case R.id.choose_bizhong:
                coinPopup = new KLainDetailsAty.CoinPopup(this);
                coinPopup.showPopupWindow();
                break;
            case R.id.popu_close://关闭
                buyWindow.dismiss();

                break;
            case R.id.tv_confirm://确定
                clickedView = view;
                final String coinName = coinNameView.getText().toString();
                amount = numberView.getText().toString();
                String yue = balanceView.getText().toString().trim();
                // Both texts must parse as numbers; showInfo writes "0" when the balance is null.
                // For example, a balance of "15" against an amount of "20" shows the
                // insufficient-balance toast and submits nothing.
                Double balance = Double.valueOf(yue);
                Double payAmount = Double.valueOf(amount);
                if (balance < payAmount) {

                    ToastUtils.show(getResources().getString(R.string.yuebuzu2));
                    return;
                }
                // The guess is submitted only after a pay password is entered; amount and
                // selectedId are read when the password callback runs, not when confirm was
                // tapped.
                new PayPasswordDialog(KLainDetailsAty.this, "isqian", new PayPasswordDialog.PayPasswordListener() {
                    @Override
                    public void onPasswordEntered(String s) {
                        presenter.addGuess(coinName, selectedId, amount, currency_name, s, "" + type);
                    }
                }).show();

                break;
            case R.id.tv_continue://继续
                sucessPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Each call inflates a fresh buy popup and rebinds all the popup fields, so later presenter
     * callbacks write into the newest popup.
     */
    private void showBuyPopup() {
        View inflate = getLayoutInflater().inflate(R.layout.popu_llain_buy, null);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(this);

        inflate.findViewById(R.id.popu_close).setOnClickListener(this);

        inflate.findViewById(R.id.choose_bizhong).setOnClickListener(this);//币种
        tv_one = inflate.findViewById(R.id.choose_one);
        tv_two = inflate.findViewById(R.id.choose_two);
        tv_three = inflate.findViewById(R.id.choose_three);
        timeView1 = inflate.findViewById(R.id.choose_time1);
        timeView2 = inflate.findViewById(R.id.choose_time2);
        timeView3 = inflate.findViewById(R.id.choose_time3);

        coinNameView = inflate.findViewById(R.id.type_bizhong); //币种货币
        directionView = inflate.findViewById(R.id.popu_direction); //方向
        nameView = inflate.findViewById(R.id.popu_name);//名称
        coinIconView2 = inflate.findViewById(R.id.popu_img2);
        coinIconView = inflate.findViewById(R.id.popu_img);

        priceView = inflate.findViewById(R.id.popu_price);//当前价格
        numberView = inflate.findViewById(R.id.popu_number);//投资数量
        rgPrice = inflate.findViewById(R.id.rg_price);

        incomeView1 = inflate.findViewById(R.id.choose_income1);
        incomeView2 = inflate.findViewById(R.id.choose_income2);
        incomeView3 = inflate.findViewById(R.id.choose_income3);

        balanceView = inflate.findViewById(R.id.tv_surplus);//余额

        // Highlights the first term visually, matching the first entry that showDueTimes selects
        // by default.
        timeView1.setTextColor(getResources().getColor(R.color.mall_red));
        tv_one.setBackgroundResource(R.drawable.choose_bizhong_select);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        // The default amount is checked before the change listener is attached below, so this
        // initial check does not open the custom-amount popup.
        rgPrice.check(R.id.price01);
        defaultPriceButton = inflate.findViewById(R.id.price01);
        selectedPrice = defaultPriceButton.getText().toString();
        numberView.setText(selectedPrice);
        nameView.setText(currency_name); //名称

        // Needs nameParts, which is set only when initViews received a name parameter.
        Glide.with(KLainDetailsAty.this).load(nameParts[1]).placeholder(getResources().getDrawable(R.drawable.coin_default)).into(coinIconView2);
        priceView.setText(defaultPrice);

        coinNameView.setText(currency_name);
        Glide.with(KLainDetailsAty.this).load(nameParts[1]).placeholder(getResources().getDrawable(R.drawable.coin_default)).into(coinIconView);
        if (type == 0) {
            directionView.setTextColor(getResources().getColor(R.color.poputextgray2));
            directionView.setText("买平");
        } else if (type == 1) {
            directionView.setTextColor(getResources().getColor(R.color.mall_red));
            directionView.setText("买涨");
        } else if (type == -1) {
            directionView.setTextColor(getResources().getColor(R.color.buttongreen));
            directionView.setText("买跌");
        }
        chargeView = inflate.findViewById(R.id.tv_charge);
        priceView.setText(lastPrice);


        // Cleared until showCoinUsers replaces it, so the coin picker is empty if it is opened
        // before that answer arrives.
        coinUserList = new ArrayList<>();

        // These requests are answered through the view callbacks, which fill the charge text, the
        // term buttons and the coin list in this newly inflated popup.
        this.presenter.loadServiceCharge();
        this.presenter.loadDueTime();
        this.presenter.loadCoinList();


        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        // The popup takes nine tenths of the screen width; on a 1080 px wide screen that is 972
        // px.
        buyWindow = new PopupWindow(inflate, width * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to half opacity while the popup is up; the dismiss listener restores
        // alpha to 1.
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        buyWindow.setTouchable(true);
        buyWindow.setFocusable(true);
        // A background drawable is set so that a focusable PopupWindow can be closed by the back
        // key and by outside touches on older platform versions.
        buyWindow.setBackgroundDrawable(new BitmapDrawable());
        buyWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        buyWindow.update();
        buyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });


        // The button labelled "其他数量" opens InputNumberPopup for a custom amount; any other
        // button's label becomes the amount directly.
        rgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up in the popup's content view, because the radio
                // buttons live there and not in the activity layout.
                RadioButton radioButton = buyWindow.getContentView().findViewById(rgPrice.getCheckedRadioButtonId());
                String string = radioButton.getText().toString();
                if (string.equals("其他数量")) {
                    inputPopup = new InputNumberPopup(KLainDetailsAty.this);
                    inputPopup.setAllowDismissWhenTouchOutside(false);
                    inputPopup.showPopupWindow();
                } else {
                    selectedPrice = radioButton.getText().toString();
                    numberView.setText(selectedPrice);
                }
            }
        });

    }

    /**
     * A new Timer is created on each call, and any earlier CountDownTask is cancelled so that only
     * one task updates the countdown.
     */
    private void showSuccessPopup(View view) {
        Timer timer = new Timer();
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countDownTask = new CountDownTask();

        // msum must parse as an int, and selectedTermIndex must index an existing due-time entry.
        time = Integer.parseInt(day_qbao.get(selectedTermIndex).getMsum());

        View inflate = getLayoutInflater().inflate(R.layout.popu_llain_buy_success, null);
        inflate.findViewById(R.id.tv_continue).setOnClickListener(this);
        countDownView = inflate.findViewById(R.id.count_down_time);
        TextView textView = inflate.findViewById(R.id.popu_title_name2);//标题
        TextView successDirectionView = inflate.findViewById(R.id.popu_direction2);//方向
        TextView number = inflate.findViewById(R.id.popu_number2);//数量
        successPriceView = inflate.findViewById(R.id.popu_price2);//成功价格
        nowPriceView = inflate.findViewById(R.id.popu_now_price2);//当前价格
        resultView = inflate.findViewById(R.id.popu_result2);//结果

        textView.setText(currency_name);
        // Shows the value showBalance stored; showMarket later parses this text as the success
        // price.
        successPriceView.setText(numbermoney);

        if (type == 0) {
            successDirectionView.setTextColor(getResources().getColor(R.color.poputextgray2));
            successDirectionView.setText("买平");
        } else if (type == 1) {
            successDirectionView.setTextColor(getResources().getColor(R.color.mall_red));
            successDirectionView.setText("买涨");
        } else if (type == -1) {
            successDirectionView.setTextColor(getResources().getColor(R.color.buttongreen));
            successDirectionView.setText("买跌");
        }
        number.setText(amount);
        // The first run comes after time milliseconds and later runs every 1000 ms. With msum
        // "60", the display goes 59, 58 and so on, and the popup closes when time reaches -1 on
        // the 61st run.
        timer.schedule(countDownTask, time, 1000);


        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;
        // Nine tenths of the screen width by half its height.
        sucessPopupWindow = new PopupWindow(inflate, width * 9 / 10, height * 5 / 10);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        sucessPopupWindow.setTouchable(true);
        sucessPopupWindow.setFocusable(true);
        sucessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touching outside the popup also dismisses it, which stops the countdown through the
        // listener below.
        sucessPopupWindow.setOutsideTouchable(true);
        sucessPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        sucessPopupWindow.update();
        sucessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stops the timer thread and the task so that no more UI updates run after the
                // popup closes.
                timer.cancel();
                countDownTask.cancel();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

    }


    @Override
    public void showMarkets(List<MyMarketBean> markets) {

    }

    @Override
    public void showToast2(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Requires at least three entries and an inflated buy popup, since it writes straight into the
     * term and income views.
     */
    @Override
    public void showDueTimes(List<DueTimeBean.DataBean> dueTimes) {
        day_qbao = dueTimes;
        String msum = dueTimes.get(0).getMsum();
        String msum1 = dueTimes.get(1).getMsum();
        String msum2 = dueTimes.get(2).getMsum();
        timeView1.setText(msum + "s");
        timeView2.setText(msum1 + "s");
        timeView3.setText(msum2 + "s");

        String profit = dueTimes.get(0).getProfit();
        String profit1 = dueTimes.get(1).getProfit();
        String profit2 = dueTimes.get(2).getProfit();
        // A profit of "0.5" becomes 50.0, which is shown as "50.0%收益".
        incomeRate1 = Double.valueOf(profit) * 100;
        incomeRate2 = Double.valueOf(profit1) * 100;
        incomeRate3 = Double.valueOf(profit2) * 100;

        incomeView1.setText(incomeRate1 + "%收益");
        incomeView2.setText(incomeRate2 + "%收益");
        incomeView3.setText(incomeRate3 + "%收益");

        // Resets the selection to the first term, although the highlight state left by earlier
        // clicks is not changed here.
        selectedId = dueTimes.get(0).getId();


    }

    @Override
    public void showAssets(List<AssetDetailsBean> assets) {

    }

    @Override
    public void showCoinUsers(List<CoinUserListBean> coinUsers) {
        // After the list arrives, requests the balance for the coin currently shown in the popup.
        this.coinUserList = coinUsers;
        this.presenter.loadWalletZeroByCoin(coinNameView.getText().toString().trim());
    }

    @Override
    public void showBalance(double recharge) {
        // Stores the reported number as the success price, closes the buy popup and opens the
        // success popup over the decor view. buyWindow must exist by this point.
        this.numbermoney = recharge + "";
        buyWindow.dismiss();
        showSuccessPopup(getWindow().getDecorView());

    }

    @Override
    public void showWarning(String warning) {
        // chargeView is bound only in showBuyPopup, so this runs after the buy popup has been
        // inflated.
        chargeView.setText(warning);
    }

    /**
     * Runs on every poll answer: it updates the header, pushes the latest price into any open
     * popup and, after a success popup has existed, settles the guess again.
     */
    @Override
    public void showMarket(MyMarketBean markets) {
        tvOpening.setText(markets.getLast());//最新
        tvOpeningQuotation.setText(markets.getVol());
        tvHighest.setText(markets.getHigh());
        tvMinimum.setText(markets.getLow());
        lastPrice = markets.getLast(); //最新
        if (priceView != null) {
            priceView.setText(lastPrice); //最新价格
        }
        if (nowPriceView != null) {
            nowPriceView.setText(lastPrice); //当前价格
        }
        if (nowPriceView != null) {
            nowPriceView.setText(lastPrice); //当前价格
        }
        // These fields are never cleared, so once a success popup has been built every later poll
        // settles again, and both price texts must parse as BigDecimal.
        if (resultView != null && successPriceView != null && nowPriceView != null) {
            String successPrice = successPriceView.getText().toString().trim();//成功价格
            BigDecimal bigSuccessPrice = new BigDecimal(successPrice);//转为bigDecimal
            String nowPrice = nowPriceView.getText().toString().trim(); //当前价格
            BigDecimal bigNowPrice = new BigDecimal(nowPrice);//转为BigDecimal
            // BigDecimal.compareTo returns -1, 0 or 1. For buy up, a success price of 100 against
            // a current price of 101 gives -1, so the guess wins.
            if (type == 0) { //买平
                if (bigSuccessPrice.compareTo(bigNowPrice) == 0) { //价格相等 等于0
                    settleResult(1);

                } else {

                    settleResult(0);
                }
            } else if (type == 1) { //买涨
                if (bigSuccessPrice.compareTo(bigNowPrice) == -1) { //成功价格小 返回 -1
                    settleResult(1);

                } else {

                    settleResult(0);
                }
            } else if (type == -1) { //买跌
                if (bigSuccessPrice.compareTo(bigNowPrice) == 1) { //成功价格大 返回1
                    settleResult(1);

                } else {

                    settleResult(0);
                }
            }
        }

    }


    /**
     * 结算结果
     */
    private void settleResult(int winOrLose) {
        BigDecimal bigSuccessPrice = new BigDecimal(amount);
        if (winOrLose == 1) {
            // Every rate is converted, although only the one matching selectedTermIndex is used.
            BigDecimal bigIncomeRate1 = new BigDecimal(incomeRate1);
            BigDecimal bigIncomeRate2 = new BigDecimal(incomeRate2);
            BigDecimal bigIncomeRate3 = new BigDecimal(incomeRate3);
            BigDecimal bigHundred = new BigDecimal("100");
            bigIncomeRate1 = bigIncomeRate1.divide(bigHundred);
            bigIncomeRate2 = bigIncomeRate2.divide(bigHundred);
            bigIncomeRate3 = bigIncomeRate3.divide(bigHundred);

            // Amount "20" with incomeRate1 50.0 gives 20 × 0.5 = 10, which is shown as "+10.00".
            if (selectedTermIndex == 0) { //成功价格 * 收益率
                BigDecimal multiplyIncome = bigSuccessPrice.multiply(bigIncomeRate1);
                multiplyIncome = multiplyIncome.setScale(2, BigDecimal.ROUND_HALF_UP);
                resultView.setText("+" + multiplyIncome);
            } else
            if (selectedTermIndex == 1) {
                BigDecimal multiplyIncome = bigSuccessPrice.multiply(bigIncomeRate2);
                multiplyIncome = multiplyIncome.setScale(2, BigDecimal.ROUND_HALF_UP);
                resultView.setText("+" + multiplyIncome);
            } else if (selectedTermIndex == 2) {
                BigDecimal multiplyIncome = bigSuccessPrice.multiply(bigIncomeRate3);
                multiplyIncome = multiplyIncome.setScale(2, BigDecimal.ROUND_HALF_UP);
                resultView.setText("+" + multiplyIncome);
            }

        } else {
            // A loss with amount "20" shows "-20.00".
            bigSuccessPrice = bigSuccessPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
            resultView.setText("-" + bigSuccessPrice);
        }

    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> pipelineRecords) {

    }

    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showInfo(String info) {
        // A null balance is shown as "0", so the confirm step still has a number to parse.
        if (info == null) {
            balanceView.setText("0");
        } else {
            balanceView.setText(info);
        }
    }

    /**
     * Runs on the Timer's background thread, so the countdown text and the dismiss are posted to
     * the UI thread.
     */
    class CountDownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    countDownView.setText(time + "");
                    // Closing the popup here triggers its dismiss listener, which cancels this
                    // task and its timer.
                    if (time < 0) {
                        sucessPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    View clickedView;

    @Override
    public void showBalanceText(String balance) {
    }

    /**
     * Bottom sheet listing the user's coins. Choosing one updates the coin shown in the buy popup
     * and requests that coin's balance.
     */
    class CoinPopup extends BasePopupWindow {

        private Context context;
        private View contentView;

        public CoinPopup(Context context) {
            super(context);
            this.context = context;
            setPopupGravity(Gravity.BOTTOM);
            ListView listView = (ListView) findViewById(R.id.lv_bizhong);
            // The adapter holds the list reference taken at construction time.
            listView.setAdapter(new CoinAdapter(context, coinUserList));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //点击
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Updates the coin name and icon in both places in the buy popup, then asks
                    // for the new coin's balance.
                    coinPopup.dismiss(); //消失
                    coinNameView.setText(coinUserList.get(position).getCurrencyName()); //币种窗口 设币种
                    Glide.with(context).load(coinUserList.get(position).getImg()).placeholder(context.getResources().getDrawable(R.drawable.coin_default)).into(coinIconView);
                    nameView.setText(coinUserList.get(position).getCurrencyName()); //投资窗口币种
                    Glide.with(context).load(coinUserList.get(position).getImg()).placeholder(context.getResources().getDrawable(R.drawable.coin_default)).into(coinIconView2);
                    presenter.loadWalletZeroByCoin(coinNameView.getText().toString().trim());
                }
            });
        }

        @Override
        protected Animation onCreateShowAnimation() {
            // Slides in from below its own height (1 to 0) over 300 ms and slides back out on
            // dismiss.
            return getTranslateVerticalAnimation(1f, 0f, 300);
        }

        @Override
        protected Animation onCreateDismissAnimation() {
            return getTranslateVerticalAnimation(0f, 1f, 300);
        }

        @Override
        public View onCreateContentView() {
            contentView = createPopupById(R.layout.popup_choose_bizhong);
            return contentView;
        }
    }

    /**
     * Centred dialog for typing a custom investment amount. Its result goes straight into
     * numberView, and selectedPrice is left unchanged.
     */
    class InputNumberPopup extends BasePopupWindow implements View.OnClickListener {

        private Context context;
        private View contentView;

        public InputNumberPopup(Context context) {
            super(context);
            this.context = context;
            setPopupGravity(Gravity.CENTER);
            findViewById(R.id.tv_cancel).setOnClickListener(this);
            findViewById(R.id.tv_sure).setOnClickListener(this);
            EditText et_jine = ((EditText) findViewById(R.id.et_number));
            // Limits the entry to at most three decimals and at most eight characters without a
            // decimal point.
            limitDecimalInput(et_jine);
        }

        @Override
        protected Animation onCreateShowAnimation() {
            return getTranslateVerticalAnimation(1f, 0f, 300);
        }

        @Override
        protected Animation onCreateDismissAnimation() {
            return getTranslateVerticalAnimation(0f, 1f, 300);
        }

        @Override
        public View onCreateContentView() {
            contentView = createPopupById(R.layout.popup_input_number);
            return contentView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    // Rechecking the default button fires the radio group listener, which puts the
                    // default amount back into numberView instead of leaving "other" checked.
                    defaultPriceButton.setChecked(true);
                    break;
                case R.id.tv_sure:
                    String number = ((EditText) findViewById(R.id.et_number)).getText().toString().trim();
                    // An exact string comparison that rejects empty input, "0" and "0.0".
                    if (TextUtils.isEmpty(number) || number.equals("0") || number.equals("0.0")) {
                        Toast.makeText(context, context.getResources().getString(R.string.tishi_inputnumber), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    numberView.setText(number);
                    ((EditText) findViewById(R.id.et_number)).setText("");
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adapter for the coin picker; each row shows one coin's currency name.
     */
    private class CoinAdapter extends BaseAdapter {

        private Context context;
        private List<CoinUserListBean> coinUsers;

        public CoinAdapter(Context context, List<CoinUserListBean> coinUsers) {
            this.context = context;
            this.coinUsers = coinUsers;
        }

        @Override
        public int getCount() {
            return coinUsers.size();
        }

        @Override
        public Object getItem(int position) {
            return coinUsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and the shared bizhongView field always points
            // to the latest row.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_choose_bizhong, null);
            bizhongView = inflate.findViewById(R.id.tv_bizhong);
            bizhongView.setText(coinUsers.get(position).getCurrencyName()); //币种
            return inflate;
        }
    }

    /**
     * Rewrites the text while it changes. "1.23456" becomes "1.234", "123456789" becomes
     * "12345678", a lone "." becomes "0." and "05" becomes "0". Each setText calls this listener
     * again, and the rewritten text already meets the limits, so the re-entry stops.
     */
    private static void limitDecimalInput(final EditText et_input) {
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().contains(".")) {
                    // Digits after the point are length - 1 - indexOf("."). For "1.2345" that is 6
                    // - 1 - 1 = 4, which is more than 3, so the text is cut at index 5 to give
                    // "1.234".
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 3) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3 + 1);
                        et_input.setText(charSequence);
                        et_input.setSelection(charSequence.length());
                    }
                } else {
                    if (charSequence.length() > 8) {
                        et_input.setText(charSequence.subSequence(0, 8));
                        et_input.setSelection(et_input.getText().length());
                    }
                }
                // A bare point is turned into "0." with the cursor placed after it.
                if (charSequence.toString().trim().equals(".")) {
                    charSequence = "0" + charSequence;
                    et_input.setText(charSequence);
                    et_input.setSelection(2);
                }
                if (charSequence.toString().startsWith("0") &&
                        charSequence.toString().trim().length() > 1) {
                    // Checks the second character: a leading zero may only be followed by a
                    // decimal point, otherwise the text is cut back to "0".
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et_input.setText(charSequence.subSequence(0, 1));
                        et_input.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
