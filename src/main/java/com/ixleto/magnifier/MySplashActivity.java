/*
 * Runs the launch screen. On create it shows a privacy consent dialog until the user agrees, and
 * the choice is kept in a preference store. It then updates a launch count, asks for runtime
 * permissions where the platform needs them, and fetches a splash ad with a five-second timeout.
 * The ad, timeout, fallback-ad and permission callbacks all end by starting VideoRecordActivity
 * and finishing. A jump must not start while the page is in the background, so the callbacks and
 * lifecycle methods share flags: onPause sets stopped and clears the jump flags, and onResume
 * clears stopped and sets them again.
 */
package com.ixleto.magnifier;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.utils.DialogBuilder;
import app.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 应用开屏页
 */
public class MySplashActivity extends Activity implements SplashADListener {

    private SplashAD splashAD;
    private ViewGroup splashContainer;
    private TextView skipView;
    private ImageView splashHolder;

    private long startTime = 0L;

    /**
     * Two-step handshake for the main ad: whichever of onResume or ad dismissal comes first sets
     * it, and the second one performs the jump. onPause clears it.
     */
    public boolean canJumpAfterResume = false;

    public boolean resumed = false;
    public boolean paused = false;

    /**
     * Created in onCreate and set to null once the ad shows or the timeout fires, so every user
     * checks for null before removing the timeout.
     */
    Handler handler = null;
    private boolean adPresented = false; //展示成功
    private boolean timedOut = false; //超时
    private boolean stopped = false; //消失
    private boolean adFailed = false; //失败
    /**
     * The same handshake as canJumpAfterResume, used by the fallback ad's dismissal; onPause
     * clears it only after the main ad has failed.
     */
    public boolean resumeJumpPending = false; //失败跳转

    /**
     * Posted 5000 ms after the ad load starts, and does nothing if an ad has already been
     * presented.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!adPresented) {
                if (handler != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    handler = null;
                }
                // Makes onADTick and onADDismissed ignore a late ad, since this path has already
                // jumped or set the flag for the next resume.
                timedOut = true;
                // stopped is cleared in onResume, so this jumps at once while the page is in the
                // foreground. Otherwise the jump is armed for the next resume.
                if (!stopped) {
                    MySplashActivity.this.startActivity(new Intent(MySplashActivity.this, VideoRecordActivity.class));
                    MySplashActivity.this.finish();
                } else {
                    canJumpAfterResume = true;
                }
            }
        }
    };

    private boolean adDismissed = false;
    /**
     * Counts refetches after onNoAD; it is never reset.
     */
    private int noAdRetryCount = 0;

    /**
     * Jumps only if the flag was already set and the page is in the foreground; otherwise it just
     * sets the flag so the other side of the handshake completes the jump.
     */
    private void tryJumpAfterResume() {
        if (resumeJumpPending) {
            if (!stopped) {
                startActivity(new Intent(this, VideoRecordActivity.class));
                finish();
            }
        } else {
            resumeJumpPending = true;
        }
    }

    /**
     * Each call replaces splashAD with a new instance that fetches and shows into adContainer,
     * reporting back to adListener.
     */
    private void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        startTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * Reads the current camera grant rather than grantResults, so for request 1024 a denied
     * READ_PHONE_STATE does not stop the ad fetch.
     */
    @SuppressLint("NewApi")
    private boolean hasCameraPermission(int[] grantResults) {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without the stopped check the next activity could start from the background.
     */
    private void jumpToMain() {
        if (!stopped) {
            startActivity(new Intent(this, VideoRecordActivity.class));
            finish();
        }
    }

    /**
     * An empty result array (an interrupted request) counts as not granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * Reuses the main ad's jump rules: dismissal goes through the resumeJumpPending handshake,
     * failure jumps directly, and showing cancels the timeout like onADPresent. The loader object
     * is not kept.
     */
    private void showFallbackAd() {
        SplashAdCallback listener = new SplashAdCallback() {
            @Override
            public void onAdDismissed() {
                tryJumpAfterResume();
            }

            @Override
            public void onAdFailed(String message) {
                jumpToMain();
            }

            @Override
            public void onAdShow() {
                adPresented = true;
                if (handler != null) {
                    handler.removeCallbacks(timeoutRunnable);
                    handler = null;
                }
                splashHolder.setVisibility(View.INVISIBLE);
                // The fallback path wires the skip view by hand; the main ad receives skipView
                // through the SplashAD constructor instead.
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jumpToMain();
                    }
                });
            }

