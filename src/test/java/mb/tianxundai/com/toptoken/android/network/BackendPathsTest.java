/*
 * Each test points the app at the BackendStandIn server and resets its state in @Before, so
 * accounts, codes and published versions do not carry over. Answers arrive on OkHttp's threads and
 * are posted to the main looper, so every wait goes through await, which idles that looper and
 * polls a condition for up to ten seconds. Box adapts the repositories' callback style: await
 * waits for either answer, and ok also fails the test with the app's code and message. register is
 * the shared setup for the gateway and xUtils tests.
 */
package mb.tianxundai.com.toptoken.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.function.BooleanSupplier;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.CopyrightRepository;
import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.android.network.xUtil.HttpParamsUtils;
import mb.tianxundai.com.toptoken.android.network.xUtil.XApi;
import mb.tianxundai.com.toptoken.android.network.xUtil.XCallBack;
import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.backend.BackendStandIn;
import mb.tianxundai.com.toptoken.backend.PointApp;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.realm.UserInfo;

/** The app's three request paths (gateway, typed Retrofit, xUtils) and its error mapping, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendPathsTest {

    @Before
    public void point() {
        PointApp.startAndPoint();
        // Reset after pointing, so each test starts without state left by earlier ones.
        BackendStandIn.state.reset();
    }

    /** Gateway: an SMS code, then register with it; the answer is the encrypted UserInfo (code 301). */
    @Test
    public void registersThroughTheGateway() {
        UserInfo user = register("+86 13800000001", "alice");
        assertEquals("alice", user.getUserName());
        assertFalse(user.getToken().isEmpty());
    }

    /** Typed Retrofit: the update check reads the published version. */
    @Test
    public void readsTheVersionThroughRetrofit() {
        // The boolean true is expected back as the string "1" in isForceUpdating and the version
        // string in versionForce.
        BackendStandIn.state.publishVersion("9.9.9", true, "new");
        Box<TopResult<Version>> box = new Box<>();
        CopyrightRepository.getInstance().getNewVersion2("android", box);
        Version v = box.ok().getData();
        assertEquals("9.9.9", v.getVersionForce());
        assertEquals("1", v.getIsForceUpdating());
    }

    /** xUtils: the "Me" tab's PAP call answers with the account's invite code. */
    @Test
    public void readsTheUserIndexThroughXUtils() {
        UserInfo user = register("+86 13800000002", "bob");
        // One-element arrays give the anonymous callback slots it can write; the test reads them
        // after the wait.
        JSONObject[] ok = new JSONObject[1];
        boolean[] finished = new boolean[1];
        RequestParams param = HttpParamsUtils.getX3Params(XApi.getBodcApi() + "Api/userIndex");
        param.addBodyParameter("userId", user.getUserId());
        x.http().post(param, new XCallBack() {
            @Override
            public void onAfterSuccessOk(JSONObject result) {
                ok[0] = result;
            }

            @Override
            public void onAfterSuccessErr(JSONObject result, String msg) {
            }

            @Override
            public void onAfterFinished() {
                finished[0] = true;
            }
        });
        // Waiting on onAfterFinished rather than on success lets an error answer end the wait too,
        // instead of running into the ten second limit.
        await(() -> finished[0]);
        assertNotNull("no success answer", ok[0]);
        assertEquals(user.getTopUser().getRecommendCode(), ok[0].getJSONObject("data").getString("inviteCode"));
    }

    /** An unknown account answers 114, which the app shows as its own message. */
    @Test
    public void mapsAnUnknownAccountToTheAppsMessage() {
        CreateCenterWallet vo = new CreateCenterWallet();
        vo.setMobile("+86 13800000009");
        vo.setPassword("secret1");
        Box<TopResult<String>> box = new Box<>();
        CenterWalletRepository.getInstance().login(vo, box);
        // await, not ok, because a failure is the expected result here.
        CodeMessage error = box.await().error;
        assertNull(box.data);
        assertEquals(114, error.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.show114), error.getMessage());
    }

    private static UserInfo register(String phone, String name) {
        Box<TopResult<Object>> code = new Box<>();
        QuantizationApi.getInstance().getSmsCode2(phone, code);
        // ok() waits for the SMS request and fails on an error; only then does BackendStandIn hold
        // a code for lastCode to read.
        code.ok();
        CreateCenterWallet vo = new CreateCenterWallet();
        vo.setMobile(phone);
        vo.setUserName(name);
        vo.setPassword("secret1");
        vo.setSmscode(BackendStandIn.lastCode(phone));
        Box<TopResult<String>> box = new Box<>();
        CenterWalletRepository.getInstance().register(vo, box);
        TopResult<String> result = box.ok();
        // The data is an encrypted JSON string, turned into a UserInfo by
        // SecureStorage.decryptJson.
        assertEquals(TopResult.CODE_SUCCESS_RP, result.getCode());
        return SecureStorage.decryptJson(result.getData(), UserInfo.class);
    }

    /** Runs the main looper until the condition holds (callbacks are posted from OkHttp's threads). */
    private static void await(BooleanSupplier done) {
        // The deadline is checked only after idling and testing the condition, so an answer posted
        // at the last moment still counts.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            try {
                // The short real sleep gives OkHttp's threads time to post; idle alone runs only
                // what is already queued.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    private static final class Box<T> implements DataSource.Callback<T> {
        /**
         * volatile so that writes from any thread are seen by the polling test thread.
         */
        volatile T data;
        volatile CodeMessage error;

        @Override
        public void onDataLoaded(T t) {
            data = t;
        }

        @Override
        public void onDataFailure(CodeMessage codeMessage) {
            error = codeMessage;
        }

        Box<T> await() {
            BackendPathsTest.await(() -> data != null || error != null);
            return this;
        }

        /** The data, failing with the app's code and message when the request failed. */
        T ok() {
            await();
            // The assert's message is the code and text, so a refused request shows why; it is
            // built only when error is set.
            assertNull(error == null ? null : error.getCode() + " " + error.getMessage(), error);
            return data;
        }
    }
}
