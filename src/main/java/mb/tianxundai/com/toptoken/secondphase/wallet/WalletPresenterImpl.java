/*
 * Adapts WalletPresenter to a SecondPhaseView: each load method forwards to one presenter method
 * with this object as the WalletView, and each WalletView callback forwards its data to a
 * SecondPhaseView method. Several callbacks change name on the way: the service charge goes to
 * showWarning, the wallet address to showBalanceText, the wallet-zero address to showInfo,
 * transfer success to showSubmitSuccess and errors to showToast2. refresh and reset are empty, so
 * no loading state is shown here.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import com.zcolin.gui.pullrecyclerview.PullRecyclerView;

import java.util.List;

import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;

public class WalletPresenterImpl implements WalletPresenter.WalletView {

    /**
     * Package-private and set only in the constructor; neither is null-checked, so both must be
     * supplied.
     */
    SecondPhaseView view;
    WalletPresenter presenter;

    public WalletPresenterImpl(SecondPhaseView view, WalletPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    public void loadDueTime() {
        presenter.getDueTime(this);
    }

    public void addGuess(String coinName, int id, String moneySum, String name, String pass, String type) {
        presenter.addGuess(this, coinName, id, moneySum, name, pass, type);
    }

    /**
     * recyclerView is passed through so the presenter can end its pull-to-load state on either
     * outcome.
     */
    public void loadGuessHistory(String coinName, PullRecyclerView recyclerView) {
        presenter.loadGuessHistory(this, coinName, recyclerView);
    }

    public void loadMarkets() {
        presenter.getMarketList(this);
    }

    public void loadAssets() {
        presenter.getCoinPurse(this);
    }

    public void loadPipelineRecords(String type) {
        presenter.loadPipelineRecords(this, type);
    }

    public void loadServiceCharge() {
        presenter.getServiceCharge(this);
    }

    public void loadCoinList() {
        presenter.getUserCoinList(this);
    }

    /**
     * walletPass is the raw password; the presenter signs it before it is sent.
     */
    public void transferWalletZero(Double money, String name, String walletPass, String type) {
        presenter.transferWalletZero(this, money, name, walletPass, type);
    }

    public void loadWalletByCoin(String coin) {
        presenter.loadWalletByCoin(this, coin);
    }

    public void loadWalletZeroByCoin(String coin) {
        presenter.loadWalletZeroByCoin(this, coin);
    }

    public void loadMarket(String name) {
        presenter.loadMarket(this, name);
    }

    @Override
    public void showDueTime(List<DueTimeBean.DataBean> dataBeans) {
        view.showDueTimes(dataBeans);
    }

    /**
     * Receives the value decoded from the addGuess response, so the balance shown is whatever the
     * server returned after the guess.
     */
    @Override
    public void showBalance(double balance) {
        view.showBalance(balance);
    }

    @Override
    public void showGuessHistory(List<HistoryBean> data) {
        view.showHistory(data);
    }

    @Override
    public void showMarkets(List<MyMarketBean> lists) {
        view.showMarkets(lists);
    }

    @Override
    public void showMarket(MyMarketBean myMarketBean) {
        view.showMarket(myMarketBean);
    }

    @Override
    public void showAssets(List<AssetDetailsBean> asset) {
        view.showAssets(asset);
    }

    @Override
    public void showPipelineRecords(List<PipelineRecordBean> records) {
        view.showPipelineRecords(records);
    }

    @Override
    public void showServiceCharge(String data) {
        // The service charge text is displayed as a warning rather than in a separate fee field.
        view.showWarning(data);
    }

    @Override
    public void showCoinList(List<CoinUserListBean> data) {
        view.showCoinUsers(data);
    }

    @Override
    public void showTransferSuccess() {
        view.showSubmitSuccess();
    }

    @Override
    public void showWalletAddress(String address) {
        view.showBalanceText(address);
    }

    @Override
    public void showWalletZeroAddress(String address) {
        view.showInfo(address);
    }

    @Override
    public void showError(String msg) {
        view.showToast2(msg);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }
}
