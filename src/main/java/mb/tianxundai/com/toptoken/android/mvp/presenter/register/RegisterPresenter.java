/*
 * Rebinds the user's contact details through UserRepository.rebindContact and reports the outcome
 * to the view. transferByCode and onError pass the code and the view, with the flag true, to the
 * shared RequestPresenter and VerifyPresenter helpers. submitTransfer shows loading and turns the
 * repository callback into either a confirm state or a message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter.register;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.transfer.TransferContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class RegisterPresenter extends BasePresenter<TransferContract.TransferView> implements TransferContract.TransferPresenterContract {

    public RegisterPresenter(TransferContract.TransferView transferView) {
        super(transferView);
    }

    @Override
    public void transferByCode(String code) {
        RequestPresenter.requestWithLoading(code, getView(), true);
    }

    @Override
    public void onError(String code) {
        VerifyPresenter.verifyWithLoading(code, getView(), true);
    }

    @Override
    public void submitTransfer(String first, String second, String three, String email, String password, final int type) {
        if (getView() != null) {
            getView().showLoading();
        }
        // All six inputs are passed through unchanged; type is also read later in the failure
        // callback, which is why it is final.
        UserRepository.getInstance().rebindContact(first, second, three, email, password, type,
                new DataSource.Callback() {
                    @Override
                    public void onDataLoaded(Object data) {
                        handleResult((TopResult) data);
                    }

                    @Override
                    public void onDataFailure(CodeMessage message) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Code 902 shows a local string instead of the server message. Type 0
                            // shows R.string.show902, and any other type shows
                            // R.string.email_exist_hint; for example, code 902 with type 1 shows
                            // the email hint.
                            if (message.getCode() == 902) {
                                //新手机号或邮箱已注册
                                if (type == 0) {
                                    getView().showMessage(TopApp.getContext().getString(R.string.show902));
                                } else {
                                    getView().showMessage(TopApp.getContext().getString(R.string.email_exist_hint));
                                }
                            } else {
                                // Every other failure code shows the server's message as it is.
                                getView().showMessage(message.getMessage());
                            }
                        }
                    }

                    // The payload is ignored; success only results in showConfirmState(true).
                    private void handleResult(TopResult data) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showConfirmState(true);
                        }
                    }
                });
    }
}
