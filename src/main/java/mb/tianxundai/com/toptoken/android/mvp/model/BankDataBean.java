/*
 * Read-only account entry (bank name, id, pay number, QR code id, real name, type), plus one
 * select flag that can be changed after the other fields are filled.
 */
package mb.tianxundai.com.toptoken.android.mvp.model;

public class BankDataBean {

    private String bankName;
    private String id;
    private String payNo;
    private String qrcodeId;
    private String realName;
    private int type;
    /**
     * The only field with a setter, so it is the only state this class changes once created; it
     * starts false.
     */
    private boolean select;

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getQrcodeId() {
        return qrcodeId;
    }

    public String getRealName() {
        return realName;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
