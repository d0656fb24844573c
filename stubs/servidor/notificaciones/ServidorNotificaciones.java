// Stand-in for the event's notifications web service, which can't be had here. It serves, at
// GET /notificaciones?api_key=KEY, the messages kept in a JSON file (an array of objects with
// "texto" and "fecha" as "yyyy-MM-dd HH:mm:ss"), read anew on each request; any other key gets 401.
// Start: java stubs/servidor/notificaciones/ServidorNotificaciones.java PORT KEY FILE
package notificaciones;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class ServidorNotificaciones {

    /** Starts serving on the loopback address; port 0 takes a free one. */
    public static HttpServer arranca(int puerto, final String clave, final Path mensajes) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.createContext("/notificaciones", new HttpHandler() {
            @Override
            public void handle(HttpExchange intercambio) throws IOException {
                String consulta = intercambio.getRequestURI().getQuery();
                boolean valida = consulta != null && Arrays.asList(consulta.split("&")).contains("api_key=" + clave);
                byte[] cuerpo = valida ? Files.readAllBytes(mensajes)
                        : "{\"error\":\"clave no valida\"}".getBytes(StandardCharsets.UTF_8);
                intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                intercambio.sendResponseHeaders(valida ? 200 : 401, cuerpo.length);
                try (OutputStream salida = intercambio.getResponseBody()) {
                    salida.write(cuerpo);
                }
            }
        });
        servidor.start();
        return servidor;
    }

    public static void main(String[] args) throws IOException {
        HttpServer servidor = arranca(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
        System.out.println("Notificaciones en http://localhost:" + servidor.getAddress().getPort() + "/notificaciones");
    }
}
