package app.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap over the photo, drawn under its own matrix in a view as large as the photo area. One
 * finger drags it. In edit mode a frame shows a delete corner (top left) and a scale-and-rotate
 * corner (bottom right). Touches outside it fall through to the views below.
 */
public class ImageSticker extends View {
    // Frame and scale corner colour; the delete corner is red with a white cross.
    public static final int FRAME_COLOR = 0xFF00B0FF;
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public boolean inEdit;
    public OperationListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float radius;
    // 0 idle, 1 drag, 2 scale and rotate.
    int mode;
    float lastX, lastY;

    public ImageSticker(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        framePaint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    // Content size in bitmap pixels; TextSticker widens it to fit its words.
    float contentWidth() {
        return bitmap.getWidth();
    }

    float contentHeight() {
        return bitmap.getHeight();
    }

    void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, contentWidth(), contentHeight()), paint);
    }

    // Centres the content at half the view's width (or height) once both view size and bitmap exist.
    void place() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float w = contentWidth(), h = contentHeight();
        float s = Math.min(getWidth() / 2f / w, getHeight() / 2f / h);
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - w * s) / 2, (getHeight() - h * s) / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0) {
            place();
        }
    }

    // Content corners in view coordinates: top left, top right, bottom right, bottom left.
    float[] corners() {
        float w = contentWidth(), h = contentHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
        if (!inEdit) {
            return;
        }
        float[] p = corners();
        framePaint.setColor(FRAME_COLOR);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
        }
        canvas.drawCircle(p[4], p[5], radius, framePaint);
        framePaint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], radius, framePaint);
        framePaint.setColor(Color.WHITE);
        float d = radius / 2;
        canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, framePaint);
        canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (inEdit && near(p[0], p[1], x, y)) {
                    listener.onDelete();
                    return true;
                }
                if (inEdit && near(p[4], p[5], x, y)) {
                    mode = 2;
                } else if (contains(x, y)) {
                    mode = 1;
                    if (!inEdit) {
                        listener.onSelect();
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == 2) {
                    // Scales by the change of the finger's distance from the centre and turns by
                    // the change of its angle there, so the corner follows the finger.
                    float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
                    float s = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    matrix.postScale(s, s, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    boolean near(float px, float py, float x, float y) {
        return Math.hypot(x - px, y - py) <= radius;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] q = {x, y};
        inverse.mapPoints(q);
        return q[0] >= 0 && q[1] >= 0 && q[0] <= contentWidth() && q[1] <= contentHeight();
    }
}
