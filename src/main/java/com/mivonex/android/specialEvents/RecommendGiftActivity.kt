/*
 * Shows a referral-reward screen for one hospital and lets the user invite others. Loading starts
 * in initData, where introduceconf fetches the activity configuration. Only when the user may join
 * and the activity is open does setData build the two header rows and start the reward and
 * recommendation requests. The rendered rows live in listData1, which showData rebuilds from
 * headList plus either awardList or recommendList, so the matching source list must be filled
 * before its tab is shown. All network subscriptions go into one CompositeDisposable that
 * onDestroy disposes. The invite button opens a reused chooser that either opens
 * RecommendWriteActivity or builds a share link.
 */
package com.mivonex.android.specialEvents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.mivonex.android.specialEvents.adapter.viewHolder.RGBaseViewHolder
import com.mivonex.android.specialEvents.adapter.viewHolder.RGBlankViewHolder
import com.mivonex.android.specialEvents.adapter.viewHolder.RGDataViewHolder
import com.mivonex.android.specialEvents.adapter.viewHolder.RGHeadViewHolder
import com.mivonex.android.specialEvents.adapter.viewHolder.RGNoDataViewHolder
import com.mivonex.android.specialEvents.adapter.viewHolder.RGSelectViewHolder
import com.mivonex.android.specialEvents.dialog.RGSelectRecommendDialog
import com.mivonex.android.specialEvents.model.RGModel
import com.mivonex.android.user.BindAccountPhoneActivity
import com.mivonex.android.user.LoginActivity
import com.mivonex.android.user.dialog.ShareDialog
import com.mivonex.android.user.dialog.UserConfigDialog
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.LogUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.commons.codec.digest.DigestUtils

import wellalia.Introducenew
import wellalia.Recomendrecord

