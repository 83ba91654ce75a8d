/*
 * Singleton for over-the-counter trading calls: supported payment methods, bank cards, seller
 * records and offline orders. Most methods check AppConfig.isFeatureAEnabled() on every call. When
 * it is true they go through the gateway path (requestObject or requestList, inherited via
 * DefaultApi). When it is false they call the Retrofit service from TopApp.api() and wrap the
 * callback in CommonCallback, so the caller receives the same TopResult type either way.
 * getOrderCoinData, deleteBankCard and checkCanCancel always use the gateway. Methods that carry a
 * password replace it with SecureStorage.signWithSalt before branching, so the caller's bean is
 * changed.
 */
package mb.tianxundai.com.toptoken.android.data;

import java.util.List;

import mb.tianxundai.com.toptoken.android.app.AppConfig;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.mvp.model.AcceptOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.BankDataBean;
import mb.tianxundai.com.toptoken.android.mvp.model.BindPayBean;
import mb.tianxundai.com.toptoken.android.mvp.model.MyOrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.OfflineCancelBean;
import mb.tianxundai.com.toptoken.android.mvp.model.OrderData;
import mb.tianxundai.com.toptoken.android.mvp.model.SellerBean;
import mb.tianxundai.com.toptoken.android.mvp.model.SupportPayBean;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.SellerAddBean;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;

public class OtcApi extends DefaultApi {

  /**
   * Created on the first call to getInstance and reused for all later calls.
   */
  private static OtcApi instance;

  /**
   * Double-checked creation: the outer null check avoids taking the lock once the instance exists,
   * and the inner check stops two threads that both passed the outer check from each creating one.
   * The lock is on ApiManager.class, not on this class.
   */
  public static OtcApi getInstance() {
    if (instance == null) {
      synchronized (ApiManager.class) {
        if (instance == null) {
          instance = new OtcApi();
        }
      }
    }
    return instance;
  }

  public void getSupportPay2( DataSource.Callback<TopResult<List<SupportPayBean>>> callback) {
    // The flag is read on every call, so flipping it at runtime changes which backend the next
    // call uses.
    if (AppConfig.isFeatureAEnabled()) {
      this.requestList(
          new ApiParam.Builder()
              .name("/Api/Otc/Seller/getSupportPay")
              .build(),
          SupportPayBean.class,   callback);
    }else {
      TopApp.api().getSupportPay().enqueue(new CommonCallback<>(callback));
    }
  }

