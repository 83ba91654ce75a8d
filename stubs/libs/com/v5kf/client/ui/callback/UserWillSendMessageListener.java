// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.ui.callback;

import com.v5kf.client.lib.entity.V5Message;

/** Sees each message the user is about to send and returns the one to send. */
public interface UserWillSendMessageListener {
    V5Message onUserWillSendMessage(V5Message message);
}
