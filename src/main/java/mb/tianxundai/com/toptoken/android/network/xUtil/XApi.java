/*
 * Holds the base address that request paths are appended to.
 */
package mb.tianxundai.com.toptoken.android.network.xUtil;

public class XApi {

    public static String PAP_API = "https://api.example/";

    public static String getBodcApi() {
        return PAP_API;
    }
}
