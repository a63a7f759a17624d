/*
 * Shows one promoted app, picked at random, full screen without a title bar, and gives its two
 * buttons to listeners that hold this activity. HomeActivity starts it for request 3 when back is
 * pressed, and HomeActivity finishes only when this screen answers RESULT_OK.
 */
package com.midebex.photo.editor.army.dress.activity;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import app.listener.CloseAdsClickListener;
import app.listener.FinishAdsClickListener;
import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.R;

import java.util.Random;

/**
 * The in-house ad: one promoted app, with a button that leaves the app and one that stays.
 */
public class AdsActivity extends AppCompatActivity {
    public int adIndex;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ads);
        // nextInt(n) gives 0 to n - 1, so the same index is valid in appTitles and appDescriptions
        // only if they are at least as long as adImages. An empty adImages makes nextInt throw.
        this.adIndex = new Random().nextInt(PromoData.adImages.length);
        ((ImageView) findViewById(R.id.ivAd)).setImageResource(PromoData.adImages[adIndex]);
        ((TextView) findViewById(R.id.tvTitle)).setText(PromoData.appTitles[adIndex]);
        ((TextView) findViewById(R.id.tvDescription)).setText(PromoData.appDescriptions[adIndex]);
        findViewById(R.id.lout_exit).setOnClickListener(new CloseAdsClickListener(this));
        findViewById(R.id.lout_stay).setOnClickListener(new FinishAdsClickListener(this));
    }
}
