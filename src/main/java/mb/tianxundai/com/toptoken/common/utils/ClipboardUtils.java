/*
 * Puts plain text on the system clipboard through the application context.
 */
package mb.tianxundai.com.toptoken.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip carries the label "text" along with the given text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
