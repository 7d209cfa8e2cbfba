/*
 * Holds the state of one evaluation being written: its text, tags, selected tags, picked media and
 * five satisfaction scores. It also turns media and tags into comma-joined strings. Both media
 * getters read fileList entries by type and uploadUrl, so they return useful values only once
 * uploadUrl has been filled. getVideoFileListStr also needs videoThuImageUrl to be non-empty.
 */
package com.mivonex.android.order.model

import android.text.TextUtils
import wellalia.Common
import wellalia.UserEvaluate

class EvaluateWriteModel {
    var evaluateText: String = ""
    var tags: ArrayList<UserEvaluate.UserEvaluateTagAllInfo> = ArrayList()
    var selectTags: ArrayList<String> = ArrayList()
    var selectTag: UserEvaluate.EvaluateTag.Builder = UserEvaluate.EvaluateTag.newBuilder()
    /**
     * Null means no media was picked, and both media getters then return an empty string.
     */
    var fileList: ArrayList<SelectPathModel>? = null
    var videoThuImageUrl: String = ""

    // 评论START
    var consultation_satisfaction: Int = 0
    var treatment_satisfaction: Int = 0
    var postoperative_satisfaction: Int = 0
    var effect_satisfaction: Int = 0
    var price_satisfaction: Int = 0
    // 评论END

    var data: Common.EvaluatedItemInfo? = null

    /**
     * Joins the uploadUrl of each type 0 entry that has a non-empty uploadUrl, then cuts the last
     * comma, so "a,b," becomes "a,b". It returns "" when fileList is null or no entry qualifies.
     */
    fun getImageFileListStr(): String {
        var result = ""
        if (fileList == null) return result
        for (model in fileList!!) {
            if (model.type == 0 && !TextUtils.isEmpty(model.uploadUrl)) {
                result += model.uploadUrl + ","
            }
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Returns "thumb,video", where video is the uploadUrl of the last type 1 entry with a
     * non-empty uploadUrl. It is empty when fileList is null or videoThuImageUrl is empty. With no
     * such entry, the result is the thumbnail plus a bare trailing comma.
     */
    fun getVideoFileListStr(): String {
        var result = ""
        if (fileList == null) return result
        if (TextUtils.isEmpty(videoThuImageUrl)) return result
        for (model in fileList!!) {
            if (model.type == 1 && !TextUtils.isEmpty(model.uploadUrl)) {
                result = model.uploadUrl
            }
        }
        result = "$videoThuImageUrl,$result"
        return result
    }

    /**
     * Comma-joins selectTags with no trailing comma, and an empty list gives "".
     */
    fun getSelectTagsStr(): String {
        var result = ""
        for (tag in selectTags) {
            result += tag + ","
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }
}
