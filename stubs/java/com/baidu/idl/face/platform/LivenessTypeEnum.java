// Stand-in for the Baidu face SDK's LivenessTypeEnum: the liveness actions the user is asked to perform.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("眨眨眼"),
    Mouth("张张嘴"),
    HeadLeftOrRight("左右摇头");

    private final String prompt;

    LivenessTypeEnum(String prompt) {
        this.prompt = prompt;
    }

    public String getPrompt() {
        return prompt;
    }
}
