/*
 * Holds the endpoint addresses the app calls, as public static final String constants assembled
 * when the class is first initialized. Two values come from JVM system properties,
 * smartfamily.host (HOST) and smartfamily.doorcloud (YDJBASE_SERVER), each with a built-in
 * default, so either property must be set before anything first touches this class; setting it
 * afterwards changes nothing. Most other constants are made by joining one of a few bases with a
 * path: H5_URL or BASE_IMAGE_URL on port 8888, NEW_BASE_SERVER plus VERSION or
 * USERAUTH_INTERFACE/WEB_INTERFACE on HOST, or YDJBASE_SERVER. Because HOST and YDJBASE_SERVER are
 * computed at run time, every constant built from them is set during class initialization, in the
 * order the fields are written, and is not copied into calling classes at compile time. Constants
 * that are plain literals, such as VERSION or the fixed third-party pages, are compile-time
 * constants, and callers may keep a copy of them until they are recompiled.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * 服务器接口工具类
 */

public class ServerUrlUtils {

    /**
     * 平台服务器地址，取系统属性 smartfamily.host
     */
    public static final String HOST = System.getProperty("smartfamily.host", "203.0.113.153");

    /**
     * Read from the smartfamily.doorcloud system property, with the given default if it is unset,
     * and fixed once the class is initialized. The value is used without a trailing slash, so
     * every path joined to it starts with "/". BINDUPLOAD, for example, is this base followed by
     * "/community.manage-app/communityClient/app/clientBindUpload". A value that ends in "/" would
     * give a double slash in each of these constants. The community, door-key, password, log and
     * platform-login constants all sit on this one base, so overriding the property moves all of
     * them together.
     */
    public static final String YDJBASE_SERVER = System.getProperty("smartfamily.doorcloud", "https://manager.doorcloud.example");

    public static final String H5_URL = "http://" + HOST + ":8888/wisdom_gd/";
    /**
     * 云停车H5
     */
    public static final String H5_CLOUDPARKING = "https://wxtc.lebopark.com/view/thirdAuthForH5";
    /**
     * 智慧党建
     */
    public static final String H5_ZHDJ = "http://203.0.113.156:8019/party/";
    /**
     * 到家服务
     */
    public static final String H5_JZFW = "https://cd.daojia.com/";
    /**
     * 预约挂号
     */
    public static final String H5_YYGG = "http://203.0.113.152:8008/#/Appointment";
    /**
     * 舆论报送
     */
    public static final String H5_YYBS = "http://203.0.113.146:9006/#/Order";
    /**
     * 办事预约
     */
    public static final String H5_BSYY = "http://203.0.113.146:9006/#/Order";
    /**
     * “和家园”APP
     */
    public static final String H5_PASQ = "http://203.0.113.148/snowProject/guide.html";


    /**
     * 飞机H5
     */
    public static final String H5_AIRCRAFT = "http://m.114piaowu.com/jipiao/?from=singlemessage";

    /**
     * 车辆H5
     */
    public static final String H5_CAR = "http://m.114piaowu.com/qiche/?from=singlemessage";

    /**
     * 火车H5
     */
    public static final String H5_TRAIN = "http://m.114piaowu.com/huochepiao/?from=singlemessage";


    /**
     * 房屋租赁
     */
    public static final String H5_FWZL = "https://m.anjuke.com/cd/sale/dayixian/?from=filterarea";

    /**
     * 二手回收
     */
    public static final String H5_RSSS = "http://www.dayi.ccoo.cn/post/ershou/";

    /**
     * 直播列表
     */
    public static final String H5_DSZB = "http://haokankuanpin.cdtown.cn:8345/livelist";

    /**
     * 健康育龄
     */
    public static final String H5_JKYL = "http://203.0.113.152:8008/#/Home";

    /**
     * 疾病自诊
     */
    public static final String H5_JPZZ = "http://203.0.113.152:8008/#/DiseaseAutognosis";

    /**
     * 就业指导
     */
    public static final String H5_JYZP = "http://203.0.113.145/app/dayi/index.html#/Job";

    /**
     * 文化教育
     */
    public static final String H5_TFJY = "http://203.0.113.145/app/dayi/index.html#/CulturalEducation";

    /**
     * 数字图书馆
     */
    public static final String H5_SZTSG = "http://203.0.113.156:8019/ebookLibrary_dayi/";
    /**
     * 数字文化馆
     */
    public static final String H5_SZWHG = "http://203.0.113.156:8019/cultural";
    /**
     * 党的新闻
     */
    public static final String H5_DGDK = "http://203.0.113.156:8019/PartyNewspaper_mobile/";

