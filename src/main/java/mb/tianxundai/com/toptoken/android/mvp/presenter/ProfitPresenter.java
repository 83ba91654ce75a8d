/*
 * Loads two kinds of profit figures for the view through QuantizationApi, each with the same
 * pattern: show loading, issue one asynchronous call, then hide loading and push either the result
 * or the error message. The two methods differ in how they handle failure: the count call also
 * resets the displayed value, the per-code call only reports the message.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.data.QuantizationApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.ProfitContract;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class ProfitPresenter extends BasePresenter<ProfitContract.ProfitView>
               implements ProfitContract.ProfitPresenter {

    public ProfitPresenter(ProfitContract.ProfitView view) {
        super(view);
    }

    @Override
    public void loadProfitCount(String walletId, String coinName, String dateType, String code) {
        // The loader is shown before the request so that both callback paths can hide it again.
        if (getView() != null) {
            getView().showLoading();
        }

        // The four filter strings are forwarded unchanged and in this order; the payload comes
        // back as a boxed Double inside TopResult.
        QuantizationApi.getInstance().getBondCountProfit(walletId, coinName, dateType,
                code, new DataSource.Callback<TopResult<Double>>() {
                  @Override
                  public void onDataLoaded(TopResult<Double> result) {
                      handleResult(result);
                  }

                  @Override
                  public void onDataFailure(CodeMessage codeMessage) {
                      if (getView() != null) {
                          getView().hideLoading();
                          getView().showMessage(codeMessage.getMessage());
                          // After a failure the view is given 0.0, so a zero replaces any value
                          // left over from an earlier successful load instead of that stale figure
                          // staying on screen.
                          getView().showProfit(0.0);
                      }
                  }

                  public void handleResult(TopResult<Double> result) {
                      if (getView() != null) {
                          getView().hideLoading();
                          getView().showProfit(new Double(result.getData()));
                      }
                  }
              });
    }

    @Override
    public void loadProfit(String bondId, String name) {
        if (getView() != null) {
            getView().showLoading();
        }

        // Uses bondId and name as the query; the reply is a CodeProfitCountBean rather than a
        // single number.
        QuantizationApi.getInstance().getCodeProfitCount2(bondId, name,
                new DataSource.Callback<TopResult<CodeProfitCountBean>>() {
            @Override
            public void onDataLoaded(TopResult<CodeProfitCountBean> result) {
                handleResult(result);
            }

            @Override
            public void onDataFailure(CodeMessage codeMessage) {
                // Unlike loadProfitCount, failure here does not reset the displayed figure; the
                // view only gets the message and keeps its previous count.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showMessage(codeMessage.getMessage());
                }
            }

            public void handleResult(TopResult<CodeProfitCountBean> result) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The bean is handed over as returned, including when the server sends no
                    // data.
                    getView().showProfitCount(result.getData());
                }
            }
        });
    }
}
