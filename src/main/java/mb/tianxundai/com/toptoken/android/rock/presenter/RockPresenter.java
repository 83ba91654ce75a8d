/*
 * Presenter that only hands its view to BasePresenter and adds nothing of its own.
 */
package mb.tianxundai.com.toptoken.android.rock.presenter;

import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class RockPresenter extends BasePresenter<RockContract.View2> implements RockContract.Presenter {

    public RockPresenter(RockContract.View2 view) {
        super(view);
    }


}
