/*
 * Loads a page of news items and records clicks on single items, calling back into the find view.
 * Neither request shows a loading indicator; the view's own hooks are used instead. A failed list
 * load calls onFindStart, a recorded click calls onFindRefresh, and a failed click record calls
 * onFindEnd. Results are forwarded only when both a view and a non-null result exist.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.HomeApi;
import mb.tianxundai.com.toptoken.android.mvp.contract.FindContract;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class FindPresenter extends BasePresenter<FindContract.FindView> implements FindContract.FindPresenter {

    public FindPresenter(FindContract.FindView view) {
        super(view);
    }


    @Override
    public void loadFind(int page, int size) {
        // page and size go straight to the API with no range check here.
        HomeApi.getInstance().getNewsList2(page, size, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                if (getView() != null) {
                    getView().onFindStart();
                }
            }

            void handleResult(TopResult<List<FindData>> result) {
                // A null result is dropped silently, so the view keeps whatever list it already
                // shows.
                if (getView() != null && result != null) {
                    getView().showFindList(result.getData());
                }
            }
        });

    }


    @Override
    public void recordItemClick(int id) {
        HomeApi.getInstance().incrementClicks(id, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object data) {
                handleResult((TopResult) data);
            }

            @Override
            public void onDataFailure(CodeMessage obj) {
                if (getView() != null) {
                    getView().onFindEnd();
                }
            }

            void handleResult(TopResult result) {
                if (getView() != null && result != null) {
                    // The click response body is never read; any non-null result triggers a
                    // refresh.
                    getView().onFindRefresh();
                }
            }
        });
    }
}
