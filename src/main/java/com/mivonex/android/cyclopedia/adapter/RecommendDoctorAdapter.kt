/*
 * Binds doctor homepage records into item_recommend_doctor rows showing a shortened name, role,
 * expertise labels, photo and an address line. setData replaces and addData appends the adapter's
 * own list, and each refreshes every row. For types 1 and 2 the address comes from sortData, which
 * turns the record's hospitals into MyHospitalModel entries and picks the first after sorting. Row
 * taps pass the bound record to doctorAdapterCallback.
 */
package com.mivonex.android.cyclopedia.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.doctor.model.MyHospitalModel
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.location.ConvertCoordTools
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.Wiki

class RecommendDoctorAdapter(var content: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    var layoutInflater = LayoutInflater.from(content)
    /**
     * Filled by copying the caller's elements, so later changes to the caller's list only show
     * after another setData or addData call.
     */
    var list=java.util.ArrayList<Wiki.MedicalerHomepage>()
    fun setData(list:List<Wiki.MedicalerHomepage>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list:List<Wiki.MedicalerHomepage>){
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Optional; when null, row taps do nothing.
     */
    var doctorAdapterCallback: DoctorAdapterCallback?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v=layoutInflater.inflate(R.layout.item_recommend_doctor,parent,false)
        return MyViewHolder(v)
    }
    var mLayoutManager : LinearLayoutManager? =null
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // The cast holds because onCreateViewHolder only creates MyViewHolder.
       val h=holder as MyViewHolder
        val doctorInfo=list.get(position)
        // Names longer than four characters keep the first four plus "...", so a six-character
        // name shows four characters and the ellipsis.
        if(doctorInfo.medicalerName.length > 4){
            h.nameText.text = doctorInfo.medicalerName.substring(0,4)+"..."
        }else{
            h.nameText.text = doctorInfo.medicalerName
        }

        // Type 1 shows the nearest hospital's city and distance. Type 2 shows a fixed label,
        // adding the distance when a hospital exists. Any other type shows an empty addressText.
        h.addressText.text = ""
        if(doctorInfo.medicalerType == 1){
            // 取距离最近的医院
            val distanceString = sortData(doctorInfo.hospitalsList)

            if(distanceString != null){
                h.addressText.text = distanceString.cityName + " " +  distanceString.distanceStr
            }else{
                h.addressText.text = "暂无医院"
            }
        }

        if(doctorInfo.medicalerType == 2){

            val distanceString = sortData(doctorInfo.hospitalsList)

            if(distanceString != null){
                h.addressText.text = "示例医疗 " +  distanceString.distanceStr
            }else{
                h.addressText.text = "示例医疗"
            }

        }

        h.typeText.text=doctorInfo.roleName
        val strList = ArrayList<String>()
        // Empty or null expertIn gives one placeholder label; otherwise each comma-separated piece
        // becomes a label and empty pieces are dropped, so "a,,b" yields a and b.
        if(TextUtils.isEmpty(doctorInfo.expertIn)){
            strList.add("无")
        }else{
            val strLists=doctorInfo.expertIn.split(",")
            strLists.forEach {
                if(!TextUtils.isEmpty(it)){
                    strList.add(it)
                }
            }
        }

        // The photo URL is the file base from HttpMethodManger, then "/", then the stored photo
        // path.
        ImageUtil.loadImage(HttpMethodManger.getFileUrl()+"/"+doctorInfo.medicalerPhoto,h.photoImg)
        h.labels.setLabels(strList)

        // The bound record is captured here, so a tap reports the record this row currently shows.
        h.itemView.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(v: View?) {
                doctorAdapterCallback?.onClickCallback(doctorInfo)
            }
        })
    }


    /**
     * Returns null for a null or empty list. Otherwise it builds one MyHospitalModel per hospital,
     * holding its distance text, city, parsed coordinate and source record, sorts them in
     * ascending order and returns the first.
     */
    private fun sortData(temList: List<Wiki.WikiHoispitalInfo>?): MyHospitalModel?{
        val hospitalList = java.util.ArrayList<MyHospitalModel>()
        if(temList == null){
            return null
        }
        temList.forEach {
            val hospitalData = MyHospitalModel()
            hospitalData.distanceStr = ConvertCoordTools.getDistance(it.hospitalCoordinate)
            // A coordinate such as "120.1, 30.2" is split on the comma, and the trimmed parts
            // become lo and la in that order. An empty coordinate leaves them unset.
            if(!TextUtils.isEmpty(it.hospitalCoordinate)){
                var list = it.hospitalCoordinate.split(",")
                val lo = list[0].trim().toDouble()
                val la = list[1].trim().toDouble()
                hospitalData.lo = lo
                hospitalData.la = la
            }
            hospitalData.cityName = it.cityName
            hospitalData.data = it
            hospitalList.add(hospitalData)
        }

        // Each distance is cut to an Int before the subtraction, so 3.9 and 3.2 compare equal and
        // keep their input order.
        hospitalList.sortWith(Comparator { a,b->
            (a.distance.toInt()-b.distance.toInt())
        })
        if(hospitalList.size<1)
            return null
        return hospitalList[0]
    }



    interface DoctorAdapterCallback{
        fun onClickCallback(model:Wiki.MedicalerHomepage)
    }

    class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var photoImg:QMUIRadiusImageView=itemView.findViewById(R.id.photoImg)
        var nameText:TextView=itemView.findViewById(R.id.nameText)
        var typeText:TextView=itemView.findViewById(R.id.typeText)
        var labels:LabelsView=itemView.findViewById(R.id.labels)
        var addressText :TextView= itemView.findViewById(R.id.addressText)
    }

}
