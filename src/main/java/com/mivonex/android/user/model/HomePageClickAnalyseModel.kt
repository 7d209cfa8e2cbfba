/*
 * Mutable strings describing one home-page click: module, city code, page, image link and jump
 * protocol.
 */
package com.mivonex.android.user.model

class HomePageClickAnalyseModel {

    //模块名称
    var module: String = ""

    //城市码
    var cityCode: String = ""


    //页面id
    var pageID: String = ""

    //点击跳转链接
    var imageURL: String = ""

    //跳转协议
    var jumpProtocol: String = ""


}
