/*
 * Drives the lock-position screen by turning view requests into asynchronous
 * LockPositionRepository calls or handing them to static helpers in presenter3. Each repository
 * call shows the loading indicator, passes an anonymous DataSource.Callback, and hides the
 * indicator in both outcomes before pushing data or a message to the view. Every view access first
 * checks getView() for null, so a callback that runs when it returns null changes nothing.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.LockPositionRepository;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.RequestPresenter;
import mb.tianxundai.com.toptoken.android.mvp.presenter3.VerifyPresenter;
import mb.tianxundai.com.toptoken.android.mvp.contract.LockPositionContract;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class LockPositionPresenter extends BasePresenter<LockPositionContract.LockPositionView>
    implements LockPositionContract.LockPositionPresenter {
 
  public LockPositionPresenter(LockPositionContract.LockPositionView view) {
    super(view);
  }

  @Override
  public void loadLockRecords(String userId) {
    if (getView() != null) {
      getView().showLoading();
    }

    // onDataLoaded only forwards to handleResult, which is a plain method on the anonymous
    // callback rather than part of the Callback contract, so success handling can be read in one
    // place.
    LockPositionRepository.getInstance().getUserLockPositionRecord2(userId,
        new DataSource.Callback<TopResult<List<TopLockPositionRecordEntityListBean>>>() {
      @Override
      public void onDataLoaded(TopResult<List<TopLockPositionRecordEntityListBean>> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        // On failure the indicator is hidden but no message is shown and showLockRecords is not
        // called, so the view keeps whatever records it already had.
        if (getView() != null) {
          getView().hideLoading();
        }
      }

      public void handleResult(TopResult<List<TopLockPositionRecordEntityListBean>> result) {
        if (getView() != null) {
          getView().hideLoading();
          // The payload is passed as is; a null list from the server reaches showLockRecords as
          // null.
          getView().showLockRecords(result.getData());
        }
      }
    });
  }

  @Override
  public void revokeAppendLock(String orderType, String appendId,
          String lockId, String walletId, String securityPassward) {
    if (getView() != null) {
      getView().showLoading();
    }

    // The five strings are positional and go to revokeAppendLockPosition2 in this order, so
    // swapping two arguments compiles but sends wrong fields.
    LockPositionRepository.getInstance().revokeAppendLockPosition2(orderType, appendId, lockId,
        walletId, securityPassward, new DataSource.Callback<TopResult<UserLockInfoBean>>() {
      @Override
      public void onDataLoaded(TopResult<UserLockInfoBean> result) {
        handleResult(result);
      }

      @Override
      public void onDataFailure(CodeMessage codeMessage) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showMessage(codeMessage.getMessage());
        }
      }

      public void handleResult(TopResult<UserLockInfoBean> result) {
        if (getView() != null) {
          getView().hideLoading();
          getView().showRevokeResult(result.getData());
        }
      }
    });
  }

  @Override
  public void loadRevokeDetail(String id) {
    // Shows no loading indicator and registers no callback here; all work and view updates happen
    // inside VerifyPresenter.verify.
    VerifyPresenter.verify(id, getView());
  }

  @Override
  public void onError(String errorMsg) {
    // Error text is not shown directly; RequestPresenter.request decides what the view receives.
    RequestPresenter.request(errorMsg, getView());
  }

}
