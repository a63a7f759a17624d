/*
 * Lists every file saved in the app's folder under the public DCIM/Camera directory in a
 * two-column grid, or shows a "no work" message when there is nothing to show. setupViews builds
 * the folder path, copies each entry's absolute path into workPaths and hands that list to
 * WorkAdapter. Both branches end by giving the back image a CloseWorkClickListener built with this
 * activity.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import app.listener.CloseWorkClickListener;
import com.midebex.photo.editor.army.dress.adapter.WorkAdapter;

import com.midebex.photo.editor.army.dress.R;

import java.io.File;
import java.util.ArrayList;

public class WorkActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView noWorkView;
    public WorkAdapter workAdapter;
    public GridLayoutManager layoutManager;
    public RecyclerView workList;
    /**
     * setupViews only appends to this list, so calling it a second time would duplicate every
     * path.
     */
    public ArrayList<String> workPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_work);
        setupViews();
    }

    public void setupViews() {
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.noWorkView = (TextView) findViewById(R.id.tvNoWork);
        this.workList = (RecyclerView) findViewById(R.id.listFrame);
        this.layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        this.workList.setLayoutManager(this.layoutManager);
        // With app_name "Demo" the folder becomes "<DCIM>/Camera/Demo".
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(absolutePath);
        stringBuilder.append("/Camera/");
        stringBuilder.append(getResources().getString(R.string.app_name));
        File file = new File(stringBuilder.toString());
        if (file.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read, which
            // drops to the empty state below.
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // Entries are added unfiltered, subdirectories included, in whatever order
                // listFiles returns them.
                for (int i = 0; i < listFiles.length; i++) {
                    this.workPaths.add(listFiles[i].getAbsolutePath());
                }
                this.noWorkView.setVisibility(View.GONE);
                this.workList.setVisibility(View.VISIBLE);
                this.workAdapter = new WorkAdapter(this, this.workPaths);
                this.workList.setAdapter(this.workAdapter);
                this.backButton.setOnClickListener(new CloseWorkClickListener(this));
                // Returning here keeps the empty-state code below from hiding the grid just
                // filled.
                return;
            }
        }
        // Reached when the folder is missing, is not a readable directory or is empty.
        this.noWorkView.setVisibility(View.VISIBLE);
        this.workList.setVisibility(View.GONE);
        this.backButton.setOnClickListener(new CloseWorkClickListener(this));
    }
}
