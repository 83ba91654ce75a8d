/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering the mall, cart, addresses
 * and orders, wallet balances, guess orders, market quotes, red packets, finance-wallet transfers,
 * OTC bank and seller records, and profit counts. Each method returns an RxJava Observable, which
 * Retrofit's RxJava adapter turns into a request sent when subscribed, with the response converted
 * into the declared bean. Mall, wallet and market calls take a "lang" header from the caller and
 * mostly identify the user with a token in the URL path. Red packet, finance-wallet and OTC calls
 * send no lang header and identify the user with a userWalletId or userId in the path or inside a
 * request-body bean.
 */
package mb.tianxundai.com.toptoken.net;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.bean.AddOrderResultBean;
import mb.tianxundai.com.toptoken.bean.BalanceBean;
import mb.tianxundai.com.toptoken.bean.BankBean;
import mb.tianxundai.com.toptoken.bean.BannerBean;
import mb.tianxundai.com.toptoken.bean.BaseBean;
import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.bean.CoinTypeBean;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.bean.PocketBalanceBean;
import mb.tianxundai.com.toptoken.bean.PocketDetailBean;
import mb.tianxundai.com.toptoken.bean.PocketDetailWitBean;
import mb.tianxundai.com.toptoken.bean.PocketRecordBean;
import mb.tianxundai.com.toptoken.bean.RedMoneyDetailBean;
import mb.tianxundai.com.toptoken.bean.RedMoneyPocketCoinBean;
import mb.tianxundai.com.toptoken.bean.RedPocketBean;
import mb.tianxundai.com.toptoken.bean.Result;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.bean.TopFeBean;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallLoginBean;
import mb.tianxundai.com.toptoken.mall.model.MallMainDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallMainUpdataBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.mall.model.OrderDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.AssetDetailsBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CoinUserListBean;
import mb.tianxundai.com.toptoken.secondphase.bean.CommitCoinOrderBean;
import mb.tianxundai.com.toptoken.secondphase.bean.DueTimeBean;
import mb.tianxundai.com.toptoken.secondphase.bean.HistoryBean;
import mb.tianxundai.com.toptoken.secondphase.bean.MyMarketBean;
import mb.tianxundai.com.toptoken.secondphase.bean.PipelineRecordBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation, so there is no state here; each call only combines its
 * arguments into one request. Paths without a leading slash are appended to the base URL's path.
 * Paths starting with "/" replace the base URL's path and keep only its host. That changes which
 * server path a call reaches when the base URL has a path part.
 */
public interface ApiService {
    //判断是不是第一次登陆
    @Headers("Content-Type: application/json")
    @POST("home/requestuser/{userWalletId}")
    public Observable<MallLoginBean> mallLogin(@Header("lang")String lang,@Path("userWalletId") String userWalletId);

    //判断是不是第一次登陆
    @Headers("Content-Type: application/json")
    @POST("home/requestuser/{traceId}")
    Observable<MallLoginBean> zhiFuLogin(@Header("lang") String lang,@Path("traceId") String traceId);

    //获取banner
    @Headers("Content-Type: application/json")
    @GET("banner")
    public Observable<BannerBean> getMallBannerList(@Header("lang")String lang);

    //获取商品列表
    @Headers("Content-Type: application/json")
    @GET("home/computer/{type}")
    public Observable<HomeFragmentGoodsBean> getMallGoodsList(@Header("lang")String lang,@Path("type") Integer type,
                                                               @Query("pageNum") Integer pageNum,@Query("pageSize") Integer pageSize);

    //获取主页内容
    @Headers("Content-Type: application/json")
    @GET("home/user/show/{token}")
    public Observable<MallMainDetailsBean> getMallMainDetails(@Header("lang")String lang,@Path("token") String token);

    //获取商品详情
    @Headers("Content-Type: application/json")
    @GET("computer/detail/{id}")
    public Observable<MallGoodsDetailsBean> getMallGoodsDetails(@Header("lang")String lang,@Path("id") Integer id);

    //写入购物车
    @Headers("Content-Type: application/json")
    @POST("shopInsert/{token}")
    public Observable<MallMainUpdataBean> addShopCar(@Header("lang")String lang,@Path("token") String token,@Body Map<String,Object> map);

