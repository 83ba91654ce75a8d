/*
 * Drives the language screen and the user and wallet helpers under Robolectric against the shared
 * app state. signIn stores a user through UserHelper and the wallet id in the default preferences,
 * and other tests reuse it to set up a signed-in account. The @After puts back the JVM default
 * locale read when the test instance was made, so a locale set during a test does not leak into
 * later ones.
 */
package mb.tianxundai.com.toptoken.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.aty.SplashShouAty;
import mb.tianxundai.com.toptoken.aty.Use.My_ChangeLanguageAty;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Locale initialLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initialLocale);
    }

    /** Saves a user with that wallet id and makes it the current one, as a login does. */
    public static void signIn(String walletId) {
        UserInfo user = new UserInfo();
        user.setUserName("alice");
        user.setUserWalletId(walletId);
        UserHelper.saveCurrentUser(user);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "userWalletId", walletId);
    }

    /** Choosing Japanese on the language screen saves "4", gives "ja" and the ja locale. */
    @Test
    public void languageChosenOnItsScreenIsSavedAndApplied() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_ChangeLanguageAty.class).putExtra("login", "login");
        My_ChangeLanguageAty screen = Robolectric.buildActivity(My_ChangeLanguageAty.class, intent).setup().get();
        // ll_4 is the Japanese row; the one click saves the choice, applies the locale, starts the
        // next screen and finishes this one.
        screen.findViewById(R.id.ll_4).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounce enable clicks again

        assertEquals("4", MultiLangHelper.getSavedLanguage());
        assertEquals("ja", SplashShouAty.language);
        assertEquals(Locale.JAPANESE, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** UserHelper.isLoggedIn needs the saved user and WalletHelper's current wallet. */
    @Test
    public void loginFollowsTheCurrentWalletAsItIsSetSelectedAndRemoved() {
        signIn("7");
        // Clearing the wallets first shows that a saved user alone is not logged in.
        WalletHelper.clearWallet();
        assertFalse(UserHelper.isLoggedIn());

        WalletHelper.setCurrentWallet(new ChainWallet("w1"));
        // Setting a second wallet makes it current; the first stays stored, as selectWallet("w1")
        // below finds it.
        WalletHelper.setCurrentWallet(new ChainWallet("w2"));
        assertTrue(UserHelper.isLoggedIn());
        assertEquals("w2", WalletHelper.getCurrentWallet().getWalletname());

        assertTrue(WalletHelper.selectWallet("w1"));
        // An unknown name returns false and leaves the current wallet as it was.
        assertFalse(WalletHelper.selectWallet("w3"));
        assertEquals("w1", WalletHelper.getCurrentWallet().getWalletname());

        WalletHelper.removeWallet("w1");
        // Removing the current wallet leaves none current, so login fails until w2, still stored,
        // is selected.
        assertFalse(UserHelper.isLoggedIn());
        assertFalse(WalletHelper.selectWallet("w1"));
        assertTrue(WalletHelper.selectWallet("w2"));
        assertTrue(UserHelper.isLoggedIn());
    }
}
