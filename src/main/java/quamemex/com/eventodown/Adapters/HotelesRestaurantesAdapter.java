/*
 * Lists places grouped by category using the sticky-header SectioningAdapter: each CategoriaLugar
 * is a section with a title header and its Lugar entries as rows. All rows share one layout and
 * holder type; the place's tipo only picks the icon passed to LugarViewHolder.bind. Each bind
 * reads the shared hotelesViewPager from the application object, so the application class must be
 * EventoDownApplication.
 */
package quamemex.com.eventodown.Adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.Adapters.ViewHolders.HeaderLugarViewHolder;
import quamemex.com.eventodown.Adapters.ViewHolders.LugarViewHolder;
import quamemex.com.eventodown.EventoDownApplication;
import quamemex.com.eventodown.Models.CategoriaLugar;
import quamemex.com.eventodown.Models.Lugar;
import quamemex.com.eventodown.R;

public class HotelesRestaurantesAdapter extends SectioningAdapter {

    /**
     * Held by reference from the constructor; counts and binds read it directly.
     */
    private List<CategoriaLugar> sections;

    public HotelesRestaurantesAdapter(List<CategoriaLugar> items) {
        sections = items;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).getLugares().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * itemUserType is ignored because no user item types are declared, so every row is a
     * LugarViewHolder.
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new LugarViewHolder(inflater.inflate(R.layout.item_lugar, parent, false));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HeaderLugarViewHolder(inflater.inflate(R.layout.item_header_lugar, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
        Lugar lugar = sections.get(sectionIndex).getLugares().get(itemIndex);
        LugarViewHolder lvh = (LugarViewHolder) viewHolder;
        // The cast throws ClassCastException unless the application context is an
        // EventoDownApplication.
        EventoDownApplication app=(EventoDownApplication) lvh.itemView.getContext().getApplicationContext();
        // tipo 0, 1 and 2 choose the city, hotel and restaurant icons; any other value skips bind
        // for that row entirely.
        if(lugar.getTipo()==0) {
            lvh.bind(lugar, app.hotelesViewPager, R.drawable.ic_location_city_24dp);
        }
        else if(lugar.getTipo()==1) {
            lvh.bind(lugar, app.hotelesViewPager, R.drawable.ic_hotel_24dp);
        }
        else if(lugar.getTipo()==2) {
            lvh.bind(lugar, app.hotelesViewPager, R.drawable.ic_restaurant_menu_24dp);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
        // Only the category name is shown in the header.
        CategoriaLugar s = sections.get(sectionIndex);
        HeaderLugarViewHolder hvh = (HeaderLugarViewHolder) viewHolder;
        hvh.getTitle().setText(s.getNombre());
    }
}
