/*
 * Static helper shared across the app: initialize stores the context and a ParamsProvider and sets
 * up the database and crash handler, and it must run first because the string lookups read the
 * stored context. The other methods post work to the main thread or to a lazily created background
 * pool, turn errors and results into display text, mask phone numbers and emails, format numbers
 * by truncating to a given count of decimals, and filter Editable amount text one edit at a time.
 */
package mb.tianxundai.com.toptoken.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.LibCommonGeneratedDatabaseHolder;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.common.storage.CacheDirs;
import mb.tianxundai.com.toptoken.common.storage.ParamsProvider;
import mb.tianxundai.com.toptoken.common.storage.StorageHolder;
import mb.tianxundai.com.toptoken.common.db.DbConfig;
import mb.tianxundai.com.toptoken.common.db.DbManager;
import mb.tianxundai.com.toptoken.common.mvp.model.BaseResult;
import mb.tianxundai.com.toptoken.common.network.client.RetrofitManager;
import mb.tianxundai.com.toptoken.common.utils.AppContextHolder;
import mb.tianxundai.com.toptoken.common.utils.CrashHandler;
import mb.tianxundai.com.toptoken.common.utils.SpUtils;
import mb.tianxundai.com.toptoken.common.utils.ThreadPool;

public class AppHelper {
    /**
     * Null until initialize runs; getConfig returns ParamsProvider.EMPTY meanwhile, so callers
     * never get null from it.
     */
    private static ParamsProvider config;
    private static SpUtils storage;
    /**
     * Created on first postDelayed and reused after that.
     */
    private static Handler mainHandler;
    private static ThreadPool threadPool;

