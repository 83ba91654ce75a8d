// Part of the stand-in for the app's own backend (see BackendStandIn): the centre ("zero") wallet's
// balances and totals, transfers between users, receive and payment codes, withdrawals, flash
// exchanges, the records they leave, the user's coin list and followed market coins, the PAP asset
// summary, notices, the update check, and the legacy small-change wallet screens (P7) over the same balances.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;
import mb.tianxundai.com.toptoken.backend.State.Wallet;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.PAP;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.str;

final class CentreHandlers {

    private CentreHandlers() {
    }

    static void register() {
        GATEWAY.put("/Api/Wallet/getUserWalletCoinBalanceList", CentreHandlers::balanceList);
        GATEWAY.put("/Api/Wallet/genTotalAmount", CentreHandlers::totalAmount);
        REST.put("Api/Application/getAppUpdate", r -> Reply.ok(new LinkedHashMap<>(state.version)));
        PAP.put("Api/index", CentreHandlers::assetSummary);
        PAP.put("Api/Notice/getNoticeList", CentreHandlers::notices);
        GATEWAY.put("/Api/zero/wallet/info", r -> Reply.ok(coin(r.user(), str(r.obj("walletInfoForm"), "coinName"))));
        GATEWAY.put("/Api/zero/wallet/coin/list", r -> Reply.ok(new ArrayList<>(coins(r.user()))));
        GATEWAY.put("/Api/zero/wallet/receive/code", r -> Reply.ok(code("RECEIVE", r.user(), str(r.obj("receiveCodeForm"), "coinName"))));
        GATEWAY.put("/Api/zero/wallet/payment/code", CentreHandlers::paymentCode);
        GATEWAY.put("/Api/Wallet/getCenterAddressByCoinName", CentreHandlers::centreAddress);
        GATEWAY.put("/Api/zero/wallet/transfer", CentreHandlers::transfer);
        GATEWAY.put("/Api/zero/wallet/transaction/records", CentreHandlers::records);
        REST.put("Api/zero/wallet/transaction/detail", CentreHandlers::recordDetail);
        PAP.put("Api/getFee", r -> Reply.ok(fees()));
        GATEWAY.put("/pocket/wallet/getGasType", CentreHandlers::gasType);
        GATEWAY.put("/Api/Wallet/new/runTransaction", CentreHandlers::withdraw);
        GATEWAY.put("/Api/Wallet/getUserWalletCoinPriceList", CentreHandlers::priceList);
        GATEWAY.put("/Api/zero/wallet/flash/exchange", CentreHandlers::exchange);
        GATEWAY.put("/Api/zero/wallet/flash/exchange/records", CentreHandlers::exchangeRecords);
        GATEWAY.put("/packet/pocketDetailWithTypes", CentreHandlers::recordTypes);
        GATEWAY.put("/packet/pocketDetailWitQuery", CentreHandlers::changes);
        REST.put("packet/pocketDetailWitQuery", CentreHandlers::pocketDetails);
        REST.put("pocket/wallet/*", r -> Reply.of(301, balances(r.user())));
        REST.put("pocket/wallet/getTopFee", r -> Reply.ok(gas(r.s("symbol")).toPlainString()));
        REST.put("pocket/wallet/pocketBalanceOut", CentreHandlers::moveOut);
        GATEWAY.put("/Api/User/getCoinList", CentreHandlers::coinList);
        GATEWAY.put("/Api/User/addCoinToUserWallet", r -> showCoin(r, true));
        GATEWAY.put("/Api/User/deleteCoinToUserWallet", r -> showCoin(r, false));
        GATEWAY.put("/Api/Market/getOkexCoinList", CentreHandlers::marketCoins);
        GATEWAY.put("/Api/Market/addOkexCoinToUserWallet", r -> follow(r, true));
        GATEWAY.put("/Api/Market/deleteOkexCoinFromUserWallet", r -> follow(r, false));
        REST.put("Api/Market/getUserWalletOkexCoinList", CentreHandlers::followedQuotes);
        REST.put("Api/Notice/getNoticeList", CentreHandlers::legacyNotices);
        REST.put("Api/Notice/readAllNotice", CentreHandlers::readAllNotices);
        REST.put("Api/Notice/getNoticeDetail", CentreHandlers::noticeDetail);
    }

