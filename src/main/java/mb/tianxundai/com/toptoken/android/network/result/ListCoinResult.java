/*
 * TopResult whose data is a list of Wallet objects, plus a separate listCoin list of Wallet.Coin
 * entries with a plain getter and setter.
 */
package mb.tianxundai.com.toptoken.android.network.result;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;

/**
 * 列出钱包可交易币种
 */
public class ListCoinResult extends TopResult<List<Wallet>> {

    private List<Wallet.Coin> listCoin;


    public List<Wallet.Coin> getListCoin() {
        return listCoin;
    }

    public void setListCoin(List<Wallet.Coin> listCoin) {
        this.listCoin = listCoin;
    }
}
