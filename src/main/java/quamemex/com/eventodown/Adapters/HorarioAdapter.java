/*
 * Builds a sectioned schedule for the sticky-header SectioningAdapter: each DiaActividad is one
 * section with a day header, and its items are either hour rows or activity rows. The library
 * first asks for section and item counts and user types, then creates holders by type, and finally
 * calls the bind methods with section and item indexes. Item types come from each ItemActividad's
 * getType and must be HORA or ACTIVIDAD, or creation and binding throw. Header type is taken from
 * the section, but every header uses the same day layout.
 */
package quamemex.com.eventodown.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.Adapters.ViewHolders.ActividadViewHolder;
import quamemex.com.eventodown.Adapters.ViewHolders.HeaderDiaViewHolder;
import quamemex.com.eventodown.Adapters.ViewHolders.HoraViewHolder;
import quamemex.com.eventodown.Models.DiaActividad;
import quamemex.com.eventodown.Models.ItemActividad;
import quamemex.com.eventodown.R;

public class HorarioAdapter extends SectioningAdapter {

    /**
     * Item type values that getType on ItemActividad must return; they pick both the row layout
     * and the binding branch.
     */
    static final int HORA = 0;
    static final int ACTIVIDAD = 1;
    /**
     * Kept by reference from the constructor, so later changes to the caller's list are what the
     * counts and binds read.
     */
    ArrayList<DiaActividad> sections;

    public HorarioAdapter(ArrayList<DiaActividad> items) {
        sections = items;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        return sections.get(sectionIndex).getItems().size();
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
     * The returned type is passed to onCreateHeaderViewHolder, which ignores it and always builds
     * a day header.
     */
    @Override
    public int getSectionHeaderUserType(int sectionIndex) {
        return sections.get(sectionIndex).getType();
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        DiaActividad section = sections.get(sectionIndex);
        return section.getItems().get(itemIndex).getType();
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder holder;

        // An unknown type fails at once with IllegalArgumentException instead of leaving the
        // holder unassigned.
        switch (itemType) {

            case HORA:
                holder = new HoraViewHolder(inflater.inflate(R.layout.item_hora, parent, false));
                break;

            case ACTIVIDAD:
                holder = new ActividadViewHolder(inflater.inflate(R.layout.item_actividad, parent, false));
                break;

            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }

        return holder;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every section gets the same day header layout whatever headerType is.
        return new HeaderDiaViewHolder(inflater.inflate(R.layout.item_dia, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {

        DiaActividad s = sections.get(sectionIndex);
        switch (itemType) {

            case HORA: {
                HoraViewHolder ivh = (HoraViewHolder) viewHolder;
                // Hour rows show only texto1; texto2 and the tags are not used here.
                ivh.getHoraTextView().setText(s.getItems().get(itemIndex).getTexto1());
                break;
            }

            case ACTIVIDAD: {
                ActividadViewHolder ivh = (ActividadViewHolder) viewHolder;
                ItemActividad actividad = s.getItems().get(itemIndex);

                // Null or empty text hides the view with GONE, so it takes no space; a value makes
                // it VISIBLE again, which matters because rows are recycled and may still be
                // hidden from an earlier item.
                if(actividad.getTexto1()!=null && !actividad.getTexto1().equals("")) {
                    ivh.getNombreTextView().setVisibility(View.VISIBLE);
                    ivh.getNombreTextView().setText(actividad.getTexto1());
                }
                else
                    ivh.getNombreTextView().setVisibility(View.GONE);

                if(actividad.getTexto2()!=null && !actividad.getTexto2().equals("")) {
                    ivh.getLugarTextView().setVisibility(View.VISIBLE);
                    ivh.getLugarTextView().setText(actividad.getTexto2());
                }
                else
                    ivh.getLugarTextView().setVisibility(View.GONE);

                // Each of the six tags is tested on its own, so any mix of labels can show at
                // once; every branch sets visibility both ways so a reused row drops labels of the
                // previous item.
                if(actividad.getEtiquetas().contains("FAM"))
                    ivh.getLabel_FAM().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_FAM().setVisibility(View.GONE);

                if(actividad.getEtiquetas().contains("HER"))
                    ivh.getLabel_HER().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_HER().setVisibility(View.GONE);

                if(actividad.getEtiquetas().contains("18"))
                    ivh.getLabel_18().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_18().setVisibility(View.GONE);

                if(actividad.getEtiquetas().contains("13-17"))
                    ivh.getLabel_13_17().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_13_17().setVisibility(View.GONE);

                if(actividad.getEtiquetas().contains("7-12"))
                    ivh.getLabel_7_12().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_7_12().setVisibility(View.GONE);

                if(actividad.getEtiquetas().contains("0-6"))
                    ivh.getLabel_0_6().setVisibility(View.VISIBLE);
                else
                    ivh.getLabel_0_6().setVisibility(View.GONE);

                break;
            }

            // Reached only for a type outside HORA and ACTIVIDAD, the same set
            // onCreateItemViewHolder accepts.
            default:
                throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }

    }

    /**
     * Fills the day header with the section's day name and number; headerType is not consulted.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {

        DiaActividad s = sections.get(sectionIndex);
        HeaderDiaViewHolder hvh = (HeaderDiaViewHolder) viewHolder;
        hvh.getNombreDiaTextView().setText(s.getNombreDia());
        hvh.getNumDiaTextView().setText(s.getNumDia());
    }
}
