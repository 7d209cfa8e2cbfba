/*
 * Shows case categories as a horizontal tab strip above a ViewPager2 of list pages, with a pop-up
 * filter that offers the same categories. After the views are set up, initData asks the server for
 * the class list of the current city code. The reply is turned into a leading "全部" entry plus one
 * entry per returned class, and one list fragment is built per entry. The tab adapter, the pop-up
 * and the pager all receive that same list, so an index from a tab or pop-up choice is used
 * directly as a page index. Page changes in turn refresh the tab highlight and scroll the strip.
 */
package com.mivonex.android.organizationCase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mivonex.android.R
import com.mivonex.android.base.BaseActivity
import com.mivonex.android.base.BaseFragmentPagerAdapter
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.http.HttpResultCallback
import com.mivonex.android.baseHttp.http.ResultCallbackListener
import com.mivonex.android.hospital.model.FiltrateModel
import com.mivonex.android.organizationCase.adapter.OrganizationCaseTypeAdapter
import com.mivonex.android.organizationCase.fragment.OrganizationCaseListFragment
import com.mivonex.android.organizationCase.model.OrganizationCaseTypeModel
import com.mivonex.android.organizationCase.view.SortFiltratePopView
import com.mivonex.android.utils.location.LocationAddressManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import wellalia.Wiki

class OrganizationCaseMainActivity: BaseActivity() {

    lateinit var titleText:TextView

    lateinit var back:ImageView

    lateinit var recyclerView1: RecyclerView

    lateinit var viewPager: ViewPager2

    lateinit var popView:LinearLayout


    /**
     * Created in initView and never reset, yet the code checks for null before every use.
     */
    private var organizationCaseTypeAdapter: OrganizationCaseTypeAdapter? = null

    private lateinit var pop:SortFiltratePopView

    /**
     * One entry per pager page, in page order: index 0 is the synthetic "全部" entry, then the
     * server classes in reply order.
     */
    private var list:ArrayList<OrganizationCaseTypeModel> = ArrayList()

