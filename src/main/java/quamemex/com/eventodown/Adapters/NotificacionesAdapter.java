/*
 * Lists notification messages with sticky day headers from the timehop sticky-headers library.
 * Rows and headers both bind from the same message at a position: the row shows the message and
 * the header shows its day. getHeaderId turns the date part of each message's fecha into a number,
 * and rows with the same number share a header.
 */
package quamemex.com.eventodown.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

import quamemex.com.eventodown.Adapters.ViewHolders.HeaderMensajeViewHolder;
import quamemex.com.eventodown.Adapters.ViewHolders.MensajeViewHolder;
import quamemex.com.eventodown.Models.MensajeNotificacion;
import quamemex.com.eventodown.R;

public class NotificacionesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, so the adapter reads the caller's
     * list directly.
     */
    private ArrayList<MensajeNotificacion> mensajes = new ArrayList<>();

    public NotificacionesAdapter(ArrayList<MensajeNotificacion> mensajes) {
        this.mensajes=mensajes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mensaje_notificaciones, parent,false);
        return new MensajeViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dia_notificaciones, parent,false);
        return new HeaderMensajeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one row holder type is ever created, so the instanceof check always passes for
        // holders built here.
        if(holder instanceof MensajeViewHolder) {
            MensajeViewHolder h1 = (MensajeViewHolder)holder;
            h1.bind(mensajes.get(position));
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderMensajeViewHolder) {
            HeaderMensajeViewHolder h2 = (HeaderMensajeViewHolder)holder;
            h2.bind(mensajes.get(position));
        }
    }

    /**
     * Takes the text before the first space, splits it on hyphens, joins the first three parts and
     * parses them: "1-2-3 45" gives "123", so the id is 123. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException; non-digits or a joined value beyond the int range throw
     * NumberFormatException; leading zeros are lost.
     */
    @Override
    public long getHeaderId(int position) {
        String[] diayhora = mensajes.get(position).getFecha().split(" ");
        String[] diaSplit = diayhora[0].split("-");
        return Integer.parseInt(diaSplit[0]+diaSplit[1]+diaSplit[2]);
    }

    @Override
    public int getItemCount() {
        return mensajes.size();
    }
}
