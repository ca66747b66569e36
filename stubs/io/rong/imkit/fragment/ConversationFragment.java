// Stand-in for RongCloud's conversation screen (ConversationFragment): the private conversation named
// by its URI (targetId), shown as a list of rows, with a text field, a send button and a location
// button that asks RongIM's location provider for a place to send; arriving messages reload it.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private String targetId;
    private final List<Message> messages = new ArrayList<Message>();
    private ArrayAdapter<Message> adapter;
    private ListView listView;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        adapter = new ArrayAdapter<Message>(context, 0, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                row.setPadding(24, 12, 24, 12);
                Message message = getItem(position);
                RongIMClient client = RongIM.getInstance().getRongIMClient();
                boolean mine = client != null && message.getSenderUserId().equals(client.getCurrentUserId());
                row.setGravity(mine ? Gravity.END : Gravity.START);
                // Only text messages go through the registered row template in this stub, while
                // RongCloud's IMKit picks a registered item provider for each message type.
                if (message.getContent() instanceof TextMessage) {
                    RongIM.getMessageTemplate().bindView(row, message);
                } else {
                    // Any content that is not text is cast to a location message and shown as one
                    // line of text in this stub, whereas IMKit draws each message type with its
                    // own provider.
                    row.setText("[位置] " + ((LocationMessage) message.getContent()).getPoi());
                }
                return row;
            }
        };
        listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        Button location = new Button(context);
        location.setText("位置");
        location.setOnClickListener(v -> startLocation());
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.length() > 0) {
                send(TextMessage.obtain(text));
            }
        });
        bar.addView(location);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (targetId != null) {
            load();
        }
        // messages that arrive while the conversation is open are shown (and so read) at once
        RongIMClient.setOnReceiveMessageListener(() -> {
            if (targetId != null) {
                load();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.setOnReceiveMessageListener(null);
        super.onDestroyView();
    }

    /** rong://<package>/conversation/private?targetId=...; loads the conversation once connected. */
    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        if (listView != null) {
            load();
        }
    }

    private void load() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (client == null) {
            return;
        }
        client.getHistoryMessages(targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                messages.clear();
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toast("消息加载失败");
            }
        });
    }

    private void send(MessageContent content) {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (client == null) {
            toast("未连接");
            return;
        }
        client.sendMessage(targetId, content, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message.getContent() instanceof TextMessage) {
                    input.setText("");
                }
                messages.add(message);
                adapter.notifyDataSetChanged();
                listView.setSelection(messages.size() - 1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toast("发送失败");
            }
        });
    }

    private void startLocation() {
        RongIM.LocationProvider provider = RongIM.getLocationProvider();
        if (provider == null) {
            return;
        }
        provider.onStartLocation(getActivity(), new RongIM.LocationProvider.LocationCallback() {
            @Override
            public void onSuccess(LocationMessage message) {
                send(message);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(listView.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
