/*
 * Read-only market snapshot for one coin: name, image, last, high and low prices, and volume, all
 * as strings that callers must parse before comparing numbers.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

public class MyMarketBean {

    private String high;
    private String img;
    private String last;
    private String low;
    private String name;
    private String vol;

    public String getHigh() {
        return high;
    }

    public String getImg() {
        return img;
    }

    public String getLast() {
        return last;
    }

    public String getLow() {
        return low;
    }

    public String getName() {
        return name;
    }

    public String getVol() {
        return vol;
    }
}
