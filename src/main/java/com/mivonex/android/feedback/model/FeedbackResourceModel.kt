/*
 * Mutable holder for one feedback attachment, filled in by FeedbackDetailHeadView.setData.
 */
package com.mivonex.android.feedback.model

class FeedbackResourceModel {
    var type = 1 //1是图片 2是视频
    var url = ""
}
