// Stand-in for Google Maps' UiSettings (Google Play services can't run here).
package com.google.android.gms.maps;

public final class UiSettings {

    boolean botonMiUbicacion;

    public void setMyLocationButtonEnabled(boolean enabled) {
        botonMiUbicacion = enabled;
    }
}
