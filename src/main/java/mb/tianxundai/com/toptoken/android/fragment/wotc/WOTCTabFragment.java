/*
 * Hosts a tab strip over a ViewPager with one TabFragment page per title, passing each page its
 * title and the shared exchange type as arguments. newInstance keeps the titles and type both in
 * fields and in the arguments bundle. loadLazyData falls back to the bundle when the title field
 * is empty, as after the system recreates the fragment. No presenter is used.
 */
package mb.tianxundai.com.toptoken.android.fragment.wotc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ms.tab.SmartTabLayout;
import com.ms.tab.utils.Bundler;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.BaseLazyFragment;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public class WOTCTabFragment extends BaseLazyFragment {
    @BindView(R.id.otc_tab_tab)
    SmartTabLayout mSmartTab;
    @BindView(R.id.otc_tab_viewpager)
    ViewPager mViewPager;

    private List<String> titles;
    private int tabType;

    public static WOTCTabFragment newInstance(int extype, List<String> titles){
        WOTCTabFragment fragment = new WOTCTabFragment();
        fragment.tabType = extype;
        fragment.titles = new ArrayList<>();
        // Copied into a new list, so later changes to the caller's list do not alter the tabs.
        fragment.titles.addAll(titles);
        Bundle args = new Bundle();
        args.putStringArrayList("titles", new ArrayList<>(fragment.titles));
        args.putInt("type", extype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        if (titles == null && getArguments() != null) {
            titles = getArguments().getStringArrayList("titles");
            tabType = getArguments().getInt("type");
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (String title:titles){
            Bundler args=new Bundler();
            args.putString("title",title);
            args.putInt("type", tabType);
            // TabFragment reads these arguments as its symbol and exchangeType.
            creator.add(title, TabFragment.class,args.get());
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
                creator.create());
        mViewPager.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive, so each tab's loaded list
        // survives switching tabs.
        mViewPager.setOffscreenPageLimit(titles.size());
        mSmartTab.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fgt_otc_tab;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        // Returns null because this container issues no queries of its own.
        return null;
    }
}
