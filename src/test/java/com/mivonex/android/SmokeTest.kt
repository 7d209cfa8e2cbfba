package com.mivonex.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launch() {
        val app = AppDriver().launch()
        println(app.screen())
        app.click("rightBt")
        app.settle(3000)
        println(app.screen())
    }
}
