/*
 * Exercises the app's start-up under Robolectric with an AppDriver and the store of TestApp's fake
 * server, whose usage records show what the app reported. Most tests first set persisted state
 * (privacy agreed, a saved city, the location explanation answered, a sign-in) and only then
 * launch, because the start screens read that state at launch. Static state in the app outlives a
 * test in the same JVM, so freshProcessState clears it before and after each test. Usage records
 * are compared only past the count taken before the test acted, because the shared store still
 * holds records from earlier tests.
 */
package com.mivonex.android.start

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.mivonex.android.AdvertisingActivity
import com.mivonex.android.AppDriver
import com.mivonex.android.MainActivity3
import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.StartActivity
import com.mivonex.android.TestApp
import com.mivonex.android.address.SearchAddressActivity
import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.baseHttp.manager.PermissionRecordManager
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import androidx.test.platform.app.InstrumentationRegistry
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.CoopenManager
import com.mivonex.android.utils.SharePreferenceUtils
import com.mivonex.android.utils.VersionInitManager
import com.mivonex.android.web.MyWebActivity
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's start: privacy, splash ad, city, home feed, links, update check, usage records. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own driver.
     */
    private val app = AppDriver()
    /**
     * This is a getter, so every read asks TestApp.server for its store again.
     */
    private val store get() = TestApp.server.getStore()

    /**
     * SharePreferenceUtils keeps the first Application's preferences in a static field, and
     * CoopenManager's flags are static: both would carry one test's state into the next.
     */
    @Before
    @After
    fun freshProcessState() {
        // Setting the private static field to null through reflection drops the preferences cached
        // from an earlier Application.
        SharePreferenceUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The condition is never true, so this waits out the whole timeout of 300 before the flags
        // are reset. Work still running from the previous test gets that time to finish.
        TestApp.waitUntil(300) { false }
        CoopenManager.isHaveCoopen = false
        CoopenManager.isShowCoopen = false
    }

    private fun toast(): String = AppDriver.lastToast()

    /** A city chosen on an earlier run, as the pickers save it. */
    private fun chosenCity(name: String = "成都", code: Int = 510100) {
        // The city is saved through the same manager the pickers use, so the start screens find a
        // city and do not ask for one.
        UserMessageManager.saveSelectAddress(MyApplication.getContext(), AddressModel().apply {
            this.name = name; this.code = code
        })
    }

    /** Main screen of a returning user: privacy agreed, city chosen, location explanation answered. */
    private fun mainWithCity(): AppDriver {
        TestApp.agreePrivacy()
        chosenCity()
        // The location explanation is recorded as answered, so it does not cover the main screen.
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowLocationDialog, false)
        return app.launch().settle(1500)
    }

    /** The back key as the device sends it (through onKeyDown). */
    private fun backKey() {
        // Both key events go to the activity, the way a device sends them, so its onKeyDown
        // handling runs and not the driver's back().
        app.current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        app.current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.settle()
    }

    @Test
    fun firstLaunchAgreeOpensMainScreen() {
        app.launch()
        // On a first launch the privacy dialog is shown before anything else.
        assertTrue(app.screen().contains("《隐私政策》"))
        app.click("同意").settle(1500)
        assertTrue(app.current is MainActivity3)
        assertTrue(UserMessageManager.getAgreePrivacy(app.current))
        assertEquals("首页", app.text("text1"))
    }

    @Test
    fun privacyRefusedFinishesTheApp() {
        // The start activity is kept in a variable before the click, because after the refusal it
        // is checked even though it is finishing.
        val start = app.launch().current
        app.click("不同意")
        assertTrue(start.isFinishing)
        assertFalse(UserMessageManager.getAgreePrivacy(start))
        assertTrue(start is StartActivity)
    }

    @Test
    fun splashAdCountsDownAndItsTapOpensTheLink() {
        TestApp.agreePrivacy()
        chosenCity()
        CoopenManager.querycoopenad()    // as MyApplication does at the start of a later run
        // The ad query runs in the background. The launch must wait until isShowCoopen is set,
        // since StartActivity reads the flag when it starts.
        assertTrue(TestApp.waitUntil(8000) { CoopenManager.isShowCoopen })
        app.launch().settle(1000)
        assertTrue(app.current is AdvertisingActivity)
        assertEquals("2跳过", app.text("jumpText"))
        // The records are counted first, so only the records added after the ad tap are searched.
        val before = store.getUsageRecords().size
        app.click("clickView").settle(1500)
        assertTrue(app.current is ProjectDetailActivity)
        assertEquals("1001", app.current.intent.getStringExtra("itemId"))
        assertTrue(TestApp.waitUntil { store.getUsageRecords().drop(before).contains("AddClicks type=1 id=1") })
    }

    @Test
    fun noLocationPickCityByHandThenSearchAnother() {
        TestApp.agreePrivacy()
        app.launch()
        app.click("不同意").settle(1500)  // the location explanation
        // Refusing the location explanation leaves the app without a position: a toast reports it
        // and the city picker opens.
        assertTrue(toast().contains("定位失败"))
        assertTrue(app.current is SelectAddressActivity)
        assertEquals("暂无", app.text("selectAddressNameText"))
        backKey()                         // no city yet: back is blocked
        assertTrue(app.current is SelectAddressActivity)
        // Picking a city saves it and returns to the main screen, which shows it on addressBt.
        app.click("成都").settle(1500)
        assertTrue(app.current is MainActivity3)
        assertEquals("成都", app.text("addressBt"))

        app.click("addressBt").settle(1000)
        app.click("searchBt").settle(1000)
        assertTrue(app.current is SearchAddressActivity)
        // Pinyin input is enough for the search list to offer the matching city.
        app.type("inputText", "chongqing")
        app.click("重庆").settle(1500)
        assertTrue(app.current is MainActivity3)
        assertEquals("重庆", app.text("addressBt"))
        // The picked city is saved with its code, and the code is read back through the same
        // manager.
        assertEquals(500000, UserMessageManager.getSelectAddress(app.current)!!.code)

        // The deleted history stays deleted when the next city is picked on the same screen.
        app.click("addressBt").settle(1000)
        app.click("searchBt").settle(1000)
        // deleteBt clears the search history before the next city is picked.
        app.click("deleteBt")
        app.type("inputText", "beijing")
        app.click("北京").settle(1500)
        app.click("addressBt").settle(1000)
        app.click("searchBt").settle(1000)
        assertEquals(listOf("北京"), (app.find("labels") as LabelsView).labels)
    }

    @Test
    fun homeFeedOfTheCityOpensItsTiles() {
        // The count is taken before mainWithCity, because the home feed's records can arrive while
        // the screen launches.
        val before = store.getUsageRecords().size
        mainWithCity()
        assertEquals("成都", app.text("addressBt"))
        val tiles = app.find("bgView") as ViewGroup
        // The first bgView found holds three tiles. The second one, at index 1, must open item
        // 1002 and record a click with its image.
        assertEquals(3, tiles.childCount)
        tiles.getChildAt(1).performClick()
        app.settle(1500)
        assertTrue(app.current is ProjectDetailActivity)
        assertEquals("1002", app.current.intent.getStringExtra("itemId"))
        assertTrue(TestApp.waitUntil {
            store.getUsageRecords().drop(before).any { it.contains("page=homeUrlClick") && it.contains("seed/home/t2.png") }
        })
    }

    /** From the home feed: a tile for every link the app handles, each opening its screen on seeded data. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun homeFeedHasATileForEveryLink() {
        // The user is signed in before the launch, so account screens open for the tiles that link
        // to them.
        TestApp.signIn()
        mainWithCity()
        // Only LinearLayout rows with id bgView and exactly five children count as tile rows.
        // Their children are flattened in layout order, so a tile's place in the list matches the
        // expected names below.
        val tiles = app.views().filter { it.id == R.id.bgView && it is LinearLayout && it.childCount == 5 }
            .flatMap { row -> (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) } }
        val opened = tiles.map { tile ->
            tile.performClick()
            app.settle(1500)
            // A link that changes tab stays on MainActivity3 and is named by its index. Any other
            // screen is named by its class without the Activity suffix, e.g. MyOrderMainActivity
            // gives MyOrderMain.
            val seen = (app.current as? MainActivity3)?.let { "tab ${it.index}" } ?: app.current.javaClass.simpleName.removeSuffix("Activity")
            val shown = app.screen()
            // Up to three back presses bring the app to the main screen, for links that open one
            // screen over another.
            repeat(3) { if (app.current !is MainActivity3) app.back() }
            seen to shown
        }
        // Twenty tiles, four rows of five, are expected in exactly this order.
        assertEquals(listOf("VideoConsultationList", "VideoConsultationList", "ThreeDimensionalMain", "DoctorMain", "MyReservation",
            "OrganizationCaseMain", "OrganizationCaseDetail", "CyclopediaMain", "CyclopediaDetail", "JournalismList",
            "MyOrderMain", "MyProjectMain", "EvaluateCenter", "MyRedPacketMain", "MyIntegral",
            "HospitalAccountMain", "ThreeDimensionalModelSee", "RecommendGift", "tab 1", "tab 3"), opened.map { it.first })
        // the links with ids open seeded records: doctor 101, case 301, hospital 1's invitation
        assertTrue(opened[3].second, opened[3].second.contains("nameText: 李明"))
        // The indices follow the list above: 3 is DoctorMain, 6 is OrganizationCaseDetail and 17
        // is RecommendGift.
        assertTrue(opened[6].second, opened[6].second.contains("hospitalAddressText: 成都市锦江区春熙路 1 号"))
        // lines() with the two-space indent must match a whole line of screen(), so a longer value
        // on that line would not pass.
        assertTrue(opened[17].second, opened[17].second.lines().contains("  text1: 5%"))
    }

    @Test
    fun deepLinkOpensItsScreenAfterTheMainScreen() {
        TestApp.agreePrivacy()
        chosenCity()
        // setClass sends the view intent straight to StartActivity, with the link as its data.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("benyan://hospitalDetails?hospitalName=成都锦江医疗美容医院&hospitalId=1"))
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)
        app.start(link).settle(1500)
        assertTrue(app.current is HospitalDetailsActivity)
        // Going back lands on MainActivity3, so the main screen must sit below the linked screen.
        app.back()
        assertTrue(app.current is MainActivity3)
        // the system hands StartActivity the links of both schemes it reads
        for (url in listOf("benyan://projectDetails?itemId=1004", "appView://projectDetails?itemId=1004")) {
            // queryIntentActivities resolves against the manifest's intent filters, so each scheme
            // must lead to StartActivity and no other activity.
            val found = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0)
            assertEquals(url, listOf(StartActivity::class.java.name), found.map { it.activityInfo.name })
        }
    }

    @Test
    fun pushLinkOfASignedInUserOpensItsTab() {
        TestApp.signIn()
        TestApp.agreePrivacy()
        chosenCity()
        // A push link arrives as the JUMP extra, not as the intent's data.
        val push = Intent(RuntimeEnvironment.getApplication(), StartActivity::class.java).putExtra("JUMP", "benyan://homeProject")
        app.start(push).settle(1500)
        assertEquals(1, (app.current as MainActivity3).index)
    }

    @Test
    fun unknownDeepLinkLeavesTheMainScreen() {
        TestApp.agreePrivacy()
        chosenCity()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("benyan://noSuchPage?id=3"))
            .setClass(RuntimeEnvironment.getApplication(), StartActivity::class.java)
        app.start(link).settle(1500)
        // A link the app does not know must not move it off the main screen.
        assertTrue(app.current is MainActivity3)
    }

    @Test
    fun newerVersionOffersTheUpdate() {
        // The shared store's version record is changed in place, and the finally block puts it
        // back for later tests.
        val version = store.getData().appVersion
        val high = version.HighVersionCode
        version.HighVersionCode = 149
        try {
            mainWithCity().settle(1500)
            assertTrue(app.screen().contains("发现新版本"))
            assertTrue(app.screen().contains("1. Stand-in release notes. 2. Bug fixes."))
            app.click("确定")
            // The update is expected under VersionInitManager.baseFilePath, with the file name the
            // app gives the download.
            val apk = File(VersionInitManager.baseFilePath + "mivonex-3.1.1.apk")
            assertTrue(TestApp.waitUntil { apk.exists() })
            assertEquals("stand-in apk of the update", apk.readText())
        } finally {
            version.HighVersionCode = high
        }
    }

    @Test
    fun usageRecordsReachTheBackend() {
        val before = store.getUsageRecords().size
        TestApp.signIn()
        TestApp.agreePrivacy()
        chosenCity()
        PermissionRecordManager.setPermissionDialogStatus(PermissionRecordManager.isShowLocationDialog, false)
        // MainActivity3 is started directly, without going through StartActivity.
        app.start(Intent(RuntimeEnvironment.getApplication(), MainActivity3::class.java)).settle(1500)
        app.click("searchProjectBt")
        app.click("cancelBt")                 // back on the home page: its view is recorded
        val started = System.currentTimeMillis()
        // Polls until a little over 1100 ms of wall time has passed, so more than a second of use
        // is behind the app before it goes to the background.
        TestApp.waitUntil(1500) { System.currentTimeMillis() - started > 1100 }
        // Home pressed: the only started activity stops and the app is in the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(app.current)
        assertTrue(TestApp.waitUntil {
            store.getUsageRecords().drop(before).any { it.startsWith("useractiveduration account=10001 seconds=") }
        })
        val device = UserTokenManager.getOnlyKey()
        // This check searches every record in the store, not only the ones added during this test.
        assertTrue(store.getUsageRecords().contains("newdeviceid platform=2 id=$device"))
        assertTrue(store.getUsageRecords().drop(before).any {
            it.startsWith("userscaninfo account=10001 page=HomeFragment2") && it.contains("\"deviceID\":\"DEV-")
        })
    }
}