    //获取购物车列表
    @Headers("Content-Type: application/json")
    @GET("getShop/{token}")
    public Observable<MallShopCarBean> getShopCarList(@Header("lang")String lang,@Path("token") String token,
                                                       @Query("pageSize") Integer pageSize,@Query("pageNum") Integer pageNum);

    //删除购物车列表（改变购物车状态）
    @Headers("Content-Type: application/json")
    @POST("shopDelete/{id}")
    public Observable<MallMainUpdataBean> delectShopCarList(@Header("lang")String lang,@Path("id") Integer id);

    //修改购物车列表中商品数量
    @Headers("Content-Type: application/json")
    @POST("shopUpdate/{id}/{count}")
    public Observable<MallMainUpdataBean> changeShopCarCount(@Header("lang")String lang,@Path("id") Integer id,
                                                              @Path("count") Integer count);

    //根据token获取商品的地址
    @Headers("Content-Type: application/json")
    @GET("shippingaddress/one/{token}/{id}")
    public Observable<MallAddressrBean> getMallAddress(@Header("lang")String lang,@Path("token") String token,
                                                        @Path("id") String id);

    //根据token获取商品的默认地址
    @Headers("Content-Type: application/json")
    @POST("shippingaddress/list/{token}")
    public Observable<MallAddressrBean> getMallAddressList(@Header("lang")String lang,@Path("token") String token);

    //新增商品的地址
    @Headers("Content-Type: application/json")
    @POST("shippingaddress/add")
    public Observable<Result> addMallAddress(@Header("lang")String lang,@Body Map<String,Object> map);

    //修改商品的地址
    @Headers("Content-Type: application/json")
    @POST("shippingaddress/update/{id}")
    public Observable<Result> updateMallAddress(@Header("lang")String lang,@Path("id") String id,@Body Map<String,Object> map);

    //删除商品的地址
    @Headers("Content-Type: application/json")
    @POST("shippingaddress/delete/{token}/{id}")
    public Observable<Result> deleteMallAddress(@Header("lang")String lang,@Path("token") String token, @Path("id") String id);

    //添加商品订单
    @Headers("Content-Type: application/json")
    @POST("order/add/{token}/{addressId}/{centralWalletId}")
    public Observable<AddOrderResultBean> addMallOrder(@Header("lang")String lang,@Path("token") String token,
                                                        @Path("addressId") String addressId,
                                                        @Path("centralWalletId") String centralWalletId, @Body ArrayList<MallOrder> list);

    //获取商品订单列表
    @Headers("Content-Type: application/json")
    @POST("order/list/{token}")
    public Observable<OrderListBean> getOrderList(@Header("lang")String lang, @Path("token") String token, @Body Map<String,String> map);

    //获取商品订单详情根据订单id
    @Headers("Content-Type: application/json")
    @GET("order/one/{id}")
    public Observable<OrderDetailsBean> getOrderById(@Header("lang")String lang, @Path("id") String id);

    //取消订单根据订单id
    @Headers("Content-Type: application/json")
    @POST("order/revoke/{token}/{id}")
    public Observable<Result> reVokeOrder(@Header("lang")String lang,@Path("token") String token,@Path("id") String id);

    //查询直付通手续费率
    @Headers("Content-Type: application/json")
    @POST("getcharge")
    public Observable<MallLoginBean> getServiceCharge(@Header("lang")String lang);

    //获取帮助中心Url
    @Headers("Content-Type: application/json")
    @GET("clause/help")
    public Observable<AddOrderResultBean> getHelpCenterUrl(@Header("lang")String lang);

    //获取服务守则Url
    @Headers("Content-Type: application/json")
    @GET("clause/one")
    public Observable<AddOrderResultBean> getServiceClauseUrl(@Header("lang")String lang);

    //提交商品订单
    @Headers("Content-Type: application/json")
    @POST("order/pay/{token}")
    public Observable<Result> orderPay(@Header("lang")String lang,@Path("token") String token, @Body Map<String,String> map);

