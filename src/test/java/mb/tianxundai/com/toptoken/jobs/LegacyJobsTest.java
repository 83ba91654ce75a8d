/*
 * Robolectric tests that start the legacy screens directly, the way another app or the system
 * would, against the state held in BackendStandIn.state. Most tests first call user(), which
 * resets the backend and logs in "Legacy" on PHONE. They then seed credits, accounts, shop orders,
 * registered apps, or income through the "standin.income" system property. legacyScreen primes
 * BaseActivity.prepareJump before each start. enterPassword, send and payWith answer the dialogs
 * through ShadowDialog.getLatestDialog, so they must run right after the click that opens that
 * dialog. assertToast waits and then asserts, so a failure reports the toast that was actually
 * shown.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.start;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.text;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ExchangeActivity;
import mb.tianxundai.com.toptoken.android.adapter.MnemonicAdapter;
import mb.tianxundai.com.toptoken.aty.login.BeiFenMnemonicAty;
import mb.tianxundai.com.toptoken.aty.login.BeiFenPrivateKeyAty;
import mb.tianxundai.com.toptoken.aty.login.ImportWalletAty;
import mb.tianxundai.com.toptoken.aty.login.RegisterAty;
import mb.tianxundai.com.toptoken.android.activity.authsdk.AuthSDKActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.activity.login.MnemonicActivity;
import mb.tianxundai.com.toptoken.android.activity.login.RegisterProtocolActivity;
import mb.tianxundai.com.toptoken.android.activity.login.RegisterTypeActivity;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.activity.paysdk.PayResultActivity;
import mb.tianxundai.com.toptoken.android.activity.paysdk.PaySDKActivity;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.aty.Use.GlobalPartnersAty;
import mb.tianxundai.com.toptoken.aty.wallet.AdressJiLuAty;
import mb.tianxundai.com.toptoken.aty.wallet.FlickerOrderAty;
import mb.tianxundai.com.toptoken.aty.wallet.ShanduiAty;
import mb.tianxundai.com.toptoken.aty.wallet.SmallMoneyCurrencyTxActivity;
import mb.tianxundai.com.toptoken.aty.Use.AddMoneyAty;
import mb.tianxundai.com.toptoken.aty.Use.ChangeUserAty;
import mb.tianxundai.com.toptoken.aty.Use.UseXieYiAty;
import mb.tianxundai.com.toptoken.aty.wallet.ChoiceOfCurrencyAty;
import mb.tianxundai.com.toptoken.aty.wallet.CurrencyDetailsAty;
import mb.tianxundai.com.toptoken.aty.wallet.JIaoYiJiLuAty;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyReceiveActivity;
import mb.tianxundai.com.toptoken.aty.wallet.FansDetailsAty;
import mb.tianxundai.com.toptoken.aty.Use.LinkGainsAty;
import mb.tianxundai.com.toptoken.aty.Use.MessageListAty;
import mb.tianxundai.com.toptoken.aty.Use.NodeIncomeAty;
import mb.tianxundai.com.toptoken.aty.Use.QuantitativeListAty;
import mb.tianxundai.com.toptoken.aty.Use.ReturnsListAty;
import mb.tianxundai.com.toptoken.bean.TradingRecordAty;
import mb.tianxundai.com.toptoken.aty.wallet.ReceivablesAty;
import mb.tianxundai.com.toptoken.aty.login.BindingPhoneAty;
import mb.tianxundai.com.toptoken.aty.login.FindPassAty;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.aty.login.SheZhiPassAty;
import mb.tianxundai.com.toptoken.aty.login.UpdatePhoneAty;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletLoginActivity;
import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.start.Start;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/** The screens nothing in the app starts, as other apps and the system start them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyJobsTest {

    /**
     * The logged-in user's phone; the backend keys accounts by "+86" plus this number.
     */
    private static final String PHONE = "13800000041";
    /**
     * A second account, used as the shop, the transfer receiver, the inviter, the fan and the
     * second user.
     */
    private static final String SHOP = "13800000042";

    /**
     * Every test that calls this starts with "Legacy" registered on PHONE and the main screen
     * open.
     */
    private static void user() {
        AccountScreens.freshBackend();
        AccountScreens.registerAndOpenMain("Legacy", PHONE);
    }

    /**
     * Screens started by other apps take a single string extra, built here.
     */
    private static Intent intent(Class<? extends Activity> cls, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
    }

    @Test
    public void anotherAppIsAuthorisedAndGetsACodeOrIsRefusedWhenUnknown() {
        user();
        // Only registered app ids are accepted; APP1 is shown to the user under the name "Demo
        // Shop".
        BackendStandIn.state.registerApp("APP1", "Demo Shop");
        AuthSDKActivity auth = start(AuthSDKActivity.class, intent(AuthSDKActivity.class, "appid", "APP1"));
        assertTrue(waitUntil(() -> text(auth, R.id.tv_name).equals("Demo Shop"), 10000));
        // The screen names the logged-in user, here "Legacy".
        assertEquals("Legacy", text(auth, R.id.tv_topname));
        click(auth.findViewById(R.id.btn_auth));
        // The auth button opens a confirm dialog; the code is issued only after that confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(waitUntil(auth::isFinishing, 10000));
        ShadowActivity shadow = shadowOf(auth);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A successful authorisation finishes with RESULT_OK and a 32-character "authcode" extra.
        assertEquals(32, shadow.getResultIntent().getStringExtra("authcode").length());

        // The app id "NOPE" was never registered.
        AuthSDKActivity unknown = start(AuthSDKActivity.class, intent(AuthSDKActivity.class, "appid", "NOPE"));
        String refused = CodeMapper.parseCodeMessage(10001); // the code of an app the stand-in does not know
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // A refused app still has to be left by back; that gives RESULT_CANCELED.
        unknown.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unknown).getResultCode());
    }

    @Test
    public void aShopOrderIsPaidWithTheCodeAndPasswordAndAWrongCodeIsRefused() {
        user();
        // The shop's account must exist before its order can be paid into.
        BackendStandIn.state.seedAccount(SHOP, "shop1234", "");
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "1000");
        BackendStandIn.state.credit("+86" + PHONE, "BTC", "1");
        // Order P1 asks for 35 from the shop.
        BackendStandIn.state.shopOrder("P1", "Demo Shop", "+86" + SHOP, "35");
        PaySDKActivity pay = start(PaySDKActivity.class, intent(PaySDKActivity.class, "preId", "P1"));
        // The order loads asynchronously, and the shop name appears once it has loaded.
        assertTrue(waitUntil(() -> text(pay, R.id.txt_pay_shop_name).equals("Demo Shop"), 10000));
        assertEquals("100PAP", text(pay, R.id.txt_money_coin).replace(" ", "")); // 35 CNY at 0.35

        // The first payWith also asks for the SMS code, because none has been sent to PHONE yet.
        payWith(pay, "000000");
        String wrong = pay.getString(R.string.show117);
        waitUntil(() -> wrong.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(wrong, ShadowToast.getTextOfLatestToast());
        // The refused payment moves nothing, so the PAP balance stays at 1000.
        assertEquals("1000", BackendStandIn.state.centreBalance("+86" + PHONE, "PAP").toPlainString());
        click((View) AccountScreens.findText(pay.findViewById(R.id.recycler_view), "BTC").getParent()); // a tap chooses the coin
        assertEquals("0.000072BTC", text(pay, R.id.txt_money_coin).replace(" ", "")); // 35 CNY at 480000
        // The code that payWith's first call had sent is reused; payWith does not ask again.
        payWith(pay, BackendStandIn.lastCode("+86" + PHONE));
        Intent result = AccountScreens.nextStarted(pay);
        assertNotNull(result);
        // 35/480000 = 0.0000729166…, booked at eight places as 0.00007292. So 1 - 0.00007292 =
        // 0.99992708, while the screen showed only six places.
        assertEquals("0.99992708", BackendStandIn.state.centreBalance("+86" + PHONE, "BTC").toPlainString());
        assertEquals("0.00007292", BackendStandIn.state.centreBalance("+86" + SHOP, "BTC").toPlainString());
        // The success intent is started by hand as PayResultActivity, and its finish result is fed
        // back to the pay screen.
        PayResultActivity done = start(PayResultActivity.class, result);
        click(done.findViewById(R.id.btn_finish));
        shadowOf(pay).receiveResult(result, shadowOf(done).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // Given the result screen's code, the pay screen answers its caller with RESULT_OK and
        // finishes.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anEnterpriseRegistersThroughTheTypeScreenAfterTheAgreement() {
        // No user is registered; the registration runs from scratch.
        AccountScreens.freshBackend();
        RegisterProtocolActivity protocol = start(RegisterProtocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterProtocolActivity.class));
        // The agreement text loads asynchronously; more than 100 characters means it has arrived.
        assertTrue(waitUntil(() -> text(protocol, R.id.tv_user_xieyi).length() > 100, 10000));
        click(protocol.findViewById(R.id.tv_submit));
        AccountScreens.follow(protocol, MnemonicActivity.class);

        // The intent carries a new chain wallet for registration and is retargeted to the type
        // screen.
        RegisterTypeActivity type = start(RegisterTypeActivity.class, AccountScreens.registerIntent(AccountScreens.newChainWallet())
                .setClass(RuntimeEnvironment.getApplication(), RegisterTypeActivity.class));
        click(type.findViewById(R.id.lay_enterprise));
        CenterWalletRegisterActivity register = AccountScreens.follow(type, CenterWalletRegisterActivity.class);
        AccountScreens.follow(AccountScreens.register(register, "Firm", PHONE), MainActivity.class);
        // Choosing enterprise registers a wallet of type 1.
        assertEquals(1, UserHelper.getCurrentUser().getWalletType());
    }

    @Test
    public void aV1WalletRegistersShowsItsBackupAndImportsByItsWords() {
        AccountScreens.freshBackend();
        // Each word of WORDS becomes an unselected MemoBean; the list and the key "ab12" are what
        // RegisterAty registers.
        java.util.ArrayList<MnemonicAdapter.MemoBean> words = new java.util.ArrayList<>();
        for (String w : WORDS.split(" ")) words.add(new MnemonicAdapter.MemoBean(w, false));
        RegisterAty register = start(RegisterAty.class, new Intent(RuntimeEnvironment.getApplication(), RegisterAty.class)
                .putExtra("mneList", words).putExtra("primaryKey", "ab12"));
        AccountScreens.type(register, R.id.et_name, "Oldie");
        AccountScreens.type(register, R.id.et_pass, PASSWORD);
        AccountScreens.type(register, R.id.et_re_pass, PASSWORD);
        click(register.findViewById(R.id.tv_submit));
        AccountScreens.follow(register, MainActivity.class);
        assertEquals("Oldie", UserHelper.getCurrentUser().getUserName());

        BeiFenPrivateKeyAty key = start(BeiFenPrivateKeyAty.class, new Intent(register, BeiFenPrivateKeyAty.class));
        // The private-key backup shows the primaryKey passed to the registration.
        assertEquals("ab12", text(key, R.id.tv_private_key));
        BeiFenMnemonicAty backup = start(BeiFenMnemonicAty.class, new Intent(register, BeiFenMnemonicAty.class));
        // Six items, one per word of WORDS.
        assertEquals(6, ((android.support.v7.widget.RecyclerView) backup.findViewById(R.id.rv)).getAdapter().getItemCount());

        // importWith puts the three comma-separated parts into three fields; these are not the
        // wallet's words, so show116 is shown.
        ImportWalletAty wrong = importWith("able,baker,cable");
        assertTrue(waitUntil(() -> wrong.getString(R.string.show116).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The six words in order, two per field, import the wallet and open main.
        ImportWalletAty ok = importWith("abandon ability,able about,above absent");
        AccountScreens.follow(ok, MainActivity.class);
    }

    @Test
    public void aPhoneIsBoundWithItsCodeThenChangedAndTheNextLoginFollowsAndWordsLeadToANewPassword() {
        user();
        // seedAccount returns the account's words separated by spaces; FindPassAty uses them
        // below.
        String[] words = BackendStandIn.state.seedAccount(SHOP, "shop1234", "").split(" ");
        BindingPhoneAty bind = start(BindingPhoneAty.class, new Intent(RuntimeEnvironment.getApplication(), BindingPhoneAty.class));
        pickCountry(bind, R.id.tv_biahao);
        AccountScreens.type(bind, R.id.et_phone, "13800000043");
        click(bind.findViewById(R.id.tv_seng_code));
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+8613800000043") != null, 10000));
        AccountScreens.type(bind, R.id.et_in_code, SHOP); // the inviter, by a bare phone
        AccountScreens.type(bind, R.id.et_tu_code, "0000"); // the picture never shows 0
        // The SMS code is wrong as well, but the first submit is refused for the picture code, so
        // the picture code is checked first.
        AccountScreens.type(bind, R.id.et_phone_code, "000000");
        click(bind.findViewById(R.id.tv_submit));
        assertEquals(bind.getString(R.string.get_tu_code_re), ShadowToast.getTextOfLatestToast());
        // drawnText reads the code drawn in vc_code; with that right, the wrong SMS code is
        // refused next.
        AccountScreens.type(bind, R.id.et_tu_code, Start.drawnText(bind.findViewById(R.id.vc_code)));
        click(bind.findViewById(R.id.tv_submit));
        assertToast(bind.getString(R.string.show117));
        AccountScreens.type(bind, R.id.et_phone_code, BackendStandIn.lastCode("+8613800000043"));
        click(bind.findViewById(R.id.tv_submit));
        assertToast(bind.getString(R.string.show108));
        // A bound phone opens main and becomes the user's mobile number, with "+86" in front.
        assertEquals(MainActivity.class.getName(), AccountScreens.nextStarted(bind).getComponent().getClassName());
        assertEquals("+8613800000043", UserHelper.getCurrentUser().getMobile());

        // Changing the phone follows the same order: a wrong code gives show117, and the right one
        // gives show124 and finishes the screen.
        UpdatePhoneAty change = start(UpdatePhoneAty.class, new Intent(bind, UpdatePhoneAty.class));
        pickCountry(change, R.id.tv_biahao2);
        AccountScreens.type(change, R.id.et_new_phone, "13800000044");
        click(change.findViewById(R.id.tv_seng_code));
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+8613800000044") != null, 10000));
        AccountScreens.type(change, R.id.et_phone_code, "000000");
        click(change.findViewById(R.id.tv_submit));
        assertToast(change.getString(R.string.show117));
        AccountScreens.type(change, R.id.et_phone_code, BackendStandIn.lastCode("+8613800000044"));
        click(change.findViewById(R.id.tv_submit));
        assertToast(change.getString(R.string.show124));
        assertTrue(change.isFinishing());

        // Kept so that the login with the new phone can be shown to land in the same wallet.
        String walletId = UserHelper.getWalletId();
        UserHelper.logout();
        CenterWalletLoginActivity login = start(CenterWalletLoginActivity.class, AccountScreens.registerIntent(AccountScreens.newChainWallet())
                .setClass(RuntimeEnvironment.getApplication(), CenterWalletLoginActivity.class));
        AccountScreens.pickCountry(login, "China");
        AccountScreens.type(login, R.id.et_phone, "13800000044");
        AccountScreens.type(login, R.id.et_code, AccountScreens.requestCode(login, "+8613800000044"));
        AccountScreens.type(login, R.id.et_pwd, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        AccountScreens.follow(login, MainActivity.class);
        assertEquals(walletId, UserHelper.getWalletId());
        // The bare phone typed as the inviter at binding is stored with "+86" in front.
        assertEquals("+86" + SHOP, UserHelper.getCurrentUser().getTopUser().getRecommendMobile());

        FindPassAty find = start(FindPassAty.class, new Intent(login, FindPassAty.class));
        AccountScreens.type(find, R.id.et_01, words[0]);
        AccountScreens.type(find, R.id.et_02, words[1]);
        // The third field repeats words[1], so the words are out of order and show116 is shown.
        AccountScreens.type(find, R.id.et_03, words[1]);
        click(find.findViewById(R.id.tv_submit));
        assertToast(find.getString(R.string.show116));
        // The third field takes every word from index 2 on, joined by spaces, so the three fields
        // hold the whole list in order.
        AccountScreens.type(find, R.id.et_03, String.join(" ", java.util.Arrays.copyOfRange(words, 2, words.length)));
        click(find.findViewById(R.id.tv_submit));
        AccountScreens.follow(find, SheZhiPassAty.class);
    }

    @Test
    public void aGlobalPartnerAppliesWithThePasswordAndCancels() {
        user();
        // The screen reads the userId from the parameters that prepareJump stored.
        GlobalPartnersAty partner = legacyScreen(GlobalPartnersAty.class, new ParamMap().put("userId", UserHelper.getCurrentUser().getUserId()));
        RecyclerView list = partner.findViewById(R.id.rv);
        // The action button is looked up from the list's root view, because it sits outside the
        // list.
        TextView button = list.getRootView().findViewById(R.id.btn_cancel);
        assertTrue(waitUntil(() -> partner.getString(R.string.zhuantai_shenqing).equals(button.getText().toString()), 10000));
        click(button);
        // A wrong password is refused with show408 before the right one goes through.
        enterPassword("wrong1234");
        assertToast(partner.getString(R.string.show408));
        enterPassword(PASSWORD);
        assertToast(partner.getString(R.string.show119));
        assertTrue(waitUntil(() -> partner.getString(R.string.chexiao).equals(button.getText().toString()), 10000));
        // After applying, the list holds 2 items.
        assertEquals(2, list.getAdapter().getItemCount()); // the header and the application

        // Cancelling needs a confirm in the dialog before the password is asked for.
        click(button);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        enterPassword(PASSWORD);
        assertToast(partner.getString(R.string.show105));
        // Cancelling adds a third item, and the button goes back to its apply label.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        assertEquals(partner.getString(R.string.zhuantai_shenqing), button.getText().toString());
    }

    @Test
    public void theOldTransferSendsToAScannedAddressThenTheAddressBookAndTheCoinDetailShowIt() {
        user();
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "100");
        BackendStandIn.state.seedAccount(SHOP, "shop1234", "");
        // The id is the wallet id times 100 plus the coin's position; wallet 7 gives 701.
        String coinId = String.valueOf(Long.parseLong(UserHelper.getWalletId()) * 100 + 1); // PAP, the first coin
        ReceivablesAty send = legacyScreen(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", coinId));
        assertTrue(waitUntil(() -> text(send, R.id.tv_yue).contains("100.0PAP"), 10000));
        // With both permissions already granted, tapping scan starts the scanner directly, without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(send.findViewById(R.id.text_scan));
        // The scanner was started for a result; the test hands that result back itself.
        Intent scan = shadowOf(send).getNextStartedActivityForResult().intent;
        String address = BackendStandIn.state.centreAddress("+86" + SHOP, "PAP");
        // The scanned content gives both the address and amount=30; no amount is typed, yet 30 is
        // moved below.
        shadowOf(send).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "pap:" + address + "?amount=30&label=rent"));
        assertEquals(address, text(send, R.id.et_address));
        send(send, "wrong1234");
        assertToast(send.getString(R.string.show408));
        send(send, PASSWORD);
        assertToast(send.getString(R.string.show109));
        assertTrue(send.isFinishing());
        // 100 - 30 = 70 left; the receiver gets 30.
        assertEquals("70", BackendStandIn.state.centreBalance("+86" + PHONE, "PAP").toPlainString());
        assertEquals("30", BackendStandIn.state.centreBalance("+86" + SHOP, "PAP").toPlainString());

        // A fresh transfer screen whose address book now holds the one address used.
        ReceivablesAty again = legacyScreen(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", coinId));
        click(again.findViewById(R.id.tv_dizhi));
        AdressJiLuAty book = AccountScreens.follow(again, AdressJiLuAty.class);
        RecyclerView rows = book.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 10000));
        // Giving the list a size and a layout makes it create its row views; getChildAt(0) needs
        // them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
        // Picking the book's row fills that address back into the transfer screen that opened the
        // book.
        assertEquals(address, text(again, R.id.et_address));

        // S2: the coin's detail shows the balance and the transfer, which opens as a record; the receive picker
        CurrencyDetailsAty detail = legacyScreen(CurrencyDetailsAty.class, new ParamMap().put("userWalletCoinId", coinId).put("coinId", "1").put("shortName", "PAP"));
        // The detail shows the balance left after the transfer, 70.
        assertTrue(waitUntil(() -> text(detail, R.id.tv_bishu).equals("70"), 10000));
        RecyclerView records = detail.findViewById(R.id.rv);
        records.measure(0, 0);
        records.layout(0, 0, 1000, 1000);
        // The transfer is listed as -30; its row opens the record, which shows the receiving
        // address.
        assertNotNull(AccountScreens.findText(records, "-30"));
        records.getChildAt(0).performClick();
        JIaoYiJiLuAty record = AccountScreens.follow(detail, JIaoYiJiLuAty.class);
        assertEquals(address, text(record, R.id.tv_shou_dizhi));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the scanner started above
        java.util.List<Object> coins = new java.util.ArrayList<>();
        // Gson reads this JSON with unquoted names and values; topCoin is given as an empty
        // object.
        coins.add(new com.google.gson.Gson().fromJson("{coinId:1,coinShortName:PAP,topCoin:{}}", WalletListBean.DataBean.class));
        // Without "sao", next step opens the receive screen for the picked coin.
        ChoiceOfCurrencyAty choice = legacyScreen(ChoiceOfCurrencyAty.class, new ParamMap().put("mList", coins));
        RecyclerView choices = choice.findViewById(R.id.choice_rv);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        choices.getChildAt(0).performClick();
        click(choice.findViewById(R.id.text_next_step));
        assertEquals(CurrencyReceiveActivity.class.getName(), AccountScreens.nextStarted(choice).getComponent().getClassName());
        // after a scan the picked coin opens the old transfer for that wallet coin
        coins.set(0, new com.google.gson.Gson().fromJson("{coinId:1,coinShortName:PAP,userWalletCoinId:" + coinId + ",topCoin:{}}", WalletListBean.DataBean.class));
        // With "sao" set to "1" and a userWalletCoinId on the coin, next step opens the old
        // transfer for that coin.
        ChoiceOfCurrencyAty scanned = legacyScreen(ChoiceOfCurrencyAty.class, new ParamMap().put("mList", coins).put("sao", "1"));
        RecyclerView scannedChoices = scanned.findViewById(R.id.choice_rv);
        scannedChoices.measure(0, 0);
        scannedChoices.layout(0, 0, 1000, 1000);
        scannedChoices.getChildAt(0).performClick();
        click(scanned.findViewById(R.id.text_next_step));
        ReceivablesAty transfer = AccountScreens.follow(scanned, ReceivablesAty.class);
        assertTrue(waitUntil(() -> text(transfer, R.id.tv_yue).contains("70.0PAP"), 10000));
    }

    /** S1's rules: a failed coin load, an amount that is not a number, a tag coin's own address, the camera permissions. */
    @Test
    public void theOldTransferKeepsItsRulesOnAFailedLoadAndOddInput() {
        user();
        // a wallet coin the stand-in doesn't hold: the coin info fails, and typing, "all" and submit leave the screen up
        ReceivablesAty failed = legacyScreen(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", "1"));
        // The condition is never true, so this only lets 1500 ms pass for the failed load to
        // arrive.
        waitUntil(() -> false, 1500);
        AccountScreens.type(failed, R.id.et_address, "0x52908400098527886e0f7030069857d2e4169ee7");
        click(failed.findViewById(R.id.tv_quanbu));
        AccountScreens.type(failed, R.id.et_price, "1");
        click(failed.findViewById(R.id.submit));
        // Typing, "all" and submit after the failed load leave the screen open.
        assertFalse(failed.isFinishing());

        BackendStandIn.state.credit("+86" + PHONE, "XRP", "5");
        // Wallet 7 gives 705 for XRP.
        String coinId = String.valueOf(Long.parseLong(UserHelper.getWalletId()) * 100 + 5); // XRP, after the four coins every account holds
        ReceivablesAty send = legacyScreen(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", coinId));
        assertTrue(waitUntil(() -> text(send, R.id.tv_yue).contains("XRP"), 10000));
        // A lone "." is not a number, and the field ends up empty.
        AccountScreens.type(send, R.id.et_price, ".");
        assertEquals("", text(send, R.id.et_price));
        // XRP to the wallet's own address, typed with a trailing space, still asks for the tag
        AccountScreens.type(send, R.id.et_address, BackendStandIn.state.centreAddress("+86" + PHONE, "XRP") + " ");
        AccountScreens.type(send, R.id.et_price, "1");
        click(send.findViewById(R.id.submit));
        // Without a tag, a transfer to the wallet's own XRP address is stopped with
        // tip_input_trans_info.
        assertToast(send.getString(R.string.tip_input_trans_info));
        // the camera and storage granted together start the scanner once
        click(send.findViewById(R.id.text_scan));
        // The permission result is delivered by hand, with request code 1 and both permissions
        // granted.
        send.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        int scanners = 0;
        // Drains every activity started so far and counts the scanner starts among them; the tap
        // and the result together must give exactly one.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(zxing.CaptureActivity.class.getName())) scanners++;
        }
        assertEquals(1, scanners);
    }

    @Test
    public void theIncomeMessageAndFansListsShowWhatTheStandInHolds() {
        // Income entries are phone:kind:coin:amount, separated by commas; 12.5 + 3 + 2 gives the
        // total 17.50 checked below.
        System.setProperty("standin.income", PHONE + ":quant:PAP:12.5," + PHONE + ":link:PAP:3," + PHONE + ":world:PAP:2");
        user();
        String userId = UserHelper.getCurrentUser().getUserId();
        String coinId = String.valueOf(Long.parseLong(UserHelper.getWalletId()) * 100 + 1);
        String invite = UserHelper.getCurrentUser().getTopUser().getRecommendCode();
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "100");
        ReturnsListAty returns = legacyScreen(ReturnsListAty.class, new ParamMap().put("node", "506"));
        assertTrue(waitUntil(() -> text(returns, R.id.tv_zong_shouyi_num).equals("17.50"), 10000)); // the income the Me screens show
        // The property is cleared once the total has loaded, so it does not carry into other
        // tests.
        System.clearProperty("standin.income");
        assertEquals("TOP ≈ 0.35 CNY", text(returns, R.id.tv_bili));
        int[] links = {R.id.rl_lianghuashouyi, R.id.rl_liangjieshouyi, R.id.tv_hehuoren};
        Class<?>[] lists = {QuantitativeListAty.class, LinkGainsAty.class, NodeIncomeAty.class};
        // The three links line up with the three list screens by index.
        for (int i = 0; i < links.length; i++) { // each list shows the one entry booked of its kind
            click(returns.findViewById(links[i]));
            RecyclerView list = AccountScreens.follow(returns, lists[i].asSubclass(Activity.class)).findViewById(R.id.rv);
            assertTrue(waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 10000));
        }

        // A new account registered with the user's invite code becomes the user's one fan.
        CenterWalletRegisterActivity fan = start(CenterWalletRegisterActivity.class, AccountScreens.registerIntent(AccountScreens.newChainWallet()));
        AccountScreens.pickCountry(fan, "China");
        AccountScreens.type(fan, R.id.et_username, "Fan");
        AccountScreens.type(fan, R.id.et_mobile, SHOP);
        AccountScreens.type(fan, R.id.et_code, AccountScreens.requestCode(fan, "+86" + SHOP));
        AccountScreens.type(fan, R.id.et_psd, PASSWORD);
        AccountScreens.type(fan, R.id.et_repeat_psd, PASSWORD);
        AccountScreens.type(fan, R.id.et_yqm, invite);
        click(fan.findViewById(R.id.btn_register));
        AccountScreens.follow(fan, MainActivity.class);
        FansDetailsAty fans = start(FansDetailsAty.class, intent(FansDetailsAty.class, "userId", userId));
        assertTrue(waitUntil(() -> text(fans, R.id.fans_num).equals("1"), 10000));

        // The 30 PAP transfer to the fan produces the one message that the list shows below.
        ReceivablesAty send = legacyScreen(ReceivablesAty.class, new ParamMap().put("userWalletCoinId", coinId));
        assertTrue(waitUntil(() -> text(send, R.id.tv_yue).contains("PAP"), 10000));
        AccountScreens.type(send, R.id.et_address, BackendStandIn.state.centreAddress("+86" + SHOP, "PAP"));
        AccountScreens.type(send, R.id.et_price, "30");
        send(send, PASSWORD);
        assertToast(send.getString(R.string.show109));
        MessageListAty messages = legacyScreen(MessageListAty.class, new ParamMap());
        RecyclerView rows = messages.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 10000));
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertNotNull(AccountScreens.findText(rows, "Legacy"));
        click(messages.findViewById(R.id.tv_time)); // a month before the transfer lists nothing
        // The first NumberPicker in the dialog is taken as the year; moving it back one year lists
        // nothing.
        NumberPicker year = AccountScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        year.setValue(year.getValue() - 1);
        click(AccountScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), messages.getString(R.string.detemine)));
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void thePartnerIncomeListShowsOnlyThePickedMonth() {
        // The one partner entry is booked on a fixed day in the past.
        System.setProperty("standin.income", PHONE + ":world:PAP:2:2020-01-15");
        user();
        NodeIncomeAty node = legacyScreen(NodeIncomeAty.class, new ParamMap());
        RecyclerView list = node.findViewById(R.id.rv);
        // The list first holds the one entry, then the picker narrows it to a month.
        assertTrue(waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, 10000));
        System.clearProperty("standin.income");
        click(node.findViewById(R.id.tv_time)); // the picker opens on this month: nothing was booked in it
        click(AccountScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), node.getString(R.string.detemine)));
        assertTrue(waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 10000));
    }

    @Test
    public void theOldExchangeRecordsAgreementSwitcherAndMoneyScreensShowWhatIsThere() {
        user();
        // Kept to check that switching users below comes back to this wallet.
        String first = UserHelper.getWalletId();
        String coinId = Long.parseLong(first) * 100 + 1 + ""; // PAP
        BackendStandIn.state.credit("+86" + PHONE, "PAP", "100");
        CurrencyDetailsAty detail = legacyScreen(CurrencyDetailsAty.class, new ParamMap().put("userWalletCoinId", coinId).put("coinId", "1").put("shortName", "PAP"));
        click(detail.findViewById(R.id.text_flicker)); // 闪兑: 60 PAP into the first coin offered
        ExchangeActivity exchange = AccountScreens.follow(detail, ExchangeActivity.class);
        assertTrue(waitUntil(() -> text(exchange, R.id.tv_yue_left).equals("100"), 10000));
        // tv_duiru opens a picker; confirming it keeps the first coin offered.
        click(exchange.findViewById(R.id.tv_duiru));
        click(AccountScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exchange.getString(R.string.detemine)));
        assertTrue(exchange.findViewById(R.id.et_left).requestFocus());
        AccountScreens.type(exchange, R.id.et_left, "6");
        // The field ends at "60", the amount exchanged.
        AccountScreens.type(exchange, R.id.et_left, "60");
        AccountScreens.type(exchange, R.id.et_pass, PASSWORD);
        click(exchange.findViewById(R.id.tv_duihuananniu));
        // Confirming the exchange gives show112, and the order list then holds one "60PAP" order.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertToast(exchange.getString(R.string.show112));
        FlickerOrderAty orders = start(FlickerOrderAty.class, intent(FlickerOrderAty.class, "userWalletCoinId", coinId));
        RecyclerView exchanged = orders.findViewById(R.id.flicker_rv);
        assertTrue(waitUntil(() -> exchanged.getAdapter().getItemCount() == 1, 10000));
        exchanged.measure(0, 0);
        exchanged.layout(0, 0, 1000, 1000);
        assertNotNull(AccountScreens.findText(exchanged, "60PAP"));
        TradingRecordAty records = legacyScreen(TradingRecordAty.class, new ParamMap());
        RecyclerView trades = records.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> trades.getAdapter() != null && trades.getAdapter().getItemCount() == 1, 10000));
        click(records.findViewById(R.id.tv_time)); // a month a year back holds no exchange
        NumberPicker year = AccountScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        year.setValue(year.getValue() - 1);
        // This picker's confirm button is found by its literal text and not by R.string.detemine.
        click(AccountScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
        assertTrue(waitUntil(() -> trades.getAdapter().getItemCount() == 0, 10000));
        // These three screens are only started; none of the three is checked beyond starting.
        start(ShanduiAty.class, new Intent(orders, ShanduiAty.class));
        start(AddMoneyAty.class, new Intent(orders, AddMoneyAty.class));
        start(SmallMoneyCurrencyTxActivity.class, new Intent(orders, SmallMoneyCurrencyTxActivity.class));
        // "use" set to "1" shows the agreement, whose text arrives after a load.
        UseXieYiAty agreement = legacyScreen(UseXieYiAty.class, new ParamMap().put("use", "1"));
        assertTrue(waitUntil(() -> text(agreement, R.id.tv_xieyi).length() > 100, 10000));

        // A second account registered on SHOP gives the switcher two users.
        AccountScreens.registerAndOpenMain("Second", SHOP);
        ChangeUserAty users = start(ChangeUserAty.class, new Intent(orders, ChangeUserAty.class));
        RecyclerView rows = users.findViewById(R.id.rv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Two parents up from the name is the row; its txt_state switches to that user.
        click(((View) AccountScreens.findText(rows, "Legacy").getParent().getParent()).findViewById(R.id.txt_state));
        assertEquals(MainActivity.class.getName(), AccountScreens.nextStarted(users).getComponent().getClassName());
        // Switching back to "Legacy" restores the first wallet id.
        assertEquals(first, UserHelper.getWalletId());
    }

    /** Submits the transfer screen's inputs, confirms and enters the password. */
    private static void send(ReceivablesAty send, String password) {
        // Submit opens a confirm dialog, and tv_sure then opens the password dialog that
        // enterPassword fills.
        click(send.findViewById(R.id.submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        enterPassword(password);
    }

    /** A legacy screen as jump() starts it, with its parameters. */
    private static <T extends Activity> T legacyScreen(Class<T> cls, ParamMap parameter) {
        // The parameters are stored before the start, so the screen reads them on creation as
        // after jump().
        BaseActivity.prepareJump(cls, parameter, null);
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static void enterPassword(String password) {
        // Assumes the password dialog is the latest one shown; calling this after another dialog
        // opens would fill the wrong one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_pass)).setText(password);
        AccountScreens.idle(3000); // the dialog takes one tap in three seconds
        click(d.findViewById(R.id.tv_sure));
    }

    /**
     * The wait's result is ignored; the assert afterwards reports the toast actually shown if it
     * never matched.
     */
    private static void assertToast(String expected) {
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Taps a country-code label, picks China in PickAty and hands its result back. */
    private static void pickCountry(Activity screen, int label) {
        click(screen.findViewById(label));
        // The country screen is started for a result, and that intent is used to build PickAty by
        // hand.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same start, on the plain list
        PickAty pick = start(PickAty.class, asked);
        AccountScreens.type(pick, R.id.et_search, "China");
        // Gives the search filter time to narrow the list before "China" is looked up.
        AccountScreens.idle(100);
        ((View) AccountScreens.findText(pick.findViewById(R.id.rv_pick), "China").getParent()).performClick();
        // Hands PickAty's code and intent back to the screen, as the system would.
        shadowOf(screen).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AccountScreens.idle(100);
    }

    private static final String WORDS = "abandon ability able about above absent"; // v1 keeps six words

    /**
     * Exactly three comma-separated parts are expected; fewer would make parts[2] throw.
     */
    private static ImportWalletAty importWith(String three) {
        ImportWalletAty screen = start(ImportWalletAty.class, new Intent(RuntimeEnvironment.getApplication(), ImportWalletAty.class));
        String[] parts = three.split(",");
        AccountScreens.type(screen, R.id.et_01, parts[0]);
        AccountScreens.type(screen, R.id.et_02, parts[1]);
        AccountScreens.type(screen, R.id.et_03, parts[2]);
        click(screen.findViewById(R.id.tv_submit));
        return screen;
    }

    /** The pay button's dialog: a code sent to the phone (once), the typed code and password. */
    private static void payWith(PaySDKActivity pay, String code) {
        click(pay.findViewById(R.id.btn_pay));
        Dialog d = ShadowDialog.getLatestDialog();
        // The code is requested only while none is recorded for PHONE, so a second call reuses the
        // first code.
        if (BackendStandIn.lastCode("+86" + PHONE) == null) {
            click(d.findViewById(R.id.tv_seng_code));
            waitUntil(() -> BackendStandIn.lastCode("+86" + PHONE) != null, 10000);
        }
        ((EditText) d.findViewById(R.id.et_code)).setText(code);
        ((EditText) d.findViewById(R.id.et_psd)).setText(PASSWORD);
        click(d.findViewById(R.id.tv_sure));
        // The condition is never true; this only lets 1500 ms pass for the payment reply.
        waitUntil(() -> false, 1500);
    }
}
