/*
 * Builds a screen of six order tabs, each a WOTCOrderFragment, shown in a ViewPager driven by a
 * SmartTabLayout. Every tab gets the same "id" and "sell" values from the launching intent plus
 * its own title, and nothing else tells the fragments apart.
 */
package mb.tianxundai.com.toptoken.android.activity.wotc;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.utils.Bundler;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.fragment.wotc.WOTCOrderFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class WOTCOrderActivity extends BaseTopActivity {
    @BindView(R.id.otc_tab_tab)
    SmartTabLayout mSmartTab;
    @BindView(R.id.otc_tab_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_otc_order;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Defaults to false when the intent has no "sell" extra; id below is null when its extra
        // is absent.
        boolean WOTC = getIntent().getBooleanExtra("sell", false);
        String id = getIntent().getStringExtra("id");
        // This array order is the tab order, and each title doubles as that fragment's "title"
        // argument.
        String[] titles = {getString(R.string.all_order), getString(R.string.wotc_notpay), getString(R.string.wotc_pay), getString(R.string.tx_state_1),
                getString(R.string.wotc_shensu), getString(R.string.wotc_cancel)};
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        for (String mTitle :
                titles) {
            Bundler args = new Bundler();
            args.putString("title", mTitle);
            args.putString("id", id);
            args.putBoolean("sell", WOTC);
            pages.add(mTitle,
                    WOTCOrderFragment.class,
                    args.get()
            );
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages.create());
        mViewPager.setAdapter(adapter);
        // With six pages a limit of six keeps every fragment alive, since at most five other pages
        // exist beside the current one.
        mViewPager.setOffscreenPageLimit(titles.length);
        mSmartTab.setViewPager(mViewPager);
        mTitleBar.setOnTitleBarListener(this);
    }
}
