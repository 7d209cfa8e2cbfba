/*
 * Serializable holder of card message text fields, all Strings that default to empty.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class CardMessageModel : Serializable {
    var msg_title = ""
    var msg_time = ""
    var msg_content = ""
    var msg_bt = ""
    var msg_url = ""
    var msg_remind = ""
}