//荐者有礼
class RecommendGiftActivity : BaseActivity() {
    var hospitalId = ""
    lateinit var back: ImageView
    lateinit var titleText: TextView
    lateinit var recyclerView: RecyclerView
    var dialog: RGSelectRecommendDialog? = null
    /**
     * Rows the adapter actually renders. Only showData replaces its contents; the other lists are
     * sources it copies from.
     */
    private var listData1 = ArrayList<RGModel>()
    /**
     * After setData this always holds the head row (type 1, carrying the config) followed by the
     * tab-select row (type 2).
     */
    private var headList = ArrayList<RGModel>()
    /**
     * Type 3 rows filled by recomendlist and shown when showData gets 2.
     */
    private var recommendList = ArrayList<RGModel>()
    /**
     * Type 3 rows filled by rewardlist and shown when showData gets 1.
     */
    private var awardList = ArrayList<RGModel>()
    private lateinit var adapter: RecyclerView.Adapter<RGBaseViewHolder>
    lateinit var inviteBt: LinearLayout
    /**
     * Config from the last accepted introduceconf response. It stays null until then, and while it
     * is null the share option does nothing.
     */
    var introData: Introducenew.IntroduceConftem? = null
    var shareDialog: ShareDialog? = null
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_recommend_gift)
    }

    override fun onDestroy() {
        // Disposing before super drops in-flight responses, so their onNext handlers never show
        // dialogs or rebuild rows for a finished screen.
        disposables.dispose()
        super.onDestroy()
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)
        inviteBt = findViewById(R.id.inviteBt)
        titleText.text = "荐者有礼"
        adapter = object : RecyclerView.Adapter<RGBaseViewHolder>() {
            // The row type doubles as the view type: 1 head, 2 tab selector, 3 record, 4 trailing
            // blank and 5 no-data placeholder, matching the cases in onCreateViewHolder.
            override fun getItemViewType(position: Int): Int {
                return listData1.get(position).type
            }

            override fun getItemCount(): Int {
                return listData1.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RGBaseViewHolder {
                when (viewType) {
                    1 -> return RGHeadViewHolder(RGHeadViewHolder.getItemView(context))
                    2 -> return RGSelectViewHolder(RGSelectViewHolder.getItemView(context))
                    3 -> return RGDataViewHolder(RGDataViewHolder.getItemView(context))
                    4 -> return RGBlankViewHolder(RGBlankViewHolder.getItemView(context))
                    5 -> return RGNoDataViewHolder(RGNoDataViewHolder.getItemView(context))
                }
                // Any other type gets a holder around an empty View, so an unexpected model type
                // renders as nothing instead of failing.
                return object : RGBaseViewHolder(View(context)) {

                }
            }

            override fun onBindViewHolder(holder: RGBaseViewHolder, position: Int) {
                val model = listData1.get(position)
                holder.setItemData(model)
                // The select row forwards tab taps to showData, so its callback is reattached on
                // every bind. showData treats 1 as the award list and 2 as the recommendation
                // list.
                if (holder is RGSelectViewHolder) {
                    holder.setSelectCallback(object : RGSelectViewHolder.SelectCallback {
                        override fun onClickCallback(i: Int) {
                            showData(i)
                        }

                    })
                }
            }

        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.isFocusableInTouchMode = false
        recyclerView.adapter = adapter
    }

    /**
     * Rebuilds listData1 as the head rows, then the chosen list plus a blank row, or a single
     * no-data row when that list is empty. For example, two head rows and three awards give six
     * rows: two head, three records and one blank. With no awards it gives three rows. Any value
     * other than 1 or 2 leaves the list unchanged.
     */
    fun showData(i: Int) {
        when (i) {
            1 -> {
                listData1.clear()
                listData1.addAll(headList)
                if (awardList.size > 0) {
                    listData1.addAll(awardList)
                    var model = RGModel()
                    model.type = 4
                    listData1.add(model)
                } else {
                    var model = RGModel()
                    model.type = 5
                    listData1.add(model)
                }
                adapter.notifyDataSetChanged()
            }
            2 -> {
                listData1.clear()
                listData1.addAll(headList)
                if (recommendList.size > 0) {
                    listData1.addAll(recommendList)
                    var model = RGModel()
                    model.type = 4
                    listData1.add(model)
                } else {
                    var model = RGModel()
                    model.type = 5
                    listData1.add(model)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resets headList from a fresh config and then starts both list requests. headList is cleared
     * first so a repeated refresh does not stack duplicate head rows. The visible rows only change
     * later, when the rewardlist response calls showData(1).
     */
    private fun setData(data: Introducenew.IntroduceConftem) {
        headList.clear()
        introData = data
        var listModel = RGModel()
        listModel.type = 1
        listModel.headModel = data
        headList.add(listModel)
        listModel = RGModel()
        listModel.type = 2
        headList.add(listModel)
        rewardlist()
        recomendlist()
        adapter.notifyDataSetChanged()
    }


    override fun initData() {
        hospitalId = intent.getStringExtra("hospitalId").toString()
        introduceconf()
    }

    override fun onEventBusRefresh(messageEvent: MessageEvent?) {
        super.onEventBusRefresh(messageEvent)
        // An event with code RWSuccess reloads the whole page, starting again from the config
        // request. A null event or null code does not match.
        if (messageEvent?.code.equals("RWSuccess")) {
            introduceconf()
        }
    }

    /**
     * Shows a blocking notice with one centered confirm button. The dialog cannot be cancelled,
     * and confirming closes this activity; it is used when the user may not take part.
     */
    private fun showMsgDialog(value: String) {
        val dialog = UserConfigDialog(activity)
        dialog.init()
        dialog.setData("提示", value)
        dialog.rightBt?.visibility = View.GONE
        dialog.setLeftText("确定")
        dialog.dialog?.setCancelable(false)
        // With the right button hidden, the left button is re-anchored to the horizontal centre of
        // its RelativeLayout parent.
        val layoutParams = dialog.leftBt?.layoutParams as RelativeLayout.LayoutParams
        layoutParams?.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        dialog.leftBt?.layoutParams = layoutParams
        dialog.setUserConfigDialogLeftCallback(object : UserConfigDialog.UserConfigDialogLeftCallback {
            override fun onLeftClickCallback() {
                finish()
            }

        })
        dialog.show()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }
        inviteBt.setOnClickListener {
            // The chooser is built only once and reused on later taps, with its callback bound to
            // this activity.
            if (dialog == null) {
                dialog = RGSelectRecommendDialog(activity)
                dialog?.clickCallback = object : RGSelectRecommendDialog.ClickCallback {
                    override fun onClickType(i: Int) {
                        if (i == 1) {
                            // Option 1 opens the recommendation-writing screen with the hospital
                            // name from the loaded config and the id received at start.
                            RecommendWriteActivity.Start(context, introData?.hospitalName.toString(), hospitalId)
                            dialog?.dismiss()
                        } else if (i == 2) {
                            val message = UserMessageManager.getUserMessage(context)
                            // Sharing needs a bound phone number because the number goes into the
                            // invitation link. Without one the user is offered the binding screen
                            // and nothing is shared.
                            if (message?.userPhone.isNullOrEmpty()) {
                                val dialog = UserConfigDialog(activity)
                                dialog.init()
                                dialog.setData("提示", "账号没有绑定手机号，现在去绑定吗？")
                                dialog.leftBt?.text = "取消"
                                dialog.rightBt?.text = "确定"
                                dialog.userConfigDialogCallback = object : UserConfigDialog.UserConfigDialogCallback {
                                    override fun onRightClickCallback() {
                                        BindAccountPhoneActivity.Start(context)
                                    }

                                }
                                dialog.show()
                                return
                            }

                            // The share dialog is likewise created once and reused on later
                            // shares.
                            if (shareDialog == null) {
                                shareDialog = ShareDialog(activity)
                                shareDialog?.init()
                            }
                            introData?.let {
                                val accountId = UserTokenManager.getAccountMessage()?.accountId.toString()
                                val phone = UserMessageManager.getUserMessage(context)?.userPhone.toString()
                                // The link payload is hospitalId, redId, accountId and phone
                                // joined by commas. The same plain text is Base64-encoded for the
                                // data parameter, and its MD5 hex is sent alongside as the str
                                // parameter.
                                val text = it?.hospitalId.toString() + "," + it?.redId.toString() + "," + accountId + "," + phone
                                // NO_WRAP keeps the Base64 output on one line. The result is
                                // URL-encoded in the link below because Base64 can contain +, /
                                // and =, which are special in a query string.
                                val encodeToString = Base64.encodeToString(text.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                                LogUtils.e("decodeStr", encodeToString)
                                val md5Hex = DigestUtils.md5Hex(text)
                                var url = HttpMethodManger.getH5Url() + "/h5/#/newUserActivity?str=" + md5Hex + "&data=" + URLEncoder.encode(encodeToString, "UTF-8")
                                LogUtils.e("decodeStr", url)
                                shareDialog?.setData("专属邀请函", "嘿！我发现了一个藏宝地，顶尖好物，专属优惠就等你来了一键加入，让我们共享这份惊喜吧！", url, "")
                                shareDialog?.shareIcon = R.mipmap.inv_is_1
                                shareDialog?.show()
                                // The chooser closes only after a share dialog has been shown;
                                // with no config loaded, the tap does nothing.
                                dialog?.dismiss()
                            }
                        }
                    }

                }
                dialog?.init()
            }
            dialog?.show()
        }
    }

    companion object {
        /**
         * Entry point that carries the hospital id in the intent. A null context is ignored. When
         * the user is not logged in, the prepared intent is handed to LoginActivity.Start2 instead
         * of being started directly.
         */
        fun Start(activity: Context?, hospitalId: String) {
            if (activity == null) return
            var datatIntent = Intent(activity, RecommendGiftActivity::class.java)
            datatIntent.putExtra("hospitalId", hospitalId)
            if (!UserTokenManager.isLogin()) {
                LoginActivity.Start2(activity, datatIntent)
            } else {
                activity.startActivity(datatIntent)
            }
        }
    }

    /**
     * Loads the activity configuration for this hospital and the current account; without a login
     * it returns without sending any request. The response decides the screen. enableJoin 1 with
     * actOpen 1 fills the page. An actOpen other than 1 reports the activity as ended, and an
     * enableJoin other than 1 reports that the user is not a customer of that hospital. Both
     * notices close the screen when confirmed.
     */
    fun introduceconf() {
        if (!UserTokenManager.isLogin()) {
            return
        }

        val requestData = Introducenew.IntroduceConfRequest.newBuilder()
                .setHospitalId(hospitalId)

                .setOldAccountId(UserTokenManager.getAccountMessage()?.accountId.toString())
                .build()

        // The protobuf message is sent as raw bytes, with the token passed separately in the
        // params map.
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestData.toByteArray())
        val subscriber: Observer<Introducenew.IntroduceConfResponse> = object : ResultCallbackListener<Introducenew.IntroduceConfResponse>() {

            override fun onNext(t: Introducenew.IntroduceConfResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                // HttpResultCallback.onNext judges the base error code, and a false result stops
                // handling here.
                if (!HttpResultCallback.onNext(
                                errCode, errMag
                        )
                ) {
                    return
                }

                if (t.enableJoin == 1) {
                    if (t.data.actOpen == 1) {
                        setData(t.data)
                    } else {
                        showMsgDialog("该活动已经结束了")
                        return
                    }
                } else {
                    showMsgDialog("你不是【" + t.data.hospitalName + "】的客户，无法参与该活动~")
                    return
                }
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
        }
        val params: MutableMap<String, String> = HashMap()
        params["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        // Work runs on the IO scheduler and results arrive on the main thread, because onNext
        // updates views and opens dialogs.
        HttpMethodManger.getInstances().apiService.introduceconf(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Fetches the first page of up to 100 recommendation records for the account into
     * recommendList as type 3 rows. It does not redraw, so these rows appear only once tab 2 is
     * selected.
     */
    fun recomendlist() {
        if (!UserTokenManager.isLogin()) {
            return
        }

        val requestData = Recomendrecord.RecomendListRequest.newBuilder()
                .setPage(1)
                .setSize(100)
                .setAccountId(UserTokenManager.getAccountMessage()?.accountId.toString())
                .build()

        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestData.toByteArray())
        val subscriber: Observer<Recomendrecord.RecomendListResponse> = object : ResultCallbackListener<Recomendrecord.RecomendListResponse>() {

            override fun onNext(t: Recomendrecord.RecomendListResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                if (!HttpResultCallback.onNext(
                                errCode, errMag
                        )
                ) {
                    return
                }
                recommendList.clear()
                for (bean in t.dataList) {
                    val listModel = RGModel()
                    listModel.type = 3
                    listModel.rModel.nameStr = bean.newCustomName
                    // The phone number is masked with CommonUtils.getHidePhoneStr before display.
                    listModel.rModel.phoneStr = CommonUtils.getHidePhoneStr(bean.newCustomPhone)
                    listModel.rModel.timeStr = bean.createTime
                    listModel.rModel.isSuccess = true
                    // Recommendation rows use valueType 2 with isSuccess set and the creation
                    // time. Reward rows in rewardlist use valueType 1 with the reward time and
                    // note instead.
                    listModel.rModel.valueType = 2
                    recommendList.add(listModel)
                }
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
        }
        val params: MutableMap<String, String> = HashMap()
        params["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().apiService.recomendlist(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /**
     * Fetches up to 100 reward records from page 1 into awardList, then shows the reward tab.
     * After setData, this response is what first fills the list below the head rows.
     */
    fun rewardlist() {
        if (!UserTokenManager.isLogin()) {
            return
        }

        val requestData = Recomendrecord.RewardListRequest.newBuilder()
                .setPage(1)
                .setSize(100)
                .setAccountId(UserTokenManager.getAccountMessage()?.accountId.toString())
                .build()

        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), requestData.toByteArray())
        val subscriber: Observer<Recomendrecord.RewardListResponse> = object : ResultCallbackListener<Recomendrecord.RewardListResponse>() {

            override fun onNext(t: Recomendrecord.RewardListResponse) {
                val errCode = t.base.errCode
                val errMag = t.base.errMag
                if (!HttpResultCallback.onNext(
                                errCode, errMag
                        )
                ) {
                    return
                }
                awardList.clear()
                for (bean in t.dataList) {
                    val listModel = RGModel()
                    listModel.type = 3
                    listModel.rModel.nameStr = bean.newCustomName
                    listModel.rModel.phoneStr = CommonUtils.getHidePhoneStr(bean.newCustomPhone)
                    listModel.rModel.timeStr = bean.rewardTime
                    listModel.rModel.record = bean.rewardMarks
                    listModel.rModel.valueType = 1
                    awardList.add(listModel)
                }
                // Redraws with the reward tab, so any refresh returns the view to tab 1 even if
                // tab 2 was selected.
                showData(1)
            }

            override fun onError(e: Throwable) {
                HttpResultCallback.onError(e)
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
        }
        val params: MutableMap<String, String> = HashMap()
        params["token"] = UserTokenManager.getAccountMessage()?.token.toString()
        HttpMethodManger.getInstances().apiService.rewardlist(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
