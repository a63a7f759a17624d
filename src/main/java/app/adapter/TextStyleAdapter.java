/*
 * Backs a RecyclerView of plain TextViews, each created in onCreateViewHolder with this one
 * adapter as its click listener. Binding sets the label, typeface and position tag together, so a
 * recycled view always carries the tag of the row it now shows, and onClick casts that tag back to
 * Integer.
 */
package app.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

/**
 * One row per font asset, its name written in that font. A click hands the row's position to
 * selectFont.
 */
public class TextStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final PhotoEditActivity activity;
    /**
     * File names inside the assets font folder; each is both the row label and the end of the
     * asset path.
     */
    public final String[] fontNames;

    public TextStyleAdapter(PhotoEditActivity activity, String[] fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        textView.setPadding(24, 24, 24, 24);
        textView.setTextSize(20);
        textView.setOnClickListener(this);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // The position rides in the tag for onClick.
        textView.setTag(position);
        textView.setText(fontNames[position]);
        // Creates a fresh Typeface from assets on every bind, so scrolling back to a row loads its
        // font again.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fontNames[position]));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    @Override
    public void onClick(View v) {
        activity.selectFont((Integer) v.getTag());
    }
}
