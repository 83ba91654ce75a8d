/*
 * Hands out one SecureRandom shared by the whole process, created when the class loads.
 */
package mb.tianxundai.com.toptoken.uitl;

import java.security.SecureRandom;

public class SecureRandomHolder {

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static SecureRandom getSecureRandom() {
        return SECURE_RANDOM;
    }
}
