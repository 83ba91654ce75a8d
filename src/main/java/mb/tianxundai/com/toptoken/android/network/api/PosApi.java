/*
 * Declares the Retrofit endpoints for POS devices: binding a device, changing its bind status,
 * reading receipt details and listing the devices bound to a wallet. The three POST calls send a
 * typed parameter object as the body, with a fixed JSON Content-Type, and decode into TopResult.
 * The listing is a GET keyed by a wallet id in the path.
 */
package mb.tianxundai.com.toptoken.android.network.api;

import java.util.List;

import mb.tianxundai.com.toptoken.android.mvp.model.PosDevice;
import mb.tianxundai.com.toptoken.android.mvp.model.PosIncomePager;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosBindParam;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosReceiptParam;
import mb.tianxundai.com.toptoken.android.mvp.vo.PosUnBindParam;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PosApi {

    /**
     * TopResult<Void> means only the wrapper is decoded, with no payload to read.
     */
    @Headers({"Content-Type: application/json"})
    @POST("Api/Pos/device/binding")
    Call<TopResult<Void>> bindPos(@Body PosBindParam bindParam);

    /**
     * Unbinding posts an unbind parameter object to the bindStatus path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("Api/Pos/device/bindStatus")
    Call<TopResult<Void>> unBindPos(@Body PosUnBindParam unBindParam);

    @Headers({"Content-Type: application/json"})
    @POST("Api/Pos/device/receiptDetail")
    Call<TopResult<PosIncomePager>> getReceiptDetail(@Body PosReceiptParam receiptParam);

    @GET("Api/Pos/device/userDevice/{userWalletId}")
    Call<TopResult<List<PosDevice>>> getBindPosList(@Path("userWalletId")String userWalletId);

}
