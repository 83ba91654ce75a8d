/*
 * Handles the transfer screen: sending a transaction, fetching fee data, and listing the user's
 * wallets, partly through CenterWalletRepository and WalletRemoteDataSource, partly by delegating
 * to static presenter3 helpers. Network methods share one shape: optionally show loading, pass an
 * anonymous callback, then hide loading and update the view after a null check of getView(). The
 * transfer call is the only one that maps specific error codes to localized text.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.wallet.api.CenterWalletRepository;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.WalletFeeContract;
import mb.tianxundai.com.toptoken.android.mvp.model.TxFee;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class TransferPresenter extends BasePresenter<WalletFeeContract.WalletFeeView>
    implements WalletFeeContract.WalletFeePresenter {
 
  public TransferPresenter(WalletFeeContract.WalletFeeView view) {
    super(view);
  }

  @Override
  public void createWalletTransfer(String feeName, String balance, String costId, String url,
      String sign, String privateKey, String mainNetId, String token, String gasPrice, String costAmount) {
    if (getView() != null) {
      getView().showLoading();
    }

    // All ten strings go to runTransaction by position, so their order must match that method's
    // parameter list.
    CenterWalletRepository.getInstance().runTransaction(feeName, balance, costId, url, sign, privateKey,
        mainNetId, token, gasPrice, costAmount, new DataSource.Callback<TopResult<Object>>() {
      @Override
      public void onDataLoaded(TopResult<Object> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          getView().hideLoading();
          // Codes 142 and 143 get a localized prefix from resources joined directly to the raw
          // server text. For example, code 143 shows the text of R.string.show143 immediately
          // followed by getOriginalMessage(), with no separator added. Every other code uses the
          // already prepared getMessage().
          if (codeMessage.getCode() == 142) {
            getView().showMessage(CodeMapper.getResourceString(R.string.show142)
                + codeMessage.getOriginalMessage());
          } else if (codeMessage.getCode() == 143) {
            getView().showMessage(CodeMapper.getResourceString(R.string.show143)
                + codeMessage.getOriginalMessage());
          } else {
            getView().showMessage(codeMessage.getMessage());
          }
        }
      }

      public void handleResult(TopResult<Object> result) {
        if (getView() != null) {
          getView().hideLoading();
          // The Object payload is ignored, and success is signalled only by switching the view to
          // its fee-empty state.
          getView().showFeeEmpty();
        }
      }
    });
  }

  @Override
  public void loadTxFee(String mainNetId) {
      // No loading indicator or callback here; VerifyPresenter.verify receives the main-net id and
      // the view and handles everything else.
      VerifyPresenter.verify(mainNetId, getView());
  }

  @Override
  public void loadWalletList(String userId) {
    if (getView() != null) {
      getView().showLoading();
    }

    // Despite the method name, this requests getGasType2 for the user and delivers a TxFee through
    // showTxFee.
    CenterWalletRepository.getInstance().getGasType2(userId, new DataSource.Callback<TopResult<TxFee>>() {
      @Override
      public void onDataLoaded(TopResult<TxFee> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<TxFee> result) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showTxFee(result.getData());
        }
      }
    });
  }

  @Override
  public void checkWalletFee(String userId) {
    // Requests page 1 with a page size of 10000 so the whole balance list arrives in one reply. No
    // loading indicator is shown, so neither callback hides one.
    WalletRemoteDataSource.getInstance().getUserWalletCoinBalanceList2(1, 10000, userId,
        new DataSource.Callback<TopResult<List<Wallet>>>() {
      @Override
      public void onDataLoaded(TopResult<List<Wallet>> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          // A failure only shows the message; showWalletList is not called, so any earlier list
          // stays visible.
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<List<Wallet>> result) {
        if (getView() != null) {
          getView().showWalletList(result.getData());
        }
      }
    });
  }

  @Override
  public void onError(String errorMsg) {
    // Error text is routed through RequestPresenter.request rather than shown directly.
    RequestPresenter.request(errorMsg, getView());
  }
}
