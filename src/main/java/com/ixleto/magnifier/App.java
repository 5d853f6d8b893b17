/*
 * Initializes the ad SDK through AdSdkManager when the process starts, before any activity is
 * created, passing the application context.
 */
package com.ixleto.magnifier;

import android.app.Application;

import com.ixleto.magnifier.ads.AdSdkManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkManager.init(getApplicationContext());
    }
}
