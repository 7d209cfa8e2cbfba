/*
 * Plays one video described by a PreviewFileModel, fetching remote videos into a local cache
 * before playback. setVideoModel stores the model in the arguments, and initView reads it back and
 * binds views. initData registers with DownloadPipelineManager under the video's file name and
 * then picks a source. A cached or local file is set at once; otherwise a download starts and a
 * still image is shown while it runs. The download callbacks update the progress overlay and set
 * the source when done, and until then isDownload keeps play and pause taps inert.
 */
package com.mivonex.android.preview.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment2
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.preview.DownloadPipelineManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.FileStructure
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.QMUILoadingView

class PreviewVideoFragment : BaseFragment2(), MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, View.OnClickListener, DownloadPipelineManager.PipelineCallback {

    private var mVideoView: VideoView? = null
    private lateinit var videoPreImage: ImageView
    private var loadingBg: LinearLayout? = null
    private var qMUILoadingView: QMUILoadingView? = null
    private var iv_play: ImageView? = null
    private var uploadStateText: TextView? = null
    private var mMediaController: MediaController? = null
    private var videoPath: String = ""
    private var imgPath: String=""
    /**
     * Zero means the model gives no image resource, so imgPath is used for the still instead.
     */
    private var videoFirstImageId=0
    private var name = ""
    /**
     * This becomes true once a playable file is set on the VideoView. onClick, onPause and
     * setUserVisibleHint act only when it is set.
     */
    private var isDownload = false
    private var model: PreviewFileModel? = null

    init {
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = layoutInflater.inflate(R.layout.fragment_preview_video, null)
        return view
    }

    fun setVideoModel(model: PreviewFileModel) {
        this.model = model
        arguments?.putSerializable("video_model", model)
    }

    override fun initView() {
        // setVideoModel must have been called before this runs; with no model in the arguments,
        // the cast to the non-null type fails.
        model = arguments?.getSerializable("video_model") as PreviewFileModel
        videoPath = model?.videoPath.toString()
        imgPath= model?.path.toString()
        videoFirstImageId=model?.videoFirstImageId ?: 0
        // The file name serves both as the DownloadPipelineManager key and as the cached file's
        // name.
        name = CommonUtils.getFileName(videoPath)
        loadingBg = view.findViewById(R.id.loadingBg)
        qMUILoadingView = view.findViewById(R.id.qMUILoadingView)
        mVideoView = view.findViewById(R.id.video_view)
        iv_play = view.findViewById(R.id.iv_play)
        uploadStateText = view.findViewById(R.id.uploadStateText)
        videoPreImage=view.findViewById(R.id.videoPreImage)
        iv_play?.setOnClickListener(this)
        mVideoView?.setOnClickListener(this)
    }

    override fun initData() {
        DownloadPipelineManager.register(name, this)
        mMediaController = MediaController(context)
        mVideoView?.setBackgroundColor(Color.BLACK)
        mVideoView?.setOnCompletionListener(this)
        mVideoView?.setOnPreparedListener(this)
        mVideoView?.setMediaController(mMediaController)
        mMediaController?.visibility = View.GONE
        // Remote videos are played from the local cache, downloading them first if needed
        if (videoPath.contains("http")) {
            val path = FileStructure.getInstance().videoPath
            if (!DownloadPipelineManager.isDownLoading(name)) {
                if (FileStructure.getInstance().isHaveFile(path, name)) {
                    isDownload = true
                    iv_play?.visibility = View.VISIBLE
                    mVideoView?.setVideoPath(path + name)
                    // With autoplay, the click goes through onClick, which starts playback because
                    // isDownload was set just above; without autoplay, the still is loaded
                    // instead.
                    if (model?.isAutoPlay == true) {
                        iv_play?.performClick()
                    }else{
                        if(videoFirstImageId!=0){
                            Glide.with(context).load(videoFirstImageId).apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(videoPreImage)
                        }else{
                            Glide.with(context).load(imgPath).apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(videoPreImage)
                        }
                    }
                } else {
                    DownloadPipelineManager.download(videoPath, path, name)
                    if(videoFirstImageId!=0){
                        Glide.with(context).load(videoFirstImageId).apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(videoPreImage)
                    }else{
                        Glide.with(context).load(imgPath).apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(videoPreImage)
                    }
                }
            }
        } else {
            // A non-remote path is played directly, and Glide is given the video path itself for
            // the still.
            isDownload = true
            iv_play?.visibility = View.VISIBLE
            mVideoView?.setVideoPath(videoPath)
            Glide.with(context).load(videoPath).apply(RequestOptions().priority(Priority.HIGH).fitCenter()).into(videoPreImage)
            if (model?.isAutoPlay == true) {
                iv_play?.performClick()
            }
        }
    }

    override fun onDownloadStart() {
        // Download callbacks go through runOnUiThread before touching views; if the fragment has
        // no activity, the update is skipped.
        activity?.runOnUiThread { loadingBg?.visibility = View.VISIBLE }
    }

    override fun onDownloading(progress: Int) {
        activity?.runOnUiThread {
            if (loadingBg?.visibility == View.GONE) loadingBg?.visibility = View.VISIBLE
            // For a progress of 42, the label shows the fixed text followed by 42%.
            uploadStateText?.text = "加载中" + progress + "%"
        }
    }

    override fun onDownloadSuccess(path: String) {
        activity?.runOnUiThread {
            isDownload = true
            // The path reported by the pipeline is used as is, not rebuilt from the cache
            // directory and name.
            mVideoView?.setVideoPath(path)
            loadingBg?.visibility = View.GONE
            iv_play?.visibility = View.VISIBLE
            if (model?.isAutoPlay == true) {
                iv_play?.performClick()
            }

        }

    }

    override fun onDownloadError(err: String) {
        activity?.runOnUiThread {
            // Only the overlay is hidden here; isDownload stays false, so the play button stays
            // inert.
            loadingBg?.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the page stops being visible after a source was set, playback pauses and the play
        // button comes back so the user can resume.
        if (!isVisibleToUser && isDownload) {
            iv_play?.visibility = View.VISIBLE
            mVideoView?.pause()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isDownload) {
            iv_play?.visibility = View.VISIBLE
            mVideoView?.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMediaController = null
        mVideoView = null
        // Unregistering by name stops the pipeline from calling back into this fragment after its
        // views are gone.
        DownloadPipelineManager.unRegister(name)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Hide the preview image once the first video frame is rendered
        mp?.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mVideoView?.setBackgroundColor(0x000000)
                videoPreImage.visibility = View.GONE
                return@setOnInfoListener true
            }
            false
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        iv_play?.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_play && isDownload) {
            mVideoView?.start()
            iv_play?.visibility = View.INVISIBLE
        }
        if (v?.id == R.id.video_view && isDownload) {
            mVideoView?.pause()
            iv_play?.visibility = View.VISIBLE
        }
    }

    override fun initClick() {

    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }
}
