package mb.tianxundai.com.toptoken.uitl;

import java.util.HashMap;
import java.util.Map;

/**
 * The bag of values one BaseAty screen hands to the next through jump(). It holds any object (lists,
 * beans), so it is passed in memory, not through Intent extras. put() returns this for chaining.
 */
public class ParamMap {

    private final Map<String, Object> values = new HashMap<>();

    public ParamMap put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
