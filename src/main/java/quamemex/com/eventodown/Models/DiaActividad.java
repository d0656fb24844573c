package quamemex.com.eventodown.Models;

import java.util.ArrayList;

/**
 * One day of the programme: a section of HorarioAdapter with its hour and activity items.
 */
public class DiaActividad {

    private String nombreDia, numDia;
    private ArrayList<ItemActividad> items;

    public DiaActividad(String nombreDia, String numDia, ArrayList<ItemActividad> items) {
        this.nombreDia = nombreDia;
        this.numDia = numDia;
        this.items = items;
    }

    public String getNombreDia() {
        return nombreDia;
    }

    public String getNumDia() {
        return numDia;
    }

    public ArrayList<ItemActividad> getItems() {
        return items;
    }

    /**
     * Header user type; every day uses the same header.
     */
    public int getType() {
        return 0;
    }
}