    /**
     * 数字政务
     */
    public static final String H5_ZHDW = "http://203.0.113.146:9006/GovAffairs/App/#/Home";
    /**
     * 博物馆
     */
    public static final String H5_BWG   = "http://203.0.113.156:8019/museumMobile/page/index.html ";
    /**
     * 非遗传承
     */
    public static final String H5_FYCC   = "http://203.0.113.156:8019/heritageMobile/page/index.html";
    /**
     * 互联网办事页
     */
    public static final String H5_SWGG = "http://203.0.113.146:9000/swgkapp/#/index";
    /**
     * http路径根目录
     */
    public static final String BASE_IMAGE_URL = "http://" + HOST + ":8888/";
    /**
     * 新基础url
     */
    public static final String NEW_BASE_SERVER = "http://" + HOST + ":8081/h5Server/";
    /**
     * 绑定
     */
    public static final String BINDUPLOAD = YDJBASE_SERVER + "/community.manage-app/communityClient/app/clientBindUpload";
    /**
     * 扫一扫绑定
     */
    public static final String SCANADDCOMP = YDJBASE_SERVER + "/community.manage-app/communityClient/app/scanAddComp";
    /**
     * 解绑
     */
    public static final String UNBINDCOMP = YDJBASE_SERVER + "/community.manage-app/communityClient/app/unbindComp";

    /**
     * 接口版本
     */
    public static final String VERSION = "v1";

    /**
     * 绑定列表
     */
    public static final String BOUNDCOMMUNITY = YDJBASE_SERVER + "/community.manage-app/communityClient/app/bindedComp";

    /**
     * 切换小区
     */
    public static final String SWITCHCOMPEXT = YDJBASE_SERVER + "/community.manage-app/communityClient/app/switchCompExt";
    /**
     * 应急密码
     */
    public static final String PSWEMERGENCY = YDJBASE_SERVER + "/community.manage-app/communityClient/app/viewEmergPwdOnetimePwd";

    /**
     * 动态密码列表
     */
    public static final String PSWLIST = YDJBASE_SERVER + "/community.manage-app/communityClient/app/onetimePwdRecord";
    /**
     * 动态密码管理
     */
    public static final String PSWMANAGE = YDJBASE_SERVER + "/community.manage-app/communityClient/app/onetimePwd";
    /**
     * 钥匙列表
     */
    public static final String KEYLIST = YDJBASE_SERVER + "/community.manage-app/communityClient/app/checkKey";
    /**
     * 编辑保存
     */
    public static final String EDITSAVE = YDJBASE_SERVER + "/community.manage-app/communityClient/app/modifyKeyPrivilege";
    /**
     * 钥匙管理编辑保存
     */
    public static final String KEYMANAGEEDITSAVE = YDJBASE_SERVER + "/community.manage-app/communityClient/app/keyManageEditSave";
    /**
     * 平台获取用户ID
     */
    public static final String PLATFORMSID = YDJBASE_SERVER + "/eldf-portal-web/auth/pfUserInfo";
    /**
     * 基础url
     */
    public static final String baseUrl = "http://" + HOST + ":8080//userAuth/services/UserManage/";
    /**
     * 登录接口  userName(用户名) password(密码)
     */
    public static final String SELF_GET_URL = baseUrl + "doLogin";

    /**
     * Uses the same YDJBASE_SERVER base as the community and door constants, but under the
     * "/eldf-sso" path and not "/community.manage-app". Changing the smartfamily.doorcloud
     * property therefore moves this token address along with all of them. A token obtained here
     * cannot come from a different host than the calls that follow it.
     */
    public static final String YDJTOKENT = YDJBASE_SERVER + "/eldf-sso/oauth/token";

    /**
     * Sits under the same "/eldf-portal-web/auth/" path on YDJBASE_SERVER as PLATFORMSID; only the
     * last path segment differs ("getAppUserInfo" vs "pfUserInfo"). Like the other constants built
     * on YDJBASE_SERVER, its value depends on the smartfamily.doorcloud property as read at class
     * initialization.
     */
    public static final String YDJSID = YDJBASE_SERVER + "/eldf-portal-web/auth/getAppUserInfo";

    /***获取部门电话请求链接**/
    public static final String PHONE = "h5clientserver/services/complainServer/getDeptPhone";

