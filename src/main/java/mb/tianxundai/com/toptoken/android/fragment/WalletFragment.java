/*
 * Shows the current wallet's coin balances in a pull-to-refresh list; loads go through the
 * presenter, which reports back via showChainCoinDetails and the showLoading/hideLoading pair.
 * Loads are gated by lastRefreshTime: onVisible loads only after 60 s, loadCoinBalances refuses
 * anything within 10 s, and setting the field to 0 forces the next load through. While the
 * fragment is visible, Handler message 17 repeats the load every 60 s until onInvisible, onPause
 * or onDestroyView removes it. The add button, scan icon and coin rows send users without a
 * current wallet to login (request 32); otherwise they open coin add (33), the permission-checked
 * scanner b() (1) or coin details, and onActivityResult handles results 1 and 33.
 */
package mb.tianxundai.com.toptoken.android.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.activity.login.LoginActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.ChainCoinAddActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.CurrencyDetailsActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.NewTransferActivity;
import mb.tianxundai.com.toptoken.android.activity.wallet.TransferActivity;
import mb.tianxundai.com.toptoken.android.adapter.WalletAdapter;
import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.ChainExchangeRate;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.base.BaseTopFragment;
import mb.tianxundai.com.toptoken.android.event.UserEvent;
import mb.tianxundai.com.toptoken.android.helper.ScanHelper;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.helper.WalletCache;
import mb.tianxundai.com.toptoken.android.helper.WalletHelper;
import mb.tianxundai.com.toptoken.android.mvp.contract.ChainCoinDetailsContract;
import mb.tianxundai.com.toptoken.android.mvp.presenter.CoinDetailsPresenter;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.rock.StringCallback;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.permission.annotation.PermissionRequest;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.DensityUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.widget.recycler.LinearLayoutManagerEx;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletFragment extends BaseTopFragment<ChainCoinDetailsContract.ChainCoinDetailsPresenter> implements SwipeRefreshLayout.OnRefreshListener, ChainCoinDetailsContract.ChainCoinDetailsView {

	// join point data for the permission check woven around b()
	private static JoinPoint.StaticPart scanStaticPart = null;
	/**
	 * Cached PermissionRequest annotation of b(), filled on the first b() call so the reflective
	 * lookup runs once per class load.
	 */
	private static Annotation scanAnnotation;

	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.lay_toolbar)
	View mToolbar;
	@BindView(R.id.rv_1)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_wallet1)
	ImageView mScanIv;
	@BindView(R.id.iv_currency_add2)
	ImageView mCurrencyAddIv;
	@BindView(R.id.tv_total)
	TextView mTotalTv;
	@BindView(R.id.txt_list_loading)
	TextView mNoDataTxt;
	private WalletAdapter walletAdapter;
	private ChainCoinDetails coinDetails;
	private ChainWallet wallet = null;
	/**
	 * Rows shown by the adapter; the code only clears and refills this list in place, then
	 * notifies the adapter, so the instance handed to the adapter is never replaced.
	 */
	private List<ChainCoin> coinList = new ArrayList<ChainCoin>();
	private List<String> currencyNames = new ArrayList<>();
	/**
	 * Scroll distance in pixels past which the toolbar gets its gradient background.
	 */
	private int toolbarThreshold = DensityUtils.dpToPx(32.0F);
	private boolean toolbarOpaque = false;
	private int scanIconState = 0;
	/**
	 * Running sum of the dy values from onScrolled, standing in for the list's absolute scroll
	 * position.
	 */
	private int scrollOffset;
	private OptionsPickerView pickerView;
	/**
	 * Time in millis of the last accepted load; 0 makes both the 60 s check in onVisible and the
	 * 10 s check in loadCoinBalances pass.
	 */
	private long lastRefreshTime;
	/**
	 * Receives the total wealth formatted to two decimals each time balances arrive; must be set
	 * before the first successful load, since showChainCoinDetails calls it without a null check.
	 */
	private StringCallback totalAmountListener;

	static {
		initStaticParts();
	}

	private static void initStaticParts() {
		Factory factory = new Factory("WalletFragment.java", WalletFragment.class);
		// Describes execution of the no-argument void method b of this class; b() turns it into a
		// join point on every call.
		scanStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "b", "mb.tianxundai.com.toptoken.android.fragment.WalletFragment", "", "", "", "void"), 553);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_wallet;
	}

	@Override
	protected ChainCoinDetailsContract.ChainCoinDetailsPresenter createPresenter() {
		return new CoinDetailsPresenter(this);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		initRecyclerView();
		initCurrencyPicker();
		swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.colorAccent);
		swipeRefreshLayout.setOnRefreshListener(this);
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Example: deltas of 40 then 70 give 110; flinging back up subtracts until the sum
				// returns to 0 or below.
				scrollOffset += dy;
				if (scrollOffset <= 0 && scanIconState != 1) {
					scanIconState = 1;
					mScanIv.setVisibility(View.VISIBLE);
				} else if (scanIconState != 2) {
					scanIconState = 2;
					mScanIv.setVisibility(View.VISIBLE);
				}
				// The toolbarOpaque flag makes each background change happen once per crossing
				// rather than on every scroll frame.
				if (scrollOffset <= toolbarThreshold && toolbarOpaque) {
					mToolbar.setBackgroundResource(R.color.transparent);
					toolbarOpaque = false;
				} else if (scrollOffset > toolbarThreshold && !toolbarOpaque) {
					mToolbar.setBackgroundResource(R.drawable.wallet_gradient_shape);
					toolbarOpaque = true;
				}
				super.onScrolled(recyclerView, dx, dy);
			}
		});

		CommonUtils.setThrottledClickListener(mCurrencyAddIv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a current wallet the user goes to login with request 32, which
				// onActivityResult does not handle here.
				if (!WalletHelper.hasCurrentWallet()) {
					LoginActivity.startForResultFromFragment(WalletFragment.this, 32);
				} else {
					ChainCoinAddActivity.start(WalletFragment.this, 33);
				}
			}
		});
		CommonUtils.setThrottledClickListener(mScanIv, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!WalletHelper.hasCurrentWallet()) {
					LoginActivity.startForResultFromFragment(WalletFragment.this, 32);
				} else {
                    b();
				}
			}
		});
	}

	private void initRecyclerView() {
		walletAdapter = new WalletAdapter(R.layout.item_wallet_adp, coinList);
		// The adapter exists even if the list view is missing, so later notifyDataSetChanged calls
		// still have a target.
		if (mRecyclerView != null) {
			mRecyclerView.setLayoutManager(new LinearLayoutManagerEx(getActivity(), LinearLayoutManager.VERTICAL, false));
			mRecyclerView.setAdapter(walletAdapter);
			walletAdapter.setOnItemClickListener(new WalletAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					if (!WalletHelper.hasCurrentWallet()) {
						LoginActivity.startForResultFromFragment(WalletFragment.this, 32);
					} else {
						// The position indexes coinList directly, which matches the adapter's rows
						// as long as the list is only changed in place.
						ChainCoin coin = coinList.get(position);
						CurrencyDetailsActivity.start(getActivity(), coin);
					}
				}
			});
		}
	}

	private void initCurrencyPicker() {
		currencyNames.clear();
		// Picker indexes line up with AppConfig.currencyCodes, so options1 maps straight back to a
		// currency code.
		currencyNames.addAll(Arrays.asList(AppConfig.currencyCodes));
		String cancel = getResources().getString(R.string.quxiao);
		String finish = getResources().getString(R.string.detemine);
		pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String currency = currencyNames.get(options1);
				// Codes not handled by applyExchangeRate leave the current rate in place, but the
				// list is redrawn either way.
				applyExchangeRate(currency);
				walletAdapter.notifyDataSetChanged();
			}
		}).setTitleColor(0xFF000000)
				.setSubmitColor(getResources().getColor(R.color.homeSetting))
				.setTitleSize(30)
				.setOutSideCancelable(false)
				.setCancelText(cancel)//取消按钮文字
				.setSubmitText(finish)//确定按钮文字
				.build();
		pickerView.setPicker(currencyNames);
	}

	@Override
	protected void onVisible() {
		// The wallet is looked up once and kept until onIdentifyEvent clears it; with no wallet
		// nothing loads and no timer is scheduled.
		if (wallet == null) {
			wallet = WalletHelper.getCurrentWallet();
		}
		if (wallet == null) {
			return;
		}
		// Example: last load at 0 s, becoming visible at 45 s skips the load but still starts the
		// 60 s timer; at 61 s it loads.
		if (System.currentTimeMillis() - lastRefreshTime > 60 * 1000) {
			loadCoinBalances(false);
		}
		scheduleBalanceRefresh();
	}

	@Override
	protected void onInvisible() {
		cancelBalanceRefresh();
	}

	@Override
	public void onRefresh() {
		// Logged-out pulls only stop the spinner so it does not spin forever.
		if (!UserHelper.isLoggedIn()) {
			swipeRefreshLayout.setRefreshing(false);
		} else {
			loadCoinBalances(true);
		}
	}

	@Override
	public void showLoading() {
		swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		cancelBalanceRefresh();
	}

	public void setTotalAmountListener(StringCallback listener) {
		this.totalAmountListener = listener;
	}

	@Override
	public void showChainCoinDetails(ChainCoinDetails wallet) {
		// A null response or missing funds leaves the current list untouched.
		if (wallet != null && wallet.getFunds() != null) {
			coinDetails = wallet;
			WalletCache.getInstance().setCoins(wallet.getFunds());
			coinList.clear();
			coinList.addAll(wallet.getFunds());
			totalAmountListener.onResult(AppHelper.formatDouble(wallet.getTotal_Wealthy_CNY_Double(), 2));
			walletAdapter.notifyDataSetChanged();
            for (int i = 0; i < wallet.getFunds().size(); i++) {
                // Shortnames are upper-cased, so "eth" and "ETH" both store that coin's address;
                // for duplicate shortnames the last one in the list wins.
                if ("BTC".equals(wallet.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.btcAddressKey, wallet.getFunds().get(i).getAddress());
                } else if ("ETH".equals(wallet.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.ethAddressKey, wallet.getFunds().get(i).getAddress());
                } else if ("PAP".equals(wallet.getFunds().get(i).getShortname().toUpperCase())) {
                    PreferenceUtils.putString(TopApp.getContext(), AppConfig.acttAddressKey, wallet.getFunds().get(i).getAddress());
                }
            }

            // Scrolling to the top after a refill keeps the first coins in view.
            if (coinList.isEmpty()) {
				mNoDataTxt.setVisibility(View.VISIBLE);
			} else {
				mNoDataTxt.setVisibility(View.GONE);
				mRecyclerView.smoothScrollToPosition(0);
			}
		} else {
			// A failed load with nothing shown clears the throttle so the next onVisible or pull
			// retries immediately.
			if (coinList.isEmpty()) {
				lastRefreshTime = 0;
			}
		}
	}

	/**
	 * Maps a picker code to the matching ChainExchangeRate; any other string is ignored.
	 */
	private void applyExchangeRate(String currency) {
		if ("CNY".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.CNY);
		} else if ("USD".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.USD);
		} else if ("EUR".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.EUR);
		} else if ("GBP".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.GBP);
		} else if ("HKD".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.HKD);
		} else if ("MYR".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.MYR);
		} else if ("KRW".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.KRW);
		} else if ("THB".equals(currency)) {
			AppConfig.setChainExchangeRate(ChainExchangeRate.THB);
		}
	}


	private void loadCoinBalances(boolean fromUser) {
		long currentTimeMillis = System.currentTimeMillis();
		// Example: an accepted load at 100 s blocks pulls until 110 s; a blocked call still stops
		// the spinner the pull started.
		if (currentTimeMillis - lastRefreshTime < 10 * 1000) { // refresh once 10s
			swipeRefreshLayout.setRefreshing(false);
			return;
		}
		// The timestamp is set before the presenter call, so a load that fails still counts
		// against the 10 s window.
		lastRefreshTime = currentTimeMillis;
		if (wallet != null) {
			// The third argument is 0 when nothing is shown yet and 1 otherwise; fromUser is true
			// for pulls and for coin additions.
			presenter.loadChainCoinDetails(wallet.getUUID(), wallet.getWalletname(), coinList.isEmpty() ? 0 : 1, fromUser);
		}
	}

	private void scheduleBalanceRefresh() {
		// Removing any pending message first keeps at most one message 17 queued.
		cancelBalanceRefresh();
		handler.sendEmptyMessageDelayed(17, 60 * 1000);
		Logger.debug("post delay task [getUserWalletCoinBalanceList].");
	}

	private void cancelBalanceRefresh() {
		handler.removeMessages(17);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 17 reloads (still subject to the 10 s throttle) and re-arms itself, forming
			// the 60 s loop.
			switch (msg.what) {
				case 17:
					loadCoinBalances(false);
					scheduleBalanceRefresh();
					break;
			}
		}
	};

	// body of b(), invoked through the permission aspect
	static final void launchScanner(WalletFragment fragment, JoinPoint joinPoint) {
		// Request code 1 routes the scanner's result to the first branch of onActivityResult.
		ScanHelper.startScanForFragment(fragment, true, 1);
	}

	/**
	 * 启动扫描
	 */
	@PermissionRequest(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
	public void b() {
		// hand the call to the permission aspect, which proceeds to launchScanner
		try {
			// The join point carries this fragment as both the executing object and the target.
			JoinPoint joinPoint = Factory.makeJP(scanStaticPart, this, this);
			PermissionManager permissionManager = PermissionManager.aspectOf();
			Object[] state = {this, joinPoint};
			// The closure's run calls launchScanner with the state's fragment and join point, so
			// the scanner starts only if checkPermission proceeds.
			ProceedingJoinPoint proceedingJoinPoint = new WalletFragmentClosure(state).linkClosureAndJoinPoint(69648);
			Annotation annotation = scanAnnotation;
			if (annotation == null) {
				// Reads the annotation declared on b() itself, so the permission list above is
				// what gets checked.
				annotation = WalletFragment.class.getDeclaredMethod("b").getAnnotation(PermissionRequest.class);
				scanAnnotation = annotation;
			}
			permissionManager.checkPermission(proceedingJoinPoint, (PermissionRequest) annotation);
		} catch (Throwable throwable) {
			// Any throwable, checked or not, leaves b() unchanged instead of being wrapped.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Scanner results come back under the extra codedContent; a missing or empty value is
		// ignored.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				if (TextUtils.isEmpty(data.getStringExtra("codedContent"))) {
					return;
				}
				String resultString = data.getStringExtra("codedContent");
				// Text containing "token" goes straight to TransferActivity; anything else is
				// treated as Base64 ciphertext.
				if (resultString.contains("token")) {
					TransferActivity.start(getActivity(), null, resultString);
				} else {
					try {
						byte[] cipherBytes = android.util.Base64.decode(resultString, android.util.Base64.DEFAULT);
						String payload = AESUtils.decrypt(cipherBytes, AppConfig.getQrcodeKey2().getBytes());
						// The decrypted text must contain '-' and split into at least four parts;
						// for example "A-B-C-D" passes, while "A-B-C" shows the not-a-code toast.
						if (!payload.contains("-") || payload.split("-").length <= 3) {
							showToast(getResources().getString(R.string.not_code));
						} else {
							// Only a first part of "RECEIVE" opens NewTransferActivity, with the
							// second part and the raw scanned text; any other prefix shows the
							// out_code toast.
							if (payload.split("-")[0].equals("RECEIVE")) {
								NewTransferActivity.start(getActivity(), payload.split("-")[1], resultString);
							} else {
								showToast(getResources().getString(R.string.out_code));
							}
						}
					} catch (Exception e) {
						// Bad Base64 or a failed decryption shows the same not-a-code toast.
						showToast(getResources().getString(R.string.not_code));
					}
				}
			}
		} else if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
			// Clearing the throttle makes the reload below run even right after a previous load.
			lastRefreshTime = 0;
			boolean add = false;
			boolean delete = false;
			if (data != null) {
				add = data.getBooleanExtra("add", false);
				delete = data.getBooleanExtra("delete", false);
			}
			// After a deletion the list is emptied first, so stale rows vanish and the load asks
			// with 0 for the empty case.
			if (delete) {
				coinList.clear();
				walletAdapter.notifyDataSetChanged();
			}
			loadCoinBalances(add);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cancelBalanceRefresh();
		// Besides stopping the timer, the view teardown empties the shared WalletCache wallets.
		WalletCache.getInstance().clearWallets();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onIdentifyEvent(UserEvent event) {
		// A login change drops the cached wallet and the throttle so onVisible picks up the new
		// wallet and loads at once.
		if (event.isLoginStateChanged()) {
			wallet = null;
			lastRefreshTime = 0;
			if (event.isWalletListCleared()) {
				coinList.clear();
				walletAdapter.notifyDataSetChanged();
			}
			onVisible();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart can run many times, so registration is guarded; unregistering happens once, in
		// onDestroy.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic erasure turns this cast into a no-op, so the original throwable is thrown as is;
		// the RuntimeException return type only lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
