/*
 * Shows hotels and restaurants as one scrolling list. The view is inflated, a
 * HotelesRestaurantesAdapter is built over the application's hotelesRestaurantes data, and a
 * RecyclerView displays it through a StickyHeaderLayoutManager.
 */
package quamemex.com.eventodown.Fragments.Hoteles;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import quamemex.com.eventodown.Adapters.HotelesRestaurantesAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class HotelesListaFragment extends Fragment {

    private RecyclerView recycler;
    private HotelesRestaurantesAdapter adapter;
    private EventoDownApplication app;

    public HotelesListaFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lista_hoteles, container, false);
        app = ((EventoDownApplication) getActivity().getApplicationContext());

        adapter = new HotelesRestaurantesAdapter(app.hotelesRestaurantes);

        recycler = (RecyclerView) rootView.findViewById(R.id.recycler_hoteles);
        // The sticky header manager keeps the current section's header pinned at the top while
        // that section's rows scroll beneath it.
        recycler.setLayoutManager(new StickyHeaderLayoutManager());
        recycler.setAdapter(adapter);

        return rootView;
    }
}
