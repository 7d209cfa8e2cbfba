/*
 * Tracks downloads that are in progress by name, and passes progress, success and failure from
 * DownLoadUtils to the PipelineCallback registered under that same name. All state lives in the
 * companion object, so it is shared across the whole process. Callers can register before or after
 * calling download, because each event looks up the callback only when it fires.
 */
package com.mivonex.android.preview

import com.mivonex.android.utils.DownLoadUtils

class DownloadPipelineManager {

    companion object {
        /**
         * Holds the names of downloads that have started and not yet finished. Each download call
         * adds the name once, and each completion removes one occurrence, so a name started twice
         * stays listed until both downloads end.
         */
        private val list:ArrayList<String> = ArrayList()
        private val pipelineMap:HashMap<String,PipelineCallback> = HashMap()

        fun isDownLoading(name:String):Boolean{
            for (it in list){
                if(it == name) {
                    return true
                }
            }
            return false
        }

        fun register(name:String, p: PipelineCallback){
            pipelineMap[name] = p
        }

        fun unRegister(name:String){
            pipelineMap.remove(name)
        }

        fun download(url:String,path:String,name:String){
            list.add(name)
            pipelineMap[name]?.onDownloadStart()
            DownLoadUtils.get()
                .downloadFile(name, name, url, path,object : DownLoadUtils.OnDownloadListener {
                    override fun onDownloading(messageId: String?, progress: Int) {
                        pipelineMap[name]?.onDownloading(progress)
                    }
                    override fun onDownloadSuccess(messageId:String?, filePath: String?) {
                        list.remove(name)
                        // A null filePath reaches the callback as the text "null", because
                        // toString on a nullable value produces that string.
                        pipelineMap[name]?.onDownloadSuccess(filePath.toString())
                    }
                    override fun onDownloadFailed(e: Exception?, messageId: String?) {
                        list.remove(name)
                        pipelineMap[name]?.onDownloadError(e?.message.toString())
                    }
                })
        }
    }

    interface PipelineCallback{
        fun onDownloadStart()
        fun onDownloading(progress: Int)
        fun onDownloadSuccess(path:String)
        fun onDownloadError(err:String)
    }
}
