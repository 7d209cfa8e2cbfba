/*
 * Screen for claiming a VIP card. Start opens it, and onCreate hands its layout to BaseActivity's
 * init. Because the initView, initData and initClick overrides are empty, the screen only shows
 * that layout.
 */
package com.mivonex.android.vipCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity

/**
 * 领取会员卡
 */
class VipCardGetActivity : BaseActivity() {

    companion object {
        fun Start(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, VipCardGetActivity::class.java)
            activity.run {
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(this, R.layout.activity_vip_card_get)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initClick() {
    }

}
