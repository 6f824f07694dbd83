package com.example.tianheng.tianheng.util;

import java.util.regex.Pattern;

/**
 * 密码内容校验
 */
public class VerificationUtil {
    //只含字母和数字, 且两者都有
    private static final Pattern LETTER_AND_DIGIT = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9a-zA-Z]+$");

    public static boolean isValidContent(String content) {
        return content != null && LETTER_AND_DIGIT.matcher(content.trim()).matches();
    }
}
