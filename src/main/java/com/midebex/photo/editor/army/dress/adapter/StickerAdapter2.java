/*
 * Fills StickerActivity's grid with the sticker assets of one category, each in a SquareImageview
 * built in code. The adapter is the click listener for all cells. Binding stores the full asset
 * path in the view's tag, and a click sends that path back as RESULT_OK and closes the activity.
 */
package com.midebex.photo.editor.army.dress.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.midebex.photo.editor.army.dress.R;
import com.midebex.photo.editor.army.dress.activity.StickerActivity;
import com.midebex.photo.editor.army.dress.other.SquareImageview;

/**
 * The stickers of one category, <stickerfolder>/<mainCat>/<file>. A click returns that asset
 * path in "sticker".
 */
public class StickerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final StickerActivity activity;
    public final String[] files;
    public final String folder;

    public StickerAdapter2(StickerActivity activity, String[] files, String mainCat) {
        this.activity = activity;
        this.files = files;
        // Ends with "/" so each bound file name is appended directly: mainCat "stars" and file
        // "2.png" give "<stickerfolder>/stars/2.png".
        this.folder = activity.getResources().getString(R.string.stickerfolder) + "/" + mainCat + "/";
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
        // The path rides in the tag for onClick.
        holder.itemView.setTag(folder + files[position]);
        ((SquareImageview) holder.itemView).setImageAsset(folder + files[position]);
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    @Override
    public void onClick(View v) {
        // The editor adds the sticker over the photo.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("sticker", (String) v.getTag()));
        // setResult comes before finish because a result set after finish would not reach the
        // caller.
        activity.finish();
    }
}
