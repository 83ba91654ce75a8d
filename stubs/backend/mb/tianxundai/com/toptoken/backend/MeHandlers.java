// Part of the stand-in for the app's own backend (see BackendStandIn): the Me tab's part: profile, share link, fans, feedback, income records and partner locks.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.PAP;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

public final class MeHandlers {

    /** The coin the app calls TOP: locks and top-mode income are in it. */
    static final String TOP = "PAP";
    /** Partner rules: lock ranges per rank 502..505, the co-founder minimum (506), additions, upgrade terms. */
    static final double[][] RANKS = {{1000, 4999}, {5000, 9999}, {10000, 49999}, {50000, 99999}};
    static final double LC = 100000, APPEND_MIN = 100, APPEND_MAX = 100000, UPGRADE_ASSETS = 1000, UPGRADE_RECOMMEND = 0, UPGRADE_NODES = 2;
    /** Income kinds as -Dstandin.income names them, and the type names the app sends for them. */
    static final String[] KINDS = {"quant", "量化收益", "link", "链接收益", "fee", "交易收益", "world", "全球合伙人分红",
            "node", "节点收益", "nodeinf", "无限节点收益", "nodehelp", "平级节点收益", "azw", "证券收益", "azwlink", "证券链接收益",
            "azwnode", "证券节点奖励", "moc", "孵化区收益", "moclink", "孵化区链接收益", "mocnode", "孵化区节点奖励"};
    static final String HELP = "<p>常见问题</p><p>1. 中心钱包的资产由平台托管，转账给平台用户即时到账。</p>"
            + "<p>2. 链上钱包的助记词和私钥只保存在本机，请抄写后妥善保管。</p><p>3. 其他问题请在“意见反馈”中留言，客服会尽快回复。</p>";

    private MeHandlers() {
    }

    /** The Me area's state: feedback, transfers between centre accounts, income entries, locks. */
    static final class MeState {
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> transfers = new ArrayList<>();
        /** Income entries {account (normalised phone or e-mail), type, coin, amount, dateTime}. */
        final List<Map<String, Object>> income = new ArrayList<>();
        /** Lock records {id, userId, lockPositionAmount, status 1 locked / 3 revoked, nodeType, append, ...}. */
        final List<Map<String, Object>> locks = new ArrayList<>();
        final Map<Long, Integer> lockStatus = new LinkedHashMap<>();
        int nextId = 1;

        /** -Dstandin.income=phone:kind:COIN:amount[:yyyy-MM-dd],... : income the backend booked for a user. */
        MeState() {
            for (String e : System.getProperty("standin.income", "").split(",")) {
                String[] f = e.split(":");
                if (f.length < 4) continue;
                String type = f[1];
                for (int i = 0; i < KINDS.length; i += 2) if (KINDS[i].equals(f[1])) type = KINDS[i + 1];
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("account", State.norm(f[0].contains("@") || f[0].startsWith("+") ? f[0] : "+86" + f[0]));
                m.put("type", type);
                m.put("coin", f[2]);
                m.put("amount", new BigDecimal(f[3]));
                m.put("dateTime", f.length > 4 ? f[4] + " 12:00:00" : now());
                income.add(m);
            }
        }
    }

    static MeState me() {
        return state.area(MeState.class, MeState::new);
    }

