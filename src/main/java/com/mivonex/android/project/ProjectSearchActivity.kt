/*
 * Runs a project search screen with live suggestions while typing and a per-user history shown as
 * tappable labels. Each text edit calls searchData, which posts a protobuf request and, on
 * success, refills searList and hands it to the adapter. Tapping a suggestion or pressing the
 * keyboard's search key records the entry in historyList through saveUserSearch, then opens
 * ProjectSearchListActivity. History is reloaded from UserMessageManager in every onResume under
 * userId, which initView sets only for a logged-in user. searchDisposable holds the subscription
 * of the latest request and is disposed in onDestroy.
 */
package com.mivonex.android.project

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.project.adpater.ProjectSearchAdapter
import com.mivonex.android.project.model.ProjectSearchModel
import com.mivonex.android.utils.ToastManager
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import wellalia.Item

import okhttp3.MediaType
import okhttp3.RequestBody

class ProjectSearchActivity : BaseActivity(){

    lateinit var inputText:EditText
    lateinit var cancelBt:TextView
    lateinit var recyclerView:RecyclerView
    lateinit var deleteIconBt:ImageView
    lateinit var searchView:LinearLayout
    lateinit var labels:LabelsView
    lateinit var deleteBt:ImageView

    /**
     * Stays null until onResume loads stored history or saveUserSearch creates it; the whole list
     * is written back to storage on each change.
     */
    var historyList:ArrayList<ProjectSearchModel>? = null
    var projectSearchAdapter:ProjectSearchAdapter? = null
    var userId:String = ""
    /**
     * Holds only the newest search subscription, so a new request can drop the one before it.
     */
    private var searchDisposable: Disposable? = null

