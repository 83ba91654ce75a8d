/*
 * Gives the presenter the BoolErrorCallbacks error type and the view the boolean callback type, so
 * either can be passed where those narrower types are expected. The presenter queries by address
 * or by two ids and submits an order; the view gets item index changes, a list, an error and a
 * result with a success flag.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface IntelligentContract {
    interface ItemListener {
        void onItemChanged(int index);
    }

    interface IntelligentPresenter extends BoolErrorCallbacks.ErrorCallback, MvpContract.Presenter {
        void queryItelligent(String address);
        /**
         * Seven positional parameters, six of them Strings, so swapping two String arguments still
         * compiles.
         */
        void submitItelligentOrder(String paramAddress, String paramAmount, String paramQty,
                String paramSide, String paramSymbol, String paramRemark,
                boolean paramFlag);
        void queryItelligentByIds(String paramAddress,
                String paramAmount, String paramFirstId, String paramSecondId);
    }

    interface IntelligentView extends ItemListener, BoolErrorCallbacks.BoolCallback, MvpContract.View2<IntelligentPresenter> {
        void showItelligentError(TopResult result);
        void showItelligentList(TopResult<List<ItelligentBean>> result);
        void showItelligentResult(TopResult result, boolean success);
    }
}
