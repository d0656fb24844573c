/*
 * Immutable record of one activity: the constructor sets all seven strings once and getters read
 * them back. The argument order is nombre, descripcion, imagen, publico, precio, web, telefono,
 * and two swapped strings still compile without error.
 */
package quamemex.com.eventodown.Models;

public class Actividad {

    private String nombre, descripcion, imagen, publico, precio, web, telefono;

    public Actividad(String nombre, String descripcion, String imagen, String publico, String precio, String web, String telefono) {
        this.nombre = nombre;
        this.descripcion = descripcion;
        this.imagen = imagen;
        this.publico = publico;
        this.precio = precio;
        this.web = web;
        this.telefono = telefono;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getImagen() {
        return imagen;
    }

    public String getPublico() {
        return publico;
    }

    public String getPrecio() {
        return precio;
    }

    public String getWeb() {
        return web;
    }

    public String getTelefono() {
        return telefono;
    }
}
