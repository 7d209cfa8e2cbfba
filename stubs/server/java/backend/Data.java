// Stand-in for the app's backend, written for this project: the shape of stubs/server/data.json.
package backend;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain classes that Gson fills from data.json. The server keeps these objects in memory and
 * changes some of them (users, favourites, orders...) as requests arrive.
 */
public final class Data {

    public AppVersion appVersion = new AppVersion();
    public int smsCodeMinutes = 5;
    public String noticeContent = "";
    public List<City> cities = new ArrayList<>();
    public List<Named> handpicks = new ArrayList<>();
    public List<Kind> itemKinds = new ArrayList<>();
    public List<Named> sysroles = new ArrayList<>();
    public List<Named> doctorScreens = new ArrayList<>();
    public List<Property> visitProperties = new ArrayList<>();
    public List<Hospital> hospitals = new ArrayList<>();
    public List<Doctor> doctors = new ArrayList<>();
    /** The service account of the app's IM (APPConfigManager.serviceIMID). */
    public ImAccount imService = new ImAccount();
    public List<ItemRec> items = new ArrayList<>();
    public List<Red> reds = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<AppConfig> appConfigs = new ArrayList<>();
    public List<SplashAd> splashAds = new ArrayList<>();
    public List<Label> articleLabels = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<GeneralClass> wikiGeneralClasses = new ArrayList<>();
    public List<General> wikiGenerals = new ArrayList<>();
    public List<InstrumentClass> wikiInstrumentClasses = new ArrayList<>();
    public List<WikiKind> wikiKinds = new ArrayList<>();
    public List<WikiItem> wikiItems = new ArrayList<>();
    public List<WikiKind> realCaseClasses = new ArrayList<>();
    public List<RealCase> realCases = new ArrayList<>();
    public List<CaseCollection> caseCollections = new ArrayList<>();
    public List<EvaluateTagGroup> evaluateTags = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<VipCard> vipCards = new ArrayList<>();
    public List<UserRed> userReds = new ArrayList<>();
    public List<HospitalAccount> hospitalAccounts = new ArrayList<>();
    public List<FloatRec> floatData = new ArrayList<>();
    public List<ConsultForm> consultForms = new ArrayList<>();
    public List<FaceVisit> faceVisits = new ArrayList<>();
    public List<Reward> rewards = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<Model3d> models = new ArrayList<>();
    /** Orders, services done and treatments planned as the hospital's system left them; Store keeps these lists. */
    public List<Store.OrderRec> orders = new ArrayList<>();
    public List<Store.Deduction> deductions = new ArrayList<>();
    public List<Store.Appointment> appointments = new ArrayList<>();

    public static final class AppVersion {
        public int HighVersionCode;
        public int LowVersionCode;
        public String HighVersionName = "";
        public String DownLoadPath = "";
        public String UpdateContentText = "";
    }

    public static final class City {
        public int code;
        public String name = "";
        public String pinyin = "";
    }

    public static final class Named {
        public int id;
        public String name = "";
    }

    public static final class Property {
        public String type = "";
        public String name = "";
    }

    public static final class Label {
        public String id = "";
        public String name = "";
    }

    public static final class Kind {
        public int id;
        public String name = "";
        public String icon = "";
        public List<Named> seconds = new ArrayList<>();
    }

    public static final class Album {
        public String type = "";
        public String path = "";
    }

    public static final class Service {
        public String name = "";
        public String path = "";
    }

    public static final class Introduce {
        public int actOpen;
        public String firstRate = "";
        public String secondRate = "";
        public int redId;
        public int enableJoin;
    }

    public static final class Hospital {
        public int id;
        public int cityCode;
        public String name = "";
        public String addr = "";
        public String coordinate = "";
        public String logo = "";
        public String tel = "";
        public String area = "";
        public String stars = "";
        public String serviceTime = "";
        public String createdTime = "";
        public String featureProduct = "";
        public List<Album> albums = new ArrayList<>();
        public List<Service> services = new ArrayList<>();
        public Introduce introduce = new Introduce();
    }

    public static final class Work {
        public String name = "";
        public String start = "";
        public String end = "";
    }

