/*
 * Binds a transport entry to a row by copying its day and description text into two views found
 * once in the constructor.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import quamemex.com.eventodown.Models.Transporte;
import quamemex.com.eventodown.R;

public class TransporteViewHolder extends RecyclerView.ViewHolder{

    public TextView diaText, descripcionText;

    public TransporteViewHolder(View itemView) {
        super(itemView);

        diaText = (TextView) itemView.findViewById(R.id.dia_transporte);
        descripcionText = (TextView) itemView.findViewById(R.id.descripcion_transporte);
    }

    /**
     * Unlike the place rows, this has no null or visibility handling. Each rebind overwrites both
     * texts, so a recycled row never keeps values from its previous entry.
     */
    public void bind(Transporte transporte) {

        diaText.setText(transporte.getDia());
        descripcionText.setText(transporte.getDescripcion());


    }
}
