/*
 * Routes a link string to an in-app screen. checkUrl logs the decoded form, parses the raw string
 * and hands both to checkUri. checkUri opens a web page for http or https links. For the custom
 * schemes it accepts, it walks a fixed chain of substring tests on the host and starts the screen
 * of the first key found, with any query parameters that screen needs. The boolean tells the
 * caller whether a screen was started for a custom link; missing required parameters, an unknown
 * key or a thrown exception give false.
 */
package com.mivonex.android.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.mivonex.android.MainActivity3;
import com.mivonex.android.cyclopedia.CyclopediaDetailActivity;
import com.mivonex.android.cyclopedia.CyclopediaMainActivity;
import com.mivonex.android.doctor.DoctorMainActivity;
import com.mivonex.android.hospital.HospitalAccountMainActivity;
import com.mivonex.android.hospital.HospitalDetailsActivity;
import com.mivonex.android.hospital.MyReservationActivity;
import com.mivonex.android.hospital.VideoConsultationListActivity;
import com.mivonex.android.journalism.JournalismListActivity;
import com.mivonex.android.order.EvaluateCenterActivity;
import com.mivonex.android.order.MyOrderMainActivity;
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity;
import com.mivonex.android.organizationCase.OrganizationCaseMainActivity;
import com.mivonex.android.project.MyProjectMainActivity;
import com.mivonex.android.project.ProjectDetailActivity;
import com.mivonex.android.specialEvents.RecommendGiftActivity;
import com.mivonex.android.threeDimensional.ThreeDimensionalMainActivity;
import com.mivonex.android.threeDimensionalModel.ThreeDimensionalModelSeeActivity;
import com.mivonex.android.user.MyIntegralActivity;
import com.mivonex.android.user.MyRedPacketMainActivity;
import com.mivonex.android.utils.location.LocationAddressManager;
import com.mivonex.android.web.MyWebActivity;

public class UriSchemeManager {
    //检查是否是URI
    public static boolean checkUrl(Context mContext, String urlString) {
        // Null or empty input returns false without parsing. Otherwise the decoded text is what
        // checkUri hands to a web page, while the Uri is built from the undecoded input, so query
        // values are decoded once, by getQueryParameter.
        if (urlString != null && urlString.length() > 0) {
            String url = Uri.decode(urlString);
            Log.e("url", url);
            Uri uri = Uri.parse(urlString);
            return checkUri(mContext, uri, url);
        }
        return false;
    }


