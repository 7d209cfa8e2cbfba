/*
 * Shows a summary page with two sections: projects in a two-column grid and cases in a two-column
 * staggered grid. Each section has a button that shows the total count. The view fields stay null
 * until initView runs. Every call through them is null-safe, so setData called earlier only stores
 * the model. initClick must run after initView so that the adapters exist when their click
 * callbacks are attached. Tapping an item opens its detail activity by id. The total buttons pass
 * a type code to the registered SynthesisFragmentCallback.
 */
package com.mivonex.android.doctor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.mainFragment.adapter.ProjectItemAdapter
import com.mivonex.android.organizationCase.OrganizationCaseDetailActivity
import com.mivonex.android.organizationCase.adapter.OrganizationCaseItemAdapter
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.GridSpacingItemDecorationFalls
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import wellalia.Common
import wellalia.Wiki

class SynthesisFragment : BaseFragment() {
    private var view1: LinearLayout? = null
    private var view2: LinearLayout? = null

    private var projectTotalBt: TextView? = null
    private var caseTotalBt: TextView? = null

    private var recyclerView1: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null

    private var synthesisFragmentCallback: SynthesisFragmentCallback? = null
    private var noData: RelativeLayout? = null

    private var pageIndex: Int = 0
    private var model: Wiki.MedicalerHomepage? = null

    private var projectItemAdapter: ProjectItemAdapter? = null
    private var organizationCaseItemAdapter: OrganizationCaseItemAdapter? = null

    interface SynthesisFragmentCallback {
        fun onSkipFragment(type: Int)
    }

    fun getSynthesisFragmentCallback(): SynthesisFragmentCallback? {
        return synthesisFragmentCallback
    }

    fun setSynthesisFragmentCallback(synthesisFragmentCallback: SynthesisFragmentCallback?) {
        this.synthesisFragmentCallback = synthesisFragmentCallback
    }

    fun getNoData(): RelativeLayout? {
        return noData
    }

    fun setNoData(noData: RelativeLayout?) {
        this.noData = noData
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getModel(): Wiki.MedicalerHomepage? {
        return model
    }

    fun setModel(model: Wiki.MedicalerHomepage?) {
        this.model = model
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = inflater.inflate(R.layout.fragment_synthesis, null)
        // The view field has to be assigned before init() runs, because initView looks up every
        // child on it.
        init()
        return view
    }

    override fun initView() {
        projectTotalBt = view.findViewById(R.id.projectTotalBt)
        caseTotalBt = view.findViewById(R.id.caseTotalBt)

        view1 = view.findViewById(R.id.view1)
        view2 = view.findViewById(R.id.view2)

        recyclerView1 = view.findViewById(R.id.recyclerView1)
        recyclerView2 = view.findViewById(R.id.recyclerView2)


        // Nested scrolling is turned off on both lists so they do not take part in nested scroll
        // handling on their own.
        recyclerView1?.isNestedScrollingEnabled = false
        recyclerView2?.isNestedScrollingEnabled = false

        noData = view.findViewById(R.id.noData)

        projectItemAdapter = ProjectItemAdapter(context)
        recyclerView1?.adapter = projectItemAdapter

        recyclerView1?.layoutManager = GridLayoutManager(activity, 2)
        // Converts 10 dp to pixels for the project grid gap; at a density of 3 this is about 30
        // px. The span count of 2 passed to the decoration has to match the GridLayoutManager span
        // count above, or the gaps will be spread across the wrong number of columns.
        val dp2px = QMUIDisplayHelper.dp2px(activity, 10)
        val spacingItemDecoration = GridSpacingItemDecoration(dp2px, 2)
        recyclerView1?.addItemDecoration(spacingItemDecoration)


        organizationCaseItemAdapter = OrganizationCaseItemAdapter(context)
        recyclerView2?.adapter = organizationCaseItemAdapter

        recyclerView2?.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Case cards get a wider gap of 16 dp. Their span count of 2 matches the
        // StaggeredGridLayoutManager.
        val dp2px2 = QMUIDisplayHelper.dp2px(activity, 16)
        recyclerView2?.addItemDecoration(GridSpacingItemDecorationFalls(dp2px2, 2))
    }

    override fun initClick() {
        projectTotalBt?.setOnClickListener {
            // Only the callback owner gives these codes meaning: 2 is sent for the projects button
            // and 3 for the cases button. If no callback is set, the tap does nothing.
            synthesisFragmentCallback?.onSkipFragment(2)
        }

        caseTotalBt?.setOnClickListener {
            synthesisFragmentCallback?.onSkipFragment(3)
        }

        // This is null-safe, so if initClick ran before initView created the adapter, no click
        // handler would be attached.
        projectItemAdapter?.setProjectItemAdapterCallback(object :
            ProjectItemAdapter.ProjectItemAdapterCallback {
            override fun onClickCallback(model: Common.ItemBaseInfo) {
                ProjectDetailActivity.Start(activity, model.itemId)
            }
        })

        organizationCaseItemAdapter?.organizationCaseItemAdapterCallback = object :
            OrganizationCaseItemAdapter.OrganizationCaseItemAdapterCallback {
            override fun onClickCallback(model: Wiki.WikiRealCaseInfo) {
                OrganizationCaseDetailActivity.Start(activity, model.realCaseId)
            }
        }
    }

    override fun initData() {
    }

    fun setData(model: Wiki.MedicalerHomepage) {
        this.model = model
        // Each section's visibility depends on its count field, not on the list length. A count
        // below 1 hides the section and leaves the adapter's previous data in place. For example,
        // itemNum 12 shows the section with the text 查看12个项目.
        if (model.itemNum < 1) {
            view1?.visibility = View.GONE
        } else {
            view1?.visibility = View.VISIBLE
            projectTotalBt?.text = "查看" + model.itemNum + "个项目"
            projectItemAdapter?.setData(model.itemsList)
        }
        if (model.realCaseNum < 1) {
            view2?.visibility = View.GONE
        } else {
            view2?.visibility = View.VISIBLE
            caseTotalBt?.text = "查看" + model.realCaseNum + "个案例"
            organizationCaseItemAdapter?.setData(model.realCasesList)
        }
        // The empty state uses list sizes instead of the counts. So with itemNum 3 but an empty
        // itemsList and an empty realCasesList, the project section shows and noData also shows.
        if (model.itemsList.size == 0 && model.realCasesList.size == 0) {
            noData?.visibility = View.VISIBLE
        } else {
            noData?.visibility = View.GONE
        }
    }


}
