/*
 * Holds the relative server API paths as string constants, one per operation. The service
 * interfaces pass them to Retrofit's @POST annotation, so each constant sets the path that one
 * interface method posts to. Retrofit resolves each path against the base URL of its instance.
 * None of the paths starts with a slash, so any path prefix in that base URL is kept. Two of the
 * constants hold the same value, so their methods reach the same endpoint.
 */
package com.minevex.parent.https;

public class HttpClient {

    public static final String UPDATEHEADIMAGE ="user/updateHeadImage";  //更新用户头像
    public static final String CHECK_VERSION = "system/version";                   //检查更新
    public static final String GETCODE = "system/getCode";                   //获取验证码
    public static final String CHECKCODE = "system/checkCode";                   //验证验证码是否正确
    public static final String LOGIN = "user/login";                            //用户登录
    public static final String FORGETPASSWORD = "user/forgetPassword";        //忘记密码
    public static final String STUDENT_NEWSLIST = "student/newsList";         //时刻动态列表
    public static final String STUDENT_SIGNINDEX = "student/signIndex";    //签到首页
    public static final String STUDENT_NEWSDETAIL = "student/newsDetail";   //动态详情
    public static final String STUDENT_COMMENTLIST = "student/commentList";  //评论列表
    /**
     * SchoolNoticeService.getLastAgentNews posts here and gets an AgentNewsEntity, the same type
     * that NoticeService.getAgentNews returns.
     */
    public static final String LATEST_NEWS="agent/lastAgentNews";//最新的一条通知
    public static final String ADDSUGGEST = "system/addSuggest";   //提交反馈
    public static final String UPDATE_PASSWORD = "user/modifyPwd";   //修改密码
    public static final String CHANGE_STUDENT = "student/changeStudent";   //切换宝宝
    public static final String STUDENT_COMMENTREPLY = "student/commentReply";//回复点赞
    public static final String STUDENT_SIGN = "student/sign";    //签到
    public static final String CLASS_CURRICULUM = "class/curriculum";  //查看课程表
    public static final String STUDENT_EXAMINATION="student/examination";    //查看体检列表
    public static final String STUDENT_SIGNDETAIL = "student/signDetail";  //宝宝签到详情
    public static final String MONTHSIGNDETAIL = "student/monthSignDetail";  //月度签到详情
    public static final String ADDLEAVE = "student/addLeave";   //请假
    public static final String NURSERY_MESSAGELIST = "nursery/messageList";      //园长信箱
    public static final String NURSERY_ADDMESSAGE = "nursery/addMessage";        //待发布园长信箱
    public static final String USER_INFO = "user/studentInfo";      //查看宝宝个人信息
    public static final String PAID_PROJECT = "paid/studentProjects";      //应缴费用
    /**
     * PayCostService.getPayInfo posts here for a PayEntity, and PayService.toPay gets the same
     * type from ADVANCE_TOPAY.
     */
    public static final String PAID_COMMIT = "paid/commit";      //获取支付信息
    /**
     * PayCostService.getPaid reports the payment result here, and the reply is typed as a bare
     * BaseEntity.
     */
    public static final String PAID_SUCCESS = "paid/alipayCallBack";      //处理支付结果
    public static final String STUDENT_ADDNEWS = "student/addNews";      //发布时刻动态
    public static final String NURSERY_NEWSLIST="nursery/newsList";//园所通知
    public static final String ACTIVITYLIST = "class/activityList";          //班级活动于通知列表
    public static final String SYSTEM_STARTPIC = "system/startPic";
    public static final String ACTIVITYDETAIL = "class/activityDetail";    //班级活动通知详情
    public static final String SYSTEM_UPDATEUSER = "system/updateClient";            //查看用户更新情况
    public static final String STUDENT_DELETENEWS = "student/deleteNews";            //删除时刻动态
    public static final String CLASS_ALBUMLIST = "class/albumList";                   //我的班级
    public static final String USER_SOFTPAID = "user/softPaid";      //查看用户软件费是否缴纳
    public static final String SUBMIT_ZFB_ACCOUNT="user/alipayAdd";//提交支付宝账号
    public static final String ZFB_INFO="user/alipay";//查看支付宝信息
    public static final String UPDATE_ZFB_ACCOUNT="user/alipayUpdate";//修改支付宝信息
    public static final String ADVANCE_TOPAY = "advance/toPay";          //提交预付款

    public static final String STUDENT_PATCHCONFIRM = "student/patchConfirm";       //补签许可处理
    public static final String AGENT_NEWS = "agent/news";   //通知与活动历史记录

    /**
     * UserService.getNoticeNum posts here for a ConfirmNumberEntity, while the class-level count
     * uses CLASS_UNCONFIRM.
     */
    public static final String AGENT_UNCONFIRM = "agent/unConfirm";  //（未确认通知和活动的公用接口）

    public static final String CLASS_UNCONFIRM = "class/unConfirm";


    public static final String AGENT_NEWSLIST = "agent/newsList";
    /**
     * NoticeService.confirmNotice posts here, whereas ActivityNoticeService.confirmNotice uses
     * CONFIRM_NOTICE, which is a different path.
     */
    public static final String AGENT_CONFIRM = "agent/confirm";//确认通知
    public static final String HEALTH_DETAIL="health/detail";   //查询体检详情
    /**
     * Holds the same path as COMFIRMACTIVITY on the next line, so
     * ActivityNoticeService.confirmNotice and confirmActivity send the same request apart from
     * their parameters. Changing one of the two constants alone splits the methods onto different
     * endpoints.
     */
    public static final String CONFIRM_NOTICE="class/comfirmActivity";//确认通知
    public static final String COMFIRMACTIVITY="class/comfirmActivity";//确认活动并且写感想
    public static final String LIVEPEOPLENUMBER="live/peopleNumber";//直播间观看人数
    public static final String LIVE_DETAIL="live/detail";//直播详情
    public static final String LIVE_EXITWATCH="live/exitWatch";//退出直播
    public static final String SYSTEM_MODULE="system/module";//首页导航栏
    public static final String FIND_CATEGORYLIST="find/categoryList";//发现列表
    //---------------园所---------------------
    public static final String NURSERY_RECIPELIST="nursery/recipeList";//本周食谱
    public static final String ACTIVITY_DETAIL_PAGE = "class/activityDetailPage";  //班级通知详情
    public static final String ADD_STUDENT_WORK="class/addStudentWork";//添加个人作品
    public static final String ADVERTISEMENT="system/advertisement";//广告图
    public static final String FAVORITE_ADD="class/favorite";//添加点赞
    public static final String FAVORITE_DELETE="class/unFavorite";//取消点赞
}
