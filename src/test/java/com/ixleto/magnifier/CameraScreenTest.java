/*
 * Drives the magnifier screen, VideoRecordActivity, under Robolectric with its shadow camera. Each
 * test starts the screen through the full lifecycle and feeds preview frames through the shadow
 * camera's callback. It then checks what the preview draws, the camera parameters, the window
 * attributes, the stored preferences, toasts and the visibility of controls. Private activity
 * fields are read or replaced by reflection to reach callbacks that the screen's controls cannot
 * trigger. The camera is reached through the CameraHolder singleton, whose getCamera() is null
 * once the screen has paused.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ixleto.magnifier.widget.CameraSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.utils.PreferenceStore;
import app.utils.RawPictureCallback;
import camera.CameraHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest {

    /**
     * Opaque 128,128,128: the colour the grey frame decodes to with style 0.
     */
    private static final int GREY = 0xff808080;

    private ActivityController<VideoRecordActivity> controller;
    private VideoRecordActivity activity;

    private static PreferenceStore store() {
        // Each call opens a fresh PreferenceStore on the test application under the same name, so
        // it reads what the activity has saved.
        return new PreferenceStore(RuntimeEnvironment.getApplication(), "fangdajing");
    }

    private void startScreen() {
        // setup() takes the activity through create, start and resume and makes it visible. Idling
        // runs what was posted to the main looper, and the tests rely on the camera being open
        // when this returns.
        controller = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Camera camera() {
        return CameraHolder.getInstance().getCamera();
    }

    /** A 4x2 NV21 frame whose pixels are all mid grey (Y 126, no colour). */
    private static void deliverGreyFrame() {
        // The preview size is set to 4x2 first, so the view's size lookup matches the 12-byte
        // buffer: 4 * 2 * 3 / 2.
        Camera.Parameters parameters = camera().getParameters();
        parameters.setPreviewSize(4, 2);
        camera().setParameters(parameters);
        byte[] frame = new byte[12];
        // Bytes 0 to 7 are the Y plane and bytes 8 to 11 are two V,U pairs. A chroma value of 128
        // means no colour.
        Arrays.fill(frame, 0, 8, (byte) 126);
        Arrays.fill(frame, 8, 12, (byte) 128);
        shadowOf(camera()).invokePreviewCallback(frame);
    }

    private int shownColour() {
        View view = activity.findViewById(R.id.camera_preview);
        // Drawing into a bitmap and sampling the centre reads what the view actually painted,
        // after scaling and any rotation.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheLivePictureAndRecordsTheInstallDate() {
        startScreen();
        deliverGreyFrame();

        assertEquals(GREY, shownColour());
        // Starting the screen must also store the install date. Only its year is compared.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), store().getInstallYear());
        assertFalse(store().isInstallDateMissing());
    }

    @Test
    public void eachStyleShowsTheFrameInItsOwnColours() {
        startScreen();
        deliverGreyFrame();
        CameraSurfaceView view = activity.findViewById(R.id.camera_preview);

        Set<Integer> colours = new HashSet<>();
        // All seven styles must give different colours for mid grey. For example, style 0 leaves
        // 128, while style 2 maps it to 170 on every channel.
        for (int style = 0; style < 7; style++) {
            view.setEffect(filter.EffectFilter.EffectType.ToneCurve, style);
            colours.add(shownColour());
        }
        assertEquals(7, colours.size());
    }

    @Test
    public void chosenStyleShowsAtOnceAndAgainAtTheNextStart() {
        startScreen();
        deliverGreyFrame();
        click(R.id.filter_button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 4 must apply the style right away, store it as filter 4 and close the
        // dialog.
        shadowOf(dialog).clickOnItem(4);

        int nostalgic = shownColour();
        assertNotEquals(GREY, nostalgic);
        assertEquals(4, store().getFilter());
        assertFalse(dialog.isShowing());

        // Destroying the screen and starting it again checks that the chosen style is read back
        // from the store, not only held in memory.
        controller.pause().stop().destroy();
        startScreen();
        deliverGreyFrame();
        assertEquals(nostalgic, shownColour());
    }

    @Test
    public void zoomAndBrightnessBarsSetCameraZoomAndWindowBrightness() {
        startScreen();
        SeekBar zoomBar = activity.findViewById(R.id.zoom_bar);
        zoomBar.setProgress(50);
        // Without zoom support in the parameters, moving the bar must leave zoom at 0.
        assertEquals(0, camera().getParameters().getZoom());

        Camera.Parameters parameters = camera().getParameters();
        // Camera.Parameters is a set of string keys and values, so zoom support and its range are
        // set by key.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        camera().setParameters(parameters);
        zoomBar.setProgress(60);
        // The asserted values fit progress * max-zoom / 100, rounded down: 60 * 30 / 100 = 18, and
        // 3 * 30 / 100 = 0.
        assertEquals(18, camera().getParameters().getZoom());
        zoomBar.setProgress(3);
        assertEquals(0, camera().getParameters().getZoom());

        ((SeekBar) activity.findViewById(R.id.brightness_bar)).setProgress(40);
        // A brightness progress of 40 must become a window brightness of 0.4.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
    }

    @Test
    public void flashButtonTurnsTheTorchOnAndOffAndLeavingTurnsItOff() {
        startScreen();
        View flash = activity.findViewById(R.id.flash_button);

        // The first tap turns the torch on, and the button then shows the flash-off drawable. The
        // second tap turns it off, and the button shows the flash-auto drawable.
        click(R.id.flash_button);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera().getParameters().getFlashMode());
        assertEquals(R.drawable.flash_off_btn, shadowOf(flash.getBackground()).getCreatedFromResId());

        click(R.id.flash_button);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera().getParameters().getFlashMode());
        assertEquals(R.drawable.flash_auto_btn, shadowOf(flash.getBackground()).getCreatedFromResId());

        click(R.id.flash_button);
        // The camera is kept in a local before pause, because pause releases it and camera() then
        // returns null. The torch must be off on that released camera, and the button reset.
        Camera camera = camera();
        controller.pause();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.flash_auto_btn, shadowOf(flash.getBackground()).getCreatedFromResId());
        assertNull(camera());
    }

    @Test
    public void lightToggleSwitchesTheBottomBackgroundAndRemembersIt() {
        startScreen();
        View chrome = activity.findViewById(R.id.bottom_chrome);
        // The bottom area starts with the fade background, and the first toggle stores the light
        // as off. So the light starts on.
        assertEquals(R.drawable.top_fade, shadowOf(chrome.getBackground()).getCreatedFromResId());

        click(R.id.bottom_toggle_button);
        assertNull(chrome.getBackground());
        assertFalse(store().isLightOn());

        click(R.id.bottom_toggle_button);
        assertEquals(R.drawable.top_fade, shadowOf(chrome.getBackground()).getCreatedFromResId());
        assertTrue(store().isLightOn());
    }

    @Test
    public void captureFreezesAndSaveWritesTheJpegBytes() throws Exception {
        startScreen();
        click(R.id.capture_btn);
        // A short byte string with the JPEG start and end markers. The test only checks that these
        // bytes are written unchanged.
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        ((Camera.PictureCallback) ReflectionHelpers.getField(activity, "pictureSaver")).onPictureTaken(jpeg, camera());
        // The picture callback is reached through the private pictureSaver field and called by
        // hand. Idling then runs whatever it posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shadowOf(camera()).isPreviewing());
        assertEquals(View.VISIBLE, visibility(R.id.save_button));

        click(R.id.save_button);
        File[] saved = new File(activity.getExternalFilesDir(null), "FangDaJing").listFiles();
        assertEquals(1, saved.length);
        // The saved file sits in FangDaJing under the app's external files directory. Its name is
        // 14 digits followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d{14}\\.jpg"));
        assertArrayEquals(jpeg, Files.readAllBytes(saved[0].toPath()));
        // The toast text is the stored save location followed by the file name.
        assertEquals("图片已保存至" + store().getSaveLocation() + saved[0].getName(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, visibility(R.id.save_button));

        // A tap on capture returns to the live picture.
        click(R.id.capture_btn);
        assertTrue(shadowOf(camera()).isPreviewing());

        // So does Back after another capture.
        click(R.id.capture_btn);
        activity.onBackPressed();
        assertTrue(shadowOf(camera()).isPreviewing());
        assertFalse(activity.isFinishing());

        // A capture the busy camera refuses leaves the live picture with its controls, and the
        // next tap captures.
        ReflectionHelpers.setField(activity, "rawCallback", new RawPictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                throw new RuntimeException("takePicture failed");
            }
        });
        // With the throwing callback in place the capture fails, and the filter button must still
        // be visible.
        click(R.id.capture_btn);
        assertEquals(View.VISIBLE, visibility(R.id.filter_button));
        // Putting back a plain RawPictureCallback lets the next tap capture normally.
        ReflectionHelpers.setField(activity, "rawCallback", new RawPictureCallback());
        click(R.id.capture_btn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(R.id.save_button));
    }

    @Test
    public void saveWithoutAPictureOrWhereTheWriteFailsSaysSo() throws Exception {
        startScreen();
        // Save before any capture has nothing to write, so it shows the failure toast.
        click(R.id.save_button);
        assertEquals("由于未知原因，图片未保存", ShadowToast.getTextOfLatestToast());

        // A file stands where the picture folder goes: nothing is written, and Save stays to retry.
        assertTrue(new File(activity.getExternalFilesDir(null), "FangDaJing").createNewFile());
        click(R.id.capture_btn);
        shadowOf(Looper.getMainLooper()).idle();
        // Toasts are reset so that the check below sees the toast from this save and not the
        // earlier, identical one.
        ShadowToast.reset();
        click(R.id.save_button);
        assertEquals("由于未知原因，图片未保存", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.save_button));
    }

    @Test
    public void aFullScreenAdLoadedAndThenCachedShowsOnce() throws Exception {
        startScreen();
        // A one-element array, so the anonymous ad can count its shows from inside.
        int[] shows = {0};
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            }

            public void setDownloadListener(TTAppDownloadListener listener) {
            }

            public void showFullScreenVideoAd(Activity shownOn, TTAdConstant.RitScenes scenes, String description) {
                shows[0]++;
            }
        };
        // FullScreenAdLoader is a nested class of the activity. It is built by reflection, with
        // the activity as its one constructor argument.
        TTAdNative.FullScreenVideoAdListener loader = ReflectionHelpers.callConstructor(
                Class.forName(VideoRecordActivity.class.getName() + "$FullScreenAdLoader").asSubclass(TTAdNative.FullScreenVideoAdListener.class),
                ReflectionHelpers.ClassParameter.from(Activity.class, activity));
        // Load and cached both arrive for the same ad, and the ad must still be shown only once.
        loader.onFullScreenVideoAdLoad(ad);
        loader.onFullScreenVideoCached(ad);
        assertEquals(1, shows[0]);
    }

    @Test
    public void touchInTheFrozenPictureHidesAndShowsTheControls() {
        startScreen();
        // A bare ACTION_UP at (10, 10) is all onTouchEvent is given.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0);
        activity.onTouchEvent(up);
        // On the live picture, a touch leaves the controls where they are.
        assertEquals(View.VISIBLE, visibility(R.id.capture_btn));

        click(R.id.capture_btn);
        // After a capture freezes the picture, each touch toggles the controls, the save button
        // included.
        activity.onTouchEvent(up);
        assertEquals(View.INVISIBLE, visibility(R.id.capture_btn));
        assertEquals(View.INVISIBLE, visibility(R.id.zoom_bar));
        assertEquals(View.INVISIBLE, visibility(R.id.save_button));
        activity.onTouchEvent(up);
        assertEquals(View.VISIBLE, visibility(R.id.capture_btn));
        assertEquals(View.VISIBLE, visibility(R.id.save_button));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        startScreen();
        activity.onBackPressed();
        assertEquals("再按一次退出放大镜", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the last press 2.5 s into the past puts it outside the two-second window, so this
        // press only counts as a new first press.
        ReflectionHelpers.setField(activity, "lastBackPressTime", System.currentTimeMillis() - 2500);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // A press right after falls inside the window and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsOpenAndTheScreenWorksWithoutAds() {
        startScreen();
        // No ad view has been added to the container and nothing is left waiting on the main
        // looper, so the screen starts without any ad arriving.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        click(R.id.settings_button);
        // The settings button must start EmptySettingsActivity.
        assertEquals(EmptySettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