    static void register() {
        PAP.put("Api/getAppUrl", r -> Reply.ok(BackendStandIn.baseUrl() + "apk/app.apk"));
        PAP.put("Api/MyFans", MeHandlers::fans);
        PAP.put("Api/userGroup", MeHandlers::team);
        PAP.put("Api/feedBack", MeHandlers::feedback);
        PAP.put("content/feedback", MeHandlers::feedback);
        PAP.put("Api/replyContent", MeHandlers::replies);
        REST.put("Api/Wallet/new/getTransferRecordList", MeHandlers::transferRecords);
        GATEWAY.put("/Api/Wallet/getProfitCount", r -> Reply.ok(income(r.user(), null, "量化收益", "链接收益", "节点收益", "交易收益", "全球合伙人分红")));
        GATEWAY.put("/Api/Wallet/getBondProfitCount", r -> Reply.ok(income(r.user(), r.s("coinShortName"), "证券收益", "证券链接收益", "证券节点奖励", null, null,
                "孵化区收益", "孵化区链接收益", "孵化区节点奖励")));
        GATEWAY.put("/Api/Wallet/getProfitListCoinType", MeHandlers::incomeCoins);
        GATEWAY.put("/Api/Wallet/new/getBondProfitListnew", r -> Reply.ok(incomePage(r, r.s("coinShortName"))));
        REST.put("Api/Wallet/countProfit", r -> Reply.ok(sum(r.user(), r.s("type"), r.s("coinShortName"), r.s("time"))));
        GATEWAY.put("/Api/Wallet/bondCountProfit", r -> Reply.ok(sum(r.user(), r.s("type"), r.s("coinShortName"), r.s("time"))));
        REST.put("Api/Wallet/getCodeProfitCount", MeHandlers::nodeIncome);
        GATEWAY.put("/Api/lockPosition/getUserLockPositionInfo", r -> Reply.ok(lockInfo(r.user())));
        GATEWAY.put("/Api/lockPosition/getUserLockPositionRecord", r -> Reply.ok(records(r.user(), true)));
        GATEWAY.put("/Api/lockPosition/applyLockPosition", r -> lock(r, false));
        GATEWAY.put("/Api/lockPosition/appendLockPosition", r -> lock(r, true));
        GATEWAY.put("/Api/lockPosition/revokeLockPosition", r -> revoke(r, null));
        GATEWAY.put("/Api/lockPosition/revokeAppendLockPosition", r -> revoke(r, r.s("recordId")));
        GATEWAY.put("/Api/lockPosition/getMechanismUserLockPositionRecord", MeHandlers::mechanism);
    }

    // ---------------------------------------------------------------- fans and team

    /** [team totals, then each user who registered with the caller's invitation code]. */
    private static Reply fans(Req r) {
        Account a = AccountHandlers.papUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(fan(null, team(a)));
        for (Account x : state.accounts) {
            if (x.referrerId == a.userId) out.add(fan(x, team(x)));
        }
        return Reply.ok(out);
    }

    /** user_name, total_principal (locked TOP) and unreleased_mine (machines not yet achieved) of x and its team. */
    private static Map<String, Object> fan(Account x, List<Account> team) {
        List<Account> all = new ArrayList<>(team);
        if (x != null) all.add(x);
        BigDecimal principal = BigDecimal.ZERO;
        int unreleased = 0;
        for (Account y : all) {
            principal = principal.add(locked(y));
            for (Map<String, Object> machine : y.machines) if (!Boolean.TRUE.equals(machine.get("achieved"))) unreleased++;
        }
        Map<String, Object> m = map("total_principal", principal.toPlainString());
        if (x != null) m.put("user_name", x.userName);
        m.put("unreleased_mine", String.valueOf(unreleased));
        return m;
    }

    /** The team of the userId posted: active users (a running machine) and machines, per direct member's leg. */
    private static Reply team(Req r) {
        Account a = state.byUserId(r.s("userId"));
        if (a == null) throw new Fail(114, "user does not exist");
        List<Map<String, Object>> direct = new ArrayList<>();
        int directActive = 0, groupActive = 0, machines = 0, biggest = 0;
        for (Account x : state.accounts) {
            if (x.referrerId != a.userId) continue;
            List<Account> leg = team(x);
            leg.add(x);
            int active = 0, legMachines = 0;
            for (Account y : leg) {
                legMachines += y.machines.size();
                if (y.machines.stream().anyMatch(m -> Boolean.TRUE.equals(m.get("running")))) active++;
            }
            if (x.machines.stream().anyMatch(m -> Boolean.TRUE.equals(m.get("running")))) directActive++;
            groupActive += active;
            machines += legMachines;
            biggest = Math.max(biggest, legMachines);
            Map<String, Object> m = map("nickName", x.userName);
            m.put("userId", String.valueOf(x.userId));
            m.put("activeNum", String.valueOf(active));
            m.put("smallMachineNum", String.valueOf(legMachines));
            direct.add(m);
        }
        Map<String, Object> m = map("smallAchieve", String.valueOf(machines - biggest));
        m.put("directActiveNum", String.valueOf(directActive));
        m.put("groupActiveNum", String.valueOf(groupActive));
        m.put("groupMachineNum", String.valueOf(machines));
        m.put("directList", direct);
        return Reply.ok(m);
    }

