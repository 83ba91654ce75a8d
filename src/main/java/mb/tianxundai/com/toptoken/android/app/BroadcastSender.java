/*
 * Sends and describes app-internal broadcasts for four events: a home tab change carrying the tab
 * index, a POS device change, a current-user change and an enterprise verification status change.
 * Each send method builds an Intent with a fixed action string and hands it to one lazily created
 * LocalBroadcastManager bound to TopApp's context. The matching filter method returns an
 * IntentFilter for the same action, so a receiver registered with it gets only that event; a
 * sender and its filter must keep identical action strings.
 */
package mb.tianxundai.com.toptoken.android.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastSender {
    private static LocalBroadcastManager broadcastManager;
    public static LocalBroadcastManager getBroadcastManager() {
        // Created on first use from TopApp.getContext(), so it depends on TopApp.onCreate having
        // stored the context; the lock is taken only while the field is null, and the inner check
        // stops two threads that both saw null from creating two instances.
        if (broadcastManager == null) {
            synchronized (LocalBroadcastManager.class) {
                if (broadcastManager == null) {
                    broadcastManager = LocalBroadcastManager.getInstance(TopApp.getContext());
                }
            }
        }
        return broadcastManager;
    }

    private static void sendBroadcast2(Intent intent) {
        getBroadcastManager().sendBroadcast(intent);
    }

    /**
     * 首页切换Tab
     */
    public static void sendHomeTabChange(int index) {
        Intent intent = new Intent("action_home_tab_change");
        // Receivers read the index from the "tabIndex" extra; no range check is made on it here.
        intent.putExtra("tabIndex", index);
        sendBroadcast2(intent);
    }

    /**
     * 首页切换Tab过滤器
     */
    public static IntentFilter homeTabChangeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_home_tab_change");
        return filter;
    }

    /**
     * 当前POS设备变化
     */
    public static void sendPosDeviceChange() {
        Intent intent = new Intent("action_pos_device_change");
        sendBroadcast2(intent);
    }

    /**
     * 当前POS设备变化过滤器
     */
    public static IntentFilter posDeviceChangeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_pos_device_change");
        return filter;
    }

    /**
     * 当前用户 发生切换
     */
    public static void sendCurrUserChange() {
        Intent intent = new Intent("action_curr_user_change");
        sendBroadcast2(intent);
    }

    /**
     * 当前用户发生切换过滤器
     */
    public static IntentFilter currUserChangeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_curr_user_change");
        return filter;
    }

    /**
     * 发送当前企业认证状态变化
     */
    public static void sendCurrEnterpriseStatusChange() {
        Intent intent = new Intent("action_curr_enterprise_status_change");
        sendBroadcast2(intent);
    }

    /**
     * 当前企业认证状态变化过滤器
     */
    public static IntentFilter currEnterpriseStatusChangeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_curr_enterprise_status_change");
        return filter;
    }

}
