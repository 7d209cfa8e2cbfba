/*
 * Binds a list of family accounts into rows that show nickname, user name and avatar, and marks
 * the row whose customerId matches the signed-in account. setData replaces the whole list and
 * refreshes every row. A tap on a row is reported through the optional Callback with that row's
 * Family.
 */
package com.mivonex.android.user.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.baseHttp.manager.UserTokenManager
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.util.ArrayList

import wellalia.FamilyOuterClass

class AccountChangeAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The adapter's own copy of the rows; setData clears and refills it rather than keeping the
     * caller's list.
     */
    var list = ArrayList<FamilyOuterClass.Family>()
    var callback: Callback? = null
    var mLayoutManager: LinearLayoutManager? = null

    fun setData(list: List<FamilyOuterClass.Family>) {
        this.list.clear()
        this.list.addAll(list)
        // All rows are refreshed at once, since the new list may differ from the old one at any
        // position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_account_change, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val itemHolder = holder as MyViewHolder
            val model = list.get(position)
            itemHolder.text1.setText(model.nickname)
            itemHolder.text2.setText(model.userName)
            // The avatar URL is the server file base, then "/", then userIcon.
            ImageUtil.loadHeadImage(
                HttpMethodManger.fileUrl + "/" + model.userIcon,
                itemHolder.photoImg
            )
            // Both branches set the visibility because holders are recycled; without the else, a
            // reused row that was once marked would keep the label. When no account message is
            // held, the safe call makes the right side null.
            if(model.customerId==UserTokenManager.getAccountMessage()?.accountId){
                itemHolder.text3.visibility = View.VISIBLE
            }else{
                itemHolder.text3.visibility = View.GONE
            }
            // The listener is replaced on every bind so it captures this row's model; with no
            // callback set, a tap does nothing.
            itemHolder.itemView.setOnClickListener {
                if (callback != null) {
                    callback!!.onItemClick(model)
                }
            }
        } catch (e: java.lang.Exception) {
            // If binding fails, the error is printed and the row keeps whatever a previous bind
            // left in it.
            e.printStackTrace()
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text1 = itemView.findViewById<TextView>(R.id.text1)
        val text2 = itemView.findViewById<TextView>(R.id.text2)
        val text3 = itemView.findViewById<TextView>(R.id.text3)
        val photoImg = itemView.findViewById<QMUIRadiusImageView>(R.id.photoImg)
    }


    interface Callback {
        fun onItemClick(model: FamilyOuterClass.Family)
    }
}
