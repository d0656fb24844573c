package quamemex.com.eventodown.Models;

/**
 * A message from the notifications web service, filled by Gson. fecha is "yyyy-MM-dd HH:mm:ss".
 */
public class MensajeNotificacion {

    private String texto;
    private String fecha;

    public String getTexto() {
        return texto;
    }

    public String getFecha() {
        return fecha;
    }
}
