package app.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Words drawn centred over a background image (stretched to fit them), in their own font and
 * colour, moved and edited like an ImageSticker.
 */
public class TextSticker extends ImageSticker {
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    String text = "";

    /**
     * fontColor Color.WHITE (-1), unreadable on the light iv_text_bg, means the default, black.
     * stickerId becomes the view id; 0 means none given, so a fresh one is generated.
     */
    public TextSticker(Context context, int fontColor, long stickerId) {
        super(context);
        textPaint.setColor(fontColor == Color.WHITE ? Color.BLACK : fontColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setId(stickerId == 0 ? generateViewId() : (int) stickerId);
    }

    // The background; the words are sized to 60% of its height.
    public void setImageResource(int resId) {
        Bitmap background = BitmapFactory.decodeResource(getResources(), resId);
        textPaint.setTextSize(background.getHeight() * 0.6f);
        setBitmap(background);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setFont(Context context, String assetPath) {
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
        invalidate();
    }

    // At least the background's width; longer words get half the height as margin on each side.
    @Override
    float contentWidth() {
        return Math.max(super.contentWidth(), textPaint.measureText(text) + contentHeight());
    }

    @Override
    void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, contentWidth() / 2, (contentHeight() - metrics.ascent - metrics.descent) / 2, textPaint);
    }
}
