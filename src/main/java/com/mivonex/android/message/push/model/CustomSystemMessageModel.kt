/*
 * Mutable holder for a custom system push message's type code, data and jump strings.
 */
package com.mivonex.android.message.push.model

class CustomSystemMessageModel {
    var msg_type = 0
    var data = ""
    var jump = ""
}
