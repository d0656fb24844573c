/*
 * Shows monuments in a flat RecyclerView list, one monument row per item. Each bind hands the
 * monument, the application's shared lugaresViewPager and a fixed place icon to
 * MonumentoViewHolder, and update refills the list held since construction before a full redraw.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.MonumentoViewHolder;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.Models.Monumento;
import quamemex.com.eventodown.R;

public class ListaMonumentosAdapter extends RecyclerView.Adapter<MonumentoViewHolder> {

    private ArrayList<Monumento> monumentos;
    /**
     * Holds only the last bound monument; no other method reads it.
     */
    private Monumento monumento;

    public ListaMonumentosAdapter(ArrayList<Monumento> monumentos) {
        this.monumentos=monumentos;
    }

    /**
     * Clears and refills the constructor's list in place, so the caller's list changes too, then
     * asks for a full redraw.
     */
    public void update(ArrayList<Monumento> arrayAux) {
        monumentos.clear();
        monumentos.addAll(arrayAux);
        notifyDataSetChanged();
    }

    @Override
    public MonumentoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_monumento, parent,false);
        return new MonumentoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MonumentoViewHolder holder, int position) {
        monumento = monumentos.get(position);
        // Requires the application context to be an EventoDownApplication, else the cast throws.
        EventoDownApplication app=(EventoDownApplication) holder.itemView.getContext().getApplicationContext();
        holder.bind(monumento, app.lugaresViewPager, R.drawable.ic_place_24dp);
    }

    @Override
    public int getItemCount() {
        return monumentos.size();
    }
}
