// Part of the stand-in for the app's own backend (see BackendStandIn): the chain (self-custody)
// wallet host — new mnemonics, creating and importing wallets, their coins, balances, address types,
// transfers and records, and exporting their words and keys.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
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
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

/**
 * Registers handlers on the shared GATEWAY map, keyed by request path, that answer the app's
 * self-custody wallet calls from in-memory state: mnemonics drawn without repeats from a fixed
 * word list, keys hashed from them, and wallets looked up by name or by any of their addresses.
 * Per-wallet extras live in one Chain area fetched through state.area on each use: coins hidden
 * from the list, the BTC address type, transfer records, and a block-height counter that each
 * record bumps. A transfer passes owned (pay password of the owning account), then the address
 * pattern, a positive amount, and balance against amount plus fee, before any balance changes. It
 * then debits the sender, records the transfer for both sides, credits a receiving wallet, and
 * passes centre-deposit or account centre addresses to CentreHandlers.credit. Failures are thrown
 * as Fail with the code the app reads.
 */
final class ChainHandlers {

    /** The stand-in's own word list (12 distinct words make a mnemonic). */
    private static final String[] WORDS = ("amber anchor apple arrow autumn badge bamboo basket beacon birch "
            + "blossom bridge canyon carbon cedar cherry cliff clover comet coral cotton crystal desert dolphin "
            + "eagle ember falcon feather forest galaxy garden glacier granite harbor hazel island jasmine "
            + "lagoon lantern maple meadow mirror needle ocean orchid pebble pepper planet quartz raven river "
            + "saddle shadow silver spruce summit thunder timber tulip velvet violet walnut willow winter").split(" ");

    private ChainHandlers() {
    }

    /** This area's state per wallet (by name): coins taken off its list, address types, records. */
    static final class Chain {
        final Map<String, Set<String>> hidden = new HashMap<>();
        final Map<String, Map<String, String>> addrTypes = new HashMap<>();
        final Map<String, List<Map<String, Object>>> records = new HashMap<>();
        long height = 1800000;
    }

    private static Chain chain() {
        return state.area(Chain.class, Chain::new);
    }

    static void register() {
        GATEWAY.put("/wallet/generateNewMnemonic", r -> Reply.ok(newMnemonic()));
        GATEWAY.put("/wallet/createWalletByMnemonic", r -> Reply.ok(json(state.wallet(keyOf(mnemonic(r)), mnemonic(r)), r)));
        GATEWAY.put("/wallet/createWalletByPk", r -> Reply.ok(json(state.wallet(privateKey(r), null), r)));
        GATEWAY.put("/wallet/importWalletByMnemonic", r -> imported(state.byMnemonic(mnemonic(r)), r));
        GATEWAY.put("/wallet/importWalletByPk", r -> imported(state.byPrivateKey(privateKey(r)), r));
        GATEWAY.put("/balance/getUserFund", ChainHandlers::userFund);
        GATEWAY.put("/wallet/getAllCoinList", r -> Reply.ok(allCoins()));
        GATEWAY.put("/balance/addCoinToUserFund", r -> Reply.ok(hidden(r).remove(r.s("shortname"))));
        GATEWAY.put("/balance/deleteCoinToUserFund", r -> Reply.ok(hidden(r).add(r.s("shortname"))));
        GATEWAY.put("/wallet/changeCoinAddrType", ChainHandlers::changeAddrType);
        GATEWAY.put("/balance/getBtcBalance", r -> balance(r, "BTC"));
        GATEWAY.put("/balance/getEthBalance", r -> balance(r, "ETH"));
        GATEWAY.put("/balance/getEtcBalance", r -> balance(r, "ETC"));
        GATEWAY.put("/balance/getFiveCoinBalance", r -> balance(r, r.s("coinName")));
        GATEWAY.put("/balance/getErc20Balance", r -> balance(r, r.s("coinName")));
        GATEWAY.put("/transaction/getBtcTransactionsNEW", r -> records(r, "BTC"));
        GATEWAY.put("/transaction/getEthTransactions", r -> records(r, "ETH"));
        GATEWAY.put("/transaction/getEtcTransactions", r -> records(r, "ETC"));
        GATEWAY.put("/transaction/getActtTransactions", r -> records(r, "PAP"));
        GATEWAY.put("/transaction/getFiveCoinTransactions", r -> records(r, r.s("coinName")));
        GATEWAY.put("/transaction/getErc20Transactions", r -> records(r, r.s("shortname")));
        GATEWAY.put("/transaction/transferBtcForApp", r -> transfer(r, "BTC"));
        GATEWAY.put("/transaction/transferEth", r -> transfer(r, "ETH"));
        GATEWAY.put("/transaction/transferEtc", r -> transfer(r, "ETC"));
        GATEWAY.put("/transaction/transferAcct", r -> transfer(r, "PAP"));
        GATEWAY.put("/transaction/transferFiveCoin", r -> transfer(r, r.s("coinName")));
        GATEWAY.put("/transaction/transferErc20", r -> transfer(r, r.s("coinName")));
        GATEWAY.put("/wallet/exportMnemonic", r -> Reply.ok(owned(r).mnemonic));
        GATEWAY.put("/wallet/exportPrivateKey", ChainHandlers::exportKeys);
        GATEWAY.put("/transaction/getCenterAddress", r -> Reply.ok(centreDeposit(r.s("coinName"))));
    }

