package quamemex.com.eventodown.Models;

import java.util.ArrayList;

/**
 * One section of the hotels and restaurants list: its header name and its places.
 */
public class CategoriaLugar {

    private String nombre;
    private ArrayList<Lugar> lugares;

    public CategoriaLugar(String nombre, ArrayList<Lugar> lugares) {
        this.nombre = nombre;
        this.lugares = lugares;
    }

    public String getNombre() {
        return nombre;
    }

    public ArrayList<Lugar> getLugares() {
        return lugares;
    }
}