    /**
     * 获取单元门卫列表
     */
    public static final String YDJ_DOORKEEPER_LIST = YDJBASE_SERVER + "/community.manage-app/communityClient/app/doorKeeperListExt";

    /**
     * 获取管理员列表
     */
    public static final String YDJ_MANAGER_LIST = YDJBASE_SERVER + "/community.manage-app/communityClient/app/adminListExt";
    /**
     * 获取小区摄像头列表
     */
    public static final String YDJ_OPTICALIMAGE_LIST = YDJBASE_SERVER + "/community.manage-app/communityClient/app/unitVideoListExt";
    /**
     * 获取开门日志
     */
    public static final String CALLLOG = YDJBASE_SERVER + "/community.manage-app/communityClient/app/openDoorLog";
    /**
     * 近期开门详情
     */
    public static final String PENDOORDETAILLOG = YDJBASE_SERVER + "/community.manage-app/communityClient/app/openDoorDetailLog";
    /**
     * 获取通话记录
     */
    public static final String GETCALLLOG = YDJBASE_SERVER + "/community.manage-app/communityClient/app/getCallLog";

    /**
     * 后台接口根地址
     */
    public static final String USERAUTH_INTERFACE = "http://" + HOST + ":8080/";

    /**
     * web接口根地址
     */
    public static final String WEB_INTERFACE = "http://" + HOST + ":8080/";

    /**
     * 登录接口  userName(用户名) password(密码)
     */
    public static final String TOKEN_URL = baseUrl + "doLogin";

    /**
     * 获取短信验证码接口
     */
    public static final String CODE_LOGIN_URL = baseUrl + "getShortMessageCode";

    /**
     * 忘记密码获取验证码
     */
    public static final String FOR_GET_URL = baseUrl + "getShortMessageCode";


    /**
     * 获取用户账户信息
     */
    public static final String USEINFO_URL = "http://" + HOST + ":8081/h5Server/v1/User/getUserInfo";


    /**
     * 关于我们URL
     */
    public static final String TIANNENGCONTENT_URL = H5_URL + "aboutus.html";

    /**
     * 用户协议和隐私政策URL
     */
    public static final String AGREE_URL = H5_URL + "Policy.html";

    /**
     * 重置密码站位地址 userName(用户名) newPassword(密码)
     */
    public static final String REPLACE_GET_URL = baseUrl + "doForgetPasswordUpdatePassword";


    /**
     * 修改密码 userName(用户名) password(旧密码) newPassword(新密码)
     */
    public static final String URL_MYSETTING_AMENDPWD = baseUrl + "doUpdatePassword";


    /**
     * 查看门票
     */
    public static final String URL_ME_TIANNENGTICKET = NEW_BASE_SERVER + VERSION + "/Coupon/queryCouponPageList";


    /**
     * 居住小区列表
     */
    public static final String URL_MYSETTING_ADDRESSLIST = NEW_BASE_SERVER + VERSION + "/User/getResidenceCommunitys";


    /**
     * 编辑/添加收获地址
     */
    public static final String URL_MYSETTING_AMENDADDRESS = NEW_BASE_SERVER + VERSION + "/User/updateUserBaseInfo";


    /**
     * 添加车
     */
    public static final String URL_MYCAR_ADDCAR = NEW_BASE_SERVER + VERSION + "/Car/addCarOwnerRegistration";

    /**
     * 车列表
     */
    public static final String URL_MYCAR_CARLIST = NEW_BASE_SERVER + VERSION + "/Car/queryRegistrationList";


    /**
     * 上传行驶证照片
     */
    public static final String URL_MYCAR_UPLOADLICENSEPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";

    /**
     * 我的房屋认证列表
     */
    public static final String URL_MYHOUSE_LIST = NEW_BASE_SERVER + VERSION + "/User/getMyHouseAuditList";

    /**
     * 删除我的房屋
     */
    public static final String URL_MYHOUSE_DELETE = NEW_BASE_SERVER + VERSION + "/User/delAuthentication";

    /**
     * 再次申请态房屋认正
     */
    public static final String URL_MYHOUSE_CHECK = NEW_BASE_SERVER + VERSION + "/User/userAuditByOwner";


    /**
     * 添加房屋认证
     */
    public static final String URL_MYHOUSE_ADD = NEW_BASE_SERVER + VERSION + "/User/userAuthenticationByOwer";

