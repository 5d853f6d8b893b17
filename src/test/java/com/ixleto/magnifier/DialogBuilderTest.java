/*
 * Robolectric tests for DialogBuilder. Each test builds a dialog on a running settings activity,
 * shows it, and gets it back through ShadowDialog. They then check which views are visible, what
 * text they show, which drawable each button's background came from, and what clicks do. setUp
 * clears the static AppUtils.lastClickTime so the guarded click handlers accept the first tap. The
 * two helpers find a view by id and read the resource id its background was inflated from.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.utils.AppUtils;
import app.utils.DialogBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {

    private Activity activity;

    @Before
    public void setUp() {
        // lastClickTime is static, so it carries over from earlier tests in the same JVM; a recent
        // value would make guarded handlers ignore the taps below.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        // setup() takes the activity through create, start and resume, so it has a window the
        // dialog can attach to.
        activity = Robolectric.buildActivity(EmptySettingsActivity.class).setup().get();
    }

    private static View view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static int background(Dialog dialog, int id) {
        // getCreatedFromResId returns the drawable resource the background was inflated from,
        // which tells the single, left and right button styles apart.
        return shadowOf(view(dialog, id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void withNothingSetShowsDefaultTitleAndOneButton() {
        // No setters called: the dialog should show a default title and a single positive button
        // in the single-button style, with message, negative button, picture and input hidden.
        new DialogBuilder(activity).build().show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("提示", ((TextView) view(dialog, R.id.tv_dialog_title)).getText().toString());
        assertEquals(View.GONE, view(dialog, R.id.tv_dialog_message).getVisibility());
        assertEquals("确定", ((TextView) view(dialog, R.id.bt_pos)).getText().toString());
        assertEquals(R.drawable.dialog_single_btn_style, background(dialog, R.id.bt_pos));
        assertEquals(View.GONE, view(dialog, R.id.bt_neg).getVisibility());
        assertEquals(View.GONE, view(dialog, R.id.iv_dialog_pic).getVisibility());
        assertEquals(View.GONE, view(dialog, R.id.et_dialog_input).getVisibility());

        // The positive button dismisses the dialog even when no listener was set.
        view(dialog, R.id.bt_pos).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withBothButtonsShowsThemSideBySideAndRunsTheListener() {
        // A one-element array lets the anonymous listener set a flag the test reads later, since
        // captured locals must be effectively final.
        final boolean[] clicked = {false};
        // Each setter returns the builder, so the chain ends in show() on the same dialog.
        new DialogBuilder(activity).build().setTitle("标题").setMessage("内容")
                .setNegativeButton("取消", new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("好", new View.OnClickListener() {
                    public void onClick(View v) {
                        clicked[0] = true;
                    }
                }).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(View.VISIBLE, view(dialog, R.id.tv_dialog_message).getVisibility());
        // With both buttons present they take the left and right styles instead of the
        // single-button style.
        assertEquals(R.drawable.dialog_left_btn_style, background(dialog, R.id.bt_neg));
        assertEquals(R.drawable.dialog_right_btn_style, background(dialog, R.id.bt_pos));
        // After a title and a message are set, the picture view is expected to be visible, unlike
        // in the bare dialog above.
        assertEquals(View.VISIBLE, view(dialog, R.id.iv_dialog_pic).getVisibility());

        // One positive click must both run the listener and dismiss the dialog.
        view(dialog, R.id.bt_pos).performClick();
        assertTrue(clicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenTheirPagesUnlessHidden() {
        // setPolicyLinksVisible(false) should hide both the policy link and the clause link.
        new DialogBuilder(activity).build().setPolicyLinksVisible(false).show();
        Dialog hidden = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, view(hidden, R.id.tv_dialog_policylink).getVisibility());
        assertEquals(View.GONE, view(hidden, R.id.tv_dialog_clauselink).getVisibility());

        // A default dialog shows the links, and each link should start its own page activity.
        new DialogBuilder(activity).build().show();
        Dialog shown = ShadowDialog.getLatestDialog();
        view(shown, R.id.tv_dialog_policylink).performClick();
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The guard is cleared between the two link clicks; otherwise the second click falls
        // inside the window of the first and starts nothing.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        view(shown, R.id.tv_dialog_clauselink).performClick();
        assertEquals(UserClauseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
