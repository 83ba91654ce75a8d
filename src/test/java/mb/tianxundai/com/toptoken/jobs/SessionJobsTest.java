/*
 * Robolectric tests that drive the app's screens against BackendStandIn.state, whose published
 * version, login-elsewhere mark and seeded accounts decide what the app shows. Each test starts
 * activities, clicks views and reads the next started Intent through the AccountScreens helpers.
 * Results such as dialogs or toasts are polled with waitUntil and a timeout in milliseconds rather
 * than checked at once. The A5 test also clears a private static in AccountHelper by reflection
 * before it runs.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerAndOpenMain;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ChangeUserActivity;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.helper.AccountHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.view.VersionDialog;

/** The update checks A3 and A4, the forced re-login A5 and adding a wallet C3, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * Runs before every test, because tests publish versions and mark logins on the shared backend
     * state that would otherwise carry into the next test.
     */
    @Before
    public void fresh() {
        AccountScreens.freshBackend();
    }

    /** A3: the same version shows nothing; a newer forced one shows, downloads with progress and starts the install. */
    @Test
    public void a3UpdateCheckDownloadsAndInstalls() throws Exception {
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // waitUntil returning false after 3000 ms means no VersionDialog appeared; the short wait
        // keeps this negative case quick.
        assertFalse(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog, 3000));

        BackendStandIn.state.publishVersion("1.0.1", true, "修复若干问题");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog, 15000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is the faxianxin string, then " : ", then the published version, e.g. "… :
        // 1.0.1".
        assertEquals(main.getString(R.string.faxianxin) + " : 1.0.1", ((TextView) dialog.findViewById(R.id.banben)).getText().toString());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.tv_beizhu)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog.findViewById(R.id.tv_sure));
        // Confirming starts an ACTION_VIEW intent typed as an Android package archive, i.e. the
        // install step after the download.
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // getShownDialogs holds every dialog shown so far, so the progress dialog is found even if
        // the download already dismissed it.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog));
        File apk = new File(StorageHelper.getFilesDirPath(), "PAP.apk");
        // The file's text names the published version, which proves the 1.0.1 payload was the one
        // written to PAP.apk.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in package 1.0.1"));
    }

    /** A4: "check version" on the Me tab says it is the newest, then shows a newer one and opens its URL. */
    @Test
    public void a4ManualVersionCheck() {
        MainActivity main = registerAndOpenMain("Ivy", "13800000011");
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(3);
        View me = ((Fragment) ((ViewPager) main.findViewById(R.id.activity_main_vp)).getAdapter()
                .instantiateItem(main.findViewById(R.id.activity_main_vp), 3)).getView();
        BackendStandIn.state.publishVersion("0.12.0", false, "旧版"); // older than the app's 1.0.0, though its parts joined (0120) outnumber 100
        // Tapping the check row on the Me tab (page 3) queries the published version.
        click(me.findViewById(R.id.ll_system_check));
        assertTrue(waitUntil(() -> main.getString(R.string.zuixin).equals(ShadowToast.getTextOfLatestToast()), 15000));

        BackendStandIn.state.publishVersion("1.0.2", false, "新功能");
        click(me.findViewById(R.id.ll_system_check));
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog, 15000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.faxianxin) + " : 1.0.2", ((TextView) dialog.findViewById(R.id.banben)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected link is the backend base URL followed by "apk/app.apk".
        assertEquals(BackendStandIn.baseUrl() + "apk/app.apk", view.getDataString());
    }

    /** A5: once the account has logged in on another device, the next call shows the invalid-account dialog, then login. */
    @Test
    public void a5LoginElsewhereForcesRelogin() throws Exception {
        // The dialog is kept in a static across tests: one left showing by an earlier test's screens would swallow this one.
        Field shown = AccountHelper.class.getDeclaredField("invalidAccountDialog");
        // The field is private, so it must be made accessible, and the null receiver in set works
        // because the field is static.
        shown.setAccessible(true);
        shown.set(null, null);
        MainActivity main = registerAndOpenMain("Jack", "13800000012");
        // The account is marked by its number with the +86 prefix, e.g. "13800000012" becomes
        // "+8613800000012".
        BackendStandIn.state.loginElsewhere("+8613800000012");
        MainActivity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // isShowing is required too, since getLatestDialog can return an AlertDialog that an
        // earlier screen already dismissed.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 15000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.chain_wallet_invalid), shadowOf(dialog).getMessage().toString());
        // Confirming the dialog must both open LoginActivity and leave UserHelper reporting no
        // logged-in user.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = nextStarted(again);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(UserHelper.isLoggedIn());
    }

    /** C3: the tab-0 drawer and the account list open create and import again; an imported second account is listed beside the first. */
    @Test
    public void c3AddAnotherWallet() {
        MainActivity main = registerAndOpenMain("Kate", "13800000013");
        View tab0 = ((Fragment) ((ViewPager) main.findViewById(R.id.activity_main_vp)).getAdapter()
                .instantiateItem(main.findViewById(R.id.activity_main_vp), 0)).getView();
        // The menu is opened first so that the create (ll_chj) and import (ll_dr) entries can be
        // clicked.
        click(tab0.findViewById(R.id.ll_menu));
        click(tab0.findViewById(R.id.ll_chj));
        assertEquals(MnemonicActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(tab0.findViewById(R.id.ll_dr));
        assertEquals(WalletImportActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The account list is a separate screen, so the same two routes are checked there through
        // btn_create and btn_import.
        ChangeUserActivity change = start(ChangeUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeUserActivity.class));
        click(change.findViewById(R.id.btn_create));
        assertEquals(MnemonicActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        click(change.findViewById(R.id.btn_import));
        WalletImportActivity importer = follow(change, WalletImportActivity.class);
        // Seeds a second account on the backend with the shared PASSWORD and returns its words,
        // which are typed into the import screen as the mnemonic.
        String words = BackendStandIn.state.seedAccount("13800000014", AccountScreens.PASSWORD, "");
        type(importer, R.id.edt_mnemonic, words);
        click(importer.findViewById(R.id.txt_submit));
        // A successful import lands on MainActivity.
        follow(importer, MainActivity.class);

        // A new ChangeUserActivity is started so that its list is built after the import, not
        // before it.
        change = start(ChangeUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeUserActivity.class));
        assertEquals(2, ((RecyclerView) change.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertTrue(AccountScreens.findText(change.findViewById(R.id.rv), "Kate") != null);
        assertEquals(2, UserHelper.listUsers().size());
    }
}
