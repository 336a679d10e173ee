/*
 * Sets up process-wide services once, when the Android application object is created. It
 * configures the remote config instance, reads default values from a bundled XML resource into
 * that config's defaults cache, and then starts a fetch-and-activate. Unless the stored premium or
 * second flag is set, it asks the native-ad manager to load an ad. It builds one shared HTTP
 * client with an interceptor, redirect and retry settings, a disk cache and timeouts. The
 * application, HTTP client and connection helper are published through static fields, which stay
 * null until onCreate reaches each assignment.
 */
package wpap.poster.maker.style.popart;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.s0_2;

import config.CaptureWorker;
import config.ConfigSettings;
import config.RemoteConfig;

import configdata.ConfigValues;

import filters.ImageFilter;

import gl.GlConstants;

import hashing.HashUtil;

import http.HttpCache;
import http.HttpClient;

import interceptors.DefaultInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.nativead.NativeAdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import startup.AppInitializer;

import tasks.TaskUtil;

import timing.Durations;

import wpap.poster.maker.style.popart.util.ConnectionUtil;

public final class AppDelegate extends Application {
    public static AppDelegate instance;
    public static ConnectionUtil connectionUtil;
    public static HttpClient okHttpClient;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first so that anything called later in onCreate can already reach the
        // application through the static field.
        instance = this;
        AppInitializer.initialize(this);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        ImageFilter.checkNotNull("getInstance()", remoteConfig);
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        settingsBuilder.setFetchInterval(3600L);
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        // The settings, with a fetch interval of 3600, are handed to a worker that runs on the
        // remote config's own executor rather than being applied inline.
        TaskUtil.call(new CaptureWorker(0, remoteConfig, settings), remoteConfig.executor);

        // Read the remote config defaults from the bundled XML resource
        HashMap defaultsMap = new HashMap();
        try {
            Resources xmlResources = remoteConfig.context.getResources();
            if (xmlResources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = xmlResources.getXml(R.xml.remote_config_defaults);
                int event = parser.getEventType();
                String currentName = null;
                String currentKey = null;
                String currentValue = null;

                // Walks the pull-parser events until END_DOCUMENT (1). START_TAG (2) records the
                // tag name, END_TAG (3) closes it, and TEXT (4) is stored as key or value
                // depending on the enclosing tag.
                while (event != 1) {
                    if (event == 2) {
                        currentName = parser.getName();
                    } else if (event == 3) {
                        // A pair is stored only when its entry closes with both a key and a value,
                        // and otherwise a warning is logged and it is dropped. A repeated key
                        // overwrites the earlier value in the map. Both fields are reset so that
                        // text cannot carry over into the next entry.
                        if (parser.getName().equals("entry")) {
                            if (currentKey != null && currentValue != null) {
                                defaultsMap.put(currentKey, currentValue);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            currentKey = null;
                            currentValue = null;
                        }
                        // Clearing the name after every end tag means text between tags, such as
                        // whitespace between a closing key and an opening value, is skipped by the
                        // currentName null check.
                        currentName = null;
                    } else if (event == 4 && currentName != null) {
                        int keyIndex;
                        // The tag name's hash code is compared first and then confirmed with
                        // equals. This maps a key tag to 0, a value tag to 1 and any other tag to
                        // -1, which logs a warning.
                        int hash = currentName.hashCode();
                        if (hash != 106079) {
                            if (hash == 111972721 && currentName.equals("value")) {
                                keyIndex = 1;
                            } else {
                                keyIndex = -1;
                            }
                        } else if (currentName.equals("key")) {
                            keyIndex = 0;
                        } else {
                            keyIndex = -1;
                        }
                        if (keyIndex != 0) {
                            if (keyIndex != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                currentValue = parser.getText();
                            }
                        } else {
                            currentKey = parser.getText();
                        }
                    }
                    event = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // The map is declared outside the try, so pairs read before a parse error are still
            // used as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // The collected pairs become the config's JSON body, together with
            // ConfigValues.defaultTime, an empty JSONArray and an empty JSONObject, and are put
            // into the defaults cache. A listener is attached to run on success.
            ConfigValues config = new ConfigValues(new JSONObject(defaultsMap), ConfigValues.defaultTime, new JSONArray(), new JSONObject());
            remoteConfig.defaultsCache.put(config).addSuccessListener(new s0_2());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtil.forResult(null);
        }

        // The fetch starts right after the defaults write is requested and does not wait for it to
        // finish.
        remoteConfig.fetchAndActivate().addCompleteListener(new GlConstants());

        Context appContext = getApplicationContext();
        ImageFilter.checkNotNull("applicationContext", appContext);
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName(), 0);
        // A missing premium flag reads as false, so a fresh install loads an ad. The ad is skipped
        // if either stored flag is true.
        if (!sharedPreferences.getBoolean("sku_premium", false)) {
            Context appContext2 = getApplicationContext();
            ImageFilter.checkNotNull("applicationContext", appContext2);
            SharedPreferences sharedPreferences2 = appContext2.getSharedPreferences(appContext2.getPackageName(), 0);
            if (!sharedPreferences2.getBoolean("", false)) {
                NativeAdManager adLoader = (NativeAdManager) NativeAdManager.lazyInstance.getValidNativeAd();
                Context appContext3 = getApplicationContext();
                ImageFilter.checkNotNull("applicationContext", appContext3);
                adLoader.loadAd(appContext3);
            }
        }
        Context context = getApplicationContext();
        ImageFilter.checkNotNull("applicationContext", context);
        HttpClient.Builder okBuilder = new HttpClient.Builder();
        DefaultInterceptor loggingInterceptor = DefaultInterceptor.INSTANCE;
        okBuilder.interceptors.add(loggingInterceptor);
        okBuilder.followRedirects = true;
        okBuilder.followSslRedirects = true;
        okBuilder.retryOnConnectionFailure = true;
        File cacheDir = context.getCacheDir();
        File httpCacheDir = new File(cacheDir, "");
        // The response cache is capped at 10485760 bytes, which is 10 × 1024 × 1024, or 10 MiB.
        okBuilder.cache = new HttpCache(httpCacheDir, 10485760L);
        TimeUnit unit = TimeUnit.SECONDS;
        ImageFilter.checkNotNullParameter("unit", unit);
        // Connect, read and write timeouts all take the same value from Durations.toMillis for
        // seconds.
        okBuilder.connectTimeoutMillis = Durations.toMillis(unit);
        okBuilder.readTimeoutMillis = Durations.toMillis(unit);
        okBuilder.writeTimeoutMillis = Durations.toMillis(unit);
        // The builder is read only once, here, so every setting above must be in place before this
        // line.
        okHttpClient = new HttpClient(okBuilder);
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        ImageFilter.checkNotNull("androidId", androidId);
        String hashedId = HashUtil.hash(androidId);
        Locale defaultLocale = Locale.getDefault();
        ImageFilter.checkNotNull("getDefault()", defaultLocale);
        ImageFilter.checkNotNull("this as java.lang.String).toUpperCase(locale)", hashedId.toUpperCase(defaultLocale));
        Context ctx = getApplicationContext();
        ImageFilter.checkNotNull("this.applicationContext", ctx);
        // Created last, from the application context, so it is still null for any code that reads
        // it earlier in onCreate.
        connectionUtil = new ConnectionUtil(ctx);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
