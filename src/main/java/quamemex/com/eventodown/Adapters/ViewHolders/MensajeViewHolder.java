/*
 * Binds a notification message to a row, showing its text as is and a time cut from the message's
 * date string.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quamemex.com.eventodown.Models.MensajeNotificacion;
import quamemex.com.eventodown.R;

public class MensajeViewHolder extends RecyclerView.ViewHolder{

    public TextView mensajeTextView, horaTextView;

    public MensajeViewHolder(View itemView) {
        super(itemView);

        mensajeTextView = (TextView) itemView.findViewById(R.id.mensaje_notificacion);
        horaTextView = (TextView) itemView.findViewById(R.id.hora_notificacion);
    }

    public void bind(MensajeNotificacion mensaje) {
        mensajeTextView.setText(mensaje.getTexto());

        horaTextView.setText(getHora(mensaje));
    }

    /**
     * Takes the part after the first space of getFecha and drops its last three characters. For
     * example, a date, a space, then 18:30:00 gives 18:30. The string therefore needs a space
     * before a time that ends in a colon and two digits.
     */
    private String getHora(MensajeNotificacion mensaje) {

        String horaString = mensaje.getFecha().split(" ")[1];

        String horaMinutos = horaString.substring(0, horaString.length() - 3);

        return horaMinutos;
    }
}
