/*
 * Feeds the central-wallet screen from CenterWalletRepository with two requests: one for a
 * wallet's transaction records and one for zero-wallet data. Both put the view into its empty
 * state before the request starts, then deliver the typed payload on success or the server message
 * on failure, each time after checking getView() for null.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.CenterWalletContract;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ZeroWalletData;
import mb.tianxundai.com.toptoken.bean.ZeroWalletInfo;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class CenterCurrencyPresenter extends BasePresenter<CenterWalletContract.CenterWalletView>
    implements CenterWalletContract.CenterWalletPresenter {

  public CenterCurrencyPresenter(CenterWalletContract.CenterWalletView view) {
      super(view);
  }

  @Override
  public void loadWalletRecord(WalltetRecordBody body) {
    // The empty state is shown in place of a loading indicator, so the screen is cleared while the
    // records request is running.
    if (getView() != null) {
      getView().showCenterEmpty();
    }

    // The WalltetRecordBody is sent unchanged as the request; paging and filters live in it, not
    // in this presenter.
    CenterWalletRepository.getInstance().getWalletRecords(body, new DataSource.Callback<TopResult<CenterCurrencyDetailsBean>>() {
      @Override
      public void onDataLoaded(TopResult<CenterCurrencyDetailsBean> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        // A failed records request puts the view into its error state and also shows the server
        // message.
        if (getView() != null) {
          getView().showCenterError();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<CenterCurrencyDetailsBean> result) {
        if (getView() != null) {
          getView().showCenterError();
          getView().showCenterCurrency(result.getData());
        }
      }
    });
  }

  @Override
  public void loadZeroWalletInfo(ZeroWalletInfo info) {
    if (getView() != null) {
      getView().showCenterEmpty();
    }

    // The ZeroWalletInfo argument is forwarded as the request body, and the reply is a
    // ZeroWalletData.
    CenterWalletRepository.getInstance().getWalletInfo(info, new DataSource.Callback<TopResult<ZeroWalletData>>() {
      @Override
      public void onDataLoaded(TopResult<ZeroWalletData> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          // Both outcomes call hideLoading, although this method opened with showCenterEmpty
          // rather than showLoading.
          getView().hideLoading();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<ZeroWalletData> result) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showZeroWalletData(result.getData());
        }
      }
    });
  }
}