    // 获取用户钱包地址
    @Headers("Content-Type: application/json")
    @POST("Wallet/get/Wallet/{token}")
    public Observable<AssetDetailsBean> getCoinPurse(@Header("lang")String lang,@Path("token") String token);



    @Headers("Content-Type: application/json")

    @POST("Wallet/get/wallet/{token}/{coin}")

    public Observable<CommitCoinOrderBean> getCoinPurseBalance(@Header("lang")String lang, @Path("token") String token, @Path("coin") String coin);


    //查询钱包余额
    @Headers("Content-Type: application/json")
    @POST("Wallet/get/walletzero/{token}/{coin}")
    public Observable<CommitCoinOrderBean> getCoinPurseBalancez(@Header("lang")String lang,@Path("token") String token,@Path("coin") String coin);

    // 获取历史订单
    @Headers("Content-Type: application/json")
    @GET("getguess/{token}")
    public Observable<HistoryBean> getHistoryList(@Header("lang")String lang, @Path("token") String token);

    // 获取历史订单
    @Headers("Content-Type: application/json")
    @GET("getguess/{token}/{type}")
    public Observable<HistoryBean> getHistoryList(@Header("lang")String lang, @Path("token") String token, @Path("type") String type);


    // 提交订单
    @Headers("Content-Type: application/json")
    @POST("guess/add/{token}")
    public Observable<HistoryBean> submissionOrderGuess(@Header("lang")String lang, @Path("token") String token, @Body Map<String,Object> map);


    // 获取到期时间
    @Headers("Content-Type: application/json")
    @GET("guess/get/expirem")
    public Observable<DueTimeBean> getDueTime(@Header("lang")String lang);


    // 提交订单
    @Headers("Content-Type: application/json")
    @GET("guess/get/expirem")
    public Observable<DueTimeBean> submissionOrder(@Header("lang")String lang, @Path("token") String token, @Body Map<String,Object> map);



    //dapp表單
    // 获取it行情
    @Headers("Content-Type: application/json")
    @GET("market/all")
    public Observable<MyMarketBean> getMarketList(@Header("lang")String lang);

    /**
     * Gets one market's quote by putting the given ketname into the path. The reply uses the same
     * MyMarketBean type as the all-markets list, so callers can read one item with the same
     * parsing they use for the full list.
     */
    @Headers("Content-Type: application/json")
    @GET("market/{ketname}")
    public Observable<MyMarketBean> getOneMarket(@Header("lang")String lang, @Path("ketname") String ketname);


    @Headers("Content-Type: application/json")
    @POST("Wallet/get/Walletzero/{token}/{type}")
    public Observable<PipelineRecordBean> getRecordCoin(@Header("lang")String lang, @Path("token") String token, @Path("type") String type);


    /**
     * Sends the map as the request body, converted by whatever converter the Retrofit instance was
     * built with. The keys and values the server expects are not fixed by this signature. The
     * caller must build them, and a missing key only shows up in the server's reply inside
     * CommitCoinOrderBean.
     */
    @Headers("Content-Type: application/json")
    @POST("Wallet/Walletzero/{token}")
    public Observable<CommitCoinOrderBean> getReturnBalance(@Header("lang")String lang, @Path("token") String token,@Body Map<String,Object> map);




    //红包接口  discover
    //判断是否有不保误领取红包
    @GET("packet/packetNotFinished")
    Observable<BaseBean<Integer>>getRedPacket();

    //获取币种余额每个币种的余额
    @GET("/packet/pocketCoin/{userWalletId}")
    Observable<RedMoneyPocketCoinBean>getPocketCoin(@Path("userWalletId")String userWalletId);

    //领取红包去拉起理财钱包页面
    @GET("/packet/pullPacket/{userWalletId}")
    Observable<BaseBean<String>>getPullPacket(@Path("userWalletId")String userWalletId);

    //发送红包
    @POST("packet/sendPacket")
    Observable<BaseBean>sendRedPocket(@Body RedPocketBean redPocketBean);

    //获取币种类型
    @GET("packet/pocketCoin/{userWalletId}")
    Observable<BaseBean<CoinTypeBean>>getPocketCoinType(@Path("userWalletId")String userWalletId);

