package com.mivonex.android.threeDimensionalModel.model

/**
 * New instances start with empty strings and state 1, meaning unfinished.
 */
class AttributeModel {
    var projectName: String = ""// 细项水平
    var data: String = ""// 数据
    var percentage: String = ""//完成度
    var state:Int = 1 // 1未完成 0已完成
    var standardValue: String = ""// 标准值
}
