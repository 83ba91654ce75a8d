package mb.tianxundai.com.toptoken.android;

import android.text.TextUtils;

/**
 * Builds the account name that follows the country code ("+86" + suffix).
 */
public class AccountUtils {

    /**
     * The number without blanks, and without the country code when the user typed it too, so that
     * code + suffix names the account once: ("+86", " +86 138 0000 0000") gives "13800000000".
     */
    public static String getAccountSuffix(String code, String phone) {
        if (phone == null) {
            return "";
        }
        String number = phone.replaceAll("\\s", "");
        if (!TextUtils.isEmpty(code) && number.startsWith(code)) {
            number = number.substring(code.length());
        }
        return number;
    }

    public static String buildAccountSuffix(String code, String phone) {
        return getAccountSuffix(code, phone);
    }
}
