// Stand-in for SmartTabLayout's utils-v4 ViewPagerItems (local com.ms.tab module, not served by Maven Central): only what this project calls.
package com.ms.tab.viewpager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The pages of a ViewPagerItemAdapter: a title resource and a layout resource each. */
public class ViewPagerItems {

    final Context context;
    final List<Integer> titles = new ArrayList<>();
    final List<Integer> layouts = new ArrayList<>();

    private ViewPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(new ViewPagerItems(context));
    }

    public static class Creator {
        private final ViewPagerItems items;

        Creator(ViewPagerItems items) {
            this.items = items;
        }

        public Creator add(int titleRes, int layoutRes) {
            items.titles.add(titleRes);
            items.layouts.add(layoutRes);
            return this;
        }

        public ViewPagerItems create() {
            return items;
        }
    }
}
