/*
 * Holds one block entry of a medium node: id, block number, people number, coin name, whether it
 * can be redeemed, and a selection flag. It is Serializable, so whole instances can go through
 * Java serialization.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

import java.io.Serializable;

public class MediumNodeBlockInfoBean implements Serializable {

    private int id;
    private int blockNumber;
    /**
     * peopleNumber is a double while id and blockNumber are ints, so it can carry fractional
     * values, and formatting is left to the reader.
     */
    private double peopleNumber;
    private String coinName;
    private boolean canRedeem;
    /**
     * The field isSelect is exposed as isSelect() and setSelect(), the bean-style names for a
     * boolean property called select.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public double getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(double peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public boolean isCanRedeem() {
        return canRedeem;
    }

    public void setCanRedeem(boolean canRedeem) {
        this.canRedeem = canRedeem;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