    /** The platform's chain address that takes a coin into the centre wallet (E5). */
    static String centreDeposit(String coin) {
        return State.address(coin, "centre-deposit:" + coin);
    }

    static Map<String, Object> newMnemonic() {
        List<String> pool = new ArrayList<>(Arrays.asList(WORDS));
        List<String> words = new ArrayList<>();
        while (words.size() < 12) words.add(pool.remove(state.random.nextInt(pool.size())));
        String mnemonic = String.join(" ", words);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mnemonic", mnemonic);
        m.put("mnemonicList", words);
        m.put("privateKey", keyOf(mnemonic));
        return m;
    }

    /** The private key a mnemonic stands for (64 hex digits). */
    static String keyOf(String mnemonic) {
        return BackendStandIn.hex("SHA-256", "mnemonic:" + mnemonic);
    }

    private static String mnemonic(Req r) {
        String m = r.s("mnemonic");
        if (m == null || m.trim().split("\\s+").length != 12) throw new Fail(10001, "a mnemonic has 12 words");
        return m.trim().replaceAll("\\s+", " ");
    }

    private static String privateKey(Req r) {
        String pk = r.s("eth_PrivateKey");
        if (pk == null || pk.trim().isEmpty()) throw new Fail(10001, "private key missing");
        pk = pk.trim().toLowerCase(Locale.ROOT);
        return pk.startsWith("0x") ? pk.substring(2) : pk;
    }

    /** 406 tells the app the wallet is unknown here, and it creates it. */
    private static Reply imported(Wallet w, Req r) {
        if (w == null) throw new Fail(406, "wallet not found");
        return Reply.ok(json(w, r));
    }

