// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

/** The chat client's settings; the stand-in only keeps them. */
public class V5ClientConfig {

    public static String FILE_PROVIDER;
    public static boolean USE_HTTPS;
    public static int SOCKET_TIMEOUT = 10000;

    private static V5ClientConfig instance;

    private boolean showLog;
    private int logLevel;
    private boolean heartBeatEnable;
    private int heartBeatTime;
    private String openId;
    private String uid;
    private int gender;
    private int vip;
    private JSONObject userInfo;
    private String workerName = "";

    private V5ClientConfig() {
    }

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setHeartBeatEnable(boolean heartBeatEnable) {
        this.heartBeatEnable = heartBeatEnable;
    }

    public void setHeartBeatTime(int heartBeatTime) {
        this.heartBeatTime = heartBeatTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /** The name of the human agent serving the chat; "" while none is (always, here). */
    public String getWorkerName() {
        return workerName;
    }
}
