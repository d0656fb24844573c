/*
 * Immutable pair of a day label and that day's transport description, both set by the constructor.
 */
package quamemex.com.eventodown.Models;

public class Transporte {

    private String dia, descripcion;

    public Transporte(String dia, String descripcion) {
        this.dia = dia;
        this.descripcion = descripcion;
    }

    public String getDia() {
        return dia;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