    /** ChainWallet: name, the three addresses and one bean per coin kind. */
    private static Map<String, Object> json(Wallet w, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("walletname", w.name);
        m.put("UUID", r.s("UUID"));
        m.put("ethaddress", w.eth);
        m.put("btcaddress", w.btc);
        m.put("acttaddress", w.eth);
        m.put("has_Center_Wallet", w.owner == null ? "0" : "1");
        for (String coin : new String[]{"ETH", "BTC", "USDT"}) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("uuid", r.s("UUID"));
            b.put("walletname", w.name);
            b.put("coinName", coin);
            b.put("address", w.address(coin));
            m.put(coin.toLowerCase(Locale.ROOT), b);
        }
        return m;
    }

    /** ChainCoinDetails: the wallet's coins with balances and values; one page holds them all. */
    private static Reply userFund(Req r) {
        Wallet w = state.wallets.get(r.s("walletname"));
        if (w == null) throw new Fail(420, "chain wallet not known");
        List<Map<String, Object>> funds = new ArrayList<>();
        double total = 0;
        int id = 0;
        for (Map.Entry<String, BigDecimal> e : w.funds.entrySet()) {
            String coin = e.getKey();
            if (chain().hidden.getOrDefault(w.name, new HashSet<>()).contains(coin)) continue;
            double price = State.cny(coin);
            double value = e.getValue().doubleValue() * price;
            total += value;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++id);
            c.put("userWalletId", w.owner == null ? 0 : w.owner);
            c.put("address", address(w, coin));
            c.put("shortname", coin);
            c.put("coinAddrType", addrType(w, coin));
            c.put("amount", e.getValue().toPlainString());
            c.put("contractaddress", coin.equals("PAP") || coin.startsWith("ERC20") ? State.address("ETH", "contract:" + coin) : "");
            State.fiats(c, "wealthy", 1, value, true);
            State.fiats(c, "price", 0, price, true);
            c.put("normal_Gas_Price", fee(coin).toPlainString());
            c.put("fast_Gas_Price", fee(coin).multiply(BigDecimal.valueOf(2)).toPlainString());
            c.put("slow_Gas_Price", fee(coin).toPlainString());
            funds.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userWalletId", w.owner == null ? 0 : w.owner);
        State.fiats(m, "total_Wealthy_", 0, total, true);
        m.put("funds", r.i("currentPage", 1) > 1 ? new ArrayList<>() : funds);
        return Reply.ok(m);
    }

    /** The network fee of a transfer, in the coin itself (the app checks amount + fee against the balance). */
    static BigDecimal fee(String coin) {
        return new BigDecimal(btcStyle(coin) ? "0.0001" : coin.equals("ETH") || coin.equals("ETC") ? "0.001" : "0.1");
    }

    private static boolean btcStyle(String coin) {
        return coin.equals("BTC") || coin.equals("USDT");
    }

    /** "0" the common address, "1" (BTC only) the segregated-witness one. */
    private static String addrType(Wallet w, String coin) {
        return chain().addrTypes.getOrDefault(w.name, new HashMap<>()).getOrDefault(coin, "0");
    }

    /** The wallet's address for the coin in its address type (a segwit BTC address starts with 3). */
    static String address(Wallet w, String coin) {
        return addrType(w, coin).equals("1") ? segwit(w) : w.address(coin);
    }

    private static String segwit(Wallet w) {
        return "3" + State.address("BTC", "segwit:" + w.privateKey).substring(1);
    }

    /** The wallet holding the address (in either address type), or null. */
    static Wallet walletOf(String address) {
        for (Wallet w : state.wallets.values()) {
            if (w.eth.equals(address) || w.btc.equals(address) || segwit(w).equals(address)) return w;
        }
        return null;
    }

    /** The wallet named in the request (walletname), else the one holding its address; 420 when none. */
    private static Wallet wallet(Req r) {
        Wallet w = r.s("walletname") == null ? walletOf(r.s("address")) : state.wallets.get(r.s("walletname"));
        if (w == null) throw new Fail(420, "chain wallet not known");
        return w;
    }

    /** Every coin the chain host serves (ChainCoin beans). */
    private static List<Map<String, Object>> allCoins() {
        List<Map<String, Object>> coins = new ArrayList<>();
        for (String coin : State.COINS) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("shortname", coin);
            c.put("contractaddress", coin.equals("PAP") || coin.startsWith("ERC20") ? State.address("ETH", "contract:" + coin) : "");
            coins.add(c);
        }
        return coins;
    }

    private static Set<String> hidden(Req r) {
        return chain().hidden.computeIfAbsent(wallet(r).name, k -> new HashSet<>());
    }

    /** Sets the coin's address type; the data is the wallet's address in that type. */
    private static Reply changeAddrType(Req r) {
        Wallet w = wallet(r);
        String type = r.s("type");
        if (!"BTC".equals(r.s("coinName")) || !("0".equals(type) || "1".equals(type))) throw new Fail(10001, "BTC address type 0 or 1");
        chain().addrTypes.computeIfAbsent(w.name, k -> new HashMap<>()).put("BTC", type);
        return Reply.ok(address(w, "BTC"));
    }

    /** CoinBalance: the coin's balance and its value in every fiat. */
    private static Reply balance(Req r, String coin) {
        BigDecimal amount = wallet(r).balance(coin);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", amount.toPlainString());
        State.fiats(m, "wealthy_", 0, amount.doubleValue() * State.cny(coin), true);
        return Reply.ok(m);
    }

    /** A page (10 a page, newest first) of the wallet's records of the coin (ChainTxRecord beans). */
    private static Reply records(Req r, String coin) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> t : chain().records.getOrDefault(wallet(r).name, new ArrayList<>())) {
            if (t.get("name").equals(coin)) all.add(0, t);
        }
        int from = Math.min(all.size(), (Math.max(1, r.i("currentPage", 1)) - 1) * 10);
        return Reply.ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
    }

    /**
     * A chain transfer from the named wallet: the pay password (408), the address's form (132) and
     * amount + fee against the balance (111) are checked; the amount reaches the wallet holding the
     * address, or, for a centre address (Account.centreAddress), that account's centre balance.
     */
    private static Reply transfer(Req r, String coin) {
        Wallet w = owned(r);
        String to = r.s("toAddress") == null ? "" : r.s("toAddress").trim();
        if (!to.matches(btcStyle(coin) ? "[13][0-9A-Za-z]{25,34}" : "0x[0-9a-fA-F]{40}")) throw new Fail(132, "地址格式不正确");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("value").trim());
        } catch (RuntimeException e) {
            throw new Fail(10001, "amount missing");
        }
        if (amount.signum() <= 0) throw new Fail(10001, "amount must be above 0");
        if (w.balance(coin).compareTo(amount.add(fee(coin))) < 0) throw new Fail(111, "可用余额不足");
        Account centre = state.byWalletId(r.s("centerWalletUserId"));
        if (to.equals(centreDeposit(coin)) && centre == null) throw new Fail(422, "no centre wallet");
        w.funds.put(coin, w.balance(coin).subtract(amount.add(fee(coin))));
        String hash = "0x" + BackendStandIn.hex("SHA-256", "tx:" + w.name + to + amount + state.nextId++);
        record(w, coin, hash, address(w, coin), to, "-" + amount.toPlainString(), r.s("comment"));
        Wallet dest = walletOf(to);
        if (dest != null) {
            dest.funds.put(coin, dest.balance(coin).add(amount));
            record(dest, coin, hash, address(w, coin), to, amount.toPlainString(), r.s("comment"));
        }
        if (to.equals(centreDeposit(coin))) CentreHandlers.credit(centre, coin, amount, "零钱包充值", address(w, coin), "");
        for (Account a : state.accounts) {
            if (a.centreAddress(coin).equals(to)) CentreHandlers.credit(a, coin, amount, "零钱包充值", address(w, coin), "");
        }
        return new Reply(109, "转账成功", hash);
    }

    private static void record(Wallet w, String coin, String hash, String from, String to, String money, String comment) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("txHash", hash);
        t.put("state", 1);
        t.put("fee", fee(coin).toPlainString());
        t.put("fromaddress", from);
        t.put("toaddress", to);
        t.put("comment", comment == null ? "" : comment);
        t.put("name", coin);
        t.put("money", money);
        t.put("time", State.time(System.currentTimeMillis()));
        t.put("block_height", String.valueOf(chain().height++));
        t.put("skip_Url", "https://explorer.example/" + coin.toLowerCase(Locale.ROOT) + "/tx/" + hash);
        chain().records.computeIfAbsent(w.name, k -> new ArrayList<>()).add(t);
    }

    /** The named wallet once the pay password is its owner's (408 otherwise). */
    private static Wallet owned(Req r) {
        Wallet w = wallet(r);
        Account a = w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
        String password = r.s("password") != null ? r.s("password") : r.s("passowrd");
        if (a == null || !a.password.equals(password)) throw new Fail(408, "交易密码错误");
        return w;
    }

    /** PrivateKeyVo per coin on the wallet's list: the wallet's one key, status "1" (can be opened). */
    private static Reply exportKeys(Req r) {
        Wallet w = owned(r);
        List<Map<String, Object>> keys = new ArrayList<>();
        for (String coin : w.funds.keySet()) {
            if (chain().hidden.getOrDefault(w.name, new HashSet<>()).contains(coin)) continue;
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("shortname", coin);
            k.put("privatekey", w.privateKey);
            k.put("url", "");
            k.put("status", "1");
            keys.add(k);
        }
        return Reply.ok(keys);
    }
}
