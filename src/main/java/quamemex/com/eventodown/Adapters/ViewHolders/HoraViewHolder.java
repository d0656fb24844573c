/*
 * Holds the one hour text view of an item row in the sectioning list, found once in the
 * constructor. The setter swaps only the reference, not the view in the layout.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.view.View;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.R;

public class HoraViewHolder extends SectioningAdapter.ItemViewHolder{

    private TextView horaTextView;

    public HoraViewHolder(View v) {
        super(v);

        horaTextView = (TextView) v.findViewById(R.id.texto_hora);
    }

    public TextView getHoraTextView() {
        return horaTextView;
    }

    public void setHoraTextView(TextView horaTextView) {
        this.horaTextView = horaTextView;
    }
}
