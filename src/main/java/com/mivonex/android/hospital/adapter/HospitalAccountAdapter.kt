/*
 * Shows one row per hospital account, with the hospital's name, logo and two money amounts.
 * setData replaces the backing list and addData appends to it, each followed by a full redraw.
 * onBindViewHolder fills each row, and a tap passes that row's account to the registered
 * HospitalAccountAdapterCallback.
 */
package com.mivonex.android.hospital.adapter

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
import com.mivonex.android.utils.MoneyUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.UserCenterinfo

class HospitalAccountAdapter(var content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater? = LayoutInflater.from(content)
    var list: ArrayList<UserCenterinfo.UserHospitalAccount> = ArrayList()
    /**
     * The font is loaded once here and shared by every bound row, so it is not looked up again on
     * each bind.
     */
    val typeface: Typeface? = ResourcesCompat.getFont(content, R.font.din)

    private var hospitalAccountAdapterCallback: HospitalAccountAdapterCallback? = null

    fun setHospitalAccountAdapterCallback(hospitalAccountAdapterCallback: HospitalAccountAdapterCallback?) {

        this.hospitalAccountAdapterCallback = hospitalAccountAdapterCallback

    }
    var mLayoutManager: LinearLayoutManager? = null

    interface HospitalAccountAdapterCallback {
        fun onClickCallback(model: UserCenterinfo.UserHospitalAccount)
    }

    fun setData(list: List<UserCenterinfo.UserHospitalAccount>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<UserCenterinfo.UserHospitalAccount>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var nameText: TextView = itemView.findViewById(R.id.nameText)
        var price1Text: TextView = itemView.findViewById(R.id.price1Text)
        var price2Text: TextView = itemView.findViewById(R.id.price2Text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater!!.inflate(R.layout.item_hospital_account, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        val model = list[position]

        // The listener is set again on every bind and captures that bind's model, so a recycled
        // holder always reports the account it currently shows.
        myViewHolder.itemView.setOnClickListener {
            hospitalAccountAdapterCallback?.onClickCallback(model)
        }

        myViewHolder.nameText.text = model.hospitalName
        myViewHolder.price1Text.typeface = typeface
        myViewHolder.price2Text.typeface = typeface
        // Both amounts go through MoneyUtils.changeF2Ys before they are shown, each after its
        // fixed label and a ￥ sign.
        myViewHolder.price1Text.text = "本金：￥" + MoneyUtils.changeF2Ys(model.vipPrincipal)
        myViewHolder.price2Text.text = "赠额：￥" + MoneyUtils.changeF2Ys(model.vipIncrement)


        // The logo address is the shared fileUrl followed by a slash and the account's
        // hospitalLogo value.
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.hospitalLogo, myViewHolder.photoImg)

    }


}
