/*
 * Screen that lists the accounts linked to the signed-in customer and switches the session to one
 * of them. getfamily posts a protobuf FamilyRequest with the stored token and shows the reply,
 * with duplicate customers removed. It runs on first load, on pull-to-refresh and after each
 * switch. Tapping a row asks for confirmation, then transsigin posts a TransignRequest. On
 * success, switchAccountSuccess stores the new session, logs in to IM and reloads the list. Both
 * requests show the shared loadingDialog while running and end any refresh in progress.
 */
package com.mivonex.android.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.message.manager.IMManager
import com.mivonex.android.user.adpater.AccountChangeAdapter
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.user.model.EnergyStationModel
import com.mivonex.android.utils.LogUtils
import com.mivonex.android.utils.LogoutManager
import com.mivonex.android.utils.ToastManager
import com.google.gson.Gson
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.FamilyOuterClass
import wellalia.SigninOuterClass

/*
* 切换账号
* **/
class AccountChangeActivity : BaseActivity(), OnRefreshListener {

    val list = ArrayList<EnergyStationModel>()

    /**
     * Built on the first row tap and reused after that, so its button labels are set only once.
     */
    private var userConfigDialog: UserConfigDialog? = null

    var pageIndex = 0

    var adapter: AccountChangeAdapter? = null

    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: RefreshLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_account_change)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is turned on; each refresh reloads the whole list in one request.
        refreshLayout.setEnableLoadMore(false)
        titleText.text = "切换账号"
        adapter = AccountChangeAdapter(context)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.isFocusableInTouchMode = false
        recyclerView?.adapter = adapter
    }

    override fun initData() {
        getfamily()
    }

    /**
     * The steps run in order: LogoutManager.switchAccount first, then the new Signin data is
     * saved. The IM login and the getfamily reload after that read the newly saved account and
     * token. Any exception stops the remaining steps, such as the toast and the reload, and is
     * only printed.
     */
    private fun switchAccountSuccess(data: SigninOuterClass.Signin) {
        try {
            LogoutManager.switchAccount(context)
            UserTokenManager.saveAccountMessage(activity, data)
            // The gesture attempt counter is reset to 5 for the new account.
            UserMessageManager.setGestureSurplusCount(context, 5)
            UserMessageManager.setNotificationHintOpen(context, true)
            sendEventMessage(MessageEvent("updateRefresh"))
            // The IM login runs only when UserTokenManager reports a login after the save, and it
            // uses the imAccid and imToken just stored.
            if (UserTokenManager.isLogin()) {
                val bean = UserTokenManager.getAccountMessage()
                Log.e("tag", "id=${bean?.imAccid}")
                IMManager.login(bean?.imAccid, bean?.imToken)
            }
            ToastManager.imageToastSuccess("切换成功")
            getfamily()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        adapter?.callback = object : AccountChangeAdapter.Callback {
            override fun onItemClick(model: FamilyOuterClass.Family) {
                val bean = UserTokenManager.getAccountMessage()
                // Tapping the account that is already active does nothing. If no account is
                // stored, the left side is the string "null", so every row goes on to the dialog.
                if (bean?.accountId.toString() == model.customerId) {
                    return
                }

                if (userConfigDialog == null) {
                    userConfigDialog = UserConfigDialog(activity)
                    userConfigDialog?.init()
                    userConfigDialog?.leftBt?.text = "取消"
                    userConfigDialog?.rightBt?.text = "确定"
                }
                userConfigDialog?.setData(
                    "提示",
                    "确定切换到此账号吗？（${model.userName}）"
                )
                // The callback is replaced on each tap, so confirming always switches to the row
                // tapped last, even though the dialog is reused.
                userConfigDialog?.userConfigDialogCallback = object :
                    UserConfigDialog.UserConfigDialogCallback {
                    override fun onRightClickCallback() {
                        transsigin(model.customerId)
                    }
                }
                userConfigDialog?.show()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getfamily()
    }

    /**
     * Sends the target customerId as a serialized TransignRequest in an octet-stream body, with
     * the current token under the map key "token". The network work runs on the io scheduler and
     * the results arrive on the main thread, so the observer can touch views directly.
     */
    fun transsigin(userId: String) {
        val builder = FamilyOuterClass.TransignRequest.newBuilder()
            .setTransCustomerId(userId)
            .build()

        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())

        val observer = object : ResultCallbackListener<FamilyOuterClass.TransignResponse>() {
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
                refreshLayout.finishRefresh()
            }

            override fun onNext(t: FamilyOuterClass.TransignResponse) {
                loadingDialog?.dismiss()
                refreshLayout.finishRefresh()
                // HttpResultCallback.onNext judges the errCode and errMag in the reply; when it
                // returns false, the switch is dropped and the current session is kept.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) return
                switchAccountSuccess(t.data)
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onComplete() {
            }
        }
        val map = HashMap<String, String>()
        // With no stored account, toString on the null token gives the text "null", and that text
        // is sent.
        map["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().apiService.transsigin(map, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Asks for the linked accounts of the stored accountId and fills the adapter with the reply.
     * It also serves as the refresh handler, so it always stops the refresh indicator when a reply
     * or an error arrives.
     */
    fun getfamily() {
        val bean = UserTokenManager.getAccountMessage()
        val builder = FamilyOuterClass.FamilyRequest.newBuilder()
            .setCustomerId(bean?.accountId)
            .build()

        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), builder.toByteArray())

        val observer = object : ResultCallbackListener<FamilyOuterClass.FamilyResponse>() {
            override fun onError(e: Throwable) {
                loadingDialog?.dismiss()
                HttpResultCallback.onError(e)
                refreshLayout.finishRefresh()
            }

            override fun onNext(t: FamilyOuterClass.FamilyResponse) {
                loadingDialog?.dismiss()
                refreshLayout.finishRefresh()
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) return
                LogUtils.e("json", Gson().toJson(t.dataList))
                // Drop entries whose customerId is already in the list
                val sourceList = ArrayList<FamilyOuterClass.Family>()
                for (item in t.dataList) {
                    var flag = false
                    for (item2 in sourceList) {
                        if (item.customerId == item2.customerId) {
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        sourceList.add(item)
                    }
                }
                // The adapter receives a new filtered list on each successful reply. When the
                // server call fails, the rows already shown stay as they are.
                adapter?.setData(sourceList)
            }

            override fun onSubscribe(d: Disposable) {
                loadingDialog?.show()
            }

            override fun onComplete() {
            }
        }
        val map = HashMap<String, String>()
        map["token"] = bean?.token.toString()
        HttpMethodManger.getInstances().apiService.getfamily(map, requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        /**
         * Passing a null context starts nothing.
         */
        fun Start(activity: Context?) {
            activity?.startActivity(
                Intent(
                    activity,
                    AccountChangeActivity::class.java
                )
            )
        }
    }
}
