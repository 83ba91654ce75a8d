/*
 * Walks the Me tab and the partner screens of the main app through Robolectric against the
 * BackendStandIn backend, checking texts, toasts, clipboard and balances. Each test starts from a
 * reset backend and an emptied user cache, registers Ann (and in some tests Ben), and opens
 * screens from the Me tab with meTab, click and follow. Income tests seed booked income through
 * the standin.income system property, and the feedback test seeds an answer through standin.reply;
 * tearDown clears both. Dialog helpers read Robolectric's latest dialog, so they must run right
 * after the click that opens it.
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
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.type;
import static mb.tianxundai.com.toptoken.jobs.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import com.v5kf.client.ui.ClientChatActivity;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.activity.accept.CustomerServiceActivity;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ChangeUserActivity;
import mb.tianxundai.com.toptoken.android.activity.my.FansActivity;
import mb.tianxundai.com.toptoken.android.activity.my.IncomeListActivity;
import mb.tianxundai.com.toptoken.android.activity.my.MechanismPartnerActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PartnerActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PartnerAppendActivity;
import mb.tianxundai.com.toptoken.android.activity.my.PartnerApplyActivity;
import mb.tianxundai.com.toptoken.android.activity.my.QuantizationIncomeActivity;
import mb.tianxundai.com.toptoken.android.activity.my.ShareLinkActivity;
import mb.tianxundai.com.toptoken.android.activity.my.TradingRecordActivity;
import mb.tianxundai.com.toptoken.android.data.LockPositionRepository;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.fragment.MyFragment;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.rock.activity.FeedbackActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.ReplyListActivity;
import mb.tianxundai.com.toptoken.android.rock.activity.TeamManageActivity;
import mb.tianxundai.com.toptoken.aty.Use.AboutUsAty;
import mb.tianxundai.com.toptoken.aty.Use.HelpAty;
import mb.tianxundai.com.toptoken.aty.Use.NodeIncomeDetailVC;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.MeHandlers;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

/** The Me tab's jobs G1–G10 and the partner jobs J1–J4 through the app's screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * The backend keys both users as +86 followed by these numbers.
     */
    private static final String ANN = "13800000021";
    private static final String BEN = "13800000022";
    /**
     * The application context, used for strings, the clipboard and intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The current user's main screen; meTab reads its pager, so each test sets it before using the
     * Me tab.
     */
    private MainActivity main;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Reset comes first so the cache cleared below cannot be refilled from old backend data.
        AccountScreens.freshBackend();
        // The user repository keeps the last user it read for the process; the fresh stand-in gives out the same ids again.
        java.lang.reflect.Field cached = UserRepository.class.getDeclaredField("cachedUser");
        cached.setAccessible(true);
        // Nulls the field on the repository singleton, so the next read asks the backend for the
        // user.
        cached.set(UserRepository.getInstance(), null);
    }

    /** Lets the screens' last answers arrive here, not in the next test after the stand-in forgot this one. */
    @After
    public void tearDown() {
        // Left set, these properties would seed the next test's income or reply.
        System.clearProperty("standin.income");
        System.clearProperty("standin.reply");
        waitUntil(() -> false, 1500);
    }

    /** G1: nickname, invitation code (copied), counts with one recommended user, badge, masked phone. */
    @Test
    public void g1ProfileCard() {
        // Ben registers with Ann's code and locks nothing.
        annWithBen(null);
        View me = meTab();
        assertShows(me, R.id.tv_1, "Ann");
        // The counts show 1, 1 and 0 for one recommended user with no lock.
        assertShows(me, R.id.tv_4, "1");
        assertShows(me, R.id.tv_5, "1");
        assertShows(me, R.id.tv_3, "0");
        assertShows(me, R.id.tv_22, app.getString(R.string.text114) + "0");
        assertShows(me, R.id.tv_my_node, app.getString(R.string.fans_501));
        // the badge keeps its shape's grey (the "--" badge of the start was made transparent)
        android.graphics.drawable.GradientDrawable badge = (android.graphics.drawable.GradientDrawable) me.findViewById(R.id.tv_my_node).getBackground();
        // 0xFFE0E0E0 is an opaque light grey in ARGB.
        assertEquals(0xFFE0E0E0, badge.getColor().getDefaultColor());
        // The phone shows the +86 prefix with its middle four digits masked.
        assertShows(me, R.id.tv_my_level, "+86138****0021");
        click(me.findViewById(R.id.tv_2));
        assertTrue(waitUntil(() -> app.getString(R.string.copysuccess).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The clipboard must hold exactly the code shown on tv_2.
        assertEquals(((TextView) me.findViewById(R.id.tv_2)).getText().toString(), clipboard());
    }

    /** G2: the invite screen shows the code and the stand-in's app URL as text and QR; copy; save the screenshot. */
    @Test
    public void g2ShareLink() {
        // follow from register returns the main screen after sign-up.
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        click(meTab().findViewById(R.id.ll_my_fans));
        ShareLinkActivity share = follow(main, ShareLinkActivity.class);
        String code = UserHelper.getCurrentUser().getTopUser().getRecommendCode();
        // The download URL shown is the backend base URL plus apk/app.apk.
        assertShows(share.getWindow().getDecorView(), R.id.tv_url, BackendStandIn.baseUrl() + "apk/app.apk");
        assertShows(share.getWindow().getDecorView(), R.id.tv_yaoqingma, code);
        assertNotNull(((android.widget.ImageView) share.findViewById(R.id.iv_erweima)).getDrawable());
        click(share.findViewById(R.id.tv_copy));
        assertEquals(code, clipboard());
        // Storage permissions are granted first, so saving the screenshot is not held up by a
        // permission request.
        shadowOf(share.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(share.findViewById(R.id.title_bar_right));
        // A saved file is detected by the media-scanner broadcast the screen sends for it.
        assertTrue(shadowOf(share.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }

    /** G3: fans (totals and the users recommended) and the team screen list the user who registered with the code. */
    @Test
    public void g3FansAndTeam() {
        // Ben locks 1500 TOP, which the fans screen shows as the team total.
        annWithBen("1500");
        click(meTab().findViewById(R.id.ll_my_fanss));
        FansActivity fans = follow(main, FansActivity.class);
        assertShows(fans.getWindow().getDecorView(), R.id.tv_teamTotalAmount, "1500");
        assertNotNull(findText(fans.findViewById(R.id.listView), "Ben"));
        // main is still the screen behind the fans screen, so its Me tab can open the team screen.
        click(meTab().findViewById(R.id.rl_my_fans));
        TeamManageActivity team = follow(main, TeamManageActivity.class);
        // The wait's result is ignored; findText on the next line fails if Ben never appears.
        waitUntil(() -> ((ListView) team.findViewById(R.id.listView)).getCount() == 1, 15000);
        assertNotNull(findText(team.findViewById(R.id.listView), "Ben"));
    }

    /** G4: an empty feedback is refused; a feedback sent appears in the replies with the answer; the service screen posts too. */
    @Test
    public void g4FeedbackAndReplies() {
        // The backend attaches this answer to feedback it receives, so the reply list can show it
        // later.
        System.setProperty("standin.reply", "已收到，谢谢");
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        click(meTab().findViewById(R.id.ll_service));
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        click(feedback.findViewById(R.id.tv_ok));
        waitUntil(feedback::isFinishing, 3000);
        // The 3 s wait gives the screen time to finish if it took the empty feedback; it must
        // still be open.
        assertFalse("an empty feedback was taken", feedback.isFinishing());
        type(feedback, R.id.et_input, "提现太慢");
        click(feedback.findViewById(R.id.tv_ok));
        assertTrue(waitUntil(feedback::isFinishing, 15000));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // The service screen is started directly rather than from the Me tab.
        CustomerServiceActivity service = start(CustomerServiceActivity.class, new Intent(app, CustomerServiceActivity.class));
        type(service, R.id.et_input, "怎么改密码");
        click(service.findViewById(R.id.tv_ok));
        assertTrue(waitUntil(service::isFinishing, 15000));

        feedback = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
        click(feedback.findViewById(R.id.title_bar_right));
        ReplyListActivity replies = follow(feedback, ReplyListActivity.class);
        ListView list = replies.findViewById(R.id.listView);
        // Two rows are expected after the two posts above.
        assertTrue(waitUntil(() -> list.getCount() == 2, 15000));
        assertNotNull(findText(list, "提现太慢"));
        assertNotNull(findText(list, "已收到，谢谢"));
    }

    /** G5: the centre transfers the user made and received, newest first, in the month shown. */
    @Test
    public void g5TransferRecords() {
        // Ben registers first, so Ann is current when the records open.
        follow(register(newChainWallet(), "Ben", BEN), MainActivity.class);
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        // Books one transfer each way directly in the backend, so Ann both sent and received one.
        MeHandlers.recordTransfer("+86" + ANN, "+86" + BEN, "PAP", "120", "0.5");
        MeHandlers.recordTransfer("+86" + BEN, "+86" + ANN, "ETH", "0.3", "0.001");
        click(meTab().findViewById(R.id.ll_my_messages));
        TradingRecordActivity records = follow(main, TradingRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 2, 15000));
        assertNotNull(findText(rv, "0.3 ETH"));
        assertNotNull(findText(rv, "120 PAP"));
    }

    /** G6: the income overview sums what the stand-in booked for the user: all time, today, today per kind. */
    @Test
    public void g6IncomeOverview() {
        // Entries are comma-separated phone:kind:coin:amount with an optional date; all time 12.5
        // + 3 + 1 = 16.5, while today's 15.5 leaves out the fee booked on a past date, so entries
        // without a date count as today.
        System.setProperty("standin.income", ANN + ":quant:PAP:12.5," + ANN + ":link:PAP:3," + ANN + ":fee:PAP:1:2020-01-02");
        IncomeListActivity income = openIncome();
        assertShows(income.getWindow().getDecorView(), R.id.tv_zong_shouyi_num, "16.5");
        assertShows(income.getWindow().getDecorView(), R.id.tv_shouyi_num, "15.5");
        assertShows(income.getWindow().getDecorView(), R.id.tv_today_lianghua, "12.5TOP");
        assertShows(income.getWindow().getDecorView(), R.id.tv_today_lianjie, "3TOP");
    }

    /** G7: quantization income of this month, then of last month picked in the month picker. */
    @Test
    public void g7IncomeByMonth() {
        Calendar last = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        last.add(Calendar.MONTH, -1);
        // Last month's yyyy-MM key, with the month computed in the GMT+08:00 zone.
        String lastMonth = new SimpleDateFormat("yyyy-MM").format(last.getTime());
        System.setProperty("standin.income", ANN + ":quant:PAP:12.5," + ANN + ":quant:PAP:4:" + lastMonth + "-01," + ANN + ":quant:PAP:6:" + lastMonth + "-02");
        IncomeListActivity income = openIncome();
        click(income.findViewById(R.id.rl_lianghuashouyi));
        QuantizationIncomeActivity list = follow(income, QuantizationIncomeActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 2, 15000)); // header + one day
        // 12.5 is this month's only entry.
        assertShows(rv, R.id.tv_zongshouyi, "12.5");
        click(list.findViewById(R.id.title_bar_right));
        // pickDate takes months 1-12, hence + 1 on Calendar.MONTH; day 0 leaves the day wheel
        // alone.
        pickDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, 0);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 3, 15000));
        // Last month has two days of income, so a header plus two rows, totalling 4 + 6 = 10.
        assertShows(rv, R.id.tv_zongshouyi, "10");
    }

    /** G8: node income of yesterday (the screen's first day), then of the day picked. */
    @Test
    public void g8NodeIncomeByDay() {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        day.add(Calendar.DATE, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()); // as the screen sends it
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Books 2 of node income yesterday and 1.5 of nodeinf income today.
        System.setProperty("standin.income", ANN + ":node:PAP:2:" + yesterday + "," + ANN + ":nodeinf:PAP:1.5:" + today);
        IncomeListActivity income = openIncome();
        click(income.findViewById(R.id.rl_jiedianshouyi));
        NodeIncomeDetailVC node = follow(income, NodeIncomeDetailVC.class);
        // The screen opens on yesterday, so only the 2 booked then is summed.
        assertShows(node.getWindow().getDecorView(), R.id.tv_node_sum, "2");
        assertShows(node.getWindow().getDecorView(), R.id.tv_layer_node, "2 TOP");
        click(node.findViewById(R.id.tv_time));
        Calendar now = Calendar.getInstance();
        // Today's date from a default-zone calendar, with the 1-based month.
        pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertShows(node.getWindow().getDecorView(), R.id.tv_node_sum, "1.5");
        // The picked day holds only the 1.5 nodeinf entry.
        assertShows(node.getWindow().getDecorView(), R.id.tv_infinite_node, "1.5 TOP");
    }

    /** G9: help shows the stand-in's help text; about shows the app's name and version. */
    @Test
    public void g9HelpAndAbout() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        click(meTab().findViewById(R.id.ll_my_help));
        HelpAty help = follow(main, HelpAty.class);
        // The help text is fetched from the backend, so the wait covers the request.
        assertTrue(waitUntil(() -> ((TextView) help.findViewById(R.id.tv_help)).getText().toString().startsWith("常见问题"), 15000));
        click(meTab().findViewById(R.id.ll_my_about));
        AboutUsAty about = follow(main, AboutUsAty.class);
        // The expected text is web_about_version formatted with the version name the test expects.
        assertEquals(app.getString(R.string.web_about_version, "1.0.0"), ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    /** G10: the chat opens from the Me tab (permissions given) and shows what the user sends. */
    @Test
    public void g10CustomerServiceChat() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        // The permissions the chat screen asks for are granted first, so it opens without a
        // prompt.
        shadowOf(main.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(meTab().findViewById(R.id.fgt_ll_name));
        ClientChatActivity chat = follow(main, ClientChatActivity.class);
        ((EditText) chat.findViewById(android.R.id.edit)).setText("你好");
        // button1 sends the text typed in the chat's edit box; the list must then contain it.
        click(chat.findViewById(android.R.id.button1));
        assertNotNull(findText(chat.findViewById(android.R.id.list), "你好"));
    }

    /** J1: the lock and the ranks shown; revoking with a wrong code is refused, with the code sent it returns the TOP. */
    @Test
    public void j1PartnerOverviewAndRevoke() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        // 3000 PAP credited, then 2000 locked through the repository as a screen would, leaving
        // 1000.
        BackendStandIn.state.credit("+86" + ANN, "PAP", "3000");
        call(cb -> LockPositionRepository.getInstance().applyLockPosition2(UserHelper.getUserId2(), PASSWORD, "2000", cb));
        click(meTab().findViewById(R.id.ll_my_partner));
        PartnerActivity partner = follow(main, PartnerActivity.class);
        View page = partner.getWindow().getDecorView();
        assertShows(page, R.id.tv_partner_num, app.getString(R.string.curr_suoc) + ":2000");
        assertShows(page, R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "1000");
        // par_center_t is filled with 2 and 5000~9999, the level and range the screen shows for a
        // 2000 lock.
        assertShows(page, R.id.tv_content_t, String.format(app.getString(R.string.par_center_t), "2", "5000~9999"));

        revokeWith(partner, "000000");
        // 000000 is not the code the backend sent, so the revoke is refused with show117.
        assertTrue(waitUntil(() -> app.getString(R.string.show117).equals(ShadowToast.getTextOfLatestToast()), 15000));
        revokeWith(partner, null);
        // null makes confirmCode type the code actually sent; the 2000 returns, 1000 + 2000 =
        // 3000, and the lock falls to 0.
        assertShows(page, R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "3000");
        assertShows(page, R.id.tv_partner_num, app.getString(R.string.curr_suoc) + ":0");
        assertEquals(app.getString(R.string.show120), ShadowToast.getTextOfLatestToast());
    }

    /** J2: above the balance is refused on the screen, a wrong password by the stand-in; apply, then add: the balance falls. */
    @Test
    public void j2ApplyAndAdd() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        BackendStandIn.state.credit("+86" + ANN, "PAP", "3000");
        click(meTab().findViewById(R.id.ll_my_partner));
        PartnerActivity partner = follow(main, PartnerActivity.class);
        View page = partner.getWindow().getDecorView();
        // With no lock, the button reads zhuantai_shenqing.
        assertShows(page, R.id.btn_cancel, app.getString(R.string.zhuantai_shenqing));
        PartnerApplyActivity apply = openApply(partner);
        lockWith(apply, "4000", null);
        // 4000 exceeds the 3000 balance, so the screen refuses it before a password box opens.
        assertEquals(app.getString(R.string.jine_dayu), ShadowToast.getTextOfLatestToast());
        lockWith(apply, "2000", "wrong999");
        assertTrue(waitUntil(() -> app.getString(R.string.show115).equals(ShadowToast.getTextOfLatestToast()), 15000));
        // The backend refuses the wrong password and the apply screen stays open.
        assertFalse(apply.isFinishing());
        lockWith(apply, "2000", PASSWORD);
        assertTrue(waitUntil(apply::isFinishing, 15000));
        assertShows(page, R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "1000");
        // 3000 − 2000 = 1000 left; once a lock exists the button reads add.
        assertShows(page, R.id.btn_cancel, app.getString(R.string.add));

        apply = openApply(partner);
        lockWith(apply, "500", PASSWORD);
        assertTrue(waitUntil(apply::isFinishing, 15000));
        assertEquals(app.getString(R.string.chuijia_succ), ShadowToast.getTextOfLatestToast());
        assertShows(page, R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "500");
        // Adding 500 leaves 1000 − 500 = 500 and raises the lock to 2000 + 500 = 2500.
        assertShows(page, R.id.tv_partner_num, app.getString(R.string.curr_suoc) + ":2500");
    }

    /** J3: the additions listed from the add screen; revoking one with the SMS code returns its TOP, which J2 can add again. */
    @Test
    public void j3AdditionsAndRevokeOne() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        BackendStandIn.state.credit("+86" + ANN, "PAP", "3000");
        call(cb -> LockPositionRepository.getInstance().applyLockPosition2(UserHelper.getUserId2(), PASSWORD, "2000", cb));
        // Applies 2000 then appends 600, leaving 3000 − 2600 = 400.
        call(cb -> LockPositionRepository.getInstance().appendLockPosition2(UserHelper.getUserId2(), PASSWORD, "600", cb));
        click(meTab().findViewById(R.id.ll_my_partner));
        PartnerActivity partner = follow(main, PartnerActivity.class);
        PartnerApplyActivity apply = openApply(partner);
        // tv_zhuijia opens the list of additions.
        click(apply.findViewById(R.id.tv_zhuijia));
        PartnerAppendActivity appends = follow(apply, PartnerAppendActivity.class);
        RecyclerView rv = appends.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 1, 15000));
        assertShows(appends.getWindow().getDecorView(), R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "400");
        click(rv.findViewById(R.id.tv_reb));
        confirmCode(null);
        // Revoking the 600 addition returns it: 400 + 600 = 1000, and the lock drops back to 2000.
        assertShows(appends.getWindow().getDecorView(), R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "1000");
        assertShows(appends.getWindow().getDecorView(), R.id.tv_partner_num, app.getString(R.string.curr_suoc) + ":2000");
        assertShows(rv, R.id.tv_status, app.getString(R.string.zhuantai) + app.getString(R.string.rescinded));
        // J2 after the revoke: the add screen takes the returned balance and accepts an amount within it.
        assertShows(apply.getWindow().getDecorView(), R.id.tv_yu_er, "TOP" + app.getString(R.string.balance) + "1000");
        // 800 is within the 1000 returned, so the add goes through and the screen finishes.
        lockWith(apply, "800", PASSWORD);
        assertTrue(waitUntil(apply::isFinishing, 15000));
    }

    /** J4: the locks of the users the partner recommended, paged, then for the month picked. */
    @Test
    public void j4MechanismRecords() {
        // Ben's 1500 lock is the one record listed for Ann.
        annWithBen("1500");
        click(meTab().findViewById(R.id.ll_my_partner));
        PartnerActivity partner = follow(main, PartnerActivity.class);
        click(partner.findViewById(R.id.title_bar_right));
        // The title bar's right button opens an option wheel; choosing par_jigou opens the
        // mechanism records.
        pickOption(app.getString(R.string.par_jigou));
        MechanismPartnerActivity mechanism = follow(partner, MechanismPartnerActivity.class);
        RecyclerView rv = mechanism.findViewById(R.id.rv);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 1, 15000));
        assertShows(mechanism.getWindow().getDecorView(), R.id.tv_jg_num, app.getString(R.string.jy_jg_sc) + ":1500");
        assertShows(rv, R.id.txt_mechanism_money, "+1500");
        click(mechanism.findViewById(R.id.tv_date));
        // The picked past month holds none of the locks made in this test, so the list empties and
        // the no-data view shows.
        pickDate(2020, 1, 0);
        assertTrue(waitUntil(() -> rv.getAdapter().getItemCount() == 0
                && mechanism.findViewById(R.id.txt_no_data).getVisibility() == View.VISIBLE, 15000));
    }

    // ---------------------------------------------------------------- steps

    /** Ann registers; Ben registers with Ann's invitation code (and locks benLock TOP, if given); Ann is current again. */
    private void annWithBen(String benLock) {
        follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        // The code is read while Ann is still current.
        String code = UserHelper.getCurrentUser().getTopUser().getRecommendCode();
        CenterWalletRegisterActivity screen = start(CenterWalletRegisterActivity.class, registerIntent(newChainWallet()));
        pickCountry(screen, "China");
        type(screen, R.id.et_username, "Ben");
        type(screen, R.id.et_mobile, BEN);
        // requestCode's return value is typed as Ben's SMS code.
        type(screen, R.id.et_code, requestCode(screen, "+86" + BEN));
        type(screen, R.id.et_psd, PASSWORD);
        type(screen, R.id.et_repeat_psd, PASSWORD);
        // et_yqm carries Ann's code, which links Ben to her as a recommended user.
        type(screen, R.id.et_yqm, code);
        click(screen.findViewById(R.id.btn_register));
        follow(screen, MainActivity.class);
        if (benLock != null) {
            BackendStandIn.state.credit("+86" + BEN, "PAP", benLock);
            // The lock runs while Ben is current, so getUserId2 gives Ben's id.
            call(cb -> LockPositionRepository.getInstance().applyLockPosition2(UserHelper.getUserId2(), PASSWORD, benLock, cb));
        }
        ChangeUserActivity change = start(ChangeUserActivity.class, new Intent(app, ChangeUserActivity.class));
        // Finds Ann's name in the account list; the loop below climbs to the row that is a direct
        // child of the RecyclerView.
        View row = findText(change.findViewById(R.id.rv), "Ann");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.ll_1));
        assertEquals("Ann", UserHelper.getCurrentUser().getUserName());
        // A new main screen is started so the Me tab loads Ann's data.
        main = start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** The Me tab (MyFragment) of the main screen, shown as its bottom tab shows it. */
    private View meTab() {
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // Index 3 is the Me tab.
        pager.setCurrentItem(3);
        Object fragment = pager.getAdapter().instantiateItem(pager, 3);
        assertTrue(fragment instanceof MyFragment);
        // The pause lets the fragment load its data before its view is read.
        AccountScreens.idle(500);
        return ((Fragment) fragment).getView();
    }

    private IncomeListActivity openIncome() {
        main = follow(register(newChainWallet(), "Ann", ANN), MainActivity.class);
        // The income screen opens from the floating button on the Me tab.
        click(meTab().findViewById(R.id.mFloatButton));
        return follow(main, IncomeListActivity.class);
    }

    private PartnerApplyActivity openApply(PartnerActivity partner) {
        // btn_cancel on the partner screen opens the apply screen.
        click(partner.findViewById(R.id.btn_cancel));
        return follow(partner, PartnerApplyActivity.class);
    }

    /** Types the amount and, when the password box opens, the password. */
    private static void lockWith(PartnerApplyActivity apply, String amount, String password) {
        // Clears old toasts so one from an earlier step cannot satisfy the next assertion.
        ShadowToast.reset();
        type(apply, R.id.et_value, amount);
        click(apply.findViewById(R.id.btn_cancel));
        // A null password means the screen should refuse before any password box opens.
        if (password == null) return;
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_pass)).setText(password);
        click(dialog.findViewById(R.id.tv_sure));
    }

    private void revokeWith(PartnerActivity partner, String code) {
        // Same reset, so only the revoke's own toast is checked.
        ShadowToast.reset();
        click(partner.findViewById(R.id.tv_cexiao));
        confirmCode(code);
    }

    /** In the code dialog: sends the code, then confirms with the code given (null: the one sent) and the password. */
    private static void confirmCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The code recorded before the send; waiting for a different, non-null value proves a new
        // code went out. Codes are read for Ann's number, so the helper serves Ann only.
        String before = BackendStandIn.lastCode("+86" + ANN);
        click(dialog.findViewById(R.id.tv_seng_code));
        assertTrue("no code sent", waitUntil(() -> BackendStandIn.lastCode("+86" + ANN) != null
                && !BackendStandIn.lastCode("+86" + ANN).equals(before), 15000));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code == null ? BackendStandIn.lastCode("+86" + ANN) : code);
        ((EditText) dialog.findViewById(R.id.et_psd)).setText(PASSWORD);
        // Confirms with the code and the same pay password used at registration.
        click(dialog.findViewById(R.id.tv_sure));
    }

    private static void pickOption(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheels(dialog.getWindow().getDecorView(), null)[0];
        // Sets the first wheel to the index of text among its displayed values; indexOf gives -1
        // when the text is absent.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text));
        // Confirms through the button whose text is detemine.
        click(findText(dialog.getWindow().getDecorView(), app().getString(R.string.detemine)));
    }

    /** In the date picker shown: year, month (1-12) and, when it has a day wheel and day > 0, the day; then confirm. */
    private static void pickDate(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Wheels in view order: year, month, then day when present.
        NumberPicker[] w = wheels(dialog.getWindow().getDecorView(), null);
        w[0].setValue(year);
        // Values are set as the wheels show them, so month is 1-12.
        w[1].setValue(month);
        if (day > 0) w[2].setValue(day);
        click(findText(dialog.getWindow().getDecorView(), app().getString(R.string.detemine)));
    }

    private static NumberPicker[] wheels(View view, java.util.List<NumberPicker> found) {
        // Every recursive call shares one list; each level builds an array, and only the top
        // call's result is used.
        java.util.List<NumberPicker> list = found == null ? new java.util.ArrayList<>() : found;
        if (view instanceof NumberPicker) list.add((NumberPicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), list);
        return list.toArray(new NumberPicker[0]);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private String clipboard() {
        // Text of the first item of the primary clip.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Calls the app's repository as a screen would and waits for the stand-in's success. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void call(Consumer<DataSource.Callback> request) {
        AtomicReference<Object> got = new AtomicReference<>();
        // AccountScreens.callback and await pair through got; the call returns only once the
        // backend's success arrives.
        request.accept(AccountScreens.callback(got));
        AccountScreens.await(got);
    }

    private static void assertShows(View page, int id, String expected) {
        TextView view = page.findViewById(id);
        // Polls up to 15 s for the text and ignores the result; the assertEquals that follows then
        // fails with expected and actual.
        waitUntil(() -> expected.contentEquals(view.getText()), 15000);
        assertEquals(expected, view.getText().toString());
    }
}
