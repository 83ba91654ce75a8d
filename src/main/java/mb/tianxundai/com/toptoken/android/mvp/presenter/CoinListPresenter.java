/*
 * Fetches a wallet's coin price list and submits a coin exchange request, relaying each outcome to
 * the wallet-management view. Both requests show a loading indicator first and hide it in either
 * callback, and each callback does nothing once the view has detached. The list result carries two
 * lists, its data and its coin list, which reach the view together with the caller's needDefault
 * flag unchanged.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.WalletRemoteDataSource;
import mb.tianxundai.com.toptoken.android.mvp.contract.WalletManageContract;
import mb.tianxundai.com.toptoken.android.network.result.ListCoinResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class CoinListPresenter extends BasePresenter<WalletManageContract.WalletManageView> implements WalletManageContract.WalletManagePresenter {

	public CoinListPresenter(WalletManageContract.WalletManageView view) {
		super(view);
	}


	@Override
	public void setWalletManage(String walletId, boolean needDefault) {
		if (getView() != null) getView().showLoading();

		// needDefault can be read inside the anonymous callback because it is effectively final.
		WalletRemoteDataSource.getInstance().getUserWalletCoinPriceList2(walletId, new DataSource.Callback() {
			@Override
			public void onDataLoaded(Object data) {
				handleResult((ListCoinResult) data);
			}

			@Override
			public void onDataFailure(CodeMessage obj) {
				if (getView() != null) {
					getView().hideLoading();
					getView().showMessage(obj.getMessage());
				}
			}

			private void handleResult(ListCoinResult result) {
				if (getView() != null) {
					getView().hideLoading();
					// The data is cast to a raw List, so element types are not checked here; a
					// mismatch would only show where the view reads the elements.
					getView().showWalletList((List) result.getData(), result.getListCoin(), needDefault);
				}
			}
		});
	}

	@Override
	public void createWalletManage(String walletId, String currency, String index, String publicKeyToString, String sno, String aff) {
		if (getView() != null) getView().showLoading();

		// All six arguments are passed through unchanged. On success the view gets only a
		// completion signal, not the response data.
		WalletRemoteDataSource.getInstance().exchangeCoin(walletId, currency, index, publicKeyToString, sno, aff, new DataSource.Callback() {
			@Override
			public void onDataLoaded(Object data) {
				handleResult((TopResult) data);
			}

			@Override
			public void onDataFailure(CodeMessage obj) {
				if (getView() != null) {
					getView().hideLoading();
					getView().showMessage(obj.getMessage());
				}
			}

			void handleResult(TopResult<Object> result) {
				if (getView() != null) {
					getView().hideLoading();
					getView().onWalletManageLoaded();
				}
			}
		});
	}
}
