package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.midebex.photo.editor.army.dress.activity.BackgroundEraserActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows a mutable copy of a bitmap fitted to the view and edits it by touch: erase along a drag,
 * erase a tapped colour region, or repair along a drag. Touch points are mapped through the
 * inverse of the image matrix, so edits land where the (possibly zoomed) image shows them.
 */
public class EraserView extends ImageView {
    // Largest difference per channel (alpha, red, green, blue) that auto erase treats as the same colour.
    public static final int TOLERANCE = 40;

    public Bitmap bitmap;
    public int width, height;
    // The pixels shown, the untouched ones, and the pixels before each stroke or tap.
    public int[] pixels, origin;
    public final ArrayList<int[]> history = new ArrayList<>();
    public EraseMode mode = EraseMode.FIRST;
    // Brush radius in view pixels, and how far above the finger the acting point sits.
    public int eraseOffset = 20;
    public int pointerDistance = 0;
    public final Matrix matrix = new Matrix(), savedMatrix = new Matrix();
    public final PointF start = new PointF();
    // 0 = panning, > 0 = start distance of a pinch, -1 = gesture over.
    public float startSpacing;
    public float[] last;
    // Where the acting point is drawn while a finger is down; null otherwise.
    public PointF cursor;
    public final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ScaleType.MATRIX);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap source) {
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        // Erased pixels must stay transparent even when the source was opaque.
        bitmap.setHasAlpha(true);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        origin = new int[width * height];
        bitmap.getPixels(origin, 0, width, 0, 0, width, height);
        pixels = origin.clone();
        history.clear();
        setImageBitmap(bitmap);
    }

    // Fits the whole bitmap into the view, centered.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        matrix.setRectToRect(new RectF(0, 0, width, height), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    public void setMode(EraseMode mode) {
        this.mode = mode;
    }

    public void setEraseOffset(int offset) {
        this.eraseOffset = offset;
    }

    public void setPointerDistance(int distance) {
        this.pointerDistance = distance;
    }

    public boolean canUndo() {
        return !history.isEmpty();
    }

    public boolean canReset() {
        return !Arrays.equals(pixels, origin);
    }

    // Takes back the last stroke or tap.
    public void undo() {
        if (history.isEmpty()) return;
        pixels = history.remove(history.size() - 1);
        apply();
    }

    // Returns to the original bitmap; the history goes with it.
    public void reset() {
        history.clear();
        pixels = origin.clone();
        apply();
    }

    public Bitmap getResultBitmap() {
        return bitmap;
    }

    public void apply() {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (BackgroundEraserActivity.zoomMode) {
            zoom(e, action);
            return true;
        }
        cursor = new PointF(e.getX(), e.getY() - pointerDistance);
        float[] p = {cursor.x, cursor.y};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        int r = (int) inverse.mapRadius(eraseOffset);
        if (action == MotionEvent.ACTION_DOWN) {
            history.add(pixels.clone());
            if (mode == EraseMode.SECOND) fill((int) p[0], (int) p[1]);
            else brush(p[0], p[1], r);
        } else if (action == MotionEvent.ACTION_MOVE && mode != EraseMode.SECOND) {
            // Dabs at most half a radius apart, so a fast drag leaves no gaps.
            int n = (int) (Math.hypot(p[0] - last[0], p[1] - last[1]) / Math.max(1, r / 2)) + 1;
            for (int i = 1; i <= n; i++)
                brush(last[0] + (p[0] - last[0]) * i / n, last[1] + (p[1] - last[1]) * i / n, r);
        } else if (action == MotionEvent.ACTION_UP) {
            cursor = null;
            // A stroke or tap that changed nothing leaves no undo step.
            if (Arrays.equals(history.get(history.size() - 1), pixels)) history.remove(history.size() - 1);
            BackgroundEraserActivity activity = (BackgroundEraserActivity) getContext();
            activity.updateUndoButton();
            activity.updateResetButton();
        }
        last = p;
        apply();
        return true;
    }

    // Clears (FIRST) or restores (THIRD) the pixels within r of the bitmap point (x, y).
    public void brush(float x, float y, int r) {
        int cx = (int) x, cy = (int) y;
        for (int j = Math.max(0, cy - r); j <= Math.min(height - 1, cy + r); j++)
            for (int i = Math.max(0, cx - r); i <= Math.min(width - 1, cx + r); i++)
                if ((i - cx) * (i - cx) + (j - cy) * (j - cy) <= r * r)
                    pixels[j * width + i] = mode == EraseMode.FIRST ? 0 : origin[j * width + i];
    }

    // Clears the 4-connected region of pixels within TOLERANCE of the colour at (x, y).
    public void fill(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) return;
        int color = pixels[y * width + x];
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        seen[y * width + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            pixels[i] = 0;
            int[] next = {i % width > 0 ? i - 1 : -1, i % width < width - 1 ? i + 1 : -1, i - width, i + width};
            for (int n : next)
                if (n >= 0 && n < pixels.length && !seen[n] && close(pixels[n], color)) {
                    seen[n] = true;
                    queue.add(n);
                }
        }
    }

    public static boolean close(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8)
            if (Math.abs((a >>> shift & 255) - (b >>> shift & 255)) > TOLERANCE) return false;
        return true;
    }

    // One finger pans, two fingers zoom around their midpoint; lifting one ends the gesture.
    public void zoom(MotionEvent e, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            savedMatrix.set(matrix);
            start.set(e.getX(), e.getY());
            startSpacing = 0;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            savedMatrix.set(matrix);
            start.set((e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
            startSpacing = spacing(e);
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            savedMatrix.set(matrix);
            startSpacing = -1;
        } else if (action == MotionEvent.ACTION_MOVE) {
            matrix.set(savedMatrix);
            if (startSpacing == 0) {
                matrix.postTranslate(e.getX() - start.x, e.getY() - start.y);
            } else if (startSpacing > 10 && e.getPointerCount() > 1) {
                float scale = spacing(e) / startSpacing;
                matrix.postScale(scale, scale, start.x, start.y);
            }
            setImageMatrix(matrix);
        }
    }

    public static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cursor != null) canvas.drawCircle(cursor.x, cursor.y, eraseOffset, cursorPaint);
    }
}
