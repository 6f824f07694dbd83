// Stand-in for the EaseMob SDK's EMMessage: a text message, parcelable so it can ride in an intent.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class EMMessage implements Parcelable {
    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private final String from;
    private final String to;
    private final EMTextMessageBody body;
    private final long msgTime;
    private Status status = Status.CREATE;

    private EMMessage(String from, String to, String text, long msgTime) {
        this.from = from;
        this.to = to;
        this.body = new EMTextMessageBody(text);
        this.msgTime = msgTime;
    }

    /** 由当前登录用户发给 to 的文字消息 */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content, System.currentTimeMillis());
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(body.getMessage());
        dest.writeLong(msgTime);
        dest.writeString(status.name());
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage message = new EMMessage(in.readString(), in.readString(), in.readString(), in.readLong());
            message.status = Status.valueOf(in.readString());
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
