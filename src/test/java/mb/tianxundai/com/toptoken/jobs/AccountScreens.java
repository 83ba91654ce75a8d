package mb.tianxundai.com.toptoken.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.MainActivity;
import mb.tianxundai.com.toptoken.android.app.BroadcastSender;
import mb.tianxundai.com.toptoken.android.activity.login.CenterWalletRegisterActivity;
import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.aty.login.PickAty;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PointApp;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;

/** Small steps shared by the account and main-screen job tests: start, click, type, wait. */
final class AccountScreens {

    static final String PASSWORD = "abc12345";

    private AccountScreens() {
    }

    /** Points the app at a fresh stand-in and forgets the wallet an earlier test left in memory. */
    static void freshBackend() {
        // A phone runs one Application; Robolectric makes one per test, so what the app keeps in
        // statics (its broadcast manager, the event bus, the file provider's folders) would hand this test's events to the last
        // test's screens.
        ReflectionHelpers.setStaticField(BroadcastSender.class, "broadcastManager", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        PointApp.startAndPoint();
        BackendStandIn.state.reset();
        WalletHelper.clearWallet();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return activity;
    }

    /** Starts the activity the screen (or the app, after a restart) starts next, checking its class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertNotNull("no screen started after " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** The next started activity of the screen or of the Application, waiting up to 15 s of real time. */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        }, 15000);
        return next[0];
    }

    /** Runs the main looper and real time until the condition holds or the time is up. */
    static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle(100);
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets a second past so the screens' throttled buttons take the next click. */
    static void click(View view) {
        assertTrue(view.performClick());
        idle(1100);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the class in the tree, or null. */
    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** A new chain wallet as the create flow makes it: a fresh mnemonic, then createWalletByMnemonic. */
    static ChainWallet newChainWallet() {
        AtomicReference<Object> got = new AtomicReference<>();
        ChainWalletApi3.getInstance().generateMnemonic(callback(got));
        Mnemonic mnemonic = (Mnemonic) ((TopResult<?>) await(got)).getData();
        got.set(null);
        String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().createWalletByMnemonic2(uuid, mnemonic.getMnemonic(), "123456", callback(got));
        ChainWallet wallet = (ChainWallet) ((TopResult<?>) await(got)).getData();
        wallet.setUUID(uuid);
        wallet.setMnemonic(mnemonic.getMnemonic());
        wallet.setPassword("123456");
        wallet.setLoginType(0);
        return wallet;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static DataSource.Callback callback(AtomicReference<Object> got) {
        return new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                got.set(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                got.set(new AssertionError("stand-in refused: " + message.getCode() + " " + message.getMessage()));
            }
        };
    }

    static Object await(AtomicReference<Object> got) {
        assertTrue("no answer from the stand-in", waitUntil(() -> got.get() != null, 15000));
        if (got.get() instanceof AssertionError) throw (AssertionError) got.get();
        return got.get();
    }

    /** The intent PrivateKeyActivity starts CenterWalletRegisterActivity with (walletType 0). */
    static Intent registerIntent(ChainWallet wallet) {
        CreateCenterWallet create = new CreateCenterWallet();
        create.setMemo(wallet.getMnemonic());
        create.setPrimaryKey("");
        create.setWalletId(wallet.getWalletname());
        return new Intent(RuntimeEnvironment.getApplication(), CenterWalletRegisterActivity.class)
                .putExtra("walletType", 0).putExtra("data", create).putExtra("chainData", wallet);
    }

    /** Taps the country button, picks the country in PickAty and hands its result back to the screen. */
    static void pickCountry(Activity screen, String country) {
        click(screen.findViewById(R.id.btn_mobile));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the country button starts no picker", asked);
        assertEquals(PickAty.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).getNextStartedActivity(); // the same start, on the plain list
        PickAty pick = start(PickAty.class, asked.intent);
        type(pick, R.id.et_search, country);
        idle(100);
        View row = findText(pick.findViewById(R.id.rv_pick), country);
        assertNotNull(country + " is not in the picker", row);
        ((View) row.getParent()).performClick();
        assertTrue(pick.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle(100);
    }

    /** Asks for the SMS code on the screen's code button and returns the code the stand-in issued. */
    static String requestCode(Activity screen, String account) {
        click(screen.findViewById(R.id.btn_code));
        assertTrue("no code issued to " + account, waitUntil(() -> BackendStandIn.lastCode(account) != null, 15000));
        return BackendStandIn.lastCode(account);
    }

    /**
     * B5 through the screen: +86 picked, nickname, phone, SMS code, password twice, invitation code;
     * returns the register screen once it has restarted the app (the next started activity is main).
     */
    static CenterWalletRegisterActivity register(ChainWallet wallet, String name, String phone) {
        return register(start(CenterWalletRegisterActivity.class, registerIntent(wallet)), name, phone);
    }

    /** B5 on a register screen already open. */
    static CenterWalletRegisterActivity register(CenterWalletRegisterActivity screen, String name, String phone) {
        pickCountry(screen, "China");
        type(screen, R.id.et_username, name);
        type(screen, R.id.et_mobile, phone);
        String code = requestCode(screen, "+86" + phone);
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_psd, PASSWORD);
        type(screen, R.id.et_repeat_psd, PASSWORD);
        type(screen, R.id.et_yqm, "INVITE1");
        click(screen.findViewById(R.id.btn_register));
        return screen;
    }

    /** A new chain wallet and account, registered through the screen, with main opened after it. */
    static MainActivity registerAndOpenMain(String name, String phone) {
        return follow(register(newChainWallet(), name, phone), MainActivity.class);
    }
}
