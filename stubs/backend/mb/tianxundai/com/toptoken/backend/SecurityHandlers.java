// Part of the stand-in for the app's own backend (see BackendStandIn): the settings and security part: rebinding, passwords, identity and enterprise verification, payment methods.
// Identity and enterprise submissions wait for one look at their status; after that the stand-in
// decides as the system property standin.verdict says ("pass" or "refuse"; unset: they keep waiting).
// Uploaded files are kept in memory and served under /files/.
package mb.tianxundai.com.toptoken.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
import static mb.tianxundai.com.toptoken.backend.BackendStandIn.str;

final class SecurityHandlers {

    /** This area's state: identity audits, enterprise records, payment methods (by userId), uploads. */
    static final class Security {
        final Map<Long, Map<String, Object>> audits = new HashMap<>();
        final Map<Long, Map<String, Object>> companies = new HashMap<>();
        final Map<Long, List<Map<String, Object>>> banks = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        long nextBankId = 1;
    }

    private SecurityHandlers() {
    }

    static void register() {
        REST.put("Api/User/reBindPhone", SecurityHandlers::rebind);
        REST.put("Api/User/reBindEmail", SecurityHandlers::rebind);
        GATEWAY.put("/Api/User/validateSmsCode", SecurityHandlers::validateCode);
        // payment methods are the OTC part's (OtcHandlers), which merchants and buyers read
        GATEWAY.put("/Api/User/changePasswordSecurity", SecurityHandlers::changePassword);
        GATEWAY.put("/Api/Otc/Seller/getAudit", SecurityHandlers::auditStatus);
        GATEWAY.put("/Api/Otc/Seller/auditStatus", SecurityHandlers::submitAudit);
        REST.put("Api/company/info", SecurityHandlers::companyInfo);
        REST.put("Api/company/auth", r -> submitCompany(r, false));
        REST.put("Api/company/update", r -> submitCompany(r, true));
    }

    private static Security area() {
        return state.area(Security.class, Security::new);
    }

    /** The account the form names under key (userId), else the signed-in caller. */
    private static Account caller(Req r, String key) {
        Account a = state.byUserId(r.s(key));
        return a != null ? a : r.user();
    }

    private static boolean codeFits(String account, String code) {
        return code != null && !code.isEmpty() && code.equals(state.codeFor(account));
    }

    /** New phone (SMS code to it, mail code to the e-mail on file) or new e-mail (the other way round). */
    private static Reply rebind(Req r) {
        Account a = caller(r, "userId");
        boolean phone = r.name.endsWith("Phone");
        String mobile = r.s("phone");
        String email = r.s("email");
        Account other = state.byAccount(phone ? mobile : email);
        if (other != null && other != a) throw new Fail(902, "already registered");
        if (!codeFits(mobile, r.s("smscode")) || !codeFits(email, r.s("mailcode"))) throw new Fail(117, "wrong code");
        state.useCode(mobile, r.s("smscode"));
        state.useCode(email, r.s("mailcode"));
        String old = phone ? a.mobile : a.email;
        if (a.account.equals(State.norm(old))) a.account = State.norm(phone ? mobile : email);
        if (phone) a.mobile = mobile.trim();
        else a.email = email.trim();
        return Reply.ok(null);
    }

    /** Checks the code issued to a phone or e-mail without using it up (the next step sends it again). */
    private static Reply validateCode(Req r) {
        if (!codeFits(r.s("mobile"), r.s("smscode"))) throw new Fail(117, "wrong code");
        return Reply.ok(null);
    }

    /** operateType 0: recover with the code; 1: reset, the old password too (128 when wrong). 124 = set. */
    private static Reply changePassword(Req r) {
        Account a = state.byWalletId(r.s("userWalletId"));
        if (a == null) a = r.user();
        String account = State.norm(r.s("mobile"));
        if (account.isEmpty() || !(account.equals(State.norm(a.mobile)) || account.equals(State.norm(a.email)))) {
            throw new Fail(114, "user does not exist");
        }
        if (r.i("operateType", 0) == 1 && !a.password.equals(r.s("oldPassword"))) throw new Fail(128, "wrong old password");
        if (!state.useCode(r.s("mobile"), r.s("smscode"))) throw new Fail(117, "wrong code");
        a.password = r.s("password");
        return Reply.of(124, null);
    }

