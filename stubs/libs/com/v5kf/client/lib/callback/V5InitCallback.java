// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.lib.callback;

/** Result of V5ClientAgent.init. */
public interface V5InitCallback {
    void onSuccess(String response);

    void onFailure(String response);
}
