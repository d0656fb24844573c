/*
 * Binds one sponsor to a row. Its image is loaded from assets/patrocinadores/<imagen>.jpg, and
 * tapping the surrounding layout opens the sponsor's address with a VIEW intent.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import quamemex.com.eventodown.Models.Patrocinador;
import quamemex.com.eventodown.R;

public class PatrocinadorViewHolder extends RecyclerView.ViewHolder{

    public ImageView imagen;
    public LinearLayout linear;


    public PatrocinadorViewHolder(View itemView) {
        super(itemView);

        imagen = (ImageView) itemView.findViewById(R.id.imagen_patrocinador);
        linear = (LinearLayout) itemView.findViewById(R.id.layout_patrocinador);
    }

    public void bind(final Patrocinador patrocinador) {

        Glide.with(imagen.getContext())
                .load("file:///android_asset/patrocinadores/" + patrocinador.getImagen() + ".jpg")
                .asBitmap()
                .into(imagen);

        linear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // getUrl is parsed unchanged, so it needs a scheme for an app to resolve the
                // intent. Each bind replaces the listener, so a recycled row opens the sponsor
                // bound last.
                i.setData(Uri.parse(patrocinador.getUrl()));
                v.getContext().startActivity(i);
            }
        });
    }
}
