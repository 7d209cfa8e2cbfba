/*
 * Fetches the splash advertisement list for the selected city, keeps the first ad's picture cached
 * on disk and tracks whether a splash can be shown. querycoopenad posts a protobuf request on an
 * IO thread and handles the reply on the main thread, where it compares the reply with the saved
 * ad record and either reuses the local file or calls download. download fetches the picture, then
 * saves the record, sets isShowCoopen and posts an EventBus message. Both flags live in the
 * companion object, so every caller shares them. AddClicks separately reports a click and ignores
 * the reply body.
 */
package com.mivonex.android.utils

import com.mivonex.android.MyApplication
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import wellalia.Common
import wellalia.HomeBanneritems
import wellalia.UserCollectOuterClass

class CoopenManager {
    companion object {
        /**
         * Read once when the companion object initializes; download refills this path.
         */
        val coopenPath = FileStructure.getInstance().coopenPath
        /**
         * Set from whether the latest successful reply listed any ad.
         */
        var isHaveCoopen = false//是否有开屏广告
        /**
         * Becomes true only when the current picture is confirmed on disk or finishes downloading;
         * download resets it to false first.
         */
        var isShowCoopen = false

        //查询开屏广告
        fun querycoopenad() {
            // Asks for page 0 with MyApplication.pageSize entries, though only the first ad is
            // used.
            val paging = Common.Paging.newBuilder().setPageNo(0)
                .setPageNum(MyApplication.pageSize).build()

            var selectAddress = UserMessageManager.getSelectAddress(MyApplication.getContext())
            // With no selected address no request is sent, and both flags keep their previous
            // values.
            if (selectAddress == null) {
                return
            }
            val req = HomeBanneritems.SplashAdListReq.newBuilder().setCityCode(selectAddress.code.toString())
                .setPage(paging)
                .build()
            // The protobuf bytes travel as a raw octet-stream body.
            val body =
                RequestBody.create(MediaType.parse("application/octet-stream"), req.toByteArray())

            val callback = object :
                ResultCallbackListener<HomeBanneritems.SplashAdListResp>() {
                override fun onSubscribe(d: Disposable) {


                }

                // Network failures go to the shared handler and leave both flags unchanged.
                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {


                }

                override fun onNext(t: HomeBanneritems.SplashAdListResp) {
                    val errCode = t.base.errCode
                    val errMag = t.base.errMag
                    // A false result from the shared error-code check ends handling before any
                    // flag changes.
                    if (!HttpResultCallback.onNext(errCode, errMag)) {
                        return
                    }
                    try {
                        // An empty list clears isHaveCoopen but leaves isShowCoopen as it was.
                        isHaveCoopen = t.dataList.size > 0
                        if (!isHaveCoopen) {
                            return
                        }
                        var info=t.dataList.get(0)
                        LogUtils.e("coopen","最新资源:" + info.pics)

                        LogUtils.e("coopen", "最新id:"+ info.id)
                        var saveCoopen=UserMessageManager.getSaveCoopen()
                        //取资源路径的最后一段作为文件名
                        val fileName = info.pics.split("/").toTypedArray()
                            .get(info.pics.split("/").toTypedArray().size - 1)
                        // fileName is the text after the last slash, e.g. pics "ads/2/x.png" gives
                        // "x.png". The saved record matches only when its pics string equals the
                        // new one; with no saved record the left side becomes the string "null",
                        // so the ad counts as new.
                        if (saveCoopen?.pics.toString() == info.pics){
                            // Same picture: an existing file lets the splash show without
                            // downloading; otherwise it is fetched again under the same name.
                            if (  FileStructure.getInstance().isHaveFile(coopenPath,fileName)){
                                LogUtils.e("coopen", "检测本地已存在")
                                isShowCoopen=true

                            }else{
                                download(info,fileName)
                                LogUtils.e("coopen", "检测本地已不存在需要重新下载")

                            }
                            // The picture is unchanged but the jump URL may differ, so the stored
                            // record is replaced to keep its jump target current.
                            if (saveCoopen?.url?:null!=info.url){
                                LogUtils.e("coopen", "跳转协议被更改了")

                                //跳转协议被更改了
                                UserMessageManager.setSaveCoopen(info)
                            }

                            // Returning here keeps a matching picture away from the unconditional
                            // download below.
                            return
                        }
                        // Reached when there is no saved record or its picture differs; download
                        // then replaces the cached file.
                        LogUtils.e("coopen", "未下载过")


                        //没有存储信息
                        download(info,fileName)


                    } catch (e: Exception) {
                        // Exceptions are only printed, so flags keep whatever was set before the
                        // throw.
                        e.printStackTrace()
                    }

                }
            }


            // Work runs on the IO scheduler and callbacks on the main thread, so the flag writes
            // in onNext happen there.
            HttpMethodManger.getInstances().getApiService().SplashAdList(body)
                .subscribeOn(
                    Schedulers.io()
                )
                .unsubscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(callback)

        }


        //统计点击次数
        fun AddClicks(id:String) {

            // Sends the given id with type 1.
            var req = UserCollectOuterClass.AddClicksReq.newBuilder().setId(id).setType(1).build()
            val requestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), req.toByteArray())
            val callback = object : ResultCallbackListener<UserCollectOuterClass.AddClicksResp>() {
                override fun onSubscribe(d: Disposable) {


                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {


                }

                // The reply is ignored; only errors reach the shared handler.
                override fun onNext(t: UserCollectOuterClass.AddClicksResp) {

                }
            }


            HttpMethodManger.getInstances().getApiService().AddClicks(requestBody)
                .subscribeOn(
                    Schedulers.io()
                )
                .unsubscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(callback)

        }

        internal  fun download( model: HomeBanneritems.SplashAdInfo,fileName:String){
            // Cleared first because the cached file is about to be replaced; only
            // onDownloadSuccess sets it true again.
            isShowCoopen=false
            FileStructure.getInstance().deleteFile(File(coopenPath))

            // The URL is the file base URL, a slash and pics; the result is saved as fileName
            // under coopenPath.
            DownLoadUtils.get().downloadFile(fileName, HttpMethodManger.getFileUrl() + "/" + model.pics,
                coopenPath, object : DownLoadUtils.OnDownloadListener {

                    override fun onDownloadSuccess(messageId: String, savePath: String) {
                        // The record is saved only after success, so after a failure the next
                        // query sees a mismatch or a missing file and downloads again.
                        UserMessageManager.setSaveCoopen(model)
                        isShowCoopen=true
                        LogUtils.e("coopen", "下载完成")
                        // Lets subscribers know a splash picture just became available.
                        EventBus.getDefault().post(MessageEvent("CoopenDownloadSuccess"))
                    }

                    override fun onDownloading(messageId: String, progress: Int) {

                    }

                    override fun onDownloadFailed(e: Exception?, messageId: String?) {
                        // A failed download leaves the splash disabled until a later query
                        // retries.
                        isShowCoopen=false

                    }

                })
        }
    }
}
