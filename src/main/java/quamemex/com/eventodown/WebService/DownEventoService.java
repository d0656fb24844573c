package quamemex.com.eventodown.WebService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import quamemex.com.eventodown.Models.MensajeNotificacion;

/**
 * Retrofit client for the event's notifications web service. The base URL is read from the
 * system property "eventodown.url" (default http://localhost:8080/).
 */
public class DownEventoService {

    public interface DownEventoServiceInterface {
        @GET("notificaciones")
        Call<ArrayList<MensajeNotificacion>> getNotificaciones(@Query("api_key") String apiKey);
    }

    public static DownEventoServiceInterface getClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("eventodown.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(DownEventoServiceInterface.class);
    }
}
