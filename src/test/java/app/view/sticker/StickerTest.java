/*
 * Tests PhotoEditActivity's sticker layer with native graphics. Setup lays the window out at
 * 320x480, adds a text sticker and then an image sticker through the sticker result, and keeps
 * both. Gestures go to photoLayout as down, move and up. Points come from corners(), whose entries
 * 0-1 and 4-5 are opposite corners, so their midpoint is the centre. The tests cover moving,
 * scaling with rotation, selection, deletion and the saved PNG.
 */
package app.view.sticker;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import com.midebex.photo.editor.army.dress.activity.PhotoEditActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    PhotoEditActivity a;
    TextSticker text;
    ImageSticker image;

    @Before
    public void setUp() {
        PhotoEditActivity.sourceBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        // The first layout pass gives the photo area its size before anything is added; the second
        // pass sizes the new stickers.
        layout();
        a.addText("Hi");
        // Request 4 with RESULT_OK (-1) and a "sticker" asset path is the answer StickerAdapter2
        // sends.
        a.onActivityResult(4, -1, new Intent().putExtra("sticker", "stickers/shapes/0.png"));
        layout();
        text = (TextSticker) a.stickerViews.get(0);
        image = (ImageSticker) a.stickerViews.get(1);
    }

    void layout() {
        View root = a.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        // Runs the pre-draw listeners as a real frame would; measure and layout alone do not call
        // them.
        root.getViewTreeObserver().dispatchOnPreDraw();
    }

    // One finger from (x0, y0) to (x1, y1) on the photo area.
    void drag(float x0, float y0, float x1, float y1) {
        for (int i = 0; i < 3; i++) {
            // Actions 0, 2 and 1 are DOWN, MOVE and UP. The down is at the start point; the move
            // and the up are at the end point.
            a.photoLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, new int[] {0, 2, 1}[i], i == 0 ? x0 : x1, i == 0 ? y0 : y1, 0));
        }
    }

    float[] centre(ImageSticker s) {
        float[] p = s.corners();
        return new float[] {(p[0] + p[4]) / 2, (p[1] + p[5]) / 2};
    }

    @Test
    public void addedOverPhotoThenDraggedScaledAndRotated() {
        assertTrue(a.layoutWidth > 0);
        for (View v : new View[] {text, image}) {
            assertSame(a.photoLayout, v.getParent());
            assertEquals(a.layoutWidth, v.getWidth());
            assertEquals(a.layoutHeight, v.getHeight());
        }
        // The last sticker added is the one in edit mode; adding the image took edit mode away
        // from the text.
        assertTrue(image.inEdit);
        assertFalse(text.inEdit);
        float[] c = centre(image), p = image.corners();
        drag(c[0], c[1], c[0] + 30, c[1] + 20);
        assertEquals(p[0] + 30, image.corners()[0], 0.01);
        assertEquals(p[1] + 20, image.corners()[1], 0.01);
        // The scale corner follows the finger: twice as far from the centre, a quarter turn on.
        c = centre(image);
        p = image.corners();
        float dx = p[4] - c[0], dy = p[5] - c[1];
        // Turning (dx, dy) a quarter turn gives (-dy, dx), which is then doubled. For example, dx
        // = 10 and dy = 0 put the target at (c0, c1 + 20).
        drag(p[4], p[5], c[0] - 2 * dy, c[1] + 2 * dx);
        p = image.corners();
        assertEquals(c[0] - 2 * dy, p[4], 0.1);
        assertEquals(c[1] + 2 * dx, p[5], 0.1);
        assertArrayEquals(c, centre(image), 0.1f);
    }

    @Test
    public void touchMakesCurrentAndDeleteRemoves() {
        float[] c = centre(image);
        // Moves the image 120 px down first, so the later tap at the text's centre lands on the
        // text.
        drag(c[0], c[1], c[0], c[1] + 120);
        c = centre(text);
        // A drag that ends where it starts acts as a tap.
        drag(c[0], c[1], c[0], c[1]);
        assertSame(text, a.currentText);
        assertTrue(text.inEdit);
        assertFalse(image.inEdit);
        a.color = Color.RED;
        a.applyTextColor();
        assertEquals(Color.RED, text.textPaint.getColor());
        c = centre(image);
        drag(c[0], c[1], c[0], c[1]);
        assertSame(image, a.currentSticker);
        assertTrue(image.inEdit);
        assertFalse(text.inEdit);
        float[] p = image.corners();
        // Tapping corner 0 of the current sticker deletes it.
        drag(p[0], p[1], p[0], p[1]);
        assertNull(image.getParent());
        assertNull(a.currentSticker);
        assertEquals(1, a.stickerViews.size());
        assertSame(text, a.photoLayout.getChildAt(a.photoLayout.getChildCount() - 1));
    }

    int[] saved() throws Exception {
        a.saveImage();
        byte[] png = Files.readAllBytes(Paths.get(a.savedImagePath));
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    boolean hasFrame(int[] px) {
        for (int v : px) {
            if (v == ImageSticker.FRAME_COLOR) return true;
        }
        return false;
    }

    @Test
    public void savedImageShowsStickersWithoutFrames() throws Exception {
        // The first save happens while the image is still in edit mode, so its frame is drawn into
        // the file.
        assertTrue(hasFrame(saved()));
        PhotoEditActivity.deselectAll(a, null);
        int[] px = saved();
        assertFalse(hasFrame(px));
        Bitmap shape = BitmapFactory.decodeStream(a.getAssets().open("stickers/shapes/0.png"));
        float[] c = centre(image);
        // Pixels are stored row by row, so the centre is at index y * layoutWidth + x.
        assertEquals(shape.getPixel(16, 16), px[(int) c[1] * a.layoutWidth + (int) c[0]]);
    }
}
