/*
 * Tests the suit-fitting screen: loading and flipping the photo, drag, pinch and rotate, cycling
 * suits, saving, and handing off to the eraser. start writes a 40×20 PNG with one red pixel at
 * (0,0), clears the static MainActivity.editedBitmap and launches with the file URI under "path".
 * It then waits until editedBitmap is set again, which marks the photo as loaded. editedBitmap and
 * PhotoEditActivity.sourceBitmap are static and shared between tests, so each test sets or clears
 * them before relying on them.
 */
package com.midebex.photo.editor.army.dress.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.promo.PromoData;

import com.midebex.photo.editor.army.dress.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SuitScreenTest {

    /**
     * Builds one pointer per x,y pair with ids 0, 1 and so on; ev(ACTION_MOVE, 50, 100, 250, 100)
     * gives two pointers, at (50,100) and (250,100), and an odd trailing value is ignored.
     */
    static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, running queued main-looper work and sleeping 20 ms each time,
        // which gives background threads about four seconds; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // Adds a full-size child to parent; the flag turns true once the child is drawn off the main thread.
    public static AtomicBoolean drawnOffMainThread(ViewGroup parent) {
        AtomicBoolean off = new AtomicBoolean();
        parent.addView(new View(parent.getContext()) {
            @Override
            public void draw(Canvas canvas) {
                if (Looper.myLooper() != Looper.getMainLooper()) off.set(true);
                super.draw(canvas);
            }
        }, new ViewGroup.LayoutParams(-1, -1));
        // Idling lets the main looper process the addView before the flag is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return off;
    }

    MainActivity start() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The one red pixel on the left edge lets the flip test see it move to x=39.
        photo.setPixel(0, 0, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared first so waitFor sees the bitmap from this launch, not one left by an earlier
        // test.
        MainActivity.editedBitmap = null;
        Intent intent = new Intent().putExtra("path", Uri.fromFile(file).toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> MainActivity.editedBitmap != null);
        return main;
    }

    @Test
    public void loadsPhotoAndFlipsIt() throws Exception {
        MainActivity main = start();
        // The view must show the very bitmap object held in editedBitmap.
        assertSame(MainActivity.editedBitmap, ((BitmapDrawable) main.photoView.getDrawable()).getBitmap());
        assertEquals(40, MainActivity.editedBitmap.getWidth());
        main.findViewById(R.id.lout_Flip_Photo).performClick();
        // Flip mirrors editedBitmap itself: on a 40-pixel width the red pixel moves from x=0 to
        // x=39, the old spot becomes 0, and photoFlip goes from 0 to 1; a second flip restores
        // both.
        assertEquals(Color.RED, MainActivity.editedBitmap.getPixel(39, 0));
        assertEquals(0, MainActivity.editedBitmap.getPixel(0, 0));
        assertSame(MainActivity.editedBitmap, ((BitmapDrawable) main.photoView.getDrawable()).getBitmap());
        assertEquals(1, main.photoFlip);
        main.findViewById(R.id.lout_Flip_Photo).performClick();
        assertEquals(Color.RED, MainActivity.editedBitmap.getPixel(0, 0));
        assertEquals(0, main.photoFlip);
    }

    @Test
    public void dragScalesAndRotatesPhoto() throws Exception {
        MainActivity main = start();
        float[] v = new float[9];
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_DOWN, 50, 50));
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_MOVE, 80, 40));
        main.photoView.getImageMatrix().getValues(v);
        // A one-finger drag from (50,50) to (80,40) translates by (30,-10), read from matrix index
        // 2 (x) and index 5 (y).
        assertEquals(30, v[2], 0.01);
        assertEquals(-10, v[5], 0.01);
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_UP, 80, 40));
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_DOWN, 100, 100));
        // The shifted 1 puts pointer index 1 in the action, marking a second finger down at
        // (200,100) while the first stays at (100,100).
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 200, 100));
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        main.imageMatrix.getValues(v);
        // The finger distance grows from 100 (100 to 200) to 200 (50 to 250), so the scale at
        // index 0 doubles to 2.
        assertEquals(2, v[0], 0.01);
        main.onTouch(main.photoView, ev(MotionEvent.ACTION_MOVE, 150, 50, 150, 150));
        main.imageMatrix.getValues(v);
        // Fingers at (150,50) and (150,150) are again 100 apart but vertical, a 90-degree turn at
        // scale 1, so index 0 (cosine) is 0 and index 1 has size 1, its sign depending on turn
        // direction.
        assertEquals(0, v[0], 0.01);
        assertEquals(1, Math.abs(v[1]), 0.01);
    }

    @Test
    public void suitButtonsChangeSuit() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.lout_Previous).performClick();
        assertEquals(0, main.suitIndex);
        main.findViewById(R.id.lout_Next).performClick();
        // The preview is checked by its source resource id, so Next must load suitImages[1]
        // straight from resources.
        assertEquals(PromoData.suitImages[1], shadowOf(main.suitPreview.getDrawable()).getCreatedFromResId());
        // Flip Suit replaces the preview with a mirrored bitmap built in code.
        main.findViewById(R.id.lout_Flip_Suit).performClick();
        Bitmap suit = ((BitmapDrawable) main.suitPreview.getDrawable()).getBitmap();
        int w = suit.getWidth(), h = suit.getHeight();
        // The suit art is a triangle below the diagonal; mirrored, its right edge is filled at the top.
        assertNotEquals(0, Color.alpha(suit.getPixel(w - 2, h / 4)));
        assertEquals(0, Color.alpha(suit.getPixel(1, h / 4)));
        // From index 1, length-1 presses of Next reach index length, which must wrap to 0; with
        // five suits, four presses go 2, 3, 4, then 0.
        for (int i = 1; i < PromoData.suitImages.length; i++) {
            main.findViewById(R.id.lout_Next).performClick();
        }
        assertEquals(0, main.suitIndex);
    }

    @Test
    public void saveCapturesLayoutAndEditorResultClosesScreen() throws Exception {
        MainActivity main = start();
        PhotoEditActivity.sourceBitmap = null;
        // The probe inside captureLayout must never be drawn off the main thread while saving
        // captures the layout.
        AtomicBoolean drawnOffMain = drawnOffMainThread(main.captureLayout);
        main.saveButton.performClick();
        ShadowActivity shadow = shadowOf(main);
        // Saving puts the capture in the static sourceBitmap and then starts the editor for a
        // result; both are polled because they may arrive after the click.
        waitFor(() -> PhotoEditActivity.sourceBitmap != null);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(main.captureLayout.getWidth(), PhotoEditActivity.sourceBitmap.getWidth());
        assertFalse(drawnOffMain.get());
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoEditActivity.class.getName(), editor.intent.getComponent().getClassName());
        // An OK result for request code 1 must close this screen with RESULT_OK as well.
        assertEquals(1, editor.requestCode);
        shadow.receiveResult(editor.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void eraserResultShowsEditedBitmap() throws Exception {
        MainActivity main = start();
        main.editButton.performClick();
        ShadowActivity.IntentForResult eraser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BackgroundEraserActivity.class.getName(), eraser.intent.getComponent().getClassName());
        assertEquals(12, eraser.requestCode);
        // The eraser's output travels through the static editedBitmap rather than the result
        // intent, so it is set before RESULT_OK is delivered with null data.
        MainActivity.editedBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(eraser.intent, Activity.RESULT_OK, null);
        assertSame(MainActivity.editedBitmap, ((BitmapDrawable) main.photoView.getDrawable()).getBitmap());
        main.backButton.performClick();
        assertTrue(main.isFinishing());
    }
}
