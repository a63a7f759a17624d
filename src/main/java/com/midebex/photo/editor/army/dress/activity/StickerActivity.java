/*
 * Shows a full-screen, three-column grid of the sticker files found in one asset subfolder, picked
 * by the "mainCat" intent extra. onCreate sets up the window, inflates the layout and then calls
 * setupViews. setupViews lists the assets under the sticker folder resource string joined with the
 * category, uses the capitalized category as the title, and hands the file names and the category
 * to StickerAdapter2. The back image gets a CloseStickerClickListener built with this activity.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import app.listener.CloseStickerClickListener;
import com.midebex.photo.editor.army.dress.adapter.StickerAdapter2;

import com.midebex.photo.editor.army.dress.R;

import java.io.IOException;

public class StickerActivity extends AppCompatActivity {
    public StickerAdapter2 adapter;
    public ImageView backButton;
    public RecyclerView bgList;
    public GridLayoutManager layoutManager;
    public String mainCat;
    public String[] stickerFiles;
    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bg);
        setupViews();
    }

    public void setupViews(){
        mainCat= getIntent().getStringExtra("mainCat");
        try {

            // For a category "army" this lists "<stickerfolder>/army"; if listing fails the
            // exception is only printed and stickerFiles stays null when passed to the adapter.
            stickerFiles=getAssets().list(getResources().getString(R.string.stickerfolder)+"/"+mainCat);
        } catch (IOException e){
            e.printStackTrace();
        }
        backButton=(ImageView)findViewById(R.id.ivBack);
        titleView=(TextView)findViewById(R.id.tvTitle);
        // Turns "army" into "Army"; a missing extra or an empty string makes substring throw here.
        String firstLetter = mainCat.substring(0, 1).toUpperCase();
        String restOfWord = mainCat.substring(1);
        titleView.setText(firstLetter+restOfWord);

        bgList=(RecyclerView)findViewById(R.id.listBg);
        layoutManager=new GridLayoutManager(getApplicationContext(),3);
        bgList.setLayoutManager(layoutManager);
        adapter=new StickerAdapter2(this,stickerFiles,mainCat);
        bgList.setAdapter(adapter);

        backButton.setOnClickListener(new CloseStickerClickListener(this));

    }
}
