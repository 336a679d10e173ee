/*
 * Resolves once, in the constructor, whether data collection is on and keeps the answer in a
 * public mutable field that later code may overwrite. The flag is looked up under one key, first
 * in a private preferences store and then in the application's manifest metadata. The
 * EventPublisher is only stored for callers.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import compat.PermissionChecker;

import events.EventPublisher;

/**
 * A class that handles if data collection is enabled. If the value is not set explicitly, the value
 * is read from the manifest. If the value is not found in manifest, the default value is enabled.
 */
public final class DataCollectionConfig {

    public final EventPublisher settings;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey, EventPublisher settings) {
        Object lock = PermissionChecker.lock;
        final Context appContext = PermissionChecker.StorageContexts.forContext(context);
        // The store name ends with persistenceKey, so each key gets its own preferences file and
        // its own saved flag.
        final SharedPreferences preferences =
                appContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);

        this.settings = settings;
        // Stays true unless the preferences or the manifest metadata actually hold the key.
        dataCollectionEnabled = true;
        // contains is checked first because getBoolean with a default of true cannot tell an
        // absent key from a stored true. Only an absent key falls through to the manifest.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            dataCollectionEnabled =
                    preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                final PackageManager packageManager = appContext.getPackageManager();
                // A null package manager skips the manifest lookup and leaves the value true.
                if (packageManager != null) {
                    final ApplicationInfo applicationInfo =
                            packageManager.getApplicationInfo(
                                    appContext.getPackageName(), PackageManager.GET_META_DATA);
                    // Each of applicationInfo, metaData and the key must be present, or the value
                    // stays true.
                    if (applicationInfo != null
                            && applicationInfo.metaData != null
                            && applicationInfo.metaData.containsKey(
                            "firebase_data_collection_default_enabled")) {
                        dataCollectionEnabled =
                                applicationInfo.metaData.getBoolean(
                                        "firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }
}
