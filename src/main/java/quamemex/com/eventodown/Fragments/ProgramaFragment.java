/*
 * Shows the event programme in a RecyclerView with sticky headers and lets the user filter it by
 * category from the options menu. Filter items are found by position in the submenu: item 0 is
 * treated as the all entry, and items 1 onward are categories 1 to 6. Each change clears
 * app.horario, asks the application to reload it for the selected category codes and notifies the
 * adapter. An empty selection shows the no-programme layout instead.
 */
package quamemex.com.eventodown.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import quamemex.com.eventodown.Adapters.HorarioAdapter;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.R;

public class ProgramaFragment extends Fragment {

    private Menu menuFiltrar;
    /**
     * Holds the selected category numbers, which match positions in the filter submenu;
     * categoriasaString turns them into the codes used for loading.
     */
    private ArrayList<Integer> categoriasSeleccionadas = new ArrayList<>();

    private HorarioAdapter horarioAdapter;
    private RecyclerView horarioRecycler;
    private EventoDownApplication app;
    private LinearLayout noPrograma;

    public ProgramaFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_programa, container, false);
        setHasOptionsMenu(true);
        app = (EventoDownApplication) getActivity().getApplicationContext();
        // The adapter is built once on app.horario; later filtering clears and reloads that field
        // instead of creating a new adapter.
        horarioAdapter = new HorarioAdapter(app.horario);
        horarioRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_fechas);
        horarioRecycler.setLayoutManager(new StickyHeaderLayoutManager());
        horarioRecycler.setAdapter(horarioAdapter);
        noPrograma = (LinearLayout) rootView.findViewById(R.id.no_programa);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is inflated again every time it is prepared. So the filter resets to all
        // categories checked, the programme is reloaded with all six codes and the no-programme
        // layout is hidden.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_programa, menu);
        // Assumes the first entry of menu_programa has a submenu holding the filter items;
        // getSubMenu returns null otherwise and the loop below throws.
        menuFiltrar = menu.getItem(0).getSubMenu();
        categoriasSeleccionadas.clear();
        for (int i = 1; i < menuFiltrar.size(); i++) {
            menuFiltrar.getItem(i).setChecked(true);
            categoriasSeleccionadas.add(i);
        }
        app.horario.clear();
        app.getHorarioArray(categoriasaString(categoriasSeleccionadas));
        horarioAdapter.notifyAllSectionsDataSetChanged();
        noPrograma.setVisibility(LinearLayout.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each filter item maps to a fixed number that must equal its position in the submenu,
        // because seleccionarCategoría and categoriasaString work with these numbers.
        switch (id) {
            case R.id.menu_todos:
                seleccionarCategoría(item, 0);
                break;

            case R.id.menu_fam:
                seleccionarCategoría(item, 1);
                break;

            case R.id.menu_her:
                seleccionarCategoría(item, 2);
                break;

            case R.id.menu_18:
                seleccionarCategoría(item, 3);
                break;

            case R.id.menu_13_17:
                seleccionarCategoría(item, 4);
                break;

            case R.id.menu_7_12:
                seleccionarCategoría(item, 5);
                break;

            case R.id.menu_0_6:
                seleccionarCategoría(item, 6);
                break;
        }

        // The superclass result is returned for handled items too; for Fragment that is false.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toggles one filter item and keeps categoriasSeleccionadas in step with the check marks, then
     * reloads the programme. For category 0: if it is checked, a tap unchecks it, checks items 1
     * onward and adds their numbers. If it is unchecked, a tap checks it and clears every
     * category, which leaves the selection empty.
     */
    private void seleccionarCategoría(MenuItem item, int categoria) {
        if (categoria == 0) {
            if (item.isChecked()) {
                item.setChecked(false);
                for (int i = 1; i < menuFiltrar.size(); i++) {
                    menuFiltrar.getItem(i).setChecked(true);
                    categoriasSeleccionadas.add(i);
                }
            } else {
                item.setChecked(true);
                categoriasSeleccionadas.clear();
                for (int i = 1; i < menuFiltrar.size(); i++) {
                    menuFiltrar.getItem(i).setChecked(false);
                }
            }
        } else {
            if (item.isChecked()) {
                item.setChecked(false);
                // Integer.valueOf makes remove delete the element equal to the category number;
                // remove with a plain int would delete by index instead.
                categoriasSeleccionadas.remove(Integer.valueOf(categoria));
            } else {
                item.setChecked(true);
                // Picking a single category unchecks item 0.
                menuFiltrar.getItem(0).setChecked(false);
                categoriasSeleccionadas.add(categoria);
            }
        }

        if (categoriasSeleccionadas.size() > 0) {
            app.horario.clear();
            app.getHorarioArray(categoriasaString(categoriasSeleccionadas));
            horarioAdapter.notifyAllSectionsDataSetChanged();
            noPrograma.setVisibility(LinearLayout.GONE);
        } else {
            menuFiltrar.getItem(0).setChecked(true);
            app.horario.clear();
            horarioAdapter.notifyAllSectionsDataSetChanged();
            noPrograma.setVisibility(LinearLayout.VISIBLE);
        }
    }

    /**
     * These checks fix the output order, not the input order: [5, 1] gives ["FAM", "7-12"].
     * Repeated numbers yield one code, numbers outside 1 to 6 are ignored, and an empty input
     * gives an empty list.
     */
    private ArrayList<String> categoriasaString(ArrayList<Integer> categorias) {
        ArrayList<String> categoriasString = new ArrayList<>();

        if (categorias.contains(1)) {
            categoriasString.add("FAM");
        }
        if (categorias.contains(2)) {
            categoriasString.add("HER");
        }
        if (categorias.contains(3)) {
            categoriasString.add("18");
        }
        if (categorias.contains(4)) {
            categoriasString.add("13-17");
        }
        if (categorias.contains(5)) {
            categoriasString.add("7-12");
        }
        if (categorias.contains(6)) {
            categoriasString.add("0-6");
        }

        return categoriasString;
    }

}
