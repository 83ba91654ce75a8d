/*
 * Read-only holder of eight amounts, one double per currency code field. With no setters, the
 * fields are filled from outside the class, and any field left unfilled stays 0.0.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class AmountData {

    private double cny;
    private double eur;
    private double gbp;
    private double hkd;
    private double krw;
    private double myr;
    private double thb;
    private double usd;

    public double getCny() {
        return cny;
    }

    public double getEur() {
        return eur;
    }

    public double getGbp() {
        return gbp;
    }

    public double getHkd() {
        return hkd;
    }

    public double getKrw() {
        return krw;
    }

    public double getMyr() {
        return myr;
    }

    public double getThb() {
        return thb;
    }

    public double getUsd() {
        return usd;
    }
}
