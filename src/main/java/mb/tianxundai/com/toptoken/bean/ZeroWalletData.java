/*
 * Plain holder for nine string values, one per currency-named field plus bkPrice, each read and
 * written only through its own getter and setter; nothing here parses, checks or converts them, so
 * any field never set reads as null.
 */
package mb.tianxundai.com.toptoken.bean;

public class ZeroWalletData {

    /**
     * Amounts are kept as text, so a caller that needs a number must parse it, for example with
     * AppHelper.formatString, which treats null or empty text as 0 and truncates to a given number
     * of decimals.
     */
    private String currentUsd;
    private String currentCny;
    private String bkPrice;   //币币价格
    private String currentKrw;
    private String currentHkd;
    private String currentMyr;
    private String currentThb;
    private String currentEur;
    private String currentGbp;

    public String getCurrentUsd() {
        return currentUsd;
    }

    public void setCurrentUsd(String currentUsd) {
        this.currentUsd = currentUsd;
    }

    public String getCurrentCny() {
        return currentCny;
    }

    public void setCurrentCny(String currentCny) {
        this.currentCny = currentCny;
    }

    public String getBkPrice() {
        return bkPrice;
    }

    public void setBkPrice(String bkPrice) {
        this.bkPrice = bkPrice;
    }

    public String getCurrentKrw() {
        return currentKrw;
    }

    public void setCurrentKrw(String currentKrw) {
        this.currentKrw = currentKrw;
    }

    public String getCurrentHkd() {
        return currentHkd;
    }

    public void setCurrentHkd(String currentHkd) {
        this.currentHkd = currentHkd;
    }

    public String getCurrentMyr() {
        return currentMyr;
    }

    public void setCurrentMyr(String currentMyr) {
        this.currentMyr = currentMyr;
    }

    public String getCurrentThb() {
        return currentThb;
    }

    public void setCurrentThb(String currentThb) {
        this.currentThb = currentThb;
    }

    public String getCurrentEur() {
        return currentEur;
    }

    public void setCurrentEur(String currentEur) {
        this.currentEur = currentEur;
    }

    public String getCurrentGbp() {
        return currentGbp;
    }

    public void setCurrentGbp(String currentGbp) {
        this.currentGbp = currentGbp;
    }
}
