/*
 * Declares the view and presenter pair for enterprise authentication, each typed to the other
 * through MvpContract. The presenter takes authenticate and saveEnterpriseAuth calls, and the view
 * offers showAuthResult and showSubmitState for showing outcomes.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.enterprise;

import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface EnterpriseAuthContract {

    interface EnterpriseAuthView extends MvpContract.View2<EnterpriseAuthPresenter> {

        void showAuthResult(String imgByte, int userId, String imgStr);

        void showSubmitState(boolean success);
    }

    interface EnterpriseAuthPresenter extends MvpContract.Presenter {

        void authenticate(String url, int id);

        void saveEnterpriseAuth(EnterpriseAuthDto dto, boolean b);
    }
}
