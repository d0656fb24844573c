package quamemex.com.eventodown;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quamemex.com.eventodown.Adapters.HorarioAdapter;
import quamemex.com.eventodown.Models.DiaActividad;
import quamemex.com.eventodown.Models.ItemActividad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ProgramaTest {

    @Test
    public void programaPorDiasYFiltroDePublico() throws Exception {
        Activity main = Pantalla.principal();
        View lista = main.findViewById(R.id.recycler_fechas);
        String textos = Pantalla.textos(lista);
        for (String texto : new String[]{"Viernes", "12", "10:00", "Recepción de familias", "Palacio de Congresos",
                "Sábado", "Domingo", "Encuentro de hermanos"}) {
            // Matching the text plus "\n" requires a whole line, so "12" is not satisfied by part
            // of a longer line such as a time.
            assertTrue(texto, textos.contains(texto + "\n"));
        }
        // The parent of the title's TextView is taken as the row holding the audience labels. If
        // the title is not shown, Pantalla.texto gives null and the test fails here.
        View taller = (View) Pantalla.texto(lista, "Taller de pintura").getParent();
        assertEquals(View.VISIBLE, taller.findViewById(R.id.label_7_12).getVisibility());
        assertEquals(View.GONE, taller.findViewById(R.id.label_FAM).getVisibility());

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.menu_todos, 0);
        Pantalla.espera(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_programa).getVisibility());
        assertEquals(0, ((RecyclerView) lista).getAdapter().getItemCount());

        menu.performIdentifierAction(R.id.menu_fam, 0);
        Pantalla.espera(300);
        // Choosing "fam" brings rows back, and only FAM activities are among them: the family
        // reception and gala dinner show, while the painting workshop and the siblings' meeting do
        // not.
        assertEquals(View.GONE, main.findViewById(R.id.no_programa).getVisibility());
        textos = Pantalla.textos(lista);
        assertTrue(textos.contains("Recepción de familias\n"));
        assertTrue(textos.contains("Cena de gala\n"));
        assertTrue(textos.contains("17:00\n"));
        assertFalse(textos.contains("Taller de pintura"));
        assertFalse(textos.contains("Encuentro de hermanos"));
    }

    @Test
    public void horarioFiltraSoloActividadesConservandoEtiquetasYDias() {
        EventoDownApplication app = (EventoDownApplication) RuntimeEnvironment.getApplication();
        // horario is emptied first, so the days checked come from this call alone.
        app.horario.clear();
        app.getHorarioArray(new ArrayList<>(Arrays.asList("HER")));
        // Filtering by "HER" keeps 3 days. In the first one, the activity sits between the 10:00
        // and 17:00 time rows.
        assertEquals(3, app.horario.size());
        assertEquals(Arrays.asList("10:00", "Recepción de familias", "17:00"), textos(app.horario.get(0)));
        // The kept activity keeps all its labels, FAM as well as HER, not only the one that
        // matched.
        assertEquals(Arrays.asList("FAM", "HER"), app.horario.get(0).getItems().get(1).getEtiquetas());
        // The second day keeps its 11:00 and 19:00 time rows even though none of its activities
        // passed the filter.
        assertEquals(Arrays.asList("11:00", "19:00"), textos(app.horario.get(1)));
    }

    @Test
    public void filasDeUnDiaVacioYUltimaFila() {
        ArrayList<DiaActividad> dias = new ArrayList<>();
        dias.add(new DiaActividad("Lunes", "1", new ArrayList<ItemActividad>()));
        ArrayList<ItemActividad> martes = new ArrayList<>();
        martes.add(new ItemActividad("9:00"));
        martes.add(new ItemActividad("Taller", "Sala", new ArrayList<>(Arrays.asList("FAM"))));
        dias.add(new DiaActividad("Martes", "2", martes));
        HorarioAdapter adapter = new HorarioAdapter(dias);

        // 4 rows: the Lunes header with no items, then the Martes header, its 9:00 time row and
        // its Taller row.
        assertEquals(4, adapter.getItemCount());
        FrameLayout padre = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] esperados = {"Lunes\n1\n", "Martes\n2\n", "9:00\n", "Taller\nSala\nFAM\n"};
        for (int i = 0; i < esperados.length; i++) {
            // Each row is created and bound directly, without a RecyclerView, using the view type
            // of its position, as a RecyclerView would.
            RecyclerView.ViewHolder fila = adapter.createViewHolder(padre, adapter.getItemViewType(i));
            adapter.bindViewHolder(fila, i);
            // The Taller row shows its title, its place and its FAM label as text, one per line.
            assertEquals(esperados[i], Pantalla.textos(fila.itemView));
        }
    }

    /**
     * The first text of every item in a day, whether a time row or an activity row, in order.
     */
    private static List<String> textos(DiaActividad dia) {
        List<String> textos = new ArrayList<>();
        for (ItemActividad item : dia.getItems()) {
            textos.add(item.getTexto1());
        }
        return textos;
    }
}
