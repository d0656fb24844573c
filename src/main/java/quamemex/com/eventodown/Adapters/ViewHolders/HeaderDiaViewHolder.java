/*
 * Holds the two text views of a day header in the sectioning list, the day name and the day
 * number, found once in the constructor. Callers fill them through the getters.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.view.View;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.R;

public class HeaderDiaViewHolder extends SectioningAdapter.HeaderViewHolder{

    private TextView nombreDiaTextView, numDiaTextView;

    public HeaderDiaViewHolder (View v) {
        super(v);

        nombreDiaTextView = (TextView) v.findViewById(R.id.texto_dia);
        numDiaTextView = (TextView) v.findViewById(R.id.texto_num_dia);
    }

    public TextView getNombreDiaTextView() {
        return nombreDiaTextView;
    }

    /**
     * This swaps the stored reference only; the layout keeps its own view.
     */
    public void setNombreDiaTextView(TextView nombreDiaTextView) {
        this.nombreDiaTextView = nombreDiaTextView;
    }

    public TextView getNumDiaTextView() {
        return numDiaTextView;
    }

    public void setNumDiaTextView(TextView numDiaTextView) {
        this.numDiaTextView = numDiaTextView;
    }
}
