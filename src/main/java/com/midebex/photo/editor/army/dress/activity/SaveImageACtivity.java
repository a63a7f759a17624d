/*
 * Shows the image saved by the editor, whose path arrives in the "imagepath" extra and is loaded
 * with Glide, then offers sharing, home and gift actions. Each button gets a listener object that
 * receives this activity. shareToApp sends the file to one named app through a FileProvider
 * content URI. A rate-us dialog opens on arrival unless the "police_rate_us" preference holds a
 * non-empty value.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Window;
import android.view.WindowManager;
import android.graphics.Color;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.listener.GiftClickListener;
import app.listener.HomeClickListener;
import app.listener.InstagramClickListener;
import app.listener.WhatsappClickListener;
import app.listener.FacebookClickListener;
import app.listener.ShareImageClickListener;
import app.listener.RateUsClickListener;
import app.listener.DismissDialogClickListener;

import com.midebex.photo.editor.army.dress.R;

import java.io.File;

public class SaveImageACtivity extends AppCompatActivity {
    /**
     * Absolute path of the saved PNG. Both the preview and shareToApp use it.
     */
    public String imagePath;
    public ImageView shareMoreButton,giftButton;
    public ImageView imageView;
    public TextView toolbarTitle;
    public ImageView homeButton;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView whatsappButton;
    /**
     * Kept in a field so that other code can reach the open dialog.
     */
    public AlertDialog rateUsDialog;

    /**
     * Builds the title as "Enjoying <app name>?" and wires the rate and "no thanks" actions. The
     * transparent window background is set after show, once the window exists.
     */
    public void showRateUsDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.rate_us_alert, null);
        TextView titleView = dialogView.findViewById(R.id.tvTitle);
        TextView rateView = dialogView.findViewById(R.id.tvRateus);
        TextView noThanksView = dialogView.findViewById(R.id.tvnothanks);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Enjoying ");
        stringBuilder.append(getResources().getString(R.string.app_name));
        stringBuilder.append("?");
        titleView.setText(stringBuilder.toString());
        rateView.setOnClickListener(new RateUsClickListener(this));
        noThanksView.setOnClickListener(new DismissDialogClickListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);
        this.rateUsDialog = builder.create();
        this.rateUsDialog.show();
        this.rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void initViews() {
        this.imagePath = getIntent().getStringExtra("imagepath");
        toolbarTitle = findViewById(R.id.tvToolbar);
        toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(),getResources().getString(R.string.assests_noraml_font)));
        homeButton = findViewById(R.id.ivHome);
        imageView = findViewById(R.id.ivImage);
        giftButton = findViewById(R.id.ivgift);
        instagramButton=findViewById(R.id.iv_instagram);
        whatsappButton=findViewById(R.id.iv_whatsapp);
        facebookButton=findViewById(R.id.iv_facebook);
        shareMoreButton=findViewById(R.id.iv_Share_More);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestManager requestManager = Glide.with(getApplicationContext());
        // Disk caching of every kind becomes the default for this request manager before the image
        // loads.
        requestManager.applyDefaultRequestOptions(requestOptions);
        requestManager.load(this.imagePath).into(this.imageView);
        setClickListeners();
        // A missing key reads as the "" default, so the dialog shows until some non-empty value is
        // stored under "police_rate_us".
        if (getApplicationContext().getSharedPreferences("CommandoPhotoSUitEditor", Context.MODE_PRIVATE).getString("police_rate_us", "").equals("")) {
            showRateUsDialog();
        }
    }

    public void setClickListeners() {
        giftButton.setOnClickListener(new GiftClickListener(this));
        homeButton.setOnClickListener(new HomeClickListener(this));
        instagramButton.setOnClickListener(new InstagramClickListener(this));
        whatsappButton.setOnClickListener(new WhatsappClickListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        shareMoreButton.setOnClickListener(new ShareImageClickListener(this));
    }


    /**
     * Targets a single package with the image. If that app is not installed, startActivity throws
     * ActivityNotFoundException and a toast names the app instead.
     */
    public void shareToApp(String packageName, String appName) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage(packageName);
        intent.putExtra("android.intent.extra.TITLE", "");
        File file = new File(this.imagePath);
        // The authority is the app's package name followed by ".fileprovider". The file is shared
        // as a content URI rather than a file path.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, new StringBuilder().append(this.getApplicationContext().getPackageName()).append(".fileprovider").toString(), file));
        intent.setType("image/*");
        // This flag grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getApplicationContext(), new StringBuilder().append("Install ").append(appName).append(" Application!").toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title feature is requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_save);
        initViews();
    }
}
