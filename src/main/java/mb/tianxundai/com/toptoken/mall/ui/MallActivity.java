/*
 * Hosts the mall as four pages (home, cart, orders, profile) in a pager driven by a bottom tab
 * bar. On start-up it also asks the presenter for a trace token, which showTrace saves under the
 * "Token" preference that the product screen uses for its cart request. Other screens switch the
 * tab by posting a CountEvent that carries the page index. The activity receives these events on
 * the main thread from onStart until onDestroy.
 */
package mb.tianxundai.com.toptoken.mall.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.bottom.PageNavigationView;
import com.bottom.NavigationController;
import com.bottom.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseTopActivity;
import mb.tianxundai.com.toptoken.android.event.CountEvent;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.mall.contract.TraceContract;
import mb.tianxundai.com.toptoken.mall.fragment.MallCartFragment;
import mb.tianxundai.com.toptoken.mall.fragment.MallHomeFragment;
import mb.tianxundai.com.toptoken.mall.fragment.MallMeFragment;
import mb.tianxundai.com.toptoken.mall.fragment.MallOrderFragment;
import mb.tianxundai.com.toptoken.mall.presenter.SharePresenter;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.BottomItemMallTab;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallActivity extends BaseTopActivity<TraceContract.TracePresenter> implements TraceContract.TraceView {
    @BindView(R.id.activity_main_vp)
    NoSrcollViewPage mMainViewPager;
    @BindView(R.id.activity_main_bottom_bar)
    PageNavigationView mMainBottomBar;
    private NavigationController bottomController;
    /**
     * Normal icons: index i matches selectedTabIcons[i], the i-th title and the i-th fragment, so
     * all four lists must stay in the same order.
     */
    private int[] tabIcons = {
            R.mipmap.tab_mall_home,
            R.mipmap.tab_mall_car,
            R.mipmap.tab_mall_order,
            R.mipmap.tab_mall_my
    };
    private int[] selectedTabIcons = {
            R.mipmap.tab_mall_home_ed,
            R.mipmap.tab_mall_car_ed,
            R.mipmap.tab_mall_order_ed,
            R.mipmap.tab_mall_my_ed
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createMallPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        String[] bottomTitles = {
                getString(R.string.tv_mall_home),
                getString(R.string.tv_mall_shop_car),
                getString(R.string.tv_mall_order),
                getString(R.string.myde)
        };
        PageNavigationView.CustomBuilder builder = mMainBottomBar.custom();
        BaseTabItem temp;
        for (int i = 0; i < tabIcons.length; i++) {
            temp = createTab(tabIcons[i], selectedTabIcons[i], bottomTitles[i]);
            builder.addItem(temp);
        }
        bottomController = builder.build();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MallHomeFragment());
        fragments.add(new MallCartFragment());
        fragments.add(new MallOrderFragment());
        fragments.add(new MallMeFragment());
        MallPagerAdapter adapter = new MallPagerAdapter(fragments, getSupportFragmentManager());
        mMainViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive instead of rebuilding
        // them on swipe.
        mMainViewPager.setOffscreenPageLimit(fragments.size());
        bottomController.setupWithViewPager(mMainViewPager);
        // The reply arrives in showTrace, which stores the token for later cart requests.
        presenter.requestTrace(UserHelper.getWalletId());
    }

    private BaseTabItem createTab(int imageResNormal, int imageResChecked, String title) {
        BottomItemMallTab temp = new BottomItemMallTab(this);
        temp.setItemContent(imageResNormal, imageResChecked, title);
        return temp;
    }

    protected TraceContract.TracePresenter createMallPresenter() {
        return new SharePresenter(this);
    }

    /**
     * Serves a fixed fragment list by position; a null list leaves it empty, with a count of 0.
     */
    class MallPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MallPagerAdapter(final List<Fragment> fragments, FragmentManager fm) {
            super(fm);
            if (fragments != null) {
                this.fragments = fragments;
            }
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Selects the tab named by the event's count. Negative values, and values not below the
     * pager's current child view count, fall back to tab 0. For example, CountEvent(1) selects the
     * cart, while 9 goes home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(CountEvent event) {
        int tab = 0;
        int index = event.getCount();
        if (index < 0 || index >= mMainViewPager.getChildCount()) {
            tab = 0;
        } else {
            tab = index;
        }
        bottomController.setSelect(tab);
    }

    @Override
    public void showTrace(String traceToken) {
        // Saved under "Token", where GoodsDetialsActivity reads it for its cart request.
        PreferenceUtils.putString(this, "Token", traceToken);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns, and EventBus rejects a second registration,
        // hence the check. Registration lasts until onDestroy, so events posted while another
        // screen is on top still arrive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
