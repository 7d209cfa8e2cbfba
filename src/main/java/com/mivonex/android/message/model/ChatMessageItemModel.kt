/*
 * Mutable chat list item that pairs an optional NIM IMMessage with type, photo and attachment
 * strings.
 */
package com.mivonex.android.message.model

import com.netease.nimlib.sdk.msg.model.IMMessage

class ChatMessageItemModel {
    var chatMessageItemType: Int = 0
    var userPhoto: String = ""
    var userPhotoId = 0
    var data: IMMessage? = null
    var attachModelStr: String = ""

}
