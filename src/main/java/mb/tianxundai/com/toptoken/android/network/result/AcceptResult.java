/*
 * TopResult variant whose isSuccess accepts only codes 827 and 301.
 */
package mb.tianxundai.com.toptoken.android.network.result;

/**
 * c2c服务端返回数据格式的基类
 *
 */
public class AcceptResult<T>
        extends TopResult<T> {

    /**
     * 挂单失败
     */
    public static final int CODE_ACCEPT_NO = 827;
    /**
     * 成功
     */
    public static final int CODE_SUCCESS_RP = 301;


    @Override
    public boolean isSuccess() {
        // Replaces the parent's set rather than adding to it, so 101 counts as a failure here.
        return getCode() == CODE_ACCEPT_NO  || getCode() == CODE_SUCCESS_RP;
    }
}
