/*
 * Holds the app's network address constants: absolute base URLs at the top level and, in the
 * nested class, relative endpoint paths. Nothing here builds a request, so callers join a base, a
 * path and any query text themselves. Most fields are static final Strings with constant values,
 * so Java inlines them into every class that uses them, and changing one means recompiling those
 * classes. The few fields that are not final are read at run time, and any code can reassign them.
 */
package com.example.tianheng.tianheng.model;

public class api {

    /**
     * These hosts have no trailing slash, and every path constant starts with "/", so plain
     * concatenation gives exactly one separator. For example, IP_THREEPARTY + IMAGE_THREEPARTY
     * ends in "/img/upload?appkey=", and only the key still has to be appended.
     */
    public static final String IP_THREEPARTY = "https://file.chinadatapay.com";//第三方接口专有IP
    public static final String IP_IDCODE = "https://api.chinadatapay.com";//身份证识别接口
    /**
     * Unlike its neighbours this field is not final, so it is read at run time and any code may
     * replace it. The value already ends in "?", so callers append parameters directly as
     * key=value pairs joined by "&", with no second "?".
     */
    public static String POI_SEARCH_ADDRESS = "https://restapi.amap.com/v3/assistant/inputtips?";
    /**
     * These two OAuth endpoints take their parameters as a query string. In the standard WeChat
     * OAuth flow, the user-info call needs the access token and openid returned by the token
     * exchange, so the exchange must come first.
     */
    public static final String wxLogin = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String wxGetMess = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Every path here starts with "/" and carries no host, so each needs a base URL in front of
     * it. Apart from the few noted below, none ends in "/" or "?", which means callers add their
     * own parameters.
     */
    public static class function {
        public static final String HOME_PAGE = "/consignor/homepage";//首页
        public static final String BANNER = "/system/banner";//Banner
        public static final String CODE = "/user/sendShortmessageCode";//发送验证码
        public static final String CHECK_CODE = "/user/checkMobileCode";//验证验证码
        public static final String REGISTER = "/user/register";//注册
        public static final String FORGET_PASSWORD = "/user/forgetpassword";//忘记密码
        public static final String LOGIN = "/user/login";//登录
        public static final String LOGIN_OUT = "/login/logout";//退出登录
        public static final String THIRD_LOGIN = "/login/thirdPartyLogin";//微信登录接口
        public static final String BIND_PHONE_THIRD = "/user/boundUserInfoAfter3PartyLogin";//第三方登录绑定手机号
        /**
         * This field is not final, so it is read at run time rather than inlined, and any code can
         * reassign it for every later caller.
         */
        public static String AD_PIC = "/file/uploadFile";//上传图片(头像、营业执照、营运证、驾照、身份证)
        public static final String BUSINESS_LICENSE_UPLOAD = "/userAuthentication/ocrBusinessLicense";//营业执照识别
        public static final String LICENSE_UPLOAD = "/userAuthentication/ocrDriverLicenseFace";//驾驶证识别
        public static final String USER_VEHICLE_UPLOAD = "/userAuthentication/ocrVehicleLicenseFace";//营运证识别
        public static final String USER_ID_FRONT_UPLOAD = "/userAuthentication/ocrIdentityFace";//身份证正面识别
        public static final String USER_ID_BACK_UPLOAD = "/userAuthentication/ocrIdentityBack";//身份证反面识别
        public static final String USER_ID_OCR_AUTH = "/userAuthentication/authenticationDriverIdetity";//验证身份证
        public static final String PERFECT = "/consignor/addNicknameAndImage";//完善个人信息
        /**
         * These two lines share the method name getUserInfoByUserType and differ only in the
         * /driver or /consignor prefix. Choosing the wrong constant quietly calls the other role's
         * endpoint.
         */
        public static final String GET_DRIVE_PERSON = "/driver/getUserInfoByUserType";//获取司机用户信息
        public static final String GET_SHIPPER_PERSON = "/consignor/getUserInfoByUserType";//获取货主用户信息
        public static final String LOGIN_FAST = "/user/speedlogin";//极速登录
        public static final String APP_CONSTANT = "/parameters";//获取app常量

