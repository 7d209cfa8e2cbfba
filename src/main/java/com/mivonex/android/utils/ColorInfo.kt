package com.mivonex.android.utils

/**
 * One banner image and the colour taken from it. mutedDarkColor stays 0 until the image has been
 * loaded and its palette read.
 */
class ColorInfo {
    var imgUrl: String = ""
    var mutedDarkColor: Int = 0
}
