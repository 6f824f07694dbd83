// Stand-in for MiPush's MiPushCommandMessage: the result of a command (register, set-alias, ...), read from the broadcast's extras.
package com.xiaomi.mipush.sdk;

import android.content.Intent;

import java.util.List;

public class MiPushCommandMessage {
    private final String command;
    private final List<String> arguments;
    private final long resultCode;
    private final String reason;

    MiPushCommandMessage(Intent intent) {
        command = intent.getStringExtra(PushMessageReceiver.EXTRA_COMMAND);
        arguments = intent.getStringArrayListExtra(PushMessageReceiver.EXTRA_COMMAND_ARGUMENTS);
        resultCode = intent.getLongExtra(PushMessageReceiver.EXTRA_RESULT_CODE, -1);
        reason = intent.getStringExtra(PushMessageReceiver.EXTRA_REASON);
    }

    /** 命令 */
    public String getCommand() {
        return command;
    }

    /** 命令参数 */
    public List<String> getCommandArguments() {
        return arguments;
    }

    /** 结果码，0 为成功 */
    public long getResultCode() {
        return resultCode;
    }

    /** 失败原因 */
    public String getReason() {
        return reason;
    }
}
