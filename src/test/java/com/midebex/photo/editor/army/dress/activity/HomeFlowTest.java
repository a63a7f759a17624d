/*
 * Drives the splash and home screens under Robolectric and checks each navigation by reading the
 * intent recorded on the activity's shadow, so no other screen really starts. Each test builds a
 * fresh activity through its full lifecycle with setup(), then clicks views and feeds results back
 * with receiveResult. Each getNextStartedActivity call takes one recorded intent, so the order of
 * click, read and deliver matters. Time is advanced by idling the main looper for exact durations.
 */
package com.midebex.photo.editor.army.dress.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The first idle of 1900 ms stays short of the splash delay, so nothing has started yet;
        // this further 200 ms brings the total to 2100 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Besides starting home, the splash finishes itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedImageOpensSuitScreenAndCancelDoesNot() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lout_start).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick with null data must start nothing; the same pick intent is then
        // answered with RESULT_OK and a content URI.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The picked URI reaches the suit screen unchanged, as a string extra under "path".
        assertEquals("content://media/1", main.getStringExtra("path"));
        home.findViewById(R.id.lout_mywork).performClick();
        assertEquals(WorkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsPromotedAppsAndOpensStorePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.appList;
        // Nothing draws the list in a test, so measuring and laying it out by hand creates its
        // child views; the 4000-pixel height leaves room for the third row to exist as child 2.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(PromoData.appTitles[2], ((TextView) list.getChildAt(2).findViewById(R.id.tvTitle)).getText().toString());
        list.getChildAt(2).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The click on row 2 must map to appPackages[2], seen as the store URI ending in id= plus
        // that package.
        assertTrue(store.getDataString().endsWith("id=" + PromoData.appPackages[2]));
    }

    @Test
    public void backShowsAdThatExitsOrStays() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the back flow twice on one home activity, stay first and exit second; stay must
        // leave home open, or the exit round would start from a finished activity.
        for (int button : new int[] {R.id.lout_stay, R.id.lout_exit}) {
            home.onBackPressed();
            Intent adIntent = shadowOf(home).getNextStartedActivity();
            // The ad screen is built from the exact intent home sent, so it sees whatever extras
            // home put there.
            AdsActivity ad = Robolectric.buildActivity(AdsActivity.class, adIntent).setup().get();
            ad.findViewById(button).performClick();
            assertTrue(ad.isFinishing());
            // Robolectric does not link the two activities, so the ad's result code is handed back
            // to home by hand; home must finish only when the exit button set that code.
            shadowOf(home).receiveResult(adIntent, shadowOf(ad).getResultCode(), null);
            assertEquals(button == R.id.lout_exit, home.isFinishing());
        }
    }
}
