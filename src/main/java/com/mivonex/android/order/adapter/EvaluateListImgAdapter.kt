/*
 * Shows one review's media thumbnails in a grid. Each SelectPathModel becomes a rounded image
 * loaded from the file base URL. Entries of type 1 also show a play button. Tapping a thumbnail
 * passes its entry to evaluateListImgAdapterCallback. setData replaces the whole list, and every
 * row is then bound again.
 */
package com.mivonex.android.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class EvaluateListImgAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder> ()  {

    var list=ArrayList<SelectPathModel>()
    var layoutInflater=LayoutInflater.from(context)
    var mLayoutManager:LinearLayoutManager?=null
    /**
     * When null, taps on thumbnails do nothing.
     */
    var evaluateListImgAdapterCallback:EvaluateListImgAdapterCallback?=null
    /**
     * Clears the list before copying, so the adapter holds only the entries from the latest call.
     */
    fun setData(list:ArrayList<SelectPathModel>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView =itemView.findViewById(R.id.img)
        val videoPlayBt: ImageView =itemView.findViewById(R.id.videoPlayBt)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the row gets no layout params from the grid at inflate time.
        var view= layoutInflater.inflate(R.layout.item_evaluate_img,null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder=holder as MyViewHolder
        val model=list[position]

        // For a video entry, path holds the cover image, so the thumbnail shows the cover and not
        // the video file.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() +"/"+ model.path,holder.img)
        // Holders are reused, so the button is set for both types. A type other than 0 or 1 keeps
        // whatever visibility the holder last had.
        if(model.type==0){
            holder.videoPlayBt.visibility=View.GONE
        }
        if(model.type==1){
            holder.videoPlayBt.visibility=View.VISIBLE
        }
        // The listener is set again on each bind and holds this position's model, so a reused view
        // reports its current entry.
        holder.itemView.setOnClickListener {
            evaluateListImgAdapterCallback?.onItemClickCallback(model)
        }
    }
    interface EvaluateListImgAdapterCallback{
        fun onItemClickCallback(selectPathModel:SelectPathModel)
    }
}