        public static final String LOAD_MESSAGE_FIRST = "/user/integral/userTypeFirstMessage";//加载消息数量
        public static final String MINE = "/user/getUserInfo";//个人信息
        public static final String ALL_DRIVER = "/user/driver/authentication";//司机认证
        public static final String ALL_SHIPPER = "/user/consignor/authentication";//货主认证
        public static final String MODIFY_NICKNAME = "/user/modifyNickname";//修改昵称
        public static final String MODIFY_PHONE = "/user/checkNewMobile";//修改绑定手机号
        public static final String CIRFORM_PHONE = "/user/checkPreviousMobile";//修改绑定手机号
        public static final String SET_PWD = "/user/payPwdSet";//设置支付密码
        public static final String UPDATA_PWD = "/user/payPwdUpdate";//修改支付密码
        public static final String QUERY_PWD = "/user/getPayPwd";//查询支付密码
        public static final String MODIFY_HEADIMAGE = "/user/modifyImage";//修改头像
        public static final String MODIFYPASSWORD = "/user/modifyingPassword";//修改登录密码
        public static final String BIND_BACKCARD = "/user/bank/boundUserBank";//绑定银行卡
        public static final String GET_BACKCARD_LIST = "/user/bank/boundUserBankList";//获取绑定银行卡列表
        public static final String GET_BACK_LIST = "/user/bank/userBankTypeList";//添加银行卡列表
        public static final String QUERY_BANK_TYPE = "/user/getBankByUserIdType";//查询银行卡所属银行
        public static final String MINE_SUGGEST = "/feedback/addFeedBack";//意见反馈
        public static final String AGREEMENT = "/system/protocol";//协议
        public static final String RECOMMAND_FRIEND = "/user/friend/getLink";//邀请好友
        public static final String SEARCH_GROUP = "/fate/createFatemeet";//创建群推荐
        public static final String GET_GROUP = "/chat/listFriendGroup";//获取用户群
        public static final String GET_GROUP_INFO = "/fate/findGroupLocation";//获取群信息
        /**
         * This is the only path in the class that ends with "/", so whatever text is appended
         * becomes the final path segment with no extra separator.
         */
        public static final String GET_GROUP_USER_LOCATION = "/chat/findImUserLocationsByImUserNames/";//根据群组用户id获得用户定位详情列表
        public static final String GET_IMINFO = "/chat/listimaccount";//获取IM账号
        public static final String LIST_FRIEND = "/chat/listFriend";//查询好友
        public static final String ADD_FRIEND = "/chat/addFriend";//添加好友
        public static final String DELETE_FRIEND = "/chat/deleteFriend";//删除好友
        public static final String QUERY_ALL_FLEET = "/consignor/fleet/listallfleet";//查询车队列表
        public static final String ADD_FLEET = "/consignor/fleet/addfleet";//添加车队
        public static final String DELETE_FLEET = "/consignor/fleet/deletefleet";//删除车队
        public static final String REMOVE_DRIVE = "/consignor/fleet/deleteDriverFromConsignorFleet";//从车队删除司机
        public static final String EDITOR_FLEET = "/consignor/fleet/updatefleet";//编辑车队信息
        public static final String QUERY_ALL_FLEET_DRIVER = "/consignor/fleet/listallmember";//查询当前用户下所有车队（queryallfleet）所有司机
        public static final String ADD_DRIVER = "/consignor/fleet/addteammember";//随机添加一个车队成员（同一个车队/随机）
        public static final String FLEET_ADD_DRIVER = "/consignor/fleet/queryallmemberByFleetId";//随机添加一个车队成员（不在同一个车队/随机）
        public static final String SEARCH_ADD_DRIVER = "/consignor/fleet/queryallmember";//查询可以添加到车队的（用户 - 车队 = 我的所有司机）司机
        /**
         * FOLLOW_TRANS below holds the identical string, so both names reach the same endpoint.
         * Editing one of them does not change the other.
         */
        public static final String GET_DRIVE_GIS = "/driver/driverGisInfo";//获取司机GIS信息
        /**
         * The trailing numeric segments on these four third-party paths are part of the path
         * itself and must be kept exactly as written.
         */
        public static final String IDCODE_THREEPARTY = "/trade/user/1985";//身份证验证
        public static final String LICENSE_THREEPARTY = "/communication/message/2208";//货车营运证验证
        public static final String FACE_THREEPARTY = "/communication/personal/2061";//人脸识别验证
        public static final String DRIVER_THREEPARTY = "/communication/personal/2212";//司机驾证查询
        /**
         * This value ends with "appkey=" and an empty value, so the caller must append the key
         * straight after it. If nothing is appended, the parameter is sent empty.
         */
        public static final String IMAGE_THREEPARTY = "/img/upload?appkey=";//人脸采集
        public static final String CAR_HOME = "/consignor/querydriverbyline";//车找货主页
        public static final String RELEASE_LIST = "/consignor/listallorder";//发起的订单列表(带搜索)
        public static final String RELEASE_OFTEN_LIST = "/consignor/generallySendAddress";//发起常用订单列表
        public static final String RELEASE_GOODS = "/consignor/releaseorder";//发布货源
        public static final String CANCEL_RELEASE = "/consignor/cancelorder";//取消订单
        public static final String REPUBLISH = "/consignor/reSendOrderDetailPushMsg";//订单重发
        public static final String SURE_TRANS_ORDER = "/consignor/confirmreceipt";//确认收货
        public static final String QUERY_FLEET_DRIVER = "/consignor/fleetDriverInfos";//车队司机信息
        public static final String TRANS_ORDER_DETAILS = "/driver/queryorderexecution";//运单详情
        public static final String PAY = "/consignor/shiprequest";//打款
        public static final String PAY_RESULT = "/consignor/query/depositWeixinPaymentResult";//充值结果
        public static final String SET_STAFF = "/companyAccount/updateInfo";//设置员工权限
        public static final String GET_STAFF_LIST = "/companyAccount/companyinformationAccountList";//获取公司员工列表
        public static final String GET_ROLE_LIST = "/companyAccount/getRoleList";//获取角色列表
        public static final String IS_ADMIN = "/companyAccount/getCompanyAdmin";//判断是否是管理员
        public static final String DELETE_STAFF = "/companyAccount/delByConsignorinfoId";//删除公司员工
        public static final String ADD_PHONE_BOOK = "/companyAccount/addInfo";//添加企业经理通讯录
        public static final String STAFF_PHONE_BOOK_UPLOAD = "/companyAccount/phoneBooklist";//上传公司员工通讯录
        public static final String FOLLOW_TRANS = "/driver/driverGisInfo";//追踪运单
        public static final String WELFARE_SPIKE = "/signin/listwelfarespike";//福利秒杀
        public static final String DELETE_GOODS_NAME = "/consignor/deleteGoodsNameRecords";//删除名称记录
        public static final String GET_TREND_MAP = "/user/walletCount";//查询货币记录
        public static final String DELETE_GROUP = "/fate/deleteFatemeet";//删除群
        /**
         * These four paths use the /specialLine prefix. ADD_COMPANY, QUERY_COMPANY and
         * DELETE_COMPANY below use the same method names under /specialLineCompany. Only the
         * prefix tells the two resources apart.
         */
        public static final String ADD_SPECIAL_ROUTE = "/specialLine/insertSpecialLine";//添加自定义航线
        public static final String DELETE_ROUTE = "/specialLine/delSpecialLine";//删除自定义航线
        public static final String EDIT_ROUTE = "/specialLine/upSpecialLine";//编辑自定义航线
        public static final String LOAD_ROUTE_LIST = "/specialLine/getListSpecialLine";//获取自定义航线
        public static final String GET_POINT_NUM = "/userIntegralRules/friendIntegral";//邀请好友获积分
        public static final String DISSOLVE_GROUP = "/fate/removeMember";//解散群
        public static final String ADD_COMPANY = "/specialLineCompany/insertSpecialLine";//添加公司司机携带线
        public static final String QUERY_COMPANY = "/specialLineCompany/getListSpecialLine";//查询货主公司携带线
        public static final String DELETE_COMPANY = "/specialLineCompany/delSpecialLine";//删除公司司机携带线
        public static final String PHONE_BOOK_UPLOAD = "/consignor/phoneBook";//手机通讯录列表同步
        public static final String EVALUATE = "/consignor/addEvaluate";//评价
        public static final String GET_DRIVE_EVALUATE = "/user/evaluate/getUserEvaluate";//司机平均分
        public static final String GET_EVALUATE_LIST = "/user/evaluate/getUserEvaluateByStatus";//司机评价列表
        public static final String QUERY_GOODS_NAME = "/consignor/findGoodsNameRecords";//货物名称
        public static final String PUB_EVALUATE_LIST = "/user/evaluate/getYourself";//自己评价列表
        public static final String MANAGER_EVALUATE = "/user/evaluate/findEvaluateOrderDetailsForConsignor";//经理评价列表
        /**
         * This field is not final, so it is read at run time rather than inlined, and any code can
         * reassign it for every later caller.
         */
        public static String APP_UPDATA = "/appOperate/checkEarlyVersionApp";//app更新
        public static final String WALLET_BALANCE = "/user/getUserBalance";//钱包余额
        public static final String WALLET_DETAIL = "/user/getUserBalanceKeepDetail";//钱包记录
        public static final String WALLET_DETAIL_DETAIL = "/user/getUserBalanceKeepDetailInfo";//充值记录明细
        public static final String GO_TO_RECHARGE = "/user/userRecharge";//去充值
        public static final String GO_TO_WITHDRAW = "/user/userWithdraw";//去提现
        public static final String POINT_CONVERT = "/user/integral/userIntegrals";//积分兑换
        public static final String POINT_BALANCE = "/user/integral/getUserIntegral";//积分余额
        public static final String POINT_RULE = "/user/integral/getUserIntegralRules";//积分规则
        public static final String QUERY_MESSAGE = "/user/integral/userMessages";//查询消息列表
        public static final String QUERY_MESSAGE_READ = "/user/integral/userMessage";//消息已读
        /**
         * CHAT_ROOM lists under /alltheway, while CHAT_ROOM_ADD posts to a different method name
         * under the same prefix. The pair is not a simple get/set on one path.
         */
        public static final String CHAT_ROOM = "/alltheway/listline";//获取聊天室
        public static final String CHAT_ROOM_ADD = "/alltheway/addchatroom";//设置聊天室
        public static final String GET_ORDERID = "/user/getOrderInfo";//获取订单详情
        public static final String CHANGE_GROUP = "/chat/updateGroup";//更换所在群
        public static final String QUERY_TRANSFER_ORDER_DETAIL = "/order/orderCarrier";//查询转单详情
        public static final String ORDER_TRANFER_WAYBILL = "/order/orderDetail";//订单转单运单页面信息
        public static final String TRANSFER_ORDER = "/order/orderCarrierRecord";//提交转单
        public static final String DELETE_OFTEN_ORDER = "/order/deleteOftenGoods";//货主删除常用路线
        public static final String GET_ORDER_DETAIL = "/order/orderDetailInfo";//订单详情
        public static final String ASSIGN_DRIVER_LIST = "/consignor/orderAssigner";//指派司机列表
        public static final String CARRIER_LIST = "/order/orderCarrierList";//指派合作车队列表

        /**
         * The help constants split across two prefixes: posting and listing help items use
         * /riversLakes, and comments use /riversLakesComment.
         */
        public static final String RELEASE_HELP = "/riversLakes/riversLakesHelpPush";//发布江湖求助
        public static final String GET_COMMENT_LIST = "/riversLakesComment/getRiversLakesHelpCommentList";//求助评论列表
        public static final String SEND_COMMENT = "/riversLakesComment/riversLakesHelpCommentPush";//发布江湖求助评论
        public static final String LOAD_HELP_LIST = "/riversLakes/getMyRiversLakesHelpList";//查询我的江湖求助
        public static final String QUERY_RANGE_HELP_LIST = "/riversLakes/getRangeRiversLakesHelpList";//范围查询求助
        public static final String LOAD_ADDRESS = "/order/getLoadAndUnloadAddress";//获取记录地址
        public static final String GET_ORDER_TRACK = "/driver/findOrderTrack";//获取运输轨迹
    }
}
