/*
 * Decides at launch between the one-time welcome screen and the main layout, then swaps sections
 * into the contenido frame. A drawer click and the initial start both go through muestraSeccion,
 * which builds a new section fragment and sets the toolbar title from the menu item. Permission
 * results that arrive here are passed down two fragment levels so tabs inside a section can react
 * to them.
 */
package quamemex.com.eventodown;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import quamemex.com.eventodown.Fragments.ActividadesFragment;
import quamemex.com.eventodown.Fragments.Hoteles.HotelesFragment;
import quamemex.com.eventodown.Fragments.Monumentos.MonumetosFragment;
import quamemex.com.eventodown.Fragments.NotificacionesFragment;
import quamemex.com.eventodown.Fragments.PatrocinadoresFragment;
import quamemex.com.eventodown.Fragments.ProgramaFragment;
import quamemex.com.eventodown.Fragments.SalasFragment;
import quamemex.com.eventodown.Fragments.TransporteFragment;

/**
 * Launcher. On the first start it hands over to the welcome screen; afterwards it shows the
 * sections, chosen from the navigation drawer, in its content frame.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as a field so the anonymous drawer listener can close it after each selection.
     */
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // InicioActivity stores false here once its button is pressed.
        SharedPreferences mPrefs = getSharedPreferences("DownPreferences", MODE_PRIVATE);
        // The default of true makes a missing key count as a first start, so a fresh install sees
        // the welcome screen.
        if (mPrefs.getBoolean("primerInicio", true)) {
            startActivity(new Intent(this, InicioActivity.class));
            finish();
            // Returning here skips setContentView and all later setup, since this activity is
            // already finishing.
            return;
        }

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.abrir_menu, R.string.cerrar_menu);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                muestraSeccion(item);
                drawerLayout.closeDrawer(GravityCompat.START);
                // Returning true marks the item as selected in the drawer.
                return true;
            }
        });

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // section already in contenido, and replacing it would discard that state.
        if (savedInstanceState == null) {
            MenuItem programa = navigationView.getMenu().findItem(R.id.nav_programa);
            programa.setChecked(true);
            muestraSeccion(programa);
        }
    }

    /**
     * Each call creates a new fragment, so returning to a section rebuilds it. Any id not listed,
     * nav_programa included, falls through to the programme.
     */
    private void muestraSeccion(MenuItem item) {
        Fragment seccion;
        switch (item.getItemId()) {
            case R.id.nav_actividades:
                seccion = new ActividadesFragment();
                break;
            case R.id.nav_lugares:
                seccion = new MonumetosFragment();
                break;
            case R.id.nav_hoteles:
                seccion = new HotelesFragment();
                break;
            case R.id.nav_transporte:
                seccion = new TransporteFragment();
                break;
            case R.id.nav_salas:
                seccion = new SalasFragment();
                break;
            case R.id.nav_patrocinadores:
                seccion = new PatrocinadoresFragment();
                break;
            case R.id.nav_notificaciones:
                seccion = new NotificacionesFragment();
                break;
            default:
                seccion = new ProgramaFragment();
        }
        // replace removes whatever section was in contenido, and the commit runs asynchronously on
        // the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenido, seccion).commit();
        getSupportActionBar().setTitle(item.getTitle());
    }

    /**
     * The map tabs ask with a plain request code, which the support library does not pass on to
     * fragments, so the answer is handed to the tabs of the section shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outer loop visits the sections attached to the activity and the inner loop visits
        // their tabs. Every tab receives every result, whatever the request code, so each tab must
        // check its own code.
        for (Fragment seccion : getSupportFragmentManager().getFragments()) {
            for (Fragment pestaña : seccion.getChildFragmentManager().getFragments()) {
                pestaña.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