    /**
     * 初始化
     *
     * @param context context
     * @param config  配置参数
     */
    public static void initialize(@NonNull Context context, @NonNull ParamsProvider config) {
        // The context is stored first, since getString2 and everything built on it read it from
        // AppContextHolder.
        AppContextHolder.setContext(context);
        AppHelper.config = config;
        DbManager.init(new DbConfig(context, StorageHolder.class, LibCommonGeneratedDatabaseHolder.class, "libcommon"));
        CrashHandler.getInstance().init();
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static ParamsProvider getConfig() {
        return config == null ? ParamsProvider.EMPTY : config;
    }

    /**
     * 将{@link Runnable}任务加入消息队列.
     *
     * @param runnable 异步任务
     * @return <li>{@code true} 成功加入消息队列.</li><li>{@code false} 未能加入消息队列.</li>
     */
    public static boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    /**
     * 将{@link Runnable}任务延迟指定时间加入消息队列.
     *
     * @param runnable 异步任务
     * @param delay    延迟的毫秒数
     * @return <li>{@code true} 成功加入消息队列.</li><li>{@code false} 未能加入消息队列.</li>
     */
    public static boolean postDelayed(Runnable runnable, long delay) {
        // The check is repeated inside the lock so that two threads racing on the first call still
        // create only one Handler.
        if (mainHandler == null) {
            synchronized (AppHelper.class) {
                if (mainHandler == null) {
                    // Bound to the main looper, so runnables run on the UI thread whatever thread
                    // posts them.
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Handler.postDelayed returns false when the looper is quitting, and the runnable is then
        // dropped.
        return mainHandler.postDelayed(runnable, delay);
    }

    /**
     * 在子线程中执行并发任务.
     *
     * @param runnable 异步任务
     */
    public static void runInBackground(Runnable runnable) {
        // The pool is created once, with the same double check as the handler, and every later
        // call reuses it.
        if (threadPool == null) {
            synchronized (AppHelper.class) {
                if (threadPool == null) {
                    threadPool = new ThreadPool(1, 3);
                }
            }
        }

        threadPool.execute(runnable);
    }

    /**
     * 获取对应{@code id}的字符串信息
     *
     * @param id 数字标识
     * @return String
     */
    public static String getString2(@StringRes int id) {
        return AppContextHolder.getContext().getString(id);
    }

    /**
     * 网络请求错误信息转换
     *
     * @param throwable 异常信息
     * @return String 转换后的提示文本
     */
    public static String getErrorMessage(Throwable throwable) {

        // The generic server error text is the default; it is returned unchanged for a null
        // throwable and for any error other than a socket timeout.
        String msg = getString2(R.string.data_server_req_error);

        if (throwable != null) {
            if (throwable instanceof SocketTimeoutException) {
                msg = getString2(R.string.data_network_timeout);
            }

            throwable.printStackTrace();

            // The throwable is written to the network cache directory only when RetrofitManager
            // logging is on; the returned message is the same either way.
            if (RetrofitManager.getConfig().isLogEnabled()) {
                CrashHandler.getInstance().saveCrashInfo(CacheDirs.getNetworkCachePath(), throwable);
            }
        }
        return msg;
    }

    public static String getResultMessage(BaseResult result) {

        String msg = getString2(R.string.data_server_req_error);

        // The server message is used only when the result exists and its message is non-empty;
        // otherwise the generic error text is returned.
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            msg = result.getMessage();
        }
        return msg;
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // For 11 digits, such as 13812345678, this keeps the first 3 and last 4 digits and gives
        // 138****5678; 7 or 8 characters keep all but 6, then *** and the last 3, so 1234567 gives
        // 1***567, and 6 or fewer are returned unmasked.
        if (phone.length() > 8) {
            return phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4);
        }
        if (phone.length() > 6) {
            return phone.substring(0, phone.length() - 6) + "***" + phone.substring(phone.length() - 3);
        }
        return phone;
    }
    /**
     * 对邮箱数据脱敏处理.
     *
     * @param email 邮箱账号
     * @return String
     */
    public static String maskEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }

        if ((email.indexOf("@") == -1)) { //如果没匹配到 "@"
            return email;
        }

        StringBuilder temp = new StringBuilder();
        String mailAdd = email.substring(0, email.indexOf("@")); //邮箱 @ 之前的字符串

        boolean result = (mailAdd.length() >= 8);   //以  8 来判断是否需要打 *
        if (result) {   //如果大于等于8位
            temp.append(mailAdd.substring(0, 5));
            temp.append("****");
            temp.append(email.substring(email.indexOf("@")));   //返回 @ 之后的字符串
            return temp.toString();
        } else {   //如果小于 8 位
            result = (mailAdd.length() >= 4);
            if (result) {
                temp.append(mailAdd.substring(0, 3));
                temp.append("***");
                temp.append(email.substring(email.indexOf("@")));
                return temp.toString();
            } else if (mailAdd.length() >= 2) {
                temp.append(mailAdd.substring(0, 2));
                temp.append("***");
                temp.append(email.substring(email.indexOf("@")));
                return temp.toString();
            } else {
                temp.append(mailAdd.substring(0, 1));
                temp.append("***");
                temp.append(email.substring(email.indexOf("@")));
                return temp.toString();
            }
        }
    }

