package mb.tianxundai.com.toptoken.common.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * An intent that opens the address in a browser.
     */
    public static Intent viewUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent createViewIntent(String url) {
        return viewUrl(url);
    }
}
