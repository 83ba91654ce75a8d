/*
 * Single shared client for the mall API endpoints used by the wallet screens. Each method builds
 * an ApiParam from an endpoint path and named parameters, then hands it to the inherited request
 * for one object, or to requestList for a list whose elements are parsed as the given bean class.
 * Results and failures come back only through the caller's callback, and methods that need a login
 * take the token as an explicit argument.
 */
package mb.tianxundai.com.toptoken.secondphase.wallet;

import java.util.List;

import mb.tianxundai.com.toptoken.android.data.MallManager;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.bean.TransferBean;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;

public class MallService extends MallManager {

    /**
     * volatile is required for the double-checked locking below; without it, another thread could
     * see a non-null reference before construction has finished.
     */
    private static volatile MallService instance;

    private MallService() {
    }

    /**
     * The first check skips locking once the instance is built; the second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static MallService getInstance() {
        if (instance == null) {
            synchronized (MallService.class) {
                if (instance == null) {
                    instance = new MallService();
                }
            }
        }
        return instance;
    }

    //加载所有刀种
    public void loadAllMarkets(DataSource.Callback<MallResult<List<MyMarketBean>>> callback) {
        ApiParam param = new ApiParam.Builder().name("/market/all").buildMallApi();
        requestList(param, MyMarketBean.class, callback);
    }

    //加载单个刀种
    public void loadMarket(String marketName, DataSource.Callback<MallResult<List<MyMarketBean>>> callback) {
        // The key is ketname exactly as written; changing its spelling changes the request that is
        // sent.
        ApiParam param = new ApiParam.Builder().name("/market")
                .addParam("ketname", marketName).buildMallApi();
        requestList(param, MyMarketBean.class, callback);
    }

    //加载用户币种
    public void loadCoinList(DataSource.Callback<MallResult<List<CoinUserListBean>>> callback) {
        ApiParam param = new ApiParam.Builder().name("/getallowcurrency").buildMallApi();
        requestList(param, CoinUserListBean.class, callback);
    }

    //加载竞猜历史
    public void loadGuessHistory(String index, String token , DataSource.Callback<MallResult<List<HistoryBean>>> callback) {
        // The index argument is sent under the key type; the order here is index then token, while
        // loadPipelineRecords takes token then index, so callers must match each signature.
        ApiParam param = new ApiParam.Builder().name("/getguess/getUserTopGuess")
                .addParam("type", index)
                .addParam("token", token).buildMallApi();
        requestList(param, HistoryBean.class, callback);
    }

    //添加竞猜
    public void addGuess(String token, HistoryBean historyBean, DataSource.Callback<MallResult<Object>> callback) {
        // The whole HistoryBean is added as one parameter named guessDTO; how it is encoded
        // depends on ApiParam.
        ApiParam param = new ApiParam.Builder().name("/guess/add")
                .addParam("token", token)
                .addParam("guessDTO", historyBean)
                .buildMallApi();
        // Object.class leaves the data untyped; WalletPresenter.addGuess later casts it to Double.
        request(param, Object.class, callback);
    }

    //加载竞猜手续费
    public void loadServiceCharge(DataSource.Callback<MallResult<String>> callback) {
        ApiParam param = new ApiParam.Builder().name("/getcharge")
                .buildMallApi();
        request(param, String.class, callback);
    }

    //流水转账
    public void transferWalletZero(String money, String name, String pass, String type, String token , DataSource.Callback<MallResult<Object>> callback) {
        // Only the four transfer fields go into the TransferBean, and the token is added as a
        // separate parameter. pass is sent as received, so callers sign it first, as
        // WalletPresenter does with signWithSalt.
        TransferBean transferBean = new TransferBean();
        transferBean.setMoney(money);
        transferBean.setName(name);
        transferBean.setPass(pass);
        transferBean.setType(type);
        ApiParam param = new ApiParam.Builder().name("/Wallet/Walletzero")
                .addParam("token",token)
                .addParam("walletzeroDTO", transferBean)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //加载流水地址根据币种
    public void loadWalletZeroByCoin(String coin, String token ,DataSource.Callback<MallResult<String>> callback) {
        // Differs from loadWalletByCoin only in the path; both return a single String.
        ApiParam param = new ApiParam.Builder().name("/Wallet/get/walletzeroByCoin")
                .addParam("coin",coin)
                .addParam("token",token)
                .buildMallApi();
        request(param, String.class, callback);
    }

    //加载资产地址根据币种
    public void loadWalletByCoin(String coin, String token ,DataSource.Callback<MallResult<String>> callback) {
        ApiParam param = new ApiParam.Builder().name("/Wallet/get/walletByCoin")
                .addParam("coin", coin)
                .addParam("token", token)
                .buildMallApi();
        request(param, String.class, callback);
    }

    //加载资产
    public void loadAssets(String token, DataSource.Callback<MallResult<List<AssetDetailsBean>>> callback) {
        ApiParam param = new ApiParam.Builder().name("/Wallet/get/Wallet")
                .addParam("token", token)
                .buildMallApi();
        requestList(param, AssetDetailsBean.class, callback);
    }

    //加载流水记录
    public void loadPipelineRecords(String token, String index, DataSource.Callback<MallResult<List<PipelineRecordBean>>> callback) {
        // type carries the record filter that is passed in as index.
        ApiParam param = new ApiParam.Builder().name("/Wallet/get/WalletzeroRecord")
                .addParam("token", token)
                .addParam("type", index)
                .buildMallApi();
        requestList(param, PipelineRecordBean.class, callback);
    }
}
