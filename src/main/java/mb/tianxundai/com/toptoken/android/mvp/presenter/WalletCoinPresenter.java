/*
 * Loads a coin's transaction history and balance for a wallet and changes a coin's address type,
 * choosing the remote endpoint by the coin's short name. Transaction loading keeps a local cache.
 * For page 1 it first shows the cached records from the database, then the network result replaces
 * the cached rows for that wallet, coin and address type before being shown. One loading flag
 * stops overlapping page loads and is reset in both callbacks. Balance and address-type results
 * are also written back to the local coin table.
 */
package mb.tianxundai.com.toptoken.android.mvp.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.ChainWalletApi3;
import mb.tianxundai.com.toptoken.android.database.ChainCoinDao;
import mb.tianxundai.com.toptoken.android.database.ChainTxRecordDao;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainTransferContract;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.base.BasePresenter;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.ArrayUtils;

public class WalletCoinPresenter extends BasePresenter<ChainTransferContract.ChainTransferView> implements ChainTransferContract.ChainTransferPresenter {

	/**
	 * Guards only loadChainTransferPage; it is set before the request and cleared in both
	 * callbacks, and the other two methods never check it.
	 */
	private boolean loading = false;

	public WalletCoinPresenter(ChainTransferContract.ChainTransferView view) {
		super(view);
	}

	@Override
	public void loadChainTransferPage(final @NonNull ChainWallet wallet, final @NonNull ChainCoin coin, final int page, final boolean fromCreate) {

		// A call made while a page load is pending returns with no view callback at all, so that
		// page is simply not loaded.
		if (loading) return;

		loading = true;

		// 优先加载缓存数据
		if (page == 1) {
			// The cache key is the user wallet id, the coin short name and the address type, the
			// same key used when rows are replaced after a network load.
			List<ChainTxRecord> cacheRecords = ChainTxRecordDao.getInstance().queryRecords(UserHelper.getWalletIdNumber(), coin.getShortname(), coin.getCoinAddrType());
			// Cached records are passed with true, while network results and failures pass false,
			// so the view can tell the two apart.
			if (cacheRecords != null) getView().showTxRecords(cacheRecords, true);
		}

		// 获取网络数据
		if (getView() != null) getView().onTransferStart();

		DataSource.Callback callback = new DataSource.Callback() {
			@Override
			public void onDataLoaded(Object data) {
				handleResult((TopResult) data);
			}

			@Override
			public void onDataFailure(CodeMessage obj) {
				loading = false;
				if (getView() != null) {
					getView().onTransferEnd();
					if (fromCreate) getView().showMessage(obj.getOriginalMessage());
					// On failure the view is always given showTxRecords(null, false); the error
					// text is shown only when fromCreate is true.
					getView().showTxRecords(null, false);
				}
			}

			void handleResult(TopResult<List<ChainTxRecord>> result) {
				loading = false;
				if (getView() != null) {
					getView().onTransferEnd();
					List<ChainTxRecord> records = result.getData();

					// 注意：重新加载交易记录时，先删除旧的，然后再保存到数据库
					if (page == 1 && records != null) {
						ChainTxRecordDao.getInstance().deleteRecords(UserHelper.getWalletIdNumber(), coin.getShortname(), coin.getCoinAddrType());
						long userWalletId = UserHelper.getWalletIdNumber();
						// Each record gets the current wallet id and the coin's address type, so
						// the saved rows match the key queried at the next page-1 load.
						for (ChainTxRecord record : records) {
							record.setUserWalletId(userWalletId);
							record.setCoinAddrType(coin.getCoinAddrType());
						}

						// The DAO takes an array, so the list is converted before saving.
						ChainTxRecordDao.getInstance().save(ArrayUtils.toArray(records, ChainTxRecord.class));
					}

					getView().showTxRecords(records, false);
				}
			}
		};

		// Short names are compared ignoring case, so "btc" also takes this branch. BTC is looked
		// up by wallet UUID, the other chains by an address. Any name not listed below falls
		// through to the ERC20 call with the coin's contract address.
		if ("BTC".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getBtcTransactions2(wallet.getUUID(), wallet.getWalletname(), page, callback);
		} else if ("ETC".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getEtcTransactions2(wallet.getWalletname(), wallet.getAddressByShortName(coin.getShortname()), page, callback);
		} else if ("ETH".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getEthTransactions2(wallet.getWalletname(), wallet.getEthaddress(), page, callback);
		} else if ("PAP".equalsIgnoreCase(coin.getShortname())) {
			// PAP uses the wallet's acttaddress rather than the per-coin address lookup.
			ChainWalletApi3.getInstance().getActtTransactions(wallet.getWalletname(), wallet.getActtaddress(), page, callback);
		} else if ("USDT".equalsIgnoreCase(coin.getShortname())
				|| "LTC".equalsIgnoreCase(coin.getShortname())
				|| "DASH".equalsIgnoreCase(coin.getShortname())
				|| "DOGE".equalsIgnoreCase(coin.getShortname())
				|| "QTUM".equalsIgnoreCase(coin.getShortname())
				|| "MOC".equalsIgnoreCase(coin.getShortname())) {
			String address = wallet.getAddressByShortName(coin.getShortname());
			String walletName = wallet.getWalletname();
			// USDT, LTC, DASH, DOGE, QTUM and MOC share one endpoint, which also receives the
			// short name.
			ChainWalletApi3.getInstance().getFiveCoinTransactions2(address, coin.getShortname(), walletName, page, callback);
		} else {
			ChainWalletApi3.getInstance().getErc20Transactions2(wallet.getWalletname(), wallet.getAddressByShortName(coin.getShortname()), coin.getContractaddress(), coin.getShortname(), page, callback);
		}
	}

