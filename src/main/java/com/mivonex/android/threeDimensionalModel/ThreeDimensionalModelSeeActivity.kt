/*
 * Shows a signed-in user's saved 3D models. It fetches the model list from the server and lists it
 * by date in a time dialog. The chosen model goes to ModelLoadingManager, which reports back a
 * local file path and a model type. initModel then opens that file, builds a PlyModel or a
 * textured MyPlyModel4 from it, and swaps a new ModelSurfaceView into container_view; later vertex
 * and shape updates from the manager go straight to that view. selectModel is set both by setData
 * and by the time dialog before either asks the manager to load, and stream, plyModel and
 * modelView are replaced on each load and released in onDestroy.
 */
package com.mivonex.android.threeDimensionalModel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.plyManager.LinePointAndTextEntity
import com.mivonex.android.plyManager.MeasureModels
import com.mivonex.android.plyManager.ModelSurfaceView
import com.mivonex.android.plyManager.MyPlyModel4
import com.mivonex.android.plyManager.PlyModel
import com.mivonex.android.plyManager.ShapeDataEntity
import com.mivonex.android.threeDimensionalModel.dialog.AttributeDialog
import com.mivonex.android.threeDimensionalModel.dialog.TimeDialog
import com.mivonex.android.threeDimensionalModel.model.TopTimeModel
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.UsageRecordManager
import com.mivonex.android.utils.FileStructure
import com.mivonex.android.utils.ToastManager
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileInputStream
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.SigninOuterClass
import wellalia.UserModels

/*
  3D模型展示
* */
class ThreeDimensionalModelSeeActivity : BaseActivity() {
    /**
     * Parent of the current ModelSurfaceView, which initModel inserts at child index 0 so it sits
     * beneath the other children declared in the layout.
     */
    lateinit var container_view: RelativeLayout
    lateinit var backBt: ImageView
    lateinit var timeText: TextView
    lateinit var noData: LinearLayout
    lateinit var topBt: RelativeLayout
    lateinit var broadsideBt: ImageView
    var isUnfold=false
    var user: SigninOuterClass.Signin? = null
    /**
     * The model whose data is currently shown. The time dialog callback reloads only when the
     * picked entry's model differs from this one, and initModel reads its mapPath or modelPath1 to
     * locate the texture.
     */
    var selectModel: UserModels.Model? = null
    var selectIndex = 1

    // 模型类
    private var plyModel: com.mivonex.android.plyManager.Model? = null
    // 模型输入流
    private var stream: InputStream? = null
    //modelSurfaceView
    private var modelView: ModelSurfaceView? = null
    //3D模型加载管理器
    private var modelLoadingManager:ModelLoadingManager?=null
    //时间弹窗显示
    private var timeDialog:TimeDialog?=null
    //属性弹窗显示
    private var attributeDialog:AttributeDialog?=null
    companion object {
        //三庭的值
        val santingD=33.33f
        //五眼的值
        val wuyanD=20f
        /**
         * Opens this screen only for a logged-in user; otherwise the prepared intent is handed to
         * LoginActivity.Start2 instead. A null context does nothing.
         */
        fun Start(mContext: Context?) {
            if (mContext == null) return
            val intent = Intent(mContext, ThreeDimensionalModelSeeActivity::class.java)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(mContext,intent)
                return
            }
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        init(this, R.layout.activity_three_dimensional_model_see)
    }

    /**
     * Forwards resume and pause to the current model view; before the first model is loaded
     * modelView is null and nothing is forwarded.
     */
    override fun onResume() {
        super.onResume()
        modelView?.onResume();
    }

    override fun onPause() {
        super.onPause()
        modelView?.onPause()
    }



