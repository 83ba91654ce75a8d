/*
 * TopResult whose data is a list of Wallet.TxRecord, plus an extra userWalletCoin Wallet field
 * with a plain getter and setter.
 */
package mb.tianxundai.com.toptoken.android.network.result;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;

public class WalletResult extends TopResult<List<Wallet.TxRecord>> {

    // 由于接口多了一条字段,所以新加一个字段.
    private Wallet userWalletCoin;

    public Wallet getUserWalletCoin() {
        return userWalletCoin;
    }

    public void setUserWalletCoin(Wallet userWalletCoin) {
        this.userWalletCoin = userWalletCoin;
    }
}
