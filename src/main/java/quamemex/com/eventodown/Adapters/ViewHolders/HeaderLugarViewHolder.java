/*
 * Holds the single title text view of a category header in the sectioning list, found once by
 * layout id. Callers set its text through getTitle.
 */
package quamemex.com.eventodown.Adapters.ViewHolders;

import android.view.View;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

import quamemex.com.eventodown.R;

public class HeaderLugarViewHolder extends SectioningAdapter.HeaderViewHolder{

    TextView title;

    public HeaderLugarViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.texto_categoria);
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }
}
