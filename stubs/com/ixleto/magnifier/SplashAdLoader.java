// Stand-in for the fallback splash ad network (not its code): every load answers onAdFailed.
package com.ixleto.magnifier;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAdLoader {
    /** Loads at once, as the app expects, and reports that no ad was had once the call has returned. */
    public SplashAdLoader(Activity activity, ViewGroup container, final SplashAdCallback callback,
                          String appKey, String appId, boolean showSkip) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onAdFailed("no ad");
            }
        });
    }
}
