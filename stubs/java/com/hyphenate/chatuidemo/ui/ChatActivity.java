// Stand-in for the IM demo's chat screen: text messages with one user, kept by the in-memory chat manager.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends Activity {
    public static final String EXTRA_USER_ID = "userId";

    private String userId;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(this, "聊天对象不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(userId);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bottom = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("输入消息");
        Button send = new Button(this);
        send.setText("发送");
        bottom.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(send);
        root.addView(bottom);
        setContentView(root);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "消息不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            EMMessage message = EMMessage.createTxtSendMessage(text, userId);
            EMClient.getInstance().chatManager().sendMessage(message);
            if (message.status() == EMMessage.Status.FAIL) {
                Toast.makeText(this, "未连接到聊天服务器，发送失败", Toast.LENGTH_SHORT).show();
            }
            input.setText("");
            refresh();
        });
        refresh();
    }

    private void refresh() {
        lines.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(userId).getAllMessages()) {
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            boolean mine = !userId.equals(message.getFrom());
            lines.add((mine ? "我：" : userId + "：") + text
                    + (message.status() == EMMessage.Status.FAIL ? "（发送失败）" : ""));
        }
        adapter.notifyDataSetChanged();
    }
}
