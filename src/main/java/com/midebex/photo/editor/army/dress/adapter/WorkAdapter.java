/*
 * Shows saved images as a grid of RectangleLayout cells, which this code uses like an ImageView.
 * Glide loads each file path into its cell, and each cell gets a listener carrying that path for
 * WorkActivity to open.
 */
package com.midebex.photo.editor.army.dress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.listener.OpenSavedImageClickListener;

import com.bumptech.glide.Glide;
import com.midebex.photo.editor.army.dress.activity.WorkActivity;
import com.midebex.photo.editor.army.dress.other.RectangleLayout;

import java.util.ArrayList;

/**
 * The saved images as a grid of thumbnails; a click opens one on the save screen.
 */
public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.Holder> {
    public final WorkActivity activity;
    /**
     * The list is kept by reference, not copied, so changes the activity makes to it show only
     * after a notify call.
     */
    public final ArrayList<String> paths;

    public WorkAdapter(WorkActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(RectangleLayout view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RectangleLayout thumbnail = new RectangleLayout(activity);
        thumbnail.setScaleType(RectangleLayout.ScaleType.CENTER_CROP);
        // setPadding takes pixels, so the gap is 4 px on each side whatever the screen density.
        thumbnail.setPadding(4, 4, 4, 4);
        return new Holder(thumbnail);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide ties the load to the activity's lifecycle and replaces any earlier load into the
        // same recycled view.
        Glide.with(activity).load(paths.get(position)).into((RectangleLayout) holder.itemView);
        holder.itemView.setOnClickListener(new OpenSavedImageClickListener(activity, paths.get(position)));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
