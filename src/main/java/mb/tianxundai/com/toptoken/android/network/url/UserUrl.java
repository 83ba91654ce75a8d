/*
 * Relative endpoint paths kept as string constants, grouped by purpose: creating and logging in to
 * the central wallet, changing account security, managing the token list and followed coins,
 * requesting and checking verification codes, and checking the pay password. Each path begins with
 * a slash and carries no host. Most sit under /Api/User, three under /Api/Market and one under
 * /Api/zero/wallet. The class holds no state and no logic.
 */
package mb.tianxundai.com.toptoken.android.network.url;

public class UserUrl {

    //生成中心钱包
    public static final String CREATE_CENTER_WALLET = "/Api/User/createCenterWallet";

    //通过邮箱生成中心钱包
    public static final String CREATE_CENTER_WALLET_BY_MAIL = "/Api/User/createCenterWalletByMail";


    //登录中心钱包
    public static final String LOGIN_CENTER_WALLET = "/Api/User/loginCenterWallet";

    //通过链登录中心钱包
    public static final String LOGIN_CENTER_WALLET_BY_CHAIN = "/Api/User/loginCenterWalletBychain";

    //修改账户安全
    public static final String CHANGE_PASSWORD_SECURITY = "/Api/User/changePasswordSecurity";

    //获取通证列表
    public static final String GET_COIN_LIST = "/Api/User/getCoinList";

    //添加通证到钱包
    public static final String ADD_COIN_TO_WALLET = "/Api/User/addCoinToUserWallet";

    //从钱包中删除通证
    public static final String DELETE_COIN_FROM_WALLET = "/Api/User/deleteCoinToUserWallet";

    //获取关注货币列表
    public static final String GET_FOLLOW_COIN_LIST = "/Api/Market/getOkexCoinList";

    //添加关注币
    public static final String ADD_FOLLOW_COIN = "/Api/Market/addOkexCoinToUserWallet";

    //取消关注币
    public static final String DELETE_FOLLOW_COIN = "/Api/Market/deleteOkexCoinFromUserWallet";

    //获取手机验证码
    public static final String GET_PHONE_VALIDATE_CODE = "/Api/User/getSmsCode";

    //获取邮箱验证码
    public static final String GET_EMAIL_VALIDATE_CODE = "/Api/User/getMailCode";

    //手机验证码验证
    public static final String CODE_VALIDATE = "/Api/User/validateSmsCode";

    //验证支付密码是否正确
    public static final String CHECK_PAY_PASSWORD = "/Api/zero/wallet/checkTransPwd";

}
