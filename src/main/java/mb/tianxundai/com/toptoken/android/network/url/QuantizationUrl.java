/*
 * Relative endpoint paths for custody, bond and hatch features and their profit queries. The
 * custody, bond and hatch actions each come as a close/open pair. Paths are split between the
 * /Api/Quantization/ and /Api/Wallet/ prefixes, and some carry an extra /center/ or /new/ segment.
 */
package mb.tianxundai.com.toptoken.android.network.url;

/**
 * The list and profit paths sit under /Api/Wallet/ even though they belong to this class; only the
 * action and list-of-coins paths use /Api/Quantization/.
 */
public class QuantizationUrl {

    /**
     * 核心功能wap列表
     */
    public static final String GET_USER_WALLET_COIN_LIST = "/Api/Quantization/getUserWalletCoinList";

    /**
     * 托管操作详情
     */
    public static final String GET_QUANTIZATION_DETAIL = "/Api/Quantization/getQuantizationDetail";

    /**
     * 详情列表
     */
    public static final String GET_QUANTIZATION_LOG_LIST = "/Api/Quantization/getQuantizationLogList";

    /**
     * 托管操作
     */
    public static final String CLOSE_QUANTIZATION = "/Api/Quantization/center/closeQuantization";
    /**
     * Open counterpart of the custody close path above; the two differ only in their final
     * segment, under the same /center/ segment.
     */
    public static final String OPEN_QUANTIZATION = "/Api/Quantization/center/openQuantization";

    /**
     * 质押类型列表
     */
    public static final String GET_BOND_WALLET_COIN_LIST = "/Api/Quantization/getBondWalletCoinList";

    /**
     * 质押收益(H)
     */
    public static final String GET_PROFIT_COUNT = "/Api/Wallet/getProfitCount";

    /**
     * 确权币收益(T)
     */
    public static final String GET_CODE_PROFIT_COUNT = "/Api/Wallet/getCodeProfitCount";

    /**
     * 质押收益(T)
     */
    public static final String GET_BOND_PROFIT_COUNT = "/Api/Wallet/getBondProfitCount";

    /**
     * 确权币质押收益(T)
     */
    public static final String GET_CODE_BOND_PROFIT_COUNT = "/Api/Wallet/getCodeBondProfitCount";

    /**
     * proFitlist列表
     */
    public static final String GET_PROFIT_LIST_COIN_TYPE = "/Api/Wallet/getProfitListCoinType";

    /**
     * 操作质押币wap
     */
    public static final String GET_BOND_PROFIT_LIST_NEW = "/Api/Wallet/new/getBondProfitListnew";

    /**
     * 质押币挖矿
     */
    public static final String CLOSE_BOND_QUANTIZATION = "/Api/Quantization/new/closeBondQuantization";
    /**
     * Open counterpart of CLOSE_BOND_QUANTIZATION, under the same /new/ segment.
     */
    public static final String OPEN_BOND_QUANTIZATION = "/Api/Quantization/new/openBondQuantization";

    /**
     * 确权币收益列表
     */
    public static final String BOND_COUNT_PROFIT = "/Api/Wallet/bondCountProfit";

    /**
     * 新树列表
     */
    public static final String GET_HATCH_COIN_LIST = "/Api/Quantization/getHatchCoinList";

    /**
     * 孵化
     */
    public static final String CLOSE_HATCH_QUANTIZATION = "/Api/Quantization/closeHatchQuantization";
    /**
     * Open counterpart of CLOSE_HATCH_QUANTIZATION. Unlike the custody and bond pairs, this pair
     * has no extra segment after /Api/Quantization/.
     */
    public static final String OPEN_HATCH_QUANTIZATION = "/Api/Quantization/openHatchQuantization";

}
