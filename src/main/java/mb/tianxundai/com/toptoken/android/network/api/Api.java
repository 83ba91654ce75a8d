/*
 * Retrofit declarations of the app's HTTP endpoints: wallet balances and records, account
 * registration and login, OTC orders and sellers, profit and bond queries, zero-transaction
 * payments, lock positions, news, and generic /api dispatch. Retrofit turns each annotated method
 * into a request. Most methods return a Call, which sends nothing until the caller runs execute or
 * enqueue. The file download returns a Flowable instead. Form endpoints take a string map whose
 * entries become urlencoded fields, such as the map from HttpParams.params(). JSON endpoints take
 * a body object that the configured converter serializes.
 */
package mb.tianxundai.com.toptoken.android.network.api;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.android.event.BuyFineFieldData;
import mb.tianxundai.com.toptoken.android.mvp.dto.EnterpriseAuthDto;
import mb.tianxundai.com.toptoken.android.mvp.entity.BannerData;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.AmountData;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthAppInfo;
import mb.tianxundai.com.toptoken.android.mvp.model.AuthData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.BuyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.CenterWalletCoinBean;
import mb.tianxundai.com.toptoken.android.mvp.model.ChainWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.ChangeDetails;
import mb.tianxundai.com.toptoken.android.mvp.model.CoinData;
import mb.tianxundai.com.toptoken.android.mvp.model.Copyright;
import mb.tianxundai.com.toptoken.android.mvp.model.CreateCenterWallet;
import mb.tianxundai.com.toptoken.android.mvp.model.CurrencyChart;
import mb.tianxundai.com.toptoken.android.mvp.model.Enterprise;
import mb.tianxundai.com.toptoken.android.mvp.model.FansBean;
import mb.tianxundai.com.toptoken.android.mvp.model.FindData;
import mb.tianxundai.com.toptoken.android.mvp.model.Income;
import mb.tianxundai.com.toptoken.android.mvp.model.ItelligentBean;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean.TopLockPositionRecordEntityListBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MarketInfo;
import mb.tianxundai.com.toptoken.android.mvp.model.MechanismRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OTCData;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineCancelBean;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineDetailsBean;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderPayForm;
import mb.tianxundai.com.toptoken.android.mvp.model.PayOrder;
import mb.tianxundai.com.toptoken.android.mvp.model.QuantizationIncome;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.TradingRecord;
import mb.tianxundai.com.toptoken.android.mvp.model.TxFee;
import mb.tianxundai.com.toptoken.android.mvp.model.UnReadInfo;
import mb.tianxundai.com.toptoken.android.mvp.model.Version;
import mb.tianxundai.com.toptoken.android.mvp.model.Wallet;
import mb.tianxundai.com.toptoken.android.mvp.model.ZeroRansactionDetail;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.result.ListCoinResult;
import mb.tianxundai.com.toptoken.android.network.result.NegSecuritiesResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.android.network.result.WalletResult;
import mb.tianxundai.com.toptoken.bean.ChangeDetailsBean;
import mb.tianxundai.com.toptoken.bean.CodeProfitCountBean;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.bean.TopFeBean;
import mb.tianxundai.com.toptoken.bean.UserLockInfoBean;
import mb.tianxundai.com.toptoken.bean.WalletListBean;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.realm.UserInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {

    /**
     * 本地钱包主页
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getUserWalletCoinBalanceList")
    Call<TopResult<List<Wallet>>> getUserWalletCoinBalanceList(@FieldMap Map<String, String> params);

    /**
     * 本地钱包主页获取消息未读状态【更多】
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/myListInfo")
    Call<TopResult<UnReadInfo>> myUnReadInfo(@FieldMap Map<String, String> params);

    /**
     * 本地钱包&&中心钱包币种列表
     * group = 0;
     * page = 1;
     * rows = 10;
     * userWalletId = wallet.id;
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getUserWalletCoinPriceList")
    Call<ListCoinResult> getUserWalletCoinPriceList(@FieldMap Map<String, String> params);

    /**
     * 币币交易[新]
     *
     * @param params exchangeType//交易类型(1:兑入;2:兑出)
     *               qty//兑换数量
     *               symbol//	币种名称(参考币种请到中心获取)
     *               userWalletId (32)//	钱包id
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/new/runCoinToCoin")
    Call<TopResult<Void>> runCoinToCoin(@FieldMap Map<String, String> params);

    /**
     * 本地钱包主页收益总览
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getProfitCount")
    Call<TopResult<Income>> getProfitCount(@FieldMap Map<String, String> params);

    /**
     * 用户首页总资产展示
     * symbol 必传
     *
     * @param params
     * @return
     */

    @FormUrlEncoded
    @POST("Api/Wallet/genTotalAmount")
    Call<TopResult<AmountData>> getTotalAmount(@FieldMap Map<String, String> params);

    /**
     * 币币交易记录中心钱包交易记录[+]
     * id
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getTransferRecordList")
    Call<TopResult<List<TradingRecord>>> getTransferRecordList(@FieldMap Map<String, String> params);

    /**
     * 币币交易记录中心钱包交易记录分页[+]
     * id
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/new/getTransferRecordList")
    Call<TopResult<List<TradingRecord>>> getTransferRecordListPaging(@FieldMap Map<String, String> params);

    /**
     * 币币交易记录法币账户交易记录[+]
     * id
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getExchangeRecord")
    Call<TopResult<List<TradingRecord>>> getExchangeRecord(@FieldMap Map<String, String> params);

    /**
     * 币币交易记录法币账户交易记录[分页][+]
     * id
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/new/getExchangeRecord")
    Call<TopResult<List<TradingRecord>>> getExchangeRecordPaging(@FieldMap Map<String, String> params);

    /**
     * 币币交易，本地钱包，上部分币种图表
     * symbol
     * page
     * rows
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getUserWalletCoinChart")
    Call<TopResult<CurrencyChart>> getUserWalletCoinChart(@FieldMap Map<String, String> params);

    /**
     * 币币交易，本地钱包，币种详情列表
     * exchangeType
     * exchangeWay
     * page
     * rows
     * symbol
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getUserWalletCoinDetail")
    Call<WalletResult> getUserWalletCoinDetail(@FieldMap Map<String, String> params);

    /**
     * 币币交易，本地钱包，币种详情列表【分页】
     * exchangeType
     * exchangeWay
     * page
     * rows
     * symbol
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/new/getUserWalletCoinDetail")
    Call<WalletResult> getUserWalletCoinDetailPaging(@FieldMap Map<String, String> params);

    /**
     * 币币交易，本地钱包，币种详情等待列表
     * symbol
     * page
     * rows
     * userWalletId
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/waitCollections")
    Call<TopResult<Wallet>> waitCollections(@FieldMap Map<String, String> params);


    /**
     * M币交易换取钱包地址[详情]（进入详情页和点击收款按钮的时候请求的）
     * userWalletId
     * symbol
     *
     * @return
     */
    @GET("/Api/Wallet/getCenterAddressByCoinName")
    Call<TopResult<ChainWallet.Bean>> getCenterAddressByCoinName(@QueryMap Map<String, String> params);

    /**
     * 检查邮箱是否被注册
     *
     * @return
     */
    @GET("/Api/User/validateEmail")
    Call<TopResult> validateEmail(@QueryMap Map<String, String> params);

    /**
     * 检查手机号是否被注册
     *
     * @return
     */
    @GET("/Api/User/validateMobile")
    Call<TopResult> validateMobile(@Query(value = "mobile", encoded = true) String mobile);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("/Api/User/getSmsCode")
    Call<TopResult<Object>> getSmsCode(@FieldMap Map<String, String> params);

    /**
     * 获取邮件验证码
     */
    @FormUrlEncoded
    @POST("/Api/User/getMailCode")
    Call<TopResult<Object>> getMailCode(@FieldMap Map<String, String> params);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("/Api/User/validateSmsCode")
    Call<TopResult<Object>> getValidateSmsCode(@FieldMap Map<String, String> params);

    /**
     * 创建用户钱包用户信息保存
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/createUserWallet")
    Call<TopResult<UserInfo>> createUserWallet(@FieldMap Map<String, String> params);

    /**
     * 创建帐户
     *
     * @return
     */
    @POST("/Api/User/createCenterWallet")
    Call<TopResult<String>> createCenterWallet(@Body CreateCenterWallet bean);

    /**
     * 创建帐户 by mail
     *
     * @param bean
     * @return
     */
    @POST("/Api/User/createCenterWalletByMail")
    Call<TopResult<String>> createCenterWalletByMail(@Body CreateCenterWallet bean);

    /**
     * 用户登录
     *
     * @return
     */
    @POST("/Api/User/loginCenterWallet")
    Call<TopResult<String>> loginCenterWallet(@Body CreateCenterWallet bean);

    /**
     * This POST sends no body. walletName goes in the query string, percent-encoded by Retrofit
     * because encoded defaults to false. If walletName is null, Retrofit leaves the parameter out.
     * Like the other login calls, it expects the response data to be a string.
     */
    @POST("/Api/User/loginCenterWalletBychain")
    Call<TopResult<String>> loginCenterWalletBychain(@Query("walletName") String walletName);

    /**
     * 企业认证信息填写
     *
     * @param bean
     * @return
     */
    @POST("/Api/company/auth")
    Call<TopResult<Object>> companyAuth(@Body EnterpriseAuthDto bean);

    /**
     * 企业认证修改信息填写
     *
     * @param bean
     * @return
     */
    @POST("/Api/company/update")
    Call<TopResult<Object>> updateAuth(@Body EnterpriseAuthDto bean);

    /**
     * 中心钱包币种列表
     *
     * @param userWalletId
     * @return
     */
    @GET("pocket/wallet/{userWalletId}")
    Call<TopResult<List<CenterWalletCoinBean>>> getCenterWalletList(@Path("userWalletId") String userWalletId);

    /**
     * 绑定或重新绑定邮箱
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/reBindEmail")
    Call<TopResult> reBindEmail(@FieldMap Map<String, String> params);

    /**
     * 绑定或重新绑定手机
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/User/reBindPhone")
    Call<TopResult> reBindPhone(@FieldMap Map<String, String> params);

    /**
     * 版本更新
     *
     * @param params
     * @return
     */
    @GET("Api/Application/getAppUpdate")
    Call<TopResult<Version>> getNewVersion(@QueryMap Map<String, String> params);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path. Paths
     * starting with '/' replace that path instead. With a base path of /v1/, this call requests
     * /v1/Api/Application/getCopyright, while validateEmail requests /Api/User/validateEmail. The
     * query map is appended as-is, with one query parameter per entry.
     */
    @GET("Api/Application/getCopyright")
    Call<TopResult<Copyright>> getCopyright(@QueryMap Map<String, String> params);

    /**
     * 下载文件
     *
     * @param fileUrl
     * @return
     */
    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String fileUrl);


    /**
     * 量化数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getProfitList")
    Call<TopResult<List<QuantizationIncome>>> getProfitList(@FieldMap Map<String, String> params);


    /**
     * 量化数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/new/getProfitList")
    Call<TopResult<List<QuantizationIncome>>> getProfitListPaging(@FieldMap Map<String, String> params);


    /**
     * 质押收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/new/getBondProfitListnew")
    Call<TopResult<List<QuantizationIncome>>> getBondProfitListnew(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/Api/Quantization/getBondWalletCoinList")
    Call<NegSecuritiesResult<List<ItelligentBean>>> getBondWalletCoinList(@FieldMap Map<String, String> params);

    /**
     * 开启质押量化
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Quantization/new/openBondQuantization")
    Call<TopResult<Object>> getOpenQuantization(@FieldMap Map<String, String> params);


    /**
     * 关闭质押量化
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Quantization/new/closeBondQuantization")
    Call<TopResult<Object>> getCloseQuantization(@FieldMap Map<String, String> params);

    /**
     * 首页滚屏广告
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Application/getRotationPicList")
    Call<TopResult<List<BannerData>>> getHomeBanner(@FieldMap Map<String, String> params);

    /**
     * 检查是否绑定银行卡
     *
     * @param userId
     * @return
     */
    @GET("/Api/otc/bank/checkBank/{userId}")
    Call<TopResult<Void>> getCheckBank(@Path("userId") String userId);

    /**
     * 查询银行账户信息
     *
     * @param map
     * @return
     */
    @GET("/Api/otc/bank/checkBank")
    Call<TopResult> getCheckBank(@QueryMap Map<String, String> map);

    /**
     * 绑定支付宝银行微信
     *
     * @param bindPayBean
     * @return
     */
    @POST("/Api/otc/bank/addBank")
    Call<TopResult<Object>> getbindPayData(@Body BindPayBean bindPayBean);

    /**
     * 支持的支付方式
     *
     * @return
     */
    @GET("/Api/Otc/Seller/getSupportPay")
    Call<TopResult<List<SupportPayBean>>> getSupportPay();

    /**
     * This GET sends userId as a single query parameter, percent-encoded by Retrofit. A null
     * userId is left out of the URL, and the request is still sent. The response data is decoded
     * as one SellerBean.
     */
    @GET("/Api/Otc/Seller/getSeller")
    Call<TopResult<SellerBean>> getSeller(@Query("userId") String userId);

    /**
     * 获取OTC交易币种
     *
     * @return
     */
    @GET("/Api/Otc/Offline/orderCoin")
    Call<TopResult<OTCData>> getOrderCoin();

    /**
     * 购买币种数量
     *
     * @param symbol
     * @return
     */
    @GET("/Api/Otc/Offline/orderCoin/{symbol}")
    Call<TopResult<AcceptOrderData>> getCoinData(@Path("symbol") String symbol);

    /**
     * 点击下单获取币种信息
     *
     * @param userWalletId
     * @param symbol
     * @return
     */
    @GET("/Api/Otc/Offline/orderBalance/{symbol}/{userWalletId}")
    Call<TopResult<Double>> getAvailableAmount(@Path("symbol") String symbol, @Path("userWalletId") String userWalletId);

    /**
     * 个人认证可用的支付方式
     *
     * @param userId
     * @return
     */
    @GET("/Api/Otc/Seller/audit/{userId}")
    Call<TopResult<Integer>> getAuthStatus(@Path("userId") String userId);

    /**
     * 我要出售认证
     *
     * @param authData
     * @return
     */
    @POST("/Api/Otc/Seller/auditStatus")
    Call<TopResult<Object>> goAuth(@Body AuthData authData);

    /**
     * 增加商家
     *
     * @param acceptOrderData
     * @return
     */
    @POST("/Api/Otc/Offline/add")
    Call<TopResult<MyOrderData>> addBusiness(@Body AcceptOrderData acceptOrderData);

    /**
     * 获取广告单
     *
     * @param acceptOrderData
     * @return
     */
    @POST("/Api/Otc/Offline/orders")
    Call<TopResult<MyOrderData>> getOrders(@Body AcceptOrderData acceptOrderData);

    /**
     * otc广告发布页面点击保存提交
     *
     * @param bean
     * @return
     */
    @POST("/Api/otc/order/addNewBuyOrder")
    Call<TopResult<MyOrderData.ListBean>> addBuyOrder(@Body BuyOrderData bean);

    /**
     * 出售币
     *
     * @param bean
     * @return
     */
    @POST("/Api/otc/order/addNewSellOrder")
    Call<TopResult<MyOrderData.ListBean>> addSellOrder(@Body BuyOrderData bean);

    /**
     * 商家信息添加
     *
     * @param acceptOrderData
     * @return
     */
    @POST("/Api/Otc/Seller/addSeller")
    Call<TopResult<Object>> addSeller(@Body SellerAddBean acceptOrderData);

    /**
     * 获取OTC订单
     *
     * @param orderData
     * @return
     */
    @POST("/Api/otc/order/getOrderList")
    Call<TopResult<MyOrderData>> getOrderList(@Body OrderData orderData);

    /**
     * 订单提交时add支付宝、微信、银行
     *
     * @return
     */
    @GET("/Api/otc/bank/selectByUserId/{userId}")
    Call<TopResult<List<BankDataBean>>> getBankList(@Path("userId") String userId);

    /**
     * 卖币订单状态update
     *
     * @param orderData
     * @return
     */
    @POST("/Api/otc/order/getOrderListBySeller")
    Call<TopResult<MyOrderData>> getOrderListBySeller(@Body OrderData orderData);

    /**
     * 转账
     *
     * @param orderData
     * @return
     */
    @POST("/Api/otc/order/confirmReleaseCoin")
    Call<TopResult<MyOrderData.ListBean>> confirmOrder(@Body CoinData orderData);

    /**
     * 订单详情
     *
     * @param id
     * @return
     */
    @GET("/Api/otc/order/getOrderById/{id}")
    Call<TopResult<MyOrderData.ListBean>> getOrderDetail(@Path("id") String id);

    /**
     * 支付信息修改
     *
     * @param supportPayBean
     * @return
     */
    @POST("/Api/otc/order/updateOrder")
    Call<TopResult<MyOrderData.ListBean>> updateOrder(@Body SupportPayBean supportPayBean);

    /**
     * 删除广告单
     *
     * @param bean
     * @return
     */
    @POST("/Api/Otc/Offline/cancel")
    Call<TopResult<Object>> offlineCancel(@Body OfflineCancelBean bean);

    /**
     * 查看广告和编辑
     *
     * @param id
     * @return
     */
    @GET("/Api/Otc/Offline/{id}")
    Call<TopResult<OfflineDetailsBean>> getOffline(@Path("id") String id);


    /**
     * 需求类型-生成地址
     * currentAddress
     * userWalletId
     *
     * @return
     */
    @GET("pocket/wallet/getGasType")
    Call<TopResult<TxFee>> getGasType(@QueryMap Map<String, String> params);


    /**
     * 根据币种名称生成钱包地址
     *
     * @return
     */
    @GET("/transaction/getCenterAddress")
    Call<TopResult<String>> getCenterAddress(@Query("UUID") String uuid, @Query("coinName") String coinName);

    /**
     * arithmeticType 计算方式
     * chargingGasType  燃气类型
     * customizeGas  手续费
     * feeLimit 最大限制
     * originCurrentAddress   源地址
     */
    @POST("pocket/wallet/getTopFee")
    Call<TopResult<String>> getTopFee(@Body TopFeBean bean);

    /**
     * 转账
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/new/runTransaction")
    Call<TopResult<Object>> txCenterTransaction(@FieldMap Map<String, String> params);


    /**
     * 零交易支付
     *
     * @param form
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("/Api/zero/wallet/payOrder")
    Call<TopResult<PayOrder.OrderInfo>> payOrder(@Body OrderPayForm form);

    /**
     * 零交易账户认证
     * providerType -- 1
     * appId -- 1
     * userId --1
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/authUserInfo")
    Call<TopResult<String>> authUserInfo(@FieldMap Map<String, String> params);

    /**
     * 零交易的appId和appKey ----- 1
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/appInfo")
    Call<TopResult<AuthAppInfo>> appInfo(@FieldMap Map<String, String> params);


    /**
     * 质押收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getBondProfitCount")
    Call<TopResult<Income>> getBondProfitCount(@FieldMap Map<String, String> params);

    /**
     * 质押 代币收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getCodeBondProfitCount")
    Call<TopResult<CodeProfitCountBean>> getCodeBondProfitCount(@FieldMap Map<String, String> params);

    /**
     * 量化代币收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/getCodeProfitCount")
    Call<TopResult<CodeProfitCountBean>> getCodeProfitCount(@FieldMap Map<String, String> params);

    /**
     * 用户总手数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/bondCountProfit")
    Call<TopResult<Double>> bondCountProfit(@FieldMap Map<String, String> params);

    /**
     * 用户昨日收益
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Wallet/countProfit")
    Call<TopResult<Double>> countProfit(@FieldMap Map<String, String> params);

    /**
     * 交换密码验证
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/checkTransPwd")
    Call<TopResult<Boolean>> checkTransPwd(@FieldMap Map<String, String> params);

    /**
     * 零交易详情
     * <p>
     * id
     * orderNo
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/transaction/detail")
    Call<TopResult<ZeroRansactionDetail>> zeroRansactionDetail(@FieldMap Map<String, String> params);


    /**
     * 新闻列表
     *
     * @return
     */
    @POST("/Api/topnews/list")
    Call<TopResult<List<FindData>>> getNewsList(@Query("page") int page, @Query("limit") int limit);

    /**
     * 新闻详情
     *
     * @return
     */
    @POST("/Api/topnews/updateCicks")
    Call<TopResult> updateCicks(@Query("id") int id);

    /**
     * 查询用户是否开启零交易
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/zero/wallet/queryOrderInfo")
    Call<TopResult<PayOrder>> queryOrderInfo(@FieldMap Map<String, String> params);

    /**
     * 币种折线图
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Market/getUserWalletOkexCoinList")
    Call<TopResult<List<MarketInfo>>> getUserWalletOkexCoinList(@FieldMap Map<String, String> params);

    /**
     * 量化交易币详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("Api/Wallet/getProfitListCoinType")
    Call<TopResult<List<String>>> getProfitListCoinType(@FieldMap Map<String, String> params);

    /**
     * 查询用户在机构被锁仓信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/getMechanismUserLockPositionRecord")
    Call<TopResult<MechanismRecord>> getMechanismUserLockPositionRecord(@FieldMap Map<String, String> params);

    /**
     * 用户机构锁仓
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/applyLockPosition")
    Call<TopResult<Object>> applyLockPosition(@FieldMap Map<String, String> params);
    /**
     * 商城汇率接口
     *
     */
    @POST("/Api/Market/getExchangeRateByCoinName")
    Call<TopResult<MallRateBean>> getExchangeRateByCoinName(@Query("coinName") String coinName);
    /**
     * 机器列表
     *
     */
    @POST("Api/MachineList")
    Call<TopResult<List<BuyFineFieldData>>> getUpgradeFineList(@Query("userWalletId") String userWalletId);
    /**
     * 获取企业信息
     *
     */
    @POST("/Api/company/info")
    Call<TopResult<Enterprise>> companyInfo();

    /**
     * 用户钱包/中心用户列表
     *
     * @param userWalletId
     * @return
     */
    @GET("pocket/wallet/{userWalletId}")
    Call<WalletListBean> getUserWalletList(@Path("userWalletId") String userWalletId);

    /**
     * 是否有未完成的红包
     *
     * @return
     */
    @GET("packet/packetNotFinished")
    Call<TopResult<Integer>> getRedPacket();

    /**
     * 锁仓记录
     *
     * @param params 分页参数
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/getUserLockPositionRecord")
    Call<TopResult<List<TopLockPositionRecordEntityListBean>>> getUserLockPositionRecord(@FieldMap Map<String, String> params);

    /**
     * 撤销追加申报
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/revokeAppendLockPosition")
    Call<TopResult<UserLockInfoBean>> revokeAppendLockPosition(@FieldMap Map<String, String> params);

    /**
     * 撤销锁仓
     *
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/revokeLockPosition")
    Call<TopResult<Object>> revokeLockPosition(@FieldMap Map<String, String> params);

    /**
     * 追加锁仓
     *
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/appendLockPosition")
    Call<TopResult<Object>> appendLockPosition(@FieldMap Map<String, String> params);

    /**
     * 查询用户锁仓信息
     *
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/lockPosition/getUserLockPositionInfo")
    Call<TopResult<UserLockInfoBean>> getUserLockPositionInfo(@FieldMap Map<String, String> params);

    /**
     * This call and api below post to the same "/api" path with an ApiParam JSON body. They differ
     * only in how the response is read. This variant converts it directly into ListCoinResult, so
     * a response that does not match that shape fails during conversion rather than in the caller.
     */
    @POST("/api")
    Call<ListCoinResult> apiForListCoinResult(@Body ApiParam param);

    /**
     * The response is returned as raw bytes for the caller to parse. Per OkHttp, the ResponseBody
     * should be closed once read so its connection is released.
     */
    @POST("/api")
    Call<ResponseBody> api(@Body ApiParam param);

    /**
     * This has the same shape as the raw api call, an ApiParam body with an unparsed ResponseBody
     * back, but posts to "/subApi". The same rule about closing the body applies.
     */
    @POST("/subApi")
    Call<ResponseBody> subApi(@Body ApiParam param);

    /**
     * 账单返回
     */
    @POST("/packet/pocketDetailWitQuery")
    Call<TopResult<ChangeDetails>> pocketDetailWitQuery(@Body ChangeDetailsBean bean);

    /**
     * 账单返回 type
     */
    @POST("/packet/pocketDetailWithTypes")
    Call<TopResult<List<String>>> pocketDetailWithTypes();
}
