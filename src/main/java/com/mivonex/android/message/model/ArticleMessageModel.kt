/*
 * Serializable holder of article message fields, each a String that defaults to empty.
 */
package com.mivonex.android.message.model

import java.io.Serializable

class ArticleMessageModel : Serializable {
    var msg_title = ""
    var msg_time = ""
    var msg_image_url = ""
    var msg_url = ""
    var msg_article_type = ""
    var msg_conspectus = ""
}
