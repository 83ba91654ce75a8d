/*
 * Drives a change-details screen through two repository calls: submitChangeDetails sends a
 * ChangeDetailsBean to getPocketDetails and hands the whole TopResult<ChangeDetails> to the view,
 * while loadChangeDetails fetches a list of strings from getPocketDetailWithTypes for the view to
 * list. Each call answers through an anonymous DataSource.Callback whose onDataLoaded casts the
 * untyped payload and forwards to a local handleResult. Every view call is skipped when getView()
 * returns null.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import java.util.List;

import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.ChangeDetailsContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ChangeDetailsBean;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class ChangeDetailsPresenter extends BasePresenter<ChangeDetailsContract.ChangeDetailsView> implements ChangeDetailsContract.ChangeDetailsPresenter {


    public ChangeDetailsPresenter(ChangeDetailsContract.ChangeDetailsView mView) {
        super(mView);
    }

    @Override
    public void submitChangeDetails(ChangeDetailsBean bean) {
        // The view is checked here and then checked again inside each callback rather than
        // captured, so the callbacks act on whatever getView() returns when the answer arrives.
        if (getView() != null) {
            getView().showLoading();
        }
        CenterWalletRepository.getInstance().getPocketDetails(bean, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // The cast is unchecked: a payload that is not a TopResult throws
                // ClassCastException here, while its generic argument is not verified at all.
                handleResult((TopResult<ChangeDetails>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(response.getMessage());
                }
            }

            public void handleResult(TopResult<ChangeDetails> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The full result, code and message included, goes to the view, whereas
                    // loadChangeDetails below passes on only the unpacked data.
                    getView().showChangeResult(response);
                }
            }
        });
    }

    @Override
    public void loadChangeDetails() {
        CenterWalletRepository.getInstance().getPocketDetailWithTypes(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult<List<String>>) data);
            }

            @Override
            public void onDataFailure(CodeMessage response) {
                // On failure only the loading indicator is cleared; no message reaches the view.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            public void handleResult(TopResult<List<String>> response) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The list is taken out of the result, so the view sees neither the response
                    // code nor its message.
                    getView().showChangeList(response.getData());
                }
            }
        });
    }

}
