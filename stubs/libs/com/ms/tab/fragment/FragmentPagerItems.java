// Stand-in for SmartTabLayout's utils-v4 FragmentPagerItems (local com.ms.tab module, not served by Maven Central): only what this project calls.
package com.ms.tab.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The pages of a FragmentPagerItemAdapter: title, fragment class and arguments of each. */
public class FragmentPagerItems {

    final Context context;
    final List<CharSequence> titles = new ArrayList<>();
    final List<Class<? extends Fragment>> classes = new ArrayList<>();
    final List<Bundle> args = new ArrayList<>();

    private FragmentPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(new FragmentPagerItems(context));
    }

    public static class Creator {
        private final FragmentPagerItems items;

        Creator(FragmentPagerItems items) {
            this.items = items;
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            items.titles.add(title);
            items.classes.add(clazz);
            items.args.add(args);
            return this;
        }

        public FragmentPagerItems create() {
            return items;
        }
    }
}
