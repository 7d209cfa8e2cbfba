// Stand-in for the app's backend, written for this project: the in-memory store.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Everything the server knows: the seed data from data.json plus what requests have written
 * since. Routes run one at a time (the server locks the store around each request), so the
 * collections here need no locking of their own. Tests read it through BackendServer.getStore().
 */
public final class Store {

    /** The seed data file, relative to the working directory (Maven runs from the project root). */
    public static final String DEFAULT_DATA_FILE = "stubs/server/data.json";

    final Data data;
    final Random random = new SecureRandom();

    /** token → account id. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → the last SMS code sent to it. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** verify key → the slider check it stands for. */
    final Map<String, SliderCheck> sliderChecks = new HashMap<>();
    /** WeChat sign-in codes already turned into an openid: code → openid. */
    final Map<String, String> wechatCodes = new HashMap<>();
    /** account id → favourite item ids, oldest first. */
    final Map<String, LinkedHashSet<String>> favourites = new HashMap<>();
    /** account id → liked real-case ids. */
    final Map<String, LinkedHashSet<String>> caseLikes = new HashMap<>();
    /** account id → favourite real-case ids, oldest first. */
    final Map<String, LinkedHashSet<String>> caseFavourites = new HashMap<>();
    final List<OrderRec> orders;
    final List<Deduction> deductions;
    final List<Appointment> appointments;
    final List<LeaveMsg> leaveMsgs = new ArrayList<>();
    final List<Offered> offered = new ArrayList<>();
    /** Model ids a user has allowed a doctor to see: "accountId/doctorImId". */
    final Set<String> modelAuths = new LinkedHashSet<>();
    /** Uploaded files by path. */
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Uploads sent in several pieces: the bytes so far, by Session-ID. */
    final Map<String, byte[]> uploadParts = new HashMap<>();
    /** Usage records the app reports (page views, clicks, active time, devices). */
    final List<String> usage = new ArrayList<>();
    /** Push registration ids by customer id. */
    final Map<String, String> pushDevices = new HashMap<>();
    /** Notices the user has opened: account ids. */
    final Set<String> noticeRead = new LinkedHashSet<>();

    private int nextId = 1;

    Store(Data data) {
        this.data = data;
        this.orders = data.orders;
        this.deductions = data.deductions;
        this.appointments = data.appointments;
    }

