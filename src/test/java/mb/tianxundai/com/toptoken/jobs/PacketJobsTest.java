/*
 * Drives the red-packet and small-change wallet screens under Robolectric against BackendStandIn.
 * Each test first seeds an account and imports its wallet through login, which can also give the
 * account centre funds. It then works the send, claim-by-command, shake, records and wallet
 * screens and checks view text, toasts and the balances BackendStandIn keeps. fill and claim drive
 * the send form and the claim screen, and fresh resets the backend and the loading dialog's static
 * before every test. The wallet tests route RxJava's computation scheduler to a TestScheduler so
 * the minute-long polls run only when the clock is moved, and they restore the handler in a
 * finally block.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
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
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.fragment.HomeFragment;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyDetailActivity;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyPassAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyRecordAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyResultAty;
import mb.tianxundai.com.toptoken.aty.wallet.RedMoneyShareAty;
import mb.tianxundai.com.toptoken.aty.wallet.SendRedMoneyActivity;
import mb.tianxundai.com.toptoken.aty.wallet.ShakeRedMoneyActivity;
import mb.tianxundai.com.toptoken.aty.wallet.SmallMoneyDetailsActivity;
import mb.tianxundai.com.toptoken.aty.wallet.SmallMoneyRechargeActivity;
import mb.tianxundai.com.toptoken.aty.wallet.WalletAty;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.rock.activity.ShakePondActivity;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.start.Start;

/** P1–P7: red packets sent, shaken, claimed by command and listed, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PacketJobsTest {

    /**
     * The Robolectric application, used to build every Intent and to read string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() throws Exception {
        // Clears the accounts and balances of earlier tests; each test seeds its own phone number,
        // so none depends on another.
        AccountScreens.freshBackend();
        // The loading dialog is kept in a static: one left by an earlier test's screen is gone with its window.
        Field loading = LoadingDialog.class.getDeclaredField("sDialog");
        // The field is private and static, so it is opened by reflection and set with a null
        // owner.
        loading.setAccessible(true);
        // Without this, a later loading dialog could reuse one whose window belonged to an
        // activity that an earlier test destroyed.
        loading.set(null, null);
    }

    /** P1, P2: a password packet leaves the balance and shows its command to share; too many shares for the amount is refused. */
    @Test
    public void p2SendPacketAndShareCommand() {
        // The account starts with 100 PAP in centre funds, which the send screen shows as its
        // balance.
        login("13800000021", "PAP:100");
        // P1: the home page's packet badge is hidden while no packet is open
        Activity empty = start(Start.FragmentHost.class, new Intent(app, Start.FragmentHost.class).putExtra("fragment", HomeFragment.class.getName()));
        // waitUntil keeps checking for up to 15000 ms; an INVISIBLE badge is the state for an
        // account with no open packet.
        assertTrue(waitUntil(() -> empty.findViewById(R.id.iv_red_money).getVisibility() == View.INVISIBLE, 15000));
        RedMoneyAty hub = start(RedMoneyAty.class, new Intent(app, RedMoneyAty.class));
        click(hub.findViewById(R.id.red_money_tv_send));
        SendRedMoneyActivity send = follow(hub, SendRedMoneyActivity.class);
        // The send screen loads the balance on its own, so the test waits until it shows the 100
        // credited at login.
        assertTrue(waitUntil(() -> "100".equals(text(send, R.id.tv_btc_number)), 15000));
        assertEquals("PAP", text(send, R.id.tv_btc));

        // Type 2 is the lucky packet (tab 0); 0.000001 cannot be split into 2 shares, so the
        // refusal toast must appear and nothing is sent.
        fill(send, 2, "0.000001", "2", "");
        assertTrue(waitUntil(() -> "红包金额不足以分成2份".equals(ShadowToast.getTextOfLatestToast()), 15000));

        // Type 3 is the command packet (tab 1): 10 PAP in 3 shares under a typed command, which
        // opens the result screen.
        fill(send, 3, "10", "3", "芝麻开门");
        RedMoneyResultAty result = follow(send, RedMoneyResultAty.class);
        // 100 − 10 = 90; the earlier refused attempt took nothing.
        assertEquals("90", text(send, R.id.tv_btc_number));
        click(result.findViewById(R.id.btn_share));
        RedMoneyShareAty share = follow(result, RedMoneyShareAty.class);
        // The share screen carries the command typed on the send screen; the blessing below is the
        // default, since the form never sets one.
        assertEquals("芝麻开门", text(share, R.id.red_money_share_et_ml));
        assertEquals("恭喜发财，万事如意", text(share, R.id.red_money_share_tv_bless));

        // A new send screen reloads the balance from the backend, so 90 shows the debit was stored
        // and not only shown.
        SendRedMoneyActivity again = start(SendRedMoneyActivity.class, new Intent(app, SendRedMoneyActivity.class));
        assertTrue(waitUntil(() -> "90".equals(text(again, R.id.tv_btc_number)), 15000));

        // ... and shows once its 10 s poll finds an unclaimed packet
        Activity home = start(Start.FragmentHost.class, new Intent(app, Start.FragmentHost.class).putExtra("fragment", HomeFragment.class.getName()));
        // Contrasts with the INVISIBLE check at the start: with an unclaimed packet the home badge
        // turns VISIBLE.
        assertTrue(waitUntil(() -> home.findViewById(R.id.iv_red_money).getVisibility() == View.VISIBLE, 15000));
    }

    /**
     * P3–P6, Q6: the shake pool shows the lucky packet; another user shakes a share of it and claims
     * a password packet (P4); a wrong command, a second claim and an emptied packet are refused; the
     * detail's button switches main's tab (P5); the records list what was received and sent (P6).
     */
    @Test
    public void p3p6ShakeClaimDetailRecords() {
        // 50 PAP, which covers the 6 and 4 PAP packets sent below.
        login("13800000022", "PAP:50");
        SendRedMoneyActivity send = start(SendRedMoneyActivity.class, new Intent(app, SendRedMoneyActivity.class));
        assertTrue(waitUntil(() -> "50".equals(text(send, R.id.tv_btc_number)), 15000));
        // A lucky packet of 6 PAP in 2 shares; nextStarted takes the result screen it opens
        // without examining it, so the next packet's screen is the one that follows.
        fill(send, 2, "6", "2", "");
        nextStarted(send);
        // A command packet of 4 PAP in a single share, so one claim empties it.
        fill(send, 3, "4", "1", "开门");
        nextStarted(send);

        RedMoneyPassAty pass = start(RedMoneyPassAty.class, new Intent(app, RedMoneyPassAty.class));
        claim(pass, "开门"); // the sender takes the only share
        // The successful claim opens a screen; a null here would mean the claim was refused.
        assertNotNull(nextStarted(pass));
        // A fresh claim screen for the same user and command, which must be refused as already
        // claimed.
        pass = start(RedMoneyPassAty.class, new Intent(app, RedMoneyPassAty.class));
        claim(pass, "开门");
        assertTrue(waitUntil(() -> "您已经领取过这个红包".equals(ShadowToast.getTextOfLatestToast()), 15000));

        // A second account without centre funds; the earlier claim screen is reused, and its calls
        // now go out as this account.
        MainActivity main = login("13800000023", "");
        // A command no packet has is refused with its own toast.
        claim(pass, "关门");
        assertTrue(waitUntil(() -> "口令错误，没有这个红包".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The right command now finds the packet whose only share the sender already took, so the
        // emptied-packet toast is shown.
        claim(pass, "开门");
        assertTrue(waitUntil(() -> "红包已被抢完".equals(ShadowToast.getTextOfLatestToast()), 15000));

        // Q6: the shake pool holds the lucky packet's two shares until a shake takes one
        ShakePondActivity pond = start(ShakePondActivity.class, new Intent(app, ShakePondActivity.class));
        // The pool shows the lucky packet's full 6 PAP while both of its shares are unclaimed.
        assertTrue(waitUntil(() -> "6 PAP".equals(text(pond, R.id.tv_num)), 15000));

        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no accelerometer until one is added; without it the
        // shake screen has nothing to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // a screen partly covering it pauses it, and shaking works again once it resumes
        ShakeRedMoneyActivity shake = Robolectric.buildActivity(ShakeRedMoneyActivity.class, new Intent(app, ShakeRedMoneyActivity.class)).setup().pause().resume().get();
        // One reading with a strong x component (20) is enough here for the screen to take a share
        // and open the detail.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{20f, 3f, 9.8f})
                .setTimestamp(System.nanoTime()).build());
        RedMoneyDetailActivity detail = follow(shake, RedMoneyDetailActivity.class);
        String got = text(detail, R.id.tv_money);
        // The amount text reads like "3.5  PAP" (two spaces before the coin); split(" ")[0] yields
        // "3.5", which must parse above zero.
        assertTrue(got, got.endsWith("  PAP") && Double.parseDouble(got.split(" ")[0]) > 0);
        // The detail's list holds a single item after this one claim.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.red_recyclerView)).getAdapter().getItemCount());

        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        click(detail.findViewById(R.id.tv_in_store));
        // The detail's button moves main's pager to page 2; a 5000 ms wait suffices, as no network
        // call is involved.
        assertTrue(waitUntil(() -> pager.getCurrentItem() == 2, 5000));
        assertTrue(detail.isFinishing() && !main.isFinishing()); // P5: the detail closes over main

        RedMoneyRecordAty records = start(RedMoneyRecordAty.class, new Intent(app, RedMoneyRecordAty.class));
        // The records count only the shaken share received, so "1"; the command packet this user
        // claimed earlier was refused.
        assertTrue(waitUntil(() -> "1".equals(text(records, R.id.red_money_record_tv_num)), 15000));
        // The record's amount must equal the amount the shake detail showed.
        assertEquals(got.split(" ")[0], text(records, R.id.red_money_record_tv_money));
        // The received row is found by the R.string.yaoyiyao label it shows.
        View row = AccountScreens.findText(records.findViewById(R.id.red_money_record_rv), records.getString(R.string.yaoyiyao));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the label to the RecyclerView's direct child, the whole row,
        // which is what gets clicked.
        click(row);
        RedMoneyDetailActivity byRecord = follow(records, RedMoneyDetailActivity.class);
        // Opened from the record, the detail shows one of the packet's two shares taken.
        assertTrue(waitUntil(() -> text(byRecord, R.id.tv_mun).contains("1/2"), 15000));
    }

    /**
     * P7: the small-change wallet shows the centre balances and polls them each minute; a move out
     * takes the amount and the coin's fee, reaches the chain wallet and is listed as a withdrawal.
     */
    @Test
    public void p7SmallChangeWalletPollAndMoveOut() {
        login("13800000024", "PAP:500");
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns clock, so intervals on it fire
        // only when the test moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            // 175.00 shown for 500 PAP puts a value of 0.35 on each PAP.
            WalletAty wallet = walletShowing175(clock);
            // 100 PAP arrives on the backend only; the screen learns of it at the next poll.
            BackendStandIn.state.credit("+8613800000024", "PAP", "100");
            // Moving 60 s fires exactly one poll; 600 PAP × 0.35 = 210.00.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            assertTrue(waitUntil(() -> "210.00".equals(text(wallet, R.id.tv_zichanone)), 15000));
        } finally {
            // In finally, so a failed assertion cannot leave the TestScheduler in place for later
            // tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // A new wallet screen under the real schedulers; its first load already shows the 210.00.
        WalletAty wallet = start(WalletAty.class, new Intent(app, WalletAty.class));
        assertTrue(waitUntil(() -> "210.00".equals(text(wallet, R.id.tv_zichanone)), 15000));
        click(wallet.findViewById(R.id.btn_output_money));
        SmallMoneyRechargeActivity out = follow(wallet, SmallMoneyRechargeActivity.class);
        type(out, R.id.et_btc_number, "100");
        // For 100 PAP out, the fee field shows 10.
        assertTrue(waitUntil(() -> "10".equals(text(out, R.id.num)), 15000));
        // Tapping confirm opens the pay-password dialog, which is filled and confirmed next.
        click(out.findViewById(R.id.btn_right_money));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_psd)).setText(PASSWORD);
        click(password.findViewById(R.id.tv_sure));
        // The dialog closes once the move is done, so the balances below are read only after that.
        assertTrue(waitUntil(() -> !password.isShowing(), 15000));
        // 600 − 100 moved − 10 fee = 490 left in centre funds.
        assertEquals("490", BackendStandIn.state.centreBalance("+8613800000024", "PAP").toPlainString());
        // The chain wallet receives the 100 only; the fee is not passed on.
        assertEquals("100", BackendStandIn.state.chainBalance(WalletHelper.getCurrentWallet().getWalletname(), "PAP").toPlainString());

        SmallMoneyDetailsActivity details = start(SmallMoneyDetailsActivity.class, new Intent(app, SmallMoneyDetailsActivity.class));
        ListView rows = details.findViewById(R.id.lv_bizhong);
        // The details list loads from the backend; its single row is the withdrawal.
        assertTrue(waitUntil(() -> rows.getAdapter().getCount() == 1, 15000));
        // getView builds the row directly from the adapter, so its text can be read without laying
        // the list out.
        assertEquals("-100.0", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_num)).getText().toString());
    }

    /** Starts the small-change wallet and runs the clock until it shows the 175.00 CNY of 500 PAP. */
    private WalletAty walletShowing175(TestScheduler clock) {
        // The first poll is queued on the TestScheduler, so nothing shows until clock runs it.
        WalletAty wallet = start(WalletAty.class, new Intent(app, WalletAty.class));
        assertTrue(waitUntil(() -> {
            // triggerActions runs only the actions due at the clock's current time and does not
            // move it; each check retries them, so work queued after the screen started is also
            // run.
            clock.triggerActions();
            return "175.00".equals(text(wallet, R.id.tv_zichanone));
        }, 15000));
        return wallet;
    }

    /** P7: once USD is chosen, the next poll keeps showing the total in USD. */
    @Test
    public void p7SmallChangeWalletPollKeepsTheChosenCurrency() {
        // The same account and 500 PAP as the move-out test, so the wallet again starts at 175.00.
        login("13800000024", "PAP:500");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            WalletAty wallet = walletShowing175(clock);
            // Opens the currency picker dialog.
            click(wallet.findViewById(R.id.popu_dialog));
            // The dialog's confirm button is found by its text, then used as the anchor for
            // reaching the picker.
            View submit = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            ((NumberPicker) ((ViewGroup) ((ViewGroup) submit.getParent().getParent()).getChildAt(2)).getChildAt(0)).setValue(1); // USDT
            click(submit);
            // The total as shown in the newly chosen currency.
            String usd = text(wallet, R.id.tv_zichanone);
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            // The wait's result is ignored: it only gives a poll that switched back time to show,
            // and the next assertion decides.
            waitUntil(() -> !usd.equals(text(wallet, R.id.tv_zichanone)), 3000);
            // Still unchanged after the poll means the poll kept the chosen currency.
            assertEquals(usd, text(wallet, R.id.tv_zichanone));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** Imports a wallet of a new account the stand-in holds (centre funds "COIN:amount") and opens main. */
    private MainActivity login(String phone, String centre) {
        // seedAccount returns the words the import screen takes to restore this account's wallet.
        String words = BackendStandIn.state.seedAccount(phone, PASSWORD, "");
        // "PAP:100" splits into coin "PAP" and amount "100", credited to the number with +86
        // before it; an empty string skips the credit.
        if (!centre.isEmpty()) BackendStandIn.state.credit("+86" + phone, centre.split(":")[0], centre.split(":")[1]);
        WalletImportActivity importer = start(WalletImportActivity.class, new Intent(app, WalletImportActivity.class));
        type(importer, R.id.edt_mnemonic, words);
        click(importer.findViewById(R.id.txt_submit));
        // A successful import opens MainActivity, which follow returns so tests can use its pager.
        return follow(importer, MainActivity.class);
    }

    /** On the send screen: the tab of the type (2 lucky, 3 command), amount, shares, command, then the pay password. */
    private static void fill(SendRedMoneyActivity send, int packetType, String amount, String shares, String command) {
        ((TabLayout) send.findViewById(R.id.tabLayout)).getTabAt(packetType - 2).select();
        // The tab was picked as packetType − 2, so 2 selects tab 0 and 3 selects tab 1; an empty
        // command leaves the command field blank.
        type(send, R.id.et_asset_number, amount);
        type(send, R.id.et_money_number, shares);
        type(send, R.id.et_pass, command);
        // The send button opens the pay-password dialog, which getLatestDialog then returns.
        click(send.findViewById(R.id.input_red_money));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.et_psd)).setText(PASSWORD);
        // Confirming sends the packet; any result screen or toast is left for the caller to check.
        click(pay.findViewById(R.id.tv_sure));
    }

    /**
     * Types the command into the claim screen and taps get; the outcome shows as a started screen
     * or a toast.
     */
    private static void claim(Activity pass, String command) {
        type(pass, R.id.red_money_et_ml, command);
        click(pass.findViewById(R.id.red_money_tv_get));
    }
}
