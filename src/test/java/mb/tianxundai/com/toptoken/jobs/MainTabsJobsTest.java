/*
 * Checks that a newly registered user who is credited 1000 PAP sees matching figures on each of
 * MainActivity's four bottom tabs. The test registers through AccountScreens, credits the account
 * in BackendStandIn.state, and then starts MainActivity with the intent that registration
 * launched. It then clicks each tab and reads text from the fragment the pager holds at that
 * index, waiting for each value to load.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.register;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.fragment.CenterWalletFragment;
import mb.tianxundai.com.toptoken.android.fragment.ChainCentreFragment;
import mb.tianxundai.com.toptoken.android.fragment.FineFieldFragment;
import mb.tianxundai.com.toptoken.android.fragment.MyFragment;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;

/** §1.4: MainActivity's four tabs show the stand-in's data for a newly registered user. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

    /**
     * Set in the test before page() is called, because page() reads it.
     */
    private ViewPager pager;

    @Test
    public void fourTabsShowTheNewUsersDataAndBottomTabsSwitch() {
        AccountScreens.freshBackend();
        // The intent that registration starts next is reused, so MainActivity opens as it would
        // after signing up.
        Intent mainIntent = nextStarted(register(newChainWallet(), "Hana", "13800000008"));
        // The credit goes in before MainActivity starts, so the tabs' first load already sees the
        // balance.
        BackendStandIn.state.credit("+8613800000008", "PAP", "1000"); // 1000 PAP at 0.35 CNY
        MainActivity main = start(MainActivity.class, mainIntent);
        pager = main.findViewById(R.id.activity_main_vp);
        // The tab views are the children of the bottom bar's first child, not of the bar itself.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());

        // tab 0: the PAP asset summary and the centre coin list
        assertEquals(0, pager.getCurrentItem());
        View found = page(0, CenterWalletFragment.class);
        assertShows(found, R.id.tv_2, "1000");
        // 1000 PAP × 0.35 CNY = 350, shown here as "350CNY" and on tab 1 as "￥350".
        assertShows(found, R.id.tv_3, "350CNY");
        assertEquals(4, ((RecyclerView) found.findViewById(R.id.rv_1)).getAdapter().getItemCount());

        // tab 1: the centre card's total, then the chain card (WalletFragment) with its own total
        click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        View wallets = page(1, ChainCentreFragment.class);
        assertShows(wallets, R.id.tv_centre_total_money, "￥350");
        ((ViewPager) wallets.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertShows(wallets, R.id.tv_chain_money, "￥0");

        // tab 2: the mining dashboard (no machines yet)
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        // With no machines, the dashboard figure in tv_5 is expected to be "0%".
        assertShows(page(2, FineFieldFragment.class), R.id.tv_5, "0%");

        // tab 3: nickname and the invitation code the stand-in gave the account
        click(tabs.getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        View me = page(3, MyFragment.class);
        assertShows(me, R.id.tv_1, "Hana");
        // The expected text is the yanqing_06 string followed by the recommend code held for the
        // logged-in user.
        assertShows(me, R.id.tv_2, main.getString(R.string.yanqing_06) + UserHelper.getCurrentUser().getTopUser().getRecommendCode());

        click(tabs.getChildAt(0));
        assertEquals(0, pager.getCurrentItem());
    }

    private View page(int index, Class<? extends Fragment> cls) {
        // Asks the adapter for the fragment at the index, so the class check confirms which
        // fragment each tab holds.
        Object fragment = pager.getAdapter().instantiateItem(pager, index);
        assertTrue(cls.isInstance(fragment));
        return ((Fragment) fragment).getView();
    }

    private static void assertShows(View page, int id, String expected) {
        TextView view = page.findViewById(id);
        // Polls for up to 15000 until the text matches. The assertEquals after it reports the text
        // actually shown if it never matched.
        waitUntil(() -> expected.contentEquals(view.getText()), 15000);
        assertEquals(expected, view.getText().toString());
    }
}
