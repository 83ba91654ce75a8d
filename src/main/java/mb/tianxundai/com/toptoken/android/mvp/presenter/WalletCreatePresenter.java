/*
 * Creates a wallet from a mnemonic and password by calling the remote API with the device's
 * Android ID, then shows the result. On success the returned ChainWallet gets the same ID,
 * mnemonic and password that were sent, so the view receives a wallet that carries them. A null
 * result is still passed to showChainWallet, and failures show the original server message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;

public class WalletCreatePresenter extends BasePresenter<ChainWalletContract.ChainWalletView> implements ChainWalletContract.ChainWalletPresenter {
    public WalletCreatePresenter(ChainWalletContract.ChainWalletView view) {
        super(view);
    }

    @Override
    public void loadChainWallet(String mnemonic, String password) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Read once and captured as final, so the callback stamps the wallet with exactly the ID
        // that was sent to the server.
        final String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().createWalletByMnemonic2(uuid, mnemonic, password, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleWalletResult((TopResult<ChainWallet>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getOriginalMessage());
                }
            }

            void handleWalletResult(TopResult<ChainWallet> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    ChainWallet data = result.getData();
                    // Null data skips the setters, but showChainWallet is still called with null.
                    // WalletImportPresenter's handlers do differently: they send null data into
                    // the failure path.
                    if (data != null) {
                        data.setUUID(uuid);
                        data.setMnemonic(mnemonic);
                        data.setPassword(password);
                    }
                    getView().showChainWallet(data);
                }
            }
        });
    }

}
