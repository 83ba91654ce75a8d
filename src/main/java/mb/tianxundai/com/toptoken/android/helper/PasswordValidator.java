package mb.tianxundai.com.toptoken.android.helper;

import mb.tianxundai.com.toptoken.base.BaseAty;

/**
 * The password rule of the account screens (the same as BaseAty.validatePhonePass).
 */
public class PasswordValidator {

    public static boolean isValid(String password) {
        return BaseAty.validatePhonePass(password);
    }
}
