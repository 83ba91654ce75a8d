/*
 * Shows the user's orders in three swipeable tabs whose titles come from string resources.
 * initView builds one MyOrderFragment page per title, giving each a "type" argument equal to its
 * tab index, wraps the pages in a pager adapter and links the tab strip to the pager. The start
 * helper launches the screen from any activity.
 */
package mb.tianxundai.com.toptoken.android.activity.accept;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.utils.Bundler;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.fragment.accept.MyOrderFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;

public class MyOrderActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.accept_my_order_tab)
    SmartTabLayout mSmartTab;
    @BindView(R.id.accept_my_order_viewpager)
    ViewPager mViewPager;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MyOrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accept_my_order;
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
        String[] tabTitles = new String[]{
                getResources().getString(R.string.all_order),
                getResources().getString(R.string.wotc_maiin_order),
                getResources().getString(R.string.wotc_maiout_order)
        };
        FragmentPagerItems.Creator pages =FragmentPagerItems.with(this);
        for (int i = 0; i < tabTitles.length; i++) {
            Bundler arg = new Bundler();
            // Each fragment is told its tab by this index: the first tab gets 0, the second 1 and
            // the third 2.
            arg.putInt("type",i);
            pages.add(tabTitles[i], MyOrderFragment.class,arg.get());
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),pages.create());
        mViewPager.setAdapter(adapter);
        // With the limit equal to the tab count, every page stays alive when switching tabs
        // instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        // Linked after the pager has its adapter, so the strip builds its tabs from the three page
        // titles.
        mSmartTab.setViewPager(mViewPager);
        mTitleBar.setOnTitleBarListener(this);
    }

}
