/*
 * Base for home-page list view holders: subclasses override setItemData to bind a HomeADModel and
 * call appconfigreported when an ad is tapped.
 */
package com.mivonex.android.mainFragment.adapter.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.mainFragment.model.HomeADModel
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.user.model.HomePageClickAnalyseModel
import com.mivonex.android.utils.location.LocationAddressManager

open class HomeBaseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /**
         * Shared by every holder through the companion, so a change applies to all later click
         * reports.
         */
        var pageId: Int = 0
    }

    open fun setItemData(model: HomeADModel) {

    }

    /**
     * homePage 埋点数据
     */
    protected fun appconfigreported(bannerType: Int, bannerId: String, url: String, jumpStr: String) {
        val model = HomePageClickAnalyseModel()
        model.cityCode = LocationAddressManager.currentCityCode.toString()
        model.imageURL = url
        model.jumpProtocol = jumpStr
        // Joins type and id with '&'; for example, type 3 and id "a1" give "3&a1".
        model.module = "$bannerType&$bannerId"
        model.pageID = pageId.toString()
        val jsonStr = HttpMethodManger.gson.toJson(model)
        UsageRecordManager.interfaceClickRecord("homeUrlClick", "homeUrlClick", "", jsonStr) //添加埋点
    }
}
