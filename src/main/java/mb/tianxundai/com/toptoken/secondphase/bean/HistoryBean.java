/*
 * Serializable record of one history entry: coin and name, times, prices, a sum, a type and an
 * outcome, all as strings. Most fields are read-only; coinName, moneySum and type can also be set,
 * while id, name and pass can only be set.
 */
package mb.tianxundai.com.toptoken.secondphase.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {

    private String coinName;
    private String comeOut;
    /**
     * creaTime and endTime are plain text, so any date handling is left to the caller.
     */
    private String creaTime;
    private String endTime;
    private String expirePrice;
    private String moneySum;
    private String strikePrice;
    private String type;
    private String id;
    private String name;
    private String pass;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getComeOut() {
        return comeOut;
    }

    public String getCreaTime() {
        return creaTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExpirePrice() {
        return expirePrice;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
