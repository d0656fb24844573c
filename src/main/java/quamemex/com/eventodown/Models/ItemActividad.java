package quamemex.com.eventodown.Models;

import java.util.ArrayList;

/**
 * A programme row: an hour (type 0, HorarioAdapter.HORA) or an activity (type 1,
 * HorarioAdapter.ACTIVIDAD) with its place and audience tags.
 */
public class ItemActividad {

    private int type;
    private String texto1, texto2;
    private ArrayList<String> etiquetas;

    public ItemActividad(String hora) {
        this.type = 0;
        this.texto1 = hora;
        this.etiquetas = new ArrayList<>();
    }

    public ItemActividad(String nombre, String lugar, ArrayList<String> etiquetas) {
        this.type = 1;
        this.texto1 = nombre;
        this.texto2 = lugar;
        this.etiquetas = etiquetas;
    }

    public int getType() {
        return type;
    }

    public String getTexto1() {
        return texto1;
    }

    public String getTexto2() {
        return texto2;
    }

    public ArrayList<String> getEtiquetas() {
        return etiquetas;
    }
}
