/*
 * Shows one item's evaluations: a summary header with satisfaction, evaluation count and tag
 * labels, above a paged list of evaluations. initData reads the item id from the launching Intent.
 * It fetches the header once through getData, then triggers a refresh that loads page 0 through
 * getItemEvaluateList. Pull-to-refresh resets pageIndex, load-more requests the current pageIndex,
 * and selecting or clearing a tag label changes selectTagId and refreshes again. Both requests are
 * serialized into octet-stream bodies, sent on the IO scheduler and handled on the main thread,
 * where the adapter and refresh state are updated.
 */
package com.mivonex.android.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.MyApplication
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.order.adapter.EvaluateListAdapter
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.view.MyLabelsView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Common
import wellalia.Item

/**
 * 文件说明：评价列表页面
 */
class EvaluateListMainActivity : BaseActivity(), OnLoadMoreListener, OnRefreshListener {
   /**
    * Item id read from the Intent extra "itemId" in initData and sent unchanged in both the
    * summary request and every list page request.
    */
   private var itemId:String="";
   /**
    * Tag filter sent with each list request; it holds the selected label's tagId and goes back to
    * 0 when the label is deselected.
    */
   private var selectTagId:Int =0;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_evaluate_list_main)
    }

    companion object {
        /**
         * 开启评价列表页面
         */
         fun Start(activity: Activity?,itemId:String) {
            // A null activity launches nothing, so callers may pass a possibly missing activity.
            if (activity == null) return
            val intent = Intent(activity, EvaluateListMainActivity::class.java)
            intent.putExtra("itemId",itemId)
            activity.startActivity(intent)
        }
    }

    lateinit var titleText: TextView;
    lateinit var back: ImageView;
    lateinit var recyclerView: RecyclerView;
    public lateinit var refreshLayout: RefreshLayout;
    lateinit var noData: RelativeLayout;
    lateinit var labels:MyLabelsView;
    lateinit var labelViewBt:RelativeLayout;
    lateinit var labelViewImg:ImageView;
    lateinit var satisfactionText:TextView;
    lateinit var evaluateTotalText:TextView;

    /**
     * Next page number to request. Refresh sets it to 0, and only a non-empty page increments it.
     * After page 0 arrives it is 1, so load-more asks for page 1; an empty or failed response
     * leaves it unchanged.
     */
    public  var pageIndex = 0;//页码
    //适配器
    private var evaluateListAdapter: EvaluateListAdapter? = null;

    override fun initView() {
        /**
         * 标题
         */
        titleText = findViewById(R.id.titleText);
        /**
         * 后退按钮
         */
        back = findViewById(R.id.back);
        /**
         * 列表
         */
        recyclerView = findViewById(R.id.recyclerView);
        /**
         * 刷新布局
         */
        refreshLayout = findViewById(R.id.refreshLayout);
        /**
         * 无数据页面
         */
        noData = findViewById(R.id.noData);
        /**
         * 评价标签
         */
        labels=findViewById(R.id.labels);
        /**
         * 标签展开按钮
         */
        labelViewBt=findViewById(R.id.labelViewBt);
        /**
         * 标签展开按钮图标
         */
        labelViewImg=findViewById(R.id.labelViewImg);
        /**
         * 满意度
         */
        satisfactionText=findViewById(R.id.satisfactionText);
        /**
         * 基于${totalCount}条评价
         */
        evaluateTotalText=findViewById(R.id.evaluateTotalText);
        titleText.text="评价列表"
        /***
         * 刷新监听
         */
        refreshLayout?.setOnRefreshListener(this);
        // Both listeners route to this activity's onRefresh and onLoadMore, which is what
        // autoRefresh in initData and in the label listener depends on.
        refreshLayout?.setOnLoadMoreListener(this);
        recyclerView.layoutManager = LinearLayoutManager(activity)
        evaluateListAdapter = EvaluateListAdapter(activity)
        recyclerView.adapter = evaluateListAdapter
        evaluateListAdapter?.setEvaluateListAdapterCallback(object :
            EvaluateListAdapter.EvaluateListAdapterCallback {
            // Converts the tapped media and the whole media list into preview models with paths
            // prefixed by fileUrl plus "/", e.g. path "a.jpg" becomes fileUrl + "/a.jpg". For the
            // tapped item, type 1 puts videoPath into path, while list entries of type 1 keep path
            // and videoPath separately. Entries of any other type are still added, with their
            // fields left unset.
            override fun onItemClickCallback(model: SelectPathModel, urlList: ArrayList<SelectPathModel>, evaluateDetail: Common.EvaluateDetail) {
                //点击跳转图片预览页面
                //点击图片
                val previewFileModel = PreviewFileModel()
                if (model.type == 0) {
                    previewFileModel.path = HttpMethodManger.fileUrl+"/"+model.path
                    previewFileModel.type = 0
                }
                if (model.type == 1) {
                    previewFileModel.path = HttpMethodManger.fileUrl+"/"+model.videoPath
                    previewFileModel.type = 1
                }
                var previewFileList: ArrayList<PreviewFileModel> = arrayListOf()
                urlList.forEach {
                    val item = PreviewFileModel()
                    if (it.type == 0) {
                        item.path = HttpMethodManger.fileUrl+"/"+it.path
                        item.type = 0
                    }
                    if (it.type == 1) {
                        item.videoPath = HttpMethodManger.fileUrl+"/"+it.videoPath
                        item.path = HttpMethodManger.fileUrl+"/"+it.path
                        item.type = 1
                    }
                    previewFileList.add(item)
                }
                // The evaluation's text content is passed to the preview screen along with the
                // tapped model and the full list.
                PreviewMainActivity.Start(
                    activity,
                    previewFileModel,
                    previewFileList,
                    evaluateDetail.evaluateContent
                )
            }

            override fun onClickCallback(model: Common.EvaluateDetail) {

            }

        });
    }

    override fun initData() {
        // valueOf turns a missing extra into the text "null" rather than a Kotlin null, so itemId
        // is never null.
        itemId=java.lang.String.valueOf(intent.getStringExtra("itemId"))
        getData()
        //开始加载
        refreshLayout!!.autoRefresh()

    }

    override fun initClick() {
        back.setOnClickListener({ v: View? -> finish() })
        // Toggles the label area between a collapsed 65dp height and WRAP_CONTENT, swapping the
        // arrow icon to match. When params is null, only the icon changes.
        labelViewBt.setOnClickListener({ v:View? ->
            val params = labels?.layoutParams;
            if (params!=null && params.height==ViewGroup.LayoutParams.WRAP_CONTENT){
                params.height = QMUIDisplayHelper.dpToPx(65);
                labelViewImg?.setImageResource(R.mipmap.arrow_bottom1)
            }else{
                if (params!=null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                labelViewImg?.setImageResource(R.mipmap.arrow_top1)
            }
            labels?.setLayoutParams(params);
        });
    }

    /**
     * Starting again from page 0 makes the response replace the adapter data instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        //下拉刷新
        pageIndex = 0;
        getItemEvaluateList(true);
    }

    /**
     * Requests the current pageIndex without changing it; the increment happens only after a
     * non-empty page arrives.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        //上拉加载
        getItemEvaluateList(false);
    }

    //设置数据
    private fun setData(data:Item.ItemEvaluateInfo) {
        // The satisfaction value is shown with a percent sign appended, e.g. 85 becomes "85%".
        satisfactionText.setText(data.satisfaction.toString()+"%")
        evaluateTotalText.setText("基于${data.evaluateTotal.toString()}条评价")
        setLabelsMore1(data.tagsList)
    }


    private fun setLabelsMore1(list:List<Common.EvaluateTagInfo>) {
        // A label shows the tag name alone when tagTotal is below 1, and the name directly
        // followed by the count otherwise, e.g. name "A" with total 3 gives "A3". If data is null,
        // valueOf renders the name as the text "null".
        labels.setLabels(list) { label: TextView?, position: Int, data: Common.EvaluateTagInfo? ->
            val labelText = java.lang.String.valueOf(data?.tagName);
            if (data == null || data.tagTotal < 1) {
                labelText
            } else {
                "${data.tagName}${data.tagTotal}"
            }
        }
        // Posted so the check runs on a later turn of the main thread's queue, after the labels
        // were set. When myLineCount exceeds 2, the area is collapsed to 65dp and the expand
        // button shown. Otherwise the button is hidden and the area wraps its content.
        labels.post {
            if (labels.myLineCount > 2) {
                labelViewBt.visibility = View.VISIBLE;
                labelViewImg.setImageResource(R.mipmap.arrow_bottom1)
                val params = labels?.layoutParams;
                if (params!=null) {
                    params.height = QMUIDisplayHelper.dpToPx(65);
                }
                labels?.setLayoutParams(params)
            } else {
                labelViewBt.visibility = View.GONE;
                val params = labels?.layoutParams;
                if (params!=null) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                labels?.setLayoutParams(params)
            }
        }

        // Selecting a label filters by its tagId, and deselecting goes back to 0. Both paths call
        // autoRefresh, so the list reloads from page 0 with the new filter.
        labels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect){
                this.selectTagId=(data as Common.EvaluateTagInfo).tagId;
                refreshLayout.autoRefresh();
            }else{
                this.selectTagId=0;
                refreshLayout.autoRefresh();
            }

        }


    }

    /**
     * 获取评价信息
     */
    private fun getData() {
        // Summary request carrying only the item id.
        val request: Item.ItemEvaluateInfoRequest =
            Item.ItemEvaluateInfoRequest.newBuilder().setItemId(itemId)
                .setItemId(itemId)
                .build();
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        );
        val observer: ResultCallbackListener<Item.ItemEvaluateInfoResponse> =
            object : ResultCallbackListener<Item.ItemEvaluateInfoResponse>() {
                // The loading dialog opens on subscribe and is dismissed on each later path:
                // rejected result, success and error.
                override fun onSubscribe(d: Disposable) {
                    loadingDialog?.show()
                }

                override fun onNext(t: Item.ItemEvaluateInfoResponse) {
                    // When the result check returns false, the dialog closes and the header keeps
                    // its previous content.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        loadingDialog?.dismiss()
                        return;
                    }
                    try {
                        loadingDialog?.dismiss()
                        // An exception while filling the header is caught and printed, so a bad
                        // response does not crash the screen.
                        setData(t.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    loadingDialog?.dismiss()
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            }
        // The request runs on the IO scheduler, and the observer's callbacks run on the main
        // thread, where views may be touched.
        HttpMethodManger.getInstances().apiService
            .itemevaluateinfo(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //请求数据回来在什么线程中执行
            .subscribe(observer)
    }


    /**
     * 获取评价列表
     * @param isRefresh
     */
    private fun getItemEvaluateList(isRefresh: Boolean) {
        // Page number comes from pageIndex and the page size from MyApplication.pageSize.
        val paging: Common.Paging = Common.Paging.newBuilder()
            .setPageNo(pageIndex)
            .setPageNum(MyApplication.pageSize)
            .build()
        val request: Item.QueryItemEvaluatesRequest =
            Item.QueryItemEvaluatesRequest.newBuilder().setItemId(itemId)
                .setPage(paging)
                .setTagId(selectTagId)
                .build();
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"),
            request.toByteArray()
        );
        val observer: ResultCallbackListener<Item.QueryItemEvaluatesResponse> =
            object : ResultCallbackListener<Item.QueryItemEvaluatesResponse>() {
                // No dialog here; the refresh layout's own header or footer animation is the only
                // progress indicator.
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Item.QueryItemEvaluatesResponse) {
                    // A rejected result stops whichever animation matches isRefresh and leaves the
                    // list and pageIndex untouched.
                    if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) {
                        //加载停止动画
                        if (isRefresh) {
                            refreshLayout?.finishRefresh();
                        } else {
                            refreshLayout?.finishLoadMore();
                        }
                        return;
                    }
                    try {
                        // An empty page on refresh clears the adapter and shows the no-data view.
                        // On load-more it marks that there is no more data. pageIndex is not
                        // advanced in either case.
                        if (t.dataList.size < 1) {
                            if (isRefresh) {
                                //显示空页面
                                evaluateListAdapter?.setData(t.dataList);
                                refreshLayout?.finishRefresh();
                                noData?.visibility = View.VISIBLE;
                            } else {
                                refreshLayout?.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A non-empty refresh hides the no-data view and replaces the list; a
                            // non-empty load-more appends. Both advance pageIndex by one.
                            if (isRefresh) {
                                noData?.visibility = View.GONE;
                                refreshLayout?.finishRefresh();
                                //不为空
                                evaluateListAdapter?.setData(t.dataList);
                            } else {
                                refreshLayout?.finishLoadMore();
                                //不为空
                                evaluateListAdapter?.addData(t.dataList);
                            }
                            pageIndex++
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On a network or parsing error only the animation is stopped; pageIndex is
                // unchanged, so the next load-more retries the same page.
                override fun onError(e: Throwable) {
                    //加载停止动画
                    if (isRefresh) {
                        refreshLayout?.finishRefresh();
                    } else {
                        refreshLayout?.finishLoadMore();
                    }
                    HttpResultCallback.onError(e)
                }

                override fun onComplete() {}
            }
        HttpMethodManger.getInstances().apiService
            .itemevaluatelist(body)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //请求数据回来在什么线程中执行
            .subscribe(observer)
    }

}
