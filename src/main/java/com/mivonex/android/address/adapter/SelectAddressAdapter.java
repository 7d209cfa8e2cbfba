package com.mivonex.android.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonex.android.R;
import com.mivonex.android.address.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * City list: one name per row. A tap hands the city to the callback; scrollToSection jumps to
 * the first city of a pinyin letter, which needs mLayoutManager to be the list's layout manager.
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.MyViewHolder> {

    private final Context context;
    public List<AddressModel> list = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    private SelectAddressAdapterCallback selectAddressAdapterCallback;

    public SelectAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the given list; it is held by reference.
     */
    public void setData(ArrayList<AddressModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SelectAddressAdapterCallback getSelectAddressAdapterCallback() {
        return selectAddressAdapterCallback;
    }

    public void setSelectAddressAdapterCallback(SelectAddressAdapterCallback selectAddressAdapterCallback) {
        this.selectAddressAdapterCallback = selectAddressAdapterCallback;
    }

    /**
     * Scrolls the first city whose pinyin starts with letter to the top; nothing happens when no
     * city has that letter.
     */
    public void scrollToSection(String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (letter.equals(list.get(i).getPinyin())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_name, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AddressModel model = list.get(position);
        holder.nameText.setText(model.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddressAdapterCallback != null) {
                    selectAddressAdapterCallback.onSelectItem(model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
        }
    }

    public interface SelectAddressAdapterCallback {
        void onSelectItem(AddressModel model);
    }
}
