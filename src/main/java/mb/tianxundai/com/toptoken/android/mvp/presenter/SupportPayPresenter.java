/*
 * Presenter for the payment-binding screen. It runs three independent OtcApi requests: list the
 * supported payment methods, bind a bank card, and add a seller. Each uses an anonymous callback
 * that hides loading and then shows either the result or the CodeMessage text, checking getView()
 * for null first. Only bindPay shows the loading indicator itself. loadPayBind and addSeller call
 * hideLoading on return without showing it first.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.PayBindContract;
import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class SupportPayPresenter extends BasePresenter<PayBindContract.PayBindView> implements PayBindContract.PayBindPresenter {
    public SupportPayPresenter(PayBindContract.PayBindView payBindView) {
        super(payBindView);
    }

    /**
     * Fetches the supported payment list with getSupportPay2 and passes the List<SupportPayBean>
     * straight to showSupportPayList.
     */
    @Override
    public void loadPayBind() {
        OtcApi.getInstance().getSupportPay2(new DataSource.Callback<TopResult<List<SupportPayBean>>>() {
            @Override
            public void onDataLoaded(TopResult<List<SupportPayBean>> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult<List<SupportPayBean>> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSupportPayList(result.getData());
                }
            }
        });
    }

    /**
     * Adds the card with addBankCard. The reply body is typed Object, so only its code is
     * forwarded, through showPayBindStatus, for the view to interpret.
     */
    @Override
    public void bindPay(BindPayBean bindPayBean) {
        if (getView() != null) {
            getView().showLoading();
        }

        OtcApi.getInstance().addBankCard(bindPayBean, new DataSource.Callback<TopResult<Object>>() {
            // Declared with the raw TopResult type instead of TopResult<Object>. It still
            // overrides onDataLoaded through erasure, and only getCode() is read from it.
            @Override
            public void onDataLoaded(TopResult data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPayBindStatus(result.getCode());
                }
            }
        });
    }

    /**
     * Registers the seller with addSeller2 and reports only the result code. The code goes to
     * showPayBindResult, not showPayBindStatus, so the view can tell this outcome apart from a
     * card binding.
     */
    @Override
    public void addSeller(SellerAddBean bean) {
        OtcApi.getInstance().addSeller2(bean, new DataSource.Callback<TopResult<Object>>() {
            @Override
            public void onDataLoaded(TopResult data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPayBindResult(result.getCode());
                }
            }
        });
    }
}