    override fun initView() {
        timeText=findViewById(R.id.timeText)
        container_view = findViewById(R.id.container_view)
        backBt=findViewById(R.id.backBt)
        noData=findViewById(R.id.noData)
        topBt=findViewById(R.id.topBt)
        broadsideBt=findViewById(R.id.broadsideBt)
        // The time dialog is the second way a model gets selected besides setData. It always
        // updates the shown date, but it reloads attributes and the model only when a different
        // model was picked, so choosing the current entry again causes no reload.
        timeDialog=TimeDialog(activity)
        timeDialog?.setTimeDialogCallback(object : TimeDialog.TimeDialogCallback {
            override fun onClickCallback(model: TopTimeModel) {
                timeText.text= model.timeStr
                if (model.dataModel!=selectModel){
                    selectModel=model.dataModel
                    attributeDialog?.assembleData(selectModel?.modelData)
                    modelLoadingManager?.checkModelPathIsHaveLocation(selectModel)
                }
            }
        })
        timeDialog?.init()
        attributeDialog=AttributeDialog(activity)
        attributeDialog?.init()
    }
    override fun initData() {
        UsageRecordManager.userclickrecord("浏览了3D模型页面")
        user= UserTokenManager.getAccountMessage()
        // The manager reports back through these callbacks: a ready local file and its type go to
        // initModel, while raw vertex floats and shape change entries go to whatever model view is
        // current and are dropped if none exists yet.
        modelLoadingManager=ModelLoadingManager(activity)
        modelLoadingManager?.setModelLoadingManagerCallback(object : ModelLoadingManager.ModelLoadingManagerCallback {
            override fun onLoadModelView(modelType: Int, path: String) {
                Log.e("path", path)
                initModel(modelType, path)
            }

            override fun onShapeData(data: java.util.ArrayList<Float>) {
                modelView?.putVertexBuffer(data.toFloatArray())
            }

            override fun onShapeChangeData(data: java.util.ArrayList<ShapeDataEntity>) {
                modelView?.shapeChangeData(data)
            }
        })
        modelLoadingManager?.setShapeChangeCallback(object : ModelLoadingManager.ShapeChangeCallback {
            override fun onSendHandshakeData(data: String) {
                // 握手数据在此页面不处理
            }
        })
        // querymodels comes last so that the manager and its callbacks exist before setData hands
        // it the first model to load.
        modelLoadingManager?.init()
        querymodels()

    }
    /**
     * Builds the renderable model for a downloaded file and replaces the view showing it. The
     * previous stream is closed and the previous model cleared before the new FileInputStream is
     * opened, so only one model file is held open at a time. Type 0 is a plain PlyModel with no
     * texture; types 1 and 2 use MyPlyModel4 with a texture path derived below. Any exception
     * closes and clears what was opened, and the user is offered a retry through the manager's
     * confirm dialog.
     */
    private fun initModel(modelType: Int, filePath:String) {
        try {
            // View work is posted with runOnUiThread so that it runs on the main thread, whichever
            // thread the manager's callback arrives on.
            activity?.runOnUiThread{ modelLoadingManager?.loadingDialogs?.setLoadingText("模型加载中") }
            stream?.close()
            plyModel?.clear()
            stream = FileInputStream(filePath)
            when (modelType) {
                0 -> {
                    plyModel = PlyModel()
                    // When the model finishes setting up its faces, it asks the current view to
                    // redraw, again on the main thread.
                    plyModel?.setPlyModelInitFaceCallback {
                        activity?.runOnUiThread{ modelView?.requestRender() }
                    }
                    plyModel?.initData(stream, "")
                }
                1->{
                    // Type 1 keeps only the last path segment of mapPath as the texture file name.
                    // For example, a mapPath of "a/b/tex.jpg" gives modelPath + "/tex.jpg" in
                    // local storage.
                    val  textUrl: String = HttpMethodManger.getFileUrl()+ '/'+(selectModel?.mapPath ?: null)
                    val split: List<String> = textUrl.split("/")
                    val fileNameDir = split!![textUrl.split("/").size - 1]
                    val filePathTexture = FileStructure.getInstance().modelPath + "/" + fileNameDir
                    plyModel = MyPlyModel4()
                    plyModel?.setPlyModelInitFaceCallback {
                        activity?.runOnUiThread{ modelView?.requestRender() }
                    }
                    plyModel?.filePath=filePath
                    plyModel?.initData(stream, filePathTexture)
                }
                2->{
                    // Type 2 treats the last segment of modelPath1 as a local directory and
                    // expects the texture inside it as t_pl.jpg. For example, "a/b/m1" gives
                    // modelPath + "/m1/t_pl.jpg".
                    val  textUrl: String = HttpMethodManger.getFileUrl()+ '/'+(selectModel?.modelPath1 ?: null)
                    val split: List<String> = textUrl.split("/")
                    val fileNameDir = split!![textUrl.split("/").size - 1]
                    val filePathTexture = FileStructure.getInstance().modelPath + "/" + fileNameDir+"/t_pl.jpg"
                    plyModel = MyPlyModel4()
                    plyModel?.setPlyModelInitFaceCallback {
                        activity?.runOnUiThread{ modelView?.requestRender() }
                    }
                    plyModel?.filePath=filePath
                    plyModel?.initData(stream, filePathTexture)
                }
            }
            // A fresh ModelSurfaceView is created for every load rather than reusing the old one.
            // The old view is removed first so the container holds only one, and the loading
            // dialog is dismissed once the new view is attached.
            runOnUiThread {
                if (modelView != null) {
                    container_view.removeView(modelView)
                }
                modelView = ModelSurfaceView(activity, plyModel)
                container_view.addView(modelView, 0)
                modelLoadingManager?.loadingDialogs?.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            stream?.close()
            plyModel?.clear()
            // The failure is reported on the main thread with a toast, and the manager's confirm
            // dialog asks whether to retry.
            runOnUiThread {
                ToastManager.imageToastError("模型加载失败")
                modelLoadingManager?.userConfigDialog?.setData("提示", "模型加载失败是否重试？")
                modelLoadingManager?.userConfigDialog?.show()
            }
        }

    }
    override fun initClick() {
        backBt.setOnClickListener { finish() }
    }
    /**
     * Parses a fixed semicolon-separated string into camera values and two float arrays, then
     * passes them to networkMark. The first group supplies fovy, zNear and zFar from indices 1, 4
     * and 5; here that gives 45, 22.222223 and 2222.222412. The second and third groups are each
     * read in order into 16 floats. Any parse failure is only printed.
     */
    private fun TestModel(){
        try {
            val list="1,45.000000,605.000000,545.000000,22.222223,2222.222412;1.000000,-0.000000,-0.000000,0.000000,-0.000000,-1.000000,0.000000,0.000000,-0.000000,0.000000,-1.000000,0.000000,0.000053,0.000000,-512.222290,1.000000;1.000000,0.000000,0.000000,0.000000,0.000000,1.000000,0.000000,0.000000,0.000000,0.000000,1.000000,0.000000,0.000000,0.000000,0.000000,1.000000"
            val listData: List<String> = list.split(";")
            val data1 = listData[0].split(",")
            val fovy=data1[1].toFloat()
            val zNear=data1[4].toFloat()
            val zFar=data1[5].toFloat()
            Log.e("move","fovy="+fovy+",zNear="+zNear+",zFar="+zFar)

            val data2 = listData[1].split(",")
            val list2 = ArrayList<Float>()
            for(da2 in data2){
                list2.add(da2.toFloat())
            }
            val data3 = listData[2].split(",")
            val list3 = ArrayList<Float>()
            for(da3 in data3){
                list3.add(da3.toFloat())
            }
            modelView?.networkMark(list2.toFloatArray(), list3.toFloatArray(),fovy, zNear, zFar);
        }catch (e:Exception){
            e.printStackTrace()
        }



    }
    /**
     * Measurement overlays built by demoTest: distance and angle notes go into linePointList for
     * drawLine, and ThreeFiveEyes planes go into facePointList for drawFace.
     */
    val linePointList: ArrayList<LinePointAndTextEntity?> = ArrayList<LinePointAndTextEntity?>()
    val facePointList: ArrayList<LinePointAndTextEntity?> = ArrayList<LinePointAndTextEntity?>()
    /**
     * Parses a fixed measurement document and draws its notes on the current view. Both lists are
     * cleared first so repeated calls don't stack overlays. Nothing is drawn unless the document
     * version is "0.0" and notes are present, and when there is no view yet the draw calls are
     * skipped.
     */
    private fun demoTest(){
        facePointList.clear()
        linePointList.clear()
        val  data = "{\"model3d_doc_version\":\"0.0\",\"model3d_notes\":{\"default_model3d\":{\"info\":\"empty\",\"notes\":{\"default_author\":[{\"note_type\":\"ThreeFiveEyes\",\"note_data\":\"Three five eyes Points\",\"vertex\":[{\"x\":\"150\",\"y\":\"78.1489487\",\"z\":\"-50\"},{\"x\":\"150\",\"y\":\"78.1489487\",\"z\":\"250\"},{\"x\":\"-150\",\"y\":\"78.1489487\",\"z\":\"250\"}]},{\"note_type\":\"ThreeFiveEyes\",\"note_data\":\"Three five eyes Points\",\"vertex\":[{\"x\":\"150\",\"y\":\"13.9803123\",\"z\":\"-50\"},{\"x\":\"150\",\"y\":\"13.9803123\",\"z\":\"250\"},{\"x\":\"-150\",\"y\":\"13.9803123\",\"z\":\"250\"}]},{\"note_type\":\"ThreeFiveEyes\",\"note_data\":\"Three five eyes Points\",\"vertex\":[{\"x\":\"150\",\"y\":\"-50.0789528\",\"z\":\"-50\"},{\"x\":\"150\",\"y\":\"-50.0789528\",\"z\":\"250\"},{\"x\":\"-150\",\"y\":\"-50.0789528\",\"z\":\"250\"}]},{\"note_type\":\"ThreeFiveEyes\",\"note_data\":\"Three five eyes Points\",\"vertex\":[{\"x\":\"150\",\"y\":\"-114.192902\",\"z\":\"-50\"},{\"x\":\"150\",\"y\":\"-114.192902\",\"z\":\"250\"},{\"x\":\"-150\",\"y\":\"-114.192902\",\"z\":\"250\"}]},{\"note_type\":\"angle\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-63.4850807\",\"y\":\"-49.1800079\",\"z\":\"56.1974144\"},{\"x\":\"-37.6510277\",\"y\":\"-58.3704567\",\"z\":\"34.7210426\"},{\"x\":\"-11.3885889\",\"y\":\"-50.0789528\",\"z\":\"29.2985973\"}]},{\"note_type\":\"angle\",\"note_data\":\"\",\"vertex\":[{\"x\":\"12.582634\",\"y\":\"-51.2764931\",\"z\":\"31.4339447\"},{\"x\":\"38.0781746\",\"y\":\"-59.0391083\",\"z\":\"38.3918648\"},{\"x\":\"61.5380745\",\"y\":\"-50.5804138\",\"z\":\"64.7691498\"}]},{\"note_type\":\"distance\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-46.6462402\",\"y\":\"-33.3829536\",\"z\":\"42.4213753\"},{\"x\":\"-22.871994\",\"y\":\"-31.2674828\",\"z\":\"38.8590813\"}]},{\"note_type\":\"distance\",\"note_data\":\"\",\"vertex\":[{\"x\":\"22.7011738\",\"y\":\"-30.973608\",\"z\":\"39.2205696\"},{\"x\":\"46.1466599\",\"y\":\"-33.7354736\",\"z\":\"43.91325\"}]},{\"note_type\":\"angle\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-0.117975675\",\"y\":\"-36.5897179\",\"z\":\"28.6682835\"},{\"x\":\"-7.10542736e-15\",\"y\":\"-1.42108547e-14\",\"z\":\"10\"},{\"x\":\"-0.217703089\",\"y\":\"13.9803123\",\"z\":\"22.6433296\"}]},{\"note_type\":\"angle\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-14.8001461\",\"y\":\"11.0263395\",\"z\":\"27.9806213\"},{\"x\":\"-0.217703089\",\"y\":\"13.9803123\",\"z\":\"22.6433296\"},{\"x\":\"13.6984482\",\"y\":\"11.5485077\",\"z\":\"27.0819569\"}]},{\"note_type\":\"distance\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-0.117975675\",\"y\":\"-36.5897179\",\"z\":\"28.6682835\"},{\"x\":\"-0.217703089\",\"y\":\"13.9803123\",\"z\":\"22.6433296\"}]},{\"note_type\":\"angle\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-28.0026302\",\"y\":\"36.7012711\",\"z\":\"36.5477104\"},{\"x\":\"-1.66400778\",\"y\":\"44.6451683\",\"z\":\"22.7283688\"},{\"x\":\"24.3761425\",\"y\":\"38.3910141\",\"z\":\"38.3251534\"}]},{\"note_type\":\"distance\",\"note_data\":\"\",\"vertex\":[{\"x\":\"-28.0026302\",\"y\":\"36.7012711\",\"z\":\"36.5477104\"},{\"x\":\"24.3761425\",\"y\":\"38.3910141\",\"z\":\"38.3251534\"}]}]}}}}"
        val root: MeasureModels.Root = HttpMethodManger.getGson().fromJson(data, MeasureModels.Root::class.java)
        if (root.model3d_doc_version == "0.0") {
            if (root.model3d_notes == null) return
            // Each note's vertices are flattened into x, y, z triples in order, so a two-vertex
            // distance note gives 6 floats and a three-vertex angle note gives 9.
            for (author in root.model3d_notes.default_model3d.notes.default_author) {
                if (author.note_type == "distance") {
                    val linePointAndTextEntity = LinePointAndTextEntity()
                    linePointAndTextEntity.note_type = author.note_type
                    // An empty note_data gets a fixed placeholder label: a number for distances
                    // and a no-data text for angles below.
                    if (TextUtils.isEmpty(author.note_data)) {
                        linePointAndTextEntity.text = "11.2"
                    } else {
                        linePointAndTextEntity.text = author.note_data
                    }
                    val allPoints = ArrayList<Float>()
                    for (vertex in author.vertex) {
                        allPoints.add(vertex.x)
                        allPoints.add(vertex.y)
                        allPoints.add(vertex.z)
                    }
                    linePointAndTextEntity.type = 0
                    linePointAndTextEntity.setPointsArrayList(allPoints)
                    linePointList.add(linePointAndTextEntity)
                }
                if (author.note_type == "angle") {
                    val linePointAndTextEntity = LinePointAndTextEntity()
                    linePointAndTextEntity.note_type = author.note_type
                    if (TextUtils.isEmpty(author.note_data)) {
                        linePointAndTextEntity.text = "暂无数据"
                    } else {
                        linePointAndTextEntity.text = author.note_data
                    }
                    val allPoints = ArrayList<Float>()
                    for (vertex in author.vertex) {
                        allPoints.add(vertex.x)
                        allPoints.add(vertex.y)
                        allPoints.add(vertex.z)
                    }
                    linePointAndTextEntity.type = 0
                    linePointAndTextEntity.setPointsArrayList(allPoints)
                    linePointList.add(linePointAndTextEntity)
                }
                if (author.note_type == "ThreeFiveEyes") {
                    val linePointAndTextEntity = LinePointAndTextEntity()
                    val allPoints = ArrayList<Float>()
                    for (vertex in author.vertex) {
                        allPoints.add(vertex.x)
                        allPoints.add(vertex.y)
                        allPoints.add(vertex.z)
                    }
                    // A ThreeFiveEyes note gives three corners of a rectangle. The fourth corner
                    // is built from the third vertex's x and y and the first vertex's z, then
                    // inserted at indices 6 to 8, which pushes the third vertex to 9 to 11. For
                    // the first note, (150,78.15,-50), (150,78.15,250) and (-150,78.15,250) become
                    // four points with (-150,78.15,-50) in third place, 12 floats in all.
                    val temp1: Float = allPoints.get(6)
                    val temp2: Float = allPoints.get(7)
                    val temp3: Float = allPoints.get(2)
                    allPoints.add(6, temp1)
                    allPoints.add(7, temp2)
                    allPoints.add(8, temp3)
                    linePointAndTextEntity.setPointsArrayList(allPoints)
                    facePointList.add(linePointAndTextEntity)
                }
            }
            modelView?.drawLine(linePointList)
            modelView?.drawFace(facePointList)
        }

    }
    /**
     * Fills the screen from the fetched list. With an empty list it shows the no-model state and
     * returns before the top and side buttons get listeners, so neither dialog can be opened.
     * Otherwise the first entry in server order is selected and loaded.
     */
    private fun setData(listData: MutableList<UserModels.Model>) {
        if (listData.isEmpty()){
            timeText.text="没有模型"
            noData.visibility=View.VISIBLE
            return
        }
        topBt.setOnClickListener {
            timeDialog?.show()
        }
        broadsideBt.setOnClickListener {
            attributeDialog?.show()
        }
        noData.visibility=View.GONE
        val list=ArrayList<TopTimeModel>()
        for(model in listData){
            val cTime = model.cTime
            // Only the text before the first space of cTime is shown, so a value like "day time"
            // is listed as "day"; a value without a space is kept whole.
            val split = cTime.split(" ")
            val topTimeModel=TopTimeModel()
            topTimeModel.timeStr=(split[0])
            topTimeModel.dataModel=(model)
            list.add(topTimeModel)
        }
        // list has one entry per model, so it holds at least one here because the empty case
        // returned above; that first entry is marked selected and drives the initial load.
        list[0].isSelect=true
        timeText.text = list[0].timeStr
        timeDialog?.setData(list)
        //拼装模型参数
        selectModel=list[0].dataModel
        attributeDialog?.assembleData(selectModel?.modelData)
        //获取模型
        modelLoadingManager?.checkModelPathIsHaveLocation(selectModel)
    }

    /**
     * Fetches the user's models. The request is a protobuf message sent as raw bytes, and the
     * token is passed separately in the params map. The call runs on the io scheduler and the
     * listener on the main thread, so setData and its view updates happen there. The loading
     * dialog shows on subscribe and is dismissed on completion, on error, or when
     * HttpResultCallback.onNext rejects the response's error code.
     */
    private fun querymodels() {
        val request = UserModels.QueryModelsRequest.newBuilder()
            .setAccountId(user?.accountId)
            .build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        val listener = object : ResultCallbackListener<UserModels.QueryModlesResponse>() {
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e);
                // A failed request leaves the same label as an empty list, but unlike setData's
                // empty case it does not change noData's visibility.
                timeText.text="没有模型"
            }
            override fun onComplete() {
                loadingDialog?.dismiss();
            }
            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show();
            }
            override fun onNext(t: UserModels.QueryModlesResponse) {
                // Only a response accepted by HttpResultCallback.onNext reaches setData; its data
                // list is logged as JSON first.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)){
                    loadingDialog?.dismiss();
                    return
                }
                Log.e("tag", Gson().toJson(t.dataList))
                setData(t.dataList)

            }
        }
        val params: MutableMap<String, String> = HashMap()
        params["token"] = user?.token.toString()
        HttpMethodManger.getInstances().apiService.querymodels(params, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener)
    }

    /**
     * Closes the last opened file and clears the model. modelView is only set to null, not removed
     * from container_view. Failures while closing are printed and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放STREAM和PlyModel 以及 modelView
        try {
            stream?.close();
            stream=null
            plyModel?.clear();
            plyModel=null
            modelView = null;
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }
}
