/*
 * Shows menu entries, each an icon loaded from the file server plus a kind name, backed by a list
 * of ItemKind. setData replaces the list and refreshes everything. onBindViewHolder builds the
 * icon URL from HttpMethodManger.fileUrl and the item's iconPath. It wires a tap to the optional
 * callback through NoMultipleClickListener.
 */
package com.mivonex.android.mainFragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener

import wellalia.HomeBanneritems.ItemKind

/**
 * 菜单栏
 */
class MenuItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Private and set through the setter below. When it is null, taps are ignored because the
     * click handler checks for it.
     */
    private var menuItemAdapterCallback: MenuItemAdapterCallback? = null
    fun setMenuItemAdapterCallback(menuItemAdapterCallback: MenuItemAdapterCallback?) {
        this.menuItemAdapterCallback = menuItemAdapterCallback
    }
    var layoutInflater = LayoutInflater.from(context)
    var mLayoutManager: LinearLayoutManager? = null
    var list = ArrayList<ItemKind>()

    fun setData(list: List<ItemKind>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The item layout is inflated with a null parent, so the layout_ attributes on its root
        // are not turned into RecyclerView layout params. The layout manager supplies default
        // params for the row instead.
        var view: View?
        view = layoutInflater.inflate(R.layout.item_menu, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val name: TextView = itemView.findViewById(R.id.name)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mh = holder as MyViewHolder
        val model = list[position]
        // The icon URL is fileUrl joined to iconPath with a "/" between them.
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.iconPath, mh.img)
        mh.name.text = model.kindName
        // The listener is replaced on each bind, so the captured model is the item now at this
        // position. The callback receives the ItemKind itself rather than its index.
        mh.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View) {
                if (menuItemAdapterCallback != null) {
                    menuItemAdapterCallback!!.onItemClick(model)
                }
            }
        })

    }

    interface MenuItemAdapterCallback {
        fun onItemClick(model: ItemKind)
    }
}
