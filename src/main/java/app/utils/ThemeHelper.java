/*
 * Holds one static helper that tints an activity's status bar with a colour resource.
 */
package app.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ThemeHelper {

    /**
     * Tints the status bar of the activity with the given colour resource.
     */
    public static void applyTheme(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The window draws the status bar colour only when this flag is set, so the flag is added
        // before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
