// Stand-in for the app's backend, written for this project: cities, home page, hospitals, items, favourites.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import wellalia.Citylist;
import wellalia.Common;
import wellalia.HomeBanneritems;
import wellalia.HomeDoctorslist;
import wellalia.HomeHandpick;
import wellalia.HomeHospital;
import wellalia.Item;
import wellalia.UserCollectOuterClass;

/**
 * The read-mostly catalogue: cities, the home page configuration, splash ads, hospitals with
 * their albums, doctors and items, the item pages with SKUs and evaluations, search, and the
 * favourite items of a user.
 */
final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(BackendServer s) {
        s.route("/aist/app/querycitylist", Citylist.CityListResponse.getDefaultInstance(), CatalogRoutes::cityList);
        s.route("/aist/app/querybanneritems", HomeBanneritems.BannerItemsResponse.getDefaultInstance(), CatalogRoutes::bannerItems);
        s.route("/aist/app/queryappconfig", HomeBanneritems.QueryAppConfigResponse.getDefaultInstance(), CatalogRoutes::appConfig);
        s.route("/aist/app/appconfigreported", HomeBanneritems.AppConfigReportedResponse.getDefaultInstance(), CatalogRoutes::appConfigReported);
        s.route("/aist/app/SplashAdList", HomeBanneritems.SplashAdListResp.getDefaultInstance(), CatalogRoutes::splashAds);
        s.route("/aist/app/AddClicks", UserCollectOuterClass.AddClicksResp.getDefaultInstance(), CatalogRoutes::addClicks);
        s.route("/aist/app/queryhospilistcond", HomeHospital.QueryHospitalCondResponse.getDefaultInstance(), CatalogRoutes::hospitalCond);
        s.route("/aist/app/queryhospilist", HomeHospital.CityHospitalListResponse.getDefaultInstance(), CatalogRoutes::hospitalList);
        s.route("/aist/app/queryhospidetail", HomeHospital.HospitalDetailResponse.getDefaultInstance(), CatalogRoutes::hospitalDetail);
        s.route("/aist/app/queryhospialbums", HomeHospital.HospitalAlbumResponse.getDefaultInstance(), CatalogRoutes::hospitalAlbums);
        s.route("/aist/app/hospitaliteminfo", HomeHospital.HospialItemInfoResponse.getDefaultInstance(), CatalogRoutes::hospitalItemKinds);
        s.route("/aist/app/queryhospideitems", HomeHospital.QueryHospialItemsResponse.getDefaultInstance(), CatalogRoutes::hospitalItems);
        s.route("/aist/app/querydoctorlist", HomeDoctorslist.GetDoctorsListResponse.getDefaultInstance(), CatalogRoutes::doctorList);
        s.route("/aist/app/handpickcond", HomeHandpick.HandPickCondResponse.getDefaultInstance(), CatalogRoutes::handpickCond);
        s.route("/aist/app/queryhandpicklist", HomeHandpick.HandPickResponse.getDefaultInstance(), CatalogRoutes::handpickList);
        s.route("/aist/app/itemcond", Item.ItemCondResponse.getDefaultInstance(), CatalogRoutes::itemCond);
        s.route("/aist/app/queryitem", Item.ItemQueryResponse.getDefaultInstance(), CatalogRoutes::queryItem);
        s.route("/aist/app/itemdetail", Item.ItemDetailResponse.getDefaultInstance(), CatalogRoutes::itemDetail);
        s.route("/aist/app/itemevaluateinfo", Item.ItemEvaluateInfoResponse.getDefaultInstance(), CatalogRoutes::itemEvaluateInfo);
        s.route("/aist/app/queryitemevaluates", Item.QueryItemEvaluatesResponse.getDefaultInstance(), CatalogRoutes::itemEvaluates);
        s.route("/aist/app/searchitemcond", Item.ItemSearchCondResponse.getDefaultInstance(), CatalogRoutes::searchCond);
        s.route("/aist/app/searchitemkindlist", Item.ItemSearchKindListResponse.getDefaultInstance(), CatalogRoutes::searchKinds);
        s.route("/aist/app/searchitem", Item.ItemSearchResponse.getDefaultInstance(), CatalogRoutes::searchItem);
        s.route("/aist/app/usercollect", UserCollectOuterClass.UserCollectResponse.getDefaultInstance(), CatalogRoutes::collect);
        s.route("/aist/app/usercollectstatus", UserCollectOuterClass.UserCollectStatusResponse.getDefaultInstance(), CatalogRoutes::collectStatus);
        s.route("/aist/app/usercollectrecords", UserCollectOuterClass.UserCollectRecordsResponse.getDefaultInstance(), CatalogRoutes::collectRecords);
    }

    // ---------------------------------------------------------------- cities and the home page

    private static Citylist.CityListResponse cityList(Call call) {
        Citylist.CityListResponse.Builder b = Citylist.CityListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.City city : call.store().data.cities) {
            b.addData(Citylist.CityInfo.newBuilder()
                    .setCityCode(city.code)
                    .setCityName(city.name)
                    .setCityNameFc(city.pinyin));
        }
        return b.build();
    }

    /** The city's banners, and the banners shown in every city. */
    private static HomeBanneritems.BannerItemsResponse bannerItems(Call call) throws Exception {
        HomeBanneritems.BannerItemsRequest request = HomeBanneritems.BannerItemsRequest.parseFrom(call.body());
        HomeBanneritems.BannerItems.Builder items = HomeBanneritems.BannerItems.newBuilder();
        for (Data.Banner banner : call.store().data.banners) {
            HomeBanneritems.Banner proto = HomeBanneritems.Banner.newBuilder().setIconPath(banner.icon).setLink(banner.link).build();
            if (banner.common) {
                items.addCommonBanners(proto);
            } else if (banner.cityCode == request.getCityCode()) {
                items.addBanners(proto);
            }
        }
        return HomeBanneritems.BannerItemsResponse.newBuilder().setBase(BackendServer.ok()).setData(items).build();
    }

    /** The home page modules (HomeADModel JSON) of the city, or the default page (cityCode 0). */
    private static HomeBanneritems.QueryAppConfigResponse appConfig(Call call) throws Exception {
        HomeBanneritems.QueryAppConfigRequest request = HomeBanneritems.QueryAppConfigRequest.parseFrom(call.body());
        int city = Lists.toInt(request.getCityCode());
        Data.AppConfig chosen = null;
        for (Data.AppConfig config : call.store().data.appConfigs) {
            if (config.kind != request.getKind()) {
                continue;
            }
            if (config.cityCode == city) {
                chosen = config;
                break;
            }
            if (config.cityCode == 0 && chosen == null) {
                chosen = config;
            }
        }
        HomeBanneritems.QueryAppConfigResponse.Builder b = HomeBanneritems.QueryAppConfigResponse.newBuilder()
                .setBase(BackendServer.ok());
        if (chosen != null) {
            b.setData(chosen.modules.toString()).setPageId(chosen.pageId);
        }
        return b.build();
    }

    /** No caller in the app; counts the report on every page configuration. */
    private static HomeBanneritems.AppConfigReportedResponse appConfigReported(Call call) {
        call.store().usage.add("appconfigreported bytes=" + call.body().length);
        for (Data.AppConfig config : call.store().data.appConfigs) {
            config.reports++;
        }
        return HomeBanneritems.AppConfigReportedResponse.getDefaultInstance();
    }

    /** Splash ads of the city plus those for every city (cityCode 0), newest first. */
    private static HomeBanneritems.SplashAdListResp splashAds(Call call) throws Exception {
        HomeBanneritems.SplashAdListReq request = HomeBanneritems.SplashAdListReq.parseFrom(call.body());
        int city = Lists.toInt(request.getCityCode());
        List<Data.SplashAd> ads = new ArrayList<>();
        for (Data.SplashAd ad : call.store().data.splashAds) {
            if (ad.cityCode == 0 || ad.cityCode == city) {
                ads.add(0, ad);
            }
        }
        HomeBanneritems.SplashAdListResp.Builder b = HomeBanneritems.SplashAdListResp.newBuilder().setBase(BackendServer.ok());
        for (Data.SplashAd ad : Lists.page(ads, request.hasPage() ? request.getPage() : null)) {
            b.addData(HomeBanneritems.SplashAdInfo.newBuilder()
                    .setId(ad.id).setAdType(ad.adType).setPics(ad.pics).setUrl(ad.url));
        }
        return b.build();
    }

    /** Counts a click: type 1 a splash ad, 2 an item. */
    private static UserCollectOuterClass.AddClicksResp addClicks(Call call) throws Exception {
        UserCollectOuterClass.AddClicksReq request = UserCollectOuterClass.AddClicksReq.parseFrom(call.body());
        Store store = call.store();
        if (request.getType() == 1) {
            for (Data.SplashAd ad : store.data.splashAds) {
                if (String.valueOf(ad.id).equals(request.getId())) {
                    ad.clicks++;
                }
            }
        } else {
            Data.ItemRec item = store.item(request.getId());
            if (item != null) {
                item.clicks++;
            }
        }
        store.usage.add("AddClicks type=" + request.getType() + " id=" + request.getId());
        return UserCollectOuterClass.AddClicksResp.getDefaultInstance();
    }

    // ---------------------------------------------------------------- hospitals

    /** Cities that have at least one hospital. */
    private static HomeHospital.QueryHospitalCondResponse hospitalCond(Call call) {
        Store store = call.store();
        HomeHospital.QueryHospitalCond.Builder cond = HomeHospital.QueryHospitalCond.newBuilder();
        for (Data.City city : store.data.cities) {
            for (Data.Hospital h : store.data.hospitals) {
                if (h.cityCode == city.code) {
                    cond.addCitys(HomeHospital.HospitalCondCity.newBuilder().setCityCode(city.code).setCityName(city.name));
                    break;
                }
            }
        }
        return HomeHospital.QueryHospitalCondResponse.newBuilder().setBase(BackendServer.ok()).setData(cond).build();
    }

    /** Hospitals of a city (every city for cityCode 0). */
    private static HomeHospital.CityHospitalListResponse hospitalList(Call call) throws Exception {
        HomeHospital.CityHospitalListRequest request = HomeHospital.CityHospitalListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Hospital> list = new ArrayList<>();
        for (Data.Hospital h : store.data.hospitals) {
            if (request.getCityCode() == 0 || h.cityCode == request.getCityCode()) {
                list.add(h);
            }
        }
        HomeHospital.CityHospitalListResponse.Builder b = HomeHospital.CityHospitalListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Hospital h : Lists.page(list, request.getPage())) {
            b.addData(Views.hospitalBase(store, h));
        }
        return b.build();
    }

    static Data.Hospital hospitalOrFail(Store store, int id) {
        Data.Hospital h = store.hospital(id);
        if (h == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "医院不存在");
        }
        return h;
    }

    /** The hospital page: facts, album pictures, doctors (paged), red packets, services. */
    private static HomeHospital.HospitalDetailResponse hospitalDetail(Call call) throws Exception {
        HomeHospital.HospitalDetailRequest request = HomeHospital.HospitalDetailRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = hospitalOrFail(store, request.getHospitalId());
        List<Data.Doctor> doctors = store.doctorsOfHospital(h.id);
        HomeHospital.HospitalDetail.Builder detail = HomeHospital.HospitalDetail.newBuilder()
                .setHospital(HomeHospital.HospitalDetailInfo.newBuilder()
                        .setHospitalName(h.name)
                        .setHospitalAddr(h.addr)
                        .setHospitalArea(h.area)
                        .setHospitalCoordinate(h.coordinate)
                        .setHospitalFeatureProduct(h.featureProduct)
                        .setHospitalStars(h.stars)
                        .setHospitalTel(h.tel)
                        .setServiceTime(h.serviceTime)
                        .setCreatedTime(h.createdTime)
                        .setDoctorNumber(doctors.size()));
        for (Data.Album album : h.albums) {
            detail.addAlbums(HomeHospital.HospitalDetailAlbum.newBuilder().setHospitalPicturePath(album.path));
        }
        for (Data.Doctor d : Lists.page(doctors, request.hasPage() ? request.getPage() : null)) {
            detail.addBdoctor(Views.doctorBase(store, d, h.id));
        }
        for (Data.Red red : Views.redsForHospital(store, h.id)) {
            detail.addReds(Views.validRed(red));
        }
        for (Data.Service service : h.services) {
            detail.addServices(HomeHospital.FeatureService.newBuilder().setItemName(service.name).setItemPath(service.path));
        }
        return HomeHospital.HospitalDetailResponse.newBuilder().setBase(BackendServer.ok()).setData(detail).build();
    }

    /** Album pictures with their type ("B" honours, "C" environment...). */
    private static HomeHospital.HospitalAlbumResponse hospitalAlbums(Call call) throws Exception {
        HomeHospital.HospitalAlbumRequest request = HomeHospital.HospitalAlbumRequest.parseFrom(call.body());
        Data.Hospital h = hospitalOrFail(call.store(), request.getHospitalId());
        HomeHospital.HospitalAlbumResponse.Builder b = HomeHospital.HospitalAlbumResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Album album : h.albums) {
            b.addData(HomeHospital.HospitalAlbum.newBuilder().setHospitalAlbumType(album.type).setHospitalPicturePath(album.path));
        }
        return b.build();
    }

    private static List<Data.ItemRec> itemsOfHospital(Store store, int hospitalId) {
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : store.data.items) {
            if (item.hospitalId == hospitalId && store.itemOnSale(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** The kinds the hospital's items fall in: each first level (level 1) and second level (level 2) with its count. */
    private static HomeHospital.HospialItemInfoResponse hospitalItemKinds(Call call) throws Exception {
        HomeHospital.HospialItemInfoRequest request = HomeHospital.HospialItemInfoRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = hospitalOrFail(store, request.getHospitalId());
        List<Data.ItemRec> items = itemsOfHospital(store, h.id);
        HomeHospital.HospialItemInfoResponse.Builder b = HomeHospital.HospialItemInfoResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Kind kind : store.data.itemKinds) {
            int firstCount = 0;
            for (Data.ItemRec item : items) {
                if (store.itemInKind(item, kind.id)) {
                    firstCount++;
                }
            }
            if (firstCount == 0) {
                continue;
            }
            b.addData(HomeHospital.HospialItemInfo.newBuilder()
                    .setKindId(kind.id).setKindLevel(1).setKindName(kind.name).setItemNum(firstCount));
            for (Data.Named second : kind.seconds) {
                int count = 0;
                for (Data.ItemRec item : items) {
                    if (item.kindId == second.id) {
                        count++;
                    }
                }
                if (count > 0) {
                    b.addData(HomeHospital.HospialItemInfo.newBuilder()
                            .setKindId(second.id).setKindLevel(2).setKindName(second.name).setItemNum(count));
                }
            }
        }
        return b.build();
    }

    /** The hospital's items, of one kind when kindId is not 0. */
    private static HomeHospital.QueryHospialItemsResponse hospitalItems(Call call) throws Exception {
        HomeHospital.QueryHospialItemsRequest request = HomeHospital.QueryHospialItemsRequest.parseFrom(call.body());
        Store store = call.store();
        Data.Hospital h = hospitalOrFail(store, request.getHospitalId());
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : itemsOfHospital(store, h.id)) {
            if (store.itemInKind(item, request.getKindId())) {
                list.add(item);
            }
        }
        return HomeHospital.QueryHospialItemsResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.itemBases(Lists.page(list, request.getPage())))
                .build();
    }

    /** Doctors: type 2 of hospital id, type 1 of the item kind id, otherwise all. */
    private static HomeDoctorslist.GetDoctorsListResponse doctorList(Call call) throws Exception {
        HomeDoctorslist.GetDoctorsListRequest request = HomeDoctorslist.GetDoctorsListRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Doctor> list = new ArrayList<>();
        for (Data.Doctor d : store.data.doctors) {
            if (request.getType() == 2 && !d.hospitalIds.contains(request.getId())) {
                continue;
            }
            if (request.getType() == 1 && !AppointRoutes.doctorDoesKind(store, d, request.getId())) {
                continue;
            }
            list.add(d);
        }
        int hospitalId = request.getType() == 2 ? request.getId() : 0;
        HomeDoctorslist.GetDoctorsListResponse.Builder b = HomeDoctorslist.GetDoctorsListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Doctor d : Lists.page(list, request.getPage())) {
            b.addData(Views.doctorBase(store, d, hospitalId));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- items

    private static Common.ItemKindInfo kindInfo(Data.Kind kind) {
        Common.ItemKindInfo.Builder b = Common.ItemKindInfo.newBuilder().setFirstId(kind.id).setFirstName(kind.name);
        for (Data.Named second : kind.seconds) {
            b.addSeconds(Common.ItemKindSecond.newBuilder().setSecondId(second.id).setSecondLevel(2).setSecondName(second.name));
        }
        return b.build();
    }

    /** Filters of the home item list: cities with items, smart-screening options, item kinds. */
    private static HomeHandpick.HandPickCondResponse handpickCond(Call call) {
        Store store = call.store();
        HomeHandpick.HandPickCond.Builder cond = HomeHandpick.HandPickCond.newBuilder();
        for (Data.City city : store.data.cities) {
            for (Data.ItemRec item : store.data.items) {
                if (store.itemCity(item) == city.code) {
                    cond.addCitys(HomeHandpick.HandPickCity.newBuilder().setCityCode(city.code).setCityName(city.name));
                    break;
                }
            }
        }
        for (Data.Named pick : store.data.handpicks) {
            cond.addHandpicks(HomeHandpick.HandPickOption.newBuilder().setId(pick.id).setName(pick.name));
        }
        for (Data.Kind kind : store.data.itemKinds) {
            cond.addItemkinds(kindInfo(kind));
        }
        return HomeHandpick.HandPickCondResponse.newBuilder().setBase(BackendServer.ok()).setData(cond).build();
    }

    /** Items on sale in a city (0: all), of a kind (0: all), with a smart-screening option (0: any). */
    static List<Data.ItemRec> itemsFiltered(Store store, int cityCode, int kindId, int handpickId) {
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : store.data.items) {
            if (!store.itemOnSale(item)) {
                continue;
            }
            if (cityCode != 0 && store.itemCity(item) != cityCode) {
                continue;
            }
            if (!store.itemInKind(item, kindId)) {
                continue;
            }
            if (handpickId != 0 && !item.handpickIds.contains(handpickId)) {
                continue;
            }
            list.add(item);
        }
        return list;
    }

    private static HomeHandpick.HandPickResponse handpickList(Call call) throws Exception {
        HomeHandpick.HandPickRequest request = HomeHandpick.HandPickRequest.parseFrom(call.body());
        List<Data.ItemRec> list = itemsFiltered(call.store(), request.getCityId(), request.getKindId(), request.getSmartScreeningId());
        return HomeHandpick.HandPickResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.itemBases(Lists.page(list, request.getPage())))
                .build();
    }

    /** The item kinds that have items on sale in the city (every kind for cityCode 0). */
    private static Item.ItemCondResponse itemCond(Call call) throws Exception {
        Item.ItemCondRequest request = Item.ItemCondRequest.parseFrom(call.body());
        Store store = call.store();
        Item.ItemCondResponse.Builder b = Item.ItemCondResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Kind kind : store.data.itemKinds) {
            if (request.getCityCode() != 0 && itemsFiltered(store, request.getCityCode(), kind.id, 0).isEmpty()) {
                continue;
            }
            Item.ItemCondKind.Builder k = Item.ItemCondKind.newBuilder().setFirstId(kind.id).setFirstName(kind.name);
            for (Data.Named second : kind.seconds) {
                k.addSeconds(Item.ItemCondSecond.newBuilder().setSecondId(second.id).setSecondLevel(2).setSecondName(second.name));
            }
            b.addData(k);
        }
        return b.build();
    }

    private static Item.ItemQueryResponse queryItem(Call call) throws Exception {
        Item.ItemQueryRequest request = Item.ItemQueryRequest.parseFrom(call.body());
        List<Data.ItemRec> list = itemsFiltered(call.store(), request.getCityCode(), request.getKindId(), 0);
        return Item.ItemQueryResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.itemBases(Lists.page(list, request.getPage())))
                .build();
    }

    /**
     * The item page. An item taken off sale answers its own code (2021 / 2025 in the seed), which
     * the page shows as an empty state. collectStatus is 1 when the account (the token's user, or
     * accountId) has it as a favourite, 2 otherwise.
     */
    private static Item.ItemDetailResponse itemDetail(Call call) throws Exception {
        Item.ItemDetailRequest request = Item.ItemDetailRequest.parseFrom(call.body());
        Store store = call.store();
        Data.ItemRec item = store.item(request.getItemId());
        if (item == null) {
            throw new ApiException(2021, "该项目不存在或已下架");
        }
        if (item.unavailableCode != 0) {
            throw new ApiException(item.unavailableCode, item.unavailableMsg);
        }
        item.clicks++;
        Data.User user = call.userOrAccount(request.getAccountId());
        boolean favourite = user != null && store.setOf(store.favourites, user.accountId).contains(item.id);
        Data.Hospital h = store.hospital(item.hospitalId);
        List<Data.Evaluation> evaluations = Views.evaluationsOf(store, item.id);

        Item.ItemDetail.Builder detail = Item.ItemDetail.newBuilder()
                .setCollectInfo(Item.ItemCollectInfo.newBuilder().setCollectStatus(favourite ? 1 : 2))
                .setItemInfo(Item.ItemDetailInfo.newBuilder()
                        .setBaseInfo(Item.ItemDetailBase.newBuilder()
                                .setItemId(item.id)
                                .setItemName(item.name)
                                .setIconPath(item.icon)
                                .setMinPrice(Store.minPrice(item))
                                .setMaxPrice(Store.maxPrice(item)))
                        .setDefaultSku(item.skus.size() == 1 ? 1 : 2)
                        .setOutline(item.outline)
                        .setPictureDetailPath(item.pictureDetail)
                        .setPreoperativeInstructions(item.preoperative)
                        .setPostoperationInstructions(item.postoperative)
                        .setServiceTimes(item.serviceTimes));
        Item.ItemDetailEvaluate.Builder evaluate = Item.ItemDetailEvaluate.newBuilder()
                .setEvaluateTotal(evaluations.size())
                .setSatisfaction(Views.satisfaction(evaluations))
                .addAllTags(Views.tagInfos(evaluations));
        for (Data.Evaluation e : evaluations.subList(0, Math.min(2, evaluations.size()))) {
            evaluate.addDetails(Views.evaluateDetail(store, e));
        }
        detail.setEvaluateInfo(evaluate);
        if (h != null) {
            detail.setHospitalInfo(Item.ItemHospitalInfo.newBuilder()
                    .setHospitalId(h.id)
                    .setHospitalName(h.name)
                    .setHospitalAddr(h.addr)
                    .setHospitalCoordinate(h.coordinate)
                    .setHospitalLogo(h.logo)
                    .setHospitalTel(h.tel));
        }
        for (Data.Grant grant : item.grants) {
            detail.addGrants(grantInfo(grant));
        }
        for (Data.Red red : Views.redsForItem(store, item)) {
            detail.addReds(Views.validRed(red));
        }
        for (Data.Sku sku : item.skus) {
            detail.addSkus(Item.ItemSkuBaseInfo.newBuilder()
                    .setSkuId(sku.id).setSkuName(sku.name).setSkuPicture(sku.picture).setSkuPrice(sku.price));
        }
        return Item.ItemDetailResponse.newBuilder().setBase(BackendServer.ok()).setData(detail).build();
    }

    static Common.ItemGrantInfo grantInfo(Data.Grant grant) {
        return Common.ItemGrantInfo.newBuilder()
                .setSkuId(grant.skuId)
                .setProduceName(grant.produceName)
                .setSkuName(grant.skuName)
                .setQuantity(grant.quantity)
                .build();
    }

    private static Item.ItemEvaluateInfoResponse itemEvaluateInfo(Call call) throws Exception {
        Item.ItemEvaluateInfoRequest request = Item.ItemEvaluateInfoRequest.parseFrom(call.body());
        List<Data.Evaluation> evaluations = Views.evaluationsOf(call.store(), request.getItemId());
        return Item.ItemEvaluateInfoResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(Item.ItemEvaluateInfo.newBuilder()
                        .setEvaluateTotal(evaluations.size())
                        .setSatisfaction(Views.satisfaction(evaluations))
                        .addAllTags(Views.tagInfos(evaluations)))
                .build();
    }

    /** The item's evaluations, newest first; tagId (from itemevaluateinfo) keeps those with that tag. */
    private static Item.QueryItemEvaluatesResponse itemEvaluates(Call call) throws Exception {
        Item.QueryItemEvaluatesRequest request = Item.QueryItemEvaluatesRequest.parseFrom(call.body());
        Store store = call.store();
        List<Data.Evaluation> evaluations = Views.evaluationsOf(store, request.getItemId());
        String tag = null;
        for (Common.EvaluateTagInfo info : Views.tagInfos(evaluations)) {
            if (info.getTagId() == request.getTagId()) {
                tag = info.getTagName();
            }
        }
        List<Data.Evaluation> list = new ArrayList<>();
        for (Data.Evaluation e : evaluations) {
            if (request.getTagId() == 0 || (tag != null && Lists.split(e.tags).contains(tag))) {
                list.add(e);
            }
        }
        Item.QueryItemEvaluatesResponse.Builder b = Item.QueryItemEvaluatesResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Evaluation e : Lists.page(list, request.getPage())) {
            b.addData(Views.evaluateDetail(store, e));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- search

    private static Item.ItemSearchCondResponse searchCond(Call call) {
        Store store = call.store();
        Item.ItemSearchCond.Builder cond = Item.ItemSearchCond.newBuilder().setPriceSort("价格");
        for (Data.City city : store.data.cities) {
            cond.addCitys(Item.SearchCondCity.newBuilder().setCityCode(city.code).setCityName(city.name));
        }
        for (Data.Named pick : store.data.handpicks) {
            cond.addHandpicks(Item.SearchCondHandpick.newBuilder().setId(pick.id).setName(pick.name));
        }
        return Item.ItemSearchCondResponse.newBuilder().setBase(BackendServer.ok()).setData(cond).build();
    }

    /** The second-level kinds whose name, or whose items' names, contain the search words. */
    private static Item.ItemSearchKindListResponse searchKinds(Call call) throws Exception {
        Item.ItemSearchKindListRequest request = Item.ItemSearchKindListRequest.parseFrom(call.body());
        Store store = call.store();
        Item.ItemSearchKindListResponse.Builder b = Item.ItemSearchKindListResponse.newBuilder().setBase(BackendServer.ok());
        for (Data.Kind kind : store.data.itemKinds) {
            for (Data.Named second : kind.seconds) {
                boolean hit = Lists.matches(second.name, request.getContent()) || Lists.matches(kind.name, request.getContent());
                for (Data.ItemRec item : store.data.items) {
                    hit |= item.kindId == second.id && store.itemOnSale(item) && Lists.matches(item.name, request.getContent());
                }
                if (hit) {
                    b.addData(Item.SearchKindInfo.newBuilder().setKindId(second.id).setKindName(second.name));
                }
            }
        }
        return b.build();
    }

    /**
     * Items whose name or kind contains the words, in a city (empty: all) and kind (0: all).
     * sort: 2 cheapest first, 3 dearest first, a smart-screening id keeps items with that option,
     * anything else (1, 4) the default order.
     */
    private static Item.ItemSearchResponse searchItem(Call call) throws Exception {
        Item.ItemSearchRequest request = Item.ItemSearchRequest.parseFrom(call.body());
        Store store = call.store();
        int sort = request.getSort();
        boolean handpick = false;
        for (Data.Named pick : store.data.handpicks) {
            handpick |= pick.id == sort;
        }
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : itemsFiltered(store, Lists.toInt(request.getCityCode()), request.getKindId(), handpick ? sort : 0)) {
            if (Lists.matches(item.name, request.getContent()) || Lists.matches(store.kindName(item.kindId), request.getContent())) {
                list.add(item);
            }
        }
        if (!handpick && sort == 2) {
            list.sort(Comparator.comparingLong(Store::minPrice));
        } else if (!handpick && sort == 3) {
            list.sort(Comparator.comparingLong(Store::minPrice).reversed());
        }
        return Item.ItemSearchResponse.newBuilder()
                .setBase(BackendServer.ok())
                .addAllData(Views.itemBases(Lists.page(list, request.getPage())))
                .build();
    }

    // ---------------------------------------------------------------- favourites

    /** Adds or removes a favourite item; collectStatus 1 now a favourite, 2 not. */
    private static UserCollectOuterClass.UserCollectResponse collect(Call call) throws Exception {
        Data.User user = call.user();
        UserCollectOuterClass.UserCollectRequest request = UserCollectOuterClass.UserCollectRequest.parseFrom(call.body());
        Store store = call.store();
        if (store.item(request.getItemId()) == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "项目不存在");
        }
        Set<String> favourites = store.setOf(store.favourites, user.accountId);
        boolean now;
        if (favourites.remove(request.getItemId())) {
            now = false;
        } else {
            favourites.add(request.getItemId());
            now = true;
        }
        return UserCollectOuterClass.UserCollectResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(UserCollectOuterClass.UserCollectResult.newBuilder().setCollectStatus(now ? 1 : 2))
                .build();
    }

    private static UserCollectOuterClass.UserCollectStatusResponse collectStatus(Call call) throws Exception {
        Data.User user = call.user();
        UserCollectOuterClass.UserCollectStatusRequest request = UserCollectOuterClass.UserCollectStatusRequest.parseFrom(call.body());
        Store store = call.store();
        boolean favourite = store.setOf(store.favourites, user.accountId).contains(request.getItemId());
        return UserCollectOuterClass.UserCollectStatusResponse.newBuilder()
                .setBase(BackendServer.ok())
                .setData(UserCollectOuterClass.UserCollectStatus.newBuilder().setCollectStatus(favourite ? 1 : 2))
                .build();
    }

    /** Favourite items, newest first. */
    private static UserCollectOuterClass.UserCollectRecordsResponse collectRecords(Call call) throws Exception {
        Data.User user = call.user();
        UserCollectOuterClass.UserCollectRecordsRequest request = UserCollectOuterClass.UserCollectRecordsRequest.parseFrom(call.body());
        Store store = call.store();
        UserCollectOuterClass.UserCollectRecordsResponse.Builder b = UserCollectOuterClass.UserCollectRecordsResponse.newBuilder()
                .setBase(BackendServer.ok());
        List<String> ids = Store.newestFirst(store.setOf(store.favourites, user.accountId));
        for (String id : Lists.page(ids, request.getPage())) {
            Data.ItemRec item = store.item(id);
            if (item == null) {
                continue;
            }
            Data.Hospital h = store.hospital(item.hospitalId);
            b.addData(UserCollectOuterClass.UserCollectRecord.newBuilder()
                    .setHospitalName(h == null ? "" : h.name)
                    .setItemInfo(UserCollectOuterClass.UserCollectItem.newBuilder()
                            .setItemId(Lists.toInt(item.id))
                            .setItemName(item.name)
                            .setIconPath(item.icon)
                            .setMinPrice(Store.minPrice(item))
                            .setMaxPrice(Store.maxPrice(item))));
        }
        return b.build();
    }
}
