/*
 * Immutable place record: the single constructor sets each value once and getters read them back.
 * posicion is a Google Maps LatLng. No argument is checked here, so a Lugar may carry a null name,
 * address or position, or any tipo value.
 */
package quamemex.com.eventodown.Models;

import com.google.android.gms.maps.model.LatLng;

/**
 * A hotel (tipo 1) or restaurant (tipo 2). tlf is null when the data has none.
 */
public class Lugar {

    private String nombre, direccion, tlf, urlImagen;
    private LatLng posicion;
    private int tipo;

    public Lugar(String nombre, String direccion, String tlf, LatLng posicion, String urlImagen, int tipo) {
        this.nombre = nombre;
        this.direccion = direccion;
        this.tlf = tlf;
        this.posicion = posicion;
        this.urlImagen = urlImagen;
        this.tipo = tipo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getTlf() {
        return tlf;
    }

    public LatLng getPosicion() {
        return posicion;
    }

    public String getUrlImagen() {
        return urlImagen;
    }

    public int getTipo() {
        return tipo;
    }
}
