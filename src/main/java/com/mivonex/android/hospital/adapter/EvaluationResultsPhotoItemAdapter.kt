/*
 * Shows one photo per cell from a list of relative paths, loading each from the server file base
 * joined with a slash. Tapping a cell opens PreviewMainActivity on that photo, together with every
 * photo in the same list, so the preview can move between them.
 */
package com.mivonex.android.hospital.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.baseHttp.http.HttpMethodManger
import com.mivonex.android.hospital.model.PreviewFileModel
import com.mivonex.android.preview.PreviewMainActivity
import com.mivonex.android.utils.ImageUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class EvaluationResultsPhotoItemAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mLayoutManager: LinearLayoutManager? = null
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds relative photo paths. The URL prefix is added only when a photo is loaded or
     * previewed.
     */
    var list: ArrayList<String> = ArrayList()

    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inflated with no parent, so the root layout params from the XML are not applied. The
     * annotation only silences the lint warning about this.
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_evaluation_results_photo, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyViewHolder

        val photo =
            list[position]
        ImageUtil.loadImage(
            HttpMethodManger.getFileUrl() + "/" + photo,
            holder.img
        )
        // The preview list is rebuilt at click time from list, so it reflects the data from the
        // latest setData. The clicked photo is passed separately, using the same URL form.
        holder.itemView.setOnClickListener {
            val model= PreviewFileModel()
            model.path=HttpMethodManger.getFileUrl() + "/" + photo

            //将当前所有图片加入预览
            val listPhoto= ArrayList<PreviewFileModel>()
            for (item in list) {
                val model2= PreviewFileModel()
                model2.path=HttpMethodManger.getFileUrl() + "/" + item
                listPhoto.add(model2)
            }
            PreviewMainActivity.Start(context,model,listPhoto)


        }

    }


    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val img: QMUIRadiusImageView = itemView.findViewById(R.id.img)

    }


}
