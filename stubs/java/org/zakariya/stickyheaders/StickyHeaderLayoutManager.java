// Replacement for org.zakariya.stickyheaders.StickyHeaderLayoutManager (the library is not served
// by any registry here): a plain vertical list; the pinned header is left out.
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context it is given.
        super(null);
    }
}
