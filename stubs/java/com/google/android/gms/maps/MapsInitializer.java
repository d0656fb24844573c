// Stand-in for Google Maps' MapsInitializer (Google Play services can't run here): nothing to set
// up, so it reports success (0).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
