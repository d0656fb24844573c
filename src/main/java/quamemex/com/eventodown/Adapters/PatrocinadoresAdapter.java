/*
 * Shows sponsors in a flat RecyclerView list, one sponsor row per item bound through
 * PatrocinadorViewHolder.bind. update refills the list held since construction and triggers a full
 * redraw.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.PatrocinadorViewHolder;
import quamemex.com.eventodown.Models.Patrocinador;
import quamemex.com.eventodown.R;

public class PatrocinadoresAdapter extends RecyclerView.Adapter<PatrocinadorViewHolder> {
    private ArrayList<Patrocinador> patrocinadores;
    /**
     * Holds only the last bound sponsor; nothing else reads it.
     */
    private Patrocinador patrocinador;

    public PatrocinadoresAdapter(ArrayList<Patrocinador> patrocinadores) {
        this.patrocinadores=patrocinadores;
    }

    /**
     * Refills the constructor's list in place, changing the caller's list too, then redraws every
     * row.
     */
    public void update(ArrayList<Patrocinador> arrayAux) {
        patrocinadores.clear();
        patrocinadores.addAll(arrayAux);
        notifyDataSetChanged();
    }

    @Override
    public PatrocinadorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patrocinador, parent,false);
        return new PatrocinadorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PatrocinadorViewHolder holder, int position) {
        patrocinador = patrocinadores.get(position);
        holder.bind(patrocinador);
    }

    @Override
    public int getItemCount() {
        return patrocinadores.size();
    }
}
