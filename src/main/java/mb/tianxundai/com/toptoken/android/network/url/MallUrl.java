/*
 * Relative endpoint paths for the mall features, each starting with a slash. They cover the user
 * token, market and per-coin wallet addresses, the product list and details, the shopping cart,
 * orders (create, pay, list, revoke), shipping addresses, guesses and rankings, and coin-to-flow
 * transfers with their records and allowed coins. The values are bare paths, so the caller must
 * put a base address in front of them before making a request. Casing differs between paths, for
 * example /Wallet/get/Wallet and /getcharge, and must be kept as written.
 */
package mb.tianxundai.com.toptoken.android.network.url;

/**
 * Constant names here repeat names in other URL classes with different values. For example,
 * GETORDERLIST here is /order/list while AcceptUrl.GETORDERLIST is an /Api/otc path, so references
 * should keep the class qualifier.
 */
public class MallUrl {
    /**
     * 获取用户token
     */
    public static final String GETMALLTOKEN = "/home/requestuser";


    /**
     * 获取商城全部钱包地址
     */
    public static final String GETMARKETLIST = "/market/all";

    /**
     * 获取商城钱包地址
     */
    public static final String GETONEMARKET = "/market";

    /**
     * 获取单独币中心钱包地址
     */
    public static final String WALLETBYCOIN = "/Wallet/get/walletByCoin";

    /**
     * 根据币名获取币对应的活期和定期
     */
    public static final String WALLETZEROBYCOIN = "/Wallet/get/walletzeroByCoin";

    /**
     * 获取钱包
     */
    public static final String GETWALLET = "/Wallet/get/Wallet";

    /**
     * 获取产品列表
     */
    public static final String GETPRODUCTLIST = "/home/computer";

    /**
     * 获取商品详情
     */
    public static final String GETGOODSDETAIL = "/computer/detail";

    /**
     * 加入到购物车
     */
    public static final String ADDTOSHOPCAR = "/shopInsert";

    /**
     * 获取购物车列表
     */
    public static final String GETCARLIST = "/getShop";

    /**
     * 删除购物车商品 参数 id  String-Array
     */
    public static final String DELETEGOODS = "/shopDelete";

    /**
     * 修改购物车数量
     */
    public static final String UPDATEGOODS = "/shopUpdate";

    /**
     * 创建订单
     */
    public static final String ADDORDER = "/order/add";

    /**
     * 支付
     */
    public static final String PAYORDER = "/order/pay";

    /**
     * 订单列表
     */
    public static final String GETORDERLIST = "/order/list";

    /**
     * 撤销订单交易
     */
    public static final String REVOKEORDER = "/order/revoke";

    /**
     * 添加收货地址
     */
    public static final String ADDADDRESS= "/shippingaddress/add";

    /**
     * 获取收货地址
     */
    public static final String GETADDRESSBYID= "/shippingaddress/one";

    /**
     * 获取收货地址列表
     */
    public static final String GETADDRESSLIST= "/shippingaddress/list";

    /**
     * 修改收货地址
     */
    public static final String UPDATEADDRESS= "/shippingaddress/update";

    /**
     * 删除收货地址
     */
    public static final String DELETEADDRESS= "/shippingaddress/delete";

    /**
     * 添加竞猜
     */
    public static final String ADDGUESS= "/guess/add";

    /**
     * 用户排名
     */
    public static final String GETUSERTOPGUESS= "/getguess/getUserTopGuess";

    /**
     * 充值币转流量记录
     */
    public static final String WALLETZERORECORD= "/Wallet/get/WalletzeroRecord";

    /**
     * 币转流量
     */
    public static final String WALLETTRANSFER= "/Wallet/Walletzero";

    /**
     * 币转流量获取币种
     */
    public static final String GETCHARGE="/getcharge";

    /**
     * 活期或者定期允许转币的币种
     */
    public static final String GETALLOWCURRENCY="/getallowcurrency";
}