    /**
     * Filled in step with list, so fragmentList[i] shows the children of list[i].
     */
    private val fragmentList = ArrayList<Fragment>()

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    companion object {
        /**
         * Does nothing for a null context and starts the screen with no extras.
         */
        fun Start(activity: Context?) {
            if (activity == null) return
            val intent = Intent(activity, OrganizationCaseMainActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        init(this, R.layout.activity_organization_case_main)
    }

    override fun initView() {
        titleText = findViewById(R.id.titleText)
        back = findViewById(R.id.back)
        recyclerView1 = findViewById(R.id.recyclerView1)
        viewPager = findViewById(R.id.viewPager)
        popView = findViewById(R.id.popView)
        titleText.text = "精选案例"

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView1.layoutManager = manager

        organizationCaseTypeAdapter = OrganizationCaseTypeAdapter(context)
        organizationCaseTypeAdapter!!.setOrganizationCaseTypeAdapterCallback(object : OrganizationCaseTypeAdapter.OrganizationCaseTypeAdapterCallback{
            // The clicked position p becomes the page index, which holds because the adapter's
            // data is the very list the fragments were built from.
            override fun onClickCallback(model: OrganizationCaseTypeModel, p: Int) {
                viewPager.currentItem = p
            }
        })
        recyclerView1.adapter = organizationCaseTypeAdapter


        pop = SortFiltratePopView(this)
        pop.sortFiltrateView1Callback = object : SortFiltratePopView.SortFiltrateView1Callback{
            override fun onSelectIndex(index: Int, m: FiltrateModel) {

                // Only entries whose id equals m.id take m's selection state, and every other
                // entry is cleared; for example an id of "" matches the leading "全部" entry.
                for (i in list.indices) {
                    if (list[i].id == m.id) {
                        list[i].isSelect = m.isSelect
                    }else {
                        list[i].isSelect = false
                    }
                }
                if (organizationCaseTypeAdapter !=null) {
                    organizationCaseTypeAdapter!!.notifyDataSetChanged()
                }

                // The pop-up's index is used as the page index, which moves the pager and so also
                // fires onPageSelected below.
                viewPager.currentItem = index
            }

        }
        // Set up before any data exists; its entries arrive later through setData in the network
        // reply.
        pop.init()
    }

    override fun initData() {
        getFiltrate1()
    }

    override fun initClick() {
        back.setOnClickListener {
            finish()
        }

        popView.setOnClickListener {
            pop.show(recyclerView1)
        }

        // A starting value only, replaced with fragmentList.size once the reply has built the
        // pages.
        viewPager.offscreenPageLimit = 2
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Keeps the tab strip in step with swipes by passing the new page position to the
            // adapter and scrolling that tab into view.
            override fun onPageSelected(position: Int) {
                if (organizationCaseTypeAdapter != null) {
                    organizationCaseTypeAdapter!!.refresh(position)
                }
                recyclerView1.scrollToPosition(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun getFiltrate1() {

        // The city code is sent as its string form, and the protobuf request is serialized to
        // bytes and posted as an octet-stream body.
        val request = Wiki.WikiGetRealCaseClassListRequest.newBuilder()
                .setCityCode(LocationAddressManager.currentCityCode.toString()).build()
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), request.toByteArray())
        // Each step is a safe call, so if getApiService returns null no request is made and the
        // screen stays empty; results are observed on the main thread so onNext can touch views.
        HttpMethodManger.getInstances().getApiService()?.realcaseclasslist(requestBody)?.
        subscribeOn(Schedulers.io())?.unsubscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.
        subscribe(object : ResultCallbackListener<Wiki.WikiGetRealCaseClassListResponse>() {

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Wiki.WikiGetRealCaseClassListResponse) {
                // Stops here when HttpResultCallback.onNext rejects the reply's error code and
                // message.
                if (!HttpResultCallback.onNext(t.base.errCode, t.base.errMag)) return
                try {

                    // Both lists are cleared first so that a repeated reply rebuilds the pages
                    // instead of adding to them.
                    fragmentList.clear()
                    list.clear()

                    // leading "全部" tab covering every class
                    val model = OrganizationCaseTypeModel()
                    model.id = ""
                    // The leading entry starts selected, and its only child is a "全部" entry with
                    // the same empty id.
                    model.isSelect = true
                    model.name = "全部"
                    val model1 = OrganizationCaseTypeModel()
                    model1.id = ""
                    model1.isSelect = true
                    model1.name = "全部"
                    model.list.add(model1)
                    list.add(model)

                    if (t.dataList.size>0) {
                        for (i in 0 until t.dataList.size) {
                            val model = OrganizationCaseTypeModel()
                            model.name = t.dataList[i].className
                            model.id = t.dataList[i].classId
                            // Each class gets a selected "全部" child carrying the class's own id,
                            // ahead of its real children; for example classes A (children a1, a2)
                            // and B (none) give list ["全部", A, B], A.list = [全部, a1, a2] and
                            // B.list = [全部], so three fragments are built.
                            val model1 = OrganizationCaseTypeModel()
                            model1.id = model.id
                            model1.isSelect = true
                            model1.name = "全部"
                            model.list.add(model1)
                            for (info in t.dataList[i].childrenList){
                                val model3 = OrganizationCaseTypeModel()
                                model3.id = info.classId
                                model3.name = info.className
                                model.list.add(model3)
                            }
                            list.add(model)
                        }
                    }

                    // Always true here, because the leading entry was just added.
                    if (list.size>0) {
                        for (i in 0 until list.size) {
                            val fragment = OrganizationCaseListFragment()
                            fragment.setListData(list[i].list)
                            fragmentList.add(fragment)
                        }
                    }

                    pop.setData(list)

                    if (organizationCaseTypeAdapter!=null) {
                        organizationCaseTypeAdapter!!.setData(list)
                    }

                    // Keeps every page alive; the size is at least 1 because of the leading entry.
                    viewPager.offscreenPageLimit = fragmentList.size
                    // Stops the pager from saving and restoring its own state, so its pages come
                    // only from the adapter built here.
                    viewPager.isSaveEnabled = false
                    // The adapter is set last, after the pop-up and tab strip already hold the
                    // same list.
                    viewPager.adapter = BaseFragmentPagerAdapter(this@OrganizationCaseMainActivity, fragmentList)

                }catch (e:Exception) {
                    // Any exception while building is only printed, and views set before the
                    // failure keep their new data.
                    e.printStackTrace()
                }
            }
            override fun onError(e: Throwable) {
                // Network and parsing failures go to the shared HttpResultCallback handler, and
                // the pager is left without pages.
                HttpResultCallback.onError(e)
            }
            override fun onComplete() {
            }
        })
    }
}
