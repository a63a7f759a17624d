/*
 * Finishes the ads screen without setting a result, unlike the close handler, which reports
 * RESULT_OK.
 */
package app.listener;

import android.view.View;

import com.midebex.photo.editor.army.dress.activity.AdsActivity;

public class FinishAdsClickListener implements View.OnClickListener {

    public final AdsActivity activity;

    public FinishAdsClickListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
