/*
 * Resolves the user's city and stores it as the selected address. start() registers a listener
 * with LocationUtilsManager and calls getGPSConfig(). If an address was already saved, its code is
 * rechecked at once and the GPS result is ignored; otherwise the GPS city name and code are passed
 * to getAddress. getAddress fetches the supported city list and accepts the code only if it is
 * listed, then updates currentCityCode, saves the address, posts an EventBus event and notifies
 * callback. Every failure reaches callback.onLocationError instead.
 */
package com.mivonex.android.utils.location

import android.util.Log
import com.mivonex.android.MyApplication
import com.mivonex.android.address.model.AddressModel
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.utils.ToastManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import wellalia.Citylist

class LocationAddressManager {
    companion object {
        var currentPoint : MyPointModel?=null
        /**
         * Shared by all instances; starts as the saved address code, or 0 when none is saved, and
         * getAddress overwrites it after a successful check.
         */
        var currentCityCode = UserMessageManager.getSelectAddress(MyApplication.getContext())?.code ?:0
    }
    private val locationUtilsManager = LocationUtilsManager.getInstance();
    /**
     * Returns true as soon as a saved address exists; the network check it starts reports later
     * through callback, so true does not mean the city was accepted.
     */
    fun checkLocationSaveAddress(): Boolean {
        UserMessageManager.getSelectAddress(MyApplication.getContext()).apply {
            if (this != null) {
                getAddress(this.code.toString(), this.name)
                return true
            }
        }
        return false
    }

    fun start() {
        // With a saved address, the GPS request still runs, but its listener does nothing.
        if (checkLocationSaveAddress()) {
            locationUtilsManager.setLocationManagerCallback(object : LocationUtilsManager.LocationManagerCallback {
                override fun onLocationSuccess(name: String?, code: String?) {

                }

                override fun onLocationError(msg: String?) {
                }

            })
            locationUtilsManager.getGPSConfig();
        } else {
            locationUtilsManager.setLocationManagerCallback(object : LocationUtilsManager.LocationManagerCallback {
                override fun onLocationSuccess(name: String?, code: String?) {
                    try {
                        Log.e("code", "$name,$code")
                        // A null code becomes the string "null", so toInt() in getAddress fails
                        // and the failure is reported through callback.
                        getAddress(code.toString(), name.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback?.onLocationError("定位失败")

                    }
                }

                override fun onLocationError(msg: String?) {
                    callback?.onLocationError(msg.toString())

                }

            })
            locationUtilsManager.getGPSConfig();
        }
    }

    interface Callback {
        fun onLocationSuccess(model: AddressModel)
        fun onLocationError(str: String)
    }

    /**
     * Set this before calling start(), because results arrive asynchronously and a null callback
     * drops them silently.
     */
    var callback: Callback? = null
    /**
     * Registers a listener that does nothing and triggers the GPS request, so the location result
     * is discarded.
     */
    fun getLatitudeAndLongitude() {
        locationUtilsManager.setLocationManagerCallback(object : LocationUtilsManager.LocationManagerCallback{
            override fun onLocationSuccess(name: String?, code: String?) {
            }

            override fun onLocationError(msg: String?) {
            }

        })
        locationUtilsManager.getGPSConfig();
    }

    private fun getAddress(code: String, cityName: String) {
        // An empty request with no fields set, serialized to bytes and sent as a binary body.
        val citylist =
            Citylist.CityListRequest.newBuilder().build()
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            citylist.toByteArray()
        )
        val resultCallback = object : ResultCallbackListener<Citylist.CityListResponse>() {
            override fun onNext(t: Citylist.CityListResponse) {
                // A false result from HttpResultCallback.onNext means the server reported an error
                // code, which is reported as a city failure.
                if (HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                    var check = false
                    try {
                        // Scans the whole list without stopping early; for example, code "101" is
                        // accepted if any item has cityCode 101.
                        for (item in t.dataList) {
                            // toInt() throws for non-numeric codes, and the catch below turns that
                            // into an error callback.
                            if (code.toInt() == item.cityCode) {
                                check = true
                            }
                        }
                        if (check) {
                            AddressModel().apply {
                                this.name = cityName
                                this.code = code.toInt()
                                // Updated before the save and the event post, so anything reacting
                                // to "LocationAddress" already sees the new code.
                                currentCityCode = this.code
                                UserMessageManager.saveSelectAddress(MyApplication.getContext(), this)
                                EventBus.getDefault().post(MessageEvent("LocationAddress"))
                                callback?.onLocationSuccess(this)
                            }
                        } else {
                            ToastManager.imageToastWarn(" 定位城市未开通，请手动选择城市")
                            callback?.onLocationError("城市未开通")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback?.onLocationError("城市未开通")
                    }

                } else {
                    callback?.onLocationError("城市未开通")

                }

            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
                // Network and parsing failures give callback the same message as an unlisted city.
                callback?.onLocationError("城市未开通")

            }

            override fun onSubscribe(d: Disposable) {
            }
        }
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the toast and callbacks run on the UI thread.
        HttpMethodManger.getInstances()
            .apiService.querycitylist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultCallback)

    }


}
