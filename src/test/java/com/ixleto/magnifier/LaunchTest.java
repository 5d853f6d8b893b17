package com.ixleto.magnifier;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static String shownText(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    @Test
    public void firstStartShowsConsentDialog() {
        Robolectric.buildActivity(MySplashNewActivity.class).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务条款和隐私政策提示", shownText(dialog, R.id.tv_dialog_title));
        assertEquals("同意", shownText(dialog, R.id.bt_pos));
        assertEquals("不同意并退出>>", shownText(dialog, R.id.bt_neg));
    }
}
