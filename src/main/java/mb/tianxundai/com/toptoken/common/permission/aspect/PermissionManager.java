package mb.tianxundai.com.toptoken.common.permission.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.callback.PermissionCallback;

/**
 * Runtime-permission aspect. Methods marked with PermissionRequest (woven by hand into the
 * callers) run only when all their permissions are granted; otherwise the missing ones are
 * requested from the system and the deny callback is told.
 */
@Aspect
public class PermissionManager {

    /**
     * Request code used for the system request and passed to the deny callback.
     */
    public static final int REQUEST_CODE = 0x7e;

    private static final PermissionManager INSTANCE = new PermissionManager();
    private static PermissionCallback sDenyCallback;

    public static PermissionManager aspectOf() {
        return INSTANCE;
    }

    public static void setDenyCallback(PermissionCallback callback) {
        sDenyCallback = callback;
    }

    /**
     * The join point's target is the Activity, Fragment or other Context whose method is advised.
     */
    @Around("execution(@mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest * *(..)) && @annotation(request)")
    public Object checkPermission(ProceedingJoinPoint joinPoint, PermissionRequest request) throws Throwable {
        Object target = joinPoint.getTarget();
        Context context = target instanceof Fragment ? ((Fragment) target).getActivity()
                : target instanceof Context ? (Context) target : null;
        List<String> missing = new ArrayList<>();
        if (request != null && context != null) {
            List<String> wanted = new ArrayList<>(Arrays.asList(request.value()));
            wanted.addAll(Arrays.asList(request.permissions()));
            for (String permission : wanted) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                        && !missing.contains(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (context != null && missing.isEmpty()) {
            return joinPoint.proceed();
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        if (sDenyCallback != null) {
            sDenyCallback.onDenied(REQUEST_CODE);
        }
        return null;
    }
}
