/*
 * Declares the Retrofit endpoints for the zero wallet: coin list, transaction and exchange
 * records, wallet info, payment and receive codes, receiving, exchanges and transfers. Every path
 * is absolute from the host root. Most calls post a typed body object, and all responses are
 * decoded into TopResult.
 */
package mb.tianxundai.com.toptoken.android.network.api;

import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.mvp.model.CenterCurrencyDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.ShanduiRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.model.WalltetRecordBody;
import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.ZeroWalletData;
import mb.tianxundai.com.toptoken.bean.ZeroWalletInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Wallet
 */

public interface WalletApi {
    @GET("/Api/zero/wallet/coin/list")
    Call<TopResult<List<String>>> getCoinList(@Query("userWalletId") String userWalletId);

    /**
     * Transaction records and exchange records use the same WalltetRecordBody request type but
     * decode into different result types.
     */
    @POST("/Api/zero/wallet/transaction/records")
    Call<TopResult<CenterCurrencyDetailsBean>> getCenterWalletRecords(@Body WalltetRecordBody params);

    @POST("/Api/zero/wallet/flash/exchange/records")
    Call<TopResult<ShanduiRecord>> getExchangeRecord(@Body WalltetRecordBody params);

    /**
     * The same path is declared twice, once with TransferVo and Wallet and once with
     * ZeroWalletInfo and ZeroWalletData, so callers pick the request and response models by
     * choosing the method.
     */
    @POST("/Api/zero/wallet/info")
    Call<TopResult<Wallet>> getWaleltInfo(@Body TransferVo params);


    @POST("/Api/zero/wallet/info")
    Call<TopResult<ZeroWalletData>> getzerowalletInfo(@Body ZeroWalletInfo params);

    @POST("/Api/zero/wallet/payment/code")
    Call<TopResult<String>> paymentCode(@Body TransferVo params);

    /**
     * Raw TopResult leaves the payload untyped.
     */
    @POST("/Api/zero/wallet/receivable")
    Call<TopResult> receivable(@Body TransferVo params);

    @POST("/Api/zero/wallet/receive/code")
    Call<TopResult<String>> receiveCode(@Body TransferVo params);

    /**
     * The only form-encoded call in this interface: its map entries become form fields instead of
     * a serialized body object.
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/flash/exchange")
    Call<TopResult<Object>> runCenterCoinToCoin(@FieldMap Map<String, String> params);

    @POST("/Api/zero/wallet/transfer")
    Call<TopResult<Object>> transfer(@Body TransferVo params);

}
