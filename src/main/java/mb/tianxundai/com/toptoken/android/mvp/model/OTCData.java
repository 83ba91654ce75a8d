/*
 * Read-only lists of coin symbols and supported currency codes, plus a fee value kept as text;
 * each nested class wraps a single string.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.util.List;

public class OTCData {

    private List<OTCCoin> topOtcCoin;
    private List<OTCSupport> topOtcSupport;
    /**
     * Read through getWOTCFee; the fee is a string, so any arithmetic needs parsing.
     */
    private String wOTCFee;

    public List<OTCCoin> getTopOtcCoin() {
        return topOtcCoin;
    }

    public List<OTCSupport> getTopOtcSupport() {
        return topOtcSupport;
    }

    public String getWOTCFee() {
        return wOTCFee;
    }

    public static class OTCCoin {

        private String symbol;

        public String getSymbol() {
            return symbol;
        }
    }

    public static class OTCSupport {

        private String supportCurrencyCode;

        public String getSupportCurrencyCode() {
            return supportCurrencyCode;
        }
    }
}
