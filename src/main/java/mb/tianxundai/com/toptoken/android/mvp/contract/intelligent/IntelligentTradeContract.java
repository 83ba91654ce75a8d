/*
 * Declares the view and presenter pair for intelligent trading, each typed to the other through
 * MvpContract. Both sides also extend the small callback interfaces. A view must implement
 * onResult and onTopResult beside its list, result and error displays. A presenter must implement
 * onError and onValue beside its load and submit requests.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.intelligent;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.activity.TopResultCallbacks;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface IntelligentTradeContract {


    /**
     * Besides its own three methods, an implementation must provide onResult(boolean) and
     * onTopResult(TopResult) from the callback interfaces it extends.
     */
    interface IntelligentView extends BoolErrorCallbacks.BoolCallback, TopResultCallbacks.TopResultCallback, MvpContract.View2<IntelligentPresenter> {

        void showIntelligentList(TopResult<List<ItelligentBean>> value);

        void showIntelligentResult(TopResult<Object> value, boolean b);

        void showIntelligentError(TopResult<Object> value);
    }

    /**
     * submitIntelligentDetail carries six Strings followed by a boolean agree flag.
     */
    interface IntelligentPresenter extends BoolErrorCallbacks.ErrorCallback, TopResultCallbacks.StringCallback, MvpContract.Presenter {

        void loadIntelligent(String code, String value);

        void submitIntelligent(String initialScale, String num, String amount, String value);

        void submitIntelligentDetail(String code, String type, String currency, String rate, String agreement, String initialScale, boolean agree);
    }
}
