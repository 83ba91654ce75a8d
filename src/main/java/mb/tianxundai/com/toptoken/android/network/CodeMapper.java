/*
 * Maps numeric server result codes to Android string resource ids and turns them into localized
 * messages through the application context. INSTANCE is the only map and is filled once in the
 * static block; a lookup that misses falls back to the message for DEFAULT_ERROR_CODE.
 * resolveServerMessage packs a server result into a CodeMessage, preferring the local string over
 * the server's own text. A separate list holds the codes for which isNeedReLogin reports true, and
 * it is independent of the message map.
 */
package mb.tianxundai.com.toptoken.android.network;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.app.TopApp;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;
import mb.tianxundai.com.toptoken.common.mvp.model.CodeMessage;

/**
 * 错误码匹配映射器
 */

public final class CodeMapper extends HashMap<Integer, Integer> {
    //默认错误
    public static final int DEFAULT_ERROR_CODE = 9999;

    /**
     * Sentinel returned by getStringResourceId for codes with no entry; callers compare against it
     * to choose the fallback message.
     */
    public static final int DEFAULT_ERROR_RES_ID = -1;

    /**
     * Declared, like the re-login list, before the static block so both already exist when the
     * block fills them, since Java runs static initializers in text order.
     */
    public static final CodeMapper INSTANCE = new CodeMapper();

    //需重新登录的code （token失效）
    private static final List<Integer> sNeedReLoginCodes = new ArrayList<>();

    static {
        // Keys are unique, so a repeated put would replace the earlier resource, while several
        // codes may point at the same resource.
        INSTANCE.put(101, R.string.show101);
        INSTANCE.put(102, R.string.show102);
        INSTANCE.put(103, R.string.show103);
        INSTANCE.put(104, R.string.show104);
        INSTANCE.put(105, R.string.show105);
        INSTANCE.put(106, R.string.show106);
        INSTANCE.put(107, R.string.show107);
        INSTANCE.put(108, R.string.show108);
        INSTANCE.put(109, R.string.show109);
        INSTANCE.put(110, R.string.show110);
        INSTANCE.put(111, R.string.show111);
        INSTANCE.put(112, R.string.show112);
        INSTANCE.put(113, R.string.show113);
        INSTANCE.put(114, R.string.show114);
        INSTANCE.put(115, R.string.show115);
        INSTANCE.put(116, R.string.show116);
        INSTANCE.put(117, R.string.show117);
        INSTANCE.put(118, R.string.show118);
        INSTANCE.put(119, R.string.show119);
        INSTANCE.put(120, R.string.show120);
        INSTANCE.put(121, R.string.show121);
        INSTANCE.put(122, R.string.show122);
        INSTANCE.put(123, R.string.show123);
        INSTANCE.put(124, R.string.show124);
        INSTANCE.put(125, R.string.show125);
        INSTANCE.put(126, R.string.show126);
        INSTANCE.put(127, R.string.show127);
        INSTANCE.put(128, R.string.show128);
        INSTANCE.put(129, R.string.show129);
        INSTANCE.put(130, R.string.show130);
        INSTANCE.put(131, R.string.show131);
        INSTANCE.put(132, R.string.show132);
        INSTANCE.put(139, R.string.show139);
        INSTANCE.put(140, R.string.show140);
        INSTANCE.put(142, R.string.show142);
        INSTANCE.put(143, R.string.show143);

        INSTANCE.put(201, R.string.show201);
        INSTANCE.put(202, R.string.show202);
        INSTANCE.put(203, R.string.show203);
        INSTANCE.put(204, R.string.show204);
        INSTANCE.put(205, R.string.show205);

        INSTANCE.put(301, R.string.show301);
        INSTANCE.put(302, R.string.show302);

        INSTANCE.put(408, R.string.show408);
        INSTANCE.put(409, R.string.show409);
        INSTANCE.put(411, R.string.show411);
        INSTANCE.put(412, R.string.show412);
        INSTANCE.put(413, R.string.wotc_baozhengbz);
        INSTANCE.put(419, R.string.show419);
        INSTANCE.put(420, R.string.show420);
        INSTANCE.put(421, R.string.show421);
        INSTANCE.put(422, R.string.show422);
        INSTANCE.put(423, R.string.show423);
        INSTANCE.put(633, R.string.show633);
        INSTANCE.put(705, R.string.show705);
        INSTANCE.put(800, R.string.show800);
        INSTANCE.put(803, R.string.show803);
        INSTANCE.put(824, R.string.show824);
        INSTANCE.put(841, R.string.wotc_add_business);//需要添加商家

        INSTANCE.put(902, R.string.show902);

        INSTANCE.put(1100, R.string.show1100);
        INSTANCE.put(1101, R.string.show1101);
        INSTANCE.put(1102, R.string.show1102);
        INSTANCE.put(1103, R.string.show1103);
        INSTANCE.put(1104, R.string.show1104);
        INSTANCE.put(1105, R.string.show1105);
        INSTANCE.put(8001, R.string.show8001);

        INSTANCE.put(10300, R.string.login);
        INSTANCE.put(10303, R.string.show10303);
        INSTANCE.put(10304, R.string.show10304);
        INSTANCE.put(10305, R.string.show10305);
        INSTANCE.put(10306, R.string.show10306);
        INSTANCE.put(10307, R.string.show10306);
        INSTANCE.put(10308, R.string.show10308);
        INSTANCE.put(10309, R.string.show10309);
        INSTANCE.put(10402, R.string.login);

        INSTANCE.put(99999, R.string.data_server_req_error);

        INSTANCE.put(10001, R.string.show10001);

        INSTANCE.put(100009, R.string.text100009);
        INSTANCE.put(100010, R.string.text100010);


        // The default code must be present, because getDefaultErrorMessage, getErrorDefault and
        // the null branch of resolveServerMessage read it with no containsKey check, and unboxing
        // a missing entry would throw.
        INSTANCE.put(DEFAULT_ERROR_CODE, R.string.data_server_req_error);
        // Codes 1000 and 1001 are in this list but not in the message map, so their text comes
        // from the default or from the server message.
        sNeedReLoginCodes.add(1000);
        sNeedReLoginCodes.add(1001);
        sNeedReLoginCodes.add(10300);
        sNeedReLoginCodes.add(10301);
        sNeedReLoginCodes.add(10302);
    }

