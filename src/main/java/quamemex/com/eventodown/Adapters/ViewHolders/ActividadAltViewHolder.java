/*
 * Binds one activity record to a plain RecyclerView row. The constructor looks up seven child
 * views once. bind fills the four texts, loads a PNG from the app's assets by image name, and
 * turns the phone and web icons into launchers for the dialer and the browser.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import quamemex.com.eventodown.Models.Actividad;
import quamemex.com.eventodown.R;

public class ActividadAltViewHolder extends RecyclerView.ViewHolder {

    public TextView nombre;
    public ImageView imagen;
    public TextView publico;
    public TextView precio;
    public TextView descripcion;
    public ImageView telefono;
    public ImageView web;

    public ActividadAltViewHolder(View itemView) {
        super(itemView);

        nombre = (TextView) itemView.findViewById(R.id.nombre_actividad);
        imagen = (ImageView) itemView.findViewById(R.id.imagen_actividad);
        publico = (TextView) itemView.findViewById(R.id.publico_actividad);
        precio = (TextView) itemView.findViewById(R.id.precio_actividad);
        descripcion = (TextView) itemView.findViewById(R.id.descripcion_actividad);
        telefono = (ImageView) itemView.findViewById(R.id.tlf_actividad);
        web = (ImageView) itemView.findViewById(R.id.web_actividad);
    }

    /**
     * Both listeners capture actividad, and each bind sets new ones. So a recycled row that is
     * tapped uses the record bound last, not an earlier one.
     */
    public void bind(final Actividad actividad) {
        nombre.setText(actividad.getNombre());
        descripcion.setText(actividad.getDescripcion());
        publico.setText(actividad.getPublico());
        precio.setText(actividad.getPrecio());

        // The path is assets/actividades/<imagen>.png, so getImagen must hold a bare file name
        // without extension. Glide loads it asynchronously into imagen.
        Glide.with(nombre.getContext())
                .load("file:///android_asset/actividades/" + actividad.getImagen() + ".png")
                .asBitmap()
                .into(imagen);

        telefono.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so the app needs no call permission for this.
                intent.setData(Uri.parse("tel:" + actividad.getTelefono()));
                v.getContext().startActivity(intent);
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // getWeb is parsed unchanged, so it must carry its own scheme, such as a full http
                // address, for an app to resolve the VIEW intent.
                intent.setData(Uri.parse(actividad.getWeb()));
                v.getContext().startActivity(intent);
            }
        });
    }
}
