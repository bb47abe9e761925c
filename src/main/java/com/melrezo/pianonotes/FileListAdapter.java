/*
 * Feeds a RecyclerView with one row per File in the list it is given. Each row is inflated from
 * items_whatsapp_view through its binding, shows the file's image in pcw through Glide, and shows
 * the iv_play mark only for names ending ".mp4". A tap hands the row's position and File to the
 * FileListClickInterface. The adapter keeps the caller's list object itself, not a copy, so the
 * row count follows that list.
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

import java.io.File;
import java.util.ArrayList;

/**
 * Row adapter over the recording files. A tap on a row hands its position and file to the click
 * interface.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<File> fileArrayList;
    private FileListClickInterface fileListClickInterface;

    /**
     * The list is stored by reference, so a caller that changes it and then notifies the adapter
     * sees its changes in the rows.
     */
    public FileListAdapter(Context context, ArrayList<File> fileArrayList, FileListClickInterface fileListClickInterface) {
        this.context = context;
        this.fileArrayList = fileArrayList;
        this.fileListClickInterface = fileListClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the binding's
        // root becomes the holder's itemView.
        ItemsWhatsappViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.items_whatsapp_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = fileArrayList.get(position);
        // The check is case-sensitive on the name: "a.mp4" shows the mark, "c.txt" and "a.MP4" do
        // not.
        holder.binding.ivPlay.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        // The request is tied to the constructor's context.
        Glide.with(context).load(file.getPath()).into(holder.binding.pcw);
        // The lambda captures this bind's position and file; each rebind replaces the listener
        // with fresh values.
        holder.itemView.setOnClickListener(v -> fileListClickInterface.onFileClicked(position, file));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return fileArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so each bind reaches ivPlay and pcw without looking them up again.
         */
        ItemsWhatsappViewBinding binding;

        public ViewHolder(ItemsWhatsappViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
