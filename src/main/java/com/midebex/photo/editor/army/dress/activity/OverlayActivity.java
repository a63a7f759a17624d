/*
 * Lists the file names inside the asset folder named by the overlayfolder string resource and
 * shows them in a three-column grid through OverlayAdapter, with a back button wired to
 * OverlayBackClickListener. onCreate sets up a full-screen window without a title, inflates
 * activity_bg and then calls setupViews, which needs those views to exist.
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

import com.midebex.photo.editor.army.dress.R;
import com.midebex.photo.editor.army.dress.adapter.OverlayAdapter;
import app.listener.OverlayBackClickListener;

import java.io.IOException;

public class OverlayActivity extends AppCompatActivity {
    public String[] filesInAsset;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public OverlayAdapter adapter;
    public ImageView backButton;
    public void setupViews()
    {
        try {
            // If listing the assets throws IOException, the stack trace is printed and
            // filesInAsset keeps its previous value, null on first setup, which is what the
            // adapter then receives.
            this.filesInAsset = getAssets().list(getResources().getString(R.string.overlayfolder));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.backButton = (ImageView)findViewById(R.id.ivBack);
        TextView textView = (TextView)findViewById(R.id.tvTitle);
        this.recyclerView = (RecyclerView)findViewById(R.id.listBg);
        // The grid always has three columns.
        this.layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new OverlayAdapter(this, this.filesInAsset);
        this.recyclerView.setAdapter(this.adapter);
        // The listener receives this activity so that it can act on it.
        this.backButton.setOnClickListener(new OverlayBackClickListener(this));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, which it must precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bg);
        setupViews();
    }
}
