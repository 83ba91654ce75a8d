// Part of the stand-in for the app's own backend (see BackendStandIn): the chain (self-custody)
// wallet host — new mnemonics, creating and importing wallets, their balances and transfers.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Reply.Fail;
import mb.tianxundai.com.toptoken.backend.BackendStandIn.Req;
import mb.tianxundai.com.toptoken.backend.State.Account;
import mb.tianxundai.com.toptoken.backend.State.Wallet;

import static mb.tianxundai.com.toptoken.backend.BackendStandIn.GATEWAY;
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.state;

final class ChainHandlers {

    /** The stand-in's own word list (12 distinct words make a mnemonic). */
    private static final String[] WORDS = ("amber anchor apple arrow autumn badge bamboo basket beacon birch "
            + "blossom bridge canyon carbon cedar cherry cliff clover comet coral cotton crystal desert dolphin "
            + "eagle ember falcon feather forest galaxy garden glacier granite harbor hazel island jasmine "
            + "lagoon lantern maple meadow mirror needle ocean orchid pebble pepper planet quartz raven river "
            + "saddle shadow silver spruce summit thunder timber tulip velvet violet walnut willow winter").split(" ");

    private ChainHandlers() {
    }

    static void register() {
        GATEWAY.put("/wallet/generateNewMnemonic", r -> Reply.ok(newMnemonic()));
        GATEWAY.put("/wallet/createWalletByMnemonic", r -> Reply.ok(json(state.wallet(keyOf(mnemonic(r)), mnemonic(r)), r)));
        GATEWAY.put("/wallet/createWalletByPk", r -> Reply.ok(json(state.wallet(privateKey(r), null), r)));
        GATEWAY.put("/wallet/importWalletByMnemonic", r -> imported(state.byMnemonic(mnemonic(r)), r));
        GATEWAY.put("/wallet/importWalletByPk", r -> imported(state.byPrivateKey(privateKey(r)), r));
        GATEWAY.put("/balance/getUserFund", ChainHandlers::userFund);
        GATEWAY.put("/transaction/getCenterAddress", r -> Reply.ok(centreDeposit(r.s("coinName"))));
        GATEWAY.put("/transaction/transferAcct", r -> transfer(r, "PAP"));
        GATEWAY.put("/transaction/transferEth", r -> transfer(r, "ETH"));
        GATEWAY.put("/transaction/transferErc20", r -> transfer(r, r.s("coinName")));
    }

    /** The platform's chain address that takes a coin into the centre wallet (E5). */
    static String centreDeposit(String coin) {
        return State.address(coin, "centre-deposit:" + coin);
    }

    /**
     * A chain transfer {walletname, toAddress, value, passowrd (the owner's pay password, salted),
     * centerWalletUserId}: the coin leaves the wallet; sent to the centre deposit address it comes into
     * that user's centre balance, sent to a wallet of this stand-in into that wallet.
     */
    private static Reply transfer(Req r, String coin) {
        Wallet w = state.wallets.get(r.s("walletname"));
        if (w == null || !w.funds.containsKey(coin)) throw new Fail(420, "chain wallet not known");
        Account owner = w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
        if (owner == null || !owner.password.equals(r.s("passowrd"))) throw new Fail(408, "wrong trade password");
        BigDecimal value = new BigDecimal(r.s("value"));
        if (value.signum() <= 0 || w.balance(coin).compareTo(value) < 0) throw new Fail(111, "balance too low");
        String to = r.s("toAddress");
        Account centre = state.byWalletId(r.s("centerWalletUserId"));
        if (to.equals(centreDeposit(coin)) && centre == null) throw new Fail(422, "no centre wallet");
        w.funds.put(coin, w.balance(coin).subtract(value));
        if (to.equals(centreDeposit(coin))) CentreHandlers.credit(centre, coin, value, "零钱包充值", w.address(coin), "");
        for (Wallet x : state.wallets.values()) if (to.equals(x.address(coin))) x.funds.put(coin, x.balance(coin).add(value));
        return Reply.ok(null);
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
            double price = State.cny(coin);
            double value = e.getValue().doubleValue() * price;
            total += value;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", ++id);
            c.put("userWalletId", w.owner == null ? 0 : w.owner);
            c.put("address", w.address(coin));
            c.put("shortname", coin);
            c.put("coinAddrType", "0");
            c.put("amount", e.getValue().toPlainString());
            c.put("contractaddress", coin.equals("PAP") || coin.startsWith("ERC20") ? State.address("ETH", "contract:" + coin) : "");
            State.fiats(c, "wealthy", 1, value, true);
            State.fiats(c, "price", 0, price, true);
            c.put("normal_Gas_Price", "20");
            c.put("fast_Gas_Price", "40");
            c.put("slow_Gas_Price", "10");
            funds.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userWalletId", w.owner == null ? 0 : w.owner);
        State.fiats(m, "total_Wealthy_", 0, total, true);
        m.put("funds", r.i("currentPage", 1) > 1 ? new ArrayList<>() : funds);
        return Reply.ok(m);
    }
}
