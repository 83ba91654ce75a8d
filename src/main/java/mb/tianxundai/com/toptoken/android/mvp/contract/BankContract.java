/*
 * Builds the bank card presenter and view from small single-method callback types. The presenter
 * adds card delete, query and submit to code sending, code verification and order acceptance. The
 * view adds load start and end and a typed bank list to index selection, result delivery and
 * refresh. Each callback is its own type, so code can be handed one of them without the full
 * presenter or view.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface BankContract {
    interface BankResultCallback {
        void onBankResult(TopResult result);
    }

    interface BankIndexSelector {
        void selectBankIndex(int currentIndex);
    }

    interface BankNameCallback {
        void sendCode(String mobile);
    }

    interface BankAccountCallback {
        void verifyCode(String mobile, String code);
    }

    interface AcceptOrderCallback {
        void acceptOrder(AcceptOrderData acceptOrderData);
    }

    interface BankRefresher {
        void refreshBankList();
    }

    interface BankPresenter extends MvpContract.Presenter, BankNameCallback, BankAccountCallback, AcceptOrderCallback {
        void deleteBankCard(String walletAddress);

        void queryBankCard(String walletAddress);

        /**
         * Takes five strings plus an int bankIndex, and callers must keep the argument order:
         * swapping two String arguments still compiles.
         */
        void submitBankCard(String bankAccount, String accountName, String bankName,
                            String province, int bankIndex, String walletAddress);
    }

    interface BankView extends MvpContract.View2<BankPresenter>, BankIndexSelector, BankResultCallback, BankRefresher {
        void onLoadEnd();

        void onLoadStart();

        void showBankList(TopResult<List<BankDataBean>> bankList);
    }
}
