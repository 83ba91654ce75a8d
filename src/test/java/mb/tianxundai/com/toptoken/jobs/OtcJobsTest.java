package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.idle;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptApplyAty;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptDetailAty;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptOrderActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptPaymentAty;
import mb.tianxundai.com.toptoken.android.activity.accept.AcceptanceActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.MyOrderActivity;
import mb.tianxundai.com.toptoken.android.activity.pay.AddPaymentAty;
import mb.tianxundai.com.toptoken.android.activity.pay.PaymentActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCBuyActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCBuyDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCCancelActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCEnterAty;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCOrderActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCPayActivity;
import mb.tianxundai.com.toptoken.android.activity.wotc.WOTCSellActivity;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.OtcHandlers;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/** §K: the OTC market and the merchant's screens, with a merchant and a buyer on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtcJobsTest {

    static final String MERCHANT = "13800000021";
    static final String BUYER = "13800000022";
    static final String SELLER = "13800000023";
    static final String USDT = "ERC20(USDT)";

    /** The order screens of an earlier test keep polling on RxJava's threads: stop them. */
    @org.junit.Before
    public void stopEarlierPolling() {
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    @Test
    public void merchantAppliesThenSeesReviewAndVerification() {
        AccountScreens.freshBackend();
        AccountScreens.registerAndOpenMain("Mia", MERCHANT);
        // K1: no merchant yet: the hub offers to apply, the entry screen says "not verified"
        AcceptActivity hub = start(AcceptActivity.class, null);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.accept_rl_rz).getVisibility());
        click(hub.findViewById(R.id.accept_rl_rz));
        WOTCEnterAty enter = follow(hub, WOTCEnterAty.class);
        assertEquals(enter.getString(R.string.wotc_weirz), text(enter, R.id.tv_remark));
        click(enter.findViewById(R.id.ll_enter_o));
        // K2: terms, ID pictures and a bank card, then the trade password
        apply(follow(enter, AcceptApplyAty.class));
        hub = start(AcceptActivity.class, null);
        assertTrue(waitUntil(AppConfig::isPayMethod, 15000)); // the hub has the application (with its bank card)
        click(hub.findViewById(R.id.accept_rl_rz));
        assertEquals(hub.getString(R.string.wotc_shenhe), text(follow(hub, WOTCEnterAty.class), R.id.tv_remark));
        // K3: after the review the hub shows the merchant's menu and the detail the application
        OtcHandlers.decide(MERCHANT, 1);
        AcceptActivity reviewed = start(AcceptActivity.class, null);
        assertTrue(waitUntil(() -> reviewed.findViewById(R.id.accept_rl_rz).getVisibility() == View.GONE, 15000));
        AcceptDetailAty detail = start(AcceptDetailAty.class, null);
        assertTrue(waitUntil(() -> "Mia-shop".equals(text(detail, R.id.accept_detail_tv_account)), 15000));
        assertEquals("王小米", text(detail, R.id.accept_detail_tv_name));
        assertEquals(detail.getString(R.string.wotc_yirenzheng), text(detail, R.id.accept_detail_tv_nameauth));
        assertEquals(detail.getString(R.string.yi_banding), text(detail, R.id.accept_detail_tv_bank));
        assertEquals(detail.getString(R.string.wei_banding), text(detail, R.id.accept_detail_tv_alipay));
    }

    @Test
    public void merchantPostsAnAdWithTheSmsCodeAndCancelsIt() {
        merchant();
        PaymentActivity payment = postAd(false);
        assertEquals(payment.getString(R.string.show117), ShadowToast.getTextOfLatestToast()); // K7: a wrong SMS code
        assertEquals(new BigDecimal("500"), balance(MERCHANT, USDT));
        MyOrderActivity mine = finishPosting(payment);
        // K7: 100 USDT and its 0.1 fee are held; K8: the ad is listed, cancelled with the password and given back
        assertEquals(0, new BigDecimal("399.9").compareTo(balance(MERCHANT, USDT)));
        click(row(page(mine, R.id.accept_my_order_viewpager, 0), R.id.otc_my_order_item_tv_xj).findViewById(R.id.otc_my_order_item_tv_xj));
        password("abc12345");
        assertTrue(waitUntil(() -> mine.getString(R.string.wotc_xiajai_suc).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(0, new BigDecimal("500").compareTo(balance(MERCHANT, USDT)));
    }

    @Test
    public void buyerBuysFromTheAdAndTheMerchantReleases() {
        merchant();
        follow(postAd(true), MyOrderActivity.class);
        UserInfo merchant = UserHelper.getCurrentUser();
        // buying from one's own ad: the market shows the merchant's ad without its buy button
        assertEquals(View.GONE, market(0).findViewById(R.id.otc_adapter_item_tv_buy).getVisibility());
        AccountScreens.registerAndOpenMain("Bo", BUYER);
        OtcHandlers.decide(BUYER, 1);
        // K4: the buy tab lists the ad; K5: an amount under the ad's smallest order, then 150 CNY at 7.20 for 20.83 USDT
        View ad = market(0);
        assertEquals("Mia-shop", ((TextView) ad.findViewById(R.id.otc_adapter_item_tv_name)).getText().toString());
        click(ad.findViewById(R.id.otc_adapter_item_tv_buy));
        WOTCBuyActivity buy = follow(market, WOTCBuyActivity.class);
        type(buy, R.id.otc_buy_et_max, "50");
        type(buy, R.id.otc_buy_et_max2, "6.9");
        click(buy.findViewById(R.id.otc_buy_tv_buy));
        assertEquals("最小下单金额100.0", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.findViewById(R.id.otc_buy_et_max).requestFocus());
        type(buy, R.id.otc_buy_et_max, "150"); // one edit fills the amount, to the coin's decimals
        assertEquals("20.83", text(buy, R.id.otc_buy_et_max2));
        click(buy.findViewById(R.id.otc_buy_tv_buy));
        WOTCBuyDetailActivity detail = follow(buy, WOTCBuyDetailActivity.class);
        assertTrue(waitUntil(() -> "6222020200112233".equals(text(detail, R.id.otc_buy_detail_tv_mail)), 15000));
        // K10: the merchant as the buyer sees them
        click(detail.findViewById(R.id.otc_buy_detail_rl_sj));
        AcceptanceActivity seller = follow(detail, AcceptanceActivity.class);
        assertEquals("Mia-shop", text(seller, R.id.aty_otc_acceptance_tv_name));
        // her phone is verified and she has no e-mail: only the phone is ticked
        android.graphics.drawable.Drawable phone = ((android.widget.ImageView) seller.findViewById(R.id.aty_otc_acceptance_iv_phone)).getDrawable();
        assertEquals(R.mipmap.icon_select, org.robolectric.Shadows.shadowOf(phone).getCreatedFromResId());
        assertEquals(null, ((android.widget.ImageView) seller.findViewById(R.id.aty_otc_acceptance_iv_mail)).getDrawable());
        // K5: marked paid with the trade password
        click(detail.findViewById(R.id.otc_buy_detail_tv_pay));
        WOTCPayActivity pay = follow(detail, WOTCPayActivity.class);
        type(pay, R.id.otc_buy_pay_et_pwd, AccountScreens.PASSWORD);
        click(pay.findViewById(R.id.otc_buy_pay_tv_done));
        assertTrue(waitUntil(() -> "已完成付款,请等待承兑商放行".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // K9: the buyer's orders, paid
        WOTCOrderActivity orders = start(WOTCOrderActivity.class, null);
        View paid = row(page(orders, R.id.otc_tab_viewpager, 2), R.id.otc_adapter_item_tv_status);
        assertEquals("已付款", ((TextView) paid.findViewById(R.id.otc_adapter_item_tv_status)).getText().toString());
        // the merchant can't take the ad off with the order open; the ad's orders: release the paid one
        switchTo(merchant);
        MyOrderActivity mine = start(MyOrderActivity.class, null);
        View myAd = row(page(mine, R.id.accept_my_order_viewpager, 0), R.id.otc_my_order_item_tv_xj);
        click(myAd.findViewById(R.id.otc_my_order_item_tv_xj));
        assertTrue(waitUntil(() -> mine.getString(R.string.show1105).equals(ShadowToast.getTextOfLatestToast()), 15000));
        click(myAd.findViewById(R.id.otc_my_order_item_tv_yxj));
        WOTCOrderActivity adOrders = follow(mine, WOTCOrderActivity.class);
        click(row(page(adOrders, R.id.otc_tab_viewpager, 0), R.id.otc_adapter_item_tv_status));
        WOTCPayActivity release = follow(adOrders, WOTCPayActivity.class);
        assertTrue(waitUntil(() -> "确 认 放 行".equals(text(release, R.id.otc_buy_pay_tv_done)), 15000));
        type(release, R.id.otc_buy_pay_et_pwd, AccountScreens.PASSWORD);
        click(release.findViewById(R.id.otc_buy_pay_tv_done));
        WOTCCancelActivity done = follow(release, WOTCCancelActivity.class);
        assertEquals("已完成", text(done, R.id.otc_cancel_tv_status));
        assertEquals(0, new BigDecimal("20.83").compareTo(balance(BUYER, USDT)));
    }

    @Test
    public void sellerSellsToTheMerchantsBuyAd() {
        merchant();
        follow(postAd(true, 0), MyOrderActivity.class);
        UserInfo merchant = UserHelper.getCurrentUser();
        AccountScreens.registerAndOpenMain("Cy", SELLER);
        UserInfo seller = UserHelper.getCurrentUser();
        BackendStandIn.state.credit("+86" + SELLER, USDT, "50");
        OtcHandlers.decide(SELLER, 1);
        // K6: with no payment method the sell button leads to adding one (a bank card)
        click(market(1).findViewById(R.id.otc_adapter_item_tv_buy));
        PaymentActivity methods = follow(market, PaymentActivity.class);
        click(methods.findViewById(R.id.payment_ll_add));
        AddPaymentAty add = follow(methods, AddPaymentAty.class);
        click(add.findViewById(R.id.add_payment_rl_pt));
        ((android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listView)).performItemClick(null, 2, 2); // the bank card, last of the platforms
        type(add, R.id.add_payment_et_name, "陈一");
        type(add, R.id.add_payment_et_bank, "建设银行");
        type(add, R.id.add_payment_et_bankaccount, "6217000011112222");
        click(add.findViewById(R.id.add_payment_tv_sub));
        assertTrue(waitUntil(add::isFinishing, 15000));
        // K6: 20 USDT sold for 144 CNY to be paid to that card; the coins are held
        click(market(1).findViewById(R.id.otc_adapter_item_tv_buy));
        WOTCSellActivity sell = follow(market, WOTCSellActivity.class);
        click(sell.findViewById(R.id.otc_sell_rl_bank));
        PaymentActivity pick = follow(sell, PaymentActivity.class);
        RecyclerView cards = pick.findViewById(R.id.payment_rv);
        assertTrue(waitUntil(() -> cards.getChildCount() > 1, 15000));
        click(cards.getChildAt(0));
        click(pick.findViewById(R.id.btn_confirm));
        assertEquals("6217000011112222", text(sell, R.id.otc_sell_bank_num));
        type(sell, R.id.otc_buy_et_max, "144");
        type(sell, R.id.otc_buy_et_max2, "20");
        type(sell, R.id.otc_buy_et_pwd, AccountScreens.PASSWORD);
        click(sell.findViewById(R.id.otc_buy_tv_sell));
        WOTCPayActivity waiting = follow(sell, WOTCPayActivity.class);
        assertEquals(0, new BigDecimal("30").compareTo(balance(SELLER, USDT)));
        // the merchant pays to the seller's card from the ad's orders
        switchTo(merchant);
        MyOrderActivity mine = start(MyOrderActivity.class, null);
        click(row(page(mine, R.id.accept_my_order_viewpager, 0), R.id.otc_my_order_item_tv_yxj).findViewById(R.id.otc_my_order_item_tv_yxj));
        WOTCOrderActivity adOrders = follow(mine, WOTCOrderActivity.class);
        click(row(page(adOrders, R.id.otc_tab_viewpager, 0), R.id.otc_adapter_item_tv_status));
        WOTCBuyDetailActivity detail = follow(adOrders, WOTCBuyDetailActivity.class);
        assertEquals("6217000011112222", text(detail, R.id.otc_buy_detail_tv_mail));
        click(detail.findViewById(R.id.otc_buy_detail_tv_pay));
        WOTCPayActivity pay = follow(detail, WOTCPayActivity.class);
        type(pay, R.id.otc_buy_pay_et_pwd, AccountScreens.PASSWORD);
        click(pay.findViewById(R.id.otc_buy_pay_tv_done));
        assertTrue(waitUntil(() -> "已完成付款,请等待用户放行".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // the seller's screen sees the payment and releases the coins to the merchant
        switchTo(seller);
        assertTrue(waitUntil(() -> "确 认 放 行".equals(text(waiting, R.id.otc_buy_pay_tv_done)), 15000));
        type(waiting, R.id.otc_buy_pay_et_pwd, AccountScreens.PASSWORD);
        click(waiting.findViewById(R.id.otc_buy_pay_tv_done));
        assertEquals("已完成", text(follow(waiting, WOTCCancelActivity.class), R.id.otc_cancel_tv_status));
        assertEquals(0, new BigDecimal("520").compareTo(balance(MERCHANT, USDT)));
    }

    // ---------------------------------------------------------------- steps

    /** The market (WOTCActivity) on its buy (0) or sell (1) tab: the first row of the first coin's ads. */
    static WOTCActivity market;

    static View market(int tab) {
        market = start(WOTCActivity.class, null);
        return row(page(page(market, R.id.otc_vp, tab), R.id.otc_tab_viewpager, 0), R.id.otc_adapter_item_tv_buy);
    }

    /** The first row of a page's list once it shows one (a view of the id in it), not the empty view. */
    static View row(View page, int idInRow) {
        RecyclerView list = page.findViewById(R.id.otc_tab_item_rv);
        assertTrue("no rows: " + ShadowToast.getTextOfLatestToast(),
                waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(idInRow) != null, 15000));
        idle(1000); // answers still on their way rebind the rows
        return list.getChildAt(0);
    }


    /** A registered merchant whose application passed, with 500 USDT in the centre wallet. */
    static void merchant() {
        AccountScreens.freshBackend();
        AccountScreens.registerAndOpenMain("Mia", MERCHANT);
        apply(start(AcceptApplyAty.class, null));
        OtcHandlers.decide(MERCHANT, 1);
        BackendStandIn.state.credit("+86" + MERCHANT, USDT, "500");
    }

    /** K2 through the screens: the form and ID pictures, then a bank card for CNY and the password. */
    static void apply(AcceptApplyAty form) {
        type(form, R.id.et_nichen, "Mia-shop");
        type(form, R.id.et_surname, "王");
        type(form, R.id.et_name, "小米");
        type(form, R.id.et_zhengjian, "11010519491231002X");
        photo(form, R.id.iv_o);
        photo(form, R.id.iv_t);
        photo(form, R.id.iv_th);
        click(form.findViewById(R.id.btn_next));
        assertEquals(form.getString(R.string.wotc_gou), ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.cb_o)).setChecked(true);
        click(form.findViewById(R.id.btn_next));
        AcceptPaymentAty pay = follow(form, AcceptPaymentAty.class);
        click(pay.findViewById(R.id.wotc_payment_rl_area));
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).getNextStartedActivity(); // the same start, on the plain list
        PickAty pick = start(PickAty.class, asked.intent);
        type(pick, R.id.et_search, "China");
        idle(100);
        ((View) AccountScreens.findText(pick.findViewById(R.id.rv_pick), "China").getParent()).performClick();
        shadowOf(pay).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        type(pay, R.id.et_surname, "王");
        type(pay, R.id.et_name, "小米");
        type(pay, R.id.wotc_payment_et_bank, "工商银行");
        type(pay, R.id.wotc_payment_et_bankaccount, "6222020200112233");
        type(pay, R.id.wotc_payment_et_banktype, "北京分行");
        ((CheckBox) pay.findViewById(R.id.cb1)).setChecked(true);
        click(pay.findViewById(R.id.wotc_payment_tv_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_o)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.et_pass)).setText(AccountScreens.PASSWORD);
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(waitUntil(() -> pay.getString(R.string.tj_suc).equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /** Taps an ID picture: the camera's shot is written where the screen asked and handed back, then uploaded. */
    static void photo(Activity screen, int id) {
        try { // FileProvider keeps the roots of the first test's data folder in a static cache
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(screen.findViewById(id));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        assertNotNull("no camera asked for", camera);
        try (FileOutputStream out = new FileOutputStream(new File(StorageHelper.getCacheDirectory(), "auth_temp.jpeg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) screen.findViewById(id)).getDrawable();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The picture shows, and its name is kept, once its upload has answered.
        assertTrue("not uploaded", waitUntil(() -> ((android.widget.ImageView) screen.findViewById(id)).getDrawable() != shown, 15000));
    }

    /** K7 up to the SMS dialog's submit: a sell ad of 100 USDT at the market price, the bank card, the code sent (or a wrong one). */
    static PaymentActivity postAd(boolean rightCode) {
        return postAd(rightCode, 1);
    }

    /** K7 on the buy (0) or sell (1) tab. */
    static PaymentActivity postAd(boolean rightCode, int tab) {
        AcceptOrderActivity post = start(AcceptOrderActivity.class, null);
        View sell = page(post, R.id.accept_order_viewpager, tab);
        assertTrue(waitUntil(() -> "7.20".equals(((android.widget.TextView) sell.findViewById(R.id.accept_order_tv_price)).getText().toString()), 15000));
        ((EditText) sell.findViewById(R.id.accept_order_et_float)).setText("100");
        ((EditText) sell.findViewById(R.id.accept_order_et_amount)).setText("100");
        click(sell.findViewById(R.id.accept_order_tv_type));
        PaymentActivity payment = follow(post, PaymentActivity.class);
        RecyclerView banks = payment.findViewById(R.id.payment_rv);
        assertTrue(waitUntil(() -> banks.getChildCount() > 1, 15000));
        click(banks.getChildAt(0));
        click(payment.findViewById(R.id.btn_confirm));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_seng_code));
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+86" + MERCHANT) != null, 15000));
        String sent = BackendStandIn.lastCode("+86" + MERCHANT);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(rightCode ? sent : "9999".equals(sent) ? "0000" : "9999");
        ((EditText) dialog.findViewById(R.id.et_psd)).setText(AccountScreens.PASSWORD);
        ShadowToast.reset();
        click(dialog.findViewById(R.id.tv_sure));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15000);
        return payment;
    }

    /** The right code after a wrong one: the ad is posted and the merchant's ads open. */
    static MyOrderActivity finishPosting(PaymentActivity payment) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(BackendStandIn.lastCode("+86" + MERCHANT));
        ((EditText) dialog.findViewById(R.id.et_psd)).setText(AccountScreens.PASSWORD);
        click(dialog.findViewById(R.id.tv_sure));
        return follow(payment, MyOrderActivity.class);
    }

    /** Types the trade password into the dialog shown and confirms it. */
    static void password(String password) {
        Dialog[] dialog = new Dialog[1];
        assertTrue("no password asked: " + ShadowToast.getTextOfLatestToast(), waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.et_pass) != null) dialog[0] = d;
            return dialog[0] != null;
        }, 15000));
        ((EditText) dialog[0].findViewById(R.id.et_pass)).setText(password);
        click(dialog[0].findViewById(R.id.tv_sure));
        idle(1000);
    }

    static View page(Activity screen, int pagerId, int index) {
        return page(screen.getWindow().getDecorView(), pagerId, index);
    }

    /** The page of a pager as shown: a lazy page loads once it is the one in view. */
    static View page(View root, int pagerId, int index) {
        ViewPager pager = root.findViewById(pagerId);
        assertTrue("no pages", waitUntil(() -> pager.getAdapter() != null, 15000));
        pager.setCurrentItem(index);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        idle(200);
        f.setUserVisibleHint(true); // as the pager does for the page it shows
        return f.getView();
    }

    static BigDecimal balance(String phone, String coin) {
        return OtcHandlers.balance(phone, coin);
    }

    /** Makes a signed-in user the app's current one again, as choosing it in the account list does. */
    static void switchTo(UserInfo user) {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "userWalletId", user.getUserWalletId());
        UserHelper.saveCurrentUser(user);
    }
}
