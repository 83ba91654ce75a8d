package mb.tianxundai.com.toptoken.api;

/**
 * Legacy market endpoint posted through base.HttpClient: a path on the API host, which HttpClient
 * resolves against AppConfig.apiEnv.apiUrl() at request time.
 */
public class ApiConstants {

    /** Quotes of the coins the wallet follows. */
    public static final String MARKET_LIST = "Api/Market/getUserWalletOkexCoinList";
}
