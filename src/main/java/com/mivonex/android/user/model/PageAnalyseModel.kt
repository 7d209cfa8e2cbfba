/*
 * Records a page visit as current page, previous page and description.
 */
package com.mivonex.android.user.model

class PageAnalyseModel {


    //当前页面名称
    var currentPageName: String = ""

    //进入此页面前的页面名称
    var fromPageName: String = ""


    var description: String = ""


}
