/*
 * Each adapter row gets its own instance of this click handler, which opens the store details page
 * for the app package at that row's position.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.activity.HomeActivity;

public class OpenStoreLinkClickListener implements View.OnClickListener {

    public final HomeActivity.AppsAdapter owner;
    /**
     * Index into PromoData.appPackages, which must be within that array's bounds or the click
     * throws.
     */
    public final int position;

    public OpenStoreLinkClickListener(HomeActivity.AppsAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String url = "https://play.google.com/store/apps/details?id=" + PromoData.appPackages[this.position];
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        owner.activity.startActivity(i);
    }
}
