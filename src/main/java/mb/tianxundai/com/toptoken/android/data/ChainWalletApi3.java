/*
 * Sends a chain wallet's remote requests and keeps its wallets as encrypted files on the device.
 * The remote requests cover wallet creation and import, balances, transaction history, transfers,
 * export and binding. Most request methods read AppConfig.isFeatureBEnabled() on every call and
 * pick one of two routes. One route uses the inherited requestObject/requestList helpers with an
 * ApiParam built by buildChainApi(); the other enqueues a TopApp.chainWalletApi() call wrapped in
 * a CommonCallback, and both answer through the same DataSource.Callback. The local store turns a
 * wallet name into a file in StorageHelper.getChainWalletsDir() through encryptFileName, so
 * loadWallet, saveWallet and deleteWallet meet the same file only while that mapping stays fixed,
 * and listWallets finds files by their ".tcw" suffix.
 */
package mb.tianxundai.com.toptoken.android.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.StorageHelper;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.HttpParams;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.common.utils.AESUtils;
import mb.tianxundai.com.toptoken.common.utils.DeviceUtils;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.uitl.LogUtils;

public class ChainWalletApi3 extends ChainWalletApi2 {

    /**
     * Lazily created single instance, set once by getInstance() and never reset or replaced
     * afterwards.
     */
    private static ChainWalletApi3 instance;

