/*
 * Drives the gesture lock screen with synthetic touch strokes under Robolectric: one test goes
 * from the settings switch through setting a pattern, which BackendStandIn stores and checks, and
 * back to the switch; the other checks verify mode against a pattern put straight into
 * preferences. Results are checked only after idling 1.5 s of looper time, and answers from the
 * server arrive on OkHttp's threads, so waits mix real sleeps with idling.
 */
package mb.tianxundai.com.toptoken.aty.Use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ants.theantsgo.util.SharedPrefUtils;
import com.github.ihsg.patternlocker.PatternLockerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.helper.HelpersTest;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PointApp;
import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.realm.UserInfo;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /** One finger stroke through the cells (0..8, row by row) of the 3x3 grid. */
    static void draw(PatternLockerView view, int... cells) {
        // The grid is taken as the square on the smaller side, from the top-left corner.
        float size = Math.min(view.getWidth(), view.getHeight());
        for (int i = 0; i < cells.length; i++) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cells[i], size);
        }
        touch(view, MotionEvent.ACTION_UP, cells[cells.length - 1], size);
    }

    private static void touch(PatternLockerView view, int action, int cell, float size) {
        long now = SystemClock.uptimeMillis();
        // Cell centres sit at odd sixths of the side: for size 600, cell 5 (row 1, column 2) is at
        // x 600*5/6 = 500, y 600*3/6 = 300.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, size * (cell % 3 * 2 + 1) / 6f, size * (cell / 3 * 2 + 1) / 6f, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the app's async answer (posted from OkHttp's threads) is in. */
    private static void await(AtomicReference<?> got) throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep, about ten seconds, each followed by 10 ms of
        // looper time.
        for (int i = 0; i < 500 && got.get() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue("no answer from the stand-in", got.get() != null);
    }

    /** One repository call's data; fails with the stand-in's code when it refused. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<DataSource.Callback<T>> request) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        request.accept(new DataSource.Callback<T>() {
            @Override
            public void onDataLoaded(T t) {
                got.set(t);
            }

            @Override
            public void onDataFailure(CodeMessage m) {
                // A refusal is stored as an AssertionError, so it also fills the single reference
                // and ends the wait, and it is thrown on the test thread afterwards.
                got.set(new AssertionError("stand-in refused: " + m.getCode() + " " + m.getMessage()));
            }
        });
        await(got);
        if (got.get() instanceof AssertionError) throw (AssertionError) got.get();
        return (T) got.get();
    }

    /** Registers a phone at the stand-in as the register screen does; returns the account's userWalletId. */
    private static String register(String phone) throws InterruptedException {
        // The explicit type argument fixes T for a result that is not used; the call only has to
        // succeed so that a code exists.
        GestureLockTest.<TopResult<Object>>call(cb -> QuantizationApi.getInstance().getSmsCode2(phone, cb));
        CreateCenterWallet vo = new CreateCenterWallet();
        vo.setMobile(phone);
        vo.setUserName("alice");
        vo.setPassword("secret1");
        vo.setSmscode(BackendStandIn.lastCode(phone));
        TopResult<String> result = call(cb -> CenterWalletRepository.getInstance().register(vo, cb));
        return SecureStorage.decryptJson(result.getData(), UserInfo.class).getUserWalletId();
    }

    /**
     * My_SettingAty jumps to ShouShiMiMaAty with a ParamsCallback; the pattern set there
     * comes back through setResponse when it finishes and is sent; the stand-in stores it (117) and
     * the switch turns on. Drawn again in verify mode it matches the stored one (121): the switch is off.
     */
    @Test
    public void patternSetOnTheLockScreenReachesTheSettingsScreensCallback() throws Exception {
        PointApp.startAndPoint();
        BackendStandIn.state.reset();
        // A real account at BackendStandIn is needed because the pattern is sent there and checked
        // there.
        HelpersTest.signIn(register("+86 13800000044"));
        WalletHelper.setCurrentWallet(new ChainWallet("w1"));

        My_SettingAty settings = Robolectric.buildActivity(My_SettingAty.class).setup().get();
        assertFalse(settings.ivShoushi.isSelected());
        settings.ivShoushi.performClick();
        idle(0); // lets ButterKnife's debounce enable clicks again
        // The click starts the lock screen as an intent that Robolectric records but does not
        // launch, so the test builds the activity from that intent.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShouShiMiMaAty.class.getName(), started.getComponent().getClassName());

        ShouShiMiMaAty lock = Robolectric.buildActivity(ShouShiMiMaAty.class, started).setup().get();
        idle(100);
        draw(lock.patternLockView, 0, 1, 2, 5);
        // The same stroke is drawn twice to set the pattern.
        draw(lock.patternLockView, 0, 1, 2, 5);
        idle(1500);
        assertTrue(lock.isFinishing());

        // The switch turns on only after the server answers on another thread, so this loop sleeps
        // and idles for up to about two seconds of real time.
        for (int i = 0; i < 100 && !settings.ivShoushi.isSelected(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(settings.ivShoushi.isSelected());
        // The settings screen also keeps the on state under "isOpen" in the library's shared
        // prefs.
        assertTrue(SharedPrefUtils.getBoolean(settings, "isOpen", false));

        settings.ivShoushi.performClick();
        idle(0);
        // Tapping the switch while it is on opens the lock screen again, this time to check; a
        // single stroke is enough.
        lock = Robolectric.buildActivity(ShouShiMiMaAty.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        idle(100);
        draw(lock.patternLockView, 0, 1, 2, 5);
        idle(1500);
        assertTrue(lock.isFinishing());
        for (int i = 0; i < 100 && settings.ivShoushi.isSelected(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertFalse(settings.ivShoushi.isSelected());
    }

    /**
     * Strokes drawn on the PatternLockerView reach ShouShiMiMaAty; in verify mode a wrong
     * pattern leaves it open with the tries left, the stored one closes it and is returned.
     */
    @Test
    public void drawnPatternIsCheckedAgainstTheStoredOneInVerifyMode() {
        // Stored as the list text the screen compares against; it comes back unchanged as hitList.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "gesturePattern", "[4, 5, 8, 7]");
        ParamMap[] returned = new ParamMap[1];
        // prepareJump registers the parameters and callback for the next ShouShiMiMaAty, so the
        // activity built without an intent still gets verify mode and a way to hand back its
        // result.
        BaseActivity.prepareJump(ShouShiMiMaAty.class, new ParamMap().put("yanzheng", "yanzheng"), p -> returned[0] = p);
        ShouShiMiMaAty lock = Robolectric.buildActivity(ShouShiMiMaAty.class).setup().get();
        TextView tip = lock.findViewById(R.id.text_msg);
        idle(100);

        draw(lock.patternLockView, 0, 1, 2);
        assertEquals("图案错误，还可以再输入4次", tip.getText().toString());
        idle(1500);
        assertFalse(lock.isFinishing());

        draw(lock.patternLockView, 4, 5, 8, 7);
        // The right stroke shows the success text at once; the screen is finishing only after 1.5
        // s of looper time.
        assertEquals("图案正确", tip.getText().toString());
        idle(1500);
        assertTrue(lock.isFinishing());
        assertEquals("[4, 5, 8, 7]", String.valueOf(returned[0].get("hitList")));
    }
}
