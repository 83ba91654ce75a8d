/*
 * Handles wallet account creation and login, mobile and email checks, and binding of a second
 * wallet, each by one repository call whose callback maps the outcome onto the CreateWalletView.
 * Register and login answers carry a string that is decoded into UserInfo through
 * SecureStorage.decryptJson and re-wrapped with the original code and message before the view sees
 * it. Several failure handlers branch on the numeric codes 114 and 902, treating 114 as a positive
 * outcome. loadCreateStatus and onError hand the view to static helpers in RequestPresenter and
 * VerifyPresenter. Every view call here is guarded by a non-null getView().
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CreateWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.realm.UserInfo;

public class WalletPresenter2 extends BasePresenter<CreateWalletContract.CreateWalletView> implements CreateWalletContract.CreateWalletPresenter {

    public WalletPresenter2(CreateWalletContract.CreateWalletView mView) {
        super(mView);
    }

    @Override
    public void submitCreateWallet(CreateCenterWallet request) {
        if (getView() != null) {
            getView().showLoading();
        }

        CenterWalletRepository.getInstance().register(request, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<String>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(response.getMessage());
                    // The register failure ends with showCreateStart, while the login failure in
                    // updateCreateWallet ends with showCreateLoading.
                    getView().showCreateStart();
                }
            }

            public void handleResult(TopResult<String> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // If decryptJson yields null, the view gets only the default error message
                    // from CodeMapper and showUserInfo is not called, even though the request
                    // itself succeeded.
                    UserInfo data = SecureStorage.decryptJson(response.getData(), UserInfo.class);
                    if (data == null) {
                        getView().showMessage(CodeMapper.getDefaultErrorMessage());
                    } else {
                        // A new TopResult is built because the view takes TopResult<UserInfo>
                        // while the response is TopResult<String>; copying code and message keeps
                        // the server's values next to the decoded data.
                        TopResult<UserInfo> topResult = new TopResult<>();
                        topResult.setCode(response.getCode());
                        topResult.setMessage(response.getMessage());
                        topResult.setData(data);
                        getView().showUserInfo(topResult);
                    }
                }
            }
        });
    }

    @Override
    public void updateCreateWallet(CreateCenterWallet request) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Follows the same flow as submitCreateWallet but through login, ending in
        // showUserInfoUpdate on success and showCreateLoading after a failure message.
        CenterWalletRepository.getInstance().login(request, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<String>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(response.getMessage());
                    getView().showCreateLoading();
                }
            }

            public void handleResult(TopResult<String> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    UserInfo data = SecureStorage.decryptJson(response.getData(), UserInfo.class);
                    if (data == null) {
                        getView().showMessage(CodeMapper.getDefaultErrorMessage());
                    } else {
                        TopResult<UserInfo> topResult = new TopResult<>();
                        topResult.setCode(response.getCode());
                        topResult.setMessage(response.getMessage());
                        topResult.setData(data);
                        getView().showUserInfoUpdate(topResult);
                    }
                }

            }
        });
    }

    @Override
    public void loadWalletInfo(String walletId) {
        if (getView() != null) {
            getView().showLoading();
        }

        CenterWalletRepository.getInstance().validateMobile2(walletId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<Object>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Code 114 goes to showCreateSuccess and 902 to showCreateResult(null), so
                    // showCreateResult must accept a null argument; any other code, for example
                    // 500, shows only the server message.
                    if (response.getCode() == 114) {
                        getView().showCreateSuccess();
                    } else if (response.getCode() == 902) {
                        getView().showCreateResult(null);
                    } else {
                        getView().showMessage(response.getMessage());
                    }
                }
            }

            public void handleResult(TopResult<Object> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCreateResult(response);
                }
            }
        });
    }

    @Override
    public void loadCreateStatus(String walletId) {
        // No callback is created here; the static helper receives the wallet id and the current
        // view, which may be null.
        RequestPresenter.requestWithLoading(walletId, getView(), true);
    }

    @Override
    public void onError(String code) {
        // The code string and the current view are passed unchanged to VerifyPresenter.verify.
        VerifyPresenter.verify(code, getView());
    }

    @Override
    public void createWallet(String walletId, String payPwd) {
        // No loading indicator is shown or hidden around this call, unlike the other requests
        // here, and the failure path shows the original message rather than getMessage().
        ChainWalletApi3.getInstance().bindTwoWallet2(walletId, payPwd, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<Object>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().showMessage(response.getOriginalMessage());
                }
            }

            public void handleResult(TopResult<Object> result) {
                if (getView() != null) {
                    getView().showCreateFailure();
                }
            }
        });
    }

    @Override
    public void checkCreateWallet(String email) {
        UserRepository.getInstance().validateEmail2(email, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<Object>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    // For the email check a failure with 114 reports the email as usable with
                    // showCreateStatus(true); 902 shows the email_exist_hint string from the
                    // application context and reports false; any other code shows the server
                    // message and reports false.
                    if (response.getCode() == 114) {
                        getView().showCreateStatus(true);
                    } else if (response.getCode() == 902) {
                        getView().showMessage(TopApp.getContext().getResources().getString(R.string.email_exist_hint));
                        getView().showCreateStatus(false);
                    } else {
                        getView().showMessage(response.getMessage());
                        getView().showCreateStatus(false);
                    }
                }
            }

            public void handleResult(TopResult<Object> response) {
                // Only this handler also checks the response for null, and then reports no status
                // at all.
                if (getView() != null && response != null) {
                    getView().showCreateStatus(true);
                }
            }
        });
    }

}
