/*
 * Pair of a room plan's display name and its image key, both set once in the constructor.
 */
package quamemex.com.eventodown.Models;

public class Plano {

    private String nombre, imagen;

    public Plano(String nombre, String imagen) {
        this.nombre = nombre;
        this.imagen = imagen;
    }

    public String getNombre() {
        return nombre;
    }

    public String getImagen() {
        return imagen;
    }
}
