package com.mivonex.android.mainFragment.model

/**
 * Banner data. The width and height of each item are strings, not numbers.
 */
class HomeADModel {
    var bannerId = ""
    //推荐图集合
    var adList: java.util.ArrayList<ADList> = java.util.ArrayList()
    //背景色
    var backgroundColor = ""
    //bannerType
    var bannerType = 0
    //边框半径
    var borderRadius = 0
    /**
     * This is an inner class, so each ADList needs an outer HomeADModel instance.
     */
    inner class ADList {
        //边框半径
        var borderRadius = 0
        //跳转链接
        var link = ""
        //配图
        var imgUrl = ""
        //宽
        var width = ""
        //高
        var height = ""
        //背景色
        var backgroundColor = ""
        //跳转链接名称
        var linkName = ""
    }
}
