/*
 * Read-only wrapper of one content string, null until filled.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class Copyright {

    private String content;

    public String getContent() {
        return content;
    }
}
