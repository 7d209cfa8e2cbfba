/*
 * Robolectric tests for placing orders, coupons, the order lists, writing an evaluation, red
 * packets and favourites. Each test starts from openMain and moves through screens with the
 * JobScreens extensions (tap, enter, view, textOf, texts), which find only views that are shown.
 * The amounts on screen are checked against the backend store in TestApp.server, whose money
 * fields are in cents. commitOrder and the store's payOrder and serveOrder build order state
 * directly, so a test can begin at a later step, and a test that uses up shared seeded data puts
 * it back.
 */
package com.mivonex.android.project

import com.mivonex.android.AppDriver
import com.mivonex.android.TestApp
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.order.AffirmOrderActivity
import com.mivonex.android.order.EvaluateWriteActivity
import com.mivonex.android.order.OrderDetailActivity
import com.mivonex.android.order.OrderSubmitSuccessActivity
import android.view.MotionEvent
import com.mivonex.android.project.JobScreens.enter
import com.mivonex.android.project.JobScreens.lastToast
import com.mivonex.android.project.JobScreens.shown
import com.mivonex.android.project.JobScreens.openMain
import com.mivonex.android.project.JobScreens.tap
import com.mivonex.android.project.JobScreens.textOf
import com.mivonex.android.project.JobScreens.texts
import com.mivonex.android.project.JobScreens.view
import com.mivonex.android.user.MyRedSearchProjectActivity
import com.mivonex.android.view.StarBar
import okhttp3.MediaType
import okhttp3.RequestBody
import android.content.Intent
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wellalia.Order