    val list = ArrayList<ProjectSearchModel>()
    /**
     * One list is reused for every response: it is cleared and refilled, then passed to the
     * adapter.
     */
    val searList = ArrayList<ProjectSearchModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        init(this,R.layout.activity_project_search)
    }

    override fun initView() {
        inputText = findViewById(R.id.inputText)
        cancelBt = findViewById(R.id.cancelBt)
        recyclerView = findViewById(R.id.recyclerView)
        deleteIconBt = findViewById(R.id.deleteIconBt)
        searchView = findViewById(R.id.searchView)
        labels = findViewById(R.id.labels)
        deleteBt = findViewById(R.id.deleteBt)

        if(UserTokenManager.isLogin()){
            val userMessage = UserTokenManager.getAccountMessage()
            userId = userMessage?.accountId.toString()
        }
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        projectSearchAdapter = ProjectSearchAdapter(activity)
        recyclerView.adapter = projectSearchAdapter
        // A tapped suggestion goes into history first, so it appears as a label when this screen
        // resumes.
        projectSearchAdapter!!.setProjectSearchAdapterCallback(object :ProjectSearchAdapter.ProjectSearchAdapterCallback{
            override fun onSelectItem(model: ProjectSearchModel?) {
                saveUserSearch(model!!)
                ProjectSearchListActivity.Start(activity,model.code,model.name)
            }
        })
    }

    /**
     * Entries are matched by name only and new ones go to the front. With history [A, B], saving C
     * gives [C, A, B], while saving A leaves the order as it is. The list is saved in both cases.
     */
    private fun saveUserSearch(model: ProjectSearchModel){
        if(historyList == null){
            historyList = ArrayList()
        }
        var isHas = false
        // historyList is non-null at this point, so the empty fallback only satisfies the nullable
        // type.
        for (item in historyList?: ArrayList()){
            if(item.name == model.name) {
                isHas = true
                break
            }
        }
        if(!isHas) {
            historyList?.add(0, model)
        }
        UserMessageManager.saveUserSearchProject(context,userId, historyList)
    }

    override fun initData() {

    }



    override fun initClick() {
        inputText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every non-empty edit starts a new request. Empty text hides the suggestion panel and
            // the clear icon and sends nothing.
            override fun afterTextChanged(s: Editable?) {
                if(s == null || s.isEmpty()){
                    searchView.visibility = View.GONE
                    deleteIconBt.visibility = View.GONE
                }else{
                    deleteIconBt.visibility = View.VISIBLE
                    searchView.visibility = View.VISIBLE
                    val searchStr = inputText.text.toString()
                    searchData(searchStr)
                }
            }
        })
        // The keyboard search key accepts free text: blank or whitespace-only input gets a warning
        // toast. Otherwise a model holding only the trimmed name, with code left at its default,
        // is saved and searched.
        inputText.setOnEditorActionListener { v, actionId, event ->
            if(actionId== EditorInfo.IME_ACTION_SEARCH){
                //隐藏软键盘
                val imm = getSystemService("input_method") as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                val searStr = inputText.text
                if(searStr.trim().isEmpty()) {
                    ToastManager.imageToastWarn("搜索值不能为空")
                }else{
                    val model = ProjectSearchModel()
                    model.name = inputText.text.toString().trim()
                    saveUserSearch(model)
                    ProjectSearchListActivity.Start(activity,model.code,model.name)
                }
                // Returning true consumes the search action. Any other action returns false and
                // gets default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        deleteIconBt.setOnClickListener {
            inputText.setText("")
        }
        // If there is text, the first tap clears it and a second tap closes the screen.
        cancelBt.setOnClickListener {
            if(inputText.text.isEmpty()){
                finish()
            }else{
                inputText.setText("")
            }
        }
        // Clears the labels, the in-memory list and the stored history, which is saved as null.
        deleteBt.setOnClickListener {
            labels.setLabels(ArrayList<String>())
            historyList?.clear()
            UserMessageManager.saveUserSearchProject(context,userId, null)
        }

        // Label taps reopen a past search without saving it again, since it is already in history.
        labels.setOnLabelClickListener(object : LabelsView.OnLabelClickListener{
            override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
                val model = data as ProjectSearchModel
                ProjectSearchListActivity.Start(activity,model.code,model.name)
            }
        })
    }

    /**
     * Reloading here shows entries saved just before the list screen opened once the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        historyList = UserMessageManager.getUserSearchProject(activity,userId)
        if(historyList != null) {
            setLabelsMore1(historyList!!)
        }
    }

    private fun setLabelsMore1(list:ArrayList<ProjectSearchModel>){
        labels.setLabels(list, object :LabelsView.LabelTextProvider<ProjectSearchModel>{
            // Each label shows its model's name, and the click listener gets the model itself as
            // data.
            override fun getLabelText(label: TextView?, position: Int, data: ProjectSearchModel?): CharSequence {
                return data?.name.toString()
            }
        })
    }


    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    companion object{

        fun Start(activity: Context?){
            if(activity == null) return
            val intent = Intent(activity, ProjectSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The request carries the raw typed text. It is serialized to protobuf bytes and sent as an
     * octet-stream body, run on the IO scheduler and delivered on the main thread.
     */
    private fun searchData(value:String){
        val req = Item.ItemSearchKindListRequest.newBuilder().setContent(value).build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),req.toByteArray())

        HttpMethodManger.getInstances().apiService.searchitemkindlist(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Item.ItemSearchKindListResponse>(){
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous subscription keeps a stale response from replacing
                    // newer suggestions. For example, typing "ab" after "a" cancels the "a"
                    // request once the "ab" request subscribes.
                    searchDisposable?.dispose()
                    searchDisposable = d
                }

                override fun onError(e: Throwable) {
                    // Failures go to the shared handler and leave the current suggestions
                    // unchanged.
                    HttpResultCallback.onError(e)
                }

                override fun onNext(t: Item.ItemSearchKindListResponse) {
                        val errCode = t.base.errCode
                        val errMag = t.base.errMag
                        // The shared handler decides from the response's error code and message
                        // whether the call succeeded. Only a true result replaces the suggestions.
                        val flag = HttpResultCallback.onNext(errCode,errMag)
                        if(flag) {
                            searList.clear()
                            for (item in t.dataList){
                                val model = ProjectSearchModel()
                                model.name = item.kindName
                                // Each returned kind becomes a model whose name and code feed
                                // ProjectSearchListActivity when it is tapped.
                                model.code = item.kindId
                                searList.add(model)
                            }
                            projectSearchAdapter?.setData(searList)
                        }
                }
            })

    }


}
