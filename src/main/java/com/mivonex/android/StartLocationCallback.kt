/*
 * Handles location results on the UI thread. On error it shows a failure toast, sets the failure
 * text on the home and project fragments when they exist, and opens SelectAddressActivity. On
 * success it passes code and name to getAddress, and opens the same address screen with the
 * failure text if that call throws.
 */
package com.mivonex.android

import android.util.Log
import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.location.LocationUtilsManager

/**
 *Decription:定位回调，拿到定位后的地址名称和区域编码
-----------------------------------------------------------------
 */

class StartLocationCallback(private val mainActivity: MainActivity2) : LocationUtilsManager.LocationManagerCallback{
    override fun onLocationError(msg: String?) {
        mainActivity.runOnUiThread{
            ToastManager.imageToastError("定位失败")
            val homeFragment = mainActivity.homeFragment
            if (homeFragment != null) {
                homeFragment.setLocationText("定位失败")
            }
            val projectFragment = mainActivity.projectFragment
            if (projectFragment != null) {
                projectFragment.setLocationText("定位失败")
            }
            SelectAddressActivity.Start(mainActivity.activity, "定位失败", false)
        }
    }

    override fun onLocationSuccess(name: String?, code: String?) {
        mainActivity.runOnUiThread {
            try {
                Log.e("code",""+name+","+code);
                // A null name or code becomes the string "null" through toString, so getAddress
                // never receives null.
                mainActivity.getAddress(code.toString(), name.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                SelectAddressActivity.Start(mainActivity.activity, "定位失败", false)
            }
        }
    }

}
