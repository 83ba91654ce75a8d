// Part of the stand-in for the app's own backend (see BackendStandIn): everything it knows, in memory,
// built only from the requests it has seen.
package mb.tianxundai.com.toptoken.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Map;
import java.util.Set;

public final class State {

    /** The coins both wallets hold from the start, with their price in CNY (the stand-in's market). */
    static final String[] COINS = {"PAP", "ERC20(USDT)", "BTC", "ETH"};
    static final double[] COIN_CNY = {0.35, 7.2, 480000, 18000};
    /** The display fiats and how many of each one CNY buys. */
    static final String[] FIATS = {"CNY", "USD", "EUR", "GBP", "HKD", "MYR", "KRW", "THB"};
    static final double[] PER_CNY = {1, 0.138, 0.128, 0.109, 1.08, 0.65, 189, 4.95};

    /** System property standin.seed makes the words, keys and codes repeat from run to run. */
    final Random random = Long.getLong("standin.seed") == null ? new SecureRandom() : new Random(Long.getLong("standin.seed"));
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Wallet> wallets = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final Map<String, Object> version = new LinkedHashMap<>();
    /** Each area's own state (an object of the area's handler class), made on first use. */
    final Map<Class<?>, Object> areas = new HashMap<>();
    /** The version the app is built as (the manifest's versionName), which the stand-in offers until another is published. */
    static final String APP_VERSION = "1.0.0";
    byte[] apk = new byte[0];
    long nextId = 10001;

    State() {
        reset();
    }

    /** Forgets everything (accounts, wallets, codes, notices, the published version). */
    public synchronized void reset() {
        accounts.clear();
        wallets.clear();
        codes.clear();
        notices.clear();
        version.clear();
        version.put("versionForce", APP_VERSION);
        version.put("isForceUpdating", "0");
        version.put("tips", "");
        version.put("versionNumber", APP_VERSION); // the legacy check (ApiConfig.CHECK_VERSION) reads these three
        version.put("versionComment", "");
        version.put("url", "");
        version.put("openExchange", true);
        version.put("openQuantization", true);
        version.put("openWorldCancel", true);
        areas.clear();
        apk = new byte[0];
        nextId = 10001;
    }

    /** The state an area's handlers keep, made by make on first use and forgotten by reset. */
    synchronized <T> T area(Class<T> type, java.util.function.Supplier<T> make) {
        return type.cast(areas.computeIfAbsent(type, k -> make.get()));
    }

