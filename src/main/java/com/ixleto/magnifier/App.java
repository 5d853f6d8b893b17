package com.ixleto.magnifier;

import android.app.Application;

import sdk.SdkInitializer;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the SDK is set up first.
        SdkInitializer.init(getApplicationContext());
    }
}
