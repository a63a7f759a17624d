package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.AdsActivity;

public class CloseAdsClickListener implements View.OnClickListener {

    public final AdsActivity activity;

    public CloseAdsClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is RESULT_OK, which sets this apart from a plain finish.
        activity.setResult(-1);
        activity.finish();
    }
}
