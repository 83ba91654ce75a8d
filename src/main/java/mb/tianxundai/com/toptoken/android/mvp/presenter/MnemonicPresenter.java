/*
 * Requests a newly generated mnemonic from the chain wallet API and hands it to the view. The
 * loading indicator is shown before the request and hidden in both callbacks before the outcome is
 * shown, so it does not stay up after a response arrives.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.mvp.contract.MnemonicContract;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class MnemonicPresenter extends BasePresenter<MnemonicContract.MnemonicView> implements MnemonicContract.MnemonicPresenter {

    public MnemonicPresenter(MnemonicContract.MnemonicView view) {
        super(view);
    }

    @Override
    public void loadMnemonic() {
        // Loading is shown only when a view is attached, but the request itself is sent either
        // way.
        if(getView() != null) {
            getView().showLoading();
        }
        ChainWalletApi3.getInstance().generateMnemonic(new DataSource.Callback<TopResult<Mnemonic>>() {
            @Override
            public void onDataLoaded(TopResult<Mnemonic> data) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showMnemonic(data.getData());
                }
            }

            @Override
            public void onDataFailure(CodeMessage errorMessage) {
                if(getView() != null) {
                    getView().hideLoading();
                    // Failures show the original message text rather than getMessage().
                    getView().showMessage(errorMessage.getOriginalMessage());
                }
            }
        });
    }
}
