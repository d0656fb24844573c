/*
 * Robolectric checks of three list sections: transport rows, a room that opens its plan, and
 * sponsor logos that open their webs.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListasTest {

    @Test
    public void transporteMuestraDiaYDescripcion() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_transporte);
        assertTrue(Pantalla.textos(main.findViewById(R.id.recycler_transportes)).startsWith(
                "Viernes 12\nAutobús desde la estación al Palacio de Congresos cada 30 minutos, de 9:00 a 11:00.\nSábado 13\n"));
    }

    @Test
    public void salaAbreSuPlano() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_salas);
        ((ViewGroup) Pantalla.texto(main.findViewById(R.id.recycler_planos), "Sala Averroes").getParent()).performClick();
        Intent intent = Pantalla.siguiente(main);
        // This key becomes the asset name that PlanoActivity loads, planos/sala_averroes.jpg.
        assertEquals("sala_averroes", intent.getStringExtra("imagen_plano"));
        Activity plano = Pantalla.abre(intent);
        assertTrue(plano instanceof PlanoActivity);
        assertEquals("Sala Averroes", ((AppCompatActivity) plano).getSupportActionBar().getTitle());
        // A non-null drawable shows that the plan image was loaded into the view.
        assertNotNull(((ImageView) plano.findViewById(R.id.imagen_plano)).getDrawable());
    }

    @Test
    public void cadaLogoAbreLaWebDeSuPatrocinador() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_patrocinadores);
        // scout1 is the first logo, checked on its own against its exact address.
        main.findViewById(R.id.scout1).performClick();
        assertEquals("https://example.com/patrocinadores/arriba_scout", Pantalla.siguiente(main).getDataString());

        // All logos share one parent, so walking that parent's children clicks every logo.
        ViewGroup logos = (ViewGroup) main.findViewById(R.id.scout1).getParent();
        Set<String> webs = new HashSet<>();
        for (int i = 0; i < logos.getChildCount(); i++) {
            logos.getChildAt(i).performClick();
            Intent web = Pantalla.siguiente(main);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            webs.add(web.getDataString());
        }
        // The HashSet drops repeats, so a size of 30 means 30 logos led to different addresses.
        assertEquals(30, webs.size());
    }
}
