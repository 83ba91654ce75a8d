/*
 * Links a center-wallet view to a presenter whose two loaders take request objects,
 * WalltetRecordBody and ZeroWalletInfo, rather than loose strings. The view has separate show
 * methods for ZeroWalletData, currency details, an empty case and an error case, so each outcome
 * has its own callback.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract.wallet;

import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.bean.ZeroWalletData;
import mb.tianxundai.com.toptoken.bean.ZeroWalletInfo;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

/**
 * 中心钱包
 */
public interface CenterWalletContract {

    interface CenterWalletView extends MvpContract.View2<CenterWalletContract.CenterWalletPresenter>{
        void showZeroWalletData(ZeroWalletData data2);
        void showCenterCurrency(CenterCurrencyDetailsBean detailsBean);
        void showCenterEmpty();
        void showCenterError();
    }

    interface CenterWalletPresenter extends MvpContract.Presenter {
        void loadWalletRecord(WalltetRecordBody body);
        void loadZeroWalletInfo(ZeroWalletInfo info);
    }
}
