/*
 * Receives the visit-record page from FaceDiagnoseActivity.getList and applies it to that
 * activity's list. Every path stops the matching spinner: refresh or load-more, chosen by
 * isRefresh. On success it either replaces or appends rows and advances the activity's pageIndex.
 * Errors in the response body and thrown errors are both passed to HttpResultCallback for global
 * handling.
 */
package com.mivonex.android.hospital

import android.util.Log
import android.view.View

import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import wellalia.UserVisitrecords

class FaceDiagnoseGetListCallback constructor(
    private val isRefresh: Boolean,
    private val activity: FaceDiagnoseActivity
) : ResultCallbackListener<UserVisitrecords.VisitRecordsResponse>() {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: UserVisitrecords.VisitRecordsResponse) {
        val errCode: Int = t.base.errCode
        val errMag: String = t.base.errMag
        //全局处理
        if (!HttpResultCallback.onNext(errCode, errMag)) {
            if (isRefresh) {
                activity.refreshLayout.finishRefresh()
            } else {
                activity.refreshLayout.finishLoadMore()
            }
            return
        }
        // An empty refresh clears the adapter and shows the placeholder. An empty load-more tells
        // the layout there is no more data, which stops further load-more triggers.
        if (t.dataList.size < 1) {
            if (isRefresh) {
                activity.faceDiagnoseAdapter?.setData(t.dataList)
                activity.refreshLayout.finishRefresh()
                activity.noData.visibility = View.VISIBLE
            } else {
                activity.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            return
        }
        if (isRefresh) {
            activity.noData.visibility = View.GONE
            activity.refreshLayout.finishRefresh()
            Log.e("tag", Gson().toJson(t.dataList))
            activity.faceDiagnoseAdapter?.setData(t.dataList)
        } else {
            activity.refreshLayout.finishLoadMore()
            activity.faceDiagnoseAdapter?.addData(t.dataList)
        }
        // Advanced only for a non-empty page. For example, a refresh that returns rows sets
        // pageIndex from 0 to 1, so the next load-more requests page 1.
        activity.pageIndex = activity.pageIndex + 1
    }

    override fun onError(e: Throwable) {
        // Stops the spinner before global error handling, so the layout does not stay in the
        // loading state after a failure.
        if (isRefresh) {
            activity.refreshLayout.finishRefresh()
        } else {
            activity.refreshLayout.finishLoadMore()
        }
        //全局处理
        HttpResultCallback.onError(e)
    }

    override fun onComplete() {

    }

}
