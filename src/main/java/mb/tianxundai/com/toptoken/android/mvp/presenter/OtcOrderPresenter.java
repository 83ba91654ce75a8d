/*
 * Presenter for an OTC order screen that makes three independent remote requests, each feeding one
 * view method. loadOtcOrder fetches coin info and shows the OTCData. confirmOtcOrder sends a
 * wallet id and an amount string and shows the returned Double as a price. cancelOtcOrder fetches
 * order data for a wallet and shows it as an order detail. Only cancelOtcOrder drives the loading
 * indicator; the other two report failures through showMessage and never show or hide it. Every
 * callback checks the view for null, so results arriving after the view is detached are dropped.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.OtcOrderContract;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class OtcOrderPresenter extends BasePresenter<OtcOrderContract.OtcOrderView> implements OtcOrderContract.OtcOrderPresenter{
    public OtcOrderPresenter(OtcOrderContract.OtcOrderView view) {
        super(view);
    }

    /**
     * Fetches coin info with no arguments. On success the OTCData is passed on as returned; on
     * failure only a message appears.
     */
    @Override
    public void loadOtcOrder() {
        OtcRemoteDataSource.getInstance().getOrderCoinInfo(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleOtcResult((TopResult<OTCData>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                getView().showMessage(codeMessage.getMessage());
                }
            }

            void handleOtcResult(TopResult<OTCData> result){
                if (getView() != null){
                getView().showOtcOrder(result.getData());
                }
            }
        });
    }

    /**
     * money is forwarded as the caller's string without parsing. The server's answer is unboxed
     * with doubleValue before it reaches showOtcPrice, which therefore gets a primitive double.
     */
    @Override
    public void confirmOtcOrder(String walletId,String money) {
        OtcApi.getInstance().getOrderBalance(walletId, money, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handlePriceResult((TopResult<Double>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            void handlePriceResult(TopResult<Double> result){
                if (getView() != null){
                    getView().showOtcPrice(result.getData().doubleValue());
                }
            }
        });
    }

    /**
     * Shows loading first, then fetches the OrderData for walletId. Both outcomes hide the spinner
     * before showing either the message or the order detail.
     */
    @Override
    public void cancelOtcOrder(String walletId) {
        if (getView() != null) {
            getView().showLoading();
        }
        OtcApi.getInstance().getOrderCoinData(walletId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleOrderResult((TopResult<OrderData>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            void handleOrderResult(TopResult<OrderData> result){
                if (getView() != null){
                    getView().hideLoading();
                    getView().showOrderDetail(result.getData());
                }
            }
        });
    }

}
