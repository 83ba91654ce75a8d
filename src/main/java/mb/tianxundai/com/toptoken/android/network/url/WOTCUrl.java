/*
 * Three relative endpoint paths under /Api/Otc/Offline, for order balance, coin data and coin
 * info.
 */
package mb.tianxundai.com.toptoken.android.network.url;

public class WOTCUrl {
     public static final String GETORDERBALANCE = "/Api/Otc/Offline/getOrderBalance";
     public static final String GETORDERCOINDATA = "/Api/Otc/Offline/getOrderCoinData";
     //获取线下订单通证信息
     public static final String GETORDERCOININFO  ="/Api/Otc/Offline/getOrderCoinInfo" ;


}
