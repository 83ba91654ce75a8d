/*
 * Starts MainActivity under Robolectric, with the fragments' requests pointed at a local backend,
 * and checks that the bottom bar and the view pager stay in step in both directions. Each change
 * is followed by idling the main looper so posted listeners and fragment transactions run before
 * the asserts.
 */
package mb.tianxundai.com.toptoken.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.fragment.FineFieldFragment;
import mb.tianxundai.com.toptoken.android.fragment.MyFragment;
import mb.tianxundai.com.toptoken.backend.PointApp;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the text colour of one tab's title; row is the bar's first child, holding one view per
     * tab.
     */
    private static int titleColor(ViewGroup row, int tab) {
        return ((TextView) row.getChildAt(tab).findViewById(R.id.view_bottom_tab_title)).getCurrentTextColor();
    }

    /** Tapping a bottom tab shows its page, and swiping the pager checks its tab. */
    @Test
    public void bottomTabsAndPagerFollowEachOther() {
        PointApp.startAndPoint(); // the fragments load data: keep their calls on loopback
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup row = (ViewGroup) main.mMainBottomBar.getChildAt(0);
        assertEquals(4, row.getChildCount());
        assertEquals(0, main.mMainViewPager.getCurrentItem());

        row.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.mMainViewPager.getCurrentItem());
        assertTrue(main.mMainViewPager.getAdapter().instantiateItem(main.mMainViewPager, 3) instanceof MyFragment);

        main.mMainViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The two colours differ, telling the newly current tab 2 apart from tab 3, which was
        // current before the swipe.
        assertEquals(0xffff416e, titleColor(row, 2));
        assertEquals(0xffc2b592, titleColor(row, 3));
        assertTrue(main.mMainViewPager.getAdapter().instantiateItem(main.mMainViewPager, 2) instanceof FineFieldFragment);
    }
}
