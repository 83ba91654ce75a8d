/*
 * Screen listing seven external sites plus a back icon. initViews binds the views. setEvents
 * attaches this activity as a throttled click listener to all eight. onClick builds a WebActivity
 * intent and fills in the address and title of the tapped row before starting it; the back icon
 * just finishes. There is no data to load.
 */
package mb.tianxundai.com.toptoken.aty.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * 交易所外跳界面
 */
@LayoutId(layoutRes = R.layout.activity_exchange_shop)
@Fullscreen(enabled = true)
public class JiaoyisuoAty extends BaseAty implements View.OnClickListener {

    /**
     * The seven row layouts map one-to-one to the seven cases in onClick.
     */
    @BindView(R.id.line_item_one)
    LinearLayout mLone;
    @BindView(R.id.line_item_two)
    LinearLayout mLTwo;
    @BindView(R.id.line_item_three)
    LinearLayout mLThree;
    @BindView(R.id.line_item_four)
    LinearLayout mLFour;
    @BindView(R.id.line_item_five)
    LinearLayout mLFive;
    @BindView(R.id.line_item_six)
    LinearLayout mLSix;
    @BindView(R.id.line_item_sen)
    LinearLayout mLSen;
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    public void initViews() {
        // Must run before setEvents, which reads these bound fields; if setEvents ran first, the
        // listeners would be set on null fields.
        ButterKnife.bind(this);
    }

    @Override
    public void setEvents() {
        // The back icon goes through the same throttled listener as the rows, so every tap lands
        // in onClick.
        CommonUtils.setThrottledClickListener(back, this);
        CommonUtils.setThrottledClickListener(mLone, this);
        CommonUtils.setThrottledClickListener(mLTwo, this);
        CommonUtils.setThrottledClickListener(mLThree, this);
        CommonUtils.setThrottledClickListener(mLFour, this);
        CommonUtils.setThrottledClickListener(mLFive, this);
        CommonUtils.setThrottledClickListener(mLSix, this);
        CommonUtils.setThrottledClickListener(mLSen, this);
    }

    @Override
    public void initDatas(ParamMap params) {

    }

    /**
     * One intent is built before the switch, but only the row cases start it; the back case and
     * unknown ids drop it unused.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, WebActivity.class);
        switch (v.getId()) {
            case R.id.line_item_one:
                // The address and title travel as the "url" and "title" extras.
                intent.putExtra("url", "https://www.fubt.top/#/home");
                intent.putExtra("title", getResources().getString(R.string.hongkong_fu));
                startActivity(intent);
                break;
            case R.id.line_item_two:
                intent.putExtra("url", "https://www.dfex.com");
                intent.putExtra("title", getResources().getString(R.string.dongfang));
                startActivity(intent);
                break;
            case R.id.line_item_three:
                intent.putExtra("url", "https://www.huobi.co/zh-cn");
                intent.putExtra("title", getResources().getString(R.string.huobiquan));
                startActivity(intent);
                break;
            case R.id.line_item_four:
                intent.putExtra("url", "https://www.digifinex.com/zh-cn");
                // The last four rows use literal titles; the first three use localized string
                // resources.
                intent.putExtra("title", "DigiFnex");
                startActivity(intent);
                break;
            case R.id.line_item_five:
                intent.putExtra("url", "https://heatwallet.com/#/login");
                intent.putExtra("title", "Heat Wallet");
                startActivity(intent);
                break;
            case R.id.line_item_six:
                intent.putExtra("url", "https://www.allcoinex.io/coins");
                intent.putExtra("title", "Allcoin");
                startActivity(intent);
                break;
            case R.id.line_item_sen:
                intent.putExtra("url", "https://coinone.co.kr/landing");
                intent.putExtra("title", "Coinone");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
