/*
 * Shows a five-column grid of item kinds and turns a tap on one into an EventBus message. The host
 * fills it through setList, which reaches the adapter only once initView has created it. Clicks go
 * from the adapter callback set in initClick to a MessageEvent on the default bus.
 */
package com.mivonex.android.mainFragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.base.BaseFragment
import com.mivonex.android.base.MessageEvent
import com.mivonex.android.mainFragment.adapter.MenuItemAdapter
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import org.greenrobot.eventbus.EventBus

import wellalia.HomeBanneritems

class MenuItemFragment: BaseFragment() {
    private var menuItemAdapter: MenuItemAdapter? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        view = layoutInflater.inflate(R.layout.fragment_menu_item,null)
        init()
        return view
    }

    /**
     * Does nothing until initView has run, because the adapter is still null and the safe call is
     * skipped.
     */
    fun setList(list:ArrayList<HomeBanneritems.ItemKind>){
        menuItemAdapter?.setData(list)
    }
    override fun initView() {
        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = GridLayoutManager(activity,5)
        recyclerView?.setFocusableInTouchMode(false)
        // Zero spacing and a span count of 5, matching the grid's column count.
        val normalDecoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(activity, 0),5)
        recyclerView?.addItemDecoration(normalDecoration)
        // Needs the fragment attached, since context!! throws when context is null.
        menuItemAdapter = MenuItemAdapter(context!!)
        recyclerView?.adapter = menuItemAdapter
    }

    override fun initClick() {
        menuItemAdapter?.setMenuItemAdapterCallback(object :MenuItemAdapter.MenuItemAdapterCallback{
            override fun onItemClick(model: HomeBanneritems.ItemKind) {
                val messageEvent = MessageEvent("goHomeProject",model.kindId)
                EventBus.getDefault().post(messageEvent)
            }
        })
    }

    override fun initData() {

    }



}
