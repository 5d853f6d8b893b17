/*
 * Declares a chainable setup contract in which each configure overload takes one kind of
 * configuration object and returns a DownloadBuilder, so a caller can collect several settings in
 * one expression before calling apply.
 */
package com.ss.android.download.api;

import com.ss.android.download.api.config.SettingsConfig;
import com.ss.android.download.api.config.PolicyConfig;
import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.config.ViewConfig;
import com.ss.android.download.api.config.EventConfig;
import com.ss.android.download.api.config.ServiceConfig;
import com.ss.android.download.api.config.DownloadLifecycleListener;
import com.ss.android.download.api.model.ModelConfig;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface DownloadBuilder {
    DownloadBuilder configure(ModelConfig model);

    DownloadBuilder configure(ServiceConfig config);

    DownloadBuilder configure(SettingsConfig config);

    DownloadBuilder configure(PolicyConfig config);

    DownloadBuilder configure(DownloaderBuilder builder);

    DownloadBuilder configure(AppInfoConfig appInfo);

    DownloadBuilder configure(EventConfig event);

    DownloadBuilder configure(ViewConfig view);

    DownloadBuilder configure(String value);

    DownloadBuilder configure(DownloadLifecycleListener listener);

    /**
     * Takes no argument and returns nothing, so it ends a configure chain; what happens to the
     * collected values is left to each implementation.
     */
    void apply();
}
