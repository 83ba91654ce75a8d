/*
 * Acts as the single shared gateway for the mall's server calls. Each method packs its arguments
 * into an ApiParam through the builder, naming an endpoint path and adding plain values or a DTO
 * bean. It then hands the param to the inherited request or requestList, together with the class
 * the response data should be read as, and the caller's callback receives the result. The exchange
 * rate lookup is the one exception and goes through TopApp.api() instead. The class keeps no state
 * besides its single instance.
 */
package mb.tianxundai.com.toptoken.mall;

import java.util.ArrayList;
import java.util.List;

import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.android.data.MallManager;
import mb.tianxundai.com.toptoken.android.network.ApiParam;
import mb.tianxundai.com.toptoken.android.network.callback.CommonCallback;
import mb.tianxundai.com.toptoken.android.network.result.MallResult;
import mb.tianxundai.com.toptoken.android.network.result.TopResult;
import mb.tianxundai.com.toptoken.bean.HomeFragmentGoodsBean;
import mb.tianxundai.com.toptoken.common.mvp.model.DataSource;
import mb.tianxundai.com.toptoken.mall.model.MallAddressrBean;
import mb.tianxundai.com.toptoken.mall.model.MallCarBean;
import mb.tianxundai.com.toptoken.mall.model.MallGoodsDetailsBean;
import mb.tianxundai.com.toptoken.mall.model.MallMainUpdataBean;
import mb.tianxundai.com.toptoken.mall.model.MallOrder;
import mb.tianxundai.com.toptoken.mall.model.MallRateBean;
import mb.tianxundai.com.toptoken.mall.model.MallShopCarBean;
import mb.tianxundai.com.toptoken.mall.model.OrderBean;
import mb.tianxundai.com.toptoken.mall.model.OrderListBean;

