// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.lib.entity;

/** One chat message. */
public class V5Message {

    private final String content;

    public V5Message(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
