package mb.tianxundai.com.toptoken.uitl;

import android.text.TextUtils;

import java.util.List;

public class MnemonicUtils {

    /**
     * The mnemonic words joined by single spaces.
     */
    public static String joinWords(List<String> words) {
        return TextUtils.join(" ", words);
    }

    public static String listToString(List<String> words) {
        return joinWords(words);
    }
}