    private ChainWalletApi3() {
        // 私有构造。
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test, made while holding the lock, stops two threads that both saw null from each
     * building an instance. The lock is taken on UserWalletApi.class, so it is shared with any
     * other code that synchronizes on that class.
     */
    public static ChainWalletApi3 getInstance() {
        if(instance == null) {
            synchronized (UserWalletApi.class) {
                if (instance == null) {
                    instance = new ChainWalletApi3();
                }
            }
        }
        return instance;
    }

    /**
     * Device identifier sent as UUID by the methods that take no uuid argument; it is read from
     * DeviceUtils.getAndroidId() on each call and not cached here.
     */
    private static String getUuid() {
        return DeviceUtils.getAndroidId();
    }

    /**
     * Asks the service for a fresh mnemonic; only the endpoint name is sent, and the result
     * reaches the caller solely through the callback as a TopResult<Mnemonic>.
     */
    public void generateMnemonic(@NonNull final DataSource.Callback<TopResult<Mnemonic>> callback) {
        // The flag is read on every call, so a change at runtime alters the route of the very next
        // request; endpoint and parameter keys therefore have to match in both branches.
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/generateNewMnemonic").buildChainApi(),
                    Mnemonic.class,true,false,callback);
        }else {
            Logger.log("http request => generateNewMnemonic: ");
            TopApp.chainWalletApi()
                    .generateNewMnemonic()
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Creates a wallet from a mnemonic. The password goes out exactly as passed in, unlike the
     * export and transfer methods, which run theirs through SecureStorage.signWithSalt first. The
     * returned ChainWallet is not written to disk here; a caller that wants it stored calls
     * saveWallet.
     */
    public void createWalletByMnemonic2(String uuid, String mnemonic, String password, final DataSource.Callback<TopResult<ChainWallet>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            // The keys UUID, mnemonic and password are the same strings used in the HttpParams map
            // below, so the server sees the same names on either route.
            requestObject(new ApiParam.Builder().name("/wallet/createWalletByMnemonic").addParam("UUID",uuid).addParam("mnemonic",mnemonic).addParam("password",password).buildChainApi(),
                    ChainWallet.class,true,false,callback);

        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("mnemonic", mnemonic)
                    .put("password", password)
                    .params();
            // Only the endpoint name is logged, not the params map, which holds the mnemonic and
            // the password.
            Logger.log("http request => createWalletByMnemonic: ");
            TopApp.chainWalletApi()
                    .createWalletByMnemonic(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Same flow as createWalletByMnemonic2, with a private key as the key material, sent under
     * eth_PrivateKey.
     */
    public void createWalletByPk2(String uuid, String privateKey, String password, final DataSource.Callback<TopResult<ChainWallet>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/createWalletByPk").addParam("UUID",uuid).addParam("eth_PrivateKey",privateKey).addParam("password",password).buildChainApi(),
                    ChainWallet.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("eth_PrivateKey", privateKey)
                    .put("password", password)
                    .params();
            // As in createWalletByMnemonic2, the map with the private key and password stays out
            // of the log.
            Logger.log("http request => createWalletByPk: ");
            TopApp.chainWalletApi()
                    .createWalletByPk(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Import sends no password, only UUID and mnemonic. The helper route uses the requestObject
     * overload with a single boolean before the callback, unlike the create methods.
     */
    public void importWalletByMnemonic2(String uuid, String mnemonic, final DataSource.Callback<TopResult<ChainWallet>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/importWalletByMnemonic").addParam("UUID",uuid).addParam("mnemonic",mnemonic).buildChainApi(),
                    ChainWallet.class,true,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("mnemonic", mnemonic)
                    .params();
            Logger.log("http request => importWalletByMnemonic: ");
            TopApp.chainWalletApi()
                    .importWalletByMnemonic(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Private-key counterpart of importWalletByMnemonic2, again without a password and with the
     * key under eth_PrivateKey.
     */
    public void importWalletByPk2(String uuid, String privateKey, final DataSource.Callback<TopResult<ChainWallet>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/importWalletByPk").addParam("UUID",uuid).addParam("eth_PrivateKey",privateKey).buildChainApi(),
                    ChainWallet.class,true,callback);

        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("eth_PrivateKey", privateKey)
                    .params();
            Logger.log("http request => importWalletByPk: ");
            TopApp.chainWalletApi()
                    .importWalletByPk(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    /**
     * Reads one stored wallet by name. It returns null for a null or empty name or a missing
     * directory; otherwise it returns whatever readWallet yields for the file that encryptFileName
     * derives from the name. The name must therefore match, byte for byte, the walletname that
     * saveWallet wrote.
     */
    public ChainWallet loadWallet(final String walletName) {
        if (TextUtils.isEmpty(walletName)) {
            return null;
        }

        ChainWallet localWallet = null;
        // The directory is checked for null and for existence but is never created by this class.
        File walletsDir = StorageHelper.getChainWalletsDir();
        if (walletsDir != null && walletsDir.exists()) {
            // Same name-to-file mapping as saveWallet and deleteWallet; changing it in one place
            // only would leave stored wallets unfindable.
            String fileName = encryptFileName(walletName);
            File walletFile = new File(walletsDir, fileName);
            // The file goes to readWallet without an exists() check, so what comes back for a
            // missing file depends on SecureStorage.loadEncrypted.
            localWallet = readWallet(walletFile);
        }
        return localWallet;
    }

    /**
     * Returns false for a null wallet, an empty walletname or a missing directory, and otherwise
     * whatever SecureStorage.saveEncrypted reports. Two wallets with equal walletname values map
     * to the same file name.
     */
    public boolean saveWallet(@NonNull ChainWallet localWallet) {
        if (localWallet == null || TextUtils.isEmpty(localWallet.getWalletname())) {
            return false;
        }

        boolean success = false;
        File walletsDir = StorageHelper.getChainWalletsDir();
        if (walletsDir != null && walletsDir.exists()) {
            String fileName = encryptFileName(localWallet.getWalletname());
            File walletFile = new File(walletsDir, fileName);
            success = SecureStorage.saveEncrypted(localWallet, walletFile);
        }
        return success;
    }

    /**
     * Removes the file for one wallet name. An empty name, a missing directory or a missing file
     * ends the method silently, and the result of File.delete() is ignored, so the caller gets no
     * signal either way.
     */
    public void deleteWallet(final String walletName) {
        if (TextUtils.isEmpty(walletName)) {
            return;
        }

        File walletsDir = StorageHelper.getChainWalletsDir();
        if (walletsDir != null && walletsDir.exists()) {
            String fileName = encryptFileName(walletName);
            File walletFile = new File(walletsDir, fileName);
            if (walletFile.exists()) {
                Logger.log("delete chain file: " + walletFile.getAbsolutePath());
                walletFile.delete();
            }
        }
    }

    /**
     * Deletes every regular file in the wallets directory, whatever its suffix, and leaves
     * subdirectories in place. File.listFiles() returns null when the path is not a readable
     * directory, and that ends the method without deleting anything.
     */
    public void deleteAllWallets() {
        File walletsDir = StorageHelper.getChainWalletsDir();
        File[] files = walletsDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Builds the list of every wallet that can be read from a .tcw file. With no files it returns
     * an empty list, never null.
     */
    public List<ChainWallet> listWallets() {
        List<ChainWallet> wallets = new ArrayList<>();
        File[] localWalletFiles = listWalletFiles();
        if(localWalletFiles == null || localWalletFiles.length==0){
            return wallets;
        }
        // Entries that are not files, or that disappear between listing and reading, are skipped,
        // as are files for which readWallet returns null, so the list can be shorter than the
        // number of files.
        for (File f : localWalletFiles) {
            if (f.exists() && f.isFile()) {
                ChainWallet wallet = readWallet(f);
                if (wallet != null) {
                    wallets.add(wallet);
                }
            }
        }
        return wallets;
    }

    /**
     * Fetches the full coin list for this device. The UUID is always the Android ID from
     * getUuid(), and requestList is used because the payload is a list of ChainCoin.
     */
    public void getAllCoinList2(final DataSource.Callback<TopResult<List<ChainCoin>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/wallet/getAllCoinList").addParam("UUID",getUuid()).buildChainApi(),
                    ChainCoin.class,true,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid()).params();
            // Unlike the create and import methods, this logs the whole params map, which here
            // holds only the UUID.
            Logger.log("http request => getAllCoinList: " + params.toString());
            TopApp.chainWalletApi()
                    .getAllCoinList(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Adds the coin named by shortName (sent as shortname) to a wallet's fund list and expects an
     * untyped Object back; the uuid comes from the caller, not from getUuid().
     */
    public void addCoinToUserFund2(String uuid, String shortName, String walletname, final DataSource.Callback<TopResult<Object>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/addCoinToUserFund").addParam("UUID",uuid).addParam("shortname",shortName).addParam("walletname",walletname).buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("shortname", shortName)
                    .put("walletname", walletname).params();
            Logger.log("http request => addCoinToUserFund: " + params.toString());
            TopApp.chainWalletApi()
                    .addCoinToUserFund(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Mirror of addCoinToUserFund2 against /balance/deleteCoinToUserFund, with the same three
     * keys.
     */
    public void deleteCoinToUserFund2(String uuid, String shortName, String walletname, final DataSource.Callback<TopResult<Object>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/deleteCoinToUserFund").addParam("UUID",uuid).addParam("shortname",shortName).addParam("walletname",walletname).buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("shortname", shortName)
                    .put("walletname", walletname).params();
            Logger.log("http request => deleteCoinToUserFund: " + params.toString());
            TopApp.chainWalletApi()
                    .deleteCoinToUserFund(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Fetches one page of a wallet's fund details. The page becomes a decimal string on both
     * routes: ""+currentPage and String.valueOf(currentPage) both turn 3 into "3".
     */
    public void getUserFund2(final String uuid, final String walletname, final int currentPage,
                            final DataSource.Callback<TopResult<ChainCoinDetails>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getUserFund").addParam("UUID",uuid).addParam("walletname",walletname).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainCoinDetails.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("walletname", walletname)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getUserFund: " + params.toString());
            TopApp.chainWalletApi()
                    .getUserFund(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * The BTC balance is looked up by wallet name and a caller-supplied uuid, whereas the ETC and
     * ETH lookups below go by address with the device UUID.
     */
    public void getBtcBalance2(String uuid, String walletname,
                              final DataSource.Callback<TopResult<CoinBalance>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getBtcBalance").addParam("UUID",uuid).addParam("walletname",walletname).buildChainApi(),
                    CoinBalance.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("walletname", walletname).params();
            Logger.log("http request => getBtcBalance: " + params.toString());
            TopApp.chainWalletApi()
                    .getBtcBalance(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Gets the ETC balance of one address, with the UUID taken from getUuid() on both routes.
     */
    public void getEtcBalance2(String address, final DataSource.Callback<TopResult<CoinBalance>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getEtcBalance").addParam("UUID",getUuid()).addParam("address",address).buildChainApi(),
                    CoinBalance.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("address", address)
                    .params();
            Logger.log("http request => getEtcBalance: " + params.toString());
            TopApp.chainWalletApi()
                    .getEtcBalance(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Same parameters as getEtcBalance2, sent to the ETH balance endpoint.
     */
    public void getEthBalance2(String address, final DataSource.Callback<TopResult<CoinBalance>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getEthBalance").addParam("UUID",getUuid()).addParam("address",address).buildChainApi(),
                    CoinBalance.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("address", address)
                    .params();
            Logger.log("http request => getEthBalance: " + params.toString());
            TopApp.chainWalletApi()
                    .getEthBalance(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Gets the balance of the coin picked by coinName within a wallet; no address is sent, so the
     * coin name and wallet name alone identify the asset.
     */
    public void getFiveCoinBalance2(String coinName, String walletname,
                                   final DataSource.Callback<TopResult<CoinBalance>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getFiveCoinBalance").addParam("UUID",getUuid()).addParam("coinName",coinName).addParam("walletname",walletname).buildChainApi(),
                    CoinBalance.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("coinName", coinName)
                    .put("walletname", walletname)
                    .params();
            Logger.log("http request => getFiveCoinBalance: " + params.toString());
            TopApp.chainWalletApi()
                    .getFiveCoinBalance(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * The ERC-20 balance needs the holder address and the token's contractAddress plus coinName
     * and walletname; with UUID, these five keys go out identically on either route.
     */
    public void getErc20Balance2(String address, String coinName, String contractAddress, String walletname,
                                final DataSource.Callback<TopResult<CoinBalance>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/balance/getErc20Balance").addParam("UUID",getUuid()).addParam("address",address).addParam("coinName",coinName)
                    .addParam("contractAddress",contractAddress).addParam("walletname",walletname).buildChainApi(),
                    CoinBalance.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("address", address)
                    .put("coinName", coinName)
                    .put("contractAddress", contractAddress)
                    .put("walletname", walletname)
                    .params();
            Logger.log("http request => getErc20Balance: " + params.toString());
            TopApp.chainWalletApi()
                    .getErc20Balance(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }


    /**
     * Fetches one page of BTC history. The helper route names /transaction/getBtcTransactionsNEW,
     * while the other route calls getBtcTransactions on the TopApp API, so the two routes address
     * differently named endpoints.
     */
    public void getBtcTransactions2(String uuid, String walletname, int currentPage,
                                   final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/transaction/getBtcTransactionsNEW").addParam("UUID",uuid).addParam("walletname",walletname).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainTxRecord.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("walletname", walletname)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getBtcTransactions: " + params.toString());
            TopApp.chainWalletApi()
                    .getBtcTransactions(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Fetches one page of ETC history for a wallet and address, using the device UUID.
     */
    public void getEtcTransactions2(String walletname, String address, int currentPage,
                                   final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/transaction/getEtcTransactions").addParam("UUID",getUuid()).addParam("walletname",walletname)
                    .addParam("address",address).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainTxRecord.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("walletname",walletname)
                    .put("address", address)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getEtcTransactions: " + params.toString());
            TopApp.chainWalletApi()
                    .getEtcTransactions(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Fetches a page of ETH history with exactly the parameters of getEtcTransactions2.
     */
    public void getEthTransactions2(String walletname, String address, int currentPage,
                                   final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/transaction/getEthTransactions").addParam("UUID",getUuid()).addParam("walletname",walletname)
                    .addParam("address",address).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainTxRecord.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("walletname",walletname)
                    .put("address", address)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getEthTransactions: " + params.toString());
            TopApp.chainWalletApi()
                    .getEthTransactions(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * There is no flag check here: it always uses requestList, whatever
     * AppConfig.isFeatureBEnabled() returns.
     */
    public void getActtTransactions(String walletname, String address, int currentPage,
                                   final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        requestList(new ApiParam.Builder().name("/transaction/getActtTransactions").addParam("UUID",getUuid()).addParam("walletname",walletname)
                        .addParam("address",address).addParam("currentPage",""+currentPage).buildChainApi(),
                ChainTxRecord.class,true,false,callback);
    }
    /**
     * The contractAddress argument is sent under the key address, not contractAddress, on both
     * routes.
     */
    public void getFiveCoinTransactions2(String contractAddress, String coinName,
                                        String walletname, int currentPage,
                                        final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/transaction/getFiveCoinTransactions").addParam("UUID",getUuid()).addParam("address", contractAddress)
                            .addParam("coinName",coinName).addParam("walletname",walletname).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainTxRecord.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("address", contractAddress)
                    .put("coinName",coinName)
                    .put("walletname",walletname)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getFiveCoinTransactions: " + params.toString());
            TopApp.chainWalletApi()
                    .getFiveCoinTransactions(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * ERC-20 history sends both the holder address and the token contractAddress, and names the
     * token by shortname rather than coinName.
     */
    public void getErc20Transactions2(String walletname, String address, String contractAddress,
                                     String shortname, int currentPage,
                                     final DataSource.Callback<TopResult<List<ChainTxRecord>>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/transaction/getErc20Transactions").addParam("UUID",getUuid()).addParam("walletname",walletname).addParam("address",address)
                    .addParam("contractAddress",contractAddress).addParam("shortname",shortname).addParam("currentPage",""+currentPage).buildChainApi(),
                    ChainTxRecord.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", getUuid())
                    .put("walletname",walletname)
                    .put("address", address)
                    .put("contractAddress",contractAddress)
                    .put("shortname",shortname)
                    .put("currentPage", String.valueOf(currentPage))
                    .params();
            Logger.log("http request => getErc20Transactions: " + params.toString());
            TopApp.chainWalletApi()
                    .getErc20Transactions(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Sends a BTC transfer. Before either request is built, the password inside transferVo is
     * replaced by SecureStorage.signWithSalt of itself, so the caller's object holds the signed
     * value afterwards; passing the same object again would sign the signed value.
     */
    public void transferBtc2(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);
        // The helper route takes UUID from getUuid(), while the other route reads
        // transferVo.getUUID(); both send it under the key UUID.
        if(AppConfig.isFeatureBEnabled()){
            // The signed password goes out under the key passowrd, spelled the same on both
            // routes, and the label is sent as comment.
            requestObject(new ApiParam.Builder().name("/transaction/transferBtcForApp").addParam("UUID",getUuid()).addParam("comment",transferVo.getLabel())
                            .addParam("passowrd",transferVo.getPassword()).addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress())
                            .addParam("value",transferVo.getValue()).addParam("walletname",transferVo.getWalletname()).addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", transferVo.getUUID())
                    .put("comment", transferVo.getLabel())
                    .put("passowrd", transferVo.getPassword())
                    .put("fromAddress", transferVo.getFromAddress())
                    .put("toAddress", transferVo.getToAddress())
                    .put("value", transferVo.getValue())
                    .put("walletname", transferVo.getWalletname())
                    .put("centerWalletUserId",transferVo.getCenterWalletUserId())
                    .params();
            Logger.log("http request => transferBtc: ");
            TopApp.chainWalletApi()
                    .transferBtc(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * ETC transfer with the same steps as transferBtc2: sign and store the password in transferVo,
     * then send the same eight keys.
     */
    public void transferEtc2(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);

        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/transaction/transferEtc").addParam("UUID",getUuid()).addParam("comment",transferVo.getLabel())
                            .addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress()).addParam("passowrd",transferVo.getPassword())
                            .addParam("value",transferVo.getValue()).addParam("walletname",transferVo.getWalletname()).addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", transferVo.getUUID())
                    .put("comment", transferVo.getLabel())
                    .put("fromAddress", transferVo.getFromAddress())
                    .put("toAddress", transferVo.getToAddress())
                    .put("passowrd", transferVo.getPassword())
                    .put("value", transferVo.getValue())
                    .put("walletname", transferVo.getWalletname())
                    .put("centerWalletUserId",transferVo.getCenterWalletUserId())
                    .params();
            Logger.log("http request => transferEtc: ");
            TopApp.chainWalletApi()
                    .transferEtc(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * ETH transfer; only the endpoint differs from transferEtc2, including the password signed
     * into transferVo.
     */
    public void transferEth2(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/transaction/transferEth").addParam("UUID",getUuid()).addParam("comment",transferVo.getLabel())
                            .addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress()).addParam("passowrd",transferVo.getPassword())
                            .addParam("value",transferVo.getValue()).addParam("walletname",transferVo.getWalletname()).addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", transferVo.getUUID())
                    .put("comment", transferVo.getLabel())
                    .put("fromAddress", transferVo.getFromAddress())
                    .put("toAddress", transferVo.getToAddress())
                    .put("passowrd", transferVo.getPassword())
                    .put("value", transferVo.getValue())
                    .put("walletname", transferVo.getWalletname())
                    .put("centerWalletUserId",transferVo.getCenterWalletUserId())
                    .params();
            Logger.log("http request => transferEth: ");
            TopApp.chainWalletApi()
                    .transferEth(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Transfers the coin picked by coinName: the same signing step, with coinName added to the
     * eight transfer keys.
     */
    public void transferFiveCoin2(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/transaction/transferFiveCoin").addParam("UUID",getUuid()).addParam("coinName",transferVo.getCoinName())
                            .addParam("comment",transferVo.getLabel()).addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress())
                            .addParam("passowrd",transferVo.getPassword()).addParam("value",transferVo.getValue()).addParam("walletname",transferVo.getWalletname())
                            .addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", transferVo.getUUID())
                    .put("coinName", transferVo.getCoinName())
                    .put("comment", transferVo.getLabel())
                    .put("fromAddress", transferVo.getFromAddress())
                    .put("toAddress", transferVo.getToAddress())
                    .put("passowrd", transferVo.getPassword())
                    .put("value", transferVo.getValue())
                    .put("walletname", transferVo.getWalletname())
                    .put("centerWalletUserId",transferVo.getCenterWalletUserId())
                    .params();
            Logger.log("http request => transferFiveCoin: ");
            TopApp.chainWalletApi()
                    .transferFiveCoin(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * ERC-20 transfer adds contractAddress and coinName to the transfer keys, after the password
     * has been signed into transferVo as in the other transfers.
     */
    public void transferErc202(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);

        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/transaction/transferErc20").addParam("UUID",getUuid()).addParam("coinName",transferVo.getCoinName())
                            .addParam("comment",transferVo.getLabel()).addParam("contractAddress",transferVo.getContractAddress()).addParam("passowrd",transferVo.getPassword())
                            .addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress()).addParam("value",transferVo.getValue())
                            .addParam("walletname",transferVo.getWalletname()).addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", transferVo.getUUID())
                    .put("coinName", transferVo.getCoinName())
                    .put("comment", transferVo.getLabel())
                    .put("contractAddress", transferVo.getContractAddress())
                    .put("passowrd", transferVo.getPassword())
                    .put("fromAddress", transferVo.getFromAddress())
                    .put("toAddress", transferVo.getToAddress())
                    .put("value", transferVo.getValue())
                    .put("walletname", transferVo.getWalletname())
                    .put("centerWalletUserId",transferVo.getCenterWalletUserId())
                    .params();
            Logger.log("http request => transferErc20: ");
            TopApp.chainWalletApi()
                    .transferErc20(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Sends a transfer to /transaction/transferAcct, signing the password into transferVo first,
     * as the other transfer methods do.
     */
    public void transferAcct(TransferVo transferVo, final DataSource.Callback<TopResult<Object>> callback) {
        String password = SecureStorage.signWithSalt(transferVo.getPassword());
        transferVo.setPassword(password);

        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/transaction/transferAcct").addParam("UUID",getUuid()).addParam("comment",transferVo.getLabel())
                            .addParam("passowrd",transferVo.getPassword()).addParam("fromAddress",transferVo.getFromAddress()).addParam("toAddress",transferVo.getToAddress())
                            .addParam("value",transferVo.getValue()).addParam("walletname",transferVo.getWalletname()).addParam("centerWalletUserId",transferVo.getCenterWalletUserId())
                            .buildChainApi(),
                    Object.class,true,false,callback);
        }
    }
    /**
     * Asks the server for a wallet's mnemonic. The password is signed into a local variable, so
     * unlike the transfer methods the caller's string is left unchanged; the signed value is sent
     * under password together with centerWalletUserId on either route.
     */
    public void exportMnemonic2(String uuid, String walletname, String password, String centerWalletUserId,
                               final DataSource.Callback<TopResult<String>> callback) {
        String new_password = SecureStorage.signWithSalt(password);
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/exportMnemonic").addParam("UUID",uuid).addParam("walletname",walletname).addParam("password",new_password).addParam("centerWalletUserId",centerWalletUserId).buildChainApi(),
                    String.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("walletname", walletname)
                    .put("password", new_password)
                    .put("centerWalletUserId", centerWalletUserId)
                    .params();
            // Only the endpoint name is logged, because the map carries the signed password.
            Logger.log("http request => exportMnemonic: ");
            TopApp.chainWalletApi()
                    .exportMnemonic(params)
                    .enqueue(new CommonCallback<>(callback));

        }
    }
    /**
     * Same request shape as exportMnemonic2, but the reply is a list with one PrivateKeyVo per
     * element, so the helper route uses requestList.
     */
    public void exportPrivateKey2(String uuid, String walletname, String password, String centerWalletUserId,
                                 final DataSource.Callback<TopResult<List<PrivateKeyVo>>> callback) {
        String new_password = SecureStorage.signWithSalt(password);
        if(AppConfig.isFeatureBEnabled()){
            requestList(new ApiParam.Builder().name("/wallet/exportPrivateKey").addParam("UUID",uuid).addParam("walletname",walletname).addParam("password",new_password).addParam("centerWalletUserId",centerWalletUserId).buildChainApi(),
                    PrivateKeyVo.class,true,false,callback);
        }else {
            Map<String, String> params = new HttpParams().put("UUID", uuid)
                    .put("walletname", walletname)
                    .put("password", new_password)
                    .put("centerWalletUserId", centerWalletUserId)
                    .params();
            Logger.log("http request => exportPrivateKey: ");
            TopApp.chainWalletApi()
                    .exportPrivateKey(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Sends no UUID, only coinName, type and walletname. The helper route uses the single-boolean
     * requestObject overload, as the import methods do.
     */
    public void changeCoinAddrType2(String coinname, String type, String walletname,
                                   final DataSource.Callback<TopResult<String>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/changeCoinAddrType").addParam("coinName",coinname).addParam("type",type).addParam("walletname",walletname).buildChainApi(),
                    String.class,true,callback);
        }else {
            Map<String, String> params = new HttpParams().put("coinName", coinname)
                    .put("type", type)
                    .put("walletname", walletname)
                    .params();
            Logger.log("http request => changeCoinAddrType: " + params.toString());
            TopApp.chainWalletApi()
                    .changeCoinAddrType(params)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Requests a center address for a coin, with status fixed at 0 on both routes; the TopApp
     * route passes the three values as separate arguments instead of a map.
     */
    public void getCenterAddress2(String uuid, String coinName, final DataSource.Callback<TopResult<String>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            // This debug log is written on the helper route only.
            LogUtils.logPost("post====进来了==");
            requestObject(new ApiParam.Builder().name("/transaction/getCenterAddress").addParam("UUID",uuid).addParam("coinName",coinName).addParam("status", 0).buildChainApi(),
                    String.class,true,false,callback);
        }else {
            TopApp.chainWalletApi()
                    .getCenterAddress(uuid, coinName, 0)
                    .enqueue(new CommonCallback<>(callback));
        }
    }
    /**
     * Sends centerWalletUserId and decentrateWalletName and no UUID; the TopApp route passes the
     * two values as separate arguments.
     */
    public void bindTwoWallet2(String centerWalletUserId, String decentrateWalletName, DataSource.Callback<TopResult<Object>> callback) {
        if(AppConfig.isFeatureBEnabled()){
            requestObject(new ApiParam.Builder().name("/wallet/bindTwoWallet").addParam("centerWalletUserId",centerWalletUserId).addParam("decentrateWalletName",decentrateWalletName)
                    .buildChainApi(),Object.class,true,false,callback);
        }else {
            Logger.log("http request => bindTwoWallet");
            TopApp.chainWalletApi()
                    .bindTwoWallet(centerWalletUserId, decentrateWalletName)
                    .enqueue(new CommonCallback<>(callback));
        }
    }

    // 钱包名先做 Base64，再取摘要，作为本地文件名
    private String encryptFileName(String wn) {
        // An empty name yields an empty string, but loadWallet, saveWallet and deleteWallet all
        // reject empty names first, so they never reach this branch.
        if(TextUtils.isEmpty(wn)){
            return "";
        }
        // Base64.DEFAULT appends a line break, so for "abc" the encoded text is "YWJj" followed by
        // a newline, and that newline is part of what gets hashed; switching to NO_WRAP would
        // change every file name and orphan existing files.
        String id = Base64.encodeToString(wn.getBytes(Charset.forName("UTF-8")),Base64.DEFAULT);
        // The hash is taken over the Base64 text, not the raw name. id.getBytes() uses the default
        // charset, but Base64 output is ASCII, so the bytes are the same in any ASCII-compatible
        // charset.
        String md5 = AESUtils.md5(id.getBytes());
        // listWalletFiles filters on the .tcw suffix, so files written under any other suffix
        // would still load by name but never appear in listWallets.
        return md5 + ".tcw";
    }

    /**
     * Every read goes through SecureStorage.loadEncrypted, the counterpart of saveEncrypted in
     * saveWallet; how it treats missing or unreadable files decides what loadWallet returns and
     * what listWallets skips.
     */
    private ChainWallet readWallet(File file) {
        return SecureStorage.loadEncrypted(file, ChainWallet.class);
    }

    /**
     * Returns only names ending in .tcw. File.listFiles returns null when the directory is missing
     * or unreadable, and listWallets treats that as having no wallets.
     */
    private File[] listWalletFiles() {
        return StorageHelper.getChainWalletsDir()
                .listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        // endsWith is case-sensitive, so a file ending in .TCW is not listed.
                        return filename.endsWith(".tcw");
                    }
                });
    }


}
