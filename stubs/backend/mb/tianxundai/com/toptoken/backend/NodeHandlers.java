// Part of the stand-in for the app's own backend (see BackendStandIn): the node, POS and quantization part.
// Small nodes take USDT from the centre wallet and release ACTT day by day; the medium node takes ACTT
// into numbered blocks (a new block a day) that pay a daily yield and can be redeemed. POS devices are
// bound to a user and book the payments they take (State.posReceipt, or -Dstandin.receipt once bound).
// Quantization moves a centre coin into a position that earns a daily rate until it is closed with the
// trade password and a code.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class NodeHandlers {

    static final long DAY = 24L * 3600 * 1000;
    /** Small-node tiers: one investment from, airdrop multiple, total from, daily release in percent. */
    static final double[][] TIERS = {{100, 1, 0, 1}, {1000, 1.2, 5000, 2}, {10000, 1.5, 50000, 3}};
    static final double ACTT_USDT = 0.5;
    /** The medium node's daily yield in percent. */
    static final double BLOCK_PROFIT = 0.5;

    /** The quantization's daily rate in percent, and the least and most one position may hold, in USD. */
    static final double QUANT_RATE = 0.3;
    static final double QUANT_MIN_USD = 10;
    static final double QUANT_MAX_USD = 1000000;

    /** The area's state: every node movement, the POS devices and receipts, the quantization positions and log. */
    static final class Nodes {
        final long since = System.currentTimeMillis();
        final List<Move> moves = new ArrayList<>();
        final List<Map<String, Object>> devices = new ArrayList<>();
        final List<Map<String, Object>> receipts = new ArrayList<>();
        /** Open positions by the zone's userWalletCoinId (quantId): amount, type, opened. */
        final Map<String, Map<String, Object>> positions = new LinkedHashMap<>();
        final List<Map<String, Object>> quantLog = new ArrayList<>();
    }

    /** One movement: kind 4 activate, 3 add, 2 release (small node); "in"/"out" of a block (medium). */
    static final class Move {
        long userId;
        boolean medium;
        int kind;
        int block;
        BigDecimal amount;
        long time = System.currentTimeMillis();
        boolean redeemed;
    }

    private NodeHandlers() {
    }

    static void register() {
        GATEWAY.put("/Api/samllNode/smallNodeRule", r -> Reply.ok(rules()));
        GATEWAY.put("/Api/samllNode/smallNodeInfo", NodeHandlers::smallInfo);
        GATEWAY.put("/Api/samllNode/activationNode", NodeHandlers::activate);
        GATEWAY.put("/Api/samllNode/smallNodeRecord", NodeHandlers::smallRecords);
        GATEWAY.put("/Api/samllNode/selectInformation", NodeHandlers::mediumInfo);
        GATEWAY.put("/Api/samllNode/Investment", NodeHandlers::invest);
        GATEWAY.put("/Api/samllNode/block", NodeHandlers::blocks);
        GATEWAY.put("/Api/samllNode/redeem", NodeHandlers::redeem);
        GATEWAY.put("/Api/samllNode/record", NodeHandlers::mediumRecords);
        REST.put("Api/Pos/device/binding", NodeHandlers::bindPos);
        REST.put("Api/Pos/device/bindStatus", NodeHandlers::unbindPos);
        REST.put("Api/Pos/device/userDevice/*", r -> Reply.ok(devicesOf(r.s("path"))));
        REST.put("Api/Pos/device/receiptDetail", NodeHandlers::receipts);
        for (String list : new String[]{"getUserWalletCoinList", "getBondWalletCoinList", "getHatchCoinList"}) {
            GATEWAY.put("/Api/Quantization/" + list, NodeHandlers::quantList);
        }
        for (String open : new String[]{"center/openQuantization", "new/openBondQuantization", "openHatchQuantization"}) {
            GATEWAY.put("/Api/Quantization/" + open, NodeHandlers::openQuant);
        }
        for (String close : new String[]{"center/closeQuantization", "new/closeBondQuantization", "closeHatchQuantization"}) {
            GATEWAY.put("/Api/Quantization/" + close, NodeHandlers::closeQuant);
        }
        GATEWAY.put("/Api/Quantization/getQuantizationDetail", NodeHandlers::quantDetail);
        GATEWAY.put("/Api/Quantization/getQuantizationLogList", NodeHandlers::quantLog);
    }

    static Nodes nodes() {
        return state.area(Nodes.class, Nodes::new);
    }

    private static List<Map<String, Object>> rules() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (double[] t : TIERS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("oneInvestmentAmount", (int) t[0]);
            m.put("enlargeMultiple", t[1]);
            m.put("totalInvestmentAmount", t[2]);
            m.put("dayReleaseRatio", t[3] / 100);
            m.put("acttToUsdt", ACTT_USDT);
            list.add(m);
        }
        return list;
    }

    /** The caller, checked to be the userId the form names, with the trade password checked (408). */
    static Account payer(Req r, Map<String, String> form) {
        Account a = r.user();
        CentreHandlers.checkPayPassword(a, form.get("password"));
        return a;
    }

    static Map<String, String> form(Req r) {
        Map<String, String> f = new LinkedHashMap<>();
        r.obj("activationNodeForm").entrySet().forEach(e -> f.put(e.getKey(), e.getValue().getAsString()));
        return f;
    }

    /** The centre coin a userWalletCoinId names (as CentreHandlers.coin numbers them). */
    static String coinOf(Account a, String walletCoinId) {
        return CentreHandlers.coinOf(a, String.valueOf((long) Double.parseDouble(walletCoinId)));
    }

    /** Takes an amount from the caller's centre coin (111 when the balance is short). */
    static void take(Account a, String coin, BigDecimal amount) {
        if (amount.signum() <= 0) throw new Fail(10001, "the amount must be above 0");
        if (a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "balance too low");
        a.centre.put(coin, a.balance(coin).subtract(amount));
    }

    static void give(Account a, String coin, BigDecimal amount) {
        a.centre.put(coin, a.balance(coin).add(amount));
    }

    // ---------------------------------------------------------------- small node

    private static double[] tier(double value, int column) {
        double[] found = TIERS[0];
        for (double[] t : TIERS) if (value >= t[column]) found = t;
        return found;
    }

    private static List<Move> moves(long userId, boolean medium) {
        List<Move> list = new ArrayList<>();
        for (Move m : nodes().moves) if (m.userId == userId && m.medium == medium) list.add(m);
        return list;
    }

    /** Books the releases of every whole day since the last one (or the activation), as a day's job would. */
    private static void release(Account a) {
        List<Move> mine = moves(a.userId, false);
        if (mine.isEmpty()) return;
        long last = mine.get(mine.size() - 1).time;
        while (System.currentTimeMillis() - last >= DAY) {
            last += DAY;
            double[] totals = smallTotals(a);
            double out = Math.min(totals[2], totals[1] * tier(totals[0], 2)[3] / 100);
            if (out <= 0) break;
            Move m = new Move();
            m.userId = a.userId;
            m.kind = 2;
            m.amount = BigDecimal.valueOf(out);
            m.time = last;
            nodes().moves.add(m);
            give(a, "ACTT", m.amount);
        }
    }

    /** USDT put in, ACTT airdropped, ACTT not yet released. */
    private static double[] smallTotals(Account a) {
        double usdt = 0, actt = 0, released = 0;
        for (Move m : moves(a.userId, false)) {
            if (m.kind == 2) {
                released += m.amount.doubleValue();
            } else {
                usdt += m.amount.doubleValue();
                actt += m.amount.doubleValue() / ACTT_USDT * tier(m.amount.doubleValue(), 0)[1];
            }
        }
        return new double[]{usdt, actt, actt - released};
    }

    /** SmallNodeInfoBean, or null while the caller has no node (the app then offers activation). */
    private static Reply smallInfo(Req r) {
        Account a = r.user();
        if (moves(a.userId, false).isEmpty()) return Reply.ok(null);
        release(a);
        double[] t = smallTotals(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalAmountUsdt", t[0]);
        m.put("totalAmountActt", t[1]);
        m.put("notReleaseAmount", t[2]);
        m.put("dayReleaseAmount", t[1] * tier(t[0], 2)[3] / 100);
        return Reply.ok(m);
    }

    /** Activates the caller's small node, or adds to it: USDT from the centre wallet, at least the first tier. */
    private static Reply activate(Req r) {
        Map<String, String> f = form(r);
        Account a = payer(r, f);
        BigDecimal amount = new BigDecimal(f.get("amount"));
        if (amount.doubleValue() < TIERS[0][0]) throw new Fail(10001, "最少投资" + (int) TIERS[0][0] + " USDT");
        take(a, coinOf(a, f.get("walletCoinId")), amount);
        Move m = new Move();
        m.userId = a.userId;
        m.kind = moves(a.userId, false).isEmpty() ? 4 : 3;
        m.amount = amount;
        nodes().moves.add(m);
        return Reply.ok(null);
    }

    /** transferType 1 all, 2 releases, 3 additions, 4 the activation; newest first. */
    private static Reply smallRecords(Req r) {
        Account a = r.user();
        release(a);
        int type = r.i("transferType", 1);
        String[] names = {"", "", "释放", "追加投入", "激活"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (Move m : moves(a.userId, false)) {
            if (type != 1 && m.kind != type) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", m.amount.stripTrailingZeros().toPlainString());
            row.put("dateTime", State.time(m.time));
            row.put("transferType", names[m.kind]);
            list.add(0, row);
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- medium node

    /** The block taking investments now: one a day since the stand-in started, from 1. */
    private static int currentBlock() {
        return (int) ((System.currentTimeMillis() - nodes().since) / DAY) + 1;
    }

    private static Reply mediumInfo(Req r) {
        Account a = r.user();
        double gross = 0, income = 0;
        java.util.Set<Integer> blocks = new java.util.HashSet<>();
        for (Move m : moves(a.userId, true)) {
            if (m.redeemed) continue;
            gross += m.amount.doubleValue();
            blocks.add(m.block);
            income += m.amount.doubleValue() * BLOCK_PROFIT / 100 * ((System.currentTimeMillis() - m.time) / DAY);
        }
        long next = nodes().since + currentBlock() * DAY;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("blockNumber", currentBlock());
        m.put("oneProfit", BLOCK_PROFIT);
        m.put("countDown", next - System.currentTimeMillis());
        m.put("redeemTime", State.time(next));
        m.put("grossAssets", gross);
        m.put("accumulatedIncome", income);
        m.put("investedBlockNums", blocks.size());
        return Reply.ok(m);
    }

    /** Puts ACTT (the coin the form names) into the current block. */
    private static Reply invest(Req r) {
        Map<String, String> f = form(r);
        Account a = payer(r, f);
        BigDecimal amount = new BigDecimal(f.get("amount"));
        take(a, coinOf(a, f.get("walletCoinId")), amount);
        Move m = new Move();
        m.userId = a.userId;
        m.medium = true;
        m.block = currentBlock();
        m.amount = amount;
        nodes().moves.add(m);
        return Reply.ok(null);
    }

    /** The caller's blocks not yet redeemed, with the amount in each (the app reads it as peopleNumber). */
    private static Reply blocks(Req r) {
        Map<Integer, Double> byBlock = new LinkedHashMap<>();
        for (Move m : moves(r.user().userId, true)) {
            if (!m.redeemed) byBlock.merge(m.block, m.amount.doubleValue(), Double::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Double> e : byBlock.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getKey());
            m.put("blockNumber", e.getKey());
            m.put("peopleNumber", e.getValue());
            m.put("coinName", "ACTT");
            m.put("canRedeem", true);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** Redeems a block: what the caller put in it goes back to the coin the form names. */
    private static Reply redeem(Req r) {
        Map<String, String> f = form(r);
        Account a = payer(r, f);
        int block = (int) Double.parseDouble(f.get("blockId"));
        BigDecimal back = BigDecimal.ZERO;
        for (Move m : moves(a.userId, true)) {
            if (m.block == block && !m.redeemed && m.kind == 0) {
                m.redeemed = true;
                back = back.add(m.amount);
            }
        }
        if (back.signum() == 0) throw new Fail(140, "nothing to redeem in block " + block);
        give(a, coinOf(a, f.get("walletCoinId")), back);
        Move out = new Move();
        out.userId = a.userId;
        out.medium = true;
        out.kind = 1;
        out.block = block;
        out.amount = back.negate();
        out.redeemed = true;
        nodes().moves.add(out);
        return Reply.ok(null);
    }

    /** The caller's investments and redemptions, grouped by block. */
    private static Reply mediumRecords(Req r) {
        Map<Integer, List<Map<String, Object>>> byBlock = new LinkedHashMap<>();
        for (Move m : moves(r.user().userId, true)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", m.amount.doubleValue());
            row.put("coinShortName", "ACTT");
            row.put("dateTime", State.time(m.time));
            row.put("transferType", m.kind == 0 ? "投资" : "赎回");
            byBlock.computeIfAbsent(m.block, k -> new ArrayList<>()).add(row);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> e : byBlock.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("nodeName", String.valueOf(e.getKey()));
            g.put("data", e.getValue());
            list.add(g);
        }
        return Reply.ok(list);
    }

    // ---------------------------------------------------------------- POS

    /** The devices bound to a user (by userWalletId), oldest first. */
    private static List<Map<String, Object>> devicesOf(String userWalletId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : nodes().devices) if (String.valueOf(d.get("userWalletId")).equals(userWalletId)) list.add(d);
        return list;
    }

    /** Binds a device (from its QR) to the caller; binding one of one's own again renames it; 705 when another user has it. */
    private static Reply bindPos(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        String no = r.s("deviceNo");
        if (a == null) throw new Fail(114, "user does not exist");
        if (no == null || no.isEmpty()) throw new Fail(10001, "device number missing");
        for (Map<String, Object> d : nodes().devices) {
            if (!no.equals(d.get("deviceNo"))) continue;
            if (!String.valueOf(a.userWalletId).equals(d.get("userWalletId"))) throw new Fail(705, "bound to another user");
            d.put("deviceName", r.s("deviceName"));
            return Reply.ok(null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(state.nextId++));
        d.put("userWalletId", String.valueOf(a.userWalletId));
        d.put("deviceNo", no);
        d.put("deviceBrand", r.s("deviceBrand"));
        d.put("deviceModel", r.s("deviceModel"));
        d.put("deviceName", r.s("deviceName"));
        d.put("coinNames", new ArrayList<>(a.centre.keySet()));
        d.put("createTime", State.time(System.currentTimeMillis()));
        nodes().devices.add(d);
        for (String m : System.getProperty("standin.receipt", "").split(",")) { // -Dstandin.receipt=SN:COIN:amount: payments it takes once bound
            if (m.startsWith(no + ":")) receipt(no, m.split(":")[1], m.split(":")[2], "13900000000");
        }
        return Reply.ok(null);
    }

    /** Unbinds one of the user's devices (by id) after the trade password. */
    private static Reply unbindPos(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) throw new Fail(114, "user does not exist");
        CentreHandlers.checkPayPassword(a, r.s("password"));
        if (!nodes().devices.removeIf(d -> d.get("id").equals(r.s("id")) && d.get("userWalletId").equals(r.s("userWalletId")))) {
            throw new Fail(140, "no such device");
        }
        return Reply.ok(null);
    }

    /** A payment the device took: the amount reaches its owner's centre wallet and its receipts. */
    static void receipt(String deviceNo, String coin, String amount, String payer) {
        for (Map<String, Object> d : nodes().devices) {
            if (!deviceNo.equals(d.get("deviceNo"))) continue;
            give(state.byWalletId(String.valueOf(d.get("userWalletId"))), coin, new BigDecimal(amount));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceNo", deviceNo);
            m.put("amount", Double.parseDouble(amount));
            m.put("coinName", coin);
            m.put("createTime", State.time(System.currentTimeMillis()));
            m.put("mobile", payer);
            m.put("orderNo", "POS" + state.nextId++);
            m.put("typeDesc", "收款");
            m.put("userName", payer);
            nodes().receipts.add(0, m);
            return;
        }
        throw new IllegalArgumentException("no device " + deviceNo);
    }

    /** A page of a device's receipts, of one coin (or all) and one day (yyyy-MM-dd, or all). */
    private static Reply receipts(Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : nodes().receipts) {
            if (!m.get("deviceNo").equals(r.s("deviceNo"))) continue;
            String coin = r.s("coinName"), day = r.s("currentDate");
            if (coin != null && !coin.isEmpty() && !coin.equals(m.get("coinName"))) continue;
            if (day != null && !day.isEmpty() && !String.valueOf(m.get("createTime")).startsWith(day)) continue;
            all.add(m);
        }
        int size = Math.max(1, r.i("pageSize", 10));
        int page = Math.max(1, r.i("currentPage", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        pager.put("firstPage", page == 1);
        pager.put("lastPage", from + size >= all.size());
        return Reply.ok(pager);
    }

    // ---------------------------------------------------------------- quantization

    static double usd(String coin) {
        return State.cny(coin) * State.PER_CNY[1];
    }

    /** The zone a call's path names: 0 the centre zone, 1 bonds, 2 the hatch zone. */
    private static int zone(Req r) {
        return r.name.contains("Bond") ? 1 : r.name.contains("Hatch") ? 2 : 0;
    }

    /** The centre coin of a zone's userWalletCoinId: the centre coin's id with the zone as its last digit. */
    static String quantCoin(Account a, String quantId) {
        return coinOf(a, String.valueOf(Long.parseLong(quantId) / 10));
    }

    /** The caller's centre coins with their positions in the zone: selected/enable when one is open. */
    private static Reply quantList(Req r) {
        Account a = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        int index = 0;
        for (String coin : a.centre.keySet()) {
            String id = String.valueOf((a.userWalletId * 100 + ++index) * 10 + zone(r));
            Map<String, Object> pos = nodes().positions.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coinId", index);
            m.put("userWalletId", a.userWalletId);
            m.put("userWalletCoinId", Long.parseLong(id));
            m.put("coinShortName", coin);
            m.put("coinAddress", a.centreAddress(coin));
            m.put("enable", pos == null ? "0" : "1");
            m.put("selected", pos != null);
            m.put("price", a.balance(coin).doubleValue());
            m.put("priceUsd", usd(coin));
            m.put("priceCny", State.cny(coin));
            m.put("currentUsd", a.balance(coin).doubleValue() * usd(coin));
            m.put("currentCny", a.balance(coin).doubleValue() * State.cny(coin));
            m.put("quantizationMin", QUANT_MIN_USD);
            m.put("quantizationMax", QUANT_MAX_USD);
            m.put("quantization", pos == null ? 0 : ((BigDecimal) pos.get("amount")).doubleValue());
            m.put("quantizationSum", proceeds(id));
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("coinId", index);
            top.put("shortName", coin);
            top.put("url", "");
            m.put("topCoin", top);
            list.add(m);
        }
        return Reply.ok(list);
    }

    /** What a position has earned: the daily rate on its amount for each whole day it has been open. */
    private static double proceeds(String userWalletCoinId) {
        Map<String, Object> pos = nodes().positions.get(userWalletCoinId);
        if (pos == null) return 0;
        long days = (System.currentTimeMillis() - (long) pos.get("opened")) / DAY;
        return ((BigDecimal) pos.get("amount")).doubleValue() * QUANT_RATE / 100 * days;
    }

    private static void quantLog(Account a, String userWalletCoinId, String type, String operate, BigDecimal amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qlid", state.nextId++);
        m.put("userWalletId", a.userWalletId);
        m.put("userWalletCoinId", Long.parseLong(userWalletCoinId));
        m.put("type", type);
        m.put("amount", amount.doubleValue());
        m.put("operate", operate);
        m.put("datetime", State.time(System.currentTimeMillis()));
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("coinShortName", quantCoin(a, userWalletCoinId));
        m.put("userWalletCoin", coin);
        nodes().quantLog.add(0, m);
    }

    /** Opens a position or adds to it: 202 done, 201 the balance is short, 408 a wrong trade password. */
    private static Reply openQuant(Req r) {
        Account a = r.user();
        String id = r.s("userWalletCoinId");
        String coin = quantCoin(a, id);
        CentreHandlers.checkPayPassword(a, r.s("password"));
        BigDecimal amount = new BigDecimal(r.s("amount"));
        if (amount.signum() <= 0) throw new Fail(10001, "the amount must be above 0");
        if (a.balance(coin).compareTo(amount) < 0) return Reply.fail(201, "balance too low");
        a.centre.put(coin, a.balance(coin).subtract(amount));
        Map<String, Object> pos = nodes().positions.get(id);
        quantLog(a, id, String.valueOf(zone(r)), pos == null ? "开启" : "追加", amount);
        if (pos == null) {
            pos = new LinkedHashMap<>();
            pos.put("amount", BigDecimal.ZERO);
            pos.put("opened", System.currentTimeMillis());
            pos.put("type", r.s("type"));
            nodes().positions.put(id, pos);
        }
        pos.put("amount", ((BigDecimal) pos.get("amount")).add(amount));
        return Reply.of(202, null);
    }

    /**
     * Closes a position: without isSure it only warns (205, the period is not over); with it, the trade
     * password and the code sent to the phone or mail are checked and the amount returns (203).
     */
    private static Reply closeQuant(Req r) {
        Account a = r.user();
        String id = r.s("userWalletCoinId");
        Map<String, Object> pos = nodes().positions.get(id);
        if (pos == null) throw new Fail(140, "no open position");
        if (!"true".equals(r.s("isSure"))) return Reply.of(205, null);
        CentreHandlers.checkPayPassword(a, r.s("password"));
        if (!state.useCode(r.s("mobile"), r.s("smscode"))) throw new Fail(117, "wrong code");
        BigDecimal back = ((BigDecimal) pos.get("amount")).add(BigDecimal.valueOf(proceeds(id)));
        nodes().positions.remove(id);
        give(a, quantCoin(a, id), back);
        quantLog(a, id, String.valueOf(zone(r)), "关闭", back);
        return Reply.of(203, null);
    }

    private static Reply quantDetail(Req r) {
        Account a = r.user();
        String id = r.s("userWalletCoinId");
        Map<String, Object> pos = nodes().positions.get(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", a.balance(quantCoin(a, id)).doubleValue());
        m.put("quantizationAmount", pos == null ? 0 : ((BigDecimal) pos.get("amount")).doubleValue());
        m.put("quantizationAmountMax", a.balance(quantCoin(a, id)).doubleValue());
        m.put("quantizationProceeds", proceeds(id));
        return Reply.ok(m);
    }

    /** The caller's log of one month (yyyy-MM), of one type and, when named, one coin; newest first. */
    private static Reply quantLog(Req r) {
        Account a = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : nodes().quantLog) {
            if (!m.get("userWalletId").equals(a.userWalletId)) continue;
            String month = r.s("month"), coin = r.s("userWalletCoinId"), type = r.s("type");
            if (month != null && !month.isEmpty() && !String.valueOf(m.get("datetime")).startsWith(month)) continue;
            if (coin != null && !coin.isEmpty() && !String.valueOf(m.get("userWalletCoinId")).equals(coin)) continue;
            if (type != null && !type.isEmpty() && m.get("type") != null && !type.equals(m.get("type"))) continue;
            list.add(m);
        }
        return Reply.ok(list);
    }
}
