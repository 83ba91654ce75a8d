// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.ui.callback;

/** An icon of the chat screen was clicked (e.g. "v5_icon_worker"); true when the app handled it. */
public interface OnIconClickListener {
    boolean onIconClick(String iconName);
}