    private static List<Account> team(Account a) {
        List<Account> out = new ArrayList<>();
        for (Account x : state.accounts) {
            if (x.referrerId == a.userId) {
                out.add(x);
                out.addAll(team(x));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- feedback

    /** Stores the user's feedback; -Dstandin.reply=text has customer service answer each one with it. */
    private static Reply feedback(Req r) {
        Account a = AccountHandlers.papUser(r);
        String content = r.s("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(10001, "反馈内容不能为空");
        Map<String, Object> m = map("userId", String.valueOf(a.userId));
        m.put("content", content);
        String reply = System.getProperty("standin.reply");
        m.put("replyContent", reply == null ? "" : reply);
        m.put("createTime", now());
        m.put("updateTime", reply == null ? "" : now());
        me().feedback.add(m);
        return new Reply(101, "反馈成功", null);
    }

    private static Reply replies(Req r) {
        Account a = AccountHandlers.papUser(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : me().feedback) if (String.valueOf(a.userId).equals(m.get("userId"))) out.add(0, m);
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- transfers (E3 books them here)

    /** A centre-wallet transfer between two accounts, as the transfer (E3) books it: both see it in their records. */
    static void recordTransfer(Account from, Account to, String coin, BigDecimal amount, BigDecimal fee) {
        Map<String, Object> m = map("from", from.userWalletId);
        m.put("to", to.userWalletId);
        m.put("coin", coin);
        m.put("amount", amount);
        m.put("fee", fee);
        m.put("dateTime", now());
        m.put("erid", me().nextId++);
        me().transfers.add(m);
    }

    /** The same for the tests and the start: accounts by phone or e-mail. */
    public static void recordTransfer(String from, String to, String coin, String amount, String fee) {
        synchronized (state) {
            recordTransfer(state.byAccount(from), state.byAccount(to), coin, new BigDecimal(amount), new BigDecimal(fee));
        }
    }

    /** A page (10, currentPage from 1) of the caller's transfers, sent or received, in the month "time" (yyyy-MM). */
    private static Reply transferRecords(Req r) {
        Account a = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> t : me().transfers) {
            boolean mine = t.get("from").equals(a.userWalletId) || t.get("to").equals(a.userWalletId);
            if (!mine || !String.valueOf(t.get("dateTime")).startsWith(String.valueOf(r.s("time") == null ? "" : r.s("time")))) continue;
            Account from = state.byWalletId(String.valueOf(t.get("from")));
            Account to = state.byWalletId(String.valueOf(t.get("to")));
            Account other = from == a ? to : from;
            String coin = (String) t.get("coin");
            int index = new ArrayList<>(a.centre.keySet()).indexOf(coin);
            Map<String, Object> m = map("userWalletId", a.userWalletId);
            m.put("mobile", other.mobile);
            m.put("userName", other.userName);
            m.put("outUserWalletCoin", CentreHandlers.coin(from, coin, index));
            m.put("inUserWalletCoin", CentreHandlers.coin(to, coin, index));
            m.put("outCoinShortName", coin);
            m.put("inCoinShortName", coin);
            m.put("outAmount", t.get("amount"));
            m.put("inAmount", t.get("amount"));
            m.put("fee", t.get("fee"));
            m.put("dateTime", t.get("dateTime"));
            m.put("serialNumber", "T" + t.get("erid"));
            m.put("erid", t.get("erid"));
            all.add(0, m);
        }
        return Reply.ok(State.page(all, r.i("currentPage", 1), 10));
    }

    // ---------------------------------------------------------------- income

    /** Income figures of the caller: all time, today, and today's per kind (quant, link, node, fee, world). */
    static Map<String, Object> income(Account a, String coin, String... types) {
        String today = now().substring(0, 10);
        double all = 0, day = 0;
        double[] perKind = new double[5];
        for (Map<String, Object> e : entries(a, coin, null)) {
            for (int i = 0; i < types.length; i++) {
                if (!e.get("type").equals(types[i])) continue;
                double v = ((BigDecimal) e.get("amount")).doubleValue();
                all += v;
                if (String.valueOf(e.get("dateTime")).startsWith(today)) {
                    day += v;
                    perKind[i % 5] += v;
                }
            }
        }
        String c = coin == null ? TOP : coin;
        Map<String, Object> m = map("coinName", c);
        m.put("coinShortName", c);
        m.put("allCount", all);
        m.put("todayCount", day);
        m.put("quantizationCount", perKind[0]);
        m.put("linkCount", perKind[1]);
        m.put("nodeCount", perKind[2]);
        m.put("feeCount", perKind[3]);
        m.put("worldCount", perKind[4]);
        m.put("proceedPercentage", all > day ? day / (all - day) * 10000 : 0);
        m.put("topPrice", State.cny(c));
        for (int i = 1; i < State.FIATS.length; i++) {
            m.put(State.FIATS[i].toLowerCase(Locale.ROOT) + "Price", State.cny(c) * State.PER_CNY[i]);
        }
        return m;
    }

    /** The coins the caller earned in a family of kinds: "2" the securities (azw), "3" the incubator (moc). */
    private static Reply incomeCoins(Req r) {
        String prefix = "3".equals(r.s("type")) ? "孵化区" : "证券";
        Set<String> coins = new LinkedHashSet<>();
        for (Map<String, Object> e : entries(r.user(), null, null)) {
            if (String.valueOf(e.get("type")).startsWith(prefix)) coins.add((String) e.get("coin"));
        }
        return Reply.ok(new ArrayList<>(coins));
    }

    /** A page (10, currentPage from 1) of QuantizationIncome of one type in the period "time", newest first. */
    static List<Map<String, Object>> incomePage(Req r, String coin) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> e : entries(r.user(), coin, r.s("time"))) {
            if (e.get("type").equals(r.s("type"))) all.add(0, incomeRow(e));
        }
        return State.page(all, r.i("currentPage", 1), 10);
    }

    /** QuantizationIncome (and the v1 lists' rows): an entry's amount, coin, type (as comment) and time. */
    static Map<String, Object> incomeRow(Map<String, Object> e) {
        Map<String, Object> m = map("amount", e.get("amount"));
        m.put("coinShortName", e.get("coin"));
        m.put("comment", e.get("type"));
        m.put("dateTime", e.get("dateTime"));
        m.put("userWalletCoin", walletCoin(e.get("coin")));
        return m;
    }

    /** A wallet coin as the income and exchange rows carry it: its short name, and its top coin's. */
    static Map<String, Object> walletCoin(Object coin) {
        Map<String, Object> m = map("coinShortName", coin);
        m.put("topCoin", map("shortName", coin));
        return m;
    }

    /** The sum of one type's income in the period "time" (yyyy-MM or yyyy-MM-dd; empty: all). */
    private static double sum(Account a, String type, String coin, String time) {
        double total = 0;
        for (Map<String, Object> e : entries(a, coin, time)) {
            if (e.get("type").equals(type)) total += ((BigDecimal) e.get("amount")).doubleValue();
        }
        return total;
    }

    /** Node income of one day (time yyyy-MM-dd): layer, infinite and same-level parts and their sum. */
    private static Reply nodeIncome(Req r) {
        Account a = r.user();
        double layer = sum(a, "节点收益", null, r.s("time"));
        double infinite = sum(a, "无限节点收益", null, r.s("time"));
        double help = sum(a, "平级节点收益", null, r.s("time"));
        Map<String, Object> m = map("nodeProceed", layer);
        m.put("nodeInfiniteProceed", infinite);
        m.put("helpProceed", help);
        m.put("sumProceed", layer + infinite + help);
        return Reply.ok(m);
    }

    static List<Map<String, Object>> entries(Account a, String coin, String time) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : me().income) {
            if (!e.get("account").equals(a.account)) continue;
            if (coin != null && !coin.isEmpty() && !coin.equals(e.get("coin"))) continue;
            if (time != null && !String.valueOf(e.get("dateTime")).startsWith(time)) continue;
            out.add(e);
        }
        return out;
    }

