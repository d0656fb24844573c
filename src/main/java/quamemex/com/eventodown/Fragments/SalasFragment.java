/*
 * Lists the application object's planos in a vertical RecyclerView, built once per view creation.
 * The fragment loads nothing of its own, so the content is whatever app.planos holds at that
 * moment.
 */
package quamemex.com.eventodown.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quamemex.com.eventodown.Adapters.PlanosAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class SalasFragment extends Fragment {

    private RecyclerView recyclerView;
    private PlanosAdapter planosAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_salas, container, false);
        // The cast assumes the application context is an EventoDownApplication; any other class
        // makes it throw ClassCastException.
        EventoDownApplication app = (EventoDownApplication) getContext().getApplicationContext();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_planos);
        // Without a layout manager the RecyclerView would lay out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        planosAdapter = new PlanosAdapter(app.planos);
        recyclerView.setAdapter(planosAdapter);

        return rootView;
    }
}
