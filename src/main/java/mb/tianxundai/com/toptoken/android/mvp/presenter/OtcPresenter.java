/*
 * Presenter that loads the OTC coin info with one OtcRemoteDataSource call. It passes the OTCData
 * to the view, or shows the error text on failure, and uses no loading indicator.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.OtcRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.OtcContract;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class OtcPresenter extends BasePresenter<OtcContract.OtcView> implements OtcContract.OtcPresenter {
    public OtcPresenter(OtcContract.OtcView otcView) {
        super(otcView);
    }

    /**
     * Unlike loadOrder or loadSeller, shows no loading indicator, so neither callback hides one.
     * Each view call is skipped when getView() returns null.
     */
    @Override
    public void loadOtc() {
        OtcRemoteDataSource.getInstance().getOrderCoinInfo(new DataSource.Callback<TopResult<OTCData>>() {
            @Override
            public void onDataLoaded(TopResult<OTCData> data) {
                handleResult(data);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().showMessage(message.getMessage());
                }
            }

            public void handleResult(TopResult<OTCData> result) {
                if (getView() != null) {
                    getView().showOtc(result.getData());
                }
            }
        });
    }

}
