/*
 * Declares the Retrofit endpoints for the chain wallet backend: creating, importing and exporting
 * wallets, listing coins, and querying balances, transaction records and transfers for each chain
 * family. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Responses are decoded into a TopResult wrapper, except subApi, which hands back the
 * raw body. Most endpoints take a string map, sent either as a form-encoded body (FieldMap) or as
 * query parameters (QueryMap), so the callers that fill those maps alone decide which keys the
 * server receives. Paths that start with a slash resolve from the host root rather than from the
 * base URL's path.
 */
package mb.tianxundai.com.toptoken.android.network.api;

import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoin;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainCoinDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainTxRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.Mnemonic;
import mb.tianxundai.com.toptoken.android.mvp.vo.CoinBalance;
import mb.tianxundai.com.toptoken.android.mvp.vo.PrivateKeyVo;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Chain Wallet
 */

public interface ChainWalletApi {

    /**
     * Form-encoded POSTs like this one write each map entry as a field of the request body;
     * Retrofit throws while building the request if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("balance/addCoinToUserFund")
    Call<TopResult<Object>> addCoinToUserFund(@FieldMap Map<String, String> params);

    /**
     * The leading slash makes this path absolute on the base URL's host, unlike the relative
     * balance and wallet paths; both names go into the query string, and a null argument drops
     * that parameter rather than sending it empty.
     */
    @GET("/wallet/bindTwoWallet")
    Call<TopResult<Object>> bindTwoWallet(@Query("centerWalletUserId") String centerWalletUserId,
                                  @Query("decentrateWalletName") String decentrateWalletName);

    /**
     * The parameters travel in the query string of a GET, so no request body is sent, and the
     * result is decoded as a plain string inside the wrapper.
     */
    @GET("/wallet/changeCoinAddrType")
    Call<TopResult<String>> changeCoinAddrType(@QueryMap Map<String, String> params);

    /**
     * Both creation endpoints, and the two import endpoints further down, decode into the same
     * ChainWallet model, so callers can treat a new wallet and an imported one the same way.
     */
    @FormUrlEncoded
    @POST("wallet/createWalletByMnemonic")
    Call<TopResult<ChainWallet>> createWalletByMnemonic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/createWalletByPk")
    Call<TopResult<ChainWallet>> createWalletByPk(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("balance/deleteCoinToUserFund")
    Call<TopResult<Object>> deleteCoinToUserFund(@FieldMap Map<String, String> params);

    /**
     * The mnemonic comes back as a single string, while exportPrivateKey below returns a list of
     * PrivateKeyVo entries.
     */
    @FormUrlEncoded
    @POST("wallet/exportMnemonic")
    Call<TopResult<String>> exportMnemonic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/exportPrivateKey")
    Call<TopResult<List<PrivateKeyVo>>> exportPrivateKey(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters, so nothing from the caller shapes the returned Mnemonic.
     */
    @GET("wallet/generateNewMnemonic")
    Call<TopResult<Mnemonic>> generateNewMnemonic();

    @GET("wallet/getAllCoinList")
    Call<TopResult<List<ChainCoin>>> getAllCoinList(@QueryMap Map<String, String> params);

    /**
     * Balance and transaction endpoints come in pairs per chain family (Btc, Erc20, Etc, Eth,
     * FiveCoin), and all of them share CoinBalance and ChainTxRecord as result types; callers
     * choose the pair that matches the coin they handle.
     */
    @FormUrlEncoded
    @POST("balance/getBtcBalance")
    Call<TopResult<CoinBalance>> getBtcBalance(@FieldMap Map<String, String> params);

    /**
     * The Java name drops the NEW suffix that the server path carries, so a search for the path's
     * exact name will not find this method.
     */
    @FormUrlEncoded
    @POST("transaction/getBtcTransactionsNEW")
    Call<TopResult<List<ChainTxRecord>>> getBtcTransactions(@FieldMap Map<String, String> params);

    /**
     * status is a primitive int, so it is always sent, as 0 if the caller passes nothing else;
     * either string query is dropped when its value is null.
     */
    @GET("/transaction/getCenterAddress")
    Call<TopResult<String>> getCenterAddress(@Query("UUID") String UUID,
                                                         @Query("coinName") String coinName,
                                                         @Query("status") int status);

    @FormUrlEncoded
    @POST("balance/getErc20Balance")
    Call<TopResult<CoinBalance>> getErc20Balance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/getErc20Transactions")
    Call<TopResult<List<ChainTxRecord>>> getErc20Transactions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("balance/getEtcBalance")
    Call<TopResult<CoinBalance>> getEtcBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/getEtcTransactions")
    Call<TopResult<List<ChainTxRecord>>> getEtcTransactions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("balance/getEthBalance")
    Call<TopResult<CoinBalance>> getEthBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/getEthTransactions")
    Call<TopResult<List<ChainTxRecord>>> getEthTransactions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("balance/getFiveCoinBalance")
    Call<TopResult<CoinBalance>> getFiveCoinBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/getFiveCoinTransactions")
    Call<TopResult<List<ChainTxRecord>>> getFiveCoinTransactions(@FieldMap Map<String, String> params);

    /**
     * The method name and the server path use different labels; this path is reached only through
     * getPAPTransactions.
     */
    @FormUrlEncoded
    @POST("transaction/getBcdmAddressTransaction")
    Call<TopResult<List<ChainTxRecord>>> getPAPTransactions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("balance/getUserFund")
    Call<TopResult<ChainCoinDetails>> getUserFund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/importWalletByMnemonic")
    Call<TopResult<ChainWallet>> importWalletByMnemonic(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("wallet/importWalletByPk")
    Call<TopResult<ChainWallet>> importWalletByPk(@FieldMap Map<String, String> params);

    @GET("wallet/mnemonicExist")
    Call<TopResult<Integer>> mnemonicExist(@QueryMap Map<String, String> params);

    /**
     * Absolute POST whose ApiParam body is serialized by the converter configured on the Retrofit
     * instance; the response arrives as a raw ResponseBody, which the caller must read and close
     * itself.
     */
    @POST("/subApi")
    Call<ResponseBody> subApi(@Body ApiParam param);

    /**
     * Transfer calls decode their payload only as a generic Object, so callers get no typed data
     * back and work from the wrapper itself.
     */
    @FormUrlEncoded
    @POST("transaction/transferBtcForApp")
    Call<TopResult<Object>> transferBtc(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/transferErc20")
    Call<TopResult<Object>> transferErc20(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/transferEtc")
    Call<TopResult<Object>> transferEtc(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/transferEth")
    Call<TopResult<Object>> transferEth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("transaction/transferFiveCoin")
    Call<TopResult<Object>> transferFiveCoin(@FieldMap Map<String, String> params);


}
