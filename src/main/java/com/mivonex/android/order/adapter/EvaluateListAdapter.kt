/*
 * Shows a scrolling list of reviews: each row has the reviewer's avatar and name, the review text,
 * its time, an optional item spec line, a satisfaction badge and a nested four-column grid of
 * media. Callers fill the list with setData or addData. onBindViewHolder then turns each review's
 * comma-separated picture and video paths into SelectPathModel entries and hands them to a fresh
 * EvaluateListImgAdapter. A tap on a thumbnail goes from that inner adapter's callback up through
 * EvaluateListAdapterCallback, carrying the tapped entry, the row's whole media list and the
 * review.
 */
package com.mivonex.android.order.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Common

class EvaluateListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder> ()  {

    /**
     * Backing data for the rows. setData and addData change it and then call notifyDataSetChanged,
     * so every visible row is bound again.
     */
    var list=ArrayList<Common.EvaluateDetail>()
    var layoutInflater=LayoutInflater.from(context)
    var mLayoutManager:LinearLayoutManager?=null
    /**
     * Built once per adapter and shared by the nested grid of every row: 8dp converted to pixels
     * for this context, with 4 as the second argument.
     */
    val decoration = GridSpacingItemDecoration(QMUIDisplayHelper.dp2px(context, 8), 4)
    /**
     * While this is null, thumbnail taps are dropped by the safe call inside the inner callback.
     */
    private var evaluateListAdapterCallback: EvaluateListAdapterCallback? =null
    fun setEvaluateListAdapterCallback(evaluateListAdapterCallback: EvaluateListAdapterCallback?) {
        this.evaluateListAdapterCallback = evaluateListAdapterCallback
    }
    /**
     * Holds only the inner adapter of the row bound most recently, because each bind replaces it.
     */
    var evaluateListImgAdapter:EvaluateListImgAdapter?=null
    /**
     * When false, each bound row hides its divider view.
     */
    var isShowLine=true
    /**
     * Replaces the whole list. For example, passing 3 reviews after 20 leaves exactly 3.
     */
    fun setData(list:List<Common.EvaluateDetail>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends to the list, for example a further page: 10 existing reviews plus 10 new ones gives
     * 20 rows, and all of them are bound again.
     */
    fun addData(list:List<Common.EvaluateDetail>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userPhoto: QMUIRadiusImageView =itemView.findViewById<QMUIRadiusImageView>(R.id.userPhoto)
        val nameText: TextView =itemView.findViewById<TextView>(R.id.nameText)
        val faceBg: LinearLayout =itemView.findViewById<LinearLayout>(R.id.faceBg)
        val faceIcon: ImageView =itemView.findViewById<ImageView>(R.id.faceIcon)
        val faceText: TextView =itemView.findViewById<TextView>(R.id.faceText)
        val text: TextView =itemView.findViewById<TextView>(R.id.text)
        val recyclerView: RecyclerView =itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val text2: TextView =itemView.findViewById<TextView>(R.id.text2)
        val timeText: TextView =itemView.findViewById<TextView>(R.id.timeText)
        val lineView: View =itemView.findViewById<View>(R.id.lineView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with false gives the row layout params from the RecyclerView but
        // leaves attaching the row to the RecyclerView.
        var view= layoutInflater.inflate(R.layout.item_evaluate_list,parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        val holder=holder as MyViewHolder
        var model=list[position]
        if(!isShowLine){
            holder.lineView.visibility=View.GONE
        }
        // The avatar URL is the file base URL, then "/", then the stored icon path.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl() +"/"+ model.userIcon,holder.userPhoto)
        holder.nameText.text= model.userNickname
        holder.text.text=model.evaluateContent
        holder.timeText.text=model.createTime
        // Visibility is set in both branches because holders are reused. An empty skuName hides
        // the line and a non-empty one shows it again.
        if(TextUtils.isEmpty(model.skuName)){
            holder.text2.visibility=View.GONE
        }
        else{
            holder.text2.visibility=View.VISIBLE
            holder.text2.text=model.skuName
        }

        // Maps the score to a badge. Scores 1 to 4 share face_icon1, the black2 text colour and
        // evaluate_face_bg1, each with its own label. Any other value matches no branch and leaves
        // the badge views unchanged.
        when(model.satisfaction){
            1->{
                holder.faceText.text="极度不满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon1)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            2->{
                holder.faceText.text="非常不满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon1)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            3->{
                holder.faceText.text="不满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon1)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            4->{
                holder.faceText.text="不太满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon1)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            // From 5 up to 10, the badge switches to face_icon_2, the mainColor3 text colour and
            // evaluate_face_bg2.
            5->{
                holder.faceText.text="中立/临界"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            6->{
                holder.faceText.text="一般满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            7->{
                holder.faceText.text="基本满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            8->{
                holder.faceText.text="满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            9->{
                holder.faceText.text="非常满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            10->{
                holder.faceText.text="极度满意"
                holder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                holder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                holder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
        }


        // Each bind sets a new four-column grid manager on the nested list.
        holder.recyclerView.layoutManager = GridLayoutManager(context, 4)
        // Stops the nested grid from taking focus in touch mode.
        holder.recyclerView.setFocusableInTouchMode(false)
        // The count check keeps a recycled row, which already holds the shared decoration, from
        // getting a second copy.
        if ( holder.recyclerView.itemDecorationCount ==  0) {
            holder.recyclerView.addItemDecoration(decoration)
        }
        // Each bind makes a new inner adapter for this row's media, so one row's thumbnails are
        // never shown in another.
        evaluateListImgAdapter= EvaluateListImgAdapter(context = context)
        holder.recyclerView.adapter=evaluateListImgAdapter
        // Type 0 entries are pictures and the single type 1 entry is a video.
        val selectPathList=ArrayList<SelectPathModel>()
        if(!TextUtils.isEmpty(model.itemPicturePath)){
            // For example, "a.jpg,b.jpg" gives two type 0 entries in that order.
            var photoArr= model.itemPicturePath.split(",")
            for(path in photoArr){
                val selectPathModel= SelectPathModel()
                selectPathModel.type=0
                selectPathModel.path=path
                selectPathList.add(selectPathModel)
            }
        }
        // The video entry holds the cover path and the video path; it goes first in the list
        if(!TextUtils.isEmpty(model.itemVideoPath)){
            var photoArr= model.itemVideoPath.split(",")
            // Only a value with exactly two parts is used, such as "cover.jpg,clip.mp4". With the
            // pictures above, the list then becomes [video, a.jpg, b.jpg]. One part or three parts
            // add no video entry.
            if(photoArr.size==2){
                val selectPathModel= SelectPathModel()
                selectPathModel.type=1
                selectPathModel.path=photoArr[0]
                selectPathModel.videoPath=photoArr[1]
                selectPathList.add(0,selectPathModel)
            }
        }
        evaluateListImgAdapter?.setData(selectPathList)
        // This closure holds this row's own selectPathList and model, so a tap reports the media
        // of the row that was tapped.
        evaluateListImgAdapter?.evaluateListImgAdapterCallback=object :EvaluateListImgAdapter.EvaluateListImgAdapterCallback{
            override fun onItemClickCallback(selectPathModel: SelectPathModel) {
                evaluateListAdapterCallback?.onItemClickCallback(selectPathModel,selectPathList,model)
            }
        }
    }
    /**
     * onItemClickCallback receives the tapped entry, the full media list of its row (with the
     * video first when present) and the review itself.
     */
    interface EvaluateListAdapterCallback{
        fun onItemClickCallback(model:SelectPathModel,selectPathModelList:ArrayList<SelectPathModel>,evaluateDetail:Common.EvaluateDetail)
        fun onClickCallback(model:Common.EvaluateDetail)
    }
}
