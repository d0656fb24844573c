/*
 * Shows hotels and restaurants on a Google map tab. The fragment hosts a MapView, passes its
 * lifecycle events on to it and asks for the map asynchronously. onMapReady then stores the map,
 * requests location permission, centres the camera and adds one marker per hotel and per
 * restaurant. Opening a marker's window runs PopupAdapter, which matches the marker title to a
 * Lugar and hands it to creaPopup for the text and a round Glide image. A floating button switches
 * the map type and hides while a marker is selected.
 */
package quamemex.com.eventodown.Fragments.Hoteles;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.Models.Lugar;
import quamemex.com.eventodown.R;

public class HotelesMapaFragment extends Fragment implements OnMapReadyCallback {


    private MapView mapView;
    /**
     * These are the popup views of the info window built last. getInfoContents reassigns them each
     * time, and creaPopup writes into whatever they hold at that moment.
     */
    private TextView nombrePopup, direccionPopup, tlfPopup;
    private ImageView imagenPopup;
    private EventoDownApplication app;
    private FloatingActionButton btnChangeMap;
    /**
     * This tab's own map, null until onMapReady runs. app.map is also set by the monuments map, so
     * it holds whichever map became ready last.
     */
    private GoogleMap mapa;
    /**
     * The marker whose info window was built last, kept so a finished image load can redraw that
     * window.
     */
    private Marker markerPopup;

    /**
     * Request code handed to the application's permission request and matched when the result
     * comes back.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 15;

    public HotelesMapaFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mapa_hoteles, container, false);
        app = (EventoDownApplication) getActivity().getApplicationContext();


        mapView = (MapView) rootView.findViewById(R.id.map_hoteles);
        // MapView must receive the host's lifecycle calls, starting here with onCreate and the
        // saved state. getMapAsync then calls onMapReady once the map can be used.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        btnChangeMap = (FloatingActionButton) rootView.findViewById(R.id.btnChangeMap);
        btnChangeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between normal and satellite. Any other map type goes back to normal.
                // It acts on this tab's own map, and does nothing before that map is ready.
                if (mapa == null)
                    return;
                if (mapa.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                    mapa.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } else {
                    mapa.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
            }
        });


        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            // Turns on the my-location layer only when the first result is a grant and fine
            // location is granted now. An empty result array, as when the request is interrupted,
            // leaves it off.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                app.map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        // The lifecycle overrides pass each event on to the MapView, so it starts, stops and frees
        // its resources together with the fragment.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored on the application so the list rows and the permission callback can reach the
        // map, and on this tab for its own button.
        app.map = googleMap;
        mapa = googleMap;

        // The my-location button appears only once the my-location layer is enabled, which happens
        // after the permission is granted.
        app.map.getUiSettings().setMyLocationButtonEnabled(true);

        app.map.setInfoWindowAdapter(new PopupAdapter(getActivity().getLayoutInflater()));

        // Setup permission to use map
        app.obtienePermisosUbicación(getActivity(), PERMISSION_REQUEST_COARSE_LOCATION);

        // Initialize the Maps API
        MapsInitializer.initialize(getActivity());

        // Setup starting camera location
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(37.884545, -4.779862), 14);
        // Animates the camera to a fixed point at zoom level 14.
        app.map.animateCamera(center);

        // Each hotel gets a marker with its name as title and its address as snippet. The popup
        // later uses the title to find the place again.
        for (Lugar hotel : app.hoteles) {
            app.map.addMarker(new MarkerOptions()
                    .icon(app.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_hotel_map_36dp))
                    .position(hotel.getPosicion())
                    .title(hotel.getNombre())
                    .snippet(hotel.getDireccion()));
        }

        // Restaurants are marked the same way with their own icon, so both kinds share one title
        // lookup.
        for (Lugar res : app.restaurantes) {
            app.map.addMarker(new MarkerOptions()
                    .icon(app.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_restaurant_menu_map_36dp))
                    .position(res.getPosicion())
                    .title(res.getNombre())
                    .snippet(res.getDireccion()));
        }

        app.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                btnChangeMap.hide();
                // Returning false keeps the default behaviour: the camera moves to the marker and
                // its info window opens, while the button stays hidden.
                return false;
            }
        });

        app.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map also closes any open info window, and here it brings the
                // button back.
                btnChangeMap.show();
            }
        });
    }

    /**
     * An inner class, so it can set the outer fragment's popup fields and reach the application
     * data.
     */
    class PopupAdapter implements GoogleMap.InfoWindowAdapter {

        LayoutInflater inflater;

        PopupAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Returning null keeps the default window frame and asks getInfoContents for what goes
            // inside it.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {

            View popup = inflater.inflate(R.layout.item_lugar_mapa, null);

            nombrePopup = (TextView) popup.findViewById(R.id.nombre_lugar_mapa);
            direccionPopup = (TextView) popup.findViewById(R.id.direccion_lugar_mapa);
            tlfPopup = (TextView) popup.findViewById(R.id.tlf_lugar_mapa);
            imagenPopup = (ImageView) popup.findViewById(R.id.imagen_lugar_mapa);

            // The map draws an info window as a still image. Later changes to these views only
            // show after showInfoWindow is called again on this marker.
            markerPopup = marker;

            String nm = marker.getTitle();
            // Both lists are searched in full, and every place whose name equals the title is
            // passed to creaPopup. With a duplicate name the last match fills the views; with no
            // match they keep their layout defaults.
            for (Lugar hotel : app.hoteles) {
                if (hotel.getNombre().equals(nm))
                    creaPopup(hotel);
            }

            for (Lugar res : app.restaurantes) {
                if (res.getNombre().equals(nm))
                    creaPopup(res);
            }

            return popup;
        }
    }

    /**
     * Must run after getInfoContents has set the popup fields. The image path comes from
     * getUrlImagen, so a value of x loads lugares/x.jpg from the assets, cropped to fill and
     * requested at 640 by 480.
     */
    public void creaPopup(Lugar hotel) {


        nombrePopup.setText(hotel.getNombre());
        direccionPopup.setText(hotel.getDireccion());
        tlfPopup.setText(hotel.getTlf());

        Glide.with(getContext())
                .load("file:///android_asset/lugares/" + hotel.getUrlImagen() + ".jpg")
                .asBitmap()
                .centerCrop()
                .override(640, 480)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Re-render the info window once the image has actually been loaded
                        if (!isFromMemoryCache) markerPopup.showInfoWindow();
                        // A load that misses the memory cache lands after the window was drawn, so
                        // it forces a redraw. That redraw runs getInfoContents and the same
                        // request again, which the memory cache now answers at once, so no further
                        // redraw follows. Returning false leaves delivery of the bitmap to the
                        // target below.
                        return false;
                    }
                })
                .into(new BitmapImageViewTarget(imagenPopup) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        // The cropped bitmap is shown as a circle.
                        circularBitmapDrawable.setCircular(true);
                        imagenPopup.setImageDrawable(circularBitmapDrawable);
                    }
                });

    }
}
