// Part of the stand-in for the app's own backend (see BackendStandIn): the OTC part: merchants, ads, buy and sell orders, release, cancel and appeal.
// Payment methods (/Api/otc/bank/*) and the identity check OTC trades ask for (getAudit) live here too.
// The review of a merchant application or identity check stays "under review" until decided: by the
// admin call decide(), or at once by the system property standin.otc.verdict (1 passed, 3 refused).
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.str;

/**
 * Serves the over-the-counter trading requests that register() puts into GATEWAY, keeping
 * merchants, identity verdicts, payment methods, ads and orders in one OtcState area of the shared
 * state. A merchant whose application has passed posts an ad; for a sell ad (exType 2), the volume
 * plus its fee is taken from the merchant's centre balance. Taking an order moves its volume from
 * the ad's volume to its lockVolume, and a sell order also takes the taker's coins. updateOrder
 * then marks the order paid (1), cancelled (below 0, returning volume and held coins), or in
 * appeal (3). release pays the coins to the buyer and moves the volume from lockVolume to
 * successVolume.
 */
public final class OtcHandlers {

    /** The coins traded over the counter; the smallest and largest ad (coin) and the smallest order (fiat). */
    static final List<String> OTC_COINS = Arrays.asList("ERC20(USDT)", "BTC", "ETH");
    static final BigDecimal AD_MIN = new BigDecimal("0.01"), AD_MAX = new BigDecimal("1000"), ORDER_MIN = new BigDecimal("100");
    /** The fee rate of an ad, held with a sell ad from the merchant's balance. */
    static final BigDecimal FEE = new BigDecimal("0.001");

    /** Merchants, identity checks, payment methods, ads and orders, by id. */
    static final class OtcState {
        final Map<Long, Map<String, Object>> sellers = new LinkedHashMap<>();
        final Map<Long, Integer> identity = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> banks = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> ads = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    }

    private OtcHandlers() {
    }

    static OtcState otc() {
        return state.area(OtcState.class, OtcState::new);
    }

    static void register() {
        GATEWAY.put("/Api/Otc/Seller/getSeller", OtcHandlers::getSeller);
        GATEWAY.put("/Api/Otc/Seller/getSupportPay", r -> Reply.ok(supports()));
        GATEWAY.put("/Api/Otc/Seller/addSeller", OtcHandlers::addSeller);
        // the identity check and the code check are the security centre's (SecurityHandlers)
        GATEWAY.put("/Api/otc/bank/addBank", OtcHandlers::addBank);
        GATEWAY.put("/Api/otc/bank/selBankCardByUserId", r -> Reply.ok(banksOf(r.user().userId, null)));
        GATEWAY.put("/Api/otc/bank/deleteBankCard", r -> {
            Map<String, Object> b = otc().banks.get(str(r.obj(""), "id"));
            if (b == null || !b.get("userId").equals(r.user().userId)) throw new Fail(102, "no such payment method");
            otc().banks.remove(str(r.obj(""), "id"));
            return Reply.ok(null);
        });
        GATEWAY.put("/Api/Otc/Offline/getOrderCoinInfo", r -> Reply.ok(coinInfo()));
        GATEWAY.put("/Api/Otc/Offline/getOrderCoinData", OtcHandlers::coinData);
        GATEWAY.put("/Api/Otc/Offline/getOrderBalance", r -> Reply.ok(r.user().balance(r.s("symbol")).doubleValue()));
        GATEWAY.put("/Api/Otc/Offline/getOfflineOrderList", r -> Reply.ok(page(ads(r.obj("vo"), null), r.obj("vo"))));
        GATEWAY.put("/Api/Otc/Offline/addOfflineOrderInfo", OtcHandlers::addAd);
        GATEWAY.put("/Api/Otc/Offline/checkCanCancel", r -> {
            openOrders(myAd(r, r.s("offlineOrderId")));
            return Reply.ok(null);
        });
        GATEWAY.put("/Api/Otc/Offline/cancelOfflineOrderInfo", OtcHandlers::cancelAd);
        GATEWAY.put("/Api/otc/order/addBuyOrder", r -> Reply.ok(addOrder(r, false)));
        GATEWAY.put("/Api/otc/order/addSellOrder", r -> Reply.ok(addOrder(r, true)));
        GATEWAY.put("/Api/otc/order/getOrderById", r -> Reply.ok(view(order(r.s("id")))));
        GATEWAY.put("/Api/otc/order/getOrderList", r -> Reply.ok(orders(r, r.user().userId, null)));
        GATEWAY.put("/Api/otc/order/getOrderListBySeller", r -> Reply.ok(orders(r, null, myAd(r, str(r.obj("vo"), "offlineOrderId")))));
        GATEWAY.put("/Api/otc/order/updateOrder", OtcHandlers::updateOrder);
        GATEWAY.put("/Api/otc/order/confirmReleaseCoin", OtcHandlers::release);
    }

