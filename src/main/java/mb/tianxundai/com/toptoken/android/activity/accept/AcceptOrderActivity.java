/*
 * Shows a full-screen page with two tabs, buy and sell, each showing an AcceptOrderFragment;
 * initView builds the pages, hands them to the ViewPager through an adapter and then links the tab
 * strip to that pager.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.fragment.accept.AcceptOrderFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class AcceptOrderActivity extends BaseTopActivity {
    @BindView(R.id.accept_order_tab)
    SmartTabLayout mSmartTab;

    @BindView(R.id.accept_order_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_order;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        String[] tabs = {getResources().getString(R.string.wotc_buy),
                getResources().getString(R.string.wotc_sell)};
        //1.设置分页和标题
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        for (String target : tabs) {
            com.ms.tab.utils.Bundler bundler = new com.ms.tab.utils.Bundler();
            // The fragment receives its tab label under the key "title" in its arguments, so each
            // instance carries the label it was created for.
            bundler.putString("title", target);
            pages.add(target, AcceptOrderFragment.class, bundler.get());
        }
        //2.设置适配器
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages.create());
        mViewPager.setAdapter(adapter);
        // With a limit equal to the tab count (2), neither page is destroyed when the other is
        // shown, so each keeps its state while the user swipes.
        mViewPager.setOffscreenPageLimit(tabs.length);
        //3.设置tab
        mSmartTab.setViewPager(mViewPager);
        // Registers the activity itself to receive the title bar's events.
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
