/*
 * Drives the centre-wallet screens end to end under Robolectric, checking both what the screens
 * show and the balances held by BackendStandIn. Each test registers fresh users through mainWith,
 * which puts centre or chain funds in before MainActivity starts. Tests then reach tab 0's rows
 * through tab and coinRow, follow screens the app starts, and wait on text, toasts and dialogs,
 * because the backend answers asynchronously. AppConfig holds process-wide choices such as the
 * fiat shown, so a test that changes one puts it back in a finally block.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.find;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.register;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.CenterCoinDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.CenterCurrencyDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.ChangeDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyCurrencyCzActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyGetActivity;
import mb.tianxundai.com.toptoken.android.activity.centerwallet.SmallMoneyTXActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ExchangeActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ExchangeOrderActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewCurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.CenterExchangeRate;
import mb.tianxundai.com.toptoken.android.event.BooleanEvent;
import mb.tianxundai.com.toptoken.android.fragment.CenterWalletFragment2;
import mb.tianxundai.com.toptoken.android.helper.ActivityNavigator;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.aty.Use.AddCurrency_aty;
import mb.tianxundai.com.toptoken.aty.Use.NoticeDetailsAty;
import mb.tianxundai.com.toptoken.aty.Use.NoticeListAty;
import mb.tianxundai.com.toptoken.aty.wallet.SearchAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.bean.GuanCoinListBean;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** §E: the centre wallet's jobs E1 (tab 1's card) to E13 from tab 0, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CentreWalletJobsTest {

    /** Lets calls of screens an earlier test left open come back (to their own user) before the reset. */
    @Before
    public void freshBackend() {
        // The condition is never true, so this call simply waits out its 1500 ms before the
        // backend state is wiped.
        waitUntil(() -> false, 1500);
        AccountScreens.freshBackend();
    }

    /** A new user registered through the screens, with centre (and chain) funds put in before main opens. */
    private static MainActivity mainWith(String name, String phone, String... funds) {
        // The chain wallet is made first because chain funds are deposited under its wallet name.
        ChainWallet wallet = newChainWallet();
        Intent main = nextStarted(register(wallet, name, phone));
        // funds is read as triples of kind, coin and amount, so its length must be a multiple of
        // three. For example ("centre", "PAP", "1000") credits 1000 PAP to "+86" plus the phone;
        // any kind other than "chain" goes to the centre account.
        for (int i = 0; i < funds.length; i += 3) {
            if (funds[i].equals("chain")) BackendStandIn.state.deposit(wallet.getWalletname(), funds[i + 1], funds[i + 2]);
            else BackendStandIn.state.credit("+86" + phone, funds[i + 1], funds[i + 2]);
        }
        // Funds are in place before MainActivity starts, so its first load already shows them.
        return start(MainActivity.class, main);
    }

    /**
     * Returns the pager's fragment for that page and hands back its root view, which the helpers
     * below search by id.
     */
    private static View tab(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** Tab 0's centre coin rows: PAP, ERC20(USDT), BTC, ETH. */
    private static View coinRow(MainActivity main, int index) {
        // getChildAt counts laid-out children, not adapter positions, so the wait needs both
        // counts past index. The tall screen set in @Config lets all rows be laid out at once.
        RecyclerView rows = tab(main, 0).findViewById(R.id.rv_1);
        waitUntil(() -> rows.getAdapter().getItemCount() > index && rows.getChildCount() > index, 15000);
        return rows.getChildAt(index);
    }

    /**
     * Waits first and then asserts, so a timeout fails with the text actually shown rather than
     * just a false.
     */
    private static void waitText(View view, String expected) {
        waitUntil(() -> expected.contentEquals(((TextView) view).getText()), 15000);
        assertEquals(expected, ((TextView) view).getText().toString());
    }

    /** Waits for a toast with the text (other screens left open by earlier tests may toast too). */
    private static void waitToast(String expected) {
        // The reset afterwards stops a later wait for the same text from matching this toast
        // again.
        assertTrue("no toast " + expected, waitUntil(() -> ShadowToast.showedToast(expected), 15000));
        ShadowToast.reset();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Only the most recent dialog is searched, and it must still be showing, so a dismissed dialog
     * fails here with the last toast text as a hint.
     */
    private static View inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown; last toast " + ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Chooses the label on the picker dialog shown last and submits it. */
    private static void pick(String label) {
        // The wheel is moved to the label's position among its displayed values.
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        // The submit control is reached by position: two levels above the wheel, then the first
        // child's third child. A change to the picker layout breaks this line.
        click(((ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0)).getChildAt(2));
    }

    /**
     * Reads the backend's own centre balance, so the asserts check the stored result rather than
     * screen text.
     */
    private static String centre(String phone, String coin) {
        return BackendStandIn.state.centreBalance("+86" + phone, coin).toPlainString();
    }

    private static void switchTo(UserInfo user) {
        // Clearing first keeps none of the previous user's preferences; the wallet id and user are
        // then saved as the current ones.
        UserHelper.clearPreferences();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "userWalletId", user.getUserWalletId());
        UserHelper.saveCurrentUser(user);
        // The event is what the still-open main screen reacts to; the receiver-side check later
        // waits for that screen to show the received funds.
        EventBus.getDefault().post(new BooleanEvent(true));
    }

    /**
     * Covers E1 and E2: the centre card on tab 1, then converting the tab 0 totals to USD.
     */
    @Test
    public void tabOneCardLoadsAndTheDrawerPickerShowsTotalsInTheChosenFiat() {
        // 1000 PAP at 0.35 CNY each is 350 CNY, which row 0 must show before the fiat is switched.
        MainActivity main = mainWith("Hana", "13800000021", "centre", "PAP", "1000");
        // E1: tab 1's centre card loads as tab 0 does (the name, not the layout's placeholder)
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(0)).getChildAt(1));
        // Tab 1 holds its own child fragments, and the first of them must be the centre card.
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        Fragment cards = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        Fragment card = cards.getChildFragmentManager().getFragments().get(0);
        assertTrue(card instanceof CenterWalletFragment2);
        waitText(card.getView().findViewById(R.id.txt_my_name), "Hana");

        // E2: 1000 PAP = 350 CNY = 48.30 USD, in the total and in the rows
        View page = tab(main, 0);
        // Waiting for "350" ensures the CNY value has loaded, so the USD figures checked next come
        // from a real conversion.
        waitUntil(() -> ((TextView) coinRow(main, 0).findViewById(R.id.tv_qianshu)).getText().toString().contains("350"), 15000);
        click(page.findViewById(R.id.tv_cny));
        pick("USD");
        // The fiat choice is global in AppConfig, so finally restores CNY even when an assert
        // fails, keeping later tests on CNY.
        try {
            assertEquals("USD", ((TextView) page.findViewById(R.id.tv_cny)).getText().toString());
            // The total is updated by the pick itself without a wait, while the row text below is
            // waited for.
            assertEquals("48.3", ((TextView) page.findViewById(R.id.tv_zichanone)).getText().toString());
            waitText(coinRow(main, 0).findViewById(R.id.tv_qianshu), "≈ 48.3 USD");
        } finally {
            AppConfig.setCenterExchangeRate(CenterExchangeRate.CNY);
        }
    }

    /**
     * Covers E4, E3, E13 and E7 with two users: a receiver who makes codes, then a sender who pays
     * one of them.
     */
    @Test
    public void receiveCodeTakesATransferShownInBothRecordListsAndItsDetail() {
        // E4: the receiver's code, receive mode (coin picked) and pay mode (pay password)
        MainActivity bosMain = mainWith("Bo", "13800000022");
        // The receiver's user record is kept here so that switchTo can return to it after the
        // sender has registered.
        UserInfo bo = UserHelper.getCurrentUser();
        click(tab(bosMain, 0).findViewById(R.id.tv_proceeds));
        NewCurrencyReceiveActivity receive = follow(bosMain, NewCurrencyReceiveActivity.class);
        TextView code = receive.findViewById(R.id.tv_invite);
        // The code view starts with this placeholder, so any other text means a code has arrived.
        String label = receive.getString(R.string.lbl_invite); // the layout's text until a code comes
        waitUntil(() -> !label.contentEquals(code.getText()), 15000);
        String papCode = code.getText().toString();
        click(receive.findViewById(R.id.tv_coin));
        pick("ERC20(USDT)");
        // the pick clears the code before the new one comes
        waitUntil(() -> code.length() > 0 && !label.contentEquals(code.getText()) && !papCode.contentEquals(code.getText()), 15000);
        String usdtCode = code.getText().toString();
        // Pay mode is started with a wrong pay password, which must end in the show408 toast.
        NewCurrencyReceiveActivity.start(receive, "ERC20(USDT)", 1, "wrong1234");
        follow(receive, NewCurrencyReceiveActivity.class);
        waitToast(string(R.string.show408));
        // With the right password, pay mode yields a code different from the receive-mode USDT
        // code.
        NewCurrencyReceiveActivity.start(receive, "ERC20(USDT)", 1, PASSWORD);
        TextView payCode = follow(receive, NewCurrencyReceiveActivity.class).findViewById(R.id.tv_invite);
        waitUntil(() -> !label.contentEquals(payCode.getText()), 15000);
        assertNotEquals(usdtCode, payCode.getText().toString());

        // E3 from E7: the sender types Bo's code; above the balance, a wrong pay password, then sent
        MainActivity alsMain = mainWith("Al", "13800000023", "centre", "ERC20(USDT)", "50");
        click(coinRow(alsMain, 1));
        CenterCurrencyDetailsActivity details = follow(alsMain, CenterCurrencyDetailsActivity.class);
        click(details.findViewById(R.id.transfer_accounts));
        NewTransferActivity transfer = follow(details, NewTransferActivity.class);
        waitText(transfer.findViewById(R.id.tv_yue), "50ERC20(USDT)");
        type(transfer, R.id.et_address, usdtCode);
        // 60 is above the balance of 50, so submit must refuse it with the yuebuzu toast.
        type(transfer, R.id.et_price, "60");
        click(transfer.findViewById(R.id.submit));
        waitToast(string(R.string.yuebuzu));
        type(transfer, R.id.et_price, "20");
        click(transfer.findViewById(R.id.submit));
        // Submit opens a confirm dialog first; its sure button leads to the pay-password dialog.
        click(inDialog(R.id.tv_sure));
        ((EditText) inDialog(R.id.et_pass)).setText("wrong1234");
        click(inDialog(R.id.tv_sure));
        waitToast(string(R.string.show408));
        // After the wrong password the flow starts again from submit, because the earlier dialogs
        // are gone.
        click(transfer.findViewById(R.id.submit));
        click(inDialog(R.id.tv_sure));
        ((EditText) inDialog(R.id.et_pass)).setText(PASSWORD);
        click(inDialog(R.id.tv_sure));
        waitUntil(transfer::isFinishing, 15000);
        // 50 − 20 leaves 30, and 29.99 means a further 0.01 is taken from the sender.
        waitText(details.findViewById(R.id.tv_bishu), "29.99");
        RecyclerView records = details.findViewById(R.id.rv);
        // Two records: the starting credit and the transfer.
        waitUntil(() -> records.getAdapter().getItemCount() == 2, 15000);
        assertEquals("29.99", centre("13800000023", "ERC20(USDT)"));

        // E13: the transfer's own detail
        CenterCurrencyDetailsBean.ListBean sent = ((BaseQuickAdapter<CenterCurrencyDetailsBean.ListBean, ?>) records.getAdapter()).getData().get(1);
        CenterCoinDetailsActivity detail = start(CenterCoinDetailsActivity.class,
                new Intent(alsMain, CenterCoinDetailsActivity.class).putExtra("id", sent.getId()));
        waitText(detail.findViewById(R.id.tv_value), "-20");
        assertEquals(string(R.string.zhuanzhang), ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());

        // E7 on the receiver's side
        switchTo(bo);
        // The receiver's row shows the full 20, so the extra 0.01 is charged to the sender only.
        waitText(coinRow(bosMain, 1).findViewById(R.id.tv_bishu), "20");
        click(coinRow(bosMain, 1));
        RecyclerView bosRecords = follow(bosMain, CenterCurrencyDetailsActivity.class).findViewById(R.id.rv);
        // The receiver has one record only, the incoming transfer.
        waitUntil(() -> bosRecords.getAdapter().getItemCount() == 1, 15000);
        assertEquals(1, bosRecords.getAdapter().getItemCount());
    }

    /**
     * Covers E5: moving part of the chain wallet's ETH into the centre account.
     */
    @Test
    public void depositFromTheChainWalletRaisesTheCentreBalance() {
        // E5: 2 of the chain wallet's 5 ETH go to the centre address
        MainActivity main = mainWith("Cy", "13800000024", "chain", "ETH", "5");
        // The chain wallet's name is read now so its backend balance can be checked afterwards.
        String walletName = mb.tianxundai.com.toptoken.android.helper.WalletHelper.getCurrentWallet().getWalletname();
        click(tab(main, 0).findViewById(R.id.output_money));
        SmallMoneyGetActivity deposit = follow(main, SmallMoneyGetActivity.class);
        click(deposit.findViewById(R.id.type_bizhong));
        // The coin chooser is started for a result, so it is launched here by hand and its result
        // handed back to the deposit screen.
        ShadowActivity.IntentForResult asked = shadowOf(deposit).getNextStartedActivityForResult();
        SmallMoneyCurrencyCzActivity coins = start(SmallMoneyCurrencyCzActivity.class, asked.intent);
        click(AccountScreens.findText(coins.findViewById(R.id.rv), "ETH"));
        shadowOf(deposit).receiveResult(asked.intent, shadowOf(coins).getResultCode(), shadowOf(coins).getResultIntent());
        // Gives the deposit screen time to apply the chosen coin before the amount is typed.
        AccountScreens.idle(1000);
        type(deposit, R.id.et_top_number, "2");
        click(deposit.findViewById(R.id.btn_right_money));
        ((EditText) inDialog(R.id.et_psd)).setText(PASSWORD);
        click(inDialog(R.id.tv_sure));
        waitUntil(deposit::isFinishing, 15000);
        assertEquals("2", centre("13800000024", "ETH"));
        // 5 − 2 leaves 3, and 2.999 means 0.001 more left the chain wallet while the centre
        // received exactly 2.
        assertEquals("2.999", BackendStandIn.state.chainBalance(walletName, "ETH").toPlainString()); // less the network fee
        // Row 3 is ETH in tab 0's order, and it must show the new centre balance.
        waitText(coinRow(main, 3).findViewById(R.id.tv_bishu), "2");
    }

    /**
     * Covers E6, withdrawing centre funds to an outside address, with each of its refusals.
     */
    @Test
    public void withdrawalChecksBalanceCodeAndPayPasswordThenTakesAmountAndGas() {
        // E6: 20 of 50 USDT to an outside address, gas 1 USDT; the amount field holds no more than the balance
        MainActivity main = mainWith("Di", "13800000025", "centre", "ERC20(USDT)", "50");
        // Called only for its wait, so the centre rows and balances have loaded before the
        // withdraw screen opens.
        coinRow(main, 1);
        click(tab(main, 0).findViewById(R.id.input_money));
        SmallMoneyTXActivity withdraw = follow(main, SmallMoneyTXActivity.class);
        String to = "0x52908400098527886e0f7030069857d2e4169ee7"; // a scanned receive code with an amount fills both fields
        // With both permissions granted, tapping scan starts the scanner, whose result is then
        // handed back directly.
        shadowOf(withdraw.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        click(withdraw.findViewById(R.id.tx_scan));
        ShadowActivity.IntentForResult scan = shadowOf(withdraw).getNextStartedActivityForResult();
        shadowOf(withdraw).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", to + "?address=" + to + "&amount=20"));
        assertEquals(to, ((TextView) withdraw.findViewById(R.id.edt_address)).getText().toString());
        assertEquals("20", ((TextView) withdraw.findViewById(R.id.et_top_number)).getText().toString());
        type(withdraw, R.id.et_top_number, "60");
        // The field accepts no more than the balance of 50: "60" is cut to its first digit, 6.
        assertEquals("6", ((TextView) withdraw.findViewById(R.id.et_top_number)).getText().toString());
        type(withdraw, R.id.et_top_number, "20");
        click(withdraw.findViewById(R.id.btn_right_money));
        Dialog form = ShadowDialog.getLatestDialog();
        click(form.findViewById(R.id.tv_seng_code));
        // The send-code button makes the backend record an SMS code for this number; the test
        // waits until one exists.
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+8613800000025") != null, 15000));
        String code = BackendStandIn.lastCode("+8613800000025");
        ((EditText) form.findViewById(R.id.et_psd)).setText(PASSWORD);
        ((EditText) form.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        click(form.findViewById(R.id.tv_sure));
        waitToast(string(R.string.show117));
        ((EditText) form.findViewById(R.id.et_psd)).setText("wrong1234");
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        click(form.findViewById(R.id.tv_sure));
        // The right code with a wrong pay password must fail with show408 instead.
        waitToast(string(R.string.show408));
        ((EditText) form.findViewById(R.id.et_psd)).setText(PASSWORD);
        click(form.findViewById(R.id.tv_sure));
        waitUntil(withdraw::isFinishing, 15000);
        // 50 − 20 − 1 gas = 29.
        assertEquals("29", centre("13800000025", "ERC20(USDT)"));
        waitText(coinRow(main, 1).findViewById(R.id.tv_bishu), "29");
    }

    /**
     * Covers E8 to E10: one flash exchange, then its order record and the balance changes.
     */
    @Test
    public void flashExchangeMovesBothBalancesAndShowsInExchangeAndChangeRecords() {
        // E8: 100 PAP (0.35 CNY) to USDT (7.2 CNY), fee 0.3%: 99.7 * 0.35 / 7.2 = 4.84652777
        MainActivity main = mainWith("Ed", "13800000026", "centre", "PAP", "1000");
        ExchangeActivity exchange = exchange(main, "ERC20(USDT)");
        assertTrue(exchange.findViewById(R.id.et_left).requestFocus());
        // The preview 4.8611 is 100 × 0.35 / 7.2 = 4.86111, that is, before the 0.3% fee is taken.
        type(exchange, R.id.et_left, "100"); // one edit converts
        waitText(exchange.findViewById(R.id.et_right), "4.8611");
        type(exchange, R.id.et_pass, PASSWORD);
        click(exchange.findViewById(R.id.tv_duihuananniu));
        click(inDialog(R.id.tv_sure));
        waitToast(string(R.string.show112));
        // The stored 4.84652777 is shown cut to six places as 4.846527; rounding would give
        // 4.846528.
        waitText(exchange.findViewById(R.id.tv_yue_right), "4.846527");
        // 1000 − 100 = 900 PAP left.
        assertEquals("900", centre("13800000026", "PAP"));
        assertEquals("4.84652777", centre("13800000026", "ERC20(USDT)"));

        // E9: the exchange records of the left coin
        click(((mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar) exchange.findViewById(R.id.title_bar)).getRightView());
        RecyclerView orders = follow(exchange, ExchangeOrderActivity.class).findViewById(R.id.flicker_rv);
        waitUntil(() -> orders.getAdapter().getItemCount() == 1, 15000);
        assertEquals(1, orders.getAdapter().getItemCount());

        // E10: the balance changes, all and then by type
        click(tab(main, 0).findViewById(R.id.ll_menu));
        click(tab(main, 0).findViewById(R.id.ll_detail));
        ChangeDetailsActivity changes = follow(main, ChangeDetailsActivity.class);
        RecyclerView rows = changes.findViewById(R.id.mRecyclerView);
        // Two rows in all before filtering by type; choosing the jy_duiru type leaves one.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2, 15000);
        click(changes.findViewById(R.id.tv_lxing));
        pick(string(R.string.jy_duiru));
        waitUntil(() -> rows.getAdapter().getItemCount() == 1, 15000);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /**
     * Covers E8 in reverse: a target so dear that typing on the right converts back to the left.
     */
    @Test
    public void flashExchangeToADearCoinConvertsTheRightAmountBack() {
        // E8: PAP (0.35 CNY) to BTC (480000 CNY), a rate below 0.000001: 1 BTC is typed on the right
        MainActivity main = mainWith("Ed", "13800000161", "centre", "PAP", "1000");
        ExchangeActivity exchange = exchange(main, "BTC");
        // The right field is focused before typing, so the edit there is the one that converts
        // into the left field.
        assertTrue(exchange.findViewById(R.id.et_right).requestFocus());
        type(exchange, R.id.et_right, "1");
        String left = ((TextView) exchange.findViewById(R.id.et_left)).getText().toString();
        // 1 BTC × 480000 / 0.35 = 1371428.571…; only the prefix is checked, so the number of
        // places shown does not matter.
        assertTrue(left, left.startsWith("1371428.57"));
    }

    /** Opens the flash exchange from tab 0's first centre coin, holding 1000 PAP, and picks the coin to buy. */
    private ExchangeActivity exchange(MainActivity main, String coin) {
        // Row 0 is PAP; the flash exchange is opened from its detail screen.
        click(coinRow(main, 0));
        CenterCurrencyDetailsActivity details = follow(main, CenterCurrencyDetailsActivity.class);
        click(details.findViewById(R.id.text_flicker));
        ExchangeActivity exchange = follow(details, ExchangeActivity.class);
        // The wait for 1000 on the left ensures the balance has loaded before a target coin is
        // picked.
        waitText(exchange.findViewById(R.id.tv_yue_left), "1000");
        click(exchange.findViewById(R.id.tv_duiru));
        pick(coin);
        return exchange;
    }

    /**
     * Covers E11: removing and re-adding a wallet coin, then following a market coin.
     */
    @Test
    public void walletCoinsAreRemovedAndAddedAndMarketCoinsFollowed() {
        // E11, wallet mode: BTC removed from the list, then found by search and added back
        MainActivity main = mainWith("Fa", "13800000027");
        // Waits for all four rows so the drop to three later is a real change.
        coinRow(main, 3);
        click(tab(main, 0).findViewById(R.id.ll_add));
        AddCurrency_aty add = follow(main, AddCurrency_aty.class);
        RecyclerView coins = add.findViewById(R.id.rv);
        waitUntil(() -> coins.getChildCount() == 4, 15000);
        // Child 2 is BTC in this list; tapping it removes the coin and shows the show105 toast.
        click(coins.getChildAt(2));
        waitToast(string(R.string.show105));
        add.onBackPressed();
        RecyclerView rows = tab(main, 0).findViewById(R.id.rv_1);
        // On returning, tab 0 drops from four rows to three.
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 3, 15000));
        click(tab(main, 0).findViewById(R.id.ll_add));
        AddCurrency_aty again = follow(main, AddCurrency_aty.class);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rv)).getChildCount() == 4, 15000);
        click(again.findViewById(R.id.iv_search));
        SearchAty search = follow(again, SearchAty.class);
        // "bt" matches a single coin in search.
        type(search, R.id.search_bar_ev, "bt");
        RecyclerView found = search.findViewById(R.id.rv);
        waitUntil(() -> found.getChildCount() == 1, 15000);
        click(found.getChildAt(0));
        // show103 confirms the coin was added; after back, tab 0 is at four rows again.
        waitToast(string(R.string.show103));
        again.onBackPressed();
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 4, 15000));

        // follow mode: ETH followed
        ActivityNavigator.startActivityWithListener(main, AddCurrency_aty.class, new ParamMap().put("guanzhu", "guanzhu"));
        RecyclerView market = follow(main, AddCurrency_aty.class).findViewById(R.id.rv);
        waitUntil(() -> market.getChildCount() == 4, 15000);
        // Child 3 is ETH in this list; its follow shows the same show103 toast as an add.
        click(market.getChildAt(3));
        waitToast(string(R.string.show103));
        ActivityNavigator.startActivityWithListener(main, AddCurrency_aty.class, new ParamMap().put("guanzhu", "guanzhu"));
        RecyclerView followed = follow(main, AddCurrency_aty.class).findViewById(R.id.rv);
        waitUntil(() -> followed.getChildCount() == 4, 15000);
        // Opening the follow list again must show row 3 as selected, so the follow was stored and
        // not just drawn.
        assertTrue(((GuanCoinListBean.DataBean) ((BaseQuickAdapter<?, ?>) followed.getAdapter()).getData().get(3)).isSelected());
    }

    /**
     * Covers E12: notices seen from the banner, read one at a time, then all marked read.
     */
    @Test
    public void noticesAreListedReadOneByOneAndAllMarkedRead() {
        // E12: two notices from the banner, one read, then all
        BackendStandIn.state.addNotice("维护通知", "今晚停机维护");
        BackendStandIn.state.addNotice("新币上线", "ETH 已开放");
        MainActivity main = AccountScreens.registerAndOpenMain("Gu", "13800000028");
        ViewGroup banner = tab(main, 0).findViewById(R.id.tv_banner);
        // The banner's first child holds one view per notice, so two children means both loaded.
        waitUntil(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() == 2, 15000);
        click(banner.getChildAt(0));
        // The notice list is built by its controller rather than through start, so it can be
        // paused and resumed later to reload.
        ActivityController<NoticeListAty> screen = Robolectric.buildActivity(NoticeListAty.class, nextStarted(main)).setup();
        NoticeListAty list = screen.get();
        RecyclerView rows = list.findViewById(R.id.rv);
        waitText(list.findViewById(R.id.tv_msg), "2");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The top row opens the notice added second, so the list is newest first.
        click(rows.getChildAt(0));
        NoticeDetailsAty detail = follow(list, NoticeDetailsAty.class);
        waitText(detail.findViewById(R.id.tv_content), "ETH 已开放");
        // Pause and resume make the list reload, and the unread count drops to 1.
        screen.pause().resume();
        waitText(list.findViewById(R.id.tv_msg), "1");
        // Measuring and laying out by hand makes the rows rebind, so their colours reflect the
        // read state.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The read row's title is grey and the unread one stays black.
        assertEquals(0xFF767676, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor()); // read: grey
        assertEquals(0xFF000000, ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getCurrentTextColor());
        click(list.findViewById(R.id.iv_all));
        // Marking all as read hides the unread count altogether.
        waitUntil(() -> list.findViewById(R.id.tv_msg).getVisibility() == View.GONE, 15000);
        assertEquals(View.GONE, list.findViewById(R.id.tv_msg).getVisibility());
    }
}