    /***
     * 身份认证选择小区接口
     */
    public static final String URL_INDENTITYCHECK_ALLCOMMUNITY = NEW_BASE_SERVER + VERSION + "/User/getCommunitysByParam";

    /***
     * 身份认证选择楼栋接口
     */
    public static final String URL_INDENTITYCHECK_BULIDING = NEW_BASE_SERVER + VERSION + "/User/getBuildingByCommunityId";

    /***
     * 身份认证列表接口
     */
    public static final String URL_INDENTITYCHECK_ADDCAR = NEW_BASE_SERVER + VERSION + "/User/getUserAuditList";

    /***
     * 身份认证获取信息接口
     */
    public static final String URL_INDENTITYCHECK_LOOK = NEW_BASE_SERVER + VERSION + "/User/selectUserAudit";

    /***
     * 提交身份认证接口
     */
    public static final String URL_INDENTITYCHECK_LIST = NEW_BASE_SERVER + VERSION + "/User/userAuthentication";


    /***
     * 推荐信息接口
     */
    public static final String URL_RECOMMENT = NEW_BASE_SERVER + VERSION + "/Recommend/getRecommendInfo";

    /***
     * 推荐详情页
     */
    public static final String URL_RECOMMENT_CONTENT = H5_URL + "ShowRecommend.html";

    /**
     * 记录我的报修
     */
    public static final String URL_RECORDE_REPAIRS = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfo";

    /**
     * 记录我的报修 获取工单详情
     */
    public static final String URL_RECORDE_REPAIRS_DETAIL = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfoDetail";

    /**
     * 进入我要报修页面
     */
    public static final String URL_SUBMITREPAIRS_CONTENT = NEW_BASE_SERVER + VERSION + "/Complain/submitComplain";

    /**
     * 上传照片
     */
    public static final String URL_SUBMITREPAIRS_PHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";

    /**
     * 提交评价
     */
    public static final String URL_REPAIRS_SUBMITEVALUATE = NEW_BASE_SERVER + VERSION + "/TaskLogEvaluate/submitEvaluate";
    /**
     * 支持微信支付接口
     */
    public static final String WXPAY = WEB_INTERFACE + "wisdomREST/wx/weixinPay";
    /**
     * 支付接口
     */
    public static final String SERVER_URL = WEB_INTERFACE + "wisdomREST/pay/aliPayBill";

    /**
     * 缴费列表
     */
    public static final String URL_PAYFEES_LIST = NEW_BASE_SERVER + VERSION + "/Fee/getMyCharges";
    /**
     * 积分信息
     */
    public static final String URL_INTERGRAL_GETMYINTEGRAL = NEW_BASE_SERVER + VERSION + "/Integral/getMyIntegral";

    /**
     * 积分获取列表
     */
    public static final String URL_INTERGRAL_CREADITS = NEW_BASE_SERVER + VERSION + "/Integral/normalIntegralCalc";

    /**
     * 签到记录
     */
    public static final String URL_INTERGRAL_CREADITSRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";


    /**
     * 签到  doType(0邀我分享,1签到)
     */
    public static final String URL_INTERGRAL_CREADITSSIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";

    /**
     * 积分交易流水
     */
    public static final String URL_INTERGRAL_CREADITSDETAIL = NEW_BASE_SERVER + VERSION + "/Integral/getIntegralDetail";

    /**
     * 积分规则
     */
    public static final String URL_INTERGRAL_CREDITSRULE = H5_URL + "integralrule.html";

    /**
     * 分享推荐页
     */
    public static final String URL_INTERGRAL_SHARE = H5_URL + "ShareReg.html";


    /**
     * 天气推送
     */
    public static final String URL_TIANQI = NEW_BASE_SERVER + VERSION + "/Weather/getCityWeather";

    /**
     * 视频设备列表
     */
    public static final String VEDIO_LIST = NEW_BASE_SERVER + VERSION + "/Device/getDeviceBaseInfoList";

    /**
     * 录像机列表
     */
    public static final String URL_VIDEO_GETNVRLIST = WEB_INTERFACE + "h5clientserver/services/nvrBaseInfoServer/queryNvrBaseInfoPageList";

    /**
     * 视频二级列表
     */
    public static final String URL_VIDEO_TWOLEVELLIST = WEB_INTERFACE + "h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList";

