/*
 * Gson-mapped author note with id, type and data strings plus its Vertex list, each empty by
 * default.
 */
package com.mivonex.android.plyManager

import com.google.gson.annotations.SerializedName

class DefaultAuthor {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("note_type")
    var note_type: String = ""

    @SerializedName("note_data")
    var note_data: String = ""

    @SerializedName("vertex")
    var vertex: ArrayList<Vertex> = ArrayList()
}
