/*
 * Robolectric checks of the places section and its detail screen. They cover the list and its row
 * clicks; the map tab with its markers, info window and map type button; a view holder bound
 * twice; and MonumentoActivity opened from a hand-built intent, with and without an address. Texts
 * are gathered from the view tree, so the expected strings also fix the order of lines.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.maps.model.LatLng;

import quamemex.com.eventodown.Adapters.ViewHolders.MonumentoViewHolder;
import quamemex.com.eventodown.Models.Monumento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonumentosTest {

    @Test
    public void listaAbreElDetalleYLlevaAlMapa() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_lugares);
        EventoDownApplication app = (EventoDownApplication) main.getApplication();
        View lista = main.findViewById(R.id.recycler_lugares);
        // A place's name and description appear as adjacent lines of one row.
        assertTrue(Pantalla.textos(lista).contains("Mezquita-Catedral\nTemplo de columnas y arcos bicolores, corazón del casco histórico.\n"));
        assertNotNull(((ImageView) lista.findViewById(R.id.imagen_monumento)).getDrawable());

        // The row is the grandparent of its name text.
        View fila = (View) Pantalla.texto(lista, "Alcázar de los Reyes Cristianos").getParent().getParent();
        fila.performClick();
        // A row click starts the detail screen and passes the place's values as extras, here id 2
        // and its address.
        Intent detalle = Pantalla.siguiente(main);
        assertEquals(MonumentoActivity.class.getName(), detalle.getComponent().getClassName());
        assertEquals("2", detalle.getStringExtra("id_monumento"));
        assertEquals("Plaza Campo Santo de los Mártires", detalle.getStringExtra("direccion_monumento"));

        // The row's map button switches the shared pager, held by the Application, to the map tab
        // and centres the map on this place.
        fila.findViewById(R.id.boton_monumento).performClick();
        Pantalla.espera(300);
        assertEquals(1, app.lugaresViewPager.getCurrentItem());
        // The centre is printed to five decimals, followed by the zoom, so 37.876 appears as
        // 37.87600.
        assertTrue(Pantalla.textos(main.findViewById(R.id.map_lugares)).contains("37.87600, -4.78600 · zoom 16"));
    }

    @Test
    public void mapaMuestraMarcadoresVentanaYTipo() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_lugares);
        ((EventoDownApplication) main.getApplication()).lugaresViewPager.setCurrentItem(1);
        Pantalla.espera(300);
        View mapa = main.findViewById(R.id.map_lugares);
        assertNotNull(Pantalla.texto(mapa, "Mezquita-Catedral"));
        assertNotNull(Pantalla.texto(mapa, "Alcázar de los Reyes Cristianos"));

        // Clicking a marker opens its info window with the place's name, description and picture.
        Pantalla.texto(mapa, "Templo Romano").performClick();
        Pantalla.espera(500);
        TextView nombre = (TextView) mapa.findViewById(R.id.nombre_monumento_mapa);
        assertEquals("Templo Romano", nombre.getText().toString());
        assertTrue(Pantalla.textos(mapa).contains("Columnas de un templo del siglo I junto al Ayuntamiento.\n"));
        assertNotNull(((ImageView) mapa.findViewById(R.id.imagen_monumento_mapa)).getDrawable());

        ((View) nombre.getParent().getParent()).performClick();
        Intent detalle = Pantalla.siguiente(main);
        assertEquals(MonumentoActivity.class.getName(), detalle.getComponent().getClassName());
        assertEquals("Templo Romano", detalle.getStringExtra("nombre_monumento"));

        main.findViewById(R.id.btnChangeMap).performClick();
        assertTrue(Pantalla.textos(mapa).contains("Satélite ·"));
        // A second click on the map type button returns it from Satélite to Normal, so the button
        // toggles between the two.
        main.findViewById(R.id.btnChangeMap).performClick();
        assertTrue(Pantalla.textos(mapa).contains("Normal ·"));
    }

    @Test
    public void filaRecicladaVuelveAMostrarNombreYMapa() throws Exception {
        Activity main = Pantalla.principal();
        // Binds one holder twice, as a recycled row would be, to check that visibility is
        // restored.
        MonumentoViewHolder fila = new MonumentoViewHolder(LayoutInflater.from(main)
                .inflate(R.layout.item_monumento, new FrameLayout(main), false));
        ViewPager viewPager = new ViewPager(main);
        // The constructor order is id, name, address, description, web, hours and prices,
        // position. The null name must hide the name view.
        fila.bind(new Monumento("1", null, null, null, null, null, null), viewPager, R.drawable.ic_location_city_24dp);
        assertEquals(View.GONE, fila.nombreMonumento.getVisibility());
        fila.bind(new Monumento("1", "Mezquita-Catedral", null, null, null, null, new LatLng(37.87, -4.77)),
                viewPager, R.drawable.ic_location_city_24dp);
        assertEquals(View.VISIBLE, fila.nombreMonumento.getVisibility());
        // The map button shows again once the place has a position.
        assertEquals(View.VISIBLE, fila.botonMonumento.getVisibility());
    }

    @Test
    public void detalleMuestraTextosOcultaDireccionVaciaYAbreLaTienda() throws Exception {
        // Opens the detail screen directly from an intent so each extra can be controlled.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MonumentoActivity.class);
        intent.putExtra("id_monumento", "3");
        intent.putExtra("nombre_monumento", "Templo Romano");
        intent.putExtra("descripcion_monumento", "Columnas de un templo");
        // An empty address must hide the address view rather than leave a blank line.
        intent.putExtra("direccion_monumento", "");
        Activity detalle = Pantalla.abre(intent);
        assertEquals("Templo Romano", ((AppCompatActivity) detalle).getSupportActionBar().getTitle());
        assertEquals("Columnas de un templo", ((TextView) detalle.findViewById(R.id.texto_monumento)).getText().toString());
        assertEquals(View.GONE, detalle.findViewById(R.id.direccion_monumento).getVisibility());
        assertNotNull(((ImageView) detalle.findViewById(R.id.imagen_detalle_monumento)).getDrawable());

        detalle.findViewById(R.id.texto_link_googleplay).performClick();
        Intent tienda = Pantalla.siguiente(detalle);
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        // Only the market scheme and path are fixed here; the package id after them is not
        // checked.
        assertTrue(tienda.getDataString().startsWith("market://details?id="));

        detalle.onBackPressed();
        assertTrue(detalle.isFinishing());
        // Back finishes the screen with the fade transition.
        assertEquals(R.transition.fade_in, shadowOf(detalle).getPendingTransitionEnterAnimationResourceId());

        // The same intent, now carrying an address, opens a second detail screen whose address
        // view has text.
        intent.putExtra("direccion_monumento", "Calle Claudio Marcelo");
        Activity conDireccion = Pantalla.abre(intent);
        assertFalse(Pantalla.textos(conDireccion.findViewById(R.id.direccion_monumento)).isEmpty());
    }
}