    /** What the centre wallet remembers besides balances: records, exchanges, hidden and followed coins. */
    static final class CentreState {
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();
        final Map<Long, Set<String>> hidden = new HashMap<>();
        final Map<Long, Set<String>> followed = new HashMap<>();
    }

    static CentreState centre() {
        return state.area(CentreState.class, CentreState::new);
    }

    /** The coins the account shows (its centre coins less those it removed), in the stand-in's order. */
    static List<String> coins(Account a) {
        List<String> out = new ArrayList<>();
        for (String coin : a.centre.keySet()) {
            if (!centre().hidden.getOrDefault(a.userWalletId, new LinkedHashSet<>()).contains(coin)) out.add(coin);
        }
        return out;
    }

    static Map<String, Object> coin(Account a, String coin) {
        if (coin == null || !a.centre.containsKey(coin)) throw new Fail(139, "coin not supported");
        return coin(a, coin, new ArrayList<>(a.centre.keySet()).indexOf(coin));
    }

    /** The coin of a userWalletCoinId (userWalletId * 100 + coinId, coins numbered as the account holds them). */
    static String coinOf(Account a, String userWalletCoinId) {
        List<String> held = new ArrayList<>(a.centre.keySet());
        for (String coin : held) {
            if (String.valueOf(a.userWalletId * 100 + held.indexOf(coin) + 1).equals(userWalletCoinId)) return coin;
        }
        throw new Fail(139, "coin not supported");
    }

    /** The QR key's AES twice: the app shows the inner text, which NewTransferActivity decrypts. */
    private static String code(String kind, Account a, String coin) {
        coin(a, coin);
        String inner = BackendStandIn.encrypt(kind + "-" + coin + "-" + a.userWalletId + "-" + a.userId, BackendStandIn.QRCODE_KEY);
        return BackendStandIn.encrypt(inner, BackendStandIn.QRCODE_KEY);
    }

    /** The pay password (salted, as the app sends it) must be the account's: 408 otherwise. */
    static void checkPayPassword(Account a, String password) {
        if (password == null || !password.equals(a.password)) throw new Fail(408, "交易密码错误");
    }

    private static Reply paymentCode(Req r) {
        JsonObject form = r.obj("paymentCodeForm");
        checkPayPassword(r.user(), str(form, "password"));
        return Reply.ok(code("PAYMENT", r.user(), str(form, "coinName")));
    }

    private static Reply centreAddress(Req r) {
        Account a = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coinName", r.s("coinName"));
        m.put("address", a.centreAddress(r.s("coinName")));
        m.put("tag", String.valueOf(a.userWalletId));
        return Reply.ok(m);
    }

    /** Takes amount from a centre balance (111 when it is short) and records it. */
    static void debit(Account a, String coin, BigDecimal amount, String type, String other, String comment) {
        if (amount.signum() <= 0) throw new Fail(10001, "amount must be above zero");
        if (a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "balance too low");
        a.centre.put(coin, a.balance(coin).subtract(amount));
        record(a, coin, amount.negate(), type, a.centreAddress(coin), other, comment);
    }

    /** Takes amount and the coin's gas as two records (111 when the balance holds less than both). */
    private static void debitWithGas(Account a, String coin, BigDecimal amount, String type, String other, String comment) {
        if (a.balance(coin).compareTo(amount.add(gas(coin))) < 0) throw new Fail(111, "balance too low");
        debit(a, coin, amount, type, other, comment);
        debit(a, coin, gas(coin), "综合费", "", "");
    }

    static void credit(Account a, String coin, BigDecimal amount, String type, String other, String comment) {
        a.centre.put(coin, a.balance(coin).add(amount));
        record(a, coin, amount, type, other, a.centreAddress(coin), comment);
    }

