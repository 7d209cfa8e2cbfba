/*
 * Fetches a hospital's detail and shows it through a SynthesizeHeadView that is placed inside the
 * layout's LinearLayout. As in the photo screen, the hospital id comes either from the arguments
 * in initData or from setData, which also saves it there, and both reach getHospitalDetail through
 * refreshData. The request carries the id and a fixed paging object and is sent as octet-stream
 * protobuf bytes. A response that passes the base check is passed, together with the id, to the
 * head view.
 */
package com.mivonex.android.hospital.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.view.SynthesizeHeadView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.HomeHospital

class SynthesizeFragment : BaseFragment() {

    var hospitalId = 0

    var linearLayout: LinearLayout? = null
    var synthesizeHeadView: SynthesizeHeadView? = null

    /**
     * This gives setData a bundle to store the id in, and makes initData read 0 when nothing was
     * stored.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_synthesize, null)
        init()
        return view
    }

    override fun initView() {
        linearLayout = view?.findViewById(R.id.linearLayout)

        // The head view is created and attached here, before any response arrives, so setData on
        // it only fills in content; requireActivity throws if the fragment is not attached.
        synthesizeHeadView = SynthesizeHeadView(requireActivity())
        synthesizeHeadView?.initView()
        linearLayout?.addView(synthesizeHeadView?.view)
    }
    override fun initClick() {}
    override fun initData() {
        hospitalId = this.arguments?.getInt("hospitalId") ?: 0
        // A missing key reads as 0, so no request is made until a real id is supplied.
        if(hospitalId != 0) refreshData()
    }

    fun setData(hospitalId: Int) {
        this.arguments?.putInt("hospitalId", hospitalId)
        this.hospitalId = hospitalId
        refreshData()
    }

    private fun refreshData() {
        getHospitalDetail(hospitalId)
    }

    private fun getHospitalDetail(hospitalId: Int) {
        // pageNo 0 and pageNum 2 are constants, so only the hospital id varies between requests.
        val paging = Common.Paging.newBuilder().setPageNo(0).setPageNum(2).build()
        val requestBody = HomeHospital.HospitalDetailRequest.newBuilder()
            .setHospitalId(hospitalId)
            .setPage(paging)
            .build()
        val formBody: RequestBody = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            requestBody.toByteArray()
        )
        HttpMethodManger.instances.apiService.queryhospidetail(formBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<HomeHospital.HospitalDetailResponse>() {
                override fun onNext(t: HomeHospital.HospitalDetailResponse) {
                    // If the base check fails, the dialog is closed and the head view keeps
                    // whatever it showed before.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return
                    }

                    // An exception thrown while filling the head view is printed and swallowed
                    // here, so it never reaches onError or HttpResultCallback.
                    try {
                        synthesizeHeadView?.setData(hospitalId, t)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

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
