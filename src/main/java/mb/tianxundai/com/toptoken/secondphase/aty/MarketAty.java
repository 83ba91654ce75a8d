/*
 * Main market screen with three tab pages under a custom bottom bar. initViews builds the tabs
 * from three parallel arrays and puts one fragment per tab into a pager. It links the bar to the
 * pager and changes the header image when a tab is chosen. initDatas starts an address request for
 * the current wallet id through AddressViewImpl; as a ResultCallback, the activity stores a result
 * string in preferences under "Token" or shows an error as a toast. onDestroy releases the view
 * bindings.
 */
package mb.tianxundai.com.toptoken.secondphase.aty;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bottom.PageNavigationView;
import com.bottom.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.annotation.ResultCallback;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;
import mb.tianxundai.com.toptoken.secondphase.fgt.MyMarketFgt;
import mb.tianxundai.com.toptoken.secondphase.fgt.PersonalCenterFgt;
import mb.tianxundai.com.toptoken.secondphase.fgt.TransactionRecordFgt;
import mb.tianxundai.com.toptoken.secondphase.wallet.AddressPresenter;
import mb.tianxundai.com.toptoken.secondphase.wallet.AddressViewImpl;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.BottomItemMallTab;
import mb.tianxundai.com.toptoken.view.NoSrcollViewPage;

@Fullscreen(enabled = true)
@LayoutId(layoutRes = R.layout.activity_market)
public class MarketAty extends BaseAty implements ResultCallback {
    @BindView(R.id.iv_img)
    ImageView iv_img;//标题栏照片

    @BindView(R.id.activity_main_vp)
    NoSrcollViewPage mMainViewPager;

    @BindView(R.id.activity_main_bottom_bar)
    PageNavigationView mMainBottomBar;
    /**
     * Set by initViews and used by onDestroy, which therefore relies on initViews having run.
     */
    private Unbinder unbinder;
    private com.bottom.NavigationController navigator;

    /**
     * normalIcons, selectedIcons and the items array in initViews are read by the same index, so
     * all three must have the same length and order; the loop runs over normalIcons.length.
     */
    private int[] normalIcons = {
            R.mipmap.icon_market_2,
            R.mipmap.icon_jiaoyi_2,
            R.mipmap.icon_count_no
    };

    private int[] selectedIcons = {
            R.mipmap.icon_market_1,
            R.mipmap.icon_jiaoyi_1,
            R.mipmap.icon_count_ed
    };



    @Override
    public void initDatas(ParamMap pageParams) {
        AddressViewImpl tokenView = new AddressViewImpl(this, new AddressPresenter(this));
        tokenView.requestAddress(UserHelper.getWalletId());
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this);
        String[] items = new String[]{
                getString(R.string.hangqing),
                getString(R.string.jiaojilu),
                getString(R.string.use_account)
        };
        //初始化底部的
        PageNavigationView.CustomBuilder builder = mMainBottomBar.custom();
        for (int i = 0;
             i < normalIcons.length; i++) {
            builder.addItem(createTab(normalIcons[i], selectedIcons[i], items[i]));
        }
        navigator = builder.build();

        List<Fragment> fragments = new ArrayList<>();
        // Page i here belongs to tab i above, so the two orders must agree.
        fragments.add(new MyMarketFgt());
        fragments.add(new TransactionRecordFgt());
        fragments.add(new PersonalCenterFgt());
        MarketPagerAdapter adapter = new MarketPagerAdapter(fragments, getSupportFragmentManager());
        mMainViewPager.setAdapter(adapter);
        // The limit equals the page count, so from any tab every other page stays kept and
        // switching tabs does not rebuild it.
        mMainViewPager.setOffscreenPageLimit(fragments.size());
        navigator.setupWithViewPager(mMainViewPager);

        navigator.addTabItemSelectedListener(new com.bottom.listener.OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Tabs 0 and 1 share one header image; any other index, here only tab 2, uses the
                // personal one.
                if (index == 0) {
                    iv_img.setBackgroundResource(R.drawable.eth_title);
                } else if (index == 1) {
                    iv_img.setBackgroundResource(R.drawable.eth_title);
                } else {
                    iv_img.setBackgroundResource(R.mipmap.icon_personal_top);
                }
            }

            @Override
            public void onRepeat(int index) {

            }
        });

    }

    @Override
    public void setEvents() {

    }

    /**
     * 创建 自定义的 item
     */
    private BaseTabItem createTab(int norResId, int selResId, String title) {
        BottomItemMallTab tab = new BottomItemMallTab(this);
        tab.setItemContent(norResId, selResId, title);
        return tab;
    }


    @Override
    public void onResult(String result) {
        // Each result overwrites the stored "Token" value.
        PreferenceUtils.putString(MarketAty.this, "Token", result);
    }

    @Override
    public void onError(String result) {
        ToastUtils.showToast(result);
    }

    /**
     * Returns the same fragment instances from the list rather than creating new ones; a null list
     * leaves it empty with a count of zero.
     */
    class MarketPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public MarketPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
            super(fragmentManager);
            if (fragments != null)
                this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released after the superclass's onDestroy; unbind throws if it was already
        // called.
        unbinder.unbind();
    }

}
