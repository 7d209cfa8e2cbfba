/*
 * Shows photo paths as image cells, loading each one from fileUrl plus "/" plus the path. Tapping
 * a cell builds preview models for every path currently in the list and starts PreviewMainActivity
 * with the tapped one and that list. PhotoAdapter feeds it through setData, swapping between a
 * group's first nine paths and the full group.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.ImageUtil

class PhotoItemAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.context)
    var list: ArrayList<String> = ArrayList()
    var mLayoutManager: LinearLayoutManager? = null

    /**
     * Copies the paths, so the list PhotoAdapter passes in stays separate from this adapter's own
     * list.
     */
    fun setData(list: ArrayList<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_photo_list_item, null)
        var viewHolder: RecyclerView.ViewHolder = MyViewHolder(view)

        return viewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val s = list[position]
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+s, viewHolder.img)
        // The lambda keeps s from this bind. The listener is replaced whenever the holder is
        // rebound.
        viewHolder.itemView.setOnClickListener {
            var model=PreviewFileModel()
            model.path=HttpMethodManger.fileUrl+"/"+s
            var list= ArrayList<PreviewFileModel>()
            // this.list is the adapter's displayed list, not the local list above. When a group is
            // folded to 9 of 12 photos, the preview receives only those 9.
            for (item in this.list){
                var model1=PreviewFileModel()
                model1.path=HttpMethodManger.fileUrl+"/"+item
                list.add(model1)
            }
            // The tapped photo is passed on its own, alongside the list of all displayed photos.
            PreviewMainActivity.Start(context, model,list)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val img: ImageView = itemView.findViewById(R.id.img)
    }


}
