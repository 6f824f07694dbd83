/*
 * Receives callbacks from the Xiaomi push SDK and records the latest message id, registration id,
 * topic, alias, account and accept-time window in instance fields. The three message callbacks log
 * each message and copy its id and one routing target. The two command callbacks log the result
 * and, only when the result code is 0, copy command arguments into the matching field. Methods in
 * this class write these fields but never read them back.
 */
package com.example.tianheng.tianheng.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.tianheng.tianheng.util.LogUtils;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class EMMipushReceiver extends PushMessageReceiver {
    private static final String TAG = EMMipushReceiver.class.getSimpleName();
    private String regId;
    private String messageId;
    private String topic;
    private String alias;
    private String account;
    private String acceptTimeStart;
    private String acceptTimeEnd;
    private long lastTime = -1;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        messageId=message.getMessageId();
        Log.e(TAG, "onReceivePassThroughMessage:" +messageId);
        // Only the first non-empty of getTopic(), getAlias() and getUserAccount() is stored, so one
        // message updates at most one of topic, alias or account.
        if(!TextUtils.isEmpty(message.getTopic())){
            topic = message.getTopic();
        }else if(!TextUtils.isEmpty(message.getAlias())){
            alias = message.getAlias();
        }else if(!TextUtils.isEmpty(message.getUserAccount())){
           account = message.getUserAccount();
        }
        message.getContent();
}
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		messageId=message.getMessageId();
        Log.e(TAG, "onNotificationMessageClicked:" +messageId);
        if(!TextUtils.isEmpty(message.getTopic())){
            topic = message.getTopic();
        }else if(!TextUtils.isEmpty(message.getAlias())){
            alias = message.getAlias();
        }else if(!TextUtils.isEmpty(message.getUserAccount())){
            account = message.getUserAccount();
        }
	}
	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Log.e(TAG, "onNotificationMessageArrived:" + message.toString());
        messageId=message.getMessageId();
        LogUtils.e("mlog:"+message);
        if(!TextUtils.isEmpty(message.getTopic())){
            topic = message.getTopic();
            LogUtils.e("mlog1:"+topic);
        }else if(!TextUtils.isEmpty(message.getAlias())){
            alias = message.getAlias();
            LogUtils.e("mlog2:"+alias);
        }else if(!TextUtils.isEmpty(message.getUserAccount())){
            account = message.getUserAccount();
            LogUtils.e("mlog3:"+account);
        }
        LogUtils.e("mlog4:"+message.getContent());
	}
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
		String command = commandMessage.getCommand();
        Log.e(TAG, "onCommandResult:" + command);
        if("register".equals(command)){
            if(commandMessage.getResultCode() == 0){
                 Log.e(TAG,"注册成功");
            }else{
                Log.e(TAG,"注册失败");
            }
        }
        List<String> arguments = commandMessage.getCommandArguments();
		// A null or short argument list gives null instead of throwing, so a successful register
		// result with no arguments sets regId to null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each branch stores the first argument. accept-time also stores the second, so a result
        // with arguments [start, end] sets acceptTimeStart and acceptTimeEnd, while a one-argument
        // result sets acceptTimeEnd to null.
        if ("register".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if(commandMessage.getResultCode() == 0){
                acceptTimeStart = cmdArg1;
                acceptTimeEnd = cmdArg2;
            }
        }
	}
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage commandMessage) {
		 String command = commandMessage.getCommand();
	        Log.e(TAG, "onReceiveRegisterResult:"+ command);
	        if("register".equals(command)){
	            if (commandMessage.getResultCode() == 0) {
	                Log.e(TAG, "注册成功");
	            } else {
	                Log.e(TAG, "注册失败");
	            }
	        }else{
	            // Any command other than register is logged with getReason() and changes no field.
	            Log.e(TAG, "其他情况：" + commandMessage.getReason());
	        }
	        List<String> arguments = commandMessage.getCommandArguments();
	        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
	        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
	        if ("register".equals(command)) {
	            if(commandMessage.getResultCode() == 0){
	                regId = cmdArg1;
	            }
	        }
	}
}
