/*
 * Application subclass that sets up process-wide services at start and exposes static access to
 * the application context and to Retrofit API interfaces. onCreate initializes xUtils, stores the
 * context in sContext, gives each non-main process its own WebView data directory, registers a
 * request-parameter provider with AppHelper, runs doInit and registers ActivityTracker for
 * lifecycle callbacks. doInit shares one activity stack between two managers, then brings up
 * uploads, crash reporting, language, code messages, database, logging and HTTP, the V5 client,
 * the permission-denied dialog and refresh defaults. Callers of getContext, including AppConfig
 * and StorageHelper, need sContext stored first.
 */
package mb.tianxundai.com.toptoken.android.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.webkit.WebView;

import com.raizlabs.android.dbflow.config.TopAppGeneratedDatabaseHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.v5kf.client.lib.V5ClientAgent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import com.ants.theantsgo.ActivityStackManager;
import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.base.ActivityTracker;
import mb.tianxundai.com.toptoken.android.db.TopDatabase;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;
import mb.tianxundai.com.toptoken.android.helper.OssUploader;
import mb.tianxundai.com.toptoken.android.helper.UserHelper;
import mb.tianxundai.com.toptoken.android.network.ApiEnv;
import mb.tianxundai.com.toptoken.android.network.CodeMapper;
import mb.tianxundai.com.toptoken.android.network.api.Api;
import mb.tianxundai.com.toptoken.android.network.api.ChainWalletApi;
import mb.tianxundai.com.toptoken.android.network.api.MallApi;
import mb.tianxundai.com.toptoken.android.network.api.PosApi;
import mb.tianxundai.com.toptoken.android.network.api.WalletApi;
import mb.tianxundai.com.toptoken.common.AppHelper;
import mb.tianxundai.com.toptoken.common.activity.ActivityManager2;
import mb.tianxundai.com.toptoken.common.storage.ParamsProvider;
import mb.tianxundai.com.toptoken.common.dialog.LoadingDialog;
import mb.tianxundai.com.toptoken.common.db.DbConfig;
import mb.tianxundai.com.toptoken.common.db.DbManager;
import mb.tianxundai.com.toptoken.common.network.client.RetrofitManager;
import mb.tianxundai.com.toptoken.common.permission.PermissionHelper;
import mb.tianxundai.com.toptoken.common.permission.aspect.PermissionManager;
import mb.tianxundai.com.toptoken.common.permission.callback.PermissionCallback;
import mb.tianxundai.com.toptoken.common.utils.Logger;
import mb.tianxundai.com.toptoken.common.utils.ToastUtils;

public class TopApp extends Application {
    private static Context sContext;
    /**
     * Maps a response code, as a decimal string, to its localized message; filled by initCodeMap.
     */
    public static Map<String, String> mToastMap = new ArrayMap<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex before onCreate so classes in secondary dex files can be loaded during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        org.xutils.x.Ext.init(this);

        // Stored early because later steps, such as initCodeMap inside doInit, read it back
        // through getContext().
        sContext = getApplicationContext();

       webviewSetPath(this);

        // appHelper
        AppHelper.initialize(this, new ParamsProvider() {
            @NonNull
            @Override
            public Map<String, String> getParams() {
                // Built fresh on each call, so the token, wallet id and language reflect the state
                // at that moment; the same language value is sent under both "language" and
                // "lang".
                Map<String, String> params = new HashMap<>();
                params.put("token", UserHelper.getToken());
                params.put("userWalletId", UserHelper.getWalletId());
                params.put("language", MultiLangHelper.getLanguageValue());
                params.put("lang", MultiLangHelper.getLanguageValue());
                return params;
            }
        });

        // init
        doInit();

        // registerActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    private void doInit() {
        // Both managers get the same Stack instance, so activities pushed through one are visible
        // to the other.
        Stack<Activity> activityStack = new Stack<>();
        ActivityStackManager.getInstance().setActivityStack(activityStack);
        ActivityManager2.setActivityStack(activityStack);

        OssUploader.init(this);

        // bugly
        Context appContext = getApplicationContext();
        String packageName = appContext.getPackageName();
        // Read from /proc; null when that read fails.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Crash reports are uploaded only from the main process, or also when the process name
        // could not be read and is null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);

        // multiLang
        MultiLangHelper.initLanguage();
        // The locale is applied before initCodeMap below, which loads localized strings into
        // mToastMap.
        MultiLangHelper.applyLocale(this);

        // toast
        initCodeMap();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        // db
        DbManager.init(new DbConfig(this, TopDatabase.class, TopAppGeneratedDatabaseHolder.class, "toptoken"));

        // logger & http client
        AppConfig.initLogger(AppConfig.apiEnv != ApiEnv.FORMAL);
        // Like the logger call just above, HTTP logging is enabled in every environment except
        // FORMAL.
        AppConfig.initHttpClient(AppConfig.apiEnv != ApiEnv.FORMAL);

