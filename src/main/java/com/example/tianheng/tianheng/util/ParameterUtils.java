package com.example.tianheng.tianheng.util;

import android.text.TextUtils;

import com.example.tianheng.tianheng.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns order and user fields into the texts the lists and details show. A null value or the
 * text "null" counts as empty everywhere.
 */
public class ParameterUtils {
    private static final ParameterUtils instance = new ParameterUtils();

    /**
     * 车长 by id.
     */
    private static final Map<String, String> VEHICLE_LENGTHS = new LinkedHashMap<>();
    /**
     * 车型 by id.
     */
    private static final Map<String, String> VEHICLE_TYPES = new LinkedHashMap<>();

    static {
        String[] lengths = {"1.8米", "2.7米", "3.8米", "4.2米", "5米", "6.2米", "6.8米", "7.7米", "8.2米",
                "8.7米", "9.6米", "11.7米", "12.5米", "13米", "15米", "16米", "17.5米"};
        for (int i = 0; i < lengths.length; i++) {
            VEHICLE_LENGTHS.put(String.valueOf(i + 1), lengths[i]);
        }
        String[] types = {"平板", "高栏", "厢式", "集装箱", "自卸", "冷藏", "保温", "危险品", "爬梯车",
                "飞翼车", "罐式", "面包车"};
        for (int i = 0; i < types.length; i++) {
            VEHICLE_TYPES.put(String.valueOf(i + 1), types[i]);
        }
    }

    public static ParameterUtils getInstance() {
        return instance;
    }

    private static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    private static String orEmpty(String text) {
        return isBlank(text) ? "" : text;
    }

    /**
     * City and district, e.g. "杭州市 西湖区"; the province when both are empty, and the full
     * address when the province is empty too.
     */
    public String getLocationCity(String province, String city, String district, String address) {
        StringBuilder sb = new StringBuilder();
        if (!isBlank(city)) {
            sb.append(city);
        }
        if (!isBlank(district)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(district);
        }
        if (sb.length() > 0) {
            return sb.toString();
        }
        if (!isBlank(province)) {
            return province;
        }
        return orEmpty(address);
    }

    /**
     * 车长 names of one id or of several ids joined by commas, e.g. "4,7" gives "4.2米/6.8米".
     * Unknown ids are left out.
     */
    public String getVechiledInfo(String vehicleLengthId) {
        return namesOf(VEHICLE_LENGTHS, vehicleLengthId);
    }

    /**
     * 车型 names, read like getVechiledInfo.
     */
    public String getVechiledTypeInfo(String vehicleTypeId) {
        return namesOf(VEHICLE_TYPES, vehicleTypeId);
    }

    private String namesOf(Map<String, String> table, String ids) {
        if (isBlank(ids)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String name = table.get(id.trim());
            if (name != null) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    /**
     * 重量: "10吨", or a range "10-20吨" when both ends are given and differ; "" without either.
     */
    public String getWeight(Double weight, Double weight1) {
        return range(weight, weight1, "吨");
    }

    /**
     * 体积: like getWeight, in 方.
     */
    public String getVolume(Double volume, Double volume1) {
        return range(volume, volume1, "方");
    }

    private String range(Double from, Double to, String unit) {
        String a = number(from);
        String b = number(to);
        if (a.isEmpty() && b.isEmpty()) {
            return "";
        }
        if (a.isEmpty() || b.isEmpty() || a.equals(b)) {
            return (a.isEmpty() ? b : a) + unit;
        }
        return a + "-" + b + unit;
    }

    /**
     * Plain decimal without trailing zeros: 10.0 gives "10", 2.50 gives "2.5"; null or 0 gives "".
     */
    private String number(Double value) {
        if (value == null || value == 0) {
            return "";
        }
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * 司机称呼: a real name as its first character with "师傅", else the nickname, else "未知用户".
     */
    public String getUserName(String name, String nickName) {
        return callName(name, nickName, "师傅");
    }

    /**
     * 货主称呼: a real name as its first character with "先生", else the nickname, else "未知用户".
     */
    public String getConsignorUserName(String name, String nickName) {
        return callName(name, nickName, "先生");
    }

    private String callName(String name, String nickName, String suffix) {
        if (!isBlank(name) && !isBlank(name.trim())) {
            return name.trim().substring(0, 1) + suffix;
        }
        if (!isBlank(nickName)) {
            return nickName;
        }
        return "未知用户";
    }

    /**
     * 装卸方式 by its code 1 to 4; "" for any other.
     */
    public String getUpLoadingType(int loadingType) {
        switch (loadingType) {
            case 1:
                return "一装一卸";
            case 2:
                return "一装多卸";
            case 3:
                return "多装一卸";
            case 4:
                return "多装多卸";
            default:
                return "";
        }
    }

    /**
     * One address line, e.g. getAddress("装货", a) gives "装货地址：" + a.
     */
    public String getAddress(String label, String address) {
        return label + "地址：" + orEmpty(address);
    }

    /**
     * 好评率 with "%": "98.50" gives "98.5%", empty gives "0%".
     */
    public String getComment(String rate) {
        if (isBlank(rate)) {
            return "0%";
        }
        try {
            return new BigDecimal(rate.trim()).stripTrailingZeros().toPlainString() + "%";
        } catch (NumberFormatException e) {
            return rate + "%";
        }
    }

    /**
     * Loads the head image, or shows the default head without a url.
     */
    public void setImageUrl(SimpleDraweeView view, String url) {
        if (isBlank(url)) {
            view.setActualImageResource(R.mipmap.header_url);
        } else {
            view.setImageURI(StringUtils.safeImageUrl(url));
        }
    }

    /**
     * True when this submit completes the certification: the three real-name images (ID front,
     * ID back, face, as MineAuthActivity hands them on) and both company images are present.
     */
    public boolean isLastAuth(String idCardFront, String idCardBack, String face, String licenseUrl,
                              String roadPermitUrl) {
        return !isBlank(idCardFront) && !isBlank(idCardBack) && !isBlank(face)
                && !isBlank(licenseUrl) && !isBlank(roadPermitUrl);
    }
}