    public static final class Doctor {
        public int id;
        public List<Integer> hospitalIds = new ArrayList<>();
        public String name = "";
        public int gender;
        public int career;
        public String careerYear = "";
        public String expertIn = "";
        public String photo = "";
        public int score;
        public int sysroleId;
        public int visitNumbers;
        public String visitTotaltimes = "";
        public String desc = "";
        public String imAccid = "";
        public String record = "";
        public int medicalerType;
        public List<String> wikiItemIds = new ArrayList<>();
        public List<Work> works = new ArrayList<>();
    }

    public static final class ImAccount {
        public String imAccid = "";
        public String name = "";
        public String photo = "";
    }

    public static final class Sku {
        public int id;
        public String name = "";
        public String picture = "";
        public long price;
    }

    public static final class Grant {
        public int skuId;
        public String produceName = "";
        public String skuName = "";
        public int quantity;
    }

    public static final class ItemRec {
        public String id = "";
        public String name = "";
        public int kindId;
        public int hospitalId;
        public List<Integer> handpickIds = new ArrayList<>();
        public String icon = "";
        public String outline = "";
        public String pictureDetail = "";
        public String preoperative = "";
        public String postoperative = "";
        public int serviceTimes;
        public List<Integer> doctorIds = new ArrayList<>();
        public List<String> wikiItemIds = new ArrayList<>();
        public List<Integer> redIds = new ArrayList<>();
        public int unavailableCode;
        public String unavailableMsg = "";
        public List<Sku> skus = new ArrayList<>();
        public List<Grant> grants = new ArrayList<>();
        /** Counted by AddClicks and item views. */
        public int clicks;
    }

    public static final class Red {
        public int id;
        public String name = "";
        public long amount;
        public long leastConsume;
        public String instruction = "";
        public String validDate = "";
        public String validHospitals = "";
        public String validItems = "";
        public List<Integer> hospitalIds = new ArrayList<>();
        public List<String> itemIds = new ArrayList<>();
    }

    public static final class Banner {
        public int cityCode;
        public String icon = "";
        public String link = "";
        public boolean common;
    }

    public static final class AppConfig {
        public int cityCode;
        public int kind;
        public int pageId;
        /** HomeADModel objects, sent to the app as a JSON string. */
        public JsonArray modules = new JsonArray();
        /** Counted by appconfigreported. */
        public int reports;
    }

    public static final class SplashAd {
        public int id;
        public int cityCode;
        public int adType;
        public String pics = "";
        public String url = "";
        public int clicks;
    }

    public static final class Article {
        public String code = "";
        public String labelId = "";
        public String cityCode = "";
        public int type;
        public String title = "";
        public String text = "";
        public String pic = "";
        public String createTime = "";
        public String videoPath = "";
    }

    public static final class SubClass {
        public String id = "";
        public String name = "";
    }

    public static final class GeneralClass {
        public String name = "";
        public List<SubClass> sub = new ArrayList<>();
    }

    public static final class General {
        public int id;
        public String classId = "";
        public String className = "";
        public String title = "";
        public String briefIntro = "";
        public String pics = "";
        public String videos = "";
    }

    public static final class InstrumentClass {
        public int category;
        public String name = "";
        public List<SubClass> instruments = new ArrayList<>();
    }

    public static final class WikiKind {
        public String id = "";
        public String name = "";
        public List<SubClass> children = new ArrayList<>();
    }

    public static final class WikiItem {
        public String id = "";
        public String name = "";
        public String kindId = "";
        public String theory = "";
        public String pics = "";
        public int complexity;
        public int pain;
        public int safety;
        public List<String> effects = new ArrayList<>();
        public List<String> itemIds = new ArrayList<>();
    }

    public static final class Pic {
        public String path = "";
        public int width;
        public int height;
    }

    public static final class RealCase {
        public String id = "";
        public String name = "";
        public String classId = "";
        public String cityCode = "";
        public int hospitalId;
        public int doctorId;
        public String coverImg = "";
        public String description = "";
        public String mv = "";
        public boolean featured;
        public List<Pic> pics = new ArrayList<>();
        public List<String> wikiItemIds = new ArrayList<>();
        public String collectionId = "";
        public int clickCount;
        public int collectCount;
    }