    /** Identity verification: 0 none, 2 waiting, 1 passed, 3 refused. */
    private static Reply auditStatus(Req r) {
        Map<String, Object> audit = area().audits.get(caller(r, "userId").userId);
        if (audit == null) return Reply.ok(OtcHandlers.audit(caller(r, "userId"))); // a merchant's check (OTC) counts too
        review(audit, "status", 2, 1, 3);
        return Reply.ok(audit.get("status"));
    }

    /** True when the account's own identity check (AuthActivity) has passed. */
    static boolean identityPassed(Account a) {
        Map<String, Object> audit = area().audits.get(a.userId);
        return audit != null && Integer.valueOf(1).equals(audit.get("status"));
    }

    private static Reply submitAudit(Req r) {
        JsonObject user = r.obj("auditUser");
        Account a = state.byUserId(str(user, "userId"));
        if (a == null) a = r.user();
        Map<String, Object> audit = fields(user);
        audit.put("status", 2);
        area().audits.put(a.userId, audit);
        return Reply.ok(null);
    }

    /** The enterprise record (null: none yet); approvalStatus 0 waiting, 1 success, 2 failed. */
    private static Reply companyInfo(Req r) {
        Map<String, Object> company = area().companies.get(r.user().userId);
        if (company != null) review(company, "approvalStatus", 0, 1, 2);
        return Reply.ok(company);
    }

    private static Reply submitCompany(Req r, boolean update) {
        Account a = r.user();
        if (update && area().companies.get(a.userId) == null) throw new Fail(10001, "no enterprise record to update");
        Map<String, Object> company = fields(r.p);
        company.put("approvalStatus", 0);
        company.put("approvalDate", "");
        company.put("rejectReason", "");
        area().companies.put(a.userId, company);
        return Reply.ok(null);
    }

    /** After one look at a waiting record, the verdict standin.verdict names, if any, is given. */
    private static void review(Map<String, Object> record, String key, int waiting, int pass, int refuse) {
        String verdict = System.getProperty("standin.verdict", "");
        if (!record.get(key).equals(waiting)) return;
        if (record.put("seen", true) == null || verdict.isEmpty()) return;
        record.put(key, verdict.equals("pass") ? pass : refuse);
        record.put("approvalDate", State.time(System.currentTimeMillis()));
        record.put("rejectReason", verdict.equals("pass") ? "" : "资料不清晰，请重新提交");
    }

    private static Map<String, Object> fields(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), str(o, e.getKey()));
        return m;
    }

    private static List<Map<String, Object>> banks(Account a) {
        return area().banks.computeIfAbsent(a.userId, k -> new ArrayList<>());
    }

    /** WeChat (1) or Alipay (2) with a QR image, or a bank card (3). */
    private static Reply addBank(Req r) {
        JsonObject b = r.obj("");
        Account a = state.byUserId(str(b, "userId"));
        if (a == null) a = r.user();
        Map<String, Object> m = fields(b);
        m.put("id", String.valueOf(area().nextBankId++));
        m.put("type", r.obj("").get("type").getAsInt());
        banks(a).add(m);
        return Reply.ok(null);
    }

    private static Reply deleteBank(Req r) {
        String id = str(r.obj(""), "id");
        if (!banks(r.user()).removeIf(m -> m.get("id").equals(id))) throw new Fail(10001, "no such payment method");
        return Reply.ok(null);
    }

    /** A multipart upload (field "file"): kept, answered with its address under /files/ as key and url. */
    static Reply upload(byte[] body) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int eol = s.indexOf("\r\n");
        int start = s.indexOf("\r\n\r\n");
        int end = eol < 0 || start < 0 ? -1 : s.indexOf("\r\n" + s.substring(0, eol), start);
        if (end < 0) return Reply.fail(10001, "no file");
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (state) {
            List<byte[]> files = area().files;
            files.add(s.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
            m.put("key", BackendStandIn.baseUrl() + "files/" + files.size());
        }
        m.put("url", m.get("key"));
        return Reply.ok(m);
    }

    /** The bytes of an uploaded file by its number, or none. */
    static byte[] file(String number) {
        synchronized (state) {
            List<byte[]> files = area().files;
            int i = number.matches("\\d+") ? Integer.parseInt(number) : 0;
            return i >= 1 && i <= files.size() ? files.get(i - 1) : new byte[0];
        }
    }
}
