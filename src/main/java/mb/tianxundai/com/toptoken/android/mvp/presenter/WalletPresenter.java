/*
 * Serves the private key screen: it exports the mnemonic, fetches a private key list, checks auth
 * status, and passes three other actions to static helpers in presenter3. Export and listing first
 * build their callback, then check the current wallet. If a local check fails, they call that same
 * callback's onDataFailure with code 0 and the login string. The view then hides loading and shows
 * the message exactly as for a server error. Because that local failure runs synchronously,
 * showLoading must come before the check so that the hide that follows has something to undo.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import static mb.tianxundai.com.toptoken.android.mvp.presenter3.WalletPresenter.submitWithLoading;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract.PrivateKeyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.PrivateKeyContract.PrivateKeyView;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;

public class WalletPresenter extends BasePresenter<PrivateKeyView> implements PrivateKeyPresenter {

    public WalletPresenter(PrivateKeyView view) {
        super(view);
    }

    @Override
    public void exportPrivateKey(String password) {
        if (getView() != null) {
            getView().showLoading();
        }
        DataSource.Callback<TopResult<String>> callback = new DataSource.Callback<TopResult<String>>() {
            @Override public void onDataLoaded(TopResult<String> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPrivateKey(data.getData());
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        };
        // The device's Android ID serves both as the ownership check and as the identifier sent to
        // the server.
        String uuid = DeviceUtils.getAndroidId();
        ChainWallet wallet = WalletHelper.getCurrentWallet();
        // the current wallet must belong to this device
        if (wallet != null && wallet.getUUID().equals(uuid)) {
            // The request made here is exportMnemonic2, and its string result goes to
            // showPrivateKey.
            ChainWalletApi3.getInstance().exportMnemonic2(uuid, wallet.getWalletname(), password,
                    UserHelper.getWalletId(), callback);
        } else {
            callback.onDataFailure(new CodeMessage(0, TopApp.getContext().getString(R.string.login)));
        }
    }

    @Override
    public void deletePrivateKey(String password) {
        if (getView() != null) {
            getView().showLoading();
        }
        DataSource.Callback<TopResult<List<PrivateKeyVo>>> callback = new DataSource.Callback<TopResult<List<PrivateKeyVo>>>() {
            @Override public void onDataLoaded(TopResult<List<PrivateKeyVo>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPrivateKeyList(data.getData());
                }
            }

            @Override public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getOriginalMessage());
                }
            }
        };
        String uuid = DeviceUtils.getAndroidId();
        ChainWallet wallet = WalletHelper.getCurrentWallet();
        // Only a missing wallet is rejected here. Unlike exportPrivateKey there is no UUID
        // comparison, so the current wallet is sent with this device's ID whichever device it
        // belongs to.
        if (null == wallet) {
            callback.onDataFailure(new CodeMessage(0, TopApp.getContext().getString(R.string.login)));
            return;
        }
        // The returned list of PrivateKeyVo goes to showPrivateKeyList unchanged.
        ChainWalletApi3.getInstance().exportPrivateKey2(uuid, wallet.getWalletname(), password, UserHelper.getWalletId(), callback);
    }

    @Override
    public void backupPrivateKey(String password) {
        // The password goes to the auth status request. The whole TopResult, message included,
        // reaches showPrivateKeyResult, and failures show getMessage() rather than
        // getOriginalMessage().
        UserRepository.getInstance().getAuthStatus2(password, new DataSource.Callback<TopResult<Integer>>() {
            @Override
            public void onDataLoaded(TopResult<Integer> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPrivateKeyResult(data);
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }
        });
    }

    @Override
    public void checkPrivateKey(String privateKey) {
        // These three methods delegate to static helpers in presenter3, passing the argument, the
        // current view (which may be null) and true.
        RequestPresenter.requestWithLoading(privateKey, getView(), true);
    }

    @Override
    public void importPrivateKey(String paypwd, String callback) {
        submitWithLoading(paypwd, callback, getView(), true);
    }

    @Override
    public void onError(String error) {
        VerifyPresenter.verifyWithLoading(error, getView(), true);
    }

}
