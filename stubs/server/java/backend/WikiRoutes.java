// Stand-in for the app's backend, written for this project: articles, the wiki and the real cases.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import wellalia.Article;
import wellalia.HomeHospital;
import wellalia.Wiki;

/**
 * Articles and their labels, the wiki (general knowledge, instruments, wiki items), doctors'
 * ("medicaler") pages, and the real cases with their classes, collections, likes and favourites.
 */
final class WikiRoutes {

    private WikiRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/ArticleLabelList", Article.ArticleLabelListResp.getDefaultInstance(), WikiRoutes::articleLabels);
        s.route("/aist/app/articlelist", Article.GetArticleListResponse.getDefaultInstance(), WikiRoutes::articles);
        s.route("/aist/app/itemlist", HomeHospital.GetItemListResponse.getDefaultInstance(), WikiRoutes::wikiKinds);
        s.route("/aist/app/wiki/GeneralClassList", Wiki.WikiGeneralClassListResp.getDefaultInstance(), WikiRoutes::generalClasses);
        s.route("/aist/app/wiki/GeneralList", Wiki.WikiGeneralListResp.getDefaultInstance(), WikiRoutes::generals);
        s.route("/aist/app/wiki/getinstrumentclasslist", Wiki.WikiGetStrumentClassListResponse.getDefaultInstance(), WikiRoutes::instruments);
        s.route("/aist/app/wiki/getitemlist", Wiki.WikiGetItemListResponse.getDefaultInstance(), WikiRoutes::wikiItems);
        s.route("/aist/app/wiki/itemrealcaselist", Wiki.WikiItemRealCaseListResponse.getDefaultInstance(), WikiRoutes::wikiItemCases);
        s.route("/aist/app/wiki/itemmedicalerrecommend", Wiki.WikiItemMedicalerRecommendResponse.getDefaultInstance(), WikiRoutes::wikiItemDoctors);
        s.route("/aist/app/wiki/medicalerhomepage", Wiki.MedicalerHomepageResponse.getDefaultInstance(), WikiRoutes::doctorHomepage);
        s.route("/aist/app/wiki/medicaleritemlist", Wiki.MedicalerItemListResponse.getDefaultInstance(), WikiRoutes::doctorItems);
        s.route("/aist/app/wiki/medicalerrealcaselist", Wiki.MedicalerRealCaseListResponse.getDefaultInstance(), WikiRoutes::doctorCases);
        s.route("/aist/app/wiki/realcaseclasslist", Wiki.WikiGetRealCaseClassListResponse.getDefaultInstance(), WikiRoutes::caseClasses);
        s.route("/aist/app/wiki/realcaselist", Wiki.WikiGetRealCaseListResponse.getDefaultInstance(), WikiRoutes::cases);
        s.route("/aist/app/wiki/getrealcase", Wiki.WikiGetRealCaseResponse.getDefaultInstance(), WikiRoutes::oneCase);
        s.route("/aist/app/wiki/GetCaseCollection", Wiki.GetCaseCollectionResp.getDefaultInstance(), WikiRoutes::caseCollection);
        s.route("/aist/app/wiki/getmycollectrealcaselist", Wiki.GetMyCollectRealcaseListResp.getDefaultInstance(), WikiRoutes::myFavouriteCases);
        s.route("/aist/app/wiki/clickrealcase", Wiki.ClickRealCaseResp.getDefaultInstance(), WikiRoutes::likeCase);
        s.route("/aist/app/wiki/isclickrealcase", Wiki.IsClickRealCaseResp.getDefaultInstance(), WikiRoutes::isLiked);
        s.route("/aist/app/wiki/collectrealcase", Wiki.CollectRealCaseResp.getDefaultInstance(), WikiRoutes::favouriteCase);
        s.route("/aist/app/wiki/iscollectrealcase", Wiki.IsCollectRealCaseResp.getDefaultInstance(), WikiRoutes::isFavourite);
    }

    // ---------------------------------------------------------------- articles

    private static Article.ArticleLabelListResp articleLabels(Call call) {
        Article.ArticleLabelListResp.Builder b = Article.ArticleLabelListResp.newBuilder().setBase(BackendServer.ok());
        for (Data.Label label : call.store().data.articleLabels) {
            b.addData(Article.ArticleLabelInfo.newBuilder().setId(label.id).setName(label.name));
        }
        return b.build();
    }

    /**
     * Articles of a label (empty: all) for the city (articles without a city show everywhere), newest
     * first. The app loads pic as it comes, so it is sent as a whole file address.
     */
    private static Article.GetArticleListResponse articles(Call call) throws Exception {
        Article.GetArticleListRequest request = Article.GetArticleListRequest.parseFrom(call.body());
        String city = request.getCityCode();
        List<Data.Article> list = new ArrayList<>();
        for (Data.Article a : call.store().data.articles) {
            boolean cityOk = a.cityCode.isEmpty() || city.isEmpty() || "0".equals(city) || a.cityCode.equals(city);
            boolean labelOk = request.getLableId().isEmpty() || "0".equals(request.getLableId()) || a.labelId.equals(request.getLableId());
            if (cityOk && labelOk) {
                list.add(a);
            }
        }
        list.sort((x, y) -> y.createTime.compareTo(x.createTime));
        Article.GetArticleListResponse.Builder b = Article.GetArticleListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Article a : Lists.page(list, request.getPage())) {
            b.addData(Article.ArticleItem.newBuilder()
                    .setCode(a.code)
                    .setArticleType(a.type)
                    .setTitle(a.title)
                    .setText(a.text)
                    .setPic(a.pic.isEmpty() ? "" : call.server().getUrl() + "/file/" + a.pic)
                    .setCreateTime(a.createTime)
                    .setVideoPath(a.videoPath));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- wiki

    /** The wiki item kinds: groups with their children. */
    private static HomeHospital.GetItemListResponse wikiKinds(Call call) {
        HomeHospital.GetItemListResponse.Builder b = HomeHospital.GetItemListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.WikiKind kind : call.store().data.wikiKinds) {
            HomeHospital.ItemListGroup.Builder group = HomeHospital.ItemListGroup.newBuilder().setItemId(kind.id).setItemName(kind.name);
            for (Data.SubClass child : kind.children) {
                group.addChildren(HomeHospital.ItemListChild.newBuilder().setItemId(child.id).setItemName(child.name));
            }
            b.addData(group);
        }
        return b.build();
    }

    private static Wiki.WikiGeneralClassListResp generalClasses(Call call) {
        Wiki.WikiGeneralClassListResp.Builder b = Wiki.WikiGeneralClassListResp.newBuilder().setBase(BackendServer.ok());
        for (Data.GeneralClass c : call.store().data.wikiGeneralClasses) {
            Wiki.WikiGeneralClass.Builder entry = Wiki.WikiGeneralClass.newBuilder().setName(c.name);
            for (Data.SubClass sub : c.sub) {
                entry.addSub(Wiki.WikiGeneralSubClass.newBuilder().setId(sub.id).setName(sub.name));
            }
            b.addData(entry);
        }
        return b.build();
    }

    private static Wiki.WikiGeneralListResp generals(Call call) throws Exception {
        Wiki.WikiGeneralListReq request = Wiki.WikiGeneralListReq.parseFrom(call.body());
        List<Data.General> list = new ArrayList<>();
        for (Data.General g : call.store().data.wikiGenerals) {
            if (request.getClassId().isEmpty() || g.classId.equals(request.getClassId())) {
                list.add(g);
            }
        }
        Wiki.WikiGeneralListResp.Builder b = Wiki.WikiGeneralListResp.newBuilder().setBase(BackendServer.ok());
        for (Data.General g : Lists.page(list, request.getPage())) {
            b.addData(Wiki.WikiGeneralInfo.newBuilder()
                    .setId(g.id).setClassName(g.className).setTitle(g.title)
                    .setBriefIntro(g.briefIntro).setPics(g.pics).setVideos(g.videos));
        }
        return b.build();
    }

    /** Instrument (category 2) or material (category 1) classes with their entries; 0: all. */
    private static Wiki.WikiGetStrumentClassListResponse instruments(Call call) throws Exception {
        Wiki.WikiGetStrumentClassListRequest request = Wiki.WikiGetStrumentClassListRequest.parseFrom(call.body());
        Wiki.WikiGetStrumentClassListResponse.Builder b = Wiki.WikiGetStrumentClassListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.InstrumentClass c : call.store().data.wikiInstrumentClasses) {
            if (request.getCategory() != 0 && c.category != request.getCategory()) {
                continue;
            }
            Wiki.WikiInstrumentClass.Builder entry = Wiki.WikiInstrumentClass.newBuilder().setInstrumentClassName(c.name);
            for (Data.SubClass i : c.instruments) {
                entry.addInstruments(Wiki.WikiInstrument.newBuilder().setWikiInstrumentId(i.id).setInstrumentName(i.name));
            }
            b.addData(entry);
        }
        return b.build();
    }

    /** Wiki items of a kind: a child kind, or every child of a group kind; empty: all. */
    private static Wiki.WikiGetItemListResponse wikiItems(Call call) throws Exception {
        Wiki.WikiGetItemListRequest request = Wiki.WikiGetItemListRequest.parseFrom(call.body());
        Store store = call.store();
        String kindId = request.getItemKindId();
        List<String> kinds = new ArrayList<>();
        kinds.add(kindId);
        for (Data.WikiKind kind : store.data.wikiKinds) {
            if (kind.id.equals(kindId)) {
                for (Data.SubClass child : kind.children) {
                    kinds.add(child.id);
                }
            }
        }
        List<Data.WikiItem> list = new ArrayList<>();
        for (Data.WikiItem w : store.data.wikiItems) {
            if (kindId.isEmpty() || kinds.contains(w.kindId)) {
                list.add(w);
            }
        }
        Wiki.WikiGetItemListResponse.Builder b = Wiki.WikiGetItemListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.WikiItem w : Lists.page(list, request.getPage())) {
            b.addData(Views.wikiItemInfo(w));
        }
        return b.build();
    }

    private static Wiki.WikiItemRealCaseListResponse wikiItemCases(Call call) throws Exception {
        Wiki.WikiItemRealCaseListRequest request = Wiki.WikiItemRealCaseListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.RealCase> list = new ArrayList<>();
        for (Data.RealCase c : store.data.realCases) {
            if (c.wikiItemIds.contains(request.getWikeItemId())) {
                list.add(c);
            }
        }
        return Wiki.WikiItemRealCaseListResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.realCaseInfos(store, Lists.page(list, request.getPage()), null))
                .build();
    }

    /** Doctors who do the wiki item. */
    private static Wiki.WikiItemMedicalerRecommendResponse wikiItemDoctors(Call call) throws Exception {
        Wiki.WikiItemMedicalerRecommendRequest request = Wiki.WikiItemMedicalerRecommendRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Doctor> list = new ArrayList<>();
        for (Data.Doctor d : store.data.doctors) {
            if (d.wikiItemIds.contains(request.getWikeItemId())) {
                list.add(d);
            }
        }
        Wiki.WikiItemMedicalerRecommendResponse.Builder b = Wiki.WikiItemMedicalerRecommendResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Doctor d : Lists.page(list, request.getPage())) {
            b.addData(Views.medicalerHomepage(store, d, false));
        }
        return b.build();
    }

    static Data.Doctor doctorOrFail(Store store, String id) {
        Data.Doctor d = store.doctor(Lists.toInt(id));
        if (d == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "专家不存在");
        }
        return d;
    }

    private static Wiki.MedicalerHomepageResponse doctorHomepage(Call call) throws Exception {
        Wiki.MedicalerHomepageRequest request = Wiki.MedicalerHomepageRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Doctor d = doctorOrFail(store, request.getMedicalerId());
        return Wiki.MedicalerHomepageResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Views.medicalerHomepage(store, d, true))
                .build();
    }

    private static Wiki.MedicalerItemListResponse doctorItems(Call call) throws Exception {
        Wiki.MedicalerItemListRequest request = Wiki.MedicalerItemListRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Doctor d = doctorOrFail(store, request.getMedicalerId());
        return Wiki.MedicalerItemListResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.itemBases(Lists.page(Views.itemsOfDoctor(store, d), request.getPage())))
                .build();
    }

    private static Wiki.MedicalerRealCaseListResponse doctorCases(Call call) throws Exception {
        Wiki.MedicalerRealCaseListRequest request = Wiki.MedicalerRealCaseListRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Doctor d = doctorOrFail(store, request.getMedicalerId());
        List<Data.RealCase> list = new ArrayList<>();
        for (Data.RealCase c : store.data.realCases) {
            if (c.doctorId == d.id && store.caseInClass(c, request.getClassId())) {
                list.add(c);
            }
        }
        return Wiki.MedicalerRealCaseListResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.realCaseInfos(store, Lists.page(list, request.getPage()), null))
                .build();
    }

    // ---------------------------------------------------------------- real cases

    private static boolean caseInCity(Data.RealCase c, String city) {
        return city == null || city.isEmpty() || "0".equals(city) || c.cityCode.equals(city);
    }

    /**
     * The case classes that have cases in the city (or of the doctor, employeeId); a class keeps
     * only the children with cases. No filter: every class.
     */
    private static Wiki.WikiGetRealCaseClassListResponse caseClasses(Call call) throws Exception {
        Wiki.WikiGetRealCaseClassListRequest request = Wiki.WikiGetRealCaseClassListRequest.parseFrom(call.body());
        Store store = call.store();
        int doctorId = Lists.toInt(request.getEmployeeId());
        Wiki.WikiGetRealCaseClassListResponse.Builder b = Wiki.WikiGetRealCaseClassListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.WikiKind parent : store.data.realCaseClasses) {
            Wiki.WikiRealCaseClass.Builder entry = Wiki.WikiRealCaseClass.newBuilder()
                    .setClassId(parent.id).setClassName(parent.name);
            for (Data.SubClass child : parent.children) {
                boolean has = false;
                for (Data.RealCase c : store.data.realCases) {
                    has |= c.classId.equals(child.id) && caseInCity(c, request.getCityCode()) && (doctorId == 0 || c.doctorId == doctorId);
                }
                if (has) {
                    entry.addChildren(Wiki.WikiRealCaseSubClass.newBuilder().setClassId(child.id).setClassName(child.name));
                }
            }
            if (entry.getChildrenCount() > 0) {
                b.addData(entry);
            }
        }
        return b.build();
    }

    /** Cases of a class (empty: all) in the city; type 1 keeps the featured ones (the home page). */
    private static Wiki.WikiGetRealCaseListResponse cases(Call call) throws Exception {
        Wiki.WikiGetRealCaseListRequest request = Wiki.WikiGetRealCaseListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.RealCase> list = new ArrayList<>();
        for (Data.RealCase c : store.data.realCases) {
            if (caseInCity(c, request.getCityCode()) && store.caseInClass(c, request.getClassId())
                    && (request.getType() != 1 || c.featured)) {
                list.add(c);
            }
        }
        return Wiki.WikiGetRealCaseListResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.realCaseInfos(store, Lists.page(list, request.getPage()), call.userOrNull()))
                .build();
    }

    static Data.RealCase caseOrFail(Store store, String id) {
        Data.RealCase c = store.realCase(id);
        if (c == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "案例不存在");
        }
        return c;
    }

    private static Wiki.WikiGetRealCaseResponse oneCase(Call call) throws Exception {
        Wiki.WikiGetRealCaseRequest request = Wiki.WikiGetRealCaseRequest.parseFrom(call.body());
        Store store = call.store();
        Data.RealCase c = caseOrFail(store, request.getRealCaseId());
        return Wiki.WikiGetRealCaseResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Views.realCaseInfo(store, c, call.userOrNull()))
                .build();
    }

    private static Wiki.GetCaseCollectionResp caseCollection(Call call) throws Exception {
        Wiki.GetCaseCollectionReq request = Wiki.GetCaseCollectionReq.parseFrom(call.body());
        Store store = call.store();
        for (Data.CaseCollection collection : store.data.caseCollections) {
            if (collection.id.equals(request.getCaseCollectionId())) {
                List<Data.RealCase> cases = new ArrayList<>();
                for (String id : collection.caseIds) {
                    Data.RealCase c = store.realCase(id);
                    if (c != null) {
                        cases.add(c);
                    }
                }
                return Wiki.GetCaseCollectionResp.newBuilder()
                        .setBase(BackendServer.ok())
                        .setData(Wiki.CaseCollection.newBuilder()
                                .setName(collection.name)
                                .addAllCases(Views.realCaseInfos(store, cases, call.userOrNull())))
                        .build();
            }
        }
        throw new ApiException(ApiException.BAD_REQUEST, "合集不存在");
    }

    private static Wiki.GetMyCollectRealcaseListResp myFavouriteCases(Call call) throws Exception {
        Data.User user = call.user();
        Wiki.GetMyCollectRealcaseListReq request = Wiki.GetMyCollectRealcaseListReq.parseFrom(call.body());
        Store store = call.store();
        List<Data.RealCase> list = new ArrayList<>();
        for (String id : Store.newestFirst(store.setOf(store.caseFavourites, user.accountId))) {
            Data.RealCase c = store.realCase(id);
            if (c != null) {
                list.add(c);
            }
        }
        return Wiki.GetMyCollectRealcaseListResp.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.realCaseInfos(store, Lists.page(list, request.getPage()), user))
                .build();
    }

    /** flag 1 sets the mark, -1 clears it; the case's count follows. Returns the change in count. */
    private static int mark(LinkedHashSet<String> marks, String caseId, int flag) {
        if (flag == 1) {
            return marks.add(caseId) ? 1 : 0;
        }
        if (flag == -1) {
            return marks.remove(caseId) ? -1 : 0;
        }
        throw new ApiException(ApiException.BAD_REQUEST, "flag 只能是 1 或 -1");
    }

    private static Wiki.ClickRealCaseResp likeCase(Call call) throws Exception {
        Data.User user = call.user();
        Wiki.ClickRealCaseReq request = Wiki.ClickRealCaseReq.parseFrom(call.body());
        Store store = call.store();
        Data.RealCase c = caseOrFail(store, String.valueOf(request.getRealCaseId()));
        c.clickCount += mark(store.setOf(store.caseLikes, user.accountId), c.id, request.getFlag());
        return Wiki.ClickRealCaseResp.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static Wiki.IsClickRealCaseResp isLiked(Call call) throws Exception {
        Data.User user = call.user();
        Wiki.IsClickRealCaseReq request = Wiki.IsClickRealCaseReq.parseFrom(call.body());
        Store store = call.store();
        Data.RealCase c = caseOrFail(store, String.valueOf(request.getRealCaseId()));
        return Wiki.IsClickRealCaseResp.newBuilder()
                .setBase(BackendServer.ok())
                .setIs(store.setOf(store.caseLikes, user.accountId).contains(c.id))
                .build();
    }

    private static Wiki.CollectRealCaseResp favouriteCase(Call call) throws Exception {
        Data.User user = call.user();
        Wiki.CollectRealCaseReq request = Wiki.CollectRealCaseReq.parseFrom(call.body());
        Store store = call.store();
        Data.RealCase c = caseOrFail(store, String.valueOf(request.getRealCaseId()));
        c.collectCount += mark(store.setOf(store.caseFavourites, user.accountId), c.id, request.getFlag());
        return Wiki.CollectRealCaseResp.newBuilder().setBase(BackendServer.ok()).build();
    }

    private static Wiki.IsCollectRealCaseResp isFavourite(Call call) throws Exception {
        Data.User user = call.user();
        Wiki.IsCollectRealCaseReq request = Wiki.IsCollectRealCaseReq.parseFrom(call.body());
        Store store = call.store();
        Data.RealCase c = caseOrFail(store, String.valueOf(request.getRealCaseId()));
        return Wiki.IsCollectRealCaseResp.newBuilder()
                .setBase(BackendServer.ok())
                .setIs(store.setOf(store.caseFavourites, user.accountId).contains(c.id))
                .build();
    }
}
