/*
 * Drives BackgroundEraserActivity through touch events on its EraserView and clicks on its
 * buttons, then checks pixels of the result bitmap. Each test begins with a fresh half red, half
 * blue bitmap placed in MainActivity.editedBitmap before the activity is built, because setupViews
 * hands that field to the view. The view is laid out at 100x100, so view points and bitmap points
 * match until a zoom pan.
 */
package app.eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;
import com.midebex.photo.editor.army.dress.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    BackgroundEraserActivity a;
    EraserView v;

    // A 100x100 bitmap, red on the left half and blue on the right, shown at scale 1.
    @Before
    public void setUp() {
        int[] px = new int[100 * 100];
        // i % 100 is the column, so columns 0 to 49 are red and columns 50 to 99 are blue.
        for (int i = 0; i < px.length; i++) px[i] = i % 100 < 50 ? Color.RED : Color.BLUE;
        MainActivity.editedBitmap = Bitmap.createBitmap(px, 100, 100, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(BackgroundEraserActivity.class).setup().get();
        v = a.eraserView;
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 100, 100);
        // Brush radius 5.
        a.eraseOffsetBar.setProgress(5);
        // setProgress does not call onStopTrackingTouch, so the test calls it, as a finger lifting
        // off the bar would.
        shadowOf(a.eraseOffsetBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.eraseOffsetBar);
    }

    void touch(int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void stroke(float x1, float x2, float y) {
        touch(MotionEvent.ACTION_DOWN, x1, y);
        touch(MotionEvent.ACTION_MOVE, x2, y);
        touch(MotionEvent.ACTION_UP, x2, y);
    }

    int px(int x, int y) {
        return v.getResultBitmap().getPixel(x, y);
    }

    @Test
    public void eraseRepairUndoReset() {
        assertFalse(a.undoButton.isEnabled() || a.resetButton.isEnabled());
        // The stroke runs along y = 10 from x = 10 to x = 40 with radius 5. (25,14) is 4 px from
        // it and is cleared; (25,16) is 6 px away and stays red, and so does (46,10), 6 px past
        // the end.
        stroke(10, 40, 10);
        assertEquals(0, px(10, 10));
        assertEquals(0, px(25, 14));
        assertEquals(Color.RED, px(25, 16));
        assertEquals(Color.RED, px(46, 10));
        assertTrue(a.undoButton.isEnabled() && a.resetButton.isEnabled());

        a.thirdModeButton.performClick();
        assertTrue(a.thirdModeButton.isSelected() && !a.firstModeButton.isSelected());
        stroke(10, 20, 10);
        assertEquals(Color.RED, px(15, 10));
        assertEquals(0, px(35, 10));
        // Undo takes back only the repair stroke, so (15,10) is cleared again.
        a.undoButton.performClick();
        assertEquals(0, px(15, 10));

        a.resetButton.performClick();
        assertEquals(Color.RED, px(35, 10));
        assertFalse(a.undoButton.isEnabled() || a.resetButton.isEnabled());
        // Repairing untouched pixels changes nothing and leaves no undo step.
        stroke(10, 40, 10);
        assertFalse(a.undoButton.isEnabled());
    }

    @Test
    public void autoEraseStopsAtOtherColour() {
        a.secondModeButton.performClick();
        // One tap at (10,50) clears the whole red half, up to column 49, but stops at the blue
        // column 50.
        touch(MotionEvent.ACTION_DOWN, 10, 50);
        touch(MotionEvent.ACTION_UP, 10, 50);
        assertEquals(0, px(0, 0));
        assertEquals(0, px(49, 99));
        assertEquals(Color.BLUE, px(50, 0));
        assertTrue(a.undoButton.isEnabled());
    }

    @Test
    public void pointerDistanceAndZoomMoveWhereStrokeLands() {
        a.pointerDistanceBar.setProgress(10);
        stroke(75, 75, 80);
        assertEquals(0, px(75, 50));
        assertEquals(Color.BLUE, px(75, 80));

        // Zoom mode pans the image right by 20 without erasing; then view (45,60) shows bitmap (25,60).
        a.zoomButton.performClick();
        stroke(0, 20, 0);
        assertEquals(Color.RED, px(0, 0));
        a.firstModeButton.performClick();
        // With pointer distance still at 10, the touch at y = 90 lands at view y = 60, and the 20
        // px pan puts view x = 45 on bitmap x = 25.
        stroke(45, 45, 90);
        assertEquals(0, px(25, 60));
        assertEquals(Color.RED, px(45, 60));
    }

    @Test
    public void confirmReturnsErasedBitmap() {
        stroke(10, 40, 10);
        a.confirmButton.performClick();
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The activity hands back the very bitmap object the view holds, not a copy.
        assertSame(v.getResultBitmap(), MainActivity.editedBitmap);
        assertEquals(0, MainActivity.editedBitmap.getPixel(25, 10));
    }
}
