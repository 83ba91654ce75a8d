// Part of the stand-in for the app's own backend (see BackendStandIn): codes, register, log in,
// binding a chain wallet to a centre account, the pay-password check, the settings' gesture lock
// and the "Me" tab's first data.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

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

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register() {
        GATEWAY.put("/Api/User/getSmsCode", r -> code(r.s("mobile")));
        GATEWAY.put("/Api/User/getMailCode", r -> code(r.s("email")));
        REST.put("Api/User/validateMobile", r -> exists(r.s("mobile")));
        REST.put("Api/User/validateEmail", r -> exists(r.s("email")));
        GATEWAY.put("/Api/User/createCenterWallet", AccountHandlers::create);
        GATEWAY.put("/Api/User/loginCenterWallet", AccountHandlers::login);
        GATEWAY.put("/Api/User/loginCenterWalletBychain", AccountHandlers::loginByChain);
        GATEWAY.put("/wallet/bindTwoWallet", AccountHandlers::bind);
        GATEWAY.put("/Api/zero/wallet/checkTransPwd", AccountHandlers::checkPayPassword);
        REST.put("Api/Wallet/myListInfo", AccountHandlers::unread);
        PAP.put("Api/userIndex", AccountHandlers::userIndex);
        REST.put("Api/User/setGesture", AccountHandlers::setGesture);
        REST.put("Api/User/closeGesture", AccountHandlers::closeGesture);
    }

    /** Issues an SMS or mail code to a phone ("+86…") or e-mail. */
    private static Reply code(String account) {
        if (State.norm(account).isEmpty()) throw new Fail(10001, "phone or e-mail missing");
        state.issueCode(account);
        return Reply.ok(null);
    }

    /** 902: registered already; 114: no such user (free to register). */
    private static Reply exists(String account) {
        return state.byAccount(account) != null ? Reply.fail(902, "already registered") : Reply.fail(114, "user does not exist");
    }

    /** The register/login body {registerWalletVo: CreateCenterWallet}; account is the phone or e-mail. */
    private static JsonObject vo(Req r) {
        JsonObject vo = r.obj("registerWalletVo");
        String account = str(vo, "account");
        if (account == null || account.isEmpty()) {
            String mobile = str(vo, "mobile");
            vo.addProperty("account", mobile == null || mobile.isEmpty() ? str(vo, "email") : mobile);
        }
        if (State.norm(str(vo, "account")).isEmpty() || str(vo, "password") == null) {
            throw new Fail(10001, "account or password missing");
        }
        return vo;
    }

    /** Register (code 301): phone or e-mail with the code issued to it; password is md5(pwd+salt). */
    private static Reply create(Req r) {
        JsonObject vo = vo(r);
        String account = str(vo, "account");
        if (state.byAccount(account) != null) throw new Fail(902, "already registered");
        if (!state.useCode(account, str(vo, "smscode"))) throw new Fail(117, "wrong code");
        Account a = state.newAccount(account);
        boolean mail = account.contains("@");
        a.mobile = mail ? "" : account.trim();
        a.email = mail ? account.trim() : "";
        a.userName = str(vo, "userName");
        a.password = str(vo, "password");
        a.walletType = (int) Double.parseDouble(str(vo, "walletType") == null ? "0" : str(vo, "walletType"));
        for (Account ref : state.accounts) {
            if (ref != a && ref.inviteCode.equalsIgnoreCase(String.valueOf(str(vo, "recommendCode")))) a.referrerId = ref.userId;
        }
        state.newSession(a);
        return Reply.of(301, userInfo(a));
    }

    /** Log in (code 301) with phone, the code issued to it and the password. */
    private static Reply login(Req r) {
        JsonObject vo = vo(r);
        Account a = state.byAccount(str(vo, "account"));
        if (a == null) throw new Fail(114, "user does not exist");
        if (!a.password.equals(str(vo, "password"))) throw new Fail(115, "wrong password");
        if (!state.useCode(str(vo, "account"), str(vo, "smscode"))) throw new Fail(117, "wrong code");
        state.newSession(a);
        return Reply.of(301, userInfo(a));
    }

    /** Log in as the centre account the chain wallet is bound to; 116 when it is bound to none. */
    private static Reply loginByChain(Req r) {
        Wallet w = state.wallets.get(r.s("walletName"));
        Account a = w == null || w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
        if (a == null) throw new Fail(116, "no account bound to this wallet");
        state.newSession(a);
        return Reply.ok(userInfo(a));
    }

    /** Binds a chain wallet (by name) to a centre account (by userWalletId); a wallet has one owner. */
    private static Reply bind(Req r) {
        Account a = state.byWalletId(r.s("centerWalletUserId"));
        if (a == null) throw new Fail(114, "user does not exist");
        Wallet w = state.wallets.get(r.s("decentrateWalletName"));
        if (w == null) throw new Fail(116, "wallet does not exist");
        Account old = w.owner == null ? null : state.byWalletId(String.valueOf(w.owner));
        if (old != null) old.wallets.remove(w.name);
        w.owner = a.userWalletId;
        a.wallets.add(w.name);
        return Reply.ok(null);
    }

    /** data true when the salted password is the account's (the named account, else the caller). */
    private static Reply checkPayPassword(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) a = r.user();
        return Reply.ok(a.password.equals(r.s("password")));
    }

    /** Unread notices and the member badge code (501 + level). */
    private static Reply unread(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) a = r.user();
        int unread = 0;
        for (Map<String, Object> n : state.notices) if (!a.readNotices.contains(n.get("noticeId"))) unread++;
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("codeType", String.valueOf(501 + a.level));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageCount", unread);
        m.put("topUser", top);
        return Reply.ok(m);
    }

    /** Legacy form post {userWalletId, gestureCode}: stores the account's gesture; 117 when set. */
    private static Reply setGesture(Req r) {
        Account a = walletAccount(r);
        String code = r.s("gestureCode");
        if (code == null || code.isEmpty()) throw new Fail(10001, "gesture missing");
        a.gesture = code;
        return Reply.of(117, null);
    }

    /** 121 and the gesture forgotten when the code is the stored one; 115 (wrong password) otherwise. */
    private static Reply closeGesture(Req r) {
        Account a = walletAccount(r);
        if (a.gesture == null || !a.gesture.equals(r.s("gestureCode"))) throw new Fail(115, "wrong gesture");
        a.gesture = null;
        return Reply.of(121, null);
    }

    /** The account of the form's userWalletId (legacy posts carry no token); 114 when none. */
    private static Account walletAccount(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) throw new Fail(114, "user does not exist");
        return a;
    }

    private static Reply userIndex(Req r) {
        Account a = r.reader();
        int direct = 0;
        for (Account x : state.accounts) if (x.referrerId == a.userId) direct++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", a.userName);
        m.put("inviteCode", a.inviteCode);
        m.put("machineNum", String.valueOf(a.machines.size()));
        m.put("directNum", String.valueOf(direct));
        m.put("groupNum", String.valueOf(team(a)));
        m.put("userLevel", String.valueOf(a.level));
        return Reply.ok(m);
    }

    /** Everyone referred by the account, directly or further down. */
    private static int team(Account a) {
        int n = 0;
        for (Account x : state.accounts) if (x.referrerId == a.userId) n += 1 + team(x);
        return n;
    }

    static Account papUser(Req r) {
        if (r.user == null) throw new Fail(114, "user does not exist");
        return r.user;
    }

    /** The UserInfo the app stores, as Base64 AES with apiKey (SecureStorage.decryptJson). */
    static String userInfo(Account a) {
        Account ref = state.byUserId(String.valueOf(a.referrerId));
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("userId", String.valueOf(a.userId));
        top.put("userName", a.userName);
        top.put("mobile", a.mobile);
        top.put("email", a.email);
        top.put("recommendCode", a.inviteCode);
        top.put("recommendMobile", ref == null ? "" : ref.mobile);
        top.put("codeType", String.valueOf(501 + a.level));
        top.put("levelType", String.valueOf(a.level));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userName", a.userName);
        u.put("userWalletId", String.valueOf(a.userWalletId));
        u.put("userId", String.valueOf(a.userId));
        u.put("mobile", a.mobile);
        u.put("walletType", a.walletType);
        u.put("token", a.token);
        u.put("secret", a.secret);
        u.put("islogin", true);
        u.put("topUser", top);
        return BackendStandIn.encrypt(BackendStandIn.GSON.toJson(u), BackendStandIn.API_KEY);
    }
}