    /** The admin's verdict (1 passed, 3 refused) on the merchant application and identity check of a phone's account. */
    public static void decide(String phone, int status) {
        synchronized (state) {
            Account a = state.byAccount(phone.startsWith("+") ? phone : "+86" + phone);
            otc().identity.put(a.userId, status);
            Map<String, Object> s = otc().sellers.get(a.userId);
            if (s != null) s.put("auditStatus", status);
        }
    }

    /** A phone's ("+86" unless given) centre balance of a coin. */
    public static BigDecimal balance(String phone, String coin) {
        synchronized (state) {
            return state.byAccount(phone.startsWith("+") ? phone : "+86" + phone).balance(coin);
        }
    }

    private static int verdict() {
        return Integer.getInteger("standin.otc.verdict", 2);
    }

    // ---------------------------------------------------------------- merchants and payment methods

    /** 1 when the account's identity check (or its merchant application) has passed; 0 none, 2 waiting, 3 refused. */
    static int audit(Account a) {
        Map<String, Object> s = otc().sellers.get(a.userId);
        if (s != null && Integer.valueOf(1).equals(s.get("auditStatus")) || SecurityHandlers.identityPassed(a)) return 1;
        return otc().identity.getOrDefault(a.userId, 0);
    }

    private static Reply getSeller(Req r) {
        Account a = state.byUserId(r.s("userId"));
        Map<String, Object> s = a == null ? null : otc().sellers.get(a.userId);
        if (s == null) throw new Fail(633, "no such merchant");
        Map<String, Object> m = new LinkedHashMap<>(s);
        int done = 0;
        int all = 0;
        for (Map<String, Object> o : otc().orders.values()) {
            if (!o.get("fromUserId").equals(String.valueOf(a.userId))) continue;
            all++;
            if ((int) o.get("status") == 2) done++;
        }
        m.put("exchangeCount", String.valueOf(done));
        m.put("thirtyExchangeCount", String.valueOf(done));
        m.put("thirtyCount", (all == 0 ? 0 : done * 100 / all) + "%");
        List<Map<String, Object>> ads = new ArrayList<>();
        for (Map<String, Object> ad : otc().ads.values()) {
            if (ad.get("userId").equals(String.valueOf(a.userId)) && (int) ad.get("status") == 0) ads.add(view(ad));
        }
        m.put("topOfflineOrderList", ads);
        for (Map<String, Object> b : banksOf(a.userId, null)) {
            m.put(new String[]{"", "weChat", "alipay", "card"}[(int) b.get("type")], true);
        }
        m.put("mobile", !a.mobile.isEmpty());
        m.put("email", !a.email.isEmpty());
        return Reply.ok(m);
    }

