/*
 * Opens a file preview when a banner item is tapped: the tapped name and every name in listTemp
 * are turned into full paths by prefixing the file base URL and a slash. PreviewMainActivity
 * receives the tapped file plus the whole list.
 */
package com.mivonex.android.project

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.adapter.BannerAdapter
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.preview.PreviewMainActivity
import java.util.ArrayList

class SetDataViewClickCallback(
    private val listTemp: List<String>,
    private val detailActivity: ProjectDetailActivity
) : BannerAdapter.ViewClickCallback {

    override fun onViewClickCallback(adBannerDto: String?) {
        val currentFile = PreviewFileModel()
        currentFile.path = HttpMethodManger.fileUrl + "/" + adBannerDto
        val files = ArrayList<PreviewFileModel>()
        // The list keeps listTemp's order, and the tapped file is a separate object rather than
        // one of its entries.
        listTemp.forEach {
            val file = PreviewFileModel()
            file.path = HttpMethodManger.fileUrl + "/" + it
            files.add(file)
        }
        PreviewMainActivity.Start(detailActivity, currentFile, files)
    }
}
