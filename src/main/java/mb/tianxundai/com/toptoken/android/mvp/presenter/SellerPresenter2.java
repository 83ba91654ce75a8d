package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.io.IOException;
import java.io.InputStream;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.CopyrightRepository;
import mb.tianxundai.com.toptoken.android.data.OtcApi;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.SellerInfoContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Copyright;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class SellerPresenter2 extends BasePresenter<SellerInfoContract.SellerInfoView> implements SellerInfoContract.SellerInfoPresenter {
    public SellerPresenter2(SellerInfoContract.SellerInfoView view) {
        super(view);
    }

    @Override
    public void querySellerInfo(String walletId) {
        OtcApi.getInstance().getSeller2(walletId, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleSellerResult((TopResult<SellerBean>) data);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                // A failure shows no message; onSellerInfoRefresh is the only signal the view
                // gets.
                if (getView() != null){
                    getView().onSellerInfoRefresh();
                }
            }

            void handleSellerResult(TopResult<SellerBean> result) {
                if (getView() != null) {
                    getView().showSellerDetail(result.getData());
                }
            }
        });
    }

    @Override
    public void loadSellerInfo() {
        if (getView() != null) {
            getView().showLoading();
        }
        // Passes the fixed "5" and the language value from MultiLangHelper unchanged.
        // SimpleCallback is built with the current view, and both of its callback methods are
        // overridden below.
        CopyrightRepository.getInstance().getCopyright2("5", MultiLangHelper.getLanguageValue(),new DataSource.SimpleCallback(getView()) {

            @Override
            public void onDataLoaded(Object data) {
                handleCopyrightResult((TopResult<Copyright>) data);
            }

            void handleCopyrightResult(TopResult<Copyright> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSellerInfo(result.getData().getContent());
                }
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                if (getView() != null) {
                    getView().hideLoading();
                    // fall back to the bundled agreement text
                    String content = loadAgreementText();
                    getView().showSellerInfo(content);
                }
            }
        });
    }

    /**
     * Reads the whole accept-protocal.txt asset into a buffer sized by in.available() and decodes
     * it with the platform default charset. It returns null if opening or reading throws an
     * IOException, which is logged. The stream is closed in finally whether or not the read
     * succeeded.
     */
    private String loadAgreementText(){
        String text = null;
        InputStream in = null;
            try {
                in = TopApp.getContext().getResources().getAssets().open("accept-protocal.txt");
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                text = new String(buffer);
            } catch (IOException e) {
                Logger.error(e);
            }finally {
                IoUtils.closeQuietly(in);
            }
        return text;
    }
}
