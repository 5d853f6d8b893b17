/*
 * Callback pair that hands a DownloadTaskModel to the implementer on start and on stop.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadTaskModel;

public interface DownloadLifecycleListener {
    void onStart(DownloadTaskModel model);

    void onStop(DownloadTaskModel model);
}
