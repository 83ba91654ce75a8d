/*
 * Shares one Gson instance across the app.
 */
package mb.tianxundai.com.toptoken.common.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
