// Stand-in for MiPush's MiPushMessage: one push message, read from the broadcast's extras.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

public class MiPushMessage {
    private final String messageId;
    private final String alias;
    private final String userAccount;
    private final String topic;
    private final String content;

    MiPushMessage(Intent intent) {
        messageId = intent.getStringExtra(PushMessageReceiver.EXTRA_MESSAGE_ID);
        alias = intent.getStringExtra(PushMessageReceiver.EXTRA_ALIAS);
        userAccount = intent.getStringExtra(PushMessageReceiver.EXTRA_USER_ACCOUNT);
        topic = intent.getStringExtra(PushMessageReceiver.EXTRA_TOPIC);
        content = intent.getStringExtra(PushMessageReceiver.EXTRA_CONTENT);
    }

    /** 消息 id */
    public String getMessageId() {
        return messageId;
    }

    /** 别名 */
    public String getAlias() {
        return alias;
    }

    /** 用户账号 */
    public String getUserAccount() {
        return userAccount;
    }

    /** 话题 */
    public String getTopic() {
        return topic;
    }

    /** 内容 */
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},alias={" + alias + "},userAccount={" + userAccount
                + "},topic={" + topic + "},content={" + content + "}";
    }
}
