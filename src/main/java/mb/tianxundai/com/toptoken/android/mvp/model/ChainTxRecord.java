package mb.tianxundai.com.toptoken.android.mvp.model;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseDbModel;

/**
 * One on-chain transaction of a coin, as the chain APIs return it and as cached in the table
 * `ChainTxRecord` (see ChainTxRecord_Table; txHash is the primary key). userWalletId and
 * coinAddrType are stamped locally before saving, so cached pages can be found again.
 */
public class ChainTxRecord extends BaseDbModel<ChainTxRecord> {

    private String txHash;
    private long userWalletId;
    private String coinAddrType;
    private int state;
    private String fee;
    private String fromaddress;
    private String toaddress;
    private String comment;
    private String name;
    private String money;
    private String time;
    private String block_height;
    private String skip_Url;

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    public long getUserWalletId() {
        return userWalletId;
    }

    public void setUserWalletId(long userWalletId) {
        this.userWalletId = userWalletId;
    }

    public String getCoinAddrType() {
        return coinAddrType;
    }

    public void setCoinAddrType(String coinAddrType) {
        this.coinAddrType = coinAddrType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFromaddress() {
        return fromaddress;
    }

    public void setFromaddress(String fromaddress) {
        this.fromaddress = fromaddress;
    }

    public String getToaddress() {
        return toaddress;
    }

    public void setToaddress(String toaddress) {
        this.toaddress = toaddress;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBlock_height() {
        return block_height;
    }

    public void setBlock_height(String block_height) {
        this.block_height = block_height;
    }

    public String getSkip_Url() {
        return skip_Url;
    }

    public void setSkip_Url(String skip_Url) {
        this.skip_Url = skip_Url;
    }

    /**
     * State 1 reads as arrived (yidaozhang); every other state as sent (yifasong).
     */
    public String getStateStr() {
        return AppHelper.getString2(state == 1 ? R.string.yidaozhang : R.string.yifasong);
    }

    /**
     * The same transaction: equal txHash.
     */
    @Override
    public boolean isSame(ChainTxRecord o) {
        return o != null && equals(txHash, o.txHash);
    }

    /**
     * Compares what a list row shows: time, money, to-address and state.
     */
    @Override
    public boolean isUiContentSame(ChainTxRecord o) {
        return o != null && state == o.state && equals(time, o.time) && equals(money, o.money)
                && equals(toaddress, o.toaddress);
    }

}
