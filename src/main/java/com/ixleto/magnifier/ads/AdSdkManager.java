/*
 * Initialises the ad SDK once per process, guarded by a static flag, and hands out the SDK's ad
 * manager.
 */
package com.ixleto.magnifier.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The one place where the ad SDK is set up. init may be called again by every screen; only the
 * first call reaches the SDK.
 */
public class AdSdkManager {

    private static boolean initialized = false;

    public static void init(Context context) {
        if (!initialized) {
            // The application context is passed instead of the caller's, so an activity given as
            // the argument is not what reaches the SDK.
            TTAdSdk.init(context.getApplicationContext());
            initialized = true;
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
