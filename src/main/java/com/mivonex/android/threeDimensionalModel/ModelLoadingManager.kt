/*
 * Loads a 3D model for display and decodes the MessagePack shape-data messages that go with it.
 * checkModelPathIsHaveLocation takes the type from the model's JSON reserve field and downloads
 * the model unless a local "<name>.pdat" exists. For type 1 it also downloads a texture. MixMake
 * then prepares and unzips the archive on a worker thread and passes the first .ply file to
 * ModelLoadingManagerCallback. handleMessagePackModel answers a server handshake (mt 0) through
 * ShapeChangeCallback and may reload cached pretreatment floats; it decodes XZ-compressed float or
 * index-plus-xyz payloads for mt 2. init must run first, because with null dialogs every ?. dialog
 * call silently does nothing.
 */
package com.mivonex.android.threeDimensionalModel

import android.app.Activity
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.plyManager.MessagePackModel
import com.mivonex.android.plyManager.ProtocolByteTools
import com.mivonex.android.plyManager.ShapeDataEntity
import com.mivonex.android.threeDimensionalModel.dialog.LoadingDialog
import com.mivonex.android.threeDimensionalModel.model.TDModelReserve
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.DynamicBufferManager
import com.mivonex.android.utils.FileDownloadManager
import com.mivonex.android.utils.FileSearchManager
import com.mivonex.android.utils.FileStructure
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.MixManager
import com.mivonex.android.utils.StrBinaryTurn
import com.mivonex.android.utils.ToastManager
import com.mivonex.android.utils.ZipUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import org.msgpack.core.MessagePack
import org.msgpack.core.MessageUnpacker
import org.msgpack.value.ImmutableArrayValue
import org.msgpack.value.ImmutableValue
import org.msgpack.value.Value
import org.msgpack.value.impl.ImmutableArrayValueImpl
import org.msgpack.value.impl.ImmutableBinaryValueImpl
import org.msgpack.value.impl.ImmutableMapValueImpl
import org.msgpack.value.impl.ImmutableStringValueImpl
import org.tukaani.xz.XZInputStream
import wellalia.SigninOuterClass
import wellalia.UserModels

/**
 * The activity creates both dialogs, and all work off the UI thread posts to it through
 * runOnUiThread.
 */
class ModelLoadingManager(val activity: Activity) {
    /**
     * Read once at construction. Its token goes to every download as user?.token.toString(), which
     * gives the text "null" when no account is stored.
     */
    var user: SigninOuterClass.Signin? = UserTokenManager.getAccountMessage()
    var loadingDialogs: LoadingDialog? = null
    var userConfigDialog: UserConfigDialog? = null
    /**
     * Relative model path from the last successful check. The retry button re-downloads from it,
     * so it is set before the directory check can fail.
     */
    var path = ""
    var currentModel: UserModels.Model? = null
    /**
     * 0 = plain model, 1 = "texture" version on any device other than 3, 2 = "texture" version on
     * device 3. It chooses MixManager.init versus copy in MixMake and decides whether downFile
     * also fetches a texture.
     */
    var modelType: Int = 0
    /**
     * Receives the .ply path and the decoded shape data. Calls are made on whichever thread runs
     * the work, not posted to the UI thread.
     */
    private var modelLoadingManagerCallback: ModelLoadingManagerCallback? = null
    fun setModelLoadingManagerCallback(modelLoadingManagerCallback: ModelLoadingManagerCallback?) {
        this.modelLoadingManagerCallback = modelLoadingManagerCallback
    }
    /**
     * Receives the Base64 handshake built by createHandshakeData.
     */
    private var shapeChangeCallback: ShapeChangeCallback? = null
    fun setShapeChangeCallback(shapeChangeCallback: ShapeChangeCallback?) {
        this.shapeChangeCallback = shapeChangeCallback
    }

