/*
 * Describes one picked media file: its path, video path, upload state and upload URL.
 */
package com.mivonex.android.order.model

class SelectPathModel {
    //0图片 1视频
    var type: Int = 0
    var path: String = ""
    var videoPath: String = ""
    var uploadState: Int = 0
    var uploadUrl: String = ""
}
