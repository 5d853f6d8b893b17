/*
 * Builds a vertical list with one text row for each filter word in the ad's dislike info, and
 * makes that list the dialog's whole content. A tap on a row hands that word to the filter-word
 * listener, if one is set, and then dismisses the dialog. The listener field is read when the tap
 * happens, so a listener set after construction still receives the tap.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Lists the reasons an ad offers for not liking it; a tap on one reports it and closes the
 * dialog.
 */
public class DislikeDialog extends Dialog {

    private FilterWordListener filterWordListener;
    private PersonalizationListener personalizationListener;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(activity);
            item.setText(word.getName());
            // Padding is given in raw pixels, not density-scaled units, so rows look smaller on
            // dense screens.
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterWordListener != null) {
                        filterWordListener.onFilterWordClick(word);
                    }
                    // The dialog is dismissed whether or not a listener is set, so every tap on a
                    // row closes it.
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnFilterWordClickListener(FilterWordListener listener) {
        this.filterWordListener = listener;
    }

    public void setOnPersonalizationClickListener(PersonalizationListener listener) {
        this.personalizationListener = listener;
    }

    public interface FilterWordListener {
        void onFilterWordClick(FilterWord filterWord);
    }

    public interface PersonalizationListener {
        void onPersonalizationClick(PersonalizationPrompt personalizationPrompt);
    }
}
