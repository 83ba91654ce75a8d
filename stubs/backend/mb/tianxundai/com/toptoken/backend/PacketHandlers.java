// Part of the stand-in for the app's own backend (see BackendStandIn): the red packet and discover part: packets, claims, the shake pool, news and banners.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.PAP;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.REST;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.str;

public final class PacketHandlers {

    /** Packets live a day; what is left then goes back to the sender. */
    static final long LIFETIME = 24 * 3600 * 1000L;
    /** Shares per packet (packetConfig) and the smallest share: 6 decimals, as the send screen shows amounts. */
    static final int MIN_SHARES = 1;
    static final int MAX_SHARES = 100;
    static final BigDecimal SMALLEST = new BigDecimal("0.000001");

    private PacketHandlers() {
    }

    static final class Packets {
        final List<Packet> packets = new ArrayList<>();
        /** The news feed (FindData) and the rotation banners (BannerData), newest first, as the operators publish them. */
        final List<Map<String, Object>> news = new ArrayList<>();
        final List<Map<String, Object>> banners = new ArrayList<>();
    }

    static final class Packet {
        long id;
        Account owner;
        String coin;
        long userWalletCoinId;
        int type;
        String title;
        String password;
        BigDecimal amount;
        int number;
        long created;
        boolean finished;
        /** The shares not yet claimed (random, summing with the claims to the amount). */
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Object[]> claims = new ArrayList<>(); // {Account, BigDecimal, Long time}
    }

    static void register() {
        GATEWAY.put("/packet/pocketCoin/list", PacketHandlers::coins);
        GATEWAY.put("/packet/sendPacket", PacketHandlers::send);
        GATEWAY.put("/packet/packetNotFinished", r -> Reply.ok(open(0, null).size()));
        GATEWAY.put("/packet/pullPacket", PacketHandlers::pull);
        GATEWAY.put("/packet/packetDetail/shake", r -> detail(r.user(), packet(r.s("packetId"))));
        GATEWAY.put("/packet/packetDetail/packetPassword", PacketHandlers::byPassword);
        GATEWAY.put("/packet/detail", r -> detail(r.user(), packet(r.s("packetId"))));
        GATEWAY.put("/packet/packet/otherSend", r -> records(r, false));
        GATEWAY.put("/packet/packet/ownerSend", r -> records(r, true));
        PAP.put("Api/shakePool", r -> Reply.ok(shakePool()));
        REST.put("Api/topnews/list", r -> Reply.ok(State.page(packets().news, r.i("page", 1), r.i("limit", 10))));
        REST.put("Api/topnews/updateCicks", PacketHandlers::clicked);
        REST.put("Api/Application/getRotationPicList", PacketHandlers::banners);
    }

