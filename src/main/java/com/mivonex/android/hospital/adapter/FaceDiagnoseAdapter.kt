/*
 * Shows a list of visit records, one row per record, with the doctor's name, role, years of
 * practice, hospital, photo, consultation length, start time with weekday, and the visit items as
 * labels. setData replaces the rows and addData appends to them, and both redraw every row.
 * onCreateViewHolder inflates a row and caches its views in MyViewHolder, and onBindViewHolder
 * fills those views from the record at that position. Tapping a row passes its record to the
 * callback set through setFaceDiagnoseAdapterCallback, if one is set.
 */
package com.mivonex.android.hospital.adapter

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
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.UserVisitrecords

class FaceDiagnoseAdapter(content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: Context
    var layoutInflater: LayoutInflater
    /**
     * Rows come from this list; setData and addData change its contents in place and never replace
     * the list object.
     */
    var list = ArrayList<UserVisitrecords.VisitInfo>()
    var mLayoutManager: LinearLayoutManager? = null

    /**
     * Clears the list and then copies the entries in, so passing an empty list leaves no rows.
     */
    fun setData(list: List<UserVisitrecords.VisitInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adds the entries after the current rows, so 10 rows plus 5 gives 15; every row is redrawn,
     * not only the new ones.
     */
    fun addData(list: List<UserVisitrecords.VisitInfo>) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    init {
        this.content = content
        layoutInflater = LayoutInflater.from(this.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with false gives the row the parent's layout params, while
        // RecyclerView attaches the view itself.
        var view = layoutInflater.inflate(R.layout.item_face_diagnose, parent, false);
        var holder = MyViewHolder(view)
        return holder;
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        var holder = holder as MyViewHolder
        var model = list[position];

        holder.nameText.text = model?.bdoctor?.userName;

        // The photo URL is the file base URL, a slash, and the stored photo path; gender is passed
        // to the loader as well.
        ImageUtil.loadDoctorHeadImage(HttpMethodManger.fileUrl+"/"+model.bdoctor.userPhoto,holder.photoImg,model.bdoctor.userGender);

        holder.typeText.text = model?.bdoctor?.userSysrole;

        // Holders are reused, so the zero-or-less case must clear the text or the previous row's
        // years would still show.
        if(model.bdoctor.userCareer > 0){
            holder.workTimeText.text = "(从业"+model?.bdoctor?.userCareer+"年)";
        }else{
            holder.workTimeText.text = "";
        }

        holder.hospitalNameText.text = model?.bdoctor?.hospitalName;

        holder.faceDiagnoseTimeText.text = "面诊时长："+model.consultationUsetime+"分钟";

        // Gives the raw start time, a bar, then the weekday CommonUtils works out from that same
        // value.
        holder.timeText.text = "${model.consultationStime} | ${CommonUtils.getWeekDay(model.consultationStime)}";

        var labelsList = ArrayList<String>();

        // A null or empty field gives one placeholder label; otherwise each comma-separated piece
        // is one label, so "a,b" gives two and "a,,b" gives three with an empty one.
        if(TextUtils.isEmpty(model.visitsItems)){
            labelsList.add("无");
        }else{
            var visitsList = model.visitsItems.split(",");
            for (item in visitsList){
                labelsList.add(item);
            }
        }

        holder.labels.setLabels(labelsList);

        // The listener is set again on each bind and captures this row's record, so a tap reports
        // the record shown now; with no callback set it does nothing.
        holder.itemView.setOnClickListener {
            faceDiagnoseAdapterCallback?.onClickCallback(model);
        }
    }

    private var faceDiagnoseAdapterCallback: FaceDiagnoseAdapterCallback? = null

    fun setFaceDiagnoseAdapterCallback(faceDiagnoseAdapterCallback: FaceDiagnoseAdapterCallback?) {

        this.faceDiagnoseAdapterCallback = faceDiagnoseAdapterCallback

    }

    interface FaceDiagnoseAdapterCallback {
        fun onClickCallback(model: UserVisitrecords.VisitInfo)
    }

    /**
     * Each view is looked up once when the row is created, not on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoImg: QMUIRadiusImageView
        var nameText: TextView
        var typeText: TextView
        var workTimeText: TextView;
        var makeBt: TextView;
        var labels: LabelsView;
        var faceDiagnoseTimeText: TextView;
        var timeText: TextView;
        var hospitalNameText: TextView;

        init {
            photoImg = itemView.findViewById(R.id.photoImg);
            nameText = itemView.findViewById(R.id.nameText);
            typeText = itemView.findViewById(R.id.typeText);
            workTimeText = itemView.findViewById(R.id.workTimeText);
            makeBt = itemView.findViewById(R.id.makeBt);
            labels = itemView.findViewById(R.id.labels);
            faceDiagnoseTimeText = itemView.findViewById(R.id.faceDiagnoseTimeText);
            timeText = itemView.findViewById(R.id.timeText);
            hospitalNameText = itemView.findViewById(R.id.hospitalNameText);
        }
    }
}
