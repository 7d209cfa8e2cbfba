package com.mivonex.android.utils

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader

/**
 * Province / city / district lists for the three-column address picker, read from
 * assets/province.json. Index i of options1Items is a province, options2Items[i] its cities and
 * options3Items[i][j] the districts of city j.
 */
class AddressUtils {

    private class Province {
        var name: String = ""
        var city: List<City> = ArrayList()
    }

    private class City {
        var name: String = ""
        var area: List<String> = ArrayList()
    }

    val options1Items = ArrayList<String>()
    val options2Items = ArrayList<List<String>>()
    val options3Items = ArrayList<List<List<String>>>()

    fun initJsonData(activity: Activity) {
        val reader = InputStreamReader(activity.assets.open("province.json"), "UTF-8")
        val provinces: List<Province> = reader.use {
            Gson().fromJson(it, object : TypeToken<List<Province>>() {}.type)
        }
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        for (province in provinces) {
            options1Items.add(province.name)
            options2Items.add(province.city.map { it.name })
            options3Items.add(province.city.map { it.area })
        }
    }
}