    /** A notice every user sees in the notice list until read. */
    public synchronized void addNotice(String title, String content) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("noticeId", notices.size() + 1);
        n.put("title", title);
        n.put("content", content);
        n.put("createTime", System.currentTimeMillis());
        notices.add(n);
    }

    /** Publishes a new app version; the update check answers with it and /apk/app.apk serves it. */
    public synchronized void publishVersion(String versionName, boolean forced, String tips) {
        version.put("versionForce", versionName);
        version.put("isForceUpdating", forced ? "1" : "0");
        version.put("tips", tips);
        version.put("versionNumber", versionName);
        version.put("versionComment", tips);
        version.put("url", BackendStandIn.baseUrl() + "apk/app.apk");
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 64 * 1024) sb.append("stand-in package ").append(versionName).append('\n');
        apk = sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    synchronized byte[] apk() {
        return apk;
    }

    // ---------------------------------------------------------------- codes

    /** Issues a fresh 4-digit code for a phone or e-mail (system property standin.code fixes it). */
    synchronized String issueCode(String account) {
        String code = System.getProperty("standin.code", String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
        codes.put(norm(account), code);
        System.out.println("[backend stand-in] code for " + account + ": " + code);
        return code;
    }

    synchronized String codeFor(String account) {
        return codes.get(norm(account));
    }

    /** True once for the code last issued to the account; the code is used up. */
    boolean useCode(String account, String code) {
        String k = norm(account);
        if (code == null || !code.equals(codes.get(k))) return false;
        codes.remove(k);
        return true;
    }

    /** Phones compare by their digits (country code included), e-mails in lower case. */
    static String norm(String account) {
        if (account == null) return "";
        String a = account.trim();
        return a.contains("@") ? a.toLowerCase(Locale.ROOT) : a.replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------- accounts

    public static final class Account {
        long userId;
        long userWalletId;
        String account;
        String mobile = "";
        String email = "";
        String userName;
        String password;
        String inviteCode;
        long referrerId;
        int walletType;
        int level;
        String token;
        String secret;
        /** The lock-screen gesture (hit cells as digits) set in the settings, or null. */
        String gesture;
        final Set<String> wallets = new LinkedHashSet<>();
        final Map<String, BigDecimal> centre = new LinkedHashMap<>();
        final List<Map<String, Object>> machines = new ArrayList<>();
        final Set<Object> readNotices = new HashSet<>();

        public BigDecimal balance(String coin) {
            BigDecimal b = centre.get(coin);
            return b == null ? BigDecimal.ZERO : b;
        }

        public String centreAddress(String coin) {
            return address(coin, "centre:" + userWalletId + ":" + coin);
        }
    }

    Account byAccount(String account) {
        String k = norm(account);
        for (Account a : accounts) if (!k.isEmpty() && (k.equals(a.account) || k.equals(norm(a.mobile)) || k.equals(norm(a.email)))) return a;
        return null;
    }

    Account byToken(String token) {
        for (Account a : accounts) if (token != null && token.equals(a.token)) return a;
        return null;
    }

    Account byUserId(String userId) {
        for (Account a : accounts) if (String.valueOf(a.userId).equals(userId)) return a;
        return null;
    }

    Account byWalletId(String userWalletId) {
        for (Account a : accounts) if (String.valueOf(a.userWalletId).equals(userWalletId)) return a;
        return null;
    }

    /** Nobody, for a guest's reads: no name, coins or funds (ids -1, as the app's market sends a guest's). */
    static Account nobody() {
        Account a = new Account();
        a.userId = a.userWalletId = -1;
        a.userName = a.inviteCode = "";
        return a;
    }

    Account newAccount(String account) {
        Account a = new Account();
        a.userId = nextId++;
        a.userWalletId = nextId++;
        a.account = norm(account);
        a.inviteCode = Long.toString(a.userId * 7919L, 36).toUpperCase(Locale.ROOT);
        for (String c : COINS) a.centre.put(c, BigDecimal.ZERO);
        accounts.add(a);
        return a;
    }

    /** Adds to the centre balance of the account of a phone or e-mail, as a deposit would. */
    public synchronized void credit(String account, String coin, String amount) {
        Account a = byAccount(account);
        if (a == null) throw new IllegalArgumentException(account + " " + coin);
        a.centre.put(coin, a.balance(coin).add(new BigDecimal(amount)));
    }

    /** The centre balance of a coin of the account of a phone or e-mail, as the backend holds it. */
    public synchronized BigDecimal balance(String account, String coin) {
        return byAccount(account).balance(coin);
    }

    /**
     * An account of a phone ("+86" unless it has a country code) and password with a chain wallet bound
     * to it, as registering makes them; deposits ("COIN:amount,...") fund that wallet, and "centre:COIN:amount"
     * the centre wallet, as a deposit to its centre address would. Returns the wallet's words.
     */
    public synchronized String seedAccount(String phone, String password, String deposits) {
        String mobile = phone.startsWith("+") ? phone : "+86" + phone;
        Account a = newAccount(mobile);
        a.mobile = mobile;
        a.userName = "User" + a.userId;
        a.password = BackendStandIn.md5(password + BackendStandIn.MD5_SALT);
        String words = (String) ChainHandlers.newMnemonic().get("mnemonic");
        Wallet w = wallet(ChainHandlers.keyOf(words), words);
        w.owner = a.userWalletId;
        a.wallets.add(w.name);
        for (String d : deposits.split(",")) {
            String coin = d.isEmpty() ? null : d.substring(0, d.lastIndexOf(':'));
            if (coin != null && coin.startsWith("centre:")) {
                a.centre.put(coin.substring(7), a.balance(coin.substring(7)).add(new BigDecimal(d.substring(d.lastIndexOf(':') + 1))));
            } else if (coin != null) {
                deposit(w.name, coin, d.substring(d.lastIndexOf(':') + 1));
            }
        }
        return words;
    }

    /** The account of a phone or e-mail logs in on another device: the token this device holds is no longer known. */
    public synchronized void loginElsewhere(String account) {
        newSession(byAccount(account));
    }

    /** The centre balance of a coin of the account of a phone or e-mail (zero when there is none). */
    public synchronized BigDecimal centreBalance(String account, String coin) {
        Account a = byAccount(account);
        return a == null ? BigDecimal.ZERO : a.balance(coin).stripTrailingZeros();
    }

    /** The balance of a coin of a chain wallet (by name). */
    public synchronized BigDecimal chainBalance(String walletName, String coin) {
        Wallet w = wallets.get(walletName);
        return w == null ? BigDecimal.ZERO : w.balance(coin).stripTrailingZeros();
    }

    /** Chain funds arriving from outside the app: adds to a chain wallet's (by name) coin balance. */
    public synchronized void deposit(String walletName, String coin, String amount) {
        Wallet w = wallets.get(walletName);
        if (w == null || !w.funds.containsKey(coin)) throw new IllegalArgumentException(walletName + " " + coin);
        w.funds.put(coin, w.balance(coin).add(new BigDecimal(amount)));
    }

    /** How many machines (mining) the account of a phone or e-mail holds. */
    public synchronized int machines(String account) {
        return byAccount(account).machines.size();
    }

    /** The centre address of a coin of the account of a phone or e-mail, as its receive screen shows it. */
    public synchronized String centreAddress(String account, String coin) {
        return byAccount(account).centreAddress(coin);
    }

    /** Another app that may ask users to authorise it (T1), as standin.apps registers one. */
    public synchronized void registerApp(String appId, String name) {
        LegacyHandlers.legacy().apps.put(appId, name);
    }

    /** A shop's order of an amount in CNY to the account of a phone (T2), as standin.orders gives one. */
    public synchronized void shopOrder(String preId, String shop, String receiver, String cny) {
        LegacyHandlers.order(LegacyHandlers.legacy(), preId, shop, receiver, cny);
    }

    /** A payment a bound POS device took from outside the app (payer: a name or phone). */
    public synchronized void posReceipt(String deviceNo, String coin, String amount, String payer) {
        NodeHandlers.receipt(deviceNo, coin, amount, payer);
    }

    /** A new token and a new 16-character secret (the AES key of this session's params). */
    void newSession(Account a) {
        a.token = hex(16);
        a.secret = hex(8);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        return sb.toString();
    }

    // ---------------------------------------------------------------- chain wallets

    public static final class Wallet {
        String name;
        String mnemonic;
        String privateKey;
        String eth;
        String btc;
        Long owner;
        final Map<String, BigDecimal> funds = new LinkedHashMap<>();

        public String address(String coin) {
            return coin.equals("BTC") || coin.equals("USDT") ? btc : eth;
        }

        public BigDecimal balance(String coin) {
            BigDecimal b = funds.get(coin);
            return b == null ? BigDecimal.ZERO : b;
        }
    }

    /** The wallet of a private key (and mnemonic, when it came from one), made on first use. */
    Wallet wallet(String privateKey, String mnemonic) {
        Wallet w = byPrivateKey(privateKey);
        if (w != null) {
            if (w.mnemonic == null) w.mnemonic = mnemonic;
            return w;
        }
        w = new Wallet();
        w.privateKey = privateKey;
        w.mnemonic = mnemonic;
        w.name = "W" + BackendStandIn.hex("SHA-256", "name:" + privateKey).substring(0, 16);
        w.eth = address("ETH", "key:" + privateKey);
        w.btc = address("BTC", "key:" + privateKey);
        for (String c : COINS) w.funds.put(c, BigDecimal.ZERO);
        wallets.put(w.name, w);
        return w;
    }

    Wallet byPrivateKey(String privateKey) {
        for (Wallet w : wallets.values()) if (w.privateKey.equals(privateKey)) return w;
        return null;
    }

    Wallet byMnemonic(String mnemonic) {
        for (Wallet w : wallets.values()) if (mnemonic != null && mnemonic.equals(w.mnemonic)) return w;
        return null;
    }

    /** BTC-style ("1…", 34 characters) or Ethereum-style ("0x" + 40 hex) address derived from a seed. */
    static String address(String coin, String seed) {
        String h = BackendStandIn.hex("SHA-256", seed);
        return coin.equals("BTC") || coin.equals("USDT") ? "1" + h.substring(0, 33) : "0x" + h.substring(0, 40);
    }

    // ---------------------------------------------------------------- prices

    static double cny(String coin) {
        for (int i = 0; i < COINS.length; i++) if (COINS[i].equals(coin)) return COIN_CNY[i];
        return 0;
    }

    /** A value in every display fiat: key = prefix + fiat name styled by the caller. */
    static void fiats(Map<String, Object> m, String prefix, int style, double cnyValue, boolean asText) {
        for (int i = 0; i < FIATS.length; i++) {
            String f = FIATS[i];
            String k = style == 0 ? f : style == 1 ? f.toLowerCase(Locale.ROOT) : f.charAt(0) + f.substring(1).toLowerCase(Locale.ROOT);
            double v = cnyValue * PER_CNY[i];
            m.put(prefix + k, asText ? text(v) : (Object) v);
        }
    }

    /** A time as the backend writes times: yyyy-MM-dd HH:mm:ss. */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(millis));
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(1, page) - 1) * Math.max(1, size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    static String text(double v) {
        return BigDecimal.valueOf(v).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
