// Stand-in for xUtils3 (not served by Maven Central): only what this project calls.
package org.xutils.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The url of a request and its body parameters (sent form-encoded). */
public class RequestParams {

    private final String uri;
    private final Map<String, String> bodyParams = new LinkedHashMap<>();

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }
}
