/*
 * Runs a full-screen magnifier screen: a CameraSurfaceView preview with a stored tone-curve
 * filter, zoom and screen-brightness bars, a flashlight toggle and adjustable backlight panels,
 * plus a capture button that freezes a still picture so it can be saved. capturePhoto sets
 * captureState to 1 and asks the camera for a picture. PictureSaver keeps the JPEG bytes in
 * pictureBundle, stops the preview and shows the save button. savePhoto writes those bytes under
 * the app's external files directory and passes the file to the media scanner. The flags
 * captureState, photoTaken, photoCaptured, saved and controlsHidden are shared by the click, back,
 * touch and lifecycle handlers and decide which controls are visible. Alongside this, the ad SDK
 * loads an express banner into adContainer with limited retries, and, when
 * AppUtils.checkSpecialDay allows it, a preloaded full-screen video ad that FullScreenAdLoader
 * shows once.
 */
package com.ixleto.magnifier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixleto.magnifier.ads.AdSdkManager;
import com.ixleto.magnifier.cpu.activity.MainActivity;
import com.ixleto.magnifier.widget.CameraSurfaceView;

import app.utils.AppUtils;
import app.utils.PreferenceStore;
import app.utils.RawPictureCallback;

import camera.CameraHolder;

import ads.DislikeDialog;

import filter.EffectFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Per-screen state lives in instance fields; settings, currentZoom, mttFullVideoAd and tempFile
 * are static, so they are shared by every instance of this activity and outlive any one of them.
 */