    // ---------------------------------------------------------------- partner locks

    /** TOP locked by the account (its lock and additions not revoked). */
    static BigDecimal locked(Account a) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> l : me().locks) {
            if (l.get("userId").equals(a.userId) && (int) l.get("status") == 1) total = total.add((BigDecimal) l.get("amount"));
        }
        return total;
    }

    /** 501 below the asset and recommendation terms; else 502, one rank higher per UPGRADE_NODES direct partners. */
    private static int nodeType(Account a) {
        int direct = 0, nodes = 0;
        for (Account x : state.accounts) {
            if (x.referrerId != a.userId) continue;
            direct++;
            if (locked(x).doubleValue() >= RANKS[0][0]) nodes++;
        }
        if (a.balance(TOP).add(locked(a)).doubleValue() < UPGRADE_ASSETS || direct < UPGRADE_RECOMMEND) return 501;
        return 502 + (int) Math.min(4, nodes / UPGRADE_NODES);
    }

    /** UserLockInfoBean: rules, the caller's lock (amount, TOP balance, status 0 none / 1 locked / 4 revoked), records. */
    private static Map<String, Object> lockInfo(Account a) {
        int status = me().lockStatus.getOrDefault(a.userId, 0);
        boolean appending = records(a, true).stream().anyMatch(l -> (int) l.get("status") == 1);
        int revoke = status != 1 ? 0 : appending ? 2 : 1;
        String[] names = {"chuji", "zj", "gj", "cj"};
        Map<String, Object> m = map("lc", LC);
        for (int i = 0; i < names.length; i++) {
            m.put(names[i], RANKS[i][0]);
            m.put(names[i] + "Max", RANKS[i][1]);
        }
        m.put("zhuijia", APPEND_MIN);
        m.put("zhuijiaMax", APPEND_MAX);
        m.put("upgradeAssetsTotal", UPGRADE_ASSETS);
        m.put("upgradeRecommendNum", UPGRADE_RECOMMEND);
        m.put("upgradeNodeNum", UPGRADE_NODES);
        m.put("isRevoke", revoke);
        Map<String, Object> info = map("id", (int) a.userId);
        info.put("userId", (int) a.userId);
        info.put("lockPositionAmount", locked(a));
        info.put("topBalance", a.balance(TOP));
        info.put("status", status);
        info.put("nodeType", nodeType(a));
        info.put("isRevoke", revoke);
        m.put("topLockPositionInfo", info);
        m.put("topLockPositionRecordEntityList", records(a, false));
        return m;
    }

    /** The caller's lock records (TopLockPositionRecordEntityListBean), newest first; only the additions when asked. */
    private static List<Map<String, Object>> records(Account a, boolean appendsOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : me().locks) {
            if (!l.get("userId").equals(a.userId) || appendsOnly && !Boolean.TRUE.equals(l.get("append"))) continue;
            Map<String, Object> m = map("id", l.get("id"));
            m.put("userId", (int) a.userId);
            m.put("lockPositionAmount", ((BigDecimal) l.get("amount")).toPlainString());
            m.put("status", l.get("status"));
            m.put("nodeType", l.get("nodeType"));
            m.put("createTime", l.get("createTime"));
            m.put("updateTime", l.get("updateTime"));
            m.put("isRevoke", (int) l.get("status") == 1 ? 1 : 0);
            out.add(0, m);
        }
        return out;
    }

    /** Apply for a rank (no lock held) or add to the lock: the pay password, then the TOP balance (111). */
    private static Reply lock(Req r, boolean append) {
        Account a = r.user();
        if (!a.password.equals(r.s("password"))) throw new Fail(115, "wrong password");
        BigDecimal amount = new BigDecimal(r.s("amount"));
        int status = me().lockStatus.getOrDefault(a.userId, 0);
        if (append != (status == 1)) throw new Fail(102, append ? "no lock to add to" : "already locked");
        if (!append && nodeType(a) == 501) throw new Fail(102, "not qualified");
        if (amount.signum() <= 0 || amount.compareTo(a.balance(TOP)) > 0) throw new Fail(111, "balance too low");
        a.centre.put(TOP, a.balance(TOP).subtract(amount));
        Map<String, Object> l = map("id", me().nextId++);
        l.put("userId", a.userId);
        l.put("amount", amount);
        l.put("status", 1);
        l.put("nodeType", nodeType(a));
        l.put("append", append);
        l.put("createTime", now());
        l.put("updateTime", now());
        me().locks.add(l);
        me().lockStatus.put(a.userId, 1);
        return Reply.ok(null);
    }

    /** Revoke the lock (no addition pending) or one addition (recordId): password and the code sent to phone or mail. */
    private static Reply revoke(Req r, String recordId) {
        Account a = r.user();
        if (!a.password.equals(r.s("password"))) throw new Fail(115, "wrong password");
        if (!state.useCode("1".equals(r.s("validateType")) ? a.email : a.mobile, r.s("smsCode"))) throw new Fail(117, "wrong code");
        Predicate<Map<String, Object>> which = l -> l.get("userId").equals(a.userId) && (int) l.get("status") == 1
                && (recordId == null || String.valueOf(l.get("id")).equals(recordId) && Boolean.TRUE.equals(l.get("append")));
        if (me().locks.stream().noneMatch(which)) throw new Fail(102, "nothing to revoke");
        if (recordId == null && records(a, true).stream().anyMatch(l -> (int) l.get("status") == 1)) throw new Fail(102, "additions pending");
        for (Map<String, Object> l : me().locks) {
            if (!which.test(l)) continue;
            a.centre.put(TOP, a.balance(TOP).add((BigDecimal) l.get("amount")));
            l.put("status", 3);
            l.put("updateTime", now());
        }
        if (recordId == null) me().lockStatus.put(a.userId, 4);
        return Reply.ok(recordId == null ? null : lockInfo(a));
    }

    /** The locks of the users the caller recommended ("机构锁仓", type 2), paged, in the month "date" if given. */
    private static Reply mechanism(Req r) {
        Account a = r.user();
        List<Map<String, Object>> all = new ArrayList<>();
        BigDecimal pending = BigDecimal.ZERO;
        for (Account x : state.accounts) {
            if (x.referrerId != a.userId) continue;
            pending = pending.add(locked(x));
            for (Map<String, Object> l : me().locks) {
                if (!l.get("userId").equals(x.userId) || r.s("date") != null && !String.valueOf(l.get("createTime")).startsWith(r.s("date"))) continue;
                Map<String, Object> m = map("dateTime", l.get("createTime"));
                m.put("grantAmount", l.get("amount"));
                m.put("type", 2);
                all.add(0, m);
            }
        }
        int size = Math.max(1, r.i("pageSize", 10));
        List<Map<String, Object>> list = State.page(all, r.i("currPage", 1), size);
        Map<String, Object> data = map("list", list);
        data.put("lastPage", r.i("currPage", 1) * size >= all.size());
        Map<String, Object> m = map("mechanismName", a.userName);
        m.put("unGrantAmount", pending.toPlainString());
        m.put("data", data);
        return Reply.ok(m);
    }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** Now as the backend writes times: yyyy-MM-dd HH:mm:ss in China's time zone (the app's month and day pickers use it). */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(new Date());
    }
}
