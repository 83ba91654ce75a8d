package mb.tianxundai.com.toptoken.common.utils;

public class IdCardUtils {

    /**
     * 17 digits then a digit or x/X, spaces ignored (the rule of NumberFormatUtils.validateIdCard).
     */
    public static boolean isValidIdCard(String card) {
        return card != null && card.replace(" ", "").matches("\\d{17}[0-9xX]");
    }
}
