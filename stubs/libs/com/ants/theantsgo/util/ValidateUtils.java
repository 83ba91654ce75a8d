// Stand-in for the theantsgo helper module (not served by Maven Central): only what this project calls.
package com.ants.theantsgo.util;

import java.util.regex.Pattern;

public final class ValidateUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private ValidateUtils() {
    }

    /** True for an address such as name@host.tld (no surrounding blanks); false for null or "". */
    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