    /**
     * 小区设施画廊三级列表
     */
    public static final String URL_VIDEO_THREELEVELLIST = WEB_INTERFACE + "h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList";
    /**
     * 特色游列表
     */
    public static final String URL_FEATURETOUR_LIST = NEW_BASE_SERVER + VERSION + "/Tourism/QueryResult";

    /**
     * 特色游列表详情
     */
    public static final String URL_FEATURETOUR_CONTENT = H5_URL + "ShowTourist.html";

    /***
     * 报名接口
     */
    public static final String URL_SIGNUP_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/mySingUp";

    /***
     * 报名详情web
     */
    public static final String URL_SIGNUP_WEB = H5_URL + "ShowSignUp.html";

    /***
     * 报名详情
     */
    public static final String URL_SIGNUP_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandSingUpDetail";

    /***
     * 报名活动详情
     */
    public static final String REGISTRATIONDETAILS = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";


    /***
     * 提交投票
     */
    public static final String URL_VOTE_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/vote";

    /***
     * 投票详情listdata
     */
    public static final String URL_VOTE_LISTDATA = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandVoteDetail";

    /***
     * 互动web
     */
    public static final String URL_ACTIVITIES_WEB = H5_URL + "ShowActivity.html";

    /***
     * 活动详情
     */
    public static final String URL_ACTIVITIES_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";

    /***
     * 添加活动评论
     */
    public static final String URL_ACTIVITIES_ADDCOMMENT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/addActivitiesComments";


    /**
     * 获取便民服务列表
     */
    public static final String URL_CONVENIENCE_LIST = NEW_BASE_SERVER + VERSION + "/ConServices/getConvenienceServicesList";

    /**
     * 便民服务     merchantsId（项目Id）
     */
    public static final String URL_SERVICEDERAIL = H5_URL + "ShowConvenience.html";

    /***
     * 商品订单列表
     */
    public static final String URL_ALLINDENT_ALLLIST = NEW_BASE_SERVER + VERSION + "/Order/getMyOrder";

    /***
     * 询问是否可以退款
     */
    public static final String URL_ALLINDENT_ISCANREFUND = NEW_BASE_SERVER + VERSION + "/Integral/isrefund";

    /**
     * 申请退款
     */
    public static final String URL_ALLINDENT_APPLYREFUND = NEW_BASE_SERVER + VERSION + "/Order/addOrderRefundment";

    /***
     * 退款web
     */
    public static final String URL_ALLINDENT_REFUND = H5_URL + "refundment.html";

    /**
     * 退款进度web
     */
    public static final String URL_ALLINDENT_REFUNDPROGRESS = H5_URL + "ApplyRefundSchedule.html";

    /**
     * 评价
     */
    public static final String URL_ALLINDENT_EVALUATE = NEW_BASE_SERVER + VERSION + "/Order/addOrderComment";

    /**
     * 查看评价
     */
    public static final String URL_ALLINDENT_LOOKEVALUATE = NEW_BASE_SERVER + VERSION + "/Order/viewMyComment";

    /**
     * 订单详情
     */
    public static final String URL_ALLINDENT_INDENTDETAIL = NEW_BASE_SERVER + VERSION + "/Order/getOrderDetail";

    /***
     * 取消订单
     */
    public static final String URL_ALLINDENT_CANCELINDENT = NEW_BASE_SERVER + VERSION + "/Order/cancelOrder";


    /***
     * 商城购物车
     */
    public static final String URL_ORDERDETAIL_TICKET = NEW_BASE_SERVER + VERSION + "/Order/nowBuy";

    /***
     * 商城购物车更新数量
     */
    public static final String URL_ORDERDETAIL_UPDATEGOODSNUM = NEW_BASE_SERVER + VERSION + "/Shop/updateShoppingCart";

    /***
     * 商城购物车移除商品
     */
    public static final String URL_ORDERDETAIL_DELETEGOODS = NEW_BASE_SERVER + VERSION + "/Shop/delShoppingCart";

    /***
     * 提交订单
     */
    public static final String URL_ORDERDETAIL_SUBMIT = NEW_BASE_SERVER + VERSION + "/Order/placeAnOrder";

    /**
     * 地址列表
     */
    public static final String URL_SHIPPINGADDRESS_LIST = NEW_BASE_SERVER + VERSION + "/OrderAddress/getMyAddress";

