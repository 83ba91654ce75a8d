/*
 * Shows the OTC market screen: a two-segment tab strip over a ViewPager of buy and sell fragments,
 * a filter popup, and a title-bar action that opens the order list. initView wires the listeners
 * and resets the static filter values. initData asks the presenter to load OTC data. showOtc,
 * called back with that data, builds the filter popup, the tab titles and the fragments. The
 * filter icon does nothing until showOtc has created the popup; a selection updates the static
 * filter fields and posts an OrderEvent on the default EventBus.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.adapter.CommonFragmentPagerAdapter;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.OrderEvent;
import mb.tianxundai.com.toptoken.android.fragment.wotc.WOTCTabFragment;
import mb.tianxundai.com.toptoken.android.mvp.contract.OtcContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.OtcPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import com.flyco.tablayout.SegmentTabLayout;
import mb.tianxundai.com.toptoken.view.WOTCFilterPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * WOTC主界面
 */
public class WOTCActivity extends BaseTopActivity<OtcContract.OtcPresenter> implements OtcContract.OtcView {

    @BindView(R.id.otc_seg_tab)
    SegmentTabLayout mSegTab;
    @BindView(R.id.otc_vp)
    ViewPager mViewPager;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.otc_iv_select)
    ImageView mIvSelect;
    /**
     * Appended to in showOtc and never cleared in this class.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until showOtc runs, so it also gates the filter icon's click handler.
     */
    private WOTCFilterPopup filterPopup;

    //筛选接口需要传的参数
    public static String 
                    //选择币种
                    selectedCoin = "",
                    //支付方式
                    selectedPayType = "";


    @Override
    protected OtcContract.OtcPresenter createPresenter() {
        return new OtcPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc;
    }

    @Override
    protected void initView() {
        super.initView();
        mSegTab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int i) {
                // Tab index maps straight to pager page because the tab strip and the adapter are
                // both built from the same titles array.
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }

        });
        mTitleBar.setOnTitleBarListener(this);
        CommonUtils.setThrottledClickListener(mIvSelect, view -> {

            // Taps that arrive before showOtc has built the popup are ignored.
            if (filterPopup != null) {
                new XPopup.Builder(this)
                        .asCustom(filterPopup)
                        .show();
                // The selection listener is set on every open. The chosen pay method is matched
                // against the same localized strings that showOtc put into the popup's list.
                filterPopup.setOnClickListener(new WOTCFilterPopup.OnFilterSelectListener() {
                    @Override
                    public void onSelect(String fabiSelect, String selectPayMethod) {

                        // The first popup value comes from the fiat code list given to the popup.
                        // It is stored in a public static field, so it is readable without a
                        // reference to this activity.
                        selectedCoin = fabiSelect;

                        if (selectPayMethod.equals(getResources().getString(R.string.all_order))) {

                            selectedPayType = "";

                        } else if (selectPayMethod.equals(getResources().getString(R.string.wechat))) {
                        
                            selectedPayType = "";

                        } else if (selectPayMethod.equals(getResources().getString(R.string.ali))) {

                            selectedPayType = "";
                        } else if (selectPayMethod.equals(getResources().getString(R.string.bank_card))) {

                            selectedPayType = "";
                        }
                        // The event carries the raw display strings and a null first argument, not
                        // the static selectedPayType.
                        EventBus.getDefault().post(new OrderEvent(null, fabiSelect,selectPayMethod));
                    }
                });
            }
        });

        //初始化条件
        selectedCoin = "";
        // Static fields outlive the activity, so each new screen resets them to avoid starting
        // with a previous visit's filter.
        selectedPayType = "";

    }

    @Override
    protected void initData() {
        presenter.loadOtc();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showOtc(OTCData data) {
        //币种
        List<OTCData.OTCCoin> coinList = data.getTopOtcCoin();
        List<String> mcoinList = new ArrayList<>();
        // The symbols collected here become the coin list handed to each tab fragment.
        for (int i = 0; i < coinList.size(); i++) {
            mcoinList.add(coinList.get(i).getSymbol());
        }
        //法币
        List<OTCData.OTCSupport> otcSupports = data.getTopOtcSupport();
        List<String> otclist = new ArrayList<>();
        for (int i = 0; i < otcSupports.size(); i++) {
            otclist.add(otcSupports.get(i).getSupportCurrencyCode());
        }

        String[] Paylist = new String[]{getResources().getString(R.string.all_order),
                getResources().getString(R.string.wechat),
                getResources().getString(R.string.ali),
                getResources().getString(R.string.bank_card)};

        filterPopup = new WOTCFilterPopup(this,getResources().getString(R.string.coin_type_fabi),getResources().getString(R.string.bank_type),otclist, Arrays.asList(Paylist),2,-1);

        String[] titles = new String[]{getResources().getString(R.string.wotc_buy), getResources().getString(R.string.wotc_sell)};
        mSegTab.setTabData(titles);
        // Counts down: with two titles it adds newInstance(2, ...) and then newInstance(1, ...).
        // Page 0, the first title, therefore gets 2, and page 1 gets 1.
        for (int i = titles.length; i > 0; i--) {
            fragments.add(WOTCTabFragment.newInstance(i,mcoinList));
        }
        mViewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps both fragments alive instead of recreating one on
        // swipe.
        mViewPager.setOffscreenPageLimit(titles.length);
    }

    @Override
    public void onRightClick(View view) {
        // The right title-bar action opens WOTCOrderActivity with the sell extra false.
        Intent intent = new Intent(this, WOTCOrderActivity.class);
        intent.putExtra("", "");
        intent.putExtra("sell", false);
        startActivity(intent);
    }


}
