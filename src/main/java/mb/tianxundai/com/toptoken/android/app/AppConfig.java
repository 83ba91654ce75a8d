/*
 * Holds process-wide settings in static fields: download and community links, local-storage key
 * names, timeout lengths, coin and currency code lists, the chosen API environment, the two
 * display-currency choices and a few flags. The payMethod and isolation flags are written to and
 * read from one SpUtils store, so they survive restarts; every other value lives only in memory
 * and returns to its initial value when the process starts again. TopApp calls initLogger and then
 * initHttpClient during startup, and initHttpClient reads apiEnv, so apiEnv must already hold the
 * wanted environment before that call.
 */
package mb.tianxundai.com.toptoken.android.app;

import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.common.network.cache.CacheConfig;
import mb.tianxundai.com.toptoken.common.network.cache.CacheMode;
import mb.tianxundai.com.toptoken.common.network.client.RetrofitConfig;
import mb.tianxundai.com.toptoken.common.network.client.RetrofitManager;
import mb.tianxundai.com.toptoken.common.utils.AppInfo;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.SpUtils;
import mb.tianxundai.com.toptoken.view.UrlConfig;

/**
 * app 配置
 */
public class AppConfig {

    //我的 版本升级地址

    public static String apkUrl = "http://downloads.example/apk/app.apk";
    //下载地址
    public static String apkDownloadUrl = "http://downloads.example/apk/app.apk";

    //apk安装包名称
    public static String apkFileName = "PAP.apk";

    //本地存储btc地址键
    public static String btcAddressKey = "btc_address";

    //本地存储eth地址键
    public static String ethAddressKey = "eth_address";

    //本地存储actt地址键
    public static String acttAddressKey = "actt_address";

    // 交流与建议
    public static String communityUrl = "https://forum.example/page/navigation.html";

    // 短超时 单位毫秒
    public static long shortTimeoutMillis = 3 * 60 *1000L;

    // 长超时 单位毫秒
    public static long longTimeoutMillis = 15 * 60 * 1000L;

    // 私有标识 N
    private static boolean sFlagN;

    // 私有标识 O
    private static boolean sFlagO;

    // 私有标识 P
    private static boolean sFlagP = true;

    // API环境
    public static ApiEnv apiEnv = ApiEnv.FORMAL;

    /**
     * Twelve coin symbols, shared by the whole process through this one static array.
     */
    public static String[] coinSymbols = new String[]{
            "ETH", "BTC", "ETC", "LTC", "USDT", "XRP", "EOS", "DASH", "QTUM", "DOGE", "MOC", "ACTT"
    };

    /**
     * All persisted settings in this class go through this single SpUtils instance, created when
     * the class first loads; getPrefs hands out the same instance, so other code reads and writes
     * the same store.
     */
    private static SpUtils prefs = new SpUtils("Duke");
    /**
     * Both currency choices start at CNY and are kept only in memory, so after each process
     * restart they read CNY again until a setter runs.
     */
    private static ChainExchangeRate chainExchangeRate = ChainExchangeRate.CNY;
    private static CenterExchangeRate centerExchangeRate = CenterExchangeRate.CNY;


    // 货币代码
    public static String[] currencyCodes = new String[]{
            "USD", "CNY", "EUR", "GBP", "HKD", "MYR", "KRW", "THB"
    };

    public static SpUtils getPrefs() {
        return prefs;
    }

    /**
     * Written under the key "payMethod", which isPayMethod reads back; the two key strings must
     * stay identical or the stored value is never seen.
     */
    public static void setPayMethod(boolean isPayMethod) {
        prefs.putBoolean("payMethod", isPayMethod);
    }

    public static boolean isPayMethod() {
        return prefs.getBoolean("payMethod");
    }

    /**
     * Persisted under "isolation" and read back by isIsolation; unlike sFlagN, sFlagO and sFlagP,
     * this value survives a process restart.
     */
    public static void setIsolation(boolean isIsolation) {
        prefs.putBoolean("isolation", isIsolation);
    }

    public static boolean isIsolation() {
        return prefs.getBoolean("isolation");
    }

