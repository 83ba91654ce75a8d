// Stand-in for the theantsgo helper module (not served by Maven Central): only what this project calls.
package com.ants.theantsgo.util;

/** The same check as ValidateUtils.isEmail. */
public final class EmailUtils {

    private EmailUtils() {
    }

    public static boolean isEmail(String text) {
        return ValidateUtils.isEmail(text);
    }
}
