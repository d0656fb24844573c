// Stand-in for Google Maps' GoogleMap (Google Play services can't run here). It keeps the markers,
// map type, camera and my-location flag, and shows them in its MapView: each marker as its icon
// and title placed by a flat projection around the camera target, the info window above the
// marker it belongs to, and one line of text with the type, the camera and the location layer.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class GoogleMap implements Marker.Mapa {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView vista;
    private final TextView estado;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<Marker, TextView> marcadores = new LinkedHashMap<>();
    private int tipo = MAP_TYPE_NORMAL;
    private LatLng centro = new LatLng(0, 0);
    private float zoom = 2;
    private boolean miUbicacion;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private View ventana;
    private Marker marcadorVentana;

    GoogleMap(MapView vista) {
        this.vista = vista;
        estado = new TextView(vista.getContext());
        estado.setBackgroundColor(Color.WHITE);
        estado.setTextColor(Color.BLACK);
        estado.setPadding(8, 4, 8, 4);
        vista.addView(estado, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        muestra();
    }

    public int getMapType() {
        return tipo;
    }

    public void setMapType(int type) {
        tipo = type;
        muestra();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Only a flag for the state line is set here; Google Maps throws a SecurityException when no
     * location permission is granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        miUbicacion = enabled;
        muestra();
    }

    /**
     * The camera jumps to the new target and zoom at once; in Google Maps the animation takes
     * time.
     */
    public void animateCamera(CameraUpdate update) {
        centro = update.objetivo;
        zoom = update.zoom;
        muestra();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        TextView icono = new TextView(vista.getContext());
        icono.setText(marker.getTitle());
        icono.setTextColor(Color.BLACK);
        icono.setBackgroundColor(0xCCFFFFFF);
        icono.setGravity(Gravity.CENTER_HORIZONTAL);
        if (marker.getIcono() != null) {
            icono.setCompoundDrawablesWithIntrinsicBounds(null,
                    new BitmapDrawable(vista.getResources(), marker.getIcono()), null, null);
        }
        icono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pulsaMarcador(marker);
            }
        });
        marcadores.put(marker, icono);
        vista.addView(icono, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** Unless the listener consumes the tap, the camera centres on the marker and its window shows. */
    private void pulsaMarcador(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        centro = marker.getPosition();
        muestra();
        muestraVentana(marker);
    }

    /** The adapter's window, else its contents, else the title and snippet; replaces the last one. */
    @Override
    public void muestraVentana(final Marker marker) {
        View nueva = null;
        if (infoWindowAdapter != null) {
            nueva = infoWindowAdapter.getInfoWindow(marker);
            if (nueva == null) {
                nueva = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (nueva == null) {
            TextView texto = new TextView(vista.getContext());
            texto.setTextColor(Color.BLACK);
            texto.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            nueva = texto;
        }
        nueva.setBackgroundColor(Color.WHITE);
        nueva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        quitaVentana();
        ventana = nueva;
        marcadorVentana = marker;
        vista.addView(ventana, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void quitaVentana() {
        if (ventana != null) {
            vista.removeView(ventana);
            ventana = null;
            marcadorVentana = null;
        }
    }

    /** A tap at (x, y) on the empty map closes the info window and reports that point. */
    void pulsaMapa(float x, float y) {
        quitaVentana();
        if (onMapClickListener != null) {
            double escala = pixelesPorGrado();
            onMapClickListener.onMapClick(new LatLng(centro.latitude - (y - vista.getHeight() / 2f) / escala,
                    centro.longitude + (x - vista.getWidth() / 2f) / escala));
        }
    }

    private double pixelesPorGrado() {
        return vista.getResources().getDisplayMetrics().density * 256 / 360.0 * Math.pow(2, zoom);
    }

    private void muestra() {
        // The map type only changes the background colour and the state line; no tiles or imagery
        // are drawn, unlike Google Maps.
        vista.setBackgroundColor(tipo == MAP_TYPE_SATELLITE ? Color.rgb(46, 74, 46) : Color.rgb(232, 228, 216));
        estado.setText(String.format(Locale.ROOT, "%s · %.5f, %.5f · zoom %.0f%s",
                tipo == MAP_TYPE_SATELLITE ? "Satélite" : "Normal", centro.latitude, centro.longitude, zoom,
                miUbicacion ? " · mi ubicación" : ""));
        vista.requestLayout();
    }

    /** Places each marker's bottom centre on its point, and the info window just above it. */
    void situa() {
        double escala = pixelesPorGrado();
        for (Map.Entry<Marker, TextView> entrada : marcadores.entrySet()) {
            LatLng p = entrada.getKey().getPosition();
            View icono = entrada.getValue();
            float x = (float) (vista.getWidth() / 2f + (p.longitude - centro.longitude) * escala);
            float y = (float) (vista.getHeight() / 2f - (p.latitude - centro.latitude) * escala);
            icono.setTranslationX(x - icono.getWidth() / 2f);
            icono.setTranslationY(y - icono.getHeight());
            if (entrada.getKey() == marcadorVentana) {
                ventana.setTranslationX(x - ventana.getWidth() / 2f);
                ventana.setTranslationY(y - icono.getHeight() - ventana.getHeight());
            }
        }
    }
}
