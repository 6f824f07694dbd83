/*
 * Joins a DialogBean's province, city and country into one string with no separator, leaving out
 * the province when it contains 北京, 天津 or 上海; a null bean gives null.
 */
package com.example.tianheng.tianheng.util;

import com.example.tianheng.tianheng.model.DialogBean;

public class DialogDataHelp {
    public static String getAddressText(DialogBean dialogBean) {
        if (dialogBean == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        String province = filterProvince(dialogBean.getProvince());
        stringBuffer.append(province);
        stringBuffer.append(dialogBean.getCity());
        stringBuffer.append(dialogBean.getCountry());
        return stringBuffer.toString();
    }

    private static String filterProvince(String province) {
        // Uses contains, so a value such as 上海市 also matches.
        if (province.contains("北京") || province.contains("天津") || province.contains("上海")) {
            province = "";
        }
        return province;
    }
}
