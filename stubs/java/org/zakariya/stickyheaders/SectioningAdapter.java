// Replacement for org.zakariya.stickyheaders.SectioningAdapter (the library is not served by any
// registry here), written from this app's callers only: sections become adapter rows.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out each section as its header row (when doesSectionHaveHeader) followed by its item rows.
 * A row's view type holds the user type shifted left by one, with the low bit 0 for a header and
 * 1 for an item. Footers are not supported.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * The section of an adapter position and the item index in it, -1 for the section's header.
     */
    private int[] seccionEItem(int position) {
        int inicio = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            int cabecera = doesSectionHaveHeader(s) ? 1 : 0;
            int filas = cabecera + getNumberOfItemsInSection(s);
            if (position < inicio + filas) {
                return new int[]{s, position - inicio - cabecera};
            }
            inicio += filas;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + inicio);
    }

    @Override
    public int getItemCount() {
        int filas = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            filas += (doesSectionHaveHeader(s) ? 1 : 0) + getNumberOfItemsInSection(s);
        }
        return filas;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = seccionEItem(position);
        if (p[1] < 0) {
            return getSectionHeaderUserType(p[0]) << 1;
        }
        return (getSectionItemUserType(p[0], p[1]) << 1) | 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & 1) == 0) {
            return onCreateHeaderViewHolder(parent, viewType >> 1);
        }
        return onCreateItemViewHolder(parent, viewType >> 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] p = seccionEItem(position);
        int userType = holder.getItemViewType() >> 1;
        if (p[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, p[0], userType);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, p[0], p[1], userType);
        }
    }
}
