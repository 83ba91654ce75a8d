/*
 * Drives settings, security, payment-method, server-address and enterprise-verification screens
 * under Robolectric against BackendStandIn. setUp resets the backend, fixes the verification code
 * it hands out through the "standin.code" system property and grants camera and storage
 * permissions; tearDown clears that property and "standin.verdict", which tests set to "refuse" or
 * "pass" to steer audit outcomes. Robolectric runs no real pickers or cameras, so pickCountry and
 * handImage answer startActivityForResult requests by hand, and popupPick taps rows of the latest
 * PopupWindow. openRow re-sends the enterprise-status broadcast until the row opens the wanted
 * screen, and page switches main's tab and returns its fragment's view.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.findText;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.newChainWallet;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.nextStarted;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerAndOpenMain;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.registerIntent;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseAuthActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseAuthCommittedActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseAuthPicUploadActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseVerifyFailedActivity;
import mb.tianxundai.com.toptoken.android.activity.enterprise.EnterpriseVerifySuccessActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletLoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.login.RegisterTypeActivity;
import mb.tianxundai.com.toptoken.android.activity.login.WalletImportActivity;
import mb.tianxundai.com.toptoken.android.activity.my.AcceptResultActivity;
import mb.tianxundai.com.toptoken.android.activity.my.AccountBindActivity;
import mb.tianxundai.com.toptoken.android.activity.my.AuthActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ConfigActivity;
import mb.tianxundai.com.toptoken.android.activity.my.SafeCenterActivity;
import mb.tianxundai.com.toptoken.android.activity.pay.AddPaymentAty;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.aty.WebActivity;
import mb.tianxundai.com.toptoken.aty.Use.My_SettingAty;
import mb.tianxundai.com.toptoken.aty.login.ChongZhiPassAty;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.aty.login.SheZhiPassAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.common.AppHelper;

/** Settings, security and enterprise jobs H3–H9, I1–I4 through the app's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    /**
     * The code every phone or e-mail send returns; "000000" in the e-mail test is the deliberately
     * wrong one.
     */
    private static final String CODE = "123456";
    /**
     * A relative path, resolved against the working directory, so the test run must start in the
     * module directory.
     */
    private static final File IMAGE = new File("src/main/res/mipmap-xhdpi/bg_upload_personal.png");
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AccountScreens.freshBackend();
        System.setProperty("standin.code", CODE); // the codes the stand-in sends
        // Granted up front so the camera and gallery requests below start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Both are cleared after each test, so a verdict set in one test cannot steer the audits
        // of the next.
        System.clearProperty("standin.code");
        System.clearProperty("standin.verdict");
    }

    /** H3: a code to the phone on file and one to the new e-mail bind it (codes must match); the user file, Me tab and next login show it. */
    @Test
    public void h3BindEmailWithBothCodes() {
        MainActivity main = registerAndOpenMain("Ann", "13800000011");
        SafeCenterActivity safe = safeCenter();
        click(safe.findViewById(R.id.lay_email_validate));
        AccountBindActivity bind = follow(safe, AccountBindActivity.class);
        // The code goes to the phone already on file before the new address is even typed.
        click(bind.findViewById(R.id.btn_mobile_code));
        assertToast(R.string.send_code_success);
        // Both sends show the same toast, so the latest toast is cleared; otherwise the second
        // check would pass on the first toast.
        ShadowToast.reset();
        type(bind, R.id.edt_email, "ann@example.com");
        click(bind.findViewById(R.id.btn_email_code));
        assertToast(R.string.send_code_success);
        type(bind, R.id.edt_mobile_code, CODE);
        // A wrong e-mail code with a right phone code must be refused, and the screen stays open.
        type(bind, R.id.edt_email_code, "000000");
        click(bind.findViewById(R.id.btn_bind));
        assertToast(R.string.show117);
        assertFalse(bind.isFinishing());

        type(bind, R.id.edt_email_code, CODE);
        click(bind.findViewById(R.id.btn_bind));
        assertTrue(waitUntil(bind::isFinishing, 15000));
        assertEquals("ann@example.com", UserHelper.getEmail2());
        // The Me tab shows the address masked by AppHelper.maskEmail, after the "E-mail：" prefix.
        assertEquals("E-mail：" + AppHelper.maskEmail("ann@example.com"), ((android.widget.TextView) me(main).findViewById(R.id.tv_e_mail)).getText().toString());
        // login logs out first, so the address read next comes back from the server, not from what
        // the bind stored locally.
        assertTrue(login("13800000011", PASSWORD));
        assertEquals("ann@example.com", UserHelper.getEmail2());
    }

    /** H4: recover after an SMS code (the two new passwords must match); H5: reset with the old one (a wrong one is refused); login takes only the newest. */
    @Test
    public void h4RecoverAndH5ResetPassword() {
        registerAndOpenMain("Ben", "13800000012");
        // The recovery screen is reached only after the code dialog, through verifyThen.
        SheZhiPassAty recover = verifyThen(R.id.ll_zhaohui, SheZhiPassAty.class);
        type(recover, R.id.et_pass, "newpass123");
        type(recover, R.id.et_re_pass, "newpass124");
        click(recover.findViewById(R.id.tv_submit));
        // Mismatched new passwords are refused with the set_eq_pass toast.
        assertToast(R.string.set_eq_pass);
        type(recover, R.id.et_re_pass, "newpass123");
        click(recover.findViewById(R.id.tv_submit));
        assertTrue(waitUntil(recover::isFinishing, 15000));
        assertToast(R.string.show124);

        // The reset screen asks for the old password; after recovery, PASSWORD is no longer it.
        ChongZhiPassAty reset = verifyThen(R.id.ll_chongzhi, ChongZhiPassAty.class);
        type(reset, R.id.et_old_pass, PASSWORD);
        type(reset, R.id.et_pass, "reset5678");
        type(reset, R.id.et_re_pass, "reset5678");
        click(reset.findViewById(R.id.tv_submit));
        // show302 is the refusal of a wrong old password; the screen stays so the right one can be
        // typed.
        assertToast(R.string.show302);
        assertFalse(reset.isFinishing());
        type(reset, R.id.et_old_pass, "newpass123");
        click(reset.findViewById(R.id.tv_submit));
        assertTrue(waitUntil(reset::isFinishing, 15000));

        // The recovered password was replaced by the reset, so only the newest one logs in.
        assertFalse(login("13800000012", "newpass123"));
        assertTrue(login("13800000012", "reset5678"));
    }

    /** H6: no audit → the form; then waiting; refused → retry; passed. */
    @Test
    public void h6IdentityVerificationByStatus() {
        registerAndOpenMain("Cat", "13800000013");
        SafeCenterActivity safe = safeCenter();
        AuthActivity form = audit(safe, AuthActivity.class);
        submitIdentity(form);
        // Right after submitting, the result screen gets type 0; opened from the safe centre while
        // the audit is pending, it gets type 2.
        assertEquals(0, follow(form, AcceptResultActivity.class).getIntent().getIntExtra("type", -1));
        assertEquals(2, audit(safe, AcceptResultActivity.class).getIntent().getIntExtra("type", -1));

        // From here the backend reports the pending audit as refused, and the result screen's
        // button offers a retry.
        System.setProperty("standin.verdict", "refuse");
        AcceptResultActivity refused = audit(safe, AcceptResultActivity.class);
        assertEquals("重新认证", text(refused, R.id.btn_click));
        click(refused.findViewById(R.id.btn_click));
        AuthActivity retry = follow(refused, AuthActivity.class);
        submitIdentity(retry);
        follow(retry, AcceptResultActivity.class);
        // Set after the retry is submitted, so the next status read comes back as passed.
        System.setProperty("standin.verdict", "pass");
        assertEquals(2, audit(safe, AcceptResultActivity.class).getIntent().getIntExtra("type", -1));
        // Passed also gives type 2; the screens differ only by their text.
        assertEquals("审核通过，您已完成实名认证", text(audit(safe, AcceptResultActivity.class), R.id.tv_content));
    }

    /** H7: Alipay with a QR image from the gallery (uploaded to the stand-in) is listed; a long press deletes it. */
    @Test
    public void h7AddAndDeletePaymentMethod() throws Exception {
        registerAndOpenMain("Dan", "13800000014");
        SafeCenterActivity safe = safeCenter();
        click(safe.findViewById(R.id.ll_zhifu));
        PaymentActivity list = follow(safe, PaymentActivity.class);
        RecyclerView rv = list.findViewById(R.id.payment_rv);
        // With no payment method yet, the list holds only its add row.
        assertEquals(1, rv.getAdapter().getItemCount()); // the add row only
        click(list.findViewById(R.id.payment_ll_add));
        AddPaymentAty add = follow(list, AddPaymentAty.class);
        click(add.findViewById(R.id.add_payment_rl_pt));
        popupPick(app.getString(R.string.wotc_alipay));
        type(add, R.id.add_payment_et_name, "Dan");
        type(add, R.id.add_payment_et_account, "dan@alipay.example");
        click(add.findViewById(R.id.add_payment_iv_code));
        // Picks the gallery row of the image-source popup.
        popupPick("相册");
        // Answers the gallery request with the image file's Uri.
        handImage(add);
        // mQrcodeId is private, so it is read by reflection.
        java.lang.reflect.Field qr = AddPaymentAty.class.getDeclaredField("mQrcodeId");
        qr.setAccessible(true);
        // The field holds a URL under the backend's files/ path only once the upload has finished;
        // get turns null into "null", so the check fails rather than throwing.
        assertTrue(waitUntil(() -> get(qr, add).startsWith(BackendStandIn.baseUrl() + "files/"), 15000));
        click(add.findViewById(R.id.add_payment_tv_sub));
        // The add screen closes and the list reloads to the new method plus the add row.
        assertTrue(waitUntil(() -> add.isFinishing() && rv.getAdapter().getItemCount() == 2, 15000));
        assertNotNull(findText(rv, "dan@alipay.example"));

        // Position 0 is the method just added; a long press opens the delete confirmation.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The list is reopened with its original Intent, so its count comes from a fresh load.
        PaymentActivity again = start(PaymentActivity.class, list.getIntent());
        // The count is read only after payment_tv_ex turns visible, once the fresh load has
        // landed.
        assertTrue(waitUntil(() -> again.findViewById(R.id.payment_tv_ex).getVisibility() == View.VISIBLE, 15000));
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.payment_rv)).getAdapter().getItemCount());
    }

    /** H8: the official-website rows of the settings and of tab 0 open WebActivity on their URL. */
    @Test
    public void h8OfficialSiteRowsOpenWebActivity() {
        // No login is needed: the settings row opens the site from the app's own configuration.
        My_SettingAty settings = start(My_SettingAty.class, new Intent(app, My_SettingAty.class));
        click(settings.findViewById(R.id.ll_guanwang));
        // The settings row and tab 0's row each load their own address, so the two are checked
        // separately.
        assertEquals("http://www.site.example", loadedUrl(follow(settings, WebActivity.class)));
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        click(page(main, 0).findViewById(R.id.ll_guanwang));
        assertEquals("http://home.example", loadedUrl(follow(main, WebActivity.class)));
    }

    /** H9: key top88888888 opens ConfigActivity; from test to custom with three URLs → login, and the next calls go there. */
    @Test
    public void h9CustomUrlsThenLoginOnThem() {
        WalletImportActivity importScreen = start(WalletImportActivity.class, new Intent(app, WalletImportActivity.class));
        // The private-key tab is found by its label text inside the tab layout.
        click(findText(importScreen.findViewById(R.id.tabLayout), app.getString(R.string.label_private_key)));
        type(importScreen, R.id.edt_key, "top88888888");
        // This key opens ConfigActivity in place of importing a wallet.
        click(importScreen.findViewById(R.id.txt_submit));
        ConfigActivity config = follow(importScreen, ConfigActivity.class);
        config.findViewById(R.id.rb_test).performClick();
        config.findViewById(R.id.rb_custom).performClick();
        // The localhost form reaches the same backend while being a different string from its base
        // URL, so the asserts below show the typed value was the one stored.
        String url = BackendStandIn.baseUrl().replace("127.0.0.1", "localhost");
        // All three fields take the same address, so every later call reaches this backend.
        for (int id : new int[]{R.id.et_http, R.id.et_http_chain, R.id.et_http_mall}) type(config, id, url);
        click(config.findViewById(R.id.btn_confirm));
        follow(config, LoginActivity.class);
        // The mall address is typed but only the API and chain addresses are checked.
        assertEquals(url, AppConfig.apiEnv.apiUrl());
        assertEquals(url, AppConfig.apiEnv.chainApiUrl());
        // Registering succeeds only if its calls reach the addresses just set.
        registerAndOpenMain("Eve", "13800000015");
        assertTrue(UserHelper.isLoggedIn());
    }

    /** I1–I4: an enterprise account's row: no record → the form (a field must not be empty) → five pictures → waiting; refused → retry; passed. */
    @Test
    public void i1ToI4EnterpriseVerification() {
        // The register Intent made for a new chain wallet is retargeted to the account-type
        // screen.
        RegisterTypeActivity kind = start(RegisterTypeActivity.class, registerIntent(newChainWallet()).setClass(app, RegisterTypeActivity.class));
        click(kind.findViewById(R.id.lay_enterprise));
        CenterWalletRegisterActivity register = follow(kind, CenterWalletRegisterActivity.class);
        pickCountry(register, R.id.btn_mobile, "China");
        type(register, R.id.et_username, "Acme");
        type(register, R.id.et_mobile, "13800000016");
        click(register.findViewById(R.id.btn_code));
        // A code recorded for the number shows the send request reached the backend before the
        // code is typed.
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+8613800000016") != null, 15000));
        type(register, R.id.et_code, CODE);
        type(register, R.id.et_psd, PASSWORD);
        type(register, R.id.et_repeat_psd, PASSWORD);
        type(register, R.id.et_yqm, "0");
        click(register.findViewById(R.id.btn_register));
        MainActivity main = follow(register, MainActivity.class);
        View row = me(main).findViewById(R.id.lay_enterprise_authentication);
        // The enterprise row is shown only for an account registered as an enterprise.
        assertEquals(View.VISIBLE, row.getVisibility());

        EnterpriseAuthActivity form = openRow(main, row, EnterpriseAuthActivity.class);
        pickCountry(form, R.id.txt_country, "Japan");
        // With the owner's name empty, the form refuses to go on.
        click(form.findViewById(R.id.btn_next));
        assertToast(R.string.label_e_owner_name_invalid);
        type(form, R.id.edt_owner_name, "Yamada Taro");
        type(form, R.id.edt_enterprise_name, "Acme KK");
        type(form, R.id.edt_taxpayer_no, "JP1234567");
        type(form, R.id.edt_owner_id_no, "TK7654321");
        type(form, R.id.edt_e_area, "Tokyo");
        type(form, R.id.edt_details_address, "1-1 Chiyoda");
        click(form.findViewById(R.id.btn_next));
        EnterpriseAuthPicUploadActivity pictures = follow(form, EnterpriseAuthPicUploadActivity.class);
        for (int id : new int[]{R.id.img_id_front, R.id.img_id_back, R.id.img_id_hand, R.id.img_id_enterprise}) {
            takePicture(pictures, id);
        }
        // With four of the five slots filled, submit is refused with the
        // data_enterprise_upload_pic toast.
        click(pictures.findViewById(R.id.btn_submit));
        assertToast(R.string.data_enterprise_upload_pic);
        // The passport slot is the fifth; with it, submit goes through.
        takePicture(pictures, R.id.img_passport);
        click(pictures.findViewById(R.id.btn_submit));
        follow(pictures, EnterpriseAuthCommittedActivity.class); // its broadcast refreshes the row: waiting
        // Tapping the row shows the waiting toast once the status has reloaded; earlier taps may
        // still act on the old status, so tapping repeats.
        assertTrue(waitUntil(() -> {
            click(row);
            return app.getString(R.string.enterprise_wait_auth).equals(ShadowToast.getTextOfLatestToast());
        }, 15000));

        System.setProperty("standin.verdict", "refuse");
        // With the refuse verdict, the row now opens the failed screen, which shows the backend's
        // refusal reason.
        EnterpriseVerifyFailedActivity failed = openRow(main, row, EnterpriseVerifyFailedActivity.class);
        assertEquals("资料不清晰，请重新提交", text(failed, R.id.txt_refuse_reason));
        click(failed.findViewById(R.id.btn_re_auth));
        form = follow(failed, EnterpriseAuthActivity.class);
        // The retry form comes back filled with the earlier answers.
        assertEquals("Acme KK", text(form, R.id.edt_enterprise_name));
        click(form.findViewById(R.id.btn_next));
        // The form is passed as filled, and the pictures screen is submitted without retaking, so
        // the earlier uploads are kept.
        pictures = follow(form, EnterpriseAuthPicUploadActivity.class);
        // Set before this submit, so the status read after it is passed.
        System.setProperty("standin.verdict", "pass");
        click(pictures.findViewById(R.id.btn_submit));
        follow(pictures, EnterpriseAuthCommittedActivity.class);
        EnterpriseVerifySuccessActivity passed = openRow(main, row, EnterpriseVerifySuccessActivity.class);
        assertEquals("Acme KK", text(passed, R.id.txt_enterprise_name));
        // The success screen shows the enterprise and owner names from the form.
        assertEquals("Yamada Taro", text(passed, R.id.txt_owner_name));
    }

    private SafeCenterActivity safeCenter() {
        return start(SafeCenterActivity.class, new Intent(app, SafeCenterActivity.class));
    }

    /** SafeCenter's row, then its code dialog: code sent to the phone, typed, confirmed → the next screen. */
    private <T extends Activity> T verifyThen(int rowId, Class<T> next) {
        SafeCenterActivity safe = safeCenter();
        // The row opens the verification-code dialog, not the next screen.
        click(safe.findViewById(rowId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asks the backend to send the code, then types the fixed CODE into the dialog.
        click(dialog.findViewById(R.id.tv_seng_code));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(CODE);
        click(dialog.findViewById(R.id.tv_sure));
        // A confirmed code starts the next screen, which follow returns.
        return follow(safe, next);
    }

    /**
     * The audit row opens the form, the result screen or another screen depending on the current
     * status, so the caller names the class it expects.
     */
    private static <T extends Activity> T audit(SafeCenterActivity safe, Class<T> next) {
        click(safe.findViewById(R.id.ll_renzheng));
        return follow(safe, next);
    }

    /**
     * Fills the identity form with the ID type R.string.wotc_fz from the popup and submits; the
     * result screen is left to the caller.
     */
    private void submitIdentity(AuthActivity form) {
        type(form, R.id.my_auth_et_name, "Cat");
        click(form.findViewById(R.id.my_auth_rl_type));
        popupPick(app.getString(R.string.wotc_fz));
        type(form, R.id.my_auth_et_num, "E1234567");
        click(form.findViewById(R.id.my_auth_tv_submit));
    }

    /** Logs out, then logs in on CenterWalletLoginActivity (phone, SMS code, password); true when it took. */
    private boolean login(String phone, String password) {
        // Logging out first makes isLoggedIn below reflect only this attempt.
        UserHelper.logout();
        // Cleared so a show115 toast left from earlier is not taken as this attempt's failure.
        ShadowToast.reset();
        Intent intent = registerIntent(newChainWallet()).setClass(app, CenterWalletLoginActivity.class);
        CenterWalletLoginActivity screen = start(CenterWalletLoginActivity.class, intent);
        pickCountry(screen, R.id.btn_mobile, "China");
        type(screen, R.id.et_phone, phone);
        click(screen.findViewById(R.id.btn_code));
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+86" + phone) != null, 15000));
        type(screen, R.id.et_code, CODE);
        type(screen, R.id.et_pwd, password);
        click(screen.findViewById(R.id.btn_login));
        // Ends on success or on the show115 toast; the wait's result is ignored and isLoggedIn
        // decides.
        waitUntil(() -> UserHelper.isLoggedIn() || app.getString(R.string.show115).equals(ShadowToast.getTextOfLatestToast()), 15000);
        return UserHelper.isLoggedIn();
    }

    /** Taps the country view, picks the country in PickAty and hands the result back. */
    private static void pickCountry(Activity screen, int viewId, String country) {
        click(screen.findViewById(viewId));
        // The picker is started for a result, so its Intent is taken from that list.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The same start is also queued on the plain list; taking it there keeps it from being
        // mistaken later for the screen follow expects.
        shadowOf(screen).getNextStartedActivity();
        // Robolectric does not open the picker, so it is started by hand from the requested
        // Intent.
        PickAty pick = start(PickAty.class, asked.intent);
        type(pick, R.id.et_search, country);
        // Lets the search filter the list before the matching entry is looked up.
        AccountScreens.idle(100);
        ((View) findText(pick.findViewById(R.id.rv_pick), country).getParent()).performClick();
        // Hands the picker's result code and data back to the asking screen, as onActivityResult
        // would receive them.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AccountScreens.idle(100);
    }

    /** Taps the row of the shown bottom popup that reads text. */
    private static void popupPick(String text) {
        // The popup is taken from the application's shadow, which records the latest PopupWindow
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are compared with text by equals; each matching one is clicked with its
            // position as id.
            if (text.equals(items.getAdapter().getItem(i))) items.performItemClick(null, i, i);
        }
        // 1100 ms of idle time lets what the pick starts finish before the caller goes on.
        AccountScreens.idle(1100);
    }

    /** Answers the screen's camera (writes the image to its output) or gallery (the image's Uri) request. */
    private static void handImage(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no camera or gallery asked", asked);
        shadowOf(screen).getNextStartedActivity(); // the same start, on the plain list
        // Only a camera request carries EXTRA_OUTPUT; without it the request is taken to be the
        // gallery.
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        try {
            if (output == null) {
                // For the gallery, the reply carries the image file's Uri as its data.
                data.setData(Uri.fromFile(IMAGE.getAbsoluteFile()));
            } else {
                try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
                    // For the camera, the image's bytes are written where the screen asked, and
                    // the reply carries no data.
                    out.write(Files.readAllBytes(IMAGE.toPath()));
                }
            }
        } catch (java.io.IOException e) {
            // An unreadable image fails the test at once rather than leaving the screen waiting.
            throw new AssertionError(e);
        }
        // RESULT_OK with the data built above, as if the user had picked or taken the picture.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        AccountScreens.idle(100);
    }

    /** Taps an empty picture slot, takes the picture and waits for its upload to show. */
    private static void takePicture(EnterpriseAuthPicUploadActivity screen, int slot) {
        click(screen.findViewById(slot));
        handImage(screen);
        // A drawable in the slot means the picture was accepted and is shown.
        assertTrue(waitUntil(() -> ((ImageView) screen.findViewById(slot)).getDrawable() != null, 15000));
    }

    /**
     * A one-element array lets the lambda in openRow keep the matched Intent, since a lambda can
     * only capture effectively final locals.
     */
    private static final Intent[] opened = new Intent[1];

    /** Announces a status change (the Me tab reloads the status) and taps the enterprise row, until that opens the screen. */
    private static <T extends Activity> T openRow(MainActivity main, View row, Class<T> next) {
        assertTrue(waitUntil(() -> { // a tap before the reload lands opens the last status's screen: again
            // Each try announces a status change so the Me tab reloads the status before the tap.
            BroadcastSender.sendCurrEnterpriseStatusChange();
            AccountScreens.idle(100);
            click(row);
            Intent started = shadowOf(main).getNextStartedActivity();
            // A start of any other screen is dropped, and the loop tries again.
            if (started != null && !next.getName().equals(started.getComponent().getClassName())) started = null;
            if (started != null) opened[0] = started;
            return started != null;
        }, 45000));
        // Robolectric only records the start, so the matched Intent is started by hand.
        return start(next, opened[0]);
    }

    private static View me(MainActivity main) {
        // Me is page 3 of main's pager.
        return page(main, 3);
    }

    private static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // Clicks the index-th item inside the bottom bar's first child, switching main to that
        // page.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(0)).getChildAt(index));
        // instantiateItem returns the pager's fragment for the index, already created or new, and
        // its view is what tests search.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    private static String loadedUrl(WebActivity web) {
        // Reads the last URL the WebView was asked to load.
        return shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
    }

    private static String get(java.lang.reflect.Field field, Object owner) {
        try {
            // String.valueOf turns a null field into "null", so callers can test it with
            // startsWith without a null check.
            return String.valueOf(field.get(owner));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The failure message gives both the expected text and the latest toast, so a wrong toast is
     * visible at once.
     */
    private void assertToast(int id) {
        assertTrue("no toast " + app.getString(id) + ", last: " + ShadowToast.getTextOfLatestToast(),
                waitUntil(() -> app.getString(id).equals(ShadowToast.getTextOfLatestToast()), 15000));
    }
}
