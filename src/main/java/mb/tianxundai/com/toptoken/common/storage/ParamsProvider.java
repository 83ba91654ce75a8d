/*
 * Supplies the key-value parameters attached to requests; EMPTY provides none.
 */
package mb.tianxundai.com.toptoken.common.storage;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public interface ParamsProvider {

    ParamsProvider EMPTY = new ParamsProvider() {
        @NonNull
        @Override
        public Map<String, String> getParams() {
            // Returns a new mutable map on each call, so changes never leak between callers.
            return new HashMap<>();
        }
    };

    @NonNull
    Map<String, String> getParams();

}
