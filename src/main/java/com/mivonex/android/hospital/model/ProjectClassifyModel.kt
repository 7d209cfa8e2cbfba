/*
 * One classification node for the picker, which shows the short name while nameAll holds the full
 * path.
 */
package com.mivonex.android.hospital.model

import com.contrarywind.interfaces.IPickerViewData

class ProjectClassifyModel : IPickerViewData {

    var id = 0
    var name = ""
    var nameAll = ""


    //显示数据
    val list: ArrayList<ProjectClassifyModel> = ArrayList()

    override fun getPickerViewText(): String {
        return name
    }
}
