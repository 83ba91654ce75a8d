/*
 * Holds four public String fields read and written directly, without accessors.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class FineFieldBean {
    public String btc;
    public String bodc;
    public String etc;
    public String eth;
}
