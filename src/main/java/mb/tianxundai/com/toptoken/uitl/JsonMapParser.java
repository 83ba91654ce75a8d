package mb.tianxundai.com.toptoken.uitl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JsonMapParser {

    /**
     * Maps the top-level keys of a JSON object to their values as text. Nested objects and arrays
     * stay JSON text, so callers can parse map.get("data") again; a JSON null is left out. Text that
     * is not a JSON object gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> parseResponse(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = JSON.parseObject(json);
            if (object != null) {
                for (Map.Entry<String, Object> entry : object.entrySet()) {
                    if (entry.getValue() != null) {
                        map.put(entry.getKey(), entry.getValue() instanceof String
                                ? entry.getValue() : JSON.toJSONString(entry.getValue()));
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return (Map<String, V>) map;
    }
}
