package quamemex.com.eventodown.Models;

/**
 * A sponsor. imagen is the key PatrocinadoresFragment looks it up by.
 */
public class Patrocinador {

    private String nombre, imagen, url;

    public Patrocinador(String nombre, String imagen, String url) {
        this.nombre = nombre;
        this.imagen = imagen;
        this.url = url;
    }

    public String getImagen() {
        return imagen;
    }

    public String getUrl() {
        return url;
    }
}
