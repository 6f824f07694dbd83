/*
 * Gathers the app's shared constants: service keys and app IDs, string keys for values such as
 * token, phone and location, and numeric codes for events, activity results and permissions. It
 * also holds string codes for user type, fleet type and server results. Nested static classes
 * group the codes by purpose. Equal values recur across groups, such as "1" in both DRIVER_TYPE
 * and QQ_CONSTANT, so a value must be compared against the group it came from. Fields that are not
 * final can be reassigned by any code.
 */
package com.example.tianheng.tianheng.model;

import android.Manifest;

public class contacts {
    public static final String KEY = "YOUR_MAP_KEY";//风云地图key
    public static final String DRIVER_KEY = "YOUR_DRIVER_KEY";//司机认证key
    public static final String FACE_KEY = "YOUR_FACE_KEY";//人脸识别key
    public static final String DRIVER_REGULATIONS_KEY = "YOUR_DRIVER_REGULATIONS_KEY";//货车营运证验证（少）
    public static final String DRIVER_LICENSE_KEY = "YOUR_DRIVER_LICENSE_KEY";//驾驶证验证（少）
    public static final String IDCODE_KEY = "YOUR_IDCODE_KEY";//身份证验证
    public static final String APP_ID_WX = "YOUR_WX_APP_ID";//微信id
    public static final String SERCERT_ID_WX = "wechat_app_secret_consignor";//微信shipperid
    public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";//QQid
    public static final String HMSPushAppid = "YOUR_HMS_APP_ID";//HMSid
    /**
     * TOKEN and SP_TOKEN are different strings, so a value stored under one key cannot be read
     * back under the other.
     */
    public static final String TOKEN = "x-auth-token";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    public static final String USERNAME = "userName";
    public static final String USERTYPE = "userType";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String DEVICEID = "deviceId";
    public static final String CITY = "city";
    public static final String PROVINCE = "province";
    public static final String DISTRICT = "district";
    public static final String CITY_NAME = "city_name";
    /**
     * These six address keys are numeric strings, not ints, so compare them with equals rather
     * than ==. They use 100 to 102 and 104 to 106, all distinct.
     */
    public static final String DOWN_ADDRESS = "105";
    public static final String RECEPIPT_ADDRESS = "106";
    public static final String DOWN_DETAIL_ADDRESS = "101";
    public static final String UP_ADDRESS = "104";
    public static final String UP_DETAIL_ADDRESS = "100";
    public static final String RECEPIPT_DETAIL_ADDRESS = "102";
    public static final String DISTANCE = "DISTANCE";
    public static final String HEAD_IMAGE = "head_image";
    public static final String NICKNAME = "nickname";
    public static final String IDCODE = "idCode";
    public static final String IS_VOLUME = "isvolume";//是否开启接听声音
    public static final String IS_LOCATION = "islocation";//是否开启定位
    /**
     * User types are the strings "1" and "2", not ints. QQ_CONSTANT and WECHAT_CONSTANT below hold
     * the same two strings, so a match proves nothing unless the value came from the same context.
     */
    public static final String DRIVER_TYPE = "1";
    public static final String SHIPPER_TYPE = "2";
    /**
     * These booleans are compile-time constants that get inlined into each user. A test on one of
     * them always takes the same branch until the code is recompiled.
     */
    public static final boolean IS_REGISTER = true;
    public static final boolean IS_USER_PERFECT = false;
    /**
     * FAST_LOGIN and ACCOUNT_LOGIN differ only in their last digit ("20001" and "20000") and are
     * strings, so compare them with equals.
     */
    public static final String FAST_LOGIN = "20001";
    /**
     * These three fields are not final, so they are read at run time, and a reassignment by any
     * code is seen by all later readers.
     */
    public static String licenseFileName = "idl-license.face-android";
    public static String licenseID = "shipper-1-face-android";
    public static String GUIDE = "guide";
    public static final String SP_TOKEN = "token";
    /**
     * As a payment type, WeChat is the int 1, while WECHAT_CONSTANT is the string "2". The two
     * encodings cannot be used interchangeably.
     */
    public static final int WECHAT = 1;//微信支付
    public static final int ALIPAY = 2;//支付宝支付
    public static final String QQ_CONSTANT = "1";
    public static final String WECHAT_CONSTANT = "2";
    public static final String ACCOUNT_LOGIN = "20000";
    public static final String SMCONTENT = "邀请您下载使用神行镖APP，找货就上神行镖，货源多、运费高、结算快";
    public static final String SP_PHONE = "SP_phone";
    public static final String LOCATION_LIST = "location";
    public static final String SP_LOGIN_TIME = "SP_login_time";
    public static final String LOGIN_TIME = "login_time";
    /**
     * 0x111 is 273 and 0x000 is 0. Because Java int fields default to 0, an int that was never set
     * already equals EVENT_NO_DATA.
     */
    public static final int EVENT_DATA = 0x111;//有数据
    public static final int EVENT_NO_DATA = 0x000;//显示空页面
    public static final String IM_NAME = "IM_NAME";//im群组名次

