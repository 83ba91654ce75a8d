/*
 * A screen with two tabbed pages, holdings and history, for the user's transaction records. When
 * the lazy base fragment first loads its data, the screen builds the two page fragments and their
 * titles, puts them into a pager adapter and links a TabLayout to the ViewPager. After layout,
 * each tab's margins are widened so that the tabs and their indicator look narrower. The back area
 * finishes the hosting activity.
 */
package mb.tianxundai.com.toptoken.secondphase.fgt;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;
import mb.tianxundai.com.toptoken.fgt.HistoryFgt;
import mb.tianxundai.com.toptoken.fgt.HoldPositionsFgt;

/**
 *@描述：我的交易记录
 **/

public class TransactionRecordFgt extends BaseLazyFragment {


    /**
     * These three fields are filled by TransactionRecordFgt_ViewBinding and set back to null by
     * its unbind().
     */
    @BindView(R.id.record_tab)
    TabLayout recordTab;
    @BindView(R.id.record_viewpager)
    ViewPager recordViewpager;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * The screen has no presenter, so this returns null.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_my_transaction_record;
    }
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // rl_back must already be bound at this point. Pressing it finishes the whole hosting
        // activity rather than popping this fragment.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
    @Override
    protected void loadLazyData() {
        // Titles and fragments are matched by index: title 0 labels HoldPositionsFgt and title 1
        // labels HistoryFgt.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(getString(R.string.yi_chicang));
        strings.add(getString(R.string.yi_lishi));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HoldPositionsFgt());
        fragments.add(new HistoryFgt());
        // getChildFragmentManager() is used because the pages are nested inside this fragment.
        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(getChildFragmentManager(), strings, fragments);
        recordViewpager.setAdapter(myViewPageAdapter);

        // The padding change is posted, so it runs only after the calls below have created the tab
        // views. Run at once, it would find the strip without the final tabs.
        recordTab.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorPadding(recordTab, 60,60);
            }
        });
        //关联viewpage,这样来进行滑动切换
        recordTab.setupWithViewPager(recordViewpager);//此方法就是让tablayout和ViewPager联动
        // This fills the tabs again from the same adapter. The posted runnable has not run yet, so
        // the margins are applied to these final tab views.
        recordTab.setTabsFromPagerAdapter(myViewPageAdapter);//给Tabs设置适配器

    }

    /**
     * Reads TabLayout's private slidingTabIndicator field (design 28) by reflection, so it depends on that field name in
     * the support library in use. Left and right are in dp: 60 dp becomes 180 px at density 3.
     */
    public static void setTabIndicatorPadding(TabLayout tabLayout, int left, int right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout layout = null;
        try {
            layout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The conversion uses the system display metrics rather than this context's resources.
        int dLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int dRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // With zero padding, width 0 and weight 1, the tabs share the strip equally after the
            // margins are taken off. On a 1080 px strip with two tabs and 180 px margins on each
            // side, 1080 − 4×180 = 360 px is left, so each tab is 180 px wide.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.leftMargin = dLeft;
            layoutParams.rightMargin = dRight;
            child.setLayoutParams(layoutParams);
            child.invalidate();
        }
    }
    /**
     * A non-static inner adapter that serves the given lists. Both lists must be the same length,
     * because getCount() counts only fragments while getPageTitle() indexes titles.
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {

        private ArrayList<String> titles;
        private ArrayList<Fragment> fragments;

        public MyViewPageAdapter(FragmentManager fm, ArrayList<String> ts, ArrayList<Fragment> fs) {
            super(fm);
            titles = ts;
            fragments = fs;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment for that position yet,
            // so these instances are created once and then reused.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
