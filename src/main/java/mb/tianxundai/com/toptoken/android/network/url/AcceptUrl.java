package mb.tianxundai.com.toptoken.android.network.url;

/**
 * 需要加上站点URL的链接
 */
public class AcceptUrl {

    /**
     * 获取订单数据
     */
    public static final String GETORDERLIST = "/Api/otc/order/getOrderList";

    /**
     * 根据订单id获取订单
     */
    public static final String GETORDERBYID = "/Api/otc/order/getOrderById";
    /**
     * 创建订单
     */
    public static final String ADDBUYORDER = "/Api/otc/order/addBuyOrder";
    /**
     * 商家接单
     */
    public static final String UPDATEORDER = "/Api/otc/order/updateOrder";
    /**
     * 币已放行
     */
    public static final String CONFIRMRELEASECOIN = "/Api/otc/order/confirmReleaseCoin";
    /**
     * 对应商家标识的订单列表
     */
    public static final String GETORDERLISTBYSELLER = "/Api/otc/order/getOrderListBySeller";
    /**
     * 发布卖币订单
     */
    public static final String ADDSELLORDER = "/Api/otc/order/addSellOrder";
    /**
     * 添加银行卡
     */
    public static final String ADDBANK = "/Api/otc/bank/addBank";
    /**
     * 验证是否能绑定银行卡
     */
    public static final String CHECKBINDBANK = "/Api/otc/bank/checkBindBank";
    /**
     * 删除银行卡
     */
    public static final String DELETEBANKCARD = "/Api/otc/bank/deleteBankCard";
    /**
     * 根据用户ID查询银行卡列表
     */
    public static final String SELBANKCARDBYUSERID = "/Api/otc/bank/selBankCardByUserId";
    /**
     * 根据银行卡ID获取银行卡信息实时信息
     */
    public static final String SELBANKCARDBYID = "/Api/otc/bank/selBankCardById";


    /**
     * 获取商户信息
     */
    public static final String GETSELLER = "/Api/Otc/Seller/getSeller";

    /**
     * 申请成为商家id
     */
    public static final String ADDSELLER = "/Api/Otc/Seller/addSeller";

    /**
     * 取消申请
     */
    public static final String CANCELSELLER = "/Api/Otc/Seller/cancelSeller";

    /**
     * 查询商户认证状态
     */
    public static final String AUDITSTATUS = "/Api/Otc/Seller/auditStatus";

    /**
     * 获取支持的法币和币种
     */
    public static final String GETSUPPORTPAY = "/Api/Otc/Seller/getSupportPay";

    /**
     * 获取认证信息
     */
    public static final String GETAUDIT = "/Api/Otc/Seller/getAudit";

    /**
     * 线下交易数据
     */
    public static final String GETOFFLINEORDERLIST = "/Api/Otc/Offline/getOfflineOrderList";

    /**
     * 重新下单。取消订单检查
     */
    public static final String CHECKOFFLINE = "/Api/Otc/Offline/checkCanCancel";

    /**
     * 取消订单
     */
    public static final String CANCELOFFLINEORDERINFO = "/Api/Otc/Offline/cancelOfflineOrderInfo";

    /**
     * 生成线下订单
     */
    public static final String ADDOFFLINEORDERINFO = "/Api/Otc/Offline/addOfflineOrderInfo";

    /**
     * 获取订单详情
     */
    public static final String GETOFFLINEORDERINFO = "/Api/Otc/Offline/getOfflineOrderInfo";


    /**
     * 商家广告筛选
     */
    public static final String GETORDERCOINDATA = "/Api/Otc/Seller/getOrderCoinData";

    /**
     * 修改用户认证信息
     */
    public static final String UPDATEOFFLINEORDERINFO = "/Api/Otc/Offline/updateOfflineOrderInfo";
}
