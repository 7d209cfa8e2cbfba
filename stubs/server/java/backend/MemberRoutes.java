// Stand-in for the app's backend, written for this project: member centre, VIP cards, family, feedback, 3D models.
package backend;

import com.google.protobuf.Descriptors;

import java.util.ArrayList;
import java.util.List;

import wellalia.Common;
import wellalia.FamilyOuterClass;
import wellalia.FloatingCabin;
import wellalia.Leavemsg;
import wellalia.Scores;
import wellalia.User;
import wellalia.UserCenterinfo;
import wellalia.UserModelauth;
import wellalia.UserModels;
import wellalia.Vip;

/**
 * The member centre and what hangs off it: counters, hospital accounts and points, the energy
 * station records, VIP cards, family accounts, notices, leave-message feedback and the 3D model
 * records.
 */
final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/usercenterinfo", UserCenterinfo.UserCenterInfoResponse.getDefaultInstance(), MemberRoutes::userCenterInfo);
        s.route("/aist/app/userhospitalaccounts", UserCenterinfo.UserHospitalAccountsResponse.getDefaultInstance(), MemberRoutes::hospitalAccounts);
        s.route("/aist/app/GetScoresByUserAccountId", Scores.UserScoresResponse.getDefaultInstance(), MemberRoutes::scores);
        s.route("/aist/app/getfloatdata", FloatingCabin.GetFloatDataResponse.getDefaultInstance(), MemberRoutes::floatData);
        s.route("/aist/app/vipdetail", Vip.VipDetailResponse.getDefaultInstance(), MemberRoutes::vipDetail);
        s.route("/aist/app/vipgift", Vip.VipGiftResponse.getDefaultInstance(), MemberRoutes::vipGift);
        s.route("/aist/app/viphospitals", Vip.VipHospitalsResponse.getDefaultInstance(), MemberRoutes::vipHospitals);
        s.route("/aist/app/getfamily", FamilyOuterClass.FamilyResponse.getDefaultInstance(), MemberRoutes::getFamily);
        s.route("/aist/app/transsigin", FamilyOuterClass.TransignResponse.getDefaultInstance(), MemberRoutes::transSignin);
        s.route("/aist/app/addbindphone", FamilyOuterClass.AddBindPhoneResponse.getDefaultInstance(), MemberRoutes::addBindPhone);
        s.route("/aist/app/msgnotifycontent", User.MsgNotifyContentResponse.getDefaultInstance(), MemberRoutes::noticeContent);
        s.route("/aist/app/msgreadnotify", User.MsgReadNotifyResponse.getDefaultInstance(), MemberRoutes::noticeRead);
        s.route("/aist/app/GetUserManagerList", User.GetUserManagerListResp.getDefaultInstance(), MemberRoutes::userManagerList);
        s.route("/aist/app/leavemsg/list", Leavemsg.LeaveMsgListResponse.getDefaultInstance(), MemberRoutes::leaveMsgList);
        s.route("/aist/app/leavemsg/add", Leavemsg.LeaveMsgAddResponse.getDefaultInstance(), MemberRoutes::leaveMsgAdd);
        s.route("/aist/app/leavemsg/get", Leavemsg.LeaveMsgGetResponse.getDefaultInstance(), MemberRoutes::leaveMsgGet);
        s.route("/aist/app/leavemsg/reply", Leavemsg.LeaveMsgReplyResponse.getDefaultInstance(), MemberRoutes::leaveMsgReply);
        s.route("/aist/app/leavemsg/delreply", Leavemsg.LeaveMsgDelReplyResponse.getDefaultInstance(), MemberRoutes::leaveMsgDelReply);
        s.route("/aist/app/querymodels", UserModels.QueryModlesResponse.getDefaultInstance(), MemberRoutes::queryModels);
        s.route("/aist/app/modelauth", UserModelauth.ModelAuthResponse.getDefaultInstance(), MemberRoutes::modelAuth);
    }

    // ---------------------------------------------------------------- member centre

    /** The counters of the member page, computed from the user's orders, services, reservations and red packets. */
    private static UserCenterinfo.UserCenterInfoResponse userCenterInfo(Call call) {
        Data.User user = call.user();
        Store store = call.store();
        int notPaid = 0;
        int units = 0;
        // The orders as the order list shows them: an unpaid one past its pay-by time is no longer counted.
        for (Store.OrderRec order : OrderRoutes.ordersOf(store, user)) {
            if (order.status == 1) {
                notPaid++;
            }
            if (order.status == 2) {
                for (Store.OrderLine line : order.lines) {
                    units += line.remaining;
                }
            }
        }
        int notEvaluated = 0;
        for (Store.Deduction d : store.deductions) {
            if (d.accountId.equals(user.accountId) && (d.flag1 == 2 || d.flag2 == 2)) {
                notEvaluated++;
            }
        }
        int appoints = 0;
        for (Store.Appointment a : store.appointments) {
            if (a.accountId.equals(user.accountId) && a.step == 1) {
                appoints++;
            }
        }
        int reds = 0;
        for (Data.UserRed red : store.data.userReds) {
            if (red.accountId.equals(user.accountId) && red.status == 1) {
                reds++;
            }
        }
        // The accounts as the account list shows them: one with nothing in it is left out.
        int accounts = 0;
        for (Data.HospitalAccount account : accountsOf(store, user)) {
            if (!isEmpty(account)) {
                accounts++;
            }
        }
        UserCenterinfo.UserCenterInfo.Builder info = UserCenterinfo.UserCenterInfo.newBuilder()
                .setHospitalAccount(accounts)
                .setLevel(UserCenterinfo.UserLevel.newBuilder().setLevel(user.level).setLevelName(user.levelName))
                .setOrderNotEvaluated(notEvaluated)
                .setOrderNotPay(notPaid)
                .setUserAppoint(appoints)
                .setUserItems(units)
                .setUserRed(reds);
        for (Data.VipCard card : store.data.vipCards) {
            if (card.accountId.equals(user.accountId)) {
                info.setUserVip(UserCenterinfo.UserVipCardInfo.newBuilder()
                        .setVipCode(card.code)
                        .setVipName(card.name)
                        .setVipBalance(card.balance)
                        .setVipStatus(card.status)
                        .setVipActiveDeadline(card.deadline)
                        .setStyle(UserCenterinfo.UserVipCardStyle.newBuilder()
                                .setBgimagePath(card.style.bgimagePath)
                                .setIconPath(card.style.iconPath)
                                .setButtonFontBgcolor(card.style.buttonFontBgcolor)
                                .setUniversalFontBgcolor(card.style.universalFontBgcolor)
                                .setUniversalFontColor(card.style.universalFontColor)));
                break;
            }
        }
        return UserCenterinfo.UserCenterInfoResponse.newBuilder().setBase(BackendServer.ok()).setData(info).build();
    }

    private static List<Data.HospitalAccount> accountsOf(Store store, Data.User user) {
        List<Data.HospitalAccount> list = new ArrayList<>();
        for (Data.HospitalAccount account : store.data.hospitalAccounts) {
            if (account.accountId.equals(user.accountId)) {
                list.add(account);
            }
        }
        return list;
    }

    /** An account with nothing in it, which the account list leaves out. */
    private static boolean isEmpty(Data.HospitalAccount account) {
        return account.principal == 0 && account.increment == 0;
    }

    private static UserCenterinfo.UserHospitalAccountsResponse hospitalAccounts(Call call) throws Exception {
        Data.User user = call.user();
        UserCenterinfo.UserHospitalAccountsRequest request = UserCenterinfo.UserHospitalAccountsRequest.parseFrom(call.body());
        Store store = call.store();
        UserCenterinfo.UserHospitalAccountsResponse.Builder b = UserCenterinfo.UserHospitalAccountsResponse.newBuilder()
                .setBase(BackendServer.ok());
        for (Data.HospitalAccount account : Lists.page(accountsOf(store, user), request.getPage())) {
            if (isEmpty(account)) {
                continue;
            }
            Data.Hospital h = store.hospital(account.hospitalId);
            b.addData(UserCenterinfo.UserHospitalAccount.newBuilder()
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setVipPrincipal(account.principal)
                    .setVipIncrement(account.increment));
        }
        return b.build();
    }

    /** Points per hospital; the app sends a UserHospitalAccountsRequest here. */
    private static Scores.UserScoresResponse scores(Call call) throws Exception {
        Data.User user = call.user();
        UserCenterinfo.UserHospitalAccountsRequest request = UserCenterinfo.UserHospitalAccountsRequest.parseFrom(call.body());
        Store store = call.store();
        Scores.UserScoresResponse.Builder b = Scores.UserScoresResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.HospitalAccount account : Lists.page(accountsOf(store, user), request.getPage())) {
            Data.Hospital h = store.hospital(account.hospitalId);
            b.addData(Scores.UserScores.newBuilder()
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalLogo(h == null ? "" : h.logo)
                    .setScoresNotUse(account.scores));
        }
        return b.build();
    }

    private static FloatingCabin.GetFloatDataResponse floatData(Call call) throws Exception {
        Data.User user = call.user();
        FloatingCabin.GetFloatDataRequest request = FloatingCabin.GetFloatDataRequest.parseFrom(call.body());
        List<Data.FloatRec> mine = new ArrayList<>();
        for (Data.FloatRec rec : call.store().data.floatData) {
            if (rec.accountId.equals(user.accountId)) {
                mine.add(0, rec);
            }
        }
        FloatingCabin.GetFloatDataResponse.Builder b = FloatingCabin.GetFloatDataResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.FloatRec rec : Lists.pageFromOne(mine, request.getPage(), request.getSize())) {
            b.addData(FloatingCabin.FloatData.newBuilder()
                    .setCollectTime(rec.collectTime)
                    .setFloatTimeLen(rec.floatTimeLen)
                    .setTemperature(rec.temperature));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- VIP cards

    /** The user's own card; someone else's card answers as not found. */
    private static Data.VipCard ownCard(Call call, String code) {
        Data.User user = call.user();
        Data.VipCard card = call.store().vipCard(code);
        if (card == null || !card.accountId.equals(user.accountId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "会员卡不存在");
        }
        return card;
    }

    private static Vip.VipDetailResponse vipDetail(Call call) throws Exception {
        Vip.VipDetailRequest request = Vip.VipDetailRequest.parseFrom(call.body());
        Data.VipCard card = ownCard(call, request.getVipCode());
        return Vip.VipDetailResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Vip.VipDetail.newBuilder()
                        .setVipName(card.name)
                        .setVipBalance(card.balance)
                        .setVipStatus(card.status)
                        .setActiveDeadline(card.deadline)
                        .setStyle(Vip.VipStyle.newBuilder()
                                .setBgimagePath(card.style.bgimagePath)
                                .setIconPath(card.style.iconPath)
                                .setUniversalFontBgcolor(card.style.universalFontBgcolor)
                                .setUniversalFontColor(card.style.universalFontColor)))
                .build();
    }

    /** Starts giving a card away (status 5 "being given"); only a card waiting for activation (2) can be given. */
    private static Vip.VipGiftResponse vipGift(Call call) throws Exception {
        Vip.VipGiftRequest request = Vip.VipGiftRequest.parseFrom(call.body());
        Data.VipCard card = ownCard(call, request.getVipCode());
        if (card.status != 2) {
            throw new ApiException(ApiException.NOT_ALLOWED, "该会员卡当前不能转赠");
        }
        card.status = 5;
        return Vip.VipGiftResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static Vip.VipHospitalsResponse vipHospitals(Call call) throws Exception {
        Vip.VipHospitalsRequest request = Vip.VipHospitalsRequest.parseFrom(call.body());
        Data.VipCard card = ownCard(call, request.getVipCode());
        Store store = call.store();
        Vip.VipHospitalsResponse.Builder b = Vip.VipHospitalsResponse.newBuilder().setBase(BackendServer.ok());
        for (int id : card.hospitalIds) {
            Data.Hospital h = store.hospital(id);
            if (h != null) {
                b.addData(Views.hospitalBase(store, h));
            }
        }
        return b.build();
    }

    // ---------------------------------------------------------------- family

    /** The signed-in account first, then its family members. */
    private static FamilyOuterClass.FamilyResponse getFamily(Call call) {
        Data.User user = call.user();
        Store store = call.store();
        FamilyOuterClass.FamilyResponse.Builder b = FamilyOuterClass.FamilyResponse.newBuilder().setBase(BackendServer.ok());
        b.addData(family(user));
        for (String id : user.familyIds) {
            Data.User member = store.userById(id);
            if (member != null && !member.closed) {
                b.addData(family(member));
            }
        }
        return b.build();
    }

    private static FamilyOuterClass.Family family(Data.User user) {
        return FamilyOuterClass.Family.newBuilder()
                .setCustomerId(user.accountId)
                .setNickname(user.nickname)
                .setUserName(user.name)
                .setUserIcon(user.icon)
                .build();
    }

    /** Switches to a family member: a new Signin (token) for that account. */
    private static FamilyOuterClass.TransignResponse transSignin(Call call) throws Exception {
        Data.User user = call.user();
        FamilyOuterClass.TransignRequest request = FamilyOuterClass.TransignRequest.parseFrom(call.body());
        String target = request.getTransCustomerId();
        Store store = call.store();
        Data.User member = store.userById(target);
        if (member == null || member.closed || (!user.familyIds.contains(target) && !user.accountId.equals(target))) {
            throw new ApiException(ApiException.NOT_ALLOWED, "不是您的家庭成员");
        }
        store.tokens.remove(call.token());
        return FamilyOuterClass.TransignResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(AccountRoutes.signinOf(store, member))
                .build();
    }

    /** Binds a phone (checked by SMS code) to the signed-in account. */
    private static FamilyOuterClass.AddBindPhoneResponse addBindPhone(Call call) throws Exception {
        Data.User user = call.user();
        FamilyOuterClass.AddBindPhoneRequest request = FamilyOuterClass.AddBindPhoneRequest.parseFrom(call.body());
        AccountRoutes.bindPhone(call.store(), user, request.getPhone(), request.getAuthCode());
        return FamilyOuterClass.AddBindPhoneResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    // ---------------------------------------------------------------- notices

    /** The service notice, until the user has opened it (msgreadnotify). */
    private static User.MsgNotifyContentResponse noticeContent(Call call) {
        Data.User user = call.userOrNull();
        Store store = call.store();
        String content = user == null || store.noticeRead.contains(user.accountId) ? "" : store.data.noticeContent;
        return User.MsgNotifyContentResponse.newBuilder().setContent(content).build();
    }

    private static User.MsgReadNotifyResponse noticeRead(Call call) {
        Data.User user = call.user();
        call.store().noticeRead.add(user.accountId);
        return User.MsgReadNotifyResponse.getDefaultInstance();
    }

    /** No caller in the app and no fields; answers for a signed-in user. */
    private static User.GetUserManagerListResp userManagerList(Call call) {
        call.user();
        return User.GetUserManagerListResp.getDefaultInstance();
    }

    // ---------------------------------------------------------------- leave-message feedback

    private static Leavemsg.LeaveMsgItem leaveMsgItem(Store store, Store.LeaveMsg msg) {
        Data.Hospital h = store.hospital(msg.hospitalId);
        return Leavemsg.LeaveMsgItem.newBuilder()
                .setLeaveMsgId(msg.id)
                .setContent(msg.content)
                .setCreateTime(msg.createTime)
                .setHospitalName(h == null ? "" : h.name)
                .setPicturePath(msg.picturePath)
                .setVideoPath(msg.videoPath)
                .setReplyCount(msg.replies.size())
                .build();
    }

    private static Store.LeaveMsg ownMsg(Call call, Data.User user, int id) {
        Store.LeaveMsg msg = call.store().leaveMsg(id);
        if (msg == null || !msg.accountId.equals(user.accountId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "留言不存在");
        }
        return msg;
    }

    /** The user's messages, newest first. */
    private static Leavemsg.LeaveMsgListResponse leaveMsgList(Call call) {
        Data.User user = call.user();
        Store store = call.store();
        Leavemsg.LeaveMsgListResponse.Builder b = Leavemsg.LeaveMsgListResponse.newBuilder().setBase(BackendServer.ok());
        for (int i = store.leaveMsgs.size() - 1; i >= 0; i--) {
            Store.LeaveMsg msg = store.leaveMsgs.get(i);
            if (msg.accountId.equals(user.accountId)) {
                b.addMsgs(leaveMsgItem(store, msg));
            }
        }
        return b.build();
    }

    private static Leavemsg.LeaveMsgAddResponse leaveMsgAdd(Call call) throws Exception {
        Data.User user = call.user();
        Leavemsg.LeaveMsgAddRequest request = Leavemsg.LeaveMsgAddRequest.parseFrom(call.body());
        Store store = call.store();
        if (request.getContent().trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请输入您想反馈的内容");
        }
        Data.Hospital h = store.hospital(Lists.toInt(request.getHospitalId()));
        if (h == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择反馈医院");
        }
        Store.LeaveMsg msg = new Store.LeaveMsg();
        msg.id = store.newId();
        msg.accountId = user.accountId;
        msg.hospitalId = h.id;
        msg.content = request.getContent();
        msg.picturePath = request.getPicturePath();
        msg.videoPath = request.getVideoPath();
        msg.createTime = Store.now();
        store.leaveMsgs.add(msg);
        return Leavemsg.LeaveMsgAddResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** One message with its replies, oldest first; replyDirect 1 is the hospital, 2 the user. */
    private static Leavemsg.LeaveMsgGetResponse leaveMsgGet(Call call) throws Exception {
        Data.User user = call.user();
        Leavemsg.LeaveMsgGetRequest request = Leavemsg.LeaveMsgGetRequest.parseFrom(call.body());
        Store store = call.store();
        Store.LeaveMsg msg = ownMsg(call, user, request.getLeaveMsgId());
        Data.Hospital h = store.hospital(msg.hospitalId);
        Leavemsg.LeaveMsgGetResponse.Builder b = Leavemsg.LeaveMsgGetResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setMsg(leaveMsgItem(store, msg));
        for (Store.Reply reply : msg.replies) {
            b.addMsgs(Leavemsg.LeaveMsgReplyItem.newBuilder()
                    .setLeaveMsgReplyId(reply.id)
                    .setReplyDirect(reply.direct)
                    .setReplyContent(reply.content)
                    .setReplyPicturePath(reply.picturePath)
                    .setReplyVideoPath(reply.videoPath)
                    .setReplyTime(reply.time)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalIcon(h == null ? "" : h.logo));
        }
        return b.build();
    }

    private static Leavemsg.LeaveMsgReplyResponse leaveMsgReply(Call call) throws Exception {
        Data.User user = call.user();
        Leavemsg.LeaveMsgReplyRequest request = Leavemsg.LeaveMsgReplyRequest.parseFrom(call.body());
        Store.LeaveMsg msg = ownMsg(call, user, request.getLeaveMsgId());
        if (request.getReplyContent().trim().isEmpty() && request.getReplyPicturePath().isEmpty()
                && request.getReplyVideoPath().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "回复内容不能为空");
        }
        Store.Reply reply = new Store.Reply();
        reply.id = call.store().newId();
        reply.direct = 2;
        reply.content = request.getReplyContent();
        reply.picturePath = request.getReplyPicturePath();
        reply.videoPath = request.getReplyVideoPath();
        reply.time = Store.now();
        msg.replies.add(reply);
        return Leavemsg.LeaveMsgReplyResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** Deletes one of the user's own replies. */
    private static Leavemsg.LeaveMsgDelReplyResponse leaveMsgDelReply(Call call) throws Exception {
        Data.User user = call.user();
        Leavemsg.LeaveMsgDelReplyRequest request = Leavemsg.LeaveMsgDelReplyRequest.parseFrom(call.body());
        for (Store.LeaveMsg msg : call.store().leaveMsgs) {
            if (!msg.accountId.equals(user.accountId)) {
                continue;
            }
            for (Store.Reply reply : msg.replies) {
                if (reply.id == request.getLeaveMsgReplyId()) {
                    if (reply.direct != 2) {
                        throw new ApiException(ApiException.NOT_ALLOWED, "只能删除自己的回复");
                    }
                    msg.replies.remove(reply);
                    return Leavemsg.LeaveMsgDelReplyResponse.newBuilder().setBase(BackendServer.ok()).build();
                }
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "回复不存在");
    }

    // ---------------------------------------------------------------- 3D models

    /**
     * The user's model records (one when userModelid is given), newest first. The model file
     * itself (a zipped PLY) is served under /file/ at modelPath1 (FileRoutes).
     */
    private static UserModels.QueryModlesResponse queryModels(Call call) throws Exception {
        Data.User user = call.userOrNull();
        if (user == null) {
            return UserModels.QueryModlesResponse.newBuilder()
                    .setBase(Common.BaseResponse.newBuilder().setErrCode(ApiException.NOT_SIGNED_IN).setErrMag("请先登录"))
                    .build();
        }
        UserModels.QueryModelsRequest request = UserModels.QueryModelsRequest.parseFrom(call.body());
        UserModels.QueryModlesResponse.Builder b = UserModels.QueryModlesResponse.newBuilder().setBase(BackendServer.ok());
        List<Data.Model3d> models = call.store().data.models;
        for (int i = models.size() - 1; i >= 0; i--) {
            Data.Model3d m = models.get(i);
            if (!m.accountId.equals(user.accountId)) {
                continue;
            }
            if (!request.getUserModelid().isEmpty() && !request.getUserModelid().equals(m.modelId)) {
                continue;
            }
            b.addData(UserModels.Model.newBuilder()
                    .setUserModelid(m.modelId)
                    .setModelPath1(m.modelPath)
                    .setMapPath(m.mapPath)
                    .setMeasurementStatic(m.measurementStatic)
                    .setCTime(m.time)
                    .setReserve1(m.reserve1)
                    .setModelData(modelData(m.data)));
        }
        if (!request.getUserModelid().isEmpty() && b.getDataCount() == 0) {
            return UserModels.QueryModlesResponse.newBuilder()
                    .setBase(Common.BaseResponse.newBuilder().setErrCode(ApiException.BAD_REQUEST).setErrMag("根据模型id查询模型失败"))
                    .build();
        }
        return b.build();
    }

    /** The 25 measurements, in field order. */
    private static UserModels.ModelData modelData(List<Float> values) {
        UserModels.ModelData.Builder b = UserModels.ModelData.newBuilder();
        List<Descriptors.FieldDescriptor> fields = UserModels.ModelData.getDescriptor().getFields();
        for (int i = 0; i < fields.size() && i < values.size(); i++) {
            b.setField(fields.get(i), values.get(i));
        }
        return b.build();
    }

    /** Lets a doctor (by IM id) see the user's models during a call; needs at least one model. */
    private static UserModelauth.ModelAuthResponse modelAuth(Call call) throws Exception {
        Data.User user = call.user();
        UserModelauth.ModelAuthRequest request = UserModelauth.ModelAuthRequest.parseFrom(call.body());
        Store store = call.store();
        boolean hasModel = false;
        for (Data.Model3d m : store.data.models) {
            hasModel |= m.accountId.equals(user.accountId);
        }
        if (!hasModel) {
            throw new ApiException(ApiException.NOT_ALLOWED, "没有找到模型数据");
        }
        store.modelAuths.add(user.accountId + "/" + request.getDoctorImId());
        return UserModelauth.ModelAuthResponse.newBuilder().setBase(BackendServer.ok()).build();
    }
}
