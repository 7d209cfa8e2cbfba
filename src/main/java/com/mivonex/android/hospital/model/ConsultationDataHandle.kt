/*
 * Fetches the project classification tree from the server and flattens it into lists held on this
 * handler for pickers. getData shows the optional loading dialog and sends a protobuf
 * ItemCondRequest with city code 0. The response is handled on the main thread. On a successful
 * response it rebuilds listData1 (first-level entries), listData2 (children grouped per entry) and
 * listOfAll (every entry in order), then notifies the registered callback.
 */
package com.mivonex.android.hospital.model

import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.view.LoadingForCommonDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Item

class ConsultationDataHandle {

    /*****全部*****/
    var listOfAll: ArrayList<ProjectClassifyModel> = ArrayList()
    var selectList:ArrayList<ProjectClassifyModel> =ArrayList()

    /*****第一层*****/
    var listData1: ArrayList<ProjectClassifyModel> = ArrayList()

    /**
     * One inner list per entry of listData1 at the same index, holding that entry's children; an
     * entry without children gets an empty list.
     */
    var listData2: ArrayList<List<ProjectClassifyModel>> = ArrayList()
    /**
     * Nullable; if no callback is set, a successful load updates the lists silently.
     */
    private var consultationDataHandleCallback: ConsultationDataHandleCallback? = null
    fun setConsultationDataHandleCallback(consultationDataHandleCallback: ConsultationDataHandleCallback?) {
        this.consultationDataHandleCallback = consultationDataHandleCallback
    }

    /**
     * 获取信息列表
     */
    fun getData(loadingDialog: LoadingForCommonDialog?) {
        getFiltrate1(loadingDialog)
    }

    /**
     * 获取分类列表
     */
    private fun getFiltrate1(loadingDialog: LoadingForCommonDialog?) {
        // Shown before the request; closed in onNext or onError.
        loadingDialog?.show()
        val request = Item.ItemCondRequest.newBuilder()
            .setCityCode(0)
            .build()
        // The request body is the serialized protobuf bytes sent as an octet-stream.
        HttpMethodManger.getInstances().apiService.itemcond(
            RequestBody.create(
                MediaType.parse("application/octet-stream"),
                request.toByteArray()
            )
        )
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Item.ItemCondResponse>() {

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Item.ItemCondResponse) {
                    // Dismissed before the error check, so the dialog also closes when the server
                    // reports an error.
                    loadingDialog?.dismiss()
                    //基础成功类判断
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) return

                    // Exceptions while building are printed and swallowed, so onSuccess is skipped
                    // and the lists may be partly filled.
                    try {
                        // Cleared first so a repeated getData replaces entries instead of
                        // appending duplicates.
                        listData1.clear()
                        listData2.clear()
                        listOfAll.clear()
                        if (t.dataList.size > 0) {
                            for (i in t.dataList.indices) {
                                val itemkind = t.dataList[i]
                                // Entries with firstId 0 are skipped together with their children
                                // and get no slot in listData2, keeping the index alignment.
                                if (itemkind.firstId == 0) {
                                    continue
                                }
                                val bean1 = ProjectClassifyModel()
                                bean1.name = itemkind.firstName
                                bean1.nameAll = itemkind.firstName
                                bean1.id = itemkind.firstId
                                listData1.add(bean1)
                                listOfAll.add(bean1)

                                val list2 = ArrayList<ProjectClassifyModel>()
                                if (itemkind.secondsList.size > 0) {
                                    for (j in itemkind.secondsList.indices) {
                                        val itemkind2 = itemkind.secondsList[j]
                                        // A child whose secondId equals its parent's firstId is
                                        // dropped, e.g. parent 5 with child 5.
                                        if (itemkind.firstId == itemkind2.secondId) {
                                            continue
                                        }
                                        val bean2 = ProjectClassifyModel()
                                        bean2.name = itemkind2.secondName
                                        // For parent "A" and child "B" this gives "A > B".
                                        bean2.nameAll = "${bean1.name} > ${itemkind2.secondName}"
                                        bean2.id = itemkind2.secondId
                                        // The same child object goes into the parent's list,
                                        // listOfAll and list2.
                                        bean1.list.add(bean2)
                                        listOfAll.add(bean2)

                                        list2.add(bean2)
                                    }
                                }
                                // Stores a copy, so later changes to list2 do not affect
                                // listData2.
                                listData2.add(list2.toList())
                            }
                        }

                        // Also reached with an empty dataList, leaving all three lists empty.
                        consultationDataHandleCallback?.onSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Transport errors go to the shared HttpResultCallback handler.
                    HttpResultCallback.onError(e)
                    loadingDialog?.dismiss()
                }
            })
    }

    /**
     * Only onSuccess is invoked by this class.
     */
    interface ConsultationDataHandleCallback {
        fun onSuccess()
        fun onError()
    }
}
