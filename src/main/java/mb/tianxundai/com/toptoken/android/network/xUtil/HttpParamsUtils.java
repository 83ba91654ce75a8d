package mb.tianxundai.com.toptoken.android.network.xUtil;

import org.xutils.http.RequestParams;

/**
 * Builds the xUtils request for a PAP endpoint; callers add the body parameters.
 */
public class HttpParamsUtils {

    public static RequestParams getX3Params(String url) {
        return new RequestParams(url);
    }
}