    /**
     * sFlagN and sFlagO start false and sFlagP starts true; none of them is persisted, so each
     * returns to that start value on restart.
     */
    public static boolean isFlagN() {
        return sFlagN;
    }

    public static void setFlagN(boolean flagN) {
        AppConfig.sFlagN = flagN;
    }

    public static boolean isFlagO() {
        return sFlagO;
    }

    public static void setFlagO(boolean flagO) {
        AppConfig.sFlagO = flagO;
    }

    public static boolean isFlagP() {
        return sFlagP;
    }

    public static void setFlagP(boolean flagP) {
        AppConfig.sFlagP = flagP;
    }

    /**
     * 设置 钱包交换率
     */
    public static void setChainExchangeRate(ChainExchangeRate chainExchangeRate) {
        AppConfig.chainExchangeRate = chainExchangeRate;
    }

    /**
     * 获取 钱包交换率
     */
    public static ChainExchangeRate getChainExchangeRate() {
        return chainExchangeRate;
    }


    /**
     * 设置 中心交换率
     */
    public static void setCenterExchangeRate(CenterExchangeRate centerExchangeRate) {
        AppConfig.centerExchangeRate = centerExchangeRate;
    }

    /**
     * 获取 中心交换率
     */
    public static CenterExchangeRate getCenterExchangeRate() {
        return centerExchangeRate;
    }


    /**
     * 获取 二维码秘钥
     */
    public static String getQrcodeKey2() {
        // Asks SecureStorage for the key on every call instead of caching it in this class.
        return SecureStorage.getSecretKey().getQrcodeKey();
    }

    /**
     * 获取 密钥文件名称
     */
    public static String getLicenseFileName() {
        // FORMAL and FORMAL_DEBUG both select license_formal.key; every other ApiEnv value selects
        // license.key.
        return apiEnv == ApiEnv.FORMAL || apiEnv == ApiEnv.FORMAL_DEBUG
                ? "license_formal.key" : "license.key";
    }

    /**
     * 初始化 Http客户端
     */
    public static void initHttpClient(boolean httpLogEnabled) {
        // 初始化
        RetrofitManager.init(new RetrofitConfig.Builder()
                // 设置备选基础地址
                .setExtraBaseUrls(apiEnv.allUrls())
                // 设置是否开启日志
                .setLogEnabled(httpLogEnabled)
                // 设置连接超时
                .setConnectTimeout(8000L)
                // 设置写入超时
                .setWriteTimeout(8000L)
                .setReadTimeout(90000L)
                .setRetryOnConnectionFailure(false)
                // 设置Cache配置
                .setCache(new CacheConfig().setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE))
                .addHeader("clientType", "Android")
                .addHeader("clientBrand", DeviceUtils.getManufacturer())
                .addHeader("clientModel", DeviceUtils.getModel())
                .addHeader("clientDeviceId", DeviceUtils.getAndroidId())
                .addHeader("clientSysVersion", DeviceUtils.getOsVersion())
                .addHeader("clientAppVersion", AppInfo.getVersionName())
                .build());

        // RetrofitManager has just been given every URL from apiEnv.allUrls(), but
        // UrlConfig.baseUrl takes apiUrl() alone with one trailing slash removed: a value ending
        // in "api/" is stored ending in "api", while one ending in "api" is copied as is.
        String baseUrl = apiEnv.apiUrl();
        if (baseUrl.endsWith("/")) {
            UrlConfig.baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        } else {
            UrlConfig.baseUrl = baseUrl;
        }
    }

    /**
     * 初始化 日志
     */
    public static void initLogger(boolean logEnabled) {
        // Thread display on, border off, log saving off; the enabled flag comes from the caller,
        // and TopApp passes true for every environment except FORMAL.
        new Logger.Builder()
                .setEnabled(logEnabled)
                .setShowThread(true)
                .setShowBorder(false)
                .setSaveLog(false);
    }

    /**
     * 是否开启特性A
     */
    public static boolean isFeatureAEnabled() {
        // Constant true, so every check on feature A takes the enabled branch.
        return true;
    }

    /**
     * 是否开启特性B
     */
    public static boolean isFeatureBEnabled() {
        // Constant true, so every check on feature B takes the enabled branch.
        return true;
    }
}
