package com.dratara.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same circular image view under the name the customer sign-up layout uses.
 */
public class ImageViewCircular extends CircleImageView {

    public ImageViewCircular(Context context) {
        super(context);
    }

    public ImageViewCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
