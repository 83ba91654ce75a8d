/*
 * Event payload carrying a list of chain coins and a flag for whether the operation that produced
 * them succeeded; both are fixed at construction and the list is not copied.
 */
package mb.tianxundai.com.toptoken.android.event;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;

/**
 * 币信息列表Event对象
 */
public class ChainCoinListEvent {
    private List<ChainCoin> coins;
    private boolean success;

    public ChainCoinListEvent(List<ChainCoin> coins, boolean success) {
        this.coins = coins;
        this.success = success;
    }

    public List<ChainCoin> getCoins() {
        return coins;
    }

    public boolean isSuccess() {
        return success;
    }
}
