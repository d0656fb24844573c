/*
 * Holds the views of one activity item in a sticky-header sectioning list: a name text, a place
 * text and six CardView labels, each looked up once in the constructor. It has no bind method of
 * its own. Callers fill the texts and set label visibility through the getters. The setters only
 * swap the stored references and leave the row layout as it was.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.R;

public class ActividadViewHolder extends SectioningAdapter.ItemViewHolder{

    private TextView nombreTextView, lugarTextView;

    /**
     * Each card matches the layout id of the same name, for example label_13_17 is
     * R.id.label_13_17. Callers decide which cards show for a given item.
     */
    private CardView label_FAM, label_HER, label_18, label_13_17, label_7_12, label_0_6;


    /**
     * Every child is found once here, so rebinding a recycled row needs no repeated findViewById.
     * An id absent from the inflated layout leaves its field null.
     */
    public ActividadViewHolder(View v) {
        super(v);

        nombreTextView = (TextView) v.findViewById(R.id.texto_nombre);
        lugarTextView = (TextView) v.findViewById(R.id.texto_lugar);
        label_FAM = (CardView) v.findViewById(R.id.label_FAM);
        label_HER = (CardView) v.findViewById(R.id.label_HER);
        label_18 = (CardView) v.findViewById(R.id.label_18);
        label_13_17 = (CardView) v.findViewById(R.id.label_13_17);
        label_7_12 = (CardView) v.findViewById(R.id.label_7_12);
        label_0_6 = (CardView) v.findViewById(R.id.label_0_6);
    }

    public TextView getNombreTextView() {
        return nombreTextView;
    }

    /**
     * This replaces only the stored reference; the view inside the row layout is untouched. Later
     * getter calls return the new view.
     */
    public void setNombreTextView(TextView nombreTextView) {
        this.nombreTextView = nombreTextView;
    }

    public TextView getLugarTextView() {
        return lugarTextView;
    }

    public void setLugarTextView(TextView lugarTextView) {
        this.lugarTextView = lugarTextView;
    }

    public CardView getLabel_FAM() {
        return label_FAM;
    }

    public void setLabel_FAM(CardView label_FAM) {
        this.label_FAM = label_FAM;
    }

    public CardView getLabel_HER() {
        return label_HER;
    }

    public void setLabel_HER(CardView label_HER) {
        this.label_HER = label_HER;
    }

    public CardView getLabel_18() {
        return label_18;
    }

    public void setLabel_18(CardView label_18) {
        this.label_18 = label_18;
    }

    public CardView getLabel_13_17() {
        return label_13_17;
    }

    public void setLabel_13_17(CardView label_13_17) {
        this.label_13_17 = label_13_17;
    }

    public CardView getLabel_7_12() {
        return label_7_12;
    }

    public void setLabel_7_12(CardView label_7_12) {
        this.label_7_12 = label_7_12;
    }

    public CardView getLabel_0_6() {
        return label_0_6;
    }

    /**
     * Like every setter here, this swaps the reference only and does not attach the card to the
     * row.
     */
    public void setLabel_0_6(CardView label_0_6) {
        this.label_0_6 = label_0_6;
    }
}
