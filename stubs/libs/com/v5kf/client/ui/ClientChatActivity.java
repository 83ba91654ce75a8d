// Stand-in for the V5 customer-chat SDK, a vendor chat service this machine cannot reach: only what
// this project calls. It connects to nothing; the chat screen shows what the user types.
package com.v5kf.client.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnIconClickListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

/**
 * The chat screen, built in code: a title, the list of messages the user sent, a text field with
 * a send button and a button asking for a human agent ("v5_icon_worker"). Views use the framework
 * ids android.R.id.title, list, edit, button1 (send) and button2 (agent).
 */
public class ClientChatActivity extends Activity {

    private final V5ClientAgent agent = V5ClientAgent.getInstance();
    private TextView titleView;
    private ArrayAdapter<String> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setId(android.R.id.title);
        titleView.setTextSize(18);
        root.addView(titleView);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        list.setOnItemClickListener((parent, view, position, id) -> onMessageClick(messages.getItem(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        root.addView(input);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("Send");
        send.setOnClickListener(v -> {
            sendMessage(input.getText().toString().trim());
            input.setText("");
        });
        root.addView(send);
        Button worker = new Button(this);
        worker.setId(android.R.id.button2);
        worker.setText("Human agent");
        worker.setOnClickListener(v -> {
            OnIconClickListener l = agent.getIconClickListener();
            if (l == null || !l.onIconClick("v5_icon_worker")) {
                agent.transferHumanService(0, 0);
            }
        });
        root.addView(worker);
        setContentView(root);

        agent.setChatActivity(this);
        OnChatActivityListener listener = agent.getChatActivityListener();
        if (listener != null) {
            listener.onChatActivityCreate(this);
            // Connect is reported right away in onCreate because this stub opens no connection,
            // unlike the real SDK, which reports it only once its link to the chat server is up.
            listener.onChatActivityConnect(this);
            listener.onChatActivityServingStatusChange(this, agent.getServingStatus());
        }
    }

    public void setChatTitle(String title) {
        titleView.setText(title);
    }

    private void sendMessage(String text) {
        if (text.isEmpty()) {
            return;
        }
        V5Message message = new V5Message(text);
        UserWillSendMessageListener l = agent.getUserWillSendMessageListener();
        if (l != null) {
            message = l.onUserWillSendMessage(message);
        }
        if (message != null) {
            messages.add(message.getContent());
        }
    }

    private void onMessageClick(String text) {
        OnURLClickListener l = agent.getURLClickListener();
        if (l != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            l.onURLClick(this, V5ClientAgent.ClientLinkType.clientLinkTypeURL, text);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OnChatActivityListener l = agent.getChatActivityListener();
        if (l != null) {
            l.onChatActivityStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        OnChatActivityListener l = agent.getChatActivityListener();
        if (l != null) {
            l.onChatActivityStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        OnChatActivityListener l = agent.getChatActivityListener();
        if (l != null) {
            l.onChatActivityDestroy(this);
        }
        agent.setChatActivity(null);
        super.onDestroy();
    }
}
