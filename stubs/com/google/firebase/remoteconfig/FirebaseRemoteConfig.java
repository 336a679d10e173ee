package com.google.firebase.remoteconfig;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.Executor;

import configstore.ConfigCache;
import configstore.ConfigFetcher;
import executor.ImmediateExecutor;
import platform.AppInitializer;

/**
 * Replacement for Firebase Remote Config (not served here). Values come from the defaults the app
 * puts into {@link #defaultsCache} (its res/xml/remote_config_defaults.xml) and from activated
 * fetched values; the fetch from Firebase's server is the stand-in part and never brings any, so the
 * defaults stay in force. Work runs inline, so the defaults are readable as soon as they are put.
 */
public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigFetcher fetcher;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetcher = new ConfigFetcher(context, executor);
    }

    /** The instance of the initialised app (see {@link AppInitializer}). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context appContext = AppInitializer.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new FirebaseRemoteConfig(appContext);
        }
        return instance;
    }

    /** The activated value of the key, else its default, else "". */
    public String getString(String key) {
        String value = valueOf(activatedCache, key);
        if (value == null) {
            value = valueOf(defaultsCache, key);
        }
        return value == null ? "" : value;
    }

    /** {@link #getString} as a number, 0 when there is none. */
    public long getLong(String key) {
        try {
            // An activated value that is not a number gives 0 here without trying the default;
            // Firebase falls back to the default's number.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String valueOf(ConfigCache cache, String key) {
        JSONObject configs = cache.current() == null ? null : cache.current().configs;
        return configs == null || !configs.has(key) ? null : configs.optString(key);
    }
}
