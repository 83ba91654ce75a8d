/*
 * Holds the absolute file-upload address, built once when the class loads from AppConfig.apiEnv's
 * base URL.
 */
package mb.tianxundai.com.toptoken.android.network.url;

import mb.tianxundai.com.toptoken.android.app.AppConfig;

public class EnterpriseUrl {
    /**
     * 上传文件
     */
    public static final String UPLOAD_FILE = AppConfig.apiEnv.apiUrl() + "Api/company/uploadFile";
}
