/*
 * Lists search results as tappable rows that show each model's name. Tapping a row passes that
 * row's model to a callback registered through setProjectSearchAdapterCallback. setData replaces
 * the whole list and refreshes every row.
 */
package com.mivonex.android.project.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.project.model.ProjectSearchModel

class ProjectSearchAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    var list = arrayListOf<ProjectSearchModel>()
    /**
     * Clears first and copies in, so the adapter keeps its own list apart from the caller's.
     */
    fun setData(list: ArrayList<ProjectSearchModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Private and only set through the setter; passing null stops selections from being reported.
     */
    private var projectSearchAdapterCallback: ProjectSearchAdapterCallback? = null
    fun setProjectSearchAdapterCallback(projectSearchAdapterCallback: ProjectSearchAdapterCallback?) {
        this.projectSearchAdapterCallback = projectSearchAdapterCallback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = layoutInflater.inflate(
            R.layout.item_project_search_name, parent, false
        )
        return MyViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        val holder = viewHolder as MyViewHolder
        val projectSearchModel = list[position]
        holder.name.text = projectSearchModel.name
        // The listener captures this bind's model, and the null check runs at click time, so
        // registering the callback after binding still works.
        holder.itemView.setOnClickListener {
            if (projectSearchAdapterCallback != null) {
                projectSearchAdapterCallback!!.onSelectItem(model = projectSearchModel)
            }
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var name: TextView = itemView.findViewById(R.id.nameText)
    }

    /**
     * The adapter itself only passes a list element, so onSelectItem receives a model from the
     * current list.
     */
    interface ProjectSearchAdapterCallback {
        fun onSelectItem(model: ProjectSearchModel?)
    }
}
