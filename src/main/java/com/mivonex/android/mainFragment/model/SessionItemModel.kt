/*
 * Plain holder for one session row: photo, title, content, time, unread count, type, ids and
 * hospital name.
 */
package com.mivonex.android.mainFragment.model

class SessionItemModel {
    var accountId = ""

    //会话头像
    var sessionPhoto = ""

    //会话标题
    var sessionTitle = ""

    //会话内容
    var sessionContent = ""

    //会话时间
    var sessionTime = ""

    //未读
    var sessionUnreadCount = 0

    //会话类型
    var sessionType =
        0

    var userId = ""

    //医院名字
    var hospitalName = ""
}
