/*
 * Serializable description of a file to preview: path, kind, video frame ID and playback flags.
 */
package com.mivonex.android.hospital.model

import java.io.Serializable

/**
 * 预览文件实体类
 */
class PreviewFileModel : Serializable {

    var path = ""
    //类型，1、本地视频地址 2、本地附件地址 3、远程视频地址 4、远程附件地址
    var type = 0

    //远程视频第一帧图片对应的附件ID
    var videoFirstImageId = 0

    var isLocation = false
    var videoPath = ""
    var isAutoPlay = false
}
