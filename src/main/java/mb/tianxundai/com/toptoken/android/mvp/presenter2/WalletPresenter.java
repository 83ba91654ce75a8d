/*
 * Supplies the wallet amount screen with the coin balance list, a paged coin-detail view and the
 * total amount, each fetched asynchronously through WalletRemoteDataSource or ChainWalletApi3.
 * Coin details also go through a local cache in ChainCoinDetailsDao: a successful reply replaces
 * the stored details, and a failed one shows whatever is stored. None of these methods shows a
 * loading indicator. Completion is handed to BooleanPresenter.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter2;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.database.ChainCoinDetailsDao;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.BooleanPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.wallet.AmountContract;
import mb.tianxundai.com.toptoken.android.mvp.model.AmountData;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class WalletPresenter extends BasePresenter<AmountContract.AmountView>
    implements AmountContract.AmountPresenter {
 
  public WalletPresenter(AmountContract.AmountView view) {
    super(view);
  }

  @Override
  public void loadCoinDetails(int page, int pageSize, String userId) {
    // page and pageSize are forwarded unchanged; this presenter keeps no paging state of its own.
    WalletRemoteDataSource.getInstance().getUserWalletCoinBalanceList2(page,
        pageSize, userId, new DataSource.Callback<TopResult<List<Wallet>>>() {
      @Override
      public void onDataLoaded(TopResult<List<Wallet>> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          // On failure the view gets both the message and its empty-details state, so an error is
          // not shown as a blank list without explanation.
          getView().showMessage(codeMessage.getMessage());
          getView().showDetailsEmpty();
        }
      }

      public void handleResult(TopResult<List<Wallet>> result) {
        if (getView() != null) {
          getView().showWallets(result.getData());
        }
      }
    });
  }

  @Override
  public void loadWalletPage(String walletId, String coinName, int page) {
    ChainWalletApi3.getInstance().getUserFund2(walletId, coinName, page,
        new DataSource.Callback<TopResult<ChainCoinDetails>>() {
    @Override
    public void onDataLoaded(TopResult<ChainCoinDetails> result) {
      handleResult(result);
    }

    @Override
    public void onDataFailure(CodeMessage codeMessage) {
      // Failures show no message; the cached details are the only feedback.
      if (getView() != null) {
        // show the locally cached details when the request fails
        ChainCoinDetails coinDetails = ChainCoinDetailsDao.getInstance().getDetails();
        // With nothing cached, the view is left untouched after a failure.
        if (coinDetails != null) {
          getView().showCoinDetails(coinDetails);
        }
      }
    }

    public void handleResult(TopResult<ChainCoinDetails> result) {
      if (getView() != null) {
        ChainCoinDetails coinDetails = result.getData();
        // Only a non-null payload replaces the cache. Deleting first clears the stored details
        // before the new ones are saved, and a null reply leaves the old cache in place.
        if (coinDetails != null) {
          ChainCoinDetailsDao.getInstance().deleteDetails();
          ChainCoinDetailsDao.getInstance().save(coinDetails);
        }
        // The view still receives the payload when it is null, even though the cache was not
        // touched in that case.
        getView().showCoinDetails(result.getData());
      }
    }
  });
  }

  @Override
  public void loadAmount(String userId) {
    WalletRemoteDataSource.getInstance().getTotalAmount2(userId,
        new DataSource.Callback<TopResult<AmountData>>() {
      @Override
      public void onDataLoaded(TopResult<AmountData> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        // A failed total leaves the previously shown amount in place and only shows the message.
        if (getView() != null) {
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<AmountData> result) {
        if (getView() != null) {
          getView().showAmount(result.getData());
        }
      }
    });
  }

  @Override
  public void onComplete(String authToken, String walletId) {
    // Passes the token, the wallet id, the view and the literal true to BooleanPresenter.check;
    // this presenter does nothing further on completion.
    BooleanPresenter.check(authToken, walletId, getView(), true);
  }
}
