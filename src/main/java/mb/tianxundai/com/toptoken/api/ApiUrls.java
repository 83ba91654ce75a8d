package mb.tianxundai.com.toptoken.api;

/**
 * Legacy endpoints posted through base.HttpClient. The values are paths on the API host: HttpClient
 * resolves a path against AppConfig.apiEnv.apiUrl() when the request is made, so a change of
 * environment is always followed.
 */
public class ApiUrls {

    public static final String BIND_PHONE = "Api/User/bindPhone";

    public static final String FIND_PASS = "Api/User/findPassword";

    public static final String IMPORT_WALLET = "Api/User/importUserWallet";

    public static final String UPDATE_MOBILE = "Api/User/updateMobile";

    public static final String SET_GESTURE = "Api/User/setGesture";

    public static final String CLOSE_GESTURE = "Api/User/closeGesture";

    /** The trade-password check (password is md5 with salt). */
    public static final String verifyPassword = "Api/zero/wallet/checkTransPwd";

    public static final String FANS_DETAILS = "Api/MyFans";

    public static final String MESSAGE_LIST = "Api/Wallet/getMessageList";

    public static final String NOTICE_LIST = "Api/Notice/getNoticeList";

    public static final String NOTICE_DETAIL = "Api/Notice/getNoticeDetail";

    public static final String NOTICE_READ_ALL = "Api/Notice/readAllNotice";

    public static final String partnerStatus = "Api/partner/getPartnerStatus";

    public static final String partnerApply = "Api/partner/applyPartner";

    public static final String partnerCancel = "Api/partner/cancelPartner";
}
