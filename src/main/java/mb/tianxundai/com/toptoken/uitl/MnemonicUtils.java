package mb.tianxundai.com.toptoken.uitl;

import android.text.TextUtils;

import java.util.List;

public class MnemonicUtils {

    /**
     * The v1 mnemonic words joined by commas, as the v1 backup and import screens split and join them.
     */
    public static String joinWords(List<String> words) {
        return TextUtils.join(",", words);
    }

    public static String listToString(List<String> words) {
        return joinWords(words);
    }
}
