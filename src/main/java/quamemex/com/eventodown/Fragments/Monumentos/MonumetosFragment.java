/*
 * Builds the two-tab monuments screen. A list page and a map page are added to a TabsAdapter,
 * which is set on a ViewPager that a TabLayout then follows. The pager is kept on the application
 * object, so it can be reached from outside this fragment.
 */
package quamemex.com.eventodown.Fragments.Monumentos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quamemex.com.eventodown.Adapters.TabsAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class MonumetosFragment extends Fragment {

    public MonumetosFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lugares, container, false);
        final EventoDownApplication app = ((EventoDownApplication) getActivity().getApplicationContext());

        app.lugaresViewPager = (ViewPager) rootView.findViewById(R.id.viewpager_lugares);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs_lugares);
        // The pages are nested fragments, so this fragment's child fragment manager holds them.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());

        adapter.addFragment(new MonumentosListaFragment(), "Lugares");
        adapter.addFragment(new MonumentosMapaFragment(), "Mapa");

        app.lugaresViewPager.setAdapter(adapter);
        // The TabLayout is linked after the adapter is set, so it can build its tabs from the
        // pages already on the pager.
        tabLayout.setupWithViewPager(app.lugaresViewPager);

        return rootView;
    }
}
