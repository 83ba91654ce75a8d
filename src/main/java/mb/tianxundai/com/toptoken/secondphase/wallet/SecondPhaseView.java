/*
 * Declares the result callbacks a wallet screen must implement; the activities pass themselves as
 * this view when building WalletPresenterImpl. Each one implements every callback and leaves the
 * ones it does not need empty.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import java.util.List;

import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;

public interface SecondPhaseView {


    void showBalance( double t);

    /**
     * The activities here close their loading dialog in it before showing the text.
     */
    void showToast2(String text);

    void showHistory( List<HistoryBean> t);
    void showMarket( MyMarketBean t);
    void showBalanceText(String text);
    void showMarkets( List<MyMarketBean> t);
    void showInfo(String text);
    /**
     * AssetDetailsAty fills its list from it; GoldenInAty selects the first element as the default
     * coin.
     */
    void showAssets( List<AssetDetailsBean> t);
    void showWarning(String text);

    void showPipelineRecords(List<PipelineRecordBean> t);

    void showSubmitSuccess();

    void showCoinUsers(List<CoinUserListBean> t);

    void showDueTimes(List<DueTimeBean.DataBean> t);

}
