/*
 * Gson wrapper reading the default_model3d array into DefaultModel3d entries.
 */
package com.mivonex.android.plyManager

import com.google.gson.annotations.SerializedName

class Model3dNotes {
    @SerializedName("default_model3d")
    var default_model3d: ArrayList<DefaultModel3d> = ArrayList()
}
