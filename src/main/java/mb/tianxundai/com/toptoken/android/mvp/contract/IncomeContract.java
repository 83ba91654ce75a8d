/*
 * Declares three income loads keyed by a coin code, the last also taking a dayTime string. The
 * view receives Income objects, and a currency string alongside a list of currency strings.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.Income;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface IncomeContract {
    interface IncomePresenter extends MvpContract.Presenter {
        void loadIncome(String coinCode);
        void loadIncomeDetail(String coinCode);
        void loadIncomeRange(String coinCode, String dayTime);
    }

    interface IncomeView extends MvpContract.View2<IncomePresenter> {
        void showIncome(Income incomes);
        void showIncomeDetail(Income incomes);
        void showIncomeNames(String currency, List<String> currencies);
    }
}
