// Stand-in for the EaseMob SDK's EMChatManager: keeps conversations in memory; nothing is sent anywhere.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager() {
    }

    /** 与 username 的会话（没有时新建） */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /** 已连接时成功，否则记为失败；都存入会话 */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMClient.getInstance().isConnected() ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        getConversation(message.getTo()).append(message);
    }

    /** 只存入会话（如通话记录） */
    public void saveMessage(EMMessage message) {
        getConversation(message.getTo()).append(message);
    }
}
