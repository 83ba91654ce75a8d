/*
 * Declares the Retrofit endpoints for the shop: product and banner listings, cart, orders,
 * shipping addresses, balance and user details. Every method except subApi takes a lang value that
 * is sent as a request header and carries a fixed JSON Content-Type header. Most calls identify
 * the user by a token string placed in a URL path segment, while getMallToken is keyed by a wallet
 * id instead. Responses are decoded into MallResult, and some calls use the raw MallResult type,
 * which leaves the payload untyped.
 */
package mb.tianxundai.com.toptoken.android.network.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.bean.AddOrderResultBean;
import mb.tianxundai.com.toptoken.bean.BalanceBean;
import mb.tianxundai.com.toptoken.bean.BannerBean;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallMainDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.mall.model.OrderDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Mall
 */

public interface MallApi {
    /**
     * A null id makes Retrofit throw when it builds the request, because path values cannot be
     * null; a non-null value is URL-encoded into the segment.
     */
    @Headers({"Content-Type: application/json"})
    @GET("computer/detail/{id}")
    Call<MallResult<MallGoodsDetailsBean>> getGoodsDetail(@Header("lang") String lang,
                                                          @Path("id") Integer id);

    @Headers({"Content-Type: application/json"})
    @GET("banner")
    Call<MallResult<BannerBean>> getBannerList(@Header("lang") String lang);

    /**
     * type selects the listing through the path, while pageNum and pageSize page it through the
     * query string; a null page argument is left out of the URL entirely.
     */
    @Headers({"Content-Type: application/json"})
    @GET("home/computer/{type}")
    Call<MallResult<HomeFragmentGoodsBean>> getProductList(@Header("lang") String lang,
                                                           @Path("type") Integer type,
                                                           @Query("pageNum") Integer pageNum,
                                                           @Query("pageSize") Integer pageSize);

    /**
     * The token goes into a path segment, where Retrofit percent-encodes reserved characters such
     * as a slash, so the token stays a single segment.
     */
    @Headers({"Content-Type: application/json"})
    @GET("getShop/{token}")
    Call<MallResult<MallShopCarBean>> getCarList(@Header("lang") String lang,
                                                 @Path("token") String token,
                                                 @Query("pageNum") Integer pageNum,
                                                 @Query("pageSize") Integer pageSize);

    /**
     * Raw MallResult gives the payload no type, so callers can only inspect the wrapper; the body
     * map is serialized by the Retrofit converter, and the fixed header labels it as JSON.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shopInsert/{token}")
    Call<MallResult> addToShopCar(@Header("lang") String lang,
                                  @Path("token") String token,
                                  @Body Map<String, String> body);

    /**
     * Removing a cart item and updating its quantity put only ids in the path, with no token,
     * unlike adding to the cart or listing it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shopDelete/{id}")
    Call<MallResult> deleteGoods(@Header("lang") String lang,
                                 @Path("id") Integer id);

    /**
     * Both the id and the new count are path segments; for example, id 12 and count 3 produce
     * shopUpdate/12/3.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shopUpdate/{id}/{count}")
    Call<MallResult> updateGoods(@Header("lang") String lang,
                                 @Path("id") Integer id,
                                 @Path("count") Integer count);

    /**
     * Three path values plus an order list as the body; for example, token abc, address 7 and
     * wallet 9 give order/add/abc/7/9, and the result comes back as a plain string.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/add/{token}/{addressId}/{centralWalletId}")
    Call<MallResult<String>> addOrder(@Header("lang") String lang,
                                      @Path("token") String token,
                                      @Path("addressId") String addressId,
                                      @Path("centralWalletId") String centralWalletId,
                                      @Body ArrayList<MallOrder> order);

    /**
     * The list filters travel in the POST body map rather than in the query string.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/list/{token}")
    Call<MallResult<List<OrderListBean>>> getOrderList(@Header("lang") String lang,
                                                       @Path("token") String token,
                                                       @Body Map<String, String> body);

    @Headers({"Content-Type: application/json"})
    @GET("order/one/{id}")
    Call<MallResult<OrderDetailsBean>> getOrderById(@Header("lang") String lang,
                                                    @Path("id") String id);

    /**
     * Cancelling needs both the token and the order id, with the token first in the path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/revoke/{token}/{id}")
    Call<MallResult> cancelOrder(@Header("lang") String lang,
                                 @Path("token") String token,
                                 @Path("id") String id);

    /**
     * Payment details travel in the body map, and the path carries only the token.
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/pay/{token}")
    Call<MallResult> payOrder(@Header("lang") String lang,
                              @Path("token") String token,
                              @Body Map<String, String> params);

    /**
     * The service terms here and the help text below share the AddOrderResultBean payload type and
     * differ only in their path.
     */
    @Headers({"Content-Type: application/json"})
    @GET("clause/one")
    Call<MallResult<AddOrderResultBean>> getServiceDetail(@Header("lang") String lang);

    @Headers({"Content-Type: application/json"})
    @GET("clause/help")
    Call<MallResult<AddOrderResultBean>> getHelpDetail(@Header("lang") String lang);

    /**
     * Unlike the other address calls, adding puts no token in the path; only the lang header and
     * the params map are sent.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shippingaddress/add")
    Call<MallResult> addAddress(@Header("lang") String lang,
                                @Body Map<String, String> params);

    /**
     * Retrofit ignores the order of annotations, so this GET still carries the JSON header like
     * the calls around it.
     */
    @GET("shippingaddress/one/{token}/{id}")
    @Headers({"Content-Type: application/json"})
    Call<MallResult<MallAddressrBean>> getAddressById(@Header("lang") String lang,
                                                      @Path("token") String token,
                                                      @Path("id") String id);
    /**
     * Listing is a POST with no body parameter, so Retrofit sends an empty request body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shippingaddress/list/{token}")
    Call<MallResult<List<MallAddressrBean>>> getAddressList(@Header("lang") String lang,
                                                            @Path("token") String token);
    /**
     * The update identifies the address by id alone, and the changed fields go in the body map.
     */
    @Headers({"Content-Type: application/json"})
    @POST("shippingaddress/update/{id}")
    Call<MallResult> updateAddress(@Header("lang") String lang,
                                   @Path("id") String id,
                                   @Body Map<String, String> params);

    @Headers({"Content-Type: application/json"})
    @POST("shippingaddress/delete/{token}/{id}")
    Call<MallResult> deleteAddress(@Header("lang") String lang,
                                   @Path("token") String token,
                                   @Path("id") String id);
    @Headers({"Content-Type: application/json"})
    @GET("user/balance/{token}")
    Call<MallResult<BalanceBean>> getBalance(@Header("lang") String lang,
                                             @Path("token") String token);

    /**
     * The only call here keyed by a wallet id rather than a token; it posts no body and decodes a
     * string payload.
     */
    @Headers({"Content-Type: application/json"})
    @POST("home/requestuser/{userWalletId}")
    Call<MallResult<String>> getMallToken(@Header("lang") String lang,
                                          @Path("userWalletId") String userWalletId);

    /**
     * The same raw subApi call as in the chain wallet interface: it has no lang header and no
     * fixed Content-Type, and the caller must read and close the ResponseBody.
     */
    @POST("/subApi")
    Call<ResponseBody> subApi(@Body ApiParam param);

    @Headers({"Content-Type: application/json"})
    @GET("home/user/show/{token}")
    Call<MallResult<MallMainDetailsBean>> getUserDetails(@Header("lang") String lang,
                                                         @Path("token") String token);
}
