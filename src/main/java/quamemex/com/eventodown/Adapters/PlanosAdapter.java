/*
 * Shows maps or plans in a flat RecyclerView list, inflating one row per Plano and binding it
 * through PlanoViewHolder.bind.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.PlanoViewHolder;
import quamemex.com.eventodown.Models.Plano;
import quamemex.com.eventodown.R;

public class PlanosAdapter extends RecyclerView.Adapter<PlanoViewHolder> {

    private ArrayList<Plano> planos;
    /**
     * Holds only the last bound item; nothing else reads it.
     */
    private Plano plano;

    /**
     * There is no update method, so changes to this list appear only after the list's owner calls
     * one of the adapter's notify methods.
     */
    public PlanosAdapter(ArrayList<Plano> planos) {
        this.planos=planos;
    }

    @Override
    public PlanoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plano, parent,false);
        return new PlanoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlanoViewHolder holder, int position) {
        plano = planos.get(position);
        holder.bind(plano);
    }

    @Override
    public int getItemCount() {
        return planos.size();
    }
}
