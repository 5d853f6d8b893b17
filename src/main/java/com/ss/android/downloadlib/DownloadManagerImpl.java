/*
 * Holds one process-wide object that wires the download libraries together once and then forwards
 * calls to them. The first getInstance call runs init, which sets up the global context, the
 * downloader, ad data and the app downloader with its handlers, cache-sync listener, install
 * handler, hook and monitor. After that, start, cancel, event and enable requests are queued on
 * TaskRunner and run against a DownloadHandler singleton, so these methods return before the work
 * is done. Builder lookups go to a registered provider when it accepts the key and otherwise fall
 * back to a default builder.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.download.api.DownloadBuilder;
import com.ss.android.download.api.config.DownloadBuilderProvider;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadListener;
import com.ss.android.downloadad.api.AdDownloadApi;
import com.ss.android.downloadad.api.AdDownloadService;
import com.ss.android.downloadlib.addownload.AppInstallHandler;
import com.ss.android.downloadlib.addownload.GlobalInfo;
import com.ss.android.downloadlib.addownload.data.AdDataManager;
import com.ss.android.downloadlib.impl.AppHandler;
import com.ss.android.downloadlib.impl.CacheSyncListener;
import com.ss.android.downloadlib.impl.DownloaderHook;
import com.ss.android.downloadlib.impl.MiscConfigHandler;
import com.ss.android.downloadlib.monitor.DownloadMonitor;
import com.ss.android.downloadlib.thread.TaskRunner;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderHooks;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadManagerImpl {

    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed instance rather than a partly initialised one.
     */
    private static volatile DownloadManagerImpl sInstance;

    /**
     * Field initializers run before the constructor body, so this handler and defaultApi are
     * obtained before init has set up GlobalInfo.
     */
    private final DownloadHandler downloadHandler = DownloadHandler.getInstance();
    private final DownloadBuilder defaultApi = new DownloadBuilderImpl();
    private final AdDownloadApi downloadAdApi;
    /**
     * Starts at construction time and is moved forward only by touch.
     */
    private long lastUpdateTime = System.currentTimeMillis();
    /**
     * Left null until the first getAdService call fills it.
     */
    private AdDownloadService adService;

    private DownloadManagerImpl(Context context) {
        // init runs before downloadAdApi is assigned, so the libraries are configured before the
        // ad API singleton is fetched.
        init(context);
        downloadAdApi = AdDownloadApiImpl.getInstance();
    }

    private DownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    /**
     * The context is used only on the call that creates the instance. Later calls return the
     * existing object and ignore their argument.
     */
    public static DownloadManagerImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadManagerImpl.class) {
                if (sInstance == null) {
                    // created here, under the lock, so the caller gets it back at once
                    sInstance = new DownloadManagerImpl(context);
                }
            }
        }
        return sInstance;
    }

    private void init(Context context) {
        // Runs first because the calls below read GlobalInfo.getContext().
        GlobalInfo.init(context);
        Downloader.getInstance(GlobalInfo.getContext());
        AdDataManager.getInstance().init();
        AppDownloader.getInstance().init(GlobalInfo.getContext(), "misc_config",
                new MiscConfigHandler(), new AppHandler(context),
                new AppDownloadCallback());
        // A single listener instance is given to both the app downloader and the downloader, so
        // both report cache syncs to the same object.
        CacheSyncListener cacheSyncListener = new CacheSyncListener();
        AppDownloader.getInstance().setCacheSyncListener(cacheSyncListener);
        Downloader.getInstance(context).registerDownloadCacheSyncListener(cacheSyncListener);
        AppDownloader.getInstance().setInstallHandler(new AppInstallHandler());
        DownloaderHooks.register(new DownloaderHook());
        AppDownloader.getInstance().setMonitor(DownloadMonitor.getInstance());
    }

    public void touch() {
        lastUpdateTime = System.currentTimeMillis();
    }

    public DownloadBuilder getDefaultApi() {
        return defaultApi;
    }

    /**
     * Returns the provider's builder only when a provider is registered and its supports(key)
     * returns true. A null provider or an unsupported key yields defaultApi.
     */
    public DownloadBuilder getDownloadApi(String key) {
        DownloadBuilderProvider impl = ProviderRegistry.getInstance().getBuilderProvider();
        if (impl != null && impl.supports(key)) {
            return impl.getBuilder(key);
        }
        return defaultApi;
    }

    /**
     * Only an empty or null path combined with searchByUrl true triggers the url-only lookup. For
     * example, ("u", "", true) calls queryDownloadInfo("u"), while ("u", "", false) still asks the
     * downloader with the empty path.
     */
    public DownloadInfo getDownloadInfo2(String url, String path, boolean searchByUrl) {
        if (TextUtils.isEmpty(path) && searchByUrl) {
            return queryDownloadInfo(url);
        }
        return Downloader.getInstance(GlobalInfo.getContext()).getDownloadInfo(url, path);
    }

    /**
     * The work is queued, so this returns at once. The parameters are final so that the anonymous
     * Runnable can capture them.
     */
    public void startDownload(final Context context, final int duration,
                              final DownloadStatusChangeListener listener, final DownloadModel model) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().startDownload(context, duration, listener, model);
            }
        });
    }

    /**
     * Unlike the neighbouring methods, this runs on the caller's thread without going through
     * TaskRunner.
     */
    public void setDownloadListener(DownloadListener listener) {
        getDownloadHandler().setDownloadListener(listener);
    }

    /**
     * Queued like startDownload, so a cancel issued right after a start runs only once TaskRunner
     * reaches it.
     */
    public void cancelDownload(final String key, final int action) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().cancelDownload(key, action);
            }
        });
    }

    public void handleDownloadEvent(final String url, final long adId,
                                    final int action, final DownloadEventConfig config,
                                    final DownloadController controller) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().handleDownloadEvent(url, adId, action, config, controller);
            }
        });
    }

    /**
     * Adds a button-click listener to the shorter overload and forwards it unchanged to the
     * handler.
     */
    public void handleDownloadEvent(final String url, final long adId,
                                    final int action, final DownloadEventConfig config,
                                    final DownloadController controller,
                                    final IDownloadButtonClickListener listener) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().handleDownloadEvent(url, adId, action, config, controller, listener);
            }
        });
    }

    /**
     * Adds an item-click listener and forwards both listeners unchanged, in the same order, to the
     * handler.
     */
    public void handleDownloadEvent(final String url, final long adId,
                                    final int action, final DownloadEventConfig config,
                                    final DownloadController controller,
                                    final OnItemClickListener clickListener,
                                    final IDownloadButtonClickListener listener) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().handleDownloadEvent(url, adId, action, config, controller,
                        clickListener, listener);
            }
        });
    }

    /**
     * Also queued on TaskRunner, so the change is not in effect when this returns.
     */
    public void setEnabled(final String key, final boolean enable) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                getDownloadHandler().setEnabled(key, enable);
            }
        });
    }

    /**
     * Created on the first call and cached in adService for every later call.
     */
    public AdDownloadService getAdService() {
        if (adService == null) {
            adService = AdDownloadServiceImpl.getInstance();
        }
        return adService;
    }

    public AdDownloadApi getDownloadAdApi() {
        return downloadAdApi;
    }

    public String getProcessName() {
        return GlobalInfo.getProcessName();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * A null or empty url returns null without consulting the app downloader.
     */
    public DownloadInfo queryDownloadInfo(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return AppDownloader.getInstance().getDownloadInfo(GlobalInfo.getContext(), url);
    }

    public void flush() {
        FlushManager.getInstance().flush();
    }
}