@SuppressLint("NewApi")
public class VideoRecordActivity extends Activity
{
    private CameraSurfaceView cameraView;
    private RelativeLayout adContainer;
    /**
     * Kept as a field so the brightness listener can change screenBrightness on the same object
     * and push it back with setAttributes on each bar move.
     */
    WindowManager.LayoutParams windowParams;
    private SeekBar brightnessBar, zoomBar;
    private ImageView settingsButton, flashView, filterButton;
    private PictureSaver pictureSaver;
    /**
     * Reassigned in each onCreate before any other code here reads it; the filter, light, count,
     * backlight-size and save-location values all come from this store.
     */
    public static PreferenceStore settings;
    private ImageView galleryButton, saveButton;
    private long lastBackPressTime;
    /**
     * Zoom index last sent to the camera by the zoom bar; -1 means the bar has not set one, and
     * both exit paths in onBackPressed put it back to -1.
     */
    public static int currentZoom = -1;
    /**
     * Static slot for a loaded full-screen ad; non-null only between FullScreenAdLoader.handleAd
     * and showAd, and handleAd drops any new ad while it is set.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    private TTNativeExpressAd mTTAd;
    private ImageView lightToggle;
    private View topPanel, bottomPanel, leftPanel, rightPanel;
    private ImageView previewImage;
    /**
     * When true, the code that re-shows or hides galleryButton leaves it alone; onCreate sets it
     * to true.
     */
    private boolean bannerHidden = false;
    /**
     * True once the current picture has been written; the tap toggle in onTouchEvent only shows or
     * hides saveButton while this is false.
     */
    private boolean saved = false;
    private FullScreenAdLoader fullScreenListener;
    private boolean enabledFlag = true;
    /**
     * Counts consecutive banner load failures; onError retries while it is 0 or 1, so one failed
     * request leads to at most two more, and a successful load resets it to 0.
     */
    private int adRetryCount = 0;
    private Button captureButton;
    private boolean flashOn = false;
    private int captureState = 0; // 0 = browsing the scene, 1 = picture taken and shown in stillview
    /**
     * Passed as the raw-data callback to takePicture; the JPEG result goes to pictureSaver
     * instead.
     */
    private RawPictureCallback rawCallback = new RawPictureCallback();
    /**
     * Set by PictureSaver once the JPEG callback has run; the capture button and back key return
     * to the live preview only when it is true, so taps made while a capture is still pending do
     * nothing.
     */
    boolean photoTaken = false;
    /**
     * Whether the tap toggle in onTouchEvent has hidden the lower controls; onBackPressed and
     * onResume show them again and clear it.
     */
    boolean controlsHidden = false;
    /**
     * Set on the first JPEG callback and not cleared anywhere here, so after any capture the tap
     * toggle also controls saveButton.
     */
    boolean photoCaptured = false;
    private static File tempFile;
    TTAdNative mttAdNative;
    private boolean adEnabled = false;
    private boolean hideSettings = false;
    /**
     * density, screenWidthPx and screenWidthDp are filled by initAdLoader; screenWidthDp is the
     * banner width, for example 1080 px at density 2.75 gives 392 dp after truncation.
     */
    float density;
    int screenWidthPx;
    int screenWidthDp;
    private int lastState = -1;
    /**
     * Holds the latest JPEG under the "bytes" key; PictureSaver replaces it on every capture and
     * getPictureBytes reads it.
     */
    Bundle pictureBundle = null;
    /**
     * At most one scanner connection is held; scanMediaFile creates it and its own completion
     * callback clears it.
     */
    MediaScannerConnection mediaScanner = null;
    /**
     * Time of the last successful banner load, taken from System.currentTimeMillis.
     */
    private long adShownTime = 0;
    private boolean downloadStarted = false;
    /**
     * Created in the dislike callback to post bannerRunnable; onDestroy removes the pending
     * runnable through it and then drops it.
     */
    Handler handler = null;
    /**
     * Reloads the banner at full screen width and 60 dp height; posted 30 s after the user
     * dismisses the banner through the dislike dialog.
     */
    Runnable bannerRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            loadBannerAd(getBannerCodeId(), screenWidthDp, 60); // 重新加载横幅广告
        }
    };


    /**
     * The order of steps matters: settings must exist before anything reads it, and initAdLoader
     * must run before the banner load at the end because it sets screenWidthDp and mttAdNative.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Full-screen and keep-screen-on flags are set before setContentView so the layout is
        // inflated into a window without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_record_video);

        // Set up preferences
        settings = new PreferenceStore(this, "fangdajing");
        // Stores the install date on first launch so that shouldShowPromo and the later date
        // checks have values to compare against.
        if (settings.isInstallDateMissing())
        {
            AppUtils.saveInstallDate(settings);
        }
        adContainer = findViewById(R.id.container);
        // 获取屏幕宽度
        initAdLoader();

        // Set up GUI elements
        settingsButton = findViewById(R.id.settings_button);
        // Opens the settings screen; when this activity resumes, onResume reapplies the backlight
        // panel sizes through adjustLayoutSizes.
        settingsButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent i = new Intent();
                i.setClass(VideoRecordActivity.this, EmptySettingsActivity.class);
                startActivity(i);
            }
        });
        flashView = findViewById(R.id.flash_button);
        // flashOn mirrors the torch state; each tap flips it, switches the flashlight through
        // AppUtils and swaps the button image, and onPause forces it off again.
        flashView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                if (!flashOn)
                {
                    // The flash is off, turn it on.
                    flashOn = true;
                    AppUtils.setFlashlight(getApplicationContext(), true);
                    flashView.setBackgroundResource(R.drawable.flash_off_btn);
                } else
                {
                    // The flash is on, turn it off.
                    flashOn = false;
                    AppUtils.setFlashlight(getApplicationContext(), false);
                    flashView.setBackgroundResource(R.drawable.flash_auto_btn);
                }
            }
        });
        filterButton = findViewById(R.id.filter_button);
        // The position of each name is the filter index passed to setEffect and stored with
        // setFilter, so the seven entries give indexes 0 to 6.
        final String[] effectNames = {"普通", "青春", "明媚", "柔美", "怀旧", "黄昏", "忧郁"};
        OnClickListener filterListener = new OnClickListener()
        {
            public void onClick(View v)
            {
                // The stored index preselects the matching entry when the dialog opens.
                int index = settings.getFilter();
                AlertDialog effectDialog = new AlertDialog.Builder(VideoRecordActivity.this).setTitle("放大镜风格").setNegativeButton("取消", null).setSingleChoiceItems(effectNames, index, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int item)
                    {
                        // The choice is applied to the live preview at once and persisted, and
                        // onCreate reapplies the stored index on the next launch.
                        cameraView.setEffect(EffectFilter.EffectType.ToneCurve, item);
                        settings.setFilter(item);
                        dialog.dismiss();
                    }
                }).create();
                effectDialog.show();
            }
        };
        filterButton.setOnClickListener(filterListener);

        try
        {
            tempFile = File.createTempFile("temp", ".jpg");
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        pictureSaver = new PictureSaver();
        cameraView = findViewById(R.id.camera_preview);
        // Restores the stored filter on the preview; cameraView has to be looked up first, which
        // is why this comes after findViewById.
        cameraView.setEffect(EffectFilter.EffectType.ToneCurve, settings.getFilter());
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        leftPanel = findViewById(R.id.left_panel);
        rightPanel = findViewById(R.id.right_panel);
        previewImage = findViewById(R.id.taken_photo_preview);
        captureButton = findViewById(R.id.capture_btn);
        RelativeLayout bottomChrome = findViewById(R.id.bottom_chrome);
        // Background of the bottom strip follows the stored light setting: top_fade when on, none
        // (resource 0) when off.
        bottomChrome.setBackgroundResource(settings.isLightOn() ? R.drawable.top_fade : 0);
        lightToggle = findViewById(R.id.bottom_toggle_button);
        // Each tap flips the stored light setting and swaps the bottom strip background to match,
        // so the two stay in step with what onCreate applies.
        lightToggle.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RelativeLayout bottomChrome = findViewById(R.id.bottom_chrome);
                if (settings.isLightOn())
                {
                    bottomChrome.setBackgroundResource(0);
                    settings.setLightOn(false);
                } else
                {
                    bottomChrome.setBackgroundResource(R.drawable.top_fade);
                    settings.setLightOn(true);
                }
            }
        });
        // In live mode (captureState 0) the button takes a picture; in captured mode it returns to
        // the preview only after the JPEG callback has set photoTaken.
        captureButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                if (captureState == 0)
                {
                    capturePhoto();
                } else if (photoTaken)
                {
                    resumePreview();
                    photoTaken = false;
                }
            }
        });
        brightnessBar = findViewById(R.id.brightness_bar);
        // The bar starts at half its maximum and the window brightness at 0.5 so the two agree at
        // launch.
        int max = brightnessBar.getMax();
        brightnessBar.setProgress(max / 2);
        windowParams = getWindow().getAttributes();
        windowParams.screenBrightness = 0.5f;
        getWindow().setAttributes(windowParams);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Progress is divided by 100, so with a bar maximum of 100 the brightness runs
                // from 0.0 to 1.0; progress 75 gives 0.75.
                windowParams.screenBrightness = progress / 100.0f;
                getWindow().setAttributes(windowParams);
            }
        });
        zoomBar = findViewById(R.id.zoom_bar);
        zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The camera is looked up on every change because the holder may not have one
                // open; with no camera or no zoom support the move is ignored.
                if (CameraHolder.getInstance().getCamera() != null)
                {
                    Camera.Parameters parameters = CameraHolder.getInstance().getCamera().getParameters();
                    if (parameters.isZoomSupported())
                    {
                        int maxZoom = parameters.getMaxZoom();
                        // Scales bar progress to the camera's zoom range with integer division:
                        // progress 50 on a bar of 100 with maxZoom 30 gives zoom 15, and progress
                        // 3 gives 0.
                        int zoom = (progress * maxZoom) / seekBar.getMax();
                        parameters.setZoom(zoom);
                        currentZoom = zoom;
                        CameraHolder.getInstance().getCamera().setParameters(parameters);
                    }
                }
            }
        });
        saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                savePhoto();
            }
        });
        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                Intent i = new Intent();
                i.setClass(VideoRecordActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        // Calendar.MONTH is zero-based, so the month value is in that form when compared below and
        // passed to shouldShowPromo.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // 默认隐藏相册按钮
        galleryButton.setVisibility(View.GONE);
        bannerHidden = true;
        // 指定日期内（且与安装日期相同时）限次不加载广告
        if (2024 == year && 9 == month && day >= 24 && day <= 23 && shouldShowPromo(year, month, day))
        {
            int count = settings.getCount();
            if (count <= 5)
            {
                settings.setCount(count + 1); // Update the counter
                galleryButton.setVisibility(View.GONE);
                bannerHidden = true;
                return;
            }
        } else
        {
            // Preloads a full-screen video ad only when AppUtils.checkSpecialDay returns true for
            // the stored settings.
            if (AppUtils.checkSpecialDay(settings))
            {
                loadFullScreenAd("YOUR_FULLSCREEN_CODE_ID", 300, 450);
            }
            // Raises the launch counter from 0 to 1 only when it is 0 or lower; any higher count
            // is left as it is.
            int count = settings.getCount();
            if (count <= 0)
            {
                settings.setCount(count + 1); // Update the counter
            }
        }
        // First banner request; its listener and the dislike path issue later reloads.
        loadBannerAd(getBannerCodeId(), screenWidthDp, 60);// 加载横幅广告
    }

    /**
     * Frees the camera view and the banner ad, then cancels any pending banner reload so
     * bannerRunnable cannot run after the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        cameraView.release();
        if (mTTAd != null)
        {
            mTTAd.destroy();
        }
        if (handler != null)
        {
            handler.removeCallbacks(bannerRunnable);
            handler = null;
        }
    }

    /**
     * Dismisses any dialog held by CameraHolder, resets the camera choice to the back camera, and
     * turns the flashlight off with its icon reset, so the screen comes back in a known state; the
     * camera view pauses before super.onPause.
     */
    @Override
    protected void onPause()
    {
        // Close the dialog if it isn't closed already
        if (CameraHolder.getInstance().dialog != null)
        {
            CameraHolder.getInstance().dialog.dismiss();
            CameraHolder.getInstance().dialog = null;
        }
        CameraHolder.getInstance().cameraIndex = Camera.CameraInfo.CAMERA_FACING_BACK; // reset the default camera
        this.flashOn = false;
        AppUtils.setFlashlight(getApplicationContext(), false);
        flashView.setBackgroundResource(R.drawable.flash_auto_btn);
        cameraView.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        // Only request code 1505 is handled: a grant runs savePhoto again, and a denial shows a
        // dialog that cannot be cancelled by tapping outside and offers to open this app's details
        // page.
        switch (requestCode)
        {
            case 1505:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    savePhoto();// 权限获取成功，重新执行该方法，保存图片
                } else
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage(R.string.storge_permission_txt);
                    dialog.setCancelable(false);
                    dialog.setNegativeButton(getString(R.string.label_cancel), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(getString(R.string.label_setting), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // NEW_TASK is added so the settings page starts as its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // A "package" URI with this app's package name tells the details
                            // screen which app to show.
                            intent.setData(Uri.fromParts("package", VideoRecordActivity.this.getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            }
        }
        // super is called for every request code, including codes not handled in the switch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resumes the preview, hides a leftover save button and reapplies the backlight sizes, then
     * leaves captured mode if the activity was paused with captureState at 1.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        cameraView.onResume();
        saved = false;
        if (saveButton.getVisibility() == View.VISIBLE)
        {
            saveButton.setVisibility(View.INVISIBLE);
        }
        adjustLayoutSizes();
        // If capture was left unfinished, this is where captureState goes back to 0.
        if (captureState == 1)
        {
            captureState = 0;
            filterButton.setVisibility(View.VISIBLE);
            if (!hideSettings)
            {
                settingsButton.setVisibility(View.VISIBLE);
            }
            flashView.setVisibility(View.VISIBLE);
            captureButton.setBackgroundResource(R.drawable.capture_preview_button_bg);
            captureButton.setVisibility(View.VISIBLE);
            brightnessBar.setVisibility(View.VISIBLE);
            zoomBar.setVisibility(View.VISIBLE);
            lightToggle.setVisibility(View.VISIBLE);
            if (!bannerHidden)
            {
                galleryButton.setVisibility(View.VISIBLE);
            }
            controlsHidden = false;
        }
    }

    /**
     * Undoes what capturePhoto and PictureSaver hid and restarts the preview that PictureSaver
     * stopped; callers clear photoTaken themselves after calling it.
     */
    private void resumePreview()
    {
        saved = false;
        captureState = 0;
        filterButton.setVisibility(View.VISIBLE);
        if (!hideSettings)
        {
            settingsButton.setVisibility(View.VISIBLE);
        }
        flashView.setVisibility(View.VISIBLE);
        if (saveButton.getVisibility() == View.VISIBLE)
        {
            saveButton.setVisibility(View.INVISIBLE);
        }
        captureButton.setBackgroundResource(R.drawable.capture_preview_button_bg);
        // startPreview is skipped when the holder has no camera, but the buttons are still
        // restored.
        if (CameraHolder.getInstance().getCamera() != null)
            CameraHolder.getInstance().getCamera().startPreview();
    }

    // Takes a picture and switches to the captured image mode.
    private void capturePhoto()
    {
        // The state is set before takePicture so a second tap cannot start another capture. If
        // takePicture throws, resumePreview returns to the live view.
        this.captureState = 1;
        filterButton.setVisibility(View.GONE);
        settingsButton.setVisibility(View.GONE);
        flashView.setVisibility(View.GONE);
        captureButton.setBackgroundResource(R.drawable.capture_preview_cancel_bg);
        if (CameraHolder.getInstance().getCamera() != null)
        {
            try
            {
                // With a null shutter callback no shutter event is delivered; rawCallback gets raw
                // data and pictureSaver gets the JPEG.
                CameraHolder.getInstance().getCamera().takePicture(null, rawCallback, pictureSaver); // Do it!
            } catch (Exception e)
            {
                Log.i("devuser01", Log.getStackTraceString(e));
                resumePreview();
            }
        }
    }

    /**
     * A missing install date counts as a match; otherwise all three of year, month and day must
     * equal the stored install date.
     */
    private boolean shouldShowPromo(int year, int month, int day)
    {
        PreferenceStore store = new PreferenceStore(this, "fangdajing");
        if (store.isInstallDateMissing()) return true;
        return year == store.getInstallYear() && month == store.getInstallMonth() && day == store.getInstallDay();
    }

    /**
     * Single source of the banner slot id, used by the first load, the error retries and
     * bannerRunnable.
     */
    private String getBannerCodeId()
    {
        return "YOUR_BANNER_CODE_ID"; // 广告位id
    }

    // ad
    private void initAdLoader()
    {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        density = dm.density;
        // Pixels divided by density, cast to int, gives the width in dp that the banner slot
        // requests.
        screenWidthDp = (int) (screenWidthPx / density);
        mttAdNative = AdSdkManager.get().createAdNative(this);
    }

    /**
     * Clears the container, requests one express banner of widthDp by heightDp, and on load binds
     * listeners and renders it; the ad view is added to adContainer only in onRenderSuccess.
     */
    private void loadBannerAd(String codeId, int widthDp, int heightDp)
    {
        adContainer.removeAllViews();
        // 1、创建AdSlot，设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        // 2、加载广告，并处理回调
        mttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
        {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad)
            {
                // An empty or null list is ignored without a retry and without resetting
                // adRetryCount.
                if (ad == null || ad.size() == 0) return;
                // 成功加载广告
                adRetryCount = 0; // reset retry counter
                mTTAd = ad.get(0);
                // The loaded banner rotates its content every 30 * 1000 = 30,000 ms.
                mTTAd.setSlideIntervalTime(30 * 1000);// Refresh interval
                bindExpressAd(mTTAd);
                adShownTime = System.currentTimeMillis();// 记录广告加载时间
                if (mTTAd != null)
                {
                    mTTAd.render();
                }
            }

            @Override
            public void onError(int code, String message)
            {
                // Each failure clears the container. With adRetryCount at 0 or 1 another load
                // starts, so the count goes 0→1→2 and the third failure in a row stops; retries
                // always use the banner id, screenWidthDp and 60 dp rather than the original
                // arguments.
                adContainer.removeAllViews();
                // 当广告加载失利时的回调
                if (adRetryCount <= 1)
                {
                    adRetryCount += 1;
                    loadBannerAd(getBannerCodeId(), screenWidthDp, 60);// 重新加载广告
                }
            }
        });
    }


    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenAd(String codeId, int expressViewWidth, int expressViewHeight)
    {
        // Asks for one full-screen video ad with deep links allowed and PRELOAD load type; the
        // listener is kept in fullScreenListener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)  //广告位id
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)// 预加载
                .build();

        mttAdNative.loadFullScreenVideoAd(adSlot, fullScreenListener = new FullScreenAdLoader(this));//async load
    }

    /**
     * 加载全屏视频广告Listener
     */
    private static class FullScreenAdLoader implements TTAdNative.FullScreenVideoAdListener
    {
        private final Activity activity;
        /**
         * Per-loader flag, so one loader passes at most one ad to showAd even when both the load
         * and cached callbacks fire.
         */
        private boolean adHandled = false;

        public FullScreenAdLoader(Activity activity)
        {
            this.activity = activity;
        }

        /**
         * Both the load and the cached callbacks end here; only the first shows the ad. The static
         * field is set only between this assignment and showAd, which clears it right after
         * showing. An ad that arrives while one is held is dropped.
         */
        public void handleAd(TTFullScreenVideoAd ad)
        {
            if (mttFullVideoAd != null || adHandled)
                return;
            adHandled = true;
            mttFullVideoAd = ad;
            //设置广告互动监听回调
            mttFullVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenAdListener(activity));
            //设置下载监听
            mttFullVideoAd.setDownloadListener(new DownloadLogger());
            // Shows at once with the custom scene and the "scenes_test" description.
            showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }

        @Override
        public void onError(int code, String message)
        {
            //SDK错误码和基本描述
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
        {
            handleAd(ad);
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad)
        {
            handleAd(ad);
        }

        @Override
        public void onFullScreenVideoCached()
        {

        }

        /**
         * Returns without showing when no ad is held. After showing, it clears the static slot so
         * a later loader can accept a new ad.
         */
        public void showAd(TTAdConstant.RitScenes scenes, String scenesDescribe)
        {
            if (mttFullVideoAd == null)
            {
                return;
            }
            //在获取到广告后展示
            mttFullVideoAd.showFullScreenVideoAd(activity, scenes, scenesDescribe);
            mttFullVideoAd = null;
        }
    }

    /**
     * 广告互动监听回调
     */
    private static class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    {
        private final WeakReference<Context> mContextRef;

        public FullScreenAdListener(Context context)
        {
            mContextRef = new WeakReference<Context>(context);
        }

        @Override
        public void onAdShow()
        {
            //广告展示
        }

        @Override
        public void onAdVideoBarClick()
        {
            //广告的下载bar点击回调
        }

        @Override
        public void onAdClose()
        {
            //广告关闭回调
        }

        @Override
        public void onVideoComplete()
        {
            //视频播放完成回调
        }

        @Override
        public void onSkippedVideo()
        {
            //跳过视频回调
        }
    }

    /**
     * 下载监听
     */
    private static class DownloadLogger implements TTAppDownloadListener
    {
        @Override
        public void onIdle()
        {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
        {
            String message = "onDownloadActive==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes
                    + ",fileName=" + fileName + ",appName=" + appName;
            Log.d("DML", message);
            //下载中
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
        {
            //下载暂停
            String message = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes
                    + ",fileName=" + fileName + ",appName=" + appName;
            Log.d("DML", message);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
        {
            //下载失败
            String message = "onDownloadFailed==" + "totalBytes=" + totalBytes + ",currBytes=" + currBytes
                    + ",fileName=" + fileName + ",appName=" + appName;
            Log.d("DML", message);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName)
        {
            //下载完成
            String message = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;
            Log.d("DML", message);
        }

        @Override
        public void onInstalled(String fileName, String appName)
        {
            //安装完成
            String message = "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName;
            Log.d("DML", message);
        }
    }


    /**
     * 绑定广告行为
     *
     * @param ad
     */
    private void bindExpressAd(TTNativeExpressAd ad)
    {
        // 监听广告的展示与渲染回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, int type)
            {
                // 被点击
            }

            @Override
            public void onAdShow(View view, int type)
            {
                // 被展示
            }

            @Override
            public void onRenderFail(View view, String msg, int code)
            {
                // 渲染失败
            }

            // The ad view is added here rather than on load because it has no content until
            // rendering succeeds.
            @Override
            public void onRenderSuccess(View view, float width, float height)
            {
                // 渲染成功后展示广告
                adContainer.removeAllViews();
                adContainer.addView(view);//在这里加载广告样式
            }
        });
        setupDislike(ad, false);// 使用SDK默认的不喜欢弹窗
        // 仅下载类广告需要下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
        {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener()
        {
            @Override
            public void onIdle()
            {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
            {
                // Records that a download of the banner's app has begun; the flag is only ever set
                // to true here.
                if (!downloadStarted)
                {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName)
            {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
            {

            }

            @Override
            public void onInstalled(String fileName, String appName)
            {
                //安装完成
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName)
            {
                //下载完成
            }
        });
    }

    /**
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void setupDislike(TTNativeExpressAd ad, boolean customStyle)
    {
        if (customStyle)
        {// 使用自定义样式的不喜欢弹窗
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty())
            {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnFilterWordClickListener(new DislikeDialog.FilterWordListener()
            {
                @Override
                public void onFilterWordClick(FilterWord filterword)
                {
                    // Choosing a filter word removes the banner, and no reload is scheduled on
                    // this path.
                    adContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationClickListener(new DislikeDialog.PersonalizationListener()
            {
                @Override
                public void onPersonalizationClick(PersonalizationPrompt personalizationPrompt)
                {

                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // 使用SDK默认的不喜欢弹窗
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback()
        {
            @Override
            public void onShow()
            {
            }

            // A dislike choice removes the banner and schedules bannerRunnable on a new Handler
            // after 30,000 ms; onDestroy removes it through that handler.
            @Override
            public void onSelected(int index, String options, boolean enforce)
            {
                adContainer.removeAllViews();
                handler = new Handler();
                handler.postDelayed(bannerRunnable, 30000);// 30s后重新加载
            }

            @Override
            public void onCancel()
            {

            }
        });
    }

    /**
     * Returns the bytes stored by the last JPEG callback under the "bytes" key, or null before the
     * first picture.
     */
    public byte[] getPictureBytes()
    {// Get the picture byte array
        return pictureBundle == null ? null : pictureBundle.getByteArray("bytes");
    }

    /**
     * Writes the held JPEG under a name from the current time at second resolution (14 digits,
     * year down to seconds, plus .jpg), shows a toast, then marks the picture saved and hides
     * saveButton.
     */
    public void savePhoto()
    {
        try
        {
            if (getPictureBytes() != null)
            {
                Date date = new Date();
                String time = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
                String fileName = time + ".jpg";
                // Write the picture to the app's storage
                writeImageFile(getApplicationContext(), getPictureBytes(), fileName);
                // When a save location preference is set, the toast shows it joined with the file
                // name; otherwise a plain saved message is shown.
                String loc = settings.getSaveLocation();
                if (loc != null)
                {
                    Toast.makeText(getApplicationContext(), "图片已保存至" + loc + fileName, Toast.LENGTH_LONG).show();
                } else
                {
                    // Tell the user
                    Toast.makeText(getApplicationContext(), "图片已保存", Toast.LENGTH_LONG).show();
                }
            } else
            {
                Toast.makeText(getApplicationContext(), "由于未知原因，图片未保存", Toast.LENGTH_LONG).show();
            }
            // Also when no bytes were present, the save button is hidden and the picture counts as
            // saved.
            saved = true;
            saveButton.setVisibility(View.INVISIBLE);
        } catch (Exception ex)
        {
            // 保存失败时提示；保存按钮留着，可再试
            Toast.makeText(getApplicationContext(), "由于未知原因，图片未保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saves under a FangDaJing folder in the app's external files directory, creating only that
     * last folder with mkdir, then passes the absolute path to the media scanner; a write failure
     * propagates to the caller.
     */
    public void writeImageFile(Context context, byte[] bytes, String name) throws IOException
    {
        File path = new File(context.getExternalFilesDir(null) + "/FangDaJing/");
        if (!path.exists())
        {
            path.mkdir();
        }
        File imageFile = new File(path, name);
        // Closed also when the write throws; the failure reaches savePhoto.
        try (FileOutputStream fos = new FileOutputStream(imageFile))
        {
            fos.write(bytes);
        }
        scanMediaFile(imageFile.getAbsolutePath());
    }

    /**
     * Connects a MediaScannerConnection, scans the path once connected, and disconnects and clears
     * the field when the scan of that same path completes. A new connection is only made when the
     * field is null, and all errors are printed rather than thrown.
     */
    private void scanMediaFile(String path)
    {
        try
        {
            if (mediaScanner == null)
            {
                mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient()
                {
                    @Override
                    public void onMediaScannerConnected()
                    {
                        mediaScanner.scanFile(path, null);
                    }

                    @Override
                    public void onScanCompleted(String scannedPath, Uri uri)
                    {
                        // Only the completion for this path ends the connection, so the field
                        // stays set until that scan reports back.
                        if (scannedPath.equals(path))
                        {
                            mediaScanner.disconnect();
                            mediaScanner = null;
                        }
                    }
                });
                try
                {
                    mediaScanner.connect();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception | OutOfMemoryError e){
            e.printStackTrace();
        }
    }


    /**
     * Backlight size 0 picks the small dimensions and 2 the large ones; any other stored value,
     * including 1, picks the medium set. getDimension returns pixels as a float that is truncated
     * to int.
     */
    public void adjustLayoutSizes()
    {
        ViewGroup.LayoutParams topParams = topPanel.getLayoutParams();
        ViewGroup.LayoutParams bottomParams = bottomPanel.getLayoutParams();
        ViewGroup.LayoutParams leftParams = leftPanel.getLayoutParams();
        ViewGroup.LayoutParams rightParams = rightPanel.getLayoutParams();
        if (settings.getBacklightSize() == 0)
        {
            topParams.height = (int) getResources().getDimension(R.dimen.backlight_small_view_height_portrait_top);
            bottomParams.height = (int) getResources().getDimension(R.dimen.backlight_small_view_height_portrait_bottom);
            leftParams.width = (int) getResources().getDimension(R.dimen.backlight_small_view_width_portrait_left);
            rightParams.width = (int) getResources().getDimension(R.dimen.backlight_small_view_width_portrait_right);
        } else if (settings.getBacklightSize() == 2)
        {
            topParams.height = (int) getResources().getDimension(R.dimen.backlight_large_view_height_portrait_top);
            bottomParams.height = (int) getResources().getDimension(R.dimen.backlight_large_view_height_portrait_bottom);
            leftParams.width = (int) getResources().getDimension(R.dimen.backlight_large_view_width_portrait_left);
            rightParams.width = (int) getResources().getDimension(R.dimen.backlight_large_view_width_portrait_right);
        } else
        {
            topParams.height = (int) getResources().getDimension(R.dimen.backlight_medium_view_height_portrait_top);
            bottomParams.height = (int) getResources().getDimension(R.dimen.backlight_medium_view_height_portrait_bottom);
            leftParams.width = (int) getResources().getDimension(R.dimen.backlight_medium_view_width_portrait_left);
            rightParams.width = (int) getResources().getDimension(R.dimen.backlight_medium_view_width_portrait_right);
        }

        // The params are reassigned through setLayoutParams so each panel is measured and laid out
        // again with the new size.
        topPanel.setLayoutParams(topParams);
        bottomPanel.setLayoutParams(bottomParams);
        leftPanel.setLayoutParams(leftParams);
        rightPanel.setLayoutParams(rightParams);
    }

    /**
     * JPEG callback for takePicture: it replaces pictureBundle with the new bytes, hides the
     * filter, settings and flash buttons, posts saveButton visible on the UI thread, sets
     * photoTaken and stops the preview so the captured frame stays on screen.
     */
    public class PictureSaver implements Camera.PictureCallback
    {
        @Override
        public void onPictureTaken(byte[] data, Camera camera)
        {
            photoCaptured = true;
            try
            {
                pictureBundle = new Bundle();
                pictureBundle.putByteArray("bytes", data);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            filterButton.setVisibility(View.GONE);
            settingsButton.setVisibility(View.GONE);
            flashView.setVisibility(View.GONE);
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    saveButton.setVisibility(View.VISIBLE);
                }
            });
            photoTaken = true;
            // The preview stays stopped until resumePreview calls startPreview.
            CameraHolder.getInstance().getCamera().stopPreview();
        }
    }


    /**
     * In live mode, a second press within 2000 ms exits: presses at t and t+1500 exit, while a
     * press at t+2500 shows the toast again and restarts the window. In captured mode, hidden
     * controls come back first, then a taken photo returns to the preview, and while a capture is
     * still pending the same double-press rule applies.
     */
    @Override
    public void onBackPressed()
    {
        if (this.captureState == 0)
        { // In viewfinder
            if ((lastBackPressTime + 2000) > System.currentTimeMillis())
            {
                currentZoom = -1;
                super.onBackPressed();
            } else
            {
                Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        } else
        { // In captured image mode
            if (controlsHidden)
            {
                captureButton.setVisibility(View.VISIBLE);
                brightnessBar.setVisibility(View.VISIBLE);
                zoomBar.setVisibility(View.VISIBLE);
                lightToggle.setVisibility(View.VISIBLE);
                controlsHidden = false;
            }
            if (photoTaken)
            {
                resumePreview();
                photoTaken = false;
            } else
            {
                if ((lastBackPressTime + 2000) > System.currentTimeMillis())
                {
                    currentZoom = -1;
                    super.onBackPressed();
                } else
                {
                    Toast.makeText(getBaseContext(), "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * The activity gets only touches that no view consumed. In captured mode each finger lift
     * toggles the lower controls, and also saveButton when a picture exists that is not yet saved;
     * in live mode touches only go on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        switch (action)
        {
            case (MotionEvent.ACTION_DOWN):

                break;

            case (MotionEvent.ACTION_UP):
                if (captureState == 1)
                {
                    if (!controlsHidden)
                    { // Hide it
                        captureButton.setVisibility(View.INVISIBLE);
                        brightnessBar.setVisibility(View.INVISIBLE);
                        zoomBar.setVisibility(View.INVISIBLE);
                        lightToggle.setVisibility(View.INVISIBLE);
                        if (!bannerHidden)
                        {
                            galleryButton.setVisibility(View.INVISIBLE);
                        }
                        if (!saved && photoCaptured)
                            saveButton.setVisibility(View.INVISIBLE);
                        controlsHidden = true;
                    } else
                    { // Show it
                        captureButton.setVisibility(View.VISIBLE);
                        brightnessBar.setVisibility(View.VISIBLE);
                        zoomBar.setVisibility(View.VISIBLE);
                        lightToggle.setVisibility(View.VISIBLE);
                        if (!bannerHidden)
                            galleryButton.setVisibility(View.VISIBLE);
                        if (!saved && photoCaptured)
                            saveButton.setVisibility(View.VISIBLE);
                        controlsHidden = false;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);

    }
}
