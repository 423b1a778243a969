// Stand-in for Simple Mobile Tools Commons' MyRecyclerView: a ListView, as androidx's RecyclerView
// is not served here.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Omits the real drag-select and zoom.
 */
public class MyRecyclerView extends ListView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
