/*
 * Declares the view and presenter pair for medium-node screens, each typed to the other through
 * MvpContract. The presenter's load and redeem methods take int, long, double and String
 * identifiers. The view has one display method per kind of data, plus data-free hooks for hiding
 * loading, showing an empty state and showing an error.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.node;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeBlockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MediumNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface MediumNodeContract {


    interface MediumNodeView extends MvpContract.View2<MediumNodePresenter> {

        void showWallets(List<Wallet> value);

        void showNodeInfo(MediumNodeInfoBean value);

        void showRecords(List<MediumNodeRecordBean> value);

        /**
         * These three hooks carry no data, so a presenter signals each state only by which method
         * it calls.
         */
        void hideNodeLoading();

        void showBlockInfo(List<MediumNodeBlockInfoBean> value);

        void showEmptyState();

        void showNodeError();
    }

    interface MediumNodePresenter extends MvpContract.Presenter {

        void loadNodeInfo(int value);

        void loadNodeRecords(int coin, int type, String nodeType);

        void loadBlockInfo(int coin, long value, double height, String coinId);

        void redeemNode(int coin, long type, int value, String nodeType);

        void loadNodeWallets(int value);

        void loadNodeStatus(int value);
    }
}
