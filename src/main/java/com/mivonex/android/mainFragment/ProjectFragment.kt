/*
 * Shows a city-filtered project catalogue as a horizontal tab strip above a ViewPager2, with one
 * page for each first-level category. The stored city's code is sent as a protobuf request. The
 * response rebuilds the shared list of SelectProjectModel entries and the matching fragmentList,
 * and each first-level model carries its second-level items in data2. Tapping a tab moves the
 * pager, and the page-change callback marks that tab and scrolls the strip to it, so the positions
 * in list, fragmentList and the pager must stay index-aligned. Address events re-run the fetch,
 * and destroying the view clears pending requests.
 */
package com.mivonex.android.mainFragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.mivonex.android.R
import com.mivonex.android.address.SelectAddressActivity
import com.mivonex.android.base.BaseFragment3
import com.mivonex.android.base.BaseFragmentPagerAdapter
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.baseHttp.manager.UserMessageManager
import com.mivonex.android.mainFragment.adapter.ProjectAllSelectAdapter
import com.mivonex.android.mainFragment.fragment.ProjectListFragment
import com.mivonex.android.mainFragment.model.SelectProjectModel
import com.mivonex.android.project.ProjectSearchActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import wellalia.Item

class ProjectFragment : BaseFragment3() {
    lateinit var selectCityBt: TextView
    lateinit var recyclerView1: RecyclerView
    lateinit var viewPager: ViewPager2
    lateinit var searchBt: LinearLayout
    private var projectAllSelectAdapter: ProjectAllSelectAdapter? = null
    /**
     * One entry per first-level category, in response order, so an entry's index is also its pager
     * page index, which setKindId and the tab callback rely on.
     */
    private var list: ArrayList<SelectProjectModel> = ArrayList<SelectProjectModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent and stored in view, which initView later reads to find every
        // child view.
        view = layoutInflater.inflate(R.layout.fragment_project, null)
        return view
    }

    init {
        // Starts with an empty Bundle so arguments is non-null and a caller can put "addressName"
        // in it before the fragment is shown.
        arguments = Bundle()
    }

    override fun initView() {
        selectCityBt = view.findViewById(R.id.selectCityBt)
        recyclerView1 = view.findViewById(R.id.recyclerView1)
        viewPager = view.findViewById(R.id.viewPager)
        searchBt = view.findViewById(R.id.searchBt)
        // The label is only overwritten when an "addressName" argument exists; otherwise
        // refreshLocationData sets it.
        if (arguments?.getString("addressName") != null) {
            selectCityBt.text = arguments?.getString("addressName").toString()
        }

    }

    override fun initData() {
        // Results are delivered through AndroidSchedulers.mainThread(), so onNext runs after
        // initData returns, when the adapter created below is already attached.
        refreshLocationData()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView1.layoutManager = linearLayoutManager
        projectAllSelectAdapter = ProjectAllSelectAdapter(context)
        projectAllSelectAdapter?.setProjectAllSelectAdapterCallback(object :
            ProjectAllSelectAdapter.ProjectAllSelectAdapterCallback {
            override fun onClickCallback(item: SelectProjectModel, position: Int) {
                // The tab position is used directly as the page index because both come from the
                // same loop over the response.
                viewPager.currentItem = position
            }
        })
        recyclerView1.adapter = projectAllSelectAdapter
    }


    private fun refreshLocationData() {
        // Without a stored address this returns at once: no request is made and the label and
        // pages stay as they were.
        val selectAddress = UserMessageManager.getSelectAddress(context) ?: return
        if (TextUtils.isEmpty(selectAddress.name)) {
            // An empty name still triggers the request below with the stored code; only the label
            // switches to a fixed failure text.
            selectCityBt.text = "定位失败"
        } else {
            selectCityBt.text = selectAddress.name
        }
        getFiltrate1(selectAddress.code)
    }

    override fun onEventRefreshData(messageEvent: MessageEvent?) {
        super.onEventRefreshData(messageEvent)
        // Only these two event codes trigger a refetch; every other code is left to the base
        // class.
        when (messageEvent?.code) {
            "SelectAddress", "SearchAddress" -> {
                refreshLocationData()
            }
        }
    }

    /**
     * Does nothing until a response has filled list; if several entries share kindId, the last
     * match wins because the loop never breaks.
     */
    fun setKindId(kindId: Int) {
        if (list.size > 0) {
            for (i in 0 until list.size) {
                if (list[i].id == kindId) {
                    viewPager.currentItem = i
                }
            }
        }
    }

    /**
     * Retries the fetch when nothing has been loaded yet or the last usable response had no
     * categories.
     */
    fun checkDataIsNull() {
        if (list.size == 0) {
            refreshLocationData()
        }
    }

    override fun initClick() {
        selectCityBt.setOnClickListener {
            SelectAddressActivity.Start(
                activity,
                selectCityBt.text.toString()
            )
        }
        //搜索按钮
        searchBt.setOnClickListener {
            ProjectSearchActivity.Start(activity)
        }


        /***
         * 将 PageChangeCallback 赋给属性 pageChangeCallback
         */
        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps the tab strip in step with swipes by passing the page index to the
                // adapter's refresh and scrolling that tab into view.
                override fun onPageSelected(position: Int) {
                    projectAllSelectAdapter?.refresh(position)
                    recyclerView1.scrollToPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }


    /**
     * Holds each request's Disposable from onSubscribe; clearing it in onDestroyView disposes
     * pending requests, so late responses do not reach views that no longer exist.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private val fragmentList = ArrayList<Fragment>()
    /**
     * Assigned in initClick just before registration; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * 二级目录
     */
    private fun getFiltrate1(cityCode: Int) {
        // Dismissed in onError or onNext; onComplete leaves the dialog alone.
        loadingDialog?.show()
        val param = Item.ItemCondRequest.newBuilder().setCityCode(cityCode).build()
        // The body is the raw protobuf bytes of ItemCondRequest, sent with an
        // application/octet-stream type.
        val requestBody =
            RequestBody.create(MediaType.parse("application/octet-stream"), param.toByteArray())
        HttpMethodManger.getInstances().apiService
            .itemcond(requestBody)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultCallbackListener<Item.ItemCondResponse>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)

                }

                override fun onError(e: Throwable) {
                    HttpResultCallback.onError(e)
                    loadingDialog?.dismiss()
                }

                override fun onNext(t: Item.ItemCondResponse) {
                    loadingDialog?.dismiss()
                    val errCode: Int = t.base.errCode
                    val msg: String = t.base.errMag
                    // When HttpResultCallback.onNext rejects errCode and msg, this returns before
                    // clearing anything, so the previous tabs and pages remain.
                    if (!HttpResultCallback.onNext(errCode, msg)) return
                    try {
                        // Both lists are cleared together so a refetch replaces rather than
                        // appends, and their indices stay aligned.
                        fragmentList.clear()
                        list.clear()
                        if (t.dataList.size > 0) {
                            for (i in 0 until t.dataList.size) {
                                val model = SelectProjectModel()
                                // The first category and the first second-level item of each
                                // category start selected; for example, categories A with two
                                // items and B with none give list [A selected, B], A.data2 with
                                // its first item selected, an empty B.data2, and two pages.
                                if (i == 0) {
                                    model.isSelect = true
                                }
                                model.name = t.dataList[i].firstName
                                model.id = t.dataList[i].firstId
                                if (t.dataList[i].secondsList.size > 0) {
                                    for (j in 0 until t.dataList[i].secondsList.size) {
                                        val info = SelectProjectModel()
                                        info.name = t.dataList[i].secondsList[j].secondName
                                        info.id = t.dataList[i].secondsList[j].secondId
                                        info.secondLevel =
                                            t.dataList[i].secondsList[j].secondLevel
                                        if (j == 0) {
                                            info.isSelect = true
                                        }
                                        model.data2.add(info)
                                    }
                                }
                                list.add(model)
                                val projectListFragment = ProjectListFragment()
                                // Each page receives its category id and the same data2 list built
                                // above.
                                projectListFragment.setListData(model.id, model.data2)
                                fragmentList.add(projectListFragment)
                            }
                        }
                        projectAllSelectAdapter?.setData(list)
                        // Keeps every page alive, so switching tabs never recreates a page. With
                        // an empty response the size is 0, which ViewPager2 rejects, so the
                        // default limit is used instead.
                        viewPager.offscreenPageLimit = if (fragmentList.isEmpty())
                            ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else fragmentList.size
                        // Turns off saved view state for the pager, since a new adapter is
                        // installed on every usable response.
                        viewPager.isSaveEnabled = false
                        // requireActivity throws if the fragment is no longer attached; the catch
                        // below only prints it.
                        viewPager.adapter = BaseFragmentPagerAdapter(requireActivity(), fragmentList)
                    } catch (e: Exception) {
                        // A failure part-way through leaves list and fragmentList partly rebuilt
                        // and possibly out of step with the adapter.
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {

                }
            })
    }


}
