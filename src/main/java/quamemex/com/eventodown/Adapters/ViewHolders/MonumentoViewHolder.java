/*
 * Binds one monument record to a row of the sticky-header list and wires two separate taps. bind
 * shows or hides the name and description by null checks, sets a category icon, and loads the
 * monument's first asset image as a circle. When a position exists, a button animates the
 * application-wide map there and moves the ViewPager to page index 1. Tapping the row's inner
 * layout instead opens a detail screen, passing four fields as intent extras with a fade
 * transition.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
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
import quamemex.com.eventodown.MainActivity;
import quamemex.com.eventodown.Models.Monumento;
import quamemex.com.eventodown.MonumentoActivity;
import quamemex.com.eventodown.R;

public class MonumentoViewHolder extends SectioningAdapter.ItemViewHolder {

    public TextView nombreMonumento, descripcionMonumento;
    public LinearLayout botonMonumento;
    public ImageView iconoMonumento, imagenMonumento;
    /**
     * This is the tap target for opening the detail screen, kept apart from the map button.
     */
    public LinearLayout layoutMonumento;
    public CardView cardviewMonumento;

    public MonumentoViewHolder(View itemView) {
        super(itemView);

        nombreMonumento = (TextView) itemView.findViewById(R.id.nombre_monumento);
        descripcionMonumento = (TextView) itemView.findViewById(R.id.descripcion_monumento);
        botonMonumento = (LinearLayout) itemView.findViewById(R.id.boton_monumento);
        iconoMonumento = (ImageView) itemView.findViewById(R.id.icono_monumento);
        imagenMonumento = (ImageView) itemView.findViewById(R.id.imagen_monumento);
        layoutMonumento = (LinearLayout) itemView.findViewById(R.id.layout_monumento);
        cardviewMonumento = (CardView) itemView.findViewById(R.id.cardview_monumento);
    }

    /**
     * categoriaId is a drawable resource id for the icon. viewPager supplies the Context for
     * Glide, the resources for the circular drawable, and the pager that the map button switches.
     */
    public void bind(final Monumento monumento, final ViewPager viewPager, final int categoriaId) {

        final EventoDownApplication app = (EventoDownApplication)
                viewPager.getContext().getApplicationContext();

        // A null name hides the view instead of showing empty text; a recycled row shows it again.
        if (monumento.getNombre() != null) {
            nombreMonumento.setVisibility(View.VISIBLE);
            nombreMonumento.setText(monumento.getNombre());
        } else
            nombreMonumento.setVisibility(View.GONE);

        // The value from getDescripción feeds both this view and the matching extra sent to the
        // detail screen.
        if (monumento.getDescripción() != null) {
            descripcionMonumento.setVisibility(View.VISIBLE);
            descripcionMonumento.setText(monumento.getDescripción());
        } else
            descripcionMonumento.setVisibility(View.GONE);

        // Hiding the button without a position matters on recycled rows. Such a row may still
        // carry a listener for an earlier monument's location.
        if (monumento.getPosicion() != null) {

            final LatLng posicion = monumento.getPosicion();

            botonMonumento.setVisibility(View.VISIBLE);
            botonMonumento.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // This local shadows the monumento parameter only inside the listener. Zoom
                    // level 16 gives a close, street-scale view.
                    CameraUpdate monumento = CameraUpdateFactory.newLatLngZoom(posicion, 16);
                    app.map.animateCamera(monumento);
                    viewPager.setCurrentItem(1);
                }
            });
        }
        else
            botonMonumento.setVisibility(View.GONE);

        iconoMonumento.setImageResource(categoriaId);

        // Images sit in a folder per id, assets/monumentos/<id>/imagen1.jpg. The id must match a
        // folder name, and the same id is passed to the detail screen.
        Glide.with(viewPager.getContext())
                .load("file:///android_asset/monumentos/" + monumento.getId() + "/imagen1.jpg")
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imagenMonumento) {
                    // This replaces Glide's default bitmap setter, so only the circular drawable
                    // reaches the view. centerCrop runs first, so the circle is cut from the
                    // cropped image.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(viewPager.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imagenMonumento.setImageDrawable(circularBitmapDrawable);
                    }
                });

        layoutMonumento.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The extras are keyed by plain strings that MonumentoActivity has to read back by
                // the same names. The address is sent even though this row never shows it.
                Intent intent = new Intent(view.getContext(), MonumentoActivity.class);
                intent.putExtra("id_monumento", monumento.getId());
                intent.putExtra("nombre_monumento", monumento.getNombre());
                intent.putExtra("descripcion_monumento", monumento.getDescripción());
                intent.putExtra("direccion_monumento", monumento.getDireccion());
                // overridePendingTransition has to follow startActivity for the fade to apply. The
                // cast on the next line requires the row to live inside MainActivity.
                view.getContext().startActivity(intent);
                ((MainActivity)view.getContext()).overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
            }
        });
    }

    public TextView getNombreMonumento() {
        return nombreMonumento;
    }

    /**
     * Setters swap only the stored reference. bind uses whatever view the field holds at the time
     * it runs.
     */
    public void setNombreMonumento(TextView nombreMonumento) {
        this.nombreMonumento = nombreMonumento;
    }

    public TextView getDescripcionMonumento() {
        return descripcionMonumento;
    }

    public void setDescripcionMonumento(TextView descripcionMonumento) {
        this.descripcionMonumento = descripcionMonumento;
    }

    public ImageView getIconoMonumento() {
        return iconoMonumento;
    }

    public void setIconoMonumento(ImageView iconoMonumento) {
        this.iconoMonumento = iconoMonumento;
    }

    public ImageView getImagenMonumento() {
        return imagenMonumento;
    }

    public void setImagenMonumento(ImageView imagenMonumento) {
        this.imagenMonumento = imagenMonumento;
    }

    public LinearLayout getBotonMonumento() {
        return botonMonumento;
    }

    public void setBotonMonumento(LinearLayout botonMonumento) {
        this.botonMonumento = botonMonumento;
    }
}
