// Part of the stand-in for the app's own backend (see BackendStandIn): the mining (PAP) part: machines, purchases, activation, rewards, burns, pools and ranks.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.PAP;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class MiningHandlers {

    /** A machine costs PRICE USDT (list price PRIME_PRICE), makes DAILY PAP a day at hash rate RATE once activated for ACTIVE_FEE PAP. */
    static final BigDecimal PRICE = new BigDecimal(100), PRIME_PRICE = new BigDecimal(120), ACTIVE_FEE = new BigDecimal(50);
    static final int SUPPLY = 10000, DAILY = 5, RATE = 10;
    static final String USDT = "ERC20(USDT)";
    /** Upgrade levels (UpgradeFineFieldActivity): id = type, minimum investment in PAP, daily release rate in percent. */
    static final int[][] LEVELS = {{1, 100, 5}, {2, 500, 8}, {3, 1000, 12}};
    static final double RELEASE = 2.0;
    static final long DAY = 86400000L;

    /** What the mining part remembers besides the accounts' machines. */
    static final class Mining {
        int sold;
        long nextId = 1;
        /** USDT paid for machines: the fund pool. */
        BigDecimal pool = BigDecimal.ZERO;
        /** PAP paid as activation fees, burnt, and the hash of the last burn. */
        BigDecimal burnt = BigDecimal.ZERO;
        String burnHash = "";
        /** Upgrade purchases by userWalletId, newest first. */
        final Map<Long, List<Map<String, Object>>> upgrades = new LinkedHashMap<>();
    }

    private MiningHandlers() {
    }

    static void register() {
        PAP.put("Api/machineIndex", MiningHandlers::machineIndex);
        PAP.put("Api/listMachine", MiningHandlers::listMachine);
        PAP.put("Api/buyMachine", MiningHandlers::buyMachine);
        PAP.put("Api/activeMachine", MiningHandlers::activeMachine);
        PAP.put("Api/oneActiveMachine", MiningHandlers::oneActiveMachine);
        PAP.put("Api/userListMachine", MiningHandlers::userListMachine);
        PAP.put("Api/transferMachine", MiningHandlers::transferMachine);
        PAP.put("Api/reward", MiningHandlers::reward);
        PAP.put("Api/burn", r -> Reply.ok(map("totalAssets", mining().burnt.toPlainString(), "hash", mining().burnHash)));
        PAP.put("Api/MarketList", MiningHandlers::market);
        PAP.put("Api/fundPool", r -> Reply.ok(mining().pool.toPlainString()));
        PAP.put("Api/rewardUser", MiningHandlers::rewardUser);
        PAP.put("Api/MachineList", MiningHandlers::levels);
        PAP.put("Api/BuyMachine", MiningHandlers::upgrade);
        PAP.put("Api/NodeLevel", MiningHandlers::nodeLevel);
        PAP.put("Api/ProfitDetail/list", MiningHandlers::profits);
    }

    static Mining mining() {
        return state.area(Mining.class, Mining::new);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] instanceof String ? kv[i + 1] : String.valueOf(kv[i + 1]));
        return m;
    }

    static boolean running(Map<String, Object> machine) {
        return Boolean.TRUE.equals(machine.get("running"));
    }

    static List<Map<String, Object>> idle(Account a, String orderId) {
        return a.machines.stream().filter(m -> !running(m) && (orderId == null || orderId.isEmpty() || orderId.equals(m.get("orderId")))).collect(Collectors.toList());
    }

    static int running(Account a) {
        return (int) a.machines.stream().filter(MiningHandlers::running).count();
    }

    static List<Account> directs(Account a) {
        return state.accounts.stream().filter(x -> x.referrerId == a.userId).collect(Collectors.toList());
    }

    /** Everyone below the account (its directs, theirs, ...). */
    static List<Account> team(Account a) {
        List<Account> all = new ArrayList<>();
        for (Account d : directs(a)) {
            all.add(d);
            all.addAll(team(d));
        }
        return all;
    }

    /** Running machines of a direct and everyone below it (one leg). */
    static int leg(Account d) {
        return running(d) + team(d).stream().mapToInt(MiningHandlers::running).sum();
    }

    /** The login password, sent as the app signs it (md5 of password + salt): 115 when it differs. */
    static void checkPassword(Account a, String password) {
        if (!a.password.equals(password)) throw new Fail(115, "wrong password");
    }

    static void take(Account a, String coin, BigDecimal amount) {
        if (a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "balance too low");
        a.centre.put(coin, a.balance(coin).subtract(amount));
    }

    static Account byWallet(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) throw new Fail(116, "wallet does not exist");
        return a;
    }

    /** F1: the dashboard from the user's machines: hash rate and running machines; machines running since before today reached yesterday's output. */
    private static Reply machineIndex(Req r) {
        Account a = r.reader();
        long today = System.currentTimeMillis() / DAY * DAY;
        int running = running(a);
        long yesterday = a.machines.stream().filter(m -> running(m) && (long) m.get("activatedAt") < today).count();
        return Reply.ok(map("totalRate", running * RATE, "runMachineNum", running, "yesterdayAchieve", yesterday, "totalAchieve", running,
                "achieveRate", (a.machines.isEmpty() ? 0 : running * 100 / a.machines.size()) + "%"));
    }

    /** F2: the machine on sale, the supply and how many are sold. */
    private static Reply listMachine(Req r) {
        return Reply.ok(map("primePrice", PRIME_PRICE, "price", PRICE, "totalNum", SUPPLY, "purchaseNum", mining().sold, "dailyProduce", DAILY));
    }

    /** F2: num machines for PRICE USDT each, inactive, under a new order; answers what activating them costs. */
    private static Reply buyMachine(Req r) {
        Account a = AccountHandlers.papUser(r);
        checkPassword(a, r.s("password"));
        Mining mining = mining();
        int num = r.i("num", 0);
        if (num < 1 || mining.sold + num > SUPPLY) throw new Fail(102, "no such number of machines on sale");
        BigDecimal cost = PRICE.multiply(BigDecimal.valueOf(num));
        take(a, USDT, cost);
        String orderId = "O" + mining.nextId++;
        for (int i = 0; i < num; i++) {
            long id = mining.nextId++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("machineId", String.valueOf(id));
            m.put("machineName", "PAP-" + id);
            m.put("orderId", orderId);
            m.put("buyTime", State.time(System.currentTimeMillis()));
            m.put("running", false);
            a.machines.add(m);
        }
        mining.sold += num;
        mining.pool = mining.pool.add(cost);
        String fee = ACTIVE_FEE.multiply(BigDecimal.valueOf(num)).toPlainString();
        return Reply.ok(map("activeAssets", 0, "activeMachine", fee, "balanceAssets", fee, "num", num, "orderId", orderId));
    }

    /** Runs the machines for ACTIVE_FEE PAP each, which is burnt. */
    static Reply activate(Account a, List<Map<String, Object>> machines) {
        Mining mining = mining();
        BigDecimal fee = ACTIVE_FEE.multiply(BigDecimal.valueOf(machines.size()));
        take(a, "PAP", fee);
        for (Map<String, Object> m : machines) {
            m.put("running", true);
            m.put("activatedAt", System.currentTimeMillis());
        }
        mining.burnt = mining.burnt.add(fee);
        mining.burnHash = "0x" + BackendStandIn.hex("SHA-256", "burn:" + a.userId + ":" + mining.nextId++);
        return Reply.ok(null);
    }

    /**
     * F3/F4: num inactive machines of an order (ActivateMillActivity, right after the purchase that
     * took the password, sends none), or all of them (MeMineActivity: no order, num 0, the password).
     */
    private static Reply activeMachine(Req r) {
        Account a = AccountHandlers.papUser(r);
        String orderId = r.s("orderId");
        if (r.s("password") != null && !r.s("password").isEmpty()) checkPassword(a, r.s("password"));
        List<Map<String, Object>> idle = idle(a, orderId);
        int num = orderId == null || orderId.isEmpty() ? idle.size() : r.i("num", 0);
        if (num < 1 || num > idle.size()) throw new Fail(102, "not so many inactive machines");
        return activate(a, idle.subList(0, num));
    }

    /** F4: one inactive machine. */
    private static Reply oneActiveMachine(Req r) {
        Account a = AccountHandlers.papUser(r);
        checkPassword(a, r.s("password"));
        List<Map<String, Object>> one = idle(a, null).stream().filter(m -> m.get("machineId").equals(r.s("machineId"))).collect(Collectors.toList());
        if (one.isEmpty()) throw new Fail(102, "no such inactive machine");
        return activate(a, one);
    }

    /** F4: the user's machines with what activating one or all costs; activations of the last 30 days (own, directs'). */
    private static Reply userListMachine(Req r) {
        Account a = AccountHandlers.papUser(r);
        long now = System.currentTimeMillis();
        int idle = idle(a, null).size();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : a.machines) {
            int type = !running(m) ? 1 : now - (long) m.get("activatedAt") > 90 * DAY ? 3 : 2;
            rows.add(map("buyTime", m.get("buyTime"), "machineName", m.get("machineName"), "typeName", type,
                    "activeNum", running(m) ? ACTIVE_FEE : 0, "machineId", m.get("machineId")));
        }
        Map<String, Object> data = map("activeAssets", 0, "balanceAssets", ACTIVE_FEE, "totalactiveAssets", 0,
                "totalbalanceAssets", ACTIVE_FEE.multiply(BigDecimal.valueOf(idle)), "activeStatus", idle > 0 ? 2 : 1,
                "machineNum", a.machines.size(), "workerPrice", directs(a).stream().mapToLong(d -> recent(d, now)).sum(),
                "machinePrice", recent(a, now), "workerTotalPrice", PRICE.multiply(BigDecimal.valueOf(a.machines.size())));
        data.put("machineList", rows);
        return Reply.ok(data);
    }

    static long recent(Account a, long now) {
        return a.machines.stream().filter(m -> running(m) && now - (long) m.get("activatedAt") < 30 * DAY).count();
    }

    /** F4: inactive machines (one by name or id, or num of them with machineId 0) to a user id, phone or e-mail. */
    private static Reply transferMachine(Req r) {
        Account a = AccountHandlers.papUser(r);
        checkPassword(a, r.s("password"));
        String who = r.s("nickName") == null ? "" : r.s("nickName").trim();
        Account to = state.byUserId(who);
        if (to == null) to = state.byAccount(who);
        if (to == null) to = state.byAccount("+86" + who);
        if (to == null || to == a) throw new Fail(114, "user does not exist");
        List<Map<String, Object>> idle = idle(a, null);
        List<Map<String, Object>> moving;
        if ("0".equals(r.s("machineId"))) {
            int num = r.i("num", 0);
            if (num < 1 || num > idle.size()) throw new Fail(102, "not so many inactive machines");
            moving = new ArrayList<>(idle.subList(0, num));
        } else {
            moving = idle.stream().filter(m -> r.s("machineId").equals(m.get("machineName")) || r.s("machineId").equals(m.get("machineId"))).collect(Collectors.toList());
            if (moving.isEmpty()) throw new Fail(102, "no such inactive machine");
        }
        a.machines.removeAll(moving);
        to.machines.addAll(moving);
        return Reply.ok(null);
    }

    /** F5: daily output of the user's running machines and the machines of the team below; no reward is paid out yet. */
    private static Reply reward(Req r) {
        Account a = AccountHandlers.papUser(r);
        List<Account> directs = directs(a);
        int teamRunning = directs.stream().mapToInt(MiningHandlers::leg).sum();
        int bigLeg = directs.stream().mapToInt(MiningHandlers::leg).max().orElse(0);
        return Reply.ok(map("register", 0, "registerReceive", 0, "direct", directs.size(), "directReceive", 0,
                "activeMachineReward", running(a) * DAILY, "activeMachineRewardReward", 0, "genesisReward", 0,
                "inviteMachine", directs.stream().mapToInt(d -> d.machines.size()).sum(),
                "inviteActiveMachine", directs.stream().mapToInt(MiningHandlers::running).sum(),
                "positionActiveMachine", teamRunning, "smallActiveMachine", teamRunning - bigLeg,
                "nodeReward", 0, "todayNodeReward", 0, "machineAirDrop", 0, "groupAirDrop", 0));
    }

    /** F7: the stand-in's coin prices (CNY and USD); prices do not move, so the change is 0. */
    private static Reply market(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < State.COINS.length; i++) {
            rows.add(map("symbol", State.COINS[i], "price", State.text(State.COIN_CNY[i]), "usdprice", State.text(State.COIN_CNY[i] * State.PER_CNY[1]),
                    "percentChange24h", "0.00", "volume24h", 0, "websiteSlug", ""));
        }
        return Reply.ok(rows);
    }

    /** F10: users by the daily output of their running machines (type 1) or their directs' running machines (type 2). */
    private static Reply rewardUser(Req r) {
        int type = r.i("type", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        state.accounts.stream()
                .map(x -> new Object[]{x, type == 2 ? directs(x).stream().mapToInt(MiningHandlers::running).sum() : running(x) * DAILY})
                .filter(o -> (int) o[1] > 0).sorted((p, q) -> (int) q[1] - (int) p[1])
                .forEach(o -> rows.add(map("userName", ((Account) o[0]).userName, "assets", o[1])));
        return Reply.ok(rows);
    }

    /** F12: the upgrade levels, PAP's USDT price, the release multiple and the coins that pay. */
    private static Reply levels(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int[] l : LEVELS) rows.add(map("createTime", "", "id", l[0], "type", l[0], "price", l[1], "rate", l[2], "min", l[1]));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bodc_to_usdt", State.cny("PAP") / State.cny(USDT));
        data.put("bodc_release", RELEASE);
        data.put("machine_list", rows);
        data.put("coin_list", List.of(map("name", USDT), map("name", "PAP")));
        return Reply.ok(data);
    }

    /** F12: an upgrade of amount PAP (at least the level's minimum), paid in PAP or its worth in USDT. */
    private static Reply upgrade(Req r) {
        Account a = byWallet(r);
        int[] level = null;
        for (int[] l : LEVELS) if (String.valueOf(l[0]).equals(r.s("machineId"))) level = l;
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("amount"));
        } catch (RuntimeException e) {
            throw new Fail(102, "amount missing");
        }
        if (level == null || amount.compareTo(BigDecimal.valueOf(level[1])) < 0) throw new Fail(102, "below the level's minimum");
        String coin = r.s("buyCoin");
        if (USDT.equals(coin)) take(a, coin, amount.multiply(BigDecimal.valueOf(State.cny("PAP") / State.cny(USDT))));
        else if ("PAP".equals(coin)) take(a, coin, amount);
        else throw new Fail(139, "coin not supported");
        Map<String, Object> row = map("changeAssets", amount.toPlainString(), "createTime", State.time(System.currentTimeMillis()), "typeName", "T" + level[0] + " upgrade", "rate", level[2]);
        row.put("at", System.currentTimeMillis());
        mining().upgrades.computeIfAbsent(a.userWalletId, k -> new ArrayList<>()).add(0, row);
        return Reply.ok(null);
    }

    /** F13: progress to the next node level: own and team running machines, directs and team members running any. */
    private static Reply nodeLevel(Req r) {
        Account a = byWallet(r);
        List<Account> team = team(a);
        return Reply.ok(map("mining", running(a), "condition", 10, "mining_team", team.stream().mapToInt(MiningHandlers::running).sum(), "condition_team", 100,
                "smallNode", directs(a).stream().filter(d -> running(d) > 0).count(), "smallNode_team", 3,
                "middleNode", team.stream().filter(d -> running(d) > 0).count(), "middleNode_team", 10));
    }

    /** F14: upgrades and what they release: rate percent of the amount a day, up to RELEASE times the amount. */
    private static Reply profits(Req r) {
        Account a = byWallet(r);
        List<Map<String, Object>> rows = mining().upgrades.getOrDefault(a.userWalletId, new ArrayList<>());
        double total = 0, released = 0;
        for (Map<String, Object> row : rows) {
            double amount = Double.parseDouble((String) row.get("changeAssets"));
            long days = (System.currentTimeMillis() - (long) row.get("at")) / DAY;
            total += amount;
            released += Math.min(amount * RELEASE, amount * Integer.parseInt((String) row.get("rate")) / 100 * days);
        }
        Map<String, Object> data = map("total_amount", State.text(total), "static_profit", State.text(released),
                "remain_released", State.text(total * RELEASE - released), "redeem_amount", 0);
        data.put("profit_list", rows);
        return Reply.ok(data);
    }
}