    /**
     * 地址修改
     */
    public static final String URL_SHIPPINGADDRESS_AMEND = NEW_BASE_SERVER + VERSION + "/OrderAddress/updateMyAddress";
    /**
     * 新增地址
     */
    public static final String URL_SHIPPINGADDRESS_ADD = NEW_BASE_SERVER + VERSION + "/OrderAddress/addMyAddress";
    /**
     * 删除地址
     */
    public static final String URL_SHIPPINGADDRESS_DELETE = NEW_BASE_SERVER + VERSION + "/OrderAddress/delMyAddress";
    /**
     * 设置默认地址
     */
    public static final String URL_SHIPPINGADDRESS_DEFAULT = NEW_BASE_SERVER + VERSION + "/OrderAddress/modifyMyAddress";

    /*********
     * 邻里互动接口  getCoterieCategorys
     */
    public static final String URL_NEIGHBOR_LIST = NEW_BASE_SERVER + VERSION + "/Coterie/getCoterieCategorys";

    /**
     * 查看全部评论webView
     */
    public static final String URL_NEIGHBOR_TALKCONTENT = H5_URL + "ShowNeighbourhood.html";

    /**
     * 加入圈子
     */
    public static final String URL_NEIGHBOR_JOINCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/joinCoterie";

    /**
     * 添加圈子说说
     */
    public static final String URL_NEIGHBOR_ADDTALK = NEW_BASE_SERVER + VERSION + "/Coterie/addCoteriePostings";

    /**
     * 添加圈子说说新增图片
     */
    public static final String URL_NEIGHBOR_ADDPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";

    /**
     * 退出圈子
     */
    public static final String URL_NEIGHBOR_QUITCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/quitCoterie";

    /**
     * 社区活动列表
     */
    public static final String URL_COMMUNITYACTIVITIES_LIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getCommunityActivities";

    /**
     * 社区活动 -我的活动
     */
    public static final String URL_COMMUNITYACTIVITIES_MYLIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getMyCommunityActivities";


    /***
     * 预定资源列表
     */
    public static final String URL_RESERVATIONRESOURCE_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationResourceList";

    /***
     * 预定资源竞价列表
     */
    public static final String URL_RESOURCEBID = NEW_BASE_SERVER + VERSION + "/Reservation/resourceBid";


    /***
     * 取消预约
     */
    public static final String URL_CANCEL_RESERVATION_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/updateReservationRecordStatus";

    /***
     * 预约记录列表
     */
    public static final String URL_RESERVATIONRECORD_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationRecordList";


    /**
     * 查询预约信息
     */
    public static final String URL_IFBID = NEW_BASE_SERVER + VERSION + "/Reservation/ifBid";

    /***
     * 电竞订单
     */
    public static final String URL_RESERVATIONDIRECTOR_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationDirectorList";


    /***
     * 版本更新信息
     */
    public static final String TEMP_UPDATE_VERSION = BASE_IMAGE_URL + "version/appvendor/app_version.xml";

    //开门记录接口根地址
    public static final String BASE_UPLOADING_OPENDOOR_LOG = "http://" + HOST + ":8080/";
    //开门记录上传
    public static final String UPLOADING_OPENDOOR_LOG = BASE_UPLOADING_OPENDOOR_LOG + "tc-opendoor/services/opendoorLogServer/insertOpendoorLog";

    /**
     * 获取限时keyid和userid
     */
    public static final String GET_USER_OPEN_DOOR_LINGID_URL = BASE_UPLOADING_OPENDOOR_LOG + "tc-opendoor/services/ownerServer/getLinglingId";

    /**
     * 获取用户等密钥通行证信息url
     */
    public static final String GET_USER_OPEN_DOOR_KEYS_URL = BASE_UPLOADING_OPENDOOR_LOG + "tc-opendoor/services/ownerServer/getOpenKey";

    /**
     * 获取短时随机访客 二维码
     */
    public static final String GET_VISITOR_QR_URL = BASE_UPLOADING_OPENDOOR_LOG + "tc-opendoor/services/visitorServer/getVisitorPassport";

    //=================================环信注册==========================================

    public static final String REGISTER_HUANXIN_BASE = "http://" + HOST + ":8080/";

    /**
     * 第一次利用该接口增加环信用户，非第一次调用该接口查询环信用户信息
     */
    public static final String REGISTER_HUANXIN = REGISTER_HUANXIN_BASE + "emchatServer/services/iMUserServer/findOrAddIMUser";


    /**
     * 根据环信名字获取昵称，头像等成员信息
     */
    public static final String GET_CHATROOM_MEMBERINFO = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/getNickName";

