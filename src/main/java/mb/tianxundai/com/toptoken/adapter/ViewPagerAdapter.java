/*
 * Supplies fragments to a ViewPager from a private list, giving its size and element by position.
 */
package mb.tianxundai.com.toptoken.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, and nothing in this class adds to it, so getCount is 0 unless entries are
     * added to it elsewhere.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Has an empty body, so nothing is done when a page leaves the pager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    /**
     * The constructor is protected, so only subclasses or classes in the same package can create
     * it.
     */
    protected ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
