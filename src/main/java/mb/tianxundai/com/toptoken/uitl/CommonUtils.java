package mb.tianxundai.com.toptoken.uitl;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import mb.tianxundai.com.toptoken.android.app.AppConfig;

public class CommonUtils {

    /**
     * Clicks closer together than this are dropped.
     */
    private static final long THROTTLE_MILLIS = 1000L;

    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        setThrottledClickListener(view, THROTTLE_MILLIS, listener);
    }

    /**
     * After a click, further clicks on the view are ignored for the given number of seconds.
     */
    public static void setThrottledClickListener(View view, int seconds, View.OnClickListener listener) {
        setThrottledClickListener(view, seconds * 1000L, listener);
    }

    private static void setThrottledClickListener(View view, final long interval, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -interval;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last < interval) {
                    return;
                }
                last = now;
                listener.onClick(v);
            }
        });
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setThrottledClickListener(view, listener);
    }

    public static String getCoinLogoUrl(String symbol) {
        return "http://static.coinicons.example/image/" + String.valueOf(symbol).toLowerCase(Locale.ROOT) + ".png";
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /**
     * fullNumber is the country code and number run together ("+8613800000000"); countryCode is
     * the code without "+". A Chinese number has 11 digits starting with 1; others 5 to 15 digits.
     */
    public static boolean isPhoneNumberValid(String fullNumber, String countryCode) {
        String number = fullNumber.replace("+", "");
        if (!number.startsWith(countryCode)) {
            return false;
        }
        number = number.substring(countryCode.length());
        if ("86".equals(countryCode)) {
            return number.matches("1\\d{10}");
        }
        return number.matches("\\d{5,15}");
    }

    /**
     * The chain address stored for a coin: BTC its own, PAP the ACTT chain's, the rest the ETH one.
     */
    public static String getSavedCoinAddress(Context context, String coin) {
        String key = AppConfig.ethAddressKey;
        if ("BTC".equalsIgnoreCase(coin)) {
            key = AppConfig.btcAddressKey;
        } else if ("PAP".equalsIgnoreCase(coin) || "ACTT".equalsIgnoreCase(coin)) {
            key = AppConfig.acttAddressKey;
        }
        return PreferenceUtils.getString4(context, key);
    }

    /**
     * Names typed into the field keep letters, digits, marks and blanks: emoji and other symbols
     * are dropped.
     */
    public static void applyInputFilters(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || c == '.' || c == '·') {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        }});
    }

    public static boolean containsLetterAndDigit(String text) {
        return text != null && text.matches(".*[A-Za-z].*") && text.matches(".*\\d.*");
    }

    /**
     * An invitation code: letters and digits only.
     */
    public static boolean isValidCode(String code) {
        return code.matches("[A-Za-z0-9]+");
    }

    /**
     * The time left from current to expire ("yyyy-MM-dd HH:mm:ss") as {minutes, seconds}; none left
     * or unreadable times give {0, 0}.
     */
    public static long[] getTimeDifferenceParts(String current, String expire) {
        long seconds = Math.max(0, getTimeDifferenceMillis(expire, current) / 1000);
        return new long[]{seconds / 60, seconds % 60};
    }

    /**
     * end minus current in milliseconds, both "yyyy-MM-dd HH:mm:ss"; 0 when either is unreadable.
     */
    public static long getTimeDifferenceMillis(String end, String current) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        try {
            return format.parse(end).getTime() - format.parse(current).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
