/*
 * String helpers for amounts and ID numbers. The amount methods remove trailing zeros or round to
 * a fixed scale with BigDecimal, returning "0" at once for three literal zero spellings. The
 * byte-length method measures a DecimalFormat result. validateIdCard checks an 18-character ID
 * number and its embedded birth date, and shows a toast whenever it fails.
 */
package mb.tianxundai.com.toptoken.uitl;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

/**
 * Name       NumberFormatUtils
 */
public class NumberFormatUtils {


    /**
     * 去掉.00结尾的string
     */
    public static String trimTrailingZeros(String v){
        if(v.isEmpty()){
            return "";
        }
        // Zeros are trimmed only when a dot appears after the first character, so "100" stays as
        // it is and ".50" is not touched.
        if(v.indexOf(".")>0){
            v = v.replaceAll("0+?$|0 ", "");//去掉多余的0
            // If nothing is left after the dot, the dot goes too: "10.0" becomes "10." and then
            // "10".
            if (v.lastIndexOf(".") == v.length() - 1) {
                v = v.replaceAll("[.]$|[. ]", "");//如最后一位是.则去掉
            }
        }
        if(v.equals("0")){
            return "0";
        }
        return v;
    }

    /**
     * 去掉末尾多余的0，不使用科学计数法
     */
    public static String toPlainString2(String number) {
        // Other inputs go through BigDecimal, so "1.2300" becomes "1.23" and "1E+3" becomes
        // "1000". A non-numeric string throws NumberFormatException.
        if(number.equals("0") || number.equals("0.00000000")||number.equals("0.0000")){
            return "0";
        }
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /**
     * 截断保留八位小数
     */
    public static String toPlainStringScale8(String number) {
        if(number.equals("0") || number.equals("0.00000000")||number.equals("0.0000")){
            return "0";
        }
        // ROUND_DOWN truncates toward zero, so "1.123456789" becomes "1.12345678". The second
        // strip removes zeros that the truncation leaves behind.
        return new BigDecimal(number).stripTrailingZeros().setScale(8, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }
    /**
     * 向上进位保留六位小数
     */
    public static String toPlainStringScale6(String number) {
        if(number.equals("0") || number.equals("0.00000000")||number.equals("0.0000")){
            return "0";
        }
        // ROUND_UP rounds away from zero whenever any digit is dropped, so "1.1234561" becomes
        // "1.123457".
        return new BigDecimal(number).stripTrailingZeros().setScale(6, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 判断固定位数的长度
     */
    public static int getFormattedByteLength(double itemValue, String decimalFormat) {
        DecimalFormat df = new DecimalFormat(decimalFormat);
        // The result is the byte count of the formatted text in the platform default charset. For
        // example, the pattern "0.00" with 3.14159 formats to "3.14", which is 4 bytes.
        return df.format(itemValue).getBytes().length;
    }
    /**
     * 验证身份证
     * @return 身份证是否合法
     */
    public static boolean validateIdCard(Context context, String card) {
        // Spaces are removed first. Then there must be exactly 17 digits followed by a digit, x or
        // X.
        String idCard=card.replace(" ","");
        String regex = "(\\d{17}[0-9xX])";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(idCard);
        if (!m.matches()) {
            ToastUtils.show(context.getResources().getString(R.string.wotc_shenfenzheng));
            return false;
        } else {
            System.out.println("您的出生年月日是：");
            // 出生日期正则表达式
            String birth = "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*";
            p = Pattern.compile(birth);
            m = p.matcher(idCard);
            String year;
            String month;
            String day;
            if (m.find()) {
                year = m.group(1);
                month = m.group(2);
                day = m.group(3);
                // 简单验证年月日是否合法
                if (Integer.parseInt(year) >= 1900) {
                    if (Integer.parseInt(month) <= 12) {
                        if (Integer.parseInt(day) <= 31) {
                            return true;
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.wotc_shenfenzheng));
                            return false;
                        }
                    } else {
                        ToastUtils.show(context.getResources().getString(R.string.wotc_shenfenzheng));
                        return false;
                    }
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.wotc_shenfenzheng));
                    return false;
                }

            } else {
                return true;
            }
        }
    }
}
