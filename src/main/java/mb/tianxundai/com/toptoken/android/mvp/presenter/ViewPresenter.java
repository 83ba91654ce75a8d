/*
 * Binds a transaction-record view to the base presenter and adds no requests or state of its own.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import mb.tianxundai.com.toptoken.android.mvp.contract.ChainTransferContract;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;

public class ViewPresenter extends BasePresenter<ChainTransferContract.ChainTxRecordView> implements ChainTransferContract.ChainTxRecordPresenter {

	public ViewPresenter(ChainTransferContract.ChainTxRecordView view) {
		super(view);
	}
}
