/*
 * Declares the view and presenter pair for transfers. The presenter submits a transfer or
 * transfers by a code and implements onError. The view implements onResult and shows confirm and
 * cancel states as booleans.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.transfer;

import mb.tianxundai.com.toptoken.android.mvp.activity.BoolErrorCallbacks;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface TransferContract {

    interface TransferView extends BoolErrorCallbacks.BoolCallback, MvpContract.View2<TransferPresenterContract> {

        void showConfirmState(boolean b);

        void showCancelState(boolean b);
    }

    interface TransferPresenterContract extends BoolErrorCallbacks.ErrorCallback, MvpContract.Presenter {

        void transferByCode(String value);

        void submitTransfer(String coin, String type, String url, String wallet, String phone, int countrycodeid);
    }
}