    private static void record(Account a, String coin, BigDecimal amount, String type, String from, String to, String comment) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(state.nextId++));
        m.put("userWalletId", a.userWalletId);
        m.put("coinName", coin);
        m.put("transferType", type);
        m.put("amount", (amount.signum() > 0 ? "+" : "") + amount.stripTrailingZeros().toPlainString());
        m.put("dateTime", State.time(System.currentTimeMillis()));
        m.put("fromAddress", from);
        m.put("toAddress", to);
        m.put("comment", comment == null ? "" : comment);
        centre().records.add(0, m);
    }

    /** The stand-in's fees: transfers take transferRate of the coin (PAP: none), withdrawals a fixed gas. */
    static Map<String, Object> fees() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transferRate", "0.01");
        m.put("transferRatePap", "0");
        return m;
    }

    /**
     * E3: transferForm {toAddress "RECEIVE-coin-userWalletId-x" (a receive code) or "inviteCode-coin",
     * amount, comment, password}: the amount moves from the caller to that user; the caller also pays
     * the fee (fees()).
     */
    private static Reply transfer(Req r) {
        Account a = r.user();
        JsonObject form = r.obj("transferForm");
        String[] to = String.valueOf(str(form, "toAddress")).split("-");
        Account target = null;
        if (to.length > 3 && to[0].equals("RECEIVE")) target = state.byWalletId(to[2]);
        if (to.length == 2) {
            for (Account x : state.accounts) if (x.inviteCode.equalsIgnoreCase(to[0])) target = x;
        }
        if (target == null) throw new Fail(422, "no such receiver");
        String coin = to[1];
        coin(a, coin);
        if (target == a) throw new Fail(10001, "cannot transfer to yourself");
        checkPayPassword(a, str(form, "password"));
        BigDecimal amount = new BigDecimal(str(form, "amount"));
        BigDecimal fee = coin.equals("PAP") ? BigDecimal.ZERO : new BigDecimal((String) fees().get("transferRate"));
        if (a.balance(coin).compareTo(amount.add(fee)) < 0) throw new Fail(111, "balance too low");
        debit(a, coin, amount, "转账", target.centreAddress(coin), str(form, "comment"));
        if (fee.signum() > 0) debit(a, coin, fee, "综合费", "", "");
        credit(target, coin, amount, "收款", a.centreAddress(coin), str(form, "comment"));
        MeHandlers.recordTransfer(a, target, coin, amount, fee); // the trading records (G5)
        return Reply.ok(null);
    }

    private static List<Map<String, Object>> recordsOf(Account a, String coin) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : centre().records) {
            if (m.get("userWalletId").equals(a.userWalletId) && (coin == null || coin.isEmpty() || coin.equals(m.get("coinName")))) out.add(m);
        }
        return out;
    }

    /** A page of a list: {totalCount, pageSize, totalPage, currPage, list}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size) {
        size = Math.max(1, size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalCount", all.size());
        m.put("pageSize", size);
        m.put("totalPage", (all.size() + size - 1) / size);
        m.put("currPage", page);
        m.put("list", State.page(all, page, size));
        return m;
    }

    /** E7: transactionRecordQueryVo {walletCoinId, currPage, pageSize}: that coin's records, newest first. */
    private static Reply records(Req r) {
        JsonObject vo = r.obj("transactionRecordQueryVo");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : recordsOf(r.user(), coinOf(r.user(), str(vo, "walletCoinId")))) {
            Map<String, Object> row = new LinkedHashMap<>(m);
            row.put("address", m.get("toAddress"));
            list.add(row);
        }
        return Reply.ok(page(list, (int) vo.get("currPage").getAsDouble(), (int) vo.get("pageSize").getAsDouble()));
    }

    /** E13: one record by id (form field id). */
    private static Reply recordDetail(Req r) {
        for (Map<String, Object> m : centre().records) {
            if (m.get("id").equals(r.s("id"))) {
                Map<String, Object> d = new LinkedHashMap<>(m);
                d.put("amount", new BigDecimal((String) m.get("amount")));
                d.put("coinUrl", "");
                return Reply.ok(d);
            }
        }
        throw new Fail(140, "no such record");
    }

    /** Withdrawal gas per coin, a fixed amount of that coin. */
    private static Reply gasType(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "fixedAmount");
        m.put("value", gas(r.s("symbol")).toPlainString());
        return Reply.ok(m);
    }

    static BigDecimal gas(String coin) {
        String[] gas = {"10", "1", "0.0005", "0.005"};
        int i = Arrays.asList(State.COINS).indexOf(coin);
        return new BigDecimal(i < 0 ? "0" : gas[i]);
    }

    /**
     * E6: {userWalletCoinId, toAddress, tsValue, password, mobile (phone or e-mail), smsCode}: the pay
     * password, the code sent to it, then amount and gas leave the centre balance; a chain wallet of
     * this stand-in at that address receives the amount.
     */
    private static Reply withdraw(Req r) {
        Account a = r.user();
        String coin = coinOf(a, r.s("userWalletCoinId"));
        checkPayPassword(a, r.s("password"));
        if (!state.useCode(r.s("mobile"), r.s("smsCode"))) throw new Fail(117, "wrong code");
        BigDecimal amount = new BigDecimal(r.s("tsValue"));
        String to = r.s("toAddress");
        debitWithGas(a, coin, amount, "转账", to, r.s("comment"));
        for (Wallet w : state.wallets.values()) {
            if (to.equals(w.address(coin))) w.funds.put(coin, w.balance(coin).add(amount));
        }
        return Reply.ok(null);
    }

    /** The flash exchange's fee rate. */
    static final String EXCHANGE_FEE = "0.003";

    /**
     * E8: ListCoinResult: data = the caller's coins (price = balance, current* = unit price, fee),
     * listCoin = for each coin the others it can be exchanged for.
     */
    private static Reply priceList(Req r) {
        Account a = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> pairs = new ArrayList<>();
        for (String coin : coins(a)) {
            Map<String, Object> m = coin(a, coin);
            State.fiats(m, "current", 2, State.cny(coin), true);
            m.put("fee", EXCHANGE_FEE);
            Map<String, Object> top = (Map<String, Object>) m.get("topCoin");
            top.put("minExchange", "0");
            top.put("maxExchange", m.get("price"));
            list.add(m);
            List<String> others = new ArrayList<>(coins(a));
            others.remove(coin);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("coinName", coin);
            p.put("coinList", others);
            pairs.add(p);
        }
        return Reply.ok(list).with("listCoin", pairs);
    }

    /** E8: {outUserWalletCoinId, inUserWalletCoinId, outCount, password}: outCount less the fee comes in at the prices. */
    private static Reply exchange(Req r) {
        Account a = r.user();
        String out = coinOf(a, r.s("outUserWalletCoinId"));
        String in = coinOf(a, r.s("inUserWalletCoinId"));
        if (out.equals(in)) throw new Fail(113, "same coin");
        checkPayPassword(a, r.s("password"));
        BigDecimal count = new BigDecimal(r.s("outCount"));
        BigDecimal fee = count.multiply(new BigDecimal(EXCHANGE_FEE));
        BigDecimal got = count.subtract(fee).multiply(BigDecimal.valueOf(State.cny(out)))
                .divide(BigDecimal.valueOf(State.cny(in)), 8, RoundingMode.DOWN).stripTrailingZeros();
        debit(a, out, count, "兑出", "", "");
        credit(a, in, got, "兑入", "", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ids", Arrays.asList(r.s("outUserWalletCoinId"), r.s("inUserWalletCoinId")));
        m.put("dateTime", centre().records.get(0).get("dateTime"));
        m.put("fromAmount", count);
        m.put("fromCoinName", out);
        m.put("toAmount", got);
        m.put("toCoinName", in);
        m.put("fee", fee);
        centre().exchanges.add(0, m);
        return Reply.ok(null);
    }

    /** E9: transactionRecordQueryVo {walletCoinId, currPage, pageSize}: exchanges out of or into that coin. */
    private static Reply exchangeRecords(Req r) {
        JsonObject vo = r.obj("transactionRecordQueryVo");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : centre().exchanges) {
            if (((List<?>) m.get("ids")).contains(str(vo, "walletCoinId"))) list.add(m);
        }
        return Reply.ok(page(list, (int) vo.get("currPage").getAsDouble(), (int) vo.get("pageSize").getAsDouble()));
    }

    /** E10: the record types the caller's records have. */
    private static Reply recordTypes(Req r) {
        Set<Object> types = new LinkedHashSet<>();
        for (Map<String, Object> m : recordsOf(r.user(), null)) types.add(m.get("transferType"));
        return Reply.ok(new ArrayList<>(types));
    }

    /** E10: form {transFerType, coinShortName, currentPage, pageSize}: the records of that type and coin. */
    private static Reply changes(Req r) {
        JsonObject form = r.obj("form");
        String type = str(form, "transFerType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : recordsOf(r.user(), str(form, "coinShortName"))) {
            if (type != null && !type.isEmpty() && !type.equals(m.get("transferType"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            BigDecimal amount = new BigDecimal((String) m.get("amount"));
            row.put("amount", amount);
            row.put("coinShortName", m.get("coinName"));
            row.put("createTime", m.get("dateTime"));
            row.put("remark", m.get("transferType"));
            row.put("type", amount.signum() < 0 ? 0 : 1);
            list.add(row);
        }
        return Reply.ok(page(list, r.i("currentPage", 1), r.i("pageSize", 10)));
    }

    /** P7's business types by index (1 top-up, 2 move out, 3 packet sent, 4 packet claimed, 5 packet returned); other records are not listed. */
    static final List<String> POCKET_TYPES = Arrays.asList("", "零钱包充值", "零钱包转出", "发红包", "领红包", "红包退回");

    /** P7: {businessType (0 all), coinShortName ("" all), currentPage, pageSize}: the caller's records of those types (amounts unsigned), code 301. */
    private static Reply pocketDetails(Req r) {
        int type = r.i("businessType", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : recordsOf(r.user(), r.s("coinShortName"))) {
            int t = POCKET_TYPES.indexOf(m.get("transferType"));
            if (t < 1 || type != 0 && type != t) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", new BigDecimal((String) m.get("amount")).abs());
            row.put("businessType", t);
            row.put("coinShortName", m.get("coinName"));
            row.put("createTime", m.get("dateTime"));
            list.add(row);
        }
        return Reply.of(301, page(list, r.i("currentPage", 1), r.i("pageSize", 10)));
    }

    /**
     * P7's move out: {userWalletCoinId, pocketBalance, password}: the pay password, then the amount
     * and the coin's fee (getTopFee) leave the small-change balance; the account's chain wallet gets the amount.
     */
    private static Reply moveOut(Req r) {
        Account a = r.user();
        String coin = coinOf(a, r.s("userWalletCoinId"));
        checkPayPassword(a, r.s("password"));
        BigDecimal amount = new BigDecimal(r.s("pocketBalance"));
        debitWithGas(a, coin, amount, "零钱包转出", "", "");
        for (String name : a.wallets) {
            Wallet w = state.wallets.get(name);
            w.funds.put(coin, w.balance(coin).add(amount));
            break;
        }
        return Reply.ok(null);
    }

    /** E11: the stand-in's coins, selected when the caller's wallet shows them. */
    private static Reply coinList(Req r) {
        List<String> shown = coins(r.user());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < State.COINS.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coinId", i + 1);
            m.put("shortName", State.COINS[i]);
            m.put("url", "");
            m.put("selected", shown.contains(State.COINS[i]));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** E11: 103 added / 105 removed; a removed coin keeps its balance and shows again when added. */
    private static Reply showCoin(Req r, boolean add) {
        Account a = r.user();
        int id = r.i("coinId", 0);
        if (id < 1 || id > State.COINS.length) throw new Fail(add ? 104 : 10001, "no such coin");
        Set<String> hidden = centre().hidden.computeIfAbsent(a.userWalletId, k -> new LinkedHashSet<>());
        if (add) hidden.remove(State.COINS[id - 1]);
        else hidden.add(State.COINS[id - 1]);
        return Reply.of(add ? 103 : 105, null);
    }

    /** E11: the market's coins with their prices, selected when the caller follows them. */
    private static Reply marketCoins(Req r) {
        Set<String> followed = centre().followed.getOrDefault(r.user().userWalletId, new LinkedHashSet<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (String coin : State.COINS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("base", coin);
            m.put("iconUrl", "");
            m.put("currentCny", State.text(State.cny(coin)));
            m.put("currentUsd", State.text(State.cny(coin) * State.PER_CNY[1]));
            m.put("selected", followed.contains(coin));
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** Q2: {userWalletId ("-1" logged out)}: the quotes of the coins that wallet follows (E11); prices do not move, so the change is 0. */
    private static Reply followedQuotes(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String coin : a == null ? new LinkedHashSet<String>() : centre().followed.getOrDefault(a.userWalletId, new LinkedHashSet<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userWalletMarketCoinId", a.userWalletId * 100 + Arrays.asList(State.COINS).indexOf(coin) + 1);
            m.put("userWalletId", a.userWalletId);
            m.put("coinShortName", coin);
            m.put("iconUrl", "");
            m.put("currentCny", State.text(State.cny(coin)));
            m.put("currentUsd", State.text(State.cny(coin) * State.PER_CNY[1]));
            m.put("percentChange", "0.00");
            out.add(m);
        }
        return Reply.ok(out);
    }

    private static Reply follow(Req r, boolean add) {
        Set<String> followed = centre().followed.computeIfAbsent(r.user().userWalletId, k -> new LinkedHashSet<>());
        if (!Arrays.asList(State.COINS).contains(r.s("coinShortName"))) throw new Fail(add ? 104 : 10001, "no such coin");
        if (add) followed.add(r.s("coinShortName"));
        else followed.remove(r.s("coinShortName"));
        return Reply.of(add ? 103 : 105, null);
    }

    /** E12 (legacy form post {lang, userWalletId}): every notice, newest first, read or not. */
    private static Reply legacyNotices(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : state.notices) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("noticeId", n.get("noticeId"));
            m.put("title", n.get("title"));
            m.put("read", a != null && a.readNotices.contains(n.get("noticeId")));
            out.add(0, m);
        }
        return Reply.ok(out);
    }

    /** E12: every notice read by the user of userWalletId; 301 as the app expects. */
    private static Reply readAllNotices(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) throw new Fail(114, "user does not exist");
        for (Map<String, Object> n : state.notices) a.readNotices.add(n.get("noticeId"));
        return Reply.of(301, null);
    }

    /** E12: one notice {noticeId, userWalletId}, read from now on; createTime as text. */
    private static Reply noticeDetail(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        for (Map<String, Object> n : state.notices) {
            if (String.valueOf(n.get("noticeId")).equals(r.s("noticeId"))) {
                if (a != null) a.readNotices.add(n.get("noticeId"));
                Map<String, Object> m = new LinkedHashMap<>(n);
                m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date((Long) n.get("createTime"))));
                return Reply.ok(m);
            }
        }
        throw new Fail(10001, "no such notice");
    }

    /** The account's shown centre coins as Wallet beans. */
    private static List<Map<String, Object>> balances(Account a) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (String coin : coins(a)) all.add(coin(a, coin));
        return all;
    }

    /** A page (pageSize, currPage from 1) of the caller's centre coins as Wallet beans. */
    private static Reply balanceList(Req r) {
        return Reply.ok(State.page(balances(r.reader()), r.i("currPage", 1), r.i("pageSize", 10)));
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
        m.put("bkPrice", balance.toPlainString());
        m.put("enable", "1");
        m.put("pocketBalance", balance.toPlainString());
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
        State.fiats(m, "", 1, totalCny(r.reader()), false);
        return Reply.ok(m);
    }

    /** PAP /Api/index: all assets in USDT, the PAP balance, its CNY value and PAP's USDT rate. */
    private static Reply assetSummary(Req r) {
        Account a = r.reader();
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
