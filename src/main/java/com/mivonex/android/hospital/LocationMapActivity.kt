/*
 * Sets a translucent status bar with light-mode icons, then inflates the location map layout
 * through the base activity's init. The view, data and click hooks are empty.
 */
package com.mivonex.android.hospital

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 位置地图
 */
class LocationMapActivity : BaseActivity() {

    companion object {

        fun Start(context: Context?, name: String, detail: String, lat: Double, lon: Double) {
            // A null context returns without launching anything.
            if (context == null) return
            // The intent targets LocationMapActivity2, not this class. The receiving screen must
            // read the same four extra keys.
            val intent = Intent(context, LocationMapActivity2::class.java)
            intent.putExtra("name", name)
            intent.putExtra("detail", detail)
            intent.putExtra("lat", lat)
            intent.putExtra("lon", lon)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_location_map)


    }


    override fun initView() {

    }

    override fun initData() {

    }

    override fun initClick() {

    }

}
