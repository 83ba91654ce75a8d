package mb.tianxundai.com.toptoken.android.network.url;

/**
 * center wallet url
 */
public class CenterWalletUrl {
    /**
     * 获取我(点)的红包券币种和数量
     */
    public static final String USER_WALLET_COIN_LIST = "/Api/zero/wallet/coin/list";

    /**
     * 获取红pocket_coin链接
     */
    public static final String GET_USER_WALLET_COIN_DETAIL = "/Api/zero/wallet/info";

    /**
     * 获取用户钱包币种价格列表
     */
    public static final String GET_USER_WALLET_COIN_PRICE_LIST = "/Api/Wallet/getUserWalletCoinPriceList";

    /**
     * 获取用户钱包币种余额列表
     */
    public static final String GET_USER_WALLET_COIN_BALANCE_LIST = "/Api/Wallet/getUserWalletCoinBalanceList";

    /**
     * 计算用户资产总额
     */
    public static final String CALC_USER_TOTAL_BALANCE = "/Api/Wallet/genTotalAmount";

    /**
     * 中心钱包转账 => 用户钱包提现
     */
    public static final String USER_WALLET_WITHDRAW = "/Api/Wallet/new/runTransaction";

    /**
     * 根据币种获取转账钱包地址
     */
    public static final String GET_WALLET_COIN_ADDRESS = "/Api/Wallet/getCenterAddressByCoinName";


    /**
     *  根据币种获取收款二维码
     *  1、有币种和地址则生成该币种的二维码<br/>
     *  2、平台钱包:币种、地址；带参数的二维码,请求传入 IL+币种+金额, JH+币种+来源标示+活动标示+金额, SJ+币种<br/>
     */
    public static final String GET_WALLET_RECEIVE_CODE = "/Api/zero/wallet/receive/code";

    /**
     *  展示中心钱包支付的二维码<br/>
     *  返回一个二维码图片，地址和密码（支付密码）。地址是第二次创建的钱包用户专用地址，密码是用户输入之后进行发送请求转账成功对方扫码看不到该密码
     */
    public static final String GET_WALLET_PAY_CODE = "/Api/zero/wallet/payment/code";

    /**
     *  转账时返回的内容<br/>
     *  返回当前请求的code码<br/>
     *  需要啥字段就返回啥字段
     */
    public static final String USER_WALLET_TRANSFER = "/Api/zero/wallet/transfer";

    /**
     * 查询钱包交易记录
     */
    public static final String PAGING_QUERY_WALLET_TRANSFER_RECORDS = "/Api/zero/wallet/transaction/records";


    /**
     * TOP gas费查询
     */
    public static final String TOP_GAS_FEE = "/pocket/wallet/getTopFee";

    /**
     * 提现gas费查询
     */
    public static final String WITHDRAW_GAS_FEE = "/pocket/wallet/getGasType";

    /**
     * pocket钱包的PAGING_QUERY_WALLET_RECORD_POCKET;
     *  获取操作类型，参数{"address"}
     */
    public static final  String GET_POCKET_DETAIL_WITH_TYPE="/packet/pocketDetailWithTypes";

    /**
     * pocket钱包的PAGING_QUERY_WALLET_RECORD_POCKET;
     *  根据条件获取记录，参数{"address","pageSize","pageNum","pocketType"，"condition"}
     */
    public static final  String GET_POCKET_DETAIL_WITH_QUERY="/packet/pocketDetailWitQuery";

    /**
     * pocket钱包的WALLET_FLASH_EXCHANGE;
     *  获取操作类型，参数{"address","sellCoin","sellNum","buyCoin"}
     */
    public static final  String WALLET_FLASH_EXCHANGE="/Api/zero/wallet/flash/exchange";

    /**
     * pocket钱包的WALLET_FLASH_EXCHANGE_records;
     *  获取操作类型，参数{"address"}
     */
    public static final  String WALLET_FLASH_EXCHANGE_records="/Api/zero/wallet/flash/exchange/records";
}
