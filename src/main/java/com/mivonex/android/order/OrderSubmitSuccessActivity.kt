/*
 * Shows a confirmation screen after an order is submitted, and it keeps the order id passed to
 * Start. The back arrow, the hardware back key and bt1 all open MainActivity3 through
 * StartForReturnHome with the value 1 and then close this screen. bt2 opens OrderDetailActivity
 * for the stored order id and then closes this screen.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import com.mivonex.android.MainActivity3
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class OrderSubmitSuccessActivity : BaseActivity() {

    companion object {

        fun Start(activity: Activity?, orderId: String) {
            if (activity == null) return
            val intent = Intent(activity, OrderSubmitSuccessActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        }
    }

    lateinit var titleText: TextView
    lateinit var back: ImageView

    lateinit var bt1: TextView
    lateinit var bt2: TextView
    /**
     * Filled in initData and read only by the bt2 handler.
     */
    private var orderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_order_submit_success)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        bt1 = findViewById(R.id.bt1)
        bt2 = findViewById(R.id.bt2)
        titleText.text = "提交成功"
    }

    override fun initData() {
        // If the extra is absent, Kotlin's toString on a null value gives the text "null", so
        // orderId is never null.
        orderId = intent.getStringExtra("orderId").toString()
    }

    /**
     * The hardware back key is routed through the back arrow's click handler and consumed by
     * returning true. This replaces the default finish with the same navigation the arrow
     * performs. Other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initClick() {

        back.setOnClickListener {
            MainActivity3.StartForReturnHome(activity,1)
            finish()
        }

        bt1.setOnClickListener {
            MainActivity3.StartForReturnHome(activity,1)
            finish()
        }

        bt2.setOnClickListener {
            // finish runs after the detail screen is started, so this confirmation screen is not
            // left on the back stack.
            OrderDetailActivity.Start(activity, orderId)
            finish()
        }

    }

}
