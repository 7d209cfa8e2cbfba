/*
 * Gson wrapper reading the default_author array into DefaultAuthor entries.
 */
package com.mivonex.android.plyManager

import com.google.gson.annotations.SerializedName

class Notes {
    @SerializedName("default_author")
    var default_author: ArrayList<DefaultAuthor> = ArrayList()

}