public class MallRepository extends MallManager {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static MallRepository instance;

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static MallRepository getInstance() {
        if (instance == null) {
            synchronized (MallRepository.class) {
                if (instance == null) {
                    instance = new MallRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private MallRepository() {
    }

    //请求用户
    public void requestUser(String traceId, DataSource.Callback<MallResult<String>> callback) {
        ApiParam param = new ApiParam.Builder()
                .name("/home/requestuser")
                .addParam("traceId", traceId)
                .buildMallApi();
        // The response data is read as a plain String.
        request(param, String.class, callback);
    }

    //获取首页商品
    public void getHomeGoods(int type, int page, int pagesize, DataSource.Callback<MallResult<HomeFragmentGoodsBean>> callback) {
        // Page number and size go as pageNum and pageSize, so asking for page 2 of 10 sends
        // pageNum=2 and pageSize=10 alongside the type.
        ApiParam param = new ApiParam.Builder()
                .name("/home/computer")
                .addParam("type", type)
                .addParam("pageNum", page)
                .addParam("pageSize", pagesize)
                .buildMallApi();
        request(param, HomeFragmentGoodsBean.class, callback);
    }

    //添加到购物车
    public void addToCart(String token, int goodsId, int count, String color, int savetype, int isEntrust, DataSource.Callback<MallResult<Object>> callback) {
        // The cart fields travel together as one shoppingDTO bean, while the token is sent as its
        // own parameter.
        MallCarBean bean = new MallCarBean();
        bean.setComputer_count(count);
        bean.setComputerId(goodsId);
        bean.setSpecs(color);
        bean.setType(savetype);
        bean.setIsEntrust(isEntrust);
        ApiParam param = new ApiParam.Builder()
                .name("/shopInsert")
                .addParam("token", token)
                .addParam("shoppingDTO", bean)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //获取商品详情
    public void getGoodsDetail(int id, DataSource.Callback<MallResult<MallGoodsDetailsBean>> callback) {
        ApiParam param = new ApiParam.Builder()
                .name("/computer/detail")
                .addParam("id", id)
                .buildMallApi();
        request(param, MallGoodsDetailsBean.class, callback);
    }

    //获取购物车数据
    public void getShopCart(String token, int pageNum, int pageSize, DataSource.Callback<MallResult<MallShopCarBean>> callback) {
        // Paged like getHomeGoods, but tied to the user by the token.
        ApiParam param = new ApiParam.Builder()
                .name("/getShop")
                .addParam("token", token)
                .addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize)
                .buildMallApi();
        request(param, MallShopCarBean.class, callback);
    }

    //从购物车删除指定数据
    public void deleteCartItem(int cartItemId, DataSource.Callback<MallResult<Object>> callback) {
        // Only the cart item id is sent, and no token goes with this call.
        ApiParam param = new ApiParam.Builder()
                .name("/shopDelete")
                .addParam("id", cartItemId)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //购物车加减指定商品
    public void updateCartCount(int id, int count, DataSource.Callback<MallResult<Object>> callback) {
        // The id and count are sent as given, with no token and no check on count.
        ApiParam param = new ApiParam.Builder()
                .name("/shopUpdate")
                .addParam("id", id)
                .addParam("count", count)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //添加地址
    public void addAddress(String token, String username, String phone, String detailsAddress, String area, DataSource.Callback<MallResult<Object>> callback) {
        // The token rides inside the address bean rather than as a separate parameter. Mind the
        // argument order: detailsAddress comes before area but is stored as address, while area
        // becomes district.
        MallAddressrBean bean = new MallAddressrBean();
        bean.setToken(token);
        bean.setName(username);
        bean.setPhone(phone);
        bean.setDistrict(area);
        bean.setAddress(detailsAddress);
        ApiParam param = new ApiParam.Builder()
                .name("/shippingaddress/add")
                .addParam("shippingAddressDTO", bean)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //删除地址
    public void deleteAddress(String token, String id, DataSource.Callback<MallResult<Object>> callback) {
        // Token and id are sent as separate parameters, and the id is a String here.
        ApiParam param = new ApiParam.Builder()
                .name("/shippingaddress/delete")
                .addParam("token", token)
                .addParam("id", id)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //所有地址列表
    public void getAddressList(String token, DataSource.Callback<MallResult<List<MallAddressrBean>>> callback) {

        ApiParam param = new ApiParam.Builder()
                .name("/shippingaddress/list")
                .addParam("token", token)
                .buildMallApi();
        // requestList takes the element class, so the reply is expected as a list of
        // MallAddressrBean.
        requestList(param, MallAddressrBean.class, callback);
    }

    //获取指定地址信息
    public void getAddress(String token, String id, DataSource.Callback<MallResult<MallAddressrBean>> callback) {
        ApiParam param = new ApiParam.Builder()
                .name("/shippingaddress/one")
                .addParam("token", token)
                .addParam("id", id)
                .buildMallApi();
        request(param, MallAddressrBean.class, callback);
    }

    //修改地址
    public void updateAddress(String token, String id, String username, String phone, String detailsAddress, String area, DataSource.Callback<MallResult<Object>> callback) {
        // Builds the bean exactly as addAddress does, and names the address being changed by the
        // id sent beside the shippingAddressDTO.
        MallAddressrBean bean = new MallAddressrBean();
        bean.setToken(token);
        bean.setName(username);
        bean.setPhone(phone);
        bean.setDistrict(area);
        bean.setAddress(detailsAddress);
        ApiParam param = new ApiParam.Builder()
                .name("/shippingaddress/update")
                .addParam("id", id)
                .addParam("shippingAddressDTO", bean)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //撤销订单
    public void revokeOrder(String token, String orderId, DataSource.Callback<MallResult<Object>> callback) {
        // The order id is sent under the key id.
        ApiParam param = new ApiParam.Builder()
                .name("/order/revoke")
                .addParam("token", token)
                .addParam("id", orderId)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //创建订单
    public void createOrder(String token, String addressId, String centralWalletId, ArrayList<MallOrder> list, DataSource.Callback<MallResult<String>> callback) {
        // The MallOrder list goes as ordersDTO along with the chosen address and wallet ids, and
        // the reply data is read as a String.
        ApiParam param = new ApiParam.Builder()
                .name("/order/add")
                .addParam("token", token)
                .addParam("addressId", addressId)
                .addParam("centralWalletId", centralWalletId)
                .addParam("ordersDTO", list)
                .buildMallApi();
        request(param, String.class, callback);
    }

    //订单列表
    public void getOrderList(String token, String Status, DataSource.Callback<MallResult<List<OrderListBean>>> callback) {
        MallMainUpdataBean bean = new MallMainUpdataBean();
        // Status must be a decimal integer string. Integer.parseInt turns "2" into 2 but throws
        // NumberFormatException for null, empty or non-numeric text, before any request is made.
        bean.setStatus(Integer.parseInt(Status));
        ApiParam param = new ApiParam.Builder()
                .name("/order/list")
                .addParam("token", token)
                .addParam("orderListDTO", bean)
                .buildMallApi();
        requestList(param, OrderListBean.class, callback);
    }

    //支付订单
    public void payOrder(String token, String bilCode, String payPwd, String remark, DataSource.Callback<MallResult<Object>> callback) {
        // bilCode becomes the bean's order id, payPwd its passwd, and remark goes in through
        // setType. The token is sent outside the bean.
        OrderBean bean = new OrderBean();
        bean.setOrderId(bilCode);
        bean.setPasswd(payPwd);
        bean.setType(remark);
        ApiParam param = new ApiParam.Builder()
                .name("/order/pay")
                .addParam("token", token)
                .addParam("payOrderDTO", bean)
                .buildMallApi();
        request(param, Object.class, callback);
    }

    //按币种名称获取汇率
    public void getExchangeRate(String name, DataSource.Callback<TopResult<MallRateBean>> callback) {
        // Unlike the other calls, this one skips request: it queues the call from TopApp.api() and
        // wraps the callback in a CommonCallback. The reply is a TopResult rather than a
        // MallResult.
        TopApp.api().getExchangeRateByCoinName(name).enqueue(new CommonCallback<>(callback));
    }

}
