/*
 * Shows a flat list of Actividad items in a RecyclerView, inflating one alternative-activity row
 * layout per item and passing each item to ActividadAltViewHolder.bind. The adapter keeps the list
 * reference given to its constructor, and update refills that same list before telling the view to
 * redraw everything.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.ActividadAltViewHolder;
import quamemex.com.eventodown.Models.Actividad;
import quamemex.com.eventodown.R;

public class ActividadesAltAdapter extends RecyclerView.Adapter<ActividadAltViewHolder> {
    private ArrayList<Actividad> actividades;
    /**
     * Holds only the item most recently bound; nothing else in this class reads it.
     */
    private Actividad actividad;

    public ActividadesAltAdapter(ArrayList<Actividad> actividades) {
        this.actividades=actividades;
    }

    /**
     * Empties and refills the list held since construction rather than replacing the reference, so
     * the caller's original list is changed as well, then redraws every row.
     */
    public void update(ArrayList<Actividad> arrayAux) {
        actividades.clear();
        actividades.addAll(arrayAux);
        notifyDataSetChanged();
    }

    @Override
    public ActividadAltViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_actividad_alternativa, parent,false);
        return new ActividadAltViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ActividadAltViewHolder holder, int position) {
        actividad = actividades.get(position);
        holder.bind(actividad);
    }

    @Override
    public int getItemCount() {
        return actividades.size();
    }
}
