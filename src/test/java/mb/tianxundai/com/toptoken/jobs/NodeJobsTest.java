/*
 * Drives the node, POS and quantization screens under Robolectric against BackendStandIn, then
 * checks both the on-screen figures and the centre balances the backend holds. Each test begins
 * with userWith, which resets the backend, registers PHONE and credits one coin; balance reads
 * that coin back as a plain string. Screens are either started directly or reached with follow
 * after a click. Answers that arrive asynchronously are awaited with waitUntil, mostly for up to
 * ten seconds. The shared helpers fill the latest dialog, lay out list rows so they can be
 * clicked, and open and close a PAP position in any of the three quantization zones.
 */
package mb.tianxundai.com.toptoken.jobs;

import static mb.tianxundai.com.toptoken.jobs.AccountScreens.PASSWORD;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.click;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.follow;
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.ai.NegotiableSecuritiesActivity;
import mb.tianxundai.com.toptoken.android.activity.ai.QuantizationListActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumInputActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumNodeActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumRecordActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumRedemptionActivity;
import mb.tianxundai.com.toptoken.android.activity.node.MediumSelectActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallDetailActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallNodeActivateActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallNodeActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallRecordActivity;
import mb.tianxundai.com.toptoken.android.activity.node.SmallRuleActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.IncomeDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.IncomeRecordActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.PosBindActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.PosManageActivity;
import mb.tianxundai.com.toptoken.android.activity.pospro.PosProActivity;
import mb.tianxundai.com.toptoken.aty.Use.ItelligentQuantizationAty;
import mb.tianxundai.com.toptoken.aty.Use.LiangHuaShouYiAty;
import mb.tianxundai.com.toptoken.aty.Use.QuantifiedDetailsAty;
import mb.tianxundai.com.toptoken.aty.Use.TopServiceAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.view.CloseQuantDialog;

