/*
 * Declares one paged record load taking operation and coin strings plus a page number, and the
 * view callback that receives a list of TradingRecord.
 */
package mb.tianxundai.com.toptoken.android.mvp.contract;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.TradingRecord;
import mb.tianxundai.com.toptoken.common.mvp.MvpContract;

public interface TradingRecordContract {
    interface TradingRecordPresenter extends MvpContract.Presenter {
        void loadTradingRecords(String operation, String coin, int page);
    }

    interface TradingRecordView extends MvpContract.View2<TradingRecordPresenter>{
        void showTradingRecords(List<TradingRecord> data);
    }
}
