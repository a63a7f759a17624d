/*
 * Fills OverlayActivity's grid with the asset images named in files, each in a SquareImageview
 * built in code rather than inflated. The adapter itself is the click listener for every cell.
 * Binding stores the position in the view's tag, and a click sends that position back as RESULT_OK
 * and closes the activity.
 */
package com.midebex.photo.editor.army.dress.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.midebex.photo.editor.army.dress.R;
import com.midebex.photo.editor.army.dress.activity.OverlayActivity;
import com.midebex.photo.editor.army.dress.other.SquareImageview;

/**
 * The images in overlayfolder. A click returns the position in "posbg", which the editor shows
 * as PromoData.backgroundImages[position].
 */
public class OverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final OverlayActivity activity;
    public final String[] files;
    public final String folder;

    public OverlayAdapter(OverlayActivity activity, String[] files) {
        this.activity = activity;
        this.files = files;
        // The trailing slash lets onBindViewHolder join the folder straight onto each file name.
        this.folder = activity.getResources().getString(R.string.overlayfolder) + "/";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareImageview imageView = new SquareImageview(activity);
        imageView.setOnClickListener(this);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position rides in the tag for onClick.
        holder.itemView.setTag(position);
        ((SquareImageview) holder.itemView).setImageAsset(folder + files[position]);
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onClick(View v) {
        // The tag is rewritten on every bind, so a recycled cell reports the position it shows
        // now. The Integer unboxes into an int extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("posbg", (Integer) v.getTag()));
        activity.finish();
    }
}
