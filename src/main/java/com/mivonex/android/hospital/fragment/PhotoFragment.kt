/*
 * Fetches a hospital's album photos and shows them in a vertical list as two titled groups. The
 * hospital id comes in two ways: initData reads it from the arguments, or setData stores it there
 * and uses it at once. Both paths call getPhoto, which sends the id as protobuf bytes in an
 * octet-stream body. The response is handled on the main thread, where its entries are sorted by
 * album type into two PhotoListModel groups and handed to the adapter. The loading dialog is shown
 * on subscribe and dismissed on error, on completion or when the base check fails.
 */
package com.mivonex.android.hospital.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.adapter.PhotoAdapter
import com.mivonex.android.hospital.model.PhotoListModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.HomeHospital

class PhotoFragment : BaseFragment() {

    var hospitalId = 0
    var recyclerView: RecyclerView? = null
    var photoAdapter: PhotoAdapter? = null

    /**
     * An empty Bundle from construction gives setData's putInt somewhere to write, and makes
     * initData read 0 when no id was stored.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_photo, null)
        init()
        return view
    }

    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        photoAdapter = PhotoAdapter(context)
        recyclerView?.adapter = photoAdapter
    }

    override fun initClick() {}
    override fun initData() {
        // getInt returns 0 for a missing key, so 0 means no hospital, and no request is sent.
        hospitalId = this.arguments?.getInt("hospitalId") ?: 0
        if (hospitalId != 0) getPhoto()
    }

    /**
     * If this runs before initView, photoAdapter is still null and the safe call drops the result,
     * but the id kept in the arguments lets a later initData request it again.
     */
    fun setData(hospitalId: Int) {
        this.arguments?.putInt("hospitalId", hospitalId)
        this.hospitalId = hospitalId
        getPhoto()
    }

    private fun getPhoto() {
        val requestBody = HomeHospital.HospitalAlbumRequest.newBuilder()
            .setHospitalId(hospitalId)
            .build()
        val formBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            requestBody.toByteArray()
        )
        HttpMethodManger.instances.apiService.queryhospialbums(formBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<HomeHospital.HospitalAlbumResponse>() {
                override  fun onNext(t: HomeHospital.HospitalAlbumResponse) {
                    // If the base check fails, the dialog is closed here and the list keeps its
                    // previous contents.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }
                    // Both groups are always added in this order, even when one is empty; for
                    // example, entries typed B, C, B give the first group two paths and the second
                    // group one.
                    val list = ArrayList<PhotoListModel>()
                    val glory = PhotoListModel()
                    glory.title = "荣誉照片"
                    val environment = PhotoListModel()
                    environment.title = "医院环境"
                    // An entry whose type is neither "B" nor "C" is left out of both groups.
                    for (data in t.dataList) {
                        if (data.hospitalAlbumType == "B") {
                            glory.list.add(data.hospitalPicturePath)
                        }
                        if (data.hospitalAlbumType == "C") {
                            environment.list.add(data.hospitalPicturePath)
                        }
                    }
                    list.add(glory)
                    list.add(environment)
                    photoAdapter?.setData(list)
                }

                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onComplete() {
                    loadingDialog?.dismiss()
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }
            })
    }
}
