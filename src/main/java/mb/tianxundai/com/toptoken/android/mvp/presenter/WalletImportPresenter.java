/*
 * Presenter for wallet import and creation flows, each backed by one remote call. loadWallet and
 * deleteWallet import a wallet from a mnemonic or a private key and show it. createWallet and
 * renameWallet create a wallet from a mnemonic or a private key plus a password and show it as a
 * wallet detail. backupWallet logs in by chain id and decrypts the returned string into a
 * UserInfo. In the four wallet flows the returned ChainWallet is stamped with the device's Android
 * ID and with whichever of mnemonic and password were sent. A response with no data is treated as
 * a failure by calling onDataFailure with CodeMapper's default error. Each method shows loading
 * first and hides it on every outcome.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public class WalletImportPresenter extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    public WalletImportPresenter(WalletContract.WalletView view) {
        super(view);
    }

    @Override
    public void loadWallet(String mnemonic) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Captured as final so the success handler stamps the same ID that was sent.
        final String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().importWalletByMnemonic2(uuid, mnemonic, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleLoadResult((TopResult<ChainWallet>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getOriginalMessage());
                    // For code 406 the view also gets showWalletStatus(1, mnemonic), after the
                    // message, with the mnemonic that was tried. deleteWallet uses 2 and the
                    // private key for the same code, so the first argument tells the two flows
                    // apart.
                    if (codeMessage.getCode() == 406) {
                        getView().showWalletStatus(1, mnemonic);
                    }
                }
            }

            void handleLoadResult(TopResult<ChainWallet> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    ChainWallet data = result.getData();
                    // Only the mnemonic is copied onto the wallet, because this call carries no
                    // password.
                    if (data != null) {
                        data.setUUID(uuid);
                        data.setMnemonic(mnemonic);
                        getView().showWallet(data);
                    } else {
                        // Null data goes through the failure path with the default CodeMessage.
                        // hideLoading then runs a second time, and showWalletStatus follows only
                        // if that default code equals 406.
                        onDataFailure(CodeMapper.getErrorDefault());
                    }
                }
            }
        });
    }

    /**
     * Imports by private key through importWalletByPk2. Only the device ID is set on the returned
     * wallet; the key itself is not stored on it.
     */
    @Override
    public void deleteWallet(String privateKey){
        if (getView() != null) {
            getView().showLoading();
        }

        final String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().importWalletByPk2(uuid, privateKey, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleDeleteResult((TopResult<ChainWallet>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getOriginalMessage());
                    if (codeMessage.getCode() == 406) {
                        getView().showWalletStatus(2, privateKey);
                    }
                }
            }

            void handleDeleteResult(TopResult<ChainWallet> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    ChainWallet data = result.getData();
                    if (data != null) {
                        data.setUUID(uuid);
                        getView().showWallet(data);
                    } else {
                        onDataFailure(CodeMapper.getErrorDefault());
                    }
                }
            }
        });
    }

    @Override
    public void backupWallet(String chainId){
        if (getView() != null) {
            getView().showLoading();
        }

        CenterWalletRepository.getInstance().loginByChain(chainId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleBackupResult((TopResult<String>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    // codes 9999 and above 10000 carry a message to show
                    if (codeMessage.getCode() != 9999 && codeMessage.getCode() <= 10000) {
                        getView().onWalletLoaded();
                    }else {
                        getView().showMessage(codeMessage.getMessage());
                    }
                }
            }

            void handleBackupResult(TopResult<String> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The login payload is an encrypted JSON string. If decryptJson returns null,
                    // CodeMapper's default error message is shown instead of showWalletUser.
                    UserInfo data = SecureStorage.decryptJson(result.getData(),UserInfo.class);
                    if (data == null){
                        getView().showMessage(CodeMapper.getDefaultErrorMessage());
                    }else {
                        getView().showWalletUser(data);
                    }
                }
            }
        });
    }

    /**
     * Makes the same remote call as WalletCreatePresenter.loadChainWallet, but a null result
     * becomes a failure and success goes to showWalletDetail.
     */
    @Override
    public void createWallet(String mnemonic,String password){
        if (getView() != null) {
            getView().showLoading();
        }

        final String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().createWalletByMnemonic2(uuid, mnemonic, password, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleCreateResult((TopResult<ChainWallet>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getOriginalMessage());
                }
            }

            void handleCreateResult(TopResult<ChainWallet> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    ChainWallet data = result.getData();
                    if (data != null) {
                        data.setUUID(uuid);
                        data.setMnemonic(mnemonic);
                        data.setPassword(password);
                        getView().showWalletDetail(data);
                    } else {
                        onDataFailure(CodeMapper.getErrorDefault());
                    }
                }
            }
        });
    }

    /**
     * Creates a wallet from a private key and password through createWalletByPk2. The result gets
     * the device ID and password but not the key, and then goes to showWalletDetail as in
     * createWallet.
     */
    @Override
    public void renameWallet(String privateKey,String password){
        if (getView() != null) {
            getView().showLoading();
        }

        final String uuid = DeviceUtils.getAndroidId();
        ChainWalletApi3.getInstance().createWalletByPk2(uuid, privateKey, password, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleRenameResult((TopResult<ChainWallet>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getOriginalMessage());
                }
            }

            void handleRenameResult(TopResult<ChainWallet> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    ChainWallet data = result.getData();
                    if (data != null) {
                        data.setUUID(uuid);
                        data.setPassword(password);
                        getView().showWalletDetail(data);
                    } else {
                        onDataFailure(CodeMapper.getErrorDefault());
                    }
                }
            }
        });
    }
}
