/*
 * Relative layout kept square, with its side set to the size of the width measure spec.
 */
package com.midebex.photo.editor.army.dress.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SquareLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Height follows the measured width.
    @Override
    public void onMeasure(int i, int i2) {
        // Children are measured under the width spec on both axes, so they fit a square.
        super.onMeasure(i, i);
        i = MeasureSpec.getSize(i);
        // A width spec of 480 gives 480 by 480, even if the superclass measured otherwise.
        setMeasuredDimension(i, i);
    }
}