    //不带参数
    public static final String GET_CHATLIST = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomServer/findChatRoomList";

    //设置黑名单
    public static final String CHATROOM_ADDBLACKUSER = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/addBlackUser";
    //查询黑名单用户
    public static final String CHATROOM_BLACKLIST = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/findBlackUserList";
    //查询房主和管理员
    public static final String CHATROOM_MANAGERLIST = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/findOwnerList";
    //移除黑名单
    public static final String CHATROOM_REMOVEBLACKUSER = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/romoveBlackUser";
    //移除管理员身份
    public static final String CHATROOM_REMOVEMAMAGER = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/removefitOwner";
    //添加管理员身份
    public static final String CHATROOM_SETMAMAGER = REGISTER_HUANXIN_BASE + "emchatServer/services/iMChatRoomUserServer/addfitOwner";


    public static final String NEWS = NEW_BASE_SERVER + VERSION + "/Notice/getNoticeList";
    /**
     * Same base and version as NEWS. Only the final segment differs ("getUnReadingNoticeCount"),
     * so both notice endpoints always point to the same server and API version.
     */
    public static final String NOTICE = NEW_BASE_SERVER + VERSION + "/Notice/getUnReadingNoticeCount";

    /**
     * 机构二级分类列表
     */
    public static final String SECONDLEVEL = NEW_BASE_SERVER + VERSION + "/Dry/getServicesInfoByClassifyId";

    /**
     * 机构三级分类列表
     */
    public static final String STAGECLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Dry/getSecondDryCleanseClassify";

    /**
     * 洗衣机构订单列表
     */
    public static final String ORDERDELIST = NEW_BASE_SERVER + VERSION + "/Dry/getOrderList";

    /**
     * 机构一级分类列表
     */
    public static final String TOPASSORTMENT = NEW_BASE_SERVER + VERSION + "/Dry/dryCleanseClassifyVoList";

    /**
     * 洗衣设备分类,洗衣机列表
     */
    public static final String DRYCLEANINGHOME = NEW_BASE_SERVER + VERSION + "/Dry/dryIndexCleanseClassifyVoList";
    /**
     * 洗衣订单详情
     */
    public static final String DRYDETAILS = NEW_BASE_SERVER + VERSION + "/Dry/getOrderDetail";

    /**
     * 订单生成
     */
    public static final String GENERATE = NEW_BASE_SERVER + VERSION + "/Dry/createDryOrder";

    /**
     * 订单取消
     */
    public static final String CANCEL = NEW_BASE_SERVER + VERSION + "/Dry/updateOrderStatus";


    /**
     * 订单支付
     */
    public static final String GOPAY = WEB_INTERFACE + "wisdomREST/pay/aliPayDryCleanse";

    /**
     * 支付准备接口
     */
    //支付钱包
    public static final String PAY = WEB_INTERFACE + "wisdomREST/multiplePay/pay";
    //支付基接口base支付接口-公共
    public static final String PAYBASE = WEB_INTERFACE;

    /**
     * 实体卡充值
     */
    public static final String RECHARGE = WEB_INTERFACE + "/wisdomREST/accountBalance/recharge";

    /**
     * 工单类型列表
     */
    public static final String CLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Complain/getTaskTypeList";
    /**
     * 商品类别
     */
    public static final String LEIBIE = NEW_BASE_SERVER + VERSION + "/Shop/getGoodsCategories";
    /**
     * 商品列表
     */
    public static final String LIEBIAO = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfos";

    /**
     * 商品详情
     */
    public static final String COMMODITYDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfoDetail";

    /**
     * 加入购物车
     */
    public static final String JOIN = NEW_BASE_SERVER + VERSION + "/Shop/addShoppingCart";

    /**
     * 我的积分
     */
    public static final String MYPOINTS = NEW_BASE_SERVER + VERSION + "/Integral/getMyIntegral";

    /**
     * 签到
     */
    public static final String SIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";

    /**
     * 签到记录
     */
    public static final String SIGNRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";

    /**
     * 二维码兑换
     */
    public static final String RECHARGEABLECARD = NEW_BASE_SERVER + VERSION + "/Coupon/couponRecharge";

    /**
     * 获取可兑换的二维码积分
     */
    public static final String MEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/mealInventory";
    /**
     * 食堂盘点
     */
    public static final String DOMEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/doMealInventory";

    /**
     * 优惠券
     */
    public static final String PREFERENTIALUSE = NEW_BASE_SERVER + VERSION + "/Coupon/useCoupon";

