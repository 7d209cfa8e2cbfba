// Stand-in for the app's backend, written for this project: sign-in, SMS codes and the profile.
package backend;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wellalia.Checkauthcode;
import wellalia.Common;
import wellalia.LoginRetrievepwd;
import wellalia.LoginWechatbindphone;
import wellalia.Sendauthcode;
import wellalia.SigninOuterClass;
import wellalia.Signout;
import wellalia.User;
import wellalia.UserCenterinfo;
import wellalia.UserModifybindphone;
import wellalia.UserModifypwd;
import wellalia.UserOldpassword;
import wellalia.UserQueryinfo;
import wellalia.UserUpdateinfo;

/**
 * SMS codes (printed on the console), the slider check, the three ways to sign in, tokens, the
 * profile, password and phone changes, and the usage records the app reports.
 */
final class AccountRoutes {

    /** How far (source pixels) the slider may stop from the hole. */
    static final int SLIDER_TOLERANCE = 8;
    static final long SLIDER_MILLIS = 5 * 60 * 1000L;

    private static final Pattern PLATFORM = Pattern.compile("\"platform\"\\s*:\\s*\"?(\\w+)");

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/getverificationimg", Sendauthcode.GetVerificationImgResponse.getDefaultInstance(), AccountRoutes::getVerificationImg);
        s.route("/aist/app/sendauthcode", Sendauthcode.SendAuthCodeResponse.getDefaultInstance(), AccountRoutes::sendAuthCode);
        s.route("/aist/app/checkauthcode", Checkauthcode.CheckAuthCodeResponse.getDefaultInstance(), AccountRoutes::checkAuthCode);
        s.route("/aist/app/signin", SigninOuterClass.SigninResponse.getDefaultInstance(), AccountRoutes::signin);
        s.route("/aist/app/bindphone", LoginWechatbindphone.WechatBindPhoneResponse.getDefaultInstance(), AccountRoutes::wechatBindPhone);
        s.route("/aist/app/retrievepwd", LoginRetrievepwd.RetievePwdResponse.getDefaultInstance(), AccountRoutes::retrievePwd);
        s.route("/aist/app/signout", Signout.SignOutResponse.getDefaultInstance(), AccountRoutes::signout);
        s.route("/aist/app/logoff", Signout.LogOffResponse.getDefaultInstance(), AccountRoutes::logoff);
        s.route("/aist/app/checkuserinfo", UserQueryinfo.CheckUserInfoResponse.getDefaultInstance(), AccountRoutes::checkUserInfo);
        s.route("/aist/app/queryuserinfo", UserQueryinfo.QueryUserInfoResponse.getDefaultInstance(), AccountRoutes::queryUserInfo);
        s.route("/aist/app/userinfoimprovecommit", UserQueryinfo.UserInfoImproveCommitResponse.getDefaultInstance(), AccountRoutes::improveCommit);
        s.route("/aist/app/updateuserinfo", UserUpdateinfo.UpdateUserInfoResponse.getDefaultInstance(), AccountRoutes::updateUserInfo);
        s.route("/aist/app/querypwd", UserOldpassword.OldPasswordResponse.getDefaultInstance(), AccountRoutes::queryPwd);
        s.route("/aist/app/modifypwd", UserModifypwd.ModifyPWDResponse.getDefaultInstance(), AccountRoutes::modifyPwd);
        s.route("/aist/app/queryphonestatus", UserModifybindphone.QueryPhoneStatusResponse.getDefaultInstance(), AccountRoutes::queryPhoneStatus);
        s.route("/aist/app/modifybindphone", UserModifybindphone.ModifyBindPhoneResponse.getDefaultInstance(), AccountRoutes::modifyBindPhone);
        s.route("/aist/app/newdeviceid", SigninOuterClass.NewDeviceIdResponse.getDefaultInstance(), AccountRoutes::newDeviceId);
        s.route("/aist/app/addappdeviceid", SigninOuterClass.AddAppDeviceIdResp.getDefaultInstance(), AccountRoutes::addAppDeviceId);
        s.route("/aist/app/userscaninfo", User.UserScanInfoResponse.getDefaultInstance(), AccountRoutes::userScanInfo);
        s.route("/aist/app/useractiveduration", UserCenterinfo.UserActiveDurationResponse.getDefaultInstance(), AccountRoutes::activeDuration);
        s.route("/aist/app/userclickrecord", UserCenterinfo.UserClickRecordResponse.getDefaultInstance(), AccountRoutes::userClickRecord);
    }

    // ---------------------------------------------------------------- slider check and SMS codes

    /** Draws a slider check for the phone; its key comes back with the slider offset. */
    private static Sendauthcode.GetVerificationImgResponse getVerificationImg(Call call) throws Exception {
        Sendauthcode.GetVerificationImgRequest request = Sendauthcode.GetVerificationImgRequest.parseFrom(call.body());
        if (!Lists.isPhone(request.getUserPhone())) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        Store store = call.store();
        Images.Captcha captcha = Images.captcha(store.random);
        String key = "VK" + store.newId() + "-" + store.newToken().substring(0, 8);
        store.sliderChecks.put(key, new Store.SliderCheck(request.getUserPhone(), captcha.x,
                System.currentTimeMillis() + SLIDER_MILLIS));
        return Sendauthcode.GetVerificationImgResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setVerifyKey(key)
                .setVerifyImg(captcha.backgroundBase64)
                .setVerifyTile(captcha.tileBase64)
                .setTileY(captcha.y)
                .build();
    }

    /**
     * Checks the slider (verify key + pointX, each key usable once) and "sends" a 6-digit code to
     * the phone: it is printed on the console and kept for checkauthcode / sign-in / bind.
     * from: 1 sign-in or check, 2 WeChat bind, 3 new phone of an account, 4 find password.
     */
    private static Sendauthcode.SendAuthCodeResponse sendAuthCode(Call call) throws Exception {
        Sendauthcode.SendAuthCodeRequest request = Sendauthcode.SendAuthCodeRequest.parseFrom(call.body());
        String phone = request.getUserPhone();
        if (!Lists.isPhone(phone)) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        Store store = call.store();
        Store.SliderCheck check = store.sliderChecks.remove(request.getVerifyKey());
        if (check == null || check.expiresAt < System.currentTimeMillis() || !check.phone.equals(phone)) {
            throw new ApiException(ApiException.WRONG_SLIDER, "请先完成滑块验证");
        }
        if (Math.abs(check.x - request.getPointX()) > SLIDER_TOLERANCE) {
            throw new ApiException(ApiException.WRONG_SLIDER, "滑块验证失败，请重试");
        }
        if (request.getFrom() == 4 && store.userByPhone(phone) == null) {
            throw new ApiException(ApiException.WRONG_PASSWORD, "该手机号未注册");
        }
        if (request.getFrom() == 3 && store.userByPhone(phone) != null) {
            throw new ApiException(ApiException.PHONE_TAKEN, "该手机号已被其他账号绑定");
        }
        String code = String.valueOf(100000 + store.random.nextInt(900000));
        long expires = System.currentTimeMillis() + store.data.smsCodeMinutes * 60_000L;
        store.smsCodes.put(phone, new Store.SmsCode(phone, code, request.getFrom(), expires));
        call.server().console("SMS to " + phone + ": your code is " + code + " (from=" + request.getFrom() + ")");
        return Sendauthcode.SendAuthCodeResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** Uses up the code last sent to the phone; answers "wrong code" when it does not match. */
    static void useCode(Store store, String phone, int code) {
        Store.SmsCode sent = store.smsCodes.get(phone);
        if (sent == null || sent.used) {
            throw new ApiException(ApiException.WRONG_CODE, "请先获取验证码");
        }
        if (sent.expiresAt < System.currentTimeMillis()) {
            throw new ApiException(ApiException.WRONG_CODE, "验证码已过期");
        }
        if (!sent.code.equals(String.valueOf(code))) {
            throw new ApiException(ApiException.WRONG_CODE, "验证码错误");
        }
        sent.used = true;
    }

    /** Checks a code sent to the signed-in user's phone; a good code marks the phone verified. */
    private static Checkauthcode.CheckAuthCodeResponse checkAuthCode(Call call) throws Exception {
        Data.User user = call.user();
        Checkauthcode.CheckAuthCodeRequest request = Checkauthcode.CheckAuthCodeRequest.parseFrom(call.body());
        String phone = request.getPhone().isEmpty() || "null".equals(request.getPhone()) ? user.phone : request.getPhone();
        boolean valid;
        try {
            useCode(call.store(), phone, request.getAuthcode());
            valid = phone.equals(user.phone);
        } catch (ApiException e) {
            valid = false;
        }
        if (valid) {
            user.phoneVerified = true;
        }
        Common.BaseResponse base = valid ? BackendServer.ok()
                : Common.BaseResponse.newBuilder().setErrCode(ApiException.WRONG_CODE).setErrMag("验证码错误").build();
        return Checkauthcode.CheckAuthCodeResponse.newBuilder()
                .setBase(base)
                .setData(Checkauthcode.CheckAuthCodeData.newBuilder().setVaild(valid))
                .build();
    }

    // ---------------------------------------------------------------- sign-in

    /**
     * signinWay 1: account = phone, password = SMS code (a new phone gets a new account whose
     * profile is still to be filled). 2: phone and password. 3: WeChat, either account = the code
     * the WeChat SDK returned (its openid is "wx-" + code) or wechatUuid = an openid; an openid
     * without a bound phone answers 2003 with data.wechatUuid so the app can bind one.
     */
    private static SigninOuterClass.SigninResponse signin(Call call) throws Exception {
        SigninOuterClass.SigninRequest request = SigninOuterClass.SigninRequest.parseFrom(call.body());
        Store store = call.store();
        Data.User user;
        switch (request.getSigninWay()) {
            case 1: {
                String phone = request.getAccount();
                if (!Lists.isPhone(phone)) {
                    throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
                }
                useCode(store, phone, Lists.toInt(request.getPassword()));
                user = store.userByPhone(phone);
                if (user == null) {
                    user = store.newUser(phone);
                    call.server().log("new account " + user.accountId + " for " + phone);
                }
                user.phoneVerified = true;
                break;
            }
            case 2: {
                user = store.userByPhone(request.getAccount());
                if (user == null || user.password.isEmpty() || !user.password.equals(request.getPassword())) {
                    throw new ApiException(ApiException.WRONG_PASSWORD, "账号或密码错误");
                }
                break;
            }
            case 3: {
                String openid = request.getWechatUuid();
                if (openid.isEmpty()) {
                    String code = request.getAccount();
                    if (code.isEmpty()) {
                        throw new ApiException(ApiException.BAD_REQUEST, "微信授权失败");
                    }
                    if (store.wechatCodes.containsKey(code)) {
                        throw new ApiException(ApiException.BAD_REQUEST, "微信授权码已使用，请重新授权");
                    }
                    // Any non-empty string is taken as a WeChat code here, and the openid is made
                    // from the code itself. With real WeChat sign-in, a server exchanges the code
                    // with WeChat for the openid, and a code that WeChat does not recognise is
                    // refused.
                    openid = "wx-" + code;
                    store.wechatCodes.put(code, openid);
                }
                user = store.userByWechat(openid);
                if (user == null) {
                    Common.BaseResponse base = Common.BaseResponse.newBuilder()
                            .setErrCode(ApiException.WECHAT_NO_PHONE).setErrMag("请绑定手机号").build();
                    return SigninOuterClass.SigninResponse.newBuilder()
                            .setBase(base)
                            .setData(SigninOuterClass.Signin.newBuilder().setWechatUuid(openid))
                            .build();
                }
                break;
            }
            default:
                throw new ApiException(ApiException.BAD_REQUEST, "不支持的登录方式");
        }
        return SigninOuterClass.SigninResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(signinOf(store, user))
                .build();
    }

    /** A new token for the user, as the Signin the app keeps. */
    static SigninOuterClass.Signin signinOf(Store store, Data.User user) {
        String token = store.newToken();
        store.tokens.put(token, user.accountId);
        return SigninOuterClass.Signin.newBuilder()
                .setAccountId(user.accountId)
                .setToken(token)
                .setImAccid(user.imAccid)
                .setImToken(user.imToken)
                .setWechatUuid(user.wechatUuid)
                .build();
    }

    /** Binds a phone (checked by SMS code, from=2) to a WeChat openid; the app then signs in again with the openid. */
    private static LoginWechatbindphone.WechatBindPhoneResponse wechatBindPhone(Call call) throws Exception {
        LoginWechatbindphone.WechatBindPhoneRequest request = LoginWechatbindphone.WechatBindPhoneRequest.parseFrom(call.body());
        String phone = request.getBindPhone();
        String openid = request.getWechatUuid();
        if (!Lists.isPhone(phone) || openid.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        Store store = call.store();
        useCode(store, phone, request.getAuthCode());
        Data.User owner = store.userByWechat(openid);
        if (owner != null && !phone.equals(owner.phone)) {
            throw new ApiException(ApiException.PHONE_TAKEN, "该微信已绑定其他手机号");
        }
        Data.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser(phone);
        } else if (!user.wechatUuid.isEmpty() && !user.wechatUuid.equals(openid)) {
            throw new ApiException(ApiException.PHONE_TAKEN, "该手机号已绑定其他微信");
        }
        user.wechatUuid = openid;
        user.phoneVerified = true;
        return LoginWechatbindphone.WechatBindPhoneResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** Sets a new password after an SMS code (from=4); the user's tokens stop working. */
    private static LoginRetrievepwd.RetievePwdResponse retrievePwd(Call call) throws Exception {
        LoginRetrievepwd.RetievePwdRequest request = LoginRetrievepwd.RetievePwdRequest.parseFrom(call.body());
        Store store = call.store();
        Data.User user = store.userByPhone(request.getAccount());
        if (user == null) {
            throw new ApiException(ApiException.WRONG_PASSWORD, "该手机号未注册");
        }
        checkNewPassword(request.getNewPwd());
        useCode(store, user.phone, request.getAuthCode());
        user.password = request.getNewPwd();
        dropTokens(store, user.accountId);
        return LoginRetrievepwd.RetievePwdResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static void checkNewPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new ApiException(ApiException.BAD_REQUEST, "密码至少6位");
        }
    }

    static void dropTokens(Store store, String accountId) {
        store.tokens.values().removeIf(id -> id.equals(accountId));
    }

    /** Signing out a session that already ended (password, phone or account changed) answers ok too. */
    private static Signout.SignOutResponse signout(Call call) {
        call.store().tokens.remove(call.token());
        return Signout.SignOutResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** Closes the account: its tokens stop working and its phone can sign up again. */
    private static Signout.LogOffResponse logoff(Call call) {
        Data.User user = call.user();
        Store store = call.store();
        dropTokens(store, user.accountId);
        user.closed = true;
        return Signout.LogOffResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    // ---------------------------------------------------------------- profile

    /** data 1: the first-login profile is still to be filled in (RegisterGuidanceActivity); 2: done. */
    private static UserQueryinfo.CheckUserInfoResponse checkUserInfo(Call call) {
        Data.User user = call.user();
        return UserQueryinfo.CheckUserInfoResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(user.profileDone ? 2 : 1)
                .build();
    }

    private static UserQueryinfo.QueryUserInfoResponse queryUserInfo(Call call) {
        Data.User user = call.user();
        return UserQueryinfo.QueryUserInfoResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(userBaseInfo(user))
                .build();
    }

    static Common.UserBaseInfo userBaseInfo(Data.User user) {
        return Common.UserBaseInfo.newBuilder()
                .setUserAddr(user.addr)
                .setUserBirthday(user.birthday)
                .setUserCode(user.code)
                .setUserGender(user.gender)
                .setUserIcon(user.icon)
                .setUserName(user.name)
                .setUserNativePlace(user.nativePlace)
                .setUserNickname(user.nickname)
                .setUserPhone(user.phone)
                .setUserPinyin(user.pinyin)
                .setUserWeight(user.weight)
                .build();
    }

    /** The first-login profile: name, gender, birthday, weight and an optional referrer phone. */
    private static UserQueryinfo.UserInfoImproveCommitResponse improveCommit(Call call) throws Exception {
        Data.User user = call.user();
        UserQueryinfo.UserInfoImproveCommitRequest request = UserQueryinfo.UserInfoImproveCommitRequest.parseFrom(call.body());
        if (request.getUserName().trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "姓名不能为空");
        }
        if (request.getGender() != 1 && request.getGender() != 2) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择性别");
        }
        if (!request.getReferrer().isEmpty() && !Lists.isPhone(request.getReferrer())) {
            throw new ApiException(ApiException.BAD_REQUEST, "手机号错误");
        }
        user.name = request.getUserName().trim();
        user.gender = request.getGender();
        user.birthday = request.getBirthday();
        user.weight = request.getWeight();
        user.referrer = request.getReferrer();
        user.profileDone = true;
        return UserQueryinfo.UserInfoImproveCommitResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /**
     * Changes the fields the request carries (non-empty text, non-zero numbers); the others stay.
     * proto3 leaves a 0 off the wire and the app sends one field per change, so a request with
     * nothing but the account is the weight index 0.
     */
    private static UserUpdateinfo.UpdateUserInfoResponse updateUserInfo(Call call) throws Exception {
        Data.User user = call.user();
        UserUpdateinfo.UpdateUserInfoRequest request = UserUpdateinfo.UpdateUserInfoRequest.parseFrom(call.body());
        if (!request.getUserIcon().isEmpty()) {
            user.icon = request.getUserIcon();
        }
        if (!request.getUserNickname().isEmpty()) {
            user.nickname = request.getUserNickname();
        }
        if (!request.getUserName().isEmpty()) {
            user.name = request.getUserName();
        }
        if (!request.getUserPinyin().isEmpty()) {
            user.pinyin = request.getUserPinyin();
        }
        if (request.getUserGender() != 0) {
            user.gender = request.getUserGender();
        }
        if (request.getUserWeight() != 0 || request.toBuilder().clearAccountId().build().getAllFields().isEmpty()) {
            user.weight = request.getUserWeight();
        }
        if (!request.getUserBirthday().isEmpty()) {
            user.birthday = request.getUserBirthday();
        }
        if (!request.getUserNativePlace().isEmpty()) {
            user.nativePlace = request.getUserNativePlace();
        }
        if (!request.getUserAddr().isEmpty()) {
            user.addr = request.getUserAddr();
        }
        return UserUpdateinfo.UpdateUserInfoResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static UserOldpassword.OldPasswordResponse queryPwd(Call call) {
        Data.User user = call.user();
        return UserOldpassword.OldPasswordResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(UserOldpassword.OldPasswordData.newBuilder().setHasPassword(!user.password.isEmpty()))
                .build();
    }

    /** Changes the password; the old one must match when there is one. All tokens stop working. */
    private static UserModifypwd.ModifyPWDResponse modifyPwd(Call call) throws Exception {
        Data.User user = call.user();
        UserModifypwd.ModifyPWDRequest request = UserModifypwd.ModifyPWDRequest.parseFrom(call.body());
        if (!user.password.isEmpty() && !user.password.equals(request.getOldPwd())) {
            throw new ApiException(ApiException.WRONG_PASSWORD, "原密码错误");
        }
        checkNewPassword(request.getNewPwd());
        user.password = request.getNewPwd();
        dropTokens(call.store(), user.accountId);
        return UserModifypwd.ModifyPWDResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** data 2: the phone was checked by an SMS code; 1: not yet. */
    private static UserModifybindphone.QueryPhoneStatusResponse queryPhoneStatus(Call call) {
        Data.User user = call.user();
        int status = !user.phone.isEmpty() && user.phoneVerified ? 2 : 1;
        return UserModifybindphone.QueryPhoneStatusResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(status)
                .build();
    }

    /** Moves the account to a new phone checked by SMS code (from=3); the app then signs out. */
    private static UserModifybindphone.ModifyBindPhoneResponse modifyBindPhone(Call call) throws Exception {
        Data.User user = call.user();
        UserModifybindphone.ModifyBindPhoneRequest request = UserModifybindphone.ModifyBindPhoneRequest.parseFrom(call.body());
        bindPhone(call.store(), user, request.getBindPhone(), request.getAuthCode());
        dropTokens(call.store(), user.accountId);
        return UserModifybindphone.ModifyBindPhoneResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    static void bindPhone(Store store, Data.User user, String phone, int code) {
        if (!Lists.isPhone(phone)) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入正确的手机号");
        }
        if (phone.equals(user.phone)) {
            throw new ApiException(ApiException.NOT_ALLOWED, "新手机号与老手机号一致");
        }
        Data.User other = store.userByPhone(phone);
        if (other != null) {
            throw new ApiException(ApiException.PHONE_TAKEN, "该手机号已被其他账号绑定");
        }
        useCode(store, phone, code);
        user.phone = phone;
        user.phoneVerified = true;
    }

    // ---------------------------------------------------------------- usage records

    /** A new device key for the usage records (platform 2 is Android). */
    private static SigninOuterClass.NewDeviceIdResponse newDeviceId(Call call) throws Exception {
        SigninOuterClass.NewDeviceIdRequest request = SigninOuterClass.NewDeviceIdRequest.parseFrom(call.body());
        Store store = call.store();
        String id = "DEV-" + request.getPlatform() + "-" + store.newId() + "-" + store.newToken().substring(0, 12);
        store.usage.add("newdeviceid platform=" + request.getPlatform() + " id=" + id);
        return SigninOuterClass.NewDeviceIdResponse.newBuilder().setData(id).build();
    }

    /** Keeps the push registration id of a customer. */
    private static SigninOuterClass.AddAppDeviceIdResp addAppDeviceId(Call call) throws Exception {
        SigninOuterClass.AddAppDeviceIdReq request = SigninOuterClass.AddAppDeviceIdReq.parseFrom(call.body());
        if (request.getDeviceId().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "设备号为空");
        }
        Store store = call.store();
        store.pushDevices.put(request.getCustomerId(), request.getDeviceId());
        store.usage.add("addappdeviceid customer=" + request.getCustomerId() + " device=" + request.getDeviceId()
                + " platform=" + request.getPlatform() + " online=" + request.getIsLine());
        return SigninOuterClass.AddAppDeviceIdResp.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** A page view or click the app reports; kept in the store's usage records. */
    private static User.UserScanInfoResponse userScanInfo(Call call) throws Exception {
        User.UserScanInfoRequest request = User.UserScanInfoRequest.parseFrom(call.body());
        String line = "userscaninfo account=" + request.getAccountId() + " page=" + request.getPageName()
                + " related=" + request.getBusinessRelatedId() + " description=" + request.getDescription()
                + " device=" + request.getDeviceType() + " version=" + request.getAppVersion()
                + " content=" + request.getContent();
        Matcher m = PLATFORM.matcher(request.getContent());
        if (m.find()) {
            line += " platform=" + m.group(1);
        }
        call.store().usage.add(line);
        return User.UserScanInfoResponse.getDefaultInstance();
    }

    /** Adds the seconds the app was in the foreground to the user's total. */
    private static UserCenterinfo.UserActiveDurationResponse activeDuration(Call call) throws Exception {
        UserCenterinfo.UserActiveDurationRequest request = UserCenterinfo.UserActiveDurationRequest.parseFrom(call.body());
        Data.User user = call.user();
        user.activeSeconds += Math.max(0, request.getActiveDuration());
        call.store().usage.add("useractiveduration account=" + user.accountId + " seconds=" + request.getActiveDuration());
        return UserCenterinfo.UserActiveDurationResponse.getDefaultInstance();
    }

    /** No caller in the app; recorded like the other usage reports. */
    private static UserCenterinfo.UserClickRecordResponse userClickRecord(Call call) {
        Data.User user = call.user();
        call.store().usage.add("userclickrecord account=" + user.accountId + " bytes=" + call.body().length);
        return UserCenterinfo.UserClickRecordResponse.getDefaultInstance();
    }
}
