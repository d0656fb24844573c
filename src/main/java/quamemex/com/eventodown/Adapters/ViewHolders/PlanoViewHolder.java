/*
 * Binds one plan to a row that shows its name. Tapping the row opens PlanoActivity with the plan's
 * name and image passed as extras, then applies a fade transition.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quamemex.com.eventodown.MainActivity;
import quamemex.com.eventodown.Models.Plano;
import quamemex.com.eventodown.PlanoActivity;
import quamemex.com.eventodown.R;

public class PlanoViewHolder extends RecyclerView.ViewHolder {

    public TextView nombreText;
    public LinearLayout layout_plano;

    public PlanoViewHolder(View itemView) {
        super(itemView);

        nombreText = (TextView) itemView.findViewById(R.id.nombre_plano);
        layout_plano = (LinearLayout) itemView.findViewById(R.id.layout_plano);
    }



    public void bind(final Plano plano) {
        nombreText.setText(plano.getNombre());

        layout_plano.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The extras nombre_plano and imagen_plano have to match the keys PlanoActivity
                // reads. The transition call after startActivity casts the Context to
                // MainActivity, so the row must be hosted there.
                Intent intent = new Intent(v.getContext(), PlanoActivity.class);
                intent.putExtra("nombre_plano", plano.getNombre());
                intent.putExtra("imagen_plano", plano.getImagen());
                v.getContext().startActivity(intent);
                ((MainActivity)v.getContext()).overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
            }
        });
    }
}
