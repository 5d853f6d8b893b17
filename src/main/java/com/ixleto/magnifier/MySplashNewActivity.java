/*
 * Runs the launch screen: it shows a privacy consent dialog until accepted, initializes two ad
 * SDKs, requests camera and phone-state permissions, then shows a splash ad before starting
 * VideoRecordActivity, or EmptyActivity when a permission result fails its check. Control runs
 * onCreate → showPrivacyDialog → initAds → checkPermissionsThenAd → requestPhonePermissions →
 * onRequestPermissionsResult → showSplashAd. loadTtSplashAd is the fallback when the
 * SplashAdLoader reports failure. A 5000 ms timeout Runnable on the shared handler forces the jump
 * if no ad shows, and any ad-show callback cancels it and nulls the handler. The flags canJump,
 * canJumpImmediately, delayJump and isPaused tie the jump paths that check isPaused to onPause and
 * onResume, so those jumps wait for the foreground.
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
import android.view.Window;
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
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import app.utils.AppUtils;
import app.utils.DialogBuilder;
import app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own SplashADListener, so the callbacks of every SplashAD created in loadGdtSplash
 * (onADPresent, onADTick, onADDismissed, onNoAD) arrive on this instance.
 */
public class MySplashNewActivity extends Activity implements SplashADListener {
    /**
     * 优量汇广告接口
     */
    private SplashAD splashAd;

    /**
     * The SplashAD and the SplashAdLoader both render into this container. It has the same view id
     * that loadTtSplashAd later looks up as frameContainer.
     */
    private ViewGroup splashContainer;
    /**
     * Skip and countdown label. onADTick writes its text, and once a SplashAdLoader ad shows, a
     * click on it calls jumpNow.
     */
    private TextView skipView;
    /**
     * Placeholder image, hidden as soon as any ad source reports that its ad is showing.
     */
    private ImageView splashHolder;
    private TTSplashAd ttSplashAd;
    private FrameLayout frameContainer;

    /**
     * Set by onResume, nextStep and timeoutRunnable, and cleared by onPause. While it is true,
     * nextStep, onResume and onADTick may start the next screen.
     */
    public boolean canJump = false;
    public boolean resumeCalled = false;
    public boolean pauseCalled = false;

    /**
     * Runs timeoutRunnable. It is set to null once the timeout fires or an ad shows, and every
     * caller of removeCallbacks checks it for null first.
     */
    Handler handler = null;
    /**
     * True once any ad source reports an ad on screen. timeoutRunnable does nothing when it is
     * set.
     */
    private boolean hasAd = false;
    /**
     * Set by the timeout path, so a late onADDismissed or onADTick from SplashAD no longer acts.
     */
    private boolean splashFinished = false;
    private boolean isPaused = false;
    /**
     * Gates two branches: onPause clears canJumpImmediately, and onResume calls jumpWhenCanClick,
     * only when this is true.
     */
    private boolean canJumpImmediatelyEnabled = false;
    /**
     * Handshake flag for jumpWhenCanClick. Every onResume that does not jump sets it to true at
     * its end.
     */
    public boolean canJumpImmediately = false;
    /**
     * Set when a SplashAdLoader dismissal arrives while paused. onResume checks it first and then
     * jumps straight to VideoRecordActivity.
     */
    public boolean delayJump = false;

    TTAdNative adNative;

    /**
     * Wall-clock milliseconds at which the most recent SplashAD fetch started.
     */
    private long loadStartTime = 0;

    /**
     * Handles a SplashAdLoader dismissal. If canJumpImmediately is already true, it jumps now, or
     * sets delayJump when paused; otherwise it only arms the flag. After a normal onResume the
     * flag is already true, so a dismissal in the foreground jumps at once.
     */
    private void jumpWhenCanClick() {
        Log.i("SplashLog", "canJumpImmediately2 is " + this.canJumpImmediately);
        if (this.canJumpImmediately) {
            Log.i("SplashLog", "jumpWhenCanClick, startActivity, isPaused " +  isPaused);
            // 广告已经获取时
            if (this.isPaused) {
                delayJump = true;
            } else {
                startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
            }

        } else {
            Log.i("SplashLog", "canJumpImmediately is set to true1");
            this.canJumpImmediately = true;
        }
    }

