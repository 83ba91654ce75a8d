package mb.tianxundai.com.toptoken.api;

/**
 * Legacy text and version endpoints posted through base.HttpClient: paths on the API host, which
 * HttpClient resolves against AppConfig.apiEnv.apiUrl() at request time.
 */
public class ApiConfig {

    /** Help, agreement and other texts, chosen by "type" and "language". */
    public static final String helpUrl = "Api/Application/getCopyright";

    public static final String AGREEMENT_URL = helpUrl;

    public static final String CHECK_VERSION = "Api/Application/getAppUpdate";
}