    public static String getDefaultErrorMessage() {
        return getResourceString(getStringResourceId(DEFAULT_ERROR_CODE));
    }

    /**
     * Example: 101 returns R.string.show101, while 5 is not a key and returns DEFAULT_ERROR_RES_ID
     * rather than null, which avoids an unboxing failure in callers that take an int.
     */
    public static int getStringResourceId(int showCode) {
        if (INSTANCE.containsKey(showCode)) {
            return INSTANCE.get(showCode);
        }
        return DEFAULT_ERROR_RES_ID;
    }

    /**
     * Unknown codes give the default message rather than the sentinel, so callers always receive
     * resolved text.
     */
    public static String parseCodeMessage(int errorCode) {
        int res = getStringResourceId(errorCode);
        if (res == DEFAULT_ERROR_RES_ID) {
            return getDefaultErrorMessage();
        }
        return getResourceString(res);
    }

    /**
     * Text that is not a decimal int, including null or an empty string, becomes
     * DEFAULT_ERROR_CODE; so abc gives the default message, while 102 gives show102.
     */
    public static String parseCodeMessage(String errorCode) {
        int code;
        try {
            code = Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            code = DEFAULT_ERROR_CODE;
        }
        return parseCodeMessage(code);
    }

    /**
     * Example: code 101 with server text X yields the local show101 string and keeps X as the
     * original message; an unmapped code 7 with text X yields X itself, and with empty text the
     * default message. For a null result the code is DEFAULT_ERROR_CODE and originalMessage is
     * left unset.
     */
    public static CodeMessage resolveServerMessage(BaseResult<?> result) {
        CodeMessage tmp = new CodeMessage();
        String message;
        if (result == null) {
            tmp.setCode(DEFAULT_ERROR_CODE);
            message = getResourceString(CodeMapper.INSTANCE.get(DEFAULT_ERROR_CODE));
        } else {
            tmp.setCode(result.getCode());
            int contentRes = CodeMapper.getStringResourceId(result.getCode());
            if (contentRes != DEFAULT_ERROR_RES_ID) {
                message = getResourceString(contentRes);
            } else {
                if (TextUtils.isEmpty(result.getMessage())) {
                    message = getResourceString(CodeMapper.getStringResourceId(DEFAULT_ERROR_CODE));
                } else {
                    message = result.getMessage();
                }

            }
            // The raw server text is kept even when the shown message came from resources, so
            // callers can still read it.
            tmp.setOriginalMessage(result.getMessage());
        }
        tmp.setMessage(message);
        return tmp;
    }

    public static CodeMessage getErrorDefault() {
        return new CodeMessage(DEFAULT_ERROR_CODE, getResourceString(INSTANCE.get(DEFAULT_ERROR_CODE)));
    }

    /**
     * Every message method in this class ends here, resolving through the context from
     * TopApp.getContext().
     */
    public static String getResourceString(@StringRes int res) {
        return TopApp.getContext().getString(res);
    }

    /**
     * Membership is by Integer equality in the list, so 10300 both maps to a message and triggers
     * re-login.
     */
    public static boolean isNeedReLogin(int code) {
        return sNeedReLoginCodes.contains(code);
    }
}
