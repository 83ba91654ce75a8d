package mb.tianxundai.com.toptoken.aty.Use;

import static java.nio.charset.StandardCharsets.UTF_8;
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
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.helper.HelpersTest;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /** One finger stroke through the cells (0..8, row by row) of the 3x3 grid. */
    static void draw(PatternLockerView view, int... cells) {
        float size = Math.min(view.getWidth(), view.getHeight());
        for (int i = 0; i < cells.length; i++) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cells[i], size);
        }
        touch(view, MotionEvent.ACTION_UP, cells[cells.length - 1], size);
    }

    private static void touch(PatternLockerView view, int action, int cell, float size) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, size * (cell % 3 * 2 + 1) / 6f, size * (cell / 3 * 2 + 1) / 6f, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Issue 4: My_SettingAty jumps to ShouShiMiMaAty with a ParamsCallback; the pattern set there
     * comes back through setResponse when it finishes and is sent; the server's 117 turns the switch on.
     */
    @Test
    public void patternSetOnTheLockScreenReachesTheSettingsScreensCallback() throws Exception {
        HelpersTest.signIn("7");
        WalletHelper.setCurrentWallet(new ChainWallet("w1"));
        String[] posted = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> { // answers as the backend does when the gesture is set
            posted[0] = ex.getRequestURI().getPath() + "?" + new String(ex.getRequestBody().readAllBytes(), UTF_8);
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write("{\"code\":117}".getBytes(UTF_8));
            ex.close();
        });
        server.start();
        ApiEnv env = AppConfig.apiEnv;
        String url = ApiEnv.DEV.apiUrl();
        AppConfig.apiEnv = ApiEnv.DEV;
        ApiEnv.DEV.setApiUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            My_SettingAty settings = Robolectric.buildActivity(My_SettingAty.class).setup().get();
            assertFalse(settings.ivShoushi.isSelected());
            settings.ivShoushi.performClick();
            idle(0); // lets ButterKnife's debounce enable clicks again
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(ShouShiMiMaAty.class.getName(), started.getComponent().getClassName());

            ShouShiMiMaAty lock = Robolectric.buildActivity(ShouShiMiMaAty.class, started).setup().get();
            idle(100);
            draw(lock.patternLockView, 0, 1, 2, 5);
            draw(lock.patternLockView, 0, 1, 2, 5);
            idle(1500);
            assertTrue(lock.isFinishing());

            for (int i = 0; i < 100 && !settings.ivShoushi.isSelected(); i++) {
                Thread.sleep(20);
                idle(10);
            }
            assertEquals("/Api/User/setGesture?gestureCode=0125&userWalletId=7", posted[0]);
            assertTrue(settings.ivShoushi.isSelected());
            assertTrue(SharedPrefUtils.getBoolean(settings, "isOpen", false));
        } finally {
            AppConfig.apiEnv = env;
            ApiEnv.DEV.setApiUrl(url);
            server.stop(0);
        }
    }

    /**
     * Issue 9: strokes drawn on the PatternLockerView reach ShouShiMiMaAty; in verify mode a wrong
     * pattern leaves it open with the tries left, the stored one closes it and is returned.
     */
    @Test
    public void drawnPatternIsCheckedAgainstTheStoredOneInVerifyMode() {
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "gesturePattern", "[4, 5, 8, 7]");
        ParamMap[] returned = new ParamMap[1];
        BaseActivity.prepareJump(ShouShiMiMaAty.class, new ParamMap().put("yanzheng", "yanzheng"), p -> returned[0] = p);
        ShouShiMiMaAty lock = Robolectric.buildActivity(ShouShiMiMaAty.class).setup().get();
        TextView tip = lock.findViewById(R.id.text_msg);
        idle(100);

        draw(lock.patternLockView, 0, 1, 2);
        assertEquals("图案错误，还可以再输入4次", tip.getText().toString());
        idle(1500);
        assertFalse(lock.isFinishing());

        draw(lock.patternLockView, 4, 5, 8, 7);
        assertEquals("图案正确", tip.getText().toString());
        idle(1500);
        assertTrue(lock.isFinishing());
        assertEquals("[4, 5, 8, 7]", String.valueOf(returned[0].get("hitList")));
    }
}
