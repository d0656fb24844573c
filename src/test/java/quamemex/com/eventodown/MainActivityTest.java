/*
 * Robolectric check that the programme is shown on start, and that each drawer item puts its own
 * fragment in contenido and its title on the toolbar.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quamemex.com.eventodown.Fragments.ActividadesFragment;
import quamemex.com.eventodown.Fragments.Hoteles.HotelesFragment;
import quamemex.com.eventodown.Fragments.Monumentos.MonumetosFragment;
import quamemex.com.eventodown.Fragments.NotificacionesFragment;
import quamemex.com.eventodown.Fragments.PatrocinadoresFragment;
import quamemex.com.eventodown.Fragments.ProgramaFragment;
import quamemex.com.eventodown.Fragments.SalasFragment;
import quamemex.com.eventodown.Fragments.TransporteFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cadaSeccionSeAbreDesdeElMenu() throws Exception {
        Activity main = Pantalla.principal();
        assertEquals(ProgramaFragment.class, seccionMostrada(main).getClass());
        // The three arrays are read by the same index and must stay aligned. programa comes last
        // to check returning to it from another section.
        int[] ids = {R.id.nav_actividades, R.id.nav_lugares, R.id.nav_hoteles, R.id.nav_transporte,
                R.id.nav_salas, R.id.nav_patrocinadores, R.id.nav_notificaciones, R.id.nav_programa};
        Class<?>[] secciones = {ActividadesFragment.class, MonumetosFragment.class, HotelesFragment.class,
                TransporteFragment.class, SalasFragment.class, PatrocinadoresFragment.class,
                NotificacionesFragment.class, ProgramaFragment.class};
        String[] titulos = {"Actividades", "Lugares", "Hoteles y restaurantes", "Transporte", "Salas",
                "Patrocinadores", "Notificaciones", "Programa"};
        for (int i = 0; i < ids.length; i++) {
            Pantalla.seccion(main, ids[i]);
            assertEquals(secciones[i], seccionMostrada(main).getClass());
            // The toolbar title is taken from the drawer item, so these strings are the menu
            // titles.
            assertEquals(titulos[i], ((AppCompatActivity) main).getSupportActionBar().getTitle());
        }
    }

    private static Fragment seccionMostrada(Activity main) {
        // The section shown is whatever fragment currently occupies the contenido frame.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.contenido);
    }
}
