/*
 * Builds a string map of request parameters, seeded on creation with the current language value
 * and extended through chained put calls.
 */
package mb.tianxundai.com.toptoken.android.network;

import java.util.HashMap;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;

public class HttpParams {
    private HashMap<String, String> mParams = new HashMap<>();

    {
        mParams.put("language", MultiLangHelper.getLanguageValue());
    }

    public HttpParams() {

    }

    public HttpParams put(String key, String value) {
        // A null value is stored as an empty string instead.
        value = value == null ? "" : value;
        mParams.put(key, value);
        return this;
    }

    public Map<String, String> params() {
        return mParams;
    }
}
