/*
 * Presenter for bank cards and related OTC actions on a BankView. Listing, adding and deleting
 * cards go through OtcApi. Their callbacks hide loading, then show data, call a view hook or show
 * the failure message, skipping every view call when getView() is null. Code sending, order
 * acceptance and code verification are delegated to static helpers in presenter3 together with the
 * current view.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.BankContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.AcceptOrderPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.WalletPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class PaymentPresenter extends BasePresenter<BankContract.BankView> implements BankContract.BankPresenter {

    public PaymentPresenter(BankContract.BankView view) {
        super(view);
    }

    /**
     * Shows loading, then passes value to getBankCardList and sends the loaded
     * TopResult<List<BankDataBean>> to showBankList unchanged.
     */
    @Override
    public void queryBankCard(String value) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcApi.getInstance().getBankCardList(value, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<List<BankDataBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showBankList(data);
                }
            }
        });
    }

    /**
     * Builds a BindPayBean from the six arguments and submits it with addBankCard; no loading is
     * shown first, and success ends in onLoadStart after hideLoading.
     */
    @Override
    public void submitBankCard(String userId, String code, String remark, String amount, int content, String data) {
        // Arguments map by position: userId to realName, code to payNo, remark to bankName, amount
        // to qrcodeId, content to type and data to userId.
        BindPayBean param = new BindPayBean();
        param.setRealName(userId);
        param.setPayNo(code);
        param.setBankName(remark);
        param.setQrcodeId(amount);
        param.setType(content);
        param.setUserId(data);
        OtcApi.getInstance().addBankCard(param, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<Object> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLoadStart();
                }
            }
        });
    }

    @Override
    public void deleteBankCard(String value) {
        // Deletes the card identified by value; success ends in onLoadEnd after hideLoading, with
        // the TopResult ignored.
        OtcApi.getInstance().deleteBankCard(value, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleSuccess((TopResult) result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleSuccess(TopResult<Object> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLoadEnd();
                }
            }
        });
    }

    /**
     * Hands the code and the current view to RequestPresenter.request; the view is passed without
     * a null check.
     */
    @Override
    public void sendCode(String code) {
        RequestPresenter.request(code, getView());
    }

    @Override
    public void acceptOrder(AcceptOrderData order) {
        // Passes the order and the current view to AcceptOrderPresenter.acceptOrder.
        AcceptOrderPresenter.acceptOrder(order, getView());
    }

    @Override
    public void verifyCode(String userId, String code) {
        // Passes userId, code and the current view to WalletPresenter.submit.
        WalletPresenter.submit(userId,code,getView());
    }
}
