/*
 * Drives the wallet screens: each method runs one server call and reports the outcome to a
 * WalletView. getDueTime calls ApiClient through RxJava; the rest go through MallService
 * callbacks, cast the raw result to the expected MallResult type and pass its data to one matching
 * show method. Every method but transferWalletZero calls view.refresh before the request, and
 * every outcome leads to view.reset. Methods that need a login read the token from preferences
 * under Token, and passwords are signed with SecureStorage.signWithSalt before they leave this
 * class.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import android.content.Context;

import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.SecureStorage;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.aty.SplashShouAty;
import mb.tianxundai.com.toptoken.base.Refreshable;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.net.ApiClient;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;
import mb.tianxundai.com.toptoken.uitl.PreferenceUtils;
import mb.tianxundai.com.toptoken.view.UrlConfig;

public class WalletPresenter {

    /**
     * Used only to read the stored token from preferences.
     */
    private Context context;

    public WalletPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests due times in SplashShouAty.language; the request runs on the io scheduler and
     * results are delivered on the Android main thread, so the observer may touch the view
     * directly.
     */
    public void getDueTime(final WalletView view) {

        view.refresh();
        new ApiClient(UrlConfig.devBaseUrl).api.getDueTime(SplashShouAty.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // safeSubscribe wraps this observer, so an exception thrown here, such as a
                    // failed cast, is routed to onError, which resets the view and shows the
                    // message.
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the API method emits a DueTimeBean; the observer is
                        // raw, so the compiler does not check this.
                        DueTimeBean bean = (DueTimeBean) o;
                        handleDueTime(bean);
                    }

                    public void handleDueTime(DueTimeBean bean) {
                        // Status 200 counts as success, and any other status shows the server's
                        // msg. Neither branch resets the view: that happens in onComplete, or in
                        // onError if the stream fails.
                        if (bean.getStatus() == 200) {
                            view.showDueTime(bean.getData());
                        } else {
                            view.showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.reset();
                        view.showError(e.getMessage());
                    }

                    // RxJava ends a stream with either onComplete or onError, never both, so reset
                    // runs once per request.
                    @Override
                    public void onComplete() {
                        view.reset();
                    }
                });
    }

    /**
     * The whole market list, even an empty one, goes to showMarkets; loadMarket instead shows only
     * the first entry.
     */
    public void getMarketList(final WalletView view) {
        view.refresh();
        // No token is read, because the market list request carries no parameters.
        MallService.getInstance().loadAllMarkets(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<MyMarketBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<List<MyMarketBean>> result) {
                view.reset();
                view.showMarkets(result.getData());
            }
        });
    }

    /**
     * name is sent as the ketname parameter by MallService.loadMarket.
     */
    public void loadMarket(final WalletView view, String name) {
        view.refresh();
        MallService.getInstance().loadMarket(name, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<MyMarketBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<List<MyMarketBean>> result) {
                view.reset();
                // Only the first market in the returned list is shown. An empty list shows nothing.
                if (!result.getData().isEmpty()) {
                    view.showMarket(result.getData().get(0));
                }
            }
        });
    }

    /**
     * Loads the allowed currencies; no token is sent.
     */
    public void getUserCoinList(final WalletView view) {
        view.refresh();
        MallService.getInstance().loadCoinList(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<CoinUserListBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<List<CoinUserListBean>> result) {
                view.reset();
                view.showCoinList(result.getData());
            }
        });
    }

    /**
     * coinName reaches MallService.loadGuessHistory as its index argument and is sent under the
     * key type. recyclerView is kept so the pull-to-load state can be finished once the request
     * ends.
     */
    public void loadGuessHistory(final WalletView view, String coinName, final PullRecyclerView recyclerView) {
        String token = PreferenceUtils.getString4(context, "Token");

        view.refresh();
        MallService.getInstance().loadGuessHistory(coinName, token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<HistoryBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
                // recyclerView.setPullLoadMoreCompleted() runs on both the failure and success paths, after the view is
                // reset.
                recyclerView.setPullLoadMoreCompleted();
            }

            public void handleResult(MallResult<List<HistoryBean>> result) {
                view.reset();
                view.showGuessHistory(result.getData());
                recyclerView.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Builds the guess request from the arguments; the raw pass is replaced by its signed form
     * before it is stored in the bean.
     */
    public void addGuess(final WalletView view, String coinName, int id, String moneySum, String name, String pass, String type) {
        String token = PreferenceUtils.getString4(context, "Token");
        String pass2 = SecureStorage.signWithSalt(pass);
        HistoryBean bean = new HistoryBean();
        bean.setCoinName(coinName);
        // id is turned into text by string concatenation, so 7 becomes "7" and -1 becomes "-1".
        bean.setId(id + "");
        bean.setMoneySum(moneySum);
        bean.setName(name);
        bean.setPass(pass2);
        bean.setType(type);
        view.refresh();
        MallService.getInstance().addGuess(token, bean, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<Object>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<Object> result) {
                view.reset();
                // The data is cast to Double and unboxed for showBalance(double), so the response
                // must carry a non-null value decoded as a Double.
                view.showBalance((Double) result.getData());
            }
        });
    }

    /**
     * The charge string is passed on untouched; WalletPresenterImpl shows it through showWarning.
     */
    public void getServiceCharge(final WalletView view) {
        view.refresh();
        MallService.getInstance().loadServiceCharge(new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<String>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<String> result) {
                view.reset();
                view.showServiceCharge(result.getData());
            }
        });
    }

    /**
     * walletPass is signed before sending, and money becomes text with Double.toString through
     * concatenation: 12.5 gives "12.5", 100.0 gives "100.0", 12345678.0 gives "1.2345678E7", and a
     * null money gives "null".
     */
    public void transferWalletZero(final WalletView view, Double money, String name, String walletPass, String type) {
        String token = PreferenceUtils.getString4(context, "Token");
        String signWalletPass = SecureStorage.signWithSalt(walletPass);
        // MallService puts money, name, pass and type into a TransferBean and sends the token
        // beside it.
        MallService.getInstance().transferWalletZero(money + "", name, signWalletPass, type, token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<Object>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<Object> result) {
                view.reset();
                // The response data is ignored; any successful load counts as a completed
                // transfer.
                view.showTransferSuccess();
            }
        });
    }

    /**
     * The result string goes to showWalletZeroAddress, while loadWalletByCoin sends its result to
     * showWalletAddress; the two methods share everything else.
     */
    public void loadWalletZeroByCoin(final WalletView view, String coin) {
        String token = PreferenceUtils.getString4(context, "Token");

        view.refresh();
        MallService.getInstance().loadWalletZeroByCoin(coin, token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<String>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<String> result) {
                view.reset();
                view.showWalletZeroAddress(result.getData());
            }
        });
    }

    public void loadWalletByCoin(final WalletView view, String coin) {
        String token = PreferenceUtils.getString4(context, "Token");

        view.refresh();
        MallService.getInstance().loadWalletByCoin(coin, token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<String>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<String> result) {
                view.reset();
                view.showWalletAddress(result.getData());
            }
        });
    }

    /**
     * Despite the method's name, the assets come from MallService.loadAssets using the stored
     * token.
     */
    public void getCoinPurse(final WalletView view) {
        String token = PreferenceUtils.getString4(context, "Token");

        view.refresh();
        MallService.getInstance().loadAssets(token, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<AssetDetailsBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<List<AssetDetailsBean>> mallList) {
                view.reset();
                view.showAssets(mallList.getData());
            }
        });
    }

    /**
     * type is forwarded as the index argument and sent under the key type.
     */
    public void loadPipelineRecords(final WalletView view, String type) {
        String token = PreferenceUtils.getString4(context, "Token");
        view.refresh();
        MallService.getInstance().loadPipelineRecords(token, type, new DataSource.Callback() {
            @Override
            public void onDataLoaded(Object result) {
                handleResult((MallResult<List<PipelineRecordBean>>) result);
            }

            @Override
            public void onDataFailure(CodeMessage message) {
                view.reset();
                view.showError(message.getMessage());
            }

            public void handleResult(MallResult<List<PipelineRecordBean>> mallList) {
                view.reset();
                view.showPipelineRecords(mallList.getData());
            }
        });
    }

    /**
     * Package-private callbacks that the presenter reports into; refresh and reset come from
     * Refreshable and bracket each request. Each show method other than showError receives the
     * data of exactly one presenter method.
     */
    interface WalletView extends Refreshable {
        void showError(String msg);

        void showBalance(double balance);

        void showGuessHistory(List<HistoryBean> data);

        void showTransferSuccess();

        void showWalletZeroAddress(String address);

        void showWalletAddress(String address);

        void showMarkets(List<MyMarketBean> lists);

        void showMarket(MyMarketBean myMarketBean);

        void showAssets(List<AssetDetailsBean> asset);

        void showPipelineRecords(List<PipelineRecordBean> records);

        void showDueTime(List<DueTimeBean.DataBean> dataBeans);

        void showCoinList(List<CoinUserListBean> data);

        void showServiceCharge(String data);

    }
}
