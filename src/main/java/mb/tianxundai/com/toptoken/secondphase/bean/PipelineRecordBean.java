/*
 * Read-only record of one entry with a creation time, money amount, name and type, each kept as a
 * string.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

public class PipelineRecordBean {

    private String creaTime;
    private String money;
    private String name;
    private String type;

    public String getCreaTime() {
        return creaTime;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
