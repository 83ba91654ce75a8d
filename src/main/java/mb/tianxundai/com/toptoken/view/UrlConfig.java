/*
 * Static holders for the service base URLs. baseUrl is evaluated from AppConfig.apiEnv once, when
 * the class initializes.
 */
package mb.tianxundai.com.toptoken.view;

import mb.tianxundai.com.toptoken.android.app.AppConfig;

public class UrlConfig {


    /**
     * 局域网服务地址
     */
    public static String devBaseUrl = "http://192.168.8.13:8042/";
    /**
     * 当前环境的接口地址
     */

    public static String baseUrl = AppConfig.apiEnv.apiUrl();

}
