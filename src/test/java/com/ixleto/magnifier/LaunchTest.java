/*
 * Tests the launch flow of three splash activities. It covers the consent dialog on first start,
 * the permission request after agreeing, where a refusal leads, the stored consent, splash count
 * and refusal times, and the screen each flow ends on after the ad step. Preferences and
 * permissions are set through new PreferenceStore objects and the shadow application before an
 * activity is built, so a test can stage a later start. assertEndsOn idles the main looper so
 * queued work runs, then reads the last started activity and checks the splash is finishing.
 * inFront leaves that work queued, so the timeout runnables can be fired by hand.
 */
package com.ixleto.magnifier;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.utils.PreferenceStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * These are the grant-result codes handed to onRequestPermissionsResult to simulate the user's
     * answer in a permission dialog.
     */
    private static final int DENIED = PackageManager.PERMISSION_DENIED;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    private static PreferenceStore store() {
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "fangdajing");
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String shownText(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Visibility is checked first, so a hidden view that happens to hold the right text still
        // fails.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    private static <T extends Activity> T start(Class<T> activityClass) {
        // setup() runs create, start, resume and visible, and the splash shows its dialog or
        // begins its flow during these steps.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Clicks 同意 in the consent dialog. */
    private static void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_pos).performClick();
    }

    /** Lets the ad stand-ins answer, then checks where the flow ended. */
    private static void assertEndsOn(Activity activity, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns; if nothing was started it returns
        // null and getComponent throws a NullPointerException, failing the test.
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static String[] requested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A null result means no permission request was made, which several tests assert with
        // assertNull.
        return request == null ? null : request.requestedPermissions;
    }

    @Test
    public void firstStartShowsConsentDialog() {
        // Fresh preferences hold no consent, so the first start must show the consent dialog.
        start(MySplashNewActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务条款和隐私政策提示", shownText(dialog, R.id.tv_dialog_title));
        assertEquals("同意", shownText(dialog, R.id.bt_pos));
        assertEquals("不同意并退出>>", shownText(dialog, R.id.bt_neg));
    }

    @Test
    public void agreeWithPermissionsEndsOnCameraScreenAfterNoAd() {
        grant(CAMERA, PHONE);
        MySplashNewActivity activity = start(MySplashNewActivity.class);
        agree();

        // Agreeing stores consent and leaves the splash count at 0 on the first start; with both
        // permissions already granted, no request is made.
        assertTrue(store().isAgreePrivacy());
        assertEquals(0, store().getSplashCount());
        assertNull(requested(activity));
        assertEndsOn(activity, VideoRecordActivity.class);
    }

    @Test
    public void agreeAsksForMissingPermissionsAndCameraRefusalEndsOnEmptyScreen() {
        MySplashNewActivity activity = start(MySplashNewActivity.class);
        agree();

        assertArrayEquals(new String[]{CAMERA, PHONE}, requested(activity));
        // Both permissions are refused; 1024 is passed as the request code the activity checks.
        activity.onRequestPermissionsResult(1024, new String[]{CAMERA, PHONE}, new int[]{DENIED, DENIED});
        assertEndsOn(activity, EmptyActivity.class);
    }

    @Test
    public void declineLeaves() {
        MySplashNewActivity activity = start(MySplashNewActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_neg).performClick();

        assertTrue(activity.isFinishing());
        // Declining finishes the splash without storing consent.
        assertEquals(false, store().isAgreePrivacy());
    }

    @Test
    public void laterStartWithConsentShowsNoDialog() {
        store().setAgreePrivacy(true);
        // The count is set to 0 and then expected to be 1, so each start with stored consent adds
        // one.
        store().setSplashCount(0);
        grant(CAMERA, PHONE);
        MySplashNewActivity activity = start(MySplashNewActivity.class);

        // With consent already stored, no dialog is built at all, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, store().getSplashCount());
        assertEndsOn(activity, VideoRecordActivity.class);
    }

    /** Brings the activity to the front without letting the ad stand-ins answer yet. */
    private static <T extends Activity> T inFront(Class<T> activityClass) {
        // Unlike setup(), this skips the visible step and never idles the looper, so posted ad
        // callbacks stay queued.
        return Robolectric.buildActivity(activityClass).create().start().resume().get();
    }

    /** The five-second timeout fires while the ad request is still unanswered and the page is in front. */
    private static void assertTimeoutOpensCameraScreen(Activity activity, Runnable timeout) {
        // Nothing may have started before the timeout fires; otherwise the test could not show
        // that the timeout opened the camera screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        timeout.run();
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Drain leftover work and clear recorded starts so late callbacks from this activity are
        // not seen by the next activity's checks.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void splashTimeoutInFrontOpensCameraScreen() {
        store().setAgreePrivacy(true);
        grant(CAMERA, PHONE);
        MySplashActivity older = inFront(MySplashActivity.class);
        // timeoutRunnable is read as a field, so the test runs it directly instead of waiting for
        // the delay.
        assertTimeoutOpensCameraScreen(older, older.timeoutRunnable);

        MySplashNewActivity launcher = inFront(MySplashNewActivity.class);
        assertTimeoutOpensCameraScreen(launcher, launcher.timeoutRunnable);

        // NewT waits only on its fallback ad, asked for after the first ad network's two errors.
        MySplashNewTActivity newT = inFront(MySplashNewTActivity.class);
        // Each runOneTask runs exactly one queued main-looper task, which moves NewT as far as its
        // fallback request without letting that request answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTimeoutOpensCameraScreen(newT, newT.jumpRunnable);
    }

    @Test
    public void phoneStateRefusalIsStoredAndNotAskedAgainWithinADay() {
        grant(CAMERA);
        MySplashNewActivity first = start(MySplashNewActivity.class);
        agree();
        assertArrayEquals(new String[]{PHONE}, requested(first));
        // `before` is taken just before the refusal, so the stored deny time must be at or after
        // it.
        long before = System.currentTimeMillis();
        first.onRequestPermissionsResult(1024, new String[]{PHONE}, new int[]{DENIED});
        assertTrue(store().getDenyTime() >= before);
        assertEndsOn(first, VideoRecordActivity.class);

        // Consent is already stored, so there is no dialog; within a day of the refusal no request
        // is made and the flow still reaches the camera screen.
        MySplashNewActivity second = start(MySplashNewActivity.class);
        assertNull(requested(second));
        assertEndsOn(second, VideoRecordActivity.class);

        // Moving the refusal 25 hours back (25 × 60 × 60 × 1000 = 90,000,000 ms) makes it more
        // than a day old, so the phone permission is requested again.
        store().setDenyTime(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        assertArrayEquals(new String[]{PHONE}, requested(start(MySplashNewActivity.class)));
    }

    @Test
    public void olderSplashReachesCameraScreenAfterAllRetries() {
        grant(CAMERA, PHONE);
        // The older splash should also end on the camera screen with the count still 0 once all
        // its ad retries are used up.
        MySplashActivity activity = start(MySplashActivity.class);
        agree();

        assertTrue(store().isAgreePrivacy());
        assertEquals(0, store().getSplashCount());
        assertEndsOn(activity, VideoRecordActivity.class);
    }

    @Test
    public void olderSplashSendsToSettingsWhenCameraRefused() {
        MySplashActivity activity = start(MySplashActivity.class);
        agree();

        assertArrayEquals(new String[]{CAMERA, PHONE}, requested(activity));
        // The older splash opens the app-details settings on a camera refusal, where the new
        // splash opens the empty screen.
        activity.onRequestPermissionsResult(1024, new String[]{CAMERA, PHONE}, new int[]{DENIED, DENIED});
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void newTSplashRetriesOnceThenFallsBackToCameraScreen() {
        grant(CAMERA, PHONE);
        MySplashNewTActivity activity = start(MySplashNewTActivity.class);
        agree();

        assertEquals(0, store().getSplashCount());
        assertEndsOn(activity, VideoRecordActivity.class);
    }

    @Test
    public void newTSplashGoesStraightToEmptyScreenWithinThreeMinutesOfACameraRefusal() {
        store().setAgreePrivacy(true);
        // 60,000 ms ago is within three minutes, so there is no request and the flow goes straight
        // to the empty screen; 240,000 ms ago falls outside that window, and both permissions are
        // requested.
        store().setCameraDenyTime(System.currentTimeMillis() - 60 * 1000L);
        MySplashNewTActivity recent = start(MySplashNewTActivity.class);
        assertNull(requested(recent));
        assertEndsOn(recent, EmptyActivity.class);

        store().setCameraDenyTime(System.currentTimeMillis() - 4 * 60 * 1000L);
        assertArrayEquals(new String[]{CAMERA, PHONE}, requested(start(MySplashNewTActivity.class)));
    }

    @Test
    public void newTSplashPermissionResults() {
        // Two results, camera refused: its time is stored and the empty screen opens.
        MySplashNewTActivity both = start(MySplashNewTActivity.class);
        agree();
        long before = System.currentTimeMillis();
        // A camera refusal stores both the camera deny time and the general deny time.
        both.onRequestPermissionsResult(1024, new String[]{CAMERA, PHONE}, new int[]{DENIED, DENIED});
        assertTrue(store().getCameraDenyTime() >= before);
        assertTrue(store().getDenyTime() >= before);
        assertEndsOn(both, EmptyActivity.class);

        // One result, camera granted (phone state was refused today): the ad path goes on.
        store().setCameraDenyTime(0);
        MySplashNewTActivity camera = start(MySplashNewTActivity.class);
        assertArrayEquals(new String[]{CAMERA}, requested(camera));
        // Granting in the shadow before delivering the result keeps the recorded permission state
        // in line with the GRANTED code.
        grant(CAMERA);
        camera.onRequestPermissionsResult(1024, new String[]{CAMERA}, new int[]{GRANTED});
        assertEndsOn(camera, VideoRecordActivity.class);

        // One result, phone state refused: its time is stored and the ad path goes on.
        store().setDenyTime(0);
        MySplashNewTActivity phone = start(MySplashNewTActivity.class);
        assertArrayEquals(new String[]{PHONE}, requested(phone));
        phone.onRequestPermissionsResult(1024, new String[]{PHONE}, new int[]{DENIED});
        // The clock only moves forward, so the `before` taken in the first part still bounds the
        // newly stored time.
        assertTrue(store().getDenyTime() >= before);
        assertEndsOn(phone, VideoRecordActivity.class);
    }
}
