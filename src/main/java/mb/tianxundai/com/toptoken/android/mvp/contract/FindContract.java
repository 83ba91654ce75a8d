/*
 * Declares a paged find list load taking page number and page size, and a click record by integer
 * id. The view receives start, end and refresh signals and the FindData list.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface FindContract {
    interface FindPresenter extends MvpContract.Presenter {
        void recordItemClick(int id);

        void loadFind(int pageNo, int pageSize);
    }

    interface FindView extends MvpContract.View2<FindPresenter> {
        void onFindEnd();

        void onFindRefresh();

        void onFindStart();

        void showFindList(List<FindData> finds);
    }
}
