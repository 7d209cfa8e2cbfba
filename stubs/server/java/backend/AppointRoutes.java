// Stand-in for the app's backend, written for this project: video and 3D reservations, consultation forms, face-diagnosis reports.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import wellalia.Common;
import wellalia.Home3Dappoint;
import wellalia.HomeVideoappoint;
import wellalia.UserAppoint;
import wellalia.UserVisitrecords;

/**
 * Video consultations with a doctor and in-hospital 3D diagnoses: the doctor lists and their
 * filters, the bookable days and half-hour slots (doctor's or hospital's working hours for the
 * next seven days, minus slots already booked), booking and cancelling, the consultation forms
 * (VisitBaseInfo) and the face-diagnosis records with their reports.
 */
final class AppointRoutes {

    /** Days offered for booking, from today. */
    static final int BOOKING_DAYS = 7;
    static final long SLOT_MILLIS = 30 * 60 * 1000L;

    private AppointRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/videoappointcond", HomeVideoappoint.VideoAppointCondResponse.getDefaultInstance(), AppointRoutes::videoCond);
        s.route("/aist/app/videoappointinfo", HomeVideoappoint.VideoAppointInfoResponse.getDefaultInstance(), AppointRoutes::videoDoctors);
        s.route("/aist/app/videoappointdetail", HomeVideoappoint.VideoAppointDetailResponse.getDefaultInstance(), AppointRoutes::videoDetail);
        s.route("/aist/app/videoappointcommit", HomeVideoappoint.VideoAppointCommitResponse.getDefaultInstance(), AppointRoutes::videoCommit);
        s.route("/aist/app/videoaddvisitinfo", HomeVideoappoint.VideoAddVisitInfoResponse.getDefaultInstance(), AppointRoutes::addVisitInfo);
        s.route("/aist/app/videoaddvisit", HomeVideoappoint.VideoAddVisitResponse.getDefaultInstance(), AppointRoutes::addVisit);
        s.route("/aist/app/visitinfomodify", HomeVideoappoint.VisitInfoModifyResponse.getDefaultInstance(), AppointRoutes::modifyVisit);
        s.route("/aist/app/visitrecord", HomeVideoappoint.VisitRecordResponse.getDefaultInstance(), AppointRoutes::visitForms);
        s.route("/aist/app/threedappointinfo", Home3Dappoint.ThreeDAppointInfoResponse.getDefaultInstance(), AppointRoutes::threeDHospitals);
        s.route("/aist/app/threedappointdetail", Home3Dappoint.ThreeDAppointDetailResponse.getDefaultInstance(), AppointRoutes::threeDDetail);
        s.route("/aist/app/threedappointcommit", Home3Dappoint.ThreeDAppointCommitResponse.getDefaultInstance(), AppointRoutes::threeDCommit);
        s.route("/aist/app/appointrecords", UserAppoint.AppointRecordsResponse.getDefaultInstance(), AppointRoutes::appointRecords);
        s.route("/aist/app/appointcancel", UserAppoint.AppointCancelResponse.getDefaultInstance(), AppointRoutes::appointCancel);
        s.route("/aist/app/appointnumber", UserAppoint.AppointNumberResponse.getDefaultInstance(), AppointRoutes::appointNumber);
        s.route("/aist/app/visitrecords", UserVisitrecords.VisitRecordsResponse.getDefaultInstance(), AppointRoutes::faceVisits);
        s.route("/aist/app/visitreport", UserVisitrecords.VisitReportResponse.getDefaultInstance(), AppointRoutes::faceReport);
    }

    // ---------------------------------------------------------------- doctors

    /** Whether the doctor does items of the kind (either level). */
    static boolean doctorDoesKind(Store store, Data.Doctor d, int kindId) {
        if (kindId == 0) {
            return true;
        }
        for (Data.ItemRec item : store.data.items) {
            if (item.doctorIds.contains(d.id) && store.itemInKind(item, kindId)) {
                return true;
            }
        }
        return false;
    }

    static boolean doctorInCity(Store store, Data.Doctor d, int cityCode) {
        if (cityCode == 0) {
            return true;
        }
        for (int id : d.hospitalIds) {
            Data.Hospital h = store.hospital(id);
            if (h != null && h.cityCode == cityCode) {
                return true;
            }
        }
        return false;
    }

    /** The filters of the doctor lists; each starts with an "all" entry (id 0), which the app selects first. */
    private static HomeVideoappoint.VideoAppointCondResponse videoCond(Call call) {
        Store store = call.store();
        HomeVideoappoint.VideoAppointCond.Builder cond = HomeVideoappoint.VideoAppointCond.newBuilder();
        cond.addCitys(HomeVideoappoint.VideoAppointCondCity.newBuilder().setCityCode(0).setCityName("全部城市"));
        for (Data.City city : store.data.cities) {
            for (Data.Doctor d : store.data.doctors) {
                if (doctorInCity(store, d, city.code)) {
                    cond.addCitys(HomeVideoappoint.VideoAppointCondCity.newBuilder().setCityCode(city.code).setCityName(city.name));
                    break;
                }
            }
        }
        cond.addSysroles(HomeVideoappoint.VideoAppointCondSysrole.newBuilder().setSysroleId(0).setSysroleName("全部职称"));
        for (Data.Named role : store.data.sysroles) {
            cond.addSysroles(HomeVideoappoint.VideoAppointCondSysrole.newBuilder().setSysroleId(role.id).setSysroleName(role.name));
        }
        cond.addItems(HomeVideoappoint.VideoAppointCondItem.newBuilder().setItemId(0).setItemName("全部项目"));
        for (Data.Kind kind : store.data.itemKinds) {
            for (Data.Named second : kind.seconds) {
                cond.addItems(HomeVideoappoint.VideoAppointCondItem.newBuilder().setItemId(second.id).setItemName(second.name));
            }
        }
        for (Data.Named screen : store.data.doctorScreens) {
            cond.addDoctors(HomeVideoappoint.VideoAppointCondDoctor.newBuilder().setId(screen.id).setName(screen.name));
        }
        return HomeVideoappoint.VideoAppointCondResponse.newBuilder().setBase(BackendServer.ok()).setData(cond).build();
    }

    /**
     * Doctors in a city (0: all), of a title (userSysrole, 0: all), doing a kind (itemId, 0: all);
     * smartScreeningId 1 sorts by score, 2 by consultations.
     */
    private static HomeVideoappoint.VideoAppointInfoResponse videoDoctors(Call call) throws Exception {
        HomeVideoappoint.VideoAppointInfoRequest request = HomeVideoappoint.VideoAppointInfoRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Doctor> list = new ArrayList<>();
        for (Data.Doctor d : store.data.doctors) {
            if (doctorInCity(store, d, request.getCityCode())
                    && (request.getUserSysrole() == 0 || d.sysroleId == request.getUserSysrole())
                    && doctorDoesKind(store, d, request.getItemId())) {
                list.add(d);
            }
        }
        if (request.getSmartScreeningId() == 1) {
            list.sort(Comparator.comparingInt((Data.Doctor d) -> d.score).reversed());
        } else if (request.getSmartScreeningId() == 2) {
            list.sort(Comparator.comparingInt((Data.Doctor d) -> d.visitNumbers).reversed());
        }
        HomeVideoappoint.VideoAppointInfoResponse.Builder b = HomeVideoappoint.VideoAppointInfoResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Doctor d : Lists.page(list, request.getPage())) {
            int at = 0;
            for (int id : d.hospitalIds) {
                Data.Hospital h = store.hospital(id);
                if (at == 0 && h != null && (request.getCityCode() == 0 || h.cityCode == request.getCityCode())) {
                    at = id;
                }
            }
            b.addData(Views.doctorBase(store, d, at));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- schedules

    /** The next BOOKING_DAYS dates, yyyy-MM-dd. */
    static List<String> bookingDays() {
        List<String> days = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < BOOKING_DAYS; i++) {
            days.add(Store.format(now + i * 24L * 60 * 60 * 1000, "yyyy-MM-dd"));
        }
        return days;
    }

    /** The hospital's opening hours ("09:00-18:00") as one work block. */
    static List<Data.Work> hospitalWorks(Data.Hospital h) {
        List<Data.Work> works = new ArrayList<>();
        String[] parts = h.serviceTime.split("-");
        Data.Work work = new Data.Work();
        work.name = "营业时间";
        work.start = parts.length == 2 ? parts[0].trim() : "09:00";
        work.end = parts.length == 2 ? parts[1].trim() : "18:00";
        works.add(work);
        return works;
    }

    /** Start times ("yyyy-MM-dd HH:mm:ss") already booked on a day, for a doctor (0: any) at a hospital (0: any), of a type. */
    static List<String> bookedStarts(Store store, String day, int type, int doctorId, int hospitalId) {
        List<String> list = new ArrayList<>();
        for (Store.Appointment a : store.appointments) {
            if (a.step == 1 && a.type == type && a.date.equals(day)
                    && (doctorId == 0 || a.doctorId == doctorId)
                    && (hospitalId == 0 || a.hospitalId == hospitalId)) {
                list.add(a.date + " " + a.startTime + ":00");
            }
        }
        return list;
    }

    /** The consultation form shown with a booking page: the user's newest one, or none. */
    static Common.VisitBaseInfo latestForm(Store store, Data.User user) {
        Data.ConsultForm latest = null;
        if (user != null) {
            for (Data.ConsultForm form : store.data.consultForms) {
                if (form.accountId.equals(user.accountId)) {
                    latest = form;
                }
            }
        }
        return latest == null ? Common.VisitBaseInfo.getDefaultInstance() : formInfo(latest);
    }

    static Common.VisitBaseInfo formInfo(Data.ConsultForm form) {
        return Common.VisitBaseInfo.newBuilder()
                .setVisitsIndex(form.visitsIndex)
                .setVisitsItems(form.items)
                .setVisitsNotes(form.notes)
                .setEdit(form.edit)
                .build();
    }

    /**
     * Checks a requested slot: "yyyy-MM-dd HH:mm:ss", on a booking day, in a work block, on a
     * half hour, not in the past. Returns {date, HH:mm}.
     */
    static String[] checkSlot(String startTime, List<Data.Work> works) {
        if (startTime == null || startTime.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择预约时间");
        }
        Date start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime.trim());
        } catch (ParseException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "预约时间格式错误");
        }
        String day = Store.format(start.getTime(), "yyyy-MM-dd");
        String hhmm = Store.format(start.getTime(), "HH:mm");
        if (!bookingDays().contains(day) || start.getTime() < System.currentTimeMillis()) {
            throw new ApiException(ApiException.NOT_ALLOWED, "该时间不可预约");
        }
        if (!hhmm.endsWith(":00") && !hhmm.endsWith(":30")) {
            throw new ApiException(ApiException.NOT_ALLOWED, "该时间不可预约");
        }
        boolean inWork = false;
        for (Data.Work work : works) {
            inWork |= hhmm.compareTo(work.start) >= 0 && hhmm.compareTo(work.end) < 0;
        }
        if (!inWork) {
            throw new ApiException(ApiException.NOT_ALLOWED, "医生该时间不出诊");
        }
        return new String[]{day, hhmm};
    }

    private static Data.Doctor doctorAt(Store store, int doctorId, int hospitalId) {
        Data.Doctor d = store.doctor(doctorId);
        if (d == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "医生不存在");
        }
        if (hospitalId == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "医院id为空");
        }
        if (!d.hospitalIds.contains(hospitalId)) {
            throw new ApiException(ApiException.BAD_REQUEST, "医生不在该医院出诊");
        }
        return d;
    }

    // ---------------------------------------------------------------- video consultations

    /** The doctor, the bookable days, the doctor's work blocks and the slots booked each day. */
    private static HomeVideoappoint.VideoAppointDetailResponse videoDetail(Call call) throws Exception {
        Data.User user = call.user();
        HomeVideoappoint.VideoAppointDetailRequest request = HomeVideoappoint.VideoAppointDetailRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Doctor d = doctorAt(store, request.getDoctorId(), request.getHospitalId());
        Data.Hospital h = store.hospital(request.getHospitalId());
        HomeVideoappoint.VideoAppointDetail.Builder detail = HomeVideoappoint.VideoAppointDetail.newBuilder()
                .setBdoctor(HomeVideoappoint.VideoAppointDoctor.newBuilder()
                        .setHospitalName(h == null ? "" : h.name)
                        .setUserName(d.name)
                        .setUserCareer(d.career)
                        .setUserDesc(d.desc)
                        .setUserExpertIn(d.expertIn)
                        .setUserGender(d.gender)
                        .setUserPhoto(d.photo)
                        .setUserScore(d.score)
                        .setUserSysrole(store.sysroleName(d.sysroleId)))
                .setVisit(latestForm(store, user));
        for (Data.Work work : d.works) {
            detail.addWorks(HomeVideoappoint.VideoAppointWork.newBuilder()
                    .setScheduleName(work.name).setStartTime(work.start).setEndTime(work.end));
        }
        for (String day : bookingDays()) {
            detail.addWorkDate(day);
            Common.DoctorSchedule.Builder schedule = Common.DoctorSchedule.newBuilder().setWorkDate(day);
            for (Data.Work work : d.works) {
                schedule.addWorks(Common.DoctorScheduleWork.newBuilder().setStartTime(work.start).setEndTime(work.end));
            }
            for (String start : bookedStarts(store, day, 2, d.id, 0)) {
                schedule.addAppoints(Common.DoctorScheduleAppoint.newBuilder().setStartTime(start));
            }
            detail.addSchedules(schedule);
        }
        return HomeVideoappoint.VideoAppointDetailResponse.newBuilder().setBase(BackendServer.ok()).setData(detail).build();
    }

    private static Data.ConsultForm ownForm(Store store, Data.User user, int visitsIndex) {
        for (Data.ConsultForm form : store.data.consultForms) {
            if (form.accountId.equals(user.accountId) && form.visitsIndex == visitsIndex) {
                return form;
            }
        }
        return null;
    }

    /** Books a video consultation (type 2) in a free half-hour slot of the doctor. */
    private static HomeVideoappoint.VideoAppointCommitResponse videoCommit(Call call) throws Exception {
        Data.User user = call.user();
        HomeVideoappoint.VideoAppointCommitRequest request = HomeVideoappoint.VideoAppointCommitRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Doctor d = doctorAt(store, request.getDoctorId(), request.getHospitalId());
        String[] slot = checkSlot(request.getStartTime(), d.works);
        if (bookedStarts(store, slot[0], 2, d.id, 0).contains(slot[0] + " " + slot[1] + ":00")) {
            throw new ApiException(ApiException.NOT_ALLOWED, "已约满");
        }
        Data.ConsultForm form = request.getVisitsIndex() == 0 ? null : ownForm(store, user, request.getVisitsIndex());
        if (request.getVisitsIndex() != 0 && form == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "面诊单不存在");
        }
        book(store, user, 2, request.getHospitalId(), d.id, slot, form);
        return HomeVideoappoint.VideoAppointCommitResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static Store.Appointment book(Store store, Data.User user, int type, int hospitalId, int doctorId,
                                          String[] slot, Data.ConsultForm form) {
        Store.Appointment a = new Store.Appointment();
        a.index = store.newId();
        a.accountId = user.accountId;
        a.type = type;
        a.hospitalId = hospitalId;
        a.doctorId = doctorId;
        a.date = slot[0];
        a.startTime = slot[1];
        a.endTime = Store.format(parseSlot(slot) + SLOT_MILLIS, "HH:mm");
        a.createTime = Store.now();
        if (form != null) {
            a.visitsIndex = form.visitsIndex;
            a.item = form.items;
            form.edit = 2;
        }
        store.appointments.add(a);
        return a;
    }

    private static long parseSlot(String[] slot) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(slot[0] + " " + slot[1]).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- consultation forms

    /** No caller in the app and no fields; answers for a signed-in user. */
    private static HomeVideoappoint.VideoAddVisitInfoResponse addVisitInfo(Call call) {
        call.user();
        return HomeVideoappoint.VideoAddVisitInfoResponse.getDefaultInstance();
    }

    private static void checkItems(String items) {
        List<String> list = Lists.split(items);
        if (list.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "请选择面诊项目");
        }
        if (list.size() > 3) {
            throw new ApiException(ApiException.BAD_REQUEST, "最多可以选择三个~");
        }
    }

    /** A new consultation form (up to three items), editable until a booking uses it. */
    private static HomeVideoappoint.VideoAddVisitResponse addVisit(Call call) throws Exception {
        Data.User user = call.user();
        HomeVideoappoint.VideoAddVisitRequest request = HomeVideoappoint.VideoAddVisitRequest.parseFrom(call.body());
        Store store = call.store();
        checkItems(request.getVisit().getVisitsItems());
        Data.ConsultForm form = new Data.ConsultForm();
        form.accountId = user.accountId;
        form.visitsIndex = store.newId();
        form.items = request.getVisit().getVisitsItems();
        form.notes = request.getVisit().getVisitsNotes();
        form.edit = 1;
        store.data.consultForms.add(form);
        return HomeVideoappoint.VideoAddVisitResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static HomeVideoappoint.VisitInfoModifyResponse modifyVisit(Call call) throws Exception {
        Data.User user = call.user();
        HomeVideoappoint.VisitInfoModifyRequest request = HomeVideoappoint.VisitInfoModifyRequest.parseFrom(call.body());
        Data.ConsultForm form = ownForm(call.store(), user, request.getVisit().getVisitsIndex());
        if (form == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "面诊单不存在");
        }
        if (form.edit != 1) {
            throw new ApiException(ApiException.NOT_ALLOWED, "面诊单已使用，不能修改");
        }
        checkItems(request.getVisit().getVisitsItems());
        form.items = request.getVisit().getVisitsItems();
        form.notes = request.getVisit().getVisitsNotes();
        return HomeVideoappoint.VisitInfoModifyResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    /** The user's consultation forms, newest first. */
    private static HomeVideoappoint.VisitRecordResponse visitForms(Call call) throws Exception {
        Data.User user = call.user();
        HomeVideoappoint.VisitRecordRequest request = HomeVideoappoint.VisitRecordRequest.parseFrom(call.body());
        List<Data.ConsultForm> list = new ArrayList<>();
        for (Data.ConsultForm form : call.store().data.consultForms) {
            if (form.accountId.equals(user.accountId)) {
                list.add(0, form);
            }
        }
        HomeVideoappoint.VisitRecordResponse.Builder b = HomeVideoappoint.VisitRecordResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.ConsultForm form : Lists.page(list, request.getPage())) {
            b.addData(formInfo(form));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- 3D diagnoses

    /** Hospitals of a city (0: all) that take 3D diagnoses. */
    private static Home3Dappoint.ThreeDAppointInfoResponse threeDHospitals(Call call) throws Exception {
        Home3Dappoint.ThreeDAppointInfoRequest request = Home3Dappoint.ThreeDAppointInfoRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Hospital> list = new ArrayList<>();
        for (Data.Hospital h : store.data.hospitals) {
            if (request.getCityCode() == 0 || h.cityCode == request.getCityCode()) {
                list.add(h);
            }
        }
        Home3Dappoint.ThreeDAppointInfoResponse.Builder b = Home3Dappoint.ThreeDAppointInfoResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Hospital h : Lists.page(list, request.getPage())) {
            b.addData(Views.hospitalBase(store, h));
        }
        return b.build();
    }

    /**
     * The 3D booking page of a hospital: its items, the form options, the days and the working
     * hours (the chosen doctor's, or the hospital's), with the slots booked. vipFlag 1 lets the
     * user pick a doctor: the user holds a VIP card usable at the hospital.
     */
    private static Home3Dappoint.ThreeDAppointDetailResponse threeDDetail(Call call) throws Exception {
        Data.User user = call.user();
        Home3Dappoint.ThreeDAppointDetailRequest request = Home3Dappoint.ThreeDAppointDetailRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = CatalogRoutes.hospitalOrFail(store, request.getHospitalId());
        List<Data.Work> works = request.getDoctorId() == 0 ? hospitalWorks(h) : doctorAt(store, request.getDoctorId(), h.id).works;
        boolean vip = false;
        for (Data.VipCard card : store.data.vipCards) {
            vip |= card.accountId.equals(user.accountId) && card.hospitalIds.contains(h.id);
        }
        Home3Dappoint.ThreeDAppointDetail.Builder detail = Home3Dappoint.ThreeDAppointDetail.newBuilder()
                .setBhospital(Home3Dappoint.ThreeDAppointHospital.newBuilder()
                        .setHospitalName(h.name).setHospitalAddr(h.addr).setHospitalLogo(h.logo).setHospitalTel(h.tel))
                .setVipFlag(vip ? 1 : 2)
                .setVisit(latestForm(store, user));
        for (Data.ItemRec item : store.data.items) {
            if (item.hospitalId == h.id && store.itemOnSale(item)) {
                detail.addItems(Common.ItemInfo.newBuilder().setItemName(item.name));
            }
        }
        for (Data.Property property : store.data.visitProperties) {
            detail.addPropertys(Common.VideoProperty.newBuilder().setType(property.type).setName(property.name));
        }
        for (Data.Work work : works) {
            detail.addWorks(Home3Dappoint.ThreeDAppointWork.newBuilder()
                    .setScheduleName(work.name).setStartTime(work.start).setEndTime(work.end));
        }
        for (String day : bookingDays()) {
            detail.addWorkDate(day);
            Home3Dappoint.ThreeDAppointSchedule.Builder schedule = Home3Dappoint.ThreeDAppointSchedule.newBuilder().setWorkDate(day);
            for (Data.Work work : works) {
                schedule.addWorks(Home3Dappoint.ThreeDAppointScheduleWork.newBuilder().setStartTime(work.start).setEndTime(work.end));
            }
            for (String start : bookedStarts(store, day, 1, request.getDoctorId(), h.id)) {
                schedule.addAppoints(Home3Dappoint.ThreeDAppointScheduleAppoint.newBuilder().setStartTime(start));
            }
            detail.addSchedules(schedule);
        }
        return Home3Dappoint.ThreeDAppointDetailResponse.newBuilder().setBase(BackendServer.ok()).setData(detail).build();
    }

    /** Books an in-hospital 3D diagnosis (type 1), with a doctor (employeeId) or assigned at the hospital ("0"). */
    private static Home3Dappoint.ThreeDAppointCommitResponse threeDCommit(Call call) throws Exception {
        Data.User user = call.user();
        Home3Dappoint.ThreeDAppointCommitRequest request = Home3Dappoint.ThreeDAppointCommitRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = CatalogRoutes.hospitalOrFail(store, request.getHospitalId());
        int doctorId = Lists.toInt(request.getEmployeeId());
        List<Data.Work> works = doctorId == 0 ? hospitalWorks(h) : doctorAt(store, doctorId, h.id).works;
        String[] slot = checkSlot(request.getStartTime(), works);
        if (bookedStarts(store, slot[0], 1, doctorId, h.id).contains(slot[0] + " " + slot[1] + ":00") && doctorId != 0) {
            throw new ApiException(ApiException.NOT_ALLOWED, "已约满");
        }
        for (Store.Appointment a : store.appointments) {
            if (a.accountId.equals(user.accountId) && a.type == 1 && a.step == 1 && a.date.equals(slot[0]) && a.startTime.equals(slot[1])) {
                throw new ApiException(ApiException.NOT_ALLOWED, "您已预约该时间");
            }
        }
        Data.ConsultForm form = request.getVisitsIndex() == 0 ? null : ownForm(store, user, request.getVisitsIndex());
        Store.Appointment a = book(store, user, 1, h.id, doctorId, slot, form);
        a.note = request.getVisitType() == 2 ? "面诊" : "3D扫描";
        return Home3Dappoint.ThreeDAppointCommitResponse.newBuilder().setBase(BackendServer.ok()).build();
    }

    // ---------------------------------------------------------------- reservations

    /** The user's reservations of every type, newest booking first. */
    private static UserAppoint.AppointRecordsResponse appointRecords(Call call) throws Exception {
        Data.User user = call.user();
        UserAppoint.AppointRecordsRequest request = UserAppoint.AppointRecordsRequest.parseFrom(call.body());
        Store store = call.store();
        List<Store.Appointment> list = new ArrayList<>();
        for (Store.Appointment a : store.appointments) {
            if (a.accountId.equals(user.accountId)) {
                list.add(0, a);
            }
        }
        UserAppoint.AppointRecordsResponse.Builder b = UserAppoint.AppointRecordsResponse.newBuilder().setBase(BackendServer.ok());
        for (Store.Appointment a : Lists.page(list, request.getPage())) {
            Data.Hospital h = store.hospital(a.hospitalId);
            Data.Doctor d = store.doctor(a.doctorId);
            String time = a.date + " " + a.startTime + ":00";
            b.addData(UserAppoint.AppointInfo.newBuilder()
                    .setAppointmentIndex(a.index)
                    .setAppointmentType(a.type)
                    .setAppointmentStep(a.step)
                    .setAppointmentTime(time)
                    .setDiagTime(time)
                    .setCreateTime(a.createTime)
                    .setDoctorName(d == null ? "" : d.name)
                    .setDoctorGender(d == null ? 0 : d.gender)
                    .setDoctorPhoto(d == null ? "" : d.photo)
                    .setImAccid(d == null || a.type != 2 ? "" : d.imAccid)
                    .setHospitalName(h == null ? "" : h.name)
                    .setHospitalAddr(h == null ? "" : h.addr)
                    .setHospitalCoordinate(h == null ? "" : h.coordinate)
                    .setHospitalTel(h == null ? "" : h.tel)
                    .setVisitItem(a.item));
        }
        return b.build();
    }

    /** Cancels a booked reservation (step 1 → 2); its consultation form becomes editable again. */
    private static UserAppoint.AppointCancelResponse appointCancel(Call call) throws Exception {
        Data.User user = call.user();
        UserAppoint.AppointCancelRequest request = UserAppoint.AppointCancelRequest.parseFrom(call.body());
        Store store = call.store();
        for (Store.Appointment a : store.appointments) {
            if (a.index == request.getAppointmentIndex() && a.accountId.equals(user.accountId)) {
                if (request.getAppointmentType() != 0 && request.getAppointmentType() != a.type) {
                    break;
                }
                if (a.step != 1) {
                    throw new ApiException(ApiException.NOT_ALLOWED, "该预约不能取消");
                }
                a.step = 2;
                a.cancelReason = request.getAppointmentCancelReason();
                Data.ConsultForm form = a.visitsIndex == 0 ? null : ownForm(store, user, a.visitsIndex);
                if (form != null) {
                    form.edit = 1;
                }
                return UserAppoint.AppointCancelResponse.newBuilder().setBase(BackendServer.ok()).build();
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "预约不存在");
    }

    /** No caller in the app and no fields; answers for a signed-in user. */
    private static UserAppoint.AppointNumberResponse appointNumber(Call call) {
        call.user();
        return UserAppoint.AppointNumberResponse.getDefaultInstance();
    }

    // ---------------------------------------------------------------- face-diagnosis records

    private static List<Data.FaceVisit> faceVisitsOf(Store store, Data.User user) {
        List<Data.FaceVisit> list = new ArrayList<>();
        for (Data.FaceVisit v : store.data.faceVisits) {
            if (v.accountId.equals(user.accountId)) {
                list.add(0, v);
            }
        }
        return list;
    }

    private static UserVisitrecords.VisitRecordsResponse faceVisits(Call call) throws Exception {
        Data.User user = call.user();
        UserVisitrecords.VisitRecordsRequest request = UserVisitrecords.VisitRecordsRequest.parseFrom(call.body());
        Store store = call.store();
        UserVisitrecords.VisitRecordsResponse.Builder b = UserVisitrecords.VisitRecordsResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.FaceVisit v : Lists.page(faceVisitsOf(store, user), request.getPage())) {
            Data.Doctor d = store.doctor(v.doctorId);
            UserVisitrecords.VisitInfo.Builder info = UserVisitrecords.VisitInfo.newBuilder()
                    .setReocrdId(v.recordId)
                    .setVisitsIndex(v.visitsIndex)
                    .setVisitsItems(v.items)
                    .setConsultationStime(v.stime)
                    .setConsultationUsetime(v.usetime);
            if (d != null) {
                Data.Hospital h = d.hospitalIds.isEmpty() ? null : store.hospital(d.hospitalIds.get(0));
                info.setBdoctor(UserVisitrecords.VisitDoctor.newBuilder()
                        .setAccountId(d.id)
                        .setUserName(d.name)
                        .setUserGender(d.gender)
                        .setUserCareer(d.career)
                        .setUserPhoto(d.photo)
                        .setUserSysrole(store.sysroleName(d.sysroleId))
                        .setHospitalName(h == null ? "" : h.name));
            }
            b.addData(info);
        }
        return b.build();
    }

    /** The report of one face-diagnosis record: the user, the findings and the doctors' schemes. */
    private static UserVisitrecords.VisitReportResponse faceReport(Call call) throws Exception {
        Data.User user = call.user();
        UserVisitrecords.VisitReportRequest request = UserVisitrecords.VisitReportRequest.parseFrom(call.body());
        Store store = call.store();
        for (Data.FaceVisit v : faceVisitsOf(store, user)) {
            if (v.recordId != request.getRecordId()) {
                continue;
            }
            UserVisitrecords.VisitReport.Builder report = UserVisitrecords.VisitReport.newBuilder()
                    .setUserName(user.name)
                    .setUserIcon(user.icon)
                    .setUserBirthday(user.birthday)
                    .setVisitsIndex(v.visitsIndex)
                    .setVisitsItems(v.items)
                    .setConsultationStime(v.stime)
                    .setConsultationUsetime(v.usetime);
            for (Data.Copywriting c : v.copywritings) {
                report.addCopywritings(UserVisitrecords.VisitReportCopywriting.newBuilder().setCopywriting(c.text).setPicture(c.picture));
            }
            for (Data.Scheme s : v.schemes) {
                Data.Doctor d = store.doctor(s.doctorId);
                UserVisitrecords.VisitReportScheme.Builder scheme = UserVisitrecords.VisitReportScheme.newBuilder()
                        .setScheme(s.scheme).setSchemeTime(s.time);
                if (d != null) {
                    Data.Hospital h = d.hospitalIds.isEmpty() ? null : store.hospital(d.hospitalIds.get(0));
                    scheme.setBdoctor(UserVisitrecords.VisitReportDoctor.newBuilder()
                            .setUserName(d.name)
                            .setUserGender(d.gender)
                            .setUserCareer(d.career)
                            .setUserPhoto(d.photo)
                            .setUserSysrole(store.sysroleName(d.sysroleId))
                            .setHospitalName(h == null ? "" : h.name));
                }
                report.addSchemes(scheme);
            }
            return UserVisitrecords.VisitReportResponse.newBuilder().setBase(BackendServer.ok()).setData(report).build();
        }
        throw new ApiException(ApiException.BAD_REQUEST, "面诊记录不存在");
    }
}
