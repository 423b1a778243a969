// Stand-in for Simple Mobile Tools Commons' RefreshRecyclerViewListener.
package com.simplemobiletools.commons.interfaces;

public interface RefreshRecyclerViewListener {
    void refreshItems();
}
