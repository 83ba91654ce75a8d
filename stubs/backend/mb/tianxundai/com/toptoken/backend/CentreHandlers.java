// Part of the stand-in for the app's own backend (see BackendStandIn): the centre ("zero") wallet's
// balances and totals, the PAP asset summary, notices and the update check.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.PAP;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class CentreHandlers {

    private CentreHandlers() {
    }

    static void register() {
        GATEWAY.put("/Api/Wallet/getUserWalletCoinBalanceList", CentreHandlers::balanceList);
        GATEWAY.put("/Api/Wallet/genTotalAmount", CentreHandlers::totalAmount);
        REST.put("Api/Application/getAppUpdate", r -> Reply.ok(new LinkedHashMap<>(state.version)));
        PAP.put("Api/index", CentreHandlers::assetSummary);
        PAP.put("Api/Notice/getNoticeList", CentreHandlers::notices);
    }

    /** A page (pageSize, currPage from 1) of the caller's centre coins as Wallet beans. */
    private static Reply balanceList(Req r) {
        Account a = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (String coin : a.centre.keySet()) all.add(coin(a, coin, all.size()));
        int size = Math.max(1, r.i("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, r.i("currPage", 1)) - 1) * size);
        return Reply.ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    /** Wallet: price is the balance, price* the unit price and current* the value, per fiat. */
    static Map<String, Object> coin(Account a, String coin, int index) {
        BigDecimal balance = a.balance(coin);
        double price = State.cny(coin);
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("coinId", index + 1);
        top.put("shortName", coin);
        top.put("unit", 1);
        top.put("decimals", "8");
        top.put("enable", "1");
        top.put("conversionCny", State.text(price));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coinId", index + 1);
        m.put("userWalletId", a.userWalletId);
        m.put("userWalletCoinId", a.userWalletId * 100 + index + 1);
        m.put("userName", a.userName);
        m.put("coinShortName", coin);
        m.put("coinAddress", a.centreAddress(coin));
        m.put("price", balance.toPlainString());
        m.put("enable", "1");
        m.put("pocketBalance", "0");
        m.put("sellerLock", "0");
        m.put("lockPositionAmount", "0");
        State.fiats(m, "price", 2, price, true);
        State.fiats(m, "current", 2, balance.doubleValue() * price, true);
        m.put("topCoin", top);
        return m;
    }

    static double totalCny(Account a) {
        double total = 0;
        for (String coin : a.centre.keySet()) total += a.balance(coin).doubleValue() * State.cny(coin);
        return total;
    }

    /** AmountData: the caller's centre assets in every fiat. */
    private static Reply totalAmount(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        State.fiats(m, "", 1, totalCny(r.user()), false);
        return Reply.ok(m);
    }

    /** PAP /Api/index: all assets in USDT, the PAP balance, its CNY value and PAP's USDT rate. */
    private static Reply assetSummary(Req r) {
        Account a = AccountHandlers.papUser(r);
        double usdt = State.cny("ERC20(USDT)");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalUSDT", State.text(totalCny(a) / usdt));
        m.put("totalPAP", a.balance("PAP").toPlainString());
        m.put("papCny", State.text(a.balance("PAP").doubleValue() * State.cny("PAP")));
        m.put("papRate", State.text(State.cny("PAP") / usdt));
        return Reply.ok(m);
    }

    /** Every notice posted (State.addNotice), newest first, with whether this user has read it. */
    private static Reply notices(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : state.notices) {
            Map<String, Object> m = new LinkedHashMap<>(n);
            m.put("isRead", a != null && a.readNotices.contains(n.get("noticeId")) ? 1 : 0);
            out.add(0, m);
        }
        return Reply.ok(out);
    }
}
