/*
 * Pages a fixed list of fragments, taking each page title from a parallel array at the same index.
 */
package mb.tianxundai.com.toptoken.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String []titles;
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments,String[]titles) {
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so titles needs at least as many
        // entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment for the position is not already held
     * by the FragmentManager.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
