/*
 * Declares the app's HTTP calls as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method becomes one POST to a fixed path. The caller's
 * RequestBody is sent as is, and the reply is decoded into a response type from the wellalia
 * package by whatever converter the Retrofit instance has. Some methods also take a header map,
 * which is copied into the request headers, while the rest send only the body. Each method returns
 * an RxJava Observable, and with Retrofit's RxJava adapter the request is made only when something
 * subscribes, once per subscription.
 */
package com.mivonex.android.baseHttp.http

import io.reactivex.Observable

import okhttp3.RequestBody

import wellalia.Article
import wellalia.Checkauthcode
import wellalia.Citylist
import wellalia.FamilyOuterClass
import wellalia.FloatingCabin
import wellalia.Home3Dappoint
import wellalia.HomeBanneritems
import wellalia.HomeDoctorslist
import wellalia.HomeHandpick
import wellalia.HomeHospital
import wellalia.HomeVideoappoint
import wellalia.Introducenew
import wellalia.Item
import wellalia.Leavemsg
import wellalia.LoginRetrievepwd
import wellalia.LoginWechatbindphone
import wellalia.Order
import wellalia.Recomendrecord
import wellalia.Red
import wellalia.Scores
import wellalia.Sendauthcode
import wellalia.SigninOuterClass
import wellalia.Signout
import wellalia.Upload
import wellalia.User
import wellalia.UserAppoint
import wellalia.UserCenterinfo
import wellalia.UserCollectOuterClass
import wellalia.UserEvaluate
import wellalia.UserModelauth
import wellalia.UserModels
import wellalia.UserModifybindphone
import wellalia.UserModifypwd
import wellalia.UserOldpassword
import wellalia.UserOrder
import wellalia.UserQueryinfo
import wellalia.UserUpdateinfo
import wellalia.UserVisitrecords
import wellalia.Vip
import wellalia.Wiki

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has. For example, a base URL ending in /api/ still sends signin to
 * /aist/app/signin. Paths go out exactly as written, so mixed-case ones such as ArticleLabelList
 * must keep their case.
 */
interface Api {

