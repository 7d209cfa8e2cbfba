// Stand-in for the app's backend, written for this project: store records as protobuf messages.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wellalia.Common;
import wellalia.Wiki;

/**
 * The conversions several routes share: hospitals, items, doctors, red packets, real cases,
 * evaluations.
 */
final class Views {

    private Views() {
    }

    static Common.HospitalBaseInfo hospitalBase(Store store, Data.Hospital h) {
        return Common.HospitalBaseInfo.newBuilder()
                .setHospitalId(h.id)
                .setHospitalName(h.name)
                .setHospitalAddr(h.addr)
                .setHospitalCoordinate(h.coordinate)
                .setHospitalLogo(h.logo)
                .setHospitalTel(h.tel)
                .setDoctorNumber(store.doctorsOfHospital(h.id).size())
                .build();
    }

    static Common.ItemBaseInfo itemBase(Data.ItemRec item) {
        return Common.ItemBaseInfo.newBuilder()
                .setItemId(item.id)
                .setItemName(item.name)
                .setIconPath(item.icon)
                .setMinPrice(Store.minPrice(item))
                .build();
    }

    static List<Common.ItemBaseInfo> itemBases(List<Data.ItemRec> items) {
        List<Common.ItemBaseInfo> list = new ArrayList<>();
        for (Data.ItemRec item : items) {
            list.add(itemBase(item));
        }
        return list;
    }

    /** A doctor as seen at one hospital (the first of theirs when hospitalId is 0). */
    static Common.DoctorBaseInfo doctorBase(Store store, Data.Doctor d, int hospitalId) {
        int at = hospitalId != 0 && d.hospitalIds.contains(hospitalId) ? hospitalId
                : d.hospitalIds.isEmpty() ? 0 : d.hospitalIds.get(0);
        Data.Hospital hospital = store.hospital(at);
        return Common.DoctorBaseInfo.newBuilder()
                .setAccountId(d.id)
                .setHospitalId(at)
                .setHospitalName(hospital == null ? "" : hospital.name)
                .setUserCareer(d.career)
                .setUserExpertIn(d.expertIn)
                .setUserGender(d.gender)
                .setUserName(d.name)
                .setUserPhoto(d.photo)
                .setUserScore(d.score)
                .setUserSysrole(store.sysroleName(d.sysroleId))
                .setVisitNumbers(d.visitNumbers)
                .setVisitTotaltimes(d.visitTotaltimes)
                .build();
    }

    static Common.RedBaseInfo redBase(Data.Red red) {
        return Common.RedBaseInfo.newBuilder()
                .setRedId(red.id)
                .setRedName(red.name)
                .setRedAmount(red.amount)
                .setLeastConsume(red.leastConsume)
                .setInstruction(red.instruction)
                .setVaildDate(red.validDate)
                .setVaildHospitals(red.validHospitals)
                .setVaildItems(red.validItems)
                .build();
    }

    static Common.VaildRedInfo validRed(Data.Red red) {
        return Common.VaildRedInfo.newBuilder().setRedName(red.name).build();
    }

    /** The red packets that apply to an item: its own and those of its hospital without item list. */
    static List<Data.Red> redsForItem(Store store, Data.ItemRec item) {
        List<Data.Red> list = new ArrayList<>();
        for (Data.Red red : store.data.reds) {
            boolean byItem = red.itemIds.contains(item.id) || item.redIds.contains(red.id);
            boolean byHospital = red.itemIds.isEmpty() && red.hospitalIds.contains(item.hospitalId);
            if (byItem || byHospital) {
                list.add(red);
            }
        }
        return list;
    }

