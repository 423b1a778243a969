// Stand-in for Simple Mobile Tools Commons' view extensions.
package com.simplemobiletools.commons.extensions;

import android.view.View;

public final class ViewKt {
    public static final void beVisibleIf(View view, boolean beVisible) {
        view.setVisibility(beVisible ? View.VISIBLE : View.GONE);
    }
}
