/*
 * Drives the mining screens end to end under Robolectric. Each test starts from the user
 * registered in setUp, funds the centre wallet directly through BackendStandIn.state, then clicks
 * through the purchase, activation, transfer, ranking and upgrade screens. It checks both the text
 * on screen and the backend's balances and machine counts. Small helpers wrap the repeated steps:
 * buy fills the purchase screen, confirm answers whichever dialog opened last, and waitUntil polls
 * for asynchronous responses up to a timeout. All tests share the static BackendStandIn.state,
 * which setUp resets first, and their expected numbers assume 100 USDT per machine and 50 PAP per
 * activation.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.pickCountry;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerAndOpenMain;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerIntent;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.requestCode;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.EarningsActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.NodeActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.UpgradeFineFieldActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.UpgradeFineFieldPayActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.rock.activity.ActivateMillActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.AloneTeamManageActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.AwardActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.BuyMineChanceActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.DestroyActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.EarningsDetailActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.FundPondActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.MeMineActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.RockMarketActivity;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;

/** The mining jobs F1–F14 through the app's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MiningJobsTest {

    /**
     * Country-prefixed form of the mobile number registered in setUp; backend lookups use this
     * form, while the registration screen takes the bare number.
     */
    private static final String PHONE = "+8613800000020";
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** A registered user with 1000 USDT and 500 PAP in the centre wallet (a machine: 100 USDT, activating it: 50 PAP). */
    @Before
    public void setUp() {
        // The backend is reset before registering, so balances and machine counts asserted later
        // start from this test's own actions.
        AccountScreens.freshBackend();
        main = registerAndOpenMain("Hana", "13800000020");
        // At 100 USDT a machine and 50 PAP an activation, these amounts pay for at most 10
        // purchases and 10 activations; the refused test relies on 11 exceeding that.
        BackendStandIn.state.credit(PHONE, "ERC20(USDT)", "1000");
        BackendStandIn.state.credit(PHONE, "PAP", "500");
    }

    /**
     * toPlainString gives the digits without an exponent, so expected strings such as "800" must
     * match the value's scale exactly.
     */
    private static String balance(String phone, String coin) {
        return BackendStandIn.state.centreBalance(phone, coin).toPlainString();
    }

    private static int machines(String phone) {
        return BackendStandIn.state.machines(phone);
    }

    /**
     * Views fill after an asynchronous request, so this waits up to 15 s; the result of waitUntil
     * is ignored and the assertEquals afterwards reports the actual text on a timeout.
     */
    private static void assertShows(View root, int id, String expected) {
        TextView view = root.findViewById(id);
        waitUntil(() -> expected.contentEquals(view.getText()), 15000);
        assertEquals(expected, view.getText().toString());
    }

    private static Dialog dialog() {
        // Only the most recently created dialog is returned, so callers must ask for it after the
        // click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Types the password into the dialog shown (password prompt or transfer dialog) and confirms. */
    private static void confirm(String password) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // The same ids serve both the plain password prompt and the transfer dialog, which is why
        // one helper confirms either.
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** F2's screen with the price list loaded; num typed and bought with the password. */
    private static BuyMineChanceActivity buy(BuyMineChanceActivity screen, int num, String password) {
        // Waiting for the price to show guarantees the price list has loaded before the count is
        // typed and the order sent.
        assertShows(screen.getWindow().getDecorView(), R.id.tv_2, "100USDT");
        type(screen, R.id.tv_num, String.valueOf(num));
        click(screen.findViewById(R.id.transfer_accounts));
        confirm(password);
        return screen;
    }

    private BuyMineChanceActivity buyScreen() {
        // Launches the purchase screen directly, not through main's tabs, so tests that only need
        // a purchase skip the navigation.
        return start(BuyMineChanceActivity.class, new Intent(app, BuyMineChanceActivity.class));
    }

    /** Nothing started and the screen still open, a while after the refused request. */
    private static void assertStays(Activity screen) {
        // The condition never holds, so this just lets 1.5 s pass for a refused response to arrive
        // before checking that nothing was started.
        waitUntil(() -> false, 1500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** The mining tab of main, selected. */
    private static View fineField(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // Clicks the third item of the bottom bar's first child group to select the mining tab;
        // the pager position used below is also 2.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(0)).getChildAt(2));
        // Asking the adapter for position 2 reaches the tab's fragment so its view can be
        // searched.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
    }

    private MeMineActivity myMachines() {
        MeMineActivity mine = start(MeMineActivity.class, new Intent(app, MeMineActivity.class));
        ListView list = mine.findViewById(R.id.listView);
        // Waits until the list has one row per machine the backend holds, so the screen reflects
        // the latest purchase or transfer.
        waitUntil(() -> list.getAdapter().getCount() == machines(PHONE), 15000);
        return mine;
    }

    /** F1–F3: from the mining tab (tab 0's banner opens it too), buy 2 machines (800 USDT left), activate 1 of them (450 PAP left); the tab counts it. */
    @Test
    public void f1f2f3BuyFromTheMiningTabActivateAndSeeTheStatistics() {
        // Index 0 of the banner group and of its first child picks the first banner image.
        ViewGroup banner = main.findViewById(R.id.banner); // tab 0's first banner image opens the purchase too
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals(BuyMineChanceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        View field = fineField(main);
        // No machines are bought yet, so the tab's count reads "0".
        assertShows(field, R.id.tv_2, "0");
        click(field.findViewById(R.id.tv_up));
        BuyMineChanceActivity screen = follow(main, BuyMineChanceActivity.class);
        // The expected text is two string resources joined around "0".
        assertShows(screen.getWindow().getDecorView(), R.id.tv_5, app.getString(R.string.text121) + "0" + app.getString(R.string.text122));
        // tv_add raises the count to 2.
        click(screen.findViewById(R.id.tv_add));
        assertEquals("2", text(screen, R.id.tv_num));
        click(screen.findViewById(R.id.transfer_accounts));
        confirm(PASSWORD);
        ActivateMillActivity activate = follow(screen, ActivateMillActivity.class);
        // Two machines at 100 USDT each: 1000 − 200 = 800.
        assertEquals("800", balance(PHONE, "ERC20(USDT)"));
        assertEquals(2, machines(PHONE));
        // The activation screen asks 50 PAP per machine for both: 2 × 50 = 100PAP.
        assertEquals("100PAP", text(activate, R.id.tv_1));

        // Lowering the count to 1 makes activation cost 50 PAP: 500 − 50 = 450.
        click(activate.findViewById(R.id.tv_minus));
        assertEquals("1", text(activate, R.id.tv_2));
        click(activate.findViewById(R.id.tv_activate));
        // Activation here is confirmed without a password, unlike purchases.
        click(dialog().findViewById(R.id.tv_ok));
        follow(activate, MeMineActivity.class);
        assertEquals("450", balance(PHONE, "PAP"));

        // A new MainActivity is started so the mining tab reloads its statistics after the
        // purchase and activation.
        field = fineField(start(MainActivity.class, new Intent(app, MainActivity.class)));
        assertShows(field, R.id.tv_total_hashrate, "10");
        assertShows(field, R.id.tv_2, "1");
        // With one of the two machines activated, the tab shows hash rate 10, count 1 and 50%.
        assertShows(field, R.id.tv_5, "50%");
    }

    /** F4: 3 machines; activate one by its row, transfer one by its row to another user, activate the rest. */
    @Test
    public void f4MyMachinesActivateOneTransferOneActivateAll() {
        // A second account is seeded as the transfer recipient; without it the transfer would be
        // refused as in the refused test.
        BackendStandIn.state.seedAccount("13800000021", PASSWORD, "");
        // Three machines at 100 USDT each leave 700 USDT.
        buy(buyScreen(), 3, PASSWORD);
        MeMineActivity mine = myMachines();
        ListView list = mine.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());

        // Clicking row 0 opens a confirmation, then a password dialog, hence the two dialog steps
        // that follow.
        shadowOf(list).performItemClick(0);
        click(dialog().findViewById(R.id.tv_ok));
        confirm(PASSWORD);
        assertTrue(waitUntil(() -> "450".equals(balance(PHONE, "PAP")), 15000));
        // After the list reloads, row 0's tv_state must read string text150 while still three rows
        // exist.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 3
                && app.getString(R.string.text150).equals(row(list.getAdapter().getView(0, null, list), R.id.tv_state)), 15000));

        // tv_zhuanrang on row 1 opens the transfer dialog for that machine, so row 0's activated
        // machine stays.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_zhuanrang));
        ((EditText) dialog().findViewById(R.id.et_input)).setText("13800000021");
        confirm(PASSWORD);
        // The screen finishes once the transfer succeeds, which is what this waits for before
        // counting.
        waitUntil(mine::isFinishing, 15000);
        assertEquals(2, machines(PHONE));
        // The recipient's machines are looked up under the prefixed form of the number typed.
        assertEquals(1, machines("+8613800000021"));

        mine = myMachines();
        // tv_activate activates the rest; of the two left, one is already active, so only 50 PAP
        // more is taken: 450 − 50 = 400.
        click(mine.findViewById(R.id.tv_activate));
        click(dialog().findViewById(R.id.tv_ok));
        confirm(PASSWORD);
        assertTrue(waitUntil(() -> "400".equals(balance(PHONE, "PAP")), 15000));
    }

    /**
     * Rows come from getView with no convertView, so the view read is a fresh row built from the
     * adapter's data, not the one on screen.
     */
    private static String row(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void buyAndActivateOne() {
        // One machine at 100 USDT; the activation screen's default count costs 50 PAP.
        ActivateMillActivity activate = follow(buy(buyScreen(), 1, PASSWORD), ActivateMillActivity.class);
        click(activate.findViewById(R.id.tv_activate));
        click(dialog().findViewById(R.id.tv_ok));
        // The activation screen finishes on success; waiting for it keeps the callers' backend
        // checks from racing the request.
        assertTrue(waitUntil(activate::isFinishing, 15000));
    }

    /** F5–F8: after 1 machine bought and activated: its reward, the burnt fee and its hash, the market, the ranking page. */
    @Test
    public void f5f6f7f8RewardBurnMarketAndRanking() {
        buyAndActivateOne();

        // The single active machine's reward reads 5.
        assertShows(start(EarningsDetailActivity.class, new Intent(app, EarningsDetailActivity.class)).getWindow().getDecorView(), R.id.tv_5, "5");
        DestroyActivity burn = start(DestroyActivity.class, new Intent(app, DestroyActivity.class));
        // The burnt amount equals the one activation's 50 PAP.
        assertShows(burn.getWindow().getDecorView(), R.id.tv_1, "50");
        assertTrue(text(burn, R.id.tv_2).startsWith("0x"));
        click(burn.findViewById(R.id.tv_2));
        // Clicking the 0x hash copies it, so the clipboard must hold exactly the shown text.
        assertEquals(text(burn, R.id.tv_2), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        ListView market = start(RockMarketActivity.class, new Intent(app, RockMarketActivity.class)).findViewById(R.id.listView);
        // The adapter is null until the market data arrives, hence the null check before counting
        // its four rows.
        waitUntil(() -> market.getAdapter() != null && market.getAdapter().getCount() == 4, 15000);
        assertEquals("￥0.35", row(market.getAdapter().getView(0, null, market), R.id.tv_renminbi));

        // Clicking tv_videoview on the mining tab opens WebActivity with the title taken from
        // string text167.
        click(fineField(main).findViewById(R.id.videoview));
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.text167), web.getStringExtra("title"));
    }

    /** Refused, nothing taken: a wrong password, more than the balance pays for, an unknown user; activation stays within the order's machines. */
    @Test
    public void refusedBuyingActivatingAndTransferring() {
        // A wrong password is refused: nothing is started and the screen stays.
        assertStays(buy(buyScreen(), 1, "wrong123"));
        // Eleven machines cost 1100 USDT, more than the 1000 credited, so this is refused too.
        assertStays(buy(buyScreen(), 11, PASSWORD));
        assertEquals("1000", balance(PHONE, "ERC20(USDT)"));
        assertEquals(0, machines(PHONE));

        ActivateMillActivity activate = follow(buy(buyScreen(), 1, PASSWORD), ActivateMillActivity.class);
        // The count is typed to 3 and tv_add leaves it at 3, yet only 50 PAP is taken below, so
        // just the one bought machine is activated.
        type(activate, R.id.tv_2, "3");
        click(activate.findViewById(R.id.tv_add));
        assertEquals("3", text(activate, R.id.tv_2));
        click(activate.findViewById(R.id.tv_activate));
        click(dialog().findViewById(R.id.tv_ok));
        follow(activate, MeMineActivity.class);
        assertEquals("450", balance(PHONE, "PAP"));

        MeMineActivity mine = myMachines();
        // tv_buy opens a dialog taking a machine count and a recipient number; 13899999999 was
        // never seeded.
        click(mine.findViewById(R.id.tv_buy));
        ((EditText) dialog().findViewById(R.id.et_num)).setText("1");
        ((EditText) dialog().findViewById(R.id.et_input)).setText("13899999999");
        confirm(PASSWORD);
        assertStays(mine);
        // The refused transfer leaves the single machine with Hana.
        assertEquals(1, machines(PHONE));
    }

    /** F9–F14 (screens nothing starts): a user invited by Hana buys and activates a machine, then upgrades for 100 PAP. */
    @Test
    public void f9ToF14PoolRankingTeamUpgradeNodeAndProfit() {
        // Hana's user id is read now, while she is still the current user; it is passed to the
        // team screen later.
        String inviter = UserHelper.getUserId2();
        CenterWalletRegisterActivity register = start(CenterWalletRegisterActivity.class, registerIntent(newChainWallet()));
        pickCountry(register, "China");
        type(register, R.id.et_username, "Ken");
        type(register, R.id.et_mobile, "13800000022");
        type(register, R.id.et_code, requestCode(register, "+8613800000022"));
        type(register, R.id.et_psd, PASSWORD);
        type(register, R.id.et_repeat_psd, PASSWORD);
        // The field et_yqm gets Hana's recommend code, which puts Ken under her, as the team
        // screen checks later.
        type(register, R.id.et_yqm, UserHelper.getCurrentUser().getTopUser().getRecommendCode());
        click(register.findViewById(R.id.btn_register));
        follow(register, MainActivity.class);
        // Ken is credited after registration so his purchase and activation have funds.
        BackendStandIn.state.credit("+8613800000022", "ERC20(USDT)", "1000");
        BackendStandIn.state.credit("+8613800000022", "PAP", "500");
        buyAndActivateOne();

        // The pool reads 100 after Ken's one purchase.
        assertShows(start(FundPondActivity.class, new Intent(app, FundPondActivity.class)).getWindow().getDecorView(), R.id.tv_num, "100");
        AwardActivity award = start(AwardActivity.class, new Intent(app, AwardActivity.class));
        ListView ranks = award.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> ranks.getAdapter().getCount() == 1, 15000));
        assertEquals("Ken", row(ranks.getAdapter().getView(0, null, ranks), R.id.tv_name));
        // Ken is the only ranked user, with 5 from his activated machine.
        assertEquals("5", row(ranks.getAdapter().getView(0, null, ranks), R.id.tv_money));
        click(award.findViewById(R.id.tv_tuijian));
        // tv_tuijian switches the list to a ranking whose single row is Hana, his inviter.
        assertTrue(waitUntil(() -> ranks.getAdapter().getCount() == 1 && "Hana".equals(row(ranks.getAdapter().getView(0, null, ranks), R.id.tv_name)), 15000));

        // The team screen is opened for Hana by the id read before Ken registered; it counts Ken
        // as her one member.
        AloneTeamManageActivity team = start(AloneTeamManageActivity.class, new Intent(app, AloneTeamManageActivity.class).putExtra("userId", inviter).putExtra("name", "Hana"));
        assertShows(team.getWindow().getDecorView(), R.id.tv_2, "1");
        ListView members = team.findViewById(R.id.listView);
        assertEquals("Ken", row(members.getAdapter().getView(0, null, members), R.id.tv_name));

        UpgradeFineFieldActivity levels = start(UpgradeFineFieldActivity.class, new Intent(app, UpgradeFineFieldActivity.class));
        ListView list = levels.findViewById(R.id.listView);
        // Three upgrade levels are listed; the first is chosen.
        assertTrue(waitUntil(() -> list.getAdapter().getCount() == 3, 15000));
        shadowOf(list).performItemClick(0);
        UpgradeFineFieldPayActivity pay = follow(levels, UpgradeFineFieldPayActivity.class);
        click(pay.findViewById(R.id.ll_select));
        ListView coins = dialog().findViewById(R.id.listView);
        // The coin picker holds two entries; the second one sets tv_name to PAP.
        assertTrue(waitUntil(() -> coins.getAdapter().getCount() == 2, 15000));
        click(coins.getAdapter().getView(1, null, coins));
        assertEquals("PAP", text(pay, R.id.tv_name));
        type(pay, R.id.et_num, "100");
        click(pay.findViewById(R.id.tv_ok));
        assertTrue(waitUntil(pay::isFinishing, 15000));
        // Ken paid 50 PAP to activate and 100 PAP to upgrade: 500 − 50 − 100 = 350.
        assertEquals("350", balance("+8613800000022", "PAP"));

        // After the upgrade the node screen reads 1/10.
        assertShows(start(NodeActivity.class, new Intent(app, NodeActivity.class)).getWindow().getDecorView(), R.id.tv_1, "1/10");
        EarningsActivity profit = start(EarningsActivity.class, new Intent(app, EarningsActivity.class));
        assertShows(profit.getWindow().getDecorView(), R.id.tv_1, "100");
        // The profit screen shows 100 and 200 in tv_1 and tv_3 for this state.
        assertShows(profit.getWindow().getDecorView(), R.id.tv_3, "200");
    }
}