/** Nodes (M), POS (N) and quantization (O), through their screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NodeJobsTest {

    /**
     * The backend keys this user's balances by "+86" followed by this number, both when crediting
     * and when reading.
     */
    private static final String PHONE = "13800000031";

    /** A registered user, logged in, with centre funds deposited from outside. */
    private static void userWith(String coin, String amount) {
        // The reset comes first so that balances and codes from an earlier test cannot leak into
        // this one.
        AccountScreens.freshBackend();
        AccountScreens.registerAndOpenMain("Node", PHONE);
        // The deposit is made directly on the backend state after sign-up, so nothing on screen
        // triggers it.
        BackendStandIn.state.credit("+86" + PHONE, coin, amount);
    }

    private static String balance(String coin) {
        // toPlainString keeps the result free of exponent notation. Comparisons such as "800"
        // therefore depend on the backend's scale: a value stored as 800.00 would not match.
        return BackendStandIn.state.centreBalance("+86" + PHONE, coin).toPlainString();
    }

    /** Types into the latest dialog's field and clicks its button. */
    private static void dialog(int field, String value, int button) {
        // Only the most recent dialog is used, so the caller must click whatever opens the dialog
        // immediately before calling this.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        ((EditText) d.findViewById(field)).setText(value);
        click(d.findViewById(button));
    }

    /**
     * Starts the screen with an explicit intent on the application context and no extras, for
     * screens that need no input.
     */
    private static <T extends Activity> T screen(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static int items(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A list with no adapter yet counts as zero rows, so a waitUntil poll keeps trying instead
        // of throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void smallNodeIsActivatedFromUsdtThenShowsItsFiguresRecordsAndRules() {
        // The full path is: 1000 USDT, no node yet, activation with 200, then detail, records and
        // rules.
        userWith("USDT", "1000");
        SmallDetailActivity detail = screen(SmallDetailActivity.class);
        // SmallDetailActivity finishes when the user has no node yet and opens SmallNodeActivity
        // instead, so the test waits for that finish before following.
        waitUntil(detail::isFinishing, 10000);
        SmallNodeActivity none = follow(detail, SmallNodeActivity.class); // no node yet
        click(none.findViewById(R.id.btn_activate));
        SmallNodeActivateActivity activate = follow(none, SmallNodeActivateActivity.class);
        // The activation screen is only used once its balance has loaded and its release rate
        // still reads "--%", the value shown for a user without a node.
        waitUntil(() -> text(activate, R.id.tv_balance).startsWith("1000") && text(activate, R.id.tv_release).equals("--%"), 10000);
        type(activate, R.id.et_inputAmount, "200");
        assertEquals("400ACTT", text(activate, R.id.tv_airDrop)); // 200 / 0.5 × 1
        click(activate.findViewById(R.id.btn_ok));
        dialog(R.id.et_psd, PASSWORD, R.id.tv_sure);
        SmallDetailActivity shown = follow(activate, SmallDetailActivity.class);
        assertTrue(waitUntil(() -> text(shown, R.id.tv_amount).equals("200"), 10000));
        assertEquals("400", text(shown, R.id.tv_air));
        // 1000 minus the 200 put into the node leaves 800.
        assertEquals("800", balance("USDT"));
        click(shown.findViewById(R.id.btn_ok)); // adding to it: 200 USDT put in release 1% a day
        SmallNodeActivateActivity add = follow(shown, SmallNodeActivateActivity.class);
        assertTrue(waitUntil(() -> text(add, R.id.tv_release).equals("1.0%"), 10000));

        // The click is on the detail screen, not the add screen, so follow picks up the activity
        // that the detail screen started.
        click(shown.findViewById(R.id.tv_record));
        SmallRecordActivity records = follow(shown, SmallRecordActivity.class);
        // The single activation above should produce exactly one record.
        assertTrue(waitUntil(() -> items(records, R.id.rv) == 1, 10000));
        SmallRuleActivity rules = screen(SmallRuleActivity.class);
        // Rules are opened directly. Three single-amount tiers are expected, and the
        // accumulated-tier list must contain the given range text.
        assertTrue(waitUntil(() -> items(rules, R.id.rv_single) == 3, 10000));
        assertNotNull(AccountScreens.findText(rules.findViewById(R.id.rv_accumulate), "5000.0-49999.0")); // M4: the total tiers
    }

    @Test
    public void smallNodeRefusesAnAmountBelowItsFirstTierAndAWrongPassword() {
        userWith("USDT", "1000");
        SmallNodeActivateActivity activate = start(SmallNodeActivateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmallNodeActivateActivity.class));
        waitUntil(() -> text(activate, R.id.tv_balance).startsWith("1000") && text(activate, R.id.tv_release).equals("--%"), 10000);
        // 50 is below the first tier, so this attempt is expected to be refused even though the
        // password is right.
        type(activate, R.id.et_inputAmount, "50");
        click(activate.findViewById(R.id.btn_ok));
        dialog(R.id.et_psd, PASSWORD, R.id.tv_sure);
        // A condition that is never true turns waitUntil into a fixed 1.5 s pause, giving the
        // refused answer time to arrive.
        waitUntil(() -> false, 1500);
        type(activate, R.id.et_inputAmount, "200");
        click(activate.findViewById(R.id.btn_ok));
        dialog(R.id.et_psd, "wrong123", R.id.tv_sure);
        waitUntil(() -> false, 1500);
        // The balance is still 1000 after both attempts, which proves neither the low amount nor
        // the wrong password took any USDT.
        assertEquals("1000", balance("USDT"));
        assertTrue(!activate.isFinishing());
    }

    @Test
    public void mediumNodeTakesActtIntoTheBlockAndARedeemedBlockReturnsIt() {
        // Starts with 500 ACTT. After putting 120 into the block and redeeming that block, the
        // balance should return to 500.
        userWith("ACTT", "500");
        MediumNodeActivity node = screen(MediumNodeActivity.class);
        assertTrue(waitUntil(() -> text(node, R.id.tv_currentNode).equals("1"), 10000));
        assertTrue(waitUntil(() -> text(node, R.id.tv_countdown).startsWith("00天 23小時"), 10000)); // M5: under a day left
        click(node.findViewById(R.id.btn_input));
        MediumInputActivity input = follow(node, MediumInputActivity.class);
        type(input, R.id.et_inputAmount, "120");
        click(input.findViewById(R.id.btn_ok));
        dialog(R.id.et_psd, PASSWORD, R.id.tv_sure);
        assertTrue(waitUntil(input::isFinishing, 10000));
        // 500 minus 120 leaves 380.
        assertEquals("380", balance("ACTT"));

        // A fresh screen is needed so that the amount in the block is fetched again after the
        // input.
        MediumNodeActivity again = screen(MediumNodeActivity.class);
        assertTrue(waitUntil(() -> text(again, R.id.tv_amount).equals("120"), 10000));
        click(again.findViewById(R.id.btn_redemption));
        MediumRedemptionActivity redeem = follow(again, MediumRedemptionActivity.class);
        click(redeem.findViewById(R.id.tv_selectBlock));
        MediumSelectActivity select = follow(redeem, MediumSelectActivity.class);
        RecyclerView blocks = select.findViewById(R.id.rv);
        // Exactly one block is expected: the one filled above, in node 1.
        assertTrue(waitUntil(() -> blocks.getAdapter() != null && blocks.getChildCount() == 1, 10000));
        click(blocks.getChildAt(0));
        click(select.findViewById(R.id.tv_ok));
        // The selection result is not passed between activities here, so the test hands the select
        // screen's result code and intent to the redemption screen itself.
        shadowOf(redeem).receiveResult(new Intent(redeem, MediumSelectActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Block "1" matches the current node read at the start of the test.
        assertEquals("1", text(redeem, R.id.tv_block));
        click(redeem.findViewById(R.id.btn_ok));
        dialog(R.id.et_psd, PASSWORD, R.id.tv_sure);
        assertTrue(waitUntil(() -> balance("ACTT").equals("500"), 10000));

        MediumRecordActivity records = screen(MediumRecordActivity.class);
        android.widget.ExpandableListView list = records.findViewById(R.id.exp);
        // The first group is expected to hold two entries: the input and the redemption.
        assertTrue(waitUntil(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getChildrenCount(0) == 2, 10000));
    }

    @Test
    public void posIsBoundFromItsQrThenShowsReceiptsAndIsUnbound() {
        // A PAP balance of 0 lets the later receipt of 25 show as exactly 25.
        userWith("PAP", "0");
        // The QR payload is the device's details as JSON, encrypted with the backend's QR key.
        // PosBindActivity decodes it and fills the device number.
        String qr = BackendStandIn.encrypt("{\"deviceNo\":\"SN-7\",\"deviceBrand\":\"Sunmi\",\"deviceModel\":\"P2\"}",
                BackendStandIn.QRCODE_KEY);
        PosBindActivity bind = start(PosBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosBindActivity.class).putExtra("qrContent", qr));
        assertEquals("SN-7", text(bind, R.id.edt_pos_id));
        type(bind, R.id.edt_nickname, "Shop till");
        click(bind.findViewById(R.id.btn_bind));
        assertTrue(waitUntil(bind::isFinishing, 10000));

        PosProActivity pos = screen(PosProActivity.class);
        assertTrue(waitUntil(() -> text(pos, R.id.txt_income_type).equals("Shop till"), 10000));
        // The receipt is booked on the backend for device SN-7. The balance is checked straight
        // afterwards with no wait, so the credit is in place once the call returns.
        BackendStandIn.state.posReceipt("SN-7", "PAP", "25", "13900000000");
        assertEquals("25", balance("PAP"));
        click(pos.findViewById(R.id.txt_income_today));
        IncomeRecordActivity receipts = follow(pos, IncomeRecordActivity.class);
        assertTrue(waitUntil(() -> items(receipts, R.id.rv) == 1, 10000));
        click(row(receipts.findViewById(R.id.rv), 0));
        IncomeDetailsActivity detail = follow(receipts, IncomeDetailsActivity.class);
        assertEquals("+25PAP", text(detail, R.id.txt_money));
        // The payer's number is shown masked, keeping its first three and last four digits.
        assertEquals("139****0000", text(detail, R.id.txt_mobile));

        PosManageActivity manage = screen(PosManageActivity.class);
        RecyclerView devices = manage.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() == 1, 10000));
        // Unbinding asks for the trade password in a dialog whose field is et_pass.
        click(row(devices, 0).findViewById(R.id.txt_unbind));
        dialog(R.id.et_pass, PASSWORD, R.id.tv_sure);
        assertTrue(waitUntil(() -> devices.getAdapter().getItemCount() == 0, 10000));

        // a QR that does not decode: the bind screen refuses to open
        PosBindActivity bad = start(PosBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PosBindActivity.class).putExtra("qrContent", "not a pos"));
        // The bind screen finishes during start when the QR cannot be decoded, and shows the
        // pos_qrcode_error toast.
        assertTrue(bad.isFinishing());
        assertEquals(bad.getString(R.string.pos_qrcode_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantizationOpensFromTheServiceHubAndClosesWithTheCode() {
        userWith("PAP", "1000");
        TopServiceAty hub = screen(TopServiceAty.class);
        click(hub.findViewById(R.id.tv_sto_service));
        // The STO entry only shows a toast and starts nothing, so the next follow picks up the AI
        // entry's screen.
        assertEquals(hub.getString(R.string.qidai), ShadowToast.getTextOfLatestToast());
        click(hub.findViewById(R.id.tv_ai_token));
        QuantizationListActivity list = follow(hub, QuantizationListActivity.class);
        RecyclerView coins = list.findViewById(R.id.recycler_view);
        // Four coins are expected, with PAP as the first row. The open dialog takes an amount in
        // et_money and the password in et_pass.
        assertTrue(waitUntil(() -> coins.getAdapter().getItemCount() == 4, 10000));
        click(row(coins, 0).findViewById(R.id.image_message)); // PAP, not open yet
        Dialog open = ShadowDialog.getLatestDialog();
        ((EditText) open.findViewById(R.id.et_money)).setText("300");
        dialog(R.id.et_pass, PASSWORD, R.id.tv_sure);
        // 1000 minus the 300 opened leaves 700.
        assertTrue(waitUntil(() -> balance("PAP").equals("700"), 10000));

        Intent details = new Intent(list, QuantifiedDetailsAty.class).putExtra("name", "PAP")
                .putExtra("uid", String.valueOf(userWalletCoinId(1))).putExtra("type", "0");
        QuantifiedDetailsAty detail = start(QuantifiedDetailsAty.class, details);
        assertTrue(waitUntil(() -> text(detail, R.id.tv_zichan_shu).equals("300"), 10000));
        // 5000 exceeds the balance of 700, so the screen refuses the add with the true_money toast
        // and takes nothing.
        type(detail, R.id.et_tianjia, "5000"); // above the balance: refused on the screen
        click(detail.findViewById(R.id.tv_submit));
        dialog(R.id.et_pass, PASSWORD, R.id.tv_sure);
        assertEquals(detail.getString(R.string.true_money), ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_tianjia, "100");
        click(detail.findViewById(R.id.tv_submit));
        dialog(R.id.et_pass, PASSWORD, R.id.tv_sure);
        // 700 minus the 100 added leaves 600.
        assertTrue(waitUntil(() -> balance("PAP").equals("600"), 10000));

        // close: the warning, then the trade password and the code sent to the phone (a wrong one first)
        QuantizationListActivity again = screen(QuantizationListActivity.class);
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> rows.getAdapter().getItemCount() == 4, 10000));
        // This close sends a code but types "000000" instead, so the close is expected to fail and
        // the balance to stay at 600.
        closeWith(rows, true, "000000");
        assertEquals("600", balance("PAP"));
        closeWith(rows, false, null);
        // This close uses the code sent earlier without sending again. It returns the position's
        // 400 (300 opened plus 100 added), giving 600 + 400 = 1000.
        assertTrue(waitUntil(() -> balance("PAP").equals("1000"), 10000));

        LiangHuaShouYiAty log = start(LiangHuaShouYiAty.class,
                new Intent(again, LiangHuaShouYiAty.class).putExtra("type", "0"));
        // Three log rows are expected: one each for the open, the add and the close.
        assertTrue(waitUntil(() -> items(log, R.id.rv) == 3, 10000));
        RecyclerView rv = log.findViewById(R.id.rv);
        row(rv, 0); // laid out
        for (int done : new int[]{R.string.open, R.string.add, R.string.close}) { // O5: the log names what was done
            assertNotNull(AccountScreens.findText(rv, "PAP " + log.getString(done)));
        }
    }

    @Test
    public void bondQuantizationOpensAndClosesApartFromTheCentreZone() {
        userWith("PAP", "1000");
        NegotiableSecuritiesActivity bonds = screen(NegotiableSecuritiesActivity.class);
        RecyclerView rows = bonds.findViewById(R.id.rv);
        openPapWith300(rows);

        QuantizationListActivity centre = screen(QuantizationListActivity.class); // the centre zone's PAP is not open
        RecyclerView coins = centre.findViewById(R.id.recycler_view);
        assertTrue(waitUntil(() -> coins.getAdapter().getItemCount() == 4, 10000));
        // The row is not marked selected, which shows that opening PAP in the bond zone left the
        // centre zone's PAP closed.
        assertTrue(!row(coins, 0).findViewById(R.id.image_message).isSelected());
        closeWith(rows, true, null);
        assertTrue(waitUntil(() -> balance("PAP").equals("1000"), 10000));
    }

    @Test
    public void legacyQuantizationListOpensAndClosesAPosition() {
        userWith("PAP", "1000");
        ItelligentQuantizationAty legacy = screen(ItelligentQuantizationAty.class);
        RecyclerView rows = legacy.findViewById(R.id.rv);
        openPapWith300(rows);
        closeWith(rows, true, null);
        assertTrue(waitUntil(() -> balance("PAP").equals("1000"), 10000));
    }

    /** Opens PAP, the first row of a zone's list (not open yet), with 300 and the trade password. */
    private static void openPapWith300(RecyclerView rows) {
        // The zone's list must show four coins, with PAP as the first row, before that row is
        // clicked.
        assertTrue(waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4, 10000));
        click(row(rows, 0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_money)).setText("300");
        dialog(R.id.et_pass, PASSWORD, R.id.tv_sure);
        // Like every open in these tests, 300 is taken from 1000, leaving 700.
        assertTrue(waitUntil(() -> balance("PAP").equals("700"), 10000));
    }

    /** A row of a list, laid out as the screen would lay it out. */
    private static View row(RecyclerView rv, int index) {
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls getChildAt would have nothing to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Returns null if the list has fewer laid-out children than index.
        return rv.getChildAt(index);
    }

    /** The centre zone's id of a centre coin: the coin's own id with the zone digit 0. */
    private static long userWalletCoinId(int index) {
        // For example, a wallet id of 7 and index 1 give (7 × 100 + 1) × 10 = 7010.
        return (Long.parseLong(mb.tianxundai.com.toptoken.android.helper.UserHelper.getWalletId()) * 100 + index) * 10;
    }

    /** The close dialog: a code sent to the phone, the typed code (null: the one sent) and password, then the warning confirmed. */
    private static void closeWith(RecyclerView rows, boolean send, String code) {
        // The row is laid out again on every poll, because the list refills after the open and
        // only then marks the row open.
        assertTrue(waitUntil(() -> row(rows, 0) != null && row(rows, 0).findViewById(R.id.image_message).isSelected(), 10000));
        click(row(rows, 0).findViewById(R.id.image_message)); // once the list refilled after the open, which marks the row open
        Dialog d = ShadowDialog.getLatestDialog();
        // With send false no new code is requested, so this relies on a code sent to the phone by
        // an earlier call.
        if (send) click(d.findViewById(R.id.tv_seng_code));
        // The wait only needs some code to exist for the phone. An older code therefore satisfies
        // it just as well as a new one.
        assertTrue(waitUntil(() -> BackendStandIn.lastCode("+86" + PHONE) != null, 10000));
        ((EditText) d.findViewById(R.id.et_code)).setText(code != null ? code : BackendStandIn.lastCode("+86" + PHONE));
        ((EditText) d.findViewById(R.id.et_pass)).setText(PASSWORD);
        click(d.findViewById(R.id.tv_sure));
        // A correct code and password bring up the CloseQuantDialog warning, and confirming that
        // warning is what closes the position.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CloseQuantDialog, 10000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The fixed pause gives the close's answer time to arrive. Callers check the balance after
        // it.
        waitUntil(() -> false, 1500);
    }
}
