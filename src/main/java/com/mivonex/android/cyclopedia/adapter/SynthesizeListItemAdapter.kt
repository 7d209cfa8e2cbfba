/*
 * Binds general wiki entries into item_synthesize_list_item rows showing a title, a brief intro
 * and an optional right-hand thumbnail. setData replaces and addData appends the adapter's own
 * list, and each refreshes every row. Taps pass the bound entry to callback when one is set.
 */
package com.mivonex.android.cyclopedia.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Wiki

class SynthesizeListItemAdapter(val content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var layoutInflater = LayoutInflater.from(content)


    var callback:Callback?=null
    var list=ArrayList<Wiki.WikiGeneralInfo>()
    fun setData(list: List<Wiki.WikiGeneralInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list:List<Wiki.WikiGeneralInfo>){
        this.list.addAll(list)
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val v=layoutInflater.inflate(R.layout.item_synthesize_list_item,parent,false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    var mLayoutManager : LinearLayoutManager? =null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
          val h=holder as MyViewHolder
        val item=list[position]
        h.titleText.text=item.title
        h.contentText.text=item.briefIntro
        // The thumbnail area is hidden only when both pics and videos are empty. Otherwise the
        // first comma-separated picture is loaded, or a video placeholder image is used when there
        // are no pictures.
        if(TextUtils.isEmpty(item.pics) && TextUtils.isEmpty(item.videos)){
            h.rightView.visibility =View.GONE
        }else{
            try {
                h.rightView.visibility =View.VISIBLE

                if(!TextUtils.isEmpty(item.pics)){
                    // Rows are recycled, so the play icon is hidden first to clear any earlier
                    // state. It is shown again below when videos is not empty.
                    h.playIcon.visibility = View.GONE
                    val picUrl = item.pics.split(",")[0]

                    ImageUtil.loadImage(HttpMethodManger.getFileUrl()+"/"+picUrl,h.rightImage)
                }else{
                    h.rightImage.setImageResource(R.mipmap.video_bg_s1)
                }

                if(!TextUtils.isEmpty(item.videos)){
                    h.playIcon.visibility = View.VISIBLE
                }

            }catch (e:Exception){
                // Any exception while setting up the thumbnail is only printed, and the row keeps
                // its text.
                e.printStackTrace()
            }

        }


        // Each bind replaces the row's listener, so it reports the entry now shown at this
        // position.
        h.itemView.setOnClickListener {

            callback?.onClickCallback(item)
        }
    }

    interface Callback{
        fun onClickCallback(model:Wiki.WikiGeneralInfo)
    }

    class  MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val contentText=itemView.findViewById<TextView>(R.id.contentText)
        val titleText=itemView.findViewById<TextView>(R.id.titleText)
        val rightView=itemView.findViewById<RelativeLayout>(R.id.rightView)
        val rightImage=itemView.findViewById<QMUIRadiusImageView>(R.id.rightImage)
        val playIcon=itemView.findViewById<ImageView>(R.id.playIcon)
    }
}