    /**
     * Builds both dialogs and wires the retry dialog. The left button only closes the loading
     * dialog, and the right button re-downloads the last path.
     */
    fun init() {
        loadingDialogs = LoadingDialog(activity)
        loadingDialogs!!.init()
        userConfigDialog = UserConfigDialog(activity)
        userConfigDialog!!.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
            override fun onRightClickCallback() {
                loadingDialogs?.dismiss()
                // path is empty when no model has been checked successfully yet, so a retry has
                // nothing to fetch.
                if (TextUtils.isEmpty(path)) {
                    ToastManager.imageToastError("模型下载地址为空")
                    return
                }
                tautology(path)
            }
        }
        userConfigDialog?.setUserConfigDialogLeftCallback(object : UserConfigDialog.UserConfigDialogLeftCallback {
            override fun onLeftClickCallback() {
                loadingDialogs?.dismiss()
            }
        })
        userConfigDialog?.init()
        userConfigDialog?.setRightText("重试")
    }

    /**
     * Example: reserve1 {"version":"texture","device":3} gives modelType 2, device 1 gives 1, any
     * other version gives 0, and an empty reserve1 leaves 0. A null model or empty modelPath1
     * stops with a toast, but currentModel has already been overwritten.
     */
    fun checkModelPathIsHaveLocation(model: UserModels.Model?) {
        currentModel = model
        // Reset first so a previous model's type cannot carry over when reserve1 is empty.
        modelType = 0
        if (model != null && !TextUtils.isEmpty(model.reserve1)) {
            val tdModelReserve =
                HttpMethodManger.getGson().fromJson(currentModel?.reserve1.toString(), TDModelReserve::class.java)
            modelType = 0
            if (tdModelReserve.version == "texture") {
                modelType = if (tdModelReserve.device == 3) {
                    2
                } else {
                    1
                }
            }
        }
        val netPath = model?.modelPath1 ?: ""
        if (TextUtils.isEmpty(netPath)) {
            ToastManager.imageToastError("模型下载地址为空")
            return
        }
        path = netPath
        Log.e("netPath", netPath)
        if (!FileStructure.getInstance().isCreateModelDirPath()) {
            ToastManager.imageToastError("创建文件夹失败")
            return
        }

        //拼接模型下载地址
        val downPath: String = HttpMethodManger.getFileUrl() + "/" + netPath

        // Example: base URL B with netPath "a/b/m1" gives "B/a/b/m1", and the last segment "m1"
        // names every local file (.pdat, .zip, the unzip folder).
        var index: Array<String>
        index = downPath.split("/")
            .toTypedArray()

        //截取的最后一个元素 也就是模型的名字  后面文件操作有需要用到
        val filename: String = index[index.size - 1]

        //先要判断本地有没有模型的对应的文件
        val isPdat: Boolean = FileStructure.getInstance().isHaveModelFile("$filename.pdat")

        if (!isPdat) {   //如果本地没有找到pdat文件
            Log.e("模型下载地址", downPath)
            //开始下载
            downFile(downPath, filename)
        } else {
            loadingDialogs?.setLoadingText("加载中...")
            loadingDialogs?.show()
            // MixMake does file I/O, so it runs on a new thread and reaches the UI only through
            // runOnUiThread.
            Thread { MixMake(filename) }.start()
        }
    }

    /**
     * Retry path: it derives the file name the same way as checkModelPathIsHaveLocation but
     * downloads unconditionally, without checking for a .pdat. It uses whatever modelType and
     * currentModel are still set.
     */
    private fun tautology(path: String) {
        //拼接模型下载地址
        val downPath: String = HttpMethodManger.getFileUrl() + "/" + path
        var index: Array<String>
        index = downPath.split("/")
            .toTypedArray()

        //截取的最后一个元素 也就是模型的名字  后面文件操作有需要用到
        val filename: String = index[index.size - 1]

        downFile(downPath, filename)
    }

    /**
     * Runs four steps: prepare the zip, unzip it, find the .ply file, and hand it over. Any
     * failure dismisses the loading dialog and shows the retry dialog. If "<filename>.zip" already
     * exists, steps 1 and 2 are skipped and the unzip folder is assumed to exist.
     */
    private fun MixMake(filename: String) {
        activity.runOnUiThread(Runnable { loadingDialogs?.setLoadingText("正在解析模型") })
        val MODELPATH: String = FileStructure.getInstance().modelPath
        /**
         * 第一步 ply混淆
         */
        if (!FileStructure.getInstance().isHaveModelFile("$filename.zip")) {
            // Only types 0 and 1 have their result checked. Type 2 goes through MixManager.copy,
            // whose result is not examined. Any other type skips this step.
            if (modelType == 0 || modelType == 1) {
                val isok = MixManager.init(MODELPATH, filename)
                if (!isok) {
                    activity.runOnUiThread(Runnable {
                        loadingDialogs?.dismiss()
                        ToastManager.imageToastError("解析失败")
                        userConfigDialog?.setData("提示", "解析失败是否重试？")
                        userConfigDialog?.show()
                    })
                    return
                }
            } else if (modelType == 2) {
                MixManager.copy(MODELPATH, filename)
            }
            activity.runOnUiThread(Runnable { loadingDialogs?.setLoadingText("开始解压文件") })

            /**
             * 第二步 zip解压
             */
            val isUnzipok: Boolean = ZipUtils.UnZipFolder(MODELPATH + filename + ".zip", MODELPATH + filename)
            if (!isUnzipok) {
                activity.runOnUiThread(Runnable {
                    loadingDialogs?.dismiss()
                    ToastManager.imageToastError("解压失败")
                    userConfigDialog?.setData("提示", "解压文件失败是否重试？")
                    userConfigDialog?.show()
                })
                return
            }
        }

        /**
         * 第三步 判断是否有解压后的文件目录,取ply 赋予实体
         */

        //判断是否有解压后的文件目录
        val isFileId = FileStructure.getInstance().isHaveModelFile(filename)
        if (!isFileId) {
            activity.runOnUiThread(Runnable {
                loadingDialogs?.dismiss()
                ToastManager.imageToastError("没有找到解压后的目录")
                userConfigDialog?.setData("提示", "没有找到解压后的目录是否重试？")
                userConfigDialog?.show()
            })
            return
        }
        // Only the first match, list[0], is used, so a folder with several .ply files renders just
        // one of them.
        val list = FileSearchManager.GetFiles(MODELPATH + filename, "ply")
        if (list.size < 1) {
            activity.runOnUiThread(Runnable {
                loadingDialogs?.dismiss()
                ToastManager.imageToastError("没有找到ply文件")
                userConfigDialog?.setData("提示", "没有找到ply文件是否重试？")
                userConfigDialog?.show()
            })
            return
        }

        /**
         * 第四步 去渲染实体
         */
        if (modelLoadingManagerCallback != null) {
            modelLoadingManagerCallback!!.onLoadModelView(modelType, list[0])
        }
    }

    /**
     * 解析预处理数据
     * @param data 数据
     */
    private fun decShapeDatas(
        data: ByteArray,
        modelId: String,
        isSaveToLocation: Boolean
    ) {
        activity.runOnUiThread(Runnable {
            loadingDialogs?.setLoadingText("加载预处理数据中")
            loadingDialogs?.show()
        })

        val startTime = System.currentTimeMillis() //获取开始时间
        val buf = ByteArray(1024 * 10)
        val binput = ByteArrayInputStream(data)
        // The buffer is sized at 12 times the compressed length.
        val bufferManager = DynamicBufferManager(data.size * 12)
        var xzInputStream: XZInputStream? = null
        try {
            xzInputStream = XZInputStream(binput)
            var len: Int = xzInputStream.read(buf)
            while (len > 0) {
                bufferManager.WriteBuffer(buf, 0, len)
                len = xzInputStream.read(buf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread(Runnable {
                ToastManager.imageToastError("xz解压预处理失败")
                loadingDialogs?.dismiss()
            })
        }

        xzInputStream?.close()
        binput.close()
        val bs = (System.currentTimeMillis() - startTime).toFloat()
        Log.e("时间", (bs / 1000).toString())
        // With no decompressed bytes there is no callback and nothing is cached.
        if (bufferManager.DataCount < 1) return

        //本地保存预处理数据
        if (isSaveToLocation) {
            // The copy is taken before Clear() so the background writer keeps its own snapshot
            // while parsing continues here.
            val saveData = bufferManager.Buffer.copyOf(bufferManager.DataCount)
            Thread(Runnable {
                //创建文件
                val MODELPATH: String = FileStructure.getInstance().modelPath

                //文件地址
                val file = File(MODELPATH, modelId + "_temp")

                try {
                    //创建文件输出流
                    val fos = FileOutputStream(file)
                    try {
                        //写入数据
                        fos.write(saveData, 0, saveData.size)
                        fos.flush()
                    } finally {
                        //关闭文件输出流
                        fos.close()
                    }

                    //重新命名文件
                    CommonUtils.renameFile("$MODELPATH$modelId" + "_temp", "$MODELPATH$modelId" + "_pretreatment")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).start()
        }

        val allList = ArrayList<Float>()
        //解析形变数据
        val byte4 = ByteArray(4)
        var i = 0
        // Each pass reads four bytes and leaves i advanced by 4.
        while (i < bufferManager.DataCount - 1) {
            byte4[0] = bufferManager.Buffer[i]
            byte4[1] = bufferManager.Buffer[++i]
            byte4[2] = bufferManager.Buffer[++i]
            byte4[3] = bufferManager.Buffer[++i]
            ++i
            allList.add(StrBinaryTurn.getFloat(byte4))
        }

        // The buffer is cleared only after the copy for the cache has been taken above.
        bufferManager.Clear()
        Log.e("开始绘制预处理数据", allList.size.toString())
        activity.runOnUiThread(Runnable { loadingDialogs?.dismiss() })

        if (modelLoadingManagerCallback != null) {
            modelLoadingManagerCallback!!.onShapeData(allList)
        }
    }

    /**
     * 读取形变数据
     */
    fun readChangeShapeDatas(data: ByteArray) {
        activity.runOnUiThread(Runnable {
            loadingDialogs?.setLoadingText("加载形变数据中")
            loadingDialogs?.show()
        })
        val buf = ByteArray(1024 * 10)
        val binput = ByteArrayInputStream(data)
        val bufferManager = DynamicBufferManager(data.size * 12)
        // Position in floatList while rebuilding entities. It advances by 3 for each index.
        var index = 0
        var xzInputStream: XZInputStream? = null
        try {
            xzInputStream = XZInputStream(binput)
            var len: Int = xzInputStream.read(buf)
            while (len > 0) {
                bufferManager.WriteBuffer(buf, 0, len)
                len = xzInputStream.read(buf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread(Runnable {
                ToastManager.imageToastError("xz解压形变失败")
                loadingDialogs?.dismiss()
            })
        }
        xzInputStream?.close()
        binput.close()
        if (bufferManager.DataCount < 1) return
        val list = ArrayList<ShapeDataEntity>()
        val indexs = ArrayList<Int>()
        val floatList = ArrayList<Float>()
        //解析形变数据：每组为一个索引加x、y、z三个坐标
        val byte4 = ByteArray(4)
        var i = 0
        var j = 1
        while (i < bufferManager.DataCount - 1) {
            byte4[0] = bufferManager.Buffer[i]
            byte4[1] = bufferManager.Buffer[++i]
            byte4[2] = bufferManager.Buffer[++i]
            byte4[3] = bufferManager.Buffer[++i]
            ++i
            if (j == 1) {
                val idx: Int = ProtocolByteTools.byteArrayToIntLow(byte4)
                indexs.add(idx)
            } else if (j == 2) {
                val x: Float = StrBinaryTurn.getFloat(byte4)
                floatList.add(x)
            } else if (j == 3) {
                val y: Float = StrBinaryTurn.getFloat(byte4)
                floatList.add(y)
            } else if (j == 4) {
                val z: Float = StrBinaryTurn.getFloat(byte4)
                floatList.add(z)
                j = 0
            }
            ++j
        }
        bufferManager.Clear()
        // Indexes and coordinates were collected apart, so entity n takes floats 3n, 3n+1 and
        // 3n+2.
        for (k in indexs) {
            val entity = ShapeDataEntity()
            entity.index = k
            entity.x = floatList[index]
            entity.y = floatList[++index]
            entity.z = floatList[++index]
            ++index
            list.add(entity)
        }
        indexs.clear()
        floatList.clear()
        activity.runOnUiThread(Runnable { loadingDialogs?.dismiss() })

        if (modelLoadingManagerCallback != null) {
            modelLoadingManagerCallback!!.onShapeChangeData(list)
        }
        Log.e("开始绘制形变数据", list.size.toString())
    }

    /**
     * 判断本地是否有预处理数据
     */
    fun isHavePretreatmentData(modelId: String): Boolean {
        val MODELPATH: String = FileStructure.getInstance().modelPath
        return FileStructure.getInstance().isHaveFile(MODELPATH, modelId + "_pretreatment")
    }

    /**
     * 加载本地预处理数据
     */
    fun loadPretreatmentData(modelId: String) {
        Log.e("加载预处理数据中","true")
        activity.runOnUiThread(Runnable {
            loadingDialogs?.setLoadingText("加载预处理数据中")
            loadingDialogs?.show()
        })
        val buf = ByteArray(1024 * 4)
        val MODELPATH: String = FileStructure.getInstance().modelPath
        val filePath = MODELPATH + modelId + "_pretreatment"
        val file = File(filePath)
        val fis: InputStream = FileInputStream(file)
        // The buffer is sized from the file length, the amount expected to be read.
        val bufferManager = DynamicBufferManager(file.length().toInt())
        var len: Int = fis.read(buf)
        while (len > 0) {
            bufferManager.WriteBuffer(buf, 0, len)
            len = fis.read(buf)
        }
        fis.close()
        Log.e("本地有形变预处理数据直接从本地加载","true")

        val allList = ArrayList<Float>()
        //解析形变数据
        val byte4 = ByteArray(4)
        var i = 0
        while (i < bufferManager.DataCount - 1) {
            byte4[0] = bufferManager.Buffer[i]
            byte4[1] = bufferManager.Buffer[++i]
            byte4[2] = bufferManager.Buffer[++i]
            byte4[3] = bufferManager.Buffer[++i]
            ++i
            allList.add(StrBinaryTurn.getFloat(byte4))
        }

        bufferManager.Clear()

        Log.e("开始绘制预处理数据", allList.size.toString())
        activity.runOnUiThread(Runnable { loadingDialogs?.dismiss() })
        if (modelLoadingManagerCallback != null) {
            modelLoadingManagerCallback!!.onShapeData(allList)
        }
    }

    /**
     * 创建握手数据
     */
    fun createHandshakeData(
        mhValue: String,
        verValue: Int,
        s_idValue: Int,
        d_idValue: Int,
        c_infoValue: Boolean
    ) {
        val packer = MessagePack.newDefaultBufferPacker()
        //总共有5个对象
        packer.packMapHeader(5)
        packer.packString("mh").packString(mhValue)
        packer.packString("ver").packInt(verValue)
        packer.packString("s_id").packInt(s_idValue)
        packer.packString("mt").packInt(1)
        // The header of 2 makes the next two key-value pairs belong to ct, which keeps the outer
        // count at 5.
        packer.packString("ct").packMapHeader(2)
        packer.packString("d_id").packInt(d_idValue)
        //告知是否有本地预处理数据
        packer.packString("c_info")
        if (c_infoValue) {
            packer.packInt(1)
        } else {
            packer.packInt(0)
        }
        packer.close()
        val encodeToString = Base64.encodeToString(packer.toByteArray(),Base64.DEFAULT)

        Log.e("str",encodeToString)
        if (shapeChangeCallback != null) {
            shapeChangeCallback!!.onSendHandshakeData(encodeToString)
        }
    }

    /**
     * 处理消息包
     */
    fun handleMessagePackModel(data: ByteArray, modelId: String) {
        try {
            // This hashed id names the cache file both when saving (decShapeDatas) and when
            // checking or loading, so both sides must keep using it.
            val passSha256: String = CommonUtils.md5(modelId)
            val model: MessagePackModel = MessagePackModel()
            //创建解码器
            val messageUnpacker: MessageUnpacker = MessagePack.newDefaultUnpacker(data)
            val objectMap: MutableMap<String, ImmutableValue> = HashMap<String, ImmutableValue>()

            //获取解码的对象的长度与编码的那边一致
            val mapHeader: Int = messageUnpacker.unpackMapHeader()
            var k = 0
            //循环解码Map
            while (k < mapHeader) {
                //先获取对象的名字
                val key: String = messageUnpacker.unpackString()
                //再获取对象
                val value: ImmutableValue = messageUnpacker.unpackValue()
                Log.e(key, value.toString())
                //存入Map
                objectMap.put(key, value)
                ++k
            }
            messageUnpacker.close()

            //取出结果
            model.mh = objectMap["mh"].toString()
            // A missing key gives null.toString(), the text "null", and toInt then throws
            // NumberFormatException, which the catch below handles.
            model.ver = objectMap["ver"].toString().toInt()
            model.s_id = objectMap["s_id"].toString().toInt()
            model.mt = objectMap["mt"].toString().toInt()
            LogUtils.e("model.mt", "${model.mt}")
            when (model.mt) {
                // mt 0 is acted on only when ct is a map. d_id is read but only logged.
                0 -> if (objectMap["ct"] is ImmutableMapValueImpl) {
                    val immutableMapValueA = objectMap["ct"] as ImmutableMapValueImpl
                    val map11: Map<Value, Value> = immutableMapValueA.map()
                    val valueDId = map11[ImmutableStringValueImpl("d_id")].toString().toInt()
                    Log.e("主动握手", "主动握手${valueDId}")

                    //判断本地是否有预处理数据
                    val isHavePretreatmentData = isHavePretreatmentData(passSha256)

                    // The reply always sends d_id 0 and goes out before any cached data is loaded.
                    createHandshakeData(model.mh, model.ver, model.s_id, 0, isHavePretreatmentData)

                    if(isHavePretreatmentData){

                        LogUtils.e("形变数据","有")
                        loadPretreatmentData(passSha256)

                    }else{

                        LogUtils.e("形变数据","没有")
                    }
                }

                2 -> {
                    // For mt 2, ct must be an array of maps holding f, id0, id1 and the binary d.
                    // One element that fails a cast aborts the whole message.
                    if (objectMap.get("ct") is ImmutableArrayValueImpl) {
                        val immutableArrayValueA =
                            objectMap["ct"] as ImmutableArrayValue
                        val tempArraySize: Int = immutableArrayValueA.list().size
                        Log.e("tempArraySize=", "${tempArraySize}")
                        model.cts = ArrayList<MessagePackModel.DeformDataMessagePackModel>()
                        if (tempArraySize > 0) {
                            for (m in 0 until tempArraySize) {
                                val immutableMapValue =
                                    immutableArrayValueA.get(m) as ImmutableMapValueImpl
                                val map: MutableMap<Value, Value> = immutableMapValue.map()
                                val entity = MessagePackModel.DeformDataMessagePackModel()

                                entity.f = (map[ImmutableStringValueImpl("f")]
                                    .toString().toInt())
                                entity.id0 = (map[ImmutableStringValueImpl("id0")]
                                    .toString().toInt())
                                entity.id1 = (map[ImmutableStringValueImpl("id1")]
                                    .toString().toInt())

                                val immutableBinaryValueA =
                                    map[ImmutableStringValueImpl("d")] as ImmutableBinaryValueImpl
                                entity.d = immutableBinaryValueA.asByteArray()
                                model.cts.add(entity)
                            }
                        }

                        // Entries are processed in array order on the calling thread. f 0 is
                        // pretreatment data and is cached, f 1 is deformation data, and any other
                        // f is skipped.
                        if (model.cts != null && model.cts.size > 0) {
                            for (entity: MessagePackModel.DeformDataMessagePackModel in model.cts) {
                                if (entity.f == 0) {
                                    Log.e("预处理数据的大小", "datasize =" + entity.d.size)
                                    decShapeDatas(entity.d, passSha256, true)
                                }
                                if (entity.f == 1) {
                                    Log.e("形变数据的大小", "datasize =" + entity.d.size)
                                    Log.e("f,id0,id1", entity.f.toString() + "," + entity.id0 + "," + entity.id1)
                                    readChangeShapeDatas(entity.d)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity.runOnUiThread(Runnable { loadingDialogs?.dismiss() })
        }
    }

    /**
     * Downloads model.mapPath into the model folder, named by its last path segment. On success it
     * runs MixMake with the model's file name, not the texture's.
     */
    private fun downTextureFile(filename: String, model: UserModels.Model) {
        val downFileName: String = HttpMethodManger.getFileUrl() + "/" + model.mapPath
        val split: Array<String> = downFileName.split("/").toTypedArray()
        val fileName = split[split.size - 1]
        //下载贴图文件
        FileDownloadManager.start(false,
            user?.token.toString(),
            downFileName,
            fileName,
            FileStructure.getInstance().modelPath,
            object : FileDownloadManager.FileDownloadManagerCallback{
                override fun onDownloadSuccess() {
                    // MixMake runs on the thread that delivers this callback, with no new thread
                    // started here.
                    MixMake(filename)
                }

                override fun onDownloading(i: Int) {
                    activity.runOnUiThread(Runnable {
                        try {
                            (loadingDialogs?.setLoadingText("下载中($i%)"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                }

                override fun onDownError() {
                    activity.runOnUiThread(Runnable {
                        try {
                            loadingDialogs?.dismiss()
                            ToastManager.imageToastError("下载失败")
                            userConfigDialog?.setData("提示","下载失败是否重试？")
                            userConfigDialog?.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                }
            })
    }

    /**
     * Shows the loading dialog directly, not through runOnUiThread, so it expects the UI thread.
     * The callbacks below do post their dialog work.
     */
    private fun downFile(downPath: String, filename: String) {
        loadingDialogs?.setLoadingText("下载中")
        loadingDialogs?.show()
        FileDownloadManager.start(true,user?.token.toString(),downPath,filename,FileStructure.getInstance().modelPath,
            object : FileDownloadManager.FileDownloadManagerCallback{
                override fun onDownloadSuccess() {
                    // Type 1 first fetches the texture and only then unpacks the model. If
                    // currentModel is null it unpacks right away.
                    when (modelType) {
                        0 -> MixMake(filename)
                        1 -> if (currentModel != null) {
                            currentModel?.let { downTextureFile(filename, it) }
                        } else {
                            MixMake(filename)
                        }

                        2 -> MixMake(filename)
                    }
                }

                override fun onDownloading(i: Int) {
                    activity.runOnUiThread(Runnable {
                        try {
                            loadingDialogs?.setLoadingText("下载中($i%)")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                }

                override fun onDownError() {
                    activity.runOnUiThread(Runnable {
                        try {
                            loadingDialogs?.dismiss()
                            ToastManager.imageToastError("下载失败")
                            userConfigDialog?.setData("提示","下载失败是否重试？")
                            userConfigDialog?.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    })
                }
            })

    }

    //模拟改变服务器的数据
    fun changeMessagePackModel() {
        val sss = "sss"
        val buf = ByteArray(1024 * 4)
        val MODELPATH: String = FileStructure.getInstance().modelPath
        val file = File("${MODELPATH}messagepack_y_s")
        val fis: InputStream = FileInputStream(file)
        val bufferManager = DynamicBufferManager(file.length().toInt())
        var len: Int = fis.read(buf)
        while (len > 0) {
            bufferManager.WriteBuffer(buf, 0, len)
            len = fis.read(buf)
        }
        fis.close()
        val byte = ByteArray(bufferManager.DataCount)
        System.arraycopy(bufferManager.Buffer, 0, byte, 0, bufferManager.DataCount)
        val str = String(byte)
        Log.e("开始测试", "1")
        val messagePack = str.split("#", limit = 4)
        val decode: ByteArray = Base64.decode(messagePack[3], Base64.DEFAULT)
        Thread {
            handleMessagePackModel(decode, sss)
        }.start()
    }

    /**
     * The modelType passed to onLoadModelView is the value set in checkModelPathIsHaveLocation,
     * and path is the first .ply found.
     */
    interface ModelLoadingManagerCallback {
        fun onLoadModelView(modelType: Int, path: String)
        fun onShapeChangeData(data: ArrayList<ShapeDataEntity>)
        fun onShapeData(data: ArrayList<Float>)
    }

    /**
     * Receives the Base64 text produced by createHandshakeData.
     */
    interface ShapeChangeCallback {
        fun onSendHandshakeData(data : String)

    }

    /**
     * Decodes two fixed Base64 MessagePack samples through test2 and logs their entries.
     */
    fun test(){
        test2("haRzX2lkAKJjdIKmY19pbmZvAKRkX2lkAKJtaKJkcqN2ZXIAom10AQ==")
        Log.e("下面是我的","ddd")
        test2("haJtaKN4eHijdmVyZKRzX2lkZKJtdAGiY3SCpGRfaWRkpmNfaW5mbwE=")

    }
    /**
     * Logs each top-level key and value. Kotlin evaluates arguments left to right, so the key is
     * unpacked before its value. The do-while is guarded so an empty map reads nothing.
     */
    fun test2(text :String){
        val unpacker = MessagePack.newDefaultUnpacker(Base64.decode(text, Base64.DEFAULT))
        val mapHeader = unpacker.unpackMapHeader()
        var k = 0
        //循环解码Map
        if (mapHeader > 0) {
            do {
                ++k
                //先获取对象的名字，再获取对象
                Log.e(unpacker.unpackString(), unpacker.unpackValue().toString())
            } while (k < mapHeader)
        }
    }
}
