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
        /** Global partners by userId: the status (602 may apply, 601 partner) and the records. */
        final Map<String, Integer> partners = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> partnerRecords = new LinkedHashMap<>();
        /** Centre transfers, newest first: from/to (userWalletId), coin, amount, toAddress, comment, time. */
        final List<Map<String, Object>> transfers = new ArrayList<>();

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
        REST.put("Api/User/bindPhone", LegacyHandlers::bindPhone);
        REST.put("Api/User/findPassword", r -> owner(r.s("memo")) == null ? Reply.fail(116, "no account has these words") : Reply.ok(null));
        REST.put("Api/User/updateMobile", LegacyHandlers::updateMobile);
        REST.put("Api/zero/wallet/checkTransPwd", r -> account(r).password.equals(r.s("password")) ? Reply.of(121, null) : Reply.fail(408, "交易密码错误"));
        REST.put("Api/partner/getPartnerStatus", LegacyHandlers::partnerStatus);
        REST.put("Api/partner/applyPartner", r -> partner(r, 602, 601, 604, 119));
        REST.put("Api/partner/cancelPartner", r -> partner(r, 601, 602, 605, 105));
        REST.put("Api/Wallet/getUserWalletCoinInfo", r -> Reply.ok(coinRow(r)));
        REST.put("Api/Wallet/new/runTransaction", LegacyHandlers::transfer);
        REST.put("Api/Wallet/getAddressRecords", LegacyHandlers::addressRecords);
        REST.put("Api/Wallet/getProfitCount", r -> Reply.ok(MeHandlers.income(account(r), null, "量化收益", "链接收益", "节点收益", "交易收益", "全球合伙人分红")));
        // The income screens of the Me tab sign in by token; the v1 lists post the wallet id alone.
        REST.put("Api/Wallet/new/getProfitList", r -> r.user != null ? Reply.ok(MeHandlers.incomePage(r, "")) : income(r));
        REST.put("Api/Wallet/getProfitList", LegacyHandlers::income);
        REST.put("Api/Quantization/getQuantizationLogList", LegacyHandlers::income);
        REST.put("Api/Wallet/getTransferRecordList", LegacyHandlers::transferRecords);
        REST.put("Api/Wallet/getExchangeRecord", r -> Reply.ok(exchanges((Account) coinOf(r.s("userWalletCoinId"))[0], r.s("userWalletCoinId"))));
        REST.put("Api/Wallet/getMessageList", LegacyHandlers::messages);
        REST.put("Api/MyFans", LegacyHandlers::fans);
        REST.put("Api/Wallet/getReceiveAddress", LegacyHandlers::receiveAddress);
        REST.put("Api/Wallet/getUserWalletCoinChart", LegacyHandlers::coinChart);
        REST.put("Api/Wallet/getUserWalletCoinDetail", LegacyHandlers::coinDetail);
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

    private static Account owner(String memo) {
        State.Wallet w = byWords(memo);
        return w == null || w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
    }

    /** The account of the legacy param userWalletId (the legacy posts carry no token). */
    private static Account account(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) throw new Fail(114, "user does not exist");
        return a;
    }

    /** Binds a phone (108) with the code sent to it; recommendMobile names the inviter by phone or invite code. */
    private static Reply bindPhone(Req r) {
        Account a = account(r);
        String mobile = r.s("mobile");
        Account other = state.byAccount(mobile);
        if (other != null && other != a) throw new Fail(123, "该手机号已被注册");
        if (!state.useCode(mobile, r.s("smsCode"))) throw new Fail(117, "验证码错误");
        String inviter = String.valueOf(r.s("recommendMobile"));
        String inviterPhone = inviter.startsWith("+") ? inviter : "+86" + inviter; // a bare phone is +86, as the stand-in stores phones
        for (Account ref : state.accounts) {
            if (ref != a && (ref.inviteCode.equalsIgnoreCase(inviter) || State.norm(ref.mobile).equals(State.norm(inviterPhone)))) a.referrerId = ref.userId;
        }
        a.mobile = mobile;
        if (a.email.isEmpty()) a.account = State.norm(mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", String.valueOf(a.userId));
        m.put("mobile", mobile);
        m.put("recommendCode", a.inviteCode);
        return Reply.of(108, m);
    }

    /** Changes the phone (124) from the old one to a new one, with the code sent to the new one. */
    private static Reply updateMobile(Req r) {
        Account a = account(r);
        String mobile = r.s("newMobile");
        if (!State.norm(a.mobile).equals(State.norm(r.s("oldMobile")))) throw new Fail(114, "old phone does not match");
        if (state.byAccount(mobile) != null) throw new Fail(123, "already registered");
        if (!state.useCode(mobile, r.s("smsCode"))) throw new Fail(117, "wrong code");
        if (State.norm(a.account).equals(State.norm(a.mobile))) a.account = State.norm(mobile);
        a.mobile = mobile;
        return Reply.of(124, null);
    }

    /** The account and coin of a userWalletCoinId (userWalletId * 100 + the coin's place, as the balance list gives it). */
    private static Object[] coinOf(String userWalletCoinId) {
        long id = userWalletCoinId == null || userWalletCoinId.isEmpty() ? 0 : Long.parseLong(userWalletCoinId);
        Account a = state.byWalletId(String.valueOf(id / 100));
        List<String> coins = a == null ? new ArrayList<>() : new ArrayList<>(a.centre.keySet());
        int index = (int) (id % 100) - 1;
        if (index < 0 || index >= coins.size()) throw new Fail(116, "no such wallet coin " + userWalletCoinId);
        return new Object[]{a, coins.get(index), index};
    }

    /** ZhunBeiZhuanZhangBean data: the coin row with its balance (price), centre address and fee (none inside the centre). */
    private static Map<String, Object> coinRow(Req r) {
        Object[] c = coinOf(r.s("userWalletCoinId"));
        Map<String, Object> m = CentreHandlers.coin((Account) c[0], (String) c[1], (int) c[2]);
        m.put("gasPrice", 0);
        return m;
    }

    /** A centre transfer to another account's centre address (109, data the new balance): 408 wrong password, 111 too little, 422 unknown address. */
    private static Reply transfer(Req r) {
        Object[] c = coinOf(r.s("userWalletCoinId"));
        Account a = (Account) c[0];
        String coin = (String) c[1];
        CentreHandlers.checkPayPassword(a, r.s("password"));
        BigDecimal amount = new BigDecimal(r.s("tsValue"));
        if (amount.signum() <= 0 || a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "balance too low");
        Account to = null;
        for (Account b : state.accounts) if (b.centreAddress(coin).equals(r.s("toAddress"))) to = b;
        if (to == null || to == a) throw new Fail(422, "no wallet has this address");
        a.centre.put(coin, a.balance(coin).subtract(amount));
        to.centre.put(coin, to.balance(coin).add(amount));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("from", a.userWalletId);
        t.put("to", to.userWalletId);
        t.put("coin", coin);
        t.put("amount", amount.toPlainString());
        t.put("address", r.s("toAddress"));
        t.put("comment", r.s("comment") == null ? "" : r.s("comment"));
        t.put("millis", System.currentTimeMillis());
        t.put("time", State.time((long) t.get("millis")));
        legacy().transfers.add(0, t);
        return Reply.of(109, a.balance(coin).stripTrailingZeros().toPlainString());
    }

    /** AddressBean data: the addresses this wallet coin has sent to, each once, the last use first. */
    private static Reply addressRecords(Req r) {
        Object[] c = coinOf(r.s("userWalletCoinId"));
        Map<String, Map<String, Object>> seen = new LinkedHashMap<>();
        for (Map<String, Object> t : legacy().transfers) {
            if (!t.get("from").equals(((Account) c[0]).userWalletId) || !t.get("coin").equals(c[1]) || seen.containsKey(t.get("address"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", t.get("address"));
            m.put("comment", t.get("comment"));
            m.put("time", t.get("time"));
            seen.put((String) t.get("address"), m);
        }
        return Reply.ok(new ArrayList<>(seen.values()));
    }

    /** ReceivablesBean data: the caller's row of a coin (coinId, as the balance list numbers them). */
    private static Reply receiveAddress(Req r) {
        Account a = account(r);
        List<String> coins = new ArrayList<>(a.centre.keySet());
        int index = r.i("coinId", 0) - 1;
        if (index < 0 || index >= coins.size()) throw new Fail(139, "coin not supported");
        return Reply.ok(CentreHandlers.coin(a, coins.get(index), index));
    }

    /** The centre transfers of a wallet coin, in (+) and out (-), newest first. */
    private static List<Map<String, Object>> transfersOf(Object[] c) {
        List<Map<String, Object>> list = new ArrayList<>();
        long id = ((Account) c[0]).userWalletId;
        for (Map<String, Object> t : legacy().transfers) {
            if (t.get("coin").equals(c[1]) && (t.get("from").equals(id) || t.get("to").equals(id))) list.add(t);
        }
        return list;
    }

    /** TuBiaoBean data: the coin's balance (shuliang) and its CNY value (zichan) at the end of each of the last seven days. */
    private static Reply coinChart(Req r) {
        Object[] c = coinOf(r.s("userWalletCoinId"));
        Account a = (Account) c[0];
        List<Map<String, Object>> amounts = new ArrayList<>(), values = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int d = 6; d >= 0; d--) {
            long end = now - d * NodeHandlers.DAY;
            BigDecimal balance = a.balance((String) c[1]);
            for (Map<String, Object> t : transfersOf(c)) {
                if ((long) t.get("millis") <= end) continue;
                BigDecimal v = new BigDecimal((String) t.get("amount"));
                balance = t.get("to").equals(a.userWalletId) ? balance.subtract(v) : balance.add(v);
            }
            Map<String, Object> amount = new LinkedHashMap<>(), value = new LinkedHashMap<>();
            amount.put("date", State.time(end).substring(0, 10));
            amount.put("value", balance.doubleValue());
            value.put("value", balance.doubleValue() * State.cny((String) c[1]));
            amounts.add(amount);
            values.add(value);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shuliang", amounts);
        m.put("zichan", values);
        return Reply.ok(m);
    }

    /** WalletBetailsBean: the coin's transfers as records (other side's address, signed amount) and its balance. */
    private static Reply coinDetail(Req r) {
        Object[] c = coinOf(r.s("userWalletCoinId"));
        Account a = (Account) c[0];
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : transfersOf(c)) {
            boolean in = t.get("to").equals(a.userWalletId);
            String from = state.byWalletId(String.valueOf(t.get("from"))).centreAddress((String) c[1]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("address", in ? from : t.get("address"));
            m.put("money", (in ? "" : "-") + t.get("amount"));
            m.put("time", t.get("time"));
            m.put("fromaddress", from);
            m.put("toaddress", t.get("address"));
            m.put("fee", "0");
            m.put("state", 1);
            m.put("comment", t.get("comment"));
            m.put("name", c[1]);
            rows.add(m);
        }
        Map<String, Object> coin = CentreHandlers.coin(a, (String) c[1], (int) c[2]);
        Map<String, Object> own = new LinkedHashMap<>();
        own.put("price", coin.get("price"));
        own.put("currentCny", coin.get("currentCny"));
        own.put("currentUsd", coin.get("currentUsd"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userWalletCoin", own);
        return Reply.ok(rows, m);
    }

    /** The wallet's income rows (of the entries MeHandlers holds) of a type ("type", else all) and month ("month" or "time", yyyy-M, else all), newest first. */
    private static List<Map<String, Object>> incomeOf(Account a, String type, String month) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : MeHandlers.entries(a, null, monthPrefix(month))) {
            if (type == null || type.isEmpty() || type.equals(e.get("type"))) list.add(0, MeHandlers.incomeRow(e));
        }
        return list;
    }

    /** The yyyy-MM that starts the times of a month given as yyyy-M or yyyy-MM ("" for none: all). */
    private static String monthPrefix(String month) {
        String[] ym = month == null || month.isEmpty() ? null : month.split("-");
        return ym == null ? "" : String.format("%s-%02d", ym[0], Integer.parseInt(ym[1]));
    }

    /** ShouYiBean data: the caller's income of the type asked for. */
    private static Reply income(Req r) {
        return Reply.ok(incomeOf(account(r), r.s("type"), r.s("month") != null ? r.s("month") : r.s("time")));
    }

    /** The wallet's flash exchanges of a month ("time", yyyy-M or yyyy-MM, else all). */
    private static Reply transferRecords(Req r) {
        String prefix = monthPrefix(r.s("time"));
        List<Map<String, Object>> list = exchanges(account(r), null);
        list.removeIf(m -> !((String) m.get("dateTime")).startsWith(prefix));
        return Reply.ok(list);
    }

    /** DuiHuanBean data: the wallet's flash exchanges (CentreHandlers holds them) of one wallet coin, or of all its coins, newest first. */
    private static List<Map<String, Object>> exchanges(Account a, String userWalletCoinId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : CentreHandlers.centre().exchanges) {
            List<?> ids = (List<?>) e.get("ids");
            if (userWalletCoinId == null ? Long.parseLong((String) ids.get(0)) / 100 != a.userWalletId : !ids.contains(userWalletCoinId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("outUserWalletCoinId", ids.get(0));
            m.put("inUserWalletCoinId", ids.get(1));
            m.put("outAmount", e.get("fromAmount"));
            m.put("inAmount", e.get("toAmount"));
            m.put("fee", e.get("fee"));
            m.put("userWalletId", a.userWalletId);
            m.put("dateTime", e.get("dateTime"));
            m.put("outUserWalletCoin", MeHandlers.walletCoin(e.get("fromCoinName")));
            m.put("inUserWalletCoin", MeHandlers.walletCoin(e.get("toCoinName")));
            list.add(m);
        }
        return list;
    }

    /** MessageListBean data: the centre transfers the wallet received in the month ("month", yyyy-M or yyyy-MM, else all): the sender's name and address, the amount. */
    private static Reply messages(Req r) {
        Account a = account(r);
        List<Map<String, Object>> list = new ArrayList<>();
        String prefix = monthPrefix(r.s("month"));
        for (Map<String, Object> t : legacy().transfers) {
            if (!t.get("to").equals(a.userWalletId) || !((String) t.get("time")).startsWith(prefix)) continue;
            Account from = state.byWalletId(String.valueOf(t.get("from")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", from.userName);
            m.put("address", from.centreAddress((String) t.get("coin")));
            m.put("money", t.get("amount") + " " + t.get("coin"));
            m.put("time", t.get("time"));
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** FansBean: the user's invitees (countHref), all below them (countFans) and their open quantization in USD. */
    private static Reply fans(Req r) {
        Account me = state.byUserId(r.s("userId"));
        if (me == null) throw new Fail(114, "user does not exist");
        List<Account> below = new ArrayList<>();
        List<Map<String, Object>> direct = new ArrayList<>();
        for (int i = -1; i < below.size(); i++) {
            long parent = i < 0 ? me.userId : below.get(i).userId;
            for (Account b : state.accounts) {
                if (b.referrerId != parent || below.contains(b)) continue;
                below.add(b);
                if (parent != me.userId) continue;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", b.userId);
                u.put("userName", b.userName);
                u.put("mobile", b.mobile);
                u.put("layer", 1);
                direct.add(u);
            }
        }
        double usd = 0;
        for (Map.Entry<String, Map<String, Object>> p : NodeHandlers.nodes().positions.entrySet()) {
            Object[] c = coinOf(String.valueOf(Long.parseLong(p.getKey()) / 10)); // a zone's id: the coin's with the zone digit
            if (below.contains(c[0])) usd += ((BigDecimal) p.getValue().get("amount")).doubleValue() * NodeHandlers.usd((String) c[1]);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countHref", direct.size());
        m.put("countFans", below.size());
        m.put("sumQuantization", usd);
        m.put("userList", direct);
        return Reply.ok(m);
    }

    private static List<Map<String, Object>> partnerRecords(String userId) {
        return legacy().partnerRecords.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** QuanQiuBean data: the applyStatus (602 until applied), reject, the records. */
    private static Reply partnerStatus(Req r) {
        if (state.byUserId(r.s("userId")) == null) throw new Fail(114, "user does not exist");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("applyStatus", legacy().partners.getOrDefault(r.s("userId"), 602));
        m.put("reject", false);
        m.put("recordList", partnerRecords(r.s("userId")));
        return Reply.ok(m);
    }

    /** Apply (602 → 601, record 604, 119) or cancel (601 → 602, record 605, 105); 129 when not in the status it needs. */
    private static Reply partner(Req r, int from, int to, int record, int code) {
        if (state.byUserId(r.s("userId")) == null) throw new Fail(114, "user does not exist");
        if (legacy().partners.getOrDefault(r.s("userId"), 602) != from) throw new Fail(129, "already applied");
        legacy().partners.put(r.s("userId"), to);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", record);
        m.put("comment", "50000 TOP");
        m.put("date", State.time(System.currentTimeMillis()));
        partnerRecords(r.s("userId")).add(0, m);
        return Reply.of(code, null);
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

    /** Copyright {content}: 1 the help text, 3 the registration agreement, 5 the merchant's, 6 the authorisation's. */
    private static Reply copyright(Req r) {
        if ("1".equals(r.s("type"))) {
            Map<String, Object> help = new LinkedHashMap<>();
            help.put("content", MeHandlers.HELP);
            return Reply.ok(help);
        }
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
        CentreHandlers.checkPayPassword(a, r.s("password"));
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
        o.put("updateTime", State.time(System.currentTimeMillis()));
        Map<String, Object> info = orderInfo(o);
        info.remove("paidBy");
        return Reply.ok(info);
    }
}