    public static class permissions {
        /**
         * The value 0x006e is 110 in decimal, which is well inside the 16-bit range that Android's
         * support libraries accept for request codes.
         */
        public static final int PERMISSION_CODE = 0x006e;//是否获取权限码
        public static final String PERMISSION_TIP = "为了正常使用，请允许相关权限!";//权限提示
        /**
         * All seven entries are runtime permissions from Android 6.0 onward, so they must be
         * requested at run time as well as declared. The field is final, but the array's elements
         * can still be assigned.
         */
        public static final String[] PROJECT_RUN_MIN_PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
        };
    }

    /**
     * All these codes are distinct, but they are not in numeric order (1143 and 1148 sit among
     * lower values). The values 1132, 1134 and 1149 to 1152 are unused, so a new code must pick
     * one of those or a value above 1153.
     */
    public static class EventCode {
        public static final int CODE_ID_UPDATE = 1110;//身份证
        public static final int CODE_FACE_UPDATE = 1111;//人脸
        public static final int CODE_INFO_UPDATE = 1112;//认证信息更新
        public static final int DRIVER_INFO_UPDATE = 1113;//认证驾照
        public static final int FACE_INFO_UPDATE = 1114;//人脸采集
        public static final int UP_ADDRESS_UPDATE = 1115;//城市选择事件（发货人地址）
        public static final int DOWN_ADDRES_UPDATE = 1116;//城市选择事件（收货人地址）
        public static final int RECEPIPT_ADDRES_UPDATE = 1117;//空闲车辆选择车辆响应事件
        public static final int CAR_MODEL_UPDATE = 1118;//翻车车型
        public static final int UP_AREA_UPDATE = 1119;//出发地区域选择器
        public static final int DOWN_AREA_UPDATE = 1120;//目的地区域选择器
        public static final int RECEPIPT_AREA_UPDATE = 1121;
        public static final int WX_PAY_UPDATE = 1122;//微信支付
        public static final int RELEASE_LIST_UPDATE = 1123;//刷新发起的列表
        public static final int FLEET_LIST_UPDATE = 1124;//车队站队列表更新
        public static final int APPOINT_ORDER_UPDATE = 1125;//指定车队指定订单
        public static final int APPOINT_FLEET_LIST_UPDATE = 1126;//指定订单中车队列表更新
        public static final int ADD_PLATFORM_UPDATE = 1127;//查询更多车队响应事件
        public static final int PAGE_ADDRESS_UPDATE = 1128;//地址收货页面信息更新
        public static final int PAGE_CURRENT_ADDRESS_UPDATE = 1129;//当前位置收货页面信息更新
        public static final int MINE_AUTH_UPDATE = 1130;
        public static final int TREASURE_TAKEPHOTO_UPDATE = 1131;//充值《去提现、去充值》
        public static final int MANAGER_EVALUATE_UPDATE = 1133;//尔我评价子页面向父Fragment发送事件
        public static final int APPOINT_ORDER_TYPE_UPDATE = 1135;//指定司机或车队派单事件更新
        public static final int BANK_TYPE_UODATE = 1136;//银行卡类型查询
        public static final int FACE_ICON = 1137;//人脸识别头像
        public static final int IDCARD_FRONT = 1138;//认证身份证正面
        public static final int IDCARD_FRONT_MINE = 1143;//认证身份证正面(左边)
        public static final int IDCARD_BACK = 1148;//认证身份证反面
        public static final int FACE = 1139;//人脸采集
        public static final int EVALUATE_UPDATE = 1140;//评价页面内部更新
        public static final int RECHARGE_UPDATE = 1141;//充值
        public static final int WITHDRAW_UPDATE = 1142;//提现
        public static final int ORDER_PAGE = 1144;//进入运单页面
        public static final int SEND_BOOK_UPLOAD = 1145;//上传企业经理及车队通讯录
        public static final int PATH_UPDATE = 1146;//文件路径
        public static final int USER_INFO_UPDATA = 1147;//隐藏退出登录
        public static final int CHANGE_PAGE = 1153;//切换fragment
    }

    /**
     * The decimal codes 2101 to 2107 and the hex codes 0x2000 (8192) and 0x2001 (8193) are all
     * distinct and fit in 16 bits, as Android's support libraries require for request codes.
     */
    public static class RequestCode {
        public static final int ScanBackCard = 2105;
        public static final int ChooseImage = 2101;
        public static final int ChooseExImage = 2102;
        public static final int EditNickname = 2103;
        public static final int DetailAddress = 2104;
        public static final int EditorFleet = 2106;
        public static final int ChooseBackList = 2107;
        public static final int ADDRESSBOOKRESULT = 0x2000;
        public static final int GOODSNAME = 0x2001;
    }

    /**
     * Fleet types are strings, so compare them with equals. "-1" is the value that stands for all
     * fleets, next to "0" and "1".
     */
    public static class fleetType {
        public static final String INSIDE_FLEET = "0";//内部车队
        public static final String OUTSIDE_FLEET = "1";//外部车队
        public static final String ALL_FLEET = "-1";//全部车队
    }

    /**
     * The states are 1, 2, 4 and 5. A status of 3 matches none of these constants.
     */
    public static class orderState {
        public static final int RELEASE_STATE = 1;//已发起
        public static final int LOADING_STATE = 2;//待装货
        public static final int FINISH_STATE = 4;//已完成
        public static final int CANCEL_STATE = 5;//已取消
    }

    /**
     * The result codes are strings and are compared with equals. LOSE_TOKEN alone is an int, so
     * checking a string code against it needs a parse first, for example Integer.parseInt("410")
     * == LOSE_TOKEN.
     */
    public static class code {
        public static final String FAIL = "400";
        public static final String SUCCESS = "200";
        public static final String ERROR = "401";
        public static final String ABNORMAL = "999";
        public static final int LOSE_TOKEN = 410;
    }
}