        // init v5 client
        initV5Client();

        // 配置权限被拒绝回调
        PermissionManager.setDenyCallback(new PermissionCallback() {
            @Override
            public void onDenied(int permissionCode) {
                Activity activity = ActivityManager2.currentActivity();
                // With no current activity the dialog cannot be shown, so the denial is dropped
                // silently.
                if (activity == null) return;

                LoadingDialog.show(activity, getString(R.string.permission_warning), getString(R.string.permission_deny_tips),
                        getString(R.string.quxiao), getString(R.string.detemine), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The confirm button opens the app's system settings page so the
                                // user can grant the permission there; the cancel button only
                                // dismisses.
                                PermissionHelper.openAppSettings(getApplicationContext());
                            }
                        });
            }
        });

        // SmartRefreshLayout
        SmartRefreshLayout.setDefaultRefreshInitializer(new com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                // 全局统一init配置
                layout.setReboundDuration(100);
                // Applied to every SmartRefreshLayout as its default: a 100 ms rebound and no
                // automatic load-more.
                layout.setEnableAutoLoadMore(false);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smartrefresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Classic header and footer become the defaults for layouts that do not set their
                // own.
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public static void initCodeMap(){
        // Cleared first so a repeat call keeps only codes present in CodeMapper now, each with its
        // message in the current language.
        mToastMap.clear();
        for (Map.Entry<Integer,Integer> entry:CodeMapper.INSTANCE.entrySet()) {
            // The key is the code as a string and the value is the resolved string resource, e.g.
            // code 1001 becomes key "1001".
            mToastMap.put(entry.getKey()+"",getContext().getString(entry.getValue()));
        }
    }

    private void initV5Client() {
        boolean isMainProcess = isMainProcess();
        // The V5 client is set up only in the main process; success and failure are only logged.
        if (isMainProcess) {
            Logger.info("onCreate isMainProcess V5ClientAgent.init");
            // FILE_PROVIDER is set before init so the library sees it when it starts.
            com.v5kf.client.lib.V5ClientConfig.FILE_PROVIDER = "mb.tianxundai.com.toptoken";
            V5ClientAgent.init(this, "YOUR_V5_SITE_ID", "YOUR_V5_APP_ID", new com.v5kf.client.lib.callback.V5InitCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.debug("V5ClientAgent.init(): " + s);
                }

                @Override
                public void onFailure(String s) {
                    Logger.warn("V5ClientAgent.init(): " + s);
                }
            });
        }
    }

    public boolean isMainProcess() {

        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            // Both the pid and the package name must match; a secondary process with its own name
            // returns false.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
    private void webviewSetPath(Context context){
        // Android 9 and later forbid several processes from sharing one WebView data directory, so
        // every process whose name differs from the package name gets a suffix equal to that name,
        // while the main process keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process = "";
            ActivityManager acMan = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = acMan.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                // The loop runs to the end, so the last matching entry wins; with no match,
                // process stays empty and still differs from the package name.
                if (info.pid == android.os.Process.myPid()) {
                    process = info.processName;
                }
            }
            if (!getPackageName().equals(process)) {
                WebView.setDataDirectorySuffix(process);
            }
        }
    }
    // 获取进程名
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments, and trim() removes the trailing NUL
            // characters along with spaces, since it strips every character up to U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Any read error is printed and null is returned; the reader is closed in the finally
            // block on both paths.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取全局上下文
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 获取 Api
     */
    public static Api api() {
        // Retrofit.create builds a new proxy on each call; Api, WalletApi and PosApi use apiUrl(),
        // chainWalletApi uses chainApiUrl() and mallApi uses mallUrl().
        return RetrofitManager.getRetrofit(AppConfig.apiEnv.apiUrl()).create(Api.class);
    }

    /**
     * 获取 Api walletApi
     */
    public static WalletApi walletApi() {
        return RetrofitManager.getRetrofit(AppConfig.apiEnv.apiUrl()).create(WalletApi.class);
    }


    public static ChainWalletApi chainWalletApi() {
        return RetrofitManager.getRetrofit(AppConfig.apiEnv.chainApiUrl()).create(ChainWalletApi.class);
    }

    /**
     * 获取 Api
     */
    public static PosApi posApi() {
        return RetrofitManager.getRetrofit(AppConfig.apiEnv.apiUrl()).create(PosApi.class);
    }

    /**
     * 获取 商城API
     */
    public static MallApi mallApi() {
        return RetrofitManager.getRetrofit(AppConfig.apiEnv.mallUrl()).create(MallApi.class);
    }

    /**
     * 重新启动到
     */
    public static void restartTo(Class<? extends Activity> cls, Bundle bundle) {
        ActivityManager2.startActivity2(cls, bundle);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this exit and
        // database teardown do not run when a device kills the process.
        super.onTerminate();
        ActivityManager2.exitApp();
        DbManager.destroy();
    }
}
