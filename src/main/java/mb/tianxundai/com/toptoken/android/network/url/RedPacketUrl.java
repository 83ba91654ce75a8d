package mb.tianxundai.com.toptoken.android.network.url;

/**
 * Paths under /packet with no /Api prefix. Received and sent lists are separate endpoints:
 * otherSend takes status 0 or 1, ownerSend status 2. Opening by shake needs the packetDrawId
 * returned from SHAKE_DETAIL first.
 */
public class RedPacketUrl {

    /**
     * 已领取但未打开完的礼物数量
     */
    public static final String UN_GET_COUNT = "/packet/packetNotFinished";

    /**
     * 发送pocket的人和领取pocket的礼物信息<br/>
     *  drawCoin 领取的币种   <br/>
     *  packetDrawId 当前领取的pocket<br/>
     *  status:0：待领取列表(包含没有领取的红包和已被领取有剩余的红包) status:1:已领取完红包列表<br/>
     */
    public static final String PACKET_OTHER_SEND = "/packet/packet/otherSend";

    /**
     * 个人发送的红包<br/>
     * packetCoin 领取的币种<br/>
     * packetNum 要领取的pocket的数量<br/>
     *
     * status:2:我发出的红包列表<br/>
     */
    public static final String PACKET_OWNER_SEND = "/packet/packet/ownerSend";

    /**
     * 发送红包<br/>
     * packetCoin 领取的币种<br/>
     * packetName 领取pocket的名称<br/>
     * packetPassword 密码<br/>
     * packetTotal 要领取的pocket的数量<br/>
     * packetNum 要领取的每个的pocket面额<br/>
     * packetAddress 要领取的每个的pocket面额<br/>
     * isEncrypt 传入1为密码红包传入0为运气红包<br/>
     */
    public static final String SEND_PACKET = "/packet/sendPacket";

    /**
     * 发送红包页面初始化<br/>
     * 传入指定的地址:<br/>
     * 红包数量:pocketTotal<br/>
     * 红包金额:pocketnum<br/>
     * 领取上限:pocketMax<br/>
     * 剩余数量:pocketSurplus<br/>
     * 支付金额:pocekCount<br/>
     * 币种名称:coinName<br/>
     * 转账时需要的二维码:pocketAddress<br/>
     * 转账时需要的二维码金额:pocketCurrency<br/>
     * 最多领取红包的数量:maxNum<br/>
     */
    public static final String PACKET_DETAIL = "/packet/detail";

    /**
     * 列表:type:"packetOtherDetail,packetOwnerDetail"<br/>
     * 领取详情:type:"getLuckyMoney""getLuckyMoney"<br/>
     */
    public static final String PACKET_COIN_LIST = "/packet/pocketCoin/list";
    /**
     * 口令红包
     */
    public static final String PASSWORD_TO_OPEN_PACKET = "/packet/packetDetail/packetPassword";

    /**
     * 红包详情 用戶輸入密碼之后顯示的界面<br/>
     * 参数 packetDrawId handleFlag.这里比较特殊 需要特殊处理一波<br/>
     * 参考PasswordRedPacket 里面存在3种数据 头布局, 红包项布局 ,尾布局<br/>
     * 红包状态 handleFlag = draw 可以领取 handleFlag = draw_not_pass 红包被抢完了<br/>
     * handleFlag = draw_is_got 当前已领取 handleFlag = draw_is_gone 当前红包过期了<br/>
     * 这里要注意的是如果 进来的是领取的红包人 他将会直接显示 当前的领取详情列表<br/>
     */
    public static final String SHAKE_DETAIL = "/packet/packetDetail/shake";

    /**
     * 领取红包<br/>
     * shake_detail查询详情接口中获取的pokcetDrawId<br/>
     * address 当前领取的地址<br/>
     * 微信：以111111开头<br/>
     * 支付宝：以222222开头<br/>
     *  packetCoin 领取的币种   <br/>
     *  packetDrawId 当前领取的pocket<br/>
     */
    public static final String SHAKE_TO_OPEN_PACKET = "/packet/pullPacket";
}
