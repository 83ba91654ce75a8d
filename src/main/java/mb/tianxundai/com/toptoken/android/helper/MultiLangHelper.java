/*
 * Keeps the app language in preferences as a code and maps it to a server name and a Locale
 * through Type. Every read goes through current(): it uses the saved code when a Type matches it,
 * otherwise the language derived from the default locale, so callers always get a value.
 * initLanguage stores that derived choice on first start. applyLocale must run on a context for
 * its resources to follow the choice.
 */
package mb.tianxundai.com.toptoken.android.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

/**
 * The app language. The choice is saved as a code "1".."5" (see Type); getLanguageValue gives the
 * name the server expects ("zh-Hans", ...), and applyLocale sets the matching Locale on a context.
 */
public class MultiLangHelper {

    private static final String KEY_LANGUAGE = "language";

    public enum Type {
        ZH_HANS("1", "zh-Hans", Locale.SIMPLIFIED_CHINESE),
        ZH_HANT("2", "zh-Hant", Locale.TRADITIONAL_CHINESE),
        EN("3", "en", Locale.ENGLISH),
        JA("4", "ja", Locale.JAPANESE),
        KO("5", "ko", Locale.KOREAN);

        private final String code;
        private final String value;
        private final Locale locale;

        Type(String code, String value, Locale locale) {
            this.code = code;
            this.value = value;
            this.locale = locale;
        }

        public String code() {
            return code;
        }

        /**
         * Returns null for any code outside "1".."5", including null, because equals(null) is
         * false.
         */
        static Type of(String code) {
            for (Type type : values()) {
                if (type.code.equals(code)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Saves the system language on the first start, so a choice is always stored afterwards.
     */
    public static void initLanguage() {
        // Only an unknown or absent saved code is replaced, so an existing choice survives later
        // starts even if the system language changes.
        if (Type.of(readSaved()) == null) {
            saveLanguage(systemType().code());
        }
    }

    /**
     * The saved code, "1" to "5"; the system language's code when none is saved yet.
     */
    public static String getSavedLanguage() {
        return current().code();
    }

    public static String getLanguageValue() {
        return current().value;
    }

    public static void saveLanguage(String code) {
        // Codes that no Type matches, such as "6", are dropped and the old choice stays.
        if (Type.of(code) != null) {
            PreferenceUtils.putString(AppContextHolder.getContext(), KEY_LANGUAGE, code);
        }
    }

    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context) {
        if (context == null) {
            return;
        }
        Locale locale = current().locale;
        // Also sets the process default, so after this call systemType reads the applied locale,
        // not the device one.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // The deprecated call updates this context's resources in place.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Type current() {
        Type type = Type.of(readSaved());
        return type != null ? type : systemType();
    }

    private static String readSaved() {
        Context context = AppContextHolder.getContext();
        return context == null ? "" : PreferenceUtils.getString4(context, KEY_LANGUAGE);
    }

    private static Type systemType() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            // Chinese counts as traditional when the script is Hant or the region is Taiwan, Hong
            // Kong or Macau: zh-TW gives ZH_HANT and zh-CN gives ZH_HANS.
            boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(country)
                    || "HK".equals(country) || "MO".equals(country);
            return traditional ? Type.ZH_HANT : Type.ZH_HANS;
        }
        if ("ja".equals(language)) {
            return Type.JA;
        }
        if ("ko".equals(language)) {
            return Type.KO;
        }
        // Any other language, French for example, falls back to English.
        return Type.EN;
    }
}
