package mb.tianxundai.com.toptoken.android.network.xUtil;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.xutils.common.Callback;

/**
 * Callback of the PAP requests. The body is {code, message, data}. Code 101 (the app's success code)
 * and 303 (a handled refusal whose data is a text to show, see WaterView) go to onAfterSuccessOk;
 * any other code goes to onAfterSuccessErr with the server's message. Transport and parse errors
 * are only logged. onAfterFinished always comes last.
 */
public abstract class XCallBack implements Callback.CommonCallback<String> {

    public static final String CODE_SUCCESS = "101";
    public static final String CODE_HINT = "303";

    private static final String TAG = "XCallBack";

    public abstract void onAfterSuccessOk(JSONObject result);

    public abstract void onAfterSuccessErr(JSONObject result, String msg);

    public abstract void onAfterFinished();

    @Override
    public void onSuccess(String body) {
        JSONObject json;
        try {
            json = JSON.parseObject(body);
        } catch (RuntimeException e) {
            Log.w(TAG, "not a JSON object: " + body, e);
            return;
        }
        if (json == null) {
            Log.w(TAG, "empty response");
            return;
        }
        String code = json.getString("code");
        if (CODE_SUCCESS.equals(code) || CODE_HINT.equals(code)) {
            onAfterSuccessOk(json);
        } else {
            onAfterSuccessErr(json, json.getString("message"));
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.w(TAG, "request failed", ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        onAfterFinished();
    }
}
