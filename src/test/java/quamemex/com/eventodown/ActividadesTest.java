/*
 * Robolectric check that the activities section lists one activity's texts and image, and that its
 * phone and web views start the matching intents.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActividadesTest {

    @Test
    public void actividadMuestraSusDatosYAbreTelefonoYWeb() throws Exception {
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_actividades);
        View lista = main.findViewById(R.id.recycler_actividades);
        String textos = Pantalla.textos(lista);
        for (String texto : new String[]{"Taller de cerámica", "7-12 años", "Gratis", "Modelado en barro con alfareros de la provincia."}) {
            // The appended newline means each value must end a line of the collected texts, so a
            // longer line that merely starts with the value fails.
            assertTrue(texto, textos.contains(texto + "\n"));
        }
        assertNotNull(((ImageView) lista.findViewById(R.id.imagen_actividad)).getDrawable());

        // findViewById on the list returns the first row's view, so both clicks concern the first
        // activity.
        lista.findViewById(R.id.tlf_actividad).performClick();
        Intent llamada = Pantalla.siguiente(main);
        // A dial intent opens the dialler with the number filled in but does not place the call.
        assertEquals(Intent.ACTION_DIAL, llamada.getAction());
        assertEquals("tel:957000301", llamada.getDataString());

        lista.findViewById(R.id.web_actividad).performClick();
        Intent web = Pantalla.siguiente(main);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/actividades/ceramica", web.getDataString());
    }
}
