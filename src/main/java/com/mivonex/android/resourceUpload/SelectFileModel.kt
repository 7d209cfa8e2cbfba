package com.mivonex.android.resourceUpload

class SelectFileModel {
    //文件路径
    var path: String = ""

    //type:0 为选择按钮 1 为图片类型  2 为视频类型
    var type: Int = 0
    /**
     * The adapter sets this only when the file upload succeeds; otherwise it stays empty.
     */
    var uploadUrl: String = ""
    /**
     * Filled from the video thumbnail upload.
     */
    var videoPreviewUrl: String = ""

    //0 上传中 1 上传失败 2 上传成功
    var uploadState: Int = 0
    var width: Int = 0
    var height: Int = 0
}
