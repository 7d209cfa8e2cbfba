/*
 * Event object sent over EventBus. code selects the event, and data carries an optional payload
 * whose type depends on the event. The string constants are the known codes, and subscribers
 * compare them by value; LoginSuccess, for example, is the string "updateRefresh". GoReception is
 * posted by the application each time it returns to the foreground.
 */
package com.mivonex.android.base;

//自定义消息。code 区分不同的对应事件，data 当作事件参数
public class MessageEvent {
    /** 刷新个人信息*/
    public static final String UpdateUserMessage = "updateUserMessage";

    /**
     * Leaves data null; use the two-argument constructor when the event needs a payload.
     */
    public MessageEvent(String code){
        this.code = code;
    }
    public String code;


    public static final String SelectHospitalForFd = "SelectHospitalForFd";

    public static final String AddFDReply = "AddFDReply";

    /**
     * Untyped payload, so receivers must cast it to the type the sender used for that code.
     */
    public Object data;

    public static final String SelectAddress = "SelectAddress";

    public static final String AddFD = "AddFD";

    public MessageEvent(String code,Object data){
        this.code = code;
        this.data = data;
    }

    public static final String LocationAddress = "LocationAddress";

    /**
     * Posted with no data when the first activity starts after the app has been in the background.
     */
    public static final String GoReception = "goReception";


    /** 登录成功*/
    public static final String LoginSuccess = "updateRefresh";

    public static final String GoDoctorFragment = "goDoctorFragment";
    public static final String GoItemFragment = "goItemFragment";
    public static final String RefreshProjectListFragment = "refreshProjectListFragment";
    public static final String RefreshHistoryInterrogation = "refreshHistoryInterrogation";

    public static final String RefreshCaseDataList = "RefreshCaseDataList";


    /** 未读消息数*/
    public static final String UnreadMessageCount = "unreadMessageCount";

    public static final String LoginImState = "loginImState";

    public static final String RWSuccess = "RWSuccess";

    public static final String RefreshConsultationCreate = "refreshConsultationCreate";

    /** 微信授权回调*/
    public static final String WXImpowerSuccess = "WXImpowerSuccess";

    /** 三维切换专家*/
    public static final String ThreeDSelectDoctor = "ThreeDSelectDoctor";

    /** 搜索地址*/
    public static final String SearchAddress = "SearchAddress";

    public static final String CoopenDownloadSuccess = "CoopenDownloadSuccess";

    public static final String GoHomeProject = "goHomeProject";
}
