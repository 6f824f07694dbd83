// Stand-in for the IM demo's voice call screen: places the call through the in-memory call manager; on hang-up keeps a call record and broadcasts it as "callActivity".
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

public class VoiceCallActivity extends Activity {
    public static final String ACTION_CALL_RECORD = "callActivity";

    private String username;
    private boolean calling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        // 内存中的客户端没有服务器，不会有来电
        if (getIntent().getBooleanExtra("isComingCall", false)) {
            Toast.makeText(this, "没有来电", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(username);
        name.setTextSize(20);
        TextView state = new TextView(this);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        root.addView(name);
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
        try {
            EMClient.getInstance().callManager().makeVoiceCall(username);
            calling = true;
            state.setText("正在呼叫...");
        } catch (HyphenateException e) {
            state.setText(e.getDescription());
            Toast.makeText(this, e.getDescription(), Toast.LENGTH_SHORT).show();
        }
        hangUp.setOnClickListener(v -> hangUp());
    }

    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (calling) {
            calling = false;
            EMClient.getInstance().callManager().endCall();
        }
    }

    private void hangUp() {
        if (calling) {
            calling = false;
            EMClient.getInstance().callManager().endCall();
            // 对方未接通：记为已取消
            EMMessage record = EMMessage.createTxtSendMessage("[语音通话] 已取消", username);
            record.setStatus(EMMessage.Status.SUCCESS);
            EMClient.getInstance().chatManager().saveMessage(record);
            Intent intent = new Intent(ACTION_CALL_RECORD);
            intent.setPackage(getPackageName());
            intent.putExtra("message", record);
            sendBroadcast(intent);
        }
        finish();
    }
}
