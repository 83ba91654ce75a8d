// Part of the stand-in for the app's own backend (see BackendStandIn): the mall and price-guess part: goods, cart, orders, addresses, markets, guesses and the game wallet.
// The goods come from the plain catalogue mall-goods.json beside this file; everything else is made by the requests seen.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class MallHandlers {

    /** The market names of the guessing game (coins of the stand-in's market, priced in USDT). */
    static final String[] MARKETS = {"BTC", "ETH", "PAP"};
    /** The guess terms /guess/get/expirem offers: seconds and the profit rate of a right guess. */
    static final String[][] TERMS = {{"10", "0.8"}, {"30", "0.85"}, {"60", "0.9"}};
    /** The mall prices in USDT and shows TOP, the centre wallet's PAP. */
    static final String TOP = "PAP";
    static final String USDT = "ERC20(USDT)";

    /** The mall's and the game's state: tokens, carts, orders, addresses, game wallets, guesses. */
    static final class MallState {
        final Map<String, Long> tokens = new HashMap<>();
        final List<Map<String, Object>> carts = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final Map<Long, Map<String, BigDecimal>> game = new HashMap<>();
        final List<Map<String, Object>> moves = new ArrayList<>();
        final List<Map<String, Object>> guesses = new ArrayList<>();
        long nextId = 1;
    }

    private static List<JsonObject> goods;

    private MallHandlers() {
    }

    static void register() {
        GATEWAY.put("/home/requestuser", MallHandlers::requestUser);
        GATEWAY.put("/home/computer", MallHandlers::goodsPage);
        GATEWAY.put("/computer/detail", MallHandlers::goodsDetail);
        GATEWAY.put("/shopInsert", MallHandlers::cartAdd);
        GATEWAY.put("/getShop", MallHandlers::cartPage);
        GATEWAY.put("/shopUpdate", MallHandlers::cartUpdate);
        GATEWAY.put("/shopDelete", r -> {
            mall().carts.remove(byId(mall().carts, r.s("id")));
            return Reply.ok(null);
        });
        GATEWAY.put("/order/add", MallHandlers::orderAdd);
        GATEWAY.put("/order/pay", MallHandlers::orderPay);
        GATEWAY.put("/order/revoke", MallHandlers::orderRevoke);
        GATEWAY.put("/order/list", MallHandlers::orderList);
        GATEWAY.put("/shippingaddress/list", r -> Reply.ok(mine(mall().addresses, user(r.s("token")))));
        GATEWAY.put("/shippingaddress/one", r -> Reply.ok(address(r.s("token"), r.s("id"))));
        GATEWAY.put("/shippingaddress/add", MallHandlers::addressAdd);
        GATEWAY.put("/shippingaddress/update", MallHandlers::addressUpdate);
        GATEWAY.put("/shippingaddress/delete", r -> {
            mall().addresses.remove(address(r.s("token"), r.s("id")));
            return Reply.ok(null);
        });
        REST.put("Api/Market/getExchangeRateByCoinName", MallHandlers::rate);

        GATEWAY.put("/market/all", r -> Reply.ok(markets(null)));
        GATEWAY.put("/market", r -> Reply.ok(markets(r.s("ketname"))));
        GATEWAY.put("/getallowcurrency", MallHandlers::allowedCoins);
        GATEWAY.put("/getcharge", r -> Reply.ok("0"));
        REST.put("guess/get/expirem", MallHandlers::terms);
        BackendStandIn.MALL_REST.add("guess/get/expirem");
        GATEWAY.put("/guess/add", MallHandlers::guessAdd);
        GATEWAY.put("/getguess/getUserTopGuess", MallHandlers::guessList);
        GATEWAY.put("/Wallet/get/walletzeroByCoin", r -> Reply.ok(game(user(r.s("token"))).getOrDefault(r.s("coin"), BigDecimal.ZERO).toPlainString()));
        GATEWAY.put("/Wallet/get/walletByCoin", r -> Reply.ok(user(r.s("token")).balance(r.s("coin")).toPlainString()));
        GATEWAY.put("/Wallet/get/Wallet", MallHandlers::gameAssets);
        GATEWAY.put("/Wallet/Walletzero", MallHandlers::move);
        GATEWAY.put("/Wallet/get/WalletzeroRecord", MallHandlers::moves);
    }

    static MallState mall() {
        return state.area(MallState.class, MallState::new);
    }

    // ---------------------------------------------------------------- mall token, goods, rate

    /** A mall token for the centre wallet (traceId = userWalletId); the mall's calls carry it. */
    private static Reply requestUser(Req r) {
        Account a = state.byWalletId(r.s("traceId"));
        if (a == null) throw new Reply.Fail(1000, "用户不存在");
        String token = state.hex(16);
        mall().tokens.put(token, a.userWalletId);
        return Reply.ok(token);
    }

    static Account user(String token) {
        Long id = token == null ? null : mall().tokens.get(token);
        Account a = id == null ? null : state.byWalletId(String.valueOf(id));
        if (a == null) throw new Reply.Fail(1000, "请重新进入商城");
        return a;
    }

    /** The catalogue mall-goods.json, read once from the class path or from this folder. */
    static synchronized List<JsonObject> goods() {
        if (goods != null) return goods;
        String file = "mb/tianxundai/com/toptoken/backend/mall-goods.json";
        try (InputStream in = MallHandlers.class.getClassLoader().getResourceAsStream(file)) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/backend", file)), StandardCharsets.UTF_8);
            goods = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("goods")) goods.add(e.getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("mall-goods.json", e);
        }
        return goods;
    }

    static JsonObject goodsById(Object id) {
        for (JsonObject g : goods()) if (g.get("id").getAsString().equals(String.valueOf(id))) return g;
        throw new Reply.Fail(404, "商品不存在");
    }

    private static String rebate(JsonObject g) {
        return g.has("rebate") ? g.get("rebate").getAsString() : null;
    }

    private static Map<String, Object> discount(JsonObject g) {
        if (rebate(g) == null) return null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("rebate", rebate(g));
        return d;
    }

    /** A page (pageNum from 1, pageSize) of the catalogue as HomeFragmentGoodsBean. */
    private static Reply goodsPage(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : page(goods(), r)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.get("id").getAsString());
            m.put("notice", g.get("notice").getAsString());
            m.put("price", g.get("price").getAsString());
            m.put("comPic", g.get("pic").getAsString());
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return Reply.ok(data);
    }

    private static <T> List<T> page(List<T> all, Req r) {
        return State.page(all, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    private static Reply goodsDetail(Req r) {
        JsonObject g = goodsById(r.s("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("notice", g.get("notice").getAsString());
        m.put("price", g.get("price").getAsString());
        m.put("specs", g.has("specs") ? g.get("specs").getAsString() : "");
        m.put("detailUrl", "");
        m.put("threeUrl", "");
        List<Map<String, Object>> pics = new ArrayList<>();
        pics.add(java.util.Collections.singletonMap("picUrl", g.get("pic").getAsString()));
        m.put("picList", pics);
        Map<String, Object> d = discount(g);
        if (d != null) {
            long now = System.currentTimeMillis();
            d.put("currentTime", State.time(now));
            d.put("endTime", State.time(now + g.get("discountHours").getAsLong() * 3600000L));
        }
        m.put("topDiscount", d);
        return Reply.ok(m);
    }

    /** TOP (the centre wallet's PAP) and USDT in CNY and USD, as MallRateBean. */
    private static Reply rate(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TOP", coinRate("TOP", State.cny(TOP)));
        m.put("USDT", coinRate("USDT", State.cny(USDT)));
        return Reply.ok(m);
    }

    private static Map<String, Object> coinRate(String name, double cny) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coinShortName", name);
        m.put("currentCny", State.text(cny));
        m.put("currentUsd", State.text(cny * State.PER_CNY[1]));
        m.put("percentChange", "0");
        return m;
    }

    // ---------------------------------------------------------------- cart

    private static Reply cartAdd(Req r) {
        Account a = user(r.s("token"));
        JsonObject dto = r.obj("shoppingDTO");
        JsonObject g = goodsById(dto.get("computerId").getAsString());
        String specs = BackendStandIn.str(dto, "specs");
        int count = dto.get("computer_count").getAsInt();
        if (count < 1) throw new Reply.Fail(400, "数量不能小于1");
        for (Map<String, Object> c : mine(mall().carts, a)) {
            if (c.get("computerId").equals(g.get("id").getAsString()) && String.valueOf(c.get("specs")).equals(String.valueOf(specs))) {
                c.put("count", (Integer) c.get("count") + count);
                return Reply.ok(null);
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", (int) mall().nextId++);
        c.put("owner", a.userWalletId);
        c.put("computerId", g.get("id").getAsString());
        c.put("comName", g.get("notice").getAsString());
        c.put("price", g.get("price").getAsString());
        c.put("cnyPrice", State.text(Double.parseDouble(g.get("price").getAsString()) * State.cny(USDT)));
        c.put("image", g.get("pic").getAsString());
        c.put("specs", specs);
        c.put("count", count);
        c.put("topDiscount", discount(g));
        mall().carts.add(c);
        return Reply.ok(null);
    }

    private static Reply cartPage(Req r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(mine(mall().carts, user(r.s("token"))), r));
        return Reply.ok(data);
    }

    private static Reply cartUpdate(Req r) {
        Map<String, Object> c = byId(mall().carts, r.s("id"));
        if (c == null) throw new Reply.Fail(404, "购物车中没有该商品");
        if (r.i("count", 0) < 1) throw new Reply.Fail(400, "数量不能小于1");
        c.put("count", r.i("count", 1));
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- orders

    /** One order of the lines (ordersDTO) to an address of the caller; answers the order id. */
    private static Reply orderAdd(Req r) {
        Account a = user(r.s("token"));
        Map<String, Object> address = address(r.s("token"), r.s("addressId"));
        JsonElement lines = r.p.get("ordersDTO");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) throw new Reply.Fail(400, "请选择商品");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", String.valueOf(mall().nextId++));
        order.put("owner", a.userWalletId);
        order.put("addressId", address.get("id"));
        order.put("status", "0");
        order.put("date", State.time(System.currentTimeMillis()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : (JsonArray) lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = goodsById(line.get("computerId").getAsString());
            int count = Integer.parseInt(line.get("computerCount").getAsString());
            BigDecimal one = new BigDecimal(g.get("price").getAsString());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", g.get("notice").getAsString());
            row.put("image", g.get("pic").getAsString());
            row.put("onePrice", one.toPlainString());
            row.put("price", one.multiply(BigDecimal.valueOf(count)).toPlainString());
            row.put("cnyPrice", State.text(one.doubleValue() * State.cny(USDT)));
            row.put("specs", BackendStandIn.str(line, "specs"));
            row.put("topDiscount", discount(g));
            rows.add(row);
            for (Map<String, Object> c : mine(mall().carts, a)) {
                if (c.get("computerId").equals(g.get("id").getAsString())) mall().carts.remove(c);
            }
        }
        order.put("rows", rows);
        mall().orders.add(order);
        return Reply.ok(order.get("id"));
    }

    private static Map<String, Object> order(Account a, String id) {
        for (Map<String, Object> o : mine(mall().orders, a)) if (o.get("id").equals(id)) return o;
        throw new Reply.Fail(404, "订单不存在");
    }

    /** USDT due for an order: each row's price with its rebate (in tenths). */
    @SuppressWarnings("unchecked")
    static BigDecimal orderUsdt(Map<String, Object> order) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : (List<Map<String, Object>>) order.get("rows")) {
            BigDecimal price = new BigDecimal((String) row.get("price"));
            Map<String, Object> d = (Map<String, Object>) row.get("topDiscount");
            if (d != null) price = price.multiply(new BigDecimal((String) d.get("rebate"))).divide(BigDecimal.TEN);
            total = total.add(price);
        }
        return total;
    }

    /** Pays an unpaid order with the salted pay password: type "0" in USDT, "1" in TOP at the rate. */
    private static Reply orderPay(Req r) {
        Account a = user(r.s("token"));
        JsonObject dto = r.obj("payOrderDTO");
        Map<String, Object> order = order(a, BackendStandIn.str(dto, "orderId"));
        if (!"0".equals(order.get("status"))) throw new Reply.Fail(400, "订单不是待付款状态");
        checkPassword(a, BackendStandIn.str(dto, "passwd"));
        boolean top = "1".equals(BackendStandIn.str(dto, "type"));
        String coin = top ? TOP : USDT;
        BigDecimal due = orderUsdt(order);
        if (top) due = due.multiply(BigDecimal.valueOf(State.cny(USDT) / State.cny(TOP))).setScale(8, RoundingMode.HALF_UP);
        if (a.balance(coin).compareTo(due) < 0) throw new Reply.Fail(304, "余额不足");
        a.centre.put(coin, a.balance(coin).subtract(due));
        order.put("status", "1");
        return Reply.ok(null);
    }

    static void checkPassword(Account a, String salted) {
        if (salted == null || !salted.equals(a.password)) throw new Reply.Fail(302, "支付密码错误");
    }

    private static Reply orderRevoke(Req r) {
        Map<String, Object> order = order(user(r.s("token")), r.s("id"));
        if (!"0".equals(order.get("status"))) throw new Reply.Fail(400, "订单不能撤销");
        order.put("status", "-1");
        return Reply.ok(null);
    }

    /** One OrderListBean per row of the caller's orders of a status (-99 = all), newest first. */
    @SuppressWarnings("unchecked")
    private static Reply orderList(Req r) {
        String status = BackendStandIn.str(r.obj("orderListDTO"), "status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : mine(mall().orders, user(r.s("token")))) {
            if (!"-99".equals(status) && !o.get("status").equals(status)) continue;
            for (Map<String, Object> row : (List<Map<String, Object>>) o.get("rows")) {
                Map<String, Object> m = new LinkedHashMap<>(row);
                m.put("payId", o.get("id"));
                m.put("addressId", o.get("addressId"));
                m.put("status", o.get("status"));
                m.put("date", o.get("date"));
                out.add(0, m);
            }
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- addresses

    private static Map<String, Object> address(String token, String id) {
        Map<String, Object> m = byId(mine(mall().addresses, user(token)), id);
        if (m == null) throw new Reply.Fail(404, "请选择收货地址");
        return m;
    }

    private static Reply addressAdd(Req r) {
        JsonObject dto = r.obj("shippingAddressDTO");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(mall().nextId++));
        m.put("owner", user(BackendStandIn.str(dto, "token")).userWalletId);
        fill(m, dto);
        mall().addresses.add(m);
        return Reply.ok(null);
    }

    private static Reply addressUpdate(Req r) {
        JsonObject dto = r.obj("shippingAddressDTO");
        fill(address(BackendStandIn.str(dto, "token"), r.s("id")), dto);
        return Reply.ok(null);
    }

    private static void fill(Map<String, Object> m, JsonObject dto) {
        for (String k : new String[]{"name", "phone", "district", "address"}) {
            String v = BackendStandIn.str(dto, k);
            if (v == null || v.trim().isEmpty()) throw new Reply.Fail(400, "请填写完整的收货地址");
            m.put(k, v);
        }
    }

    // ---------------------------------------------------------------- markets and guesses

    /** The USDT price of a market now: its coin's price stepping -4..+4 tenths of a percent every 5 s. */
    static BigDecimal price(String market, long millis) {
        double base = State.cny(market) / State.cny(USDT);
        long step = Math.floorMod(millis / 5000, 9) - 4;
        return BigDecimal.valueOf(base * (1 + step / 1000.0)).setScale(base < 1 ? 6 : 2, RoundingMode.HALF_UP);
    }

    /** A coin's icon address on this stand-in (it serves no images: the screens show their placeholder). */
    static String icon(String coin) {
        return BackendStandIn.baseUrl() + "icon/" + coin.replaceAll("[^A-Za-z0-9]", "") + ".png";
    }

    private static List<Map<String, Object>> markets(String only) {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String name : MARKETS) {
            if (only != null && !only.equals(name)) continue;
            double base = State.cny(name) / State.cny(USDT);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("img", icon(name));
            m.put("last", price(name, now).toPlainString());
            m.put("high", BigDecimal.valueOf(base * 1.004).setScale(base < 1 ? 6 : 2, RoundingMode.HALF_UP).toPlainString());
            m.put("low", BigDecimal.valueOf(base * 0.996).setScale(base < 1 ? 6 : 2, RoundingMode.HALF_UP).toPlainString());
            m.put("vol", String.valueOf(volume(name)));
            out.add(m);
        }
        if (out.isEmpty()) throw new Reply.Fail(404, "没有该行情");
        return out;
    }

    /** The stakes guessed on a market so far. */
    private static BigDecimal volume(String market) {
        BigDecimal v = BigDecimal.ZERO;
        for (Map<String, Object> g : mall().guesses) if (market.equals(g.get("name"))) v = v.add(new BigDecimal((String) g.get("moneySum")));
        return v;
    }

    private static Reply allowedCoins(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : State.COINS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("currencyName", c);
            m.put("img", icon(c));
            out.add(m);
        }
        return Reply.ok(out);
    }

    private static Reply terms(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < TERMS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("msum", TERMS[i][0]);
            m.put("profit", TERMS[i][1]);
            out.add(m);
        }
        return Reply.ok(out);
    }

    static Map<String, BigDecimal> game(Account a) {
        return mall().game.computeIfAbsent(a.userWalletId, k -> new LinkedHashMap<>());
    }

    /** A guess of guessDTO's stake in a game coin on a market; answers the strike price. */
    private static Reply guessAdd(Req r) {
        Account a = user(r.s("token"));
        JsonObject dto = r.obj("guessDTO");
        checkPassword(a, BackendStandIn.str(dto, "pass"));
        String coin = BackendStandIn.str(dto, "coinName");
        String market = BackendStandIn.str(dto, "name");
        markets(market);
        int term = Integer.parseInt(BackendStandIn.str(dto, "id")) - 1;
        if (term < 0 || term >= TERMS.length) throw new Reply.Fail(400, "请选择到期时间");
        BigDecimal stake = new BigDecimal(BackendStandIn.str(dto, "moneySum"));
        BigDecimal held = game(a).getOrDefault(coin, BigDecimal.ZERO);
        if (stake.signum() <= 0 || held.compareTo(stake) < 0) throw new Reply.Fail(304, "余额不足");
        game(a).put(coin, held.subtract(stake));
        long now = System.currentTimeMillis();
        BigDecimal strike = price(market, now);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("owner", a.userWalletId);
        g.put("id", String.valueOf(mall().nextId++));
        g.put("coinName", coin);
        g.put("name", market);
        g.put("type", BackendStandIn.str(dto, "type"));
        g.put("moneySum", stake.toPlainString());
        g.put("strikePrice", strike.toPlainString());
        g.put("creaTime", State.time(now));
        g.put("endTime", State.time(now + Long.parseLong(TERMS[term][0]) * 1000));
        g.put("expireAt", now + Long.parseLong(TERMS[term][0]) * 1000);
        g.put("profit", TERMS[term][1]);
        mall().guesses.add(g);
        return Reply.ok(strike.doubleValue());
    }

    /** Settles the guesses whose term is over against the price at their end: a right one pays stake × (1 + profit). */
    static void settle() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> g : mall().guesses) {
            long end = (Long) g.get("expireAt");
            if (g.containsKey("expirePrice") || end > now) continue;
            BigDecimal strike = new BigDecimal((String) g.get("strikePrice"));
            BigDecimal expire = price((String) g.get("name"), end);
            int moved = expire.compareTo(strike);
            int type = Integer.parseInt((String) g.get("type"));
            BigDecimal stake = new BigDecimal((String) g.get("moneySum"));
            g.put("expirePrice", expire.toPlainString());
            if (moved == type) {
                BigDecimal gain = stake.multiply(new BigDecimal((String) g.get("profit"))).setScale(2, RoundingMode.HALF_UP);
                Account a = state.byWalletId(String.valueOf(g.get("owner")));
                String coin = (String) g.get("coinName");
                game(a).put(coin, game(a).getOrDefault(coin, BigDecimal.ZERO).add(stake).add(gain));
                g.put("comeOut", "+" + gain.toPlainString());
            } else {
                g.put("comeOut", "-" + stake.setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
        }
    }

    /** The caller's guesses: type "0" those still open, "1" those settled; newest first. */
    private static Reply guessList(Req r) {
        Account a = user(r.s("token"));
        settle();
        boolean settled = "1".equals(r.s("type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : mine(mall().guesses, a)) {
            if (g.containsKey("expirePrice") != settled) continue;
            Map<String, Object> m = new LinkedHashMap<>(g);
            m.remove("pass");
            out.add(0, m);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- game wallet

    /** The game wallet per coin: money held and frozen_money staked in open guesses. */
    private static Reply gameAssets(Req r) {
        Account a = user(r.s("token"));
        settle();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : State.COINS) {
            BigDecimal frozen = BigDecimal.ZERO;
            for (Map<String, Object> g : mine(mall().guesses, a)) {
                if (c.equals(g.get("coinName")) && !g.containsKey("expirePrice")) frozen = frozen.add(new BigDecimal((String) g.get("moneySum")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c);
            m.put("imgUrl", icon(c));
            m.put("money", game(a).getOrDefault(c, BigDecimal.ZERO).toPlainString());
            m.put("frozen_money", frozen.toPlainString());
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** walletzeroDTO: type "1" moves from the centre wallet into the game wallet, "0" back out. */
    private static Reply move(Req r) {
        Account a = user(r.s("token"));
        JsonObject dto = r.obj("walletzeroDTO");
        checkPassword(a, BackendStandIn.str(dto, "pass"));
        String coin = BackendStandIn.str(dto, "name");
        if (!a.centre.containsKey(coin)) throw new Reply.Fail(404, "不支持该币种");
        BigDecimal money = new BigDecimal(BackendStandIn.str(dto, "money")).stripTrailingZeros();
        boolean in = "1".equals(BackendStandIn.str(dto, "type"));
        BigDecimal from = in ? a.balance(coin) : game(a).getOrDefault(coin, BigDecimal.ZERO);
        if (money.signum() <= 0 || from.compareTo(money) < 0) throw new Reply.Fail(304, "余额不足");
        a.centre.put(coin, a.balance(coin).add(in ? money.negate() : money));
        game(a).put(coin, game(a).getOrDefault(coin, BigDecimal.ZERO).add(in ? money : money.negate()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("owner", a.userWalletId);
        m.put("creaTime", State.time(System.currentTimeMillis()));
        m.put("money", money.toPlainString());
        m.put("name", coin);
        m.put("type", in ? "1" : "0");
        mall().moves.add(m);
        return Reply.ok(null);
    }

    /** The caller's moves: type "1" in, "0" out, "-1" all; newest first. */
    private static Reply moves(Req r) {
        String type = r.s("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : mine(mall().moves, user(r.s("token")))) {
            if ("-1".equals(type) || m.get("type").equals(type)) out.add(0, m);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- helpers

    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Account a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) if (Long.valueOf(a.userWalletId).equals(m.get("owner"))) out.add(m);
        return out;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> all, String id) {
        for (Map<String, Object> m : all) if (String.valueOf(m.get("id")).equals(id)) return m;
        return null;
    }
}
