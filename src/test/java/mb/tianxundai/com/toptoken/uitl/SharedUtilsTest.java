/*
 * Robolectric tests that pin down app helpers: JSON replies flattened into string maps,
 * preferences shared between app and library helpers, the encrypted user file round trip, salted
 * MD5 password signing, click throttling on the shadow clock, and the password format rule. The
 * signing test changes the global AppConfig.apiEnv and the cached secret key, then restores both
 * in finally so later tests see the original setup.
 */
package mb.tianxundai.com.toptoken.uitl;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.ants.theantsgo.util.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.base.BaseAty;
import mb.tianxundai.com.toptoken.common.utils.Md5Utils;
import mb.tianxundai.com.toptoken.realm.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void responseMapKeepsTopLevelValuesAsTextAndBadInputGivesAnEmptyMap() {
        // Top-level numbers become text, a nested object stays as its raw JSON string until parsed
        // again, and null-valued keys are dropped. A non-JSON body such as an HTML error page
        // gives an empty map rather than an exception.
        Map<String, String> map = JsonMapParser.parseResponse(
                "{\"code\":117,\"message\":\"ok\",\"data\":{\"list\":[1,2]},\"gone\":null}");
        assertEquals("117", map.get("code"));
        assertEquals("ok", map.get("message"));
        assertEquals("{\"list\":[1,2]}", map.get("data"));
        assertEquals("[1,2]", JsonMapParser.<String>parseResponse(map.get("data")).get("list"));
        assertFalse(map.containsKey("gone"));
        assertTrue(JsonMapParser.parseResponse("<html>502</html>").isEmpty());
    }

    /** ImportWalletAty writes "flagZJ" through PreferenceUtils; My_SettingAty reads it through theantsgo. */
    @Test
    public void appAndLibraryPreferenceHelpersShareOneStore() {
        Context context = RuntimeEnvironment.getApplication();
        // Each value is written with one helper and read with the other, so this passes only if
        // both use the same preferences store.
        PreferenceUtils.putString(context, "flagZJ", "flagZJ");
        assertEquals("flagZJ", SharedPrefUtils.getString(context, "flagZJ"));
        SharedPrefUtils.putBoolean(context, "isOpen", true);
        assertTrue(PreferenceUtils.getBoolean3(context, "isOpen"));
    }

    @Test
    public void userFileIsStoredEncryptedAndReadBack() throws Exception {
        UserInfo user = new UserInfo();
        user.setZhujici("abandon ability able");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "alice_T_7.tu");
        assertTrue(SecureStorage.saveEncrypted(user, file));
        // The plain words must not appear in the stored bytes. Overwriting the file with
        // non-cipher text then makes loading return null instead of throwing.
        assertFalse(new String(Files.readAllBytes(file.toPath()), UTF_8).contains("abandon"));
        assertEquals("abandon ability able", SecureStorage.loadEncrypted(file, UserInfo.class).getZhujici());
        Files.write(file.toPath(), "not cipher text".getBytes(UTF_8));
        assertNull(SecureStorage.loadEncrypted(file, UserInfo.class));
    }

    /** The salt comes from assets/license.key (decrypted with the device key). */
    @Test
    public void passwordSignatureIsTheLowerCaseMd5OfPasswordAndSalt() {
        ApiEnv env = AppConfig.apiEnv;
        // DEV is selected and the cached key is cleared so that signWithSalt loads its key again
        // under this environment.
        AppConfig.apiEnv = ApiEnv.DEV;
        SecureStorage.clearSecretKey();
        try {
            String sign = SecureStorage.signWithSalt("Pass1234");
            assertTrue(sign, sign.matches("[0-9a-f]{32}"));
            // The expected value is the MD5 of the password followed directly by the salt, for
            // example "Pass1234" plus MD5_SALT, as 32 lower-case hex digits.
            assertEquals(Md5Utils.md5("Pass1234" + BackendStandIn.MD5_SALT), sign);
        } finally {
            AppConfig.apiEnv = env;
            SecureStorage.clearSecretKey();
        }
    }

    @Test
    public void throttledClickDropsASecondClickWithinASecond() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = new int[1];
        CommonUtils.setThrottledClickListener(view, v -> clicks[0]++);
        view.performClick();
        // At 999 ms the click is still inside the window and is dropped. At 1000 ms after the
        // first click the next one counts, so the dropped click did not restart the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        view.performClick();
        assertEquals(1, clicks[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void passwordRuleWantsEightToTwentyCharactersWithLettersAndDigits() {
        // Lengths 8 and 20 pass and 7 and 21 fail. Letters only, digits only and null are also
        // rejected.
        assertTrue(BaseAty.validatePhonePass("abcd1234"));
        assertTrue(BaseAty.validatePhonePass("abcdefghij123456789k"));
        assertFalse(BaseAty.validatePhonePass("abc1234"));
        assertFalse(BaseAty.validatePhonePass("abcdefghij123456789kl"));
        assertFalse(BaseAty.validatePhonePass("abcdefgh"));
        assertFalse(BaseAty.validatePhonePass("12345678"));
        assertFalse(BaseAty.validatePhonePass(null));
    }
}
