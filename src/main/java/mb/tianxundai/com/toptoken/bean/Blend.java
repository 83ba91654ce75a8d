/*
 * Holds two Strings, blendStr and count, set by the constructor and replaceable through setters;
 * count is kept as text, so no numeric check is done on it.
 */
package mb.tianxundai.com.toptoken.bean;

public class Blend {
    private String blendStr;
    private String count;

    public Blend(String blendStr, String count) {
        this.blendStr = blendStr;
        this.count = count;
    }

    public String getBlendStr() {
        return blendStr;
    }

    public void setBlendStr(String blendStr) {
        this.blendStr = blendStr;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
