/*
 * Shows filter options as a list of tappable names, where each option's isSelect flag picks its
 * background and text colour. Tapping a name clears every flag, flips the tapped option's previous
 * state, redraws all rows and reports the position and option to filtrateAdapterCallback. As a
 * result, after any tap at most one option is selected, and tapping the selected one leaves none.
 */
package com.mivonex.android.hospital.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivonex.android.R
import com.mivonex.android.hospital.model.FiltrateModel

class FiltrateAdapter(content: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var content: Context
    var layoutInflater: LayoutInflater
    var list = ArrayList<FiltrateModel>()
    var mLayoutManager: LinearLayoutManager? = null

    /**
     * Copies references, so clicks change the isSelect flags on the same FiltrateModel objects the
     * caller passed in.
     */
    fun setData(list: ArrayList<FiltrateModel>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    init {
        this.content = content
        layoutInflater = LayoutInflater.from(this.content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = layoutInflater.inflate(R.layout.item_filtrate, null);
        var holder = MyViewHolder(view)
        return holder;
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as MyViewHolder
        var model = list[position];

        holder.nameText.text = model?.name;

        // Both branches set the background and the colour, so a reused holder never keeps the
        // previous option's look.
        if(model.isSelect){
            holder.nameText.setBackgroundResource(R.drawable.filtrate_bt_style2);
            holder.nameText.setTextColor(ContextCompat.getColor(content,R.color.mainColor3));
        }else{
            holder.nameText.setBackgroundResource(R.drawable.filtrate_bt_style1);
            holder.nameText.setTextColor(ContextCompat.getColor(content,R.color.black2));
        }

        holder.nameText.setOnClickListener {
            // Saved before the loop below resets every flag; a selected option (true) ends up
            // false, and an unselected one becomes the only one that is true.
            var isSelect = model.isSelect;

            for(model in list){
                model?.isSelect = false;
            }

            model.isSelect = !isSelect;

            notifyDataSetChanged();

            // The index is the position at bind time, and the option is sent after the toggle, so
            // its isSelect shows whether it was selected or cleared.
            filtrateAdapterCallback?.onClickCallback(position,model);
        }
    }

    var filtrateAdapterCallback: FiltrateAdapterCallback? = null

    interface FiltrateAdapterCallback {
        fun onClickCallback(index: Int,model: FiltrateModel)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView

        init {
            nameText = itemView.findViewById(R.id.nameText);
        }
    }
}
