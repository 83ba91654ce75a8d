/*
 * Drives the account flows end to end through the real screens: registering a chain wallet's
 * account, logging in to an existing one, importing by mnemonic or private key, switching and
 * deleting accounts, and logging out. setUp calls freshBackend before every test, which resets
 * shared app state, the backend and the stored wallet. Each screen change is checked with follow,
 * which takes the next started intent, asserts its target class and builds that activity. Results
 * are read from UserHelper, WalletHelper and PreferenceUtils as well as from the UI.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.pickCountry;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.register;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerIntent;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.requestCode;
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
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletLoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ChangeUserActivity;
import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.aty.Use.My_SettingAty;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/** The account jobs B4–B6, C1, C2 and C4 through the app's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Used for string lookups, intents and preference reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test so accounts, the current wallet or queued started activities from
        // one test cannot carry over into the next.
        AccountScreens.freshBackend();
    }

    /**
     * Resolves a string resource so toasts are compared with the app's own message text rather
     * than a copy of it.
     */
    private String string(int id) {
        return app.getString(id);
    }

    /** B5: +86 from PickAty, SMS code, password twice, invitation code → wallets bound, user saved, main. */
    @Test
    public void b5RegisterSavesUserAndWalletThenMain() {
        ChainWallet wallet = newChainWallet();
        CenterWalletRegisterActivity screen = start(CenterWalletRegisterActivity.class, registerIntent(wallet));
        pickCountry(screen, "China");
        assertEquals("+86", text(screen, R.id.btn_mobile));
        // This first screen only checks the picker. register opens a new register screen for the
        // same wallet and runs the whole flow there.
        screen.finish();

        follow(register(wallet, "Alice", "13800000001"), MainActivity.class);
        assertTrue(UserHelper.isLoggedIn());
        assertEquals("Alice", UserHelper.getCurrentUser().getUserName());
        // The mobile is stored with its prefix: "+86" + "13800000001".
        assertEquals("+8613800000001", UserHelper.getMobile2());
        // The stored userWalletId preference must match the logged-in user's wallet id.
        assertEquals(UserHelper.getCurrentUser().getUserWalletId(), PreferenceUtils.getString3(app, "userWalletId", ""));
        assertEquals(wallet.getWalletname(), WalletHelper.getCurrentWallet().getWalletname());
        assertEquals(wallet.getWalletname(), UserHelper.getCurrentUser().getWalletname());
    }

    /** B5 error path: a wrong SMS code shows the app's message for code 117 and the screen stays. */
    @Test
    public void b5WrongCodeShowsMessageAndStays() {
        CenterWalletRegisterActivity screen = start(CenterWalletRegisterActivity.class, registerIntent(newChainWallet()));
        pickCountry(screen, "China");
        type(screen, R.id.et_username, "Bob");
        type(screen, R.id.et_mobile, "13800000002");
        String code = requestCode(screen, "+8613800000002");
        // Chooses a code different from the one issued: "111111" if the issued code happens to be
        // "000000", otherwise "000000".
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(screen, R.id.et_psd, PASSWORD);
        type(screen, R.id.et_repeat_psd, PASSWORD);
        type(screen, R.id.et_yqm, "INVITE1");
        click(screen.findViewById(R.id.btn_register));
        assertTrue(waitUntil(() -> string(R.string.show117).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(screen.isFinishing());
        // No activity was started, so the app did not move on to main.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(UserHelper.isLoggedIn());
    }
    /** B6: the register screen's log-in link, then phone + SMS code + password → this wallet bound, main. */
    @Test
    public void b6LoginToExistingAccountThenMain() {
        follow(register(newChainWallet(), "Carol", "13800000003"), MainActivity.class);
        // Carol's wallet id is kept so the later login can be shown to join this same account
        // rather than a new one.
        String carol = UserHelper.getWalletId();
        UserHelper.logout(); // as on a new phone: nothing saved here

        ChainWallet wallet = newChainWallet();
        CenterWalletRegisterActivity registerScreen = start(CenterWalletRegisterActivity.class, registerIntent(wallet));
        click(registerScreen.findViewById(R.id.btn_login));
        CenterWalletLoginActivity screen = follow(registerScreen, CenterWalletLoginActivity.class);
        pickCountry(screen, "China");
        type(screen, R.id.et_phone, "13800000003");
        type(screen, R.id.et_code, requestCode(screen, "+8613800000003"));
        // Uses a valid code but a wrong password. The show115 toast and the still logged-out state
        // show that the password alone is rejected.
        type(screen, R.id.et_pwd, "wrong1234");
        click(screen.findViewById(R.id.btn_login));
        assertTrue(waitUntil(() -> string(R.string.show115).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertFalse(screen.isFinishing());
        assertFalse(UserHelper.isLoggedIn());

        // Same screen and same code, now with the right password. Login must succeed without
        // requesting a new code.
        type(screen, R.id.et_pwd, PASSWORD);
        click(screen.findViewById(R.id.btn_login));
        follow(screen, MainActivity.class);
        // The account is Carol's while the current wallet is the new one, so login binds the new
        // wallet to the existing account.
        assertEquals(carol, UserHelper.getWalletId());
        assertEquals("Carol", UserHelper.getCurrentUser().getUserName());
        assertEquals(UserHelper.getCurrentUser().getUserId(), PreferenceUtils.getString3(app, "userId", ""));
        assertEquals(wallet.getWalletname(), WalletHelper.getCurrentWallet().getWalletname());
        assertTrue(UserHelper.isLoggedIn());
    }

    /** B4: a wallet bound to an account logs in by its mnemonic; an unknown private key goes on to register. */
    @Test
    public void b4ImportKnownLogsInUnknownRegisters() {
        ChainWallet known = newChainWallet();
        follow(register(known, "Dave", "13800000004"), MainActivity.class);
        String dave = UserHelper.getWalletId();
        UserHelper.logout();

        WalletImportActivity byWords = start(WalletImportActivity.class, new Intent(app, WalletImportActivity.class));
        type(byWords, R.id.edt_mnemonic, known.getMnemonic());
        click(byWords.findViewById(R.id.txt_submit));
        follow(byWords, MainActivity.class);
        assertEquals(dave, UserHelper.getWalletId());
        assertEquals(known.getWalletname(), WalletHelper.getCurrentWallet().getWalletname());
        // The mnemonic import is stored with login type 1, while newChainWallet sets 0 and the key
        // import below yields 2.
        assertEquals(1, WalletHelper.getCurrentWallet().getLoginType());
        assertTrue(UserHelper.isLoggedIn());

        WalletImportActivity byKey = start(WalletImportActivity.class, new Intent(app, WalletImportActivity.class));
        // Switches to the private-key tab by clicking the tab whose text matches
        // label_private_key.
        click(findText(byKey.findViewById(R.id.tabLayout), string(R.string.label_private_key)));
        // No registered account holds this key, so the import must go on to registration.
        type(byKey, R.id.edt_key, "4f3edf983ac636a65a842ce7c78d9aa706d3b113bce9c46f30d7d21715b23b1d");
        click(byKey.findViewById(R.id.txt_submit));
        CenterWalletRegisterActivity next = follow(byKey, CenterWalletRegisterActivity.class);
        // The screen still being open shows it accepted the extras, which are then read back from
        // its intent.
        assertFalse("the register screen got no chain wallet", next.isFinishing());
        ChainWallet created = (ChainWallet) next.getIntent().getSerializableExtra("chainData");
        assertEquals(2, created.getLoginType());
        // The wallet id sent to registration must be the new wallet's name, and that name must
        // differ from the known wallet's.
        assertEquals(created.getWalletname(),
                ((CreateCenterWallet) next.getIntent().getSerializableExtra("data")).getWalletId());
        assertFalse(created.getWalletname().equals(known.getWalletname()));
    }

    /** C1: tapping another account makes it current; C2: deleting needs the trade password, the last one ends the session. */
    @Test
    public void c1SwitchAndC2DeleteAccounts() {
        ChainWallet erinWallet = newChainWallet();
        follow(register(erinWallet, "Erin", "13800000005"), MainActivity.class);
        String erin = UserHelper.getWalletId();
        ChainWallet frankWallet = newChainWallet();
        // After the second registration Frank is the current account, so the switch below actually
        // changes it.
        follow(register(frankWallet, "Frank", "13800000006"), MainActivity.class);

        ChangeUserActivity change = start(ChangeUserActivity.class, new Intent(app, ChangeUserActivity.class));
        assertEquals(2, ((RecyclerView) change.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Tapping the ll_1 area of Erin's row must switch accounts and close the screen.
        click(row(change, "Erin").findViewById(R.id.ll_1));
        assertTrue(change.isFinishing());
        assertEquals(erin, UserHelper.getWalletId());
        assertEquals("Erin", UserHelper.getCurrentUser().getUserName());
        assertEquals(erinWallet.getWalletname(), WalletHelper.getCurrentWallet().getWalletname());

        change = start(ChangeUserActivity.class, new Intent(app, ChangeUserActivity.class));
        // A wrong trade password must show wrong_pwd and leave both users stored.
        deleteWithPassword(change, "Frank", "wrong9876");
        assertTrue(waitUntil(() -> string(R.string.wrong_pwd).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(2, UserHelper.listUsers().size());
        // With the right password Frank is deleted: the list and the stored users drop to one, his
        // wallet no longer loads, and Erin stays current.
        deleteWithPassword(change, "Frank", PASSWORD);
        assertTrue(waitUntil(() -> string(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(1, ((RecyclerView) change.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(1, UserHelper.listUsers().size());
        assertNull(ChainWalletApi3.getInstance().loadWallet(frankWallet.getWalletname()));
        assertEquals(erin, UserHelper.getWalletId());

        // Deleting the last account ends the session and opens LoginActivity, leaving no users and
        // an empty wallet id.
        deleteWithPassword(change, "Erin", PASSWORD);
        follow(change, LoginActivity.class);
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(UserHelper.listUsers().isEmpty());
        assertEquals("", UserHelper.getWalletId());
    }

    /** C4: log out in the settings clears users, wallets and the session, then opens LoginActivity. */
    @Test
    public void c4LogoutClearsEverythingThenLogin() {
        follow(register(newChainWallet(), "Gina", "13800000007"), MainActivity.class);
        assertTrue(UserHelper.isLoggedIn());
        My_SettingAty settings = start(My_SettingAty.class, new Intent(app, My_SettingAty.class));
        click(settings.findViewById(R.id.tv_securityback));
        follow(settings, LoginActivity.class);
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(UserHelper.listUsers().isEmpty());
        // Logout also empties the wallet store and clears the current wallet, not only the
        // session.
        assertTrue(WalletHelper.getAllWallets().isEmpty());
        assertNull(WalletHelper.getCurrentWallet());
        assertEquals("", UserHelper.getWalletId());
    }

    /** The account list's row that shows the name. */
    private static View row(Activity screen, String name) {
        // findText returns the first TextView whose text equals the name. The loop then climbs to
        // the view whose parent is the RecyclerView, which is the list item itself, so ids inside
        // that row can be looked up.
        View view = findText(screen.findViewById(R.id.rv), name);
        assertNotNull(name + " is not listed", view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void deleteWithPassword(Activity screen, String name, String password) {
        // The row's delete button opens a password dialog, taken here as the latest dialog shown.
        click(row(screen, name).findViewById(R.id.txt_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pass)).setText(password);
        // The outcome arrives asynchronously, so callers wait on a toast or on the next started
        // screen.
        click(dialog.findViewById(R.id.tv_sure));
    }
}
