/*
 * Declares the view and presenter pair for small-node screens. It follows the medium-node contract
 * but has rules instead of block info and no empty-state hook. The presenter requests wallets,
 * node info, records, rules and rewards. The view shows each list or bean, hides loading or shows
 * an error.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.node;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRecordBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SmallNodeRuleBean;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface SmallNodeContract {

    interface SmallNodeView extends MvpContract.View2<SmallNodePresenter> {

        void showWallets(List<Wallet> value);

        void showNodeInfo(SmallNodeInfoBean value);

        void showRecords(List<SmallNodeRecordBean> value);

        void hideNodeLoading();

        void showRules(List<SmallNodeRuleBean> value);

        void showNodeError();
    }

    interface SmallNodePresenter extends MvpContract.Presenter {

        /**
         * Unlike the other loaders here, loadWallets takes no argument.
         */
        void loadWallets();

        void loadNodeInfo(int value);

        void loadNodeRecords(int coin, int type);

        void loadNodeRules(int coin, int type, String nodeType);

        void loadNodeReward(int coin, long height, double value, String nodeType);
    }
}