    /** Reads the seed data from the given JSON file. */
    public static Store load(Path dataFile) {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(reader, Data.class);
            return new Store(data);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile.toAbsolutePath(), e);
        }
    }

    /** Finds data.json from the working directory: stubs/server/data.json, or data.json beside it. */
    public static Path findDataFile() {
        Path[] candidates = {Paths.get(DEFAULT_DATA_FILE), Paths.get("data.json"), Paths.get("../data.json")};
        for (Path candidate : candidates) {
            if (Files.isRegularFile(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("data.json not found from " + Paths.get("").toAbsolutePath()
                + "; pass its path to BackendServer");
    }

    // ---------------------------------------------------------------- records written at run time

    public static final class SmsCode {
        public final String phone;
        public final String code;
        public final int from;
        public final long expiresAt;
        public boolean used;

        SmsCode(String phone, String code, int from, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.from = from;
            this.expiresAt = expiresAt;
        }
    }

    public static final class SliderCheck {
        public final String phone;
        public final int x;
        public final long expiresAt;

        SliderCheck(String phone, int x, long expiresAt) {
            this.phone = phone;
            this.x = x;
            this.expiresAt = expiresAt;
        }
    }

    /** One line of an order. */
    public static final class OrderLine {
        public String itemId = "";
        public String itemName = "";
        public int itemType;
        public int skuId;
        public String skuName = "";
        public String skuPicture = "";
        public long skuPrice;
        public int quantity;
        /** Units not yet used at the hospital (paid orders only). */
        public int remaining;
    }

    /** An order. status: 1 waiting for payment, 2 paid, 3 no longer valid. */
    public static final class OrderRec {
        public String orderId = "";
        public String accountId = "";
        public int hospitalId;
        public int status = 1;
        public String createTime = "";
        public String latestPayTime = "";
        public String payTime = "";
        public String refundTime = "";
        public long totalAmount;
        public long discount;
        public long amount;
        public long paid;
        public String redCode = "";
        public String notes = "";
        public List<OrderLine> lines = new ArrayList<>();
        public int refundQuantity;
    }

    /** A service done at the hospital against a paid order, to be evaluated twice. */
    public static final class Deduction {
        public String deductionId = "";
        public String accountId = "";
        public String orderId = "";
        public int hospitalId;
        public String servedTime = "";
        public List<OrderLine> lines = new ArrayList<>();
        /** 2 while the treatment evaluation is open, 1 once written. */
        public int flag1 = 2;
        /** 2 while the result evaluation is open, 1 once written. */
        public int flag2 = 2;
    }

    /** A reservation. type: 1 in-hospital 3D diagnosis, 2 video consultation, 3 treatment. step: 1 booked, 2 cancelled. */
    public static final class Appointment {
        public int index;
        public String accountId = "";
        public int type;
        public int step = 1;
        public int hospitalId;
        public int doctorId;
        public int visitsIndex;
        public String date = "";
        public String startTime = "";
        public String endTime = "";
        public String createTime = "";
        public String item = "";
        public int cancelReason;
        /** Treatments only: the order served and the hospital's note. */
        public String orderId = "";
        public String note = "";
    }

    public static final class Reply {
        public int id;
        /** 1 written by the user, 2 by the hospital. */
        public int direct;
        public String content = "";
        public String picturePath = "";
        public String videoPath = "";
        public String time = "";
    }

    public static final class LeaveMsg {
        public int id;
        public String accountId = "";
        public int hospitalId;
        public String content = "";
        public String picturePath = "";
        public String videoPath = "";
        public String createTime = "";
        public List<Reply> replies = new ArrayList<>();
    }

    /** A new customer a user recommended to a hospital. */
    public static final class Offered {
        public String accountId = "";
        public String hospitalId = "";
        public String name = "";
        public String phone = "";
        public String gender = "";
        public String createTime = "";
    }

    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;
        public final String sessionId;

        StoredFile(byte[] bytes, String contentType, String sessionId) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.sessionId = sessionId;
        }
    }

    // ---------------------------------------------------------------- for tests

    /** The seed data and everything written into it since. */
    public synchronized Data getData() {
        return data;
    }

    /** The last SMS code sent to the phone, or null when none was sent. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode code = smsCodes.get(phone);
        return code == null ? null : code.code;
    }

    /** Where the tile of a slider check fits (the pointX to send), or -1 for an unknown key. */
    public synchronized int sliderAnswer(String verifyKey) {
        SliderCheck check = sliderChecks.get(verifyKey);
        return check == null ? -1 : check.x;
    }

    /** The account a token signs in, or null. */
    public synchronized String accountOfToken(String token) {
        return tokens.get(token);
    }

    public synchronized Data.User findUserByPhone(String phone) {
        return userByPhone(phone);
    }

    public synchronized List<OrderRec> getOrders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<Appointment> getAppointments() {
        return new ArrayList<>(appointments);
    }

    public synchronized List<String> getUsageRecords() {
        return new ArrayList<>(usage);
    }

    /**
     * The IM profiles the hospital's system registers with the IM service: {accid, name, photo}
     * of each doctor with an IM account, and of the service account.
     */
    public synchronized List<String[]> imProfiles() {
        List<String[]> list = new ArrayList<>();
        for (Data.Doctor doctor : data.doctors) {
            if (!doctor.imAccid.isEmpty()) {
                list.add(new String[]{doctor.imAccid, doctor.name, doctor.photo});
            }
        }
        list.add(new String[]{data.imService.imAccid, data.imService.name, data.imService.photo});
        return list;
    }

    /** The bytes stored under an upload path, or null. */
    public synchronized byte[] fileBytes(String path) {
        StoredFile file = files.get(path);
        return file == null ? null : file.bytes;
    }

    /** The hospital's side: the order is paid in the shop. */
    public synchronized void payOrder(String orderId) {
        OrderRec order = order(orderId);
        if (order == null || order.status != 1) {
            throw new IllegalStateException("no unpaid order " + orderId);
        }
        order.status = 2;
        order.paid = order.amount;
        order.payTime = now();
        for (OrderLine line : order.lines) {
            line.remaining = line.quantity;
        }
    }

    /** The hospital's side: one unit of every line of a paid order is used; returns the deduction id. */
    public synchronized String serveOrder(String orderId) {
        OrderRec order = order(orderId);
        if (order == null || order.status != 2) {
            throw new IllegalStateException("no paid order " + orderId);
        }
        Deduction deduction = new Deduction();
        deduction.deductionId = "D" + newId();
        deduction.accountId = order.accountId;
        deduction.orderId = order.orderId;
        deduction.hospitalId = order.hospitalId;
        deduction.servedTime = now();
        for (OrderLine line : order.lines) {
            if (line.remaining > 0) {
                line.remaining--;
                OrderLine used = copy(line);
                used.quantity = 1;
                deduction.lines.add(used);
            }
        }
        if (deduction.lines.isEmpty()) {
            throw new IllegalStateException("nothing left to serve on " + orderId);
        }
        deductions.add(deduction);
        for (Appointment a : appointments) {
            if (a.type == 3 && a.step == 1 && a.orderId.equals(orderId)) {
                a.step = 3;
                break;
            }
        }
        return deduction.deductionId;
    }

    /** The hospital's side: refunds units of the first line of a paid order. */
    public synchronized void refundOrder(String orderId, int quantity) {
        OrderRec order = order(orderId);
        if (order == null || order.status != 2 || quantity < 1 || order.lines.get(0).remaining < quantity) {
            throw new IllegalStateException("cannot refund " + quantity + " of " + orderId);
        }
        order.lines.get(0).remaining -= quantity;
        order.refundQuantity += quantity;
        order.refundTime = now();
    }

    /**
     * The hospital's side: plans a treatment for a paid order (a "to serve" entry and a type 3
     * reservation); date is yyyy-MM-dd, time HH:mm. Returns the reservation index.
     */
    public synchronized int planTreatment(String orderId, String date, String time, int doctorId, String note) {
        OrderRec order = order(orderId);
        if (order == null || order.status != 2) {
            throw new IllegalStateException("no paid order " + orderId);
        }
        Appointment a = new Appointment();
        a.index = newId();
        a.accountId = order.accountId;
        a.type = 3;
        a.hospitalId = order.hospitalId;
        a.doctorId = doctorId;
        a.date = date;
        a.startTime = time;
        a.createTime = now();
        a.item = order.lines.get(0).itemName;
        a.orderId = orderId;
        a.note = note == null ? "" : note;
        appointments.add(a);
        return a.index;
    }

    /** The hospital's side: a reply to a leave-message thread. */
    public synchronized void hospitalReply(int leaveMsgId, String content) {
        LeaveMsg msg = leaveMsg(leaveMsgId);
        if (msg == null) {
            throw new IllegalStateException("no leave message " + leaveMsgId);
        }
        Reply reply = new Reply();
        reply.id = newId();
        reply.direct = 1;
        reply.content = content;
        reply.time = now();
        msg.replies.add(reply);
    }

    // ---------------------------------------------------------------- lookups used by the routes

    int newId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static OrderLine copy(OrderLine line) {
        OrderLine copy = new OrderLine();
        copy.itemId = line.itemId;
        copy.itemName = line.itemName;
        copy.itemType = line.itemType;
        copy.skuId = line.skuId;
        copy.skuName = line.skuName;
        copy.skuPicture = line.skuPicture;
        copy.skuPrice = line.skuPrice;
        copy.quantity = line.quantity;
        copy.remaining = line.remaining;
        return copy;
    }

    String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        return token.toString();
    }

    Data.User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String accountId = tokens.get(token);
        Data.User user = accountId == null ? null : userById(accountId);
        return user == null || user.closed ? null : user;
    }

    Data.User userById(String accountId) {
        for (Data.User user : data.users) {
            if (user.accountId.equals(accountId)) {
                return user;
            }
        }
        return null;
    }

    Data.User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (Data.User user : data.users) {
            if (!user.closed && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    Data.User userByWechat(String openid) {
        for (Data.User user : data.users) {
            if (!user.closed && !openid.isEmpty() && openid.equals(user.wechatUuid)) {
                return user;
            }
        }
        return null;
    }

    /** Creates an account for a phone seen for the first time; its profile is still to be filled. */
    Data.User newUser(String phone) {
        Data.User user = new Data.User();
        int number = 20000 + newId();
        user.accountId = String.valueOf(number);
        user.phone = phone;
        user.code = "U" + number;
        user.imAccid = "im_" + number;
        user.imToken = "imtoken_" + number;
        user.levelName = "普通会员";
        user.profileDone = false;
        data.users.add(user);
        return user;
    }

    Data.City city(int code) {
        for (Data.City city : data.cities) {
            if (city.code == code) {
                return city;
            }
        }
        return null;
    }

    Data.Hospital hospital(int id) {
        for (Data.Hospital hospital : data.hospitals) {
            if (hospital.id == id) {
                return hospital;
            }
        }
        return null;
    }

    Data.Doctor doctor(int id) {
        for (Data.Doctor doctor : data.doctors) {
            if (doctor.id == id) {
                return doctor;
            }
        }
        return null;
    }

    Data.ItemRec item(String id) {
        for (Data.ItemRec item : data.items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    Data.ItemRec itemOfSku(int skuId) {
        for (Data.ItemRec item : data.items) {
            for (Data.Sku sku : item.skus) {
                if (sku.id == skuId) {
                    return item;
                }
            }
        }
        return null;
    }

    static Data.Sku sku(Data.ItemRec item, int skuId) {
        for (Data.Sku sku : item.skus) {
            if (sku.id == skuId) {
                return sku;
            }
        }
        return null;
    }

    Data.Red red(int id) {
        for (Data.Red red : data.reds) {
            if (red.id == id) {
                return red;
            }
        }
        return null;
    }

    String sysroleName(int id) {
        for (Data.Named role : data.sysroles) {
            if (role.id == id) {
                return role.name;
            }
        }
        return "";
    }

    /** The first-level kind of a kind id, whichever level it is. */
    Data.Kind firstKindOf(int kindId) {
        for (Data.Kind kind : data.itemKinds) {
            if (kind.id == kindId) {
                return kind;
            }
            for (Data.Named second : kind.seconds) {
                if (second.id == kindId) {
                    return kind;
                }
            }
        }
        return null;
    }

    /** Whether an item belongs to a kind: the second-level kind itself or its first level. */
    boolean itemInKind(Data.ItemRec item, int kindId) {
        if (kindId == 0 || item.kindId == kindId) {
            return true;
        }
        Data.Kind first = firstKindOf(item.kindId);
        return first != null && first.id == kindId;
    }

    String kindName(int kindId) {
        for (Data.Kind kind : data.itemKinds) {
            if (kind.id == kindId) {
                return kind.name;
            }
            for (Data.Named second : kind.seconds) {
                if (second.id == kindId) {
                    return second.name;
                }
            }
        }
        return "";
    }

    int itemCity(Data.ItemRec item) {
        Data.Hospital hospital = hospital(item.hospitalId);
        return hospital == null ? 0 : hospital.cityCode;
    }

    boolean itemOnSale(Data.ItemRec item) {
        return item.unavailableCode == 0;
    }

    static long minPrice(Data.ItemRec item) {
        long min = Long.MAX_VALUE;
        for (Data.Sku sku : item.skus) {
            min = Math.min(min, sku.price);
        }
        return item.skus.isEmpty() ? 0 : min;
    }

    static long maxPrice(Data.ItemRec item) {
        long max = 0;
        for (Data.Sku sku : item.skus) {
            max = Math.max(max, sku.price);
        }
        return max;
    }

    List<Data.Doctor> doctorsOfHospital(int hospitalId) {
        List<Data.Doctor> list = new ArrayList<>();
        for (Data.Doctor doctor : data.doctors) {
            if (doctor.hospitalIds.contains(hospitalId)) {
                list.add(doctor);
            }
        }
        return list;
    }

    Data.WikiItem wikiItem(String id) {
        for (Data.WikiItem item : data.wikiItems) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    Data.RealCase realCase(String id) {
        for (Data.RealCase realCase : data.realCases) {
            if (realCase.id.equals(id)) {
                return realCase;
            }
        }
        return null;
    }

    /** Whether a real case is in a class: the class itself or its parent. */
    boolean caseInClass(Data.RealCase realCase, String classId) {
        if (classId == null || classId.isEmpty() || classId.equals(realCase.classId)) {
            return true;
        }
        for (Data.WikiKind parent : data.realCaseClasses) {
            if (parent.id.equals(classId)) {
                for (Data.SubClass child : parent.children) {
                    if (child.id.equals(realCase.classId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    OrderRec order(String orderId) {
        for (OrderRec order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    Deduction deduction(String deductionId) {
        for (Deduction deduction : deductions) {
            if (deduction.deductionId.equals(deductionId)) {
                return deduction;
            }
        }
        return null;
    }

    LeaveMsg leaveMsg(int id) {
        for (LeaveMsg msg : leaveMsgs) {
            if (msg.id == id) {
                return msg;
            }
        }
        return null;
    }

    Data.VipCard vipCard(String code) {
        for (Data.VipCard card : data.vipCards) {
            if (card.code.equals(code)) {
                return card;
            }
        }
        return null;
    }

    LinkedHashSet<String> setOf(Map<String, LinkedHashSet<String>> map, String accountId) {
        return map.computeIfAbsent(accountId, k -> new LinkedHashSet<>());
    }

    /** Newest first: the reverse of a set kept oldest first. */
    static List<String> newestFirst(Set<String> set) {
        List<String> list = new ArrayList<>(set);
        Collections.reverse(list);
        return list;
    }
}
