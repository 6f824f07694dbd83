package com.example.tianheng.tianheng.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtil {
    //1开头, 第二位3-9, 共11位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
