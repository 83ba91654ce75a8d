/*
 * Serializable holder for one cart line: a spec string, an integer type, a computer id and count,
 * and an isEntrust flag, each exposed through a plain getter and setter with no checks or
 * conversion.
 */
package mb.tianxundai.com.toptoken.mall.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be put into an Intent or Bundle as a serializable
 * extra.
 */
public class MallCarBean  implements Serializable {
    private String specs;
    private int type;
    private int computerId;
    private int computer_count;
    private int isEntrust;//托管标识

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getComputerId() {
        return computerId;
    }

    public void setComputerId(int computerId) {
        this.computerId = computerId;
    }

    public int getComputer_count() {
        return computer_count;
    }

    public void setComputer_count(int computer_count) {
        this.computer_count = computer_count;
    }

    public int getIsEntrust() {
        return isEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        this.isEntrust = isEntrust;
    }
}
