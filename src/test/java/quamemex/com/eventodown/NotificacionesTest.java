/*
 * Robolectric tests for the notifications section, run against a local ServidorNotificaciones.
 * abreNotificaciones writes two dated messages to a temporary JSON file and starts the server with
 * a given key. It points the app at the server through the eventodown.url system property, opens
 * the main screen and picks the notifications entry in the drawer. With the key YOUR_API_KEY the
 * messages appear under their day headers; with OTRA_CLAVE, or once the server is stopped, the "no
 * notifications" view shows instead. The @After method stops the server and clears the property,
 * so each test starts without the last one's server.
 */
package quamemex.com.eventodown;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import notificaciones.ServidorNotificaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificacionesTest {

    private HttpServer servidor;

    private Activity abreNotificaciones(String clave) throws Exception {
        Path mensajes = Files.createTempFile("mensajes", ".json");
        Files.write(mensajes, ("[{\"texto\":\"Empieza la recepción\",\"fecha\":\"2026-06-12 10:30:00\"},"
                + "{\"texto\":\"La cena se retrasa\",\"fecha\":\"2026-06-13 21:15:00\"}]").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port; the real port is read back from the server's
        // address on the next line.
        servidor = ServidorNotificaciones.arranca(0, clave, mensajes);
        System.setProperty("eventodown.url", "http://localhost:" + servidor.getAddress().getPort() + "/");
        Activity main = Pantalla.principal();
        Pantalla.seccion(main, R.id.nav_notificaciones);
        return main;
    }

    @After
    public void para() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges to finish.
        servidor.stop(0);
        System.clearProperty("eventodown.url");
    }

    @Test
    public void mensajesBajoSuDiaConSuHora() throws Exception {
        Activity main = abreNotificaciones("YOUR_API_KEY");
        RecyclerView lista = (RecyclerView) main.findViewById(R.id.recycler_mensajes);
        // Each row yields its time and then its text. The day headers are drawn by the
        // sticky-header decoration rather than added as child views, so textos never sees them and
        // they are checked separately below.
        assertEquals("10:30\nEmpieza la recepción\n21:15\nLa cena se retrasa\n", Pantalla.textos(lista));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar_notificaciones).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.no_notificaciones).getVisibility());
        // Index 0 assumes the sticky-header decoration is the first one added to the list.
        StickyRecyclerHeadersDecoration cabeceras = (StickyRecyclerHeadersDecoration) lista.getItemDecorationAt(0);
        // getHeaderView takes an item position, so positions 0 and 1 give the headers of the first
        // and second message; each header shows only the date part of its "fecha".
        assertEquals("2026-06-12", ((TextView) cabeceras.getHeaderView(lista, 0)).getText().toString());
        assertEquals("2026-06-13", ((TextView) cabeceras.getHeaderView(lista, 1)).getText().toString());
    }

    @Test
    public void claveErroneaOSinServidorMuestraQueNoHayNotificaciones() throws Exception {
        Activity main = abreNotificaciones("OTRA_CLAVE");
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_notificaciones).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar_notificaciones).getVisibility());

        // With the server down, opening the section again must fail to connect. It must still hide
        // the progress bar and show the empty message.
        servidor.stop(0);
        Pantalla.seccion(main, R.id.nav_notificaciones);
        assertTrue(Pantalla.textos(main.findViewById(R.id.contenido)).contains("No hay notificaciones"));
        assertEquals(View.GONE, main.findViewById(R.id.progressBar_notificaciones).getVisibility());
    }
}