    /**
     * Called only by the onNoAD retries. It records the start time and creates a SplashAD with
     * this activity as listener, so the outcome returns to onADPresent, onADTick, onADDismissed or
     * onNoAD.
     */
    private void loadGdtSplash(Activity activity, ViewGroup adContainer, View skipView, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        loadStartTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, skipView,  posId, adListener, fetchDelay);
        splashAd.fetchAndShowIn(adContainer);
    }

    /**
     * The result comes from checkSelfPermission, so it reflects the camera state at call time
     * rather than the contents of grantResults.
     */
    @SuppressLint("NewApi")
    private boolean checkCameraPermission(int[] grantResults) {
        int cameraResult = checkSelfPermission(Manifest.permission.CAMERA);
        return cameraResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Jump triggered by a skip-view click. While paused the click is ignored, and nothing is
     * deferred to onResume.
     */
    private void jumpNow() {
        Log.i("SplashLog", "jump, startActivity, isPaused is " + this.isPaused);
        if (!this.isPaused) {
            startActivity(new Intent(this, VideoRecordActivity.class));
            this.finish();
        }
    }

    /**
     * Reads the current READ_PHONE_STATE state. A false result makes onRequestPermissionsResult
     * store the denial time that requestPhonePermissions later compares against.
     */
    @SuppressLint("NewApi")
    private boolean checkPhoneStatePermission(int[] grantResults) {

        int phoneStateResult = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);

        return phoneStateResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the splash ad once permissions are settled: it arms the 5000 ms timeout, then hands
     * splashContainer to a SplashAdLoader. The loader's callback routes failures to loadTtSplashAd
     * and dismissals to jumpWhenCanClick.
     */
    private  void showSplashAd() {
        // The timeout is posted before the loader starts, so an ad that shows quickly can still
        // find it through handler and cancel it.
        handler.postDelayed(timeoutRunnable, 5000);
        SplashAdCallback callback = new SplashAdCallback() {
            @Override
            public void onAdDismissed() {
                Log.i("SplashLog", "onAdDismissed, canJump is " + canJump);
                MySplashNewActivity.this.jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String message) {
                Log.i("SplashLog", "onAdFailed1, canJump is " + canJump);
                // Tries the second ad source. The 5000 ms timeout stays posted while that request
                // runs.
                loadTtSplashAd();
            }

            @Override
            public void onAdShow() {
                hasAd = true;
                if (handler != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    handler = null;
                }
                splashHolder.setVisibility(View.INVISIBLE);
                // Only this ad path wires the skip view to jumpNow; the SplashAD path passes
                // skipView to the SplashAD constructor instead.
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpNow();
                    }
                });
            }

            @Override
            public void onAdClicked() {
            }
        };
        new SplashAdLoader(this,
                splashContainer, callback,"YOUR_APP_KEY", "YOUR_APP_ID",true);
    }

    /**
     * An empty result array (an interrupted request) counts as not granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        // For example, [GRANTED, DENIED] returns false at the second entry, while [GRANTED,
        // GRANTED] falls through to the length check and returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * Two-event handshake used by onADDismissed and onResume: a call made while canJump is false
     * only arms it. Trace: a dismissal arrives while paused (onPause cleared canJump), so canJump
     * is set; onResume then sees it true and calls nextStep again with isPaused false, and the
     * jump happens.
     */
    private void nextStep() {
        Log.i("SplashLog", "next, canJump is " + this.canJump );
        if (this.canJump) {
            Log.i("SplashLog", "next, startActivity, isPaused is " + this.isPaused);
            if (!this.isPaused) {
                startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
            }

        } else {
            Log.i("AD_DEMO", "pppppppppppppppppppp");
            this.canJump = true;
        }
    }

    /**
     * Posted for 5000 ms by showSplashAd. It abandons the ads if none has reported showing by
     * then.
     */
    Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            Log.i("SplashLog", "Runnable, canJump is " + canJump + ", hasAd is " + hasAd);
            if (!hasAd) {
                if (handler != null) {
                    // Nulling the handler makes later ad-show callbacks skip their removal step.
                    handler.removeCallbacks(this);
                    handler = null;
                }
                // Marks the splash as finished, so onADDismissed and onADTick from a late SplashAD
                // are ignored.
                splashFinished = true;
                Log.i("SplashLog", "runnable, startActivity, isPaused is " + isPaused + ", pauseBeCalled is " + pauseCalled);
                // Paused now means the jump must wait: canJump is armed and onResume performs it.
                // In the foreground the jump happens at once.
                if (isPaused) {
                    Log.i("SplashLog", "runnable, canJump is set to true");
                    canJump = true;
                } else {
                    startActivity(new Intent(MySplashNewActivity.this, VideoRecordActivity.class));
                    finish();
                }

            }
        }
    };

    /**
     * 上次广告是否被关闭
     */
    private boolean adDismissed = false;

    /***
     * 显示隐私政策弹层
     */
    private void showPrivacyDialog() {
        // Every PreferenceStore here must use the same "fangdajing" file, because the privacy flag,
        // launch count and phone-state data are shared between methods.
        final PreferenceStore helper = new PreferenceStore(this, "fangdajing");
        // The dialog cannot be cancelled, so the user must choose. Agreeing stores the flag and
        // continues to initAds. Declining calls onBackPressed directly, which the onKeyDown
        // override does not intercept.
        if (!helper.isAgreePrivacy()) {
            new DialogBuilder(this)
                    .build()
                    .setCancelable(false)
                    .setTitle("服务条款和隐私政策提示")
                    .setMessage("欢迎使用本软件！\n" +
                            "在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。\n" +
                            "另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n" +
                            "设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，获取产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n" +
                            "存储。用户数据存储比如设置的存储等。\n")
                    .setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //同意并继续
                            helper.setAgreePrivacy(true);
                            initAds();
                        }
                    })
                    .setNegativeButton("不同意并退出>>", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //退出
                            MySplashNewActivity.this.onBackPressed();
                        }
                    })
                    .show();
        } else {
            initAds();
        }
    }

    /***
     * 初始化广告sdk
     */
    private void initAds() {
        // Both SDKs are initialised here, after consent and before any ad request. loadTtSplashAd
        // relies on the adNative that initTtAdNative creates.
        GDTADManager.getInstance().initWith(MySplashNewActivity.this,  "YOUR_GDT_APP_ID" );
        initTtAdNative();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        if (2021 == year && 10 == month && day >= 2 && day <= 1) {
            PreferenceStore helper = new PreferenceStore(this, "fangdajing");
            int startCount = helper.getSplashCount();
            if (startCount <= 5) {
                startCount++;
                helper.setSplashCount(startCount);

                requestCameraPermission();
            } else {
                checkPermissionsThenAd();
            }
        } else {
            // A stored launch count of 0 or less is incremented once and saved (0 becomes 1, while
            // 3 stays 3). The normal permission-then-ad path follows.
            PreferenceStore helper = new PreferenceStore(this, "fangdajing");
            int startCount = helper.getSplashCount();
            if (startCount <= 0) {
                startCount++;
                helper.setSplashCount(startCount);
            }
            checkPermissionsThenAd();
        }
    }

    @SuppressLint("NewApi")
    private void requestCameraPermission() {
        // Runtime permissions exist only from API 23, so earlier versions go straight to
        // VideoRecordActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            //没有需要请求的权限
            if (permissions.size() == 0) {
                // The camera is already granted, so no dialog is needed and this path starts
                // VideoRecordActivity without an ad.
                startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
            } else {//开始请求要授权的权限
                String[] requestPermissions = permissions.toArray(new String[permissions.size()]);
                // The answer arrives in onRequestPermissionsResult under 1025, where only an
                // all-granted result leads to VideoRecordActivity.
                requestPermissions(requestPermissions, 1025/*permission_request_code*/);
            }
        } else {
            startActivity(new Intent(this, VideoRecordActivity.class));
            this.finish();
        }
    }

    private void checkPermissionsThenAd() {
        // Before API 23 there is no permission dialog, so the ad is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPhonePermissions();
        } else {
            showSplashAd();
        }

    }

    /**
     * Builds the request list. The camera is added whenever it is missing. Phone state is added
     * only if it was never denied (stored deny time 0) or at least a day has passed since the
     * stored denial. Request code 1024 routes the answer to onRequestPermissionsResult.
     */
    @SuppressLint("NewApi")
    private void requestPhonePermissions() {
        PreferenceStore helper = new PreferenceStore(this, "fangdajing");
        ArrayList<String> permissions = new ArrayList<String>();
        if (checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Records that phone state is currently not granted, whether or not it is requested
            // again below.
            helper.setPermission(false);
            // 第一次启动
            if (helper.getDenyTime() == 0L) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                // 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int before
                // widening for the long comparison. A denial 20 hours ago gives 72,000,000 <
                // 86,400,000, so phone state is not asked for again.
                if (System.currentTimeMillis() - helper.getDenyTime() >= 1 * 24 * 60 * 60 * 1000) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }
            }
        }
        //没有需要请求的权限
        if (permissions.size() == 0) {
            // Nothing needs asking, so the flow proceeds to the ad without a dialog.
            showSplashAd();
        } else {//开始请求要授权的权限
            String[] requestPermissions = permissions.toArray(new String[permissions.size()]);
            requestPermissions(requestPermissions, 1024/*permission_request_code*/);
        }
    }

    /**
     * Must run before loadTtSplashAd, which calls adNative without a null check.
     */
    private void initTtAdNative() {
        // 必须要初始化
        AdSdkManager.init(this);
        adNative = AdSdkManager.get().createAdNative(this);
    }

    /**
     * Fallback ad source. It requests a splash ad sized to the screen minus the status bar (for
     * example, 1080×2340 px with a 63 px bar asks for 1080×2277) with a 3000 ms load timeout. An
     * error, timeout, skip or countdown end goes to jumpToVideoRecord.
     */
    private void loadTtSplashAd() {
        //创建开屏广告请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setExpressViewAcceptedSize(AppUtils.getScreenWidthPx(this),
                        AppUtils.getScreenHeightPx(this) - AppUtils.getStatusBarHeight(this))
                .build();
        // Same view id as splashContainer, so removeAllViews below clears whatever the earlier
        // loader placed there before the new ad view is added.
        frameContainer = findViewById(R.id.splash_container);
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override//请求广告失败，则回调该方法
            public void onError(int code, String message) {
                jumpToVideoRecord();
            }

            @Override//请求广告成功，则回调该方法
            public void onSplashAdLoad(TTSplashAd ad) {
                //请求到了开屏广告
                skipView.setVisibility(View.GONE);
                // A null ad returns without jumping here, leaving the 5000 ms timeout posted by
                // showSplashAd to move on if it is still pending.
                if (ad == null) {
                    return;
                }
                ttSplashAd = ad;
                View splashView = ad.getSplashView();
                // The view is attached only while the activity is not finishing. Otherwise the
                // jump runs, and the interaction listener below is still set on the ad.
                if (splashView != null && frameContainer != null &&
                        !MySplashNewActivity.this.isFinishing()) {
                    frameContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    frameContainer.removeAllViews();
                    frameContainer.addView(splashView);
                } else {
                    //跳转广告视频录制
                    jumpToVideoRecord();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Mirrors onADPresent: it marks an ad as shown, cancels the timeout and
                        // hides the placeholder.
                        hasAd = true;
                        if (handler != null) {
                            handler.removeCallbacks(MySplashNewActivity.this.timeoutRunnable);
                            handler = null;
                        }
                        splashHolder.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAdSkip() {
                        jumpToVideoRecord();
                    }

                    @Override
                    public void onAdTimeOver() {
                        jumpToVideoRecord();
                    }
                });

                // 下载类广告
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // The listener only sets downloadStarted on the first progress report; no
                    // other download event changes any state.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadStarted = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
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

            @Override//请求广告超时，则回调该方法
            public void onTimeout() {
                jumpToVideoRecord();
            }

        }, 3000);
    }

    /**
     * Jump used by the fallback ad path. Unlike nextStep and jumpNow, it does not check isPaused.
     */
    private void jumpToVideoRecord() {
        startActivity(new Intent(this, VideoRecordActivity.class));
        this.finish();
    }


    @Override
    public void onADClicked() {
    }

    /**
     * Ignored once the timeout path has finished the splash. Otherwise it records the dismissal,
     * which silences onADTick, and runs the nextStep handshake.
     */
    @Override
    public void onADDismissed() {
        if (!this.splashFinished) {
            this.adDismissed = true;
            this.nextStep();
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    /**
     * The ad is visible: cancelling the timeout keeps it from jumping over a showing ad, and the
     * placeholder is hidden.
     */
    @Override
    public void onADPresent() {
        hasAd = true;
        if (handler != null) {
            handler.removeCallbacks(this.timeoutRunnable);
            handler = null;
        }
        splashHolder.setVisibility(View.INVISIBLE);
    }

    /**
     * The countdown hides the last 2000 ms by showing round((ms − 2000) / 1000). For example, 4500
     * ms gives 2.5, shown as 3; 2400 ms gives 0.4, shown as 0; anything below 2000 shows 0.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        if (this.adDismissed || this.splashFinished) {
            return;
        }

        if (millisUntilFinished >= 2000) {
            this.skipView.setText(String.format("点击跳过 %d", Math.round((millisUntilFinished - 2000) / 1000f)));
        } else {
            this.skipView.setText(String.format("点击跳过 %d", 0));
        }
        // In the final 2000 ms, if canJump is set and the activity is in the foreground, it jumps
        // without waiting for the dismissal.
        if (millisUntilFinished < 2000 && this.canJump) {
            if (!this.isPaused) {
                startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
            }

        }

    }

    /**
     * The title feature must be requested before setContentView. Views and the handler are set up
     * before showPrivacyDialog, because the consent path can reach showSplashAd, which posts on
     * the handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        this.handler = new Handler();
        showPrivacyDialog();
    }

    /**
     * Back, and the HOME keycode if it is delivered, are consumed, so key presses cannot leave the
     * splash screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Counts SplashAD reloads triggered by onNoAD.
     */
    private int noAdRetryCount = 0;

    @Override
    public void onNoAD(AdError error) {
        // Retries run while the count is 0 through 3, giving up to four reloads. After that the
        // SplashAdLoader path is tried, but only in the foreground.
        if (noAdRetryCount <= 3) {
            noAdRetryCount++;
            this.loadGdtSplash(this, splashContainer, skipView, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", this,0);
        } else {
            if(!this.isPaused) {
                showSplashAd();
            }
        }
    }


    /**
     * Clearing canJump means a handshake event that arrives in the background arms the flag
     * instead of jumping.
     */
    @Override
    protected void onPause() {
        Log.i("SplashLog","onPause, canJump is " + canJump);
        super.onPause();
        // pauseCalled stays true from here on; the timeout runnable logs it.
        pauseCalled = true;
        isPaused = true;
        this.canJump = false;
        if (this.canJumpImmediatelyEnabled) {
            Log.i("SplashLog","onPause canJumpImmediately is set to false");
            this.canJumpImmediately = false;
        }
    }


    /**
     * For request 1024, a camera that is now granted leads to the ad, after storing the
     * phone-state result and, on denial, the denial time. Request 1025 jumps to
     * VideoRecordActivity only when every result is granted. Any other outcome, including a denied
     * camera on 1024, goes to EmptyActivity.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && this.checkCameraPermission(grantResults)) {
            PreferenceStore helper = new PreferenceStore(this, "fangdajing");
            if (!this.checkPhoneStatePermission(grantResults)) {
                helper.setPermission(false);
                helper.setDenyTime(System.currentTimeMillis());
            } else {
                helper.setPermission(true);
            }
            showSplashAd();
        } else if (requestCode == 1025 && this.allPermissionsGranted(grantResults)) {
            startActivity(new Intent(this, VideoRecordActivity.class));
            this.finish();
        } else {
            startActivity(new Intent(this, EmptyActivity.class));
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        Log.i("SplashLog", "onResume, canJump is " + this.canJump + ", canJumpImmediately is " + this.canJumpImmediately + ", delayJump is " + this.delayJump);
        super.onResume();
        resumeCalled = true;
        isPaused = false;
        // A dismissal deferred while paused takes priority and jumps at once.
        if (this.delayJump) {
            startActivity(new Intent(this, VideoRecordActivity.class));
            this.finish();
        } else {
            // A canJump armed while paused, by the timeout or by a dismissal, makes nextStep jump
            // now that isPaused is false.
            if (this.canJump) {
                this.nextStep();
            }
            // From here on, the next nextStep call jumps immediately instead of only arming the
            // flag, so foreground dismissals do not wait for a second event.
            this.canJump = true;
            if (this.canJumpImmediately && this.canJumpImmediatelyEnabled) {
                Log.i("SplashLog", "here ");
                this.jumpWhenCanClick();
            }
            Log.i("SplashLog","canJumpImmediately is set to true2");
            this.canJumpImmediately = true;
        }
    }

}
