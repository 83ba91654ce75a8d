package mb.tianxundai.com.toptoken.common.permission.callback;

/**
 * Told when a PermissionRequest method could not run because a permission is missing.
 */
public interface PermissionCallback {

    void onDenied(int permissionCode);
}