    public static final class CaseCollection {
        public String id = "";
        public String name = "";
        public List<String> caseIds = new ArrayList<>();
    }

    public static final class TagLevel {
        public int level;
        public String tags = "";
    }

    public static final class EvaluateTagGroup {
        public int type;
        public List<TagLevel> levels = new ArrayList<>();
    }

    public static final class User {
        public String accountId = "";
        public String phone = "";
        public String password = "";
        public String wechatUuid = "";
        public String name = "";
        public String nickname = "";
        public int gender;
        public String birthday = "";
        /** An index into the app's weight list (SelectUserWeightDialog): 0 under 40kg ... 7 over 70kg. */
        public int weight;
        public String icon = "";
        public String addr = "";
        public String nativePlace = "";
        public String pinyin = "";
        public String code = "";
        public boolean profileDone;
        public boolean phoneVerified;
        public int level = 1;
        public String levelName = "";
        public String imAccid = "";
        public String imToken = "";
        public List<String> familyIds = new ArrayList<>();
        /** Set by userinfoimprovecommit. */
        public String referrer = "";
        /** Set by the usage reports. */
        public long activeSeconds;
        /** Set by logoff: the account can no longer sign in. */
        public boolean closed;
    }

    public static final class VipStyle {
        public String bgimagePath = "";
        public String iconPath = "";
        public String buttonFontBgcolor = "";
        public String universalFontBgcolor = "";
        public String universalFontColor = "";
    }

    public static final class VipCard {
        public String code = "";
        public String accountId = "";
        public String name = "";
        public long balance;
        public int status;
        public String deadline = "";
        public List<Integer> hospitalIds = new ArrayList<>();
        public VipStyle style = new VipStyle();
    }

    /** A red packet a user holds. status: 1 unused, 2 used, 3 expired. */
    public static final class UserRed {
        public String accountId = "";
        public int redId;
        public String code = "";
        public int status;
    }

    public static final class HospitalAccount {
        public String accountId = "";
        public int hospitalId;
        public long principal;
        public long increment;
        public int scores;
    }

    public static final class FloatRec {
        public String accountId = "";
        public String collectTime = "";
        public String floatTimeLen = "";
        public String temperature = "";
    }

    /** A consultation form (VisitBaseInfo). */
    public static final class ConsultForm {
        public String accountId = "";
        public int visitsIndex;
        public String items = "";
        public String notes = "";
        public int edit;
    }

    public static final class Copywriting {
        public String text = "";
        public String picture = "";
    }

    public static final class Scheme {
        public int doctorId;
        public String scheme = "";
        public String time = "";
    }

    /** A face-diagnosis record with its report. */
    public static final class FaceVisit {
        public String accountId = "";
        public int recordId;
        public int visitsIndex;
        public int doctorId;
        public String stime = "";
        public String usetime = "";
        public String items = "";
        public List<Copywriting> copywritings = new ArrayList<>();
        public List<Scheme> schemes = new ArrayList<>();
    }

    public static final class Reward {
        public String accountId = "";
        public String newCustomName = "";
        public String newCustomPhone = "";
        /** The reward (points) the recommendation earned. */
        public int rewardMarks;
        public String rewardTime = "";
    }

    public static final class Evaluation {
        public String itemId = "";
        public int skuId;
        public String skuName = "";
        public String accountId = "";
        public String content = "";
        public int satisfaction;
        public String pictures = "";
        public String videos = "";
        public String createTime = "";
        /** Comma-separated tag names. */
        public String tags = "";
        public int hospitalId;
        public String deductionId = "";
        public int type;
    }

    /**
     * A 3D face-model record. The model file (a zipped PLY at modelPath, served under /file/;
     * under seed/models/ it is FaceModel's) is what querymodels hands the app.
     */
    public static final class Model3d {
        public String accountId = "";
        public String modelId = "";
        public String modelPath = "";
        public String mapPath = "";
        public String measurementStatic = "";
        public String time = "";
        public String reserve1 = "";
        public List<Float> data = new ArrayList<>();
    }
}
