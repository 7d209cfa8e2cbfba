/*
 * Drives the project screens under Robolectric through the JobScreens helpers. Each test starts a
 * fresh chain from openMain, taps by label or view id, and then checks the visible texts, the
 * current activity, the last toast, an intent extra or the log. One test signs out first with
 * openMain(signedIn = false). Names, prices and counts are the seeded values the screens are
 * expected to show, so they change together with that data.
 */
package com.mivonex.android.project

import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.mivonex.android.order.AffirmOrderActivity
import com.mivonex.android.order.EvaluateListMainActivity
import com.mivonex.android.project.JobScreens.closeFront
import com.mivonex.android.project.JobScreens.enter
import com.mivonex.android.project.JobScreens.lastToast
import com.mivonex.android.project.JobScreens.openMain
import com.mivonex.android.project.JobScreens.tap
import com.mivonex.android.project.JobScreens.textOf
import com.mivonex.android.project.JobScreens.texts
import com.mivonex.android.project.JobScreens.view
import com.mivonex.android.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Browse, search, project detail (favourite, coupon, share), evaluations. */
@RunWith(RobolectricTestRunner::class)
// The WeChat SDK's classes carry no stack-map frames; instrumenting them lets the JVM verify them.
class ProjectJobsTest {

    @Test
    fun browseProjectsByCategory() {
        // After bt2 the categories and the first card must all be listed. The second check looks
        // at TextViews only, so the name and price must sit in the card's own text views.
        val app = openMain().tap("bt2")
        assertTrue(app.texts().containsAll(listOf("皮肤美容", "注射美容", "祛斑美白", "光子嫩肤", "680.00")))
        // the first card shows whole on the screen, its name and price under its picture
        assertTrue(app.views().filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("光子嫩肤", "680.00")))
        // Choosing another category replaces the cards: the injection category's items must now
        // appear.
        app.tap("注射美容")
        // The screen's texts are passed as the message, so a failure shows what was actually on
        // screen.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("玻尿酸", "玻尿酸填充", "2800.00")))
        app.tap("玻尿酸填充", 2000)
        assertTrue(app.current is ProjectDetailActivity)
        assertEquals("玻尿酸填充", app.textOf("projectNameText"))
    }

    @Test
    fun searchProjects() {
        val app = openMain().tap("bt2").tap("搜索项目")
        assertTrue(app.current is ProjectSearchActivity)
        // Entering the term and tapping one of the offered results opens the result list.
        app.enter("inputText", "祛斑").tap("祛斑美白", 2000)
        assertTrue(app.current is ProjectSearchListActivity)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("光子嫩肤", "激光祛斑")))
        app.tap("selectBt2").tap("价格优惠", 2000) // FiltrateDialog: smart screening
        // Both checks are needed: one item kept and one dropped shows that the filter removed
        // entries and did not just reorder them.
        assertTrue(app.texts().contains("激光祛斑"))
        assertTrue(!app.texts().contains("光子嫩肤"))

        // A deleted history stays deleted when the next search is saved.
        app.back()
        assertTrue(app.current is ProjectSearchActivity)
        // deleteBt clears the history first, and the action key then saves 水光针, so it must be the
        // only label left after going back.
        app.tap("deleteBt").enter("inputText", "水光针").action("inputText").settle(1500)
        app.back()
        assertEquals(listOf("水光针"), (app.view("labels") as LabelsView).labels)
    }

    @Test
    fun emptySearchIsRefused() {
        val app = openMain().tap("bt2").tap("搜索项目")
        // Two spaces must count as empty: the search is refused with a toast, and the screen stays
        // where it was.
        app.enter("inputText", "  ")
        app.action("inputText") // the keyboard's search key
        assertEquals("搜索值不能为空", lastToast())
        assertTrue(app.current is ProjectSearchActivity)
    }

    @Test
    fun projectDetailFavouriteCouponAndShare() {
        val app = openMain().tap("bt2").tap("光子嫩肤", 2000)
        // The price is shown as a range of two prices joined by " - ".
        assertEquals("680.00 - 1680.00", app.textOf("priceText"))
        assertEquals("医用修复面膜(5片装)", app.textOf("complimentaryName"))
        app.tap("collectBottomBt")
        assertEquals("收藏成功", lastToast())
        // redSelectBt opens the coupon list, and text7 holds the coupon's minimum spend.
        app.tap("redSelectBt")
        assertEquals("满300.00可用", app.textOf("text7"))
        app.tap("领取")
        assertEquals("领取成功", lastToast())
        // Share to a WeChat chat: the request reaches the SDK, which refuses it here (no WeChat app).
        app.closeFront().tap("rightBt").tap("bt1", 3000)
        // ShadowLog collects android.util.Log output, so the SDK's refusal can be found by its tag
        // and message prefix.
        assertTrue(ShadowLog.getLogs().any { it.tag == "MicroMsg.SDK.WXApiImplV10" && it.msg.startsWith("sendReq failed") })
    }

    @Test
    fun readItemEvaluations() {
        val app = openMain().tap("bt2").tap("光子嫩肤", 2000)
        // The percentage comes from the seeded evaluations of this item.
        assertEquals("好评度100%", app.textOf("evaluatePercentText"))
        app.tap("evaluatePercentText", 2000)
        assertTrue(app.current is EvaluateListMainActivity)
        assertTrue(app.texts().containsAll(listOf("基于2条评价", "耐心细致1", "效果明显2", "小张", "有一点点疼。", "100%", "满意", "极度满意")))
        app.tap("耐心细致1", 2000)  // filters on the tag, a second tap lets it go: all again
        assertTrue(!app.texts().contains("有一点点疼。"))
        app.tap("耐心细致1", 2000)
        assertTrue(app.texts().contains("有一点点疼。"))
    }

    @Test
    fun signedOutOrderAsksForLogin() {
        val app = openMain(signedIn = false).tap("bt2").tap("光子嫩肤", 2000)
        // A signed-out user who picks a spec and commits must be sent to LoginActivity instead of
        // an order.
        app.tap("bottom_right_view").tap("三次疗程").tap("commitBt")
        assertTrue(app.current is LoginActivity)
    }

    @Test
    fun firstSkuStartsChosenAndOrders() {
        val app = openMain().tap("bt2").tap("光子嫩肤", 2000).tap("specificationBt")
        // The quantity starts at 1 and the first SKU is already chosen, so committing without
        // touching a spec must order it.
        assertEquals("1", app.textOf("inputText"))
        app.tap("commitBt", 2000)
        assertTrue(app.current is AffirmOrderActivity)
        // getIntExtra returns the default 0 when the extra is missing, so a missing skuId fails
        // the test.
        assertEquals(100101, app.current.intent.getIntExtra("skuId", 0))
    }
}
