/*
 * Serializable bag of transfer values filled field by field through setters: addresses, coin name,
 * contract address, amount and value text, password, SMS code, mobile, wallet ids and labels. No
 * constructor sets defaults, so every field starts null. Some fields can be read back through
 * getters; others are write-only inside this class.
 */
package mb.tianxundai.com.toptoken.android.mvp.vo;

import java.io.Serializable;

public class TransferVo implements Serializable {

    private String centerWalletUserId;
    private String coinName;
    private String contractAddress;
    private String fromAddress;
    private String label;
    private String password;
    private String toAddress;
    /**
     * The capitalized field name matches its accessors getUUID and setUUID; nothing here generates
     * or checks the value.
     */
    private String UUID;
    /**
     * value and amount are separate strings with separate setters; this class keeps no relation
     * between them.
     */
    private String value;
    private String walletname;
    private String amount;
    private String comment;
    private String header;
    private String mobile;
    private String smscode;
    private String type;
    private String userWalletId;

    public String getCenterWalletUserId() {
        return centerWalletUserId;
    }

    public void setCenterWalletUserId(String centerWalletUserId) {
        this.centerWalletUserId = centerWalletUserId;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    /**
     * amount, comment, mobile, smscode, type and userWalletId have setters but no getters here, so
     * nothing in this class reads them back.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserWalletId(String userWalletId) {
        this.userWalletId = userWalletId;
    }
}
