/*
 * Gson-mapped object holding optional Model3dNotes and a document version string, empty by
 * default.
 */
package com.mivonex.android.plyManager

import com.google.gson.annotations.SerializedName

class MeasureModel {
    @SerializedName("model3d_notes")
    var model3d_notes: Model3dNotes? = null

    @SerializedName("model3d_doc_version")
    var model3d_doc_version: String = ""
}
