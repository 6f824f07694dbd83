package com.example.tianheng.tianheng.shenxing.home.params;

import com.example.tianheng.tianheng.model.contacts;

import java.util.HashMap;
import java.util.Map;

/**
 * Request maps of the home screens.
 */
public class HomeParams {
    private static final HomeParams instance = new HomeParams();

    public static HomeParams getInstance() {
        return instance;
    }

    // ---- 登录 (login) ----

    //账号密码登录，password 为 MD5 后的密码
    public Map<String, String> loginParams(String phone, String password, String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("deviceId", deviceId);
        map.put("userType", contacts.SHIPPER_TYPE);
        return map;
    }

    //验证码快速登录
    public Map<String, String> fastLoginParams(String phone, String code, String deviceId, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("deviceId", deviceId);
        map.put("userType", userType);
        return map;
    }

    //发送短信验证码
    public Map<String, String> sendCodeParams(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    //app常量名
    public Map<String, String> appConstantParams(String parameterName) {
        Map<String, String> map = new HashMap<>();
        map.put("parameterName", parameterName);
        return map;
    }

    //三方登录，type 1 QQ，2 微信
    public Map<String, String> thirdLoginParams(String userType, String type, String accessToken, String openId,
                                                String nickname, String headImage, String sex, String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("userType", userType);
        map.put("type", type);
        map.put("accessToken", accessToken);
        map.put("openId", openId);
        map.put("nickname", nickname);
        map.put("headImage", headImage);
        map.put("sex", sex);
        map.put("deviceId", deviceId);
        return map;
    }

    //注册，password 为 MD5 后的密码
    public Map<String, String> registerParams(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("userType", contacts.SHIPPER_TYPE);
        return map;
    }

    //忘记密码，password 为 MD5 后的新密码
    public Map<String, String> forgetPasswordParams(String phone, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        return map;
    }

    //三方登录后绑定手机号
    public Map<String, String> bindPhoneParams(String phone, String code, long idcardseqno) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("idcardseqno", String.valueOf(idcardseqno));
        return map;
    }

    /** 车队成员列表 */
    public Map<String, String> fleetMemberParams(String phone, String fleetId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetId", fleetId);
        map.put("type", type);
        return map;
    }

    // ---- 车队 (fleet) ----

    //我的车队列表，fleetType -1 为全部车队
    public Map<String, String> fleetListParams(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetType", "-1");
        return map;
    }

