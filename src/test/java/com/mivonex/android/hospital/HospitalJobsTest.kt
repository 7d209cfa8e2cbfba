package com.mivonex.android.hospital

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Data
import com.donkingliang.labels.LabelsView
import com.mivonex.android.AppDriver
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.doctor.DoctorMainActivity
import com.mivonex.android.threeDimensional.ThreeDimensionalCreateActivity2
import com.mivonex.android.user.EnergyStationActivity
import com.mivonex.android.user.MyIntegralActivity
import com.mivonex.android.utils.UriSchemeManager
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wellalia.HomeVideoappoint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Hospitals, doctors and bookings, each from the screen a user starts it on.
 * The screens stack their views without scrolling, so the display is tall enough to show them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class HospitalJobsTest {

    /** A signed-in account of its own (verified phone, name and sex set), with one consultation form (item 11). */
    private fun freshUser(phoneVerified: Boolean = true, gender: Int = 1): Data.User {
        // Microseconds modulo 10^8, so n has at most eight digits. For n = 12345678 the phone is
        // 13912345678 and the account 312345678. For n = 42, %08d pads the phone to 13900000042.
        val n = (System.nanoTime() / 1000 % 100000000).toInt()
        val u = Data.User().apply {
            accountId = "3$n"; phone = "139" + String.format("%08d", n); password = "pw123456"; name = "测试"
            this.gender = gender; birthday = "1995-01-01"; profileDone = true; this.phoneVerified = phoneVerified; code = "U$n"
        }
        // The additions are made under the store's lock, so they do not interleave with other code
        // locking the same store.
        synchronized(TestApp.server.getStore()) {
            TestApp.server.getStore().getData().users.add(u)
            TestApp.server.getStore().getData().consultForms.add(
                Data.ConsultForm().apply { accountId = u.accountId; visitsIndex = 800000 + n % 100000; items = "11"; edit = 1 })
        }
        return u
    }

    /** Launches the app signed in, closes the notice and opens the member tab (which keeps the profile). */
    private fun start(u: Data.User? = null): AppDriver {
        TestApp.agreePrivacy()
        // Signing in before launch means the app starts with a stored account.
        if (u == null) TestApp.signIn() else TestApp.signIn(u.phone, u.password)
        val d = AppDriver().launch().settle(2000)
        // Back closes the notice dialog that shows on launch.
        if (d.dialog != null) d.back()
        return d.click("我的").settle(1000)
    }

    /**
     * Opens a link the way the app routes one from the current screen.
     */
    private fun link(d: AppDriver, url: String) = d.apply { UriSchemeManager.checkUrl(current, url); settle(2000) }

    private fun toast(): String = AppDriver.lastToast()

    /** Taps row [i] of the list [id]. */
    private fun row(d: AppDriver, id: String, i: Int) {
        val rv = d.find(id) as RecyclerView
        // measure(0, 0) is unspecified both ways, so the list lays out its rows without a height
        // limit. getChildAt(i) then finds rows beyond the display.
        rv.measure(0, 0); rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        rv.getChildAt(i).performClick(); d.settle(1000)
    }

    /** Lets the app run until [text] shows (answers may take a moment), then checks it does. */
    private fun see(d: AppDriver, text: String) {
        // Waits up to 25 × 200 ms, which is 5 s, for the text to appear anywhere in the driver's
        // views.
        repeat(25) { if (d.views().none { it is TextView && it.text.toString() == text }) d.settle(200) }
        assertTrue(d.screen(), d.views().any { it is TextView && it.text.toString() == text })
    }

    private fun laidOut(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { laidOut(v.getChildAt(it)) } else emptyList()

    private fun shown(d: AppDriver, text: String) {
        // isShown also needs every ancestor visible, unlike see, which matches any TextView.
        val listed = { laidOut(d.current.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text } }
        repeat(25) { if (!listed()) d.settle(200) }
        assertTrue(text, listed())
    }

    private fun tap(d: AppDriver, id: Int) {
        d.current.findViewById<View>(id).performClick()
        d.settle(1000)
    }

    /** The app's buttons ignore a second tap within a second. */
    private fun later(d: AppDriver) = d.apply { Thread.sleep(1100) }

    /**
     * Tomorrow's date in yyyy-MM-dd, found by adding 86 400 000 ms to now in the local time zone.
     */
    private val tomorrow: String get() = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 86400000L))

    private fun appointments(u: Data.User) = TestApp.server.getStore().getAppointments().filter { it.accountId == u.accountId }

    /** Picks tomorrow, the first work block and [time] on a booking screen. */
    private fun pickTime(d: AppDriver, time: String) {
        // row() lays each list out before tapping, so the chosen date, block and time exist as
        // views.
        row(d, "recyclerViewTime", 1)
        row(d, "selectTitleRecyclerView", 0)
        d.click(time)
    }

    @Test
    fun hospitalDetailShowsOverviewDoctorsAndMap() {
        val d = link(start(), "benyan://hospitalDetails?hospitalName=成都锦江医疗美容医院&hospitalId=1")
        assertEquals("成都市锦江区春熙路 1 号", d.text("addressText"))
        assertEquals("3000平方", d.text("occupationText"))
        see(d, "王芳")
        d.click("医生")
        // Tapping 医生 moves the pager to tab 2.
        assertEquals(2, (d.find("viewPagerView") as ViewPager).currentItem)
        d.click("综合").click("导航").settle(1000)
        assertTrue(d.current is LocationMapActivity2)
        val url = shadowOf(d.current.findViewById<WebView>(com.mivonex.android.R.id.webView)).lastLoadedUrl
        // The map page is loaded from the app's H5 base URL.
        assertTrue(url, url.startsWith(HttpMethodManger.h5Url + "/h5/#/hospitalMap?"))
    }

    @Test
    fun doctorHomeListsProjectsAndConsultPicksHospital() {
        val d = link(start(), "benyan://doctorDetails?doctorId=101")
        assertTrue(d.current is DoctorMainActivity)
        // The header's pictures push the page below the test display: read and tap it as laid out.
        shown(d, "(从业15年)")
        tap(d, com.mivonex.android.R.id.textView2)
        // Looks up the project list afresh on each call and lays it out, since its rows arrive
        // with a later answer.
        val projects = { laidOut(d.current.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.adapter is com.mivonex.android.mainFragment.adapter.ProjectItemAdapter }
            .also { it.measure(0, 0); it.layout(0, 0, it.measuredWidth, it.measuredHeight) } }
        repeat(25) { if (projects().adapter!!.itemCount == 0) d.settle(200) }
        // On failure, the message gives the row count and every row text.
        assertTrue("${projects().adapter!!.itemCount} " + laidOut(projects()).filterIsInstance<TextView>().map { it.text }, laidOut(projects()).any { it is TextView && it.text.toString() == "激光祛斑" })
        tap(d, com.mivonex.android.R.id.consultBt)
        // The consultation picker lists hospitals, and the first row is taken.
        row(d, "recyclerView", 0)
        assertTrue(d.current is VideoConsultationCreateActivity2)
        assertEquals("李明", d.text("nameText"))
    }

    @Test
    fun bookingWaitsForThePatientsSex() {
        val d = start(freshUser(gender = 0))
        d.start(Intent(d.current, VideoConsultationCreateActivity2::class.java).putExtra("doctorId", 102).putExtra("hospitalId", 1))
        pickTime(d, "10:30")
        // pickTime has just tapped, so later sleeps past the one-second tap guard before
        // nextStepBt.
        later(d).click("nextStepBt").settle(1000)
        assertTrue(d.current is InterrogationUserMessageActivity)
        assertFalse(d.find("submitBt").isEnabled)
        d.click("boyBt").settle(1000)
        assertTrue(d.find("submitBt").isEnabled)
    }

    @Test
    fun videoConsultationIsBookedForTheChosenSlot() {
        val u = freshUser()
        val d = link(start(u), "benyan://doctorList")
        d.click("makeBt").settle(1000)
        assertTrue(d.current is VideoConsultationCreateActivity2)
        pickTime(d, "09:30")
        d.click("nextStepBt").settle(1000)
        assertTrue(d.current is InterrogationUserMessageActivity)
        d.click("submitBt").settle(1000)
        val booked = appointments(u).single()
        // The stored booking has type 2, doctor 101, tomorrow's date and the slot picked.
        assertEquals(listOf(2, 101, tomorrow, "09:30"), listOf(booked.type, booked.doctorId, booked.date, booked.startTime))
        d.click("rightBt").settle(1000)
        assertTrue(d.current is MyReservationActivity)
        assertEquals("视频面诊", d.text("reservationNameText"))
    }

    @Test
    fun threeDimensionalDiagnosisIsBookedAtTheHospital() {
        val u = freshUser()
        val d = link(start(u), "benyan://toHospitalDiagnostics")
        d.click("makeBt").settle(1000)
        assertTrue(d.current is ThreeDimensionalCreateActivity2)
        pickTime(d, "10:00")
        d.click("nextStepBt").settle(1000)
        d.click("submitBt").settle(1000)
        val booked = appointments(u).single()
        // This booking stores type 1 and hospital 1 instead.
        assertEquals(listOf(1, 1, tomorrow, "10:00"), listOf(booked.type, booked.hospitalId, booked.date, booked.startTime))
    }

    @Test
    fun bookingNeedsAFreeTimeAndAVerifiedPatient() {
        val other = freshUser()
        TestApp.signIn(other.phone, other.password)
        val request = HomeVideoappoint.VideoAppointCommitRequest.newBuilder().setDoctorId(102).setHospitalId(1)
            .setStartTime("$tomorrow 10:00:00").build()
        // Another account takes doctor 102's 10:00 slot tomorrow through the API, so the screen
        // must refuse that slot.
        val taken = HttpMethodManger.getInstances().apiService.videoappointcommit(
            hashMapOf("token" to TestApp.signIn(other.phone, other.password).token),
            RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())).blockingFirst()
        assertEquals(0, taken.base.errCode)

        val u = freshUser(phoneVerified = false)
        val d = start(u)
        d.start(Intent(d.current, VideoConsultationCreateActivity2::class.java).putExtra("doctorId", 102).putExtra("hospitalId", 1))
        // Going on without a time is refused with a toast.
        d.click("nextStepBt")
        assertEquals("请选择预约时间", toast())
        pickTime(d, "10:00")
        assertEquals("已约满", toast())
        // The refused slot leaves no time selected.
        assertTrue((d.find("labelsTime") as LabelsView).getSelectLabelDatas<Any>().isEmpty())
        d.click("10:30")
        // nextStepBt was tapped at 719, so the guard delay is needed again.
        later(d).click("nextStepBt").settle(1000)
        assertTrue(d.current is InterrogationUserMessageActivity)
        // An account whose phone is unverified sees the hint and cannot submit.
        assertEquals("请先验证手机号", d.text("phoneVerifyHintText"))
        assertFalse(d.find("submitBt").isEnabled)
    }

    @Test
    fun reservationIsCancelledFromTheList() {
        val u = freshUser()
        val d = start(u)
        d.click("预约记录")
        assertEquals("你还没有相关预约哟~", d.text("nullText"))
        d.back()
        link(d, "benyan://doctorList").click("makeBt").settle(1000)
        pickTime(d, "11:00")
        d.click("nextStepBt").settle(1000).click("submitBt").settle(1000).click("rightBt").settle(1000)
        d.click("取消预约").click("时间有变").settle(1000)
        val cancelled = appointments(u).single()
        // After 时间有变 is chosen, the stored booking has step 2 and cancel reason 1.
        assertEquals(listOf(2, 1), listOf(cancelled.step, cancelled.cancelReason))
        // The cancelled booking no longer offers 取消预约.
        assertTrue(d.views().none { it is TextView && it.text == "取消预约" })
    }

    @Test
    fun faceDiagnosisRecordOpensItsReport() {
        val d = start()
        d.start(Intent(d.current, FaceDiagnoseActivity::class.java))
        see(d, "李明")
        row(d, "recyclerView", 0)
        assertTrue(d.current is FaceDiagnoseReportActivity)
        assertEquals("面诊单号：1", d.text("orderText"))
        see(d, "光子嫩肤三次，间隔一个月。")
    }

    @Test
    fun pointsHospitalAccountsAndEnergyStation() {
        val d = start()
        d.click("积分")
        assertTrue(d.current is MyIntegralActivity)
        see(d, "剩余积分：360")
        d.back().click("医院账户")
        assertTrue(d.current is HospitalAccountMainActivity)
        see(d, "成都锦江医疗美容医院")
        d.back().click("能量站")
        assertTrue(d.current is EnergyStationActivity)
        see(d, "36.8℃")
        // the session ends elsewhere: a pull-to-refresh answered with an error code still stops the spinner
        val station = d.current
        // Signing out on the server ends the token, so the refresh that follows is answered with
        // an error code.
        HttpMethodManger.getInstances().apiService.signout(hashMapOf("token" to UserTokenManager.getAccountMessage()!!.token),
            RequestBody.create(MediaType.parse("application/octet-stream"), ByteArray(0))).blockingFirst()
        d.scroll(false).settle(2000)
        // The spinner's text must have left 正在刷新... even though that answer was an error.
        assertFalse(station.findViewById<TextView>(com.mivonex.android.R.id.loadingText).text == "正在刷新...")
        // Clears the static login flag that the error answer may have set, as HttpLayerTest does.
        HttpResultCallback.goToLoginActivity = false
    }
}
