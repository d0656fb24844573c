/*
 * Shows monuments on a Google map tab and opens a monument's detail screen from its info window.
 * The fragment hosts a MapView and passes lifecycle events on to it. onMapReady stores the map,
 * asks for location permission, centres the camera and adds one marker per monument. Opening a
 * marker's window runs PopupAdapter, which looks the monument up by title and hands it to
 * creaPopup for name, description and a round Glide image. Tapping the window starts
 * MonumentoActivity for that monument, and a floating button switches the map type.
 */
package quamemex.com.eventodown.Fragments.Monumentos;

import android.Manifest;
import android.content.Intent;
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
import quamemex.com.eventodown.Models.Monumento;
import quamemex.com.eventodown.MonumentoActivity;
import quamemex.com.eventodown.R;

public class MonumentosMapaFragment extends Fragment implements OnMapReadyCallback {

    private MapView mapView;
    /**
     * Views of the info window built last. creaPopup fills whatever these point to when it is
     * called.
     */
    private TextView nombrePopup, descripcionPopup;
    private ImageView imagenPopup;
    private EventoDownApplication app;
    private FloatingActionButton btnChangeMap;
    /**
     * Null until onMapReady. Unlike app.map, which the hotels map also sets, it always refers to
     * this tab's map.
     */
    private GoogleMap mapa;
    /**
     * Kept for the image callback, which redraws this marker's window.
     */
    private Marker markerPopup;

    /**
     * The same value the hotels map uses. It ties the application's permission request to the
     * check in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 15;

    public MonumentosMapaFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_mapa_lugares, container, false);
        app = (EventoDownApplication) getActivity().getApplicationContext();


        mapView = (MapView) rootView.findViewById(R.id.map_lugares);
        // The saved state goes to the MapView's onCreate before anything else is asked of it, and
        // the map then arrives in onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        btnChangeMap = (FloatingActionButton) rootView.findViewById(R.id.btnChangeMap);
        btnChangeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between normal and satellite, and any other type returns to normal.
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
            // Needs a non-empty result whose first entry is a grant, plus a current fine-location
            // grant, before the my-location layer is switched on for app.map.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                app.map.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment and paused after it. It is also destroyed and
        // told of low memory along with the fragment.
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
        // Stored on the application for the list rows and the permission callback, and on this
        // tab for its own button.
        app.map = googleMap;
        mapa = googleMap;

        // Has no visible effect until the permission result enables the my-location layer.
        app.map.getUiSettings().setMyLocationButtonEnabled(true);

        app.map.setInfoWindowAdapter(new PopupAdapter(getActivity().getLayoutInflater()));

        // Setup permission to use map
        app.obtienePermisosUbicación(getActivity(), PERMISSION_REQUEST_COARSE_LOCATION);

        // Initialize the Maps API
        MapsInitializer.initialize(getActivity());

        // Setup starting camera location
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(37.884545, -4.779862), 14);
        // Same fixed start point and zoom level 14 as the hotels map.
        app.map.animateCamera(center);

        // One marker per monument, with its name as title. The popup and the info-window click
        // both use that title as the lookup key, so two monuments with the same name cannot be
        // told apart.
        for (Monumento monumento : app.monumentos) {
            app.map.addMarker(new MarkerOptions()
                    .icon(app.getBitmapFromVectorDrawable(getContext(), R.drawable.ic_location_city_map_36dp))
                    .position(monumento.getPosicion())
                    .title(monumento.getNombre())
                    .snippet(monumento.getDireccion()));
        }

        app.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                btnChangeMap.hide();
                // False keeps the map's default handling, which centres on the marker and opens
                // its window, while the button stays hidden.
                return false;
            }
        });

        app.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on bare map shows the button again, and the map also closes an open window
                // on such a tap.
                btnChangeMap.show();
            }
        });

        // Finds the monument by the marker title and opens its detail screen, passing id, name,
        // description and address as extras. Every monument sharing that name starts its own
        // activity.
        app.map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

                String nm = marker.getTitle();
                for (Monumento monumento : app.monumentos) {
                    if (monumento.getNombre().equals(nm)) {
                        Intent intent = new Intent(getContext(), MonumentoActivity.class);
                        intent.putExtra("id_monumento", monumento.getId());
                        intent.putExtra("nombre_monumento", monumento.getNombre());
                        intent.putExtra("descripcion_monumento", monumento.getDescripción());
                        intent.putExtra("direccion_monumento", monumento.getDireccion());
                        startActivity(intent);
                        // Called right after startActivity, so the fade replaces the default
                        // transition for this launch.
                        getActivity().overridePendingTransition(R.transition.fade_in, R.transition.fade_out);
                    }
                }
            }
        });
    }

    /**
     * An inner class, so it can assign the outer fragment's popup fields.
     */
    class PopupAdapter implements GoogleMap.InfoWindowAdapter {

        LayoutInflater inflater;

        PopupAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // Null keeps the default frame, so only the inner contents come from getInfoContents.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            View popup = inflater.inflate(R.layout.item_monumento_mapa, null);
            nombrePopup = (TextView) popup.findViewById(R.id.nombre_monumento_mapa);
            descripcionPopup = (TextView) popup.findViewById(R.id.descripcion_monumento_mapa);
            imagenPopup = (ImageView) popup.findViewById(R.id.imagen_monumento_mapa);

            // The map renders the window once as a bitmap, so the marker is kept for a later image
            // load to ask for a redraw.
            markerPopup = marker;


            String nm = marker.getTitle();
            // Every match is passed on, so a repeated name ends with the last match shown. No
            // match leaves the layout's own text and image.
            for (Monumento monumento : app.monumentos) {
                if (monumento.getNombre().equals(nm))
                    creaPopup(monumento);
            }

            return popup;
        }
    }

    /**
     * Relies on getInfoContents having just assigned the popup fields. The image comes from the
     * assets path monumentos/<id>/imagen1.jpg, so a monument with id 3 loads
     * monumentos/3/imagen1.jpg at 640 by 480.
     */
    private void creaPopup(Monumento monumento) {

        nombrePopup.setText(monumento.getNombre());
        descripcionPopup.setText(monumento.getDescripción());


        Glide.with(getContext())
                .load("file:///android_asset/monumentos/" + monumento.getId() + "/imagen1.jpg")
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
                        // A load that misses the memory cache finishes after the window was drawn,
                        // so it forces a redraw. The redraw repeats the request, which the memory
                        // cache now answers at once, so the redraw is not repeated. False leaves
                        // delivery to the target.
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
