/*
 * Drives EmptyActivity through Robolectric: each test gets a fresh activity, taps views through
 * click(), and checks the stored preferences, the next started intent or the finishing state.
 * store() opens a new PreferenceStore on the same "fangdajing" preferences each time, so values
 * the activity writes are visible to the test without sharing an instance. The controller is kept
 * so a test can run the pause and resume lifecycle later.
 */
package com.ixleto.magnifier;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.utils.AppUtils;
import app.utils.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmptyScreenTest {

    private ActivityController<EmptyActivity> controller;
    private EmptyActivity activity;

    /**
     * Each call opens a new store on the app's own preferences name, so reads always reflect what
     * the activity last wrote.
     */
    private static PreferenceStore store() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "fangdajing");
    }

    @Before
    public void startScreen() {
        // The controller is kept in a field so resumeWithCameraGrantedOpensTheCameraScreen can
        // later pause and resume the same activity.
        controller = Robolectric.buildActivity(EmptyActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        // Taps on this screen are far apart for a person; the shared 800 ms guard must not eat them.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        activity.findViewById(id).performClick();
    }

    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void styleDialogStoresTheStyle() {
        click(R.id.style);
        // Picks the list item at index 3; the stored filter is expected to equal the chosen index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals(3, store().getFilter());
    }

    @Test
    public void torchTogglesTheBrightBackgroundAndItsFlag() {
        // The torch starts on: the first tap clears the background and the flag, and the second
        // restores the bright background and sets the flag again.
        View background = activity.findViewById(R.id.background);
        click(R.id.torch);
        assertNull(background.getBackground());
        assertFalse(store().isLightOn());

        click(R.id.torch);
        assertEquals(R.mipmap.bg_bright, shadowOf(background.getBackground()).getCreatedFromResId());
        assertTrue(store().isLightOn());
    }

    @Test
    public void settingsOpen() {
        click(R.id.setting);
        assertEquals(EmptySettingsActivity.class.getName(), nextStarted());
    }

    @Test
    public void previewAndEnterShowThePermissionDialogThatOpensTheAppSettings() {
        // Preview and enter must behave the same, so the same steps run for each id;
        // getLatestAlertDialog returns the dialog raised by the current tap.
        for (int id : new int[]{R.id.preview, R.id.enter}) {
            click(id);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.permission_deny), shadowOf(dialog).getMessage());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs any work posted by the button click before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
            // The package URI points the app-details settings screen at this app.
            assertEquals("package:com.ixleto.magnifier", intent.getDataString());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void resumeWithCameraGrantedOpensTheCameraScreen() {
        // Precondition: without camera permission, starting the screen opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The pause and resume cycle makes the activity check again on resume; with the camera now
        // granted it should start the camera screen and finish.
        controller.pause().resume();
        assertEquals(VideoRecordActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press only shows a toast and keeps the screen; the second one finishes
        // it.
        activity.onBackPressed();
        assertEquals("再按一次退出放大镜", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
