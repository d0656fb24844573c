/*
 * Lists the monuments. The view is inflated, a ListaMonumentosAdapter is built over the
 * application's monumentos data, and a RecyclerView shows it through a vertical
 * LinearLayoutManager.
 */
package quamemex.com.eventodown.Fragments.Monumentos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quamemex.com.eventodown.Adapters.ListaMonumentosAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class MonumentosListaFragment extends Fragment {

    private EventoDownApplication app;

    private RecyclerView lugaresRecycler;
    private ListaMonumentosAdapter adapter;

    public MonumentosListaFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lista_lugares, container, false);
        app = ((EventoDownApplication) getActivity().getApplicationContext());

        lugaresRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_lugares);
        // The adapter gets the same monumentos collection the map tab uses for its markers, so
        // both tabs show the same places.
        adapter = new ListaMonumentosAdapter(app.monumentos);

        lugaresRecycler.setAdapter(adapter);
        // RecyclerView lays nothing out until it has both an adapter and a layout manager, so the
        // order of these two calls does not matter.
        lugaresRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        return rootView;
    }
}
