/*
 * Presenter for an order-accepting screen that turns three view requests into asynchronous remote
 * calls and sends each result back to the view. Each public method passes an anonymous
 * DataSource.Callback whose success branch casts the payload to the expected TopResult type and
 * hands it to a small handler, while the failure branch shows the CodeMessage text. Every view
 * access is guarded by getView() != null, so a callback that arrives after the view is gone does
 * nothing.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.data.UserRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.AcceptOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class AcceptOrderPresenter extends BasePresenter<AcceptOrderContract.AcceptOrderView> implements AcceptOrderContract.AcceptOrderPresenter {
    public AcceptOrderPresenter(AcceptOrderContract.AcceptOrderView view) {
        super(view);
    }

    /**
     * Sends the AcceptOrderData to getOfflineOrderList and shows only the list inside the returned
     * MyOrderData. The loading indicator is shown before the call and hidden on both outcomes.
     */
    @Override
    public void acceptOrder(AcceptOrderData data) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcRemoteDataSource.getInstance().getOfflineOrderList(data,new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                // Unchecked cast: the data source must deliver a TopResult<MyOrderData> here,
                // otherwise a ClassCastException is thrown at this line.
                handleAcceptResult((TopResult<MyOrderData>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                    // onAcceptLoaded is called only on this failure path, after the message, so
                    // the view learns that the request ended without data.
                    getView().onAcceptLoaded();
                }
            }

            void handleAcceptResult(TopResult<MyOrderData> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showAcceptOrders(result.getData().getList());
                }
            }
        });
    }

    /**
     * Requests the bank card list for walletId and shows it through showAcceptBanks, with the
     * loading indicator around the call.
     */
    @Override
    public void cancelAcceptOrder(String walletId) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcApi.getInstance().getBankCardList(walletId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleBankResult((TopResult<List<BankDataBean>>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            void handleBankResult(TopResult<List<BankDataBean>> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The whole TopResult wrapper is passed on, not just its data, so the view
                    // reads the list from the result itself.
                    getView().showAcceptBanks(result);
                }
            }
        });
    }

    /**
     * Asks getAuthStatus2 for the status of the given id. No loading indicator is shown first, but
     * both outcomes still call hideLoading.
     */
    @Override
    public void acceptOrderById(String id) {
        UserRepository.getInstance().getAuthStatus2(id, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleAcceptStatusResult((TopResult<Integer>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            void handleAcceptStatusResult(TopResult<Integer> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // A response with no data is reported as status 0 rather than null. For
                    // example, empty data gives showAcceptStatus(0), and data 2 gives
                    // showAcceptStatus(2).
                    if (result.getData() == null){
                        getView().showAcceptStatus(0);
                    }else {
                        getView().showAcceptStatus(result.getData());
                    }
                }
            }
        });
    }
}
