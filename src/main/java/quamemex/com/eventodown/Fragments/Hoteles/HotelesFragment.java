/*
 * Builds a two-tab screen for hotels and restaurants. It inflates the layout, fills a ViewPager
 * through a TabsAdapter with a list page and a map page, and links a TabLayout to that pager. The
 * pager is stored on the application object, so it can be reached from outside this fragment.
 */
package quamemex.com.eventodown.Fragments.Hoteles;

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

public class HotelesFragment extends Fragment {

    public HotelesFragment() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hoteles, container, false);
        final EventoDownApplication app = ((EventoDownApplication) getActivity().getApplicationContext());

        app.hotelesViewPager = (ViewPager) rootView.findViewById(R.id.viewpager_hoteles);
        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs_hoteles);
        // The pages are nested fragments, so they are managed by this fragment's child fragment
        // manager.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());

        adapter.addFragment(new HotelesListaFragment(), "Hoteles y restaurantes");
        adapter.addFragment(new HotelesMapaFragment(), "Mapa");

        app.hotelesViewPager.setAdapter(adapter);
        // The TabLayout is linked only after the adapter is on the pager, so it can build its tabs
        // from the pages already added.
        tabLayout.setupWithViewPager(app.hotelesViewPager);

        return rootView;
    }
}
