/*
 * Empty view and presenter contracts built on the shared MVP contracts; neither adds methods.
 */
package mb.tianxundai.com.toptoken.android.rock.presenter;

import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface RockContract {

    interface  View2 extends MvpContract.View2<Presenter>{
    }

    interface Presenter extends MvpContract.Presenter{

    }
}
