/*
 * Shows per-hospital score records from an adapter-owned list, one item_my_integral row each, in a
 * RecyclerView. setData replaces the records and addData appends them, and both redraw every row.
 * Binding shows the hospital name, logo and scoresNotUse value, and sends row taps to a callback
 * set through setMyIntegralAdapterCallback.
 */
package com.mivonex.android.user.adpater

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Scores

class MyIntegralAdapter
    (var content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater = LayoutInflater.from(content)
    // Incoming lists are copied into this list and not kept, so changes to a caller's list appear
    // only after another setData or addData.
    var list: ArrayList<Scores.UserScores> = ArrayList()
    val typeface: Typeface? =
        ResourcesCompat.getFont(content, R.font.din)
    private var myIntegralAdapterCallback: MyIntegralAdapterCallback? = null
    fun setMyIntegralAdapterCallback(myIntegralAdapterCallback: MyIntegralAdapterCallback?) {
        this.myIntegralAdapterCallback = myIntegralAdapterCallback
    }
    var mLayoutManager: LinearLayoutManager? = null



    fun setData(list: List<Scores.UserScores>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<Scores.UserScores>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_my_integral,
            parent, false
        )
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        holder as MyViewHolder
        val model = list[position]
        // The listener captures the record for this position at bind time. While no callback is
        // set, taps are ignored.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (myIntegralAdapterCallback != null) myIntegralAdapterCallback!!.onClickCallback(
                model
            )
        })
        holder.nameText.setText(model.hospitalName)

        // The fixed label is joined to scoresNotUse by string concatenation, so the value is shown
        // without any formatting.
        holder.contentText.text = "剩余积分："+model.scoresNotUse

        // The logo URL is the shared file base URL, then a slash, then the hospital logo path.
        ImageUtil.loadImage(HttpMethodManger.fileUrl+"/"+model.hospitalLogo,holder.photoImg)

    }

    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var contentText: TextView = itemView.findViewById(R.id.contentText)


    }

    interface MyIntegralAdapterCallback {
        fun onClickCallback(model: Scores.UserScores)
    }
}
