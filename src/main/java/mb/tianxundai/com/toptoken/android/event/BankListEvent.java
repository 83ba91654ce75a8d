/*
 * Event payload pairing a bank name with a list of bank entries; only the constructor sets them,
 * and the list is kept as passed.
 */
package mb.tianxundai.com.toptoken.android.event;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;

/**
 * 银行列表Event对象
 */
public class BankListEvent {
    private String bankName;
    private List<BankDataBean> banks;

    public BankListEvent(String bankName, List<BankDataBean> banks) {
        this.bankName = bankName;
        this.banks = banks;
    }

    public String getBankName() {
        return bankName;
    }

    public List<BankDataBean> getBanks() {
        return banks;
    }
}