    private static List<Map<String, Object>> supports() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String f : State.FIATS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("supportCurrencyCode", f);
            out.add(m);
        }
        return out;
    }

    /** A merchant application (SellerAddBean, password salted); it waits for the review. */
    private static Reply addSeller(Req r) {
        Account a = r.user();
        JsonObject vo = r.obj("sellerVo");
        CentreHandlers.checkPayPassword(a, str(vo, "password"));
        Map<String, Object> old = otc().sellers.get(a.userId);
        if (old != null && !Integer.valueOf(3).equals(old.get("auditStatus"))) throw new Fail(129, "applied already");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("auditStatus", verdict() == 2 ? 0 : verdict());
        s.put("sellerName", str(vo, "sellerName"));
        s.put("realName", str(vo, "firstName") + str(vo, "lastName"));
        for (String k : new String[]{"cardType", "idNumber", "idPositive", "idBack", "idHand"}) s.put(k, str(vo, k));
        otc().sellers.put(a.userId, s);
        return Reply.ok(null);
    }

    /** A payment method (BindPayBean): type 1 WeChat, 2 Alipay (account and QR picture), 3 bank card. */
    private static Reply addBank(Req r) {
        Account a = r.user();
        JsonObject vo = r.obj("");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", String.valueOf(state.nextId++));
        b.put("userId", a.userId);
        b.put("type", (int) Double.parseDouble(str(vo, "type")));
        b.put("realName", str(vo, "realName") != null ? str(vo, "realName") : str(vo, "firstName") + str(vo, "lastName"));
        for (String k : new String[]{"firstName", "lastName", "bankName", "branchBankName", "payNo", "qrcodeId", "country", "supportCurrencyCode"}) {
            b.put(k, str(vo, k));
        }
        otc().banks.put((String) b.get("id"), b);
        return Reply.ok(null);
    }

    /** The account's payment methods, or those of its ids ("id,id") when ids are given. */
    static List<Map<String, Object>> banksOf(long userId, String ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : otc().banks.values()) {
            if (b.get("userId").equals(userId) && (ids == null || Arrays.asList(ids.split(",")).contains(b.get("id")))) {
                Map<String, Object> m = new LinkedHashMap<>(b);
                m.remove("userId");
                out.add(m);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- ads

    private static Map<String, Object> coinInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> coins = new ArrayList<>();
        for (String c : OTC_COINS) {
            Map<String, Object> coin = new LinkedHashMap<>();
            coin.put("symbol", c);
            coins.add(coin);
        }
        m.put("topOtcCoin", coins);
        m.put("topOtcSupport", supports());
        m.put("wOTCFee", FEE.toPlainString());
        return m;
    }

    /** The market price of a coin in a fiat ("ETHCNY") and the smallest and largest ad volume. */
    private static Reply coinData(Req r) {
        String symbol = r.s("symbol");
        for (int i = 0; i < State.FIATS.length; i++) {
            if (symbol != null && symbol.endsWith(State.FIATS[i])) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("price", State.text(State.cny(symbol.substring(0, symbol.length() - 3)) * State.PER_CNY[i]));
                m.put("min", AD_MIN.toPlainString());
                m.put("max", AD_MAX.toPlainString());
                return Reply.ok(m);
            }
        }
        throw new Fail(139, "coin not supported");
    }

    /** Posts an ad (AcceptOrderData under "order"), or with queryType 1 lists the caller's ads. */
    private static Reply addAd(Req r) {
        Account a = r.user();
        JsonObject vo = r.obj("order");
        if ("1".equals(str(vo, "queryType"))) return Reply.ok(page(ads(vo, a), vo));
        Map<String, Object> seller = otc().sellers.get(a.userId);
        if (seller == null) throw new Fail(841, "not a merchant");
        if (!Integer.valueOf(1).equals(seller.get("auditStatus"))) {
            throw Integer.valueOf(0).equals(seller.get("auditStatus")) ? new Fail(1100, "under review") : new Fail(1101, "refused");
        }
        CentreHandlers.checkPayPassword(a, str(vo, "password"));
        String symbol = str(vo, "symbol");
        BigDecimal volume = new BigDecimal(str(vo, "volume"));
        if (!OTC_COINS.contains(symbol)) throw new Fail(139, "coin not supported");
        if (volume.compareTo(AD_MIN) < 0 || volume.compareTo(AD_MAX) > 0) throw new Fail(1102, "volume out of limits");
        BigDecimal fee = volume.multiply(FEE);
        int exType = (int) Double.parseDouble(str(vo, "exType"));
        if (exType == 2) take(a, symbol, volume.add(fee));
        BigDecimal price = new BigDecimal(str(vo, "price")).multiply(new BigDecimal(str(vo, "floatRate")))
                .divide(new BigDecimal(100), 2, RoundingMode.DOWN);
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", String.valueOf(state.nextId++));
        ad.put("userId", String.valueOf(a.userId));
        ad.put("sellerName", seller.get("sellerName"));
        ad.put("exType", exType);
        ad.put("symbol", symbol);
        ad.put("supportCurrencyCode", str(vo, "supportCurrencyCode"));
        ad.put("minPrice", price.toPlainString());
        ad.put("volume", volume);
        ad.put("lockVolume", BigDecimal.ZERO);
        ad.put("successVolume", BigDecimal.ZERO);
        ad.put("fee", exType == 2 ? fee : BigDecimal.ZERO);
        ad.put("supportPay", str(vo, "supportPay"));
        ad.put("supportPayType", str(vo, "supportPayType"));
        ad.put("remarks", str(vo, "remarks"));
        ad.put("createDate", now(0));
        ad.put("status", 0);
        otc().ads.put((String) ad.get("id"), ad);
        return Reply.ok(page(ads(vo, a), vo));
    }

    /** Ads of the caller (mine != null; exType 0 = all) or listed ads of the market filtered as asked. */
    private static List<Map<String, Object>> ads(JsonObject vo, Account mine) {
        int exType = (int) Double.parseDouble(str(vo, "exType") == null ? "0" : str(vo, "exType"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ad : otc().ads.values()) {
            if (exType != 0 && (int) ad.get("exType") != exType) continue;
            if (mine != null) {
                if (ad.get("userId").equals(String.valueOf(mine.userId))) out.add(0, view(ad));
                continue;
            }
            String currency = str(vo, "supportCurrencyCode");
            String pay = str(vo, "supportPayType");
            if ((int) ad.get("status") != 0 || ((BigDecimal) ad.get("volume")).signum() <= 0) continue;
            if (str(vo, "symbol") != null && !str(vo, "symbol").equals(ad.get("symbol"))) continue;
            if (currency != null && !currency.isEmpty() && !currency.equals(ad.get("supportCurrencyCode"))) continue;
            if (pay != null && !pay.isEmpty() && !Arrays.asList(String.valueOf(ad.get("supportPayType")).split(",")).contains(pay)) continue;
            out.add(view(ad));
        }
        return out;
    }

    /** MyOrderData {list}: one page (currentPage from 1, pageSize). */
    private static Map<String, Object> page(List<Map<String, Object>> all, JsonObject vo) {
        int size = Math.max(1, (int) Double.parseDouble(str(vo, "pageSize") == null ? "10" : str(vo, "pageSize")));
        int from = Math.min(all.size(), (Math.max(1, (int) Double.parseDouble(str(vo, "currentPage") == null ? "1" : str(vo, "currentPage"))) - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    /** An ad or order as the app reads it: amounts as text, the limits and the payment methods. */
    static Map<String, Object> view(Map<String, Object> x) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : x.entrySet()) {
            m.put(e.getKey(), e.getValue() instanceof BigDecimal ? ((BigDecimal) e.getValue()).stripTrailingZeros().toPlainString() : e.getValue());
        }
        if (x.containsKey("lockVolume")) {
            BigDecimal total = ((BigDecimal) x.get("volume")).multiply(new BigDecimal((String) x.get("minPrice"))).setScale(2, RoundingMode.DOWN);
            m.put("totalPrice", total.toPlainString());
            m.put("maxMoney", total.toPlainString());
            m.put("minMoney", ORDER_MIN.min(total).toPlainString());
            BigDecimal done = (BigDecimal) x.get("successVolume");
            BigDecimal all = done.add((BigDecimal) x.get("volume")).add((BigDecimal) x.get("lockVolume"));
            m.put("completeRate", done.multiply(new BigDecimal(100)).divide(all, 0, RoundingMode.DOWN).toPlainString());
            m.put("topUserBankList", banksOf(Long.parseLong((String) x.get("userId")), (String) x.get("supportPay")));
        } else {
            m.put("currentDate", now(0));
            m.put("topUserBankList", banksOf(Long.parseLong((String) x.get("payeeId")), (String) x.get("supportPay")));
        }
        return m;
    }

    /** The caller's own ad of the id; 140 when there is none. */
    private static Map<String, Object> myAd(Req r, String id) {
        Map<String, Object> ad = otc().ads.get(id);
        if (ad == null || !ad.get("userId").equals(String.valueOf(r.user().userId))) throw new Fail(140, "no such ad");
        return ad;
    }

    /** 1105 when an order on the ad is still open (not paid, paid or in appeal). */
    private static void openOrders(Map<String, Object> ad) {
        for (Map<String, Object> o : otc().orders.values()) {
            int status = (int) o.get("status");
            if (o.get("offlineOrderId").equals(ad.get("id")) && (status == 0 || status == 1 || status == 3)) throw new Fail(1105, "open orders");
        }
    }

    /** Takes an ad off the market (OfflineCancelBean under "order"); a sell ad gives back what is left and its fee. */
    private static Reply cancelAd(Req r) {
        JsonObject vo = r.obj("order");
        Map<String, Object> ad = myAd(r, str(vo, "id"));
        CentreHandlers.checkPayPassword(r.user(), str(vo, "password"));
        openOrders(ad);
        if ((int) ad.get("status") != 0) throw new Fail(412, "handled already");
        BigDecimal left = (BigDecimal) ad.get("volume");
        BigDecimal all = left.add((BigDecimal) ad.get("successVolume"));
        if ((int) ad.get("exType") == 2) {
            BigDecimal fee = ((BigDecimal) ad.get("fee")).multiply(left).divide(all, 8, RoundingMode.DOWN);
            give(r.user(), (String) ad.get("symbol"), left.add(fee));
        }
        ad.put("status", 3);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- orders

    /** A buy order on a sell ad, or a sell order (the seller's coins held) on a buy ad (BuyOrderData under "vo"). */
    private static Map<String, Object> addOrder(Req r, boolean sell) {
        Account a = r.user();
        JsonObject vo = r.obj("vo");
        Map<String, Object> ad = otc().ads.get(str(vo, "offlineOrderId"));
        if (ad == null || (int) ad.get("status") != 0 || (int) ad.get("exType") != (sell ? 1 : 2)) throw new Fail(1103, "ad changed");
        if (ad.get("userId").equals(String.valueOf(a.userId))) throw new Fail(1104, "own ad");
        if (audit(a) != 1) throw new Fail(10001, "identity not verified");
        BigDecimal volume = new BigDecimal(str(vo, "volume"));
        BigDecimal total = new BigDecimal(str(vo, "totalPrice"));
        Map<String, Object> shown = view(ad);
        if (volume.signum() <= 0 || volume.compareTo((BigDecimal) ad.get("volume")) > 0
                || total.compareTo(new BigDecimal((String) shown.get("minMoney"))) < 0
                || total.compareTo(new BigDecimal((String) shown.get("maxMoney"))) > 0) {
            throw new Fail(1102, "amount out of limits");
        }
        if (sell) {
            CentreHandlers.checkPayPassword(a, str(vo, "password"));
            take(a, (String) ad.get("symbol"), volume);
        }
        ad.put("volume", ((BigDecimal) ad.get("volume")).subtract(volume));
        ad.put("lockVolume", ((BigDecimal) ad.get("lockVolume")).add(volume));
        Map<String, Object> o = new LinkedHashMap<>();
        String id = String.valueOf(state.nextId++);
        o.put("id", id);
        o.put("batchNo", "OTC" + id);
        o.put("offlineOrderId", ad.get("id"));
        o.put("fromUserId", ad.get("userId"));
        o.put("toUserId", String.valueOf(a.userId));
        o.put("fromOrderType", sell ? "1" : "2");
        o.put("exType", ad.get("exType"));
        o.put("sellerName", ad.get("sellerName"));
        o.put("toRealName", a.userName);
        o.put("symbol", ad.get("symbol"));
        o.put("legalType", ad.get("supportCurrencyCode"));
        o.put("legalPrice", ad.get("minPrice"));
        o.put("volume", volume);
        o.put("totalPrice", total);
        o.put("payeeId", sell ? String.valueOf(a.userId) : ad.get("userId"));
        o.put("supportPay", sell ? str(vo, "supportPay") : ad.get("supportPay"));
        o.put("status", 0);
        o.put("createDate", now(0));
        o.put("updateDate", now(0));
        o.put("expireTime", now(15));
        otc().orders.put(id, o);
        return view(o);
    }

    private static Map<String, Object> order(String id) {
        Map<String, Object> o = otc().orders.get(id);
        if (o == null) throw new Fail(140, "no such order");
        return o;
    }

    /** The caller's orders as taker, or the orders of one of the caller's ads; status "" all, "-1" cancelled. */
    private static Map<String, Object> orders(Req r, Long taker, Map<String, Object> ad) {
        JsonObject vo = r.obj("vo");
        String status = str(vo, "status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : otc().orders.values()) {
            if (taker != null && !o.get("toUserId").equals(String.valueOf(taker))) continue;
            if (ad != null && !o.get("offlineOrderId").equals(ad.get("id"))) continue;
            int s = (int) o.get("status");
            if (status != null && !status.isEmpty() && !(status.equals("-1") ? s < 0 : status.equals(String.valueOf(s)))) continue;
            out.add(0, view(o));
        }
        return page(out, vo);
    }

    /** Who pays the fiat (the buyer) and who holds the coins (the seller) of an order. */
    private static String payer(Map<String, Object> o) {
        return (String) ("2".equals(o.get("fromOrderType")) ? o.get("toUserId") : o.get("fromUserId"));
    }

    private static String coinSeller(Map<String, Object> o) {
        return (String) ("2".equals(o.get("fromOrderType")) ? o.get("fromUserId") : o.get("toUserId"));
    }

    /** SupportPayBean under "topOtcExchangeOrderVo": 1 paid (buyer, trade password), -1/-2 cancelled, 3 appeal. */
    private static Reply updateOrder(Req r) {
        Account a = r.user();
        JsonObject vo = r.obj("topOtcExchangeOrderVo");
        Map<String, Object> o = order(str(vo, "id"));
        String me = String.valueOf(a.userId);
        if (!me.equals(o.get("fromUserId")) && !me.equals(o.get("toUserId"))) throw new Fail(140, "no such order");
        int status = (int) o.get("status");
        int to = (int) Double.parseDouble(str(vo, "status"));
        if (to == 1) {
            if (status != 0 || !me.equals(payer(o))) throw new Fail(412, "handled already");
            CentreHandlers.checkPayPassword(a, str(vo, "password"));
        } else if (to < 0) {
            if (status != 0) throw new Fail(412, "handled already");
            Map<String, Object> ad = otc().ads.get(o.get("offlineOrderId"));
            BigDecimal v = (BigDecimal) o.get("volume");
            ad.put("lockVolume", ((BigDecimal) ad.get("lockVolume")).subtract(v));
            if ("1".equals(o.get("fromOrderType"))) {
                give(state.byUserId((String) o.get("toUserId")), (String) o.get("symbol"), v);
            }
            ad.put("volume", ((BigDecimal) ad.get("volume")).add(v));
        } else if (to == 3) {
            if (status != 1 && status >= 0) throw new Fail(412, "handled already");
        } else {
            throw new Fail(10001, "status");
        }
        o.put("status", to);
        o.put("updateDate", now(0));
        return Reply.ok(view(o));
    }

    /** The coin seller releases a paid order (CoinData under "vo", trade password): the buyer gets the coins. */
    private static Reply release(Req r) {
        Account a = r.user();
        JsonObject vo = r.obj("vo");
        Map<String, Object> o = order(str(vo, "orderId"));
        if (!String.valueOf(a.userId).equals(coinSeller(o)) || (int) o.get("status") != 1) throw new Fail(412, "handled already");
        CentreHandlers.checkPayPassword(a, str(vo, "password"));
        BigDecimal v = (BigDecimal) o.get("volume");
        give(state.byUserId(payer(o)), (String) o.get("symbol"), v);
        Map<String, Object> ad = otc().ads.get(o.get("offlineOrderId"));
        ad.put("lockVolume", ((BigDecimal) ad.get("lockVolume")).subtract(v));
        ad.put("successVolume", ((BigDecimal) ad.get("successVolume")).add(v));
        o.put("status", 2);
        o.put("updateDate", now(0));
        return Reply.ok(view(o));
    }

    // ---------------------------------------------------------------- helpers

    /** Takes from a centre balance; 111 when it is short. */
    private static void take(Account a, String coin, BigDecimal amount) {
        if (a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "balance too low");
        a.centre.put(coin, a.balance(coin).subtract(amount));
    }

    private static void give(Account a, String coin, BigDecimal amount) {
        a.centre.put(coin, a.balance(coin).add(amount));
    }

    /** Now plus some minutes, as "yyyy-MM-dd HH:mm:ss". */
    private static String now(int minutes) {
        return State.time(System.currentTimeMillis() + minutes * 60000L);
    }
}
