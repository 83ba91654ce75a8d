package mb.tianxundai.com.toptoken.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicConfirmActivity;
import mb.tianxundai.com.toptoken.android.activity.login.PrivateKeyActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.aty.SplashShouAty;
import mb.tianxundai.com.toptoken.aty.Use.My_ChangeLanguageAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PointApp;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/** Jobs A1, A2, H1 and B1–B3: the start screens and creating a wallet, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndCreateJobsTest {

    private Context app;

    @Before
    public void pointAtStandIn() {
        app = RuntimeEnvironment.getApplication();
        PointApp.startAndPoint();
        BackendStandIn.state.reset();
        WalletHelper.clearWallet(); // the current wallet is kept in a static across tests
    }

    /** A1: with no stored user the splash opens the login screen once its timer has run. */
    @Test
    public void a1SplashOpensLoginWithoutUser() {
        Activity splash = open(new Intent(app, SplashShouAty.class));
        assertScreen(LoginActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    /** A1: with a stored user and current wallet (saved as the register screen saves them) it opens main. */
    @Test
    public void a1SplashOpensMainForStoredUser() {
        storeUser("splash", "42", "Wsplash");
        assertTrue(UserHelper.loadUser("42") != null && ChainWalletApi3.getInstance().loadWallet("Wsplash") != null);
        Activity splash = open(new Intent(app, SplashShouAty.class));
        assertScreen(MainActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    /** A2: "skip" on the login screen clears the session and restarts to the main screen as a guest; a protected action opens login. */
    @Test
    public void a2SkipGoesToMainAsGuest() throws Exception {
        Field shown = AccountHelper.class.getDeclaredField("invalidAccountDialog"); // a static an earlier test's screens may have left showing
        shown.setAccessible(true);
        shown.set(null, null);
        storeUser("guest", "43", "Wguest");
        assertTrue(UserHelper.isLoggedIn());
        Activity login = open(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_jump_over);
        Intent main = next(login);
        assertScreen(MainActivity.class, main);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserHelper.getWalletId());
        assertFalse(UserHelper.isLoggedIn());
        assertFalse(WalletHelper.hasCurrentWallet());
        Activity guest = open(main);
        waitFor(() -> ShadowDialog.getLatestDialog() != null); // the tabs' own reads answer a guest as nobody, not 1000
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", ((TextView) guest.findViewById(R.id.tv_1)).getText().toString());
        click(guest, R.id.tv_recharge);
        assertScreen(LoginActivity.class, next(guest));
    }

    /** H1: the language entry on login opens the picker; a choice is saved and the app restarts. */
    @Test
    public void h1LanguageChangeSavesAndRestarts() {
        Locale before = Locale.getDefault();
        try {
            Activity login = open(new Intent(app, LoginActivity.class));
            click(login, R.id.tv_lan);
            Intent pickerIntent = next(login);
            assertScreen(My_ChangeLanguageAty.class, pickerIntent);
            Activity picker = open(pickerIntent);
            click(picker, R.id.ll_4); // Japanese
            assertEquals("4", MultiLangHelper.getSavedLanguage());
            assertEquals("ja", SplashShouAty.language);
            assertEquals("ja", app.getResources().getConfiguration().locale.getLanguage());
            Intent back = next(picker);
            assertScreen(LoginActivity.class, back); // opened from login: back to a fresh login
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(picker.isFinishing());

            Activity fromElsewhere = open(new Intent(app, My_ChangeLanguageAty.class));
            click(fromElsewhere, R.id.ll_2); // traditional Chinese, not from login: restart to main
            assertEquals("zh-Hant", MultiLangHelper.getLanguageValue());
            assertScreen(MainActivity.class, next(fromElsewhere));
        } finally {
            Locale.setDefault(before);
        }
    }

    /**
     * B1–B3: the stand-in's 12 words are shown, tapped back in order, the chain wallet is created
     * from them, its addresses stored, and the centre-account register screen opens.
     */
    @Test
    @Config(qualifiers = "h1000dp") // tall enough that every word cell is laid out
    public void b1b3CreateWallet() throws Exception {
        Activity confirm = confirmScreen();
        List<String> words = ((Mnemonic) confirm.getIntent().getSerializableExtra("mnemonic")).getMnemonicList();
        RecyclerView pool = confirm.findViewById(R.id.rv_dianji);
        for (String w : words) tapWord(pool, w);
        assertEquals(words, texts(confirm.findViewById(R.id.rv)));
        click(confirm, R.id.tv_submit);
        Intent keyIntent = next(confirm);
        assertScreen(PrivateKeyActivity.class, keyIntent);

        Activity keyScreen = open(keyIntent);
        String key = ((TextView) keyScreen.findViewById(R.id.tv_private_key)).getText().toString();
        String mnemonic = String.join(" ", words);
        assertEquals(sha256("mnemonic:" + mnemonic), key); // the stand-in's key for these words
        click(keyScreen, R.id.tv_submit);
        Intent register = next(keyScreen);
        assertScreen(CenterWalletRegisterActivity.class, register);

        ChainWallet wallet = (ChainWallet) register.getSerializableExtra("chainData");
        assertEquals("0x" + sha256("key:" + key).substring(0, 40), wallet.getEthaddress());
        assertEquals(wallet.getEthaddress(), PreferenceUtils.getString4(app, AppConfig.ethAddressKey));
        assertEquals(wallet.getBtcaddress(), PreferenceUtils.getString4(app, AppConfig.btcAddressKey));
        assertEquals(wallet.getActtaddress(), PreferenceUtils.getString4(app, AppConfig.acttAddressKey));
        assertFalse(open(register).isFinishing());
    }

    /** B2 error path: words tapped in a wrong order give the app's message and go no further. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void b2WrongOrderIsRefused() {
        Activity confirm = confirmScreen();
        List<String> words = new ArrayList<>(((Mnemonic) confirm.getIntent().getSerializableExtra("mnemonic")).getMnemonicList());
        words.add(0, words.remove(1)); // first two swapped
        RecyclerView pool = confirm.findViewById(R.id.rv_dianji);
        for (String w : words) tapWord(pool, w);
        click(confirm, R.id.tv_submit);
        assertEquals(app.getString(R.string.shuru_ci), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(confirm.isFinishing());
        click(confirm, R.id.iv_shuaxin); // undo takes back the last pick
        assertEquals(11, ((RecyclerView) confirm.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- small helpers

    /** Login → "create wallet" → the 12 words from the stand-in → submit → the confirmation screen. */
    private Activity confirmScreen() {
        Activity login = open(new Intent(app, LoginActivity.class));
        click(login, R.id.tv_create_wall);
        Intent mnemonicIntent = next(login);
        assertScreen(MnemonicActivity.class, mnemonicIntent);
        Activity words = open(mnemonicIntent);
        RecyclerView rv = words.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        List<String> shown = texts(rv);
        assertEquals(12, shown.size());
        assertEquals(12, new java.util.HashSet<>(shown).size());
        click(words, R.id.tv_submit);
        Intent confirmIntent = next(words);
        assertScreen(MnemonicConfirmActivity.class, confirmIntent);
        assertEquals(shown, ((Mnemonic) confirmIntent.getSerializableExtra("mnemonic")).getMnemonicList());
        return open(confirmIntent);
    }

    /** Stores a logged-in user the way the register screen does on success. */
    private void storeUser(String name, String walletId, String walletName) {
        UserInfo user = new UserInfo();
        user.setUserName(name);
        user.setUserWalletId(walletId);
        user.setWalletname(walletName);
        PreferenceUtils.putString(app, "userWalletId", walletId);
        UserHelper.saveCurrentUser(user);
        WalletHelper.setCurrentWallet(new ChainWallet(walletName));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the screen (or the app) starts next, waiting up to 8 s of real time; null if none. */
    private static Intent next(Activity activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            found[0] = shadowOf(activity).getNextStartedActivity();
            if (found[0] == null) found[0] = shadowOf(activity.getApplication()).getNextStartedActivity();
            return found[0] != null;
        });
        return found[0];
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private static void assertScreen(Class<? extends Activity> expected, Intent intent) {
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** The word cells' texts, in grid order. */
    private static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_guanjian)).getText().toString());
        }
        return out;
    }

    private static void tapWord(RecyclerView pool, String word) {
        for (int i = 0; i < pool.getChildCount(); i++) {
            View cell = pool.getChildAt(i);
            if (word.contentEquals(((TextView) cell.findViewById(R.id.tv_guanjian)).getText())) {
                cell.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("word not shown: " + word);
    }

    private static String sha256(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
