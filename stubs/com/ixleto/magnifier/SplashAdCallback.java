// Stand-in for the fallback splash ad network (not its code): every load answers onAdFailed.
package com.ixleto.magnifier;

public interface SplashAdCallback {
    void onAdDismissed();

    void onAdFailed(String message);

    void onAdShow();

    void onAdClicked();
}
