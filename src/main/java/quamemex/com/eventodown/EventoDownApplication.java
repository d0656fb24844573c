/*
 * Loads the event's content once when the process starts. onCreate reads the bundled datos.json
 * asset, keeps the parsed object in datosJSON, and fills one public list per section plus the two
 * welcome strings. Activities then read these through the application context. Each section parser
 * appends to its list and catches its own JSONException, so sections already parsed are kept. The
 * class also holds the shared GoogleMap and pagers, and offers helpers that turn a drawable into a
 * map marker icon and request coarse location.
 */
package quamemex.com.eventodown;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatDrawableManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quamemex.com.eventodown.Models.Actividad;
import quamemex.com.eventodown.Models.CategoriaLugar;
import quamemex.com.eventodown.Models.DiaActividad;
import quamemex.com.eventodown.Models.ItemActividad;
import quamemex.com.eventodown.Models.Lugar;
import quamemex.com.eventodown.Models.Monumento;
import quamemex.com.eventodown.Models.Patrocinador;
import quamemex.com.eventodown.Models.Plano;
import quamemex.com.eventodown.Models.Transporte;

public class EventoDownApplication extends Application {

    /**
     * The parsers only append to these lists and never clear them.
     */
    public ArrayList<Monumento> monumentos;
    public ArrayList<Lugar> hoteles;
    public ArrayList<Lugar> restaurantes;
    public ArrayList<CategoriaLugar> hotelesRestaurantes;
    public ArrayList<Transporte> transportes;
    public ArrayList<Actividad> actividades;
    public ArrayList<Patrocinador> patrocinadores;
    public ArrayList<DiaActividad> horario;
    public ArrayList<Plano> planos;

    /**
     * Kept after loading so the public getHorarioArray can reread "Programa" from it. It stays
     * null until onCreate runs, and stays null if the asset text fails to parse.
     */
    public JSONObject datosJSON;

    /**
     * Not assigned in this class, but obtienePermisosUbicación calls setMyLocationEnabled on it,
     * so it must be set before that call.
     */
    public GoogleMap map;
    public ViewPager hotelesViewPager;
    public ViewPager lugaresViewPager;

    /**
     * Both are filled as the very last loading step, so they stay null if any earlier step throws.
     */
    public String tituloBienvenida;
    public String descBienvenida;

    /**
     * The lists are created here rather than in onCreate, so they already exist and are empty even
     * when parsing fails.
     */
    public EventoDownApplication() {
        monumentos = new ArrayList<>();
        hoteles = new ArrayList<>();
        restaurantes = new ArrayList<>();
        hotelesRestaurantes = new ArrayList<>();
        transportes = new ArrayList<>();
        actividades = new ArrayList<>();
        patrocinadores = new ArrayList<>();
        planos = new ArrayList<>();
        horario = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs synchronously on the main thread before any activity is created, so the data is
        // ready when the first screen reads it.
        getDataFromJSON();
    }

