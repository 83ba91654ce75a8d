// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.callback.V5InitCallback;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnIconClickListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

/** Entry point: init once, then open the chat screen and register its listeners. */
public class V5ClientAgent {

    public enum ClientOpenMode { clientOpenModeDefault }

    public enum ClientLinkType { clientLinkTypeURL }

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusWorker, clientServingStatusInTrust
    }

    private static final V5ClientAgent INSTANCE = new V5ClientAgent();

    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener userWillSendMessageListener;
    private OnURLClickListener urlClickListener;
    private OnIconClickListener iconClickListener;
    private ClientChatActivity chatActivity;
    private ClientServingStatus servingStatus = ClientServingStatus.clientServingStatusRobot;

    public static V5ClientAgent getInstance() {
        return INSTANCE;
    }

    /** Nothing to reach here, so it reports success at once. */
    public static void init(Context context, String siteId, String appId, V5InitCallback callback) {
        if (callback != null) {
            callback.onSuccess("chat stand-in ready (site " + siteId + ", app " + appId + ")");
        }
    }

    /** Opens ClientChatActivity with the options bundle as its extras. */
    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatActivityListener = listener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        userWillSendMessageListener = listener;
    }

    public void setURLClickListener(OnURLClickListener listener) {
        urlClickListener = listener;
    }

    public void setIconClickListener(OnIconClickListener listener) {
        iconClickListener = listener;
    }

    /** Asks for a human agent: the serving status becomes "worker" and the listener is told. */
    public void transferHumanService(int groupId, int workerId) {
        servingStatus = ClientServingStatus.clientServingStatusWorker;
        if (chatActivity != null && chatActivityListener != null) {
            chatActivityListener.onChatActivityServingStatusChange(chatActivity, servingStatus);
        }
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public UserWillSendMessageListener getUserWillSendMessageListener() {
        return userWillSendMessageListener;
    }

    public OnURLClickListener getURLClickListener() {
        return urlClickListener;
    }

    public OnIconClickListener getIconClickListener() {
        return iconClickListener;
    }

    public ClientServingStatus getServingStatus() {
        return servingStatus;
    }

    /** Set by the chat screen while it is open, null after. */
    public void setChatActivity(ClientChatActivity activity) {
        chatActivity = activity;
        if (activity == null) {
            servingStatus = ClientServingStatus.clientServingStatusRobot;
        }
    }
}
