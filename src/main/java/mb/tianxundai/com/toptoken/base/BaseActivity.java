package mb.tianxundai.com.toptoken.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import mb.tianxundai.com.toptoken.annotation.Fullscreen;
import mb.tianxundai.com.toptoken.annotation.LayoutId;
import mb.tianxundai.com.toptoken.common.activity.ActivityManager2;
import mb.tianxundai.com.toptoken.uitl.ParamMap;
import mb.tianxundai.com.toptoken.uitl.ParamsCallback;

/**
 * Base of the screens: reads @Fullscreen and @LayoutId, then runs initViews, initDatas and setEvents.
 * jump() starts another screen and hands it a ParamMap (held in memory, since it carries lists and
 * beans); what that screen passes to setResponse() reaches the jump's ParamsCallback when it finishes.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The hand-off slot: filled by jump(), taken by the next screen of the target class.
     */
    private static Class<?> pendingTarget;
    private static ParamMap pendingParameter;
    private static ParamsCallback pendingCallback;

    public BaseActivity me = this;
    private ParamMap parameter;
    private ParamsCallback responseCallback;
    private ParamMap response;

    public abstract void initViews();

    public abstract void initDatas(ParamMap paramMap);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pendingTarget == getClass()) {
            parameter = pendingParameter;
            responseCallback = pendingCallback;
            prepareJump(null, null, null);
        }
        Fullscreen fullscreen = getClass().getAnnotation(Fullscreen.class);
        if (fullscreen != null && (fullscreen.enabled() || fullscreen.value())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        LayoutId layoutId = getClass().getAnnotation(LayoutId.class);
        if (layoutId != null && layoutId.layoutRes() != -1) {
            setContentView(layoutId.layoutRes());
        }
        ActivityManager2.pushActivity(this);
        initViews();
        initDatas(getParameter());
        setEvents();
    }

    /**
     * Fills the hand-off slot that the next started screen of class target reads as its parameter.
     */
    public static void prepareJump(Class<?> target, ParamMap parameter, ParamsCallback callback) {
        pendingTarget = target;
        pendingParameter = parameter;
        pendingCallback = callback;
    }

    public boolean jump(Class<?> cls) {
        return jump(cls, null, null);
    }

    public boolean jump(Class<?> cls, ParamMap parameter) {
        return jump(cls, parameter, null);
    }

    public boolean jump(Class<?> cls, ParamsCallback callback) {
        return jump(cls, null, callback);
    }

    public boolean jump(Class<?> cls, ParamMap parameter, ParamsCallback callback) {
        prepareJump(cls, parameter, callback);
        startActivity(new Intent(this, cls));
        return true;
    }

    /**
     * The map handed over by jump(), or null when there was none.
     */
    public ParamMap getParameter() {
        return parameter;
    }

    public void setResponse(ParamMap response) {
        this.response = response;
    }

    @Override
    public void finish() {
        super.finish();
        if (responseCallback != null) {
            ParamsCallback callback = responseCallback;
            responseCallback = null;
            callback.onParams(response);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager2.removeActivity(this);
    }

    public void finishActivity() {
        finish();
    }

    public void toast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(me, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public int getDisPlayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
