/*
 * Shows one OTC listing passed in as a serialized MyOrderData.ListBean under the "data" extra,
 * which launch puts there. initData reads it once and fills every bound view: side, trading pair,
 * unit labels, total and remaining quantities, their amounts at the listing price, completion
 * rate, price and payment icons. Totals add the open, locked and completed quantities; amounts are
 * truncated to two decimals.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.NumberFormatUtils;

/**
 * otc 挂单详情
 */
public class OrderDetailActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitlebar;
    //订单 类型
    @BindView(R.id.otc_order_detail_item_tv_type)
    TextView mType;

    //订单 交易对
    @BindView(R.id.otc_order_detail_item_tv_name)
    TextView mName;

    //成交率
    @BindView(R.id.tv_volume)
    TextView mTvVolume;

    //价格
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    //总金额
    @BindView(R.id.tv_sum_money)
    TextView mTvSm;

    //剩余金额
    @BindView(R.id.tv_surplus_money)
    TextView mTvSurm;

    /*   支付方式*/
    @BindView(R.id.iv_payment)
    ImageView ivPayment;


    /**
     * Made visible when payment code "3" is listed.
     */
    @BindView(R.id.iv_yinghang)
    ImageView ivYinghang;


    /**
     * Made visible when payment code "1" is listed.
     */
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;


    //剩余数量
    @BindView(R.id.tv_surplus_num)
    TextView mTvSurNum;

    //挂单数量
    @BindView(R.id.tv_mun)
    TextView mTvNum;



    @BindView(R.id.tv_num_unit)
    TextView tvNumUnit;

    //单位
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;


     //剩余的数量
    @BindView(R.id.tv_surplus_num_unit)
    TextView tvSurplusNumUnit;



     //剩余的金额
    @BindView(R.id.tv_surplus_money_unit)
    TextView tvSurplusMoneyUnit;


    /**
     * Shows the listing's remarks.
     */
    @BindView(R.id.otc_order_detail_item_tv_ex)
    TextView tvRemark;



    /**
     * initData reads the item back with getSerializableExtra, so it travels in serialized form.
     */
    public static void launch(Activity context, MyOrderData.ListBean item) {

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The activity passes itself as the title-bar listener; the handling comes from its
        // superclass.
        mTitlebar.setOnTitleBarListener(this);

    }

    /**
     * 在该方法中处理一些视图和数据的初始化操作
     */
    @Override
    protected void initData() {



        // Null when started without the extra, in which case no view is filled.
        MyOrderData.ListBean item = (MyOrderData.ListBean) getIntent().getSerializableExtra("data");
        if (item != null) {
            //类型
            String symbol = item.getSymbol();

            //总量
            BigDecimal volume = new BigDecimal(item.getVolume()).add(new BigDecimal(item.getLockVolume())).add(new BigDecimal(item.getSuccessVolume()));


            // The total is volume plus lockVolume plus successVolume, e.g. 5 + 2 + 3 = 10, then
            // narrowed to double.
            double doubleVolume = volume.doubleValue();
            String SupportCurrencyCode = item.getSupportCurrencyCode();


            tvRemark.setText(item.getRemarks());

            // Any exType other than 1 or 2 leaves the layout's text.
            if (item.getExType() == 1) {
                mType.setText(getResources().getString(R.string.wotc_mai_in));
            } else if (item.getExType() == 2) {
                mType.setText(getResources().getString(R.string.wotc_mai_out));
            }

            tvNumUnit.setText(getResources().getString(R.string.eth_number) + "(" + symbol + ")");
            tvMoneyUnit.setText(getResources().getString(R.string.wotc_jiner) + "（" + SupportCurrencyCode + ")");

            tvSurplusNumUnit.setText(getResources().getString(R.string.wotc_shengyu_num) + "（" + symbol + ")");
            tvSurplusMoneyUnit.setText(getResources().getString(R.string.wotc_shengyu_jinger) + "（" + SupportCurrencyCode + ")");
            // Concatenation uses Double.toString, so 10 becomes "10.0" before trimming, and very
            // small or large values come out in exponent form such as "1.0E-4".
            String totalVolumeText = "" + doubleVolume;
            mTvNum.setText(NumberFormatUtils.trimTrailingZeros(totalVolumeText));

            //挂单金额

            //总价与金额
            BigDecimal totalVolume = BigDecimal.valueOf(doubleVolume);
            // Amount = total quantity × minPrice, cut (not rounded) to two places: 3 × 6.789 =
            // 20.367 shows as "20.36".
            String totalPrice = totalVolume.multiply(new BigDecimal(item.getMinPrice())).setScale(2, RoundingMode.DOWN).toPlainString();

            mTvSm.setText(totalPrice);
            // The remaining quantity is volume alone, without the locked or completed parts.
            String remainingVolumeText = "" + Double.parseDouble(item.getVolume());
            mTvSurNum.setText(NumberFormatUtils.trimTrailingZeros(remainingVolumeText));

            //剩余金额
            BigDecimal minPrice = new BigDecimal(item.getMinPrice());
            BigDecimal remainingVolume = new BigDecimal(item.getVolume());
            // E.g. minPrice 6.5 × volume 2.345 = 15.2425, shown as "15.24".
            String remainingAmount = minPrice.multiply(remainingVolume).setScale(2, RoundingMode.DOWN).toPlainString();

            mTvSurm.setText(remainingAmount);


            //成交率
            mTvVolume.setText(getResources().getString(R.string.wotc_chengjiaolv) + item.getCompleteRate() + "%");


            mName.setText(symbol + "/" + SupportCurrencyCode);

            BigDecimal bigDecimal = new BigDecimal(item.getMinPrice());

            // The price is truncated too: 6.789 shows as "6.78".
            String plainString = bigDecimal.setScale(2, RoundingMode.DOWN).toPlainString();
            mTvPrice.setText(plainString);

            if (item.getSupportPayType() != null) {
                // Codes are matched exactly: "1" shows ivWechat, "2" ivPayment, "3" ivYinghang.
                // Other codes, or codes with spaces such as " 2", are ignored, and repeats are
                // harmless.
                String[] payments = item.getSupportPayType().split(",");
                for (String payment : payments) {
                    if (payment.equals("1")) {
                        ivWechat.setVisibility(View.VISIBLE);
                    } else if (payment.equals("2")) {
                        ivPayment.setVisibility(View.VISIBLE);
                    } else if (payment.equals("3")) {
                        ivYinghang.setVisibility(View.VISIBLE);
                    }
                }
            }

        }


    }





    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_order_detail;
    }
}