/** Order, my orders, my projects, evaluation, refunds, red packets, favourites. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /** An order of [skuId] committed as AffirmOrderActivity commits it (for jobs that start later). */
    private fun commitOrder(skuId: Int, price: Int, qty: Int = 1): String {
        // Needs a signed-in account, so it is called after openMain() signs in.
        val user = UserTokenManager.getAccountMessage()!!
        // Amounts are cents and both totals are price times quantity, e.g. 98000 for one item at
        // ￥980.00.
        val request = Order.OrderCommitRequest.newBuilder().setAccountId(user.accountId).setHospitalId(1)
            .setSkuId(skuId).setSkuQuantity(qty).setSkuPrice(price).setOrderAmount(price * qty).setPayPrice(price * qty).build()
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val response = HttpMethodManger.getInstances().apiService
            .ordercommit(mutableMapOf("token" to user.token), body).blockingFirst()
        // check throws IllegalStateException with the backend's error message when errCode is not
        // 0, so the test stops at the failed setup.
        check(response.base.errCode == 0) { response.base.errMag }
        return response.data.orderId
    }

    @Test
    fun placeOrder() {
        // Opens the project tab, the project, the specification picker and the three-course
        // option.
        val app = openMain().tap("bt2").tap("光子嫩肤", 2000).tap("specificationBt").tap("三次疗程")
        app.tap("rightBt").tap("commitBt", 2000)
        assertTrue(app.current is AffirmOrderActivity)
        // One unit costs 1680.00 and the chosen option sets the quantity to 2.
        assertEquals("1680.00", app.textOf("productPriceText"))
        assertEquals("2", app.textOf("inputNumText"))
        app.tap("affirmOrderBt", 2000)
        assertTrue(app.current is OrderSubmitSuccessActivity)
        val order = TestApp.server.store.orders.last()
        // Stored in cents: 1680.00 × 2 = 3360.00, stored as 336000, which the detail screen shows
        // as ￥3360.00.
        assertEquals(336000L, order.totalAmount)
        assertEquals(100102, order.lines[0].skuId)
        assertEquals(2, order.lines[0].quantity)
        app.tap("bt2", 2000)
        assertTrue(app.current is OrderDetailActivity)
        assertTrue(app.texts().containsAll(listOf(order.orderId, "￥3360.00", "待付款")))
    }

    @Test
    fun orderCouponChangesPayPrice() {
        val app = openMain()
        // Starts the confirm screen directly with the sku and a count of 1, bypassing the project
        // pages.
        app.start(Intent(app.current, AffirmOrderActivity::class.java).putExtra("skuId", 100201).putExtra("count", 1))
        assertEquals("优惠券已抵扣￥100.00", app.textOf("selectRedPacketText")) // the first usable coupon is taken
        // selectBt toggles the coupon, so the first pair of taps removes it and the second pair
        // restores it.
        app.tap("selectRedPacketBt").tap("selectBt") // tapped off
        assertEquals("可用红包:1个", app.textOf("selectRedPacketText"))
        assertEquals("￥0.00", app.textOf("redPacketPriceText"))
        app.tap("selectRedPacketBt").tap("selectBt") // chosen again
        assertEquals("￥100.00", app.textOf("redPacketPriceText"))
        app.tap("affirmOrderBt", 2000)
        assertTrue(app.current is OrderSubmitSuccessActivity)
        val order = TestApp.server.store.orders.last()
        // totalAmount stays at the 98000 price while amount falls by the ￥100.00 coupon: 98000 −
        // 10000 = 88000.
        assertEquals(98000L, order.totalAmount)
        assertEquals(88000L, order.amount)
        // Give the coupon back, so that other tests still see it unused.
        TestApp.server.store.data.userReds.first { it.code == order.redCode }.status = 1
    }

    @Test
    fun myOrders() {
        val app = openMain()
        // A fresh unpaid order, so the all-orders list shows it as awaiting payment with no
        // discount.
        val id = commitOrder(100201, 98000)
        app.tap("bt4").tap("全部订单", 2000)
        assertTrue(app.texts().containsAll(listOf("水光针", "总价:￥980.00 / 优惠:-￥0.00 ", "• 待付款")))
        app.tap("水光针", 2000)
        assertTrue(app.current is OrderDetailActivity)
        assertTrue(app.texts().containsAll(listOf(id, "￥980.00", "待付款")))
    }

    /** On the seeded account: the orders as the hospital left them (paid, served, planned, refunded, expired). */
    @Test
    fun seededOrdersShowInEveryList() {
        // every row of the screen's lists, as a person scrolling through them reads them
        fun AppDriver.shows(vararg words: String) {
            // measure(0, 0) passes unspecified specs, so each list measures to its full content
            // height and lays out every row rather than only those fitting the small window.
            shown().filterIsInstance<RecyclerView>().forEach { it.measure(0, 0); it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
            assertTrue(texts().toString(), texts().containsAll(words.toList()))
        }
        // Each tab is left with back() before the next is opened, so every list is loaded fresh
        // from the hub.
        val app = openMain().tap("bt4").tap("全部订单", 2000)
        app.shows("全部", "待付款", "已支付", "已失效", "光子嫩肤", "• 已支付", "激光祛斑", "• 已失效")
        app.back().tap("待服务", 2000)
        app.shows("计划日期：2030-06-01 10:00", "剩余：2次", "划扣：1次")
        app.back().tap("待评价", 2000)
        app.shows("服务时间：2024-05-20 15:00:00", "治疗评价", "效果评价")
        app.back().tap("退款/售后", 2000)
        app.shows("水光针", "申请数量：1", "退款金额：￥980.00")
    }

    @Test
    fun writeEvaluation() {
        val app = openMain()
        // The order is paid and served in the store so it appears in the evaluation centre ready
        // to evaluate.
        val id = commitOrder(100201, 98000)
        TestApp.server.store.payOrder(id)
        TestApp.server.store.serveOrder(id)
        app.tap("bt4").tap("评价中心", 2000).tap("治疗评价", 2000)
        assertTrue(app.current is EvaluateWriteActivity)
        app.enter("inputText", "效果不错，医生很耐心。")
        // Commit stays disabled while the text is set and no stars are.
        assertFalse(app.view("commitBt").isEnabled) // text without the required stars
        for (bar in app.shown().filterIsInstance<StarBar>()) {
            // A down event one pixel from the right edge, at mid-height, sets each bar to its
            // maximum.
            val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width - 1f, bar.height / 2f, 0)
            bar.dispatchTouchEvent(down)
        }
        app.settle(300)
        // The top caption must appear three times on screen after all bars are set.
        assertEquals(3, app.texts().count { it == "极度满意" }) // five full stars: the top caption
        assertTrue(app.view("commitBt").isEnabled)
        app.tap("commitBt", 2000)
        assertEquals("提交评价成功", lastToast())
    }

    @Test
    fun redPacketsAndFavourites() {
        val app = openMain().tap("bt4").tap("红包", 2000)
        // The coupon list shows the seeded 100-yuan coupon with its 800.00 threshold.
        assertTrue(app.texts().containsAll(listOf("皮肤项目 100 元券", "满800.00可用")))
        app.tap("去使用", 2000)
        assertTrue(app.current is MyRedSearchProjectActivity)
        assertTrue(app.texts().containsAll(listOf("水光针", "980.00", "激光祛斑", "500.00")))
        // Typing in the search screen must show suggestions for the text after one second.
        app.tap("searchValueText").enter("inputText", "水").settle(1000)
        assertTrue(app.texts().contains("补水保湿")) // the suggestions for the typed text
        // Back twice to the main screen, then a project is favourited so it shows in the
        // favourites list.
        app.back().back().tap("bt2").tap("注射美容").tap("玻尿酸填充", 2000).tap("collectBottomBt").back()
        app.tap("bt4").tap("收藏", 2000)
        assertTrue(app.texts().contains("玻尿酸填充"))
        app.tap("玻尿酸填充", 2000)
        assertTrue(app.current is ProjectDetailActivity)
    }

    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
