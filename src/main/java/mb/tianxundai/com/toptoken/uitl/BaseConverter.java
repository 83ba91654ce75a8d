package mb.tianxundai.com.toptoken.uitl;

import java.math.BigInteger;

/**
 * Reads a number written in one radix and writes it in another (an ICAP base-36 address to hex).
 */
public class BaseConverter {

    private BigInteger number = BigInteger.ZERO;
    private String text = "";

    public void parseFromRadix(String digits, int radix) {
        number = new BigInteger(digits.toLowerCase(), radix);
    }

    public BigInteger getNumber() {
        return number;
    }

    public void encodeToRadix(BigInteger value, BigInteger radix) {
        text = value.toString(radix.intValue());
    }

    public String getText() {
        return text;
    }
}