    static List<Data.Red> redsForHospital(Store store, int hospitalId) {
        List<Data.Red> list = new ArrayList<>();
        for (Data.Red red : store.data.reds) {
            if (red.hospitalIds.contains(hospitalId)) {
                list.add(red);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- evaluations

    static Common.EvaluateDetail evaluateDetail(Store store, Data.Evaluation e) {
        Data.User user = store.userById(e.accountId);
        String nickname = user == null ? "匿名用户"
                : !user.nickname.isEmpty() ? user.nickname : !user.name.isEmpty() ? user.name.charAt(0) + "**" : "匿名用户";
        return Common.EvaluateDetail.newBuilder()
                .setCreateTime(e.createTime)
                .setEvaluateContent(e.content)
                .setItemPicturePath(e.pictures)
                .setItemVideoPath(e.videos)
                .setSatisfaction(e.satisfaction)
                .setSkuName(e.skuName)
                .setUserIcon(user == null ? "" : user.icon)
                .setUserNickname(nickname)
                .build();
    }

    /** Evaluations of an item, newest first. */
    static List<Data.Evaluation> evaluationsOf(Store store, String itemId) {
        List<Data.Evaluation> list = new ArrayList<>();
        for (Data.Evaluation e : store.data.evaluations) {
            if (e.itemId.equals(itemId)) {
                list.add(0, e);
            }
        }
        return list;
    }

    /** Tag counts over evaluations; tag ids are positions from 1 in order of first use. */
    static List<Common.EvaluateTagInfo> tagInfos(List<Data.Evaluation> evaluations) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Data.Evaluation e : oldestFirst(evaluations)) {
            for (String tag : Lists.split(e.tags)) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        List<Common.EvaluateTagInfo> list = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            list.add(Common.EvaluateTagInfo.newBuilder()
                    .setTagId(id++)
                    .setTagName(entry.getKey())
                    .setTagTotal(entry.getValue())
                    .build());
        }
        return list;
    }

    static List<Data.Evaluation> oldestFirst(List<Data.Evaluation> newestFirst) {
        List<Data.Evaluation> list = new ArrayList<>(newestFirst);
        Collections.reverse(list);
        return list;
    }

    /** The share of satisfied evaluations (8 to 10 of 10) as "96" (the app adds "%"), or "100" with none. */
    static String satisfaction(List<Data.Evaluation> evaluations) {
        if (evaluations.isEmpty()) {
            return "100";
        }
        int good = 0;
        for (Data.Evaluation e : evaluations) {
            if (e.satisfaction >= 8) {
                good++;
            }
        }
        return String.valueOf(good * 100 / evaluations.size());
    }

    // ---------------------------------------------------------------- wiki

    static Wiki.WikiItemInfo wikiItemInfo(Data.WikiItem w) {
        Wiki.WikiItemInfo.Builder b = Wiki.WikiItemInfo.newBuilder()
                .setWikiItemId(w.id)
                .setWikiItemName(w.name)
                .setTheory(w.theory)
                .setPics(w.pics)
                .setComplexity(w.complexity)
                .setPain(w.pain)
                .setSafety(w.safety);
        for (String effect : w.effects) {
            b.addEffects(Wiki.WikiItemEffect.newBuilder().setWikiEffectName(effect));
        }
        return b.build();
    }

    static int caseCountOfDoctor(Store store, int doctorId) {
        int count = 0;
        for (Data.RealCase c : store.data.realCases) {
            if (c.doctorId == doctorId) {
                count++;
            }
        }
        return count;
    }

    static Wiki.WikiMedicalerInfo medicalerInfo(Store store, Data.Doctor d) {
        return Wiki.WikiMedicalerInfo.newBuilder()
                .setMedicalerId(String.valueOf(d.id))
                .setMedicalerName(d.name)
                .setMedicalerPhoto(d.photo)
                .setExpertIn(d.expertIn)
                .setRoleName(store.sysroleName(d.sysroleId))
                .setRealCaseNum(caseCountOfDoctor(store, d.id))
                .build();
    }

    /** A real case; the like / favourite flags (1 yes, 2 no) are the given user's, when there is one. */
    static Wiki.WikiRealCaseInfo realCaseInfo(Store store, Data.RealCase c, Data.User user) {
        Wiki.WikiRealCaseInfo.Builder b = Wiki.WikiRealCaseInfo.newBuilder()
                .setRealCaseId(c.id)
                .setRealCaseName(c.name)
                .setCoverImg(c.coverImg)
                .setDescription(c.description)
                .setMv(c.mv)
                .setCaseCollectionId(c.collectionId)
                .setGroupFlag(c.collectionId.isEmpty() ? 2 : 1)
                .setClickCount(c.clickCount)
                .setCollectCount(c.collectCount);
        if (user != null) {
            b.setClickFlag(store.setOf(store.caseLikes, user.accountId).contains(c.id) ? 1 : 2);
            b.setCollectFlag(store.setOf(store.caseFavourites, user.accountId).contains(c.id) ? 1 : 2);
        } else {
            b.setClickFlag(2).setCollectFlag(2);
        }
        Data.Hospital h = store.hospital(c.hospitalId);
        if (h != null) {
            b.setHospital(Wiki.WikiRealCaseHospital.newBuilder()
                    .setHospitalId(String.valueOf(h.id))
                    .setHospitalName(h.name)
                    .setHospitalAddr(h.addr)
                    .setHospitalCoordinate(h.coordinate)
                    .setHospitalPhoto(h.logo));
        }
        Data.Doctor d = store.doctor(c.doctorId);
        if (d != null) {
            b.setMedicaler(medicalerInfo(store, d));
        }
        for (Data.Pic pic : c.pics) {
            b.addPic(Common.FileExtInfo.newBuilder().setFilePath(pic.path).setWidth(pic.width).setHeight(pic.height));
        }
        for (String id : c.wikiItemIds) {
            Data.WikiItem w = store.wikiItem(id);
            if (w != null) {
                b.addWikiItems(wikiItemInfo(w));
            }
        }
        return b.build();
    }

    static List<Wiki.WikiRealCaseInfo> realCaseInfos(Store store, List<Data.RealCase> cases, Data.User user) {
        List<Wiki.WikiRealCaseInfo> list = new ArrayList<>();
        for (Data.RealCase c : cases) {
            list.add(realCaseInfo(store, c, user));
        }
        return list;
    }

    /** Items a doctor does: those naming the doctor, then those of the doctor's wiki items. */
    static List<Data.ItemRec> itemsOfDoctor(Store store, Data.Doctor d) {
        List<Data.ItemRec> list = new ArrayList<>();
        for (Data.ItemRec item : store.data.items) {
            if (item.doctorIds.contains(d.id) && store.itemOnSale(item)) {
                list.add(item);
            }
        }
        return list;
    }

    static Wiki.MedicalerHomepage medicalerHomepage(Store store, Data.Doctor d, boolean withLists) {
        List<Data.ItemRec> items = itemsOfDoctor(store, d);
        List<Data.RealCase> cases = new ArrayList<>();
        for (Data.RealCase c : store.data.realCases) {
            if (c.doctorId == d.id) {
                cases.add(c);
            }
        }
        Wiki.MedicalerHomepage.Builder b = Wiki.MedicalerHomepage.newBuilder()
                .setMedicalerId(String.valueOf(d.id))
                .setMedicalerName(d.name)
                .setMedicalerPhoto(d.photo)
                .setMedicalerType(d.medicalerType)
                .setCareeryear(d.careerYear)
                .setDesc(d.desc)
                .setExpertIn(d.expertIn)
                .setRecord(d.record)
                .setRoleName(store.sysroleName(d.sysroleId))
                .setScore(d.score)
                .setItemNum(items.size())
                .setRealCaseNum(cases.size());
        for (int hospitalId : d.hospitalIds) {
            Data.Hospital h = store.hospital(hospitalId);
            if (h == null) {
                continue;
            }
            int caseNum = 0;
            for (Data.RealCase c : cases) {
                if (c.hospitalId == h.id) {
                    caseNum++;
                }
            }
            Data.City city = store.city(h.cityCode);
            b.addHospitals(Wiki.WikiHoispitalInfo.newBuilder()
                    .setHospitalId(String.valueOf(h.id))
                    .setHospitalName(h.name)
                    .setHospitalAddr(h.addr)
                    .setHospitalCoordinate(h.coordinate)
                    .setHospitalPhoto(h.logo)
                    .setCityName(city == null ? "" : city.name)
                    .setRealCaseNum(caseNum));
        }
        if (withLists) {
            b.addAllItems(itemBases(items.subList(0, Math.min(3, items.size()))));
            b.addAllRealCases(realCaseInfos(store, cases.subList(0, Math.min(3, cases.size())), null));
        }
        return b.build();
    }
}