    //检查是否是URI
    public static boolean checkUri(Context mContext, Uri uri, String urlString) {
        // Key for the three-dimensional diagnostics screen, tested after the doctor list branch.
        String hostHtml = "toHospitalDiagnostics";
        if (uri == null) return false;

        try {
            String scheme = uri.getScheme();
            // An http or https link opens the web screen with the decoded string and an empty
            // second argument, then still reaches the scheme test below, which returns false for
            // it, so callers see false even though a page was opened.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                MyWebActivity.Companion.Start(mContext, urlString, "");
            }
            // Only benyan, appView and appview pass; equals is case-sensitive, so appView and
            // appview are each listed.
            if (!("benyan".equals(scheme) || "appView".equals(scheme) || "appview".equals(scheme))) {
                return false;
            }

            String host = uri.getHost();
            // Every branch below matches with contains, so a host is routed by the first key it
            // includes anywhere, in the order written; a null or empty host stops here with false.
            if (TextUtils.isEmpty(host)) return false;

            //TODO 具体跳转
            //benyan://appView/projectDetails
            if (host.contains("projectDetails")) {
                String itemId = uri.getQueryParameter("itemId");
                // A missing or empty itemId returns false instead of opening the detail screen.
                if (TextUtils.isEmpty(itemId)) return false;

                //直接跳转项目详情
                ProjectDetailActivity.Companion.Start(mContext, itemId);
                return true;
            }

            //benyan://appView/hospitalDetails
            if (host.contains("hospitalDetails")) {
                String hospitalName = uri.getQueryParameter("hospitalName");
                String hospitalId = uri.getQueryParameter("hospitalId");
                if (TextUtils.isEmpty(hospitalName) || TextUtils.isEmpty(hospitalId)) return false;

                // hospitalId must be a decimal integer; a value such as "12a" makes parseInt
                // throw, the catch below prints it and the method returns false.
                HospitalDetailsActivity.Companion.Start(mContext, hospitalName, Integer.parseInt(hospitalId));
                return true;
            }

            //benyan://appView/videoConsultation
            if (host.contains("videoConsultation")) {

            }
            //TODO 三维诊断
            //benyan://appView/threeDimensional
            if (host.contains("threeDimensional")) {

            }

            //benyan://appView/caseDetails
            if (host.contains("caseDetails")) {
                String realCaseId = uri.getQueryParameter("realCaseId");
                if (TextUtils.isEmpty(realCaseId)) return false;

                OrganizationCaseDetailActivity.Companion.Start(mContext, realCaseId);
                return true;
            }
            //benyan://appView/projectWiki?wikiItemName=测试项目百科&wikiItemId=572bd15e2f5d4b55b78b6d1ede2e88a9
            if (host.contains("projectWiki")) {
                String wikiItemName = uri.getQueryParameter("wikiItemName");
                String wikiItemId = uri.getQueryParameter("wikiItemId");
                if (TextUtils.isEmpty(wikiItemName) || TextUtils.isEmpty(wikiItemId)) return false;

                CyclopediaDetailActivity.Companion.Start(mContext, wikiItemName, wikiItemId);
                return true;
            }

            //benyan://appView/homeProject
            if (host.contains("homeProject")) {
                // Returns to the main screen with index 1; the homeMember branch below does the
                // same with 3.
                MainActivity3.Companion.StartForReturnHome(mContext, 1);
                return true;
            }

            //benyan://appView/doctorList 专家列表
            if (host.contains("doctorList") || host.contains("videoConsultation")) {
                VideoConsultationListActivity.Companion.Start(mContext);
                return true;
            }


            //benyan://appView/toHospitalDiagnostics 三维诊断
            if (host.contains(hostHtml)) {
                // The current city code is read from the location manager at the moment of routing
                // and passed to the diagnostics screen.
                ThreeDimensionalMainActivity.Companion.Start(mContext, LocationAddressManager.Companion.getCurrentCityCode());
                return true;
            }

            //benyan://appView/reservationRecord 预约记录
            if (host.contains("reservationRecord")) {
                MyReservationActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/myOrderList 我的订单
            if (host.contains("myOrderList")) {
                MyOrderMainActivity.Companion.Start(mContext, 0);
                return true;
            }

            //benyan://appView/hospitalAccount 医院账户
            if (host.contains("hospitalAccount")) {
                HospitalAccountMainActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/myRedPacket 我的红包
            if (host.contains("myRedPacket")) {
                MyRedPacketMainActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/myIntegral 我的积分
            if (host.contains("myIntegral")) {
                MyIntegralActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/see3DModel 模型查看
            if (host.contains("see3DModel")) {
                ThreeDimensionalModelSeeActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/cyclopediaHome 项目百科
            if (host.contains("cyclopediaHome")) {
                CyclopediaMainActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/OrganizationCaseHome 案例
            if (host.contains("OrganizationCaseHome")) {
                OrganizationCaseMainActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/doctorDetails doctorId=xxxxx
            if (host.contains("doctorDetails")) {
                String doctorId = uri.getQueryParameter("doctorId");
                // doctorId is not checked, so a link without it still opens the doctor screen with
                // a null id and returns true.
                DoctorMainActivity.Companion.Start(mContext, doctorId);
                return true;
            }


            //benyan://appView/homeMember 跳转到home,会员tab
            if (host.contains("homeMember")) {
                MainActivity3.Companion.StartForReturnHome(mContext, 3);
                return true;
            }
            //benyan://appView/journalismList 激励文章
            if (host.contains("journalismList")) {
                // This branch and the ones below open a page and return true.
                JournalismListActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/waitEvaluateList 待评论列表
            if (host.contains("waitEvaluateList")) {
                EvaluateCenterActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/toWaitConsumption 待消费
            if (host.contains("toWaitConsumption")) {
                MyProjectMainActivity.Companion.Start(mContext);
                return true;
            }

            //benyan://appView/InviteNew?hospitalId=107 跳转到邀请新用户
            if (host.contains("InviteNew")) {
                String hospitalId = uri.getQueryParameter("hospitalId");
                // hospitalId is passed as an unchecked string, possibly null, unlike
                // hospitalDetails, which requires it and parses it.
                RecommendGiftActivity.Companion.Start(mContext, hospitalId);
                return true;
            }
        } catch (Exception e) {
            // Any exception from parsing or from starting a screen is printed, and the method
            // falls through to return false.
            e.printStackTrace();
        }
        // Reached after an exception or when the host contains none of the keys.
        return false;
    }
}