    //新建车队
    public Map<String, String> addFleetParams(String phone, String fleetName, String fleetType) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetName", fleetName);
        map.put("fleetType", fleetType);
        return map;
    }

    //把司机(按车辆id)加入车队
    public Map<String, String> addTeamMemberParams(String phone, String fleetId, String vehicleId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetId", fleetId);
        map.put("vehicleId", vehicleId);
        return map;
    }

    //可加入车队的司机，按关键字分页
    public Map<String, String> searchDriverParams(String phone, String keyword, String pageNo, String fleetId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        map.put("fleetId", fleetId);
        return map;
    }

    //通讯录手机号，逗号分隔
    public Map<String, String> phoneBookParams(String phone, String fleetId, String mobiles) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("fleetId", fleetId);
        map.put("mobiles", mobiles);
        return map;
    }

    // ---- 专线 (fleet) ----

    //添加专线：出发城市id、目的城市id
    public Map<String, String> specialLineParams(String loadCode, String unloadCode) {
        Map<String, String> map = new HashMap<>();
        map.put("loadCode", loadCode);
        map.put("unloadCode", unloadCode);
        return map;
    }

    //编辑专线
    public Map<String, String> editSpecialLineParams(int id, String loadCode, String unloadCode) {
        Map<String, String> map = specialLineParams(loadCode, unloadCode);
        map.put("id", String.valueOf(id));
        return map;
    }

    //删除专线或专线下的公司
    public Map<String, String> specialLineIdParams(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        return map;
    }

    //按公司名称分页查询公司
    public Map<String, String> companyListParams(String companyName, int pageNo, int specialLineId) {
        Map<String, String> map = new HashMap<>();
        map.put("companyName", companyName);
        map.put("pageNo", String.valueOf(pageNo));
        map.put("specialLineId", String.valueOf(specialLineId));
        return map;
    }

    //把公司加入专线
    public Map<String, String> addCompanyParams(int companyId, int specialLineId) {
        Map<String, String> map = new HashMap<>();
        map.put("companyId", String.valueOf(companyId));
        map.put("specialLineId", String.valueOf(specialLineId));
        return map;
    }

    //转单：订单id逗号分隔，交给专线下的公司
    public Map<String, String> transferOrderParams(java.util.List<Integer> orderIds, int specialLineCompanyId) {
        StringBuilder ids = new StringBuilder();
        for (Integer id : orderIds) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(id);
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderIds", ids.toString());
        map.put("specialLineCompanyId", String.valueOf(specialLineCompanyId));
        return map;
    }

    // ---- 认证与评价 (release) ----

    //货主用户信息
    public Map<String, String> shipperInfoParams(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("userType", contacts.SHIPPER_TYPE);
        return map;
    }

    //货主认证：实名部分和企业部分，空字符串表示这一步没有填写
    public Map<String, String> shipperAuthParams(String phone, String realName, String idCode, String sex, String nation,
                                                 String birthday, String idAddress, String issuingAuthority, String validPeriod,
                                                 String idCardFrontUrl, String idCardBackUrl, String faceUrl, String headImageUrl,
                                                 String businessLicenseUrl, String roadPermitUrl, String companyName,
                                                 String companyAddress, String detailedAddress, String companyTel,
                                                 String businessLicenseNum, String beginAddrCode, String endAddrCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("realName", realName);
        map.put("idCode", idCode);
        map.put("sex", sex);
        map.put("nation", nation);
        map.put("birthday", birthday);
        map.put("idAddress", idAddress);
        map.put("issuingAuthority", issuingAuthority);
        map.put("validPeriod", validPeriod);
        map.put("idCardFrontUrl", idCardFrontUrl);
        map.put("idCardBackUrl", idCardBackUrl);
        map.put("faceUrl", faceUrl);
        map.put("headImageUrl", headImageUrl);
        map.put("businesslicenseurl", businessLicenseUrl);
        map.put("roadpermiturl", roadPermitUrl);
        map.put("companyname", companyName);
        map.put("comanyaadress", companyAddress);
        map.put("detailedaddress", detailedAddress);
        map.put("companytel", companyTel);
        map.put("businesslicenseNum", businessLicenseNum);
        map.put("beginAddrCode", beginAddrCode);
        map.put("endAddrCode", endAddrCode);
        return map;
    }

    //评价司机：三项星级(1-5)和评语
    public Map<String, String> evaluateParams(String phone, String orderId, int goodsInfo, int attitude, int standard, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("orderId", orderId);
        map.put("goodsInfo", String.valueOf(goodsInfo));
        map.put("attitude", String.valueOf(attitude));
        map.put("standard", String.valueOf(standard));
        map.put("content", content);
        return map;
    }

    // ---- 详情与简介 (detail) ----

    //订单详情：转运单列表按转运记录id查(id)，其余按订单号(orderId)
    public Map<String, String> orderDetailParams(String orderId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("TransferOrderListFragment".equals(type) ? "id" : "orderId", orderId);
        return map;
    }

    //运单执行、确认回单、追踪运单：手机号和订单号
    public Map<String, String> transOrderParams(String phone, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("orderId", orderId);
        return map;
    }

    //司机或货主信息，userType 1 司机，2 货主
    public Map<String, String> userInfoParams(String phone, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("userType", userType);
        return map;
    }

    //司机GIS信息
    public Map<String, String> driverGisParams(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return map;
    }

    //车源大厅，type 0 熟车，1 车源
    public Map<String, String> carHomeParams(String phone, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        return map;
    }

    //添加好友
    public Map<String, String> addFriendParams(String phone, String imUserName, String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("imUserName", imUserName);
        map.put("nickname", nickname);
        return map;
    }

    //用户评价列表，userType 1 司机，2 货主
    public Map<String, String> evaluateListParams(String userId, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userType", userType);
        return map;
    }

    //转运单列表：orderType 6 待转运、101 运输中、8 已完成，keyword 为空时不筛选
    public Map<String, String> transferOrderListParams(int pageNo, int orderType, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("orderType", String.valueOf(orderType));
        map.put("keyword", keyword);
        return map;
    }
}
