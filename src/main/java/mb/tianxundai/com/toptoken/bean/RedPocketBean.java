/*
 * Holds the values of one packet: an amount and an average as Strings, a count and a type as ints,
 * two passwords, a packet id and two wallet ids, each with a getter and a setter. Because the
 * class is Serializable and no field is transient, standard Java serialization writes every field,
 * both passwords included.
 */
package mb.tianxundai.com.toptoken.bean;

import java.io.Serializable;

public class RedPocketBean implements Serializable {

    /**
     * Changing this constant makes instances serialized earlier fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6132574109912410205L;

    /**
     * packAvg and packetAmount are Strings, so no number parsing or rounding happens here; a value
     * such as "10.50" keeps its trailing zero.
     */
    private String packAvg;
    private String packetAmount;
    private int packetNumber;
    private int packetType;
    private String password;
    private long userWalletCoinId;
    private long userWalletId;
    /**
     * packetId is a String here, while RedMoneyDetailBean keeps packet ids as longs.
     */
    private String packetId;
    private String packetPassword;
    private String packetTitle;

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getPacketPassword() {
        return packetPassword;
    }

    public void setPacketPassword(String packetPassword) {
        this.packetPassword = packetPassword;
    }

    public String getPackAvg() {
        return packAvg;
    }

    public void setPackAvg(String packAvg) {
        this.packAvg = packAvg;
    }

    public String getPacketAmount() {
        return packetAmount;
    }

    public void setPacketAmount(String packetAmount) {
        this.packetAmount = packetAmount;
    }

    public int getPacketNumber() {
        return packetNumber;
    }

    public void setPacketNumber(int packetNumber) {
        this.packetNumber = packetNumber;
    }

    public String getPacketTitle() {
        return packetTitle;
    }

    public void setPacketTitle(String packetTitle) {
        this.packetTitle = packetTitle;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getUserWalletCoinId() {
        return userWalletCoinId;
    }

    public void setUserWalletCoinId(long userWalletCoinId) {
        this.userWalletCoinId = userWalletCoinId;
    }

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }
}
