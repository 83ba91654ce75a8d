/*
 * Shows one mall product by id and lets the user pick a size, set a quantity, add it to the cart
 * or go on to an order. Loading runs in a fixed order: initData asks the presenter for the
 * exchange rate, showRate stores the derived rate under the preference key "rate" and only then
 * requests the product, and showGoodsDetail reads that stored rate back to compute the displayed
 * prices. showGoodsDetail also fills the image banner, the web description, the size choices and a
 * discount countdown. When the presenter calls hideLoading5, the activity tells the mall screen to
 * switch tabs and closes itself.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.checkbox.CheckBoxGroupView;
import com.ms.banner.Banner;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.IntEvent;
import mb.tianxundai.com.toptoken.android.event.CountEvent;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.utils.ParseUtils;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.mall.contract.GoodsDetailContract;
import mb.tianxundai.com.toptoken.mall.presenter.GoodsDetailsPresenter;
import mb.tianxundai.com.toptoken.mall.image.ImagePagerActivity;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.ImageBannerHolder;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetialsActivity extends BaseTopActivity<GoodsDetailContract.GoodsDetailPresenter> implements View.OnClickListener, GoodsDetailContract.GoodsDetailView {


    @BindView(R.id.ll_car)
    LinearLayout ll_car;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;

    @BindView(R.id.tv_goods_price1)
    TextView tv_goods_price1;
    @BindView(R.id.tv_goods_price2)
    TextView tv_goods_price2;
    @BindView(R.id.tv_goods_price3)
    TextView tv_goods_price3;
    @BindView(R.id.tv_goods_price4)
    TextView tv_goods_price4;
    @BindView(R.id.tv_goods_rate)
    TextView tv_goods_rate;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.web_detials)
    WebView web_detials;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_chi)
    LinearLayout ll_chi;
    @BindView(R.id.ll_yushou)
    LinearLayout ll_yushou;
    @BindView(R.id.ll_shouqi)
    LinearLayout ll_shouqi;
    @BindView(R.id.cb_ma)
    CheckBoxGroupView cb_ma;
    @BindView(R.id.tv_time_day)
    TextView tv_time_day;
    @BindView(R.id.tv_time_hour)
    TextView tv_time_hour;
    @BindView(R.id.tv_time_min)
    TextView tv_time_min;
    @BindView(R.id.tv_time_sec)
    TextView tv_time_sec;
    /**
     * Quantity shown in tv_buy_count; the reduce button keeps it at 1 or more, and buy now
     * multiplies the unit price by it.
     */
    private int buyCount = 1;
    /**
     * Link taken from the product data and opened in WebActivity by the ll_web tap; it stays empty
     * until showGoodsDetail has run.
     */
    private String thirdPartyUrl = "";
    /**
     * Product id from the "goods_id" extra, 0 when the extra is absent; used for the detail
     * request, the cart request and the order.
     */
    private int goodsId;
    /**
     * Size name last checked in cb_ma; null until the user picks one, and reset to empty in
     * hideLoading5.
     */
    private String selectedSpec;

    /**
     * Discount countdown; only the first showGoodsDetail call creates it, and onDestroy cancels
     * it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detials;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createGoodsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        goodsId = getIntent().getIntExtra("goods_id", 0);
        tv_reduce.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        CommonUtils.setThrottledClickListener(back, this);
        CommonUtils.setThrottledClickListener(ll_car, this);
        CommonUtils.setThrottledClickListener(ll_web, this);
        CommonUtils.setThrottledClickListener(tv_add_car, this);
        CommonUtils.setThrottledClickListener(tv_buy, this);


        // These settings let the detail page run JavaScript, use DOM storage, fit wide pages to
        // the screen and load images, and on API 21 and up accept mixed-content images inside a
        // secure page.
        final WebSettings webSettings = web_detials.getSettings();
        //设置Webview可以自动打开窗口,该属性依赖于JavaScript可以打开的的属性
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        //隐藏webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        //启用DOM storage
        webSettings.setDomStorageEnabled(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        //允许加载图片等被动混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web_detials.getSettings().setJavaScriptEnabled(true);
        web_detials.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });
        // Both the add-to-cart check and the cart request read the size stored here.
        cb_ma.setCheckedListener(new CheckBoxGroupView.OnCheckedListener() {
            @Override
            public void onChecked(int position, String name) {
                selectedSpec = name;
            }
        });
    }

    @Override
    protected void initData() {
        // First step of the load chain: the product itself is requested only from showRate, once a
        // usable rate has arrived.
        presenter.requestRate("TOP");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;


            // CountEvent(1) makes MallActivity select its tab 1, the cart page, and this screen
            // then closes to reveal it.
            case R.id.ll_car://购物车
                EventBus.getDefault().post(new CountEvent(1));
                finish();
                break;

            case R.id.ll_web://三方页面
                WebActivity.start(this, thirdPartyUrl, getString(R.string.mall_web));
                break;
            // Decreases only while above 1 and otherwise warns; the lighter background marks the
            // lower bound, so going from 2 to 1 turns it #f7f7f7.
            case R.id.tv_reduce://商品数量
                if (buyCount > 1) {
                    buyCount--;
                } else {
                    ToastUtils.show(getString(R.string.goods_count_err));
                }
                if (buyCount == 1) {
                    tv_reduce.setBackgroundColor(Color.parseColor("#f7f7f7"));
                } else {
                    tv_reduce.setBackgroundColor(Color.parseColor("#ededed"));
                }
                tv_buy_count.setText(buyCount + "");
                break;
            // No upper bound here; any count above 1 gets the darker reduce background again.
            case R.id.tv_add://商品数量
                buyCount++;
                tv_buy_count.setText(buyCount + "");
                tv_reduce.setBackgroundColor(Color.parseColor("#ededed"));
                break;

            case R.id.tv_add_car://添加购物车

                // A size is required only when cb_ma is visible, which showGoodsDetail arranges
                // just for products that have specs.
                if (cb_ma.getVisibility() == View.VISIBLE && TextUtils.isEmpty(selectedSpec)) {
                    showToast("请选择尺码");
                    return;
                }
                // The count is read back from the label that the reduce and add buttons keep in
                // step with buyCount; the token is the one MallActivity saved under "Token" from
                // its trace request.
                int number = Integer.parseInt(tv_buy_count.getText().toString().trim());
                presenter.addToCart(PreferenceUtils.getString4(this, "Token"), goodsId, number, selectedSpec);
                break;

            case R.id.tv_buy://立即购买
                // Buy now passes goodsId as the string "orderid", the shown unit price times the
                // count as the double "tatal_cny", an empty "tatal_usd" and type "pending".
                Intent intent = new Intent(this, BuildOrderActivity.class);
                intent.putExtra("orderid", goodsId + "");
                // Example: tv_price showing 112 with a count of 3 gives 336.0; tv_price is only
                // filled by showGoodsDetail when a rate is stored.
                intent.putExtra("tatal_cny", ParseUtils.parseDouble(tv_price.getText().toString()) * buyCount);
                intent.putExtra("tatal_usd", "");
                intent.putExtra("type", "pending");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void showGoodsDetail(MallGoodsDetailsBean data) {
        // The same URL list feeds the banner pages and is handed to ImagePagerActivity together
        // with the tapped position.
        final ArrayList<String> picUrls = new ArrayList<>();
        if (data != null && data.getPicList() != null) {
            for (int i = 0; i < data.getPicList().size(); i++) {
                picUrls.add(data.getPicList().get(i).getPicUrl());
            }
            banner.setAutoPlay(false)
                    .setPages(picUrls, new ImageBannerHolder())
                    .setBannerStyle(2).
                    setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void onBannerClick(List list, int position) {
                            Intent intent = new Intent(GoodsDetialsActivity.this, ImagePagerActivity.class);
                            intent.putExtra("image_index", position);
                            intent.putExtra("image_urls", picUrls);
                            startActivity(intent);
                        }
                    })
                    .start();
        }
        // From here on data is non-null; a null response leaves every other view untouched.
        if (data == null) {
            return;
        }
        tv_goods_name.setText(data.getNotice());
        tv_goods_price1.setText(NumberFormatUtils.trimTrailingZeros(data.getPrice()));

        // Without a stored rate, tv_price, tv_goods_rate and tv_goods_price3 keep whatever they
        // showed before.
        String rate = PreferenceUtils.getString4(this, "rate");
        if (!TextUtils.isEmpty(rate)) {
            // Worked example: price "10" and rate "14" give 140; a rebate of "8" then yields 140 ×
            // 8 / 10 = 112 in tv_price and the badge "8折", while tv_goods_price3 shows the
            // undiscounted 140.
            double goodsPrice = Double.parseDouble(data.getPrice()) * Double.parseDouble(rate);
            if (data.getTopDiscount() != null && data.getTopDiscount().getRebate() != null) {
                double goodsDiscount = goodsPrice * (Double.parseDouble(data.getTopDiscount().getRebate())) / 10;
                tv_price.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(goodsDiscount, 2)));
                tv_goods_rate.setText(data.getTopDiscount().getRebate() + "折");
                tv_goods_rate.setVisibility(View.VISIBLE);
            } else {
                tv_price.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(goodsPrice, 2)));
                tv_goods_rate.setVisibility(View.GONE);
            }
            tv_goods_price3.setText(NumberFormatUtils.trimTrailingZeros(AppHelper.formatDouble(goodsPrice, 2)));
        }

        web_detials.loadUrl(data.getDetailUrl());
        thirdPartyUrl = data.getThreeUrl();

        // Without specs, the size row hides, the other two rows show and all four price labels
        // turn grey; with specs, the size row shows and the labels turn #FE4F70 instead.
        if (TextUtils.isEmpty(data.getSpecs())) {
            cb_ma.setVisibility(View.GONE);
            ll_chi.setVisibility(View.GONE);
            ll_yushou.setVisibility(View.VISIBLE);
            ll_shouqi.setVisibility(View.VISIBLE);
            tv_goods_price1.setTextColor(Color.parseColor("#999999"));
            tv_goods_price2.setTextColor(Color.parseColor("#999999"));
            tv_goods_price3.setTextColor(Color.parseColor("#999999"));
            tv_goods_price4.setTextColor(Color.parseColor("#999999"));
        } else {
            // Specs are comma-separated, so "S,M,L" becomes three choices; a blank between two
            // commas stays as an empty entry.
            String[] ma = data.getSpecs().split(",");
            cb_ma.setData(Arrays.asList(ma));
            cb_ma.setVisibility(View.VISIBLE);
            ll_chi.setVisibility(View.VISIBLE);
            ll_yushou.setVisibility(View.GONE);
            ll_shouqi.setVisibility(View.GONE);
            tv_goods_price1.setTextColor(Color.parseColor("#FE4F70"));
            tv_goods_price2.setTextColor(Color.parseColor("#FE4F70"));
            tv_goods_price3.setTextColor(Color.parseColor("#FE4F70"));
            tv_goods_price4.setTextColor(Color.parseColor("#FE4F70"));
        }

        // Zero when the discount or either of its two timestamps is missing; otherwise it is the
        // helper's difference between the end time and the current time, both taken from the
        // response.
        long countdownTime = 0;
        //结束时间-现在时间
        if (data.getTopDiscount() == null || TextUtils.isEmpty(data.getTopDiscount().getEndTime()) || TextUtils.isEmpty(data.getTopDiscount().getCurrentTime())) {
            countdownTime = 0;
        } else {
            countdownTime = CommonUtils.getTimeDifferenceMillis(data.getTopDiscount().getEndTime(), data.getTopDiscount().getCurrentTime());
        }
        // Only the first detail response starts a timer, so a later call with new times leaves the
        // running one unchanged.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds;
                    // e.g. 90,061,000 ms gives 1天 01:01:01, and when less than a day remains the
                    // day label hides.
                    long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hours = (millisUntilFinished - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    long minutes = (millisUntilFinished - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);
                    long seconds = (millisUntilFinished - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                    if (days > 0) {
                        tv_time_day.setVisibility(View.VISIBLE);
                        tv_time_day.setText(days + "天");
                    } else {
                        tv_time_day.setVisibility(View.GONE);
                    }

                    // Hours, minutes and seconds are each padded to two digits.
                    if (hours < 10) {
                        tv_time_hour.setText("0" + hours);
                    } else {
                        tv_time_hour.setText("" + hours);
                    }

                    if (minutes < 10) {
                        tv_time_min.setText("0" + minutes);
                    } else {
                        tv_time_min.setText("" + minutes);
                    }

                    if (seconds < 10) {
                        tv_time_sec.setText("0" + seconds);
                    } else {
                        tv_time_sec.setText("" + seconds);
                    }

                }

                // Also reached at once when countdownTime is zero or negative, because
                // CountDownTimer finishes immediately in that case.
                @Override
                public void onFinish() {
                    tv_time_day.setVisibility(View.GONE);
                    tv_time_hour.setText("00");
                    tv_time_min.setText("00");
                    tv_time_sec.setText("00");
                }
            };
            countDownTimer.start();
        }


    }

    @Override
    public void showRate(MallRateBean bean) {
        // The rate is USDT's CNY price divided by TOP's, e.g. 7 / 0.5 = 14; if either entry is
        // missing, nothing is stored and the product is never requested.
        if (bean != null && bean.getTOP() != null && bean.getUSDT() != null) {
            String rate = String.valueOf(Double.parseDouble(bean.getUSDT().getCurrentCny()) / Double.parseDouble(bean.getTOP().getCurrentCny()));
            PreferenceUtils.putString(this, "rate", rate);
            // The detail is requested only after the rate is saved, so showGoodsDetail can read
            // it.
            presenter.requestGoodsDetail(goodsId);
        }
    }

    /**
     * CountEvent(1) selects MallActivity's cart tab, IntEvent(0) goes to its own subscribers, and
     * the size choice is cleared before this screen closes.
     */
    @Override
    public void hideLoading5() {
        EventBus.getDefault().post(new CountEvent(1));
        EventBus.getDefault().post(new IntEvent(0));
        selectedSpec = "";
        finish();
    }

    /**
     * Overridable factory behind createPresenter, so a subclass can supply another presenter.
     */
    protected GoodsDetailContract.GoodsDetailPresenter createGoodsPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    /**
     * Cancelling the timer stops its ticks from writing to this screen's views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
