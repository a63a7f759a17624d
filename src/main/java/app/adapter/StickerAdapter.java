package app.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;
import com.midebex.photo.editor.army.dress.activity.StickerActivity;

import java.util.LinkedHashSet;

/**
 * The sticker categories, one per folder under stickerfolder, by name. A click opens that
 * category's stickers in StickerActivity.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final PhotoEditActivity activity;
    public final String[] stickerNames;

    public StickerAdapter(PhotoEditActivity activity, String[] stickerNames) {
        this.activity = activity;
        // A host that lists asset folders recursively gives "<category>/<file>": keep each folder once.
        LinkedHashSet<String> categories = new LinkedHashSet<>();
        for (String name : stickerNames) {
            categories.add(name.split("/")[0]);
        }
        this.stickerNames = categories.toArray(new String[0]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        textView.setPadding(24, 24, 24, 24);
        textView.setOnClickListener(this);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The name rides in the tag for onClick.
        holder.itemView.setTag(stickerNames[position]);
        ((TextView) holder.itemView).setText(stickerNames[position]);
    }

    @Override
    public int getItemCount() {
        return stickerNames.length;
    }

    @Override
    public void onClick(View v) {
        // Request 4: the chosen sticker's asset path comes back in "sticker".
        Intent intent = new Intent(activity, StickerActivity.class);
        intent.putExtra("mainCat", (String) v.getTag());
        activity.startActivityForResult(intent, 4);
    }
}
