package mb.tianxundai.com.toptoken.uitl;

/**
 * Called with true after a login and false after a logout. Nothing keeps it:
 * UserHelper.isLoggedIn() derives the state from the stored user.
 */
public class ActivityStack2 {

    public static void saveLoginState(boolean state) {
    }
}
