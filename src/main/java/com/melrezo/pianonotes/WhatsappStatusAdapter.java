/*
 * RecyclerView adapter that shows each WhatsappStatusModel as a data-bound row. Each row has a
 * Glide preview loaded from the model's path and a play icon for .mp4 items. The list passed to
 * the constructor is stored by reference and read directly.
 */
package com.melrezo.pianonotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrezo.pianonotes.databinding.ItemsWhatsappViewBinding;

import java.util.ArrayList;

public class WhatsappStatusAdapter extends RecyclerView.Adapter<WhatsappStatusAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<WhatsappStatusModel> fileArrayList;

    public WhatsappStatusAdapter(Context context, ArrayList<WhatsappStatusModel> fileArrayList) {
        this.context = context;
        this.fileArrayList = fileArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the parent's context on the first call and reused for every later
        // row.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(parent.getContext());
        ItemsWhatsappViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.items_whatsapp_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WhatsappStatusModel statusModel = fileArrayList.get(position);
        // The check runs on the Uri string rather than the file name, so ".mp4" must end the whole
        // Uri for the icon to appear.
        if (statusModel.getUri().toString().endsWith(".mp4")){
            holder.binding.ivPlay.setVisibility(View.VISIBLE);
        }else {
            holder.binding.ivPlay.setVisibility(View.GONE);
        }
        // Glide loads into the row's pcw view; on a recycled row, the new load replaces the
        // earlier request for that view.
        Glide.with(context).load(statusModel.getPath()).into(holder.binding.pcw);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return fileArrayList == null ? 0 : fileArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Keeps the row binding so onBindViewHolder reaches ivPlay and pcw without view lookups.
         */
        ItemsWhatsappViewBinding binding;

        public ViewHolder(ItemsWhatsappViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
