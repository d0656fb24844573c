/*
 * Fetches notification messages from the web service each time the view is created and shows them
 * in a list with sticky headers. A progress bar shows while the request runs. Both callback paths
 * hide it, then either fill the RecyclerView or reveal the empty-state layout. Nothing is cached,
 * so recreating the view sends a new request.
 */
package quamemex.com.eventodown.Fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quamemex.com.eventodown.Adapters.NotificacionesAdapter;
import quamemex.com.eventodown.Models.MensajeNotificacion;
import quamemex.com.eventodown.R;
import quamemex.com.eventodown.WebService.DownEventoService;

public class NotificacionesFragment extends Fragment {

    private DownEventoService.DownEventoServiceInterface service;

    private LinearLayout noNotificacionesLayout;
    private RecyclerView recyclerView;
    private NotificacionesAdapter adapter;
    private LinearLayout progressLayout;
    private ProgressBar progressBar;

    /**
     * This is the only argument passed to getNotificaciones, so the request carries whatever
     * string this field holds.
     */
    private String API_KEY = "YOUR_API_KEY";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notificaciones, container, false);
        noNotificacionesLayout = (LinearLayout) rootView.findViewById(R.id.no_notificaciones);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_mensajes);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.progress_linear);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar_notificaciones);
        // Tints the indeterminate spinner by multiplying its drawable with the colorPrimaryDark
        // colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.MULTIPLY);

        service = DownEventoService.getClient();
        // enqueue runs the call asynchronously, so onCreateView returns the layout at once and the
        // list is filled later in a callback.
        service.getNotificaciones(API_KEY).enqueue(new Callback<ArrayList<MensajeNotificacion>>() {
            @Override
            public void onResponse(Call<ArrayList<MensajeNotificacion>> call, Response<ArrayList<MensajeNotificacion>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit leaves body() null for non-success HTTP responses, so an error status
                // and an empty list both end on the empty-state layout.
                if (response.body() == null || response.body().size() == 0) {
                    noNotificacionesLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter = new NotificacionesAdapter(response.body());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                    // The header decoration takes the same adapter, so its headers follow the rows
                    // that adapter supplies.
                    recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MensajeNotificacion>> call, Throwable t) {
                // Network or parsing failures show the same empty-state layout as an empty result,
                // with no separate error message.
                progressBar.setVisibility(View.GONE);
                noNotificacionesLayout.setVisibility(View.VISIBLE);
            }
        });

        return rootView;
    }
}
