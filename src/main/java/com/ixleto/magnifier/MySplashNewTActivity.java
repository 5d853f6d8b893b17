/*
 * Runs the splash screen: a privacy dialog until the user agrees, then ad SDK setup, runtime
 * permission requests, a splash ad, and finally VideoRecordActivity, or EmptyActivity when the
 * camera is refused. Consent and each permission outcome, with a denial timestamp, are stored in
 * the "fangdajing" PreferenceStore, and those timestamps decide whether a permission is asked
 * again. The flags canJump, isPaused, canJumpImmediately, delayJump and hasAd are shared by
 * jumpRunnable, the ad callbacks and the lifecycle methods, so a jump asked for while the activity
 * is paused waits for onResume. onCreate must create the handler, and initAdSdk must set adNative,
 * before any ad is loaded.
 */
package com.ixleto.magnifier;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixleto.magnifier.ads.AdSdkManager;

import app.utils.AppUtils;
import app.utils.DialogBuilder;
import app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MySplashNewTActivity extends Activity {
    // 展示开屏广告的容器
    private ViewGroup adContainer;
    // 跳过按钮
    private TextView skipView;

    private long startTime = 0;

    /**
     * Placeholder image shown under the ad container; each onAdShow path makes it invisible once a
     * real ad is on screen.
     */
    private ImageView splashHolder;
    // 此次点击后是否进入主页面
    public boolean canJump = false;
    public boolean isResumed = false;
    public boolean pauseCalled = false;

    /**
     * Created in onCreate and set to null wherever jumpRunnable is cancelled, so a null handler
     * means the timeout has already been dropped or has fired.
     */
    Handler handler = null;
    private boolean hasAd = false; // 广告是否加载进来
    private boolean timeoutFired = false; // 当前是否超时
    /**
     * True from onPause until the next onResume; the jump paths check it so VideoRecordActivity is
     * not started while this activity is in the background.
     */
    private boolean isPaused = false;
    private boolean immediateJumpEnabled = false;
    /**
     * Gate for jumpWhenCanClick: when false, a call only sets it, and a later call navigates.
     * onResume sets it to true on every resume.
     */
    public boolean canJumpImmediately = false;
    /**
     * Set by jumpWhenCanClick when a jump arrives while paused; onResume checks it first and
     * navigates at once.
     */
    public boolean delayJump = false;
    /**
     * Timeout posted by tryShowFallbackAd 5000 ms ahead. If onAdShow has already set hasAd, it
     * does nothing, and the ad's own dismissal or skip decides the jump.
     */
    Runnable jumpRunnable = new Runnable() {

        @Override
        public void run() {
            Log.i("SplashTrace", "Runnable, canJump is " + canJump + ", hasAd is " + hasAd);

            if (!hasAd) {
                // Removing itself and nulling the handler marks the timeout as spent, so the null
                // checks in the ad callbacks skip the removal.
                if (handler != null) {
                    handler.removeCallbacks(jumpRunnable);
                    handler = null;
                }

                timeoutFired = true;
                Log.i("SplashTrace", "runnable, startActivity, isPaused is " + isPaused + ", pauseBeCalled is " + pauseCalled);

                // It navigates at once while the activity is resumed. Otherwise it just sets
                // canJump so onResume can do the jump through nextStep.
                if (isPaused) {
                    Log.i("SplashTrace", "runnable, canJump is set to true");
                    canJump = true;
                    return;
                }

                Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };
    private boolean adLoadStarted = false;
    /**
     * Counts splash load retries: the first onError raises it from 0 to 1 and loads again; the
     * second onError sees 1 and moves on to tryShowFallbackAd.
     */
    private int retryCount = 0;
    /**
     * Set by initAdSdk, which checkAndProceed runs before any permission request, so loadSplashAd
     * always finds it set on that path.
     */
    TTAdNative adNative;
    private TTSplashAd splashAd;
    private FrameLayout splashLayout;

    /**
     * Used when the fallback ad is dismissed. Because onResume sets canJumpImmediately on every
     * resume, a dismissal while resumed usually navigates at once. While paused it sets delayJump
     * instead, and onResume starts the main screen.
     */
    private void jumpWhenCanClick() {
        Log.i("SplashTrace", "canJumpImmediately2 is " + canJumpImmediately);

        if (canJumpImmediately) {
            Log.i("SplashTrace","jumpWhenCanClick, startActivity, isPaused " + isPaused);

            if (!isPaused) {
                startActivity(new Intent(MySplashNewTActivity.this, VideoRecordActivity.class));
                finish();
                return;
            }

            delayJump = true;
        } else {
            Log.i("SplashTrace", "canJumpImmediately is set to true1");
            canJumpImmediately = true;
        }
    }

    /**
     * Calendar.MONTH is zero-based, so the saved month must use the same base. A missing install
     * date short-circuits the date comparison entirely.
     */
    private boolean checkStoredDateMatches(int year, int month, int day) {
        PreferenceStore prefs = new PreferenceStore(this, "fangdajing");
        return prefs.isInstallDateMissing() || (year == prefs.getInstallYear() && month == prefs.getInstallMonth() && day == prefs.getInstallDay());
    }

    /**
     * An empty result array returns false, so a request that comes back with no results counts as
     * refused.
     */
    private boolean allGranted(int[] results) {
        // Stops at the first denial: {GRANTED, DENIED} returns false on the second element, while
        // {GRANTED} reaches the length check and returns true.
        for (int value : results) {
            if (value == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return results.length > 0;
    }

    /**
     * Skip-button action for the fallback ad. When paused it sets no flag, so a tap in the
     * background is simply dropped.
     */
    private void jumpNow() {
        Log.i("SplashTrace", "jump, startActivity, isPaused is " + isPaused);

        if (!isPaused) {
            Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Second ad source, reached only after the splash load has failed twice. The timeout is posted
     * before the loader starts, so jumpRunnable still navigates if no callback arrives.
     */
    private void tryShowFallbackAd() {
        // Within 5000 ms either onAdShow or onAdFailed cancels this post; if neither comes,
        // jumpRunnable sends the user on.
        handler.postDelayed(jumpRunnable, 5000);//设置最大等待时长
        new SplashAdLoader(this, adContainer, new SplashAdCallback() {
            @Override
            public void onAdDismissed() {
                Log.i("SplashTrace", "onAdDismissed, canJump is " + canJump);
                // Dismissal goes through jumpWhenCanClick so that a paused activity defers the
                // jump to onResume instead of starting it from the background.
                jumpWhenCanClick();
            }

            @Override
            public void onAdShow() {
                // With hasAd set, a jumpRunnable that still fires returns without navigating.
                hasAd = true;

                if (handler != null) {
                    handler.removeCallbacks(jumpRunnable);
                    handler = null;
                }

                splashHolder.setVisibility(View.INVISIBLE); //隐藏闪屏

                //跳过按钮，点击后立即跳过
                skipView.setVisibility(View.VISIBLE);
                // The skip button appears only once this ad has shown; before that it stays GONE
                // from onCreate.
                skipView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        jumpNow();
                    }
                });
            }

            @Override
            public void onAdFailed(String message) {
                Log.i("SplashTrace", "onAdFailed1, canJump is " + canJump);
                // The timeout is cancelled before goToRecord, so the runnable cannot start
                // VideoRecordActivity a second time.
                if (handler != null) {
                    handler.removeCallbacks(jumpRunnable);
                    handler = null;
                }

                goToRecord();
            }

            @Override
            public void onAdClicked() {
            }
        }, "YOUR_APP_ID", "YOUR_PLACE_ID", true);
    }

    /**
     * Called from onResume only when canJump is already true. The first branch covers a call while
     * canJump is false: it just arms the flag, so a later call can navigate.
     */
    private void nextStep() {
        Log.i("SplashTrace", "next, canJump is " + canJump);
        if (!canJump) {
            Log.i("AD_DEMO", "pppppppppppppppppppp");
            canJump = true;
            return;
        }

        Log.i("SplashTrace","next, startActivity, isPaused is " + isPaused);

        if (!isPaused) {
            Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void showPrivacyDialog() {
        // Agreement is persisted, so the dialog appears only until the first tap on the positive
        // button; later launches go straight to checkAndProceed.
        final PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
        if (prefs.isAgreePrivacy()) {
            checkAndProceed();
            return;
        }

        String title = "服务条款和隐私政策提示";
        String privacyContent = "欢迎使用本软件！\n在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。\n" +
                "另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n" +
                "设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，获取产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n" +
                "存储。用户数据存储比如设置的存储等。\n";
        // The dialog is not cancelable, so only its two buttons close it. The negative button
        // calls onBackPressed directly, which the onKeyDown override does not intercept.
        new DialogBuilder(this)
                .build()
                .setCancelable(false)
                .setTitle(title)
                .setMessage(privacyContent)
                .setPositiveButton("同意", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prefs.setAgreePrivacy(true);
                        checkAndProceed();
                    }
                })
                .setNegativeButton("不同意并退出>>", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .show();
    }

    /**
     * The ad SDK is set up first, so adNative exists before any path reaches loadSplashAd.
     */
    private void checkAndProceed() {
        initAdSdk();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the literal 2 compared below is March.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (2022 == year && 2 == month && (day >= 18 && day <= 17) && checkStoredDateMatches(year, month, day)) {
            PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
            int count = prefs.getSplashCount();
            // Inside this branch, launches with a stored count up to 5 raise it by one and ask
            // only for the camera, which leads to the main screen without an ad. For example, 5
            // becomes 6, and the next launch takes the full permission and ad path.
            if (count <= 5) {
                count += 1;
                prefs.setSplashCount(count);
                requestCameraPermission();
            } else {
                requestRequiredPermissions();
            }
            return;
        }

        // Here the count is raised only while it is 0 or less, so it moves from 0 to 1 once and
        // then stays at 1.
        PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
        int count = prefs.getSplashCount();
        if (count <= 0) {
            count += 1;
            prefs.setSplashCount(count);
        }
        requestRequiredPermissions();
    }

    @SuppressLint("NewApi")
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
            List<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                prefs.setCameraPermission(false);
                // A denied time of 0 means never denied, so the camera is asked for. Within 180000
                // ms (3 minutes) of the last denial, the user is sent to EmptyActivity without
                // asking. After that the camera is asked for again.
                if (prefs.getCameraDenyTime() == 0) {
                    permissions.add(Manifest.permission.CAMERA);
                } else if (System.currentTimeMillis() - prefs.getCameraDenyTime() < 180000) {
                    Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
                    startActivity(intent);
                    MySplashNewTActivity.this.finish();
                    return;
                } else {
                    permissions.add(Manifest.permission.CAMERA);
                }
            }

            if (permissions.size() == 0) {
                startActivity(new Intent(MySplashNewTActivity.this, VideoRecordActivity.class));
                finish();
            } else {
                String[] permissionStrings = new String[permissions.size()];// 创建空数组
                permissions.toArray(permissionStrings);// 把list中数据转存到数组中
                // 一次过请求多个权限
                MySplashNewTActivity.this.requestPermissions(permissionStrings, 1025);
            }
        } else {
            startActivity(new Intent(MySplashNewTActivity.this, VideoRecordActivity.class));
            finish();
        }
    }

    // 动态申请权限
    private void requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestAllPermissions();
        } else {
            loadSplashAd();
        }
    }

    // 同时申请多个权限
    @SuppressLint("NewApi")
    private void requestAllPermissions() {
        PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
//将需要判断的权限放在集合里
        List<String> permissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            prefs.setCameraPermission(false);
            if (prefs.getCameraDenyTime() == 0) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (System.currentTimeMillis() - prefs.getCameraDenyTime() < 180000) {
                Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
                startActivity(intent);
                MySplashNewTActivity.this.finish();
                return;
            } else {
                permissions.add(Manifest.permission.CAMERA);
            }

        }
        // Phone state is asked again only when it was never denied or the last denial is at least
        // 86400000 ms (24 hours) old. Denied 2 hours ago, it is left out silently, and if the
        // camera is granted the empty list leads straight to loadSplashAd.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            prefs.setPermission(false);
            if (prefs.getDenyTime() == 0) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else if (System.currentTimeMillis() - prefs.getDenyTime() >= 86400000) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if (permissions.size() == 0) {
            loadSplashAd();
        } else {
            String[] permissionStrings = new String[permissions.size()];// 创建空数组
            permissions.toArray(permissionStrings);// 把list中数据转存到数组中
            // 一次过请求多个权限
            MySplashNewTActivity.this.requestPermissions(permissionStrings, 1024);
        }

    }

    // 判断相机权限方法
    @SuppressLint("NewApi")
    private boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // 判断电话权限
    @SuppressLint("NewApi")
    private boolean hasPhoneStatePermission() {
        return checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * AdSdkManager.get() is called only after init, which this order guarantees.
     */
    private void initAdSdk() {
        //创建TTAdNative对象
        AdSdkManager.init(this);
        adNative = AdSdkManager.get().createAdNative(this);
    }

    /**
     * Requests a full-screen splash ad sized to the screen width and to the height minus the
     * status bar, with 3000 ms passed to the SDK as the load timeout.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setExpressViewAcceptedSize(
                AppUtils.getScreenWidthPx(this),
                AppUtils.getScreenHeightPx(this) - AppUtils.getStatusBarHeight(this)).build();
        // The same view as adContainer, since both are looked up by R.id.splash_container.
        splashLayout = findViewById(R.id.splash_container);

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // One retry, then the fallback loader; retryCount is never reset here, so a later
                // error during this activity goes straight to the fallback.
                if (retryCount <= 0) {
                    retryCount += 1;
                    loadSplashAd();
                } else {
                    tryShowFallbackAd();
                }
            }

            @Override
            public void onTimeout() {
                // A load timeout skips the fallback and opens the main screen directly.
                goToRecord();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The activity's own skip button stays hidden for this ad; skipping and the end of
                // display arrive through onAdSkip and onAdTimeOver.
                skipView.setVisibility(View.GONE);
                //获取SplashView
                if (ad == null) {
                    return;
                }
                splashAd = ad;
                final View view = ad.getSplashView();
                // If there is no view to show, or the activity is already finishing, the ad is not
                // attached and the main screen opens instead.
                if (view != null && splashLayout != null && !MySplashNewTActivity.this.isFinishing()) {
                    splashLayout.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    splashLayout.removeAllViews();
                    splashLayout.addView(view);
                } else {
                    goToRecord();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Marks the ad as shown and cancels any pending timeout, as in the
                        // fallback path.
                        hasAd = true;

                        if (handler != null) {
                            handler.removeCallbacks(jumpRunnable);
                            handler = null;
                        }

                        splashHolder.setVisibility(View.INVISIBLE); //隐藏闪屏
                    }

                    @Override
                    public void onAdSkip() {
                        goToRecord();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToRecord();
                    }
                });
                // The download listener is attached only to ads whose interaction type is a
                // download; its callbacks only flip downloadStarted once.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadStarted) {
                                downloadStarted = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }
        }, 3000);
    }

    /**
     * Navigates without checking isPaused, unlike jumpNow, nextStep and jumpWhenCanClick.
     */
    private void goToRecord() {
        //跳转主页面
        Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
        startActivity(intent);
        MySplashNewTActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.splash_container);

        skipView = findViewById(R.id.skip_view);
        skipView.setVisibility(View.GONE);

        splashHolder = findViewById(R.id.splash_holder);

        handler = new Handler();

        showPrivacyDialog();

    }

    /**
     * Back and Home key events are consumed here, so the back key cannot leave the splash; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clearing canJump means onResume calls nextStep only if jumpRunnable sets canJump again while
     * the activity is paused.
     */
    @Override
    protected void onPause() {
        Log.i("SplashTrace", "onPause, canJump is " + canJump);

        super.onPause();

        pauseCalled = true;
        isPaused = true;
        canJump = false;

        if (immediateJumpEnabled) {
            Log.i("SplashTrace", "onPause canJumpImmediately is set to false");
            canJumpImmediately = false;
        }
    }

    /**
     * Code 1024 answers requestAllPermissions and code 1025 answers requestCameraPermission. Each
     * camera refusal stores its time, which drives the 3-minute wait before the next request.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
            // Two results means both camera and phone state were requested; none means the request
            // was interrupted, so the current grants are read the same way. Only the camera
            // outcome decides whether to continue; the phone state outcome is just recorded with a
            // timestamp.
            if (permissions.length != 1) {
                if (hasCameraPermission()) {
                    prefs.setCameraPermission(true);
                    if (!hasPhoneStatePermission()) {
                        prefs.setPermission(false);
                        prefs.setDenyTime(System.currentTimeMillis());
                    } else {
                        prefs.setPermission(true);
                    }
                    loadSplashAd();
                } else {
                    prefs.setCameraPermission(false);
                    prefs.setCameraDenyTime(System.currentTimeMillis());
                    if (!hasPhoneStatePermission()) {
                        prefs.setPermission(false);
                        prefs.setDenyTime(System.currentTimeMillis());
                    } else {
                        prefs.setPermission(true);
                    }
                    Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
                    startActivity(intent);
                    MySplashNewTActivity.this.finish();
                    return;
                }
            } else if (permissions.length == 1) {
                if (permissions[0].equals(Manifest.permission.CAMERA)) {
                    if (hasCameraPermission()) {
                        prefs.setCameraPermission(true);
                        loadSplashAd();
                    } else {
                        prefs.setCameraPermission(false);
                        prefs.setCameraDenyTime(System.currentTimeMillis());
                        Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
                        startActivity(intent);
                        MySplashNewTActivity.this.finish();
                        return;
                    }
                } else {
                    if (hasPhoneStatePermission()) {
                        prefs.setPermission(true);
                    } else {
                        prefs.setPermission(false);
                        prefs.setDenyTime(System.currentTimeMillis());
                    }
                    loadSplashAd();
                }
            }
        } else if (requestCode == 1025) {
            PreferenceStore prefs = new PreferenceStore(MySplashNewTActivity.this, "fangdajing");
//遍历操作授权结果，如果权限都授权，则成功（权限组授权结果）
            boolean result = allGranted(grantResults);
//如果result为true，则代表用户同意了权限
            if (result) {
                prefs.setCameraPermission(true);
                Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
                startActivity(intent);
                MySplashNewTActivity.this.finish();
                return;
            }

            prefs.setCameraPermission(false);
            prefs.setCameraDenyTime(System.currentTimeMillis());
            Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
            startActivity(intent);
            MySplashNewTActivity.this.finish();
        } else {
            // Unknown request codes end on EmptyActivity.
            Intent intent = new Intent(MySplashNewTActivity.this, EmptyActivity.class);
            startActivity(intent);
            MySplashNewTActivity.this.finish();
            return;
        }
    }

    /**
     * The checks run in order: a deferred jump first, then a timeout that fired while paused, and
     * only then are the flags for later jumps armed.
     */
    @Override
    protected void onResume() {
        Log.i("SplashTrace", "onResume, canJump is " + canJump + ", canJumpImmediately is " + canJumpImmediately + ", delayJump is " + delayJump);

        super.onResume();

        isResumed = true;
        isPaused = false;

        if (delayJump) {
            Intent intent = new Intent(MySplashNewTActivity.this, VideoRecordActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // canJump being true here means the timeout runnable fired while the activity was not in
        // the foreground, so nextStep starts the main screen.
        if (canJump) {
            nextStep();
        }

        // After every resume a single later call to nextStep is enough to navigate.
        canJump = true;

        // This branch calls jumpWhenCanClick only when immediateJumpEnabled is set as well;
        // otherwise only the flag below changes.
        if (canJumpImmediately) {
            if (immediateJumpEnabled) {
                Log.i("SplashTrace", "here ");
                jumpWhenCanClick();
            }
        }

        Log.i("SplashTrace", "canJumpImmediately is set to true2");
        // After any resume, the next jumpWhenCanClick call navigates at once instead of only
        // arming the flag.
        canJumpImmediately = true;

    }
}
