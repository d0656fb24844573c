/*
 * Lists the application object's transportes in a vertical RecyclerView, built once per view
 * creation. The fragment loads nothing itself, so the rows are whatever app.transportes holds when
 * the view is created.
 */
package quamemex.com.eventodown.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quamemex.com.eventodown.Adapters.TransportesAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class TransporteFragment extends Fragment {

    private RecyclerView recyclerView;
    private TransportesAdapter transportesAdapter;

    public TransporteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transporte, container, false);
        // The cast assumes the application context is an EventoDownApplication; any other class
        // makes it throw ClassCastException.
        EventoDownApplication app = (EventoDownApplication) getContext().getApplicationContext();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_transportes);
        // Without a layout manager the RecyclerView would lay out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        transportesAdapter = new TransportesAdapter(app.transportes);
        recyclerView.setAdapter(transportesAdapter);

        return rootView;
    }
}
