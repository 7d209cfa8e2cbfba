/*
 * Lists wiki entries, each row showing a name, a theory text and three OrganizationView indicators
 * filled from the entry's safety, complexity and pain values. setData replaces the list and
 * addData appends to it, and both redraw every row. Tapping anywhere on a row passes that row's
 * Wiki.WikiItemInfo to the registered CyclopediaProjectCallback. While no callback is set, taps do
 * nothing.
 */
package com.mivonex.android.cyclopedia.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.organizationCase.view.OrganizationView
import wellalia.Wiki

class CyclopediaProjectAdapter(var content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(content)
    /**
     * Filled only through setData and addData, which copy the given elements in and then notify
     * the whole data set.
     */
    var list: ArrayList<Wiki.WikiItemInfo> = ArrayList()
    private var cyclopediaProjectCallback: CyclopediaProjectCallback? = null
    /**
     * Can be set or cleared at any time, because the click listeners read this field when a tap
     * happens.
     */
    fun setCyclopediaProjectCallback(cyclopediaProjectCallback: CyclopediaProjectCallback?) {
        this.cyclopediaProjectCallback = cyclopediaProjectCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Wiki.WikiItemInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<Wiki.WikiItemInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    interface CyclopediaProjectCallback {
        fun onClickCallback(model: Wiki.WikiItemInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_cyclopedia_project, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MyViewHolder
        // Indexes straight into the list, so position must stay in range of the list size reported
        // by getItemCount.
        val model = list[position]
        myHolder.nameText.text = model.wikiItemName

        myHolder.descriptionText.text = model.theory

        // Every bind sets both type and level, so a recycled view never keeps the settings of its
        // previous row. Safety uses type 1, while complexity and pain both use type 2.
        myHolder.level1View.setType(1)
        myHolder.level1View.setLevel(model.safety)

        myHolder.level2View.setType(2)
        myHolder.level2View.setLevel(model.complexity)

        myHolder.level3View.setType(2)
        myHolder.level3View.setLevel(model.pain)

        // The listener captures this bind's model, so replacing it on rebind keeps a recycled row
        // reporting the correct entry.
        myHolder.itemView.setOnClickListener {
            cyclopediaProjectCallback?.onClickCallback(model)
        }
    }

    /**
     * The five views are looked up once when the holder is created and reused on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.nameText)
        val descriptionText = itemView.findViewById<TextView>(R.id.descriptionText)

        val level1View = itemView.findViewById<OrganizationView>(R.id.level1View)
        val level2View = itemView.findViewById<OrganizationView>(R.id.level2View)
        val level3View = itemView.findViewById<OrganizationView>(R.id.level3View)
    }
}