    //常规红包详情
    @GET("/packet/packetDetail/{userWalletId}/{packetId}")
    Observable<RedMoneyDetailBean>getPacketDetail(@Path("userWalletId")String userWalletId, @Path("packetId") String packetId);

    //验证密码红包详情
    @GET("/packet/packet/detail/{userWalletId}/{packetId}")
    Observable<RedMoneyDetailBean>getPacketItem(@Path("userWalletId")String userWalletId, @Path("packetId") String packetId);

    //需要查询红包密码的详情
    @POST("/packet/packetDetail/packetPassword")
    Observable<RedMoneyDetailBean>getPassPacket(@Body RedPocketBean redPocketBean);

    //获取发出的红包列表
    @POST("/packet/packet/ownerSend")
    Observable<PocketRecordBean>getSendPacket(@Body PocketDetailBean pocketDetailBean);

    //获取抢到的红包列表
    @POST("/packet/packet/otherSend")
    Observable<PocketRecordBean>getRecievePacket(@Body PocketDetailBean pocketDetailBean);

    //存入理财钱包一种余额查询
    @POST("/packet/pocketDetailWitQuery")
    Observable<PocketDetailWitBean>getPocketDetailWitQuery(@Body PocketDetailBean pocketDetailBean);

    //获取理财钱包
    @GET("pocket/wallet/{userWalletId}")
    Observable<WalletListBean>getUserWalletList(@Path("userWalletId")String userWalletId);

    //理财钱包转入
    @POST("pocket/wallet/pocketBalanceIn")
    Observable<BaseBean>turnInWallet(@Body PocketBalanceBean pocketBalanceBean);

    //理财钱包转出
    @POST("pocket/wallet/pocketBalanceOut")
    Observable<BaseBean>turnOutWallet(@Body PocketBalanceBean pocketBalanceBean);

    /**
     * Starts with "/", so it goes to the host root and ignores any path on the base URL. It sends
     * no lang header and no explicit Content-Type, so the converter's own media type applies.
     * BaseBean is used as a raw type here, so any data in the reply comes back untyped.
     */
    @POST("/Api/otc/bank/addBank")
    Observable<BaseBean>addBank(@Body BankBean.DataBean dataBean);

    /**
     * Fetches a seller record by userId from the host-root path. Because the return type is
     * BaseBean<SellerBean>, the converter reads the data field into a SellerBean rather than
     * leaving it untyped, as the raw BaseBean calls do.
     */
    @GET("/Api/Otc/Seller/getSeller/{userId}")
    Observable<BaseBean<SellerBean>> getAcceptInfo(@Path("userId")String userId);

    /**
     * Despite its name, this method sends a POST that creates a seller. The SellerAddBean is
     * serialized as the body, and only a raw BaseBean comes back, so the caller gets a status but
     * no typed data.
     */
    @POST("/Api/Otc/Seller/addSeller")
    Observable<BaseBean> getaddSeller(@Body SellerAddBean sellerAddBean);

    @FormUrlEncoded
    @POST("/Api/Wallet/getCodeProfitCount")
    Observable<BaseBean<CodeProfitCountBean>> getCodeProfitCount(
            @Field("time")String time,@Field("userWalletId")String userWalletId);

    /**
     * Has the same form-encoded shape and the same two fields as getCodeProfitCount, but posts to
     * the bond-profit path. Both parse into CodeProfitCountBean, so one handler can read either
     * reply.
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getCodeBondProfitCount")
    Observable<BaseBean<CodeProfitCountBean>>getCodeBondProfitCount(
            @Field("time")String time,@Field("userWalletId")String userWalletId);

    /**
     * Has no leading slash, so unlike the "/Api/..." calls it resolves under the base URL's path.
     * The fee comes back in the data field as a String, not a number, so callers must parse it
     * before doing any arithmetic with it.
     */
    @POST("pocket/wallet/getTopFee")
    Observable<BaseBean<String>> getTopFee(@Body TopFeBean topFeeBean);

    //获取用户可对币种列表
    @GET("getallowcurrency")
    @Headers("Content-Type: application/json")
    Observable<CoinUserListBean> getUserCoinList(@Header("lang")String lang);


}
