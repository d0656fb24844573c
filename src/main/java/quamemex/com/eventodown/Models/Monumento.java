/*
 * Immutable record of a place to visit, filled once by the constructor. The constructor order is
 * id, nombre, direccion, descripción, web, horarioPrecios, posicion. Since most of these are
 * Strings, a swapped pair compiles without error, and no argument is checked, so any of them may
 * be null.
 */
package quamemex.com.eventodown.Models;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place to visit. The id names its picture folder in the assets (monumentos/<id>/).
 */
public class Monumento {

    private String id, nombre, direccion, descripción, web, horarioPrecios;
    private LatLng posicion;

    public Monumento(String id, String nombre, String direccion, String descripción, String web, String horarioPrecios, LatLng posicion) {
        this.id = id;
        this.nombre = nombre;
        this.direccion = direccion;
        this.descripción = descripción;
        this.web = web;
        this.horarioPrecios = horarioPrecios;
        this.posicion = posicion;
    }

    public String getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getDescripción() {
        return descripción;
    }

    public LatLng getPosicion() {
        return posicion;
    }
}
