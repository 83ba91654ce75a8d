/*
 * TopResult variant with its own success set of six codes: 101, 201, 202, 204, 205 and 135.
 */
package mb.tianxundai.com.toptoken.android.network.result;

/**
 * c2c服务端返回数据格式的基类
 *
 */
public class NegSecuritiesResult<T>
        extends TopResult<T> {

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 101;

    /**
     * 挂单成功
     */
    public static final int CODE_SUCCESS_201 = 201;
    /**
     * 添加币种成功
     */
    public static final int CODE_SUCCESS_202 = 202;
    /**
     * 删除币种成功
     */
    public static final int CODE_SUCCESS_204 = 204;
    /**
     * 修改币种成功
     */
    public static final int CODE_SUCCESS_205 = 205;

    /**
     * 上下架和删除操作成功
     */
    public static final int CODE_SUCCESS_135 = 135;


    @Override
    public boolean isSuccess() {
        // Fully overrides the parent's check. For example, 201 is a success here but not in
        // TopResult, while 301 and 109 succeed in TopResult but fail here.
        return getCode() == CODE_SUCCESS || getCode() == CODE_SUCCESS_201
                || getCode() == CODE_SUCCESS_202 || getCode() == CODE_SUCCESS_204 || getCode() == CODE_SUCCESS_205 || getCode() == CODE_SUCCESS_135;
    }
}
