package quamemex.com.eventodown.Adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quamemex.com.eventodown.Models.MensajeNotificacion;
import quamemex.com.eventodown.R;

/**
 * Sticky day header of the notifications list: the date part of the message's fecha.
 */
public class HeaderMensajeViewHolder extends RecyclerView.ViewHolder {

    public TextView diaTextView;

    public HeaderMensajeViewHolder(View itemView) {
        super(itemView);

        diaTextView = (TextView) itemView.findViewById(R.id.dia_notificacion);
    }

    public void bind(MensajeNotificacion mensaje) {
        diaTextView.setText(mensaje.getFecha().split(" ")[0]);
    }
}
