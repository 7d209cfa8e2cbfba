/*
 * Lists a user's submitted evaluations, one row per item, with hospital, item, text, time, a
 * satisfaction face and a nested five-column grid of attached pictures and video. setData replaces
 * the backing list and addData appends to it. onBindViewHolder turns each entry's comma-separated
 * media paths into SelectPathModel entries and hands them to that row's EvaluateListImgAdapter. A
 * tap on a media cell travels from the inner adapter out through the outer callback, together with
 * the row's full media list and its model. Taps on the hospital or project areas open the detail
 * screens directly.
 */
package com.mivonex.android.order.adapter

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
import androidx.recyclerview.widget.RecyclerView
import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.HospitalDetailsActivity
import com.mivonex.android.order.model.SelectPathModel
import com.mivonex.android.project.ProjectDetailActivity
import com.mivonex.android.utils.GridSpacingItemDecoration
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import wellalia.UserEvaluate

class AlreadyEvaluateListFragmentAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var layoutInflater: LayoutInflater

    /**
     * Optional listener; when it is null, media taps go nowhere because the forwarding call below
     * uses a safe call.
     */
    private var alreadyEvaluateListFragmentAdapterCallback: AlreadyEvaluateListFragmentAdapterCallback? = null

    fun setAlreadyEvaluateListFragmentAdapterCallback(alreadyEvaluateListFragmentAdapterCallback: AlreadyEvaluateListFragmentAdapterCallback?) {

        this.alreadyEvaluateListFragmentAdapterCallback = alreadyEvaluateListFragmentAdapterCallback

    }

    /**
     * onItemClickCallback receives the tapped entry, every media entry of its row and the row's
     * evaluation.
     */
    interface AlreadyEvaluateListFragmentAdapterCallback {
        fun onItemClickCallback(selectPathModel: SelectPathModel, list: ArrayList<SelectPathModel>, model: UserEvaluate.UserEvaluated)
        fun onClickCallback(model: String)
    }


    init {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Backing data; getItemCount and onBindViewHolder index into it directly, so adapter positions
     * follow list order.
     */
    var list = ArrayList<UserEvaluate.UserEvaluated>()

    /**
     * Clears and then copies the elements, so later changes to the caller's list do not show here.
     */
    fun setData(list: MutableList<UserEvaluate.UserEvaluated>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing rows but still redraws every row, not only the new range.
     */
    fun addData(list: MutableList<UserEvaluate.UserEvaluated>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_already_evaluate_fragment_list, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hospitalImg: QMUIRadiusImageView = itemView.findViewById(R.id.hospitalImg);
        val hospitalNameText: TextView = itemView.findViewById(R.id.hospitalNameText);
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView);
        var evaluateText: TextView = itemView.findViewById(R.id.evaluateText);
        var faceText:TextView = itemView.findViewById(R.id.tipsText);
        var faceIcon: ImageView =itemView.findViewById(R.id.faceImg);
        val faceBg: LinearLayout =itemView.findViewById(R.id.faceBg);
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img);
        val nameText: TextView = itemView.findViewById(R.id.nameText);
        val skuName: TextView = itemView.findViewById(R.id.skuName);
        val evaluateTimeText: TextView = itemView.findViewById(R.id.evaluateTimeText);
        val hospitalBt: LinearLayout = itemView.findViewById(R.id.hospitalBt)
        val projectBt: LinearLayout = itemView.findViewById(R.id.projectBt)


        var evaluateListImgAdapter: EvaluateListImgAdapter? = null

        /**
         * Runs once per holder, so the grid layout, spacing decoration and inner adapter are
         * created once and reused for every row bound to this holder; binding only swaps the inner
         * data.
         */
        init {

            // Converts 16dp to pixels for the current screen density and passes it, with the
            // column count 5, to the spacing decoration.
            var mSpace = QMUIDisplayHelper.dp2px(itemView.getContext(), 16)
            val mItemDecoration = GridSpacingItemDecoration(mSpace, 5)
         recyclerView.setLayoutManager(GridLayoutManager(itemView.getContext(), 5))
            recyclerView.setFocusableInTouchMode(false)
            recyclerView.addItemDecoration(mItemDecoration)


            evaluateListImgAdapter = EvaluateListImgAdapter(itemView.getContext())
            recyclerView.adapter = evaluateListImgAdapter
        }

    }

    /**
     * The unconditional cast holds because onCreateViewHolder only ever creates MyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var myHolder = holder as MyViewHolder
        var model = list.get(position)
        myHolder.hospitalNameText.text = model.hospitalName
        // Each image URL joins the shared file base, a slash and the relative path stored on the
        // model.
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.hospitalLogo, myHolder.hospitalImg)
        ImageUtil.loadImage(HttpMethodManger.fileUrl + "/" + model.itemPicture, myHolder.img)
        myHolder.nameText.text = model.itemName

        // The sku line is hidden when the name is null or empty. It must be made visible again
        // explicitly, because a recycled holder may have hidden it.
        if (!TextUtils.isEmpty(model.skuName)) {
            myHolder.skuName.visibility = View.VISIBLE
            myHolder.skuName.text = model.skuName
        } else {
            myHolder.skuName.visibility = View.GONE
        }
        myHolder.evaluateText.text = model.evaluateContent
        // A fixed label is put in front of the raw evaluateTime value, which is shown without
        // formatting.
        myHolder.evaluateTimeText.text = "评价时间："+model.evaluateTime

        // Scores 1 to 4 share the first icon, black2 text and the first background. Scores 5 to 10
        // share the second icon, mainColor3 text and the second background. Within each group only
        // the label changes, and a score outside 1 to 10 matches no branch and sets none of these
        // views.
        when(model.satisfaction) {
            1 ->{
                myHolder.faceText.text="极度不满意"
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon1)
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            2 ->{
                myHolder.faceText.text="非常不满意"
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon1)
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            3 ->{
                myHolder.faceText.text="不满意"
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon1)
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            4 ->{
                myHolder.faceText.text="不太满意"
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon1)
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.black2))
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg1)
            }
            5 ->{
                myHolder.faceText.text="中立/临界"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            6 ->{
                myHolder.faceText.text="一般满意"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            7 ->{
                myHolder.faceText.text="基本满意"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            8 ->{
                myHolder.faceText.text="满意"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            9 ->{
                myHolder.faceText.text="非常满意"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }
            10 ->{
                myHolder.faceText.text="极度满意"
                myHolder.faceText.setTextColor(ContextCompat.getColor(context, R.color.mainColor3))
                myHolder.faceIcon.setImageResource(R.mipmap.face_icon_2)
                myHolder.faceBg.setBackgroundResource(R.drawable.evaluate_face_bg2)
            }

        }

        // A new list is built on every bind. The same instance goes to the inner adapter and is
        // captured by the click callback below, so both see the same entries.
        var pathList = ArrayList<SelectPathModel>()
        // Each comma-separated picture path becomes a type 0 entry, in order; for example,
        // "a.jpg,b.jpg" gives two picture entries.
        if (!TextUtils.isEmpty(model.itemPicturePath)) {
            var split = model.itemPicturePath.split(",")
            for (p in split) {
                var pathModel = SelectPathModel()
                pathModel.type = 0
                pathModel.path = p
                pathList.add(pathModel)
            }
        }

        if (!TextUtils.isEmpty(model.itemVideoPath)) {
            var split = model.itemVideoPath.split(",")
            // The video field must split into exactly two parts: the first goes to path and the
            // second to videoPath. Any other number of parts adds no video entry.
            if (split.size == 2) {
                var pathModel = SelectPathModel()
                pathModel.type = 1
                pathModel.path = split[0]
                pathModel.videoPath = split[1]
                // Inserting at index 0 lists the video ahead of all pictures. With "a.jpg,b.jpg"
                // and a valid video, the order becomes video, a.jpg, b.jpg.
                pathList.add(0, pathModel)
            }
        }

        // The listeners are set on every bind so they capture the current row's model rather than
        // one from an earlier binding of this holder.
        myHolder.hospitalBt.setOnClickListener {
            HospitalDetailsActivity.Start(context,model.hospitalName,model.hospitalId)
        }
        myHolder.projectBt.setOnClickListener {
            ProjectDetailActivity.Start(context,model.itemId)
        }

        myHolder.evaluateListImgAdapter?.setData(pathList)
        // The inner callback is replaced on each bind for the same reason. It forwards the tap,
        // with this row's pathList and model, to the outer listener.
        myHolder.evaluateListImgAdapter?.evaluateListImgAdapterCallback = object : EvaluateListImgAdapter.EvaluateListImgAdapterCallback {
            override fun onItemClickCallback(selectPathModel: SelectPathModel) {
                alreadyEvaluateListFragmentAdapterCallback?.onItemClickCallback(selectPathModel, pathList, model)
            }

        }
    }



}