    /**
     * 保留X位小数点浮点数字符串格式化
     */
    public static String formatDouble(double number, int point) {
        // number + "" goes through Double.toString, so 0.1 becomes exactly 0.1 instead of its long
        // binary expansion; ROUND_DOWN truncates, so 1.239 with point 2 gives 1.23, and
        // stripTrailingZeros with toPlainString turns 2.50 into 2.5 with no exponent.
        String numberStr = new BigDecimal(number + "").setScale(point, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        return numberStr;
    }

    public static String formatString(String numberStr, int point) {
        // Null or empty text counts as 0; other non-numeric text makes the BigDecimal constructor
        // throw NumberFormatException.
        if (TextUtils.isEmpty(numberStr))
            numberStr = "0";
        BigDecimal bigDecimal = new BigDecimal(numberStr);
        bigDecimal = bigDecimal.setScale(point, BigDecimal.ROUND_DOWN);
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 保留X位小数点浮点数字符串格式化 包括0
     */
    public static String formatDoubleOrZero(double number, int point) {
        String numberStr;
        // Zero is answered as "0" directly, without going through BigDecimal.
        if (number == 0) {
            numberStr = "0";
        } else {
            numberStr = new BigDecimal(number + "").setScale(point, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        }
        return numberStr;
    }

    /**
     * 过滤输入内容
     */
    public static Editable trimInput(Editable s, int patLength) {
        if (s.toString().trim().isEmpty()) {
            s.clear();
            return s;
        }
        if (s == null || s.toString().trim().contains("null")) {
            s.clear();
            return s;
        }

        // A zero followed by a non-dot character, such as 05, loses its last character and stays
        // 0, so an amount cannot start with a leading zero.
        if (s.toString().startsWith("0") && s.toString().length() == 2
                && !s.toString().startsWith("0.")) {
            s.delete(s.length() - 1, s.length());
            return s;
        }
        // This removes the last character, so a lone dot typed first leaves the field empty.
        if (s.toString().startsWith(".")) {
            s.delete(s.length() - 1, s.length());
            return s;
        }
        // Only the first comma is removed, since indexOf finds only one.
        if (s.toString().contains(",")) {
            int y = s.toString().indexOf(",");
            s = s.replace(y, y + 1, "");
        }
        // Non-numeric text throws NumberFormatException here; a value above Integer.MAX_VALUE
        // loses its last digit, so 2147483648 becomes 214748364.
        if (new BigDecimal(s.toString()).doubleValue() > Integer.MAX_VALUE) {
            s.delete(s.length() - 1, s.length());
        }
        String str = s.toString();
        int i = str.indexOf(".");
        if (i > 0) {
            int dl = str.length() - i - 1;
            // At most one excess decimal is removed per call, matching one keystroke: with
            // patLength 2, 1.234 becomes 1.23.
            if (dl > patLength) {
                s.delete(str.length() - 1, str.length());
            }

            if (new BigDecimal(s.toString()).doubleValue() > Integer.MAX_VALUE) {
                s.delete(s.length() - 1, s.length());
            }
        }
        return s;
    }

    /**
     * 过滤输入内容
     *
     * @param maxCoin   能输入的最大值
     */
    public static Editable limitInput(Editable s, double maxCoin, int patLength) {
        if (s.toString().trim().isEmpty()) {
            s.clear();
            return s;
        }
        if (s == null || s.toString().trim().contains("null")) {
            s.clear();
            return s;
        }

        if (s.toString().startsWith("0") && s.toString().length() == 2
                && !s.toString().startsWith("0.")) {
            s.delete(s.length() - 1, s.length());
            return s;
        }
        if (s.toString().startsWith(".")) {
            s.delete(s.length() - 1, s.length());
            return s;
        }
        if (s.toString().contains(",")) {
            int y = s.toString().indexOf(",");
            s = s.replace(y, y + 1, "");
        }
        // d is read once, before both checks, so both compare the value before any deletion, and
        // text that breaks both limits loses two characters in one call.
        double d = new BigDecimal(s.toString().trim()).doubleValue();
        //只能输入整型范围的
        if (d > Integer.MAX_VALUE) {
            s.delete(s.length() - 1, s.length());
        }
        //输入最大值范围的
        if (d > maxCoin) {
            s.delete(s.length() - 1, s.length());
        }
        String str = s.toString();
        int i = str.indexOf(".");
        if (i > 0) {
            int dl = str.length() - i - 1;
            if (dl > patLength) {
                s.delete(str.length() - 1, str.length());
            }

            if (new BigDecimal(s.toString()).doubleValue() > Integer.MAX_VALUE) {
                s.delete(s.length() - 1, s.length());
            }
        }
        return s;
    }
}
