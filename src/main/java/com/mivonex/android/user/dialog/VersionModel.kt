/*
 * Holds the app version data that Gson fills from the JSON keys named in SerializedName; any key
 * absent from the JSON keeps the default set here.
 */
package com.mivonex.android.user.dialog

import com.google.gson.annotations.SerializedName

class VersionModel {
    @SerializedName("HighVersionCode")
    var highVersionCode: Int = 0

    @SerializedName("LowVersionCode")
    var lowVersionCode: Int = 0

    @SerializedName("HighVersionName")
    var highVersionName: String = "1.0.0"

    @SerializedName("DownLoadPath")
    var downLoadPath: String = ""

    @SerializedName("UpdateContentText")
    var updateContentText: String = ""

}