    /** Publishes a news item under a category (the feed row's and the detail page's title) to the discover feed (Q1), as the operators would. */
    public static void addNews(String category, String title, String content) {
        synchronized (state) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", (int) state.nextId++);
            n.put("title", title);
            n.put("description", content.length() > 20 ? content.substring(0, 20) : content);
            n.put("content", content);
            n.put("clicks", "0");
            n.put("type", category);
            n.put("img", "");
            n.put("imgs", "");
            n.put("createTime", State.time(System.currentTimeMillis()));
            packets().news.add(0, n);
        }
    }

    /** Publishes a rotation banner for a language value ("zh", "en", ...) linking to a page (Q3). */
    public static void addBanner(String language, String title, String url) {
        synchronized (state) {
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("ufid", 1);
            file.put("ufName", title + ".png");
            file.put("ufSaveName", title + ".png");
            file.put("ufSavePath", "banner/" + title + ".png");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("rpid", (int) state.nextId++);
            b.put("ufid", 1);
            b.put("title", title);
            b.put("content", url);
            b.put("datetime", State.time(System.currentTimeMillis()));
            b.put("uploadFile", file);
            b.put("language", language);
            packets().banners.add(0, b);
        }
    }

    private static Reply clicked(Req r) {
        for (Map<String, Object> n : packets().news) {
            if (String.valueOf(n.get("id")).equals(String.valueOf(r.i("id", -1)))) {
                n.put("clicks", String.valueOf(Integer.parseInt((String) n.get("clicks")) + 1));
                return Reply.ok(null);
            }
        }
        throw new Fail(10001, "no such news");
    }

    private static Reply banners(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : packets().banners) if (b.get("language").equals(r.s("language"))) out.add(b);
        return Reply.ok(out);
    }

    private static Packets packets() {
        return state.area(Packets.class, Packets::new);
    }

    /** The caller's centre coins a packet can be sent in (price = balance) and the share limits. */
    private static Reply coins(Req r) {
        Account a = r.user();
        List<Map<String, Object>> coins = new ArrayList<>();
        int i = 0;
        for (String coin : a.centre.keySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++i);
            c.put("coinId", i);
            c.put("coinSortName", coin);
            c.put("precision", 6);
            c.put("status", 1);
            c.put("min", MIN_SHARES);
            c.put("max", MAX_SHARES);
            c.put("userWalletCoinId", a.userWalletId * 100 + i);
            c.put("price", a.balance(coin).toPlainString());
            coins.add(c);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("max", MAX_SHARES);
        config.put("min", MIN_SHARES);
        config.put("packetType", 2);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("packetCoin", coins);
        m.put("packetConfig", config);
        return Reply.of(301, m);
    }

    /** A lucky (2, shaken) or password (3) packet: the pay password, the amount from the balance, random shares. */
    private static Reply send(Req r) {
        Account a = r.user();
        JsonObject f = r.obj("form");
        if (!a.password.equals(str(f, "password"))) throw new Fail(115, "wrong password");
        String coin = coinOf(a, (long) Double.parseDouble(str(f, "userWalletCoinId")));
        BigDecimal amount = new BigDecimal(str(f, "packetAmount"));
        int number = (int) Double.parseDouble(str(f, "packetNumber"));
        int type = (int) Double.parseDouble(str(f, "packetType"));
        if (coin == null || amount.signum() <= 0) throw new Fail(10001, "请选择币种并输入金额");
        if (number < MIN_SHARES || number > MAX_SHARES) throw new Fail(10001, "红包个数超过上限");
        if (amount.compareTo(SMALLEST.multiply(BigDecimal.valueOf(number))) < 0) throw new Fail(814, "红包金额不足以分成" + number + "份");
        if (type == 3 && (str(f, "packetPassword") == null || str(f, "packetPassword").isEmpty())) throw new Fail(10001, "请输入口令");
        if (a.balance(coin).compareTo(amount) < 0) throw new Fail(111, "insufficient balance");
        CentreHandlers.debit(a, coin, amount, "发红包", "", "");
        Packet p = new Packet();
        p.id = state.nextId++;
        p.owner = a;
        p.coin = coin;
        p.userWalletCoinId = (long) Double.parseDouble(str(f, "userWalletCoinId"));
        p.type = type;
        p.title = str(f, "packetTitle");
        p.password = type == 3 ? str(f, "packetPassword") : null;
        p.amount = amount;
        p.number = number;
        p.created = System.currentTimeMillis();
        p.shares.addAll(split(amount, number));
        packets().packets.add(p);
        return Reply.of(301, String.valueOf(p.id));
    }

    /** Random shares of at least the smallest unit each, summing to the amount. */
    static List<BigDecimal> split(BigDecimal amount, int number) {
        long units = amount.divide(SMALLEST, 0, RoundingMode.DOWN).longValue();
        List<BigDecimal> shares = new ArrayList<>();
        long left = units;
        for (int i = number; i > 1; i--) {
            long most = left - (i - 1); // leave one unit for every later share
            long mean = left / i;
            long share = Math.max(1, Math.min(most, 1 + (long) (state.random.nextDouble() * 2 * mean)));
            shares.add(SMALLEST.multiply(BigDecimal.valueOf(share)));
            left -= share;
        }
        shares.add(amount.subtract(SMALLEST.multiply(BigDecimal.valueOf(units - left))));
        Collections.shuffle(shares, state.random);
        return shares;
    }

    private static String coinOf(Account a, long userWalletCoinId) {
        int i = 0;
        for (String coin : a.centre.keySet()) if (a.userWalletId * 100 + ++i == userWalletCoinId) return coin;
        return null;
    }

    /** Q6: what a shake can still win, the shares left in open lucky packets per coin ("12.5 PAP"; "0" when none). */
    private static String shakePool() {
        Map<String, BigDecimal> left = new LinkedHashMap<>();
        for (Packet p : open(2, null)) for (BigDecimal s : p.shares) left.merge(p.coin, s, BigDecimal::add);
        List<String> parts = new ArrayList<>();
        left.forEach((coin, amount) -> parts.add(amount.stripTrailingZeros().toPlainString() + " " + coin));
        return parts.isEmpty() ? "0" : String.join(", ", parts);
    }

    /** Packets of a type (0 any) still open; expired ones are finished first and what is left goes back. */
    private static List<Packet> open(int type, Account notClaimedBy) {
        List<Packet> open = new ArrayList<>();
        for (Packet p : packets().packets) {
            if (!p.finished && System.currentTimeMillis() - p.created > LIFETIME) {
                BigDecimal left = BigDecimal.ZERO;
                for (BigDecimal s : p.shares) left = left.add(s);
                CentreHandlers.credit(p.owner, p.coin, left, "红包退回", "", "");
                p.shares.clear();
                p.finished = true;
            }
            if (!p.finished && (type == 0 || p.type == type) && (notClaimedBy == null || claimOf(p, notClaimedBy) == null)) open.add(p);
        }
        return open;
    }

    /** A shake grabs a share of the oldest open lucky packet the caller has not claimed; data = its id. */
    private static Reply pull(Req r) {
        Account a = r.user();
        List<Packet> open = open(2, a);
        if (open.isEmpty()) throw new Fail(809, "暂时没有可抢的红包");
        Packet p = open.get(0);
        claim(p, a);
        return Reply.of(301, String.valueOf(p.id));
    }

    /** Claims the password packet the command opens (the newest one with it). */
    private static Reply byPassword(Req r) {
        Account a = r.user();
        String password = str(r.obj("form"), "packetPassword");
        Packet found = null;
        for (Packet p : packets().packets) if (p.type == 3 && p.password.equals(password)) found = p;
        if (found == null) throw new Fail(812, "口令错误，没有这个红包");
        open(0, null);
        if (claimOf(found, a) != null) throw new Fail(811, "您已经领取过这个红包");
        if (found.finished) throw new Fail(810, found.claims.size() < found.number ? "红包已过期" : "红包已被抢完");
        claim(found, a);
        return detail(a, found);
    }

    private static void claim(Packet p, Account a) {
        BigDecimal share = p.shares.remove(0);
        CentreHandlers.credit(a, p.coin, share, "领红包", "", "");
        p.claims.add(new Object[]{a, share, System.currentTimeMillis()});
        if (p.shares.isEmpty()) p.finished = true;
    }

    private static Object[] claimOf(Packet p, Account a) {
        for (Object[] c : p.claims) if (c[0] == a) return c;
        return null;
    }

    private static Packet packet(String id) {
        for (Packet p : packets().packets) if (String.valueOf(p.id).equals(id)) return p;
        throw new Fail(816, "红包不存在");
    }

    /** RedMoneyDetailBean: the packet (main), its claims (detail, the best marked) and the caller's claim (owner). */
    private static Reply detail(Account a, Packet p) {
        open(0, null);
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("id", p.id);
        main.put("userId", p.owner.userId);
        main.put("userName", p.owner.userName);
        main.put("userWalletId", p.owner.userWalletId);
        main.put("userWalletCoinId", p.userWalletCoinId);
        main.put("coinShortName", p.coin);
        main.put("packetType", p.type);
        main.put("packetNumber", p.number);
        main.put("packetTitle", p.title);
        main.put("packetAmount", p.amount.doubleValue());
        main.put("isFinished", p.finished ? 1 : 0);
        main.put("expiredTime", State.time(p.created + LIFETIME));
        main.put("createTime", State.time(p.created));
        BigDecimal best = BigDecimal.ZERO;
        for (Object[] c : p.claims) if (((BigDecimal) c[1]).compareTo(best) > 0) best = (BigDecimal) c[1];
        List<Map<String, Object>> detail = new ArrayList<>();
        Map<String, Object> owner = claimRow(p, null, a);
        for (Object[] c : p.claims) {
            Map<String, Object> row = claimRow(p, c, (Account) c[0]);
            row.put("isMax", p.finished && ((BigDecimal) c[1]).compareTo(best) == 0 ? 1 : 0);
            row.put("userName", ((Account) c[0]).userName);
            detail.add(row);
            if (c[0] == a) owner = row;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("main", main);
        data.put("detail", detail);
        data.put("owner", owner);
        return Reply.of(301, data);
    }

    private static Map<String, Object> claimRow(Packet p, Object[] c, Account a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.claims.indexOf(c) + 1);
        row.put("userWalletId", a.userWalletId);
        row.put("userId", a.userId);
        row.put("packetId", p.id);
        row.put("robBalance", c == null ? 0 : ((BigDecimal) c[1]).doubleValue());
        row.put("createTime", State.time(c == null ? p.created : (Long) c[2]));
        row.put("coinShortName", p.coin);
        return row;
    }

    /** PocketRecordBean: a page of the month's (yyyy-MM) packets received (claims) or sent, with the month's count and sum. */
    private static Reply records(Req r, boolean sent) {
        Account a = r.user();
        JsonObject f = r.obj("form");
        String month = str(f, "dateTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        open(0, null);
        for (Packet p : packets().packets) {
            Object[] c = claimOf(p, a);
            long when = sent ? p.created : c == null ? 0 : (Long) c[2];
            if ((sent ? p.owner != a : c == null) || month != null && !State.time(when).startsWith(month)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(p.id));
            row.put("packetId", String.valueOf(p.id));
            row.put("coinShortName", p.coin);
            row.put("createTime", State.time(when));
            row.put("isFinished", p.finished ? 1 : 0);
            row.put("packetAmount", p.amount.toPlainString());
            row.put("packetType", p.type);
            row.put("robBalance", c == null ? "0" : ((BigDecimal) c[1]).toPlainString());
            row.put("userName", p.owner.userName);
            rows.add(0, row);
            sum = sum.add(sent ? p.amount : (BigDecimal) c[1]);
        }
        int size = Math.max(1, (int) Double.parseDouble(str(f, "pageSize") == null ? "10" : str(f, "pageSize")));
        int page = Math.max(1, (int) Double.parseDouble(str(f, "currentPage") == null ? "1" : str(f, "currentPage")));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amountTotal", sum.stripTrailingZeros().toPlainString());
        m.put("total", String.valueOf(rows.size()));
        m.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return Reply.of(301, m);
    }
}
