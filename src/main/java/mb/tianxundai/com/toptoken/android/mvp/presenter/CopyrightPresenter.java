/*
 * Fetches a text document from the server for the app's chosen language and hands its content to
 * the view through the password contract's showPasswordError. On failure it shows the error
 * message, then reads the register protocol text from the bundled assets and hands that over
 * instead. The view therefore gets text in both outcomes, as long as the asset can be read.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.io.IOException;
import java.io.InputStream;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.CopyrightRepository;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.PasswordContract.PasswordPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.PasswordContract.PasswordView;
import mb.tianxundai.com.toptoken.android.mvp.model.Copyright;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class CopyrightPresenter extends BasePresenter<PasswordView> implements PasswordPresenter {

    public CopyrightPresenter(PasswordView view) {
        super(view);
    }

    @Override public void submitPassword() {
        if (getView() != null) {
            getView().showLoading();
        }

        // SimpleCallback is given the view at call time, but both overrides still check for a
        // detached view before using it, since the answer may arrive after the screen is gone.
        CopyrightRepository.getInstance().getCopyright2("3", MultiLangHelper.getLanguageValue(), new DataSource.SimpleCallback<TopResult<Copyright>>(getView()) {
            @Override
            public void onDataLoaded(TopResult<Copyright> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPasswordError(data.getData().getContent());
                }
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(message.getMessage());
                    // fall back to the text bundled in the assets
                    String content = readRegisterProtocol();
                    getView().showPasswordError(content);
                }
            }
        });
    }

    /**
     * Allocates one buffer sized by available(), fills it with a single read and decodes it with
     * the platform default charset. If opening or reading throws an IOException, the error is
     * logged and null is returned, so the failure path hands null to the view. The finally block
     * closes the stream whether or not an exception occurred.
     */
    private String readRegisterProtocol() {
        InputStream stream = null;
        String result = null;
        try {
            stream = TopApp.getContext().getResources().getAssets().open("register-protocol.txt");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            result = new String(bytes);
        } catch (IOException e) {
            Logger.logError(e);
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return result;
    }
}
