package com.midebex.photo.editor.army.dress;

/**
 * Attribute sets read by the app's own views.
 */
public final class StyleAttrIds {
    // The first entry is the asset path of CustomTextview's font.
    public static final int[] CustomTextview = R.styleable.CustomTextview;
}
