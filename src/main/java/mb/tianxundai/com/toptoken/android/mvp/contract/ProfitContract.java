/*
 * Binds a profit view to its presenter. Both loaders take chain and account strings, and
 * loadProfitCount also takes beginTime and endTime. showProfit takes a boxed Double, so null is a
 * legal argument there.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 收益查询
 */
public interface ProfitContract {

    interface ProfitView extends MvpContract.View2<ProfitPresenter>{
        void showProfit(Double amount);
        void showProfitCount(CodeProfitCountBean code);
    }

    interface ProfitPresenter extends MvpContract.Presenter{
        void loadProfit(String chain,String account);
        void loadProfitCount(String beginTime,String endTime,String chain,String account);
    }
}