  public void addBankCard( BindPayBean data, DataSource.Callback<TopResult<Object>> callback) {
    if (AppConfig.isFeatureAEnabled()) {
      // The whole BindPayBean is passed as a single parameter under an empty name, not field by
      // field.
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/otc/bank/addBank")
              .addParam("",data)
              .build(),
          Object.class,   callback);
    }else {
      TopApp.api().getbindPayData(data).enqueue(new CommonCallback<>(callback));
    }
  }

  public void addOfflineOrder( AcceptOrderData data, final DataSource.Callback<TopResult<MyOrderData>> callback) {
    // Signing happens before the branch, so both paths send the signed value. The bean is changed
    // in place, so passing the same object again would sign the already-signed value.
    data.setPassword(SecureStorage.signWithSalt(data.getPassword()));
    if (AppConfig.isFeatureAEnabled()){
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Offline/addOfflineOrderInfo")
              .addParam("order",data)
              .build(),
          MyOrderData.class,  callback);

    } else {
      TopApp.api().addBusiness(data).enqueue(new CommonCallback<>(callback));
    }

  }

  /**
   * Ignores the feature flag. This is an unencrypted gateway call with a cache tag.
   */
  public void getOrderCoinData( String symbol, final DataSource.Callback<TopResult<OrderData>> callback) {
    this.requestObject(
        new ApiParam.Builder()
            .name("/Api/Otc/Offline/getOrderCoinData")
            .addParam("symbol",symbol)
            .build(),
        OrderData.class,  callback);
  }

  public void getOrderBalance( String symbol, String userWalletId, DataSource.Callback<TopResult<Double>> callback) {
    if (AppConfig.isFeatureAEnabled()){
      // The server's data field is decoded as a Double.
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Offline/getOrderBalance")
              .addParam("symbol",symbol)
              .addParam("userWalletId",userWalletId)
              .build(),
          Double.class,   callback);
    }else {
      TopApp.api().getAvailableAmount(symbol,userWalletId).enqueue(new CommonCallback<>(callback));
    }

  }

  public void getOfflineOrderList(AcceptOrderData data, DataSource.Callback<TopResult<MyOrderData>> callback) {
    if (AppConfig.isFeatureAEnabled()) {
      // Despite the single-object type, the order list arrives as one MyOrderData rather than
      // through requestList.
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Offline/getOfflineOrderList")
              .addParam("",data)
              .build(),
          MyOrderData.class,   callback);
    }else {
      TopApp.api().getOrders(data).enqueue(new CommonCallback<>(callback));
    }
  }

  public void getSeller2( String userId, DataSource.Callback<TopResult<SellerBean>> callback) {
    if (AppConfig.isFeatureAEnabled()) {
      // The two false arguments turn off encryption and caching, so no cache tag is created for
      // seller lookups.
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Seller/getSeller")
              .addParam("userId", userId)
              .build(),
          SellerBean.class, false, false, callback);
    }else {
      TopApp.api().getSeller(userId).enqueue(new CommonCallback<>(callback));
    }
  }

  public void addSeller2( SellerAddBean sellerAddBean, DataSource.Callback<TopResult<Object>> callback) {
    // Changes the caller's bean, as in addOfflineOrder; the signed password is what is sent on
    // both paths.
    sellerAddBean.setPassword(SecureStorage.signWithSalt(sellerAddBean.getPassword()));
    if (AppConfig.isFeatureAEnabled()) {
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Seller/addSeller")
              .addParam("sellerVo", sellerAddBean)
              .build(),
          Object.class,  callback);
    }else {
      TopApp.api().addSeller(sellerAddBean).enqueue(new CommonCallback<>(callback));
    }
  }

  public void getBankCardList(String userId, final DataSource.Callback<TopResult<List<BankDataBean>>> callback) {
    if (AppConfig.isFeatureAEnabled()){
      // The gateway path decodes a list of BankDataBean with the default cache tag.
      this.requestList(
          new ApiParam.Builder()
              .name("/Api/otc/bank/selBankCardByUserId")
              .addParam("userId",userId)
              .build(),
          BankDataBean.class,  callback);

    }else {
      TopApp.api().getBankList(userId).enqueue(new CommonCallback<>(callback));
    }
  }

  public void deleteBankCard(final String id, final DataSource.Callback<TopResult<Object>> callback) {
    // Only the id is set; the three other constructor fields are null. The bean is sent whole
    // under an empty name.
    OfflineCancelBean offlineCancelBean = new OfflineCancelBean(id,null,null,null);
    this.requestObject(
        new ApiParam.Builder()
            .name("/Api/otc/bank/deleteBankCard")
            .addParam("",offlineCancelBean)
            .build(),
        Object.class,  callback);
  }


  public void cancelOfflineOrder( final OfflineCancelBean bean, final DataSource.Callback<TopResult<Object>> callback) {
    // Changes the passed bean before branching; both branches send the signed password.
    bean.setPassword(SecureStorage.signWithSalt(bean.getPassword()));
    if (AppConfig.isFeatureAEnabled()){
      this.requestObject(
          new ApiParam.Builder()
              .name("/Api/Otc/Offline/cancelOfflineOrderInfo")
              .addParam("order",bean).build()
          ,Object.class,   callback);

    }else
      TopApp.api().offlineCancel(bean).enqueue(new CommonCallback<>(callback));

  }

  /**
   * Gateway only, whatever the feature flag says, with the default cache tag.
   */
  public void checkCanCancel(final String offlineOrderId, final DataSource.Callback<TopResult<Object>> callback) {
    this.requestObject(
        new ApiParam.Builder()
            .name("/Api/Otc/Offline/checkCanCancel")
            .addParam("offlineOrderId",offlineOrderId)
            .build(),
        Object.class,  callback);
  }
}
