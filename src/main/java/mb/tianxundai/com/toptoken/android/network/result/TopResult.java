/*
 * Base response shape for this network layer: a BaseResult whose isSuccess accepts any of eleven
 * listed codes rather than one. CommonCallback, ListCoinCallback and CommonDbCallback branch on
 * isSuccess, so changing this set changes which responses reach handleCallback. That applies to
 * every subclass that does not override the method, such as ListCoinResult and WalletResult.
 */
package mb.tianxundai.com.toptoken.android.network.result;

import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;

/**
 *  迁移数据返回格式.
 *  成功 code：101
 *
 */
public class TopResult<T>
        extends BaseResult<T> {

    public static final int CODE_SUCCESS = 101;
    /**
     * 获取礼包是否成功
     */
    public static final int CODE_SUCCESS_RP = 301;

    /**
     *  转账成功
     */
    public static final int CODE_SUCCESS_TRANSFER = 109;

    /**
     *  赎回请求成功
     */
    public static final int CODE_SUCCESS_EX = 112;

    /**
     *  量化挂单, 提交成功
     */
    public static final int CODE_SUCCESS_LIANGHUA_MOC = 135;
    /**
     * Also a success code, next to 135.
     */
    public static final int CODE_SUCCESS_LIANGHUA = 136;

    /**
     * 节点挂单-
     * */
    public static final int CODE_CLOSE_QU = 203;
    public static final int CODE_CLOSE_QU_ONE= 204;
    public static final int CODE_CLOSE_QU_TWO = 205;
    public static final int  CODE_OPEN_QU = 202;
    public static final int CODE_SUCCESS_RG=103;



    @Override
    public boolean isSuccess() {
        // A plain chain of equality checks. A code such as 102 or 201 fails every test and returns
        // false, which sends the response to the failure path.
        return getCode() == CODE_SUCCESS
                || getCode() == CODE_SUCCESS_RP
                || getCode() == CODE_SUCCESS_TRANSFER
                || getCode() == CODE_SUCCESS_EX
                || getCode() == CODE_SUCCESS_LIANGHUA_MOC
                || getCode() == CODE_SUCCESS_LIANGHUA
                || getCode() == CODE_CLOSE_QU
                || getCode() == CODE_CLOSE_QU_ONE
                || getCode() == CODE_CLOSE_QU_TWO
                || getCode() == CODE_OPEN_QU
                || getCode() == CODE_SUCCESS_RG;
    }
}
