// Stand-in for SmartTabLayout's utils-v4 ViewPagerItemAdapter (local com.ms.tab module, not served by Maven Central): only what this project calls.
package com.ms.tab.viewpager;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates each page's layout; getPage returns the inflated view of a page. */
public class ViewPagerItemAdapter extends PagerAdapter {

    private final ViewPagerItems pages;
    private final SparseArray<View> holder = new SparseArray<>();

    public ViewPagerItemAdapter(ViewPagerItems pages) {
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(pages.context).inflate(pages.layouts.get(position), container, false);
        container.addView(view);
        holder.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        holder.remove(position);
    }

    public View getPage(int position) {
        return holder.get(position);
    }

    @Override
    public int getCount() {
        return pages.layouts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.context.getString(pages.titles.get(position));
    }
}
