package com.mivonex.android.organizationCase

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.organizationCase.adapter.CaseBannerAdapter
import com.mivonex.android.preview.PreviewMainActivity
import wellalia.Wiki
import java.util.ArrayList

/**
 * Banner tap on a case: opens PreviewMainActivity on the tapped picture with all of the case's
 * pictures. CaseBannerAdapter already hands over the full url; the list is built the same way
 * (fileUrl + "/" + filePath).
 */
class DataViewClickCallback(
    private val model: Wiki.WikiRealCaseInfo,
    private val activity: OrganizationCaseDetailActivity
) : CaseBannerAdapter.ViewClickCallback {

    override fun onViewClickCallback(path: String?) {
        val currentFile = PreviewFileModel()
        currentFile.path = path.toString()
        val files = ArrayList<PreviewFileModel>()
        model.picList.forEach {
            val file = PreviewFileModel()
            file.path = HttpMethodManger.fileUrl + "/" + it.filePath
            files.add(file)
        }
        PreviewMainActivity.Start(activity, currentFile, files)
    }
}
