package mb.tianxundai.com.toptoken.android.network.url;

/**
 * These paths are relative and have no /Api prefix, unlike CenterWalletUrl, so they must be joined
 * to the base URL used for chain wallet requests. Some of these calls carry a private key or
 * mnemonic as a request parameter, as their doc comments say, so requests to them handle wallet
 * secrets.
 */
public class ChainWalletUrl {

    /**
     * 创建钱包 通过私钥 发包参数：私钥pk
     */
    public static final String CREATE_WALLET_BY_PK = "/wallet/createWalletByPk";

    /**
     * 创建钱包 通过助记词 发包参数：助记词
     */
    public static final String CREATE_WALLET_BY_MNEMONIC = "/wallet/createWalletByMnemonic";

    /**
     * 导入钱包 通过助记词 发包参数：助记词
     */
    public static final String IMPORT_WALLET_BY_MNEMONIC = "/wallet/importWalletByMnemonic";

    /**
     * 导入钱包 通过私钥 发包参数：私钥pk
     */
    public static final String IMPORT_WALLET_BY_PK = "/wallet/importWalletByPk";

    /**
     * 判断助记词是否存在 只需要address 参数：钱包地址address
     */
    public static final String MNEMONIC_EXIST = "/wallet/mnemonicExist";

    /**
     * 生成新助记词 无参数
     */
    public static final String GENERATE_NEW_MNEMONIC = "/wallet/generateNewMnemonic";

    /**
     * 导出助记词 只需要address 参数：钱包地址address
     */
    public static final String EXPORT_MNEMONIC = "/wallet/exportMnemonic";

    /**
     * 导出私钥 只需要address 参数：钱包地址address
     */
    public static final String EXPORT_PRIVATE_KEY = "/wallet/exportPrivateKey";

    /**
     * 绑定两个钱包 只需要address和addressBind 参数：address、addressBind、type type 1为激活免费钱包的绑定、
     * type 2为修改免费钱包的绑定
     */
    public static final String BIND_TWO_WALLET = "/wallet/bindTwoWallet";

    /**
     * 修改币种地址类型
     */
    public static final String CHANGE_COIN_ADDR_TYPE = "/wallet/changeCoinAddrType";

    /**
     * 获取币种列表 无参数
     */
    public static final String GET_ALL_COIN_LIST = "/wallet/getAllCoinList";

    /**
     * 添加币种查询暂无成功余额查询币种 币种id
     */
    public static final String ADD_COIN_TO_USER_FUND = "/balance/addCoinToUserFund";

    /**
     * 删除用户余额查询币种 币种id
     */
    public static final String DELETE_COIN_TO_USER_FUND = "/balance/deleteCoinToUserFund";

    /**
     * 获取用户余额查询币种 无参数
     */
    public static final String GET_USER_FUND = "/balance/getUserFund";

    /**
     * 获取exgether和topex的平均余额信息 address 参数：钱包地址address
     */
    public static final String GET_FIVE_COIN_BALANCE = "/balance/getFiveCoinBalance";

    /**
     * 获取以太坊余额信息 address 参数：钱包地址address
     */
    public static final String GET_ETH_BALANCE = "/balance/getEthBalance";

    /**
     * 获取btc余额信息 address 参数：钱包地址address
     */
    public static final String GET_BTC_BALANCE = "/balance/getBtcBalance";

    /**
     * 获取ETC余额信息 address 参数：钱包地址address
     */
    public static final String GET_ETC_BALANCE = "/balance/getEtcBalance";

    /**
     * 获取ERC20余额信息 address、contractAddr 参数：钱包地址address、合约地址contractAddr
     */
    public static final String GET_ERC20_BALANCE = "/balance/getErc20Balance";

    /**
     * 获取token交易记录 address 参数：钱包地址address tokenType:1 exgether 2 topex
     */
    public static final String GET_FIVE_COIN_TRANSACTIONS = "/transaction/getFiveCoinTransactions";

    /**
     * 获取ETH交易记录 network address contractAddr
     */
    public static final String GET_ETH_TRANSACTIONS = "/transaction/getEthTransactions";

    /**
     * 获取新BTC交易记录 address contractAddr 参数：钱包地址address
     */
    public static final String GET_BTC_TRANSACTIONS_NEW = "/transaction/getBtcTransactionsNEW";

    /**
     * 获取ERC20交易记录 network address contractAddr
     */
    public static final String GET_ERC20_TRANSACTIONS = "/transaction/getErc20Transactions";

    /**
     * 获取ETC交易记录 address 参数：钱包地址address
     */
    public static final String GET_ETC_TRANSACTIONS = "/transaction/getEtcTransactions";

    /**
     * 获取ACTT交易记录 address 参数：钱包地址address
     */
    public static final String GET_ACTT_TRANSACTIONS = "/transaction/getActtTransactions";

    /**
     * 获取中心地址和等级 address 参数：钱包地址address
     */
    public static final String GET_CENTER_ADDRESS = "/transaction/getCenterAddress";

    /**
     * 转ACTT交易 network address contractAddr
     */
    public static final String TRANSFER_ACTT = "/transaction/transferAcct";

    /**
     * 转ETC交易 network address contractAddr
     */
    public static final String TRANSFER_ETC = "/transaction/transferEtc";

    /**
     * 转ERC20交易 network address contractAddr
     */
    public static final String TRANSFER_ERC20 = "/transaction/transferErc20";

    /**
     * 转ETH交易 network address contractAddr
     */
    public static final String TRANSFER_ETH = "/transaction/transferEth";

    /**
     * 转BTC交易
     */
    public static final String TRANSFER_BTC_FORAPP = "/transaction/transferBtcForApp";

    /**
     * 转5个token交易 network address contractAddr
     */
    public static final String TRANSFER_FIVE_COIN = "/transaction/transferFiveCoin";
}
