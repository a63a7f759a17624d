/*
 * Start screen with a button to pick a photo, one to open saved work and a list of promoted apps.
 * The pick comes back through onActivityResult, which passes the chosen URI as text to
 * MainActivity in the "path" extra. Back opens the exit ad for request 3, and this screen finishes
 * only when that ad returns RESULT_OK.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import app.listener.OpenStoreLinkClickListener;
import app.listener.OpenWorkClickListener;
import app.listener.PickImageClickListener;
import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.R;

public class HomeActivity extends AppCompatActivity {
    /**
     * Gets a vertical LinearLayoutManager in onCreate; a RecyclerView without a layout manager
     * shows no rows.
     */
    public RecyclerView appList;

    /**
     * Lists the promoted apps of PromoData. activity is the screen that store links start from.
     */
    public static class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
        public final HomeActivity activity;

        public AppsAdapter(HomeActivity activity) {
            this.activity = activity;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title, description;
            public final RatingBar rating;

            public Holder(View view) {
                super(view);
                image = view.findViewById(R.id.ivAd);
                title = view.findViewById(R.id.tvTitle);
                description = view.findViewById(R.id.tvDescription);
                rating = view.findViewById(R.id.rbRating);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds each item view itself, and a view
            // that already has a parent would make it throw.
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_app, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.image.setImageResource(PromoData.adImages[position]);
            holder.title.setText(PromoData.appTitles[position]);
            holder.description.setText(PromoData.appDescriptions[position]);
            // Ratings are stored as text, so "4.5" shows four and a half stars, and a non-numeric
            // entry throws NumberFormatException while the row binds.
            holder.rating.setRating(Float.parseFloat(PromoData.appRatings[position]));
            // Each bind creates a new listener that fixes the position at bind time, so a recycled
            // row opens the link of the app it now shows.
            holder.itemView.setOnClickListener(new OpenStoreLinkClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // The count comes from appPackages, so adImages, appTitles, appDescriptions and
            // appRatings must each be at least that long, or binding reads past their end.
            return PromoData.appPackages.length;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        findViewById(R.id.lout_start).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.lout_mywork).setOnClickListener(new OpenWorkClickListener(this));
        appList = findViewById(R.id.listApps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(new AppsAdapter(this));
    }

    @Override
    public void onBackPressed() {
        // Request 3: the exit ad answers RESULT_OK to leave the app, or finishes plainly to stay.
        startActivityForResult(new Intent(this, AdsActivity.class), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results stop here, before intent.getData(), because a cancelled pick may come
        // back with no Intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PickImageClickListener.REQUEST_PICK) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("path", intent.getData().toString());
            startActivity(mainIntent);
        } else if (requestCode == 3) {
            finish();
        }
    }
}
