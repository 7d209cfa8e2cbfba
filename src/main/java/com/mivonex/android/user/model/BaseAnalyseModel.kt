/*
 * Mutable holder for one analytics event record; every field, coordinates and creation time
 * included, is a string defaulting to empty.
 */
package com.mivonex.android.user.model

class BaseAnalyseModel {

    var eventType: String = ""//事件类型

    var accountID: String = ""
    var deviceID: String = ""

    var appVersion: String = ""

    var deviceType: String = ""

    var eventCreateTime=""
    var longitude: String = ""
    var latitude: String = ""


    var eventContent: String = ""


}
