/*
 * Read-only message count plus a nested user holding a code type as text; the count reads 0 when
 * absent.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class UnReadInfo {

    private int messageCount;
    private TopUser topUser;

    public int getMessageCount() {
        return messageCount;
    }

    public TopUser getTopUser() {
        return topUser;
    }

    public static class TopUser {

        private String codeType;

        public String getCodeType() {
            return codeType;
        }
    }
}