	@Override
	public void loadChainTransfer(final ChainWallet wallet, final ChainCoin coin) {

		// Unlike the page loader, this method has no in-flight guard, so repeated calls each start
		// a request.
		if (getView() != null) getView().showLoading();

		DataSource.Callback callback = new DataSource.Callback() {
			@Override
			public void onDataLoaded(Object data) {
				handleResult((TopResult) data);
			}

			@Override
			public void onDataFailure(CodeMessage obj) {
				if (getView() != null) {
					getView().hideLoading();
					// A failure shows a null balance rather than an error message.
					getView().showCoinBalance((CoinBalance) null);
				}
			}

			void handleResult(TopResult<CoinBalance> result) {
				if (getView() != null) {
					getView().hideLoading();
					CoinBalance balance = result.getData();

					// The balance is stored for the current wallet id and short name before it is
					// displayed, even when getData() returned null.
					ChainCoinDao.getInstance().updateBalance(UserHelper.getWalletIdNumber(), coin.getShortname(), balance);

					getView().showCoinBalance(balance);
				}
			}
		};

		if ("BTC".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getBtcBalance2(wallet.getUUID(), wallet.getWalletname(), callback);
		} else if ("ETC".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getEtcBalance2(wallet.getAddressByShortName(coin.getShortname()), callback);
		} else if ("ETH".equalsIgnoreCase(coin.getShortname())) {
			ChainWalletApi3.getInstance().getEthBalance2(wallet.getAddressByShortName(coin.getShortname()), callback);
		} else if ("USDT".equalsIgnoreCase(coin.getShortname())
				|| "LTC".equalsIgnoreCase(coin.getShortname())
				|| "DASH".equalsIgnoreCase(coin.getShortname())
				|| "DOGE".equalsIgnoreCase(coin.getShortname())
				|| "QTUM".equalsIgnoreCase(coin.getShortname())
				|| "MOC".equalsIgnoreCase(coin.getShortname())) {
			// A null wallet gives an empty wallet name here.
			String walletName = wallet != null ? wallet.getWalletname() : "";
			ChainWalletApi3.getInstance().getFiveCoinBalance2(coin.getShortname(), walletName, callback);
		} else {
			String walletName = wallet != null ? wallet.getWalletname() : "";
			ChainWalletApi3.getInstance().getErc20Balance2(wallet.getAddressByShortName(coin.getShortname()), coin.getShortname(), coin.getContractaddress(), walletName, callback);
		}
	}

	@Override
	public void submitChainTransfer(final String shortName, final String addrType, String walletName) {
		// No loading indicator is shown for this request, and failures only show the server's
		// original message.
		ChainWalletApi3.getInstance().changeCoinAddrType2(shortName, addrType, walletName, new DataSource.Callback() {
			@Override
			public void onDataLoaded(Object data) {
				handleResult((TopResult) data);
			}

			@Override
			public void onDataFailure(CodeMessage obj) {
				if (getView() != null) {
					getView().showMessage(obj.getOriginalMessage());
				}
			}

			void handleResult(TopResult<String> result) {
				if (getView() != null) {
					String fee = result.getData();
					// The address type is saved locally only when the returned fee string is
					// non-empty. A null or empty fee leaves the stored type unchanged but still
					// reaches the view.
					if (!TextUtils.isEmpty(fee)) {
						ChainCoinDao.getInstance().updateCoinAddrType(UserHelper.getWalletIdNumber(), shortName, addrType);
					}

					getView().showTransferFee(addrType, fee);
				}
			}
		});
	}
}
