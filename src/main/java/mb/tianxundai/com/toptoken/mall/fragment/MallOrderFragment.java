/*
 * Shows the orders screen as four swipeable tabs, each an OrderFragment for one order status. The
 * tabs are built in loadLazyData, so they appear only when the lazy base fragment first asks for
 * its data. The title bar's left button closes the host activity.
 */
package mb.tianxundai.com.toptoken.mall.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBarListener;

public class MallOrderFragment extends BaseLazyFragment implements TitleBarListener {

    @BindView(R.id.tab_goods)
    SmartTabLayout mTabLayout;
    @BindView(R.id.vp_goods)
    ViewPager mViewPager;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setOnTitleBarListener(this);
    }

    @Override
    protected void loadLazyData() {
        // Tab titles and status codes are paired by index, so both arrays must keep the same
        // length and order. Each status string is passed unchanged to OrderFragment.
        String[] tabTitles = {getString(R.string.all_order), getString(R.string.pending_payment), getString(R.string.pending_send), getString(R.string.tv_be_receive)};
        String[] status = {"-99", "0", "1", "2"};

        FragmentPagerItems.Creator pages = FragmentPagerItems.with(getContext());
        for (int i = 0; i < tabTitles.length; i++) {
            com.ms.tab.utils.Bundler b = new com.ms.tab.utils.Bundler();
            b.putString("title", tabTitles[i]);
            b.putString("status", status[i]);
            // Each page gets a bundle with "title" and "status". OrderFragment reads "status" and
            // falls back to "-99" when it is missing.
            pages.add(tabTitles[i], OrderFragment.class, b.get());
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages.create());
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps all four order pages alive once built, so swiping
        // back does not rebuild a tab or reload its data.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onLeftClick(View view) {
        getActivity().finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }
}
