/*
 * Robolectric check of the first-start flow. With no stored flag, MainActivity finishes and starts
 * InicioActivity. InicioActivity's button stores primerInicio as false and starts MainActivity
 * with a fade. A second MainActivity then stays open and builds its drawer, showing that the
 * welcome screen appears only once.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    @Test
    public void primerInicioMuestraLaBienvenidaUnaSolaVez() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Pantalla.abre(new Intent(app, MainActivity.class));
        assertTrue(main.isFinishing());
        Activity inicio = Pantalla.abre(Pantalla.siguiente(main));
        assertTrue(inicio instanceof InicioActivity);
        String textos = Pantalla.textos(inicio.getWindow().getDecorView());
        assertTrue(textos.contains("Bienvenidos al Encuentro Down"));
        assertTrue(textos.contains("Tres días de actividades"));

        inicio.findViewById(R.id.irAplicacion).performClick();
        Pantalla.espera(100);
        // 0 is MODE_PRIVATE, and the default of true would make this check fail if nothing had
        // been stored.
        assertFalse(app.getSharedPreferences("DownPreferences", 0).getBoolean("primerInicio", true));
        assertEquals(MainActivity.class.getName(), Pantalla.siguiente(inicio).getComponent().getClassName());
        assertEquals(R.transition.fade_in, shadowOf(inicio).getPendingTransitionEnterAnimationResourceId());
        assertTrue(inicio.isFinishing());

        Activity segunda = Pantalla.abre(new Intent(app, MainActivity.class));
        assertFalse(segunda.isFinishing());
        assertNotNull(segunda.findViewById(R.id.nav_view));
    }
}
