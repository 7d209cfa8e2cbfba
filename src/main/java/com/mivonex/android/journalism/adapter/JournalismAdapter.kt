/*
 * Shows a list of articles in a RecyclerView, lays out each row by article type and reports taps
 * to a single callback. The owner fills the list with setData for a fresh load or addData to
 * append more, and each call refreshes the whole list. onBindViewHolder chooses between a
 * side-thumbnail layout with body text and a wide-image layout. It also fills in a placeholder
 * when the publish time is missing. Taps go to the JournalismAdapterCallback set through
 * setJournalismAdapterCallback, and with none set a tap does nothing.
 */
package com.mivonex.android.journalism.adapter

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
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.util.ArrayList

import wellalia.Article

/**
 * 新闻列表Adapter
 * @param content
 */
class JournalismAdapter(val content: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater = LayoutInflater.from(content)
    var list: ArrayList<Article.ArticleItem> = ArrayList()

    /**
     * Clears and then copies in the given items, so the adapter holds its own list rather than the
     * caller's.
     */
    fun setData(list: List<Article.ArticleItem>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows so the list can grow page by page; the full refresh rebinds
     * every row, not just the new ones.
     */
    fun addData(list: List<Article.ArticleItem>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_journalism, parent, false)
        return MyViewHolder(view)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as MyViewHolder
        val model = list[position]
        holder.titleText.setText(model.getTitle())
        // Each branch sets every visibility it relies on, because a recycled holder keeps whatever
        // the previous row left on it.
        when (model.getArticleType()) {
            1 -> {
                holder.playIcon.visibility = View.GONE
                // Type 1 with body text puts the right thumbnail beside the text and falls back to
                // a bundled default image when pic is empty; without text it uses the wide bottom
                // image instead.
                if (!TextUtils.isEmpty(model.getText())) {
                    holder.bottomView.visibility = View.GONE
                    holder.rightImage.visibility = View.VISIBLE
                    holder.contentText.setVisibility(View.VISIBLE)
                    holder.contentText.setText(model.getText())
                    if (!TextUtils.isEmpty(model.getPic())) {
                        ImageUtil.loadImage(model.getPic(), holder.rightImage)
                    } else {
                        holder.rightImage.setImageResource(R.mipmap.journalism_icon1_de_1)
                    }
                } else {
                    holder.bottomView.visibility = View.VISIBLE
                    holder.rightImage.visibility = View.GONE
                    holder.contentText.setVisibility(View.GONE)
                    ImageUtil.loadImage(model.getPic(), holder.bottomImage)
                }
            }

            // Type 2 always uses the wide bottom image with no body text and shows the play icon.
            2 -> {
                holder.bottomView.visibility = View.VISIBLE
                holder.rightImage.visibility = View.GONE
                holder.contentText.setVisibility(View.GONE)
                holder.playIcon.visibility = View.VISIBLE
                ImageUtil.loadImage(model.getPic(), holder.bottomImage)
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the 暂无
        // placeholder after the label instead of the raw value.
        if (TextUtils.isEmpty(model.getCreateTime()))
            holder.timeText.setText("发布时间：暂无")
        else
            holder.timeText.setText("发布时间：" + model.getCreateTime())

        // The listener captures this row's model at bind time, and the ?. means a tap with no
        // callback set does nothing.
        holder.itemView.setOnClickListener { journalismAdapterCallback?.onClickCallback(model) }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText //标题文字
                : TextView = itemView.findViewById(R.id.titleText)
        var contentText //文章文字
                : TextView = itemView.findViewById(R.id.contentText)
        var rightImage //文章封面右边图片
                : QMUIRadiusImageView = itemView.findViewById(R.id.rightImage)
        var bottomImage //文章封面底部图片
                : QMUIRadiusImageView = itemView.findViewById(R.id.bottomImage)
        var timeText //时间文字
                : TextView = itemView.findViewById(R.id.timeText)
        var bottomView: RelativeLayout = itemView.findViewById(R.id.bottomView)
        val playIcon: ImageView = itemView.findViewById(R.id.playIcon)
    }

    private var journalismAdapterCallback: JournalismAdapterCallback? = null

    fun setJournalismAdapterCallback(journalismAdapterCallback: JournalismAdapterCallback?) {

        this.journalismAdapterCallback = journalismAdapterCallback

    }

    /**
     * Receives the tapped row's article; the adapter always passes the row's model, even though
     * the parameter type allows null.
     */
    interface JournalismAdapterCallback {
        fun onClickCallback(model: Article.ArticleItem?)
    }
}
