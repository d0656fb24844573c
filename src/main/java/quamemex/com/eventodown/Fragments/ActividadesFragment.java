/*
 * Shows the application object's actividades list in a vertical RecyclerView. The fragment loads
 * nothing itself, so the rows are whatever EventoDownApplication already holds when the view is
 * created.
 */
package quamemex.com.eventodown.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quamemex.com.eventodown.Adapters.ActividadesAltAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class ActividadesFragment extends Fragment {

    private ActividadesAltAdapter adapter;
    private RecyclerView recyclerView;

    public ActividadesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_actividades, container, false);
        // The cast assumes the application context is an EventoDownApplication; any other class
        // makes it throw ClassCastException.
        EventoDownApplication app = (EventoDownApplication) getContext().getApplicationContext();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_actividades);
        // Without a layout manager the RecyclerView would lay out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActividadesAltAdapter(app.actividades);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
