package mb.tianxundai.com.toptoken.android.mvp.presenter.auth;

import java.io.IOException;
import java.io.InputStream;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.CopyrightRepository;
import mb.tianxundai.com.toptoken.android.data.UserWalletApi;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.authapp.AuthAppContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthAppInfo;
import mb.tianxundai.com.toptoken.android.mvp.model.Copyright;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.IoUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;

public class AuthPresenter extends BasePresenter<AuthAppContract.AuthAppView>
    implements AuthAppContract.AuthAppPresenter {
 
  public AuthPresenter(AuthAppContract.AuthAppView view) {
    super(view);
  }

  @Override
  public void authorizeApp(String userId) {
    if (getView() != null) {
      getView().showLoading();
    }

    // The user id is the only input; the reply carries a String payload that is passed straight to
    // the view.
    UserWalletApi.getInstance().getAuthUserInfo(userId, new DataSource.Callback<TopResult<String>>() {
      @Override
      public void onDataLoaded(TopResult<String> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<String> result) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showAuthError(result.getData());
        }
      }
    });
  }

  @Override
  public void revokeAuthApp(String userId) {
    if (getView() != null) {
      getView().showLoading();
    }

    // Fetches app info for the user and delivers it as an AuthAppInfo; failures only surface the
    // server message.
    UserWalletApi.getInstance().getAppInfo(userId, new DataSource.Callback<TopResult<AuthAppInfo>>() {
      @Override
      public void onDataLoaded(TopResult<AuthAppInfo> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<AuthAppInfo> result) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showAuthAppInfo(result.getData());
        }
      }
    });
  }

  @Override
  public void loadAuthAppInfo() {
    if (getView() != null) {
      getView().showLoading();
    }

    // The language argument is read at call time from MultiLangHelper, so a language switch made
    // while the request is running does not affect it. SimpleCallback also receives the view
    // captured at this moment.
    CopyrightRepository.getInstance().getCopyright2("6",
        MultiLangHelper.getLanguageValue(), new DataSource.SimpleCallback<TopResult<Copyright>>(getView()) {
      @Override
      public void onDataLoaded(TopResult<Copyright> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        // The calls are qualified with AuthPresenter.this so the presenter's view is used, even if
        // SimpleCallback has its own member of the same name.
        if (AuthPresenter.this.getView() != null) {
          AuthPresenter.this.getView().hideLoading();
          // fall back to the protocol text bundled in the assets
          String readContent = readAuthProtocol();
          // readContent is null when the asset could not be read, and that null is still passed to
          // showAuthResult.
          AuthPresenter.this.getView().showAuthResult(readContent);
        }
      }

      public void handleResult(TopResult<Copyright> result) {
        if (AuthPresenter.this.getView() != null) {
          AuthPresenter.this.getView().hideLoading();
          AuthPresenter.this.getView().showAuthResult(result.getData().getContent());
        }
      }
    });
  }

  /**
   * Reads the asset "auth-protocal.txt" through the application context. The buffer is sized by
   * available() and filled by a single read call, and any IOException is logged and turns into a
   * null return. The stream goes to IoUtils.closeQuietly on every path, including when open threw
   * and the variable is still null.
   */
  private String readAuthProtocol() {
    String result = null;
    InputStream inputStream = null;
    try {
      inputStream = TopApp.getContext().getResources().getAssets().open("auth-protocal.txt");
      int size = inputStream.available();
      byte[] buffer = new byte[size];
      inputStream.read(buffer);
      // new String(byte[]) decodes with the platform default charset, so the asset text is read in
      // that charset.
      result = new String(buffer);
    } catch (IOException e) {
      Logger.d(e);
    } finally {
      IoUtils.closeQuietly(inputStream);
    }
    return result;
  }
}
