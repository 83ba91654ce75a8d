/*
 * Pairs one quantization request with three income loads: paged from a beginTime, by a recordDate,
 * and by an integer year. The view receives total and today's income as boxed Double values, which
 * can be null by type, and a list of QuantizationIncome.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface QuantizationContract {
    interface QuantizationView extends MvpContract.View2<QuantizationPresenter> {
        void showTotalIncome(Double totalMoney);

        void showTodayIncome(Double date);

        void showIncomeList(List<QuantizationIncome> incomeList);
    }

    interface QuantizationPresenter extends MvpContract.Presenter {
        void requestQuantization(String userWallet, String address, String count, String walletPwd);

        void loadIncomePage(String coin, String userWallet, String junAddr, String beginTime, int page);

        void loadIncomeByMonth(String coin, String userWallet, String junAddr, String recordDate);

        void loadIncomeByDay(String coin, String userWallet, String junAddr, int year);
    }
}
