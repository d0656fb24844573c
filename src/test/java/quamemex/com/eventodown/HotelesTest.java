/*
 * Robolectric checks of the hotels and restaurants section. They cover the list, the map tab, the
 * location permission round trip through MainActivity, and a view holder reused for two places.
 * List rows and map contents are compared as text gathered from the view tree, so the expected
 * strings also fix the order of views on screen.
 */
package quamemex.com.eventodown;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.gms.maps.model.LatLng;

import quamemex.com.eventodown.Adapters.ViewHolders.LugarViewHolder;
import quamemex.com.eventodown.Models.Lugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1000dp qualifier gives a tall screen, so the RecyclerView lays out rows far enough down to
 * reach the restaurants section that the text checks need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HotelesTest {

    @Test
    public void listaPorSeccionesConIconoTelefonoYMapa() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_hoteles);
        View lista = main.findViewById(R.id.recycler_hoteles);
        String textos = Pantalla.textos(lista);
        // A section starts with its header, followed by each place's name, address and phone, one
        // per line.
        assertTrue(textos.startsWith("Hoteles\nHotel Ribera\nPaseo de la Ribera, 10\n957 000 101\n"));
        // Hostal Judería has no phone line between its address and Mapa, and the Restaurantes
        // header follows its row directly.
        assertTrue(textos.contains("Hostal Judería\nCalle Deanes, 4\nMapa\nRestaurantes\nCasa del Patio\n"));

        View hotel = fila(lista, "Hotel Ribera");
        View restaurante = fila(lista, "Casa del Patio");
        assertEquals(R.drawable.ic_hotel_24dp, icono(hotel));
        assertEquals(R.drawable.ic_restaurant_menu_24dp, icono(restaurante));
        assertNotNull(((ImageView) hotel.findViewById(R.id.imagen_lugar)).getDrawable());

        // The restaurant's map button moves the shared pager, held by the Application, to the map
        // tab at index 1.
        restaurante.findViewById(R.id.lugar_boton).performClick();
        Pantalla.espera(300);
        assertEquals(1, ((EventoDownApplication) main.getApplication()).hotelesViewPager.getCurrentItem());
        // The map view reports its centre to five decimals plus its zoom, so this text proves the
        // map was centred on the restaurant at zoom 16.
        assertTrue(Pantalla.textos(main.findViewById(R.id.map_hoteles)).contains("37.88700, -4.78400 · zoom 16"));
    }

    @Test
    public void mapaConMarcadoresVentanaYUbicacion() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_hoteles);
        ((EventoDownApplication) main.getApplication()).hotelesViewPager.setCurrentItem(1);
        Pantalla.espera(300);
        View mapa = main.findViewById(R.id.map_hoteles);
        // Each of the four places, hotels and restaurants alike, must have a marker whose title
        // shows in the map view.
        for (String nombre : new String[]{"Hotel Ribera", "Hostal Judería", "Casa del Patio", "Taberna del Puente"}) {
            assertNotNull(nombre, Pantalla.texto(mapa, nombre));
        }
        Pantalla.texto(mapa, "Taberna del Puente").performClick();
        Pantalla.espera(500);
        // The info window is the grandparent of nombre_lugar_mapa, and its lines are name, address
        // and phone.
        assertTrue(Pantalla.textos((View) mapa.findViewById(R.id.nombre_lugar_mapa).getParent().getParent())
                .contains("Taberna del Puente\nRonda de Isasa, 2\n957 000 202\n"));
        main.findViewById(R.id.btnChangeMap).performClick();
        assertTrue(Pantalla.textos(mapa).contains("Satélite ·"));

        // Code 15 was requested through the activity. That is why the results below are delivered
        // to MainActivity and reach the map tab only through its forwarding loop.
        assertEquals(15, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] permisos = {Manifest.permission.ACCESS_COARSE_LOCATION};
        main.onRequestPermissionsResult(15, permisos, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied answer must leave the map without the user's location.
        assertFalse(Pantalla.textos(mapa).contains("mi ubicación"));
        // Granting in the shadow application first makes any check of the real permission state
        // agree with the granted answer that follows.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(15, permisos, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Pantalla.textos(mapa).contains("mi ubicación"));
    }

    @Test
    public void filaRecicladaVuelveAMostrarNombreDireccionYMapa() throws Exception {
        Activity main = Pantalla.principal();
        LugarViewHolder fila = new LugarViewHolder(LayoutInflater.from(main)
                .inflate(R.layout.item_lugar, new FrameLayout(main), false));
        ViewPager viewPager = new ViewPager(main);
        // The constructor order is name, address, phone, position, image, tipo. A null name must
        // hide the name view.
        fila.bind(new Lugar(null, null, null, null, "hotel_ribera", 0), viewPager, R.drawable.ic_hotel_24dp);
        assertEquals(View.GONE, fila.nombreLugar.getVisibility());
        // Binding a complete place into the same holder must show the name, address and map button
        // again.
        fila.bind(new Lugar("Hotel Ribera", "Paseo de la Ribera, 10", null, new LatLng(37.88, -4.78), "hotel_ribera", 0),
                viewPager, R.drawable.ic_hotel_24dp);
        assertEquals(View.VISIBLE, fila.nombreLugar.getVisibility());
        assertEquals(View.VISIBLE, fila.direccionLugar.getVisibility());
        assertEquals(View.VISIBLE, fila.botonLugar.getVisibility());
    }

    private static View fila(View lista, String nombre) {
        // A row is the grandparent of its name text, so this helper depends on that nesting in the
        // row layout.
        return (View) Pantalla.texto(lista, nombre).getParent().getParent();
    }

    private static int icono(View fila) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so the icon can
        // be compared against a drawable id.
        return shadowOf(((ImageView) fila.findViewById(R.id.icono_lugar)).getDrawable()).getCreatedFromResId();
    }
}
