// Stand-in for the EaseMob SDK's EMContactManager: the contact list, kept in memory.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final List<String> contacts = new ArrayList<>();

    EMContactManager() {
    }

    public synchronized void addContact(String username, String reason) throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (!client.isConnected()) {
            throw new HyphenateException("未连接到聊天服务器");
        }
        if (TextUtils.isEmpty(username) || username.equals(client.getCurrentUser())) {
            throw new HyphenateException("不能添加该用户");
        }
        if (contacts.contains(username)) {
            throw new HyphenateException("对方已是您的好友");
        }
        contacts.add(username);
    }

    public synchronized List<String> getAllContactsFromServer() {
        return new ArrayList<>(contacts);
    }
}
