/*
 * Starts an activity after registering its parameter map with BaseActivity.prepareJump, so the
 * target can read the map; it can start from any context.
 */
package mb.tianxundai.com.toptoken.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import mb.tianxundai.com.toptoken.base.BaseActivity;
import mb.tianxundai.com.toptoken.uitl.ParamMap;

/**
 * BaseAty.jump for code that is not a BaseAty: the target reads the map through getParameter().
 */
public class ActivityNavigator {

    public static void startActivityWithListener(Context context, Class<?> target, ParamMap parameter) {
        // The map is registered before the start, so it is in place when the target opens.
        BaseActivity.prepareJump(target, parameter, null);
        Intent intent = new Intent(context, target);
        // Starting from a context that is not an activity, such as the application, requires a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResultWithListener(Activity activity, Class<?> target, int requestCode,
                                                          ParamMap parameter) {
        BaseActivity.prepareJump(target, parameter, null);
        activity.startActivityForResult(new Intent(activity, target), requestCode);
    }
}
