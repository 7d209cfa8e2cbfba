/*
 * Shows a list of appointment records in a RecyclerView, one row per AppointInfo. setData replaces
 * the rows and addData appends them; each call redraws every row. onBindViewHolder fills a
 * recycled row from its record: it resets the optional sections, then picks texts, icons and
 * buttons from appointmentType and appointmentStep. Left-button clicks, and right-button clicks
 * for types 1 and 3, go to the registered callback with the row's record. For type 2 the right
 * button opens a chat itself.
 */
package com.mivonex.android.hospital.adapter

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.message.OpenChatManager
import com.mivonex.android.utils.CommonUtils
import com.mivonex.android.utils.ImageUtil
import com.mivonex.android.utils.NoMultipleClickListener
import com.mivonex.android.utils.ToastManager
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import wellalia.UserAppoint.AppointInfo

/**
 * content is the hosting activity. It supplies the inflater, the colours and the context for
 * opening a chat.
 */
class MyReservationAdapter(val content: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    /**
     * Created once from content when the adapter is built and reused for every row.
     */
    var layoutInflater = LayoutInflater.from(content)
    /**
     * The adapter's own backing list; the setters copy elements into it rather than keeping the
     * caller's list.
     */
    var list: ArrayList<AppointInfo> = ArrayList()
    /**
     * May stay null. Every call goes through ?., so with no callback the button clicks do nothing.
     */
    private var myReservationAdapterCallback: MyReservationAdapterCallback? = null
    fun setMyReservationAdapterCallback(myReservationAdapterCallback: MyReservationAdapterCallback?) {
        this.myReservationAdapterCallback = myReservationAdapterCallback
    }

    /**
     * Clears before adding, so the old rows never mix with the new ones.
     */
    fun setData(list: List<AppointInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Keeps the existing rows and adds the new ones after them. This suits a next page, but it
     * still rebinds every visible row.
     */
    fun addData(list: List<AppointInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            layoutInflater.inflate(R.layout.item_my_reservation, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rows are recycled, so every view whose state depends on the record must be set again here,
     * or a row would show the previous record's values.
     */
    override fun onBindViewHolder(holder_: RecyclerView.ViewHolder, position: Int) {
        val holder = holder_ as MyViewHolder
        val model = list.get(position)

        Log.e("json", Gson().toJson(model))
        holder.timeText.text = model?.createTime
        holder.hospitalNameText.text = model?.hospitalName
        holder.addressNameText.text = model?.hospitalAddr
        holder.phoneText.text = model?.hospitalTel
        // Hidden first because only appointment step 1 shows the timeout row and only type 3 shows
        // the treatment row.
        holder.timeoutView.visibility = View.GONE
        holder.treatProjectView.visibility = View.GONE
        // Uses appointmentTime when present and falls back to diagTime. The appointment-time row
        // is shown only in the first case, and later steps check that visibility.
        try {
            var selectTime: String? = null
            if (!TextUtils.isEmpty(model?.appointmentTime)) {
                selectTime = model?.appointmentTime
                holder.appointmentTimeView.visibility = View.VISIBLE
            } else {
                selectTime = model?.diagTime
                holder.appointmentTimeView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(selectTime)) {
                // Splits on a single space. For a value "<day> 09:30:00", the first part becomes
                // the day label and the second part, split on ':', gives "09:30". A value with no
                // space, or with no ':' in its second part, throws an index error that the catch
                // below handles.
                val temp = selectTime?.split(" ")
                holder.seeDoctorTime.text = temp?.get(0) + " | " + CommonUtils.getWeekDay(selectTime)
                if (holder.appointmentTimeView.visibility == View.VISIBLE) {
                    holder.appointmentTime.text = temp?.get(1)?.split(":")?.get(0) + ":" +
                            temp?.get(1)?.split(":")?.get(1)
                }
            } else {
                holder.seeDoctorTime.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.appointmentTime.text = ""
            holder.seeDoctorTime.text = ""
        }

        // With a doctor name, the photo URL is built from fileUrl, a slash and doctorPhoto, and
        // the gender is passed along for the image. Without one, a grey placeholder text and a
        // fixed icon are used.
        if (!TextUtils.isEmpty(model?.doctorName)) {
            holder.doctorName.text = model?.doctorName
            holder.doctorName.setTextColor(ContextCompat.getColor(content,R.color.black2))

            ImageUtil.loadDoctorHeadImage(
                HttpMethodManger.fileUrl + "/" + model?.doctorPhoto,
                holder.photoImg, model.doctorGender
            )
        } else {
            holder.doctorName.text = "(到院分配)"
            holder.doctorName.setTextColor(ContextCompat.getColor(content,R.color.gray2))
            holder.photoImg.setImageResource(R.mipmap.hosp_icon_d)
        }
        //根据类型改变样式
        if (model?.appointmentType == 1) {
            holder.typeState.setImageResource(R.mipmap.sand_icon)
            holder.reservationNameText.text = "到院面诊"
            holder.bt1.text = "取消预约"
            holder.bt2.text = "立即导航"
            holder.bt2.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(view: View) {
                    // model is captured when the row is bound, so the callback gets the record
                    // shown in this row at that time.
                    myReservationAdapterCallback?.onRightClickCallback(model)
                }
            })
        }
        if (model?.appointmentType == 2) {
            holder.typeState.setImageResource(R.mipmap.face_icon_1)
            holder.reservationNameText.text = "视频面诊"
            holder.bt1.text = "取消预约"
            holder.bt2.text = "联系医生"
            holder.bt2.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(view: View) {
                    // Type 2 does not use the callback. It opens a chat with imAccid through the
                    // activity, or shows an error toast when there is no id.
                    if (!TextUtils.isEmpty(model?.imAccid)) {
                        OpenChatManager.Start(content, model.imAccid)
                    } else {
                        ToastManager.imageToastError("暂时无法联系医生")
                    }
                }
            })
        }
        if (model?.appointmentType == 3) {
            holder.typeState.setImageResource(R.mipmap.sand_icon)
            holder.reservationNameText.text = "到院治疗"
            holder.bt1.text = "取消预约"
            holder.bt2.text = "立即导航"
            // Only type 3 shows the treatment item row, which was hidden at the start of binding.
            holder.treatProjectView.visibility = View.VISIBLE
            holder.treatProjectText.text = model?.visitItem
            holder.bt2.setOnClickListener(object : NoMultipleClickListener() {
                override fun onNoMultipleClick(view: View) {
                    myReservationAdapterCallback?.onRightClickCallback(model)
                }
            })
        }
        //根据状态改变样式
        when (model?.appointmentStep) {
            1 -> {
                // Types 1 and 3 share one pending label and type 2 has its own.
                when (model?.appointmentType) {
                    1 -> holder.stateText.text = "• 待上门"
                    2 -> holder.stateText.text = "• 待视频"
                    3 -> holder.stateText.text = "• 待上门"
                }
                holder.stateText.setTextColor(ContextCompat.getColor(content,R.color.yellow1))

                //计算超时时间
                try {
                    // Lateness is only checked when appointmentTime was used, which the row's
                    // visibility shows. The timeout row appears only when getGapMinutes returns a
                    // non-empty text. An exception leaves the row hidden.
                    if (holder.appointmentTimeView.visibility == View.VISIBLE) {
                        val str = CommonUtils.getGapMinutes(model?.appointmentTime)
                        if (str.isNotEmpty()) {
                            holder.timeoutView.visibility = View.VISIBLE
                            holder.timeoutText.text = "已迟到" + str
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.bt1.visibility = View.VISIBLE
                holder.bt2.visibility = View.VISIBLE
            }
            2 -> {
                holder.stateText.text = "• 已取消"
                holder.stateText.setTextColor(ContextCompat.getColor(content,R.color.gray2))
                holder.bt1.visibility = View.GONE
                holder.bt2.visibility = View.VISIBLE
            }
            3 -> {
                when (model?.appointmentType) {
                    1 -> holder.stateText.text = "• 已上门"
                    2 -> holder.stateText.text = "• 已视频"
                    3 -> holder.stateText.text = "• 已上门"
                }
                holder.stateText.setTextColor(ContextCompat.getColor(content,R.color.green2))
                holder.bt1.visibility = View.GONE
                holder.bt2.visibility = View.VISIBLE
            }

            8 -> {
                holder.stateText.text = "• 已结束"
                holder.stateText.setTextColor(ContextCompat.getColor(content,R.color.gray2))
                holder.bt1.visibility = View.GONE
                holder.bt2.visibility = View.VISIBLE
            }
            9 -> {
                holder.stateText.text = "• 已开始"
                holder.stateText.setTextColor(ContextCompat.getColor(content,R.color.yellow1))
                holder.bt1.visibility = View.GONE
                holder.bt2.visibility = View.VISIBLE
            }
            else -> {
                holder.bt1.visibility = View.GONE
                holder.bt2.visibility = View.GONE
            }
        }

        // Set on every bind, even when the button is hidden, so the listener always points at the
        // current row's record.
        holder.bt1.setOnClickListener(object : NoMultipleClickListener() {
            override fun onNoMultipleClick(view: View) {
                myReservationAdapterCallback?.onLeftClickCallback(model)
            }
        })
    }

    /**
     * Looks up each child view once when a row is inflated from item_my_reservation, so binding
     * does no lookups.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeText: TextView = itemView.findViewById(R.id.timeText)
        var stateText: TextView = itemView.findViewById(R.id.stateText)
        var photoImg: QMUIRadiusImageView = itemView.findViewById(R.id.photoImg)
        var typeState: ImageView = itemView.findViewById(R.id.typeState)
        var reservationNameText: TextView = itemView.findViewById(R.id.reservationNameText)
        var doctorName: TextView = itemView.findViewById(R.id.doctorName)
        var hintText: TextView = itemView.findViewById(R.id.hintText)
        var hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText)
        var phoneText: TextView = itemView.findViewById(R.id.hospitalPhoneText)
        var seeDoctorTime: TextView = itemView.findViewById(R.id.seeDoctorTime)
        var seeDoctorTimeText: TextView = itemView.findViewById(R.id.seeDoctorTimeText)
        var addressNameText: TextView = itemView.findViewById(R.id.hospitalAddressText)
        var appointmentTime: TextView = itemView.findViewById(R.id.appointmentTime)
        var appointmentTimeText: TextView = itemView.findViewById(R.id.appointmentTimeText)
        var appointmentTimeView: View = itemView.findViewById(R.id.appointmentTimeView)
        var timeoutView: LinearLayout = itemView.findViewById(R.id.timeoutView)
        var timeoutText: TextView = itemView.findViewById(R.id.timeoutText)
        var treatProjectText: TextView = itemView.findViewById(R.id.treatProjectText)
        var treatProjectView: LinearLayout = itemView.findViewById(R.id.treatProjectView)
        var bt1: TextView = itemView.findViewById(R.id.bt1)
        var bt2: TextView = itemView.findViewById(R.id.bt2)
    }

    /**
     * Implemented by the screen that owns the list. The left and right methods receive the
     * AppointInfo of the clicked row.
     */
    interface MyReservationAdapterCallback {
        //左按钮的回调
        fun onLeftClickCallback(appointInfo: AppointInfo?)

        //右按钮的回调
        fun onRightClickCallback(appointInfo: AppointInfo?)

        fun onClickCallback()
    }

}
