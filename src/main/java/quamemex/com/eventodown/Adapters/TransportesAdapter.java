/*
 * Shows transport entries in a flat RecyclerView list, one row per Transporte bound through
 * TransporteViewHolder.bind. update refills the list held since construction and redraws all rows.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.TransporteViewHolder;
import quamemex.com.eventodown.Models.Transporte;
import quamemex.com.eventodown.R;

public class TransportesAdapter extends RecyclerView.Adapter<TransporteViewHolder> {

    private ArrayList<Transporte> transportes;
    /**
     * Holds only the last bound entry; no other method reads it.
     */
    private Transporte transporte;

    public TransportesAdapter(ArrayList<Transporte> transportes) {
        this.transportes=transportes;
    }

    /**
     * Clears and refills the constructor's list in place, so the caller sees the new contents,
     * then notifies a full data change.
     */
    public void update(ArrayList<Transporte> arrayAux) {
        transportes.clear();
        transportes.addAll(arrayAux);
        notifyDataSetChanged();
    }

    @Override
    public TransporteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transporte, parent,false);
        return new TransporteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransporteViewHolder holder, int position) {
        transporte = transportes.get(position);
        holder.bind(transporte);
    }

    @Override
    public int getItemCount() {
        return transportes.size();
    }
}
