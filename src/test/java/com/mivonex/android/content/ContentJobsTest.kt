package com.mivonex.android.content

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.mivonex.android.AppDriver
import com.mivonex.android.PhoneStorage
import com.mivonex.android.R
import com.mivonex.android.StartActivity
import com.mivonex.android.TestApp
import com.mivonex.android.cyclopedia.CyclopediaDetailActivity
import com.mivonex.android.cyclopedia.fragment.AgencyCaseFragment
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.resourceUpload.SelectImgOrVideoAdapter
import com.mivonex.android.schedule.ScheduleMainActivity
import com.mivonex.android.utils.location.LocationAddressManager
import com.mivonex.android.vipCard.UsableHospitalActivity
import com.mivonex.android.web.MyWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Member centre and content jobs, each from where a user starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ContentJobsTest {

    /** Signs in and opens [url] as a tapped link does (StartActivity → MainActivity3 → the page). */
    private fun open(url: String): AppDriver {
        TestApp.agreePrivacy()
        TestApp.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)
        // The wait lets the chain of activities and their server answers finish before a test
        // reads the screen.
        return AppDriver().start(link).settle(2000)
    }

    /**
     * Taps the view [id] (or the one showing [text]) of the front dialog or screen, even where the
     * placeholder layout and full-size pictures put it below the fold.
     */
    private fun AppDriver.tap(id: Int = 0, text: String? = null): AppDriver {
        // Flattens a view tree parent-first, so `first` on the result takes the outermost match.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // The dialog's window is searched before the activity's, so a view in an open dialog wins
        // over one with the same id behind it.
        val roots = listOfNotNull(dialog?.window?.decorView, current.window.decorView)
        // Matches text exactly, or by id when no text is given. `first` throws when nothing
        // matches.
        var v: View? = roots.flatMap { all(it) }.first { if (text != null) it is TextView && it.text.toString() == text else it.id == id }
        // The matched view is often a label inside a row, so this climbs to the nearest clickable
        // ancestor to fire the row's listener. `!!` fails when none is clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        return settle(1500)
    }

    private fun toast(): String = AppDriver.lastToast()

    @Test
    fun memberCentreShowsMyQrCode() {
        val app = open("benyan://homeMember")
        // the 待付款 badge counts the orders the 待付款 list shows: an unpaid one past its pay-by time is not one
        val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())
        // The dates are fixed-width text ordered from year to second, so comparing them as strings
        // compares them in time. Account 10001 is the seeded account signIn uses.
        val unpaid = TestApp.server.getStore().getOrders().count { it.accountId == "10001" && it.status == 1 && it.latestPayTime > now }
        val badge = app.current.findViewById<TextView>(R.id.orderText1)
        // A hidden badge counts as "0", so the check also holds when no unpaid order is open.
        assertEquals(unpaid.toString(), if (badge.visibility == View.VISIBLE) badge.text.toString() else "0")
        app.tap(R.id.qrCodeBt)
        // The QR code text is "U" followed by the signed-in account id.
        assertEquals("U10001", app.text("qrCodeText"))
    }

    @Test
    fun vipCardOpensFromMemberCentreWithItsHospitals() {
        val app = open("benyan://homeMember")
        app.tap(R.id.cardViews)
        assertEquals("待激活", app.text("vipStateText"))
        app.click("bt2").settle(1500)
        assertTrue(app.current is UsableHospitalActivity)
        app.find("成都锦江医疗美容医院")
        // The vip card's hospital list holds two rows.
        assertEquals(2, app.current.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun caseTypeIsChosenInTheFilterPopUp() {
        LocationAddressManager.currentCityCode = 0 // no city chosen: every city's cases
        val app = open("benyan://OrganizationCaseHome").click("筛选")
        // screen() starts with the activity name, adds "+ pop-up" while the pop-up is open, and
        // then lists views as "id: text" lines.
        assertTrue(app.screen(), app.screen().startsWith("OrganizationCaseMainActivity + pop-up\n  nameText: 全部"))
        val shown = app.click("面部塑形").settle(1500).screen()
        // After a type is picked, the pop-up closes and the list keeps a case of that type while
        // dropping a case of another type.
        assertTrue(shown, !shown.contains("pop-up") && shown.contains("苹果肌填充") && !shown.contains("光子嫩肤三次疗程"))
    }

    @Test
    fun caseFilterClosesBesideItOrOnItsButtonAndOpensAgain() {
        LocationAddressManager.currentCityCode = 0
        val app = open("benyan://OrganizationCaseHome").click("筛选")
        val head = app.find("headView1")
        val at = IntArray(2).also { head.getLocationOnScreen(it) }
        // Two floats select AppDriver's own tap by position rather than the local one. The point
        // is the centre of the title bar, outside the pop-up.
        app.tap(at[0] + head.width / 2f, at[1] + head.height / 2f) // the title, beside the pop-up
        assertFalse(app.screen(), app.screen().contains("pop-up"))
        // The 筛选 button opens the pop-up and a second tap closes it.
        assertTrue(app.screen(), app.click("筛选").screen().contains("pop-up"))
        assertFalse(app.screen(), app.click("筛选").screen().contains("pop-up"))
    }

    @Test
    fun caseFromListIsLikedOnTheServer() {
        LocationAddressManager.currentCityCode = 510100
        val app = open("benyan://OrganizationCaseHome")
        app.tap(text = "光子嫩肤三次疗程")
        assertTrue(app.current is OrganizationCaseDetailActivity)
        val likes = { app.current.findViewById<TextView>(R.id.likeCount).text.toString() }
        // The count is read before liking, so the check holds whatever count the seed data gives.
        val before = likes().toInt()
        app.tap(R.id.likeBts)
        assertEquals((before + 1).toString(), likes())
        app.back()
        // Reopening the case loads its detail again, so the raised count must come from the server
        // rather than the earlier screen.
        app.tap(text = "光子嫩肤三次疗程")
        assertEquals((before + 1).toString(), likes())
    }

    @Test
    fun wikiSynthesizeEntryOpensItsH5Page() {
        val app = open("benyan://cyclopediaHome")
        app.click("术前须知").settle(1500)
        app.click("术前一周的注意事项。").settle(1500)
        val web = app.current as MyWebActivity
        // The shadow records the last URL the web view was asked to load.
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("/h5/#/comprehensive"))
    }

    @Test
    fun articleOpensInTheWebPage() {
        val app = open("benyan://journalismList")
        // When the screen offers 不同意, the test taps it and picks 成都 before going on.
        if (app.screen().contains("不同意")) app.click("不同意").click("成都").settle(1500)
        app.click("夏季防晒指南").settle(1500)
        val web = app.current as MyWebActivity
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("/h5/#/article?articleId=A002"))
    }

    @Test
    fun articleLabelIsChosenInTheFilterPopUp() {
        val app = open("benyan://journalismList")
        if (app.screen().contains("不同意")) app.click("不同意").click("成都").settle(1500)
        assertTrue(app.click("筛选").screen().startsWith("JournalismListActivity + pop-up"))
        val shown = app.click("护肤知识").settle(1500).screen()
        assertTrue(shown, !shown.contains("pop-up") && shown.contains("夏季防晒指南") && !shown.contains("重庆门店开业"))
    }

    @Test
    fun inviteAFriendIsRecordedByTheHospital() {
        // The member centre loads the profile (with the bound phone) that the invite form checks.
        val app = open("benyan://homeMember")
        // A second link opened on the same driver, naming hospital 1.
        app.start(Intent(Intent.ACTION_VIEW, Uri.parse("benyan://InviteNew?hospitalId=1"))
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)).settle(2000)
        if (app.screen().contains("不同意")) app.click("不同意").click("成都").settle(1500)
        app.click("inviteBt").click("bt1").settle(1500)
        app.click("girlBt").type("inputName", "王小美").type("inputPhone", "13912345678")
        app.click("inviteBt").settle(1500)
        // The thank-you text names the friend entered in the form.
        assertTrue(app.text("valueText").startsWith("感谢您推荐【王小美】加入我们！"))
    }

    @Test
    fun feedbackToAHospitalShowsInMyList() {
        val app = open("benyan://homeMember")
        app.click("意见反馈")
        app.click("我要留言").click("hospitalNameText").settle(1500)
        app.click("成都锦江医疗美容医院").settle(1000)
        app.type("inputText", "前台服务很周到")
        app.click("leaveBottomBt").settle(2000)
        // The new feedback appears in the list with the text just sent.
        assertEquals("前台服务很周到", app.text("feedbackContentText"))
        // the user's own reply shows as 我, with its delete button
        app.click("feedbackContentText").settle(1500).click("leaveBottomBt")
        app.type("inputText", "谢谢").click("leaveBottomBt").settle(1500)
        // Finds the reply's text and climbs its parents until one holds R.id.name, which is the
        // reply's row.
        var reply = app.views().first { it is TextView && it.text.toString() == "谢谢" }
        while (reply.findViewById<View>(R.id.name) == null) reply = reply.parent as View
        assertEquals("我", reply.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(View.VISIBLE, reply.findViewById<View>(R.id.deleteBt).visibility)
    }

    @Test
    fun wikiInstrumentAndMaterialTabsListTheirOwn() {
        val app = open("benyan://cyclopediaHome")
        assertTrue(app.click("仪器").settle(1500).screen().contains("强脉冲光"))
        assertTrue(app.click("耗材").settle(1500).screen().contains("透明质酸"))
    }

    @Test
    fun articleListShowsEachArticlesPicture() {
        val app = open("benyan://journalismList")
        if (app.screen().contains("不同意")) app.click("不同意").click("成都").settle(1500)
        // A003, A002 and A001 have a picture (A004 none): each row's picture request has completed
        val loads = app.views().filter { it.id == R.id.rightImage || it.id == R.id.bottomImage }
            .mapNotNull { it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request }
        // Glide keeps each target's request as a tag on the image view. Three of the four rows
        // have a picture, so three completed requests are expected.
        assertEquals(3, loads.count { it.isComplete })
    }

    /** Two gallery pictures of some hundred KB (noise), which the picker hands over compressed. */
    @Test
    @Config(shadows = [PhoneStorage::class])
    fun feedbackPicturesUpload() {
        val app = open("benyan://homeMember")
        for (seed in 1..2) {
            // A 400×400 image of random RGB pixels seeded with 1 and 2, so both runs draw the same
            // noise. Noise barely compresses, so the PNG files are large.
            val noise = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
            val random = java.util.Random(seed.toLong())
            for (x in 0 until 400) for (y in 0 until 400) noise.setRGB(x, y, random.nextInt(0x1000000))
            app.picture(File.createTempFile("noise", ".png").also { ImageIO.write(noise, "png", it); it.deleteOnExit() })
        }
        app.click("意见反馈").click("我要留言")
        // the gallery was allowed before, so the picker opens at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*listOf("READ_EXTERNAL_STORAGE", "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO").map { "android.permission.$it" }.toTypedArray())
        app.click("img")
        // A dialog that shows before the picker is confirmed with 确定.
        if (app.dialog != null) app.click("确定")
        // Ticks every picture's check button, settling after each tap so the picker takes it in.
        app.views().filter { it.id == com.luck.picture.lib.R.id.btnCheck }.forEach { it.performClick(); app.settle() }
        app.click("ps_tv_complete").settle(3000)
        val tiles = app.views().firstNotNullOf { (it as? RecyclerView)?.adapter as? SelectImgOrVideoAdapter }
        // Both selected tiles must reach upload state 2.
        assertEquals(listOf(2, 2), tiles.getSelectList().map { it.uploadState })
    }

    @Test
    fun wikiCasesTabListsItsCases() {
        val app = open("benyan://projectWiki?wikiItemName=光子嫩肤&wikiItemId=501")
        app.click("text2").settle(1500)
        // single() fails when there is not exactly one AgencyCaseFragment.
        val cases = (app.current as CyclopediaDetailActivity).supportFragmentManager.fragments.filterIsInstance<AgencyCaseFragment>().single()
        assertEquals(2, cases.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun feedbackWithoutTextIsRefused() {
        val app = open("benyan://homeMember")
        app.click("意见反馈")
        app.click("我要留言").click("hospitalNameText").settle(1500)
        app.click("成都锦江医疗美容医院").settle(1000)
        app.click("leaveBottomBt")
        // Sending with an empty text box is refused with a toast.
        assertEquals("请输入您想反馈的内容", toast())
    }

    @Test
    fun scheduleCalendarStopsAYearAhead() {
        val app = open("benyan://homeMember")
        app.click("日程")
        assertTrue(app.current is ScheduleMainActivity)
        // Thirteen forward steps raise no toast, and lastToast gives "" when there is none. The
        // fourteenth step is refused.
        repeat(13) { app.click("timeRightBt") }
        assertEquals("", toast())
        app.click("timeRightBt")
        assertEquals("仅查看近一年的日程~", toast())
        // The header must stay on the month 13 months after now, shown as yyyy年MM月.
        val lastMonth = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, 13) }.time
        assertEquals(java.text.SimpleDateFormat("yyyy年MM月").format(lastMonth), app.text("timeStr").trim())
    }

    @Test
    fun skinReportPageGetsTheSignedInToken() {
        val app = open("benyan://homeMember")
        app.click("肌肤报告").settle(1500)
        val web = app.current as MyWebActivity
        val webView = web.findViewById<WebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url.endsWith("/h5/#/skinReport"))
        // the engine starts each page it shows; a page from elsewhere gets no token
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        assertEquals("10001", web.getTokenAndId().substringAfter(","))
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://example.com/h5/#/skinReport", null)
        // A page from another host gets an empty string.
        assertEquals("", web.getTokenAndId())
    }

    @Test
    fun pageLinkThatIsNotHttpOpensTheAppScreen() {
        val app = open("benyan://homeMember")
        app.click("肌肤报告").settle(1500)
        val webView = app.current.findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse("appview://caseDetails?realCaseId=301")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true keeps the web view from loading the link, and the app opens the matching
        // screen instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request))
        app.settle(2000)
        assertTrue(app.current is OrganizationCaseDetailActivity)
    }

    @Test
    fun casePictureOpensThePreview() {
        LocationAddressManager.currentCityCode = 510100
        val app = open("benyan://caseDetails?realCaseId=301")
        if (app.screen().contains("不同意")) app.click("不同意").click("成都").settle(1500)
        app.tap(R.id.pager_imageview)
        assertTrue(app.current is PreviewMainActivity)
        app.settle(1500)
        val photo = app.current.findViewById<android.widget.ImageView>(R.id.zoom_image_view)
        // The picture is loaded and as wide as the window.
        assertTrue(photo.drawable != null && photo.width == app.current.window.decorView.width)
        // The preview hides iv_main.
        assertFalse(app.current.findViewById<View>(R.id.iv_main).isShown)
    }
}
