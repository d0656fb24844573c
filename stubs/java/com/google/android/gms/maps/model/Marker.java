// Stand-in for Google Maps' Marker (Google Play services can't run here).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {

    /** The map that shows the marker's info window. */
    public interface Mapa {
        void muestraVentana(Marker marker);
    }

    private final Mapa mapa;
    private final MarkerOptions opciones;

    public Marker(Mapa mapa, MarkerOptions opciones) {
        this.mapa = mapa;
        this.opciones = opciones;
    }

    public String getTitle() {
        return opciones.title;
    }

    public String getSnippet() {
        return opciones.snippet;
    }

    public LatLng getPosition() {
        return opciones.position;
    }

    public Bitmap getIcono() {
        return opciones.icon == null ? null : opciones.icon.bitmap;
    }

    public void showInfoWindow() {
        mapa.muestraVentana(this);
    }
}
