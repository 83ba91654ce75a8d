/*
 * Drives the mall screens and the price-guessing market through Robolectric against the
 * BackendStandIn backend. Checks run against on-screen text, the latest toast and the balances the
 * backend holds. The @Before step resets the backend and registers one user, and every credit and
 * balance lookup keys on that user's phone. Tests reach screens with open, page and follow, act
 * with click, type and pay, and poll with waitUntil because the screens fill in after the backend
 * answers. The step helpers at the bottom read Robolectric's latest dialog, popup or toast, so
 * each must run right after the click that produces it.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.register;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.mall.fragment.MallCartFragment;
import mb.tianxundai.com.toptoken.mall.image.ImagePagerActivity;
import mb.tianxundai.com.toptoken.mall.fragment.MallHomeFragment;
import mb.tianxundai.com.toptoken.mall.fragment.MallMeFragment;
import mb.tianxundai.com.toptoken.mall.fragment.MallOrderFragment;
import mb.tianxundai.com.toptoken.mall.ui.BuildOrderActivity;
import mb.tianxundai.com.toptoken.mall.ui.GoodsDetialsActivity;
import mb.tianxundai.com.toptoken.mall.ui.MallActivity;
import mb.tianxundai.com.toptoken.mall.ui.MallAddressActivity;
import mb.tianxundai.com.toptoken.mall.ui.MallAddressEditActivity;
import mb.tianxundai.com.toptoken.secondphase.aty.AssetDetailsAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenInAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenInListAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenOutAty;
import mb.tianxundai.com.toptoken.secondphase.aty.GoldenOutListAty;
import mb.tianxundai.com.toptoken.secondphase.aty.KLainDetailsAty;
import mb.tianxundai.com.toptoken.secondphase.aty.MarketAty;
import mb.tianxundai.com.toptoken.secondphase.aty.PipelineRecordAty;
import mb.tianxundai.com.toptoken.secondphase.aty.RankingTodayAty;
import mb.tianxundai.com.toptoken.secondphase.fgt.PersonalCenterFgt;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/** The mall (L1-L8) and the price guessing with its game wallet (R1-R6), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * The backend keys accounts as +86 followed by this number, which is how credit and balance()
     * address the user, so it must match what register is given.
     */
    private static final String PHONE = "13800000024";

    @Before
    public void registered() {
        // The reset runs before registering, so users, carts, orders and balances from earlier
        // tests are gone and counts such as one cart line or one unpaid order hold.
        AccountScreens.freshBackend();
        // Registers a new chain wallet user and passes the screen that follows to nextStarted; the
        // screens opened later find this user as the current one.
        nextStarted(register(newChainWallet(), "Hana", PHONE));
    }

    @Test
    public void mallGetsATokenPagesGoodsAndAddsTheChosenSpecToTheCartWhereCountAndDeleteReachTheStandIn() {
        MallActivity mall = open(MallActivity.class);
        // The mall stores the token it obtains under the preference key Token; the goods and cart
        // steps below start only after it is non-empty.
        assertTrue(waitUntil(() -> !PreferenceUtils.getString(mall, "Token").isEmpty(), 15000)); // L1
        RecyclerView goods = page(mall, 0, MallHomeFragment.class).findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> goods.getAdapter().getItemCount() == 10, 15000)); // L2: a page of 10, then the rest
        // Drags the refresh layout upwards to load the next page; 12 items after 10 means the
        // second page brought the remaining 2.
        pullUp(page(mall, 0, MallHomeFragment.class).findViewById(R.id.refresh_layout));
        assertTrue(waitUntil(() -> goods.getAdapter().getItemCount() == 12, 15000));

        click(item(goods, 3)); // L3: 15 USDT at 7.2 / 0.35 TOP
        GoodsDetialsActivity detail = follow(mall, GoodsDetialsActivity.class);
        // 308.57 traces from the item's price: 15 USDT × 7.2 = 108, and 108 / 0.35 = 308.5714...,
        // shown to two decimals.
        assertTrue(waitUntil(() -> "308.57".equals(text(detail, R.id.tv_price)), 15000));
        ViewGroup banner = detail.findViewById(R.id.banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The banner keeps its pages in a child ViewPager; clicking that pager's first page
            // opens the full-screen image viewer checked below.
            if (banner.getChildAt(i) instanceof ViewPager) click(((ViewGroup) banner.getChildAt(i)).getChildAt(0));
        }
        // The indicator reads current/total, so 1/1 means the goods has a single banner image.
        assertEquals("1/1", text(follow(detail, ImagePagerActivity.class), R.id.indicator));
        click(detail.findViewById(R.id.tv_add_car));
        // Adding before a size is picked is refused with a toast and the detail screen stays open
        // for the next steps.
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());
        click(findText(detail.findViewById(R.id.cb_ma), "M"));
        // tv_add raises the quantity from 1 to 2; the cart's + below makes it 3.
        click(detail.findViewById(R.id.tv_add));
        click(detail.findViewById(R.id.tv_add_car));
        // A successful add finishes the detail screen, which is the signal that the request went
        // through.
        assertTrue(waitUntil(detail::isFinishing, 15000));

        ViewPager pager = mall.findViewById(R.id.activity_main_vp); // L4: the cart page is shown with the line
        // After the add, the mall switches its own pager to page 1, the cart.
        assertTrue(waitUntil(() -> pager.getCurrentItem() == 1, 15000));
        View cart = page(mall, 1, MallCartFragment.class);
        ListView lines = cart.findViewById(R.id.list_shopping_cart);
        assertTrue(waitUntil(() -> lines.getAdapter().getCount() == 1, 15000));
        // getView builds a fresh row from the adapter's current data instead of reading an
        // on-screen child, so it needs no layout pass.
        View row = lines.getAdapter().getView(0, null, lines);
        assertEquals("M", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        click(row.findViewById(R.id.tv_add));
        // The condition never holds and the result is ignored; the call only pauses so the +
        // request reaches the backend before the reload reads it back.
        waitUntil(() -> false, 1000);
        reload(cart);
        // 3 is the 2 added on the detail screen plus this click, read from a row built after the
        // reload, so the count came from the backend.
        assertTrue(waitUntil(() -> "3".contentEquals(((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_buy_count)).getText()), 15000));
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0); // the chosen row goes by 删除(1)
        // Deletes the line selected by the item click above; nothing selected would leave nothing
        // to delete.
        click(cart.findViewById(R.id.tv_delete));
        assertTrue(waitUntil(() -> mall.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()), 15000));
        reload(cart);
        // After a second reload the empty list shows the backend no longer holds the line.
        assertTrue(waitUntil(() -> lines.getAdapter().getCount() == 0, 15000));
    }

    @Test
    public void anOrderWithoutAddressIsRefusedAWrongPasswordLeavesItUnpaidAndTheOrdersPayIt() {
        // 100 USDT credited under the ERC20(USDT) key, so the payment later can succeed and
        // balance() can show what it took.
        BackendStandIn.state.credit("+86" + PHONE, "ERC20(USDT)", "100");
        MallActivity mall = open(MallActivity.class);
        assertTrue(waitUntil(() -> !PreferenceUtils.getString(mall, "Token").isEmpty(), 15000));
        // Opens the goods screen directly with goods_id 4 in the intent; open sets the component,
        // so the intent needs only the extra.
        GoodsDetialsActivity detail = open(GoodsDetialsActivity.class, new Intent().putExtra("goods_id", 4));
        assertTrue(waitUntil(() -> "308.57".equals(text(detail, R.id.tv_price)), 15000));
        click(detail.findViewById(R.id.tv_buy)); // buy now: no address can be chosen there
        // follow looks for the order screen the buy click started from detail.
        BuildOrderActivity now = follow(detail, BuildOrderActivity.class);
        click(now.findViewById(R.id.tv_payment));
        assertEquals(now.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());

        // detail was not finished by the buy, so it can still pick size L and add the line to the
        // cart.
        click(findText(detail.findViewById(R.id.cb_ma), "L"));
        click(detail.findViewById(R.id.tv_add_car));
        View cart = page(mall, 1, MallCartFragment.class);
        ListView lines = cart.findViewById(R.id.list_shopping_cart);
        assertTrue(waitUntil(() -> lines.getAdapter().getCount() == 1, 15000));
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        // Settlement uses the line selected by the item click just above.
        click(cart.findViewById(R.id.tv_settlement));
        BuildOrderActivity order = follow(mall, BuildOrderActivity.class); // L5
        // The order total matches the detail price of 308.57 TOP.
        assertEquals("308.57 TOP", text(order, R.id.tv_show_price_usd));
        click(order.findViewById(R.id.tv_payment));
        assertEquals(order.getString(R.string.choose_address), ShadowToast.getTextOfLatestToast());
        chooseNewAddress(order);
        // The phone is shown masked: first 3 and last 4 digits kept and the middle 4 replaced,
        // 13800000024 becoming 138****0024.
        assertEquals("138****0024", text(order, R.id.tv_phone));
        click(order.findViewById(R.id.tv_payment));
        pay("wrong999");
        assertTrue(waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The balance is still the 100 credited, so a refused password takes no funds.
        assertEquals("100", balance("ERC20(USDT)"));

        // Page 2 of the mall pager is the order page; its own pager's tab 1 lists unpaid orders,
        // where the failed payment left this order.
        ViewPager tabs = page(mall, 2, MallOrderFragment.class).findViewById(R.id.vp_goods); // L6: unpaid
        tabs.setCurrentItem(1);
        // The tab's fragment comes from the adapter's instantiateItem, and the list is read from
        // that fragment's root view.
        ListView unpaid = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.order_listview);
        assertTrue(waitUntil(() -> unpaid.getAdapter().getCount() == 1, 15000));
        // tv_state on the unpaid row reopens the order for payment from the mall screen.
        click(unpaid.getAdapter().getView(0, null, unpaid).findViewById(R.id.tv_state));
        BuildOrderActivity pending = follow(mall, BuildOrderActivity.class);
        // The reopened order still carries the address chosen before the failed payment.
        assertTrue(waitUntil(() -> text(pending, R.id.tv_address).endsWith("1 Main St"), 15000));
        click(pending.findViewById(R.id.tv_payment));
        pay(PASSWORD);
        assertTrue(waitUntil(pending::isFinishing, 15000));
        assertEquals("85", balance("ERC20(USDT)")); // 15 USDT paid
        // With payment done, the unpaid list shrinks from 1 to 0.
        assertTrue(waitUntil(() -> unpaid.getAdapter().getCount() == 0, 15000)); // the unpaid tab is empty again
    }

    @Test
    public void anUnpaidOrderOfSevenCupsAt9Point9ListsSevenOfThem() {
        MallActivity mall = open(MallActivity.class);
        assertTrue(waitUntil(() -> !PreferenceUtils.getString(mall, "Token").isEmpty(), 15000));
        GoodsDetialsActivity detail = open(GoodsDetialsActivity.class, new Intent().putExtra("goods_id", 5));
        assertTrue(waitUntil(() -> detail.findViewById(R.id.cb_ma).getVisibility() == View.GONE, 15000)); // loaded: a cup has no sizes
        // Six clicks, for i from 1 to 6, raise the quantity from 1 to 7.
        for (int i = 1; i < 7; i++) click(detail.findViewById(R.id.tv_add));
        click(detail.findViewById(R.id.tv_add_car));
        // Finishing the detail screen signals the add reached the backend.
        assertTrue(waitUntil(detail::isFinishing, 15000));
        View cart = page(mall, 1, MallCartFragment.class);
        ListView lines = cart.findViewById(R.id.list_shopping_cart);
        assertTrue(waitUntil(() -> lines.getAdapter().getCount() == 1, 15000));
        lines.performItemClick(lines.getAdapter().getView(0, null, lines), 0, 0);
        click(cart.findViewById(R.id.tv_settlement));
        BuildOrderActivity order = follow(mall, BuildOrderActivity.class);
        chooseNewAddress(order);
        click(order.findViewById(R.id.tv_payment));
        // The wrong password keeps this order unpaid, which is what the unpaid tab checks next.
        pay("wrong999");
        assertTrue(waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 15000));

        ViewPager tabs = page(mall, 2, MallOrderFragment.class).findViewById(R.id.vp_goods); // L6: 69.3 for 7 at 9.9
        tabs.setCurrentItem(1);
        ListView unpaid = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.order_listview);
        assertTrue(waitUntil(() -> unpaid.getAdapter().getCount() == 1, 15000));
        // The single unpaid row carries the quantity as x7, read from a row built by the adapter.
        assertEquals("x7", ((TextView) unpaid.getAdapter().getView(0, null, unpaid).findViewById(R.id.tv_goods_count)).getText().toString());
    }

    @Test
    public void meShowsTheUserAndItsAddressesAreAddedEditedAndDeleted() {
        MallActivity mall = open(MallActivity.class);
        // Page 3 of the mall pager is the Me page.
        View me = page(mall, 3, MallMeFragment.class); // L8
        // The name shown must equal the current user's name, the one registered in @Before.
        assertEquals(UserHelper.getCurrentUser().getUserName(), ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        click(me.findViewById(R.id.rl_order));
        // The order row does not open a screen; it switches the mall pager to the order page at
        // index 2.
        assertEquals(2, ((ViewPager) mall.findViewById(R.id.activity_main_vp)).getCurrentItem());
        click(me.findViewById(R.id.rl_address));
        MallAddressActivity addresses = follow(mall, MallAddressActivity.class); // L7
        addAddress(addresses, "Hana", "1 Main St");
        ListView list = addresses.findViewById(R.id.lv_address);
        // The edit button of the first row opens the edit screen filled with the saved street.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_edit));
        MallAddressEditActivity edit = follow(addresses, MallAddressEditActivity.class);
        assertEquals("1 Main St", text(edit, R.id.et_details_address));
        type(edit, R.id.et_details_address, "2 Side Rd");
        click(edit.findViewById(R.id.tv_add));
        assertTrue(waitUntil(edit::isFinishing, 15000));
        // Resuming the list screen makes it load again, so it can show the edited street.
        resume(addresses);
        assertTrue(waitUntil(() -> ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_address)).getText().toString().endsWith("2 Side Rd"), 15000));
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete));
        // Deleting empties the list without a resume.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 0, 15000));
        resume(addresses);
        waitUntil(() -> false, 1000);
        // Resuming after the delete and pausing proves the backend, not only the adapter, dropped
        // the address.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void fundsMoveIntoTheGameWalletAndOutButNotMoreThanItHoldsAndTheRecordsAndAssetsShowThem() {
        // 1000 PAP credited to the main balance; the game wallet starts empty.
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "1000");
        MarketAty market = open(MarketAty.class);
        assertTrue(waitUntil(() -> !PreferenceUtils.getString(market, "Token").isEmpty(), 15000));
        moveIn(market, "500"); // R4

        // tap returns the market, so follow finds the move-out screen the personal centre row
        // started.
        GoldenOutAty out = follow(tap(market, R.id.rl_use_out), GoldenOutAty.class);
        // The move-out screen shows the game wallet's 500 moved in just before.
        assertTrue(waitUntil(() -> "500".equals(text(out, R.id.balance)), 15000));
        type(out, R.id.input_money, "600");
        click(out.findViewById(R.id.confirm_out));
        pay(PASSWORD);
        // 600 exceeds the 500 held, so the backend refuses it with a shortfall toast after the
        // password.
        assertTrue(waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 15000));
        type(out, R.id.input_money, "200");
        click(out.findViewById(R.id.confirm_out));
        pay(PASSWORD);
        // A successful move out leads to the record screen, which is what follow waits for.
        follow(out, PipelineRecordAty.class);
        // 700 = 1000 credited − 500 moved in + 200 moved out.
        assertEquals("700", balance("PAP"));

        assertEquals(1, rows(follow(tap(market, R.id.ll_use_enterlist), GoldenInListAty.class))); // R5
        assertEquals(1, rows(follow(tap(market, R.id.ll_use_outlist), GoldenOutListAty.class)));
        // One move in and one move out give one row in each list and two in the combined record.
        assertEquals(2, rows(follow(tap(market, R.id.rl_use_liushui), PipelineRecordAty.class)));
        AssetDetailsAty assets = follow(tap(market, R.id.rl_person), AssetDetailsAty.class); // R6: the game wallet, PAP first
        assertEquals(4, rows(assets));
        // 300 is what the game wallet keeps: 500 moved in − 200 moved out.
        assertNotNull(findText(assets.getWindow().getDecorView(), "300"));
        // No assertion follows; the ranking screen only has to start.
        open(RankingTodayAty.class);
    }

    @Test
    public void marketsListAndAGuessAboveTheGameBalanceIsRefusedWhileOneWithinItIsPlacedAndSettled() throws Exception {
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "1000");
        MarketAty market = open(MarketAty.class);
        RecyclerView markets = market.findViewById(R.id.recycle_market); // R1
        // The adapter may still be null before data arrives, hence the null check; the backend
        // lists three markets.
        assertTrue(waitUntil(() -> markets.getAdapter() != null && markets.getAdapter().getItemCount() == 3, 15000));
        // Position 2 is the third market.
        click(item(markets, 2));
        KLainDetailsAty kline = follow(market, KLainDetailsAty.class);
        // The opening view starts with the lbl_opening placeholder; a different text means the
        // market's data arrived.
        assertTrue(waitUntil(() -> !kline.getString(R.string.lbl_opening).equals(text(kline, R.id.tv_opening)), 15000));
        // The k-line web view must load a page from the backend's base URL.
        assertTrue(shadowOf((WebView) kline.findViewById(R.id.wb_klain)).getLastLoadedUrl().startsWith(BackendStandIn.baseUrl()));

        click(kline.findViewById(R.id.rl_buy_up)); // R2: the game wallet is empty
        View buy = popup();
        // tv_surplus shows the game wallet balance, here 0.
        assertTrue(waitUntil(() -> "0".equals(((TextView) buy.findViewById(R.id.tv_surplus)).getText().toString()), 15000));
        click(buy.findViewById(R.id.tv_confirm));
        // With 0 in the game wallet, confirming gives the yuebuzu2 toast and places nothing.
        assertEquals(kline.getString(R.string.yuebuzu2), ShadowToast.getTextOfLatestToast());
        click(buy.findViewById(R.id.popu_close));

        // Moves 150 PAP into the game wallet while the k-line screen stays open; the popup opened
        // next reads the new balance.
        moveIn(market, "150");
        click(kline.findViewById(R.id.rl_buy_up));
        View again = popup();
        assertTrue(waitUntil(() -> "150".equals(((TextView) again.findViewById(R.id.tv_surplus)).getText().toString()), 15000));
        // price_other opens a second popup for a typed amount, which becomes the latest popup that
        // popup() returns.
        again.findViewById(R.id.price_other).performClick(); // a typed stake
        View input = popup();
        ((EditText) input.findViewById(R.id.et_number)).setText("120");
        click(input.findViewById(R.id.tv_sure));
        // The stake popup is confirmed after the typed amount was accepted with tv_sure.
        click(again.findViewById(R.id.tv_confirm));
        pay(PASSWORD);
        // After the payment a new popup replaces the input one; it shows the placed stake in
        // popu_number2.
        assertTrue(waitUntil(() -> popup() != input, 15000));
        assertEquals("120", ((TextView) popup().findViewById(R.id.popu_number2)).getText().toString());

        // Page 1 of the market pager holds the records; its own pager's tab 0 lists open guesses
        // and tab 1 settled ones, as the counts below show.
        ViewPager lists = page(market, 1, mb.tianxundai.com.toptoken.secondphase.fgt.TransactionRecordFgt.class).findViewById(R.id.record_viewpager); // R3
        assertTrue(waitUntil(() -> guesses(lists, 0) == 1, 15000));
        Thread.sleep(10500); // the shortest term
        // Tabs don't reload by themselves; after the term, refreshing tab 1 shows the settled
        // guess and refreshing tab 0 shows it gone.
        refresh(lists, 1);
        assertTrue(waitUntil(() -> guesses(lists, 1) == 1, 15000));
        refresh(lists, 0);
        assertTrue(waitUntil(() -> guesses(lists, 0) == 0, 15000));
    }

    // ---------------------------------------------------------------- steps

    private static <T extends Activity> T open(Class<T> cls) {
        // An empty intent: open fills in the component.
        return open(cls, new Intent());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Sets the intent's component to cls in the application context, so callers can pass
        // intents that carry only extras.
        return start(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    private static View page(Activity host, int index, Class<? extends Fragment> cls) {
        // Both MallActivity and MarketAty host their pages in a pager with this id, so the helper
        // serves both.
        ViewPager pager = host.findViewById(R.id.activity_main_vp);
        pager.setCurrentItem(index);
        // The condition never holds; the call only pauses about 300 ms so the pager can attach the
        // page before it is read.
        waitUntil(() -> false, 300);
        Object fragment = pager.getAdapter().instantiateItem(pager, index);
        // Fails at once when the index and the expected fragment class disagree, instead of a cast
        // error later.
        assertTrue(cls.isInstance(fragment));
        // The fragment's root view; a fragment not yet created would give null here.
        return ((Fragment) fragment).getView();
    }

    /** Back on a screen that a finished one covered: it resumes. */
    private static void resume(Activity screen) {
        // Calls onResume directly through the AndroidX instrumentation, which makes list screens
        // load again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView binds view holders only after layout, so it is measured and laid out at
        // 1080 × 6000 px, tall enough that the wanted position is bound; an unbound position would
        // make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pullUp(View refresh) {
        // Down at y = 800, move to 500, up at 100 within 20 ms: a 700 px upward drag that asks the
        // refresh layout to load more.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** Pulls the page's list down, which loads it again from the stand-in. */
    private static void reload(View page) {
        // The pause lets a running request settle; finishRefresh(0, true) ends any refresh still
        // in progress so autoRefresh can start a new one, which reloads the page.
        waitUntil(() -> false, 500);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).finishRefresh(0, true);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
    }

    private static void pay(String password) {
        // On a timeout the failure message carries the latest toast, which usually tells why no
        // pay dialog came.
        assertTrue("no pay dialog; toast: " + ShadowToast.getTextOfLatestToast(),
                waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        // The latest dialog is taken, so the pay dialog must be the last one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pass)).setText(password);
        click(dialog.findViewById(R.id.tv_sure));
    }

    private static View popup() {
        // Robolectric keeps the last popup window the app showed; the null check fails when none
        // has opened yet.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    /** From an order, a new address is added and picked, and the order takes it back. */
    private static void chooseNewAddress(BuildOrderActivity order) {
        // tv_info opens the address list from the order.
        click(order.findViewById(R.id.tv_info));
        MallAddressActivity addresses = follow(order, MallAddressActivity.class);
        addAddress(addresses, "Hana", "1 Main St");
        ListView list = addresses.findViewById(R.id.lv_address);
        // Clicking the first row picks that address and sets the list screen's result.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not deliver the result by itself, so the address screen's result code
        // and intent are passed to the order's onActivityResult.
        shadowOf(order).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    private static void addAddress(MallAddressActivity addresses, String name, String street) {
        click(addresses.findViewById(R.id.ll_add));
        MallAddressEditActivity add = follow(addresses, MallAddressEditActivity.class);
        type(add, R.id.et_username, name);
        click(add.findViewById(R.id.tv_add));
        // Saving with only a name is refused with address_err and the edit screen stays open.
        assertEquals(add.getString(R.string.address_err), ShadowToast.getTextOfLatestToast());
        type(add, R.id.ev_phone, PHONE);
        type(add, R.id.et_details_address, street);
        click(add.findViewById(R.id.tv_add));
        assertTrue(waitUntil(add::isFinishing, 15000));
        // The list screen is resumed by hand so it reloads; exactly one address is expected, so
        // callers must have none before.
        resume(addresses);
        ListView list = addresses.findViewById(R.id.lv_address);
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 1, 15000));
    }

    /** Taps a row of the market screen's personal centre page. */
    private static MarketAty tap(MarketAty market, int row) {
        // Page 2 of the market pager is the personal centre; returning the market lets callers
        // chain follow on it.
        click(page(market, 2, PersonalCenterFgt.class).findViewById(row));
        return market;
    }

    /** GoldenInAty from the personal centre: the first coin (PAP) with its centre balance, an amount and the pay password. */
    private static void moveIn(MarketAty market, String amount) {
        GoldenInAty in = follow(tap(market, R.id.rl_use_enter), GoldenInAty.class);
        // Waits until the coin is PAP and the balance shows a value instead of the lbl_balance
        // placeholder, so the amount is checked against a loaded balance.
        assertTrue(waitUntil(() -> "PAP".equals(text(in, R.id.type_bizhong)) && !in.getString(R.string.lbl_balance).equals(text(in, R.id.balance)), 15000));
        type(in, R.id.input_money, amount);
        click(in.findViewById(R.id.confirm_in));
        pay(PASSWORD);
        // A successful move in leads to the record screen; follow waits for it.
        follow(in, PipelineRecordAty.class);
    }

    private static String balance(String coin) {
        // Reads the balance straight from the backend; stripTrailingZeros then toPlainString turns
        // 85.00 into 85 and 100 into 100 rather than 1E+2.
        return BackendStandIn.state.balance("+86" + PHONE, coin).stripTrailingZeros().toPlainString();
    }

    private static int rows(Activity screen) {
        RecyclerView list = findRecycler(screen.getWindow().getDecorView());
        // The wait's result is ignored; if no rows come, the count returned is 0 and the caller's
        // assertEquals reports it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15000);
        return list.getAdapter().getItemCount();
    }

    private static RecyclerView findRecycler(View view) {
        // Depth-first search: the first RecyclerView in child order wins, and null means the tree
        // has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int guesses(ViewPager lists, int index) {
        // No wait here, so callers poll this through waitUntil.
        RecyclerView list = findRecycler(((Fragment) lists.getAdapter().instantiateItem(lists, index)).getView());
        return list.getAdapter().getItemCount();
    }

    private static void refresh(ViewPager lists, int index) {
        Object page = lists.getAdapter().instantiateItem(lists, index);
        // Calls onRefresh on whichever of the two fragment types the tab holds; any other type
        // fails the cast.
        if (page instanceof mb.tianxundai.com.toptoken.fgt.HistoryFgt) ((mb.tianxundai.com.toptoken.fgt.HistoryFgt) page).onRefresh();
        else ((mb.tianxundai.com.toptoken.fgt.HoldPositionsFgt) page).onRefresh();
    }
}
