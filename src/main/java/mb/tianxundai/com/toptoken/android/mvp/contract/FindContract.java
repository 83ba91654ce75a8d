package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface FindContract {
    interface FindPresenter extends MvpContract.Presenter {
        void loadFind(int pageNo);

        /**
         * loadFindPage adds an int type to the page number, while loadFind takes only the page.
         */
        void loadFindPage(int pageNo, int type);
    }

    interface FindView extends MvpContract.View2<FindPresenter> {
        void onFindEnd();

        void onFindRefresh();

        void onFindStart();

        void showFindList(List<FindData> finds);
    }
}
