/*
 * Declares a view and presenter for binding a POS device: bindPos takes a PosBindParam, and the
 * view reports the bind outcome as a boolean.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.pos;

import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface PosBindContract {

    interface PosBindView extends MvpContract.View2<PosBindPresenter> {

        void showBindState(boolean b);
    }

    interface PosBindPresenter extends MvpContract.Presenter {

        void bindPos(PosBindParam param);
    }
}
