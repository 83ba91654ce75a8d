/*
 * Pairs a bill-details view with a presenter that loads details with no arguments and submits a
 * ChangeDetailsBean. The view receives either a plain string list or ChangeDetails, and the
 * ChangeDetails arrives wrapped in TopResult rather than bare.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ChangeDetailsBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 账单详情
 */
public interface ChangeDetailsContract {

    interface ChangeDetailsView extends MvpContract.View2<ChangeDetailsContract.ChangeDetailsPresenter>{
        void showChangeList(List<String> changeList);
        void showChangeResult(TopResult<ChangeDetails> data);
    }

    interface ChangeDetailsPresenter extends MvpContract.Presenter {
        void loadChangeDetails();
        void submitChangeDetails(ChangeDetailsBean detailsBean);
    }
}
