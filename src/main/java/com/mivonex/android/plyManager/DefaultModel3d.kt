/*
 * Gson-mapped entry pairing optional Notes with an info string.
 */
package com.mivonex.android.plyManager

import com.google.gson.annotations.SerializedName

class DefaultModel3d {
    @SerializedName("notes")
    var notes: Notes? = null

    @SerializedName("info")
    var info: String = ""
}
