/*
 * Binds a transfer view to its presenter. checkTransfer and submitTransfer both take the same
 * TransferVo. Their outcomes arrive as TopResult<String> through separate view methods, next to
 * address lists and a ChainWallet.Bean. Every presenter method returns void, so each outcome needs
 * a view callback to surface.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 资金转账
 */
public interface TransferContract2 {

    interface TransferView extends MvpContract.View2<TransferPresenter>{
        void showTransferCheck(TopResult<String> resultCode);
        void showTransferResult(TopResult<String> resultCode);
        void showAddresses(List<String> addressList);
        void showChainWallet(ChainWallet.Bean wallet);
    }

    interface TransferPresenter extends MvpContract.Presenter{
        void checkTransfer(TransferVo vo);
        void submitTransfer(TransferVo vo);
        void transferCoin(String chain,String account);
        void loadWallet(String account);

    }
}
