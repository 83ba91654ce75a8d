/*
 * Robolectric tests that drive the discover screens: news feed, followed quotes, banners,
 * convenience rows and tab 0's outside app. Each test starts from AccountScreens.freshBackend. It
 * seeds data through PacketHandlers or the API, then starts screens with AccountScreens.start or
 * inside Start.FragmentHost via host(). Loads are asynchronous, so assertions poll with waitUntil
 * for up to 15 seconds. The helpers row and firstPager find the list row or pager inside a
 * screen's view tree.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.find.FindDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.find.MarketActivity;
import mb.tianxundai.com.toptoken.android.data.GenericApi;
import mb.tianxundai.com.toptoken.android.activity.my.ConvenienceActivity;
import mb.tianxundai.com.toptoken.android.fragment.HomeFragment;
import mb.tianxundai.com.toptoken.android.fragment.MarketFragment;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
import mb.tianxundai.com.toptoken.aty.wallet.TongzhengzhiyaAty;
import mb.tianxundai.com.toptoken.backend.PacketHandlers;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;
import mb.tianxundai.com.toptoken.start.Start;
import mb.tianxundai.com.toptoken.uitl.Parameter;

/** Q1–Q5 and Q7: the discover pages against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * Runs before every test, so each one begins from whatever freshBackend sets up; q1 and q3
     * seed their news and banners only after this.
     */
    @Before
    public void fresh() {
        AccountScreens.freshBackend();
    }

    /** Q1: the feed lists the published news; opening one shows it under its category and counts the click. */
    @Test
    public void q1NewsFeedCountsClicks() {
        // Two items in different categories; the second one is opened, so the title bar can be
        // checked for its own category and not the first one's.
        PacketHandlers.addNews("行情", "行情周报", "本周行情回顾");
        PacketHandlers.addNews("公告", "新币上线", "新币今日上线交易");
        // The feed is a fragment, so it is shown inside a host activity rather than started on its
        // own.
        Activity feed = host(MarketFragment.class);
        // The feed loads asynchronously; the test polls the whole window for the title for up to
        // 15000 ms before touching the row.
        assertTrue(waitUntil(() -> findText(feed.getWindow().getDecorView(), "新币上线") != null, 15000));
        // row() climbs from the title text to the list item, so the click lands on the whole row
        // and not just the text view.
        click(row(feed, "新币上线"));
        // follow returns the activity that the feed started, as a FindDetailActivity.
        FindDetailActivity detail = follow(feed, FindDetailActivity.class);
        assertEquals("新币上线", text(detail, R.id.news_title));
        // The category given to addNews must appear inside the title bar, not anywhere on the
        // screen.
        assertNotNull(findText(detail.findViewById(R.id.title_bar), "公告"));

        // A second, fresh host reloads the feed from the backend, so the row now shows the view
        // count recorded when the detail was opened.
        Activity again = host(MarketFragment.class);
        assertTrue(waitUntil(() -> findText(again.getWindow().getDecorView(), "新币上线") != null, 15000));
        // One opening gives a count of "1"; a second run of the detail step would be needed for
        // "2".
        assertEquals("1", ((TextView) row(again, "新币上线").findViewById(R.id.news_view)).getText().toString());
    }

    /**
     * Q2: the market lists the quotes of the coins followed from it, sorted by price both ways; a
     * coin followed elsewhere shows after the two-minute refresh.
     */
    @Test
    public void q2FollowedQuotesSortAndRefresh() {
        // Following coins needs a logged-in wallet, so the user is registered and main is opened
        // first.
        AccountScreens.registerAndOpenMain("Nia", "13800000033");
        MarketActivity market = start(MarketActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class));
        // The title bar's right button starts AddCurrency_aty; it is built from that started
        // intent and set up by hand.
        click(market.findViewById(R.id.title_bar_right));
        ActivityController<AddCurrency_aty> add = Robolectric.buildActivity(AddCurrency_aty.class, nextStarted(market)).setup();
        RecyclerView coins = add.get().findViewById(R.id.rv);
        assertTrue(waitUntil(() -> coins.getChildCount() >= 2, 15000));
        click(coins.getChildAt(0));
        click(coins.getChildAt(1));
        // Each follow shows one toast, so two toasts mean both taps reached the backend.
        assertTrue(waitUntil(() -> ShadowToast.shownToastCount() == 2, 15000));
        add.pause().stop().destroy();
        RecyclerView rows = market.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 2, 15000));
        // The first tap on the price header sorts one way and puts ERC20(USDT) first; the second
        // tap reverses it and puts PAP first.
        click(market.findViewById(R.id.rl_jiage));
        assertEquals("ERC20(USDT)", ((TextView) rows.getChildAt(0).findViewById(R.id.item_tv_name)).getText().toString());
        click(market.findViewById(R.id.rl_jiage));
        assertEquals("PAP", ((TextView) rows.getChildAt(0).findViewById(R.id.item_tv_name)).getText().toString());

        // ETH is followed through the API and not through this screen, so only the periodic
        // refresh can bring it into the list.
        GenericApi.getInstance().request("/Api/Market/addOkexCoinToUserWallet",
                new Parameter().add("coinShortName", "ETH").add("userWalletId", UserHelper.getWalletId()), (response, e) -> { });
        // Advances 120000 ms, which is two minutes, so the market's refresh runs and the count
        // goes from 2 to 3.
        AccountScreens.idle(120000);
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 3, 15000));
    }

    /** Q3: the home page shows the banners of the app's language; a tap opens the banner's page for the user. */
    @Test
    public void q3BannersByLanguage() {
        AccountScreens.registerAndOpenMain("Lily", "13800000031");
        // The second banner gets a language other than the app's: "ko" when the app is "ja",
        // otherwise "ja". So exactly one banner should match.
        String language = MultiLangHelper.getLanguageValue();
        PacketHandlers.addBanner(language, "活动", "http://activity.example/a");
        PacketHandlers.addBanner(language.equals("ja") ? "ko" : "ja", "イベント", "http://activity.example/j");
        Activity home = host(HomeFragment.class);
        // The banner widget nests its ViewPager, so it is found by searching the widget's tree.
        ViewPager pages = firstPager(home.findViewById(R.id.cb_main_ban));
        // A count of 1 shows that the other language's banner was filtered out.
        assertTrue(waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, 15000));
        click(pages.getChildAt(0));
        Intent web = nextStarted(home);
        // The opened page is the banner's link with the user id and type=app appended as a query.
        assertEquals("http://activity.example/a?user_id=" + UserHelper.getUserId2() + "&type=app", web.getStringExtra("url"));
        assertEquals("活动", web.getStringExtra("title"));
    }

    /** Q4/Q5: the rows open WebActivity on their page; the top-up page carries md5 of the wallet id. */
    @Test
    public void q4q5RowsOpenWebPages() {
        AccountScreens.registerAndOpenMain("Mia", "13800000032");
        ConvenienceActivity convenience = start(ConvenienceActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConvenienceActivity.class));
        click(convenience.findViewById(R.id.ll_huafei));
        // The top-up row's url ends in the md5 of the wallet id, computed here with the same
        // Md5Utils.
        assertEquals("http://recharge.example/#/allcharge?userId=" + Md5Utils.md5(UserHelper.getWalletId()),
                nextStarted(convenience).getStringExtra("url"));
        // The loan row opens a fixed page; it does not depend on the user.
        TongzhengzhiyaAty loans = start(TongzhengzhiyaAty.class, new Intent(RuntimeEnvironment.getApplication(), TongzhengzhiyaAty.class));
        click(loans.findViewById(R.id.ll_1));
        assertEquals("https://www.bidai.com/#/home", nextStarted(loans).getStringExtra("url"));
    }

    /** Q7: tab 0's entries open the outside app's download page, or the app itself once it is installed. */
    @Test
    public void q7OutsideAppOrItsDownloadPage() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // instantiateItem returns the fragment for page 0; its view holds the entries that are
        // clicked.
        View tab0 = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        // The package is not installed yet, so the entry must fall back to an ACTION_VIEW of its
        // download page.
        click(tab0.findViewById(R.id.ll_chat));
        Intent download = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://beta.bugly.qq.com/APP_ID", download.getDataString());

        String pkg = "com.yunshen.papafruit";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Installing the package and a launcher ResolveInfo for it lets the package manager
        // resolve a launch intent for that package.
        shadowOf(main.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".MainActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
        click(tab0.findViewById(R.id.ll_2));
        // Once the package resolves, the started component belongs to that package and not to the
        // download page.
        assertEquals(pkg, nextStarted(main).getComponent().getPackageName());
    }

    /**
     * Start.FragmentHost is told which fragment to show through the "fragment" extra, which holds
     * the class name.
     */
    private static Activity host(Class<? extends Fragment> fragment) {
        return start(Start.FragmentHost.class, new Intent(RuntimeEnvironment.getApplication(), Start.FragmentHost.class)
                .putExtra("fragment", fragment.getName()));
    }

    /**
     * The title must already be on screen; callers first wait for findText to find it.
     */
    private static View row(Activity screen, String title) {
        // The loop climbs parents until the next parent is the RecyclerView, so the view returned
        // is the row item itself.
        View view = findText(screen.getWindow().getDecorView(), title);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search in child order: the view itself if it is a pager, otherwise the first
     * pager found among its descendants.
     */
    private static ViewPager firstPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = firstPager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Reached for leaf views and for groups whose subtree has no ViewPager.
        return null;
    }
}