    /**
     * 领取优惠券
     */
    public static final String RECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/receiveCoupon";

    /**
     * 未领取的优惠券
     */
    public static final String UNRECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/getUnReceiveCoupon";

    /**
     * 积分记录
     */
    public static final String INTEGRATINGINTERFACE = NEW_BASE_SERVER + VERSION + "/Integral/normalIntegralCalc";


    //=========================联系客服=====================================
    public static final String CONSULTATION = NEW_BASE_SERVER + VERSION + "/ConServices/getOnlineConsultList";


    //==================意见反馈==========================

    /**
     * 信息反馈
     */
    public static final String ADDFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/addUserFeedback";

    /**
     * 个人信息反馈
     */
    public static final String FEEDBACKDETAILS = NEW_BASE_SERVER + VERSION + "/Feedback/getUserfeedbackDetail";

    /**
     * 信息反馈列表
     */
    public static final String LISTFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/getUserFeedbackList";
    //==================意见反馈==========================

    /**
     * 行为分析
     */
    public static final String ACTIONANALYSIS = NEW_BASE_SERVER + VERSION + "/User/insertUserReportData";

    /**
     * 广告
     */
    public static final String ADVERTISEMENT = NEW_BASE_SERVER + VERSION + "/Advert/getAdvertisementList";

    /**
     * 登陆日志
     */
    public static final String LOGINLOG = NEW_BASE_SERVER + VERSION + "/User/insertUserLoginLogData";

    /**
     * 点击日志
     */
    public static final String INSERTCLICKLOG = PAYBASE + "/h5clientserver/services/shoppingServer/insertClickLog";


    /**
     * 配置shareSDK分享的图标
     */
    public static final String SHARE_ICON = BASE_IMAGE_URL + "version/appvendor/smartfamily/logo/ic_launcher.png";
    /**
     * 对内对外广告url
     */
    public static final String ADVERT = H5_URL + "ShowAdvert.html";
    //=================================业务服务==========================================
    /**
     * 业务服务
     */
    public static final String BUSINESS = NEW_BASE_SERVER + VERSION + "/Shop/getRefinementGoodsTop";

    /**
     * 邀我分享外部广告接口
     */
    public static final String EXTERNAL = H5_URL + "ShowExternalAdv.html";

    /**
     * 邀我分享内部广告接口
     */
    public static final String INSIDE = H5_URL + "ShowInternalAdv.html";

    /**
     * 公告详情
     */
    public static final String SHOWNOTICES = H5_URL + "ShowNotices.html";

    /**
     * 邀我分享 服务协议
     */
    public static final String XY = H5_URL + "orderagreement.html";

    /**
     * 服务详情
     */
    public static final String XQING = H5_URL + "ShowPrime.html?primeid=";

    //=================================评论回复管理接口==========================================
    /**
     * 评论列表
     */
    public static final String COMMENT = "ShowSpecialGood.html?goodid";

    /**
     * 精细化会员服务-----服务总数
     */
    public static final String TOTAL = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";

    /**
     * 购物车订单详情
     */
    public static final String ORDERDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";

    /**
     * 计算余额
     */
    public static final String MONEYSUM = NEW_BASE_SERVER + VERSION + "/accountBalance/calculateBalance";

    /**
     * 自提地址
     */
    public static final String SINCESOME = NEW_BASE_SERVER + VERSION + "/Order/getPickAddress";

    /**
     * 余额支付
     */
    public static final String BALANCEPAYMENT = WEB_INTERFACE + "/wisdomREST/accountBalance/balancePay";


    /**
     * 账户余额
     */
    public static final String ACCOUNT = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalance";

    /**
     * 账户余额变更明细
     */
    public static final String ACCOUNTRECORD = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalanceHistory";

    /**
     * 微信实体卡充 余额支付
     */
    public static final String WXISZFBPAY = WEB_INTERFACE + "wisdomREST/bill/pay";

    /**
     * 支付宝支付
     */
    public static final String PAY_URL = WEB_INTERFACE + "wisdomREST/pay/aliPay";

    /**
     * 支付状态查询
     */
    public static final String PAY_STATUS_URL = WEB_INTERFACE + "/wisdomREST/pay/checkAlipayStatus";

    /**
     * 物业账单支付状态查询
     */
    public static final String PAYFEES_STATUS_URL = WEB_INTERFACE + "/wisdomREST/pay/checkAlipayBillStatus";


}
