// Part of the stand-in for the app's own backend (see BackendStandIn): the legacy v1 screens' form posts and
// the SDK entries: other apps registered with the stand-in (system property standin.apps="id:name,...") ask
// a user to authorise them, and shops' orders (standin.orders="preId:shop:receiverPhone:cny,...") are paid
// from the centre wallet. The agreements are the texts the app ships in its assets.
package mb.tianxundai.com.toptoken.backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class LegacyHandlers {

    /** The area's state: registered apps, the authorisations given, the shops' orders. */
    static final class Legacy {
        final Map<String, String> apps = new LinkedHashMap<>();
        final Map<String, String> authCodes = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();

        Legacy() {
            for (String app : System.getProperty("standin.apps", "").split(",")) {
                if (!app.isEmpty()) apps.put(app.split(":", 2)[0], app.split(":", 2)[1]);
            }
            for (String order : System.getProperty("standin.orders", "").split(",")) {
                String[] o = order.split(":");
                if (o.length == 4) order(this, o[0], o[1], o[2], o[3]);
            }
        }
    }

    private LegacyHandlers() {
    }

    static void register() {
        REST.put("Api/Application/getCopyright", LegacyHandlers::copyright);
        REST.put("Api/zero/wallet/appInfo", LegacyHandlers::appInfo);
        REST.put("Api/zero/wallet/authUserInfo", LegacyHandlers::authorise);
        REST.put("Api/zero/wallet/queryOrderInfo", LegacyHandlers::queryOrder);
        REST.put("Api/zero/wallet/payOrder", LegacyHandlers::payOrder);
        REST.put("Api/User/createUserWallet", LegacyHandlers::createUserWallet);
        REST.put("Api/User/importUserWallet", LegacyHandlers::importUserWallet);
    }

    // ---------------------------------------------------------------- v1 accounts (B9)

    /** The plain UserInfo of an account, with the wallet's words and key, as the v1 screens read it. */
    static Map<String, Object> plainUser(Account a) {
        @SuppressWarnings("unchecked")
        Map<String, Object> u = BackendStandIn.GSON.fromJson(
                BackendStandIn.decrypt(AccountHandlers.userInfo(a), BackendStandIn.API_KEY), Map.class);
        for (String name : a.wallets) {
            State.Wallet w = state.wallets.get(name);
            u.put("memo", w.mnemonic);
            u.put("primaryKey", w.privateKey);
        }
        return u;
    }

    /** A v1 account: a name, a password (kept salted, as the trade password checks it) and its wallet. */
    private static Reply createUserWallet(Req r) {
        String memo = r.s("memo"), key = r.s("primaryKey");
        if (memo == null || memo.trim().isEmpty() || key == null || key.isEmpty()) throw new Fail(10001, "words or key missing");
        if (byWords(memo) != null) throw new Fail(129, "this wallet has an account");
        Account a = state.newAccount("");
        a.userName = r.s("userName");
        a.password = BackendStandIn.md5(r.s("password") + BackendStandIn.MD5_SALT);
        State.Wallet w = state.wallet(key, memo.trim());
        w.owner = a.userWalletId;
        a.wallets.add(w.name);
        state.newSession(a);
        return Reply.ok(plainUser(a));
    }

    /** The wallet of a v1 memo, its words compared however they are separated. */
    private static State.Wallet byWords(String memo) {
        String words = String.join(" ", String.valueOf(memo).trim().split("[,\\s]+"));
        for (State.Wallet w : state.wallets.values()) {
            if (w.mnemonic != null && words.equals(String.join(" ", w.mnemonic.trim().split("[,\\s]+")))) return w;
        }
        return null;
    }

    /** v1 import by the wallet's words: 106 with the account, 116 when no account has them. */
    private static Reply importUserWallet(Req r) {
        State.Wallet w = byWords(r.s("memo"));
        Account a = w == null || w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
        if (a == null) throw new Fail(116, "no account has these words");
        state.newSession(a);
        return Reply.of(106, plainUser(a));
    }

    static Legacy legacy() {
        return state.area(Legacy.class, Legacy::new);
    }

    /** A shop's order of an amount in CNY, paid to the account of a phone (the shop's, made when new). */
    static void order(Legacy legacy, String preId, String shop, String receiver, String cny) {
        receiver = receiver.startsWith("+") ? receiver : "+86" + receiver;
        if (state.byAccount(receiver) == null) state.seedAccount(receiver, state.hex(8), "");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("preId", preId);
        o.put("orderId", "ORD" + preId);
        o.put("appName", shop);
        o.put("receiver", receiver);
        o.put("amountDouble", Double.parseDouble(cny));
        legacy.orders.put(preId, o);
    }

    /** Copyright {content}: 3 the registration agreement, 5 the merchant's, 6 the authorisation's. */
    private static Reply copyright(Req r) {
        String file = "3".equals(r.s("type")) ? "register-protocol.txt" : "5".equals(r.s("type")) ? "accept-protocal.txt"
                : "6".equals(r.s("type")) ? "auth-protocal.txt" : null;
        if (file == null) throw new Fail(10001, "no agreement of type " + r.s("type"));
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            m.put("content", new String(Files.readAllBytes(Paths.get("src/main/assets", file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.ok(m);
    }

    private static String appName(Req r) {
        String name = legacy().apps.get(r.s("appId"));
        if (name == null) throw new Fail(10001, "app " + r.s("appId") + " is not registered");
        return name;
    }

    /** AuthAppInfo of a registered app. */
    private static Reply appInfo(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appName", appName(r));
        m.put("appLogo", "");
        return Reply.ok(m);
    }

    /** The caller authorises the app: a new code the app exchanges for the user's identity. */
    private static Reply authorise(Req r) {
        appName(r);
        Account a = r.user();
        String code = state.hex(16);
        legacy().authCodes.put(code, r.s("appId") + ":" + a.userId);
        return Reply.ok(code);
    }

    private static Map<String, Object> order(Req r) {
        Map<String, Object> o = legacy().orders.get(r.s("preId"));
        if (o == null) throw new Fail(140, "no order " + r.s("preId"));
        if (o.containsKey("paidBy")) throw new Fail(412, "order already paid");
        return o;
    }

    /** PayOrder: the order and the caller's centre coins that have a price, with it in CNY. */
    private static Reply queryOrder(Req r) {
        Account a = r.user();
        Map<String, Object> o = order(r);
        List<Map<String, Object>> coins = new ArrayList<>();
        for (String coin : a.centre.keySet()) {
            if (State.cny(coin) <= 0) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("coinName", coin);
            c.put("cnyPriceDouble", State.cny(coin));
            coins.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderInfo", orderInfo(o));
        m.put("coinList", coins);
        return Reply.ok(m);
    }

    private static Map<String, Object> orderInfo(Map<String, Object> o) {
        Map<String, Object> info = new LinkedHashMap<>(o);
        Account to = state.byAccount((String) o.get("receiver"));
        info.put("toUserName", to == null ? o.get("receiver") : to.userName);
        info.remove("receiver");
        return info;
    }

    /**
     * Pays an order in a coin: the trade password (408) and the code sent to the phone (type 0) or mail
     * (type 1) (117) are checked, the CNY amount at the coin's price leaves the payer (111 when short)
     * and reaches the shop's receiver.
     */
    private static Reply payOrder(Req r) {
        Account a = r.user();
        Map<String, Object> o = order(r);
        String coin = r.s("coinType");
        if (State.cny(coin) <= 0 || !a.centre.containsKey(coin)) throw new Fail(139, "coin not supported");
        if (!a.password.equals(r.s("password"))) throw new Fail(408, "wrong trade password");
        if (!state.useCode("1".equals(r.s("type")) ? a.email : a.mobile, r.s("smsCode"))) throw new Fail(117, "wrong code");
        BigDecimal pay = BigDecimal.valueOf((double) o.get("amountDouble")).divide(BigDecimal.valueOf(State.cny(coin)), 8, RoundingMode.UP);
        if (a.balance(coin).compareTo(pay) < 0) throw new Fail(111, "balance too low");
        Account to = state.byAccount((String) o.get("receiver"));
        if (to == null) throw new Fail(114, "the shop's receiver does not exist");
        a.centre.put(coin, a.balance(coin).subtract(pay));
        to.centre.put(coin, to.balance(coin).add(pay));
        o.put("paidBy", a.userId);
        o.put("coinType", coin);
        o.put("payAmountDouble", pay.doubleValue());
        o.put("updateTime", NodeHandlers.time(System.currentTimeMillis()));
        Map<String, Object> info = orderInfo(o);
        info.remove("paidBy");
        return Reply.ok(info);
    }
}
