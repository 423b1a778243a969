// Stand-in for Simple Mobile Tools Commons' MyTextView: a TextView.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Lacks the real setColors method.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