            @Override
            public void onAdClicked() {
            }
        };
        new SplashAdLoader(this, splashContainer, listener, "FALLBACK_APP_KEY_PLACEHOLDER", "FALLBACK_POS_ID_PLACEHOLDER", true);
    }

    /**
     * Example: the first onResume finds the flag false and sets it; a later onADDismissed finds it
     * true and, with stopped false, jumps.
     */
    private void tryJumpAfterAd() {
        if (canJumpAfterResume) {
            if (!stopped) {
                this.startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
            }
        } else {
            canJumpAfterResume = true;
        }
    }


    /**
     * Agreeing saves consent and continues. Disagreeing calls onBackPressed directly, so the
     * onKeyDown override that swallows the back key does not block it.
     */
    private void showPrivacyDialog() {
        final PreferenceStore prefs = new PreferenceStore(this, "fangdajing");
        boolean isPrivacyAccepted = prefs.isAgreePrivacy();
        if (!isPrivacyAccepted) {
            new DialogBuilder(this).build()
                    .setCancelable(false)
                    .setTitle("服务条款和隐私政策提示")
                    .setMessage("欢迎使用本软件！\n在您使用本软件前，请您认真阅读并了解相应的隐私政策和服务协议，以了解我们的服务内容和对您相关个人信息的处理规则。我们将严格的按照隐私政策和服务协议为您提供服务，保护您的个人信息。\n"
                            + "另外为了更好地使用产品功能，需征求您的允许，获得以下权限：\n设备信息。用户根据不同的设备及系统版本来提供不同的功能和体验，获取产品的使用情况及bug信息，帮助我们不断改进产品功能和体验。\n存储。用户数据存储比如设置的存储等。\n")
                    .setPositiveButton("同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prefs.setAgreePrivacy(true);
                            checkLaunchAndShowAd();
                        }
                    })
                    .setNegativeButton("不同意并退出>>", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    })
                    .show();
        } else {
            checkLaunchAndShowAd();
        }
    }

    /**
     * handler must be non-null here; onCreate creates it before the dialog can lead to this
     * method.
     */
    private void checkLaunchAndShowAd() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (!(year == 2021 && month == 3 && day >= 15 && day <= 14)) {
            PreferenceStore prefs = new PreferenceStore(this, "fangdajing");
            int launchCount = prefs.getSplashCount();
            // The count is only raised while it is zero or less, so on this path it stops at 1.
            if (0 >= launchCount) {
                prefs.setSplashCount(launchCount + 1);
            }
            loadSplashAd();
            // The timeout is posted even if loadSplashAd is still waiting on a permission dialog,
            // so that wait counts against the five seconds.
            handler.postDelayed(timeoutRunnable, 5000L);
            return;
        }
        PreferenceStore prefs = new PreferenceStore(this, "fangdajing");
        int launchCount = prefs.getSplashCount();
        // Above 4 launches the ad is shown. Otherwise the count is raised and the app goes on
        // after the camera check without an ad.
        if (4 < launchCount) {
            loadSplashAd();
            handler.postDelayed(timeoutRunnable, 5000L);
            return;
        }
        launchCount++;
        prefs.setSplashCount(launchCount);
        requestCameraThenStart();
    }



    private void loadSplashAd() {
        // Below API 23 permissions are granted at install, so the fetch starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissionsThenLoad();
        } else {
            this.fetchSplashAd(this, splashContainer, skipView, "GDT_APP_ID_PLACEHOLDER", "GDT_POS_ID_PLACEHOLDER", this, 0);
        }
    }

    @SuppressLint("NewApi")
    private void requestPermissionsThenLoad() {
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        // If both permissions are already held, the fetch starts now. Otherwise it waits for
        // onRequestPermissionsResult with code 1024.
        if (permissionList.size() == 0) {
            this.fetchSplashAd(this, splashContainer, skipView, "GDT_APP_ID_PLACEHOLDER", "GDT_POS_ID_PLACEHOLDER", this, 0);
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            this.requestPermissions(permissions, 1024);
        }
    }

    @Override
    public void onADPresent() {
        // Stops the timeout from jumping over an ad that is on screen and reveals the ad behind
        // the holder image.
        adPresented = true;
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            handler = null;
        }
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {}

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的时间
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        // After dismissal or timeout the jump has already been handled, so later ticks must not
        // relabel or jump again.
        if (adDismissed || timedOut) {
            return;
        }

        // The label counts down to the 2-second mark rather than to zero. Example: 4600 ms left
        // gives (4600 - 2000) / 1000 = 2.6, shown as 3.
        if (millisUntilFinished >= 2000) {
            skipView.setText(String.format("点击跳过 %d", Math.round((millisUntilFinished - 2000) / 1000f)));
        } else {
            skipView.setText(String.format("点击跳过 %d", 0));
        }

        // Once the label reaches 0, the ad is left early if the handshake is already set and the
        // page is in the foreground.
        if (millisUntilFinished < 2000 && canJumpAfterResume) {
            if (!stopped) {
                startActivity(new Intent(this, VideoRecordActivity.class));
                finish();
            }
        }
    }

    /**
     * 广告展示结束
     */
    @Override
    public void onADDismissed() {
        if (timedOut) {
            return;
        }
        // adDismissed silences further ticks before the handshake decides whether to jump now or
        // on the next resume.
        adDismissed = true;
        tryJumpAfterAd();
    }

    @Override
    public void onNoAD(AdError error) {
        // Trace: failures at counts 0 to 3 refetch, raising the count to 4. The fifth failure in a
        // row goes to the fallback, so the main ad is fetched up to five times.
        if (noAdRetryCount <= 3) {
            noAdRetryCount++;
            this.fetchSplashAd(this, splashContainer, skipView, "GDT_APP_ID_PLACEHOLDER", "GDT_POS_ID_PLACEHOLDER", this, 0);
        } else {
            if (!stopped) {
                // adFailed switches onResume and onPause to managing resumeJumpPending for the
                // fallback ad.
                adFailed = true;
                this.showFallbackAd();
            }
        }
    }

    @Override
    public void onADExposure() {}

    @Override
    public void onADLoaded(long expireTime) {}

    /*
     * 页面恢复时，根据跳转标记决定是否进入主页。
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        stopped = false;
        // This is set here only if a dismissal or timeout arrived after onPause cleared it, so the
        // jump it asked for happens now that stopped is false.
        if (canJumpAfterResume) {
            tryJumpAfterAd();
        }
        // Set after the check so that a dismissal still to come jumps at once.
        canJumpAfterResume = true;

        if (resumeJumpPending && adFailed) {
            tryJumpAfterResume();
        }
        resumeJumpPending = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        splashHolder = findViewById(R.id.splash_holder);
        // Must exist before showPrivacyDialog, since checkLaunchAndShowAd posts the timeout on it.
        handler = new Handler();
        showPrivacyDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // Home and back are consumed so these keys cannot leave the splash; other keys get
            // default handling.
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // stopped makes every jump path wait, and clearing canJumpAfterResume means a dismissal
        // while paused only sets the flag for onResume.
        stopped = true;
        canJumpAfterResume = false;
        if (adFailed) {
            resumeJumpPending = false;
        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1024 comes from the ad permission request and 1025 from the no-ad camera request.
        if (requestCode == 1024 && hasCameraPermission(grantResults)) {
            this.fetchSplashAd(this, splashContainer, skipView, "GDT_APP_ID_PLACEHOLDER", "GDT_POS_ID_PLACEHOLDER", this, 0);
        } else if (requestCode == 1025 && allPermissionsGranted(grantResults)) {
            this.startActivity(new Intent(this, VideoRecordActivity.class));
            this.finish();
        } else {
            // Any denial, and any other request code, shows a toast, opens this app's system
            // settings page and closes the splash.
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @SuppressLint("NewApi")
    private void requestCameraThenStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (permissionList.size() == 0) {
                this.startActivity(new Intent(this, VideoRecordActivity.class));
                this.finish();
                return;
            }
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            this.requestPermissions(permissions, 1025);
            return;
        }
        this.startActivity(new Intent(this, VideoRecordActivity.class));
        this.finish();
    }


}