    private void getDataFromJSON() {
        try {
            datosJSON = new JSONObject(loadJSONFromAsset());
            // A schedule item is kept only if its "publico" labels include at least one of these
            // codes.
            ArrayList<String> categoriasSeleccionadas = new ArrayList<>();
            categoriasSeleccionadas.add("FAM");
            categoriasSeleccionadas.add("HER");
            categoriasSeleccionadas.add("18");
            categoriasSeleccionadas.add("13-17");
            categoriasSeleccionadas.add("7-12");
            categoriasSeleccionadas.add("0-6");
            getHorarioArray(categoriasSeleccionadas);
            // Each getJSONArray call throws if its key is missing, which skips every later
            // section, including the welcome text.
            getMonumentosArray(datosJSON.getJSONArray("Lugares"), monumentos);
            // The last argument is stored on each Lugar as its type: 1 for hotels and 2 for
            // restaurants.
            getLugaresArray(datosJSON.getJSONArray("Hoteles"), hoteles, 1);
            getLugaresArray(datosJSON.getJSONArray("Restaurantes"), restaurantes, 2);
            getTransportesArray(datosJSON.getJSONArray("Transporte"), transportes);
            getActividadesArray(datosJSON.getJSONArray("Actividades"), actividades);
            getPatrocinadoresArray(datosJSON.getJSONArray("Patrocinadores"), patrocinadores);
            getArrayPlanos(datosJSON.getJSONArray("Salas"), planos);
            // These are added after both lists are filled and in this order, so index 0 holds
            // hotels and index 1 holds restaurants.
            hotelesRestaurantes.add(new CategoriaLugar("Hoteles", hoteles));
            hotelesRestaurantes.add(new CategoriaLugar("Restaurantes", restaurantes));
            getTextoBienvenida(datosJSON.getJSONObject("Bienvenida"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the asset into a single buffer sized by available() and decodes it as UTF-8. On
     * IOException the stack trace is printed and json keeps its initial value.
     */
    private String loadJSONFromAsset() {
        String json = "";
        try {
            InputStream is = getAssets().open("datos.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        return json;
    }

    /**
     * Builds one DiaActividad per "Programa" entry, from its dia, its numDia and its filtered
     * items, and appends it to horario without clearing it first, so a second call adds every day
     * again. An element with "hora" becomes a time row and is never filtered. Any other element
     * needs "publico", "nombre" and "lugar".
     */
    public void getHorarioArray(ArrayList<String> categorias) {
        JSONObject diaJSON = null;
        JSONArray actividadesJSON = null;
        try {
            actividadesJSON = datosJSON.getJSONArray("Programa");
            for (int i=0; i<actividadesJSON.length();i++) {
                diaJSON = actividadesJSON.getJSONObject(i);
                JSONArray elementosJSON = diaJSON.getJSONArray("elementos");
                ArrayList<ItemActividad> elementos = new ArrayList<>();
                for (int j=0; j<elementosJSON.length();j++) {
                    JSONObject elementoJSON = elementosJSON.getJSONObject(j);
                    if (elementoJSON.has("hora")){
                        elementos.add(new ItemActividad(elementoJSON.getString("hora")));
                    } else {
                        // Example: with publico ["HER", "X"], the first label matches categorias
                        // and sets the flag, and the item is kept with both labels. If no label
                        // matches, the item is dropped. A day whose items are all dropped is still
                        // added, with an empty list.
                        boolean contieneEtiqueta = false;
                        ArrayList<String> etiquetas = new ArrayList<>();
                        JSONArray etiquetasJSON = elementoJSON.getJSONArray("publico");
                        for (int z=0; z<etiquetasJSON.length();z++) {
                            etiquetas.add(etiquetasJSON.getString(z));
                            if (categorias.contains(etiquetas.get(z))) {
                                contieneEtiqueta = true;
                            }
                        }
                        if (contieneEtiqueta) {
                            elementos.add(new ItemActividad(elementoJSON.getString("nombre"), elementoJSON.getString("lugar"), etiquetas));
                        }
                    }
                }
                DiaActividad dia = new DiaActividad(diaJSON.getString("dia"), diaJSON.getString("numDia"), elementos);
                horario.add(dia);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one Lugar per element. "tlf" is optional and becomes null when absent; every other
     * key is required. A bad element stops the loop, and the elements before it are kept.
     */
    private void getLugaresArray(JSONArray lugaresJSON, ArrayList<Lugar> lugares, int tipo) {
        try {
            for (int i=0; i<lugaresJSON.length();i++) {
                JSONObject lugarJSON = lugaresJSON.getJSONObject(i);
                if (lugarJSON.has("tlf")){
                    lugares.add(new Lugar(lugarJSON.getString("nombre"), lugarJSON.getString("direccion"), lugarJSON.getString("tlf"),
                    new LatLng(lugarJSON.getDouble("latitud"),lugarJSON.getDouble("longitud")), lugarJSON.getString("imagen"), tipo));
                } else {
                    lugares.add(new Lugar(lugarJSON.getString("nombre"), lugarJSON.getString("direccion"), null,
                            new LatLng(lugarJSON.getDouble("latitud"),lugarJSON.getDouble("longitud")), lugarJSON.getString("imagen"), tipo));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key read here is required, and latitud and longitud are read as doubles into a LatLng.
     */
    private void getMonumentosArray(JSONArray monumentosJSON, ArrayList<Monumento> monumentos) {
        try {
            for (int i=0; i<monumentosJSON.length();i++) {
                JSONObject monumentoJSON = monumentosJSON.getJSONObject(i);
                monumentos.add(new Monumento(monumentoJSON.getString("id"), monumentoJSON.getString("nombre"), monumentoJSON.getString("direccion"),
                        monumentoJSON.getString("descripcion"), monumentoJSON.getString("web"),
                        monumentoJSON.getString("horario-precios"), new LatLng(monumentoJSON.getDouble("latitud"), monumentoJSON.getDouble("longitud"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getTransportesArray(JSONArray transportesJSON, ArrayList<Transporte> transportes) {
        try {
            for (int i=0; i<transportesJSON.length();i++) {
                JSONObject transporteJSON = transportesJSON.getJSONObject(i);
                transportes.add(new Transporte(transporteJSON.getString("dia"), transporteJSON.getString("descripcion")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All seven fields are required strings. Here publico is read as a single string, not as the
     * label array the schedule uses.
     */
    private void getActividadesArray(JSONArray actividadesJSON, ArrayList<Actividad> actividades) {
        try {
            for (int i=0; i<actividadesJSON.length();i++) {
                JSONObject actividadJSON = actividadesJSON.getJSONObject(i);
                actividades.add(new Actividad(actividadJSON.getString("nombre"), actividadJSON.getString("descripcion"),
                        actividadJSON.getString("imagen"), actividadJSON.getString("publico"),
                        actividadJSON.getString("precio"), actividadJSON.getString("web"), actividadJSON.getString("telefono")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPatrocinadoresArray(JSONArray patrocinadoresJSON, ArrayList<Patrocinador> patrocinadores) {
        try {
            for (int i=0; i<patrocinadoresJSON.length();i++) {
                JSONObject patrocinadorJSON = patrocinadoresJSON.getJSONObject(i);
                patrocinadores.add(new Patrocinador(patrocinadorJSON.getString("nombre"), patrocinadorJSON.getString("imagen"), patrocinadorJSON.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getArrayPlanos(JSONArray planosJSON, ArrayList<Plano> planos) {
        try {
            for (int i=0; i<planosJSON.length();i++) {
                JSONObject planoJSON = planosJSON.getJSONObject(i);
                planos.add(new Plano(planoJSON.getString("nombre"), planoJSON.getString("imagen")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * If "nombre" is present but "descripcion" is missing, only the title gets set.
     */
    private void getTextoBienvenida(JSONObject bienvenidaJSON) {
        try {
            this.tituloBienvenida = bienvenidaJSON.getString("nombre");
            this.descBienvenida = bienvenidaJSON.getString("descripcion");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a drawable resource, vector ones included, into an ARGB_8888 bitmap of its intrinsic
     * size and wraps it as a marker icon. The intrinsic width and height must be positive, because
     * createBitmap rejects sizes of zero or less. Below API 21 the drawable is wrapped and mutated
     * first, so it no longer shares state with other drawables.
     */
    public BitmapDescriptor getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw; covering the whole canvas makes the image fill the
        // bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * On API 23 and later, asks for coarse location if it is not yet granted, and the answer
     * reaches the activity under REQUEST_CODE. If it is already granted, turns on the map's
     * my-location layer. Older versions grant permissions at install time, so the layer is turned
     * on directly.
     */
    public void obtienePermisosUbicación(Activity activity, int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            } else {
                map.setMyLocationEnabled(true);
            }
        } else {
            map.setMyLocationEnabled(true);
        }
    }
}
