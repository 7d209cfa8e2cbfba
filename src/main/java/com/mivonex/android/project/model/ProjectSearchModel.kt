/*
 * Serializable code and name pair; Gson maps it from JSON keys "code" and "name".
 */
package com.mivonex.android.project.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProjectSearchModel : Serializable {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("name")
    var name: String = ""
}
