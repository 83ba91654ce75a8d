package mb.tianxundai.com.toptoken.api;

/**
 * Legacy wallet and income endpoints posted through base.HttpClient: paths on the API host, which
 * HttpClient resolves against AppConfig.apiEnv.apiUrl() at request time.
 */
public class ApiUrls2 {

    public static final String coinInfoUrl = "Api/Wallet/getUserWalletCoinInfo";

    public static final String transferUrl = "Api/Wallet/new/runTransaction";

    public static final String ADDRESS_RECORDS = "Api/Wallet/getAddressRecords";

    /** Receive address of one coin; the receive screen asks the same thing. */
    public static final String RECEIVE_ADDRESS = "Api/Wallet/getReceiveAddress";

    public static final String RECEIVABLES = RECEIVE_ADDRESS;

    public static final String COIN_CHART = "Api/Wallet/getUserWalletCoinChart";

    public static final String COIN_DETAILS = "Api/Wallet/getUserWalletCoinDetail";

    public static final String EXCHANGE_RECORDS = "Api/Wallet/getExchangeRecord";

    /** Income overview of a wallet. */
    public static final String userWallet = "Api/Wallet/getProfitCount";

    public static final String INCOME_LIST = "Api/Wallet/new/getProfitList";

    public static final String INCOME_LOG_LIST = "Api/Wallet/getProfitList";

    public static final String RECORD_LIST = "Api/Quantization/getQuantizationLogList";

    public static final String LINK_INCOME = "Api/Wallet/getTransferRecordList";
}
