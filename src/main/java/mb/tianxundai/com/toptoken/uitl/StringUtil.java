/*
 * Holds one helper that is true for a null or zero-length string.
 */
package mb.tianxundai.com.toptoken.uitl;

public class StringUtil {
    /**
     * 判断字符串是否为空
     */
    public static boolean isEmpty(String string){
        if (string==null || string.length()==0){
            return true;
        }

        return false;
    }
}
