/*
 * Drives the chain-wallet screens (coin list, coin detail, receive, transfer, scan and key export)
 * under Robolectric against BackendStandIn. setUp wipes the backend, clears the transfer-throttle
 * time, sets CNY, registers a user and opens main, and deposits 2 BTC to that user's chain wallet.
 * walletTab and details lead to a coin's screen, transfer goes through both dialogs, and scan
 * feeds text to the scanner screen and hands its result back. Asserts compare screen text with
 * backend balances, toasts, the clipboard and started intents.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.find;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerAndOpenMain;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.my.MnemonicExportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PrivateKeyExportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PrivateKeyListActivity;
import mb.tianxundai.com.toptoken.android.activity.my.SafeCenterActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ChainCoinAddActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ChainCoinTxDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.ChainExchangeRate;
import mb.tianxundai.com.toptoken.android.fragment.CenterWalletFragment2;
import mb.tianxundai.com.toptoken.android.fragment.ChainCentreFragment;
import mb.tianxundai.com.toptoken.android.fragment.WalletFragment;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.aty.wallet.SettingMoneyAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.widget.titlebar.TitleBar;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import zxing.CaptureActivity;

/** The chain wallet jobs D2–D10 from tab 1's WalletFragment and tab 3's security centre. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChainWalletJobsTest {

    /**
     * Used for string resources and the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set fresh by setUp for each test; every helper starts from this screen.
     */
    private MainActivity main;
    /**
     * The chain wallet's name, used for deposits and balance checks in the backend.
     */
    private String walletName;

    /** A registered user on the main screen whose chain wallet got 2 BTC from outside. */
    @Before
    public void setUp() {
        // Wiped before each test so balances, records and SMS codes start empty.
        AccountScreens.freshBackend();
        // A zero last-transfer time keeps the first transfer of a test out of the 3-minute
        // throttle that d7 checks.
        AppConfig.getPrefs().putLong("sp_chain_last_transfer_time", 0L);
        // The fiat choice is global, and d4 switches it to MYR, so each test starts again in CNY.
        AppConfig.setChainExchangeRate(ChainExchangeRate.CNY);
        main = registerAndOpenMain("Hana", "13800000018");
        walletName = WalletHelper.getCurrentWallet().getWalletname();
        // The deposit comes after main opens, so balance screens fetch it when they load.
        BackendStandIn.state.deposit(walletName, "BTC", "2");
    }

    /** D2: a coin toggled off leaves WalletFragment's list and comes back when toggled on. */
    @Test
    public void d2CoinsToggleOnTheWalletsList() {
        // Covers D2: hiding a coin from the wallet list and showing it again.
        WalletFragment wallet = walletTab();
        click(wallet.getView().findViewById(R.id.iv_currency_add2));
        // The add screen is started for a result, so it is launched by hand here and its result
        // handed back.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        ChainCoinAddActivity add = start(ChainCoinAddActivity.class, asked.intent);
        RecyclerView coins = add.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> coins.getAdapter().getItemCount() == 4, 15000));
        // Tapping a listed coin toggles it off, shown by the show105 toast.
        clickRow(coins, "PAP");
        assertTrue(waitUntil(() -> app.getString(R.string.show105).equals(ShadowToast.getTextOfLatestToast()), 15000));
        add.onBackPressed();
        // Handing the result back is what makes WalletFragment drop PAP, leaving three rows.
        shadowOf(main).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = wallet.getView().findViewById(R.id.rv_1);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3, 15000));
        assertNull(findText(list, "PAP"));

        // The same intent is reused; the toggle back on shows show103. Its result is not handed
        // back, because only the toast is checked.
        ChainCoinAddActivity again = start(ChainCoinAddActivity.class, asked.intent);
        RecyclerView all = again.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> all.getAdapter().getItemCount() == 4, 15000));
        clickRow(all, "PAP");
        assertTrue(waitUntil(() -> app.getString(R.string.show103).equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /** D3, D5: the coin's balance and fiat value, its records after a transfer, a record's detail and explorer link. */
    @Test
    public void d3d5DetailShowsBalanceRecordsAndTxDetail() {
        CurrencyDetailsActivity details = details("BTC");
        // 2 BTC at 480000 CNY each is ≈960000 CNY.
        assertEquals("2", text(details, R.id.tv_bishu));
        assertEquals("≈960000 CNY", text(details, R.id.tv_jine));
        assertEquals(WalletHelper.getCurrentWallet().getBtcaddress(), text(details, R.id.tv_address));
        click(details.findViewById(R.id.img_addrCopy));
        assertEquals(text(details, R.id.tv_address), clipboard());

        // 0.5 BTC is sent to a fresh wallet's address so that a record exists.
        transfer(details, newChainWallet().getBtcaddress(), "0.5", PASSWORD);
        // The detail screen is opened again so its record list is fetched after the transfer.
        details = details("BTC");
        RecyclerView records = details.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> records.getAdapter().getItemCount() == 1, 15000));
        clickRow(records, "-0.5");
        ChainCoinTxDetailsActivity tx = follow(details, ChainCoinTxDetailsActivity.class);
        // The record carries a 0.0001 BTC fee, which matches 1.4999 left in d7.
        assertEquals("0.0001BTC", text(tx, R.id.tv_fenyong));
        click(tx.findViewById(R.id.tv_tx_no));
        Intent view = shadowOf(tx).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Tapping the transaction number opens a view intent whose link ends in /tx/ plus that
        // number.
        assertTrue(view.getDataString().endsWith("/tx/" + text(tx, R.id.tv_tx_no)));
    }

    /** D4: the title's address-type picker switches BTC to the isolated (segwit) address and shows its balance, here in MYR. */
    @Test
    public void d4AddressTypeSwitchesToIsolated() {
        // Isolation is global, so the test starts it off to see the switch happen.
        AppConfig.setIsolation(false);
        AppConfig.setChainExchangeRate(ChainExchangeRate.MYR);
        CurrencyDetailsActivity details = details("BTC");
        // 1 BTC is added after the screen has opened, so the balance of 3 proves it was fetched
        // again after the switch.
        BackendStandIn.state.deposit(walletName, "BTC", "1");
        TitleBar bar = details.findViewById(R.id.title_bar);
        assertEquals(app.getString(R.string.chian_com), bar.getRightView().getText().toString());
        click(bar.getRightView());
        Dialog picker = shownDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(1);
        click(findText(picker.getWindow().getDecorView(), app.getString(R.string.detemine)));
        assertTrue(waitUntil(() -> app.getString(R.string.chian_isolation).contentEquals(bar.getRightView().getText()), 15000));
        assertTrue(AppConfig.isIsolation());
        assertTrue(waitUntil(() -> text(details, R.id.tv_bishu).equals("3"), 15000));
        // 3 BTC ≈936000 MYR, that is 312000 MYR per BTC.
        assertEquals("≈936000 MYR", text(details, R.id.tv_jine));
        // The stored BTC address changes to one starting with "3", the segwit form in use, and a
        // newly opened detail screen shows it too.
        assertTrue(waitUntil(() -> PreferenceUtils.getString3(app, AppConfig.btcAddressKey, "").startsWith("3"), 15000));
        CurrencyDetailsActivity again = details("BTC");
        assertTrue(text(again, R.id.tv_address).startsWith("3"));
        assertEquals(app.getString(R.string.chian_isolation), ((TitleBar) again.findViewById(R.id.title_bar)).getRightView().getText().toString());
    }

    /** D6: receive shows the address and its QR, copies it, saves the QR; an amount set in SettingMoneyAty joins it. */
    @Test
    public void d6ReceiveShowsAddressQrAndAmount() {
        CurrencyDetailsActivity details = details("BTC");
        click(details.findViewById(R.id.text_receivables));
        CurrencyReceiveActivity receive = follow(details, CurrencyReceiveActivity.class);
        // The receive screen shows the same address as the detail screen.
        assertEquals(text(details, R.id.tv_address), text(receive, R.id.tv_dizhi));
        assertNotNull(((ImageView) receive.findViewById(R.id.tv_code)).getDrawable());
        click(receive.findViewById(R.id.tv_copy));
        assertEquals(text(receive, R.id.tv_dizhi), clipboard());
        click(receive.findViewById(R.id.tv_save_image));
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // Without a coin (as the receive list starts it) the amount can be set.
        CurrencyReceiveActivity open = start(CurrencyReceiveActivity.class, new Intent(app, CurrencyReceiveActivity.class));
        click(open.findViewById(R.id.tv_shezhi));
        ShadowActivity.IntentForResult asked = shadowOf(open).getNextStartedActivityForResult();
        SettingMoneyAty money = start(SettingMoneyAty.class, asked.intent);
        // The amount goes into a field with the id et_pass on SettingMoneyAty.
        type(money, R.id.et_pass, "0.25");
        click(money.findViewById(R.id.tv_sure));
        // Handing the result back puts the 0.25 amount into the receive line.
        shadowOf(open).receiveResult(asked.intent, shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
        assertEquals(app.getString(R.string.qingzhifu) + " : 0.25PAP", text(open, R.id.tv_bishu));
    }

    /**
     * D7: the checks of the screen (amount above the balance) and of the stand-in (wrong pay password,
     * an address that is not one), then a transfer that shows on both sides, then the 3-minute throttle.
     */
    @Test
    public void d7TransferMovesFundsBothSidesAndIsThrottled() {
        ChainWallet receiver = newChainWallet();
        CurrencyDetailsActivity details = details("BTC");
        // The amount of 2 equals the whole balance and is refused by the screen itself, with no
        // dialog opened.
        TransferActivity screen = transferScreen(details, receiver.getBtcaddress(), "2");
        click(screen.findViewById(R.id.submit));
        assertEquals(app.getString(R.string.yuebuzu), ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());

        // Both refusals come from the backend, and its messages are compared as it sends them.
        assertEquals("交易密码错误", transferRefused(details, receiver.getBtcaddress(), "wrong999"));
        assertEquals("地址格式不正确", transferRefused(details, "not-an-address", PASSWORD));

        transfer(details, receiver.getBtcaddress(), "0.5", PASSWORD);
        assertEquals(app.getString(R.string.show109), ShadowToast.getTextOfLatestToast());
        // 2 − 0.5 − 0.0001 fee = 1.4999; the receiver gets the full 0.5.
        assertEquals("1.4999", BackendStandIn.state.chainBalance(walletName, "BTC").toPlainString());
        assertEquals("0.5", BackendStandIn.state.chainBalance(receiver.getWalletname(), "BTC").toPlainString());

        // Right after a completed transfer a second one is stopped on submit with
        // trade_time_period. The refused attempts above did not trip it, since the 0.5 transfer
        // still went through.
        TransferActivity second = transferScreen(details, receiver.getBtcaddress(), "0.1");
        click(second.findViewById(R.id.submit));
        assertEquals(app.getString(R.string.trade_time_period), ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());
    }

    /** D8: a scanned receive code opens D7 filled in (WalletFragment, CenterWalletFragment2); an app RECEIVE code opens E3 (tab 0). */
    @Test
    public void d8ScansOpenTransferScreens() {
        // With both permissions granted, each scan button starts the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        String address = newChainWallet().getBtcaddress();
        // A code with a token, an address and an amount fills both transfer fields.
        String code = "bitcoin:" + address + "?token=BTC&address=" + address + "&amount=0.3";
        WalletFragment wallet = walletTab();
        scan(wallet.getView().findViewById(R.id.tv_wallet1), code);
        TransferActivity transfer = follow(main, TransferActivity.class);
        assertEquals(address, text(transfer, R.id.et_address));
        assertEquals("0.3", text(transfer, R.id.et_price));

        // Card 0 of tab 1's pager is the centre card; scans from its CenterWalletFragment2 open
        // the same chain transfer screen.
        ChainCentreFragment centre = (ChainCentreFragment) page(1);
        ((ViewPager) centre.getView().findViewById(R.id.viewPager)).setCurrentItem(0, false);
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (f instanceof CenterWalletFragment2) scan(f.getView().findViewById(R.id.ll_scan), code);
        }
        assertEquals("0.3", text(follow(main, TransferActivity.class), R.id.et_price));

        click(tab(0));
        View tab0 = ((Fragment) page(0)).getView();
        // An app RECEIVE code is AES-encrypted with the app's second QR key and opens
        // NewTransferActivity instead.
        scan(tab0.findViewById(R.id.tv_scan), AESUtils.encrypt("RECEIVE-PAP-10099-1", AppConfig.getQrcodeKey2()));
        follow(main, NewTransferActivity.class);
    }

    /** D9: the code dialog refuses a wrong code, then with the code sent the 12 words show. */
    @Test
    public void d9MnemonicExportAfterTheCode() {
        SafeCenterActivity safe = safeCenter();
        click(safe.findViewById(R.id.lay_export_mnemonic));
        Dialog dialog = codeDialog();
        // "000000" is typed as the wrong code; the backend refuses it with its own toast and no
        // screen starts.
        typeIn(dialog, R.id.et_code, "000000");
        typeIn(dialog, R.id.et_psd, PASSWORD);
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertNull(shadowOf(safe).getNextStartedActivity());

        // The code the backend recorded for the user's mobile is the right one; the password typed
        // before stays in its field.
        typeIn(dialog, R.id.et_code, BackendStandIn.lastCode(UserHelper.getMobile2()));
        click(dialog.findViewById(R.id.tv_sure));
        MnemonicExportActivity words = follow(safe, MnemonicExportActivity.class);
        RecyclerView grid = words.findViewById(R.id.rv);
        assertEquals(12, grid.getAdapter().getItemCount());
        // The first word of the saved mnemonic must appear in the 12-word grid.
        String first = WalletHelper.getCurrentWallet().getMnemonic().split(" ")[0];
        assertNotNull(findText(grid, first));
    }

    /** D10: after the code, the key list per coin, one key shown and copied. */
    @Test
    public void d10PrivateKeyExport() {
        SafeCenterActivity safe = safeCenter();
        click(safe.findViewById(R.id.lay_export_pk));
        Dialog dialog = codeDialog();
        typeIn(dialog, R.id.et_code, BackendStandIn.lastCode(UserHelper.getMobile2()));
        typeIn(dialog, R.id.et_psd, PASSWORD);
        click(dialog.findViewById(R.id.tv_sure));
        PrivateKeyListActivity list = follow(safe, PrivateKeyListActivity.class);
        RecyclerView keys = list.findViewById(R.id.rv);
        // One key per chain coin, four in all.
        assertEquals(4, keys.getAdapter().getItemCount());
        clickRow(keys, "BTC");
        PrivateKeyExportActivity key = follow(list, PrivateKeyExportActivity.class);
        // The key shown is 64 characters long, and copy puts that same text on the clipboard.
        assertEquals(64, text(key, R.id.tv_private_key).length());
        click(key.findViewById(R.id.tv_copy));
        assertEquals(text(key, R.id.tv_private_key), clipboard());
    }

    // ------------------------------------------------------------------ steps

    private View tab(int index) {
        // Bottom-bar items are reached by index within the bar's first child.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Returns the pager's fragment for that page, untyped, for the caller to cast.
     */
    private Object page(int index) {
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        return pager.getAdapter().instantiateItem(pager, index);
    }

    /** Tab 1, its chain card (WalletFragment), once the balances are listed. */
    private WalletFragment walletTab() {
        // Tapping tab 1 comes first so its fragment and views exist before the pager is searched.
        click(tab(1));
        ChainCentreFragment centre = (ChainCentreFragment) page(1);
        ((ViewPager) centre.getView().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AccountScreens.idle(200);
        WalletFragment wallet = null;
        // The last WalletFragment found is used; if none has attached yet, the next line fails.
        for (Fragment f : centre.getChildFragmentManager().getFragments()) if (f instanceof WalletFragment) wallet = (WalletFragment) f;
        RecyclerView list = wallet.getView().findViewById(R.id.rv_1);
        // Callers can rely on the list having loaded at least one row.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() > 0, 15000));
        return wallet;
    }

    /** D3 for the coin: its row on WalletFragment opens CurrencyDetailsActivity. */
    private CurrencyDetailsActivity details(String coin) {
        WalletFragment wallet = walletTab();
        RecyclerView list = wallet.getView().findViewById(R.id.rv_1);
        // The wait is needed because rows can appear before every coin has been listed.
        assertTrue(waitUntil(() -> findText(list, coin) != null, 15000));
        clickRow(list, coin);
        return follow(main, CurrencyDetailsActivity.class);
    }

    /**
     * Fills in the address, amount and remark on the transfer screen but leaves submitting to the
     * caller.
     */
    private TransferActivity transferScreen(CurrencyDetailsActivity details, String address, String amount) {
        click(details.findViewById(R.id.transfer_accounts));
        TransferActivity screen = follow(details, TransferActivity.class);
        type(screen, R.id.et_address, address);
        type(screen, R.id.et_price, amount);
        type(screen, R.id.et_beizhu, "rent");
        return screen;
    }

    /** D7 through the confirm and pay-password dialogs; returns the screen once the stand-in answered. */
    private TransferActivity transfer(CurrencyDetailsActivity details, String address, String amount, String password) {
        TransferActivity screen = transferScreen(details, address, amount);
        // Submit, then confirm, then the pay-password dialog, in that order; each dialog is the
        // newest one still showing.
        click(screen.findViewById(R.id.submit));
        click(shownDialog().findViewById(R.id.tv_sure));
        Dialog pay = shownDialog();
        typeIn(pay, R.id.et_pass, password);
        // Toasts are compared by identity, so any new toast counts as the answer, even one with
        // the same text as before.
        Object before = ShadowToast.getLatestToast();
        click(pay.findViewById(R.id.tv_sure));
        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != before, 15000));
        return screen;
    }

    private String transferRefused(CurrencyDetailsActivity details, String address, String password) {
        // Both refused cases must leave the screen open; the toast holds the backend's reason.
        assertFalse(transfer(details, address, "0.5", password).isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a scan button, types the text into the scanner stand-in and hands its result back. */
    private void scan(View button, String text) {
        click(button);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Only the scanner may be asked for, so a button that opens something else fails here.
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The same start is also dropped from the plain queue, so a later follow on main reaches
        // the screen the result opens.
        shadowOf(main).getNextStartedActivity();
        CaptureActivity scanner = start(CaptureActivity.class, asked.intent);
        type(scanner, R.id.zxing_input, text);
        click(scanner.findViewById(R.id.zxing_confirm));
        // The scanner's result goes back to main, and its fragments act on it.
        shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private SafeCenterActivity safeCenter() {
        click(tab(3));
        // The security centre is reached from tab 3's page.
        click(((Fragment) page(3)).getView().findViewById(R.id.lay_safe_center));
        return follow(main, SafeCenterActivity.class);
    }

    /** The security centre's code dialog after its send button asked the stand-in for an SMS code. */
    private Dialog codeDialog() {
        Dialog dialog = shownDialog();
        click(dialog.findViewById(R.id.tv_seng_code));
        // The wait ends once the backend has recorded a code for the user's mobile.
        assertTrue(waitUntil(() -> BackendStandIn.lastCode(UserHelper.getMobile2()) != null, 15000));
        return dialog;
    }

    private static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from newest to oldest and returns null when no dialog is showing; d7 relies on
        // that null.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    private static void typeIn(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Finds the text anywhere in the list, then climbs to the first clickable ancestor, usually
     * the row.
     */
    private static void clickRow(RecyclerView list, String text) {
        View v = findText(list, text);
        assertNotNull(text + " is not listed", v);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    private String clipboard() {
        // Reads the first item of the primary clip, where the copy buttons put their text.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }
}
