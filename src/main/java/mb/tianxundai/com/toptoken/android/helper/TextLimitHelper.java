package mb.tianxundai.com.toptoken.android.helper;

import android.text.Editable;
import android.widget.EditText;

import mb.tianxundai.com.toptoken.android.listener.SimpleTextWatcher;
import mb.tianxundai.com.toptoken.callback.ValueProvider;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.utils.Logger;

/**
 * Keeps an amount field a plain decimal: no leading point or zero, at most DECIMALS digits after
 * the point, within the int range (AppHelper.trimInput), and with a ValueProvider not above its
 * value (AppHelper.limitInput).
 */
public class TextLimitHelper {

    public static final int DECIMALS = 8;

    public static void limitLength(EditText editText) {
        limitLength(editText, null);
    }

    public static void limitLength(EditText editText, final ValueProvider max) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            // Each pass removes at most a character or two; the edit calls this watcher again
            // until the text is valid.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (max == null) {
                        AppHelper.trimInput(s, DECIMALS);
                    } else {
                        AppHelper.limitInput(s, max.getValue(), DECIMALS);
                    }
                } catch (NumberFormatException e) {
                    // Not a number (e.g. "1.2."): the last character typed is dropped.
                    Logger.warn(e);
                    if (s.length() > 0) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
            }
        });
    }
}