    /**
     * This is the only path outside /aist/app. Because the parameter is a plain RequestBody, the
     * caller must assemble any multipart form itself, for example as an OkHttp MultipartBody,
     * which is a RequestBody.
     */
    @POST("/upload2")
    fun upload(@HeaderMap  headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Upload.UploadResponse>

    /**
     * This call sends no header map. sendauthcode2 further down posts to the same path and decodes
     * the same SendAuthCodeResponse, differing only by the caller's headers, so a change to this
     * path has to be made in both places.
     */
    @POST("/aist/app/sendauthcode")
    fun sendauthcode(@Body body: RequestBody): Observable<Sendauthcode.SendAuthCodeResponse>

    /**
     * The Kotlin name and the path differ. Retrofit uses only the annotation value, so renaming
     * the method changes nothing on the wire, but editing the string does.
     */
    @POST("/aist/app/signin")
    fun logins(@Body body: RequestBody): Observable<SigninOuterClass.SigninResponse>

    /**
     * Neither this call nor addappdeviceid takes headers, so any identifier the server needs has
     * to travel inside the body the caller encodes.
     */
    @POST("/aist/app/newdeviceid")
    fun newdeviceid(@Body body: RequestBody): Observable<SigninOuterClass.NewDeviceIdResponse>

    @POST("/aist/app/addappdeviceid")
    fun addappdeviceid(@Body body: RequestBody): Observable<SigninOuterClass.AddAppDeviceIdResp>

    @POST("/aist/app/bindphone")
    fun bindphone(@Body body: RequestBody): Observable<LoginWechatbindphone.WechatBindPhoneResponse>

    @POST("/aist/app/retrievepwd")
    fun retrievepwd(@Body body: RequestBody): Observable<LoginRetrievepwd.RetievePwdResponse>

    /**
     * This is the first call here that takes headers. Retrofit reads the map when the call is
     * built and adds each entry as a request header. It throws for a null body, a null map, or a
     * null key or value in the map, and an empty map adds no headers.
     */
    @POST("/aist/app/vipdetail")
    fun vipdetail(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Vip.VipDetailResponse>


    @POST("/aist/app/vipgift")
    fun vipgift(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Vip.VipGiftResponse>

    @POST("/aist/app/viphospitals")
    fun viphospitals(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Vip.VipHospitalsResponse>

    /**
     * This call, queryappconfig and appconfigreported all decode into types nested in
     * HomeBanneritems, and none of them sends headers.
     */
    @POST("/aist/app/querybanneritems")
    fun querybanneritems(@Body body: RequestBody): Observable<HomeBanneritems.BannerItemsResponse>

    @POST("/aist/app/queryappconfig")
    fun queryappconfig(@Body body: RequestBody): Observable<HomeBanneritems.QueryAppConfigResponse>

    @POST("/aist/app/appconfigreported")
    fun appconfigreported(@Body body: RequestBody): Observable<HomeBanneritems.AppConfigReportedResponse>

    @POST("/aist/app/querycitylist")
    fun querycitylist(@Body body: RequestBody): Observable<Citylist.CityListResponse>

    /**
     * Condition and list endpoints appear in pairs, here and again for handpick, item, video
     * appointment and search. Each is a separate request with its own response type, and nothing
     * in this interface links them, so any call order between them is up to the callers.
     */
    @POST("/aist/app/queryhospilistcond")
    fun queryhospilistcond(@Body body: RequestBody): Observable<HomeHospital.QueryHospitalCondResponse>

    @POST("/aist/app/queryhospilist")
    fun queryhospilist(@Body body: RequestBody): Observable<HomeHospital.CityHospitalListResponse>


    @POST("/aist/app/queryhospideitems")
    fun queryhospideitems(@Body body: RequestBody): Observable<HomeHospital.QueryHospialItemsResponse>


    @POST("/aist/app/querydoctorlist")
    fun querydoctorlist(@Body body: RequestBody): Observable<HomeDoctorslist.GetDoctorsListResponse>

    @POST("/aist/app/queryhospidetail")
    fun queryhospidetail(@Body body: RequestBody): Observable<HomeHospital.HospitalDetailResponse>

    @POST("/aist/app/queryitem")
    fun queryitem(@Body body: RequestBody): Observable<Item.ItemQueryResponse>

    @POST("/aist/app/queryhospialbums")
    fun queryhospialbums(@Body body: RequestBody): Observable<HomeHospital.HospitalAlbumResponse>


    /**
     * The path uses capital letters, unlike most neighbours. It must keep that exact spelling even
     * though the Kotlin name starts in lower case.
     */
    @POST("/aist/app/ArticleLabelList")
    fun articleLabelList(@Body body: RequestBody): Observable<Article.ArticleLabelListResp>

    @POST("/aist/app/articlelist")
    fun articlelist(@Body body: RequestBody): Observable<Article.GetArticleListResponse>

    @POST("/aist/app/itemlist")
    fun itemlist(@Body body: RequestBody): Observable<HomeHospital.GetItemListResponse>

    /**
     * This call, queryuserinfo and userinfoimprovecommit all decode into types nested in
     * UserQueryinfo, and all three carry caller headers.
     */
    @POST("/aist/app/checkuserinfo")
    fun checkuserinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserQueryinfo.CheckUserInfoResponse>

    @POST("/aist/app/queryuserinfo")
    fun queryuserinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserQueryinfo.QueryUserInfoResponse>

    @POST("/aist/app/userinfoimprovecommit")
    fun userinfoimprovecommit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserQueryinfo.UserInfoImproveCommitResponse>


    @POST("/aist/app/updateuserinfo")
    fun updateuserinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserUpdateinfo.UpdateUserInfoResponse>


    @POST("/aist/app/addofferedcus")
    fun addofferedcus(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Introducenew.AddOfferedCusResponse>

    /**
     * signout and logoff are separate paths that decode different types from Signout. Treating one
     * as the other would send the wrong request.
     */
    @POST("/aist/app/signout")
    fun signout(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Signout.SignOutResponse>

    @POST("/aist/app/modifypwd")
    fun modifypwd(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserModifypwd.ModifyPWDResponse>

    @POST("/aist/app/logoff")
    fun logoff(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Signout.LogOffResponse>

    /**
     * The five leavemsg calls use nested paths under /aist/app/leavemsg/. Each Kotlin name joins
     * the segments in camel case, and all five take headers.
     */
    @POST("/aist/app/leavemsg/get")
    fun leavemsgGet(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Leavemsg.LeaveMsgGetResponse>

    @POST("/aist/app/leavemsg/add")
    fun leavemsgAdd(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Leavemsg.LeaveMsgAddResponse>

    @POST("/aist/app/leavemsg/list")
    fun leavemsgList(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Leavemsg.LeaveMsgListResponse>

    @POST("/aist/app/leavemsg/delreply")
    fun leavemsgDelreply(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Leavemsg.LeaveMsgDelReplyResponse>

    @POST("/aist/app/leavemsg/reply")
    fun leavemsgReply(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Leavemsg.LeaveMsgReplyResponse>

    /**
     * The function name and path both start with a capital letter. Callers refer to the function
     * exactly as declared.
     */
    @POST("/aist/app/SplashAdList")
    fun SplashAdList(@Body body: RequestBody): Observable<HomeBanneritems.SplashAdListResp>


    @POST("/aist/app/handpickcond")
    fun handpickcond(@Body body: RequestBody): Observable<HomeHandpick.HandPickCondResponse>


    @POST("/aist/app/queryhandpicklist")
    fun queryhandpicklist(@Body body: RequestBody): Observable<HomeHandpick.HandPickResponse>

    @POST("/aist/app/hospitaliteminfo")
    fun hospitaliteminfo(@Body body: RequestBody): Observable<HomeHospital.HospialItemInfoResponse>


    @POST("/aist/app/itemcond")
    fun itemcond(@Body body: RequestBody): Observable<Item.ItemCondResponse>

    @POST("/aist/app/itemdetail")
    fun itemdetail(@Body body: RequestBody): Observable<Item.ItemDetailResponse>


    /**
     * This call and videoappointinfo go out without headers, while videoappointdetail and
     * videoappointcommit below need a header map. The 3D appointment calls further down use the
     * same split.
     */
    @POST("/aist/app/videoappointcond")
    fun videoappointcond(@Body body: RequestBody): Observable<HomeVideoappoint.VideoAppointCondResponse>


    @POST("/aist/app/videoappointinfo")
    fun videoappointinfo(@Body body: RequestBody): Observable<HomeVideoappoint.VideoAppointInfoResponse>

    @POST("/aist/app/videoappointdetail")
    fun videoappointdetail(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VideoAppointDetailResponse>

    @POST("/aist/app/videoappointcommit")
    fun videoappointcommit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VideoAppointCommitResponse>


    /**
     * ordernow and ordercommit are two separate requests decoding two different Order types. Any
     * sequence between them is kept by callers.
     */
    @POST("/aist/app/ordernow")
    fun ordernow(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Order.OrderNowResponse>


    @POST("/aist/app/ordercommit")
    fun ordercommit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Order.OrderCommitResponse>


    @POST("/aist/app/userorderrecords")
    fun userorderrecords(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOrder.UserOrderRecordsResponse>


    @POST("/aist/app/userorderdetail")
    fun userorderdetail(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOrder.UserOrderDetailResponse>

    /**
     * The refund call decodes into a type nested in UserCenterinfo, not UserOrder, so its response
     * class sits beside the user-centre types.
     */
    @POST("/aist/app/userrefund")
    fun userrefund(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCenterinfo.UserRefundResponse>


    /**
     * The method name does not match the path. Retrofit posts to queryitemevaluates whatever the
     * function is called.
     */
    @POST("/aist/app/queryitemevaluates")
    fun itemevaluatelist(@Body body: RequestBody): Observable<Item.QueryItemEvaluatesResponse>


    @POST("/aist/app/checkauthcode")
    fun checkauthcode(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Checkauthcode.CheckAuthCodeResponse>

    /**
     * The path reads querypwd, but the reply is decoded as OldPasswordResponse from
     * UserOldpassword.
     */
    @POST("/aist/app/querypwd")
    fun querypwd(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOldpassword.OldPasswordResponse>


    /**
     * The path has mixed case, which must be kept. The Kotlin name lowers only its first letter.
     */
    @POST("/aist/app/GetScoresByUserAccountId")
    fun getScoresByUserAccountId(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Scores.UserScoresResponse>


   @POST("/aist/app/usercenterinfo")
    fun usercenterinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCenterinfo.UserCenterInfoResponse>

    @POST("/aist/app/useractiveduration")
    fun useractiveduration(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCenterinfo.UserActiveDurationResponse>

    @POST("/aist/app/userclickrecord")
    fun userclickrecord(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCenterinfo.UserClickRecordResponse>

    @POST("/aist/app/userhospitalaccounts")
    fun userhospitalaccounts(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCenterinfo.UserHospitalAccountsResponse>


    @POST("/aist/app/queryphonestatus")
    fun queryphonestatus(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserModifybindphone.QueryPhoneStatusResponse>


    @POST("/aist/app/modifybindphone")
    fun modifybindphone(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserModifybindphone.ModifyBindPhoneResponse>

    /**
     * The user evaluation calls take headers, while itemevaluateinfo below sends only a body, even
     * though both concern evaluations.
     */
    @POST("/aist/app/userevaluateinfo")
    fun userevaluateinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserEvaluate.UserEvaluateInfoResponse>


    @POST("/aist/app/itemevaluateinfo")
    fun itemevaluateinfo(@Body body: RequestBody): Observable<Item.ItemEvaluateInfoResponse>


    @POST("/aist/app/userevaluatecommit")
    fun userevaluatecommit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserEvaluate.UserEvaluateCommitResponse>


    /**
     * This call, usercollect and usercollectstatus all decode into UserCollectOuterClass types and
     * all take headers. AddClicks further down also uses that class but sends no headers.
     */
    @POST("/aist/app/usercollectrecords")
    fun usercollectrecords(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCollectOuterClass.UserCollectRecordsResponse>


    @POST("/aist/app/usercollect")
    fun usercollect(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCollectOuterClass.UserCollectResponse>


    @POST("/aist/app/usercollectstatus")
    fun usercollectstatus(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserCollectOuterClass.UserCollectStatusResponse>


    /**
     * The visit-related calls are spread across two response classes. visitrecords and visitreport
     * use UserVisitrecords, while videoaddvisitinfo, videoaddvisit, visitinfomodify and
     * visitrecord use HomeVideoappoint.
     */
    @POST("/aist/app/visitrecords")
    fun visitrecords(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserVisitrecords.VisitRecordsResponse>

    @POST("/aist/app/videoaddvisitinfo")
    fun videoaddvisitinfo(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VideoAddVisitInfoResponse>


    @POST("/aist/app/videoaddvisit")
    fun videoaddvisit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VideoAddVisitResponse>

    @POST("/aist/app/visitinfomodify")
    fun visitinfomodify(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VisitInfoModifyResponse>


    @POST("/aist/app/visitreport")
    fun visitreport(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserVisitrecords.VisitReportResponse>

    /**
     * The three search calls send only a body and decode types nested in Item.
     */
    @POST("/aist/app/searchitem")
    fun searchitem(@Body body: RequestBody): Observable<Item.ItemSearchResponse>


    @POST("/aist/app/searchitemcond")
    fun searchitemcond(@Body body: RequestBody): Observable<Item.ItemSearchCondResponse>

    @POST("/aist/app/searchitemkindlist")
    fun searchitemkindlist(@Body body: RequestBody): Observable<Item.ItemSearchKindListResponse>

    /**
     * This call and modelauth take headers and decode into the separate UserModels and
     * UserModelauth classes.
     */
    @POST("/aist/app/querymodels")
    fun querymodels(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserModels.QueryModlesResponse>

    @POST("/aist/app/modelauth")
    fun modelauth(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserModelauth.ModelAuthResponse>

    /**
     * This call sends no headers and decodes a type nested in Sendauthcode, next to the auth-code
     * response.
     */
    @POST("/aist/app/getverificationimg")
    fun getverificationimg(@Body body: RequestBody): Observable<Sendauthcode.GetVerificationImgResponse>


    /**
     * usernotevaluated and userevaluated are distinct paths with distinct response types. Swapping
     * them would silently fetch the other list.
     */
    @POST("/aist/app/usernotevaluated")
    fun usernotevaluated(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserEvaluate.UserNotEvaluatedResponse>


    @POST("/aist/app/userevaluated")
    fun userevaluated(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserEvaluate.UserEvaluatedResponse>


    /**
     * The order state lists (toconsume, toserved, served) are three separate paths, each decoding
     * its own type from UserOrder.
     */
    @POST("/aist/app/userordertoconsume")
    fun userordertoconsume(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOrder.UserOrderToConsumeResponse>

    /**
     * This call has the same path, body parameter and response type as videoappointcond. Retrofit
     * treats them as two independent methods, so either can be called and each builds its own
     * request.
     */
    @POST("/aist/app/videoappointcond")
    fun videoappointcond2(@Body body: RequestBody): Observable<HomeVideoappoint.VideoAppointCondResponse>

    @POST("/aist/app/userordertoserved")
    fun userordertoserved(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOrder.UserOrderToServedResponse>

    @POST("/aist/app/userorderserved")
    fun userorderserved(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserOrder.UserOrderServedResponse>


    @POST("/aist/app/visitrecord")
    fun visitrecord(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<HomeVideoappoint.VisitRecordResponse>


    /**
     * Only the info call here sends no headers, while the detail and commit calls require a header
     * map, matching the video appointment calls.
     */
    @POST("/aist/app/threedappointinfo")
    fun threedappointinfo(@Body body: RequestBody): Observable<Home3Dappoint.ThreeDAppointInfoResponse>

    @POST("/aist/app/threedappointdetail")
    fun threedappointdetail(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Home3Dappoint.ThreeDAppointDetailResponse>


    @POST("/aist/app/threedappointcommit")
    fun threedappointcommit(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Home3Dappoint.ThreeDAppointCommitResponse>

    /**
     * This call decodes a type nested in User but takes no headers, unlike msgreadnotify and
     * msgnotifycontent, which use the same class.
     */
    @POST("/aist/app/userscaninfo")
    fun userscaninfo(@Body body: RequestBody): Observable<User.UserScanInfoResponse>

    @POST("/aist/app/appointnumber")
    fun appointnumber(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserAppoint.AppointNumberResponse>

    /**
     * The four red calls all take headers and each decodes its own type from Red. reddetail
     * returns a list type, not a single item.
     */
    @POST("/aist/app/reditems")
    fun reditems(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Red.RedItemsResponse>

    @POST("/aist/app/redreceive")
    fun redreceive(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Red.RedReceiveResponse>


    @POST("/aist/app/redrecords")
    fun redrecords(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Red.RedRecordsResponse>

    @POST("/aist/app/reddetail")
    fun reddetail(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Red.RedDetailListResponse>

    /**
     * appointcancel and appointrecords both decode types from UserAppoint, as does appointnumber
     * above.
     */
    @POST("/aist/app/appointcancel")
    fun appointcancel(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserAppoint.AppointCancelResponse>


    @POST("/aist/app/appointrecords")
    fun appointrecords(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<UserAppoint.AppointRecordsResponse>


    /**
     * The path must be kept exactly as spelled. Retrofit sends the annotation string unchanged.
     */
    @POST("/aist/app/transsigin")
    fun transsigin(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<FamilyOuterClass.TransignResponse>


    @POST("/aist/app/addbindphone")
    fun addbindphone(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<FamilyOuterClass.AddBindPhoneResponse>

    /**
     * This has the same path and response type as sendauthcode but adds caller headers. The header
     * map is the only thing that distinguishes the two requests.
     */
    @POST("/aist/app/sendauthcode")
    fun sendauthcode2(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Sendauthcode.SendAuthCodeResponse>

    /**
     * The family calls (transsigin, addbindphone, getfamily) all decode into FamilyOuterClass
     * types and all take headers.
     */
    @POST("/aist/app/getfamily")
    fun getfamily(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<FamilyOuterClass.FamilyResponse>


    @POST("/aist/app/introduceconf")
    fun introduceconf(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Introducenew.IntroduceConfResponse>


    /**
     * This call decodes into FloatingCabin and needs headers. Its request body format is fixed by
     * the caller's encoding.
     */
    @POST("/aist/app/getfloatdata")
    fun getfloatdata(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<FloatingCabin.GetFloatDataResponse>

    @POST("/aist/app/msgreadnotify")
    fun msgreadnotify(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<User.MsgReadNotifyResponse>

    @POST("/aist/app/msgnotifycontent")
    fun msgnotifycontent(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<User.MsgNotifyContentResponse>


    /**
     * recomendlist and rewardlist share the Recomendrecord class and both take headers.
     */
    @POST("/aist/app/recomendlist")
    fun recomendlist(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Recomendrecord.RecomendListResponse>


    @POST("/aist/app/rewardlist")
    fun rewardlist(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Recomendrecord.RewardListResponse>


    /**
     * The path and Kotlin name are capitalised. The call sends no headers even though its response
     * type sits in UserCollectOuterClass.
     */
    @POST("/aist/app/AddClicks")
    fun AddClicks(@Body body: RequestBody): Observable<UserCollectOuterClass.AddClicksResp>


    /**
     * From here on most paths sit under /aist/app/wiki/. The collect and click real-case calls
     * here all take headers, unlike most wiki reads below.
     */
    @POST("/aist/app/wiki/getmycollectrealcaselist")
    fun getmycollectrealcaselist(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.GetMyCollectRealcaseListResp>

    @POST("/aist/app/wiki/clickrealcase")
    fun clickrealcase(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.ClickRealCaseResp>

    @POST("/aist/app/wiki/isclickrealcase")
    fun isclickrealcase(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.IsClickRealCaseResp>

    @POST("/aist/app/wiki/collectrealcase")
    fun collectrealcase(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.CollectRealCaseResp>

    @POST("/aist/app/wiki/iscollectrealcase")
    fun iscollectrealcase(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.IsCollectRealCaseResp>


    /**
     * These three wiki paths use mixed case, which must be preserved. None of them sends headers.
     */
    @POST("/aist/app/wiki/GetCaseCollection")
    fun getCaseCollection(@Body body: RequestBody): Observable<Wiki.GetCaseCollectionResp>

    @POST("/aist/app/wiki/GeneralList")
    fun generalList(@Body body: RequestBody): Observable<Wiki.WikiGeneralListResp>

    @POST("/aist/app/wiki/GeneralClassList")
    fun GeneralClassList(@Body body: RequestBody): Observable<Wiki.WikiGeneralClassListResp>

    /**
     * This path is outside the wiki prefix and uses mixed case. Unlike the wiki reads around it,
     * it takes a header map.
     */
    @POST("/aist/app/GetUserManagerList")
    fun GetUserManagerList(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<User.GetUserManagerListResp>

    /**
     * getrealcase and realcaseclasslist send only a body. The wiki list calls that follow also
     * send no headers, apart from realcaselist at the end.
     */
    @POST("/aist/app/wiki/getrealcase")
    fun getrealcase(@Body body: RequestBody): Observable<Wiki.WikiGetRealCaseResponse>

    @POST("/aist/app/wiki/realcaseclasslist")
    fun realcaseclasslist(@Body body: RequestBody): Observable<Wiki.WikiGetRealCaseClassListResponse>


    @POST("/aist/app/wiki/getinstrumentclasslist")
    fun getinstrumentclasslist(@Body body: RequestBody): Observable<Wiki.WikiGetStrumentClassListResponse>

    @POST("/aist/app/wiki/getitemlist")
    fun getitemlist(@Body body: RequestBody): Observable<Wiki.WikiGetItemListResponse>

    @POST("/aist/app/wiki/itemrealcaselist")
    fun itemrealcaselist(@Body body: RequestBody): Observable<Wiki.WikiItemRealCaseListResponse>

    /**
     * 专家收藏全部项目接口
     */
    @POST("/aist/app/wiki/medicaleritemlist")
    fun medicaleritemlist(@Body body: RequestBody): Observable<Wiki.MedicalerItemListResponse>

    /**
     * 专家首页
     */
    @POST("/aist/app/wiki/medicalerhomepage")
    fun medicalerhomepage(@Body body: RequestBody): Observable<Wiki.MedicalerHomepageResponse>


    /**
     * 获取专家真例
     */
    @POST("/aist/app/wiki/medicalerrealcaselist")
    fun medicalerrealcaselist(@Body body: RequestBody): Observable<Wiki.MedicalerRealCaseListResponse>

    /**
     * 获取相关项目
     */
    @POST("/aist/app/wiki/itemmedicalerrecommend")
    fun itemmedicalerrecommend(@Body body: RequestBody): Observable<Wiki.WikiItemMedicalerRecommendResponse>

    /**
     * This call takes headers, unlike getrealcase and the other header-free wiki reads. Callers
     * must pass a map even if it is empty, since an empty map just adds no headers.
     */
    @POST("/aist/app/wiki/realcaselist")
    fun realcaselist(@HeaderMap headerMap: MutableMap<String, String>, @Body body: RequestBody): Observable<Wiki.WikiGetRealCaseListResponse>


}
