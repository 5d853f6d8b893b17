/*
 * A centred tab label whose text colour follows its selected state: the indicator colour when
 * selected, the tab text colour otherwise.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

import com.ixleto.magnifier.R;

/**
 * A tab title; the selected tab takes the indicator colour, the others stay grey.
 */
public class TabTextView extends TextView {

    public TabTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // A ColorStateList uses the first state set that matches, so the empty set has to stay
        // last as the fallback.
        setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getResources().getColor(R.color.tab_indicator), getResources().getColor(R.color.tab_text)}));
    }
}
