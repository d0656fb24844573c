/*
 * Binds one place record to a row of the sticky-header list. bind shows or hides the name, address
 * and phone views by null checks and sets a category icon. It loads a circular image from the
 * app's assets. When the place has a position, a button moves the map held by the application
 * object to it. The map field is read at tap time, not at bind time, and the tap also switches the
 * ViewPager to its page at index 1.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.Models.Lugar;
import quamemex.com.eventodown.R;

public class LugarViewHolder extends SectioningAdapter.ItemViewHolder {

    public TextView nombreLugar, direccionLugar, tlfLugar;
    public LinearLayout botonLugar;
    public ImageView iconoLugar, imagenLugar;

    public LugarViewHolder(View itemView) {
        super(itemView);

        nombreLugar = (TextView) itemView.findViewById(R.id.nombre_lugar);
        direccionLugar = (TextView) itemView.findViewById(R.id.direccion_lugar);
        tlfLugar = (TextView) itemView.findViewById(R.id.tlf_lugar);
        botonLugar = (LinearLayout) itemView.findViewById(R.id.lugar_boton);
        iconoLugar = (ImageView) itemView.findViewById(R.id.icono_lugar);
        imagenLugar = (ImageView) itemView.findViewById(R.id.imagen_lugar);
    }

    /**
     * categoriaId is used directly as a drawable resource id for the icon. viewPager is both the
     * source of a Context and the pager switched on tap.
     */
    public void bind(Lugar lugar, final ViewPager viewPager, int categoriaId) {

        // This is fetched once per bind and captured by the listener, so app.map is only
        // dereferenced when the button is tapped.
        final EventoDownApplication app = (EventoDownApplication)
                viewPager.getContext().getApplicationContext();

        // A null name or address hides its view instead of showing empty text. Visibility is set
        // on both branches, so a recycled row shows them again.
        if (lugar.getNombre() != null) {
            nombreLugar.setVisibility(View.VISIBLE);
            nombreLugar.setText(lugar.getNombre());
        } else
            nombreLugar.setVisibility(View.GONE);

        if (lugar.getDireccion() != null) {
            direccionLugar.setVisibility(View.VISIBLE);
            direccionLugar.setText(lugar.getDireccion());
        } else
            direccionLugar.setVisibility(View.GONE);

        // The phone follows the same show-or-hide rule as the name and address above.
        if (lugar.getTlf() != null) {
            tlfLugar.setVisibility(View.VISIBLE);
            tlfLugar.setText(lugar.getTlf());
        } else
            tlfLugar.setVisibility(View.GONE);

        // A recycled row may still hold a listener for an earlier place. Hiding the button when
        // there is no position keeps that old location out of reach.
        if (lugar.getPosicion() != null) {

            final LatLng posicion = lugar.getPosicion();

            botonLugar.setVisibility(View.VISIBLE);
            botonLugar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Zoom level 16 gives a close, street-scale view. animateCamera moves smoothly
                    // from wherever the map currently sits.
                    CameraUpdate LUGAR = CameraUpdateFactory.newLatLngZoom(posicion, 16);
                    app.map.animateCamera(LUGAR);
                    viewPager.setCurrentItem(1);
                }
            });
        }
        else
            botonLugar.setVisibility(View.GONE);

        iconoLugar.setImageResource(categoriaId);

        // The path is assets/lugares/<urlImagen>.jpg, so getUrlImagen must hold a bare file name,
        // not a URL. centerCrop fills the view before the circle is cut.
        Glide.with(viewPager.getContext())
                .load("file:///android_asset/lugares/" + lugar.getUrlImagen() + ".jpg")
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imagenLugar) {
                    // Overriding setResource replaces Glide's default of setting the bitmap
                    // directly. The view only ever receives the rounded drawable.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(viewPager.getContext().getResources(), resource);
                        // setCircular overrides any corner radius and draws the bitmap as a
                        // circle.
                        circularBitmapDrawable.setCircular(true);
                        imagenLugar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    public TextView getNombreLugar() {
        return nombreLugar;
    }

    /**
     * Setters swap only the stored reference. bind writes to whatever view each field holds when
     * it runs.
     */
    public void setNombreLugar(TextView nombreLugar) {
        this.nombreLugar = nombreLugar;
    }

    public TextView getDireccionLugar() {
        return direccionLugar;
    }

    public void setDireccionLugar(TextView direccionLugar) {
        this.direccionLugar = direccionLugar;
    }

    public TextView getTlfLugar() {
        return tlfLugar;
    }

    public void setTlfLugar(TextView tlfLugar) {
        this.tlfLugar = tlfLugar;
    }

    public LinearLayout getBotonLugar() {
        return botonLugar;
    }

    public void setBotonLugar(LinearLayout botonLugar) {
        this.botonLugar = botonLugar;
    }
}
