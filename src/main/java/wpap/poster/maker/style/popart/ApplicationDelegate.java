/*
 * Application subclass that, in onCreate, publishes itself and shared helpers through static
 * fields, configures remote config, loads its defaults from a bundled XML and starts a
 * fetch-and-activate chain. It then preloads ads unless purchase flags in the package-named
 * preferences turn them off. Those preferences hold one boolean per product id: handlePurchases
 * sets them, and onCreate reads them on the next start. getBillingClientLifecycle lazily creates
 * the one BillingClientLifecycle kept in that class's static fields. The statics instance,
 * androidId and connectionUtil are only filled once onCreate has run.
 */
package wpap.poster.maker.style.popart;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.Log;

import androidx.emoji2.text.a0;

import app.nativead.NativeAdManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configstore.ConfigContainer;
import configstore.ConfigContainerBuilder;
import configstore.ConfigFetcher;
import configstore.ConfigMetadata;

import configsync.ConfigSyncListener;
import configsync.ConfigSyncTask;

import executor.ImmediateExecutor;

import fetch.FetchStep;

import hashing.HashUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import platform.AppInitializer;

import premium.PremiumChecker;

import remoteconfig.ActivateStep;

import steps.TaskStep;

import sync.SyncLock;

import wpap.poster.maker.style.popart.ads.AppOpenManager;
import wpap.poster.maker.style.popart.iap.BillingClientLifecycle;
import wpap.poster.maker.style.popart.util.ConnectionUtil;

public final class ApplicationDelegate extends Application {

    /**
     * Set at the start of onCreate, so it stays null for any code that reads it before the
     * application has been created.
     */
    public static ApplicationDelegate instance;

    /**
     * Upper-cased hash of the device's secure android_id setting, filled near the end of onCreate.
     */
    public static String androidId;
    public static ConnectionUtil connectionUtil;

    /**
     * Stays null when the sku_remove_ads flag was already set at startup, because onCreate then
     * never creates or registers it.
     */
    public static AppOpenManager appOpenManager;

    public final BillingClientLifecycle getBillingClientLifecycle() {
        SyncLock lock = BillingClientLifecycle.mutex;
        BillingClientLifecycle lifecycle = BillingClientLifecycle.instance;
        // Double-checked creation: the unlocked read skips the lock once the instance exists, and
        // the second read inside the lock stops two threads that both saw null from each building
        // one. The first thread to enter creates it with this application and publishes it for
        // every later call.
        if (lifecycle == null) {
            synchronized (lock) {
                lifecycle = BillingClientLifecycle.instance;
                if (lifecycle == null) {
                    lifecycle = new BillingClientLifecycle(this);
                    BillingClientLifecycle.instance = lifecycle;
                }
            }
        }
        return lifecycle;
    }

    @Override
    public final void onCreate() {
        ImmediateExecutor directExecutor = ImmediateExecutor.INSTANCE;
        super.onCreate();
        // Published before any other setup, so the steps below and anything they start already see
        // the application through instance.
        instance = this;

        AppInitializer.initialize(this);

        FirebaseRemoteConfig remoteConfig = PremiumChecker.getRemoteConfig();
        // The values 60 and 360 go into a ConfigSyncTask with mode 1, which Tasks.call queues on
        // the remote config executor; onCreate does not wait for it, so the XML parsing below goes
        // on meanwhile.
        a0 settings = new a0();
        settings.a = 60L;
        settings.b = 360L;
        ConfigSyncTask settingsTask = new ConfigSyncTask(remoteConfig, 1, settings);
        Executor executor = remoteConfig.executor;
        Tasks.call(executor, settingsTask);
        Context context = remoteConfig.context;
        // Collects key and value strings from the defaults XML; entries added before a parse error
        // are still applied below, because the map outlives the try block.
        HashMap defaults = new HashMap<>();
        // reads the <entry><key/><value/></entry> pairs of the bundled defaults XML
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // Loop state: tagName is the element whose text is expected next, and key and
                // value hold the current entry's pieces until its end tag.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry is kept only when it has both key and value text. A
                            // repeated key overwrites the earlier value in the map. Key and value
                            // are cleared after every entry, so a half-filled entry never carries
                            // into the next one.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing tagName on every end tag means text that follows a closing tag
                        // is never taken as key or value text.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        // String-switch form: the hash comparison only narrows the choice and
                        // equals confirms the name. This gives 0 for key, 1 for value and -1 for
                        // any other open tag, whose text only logs a warning.
                        int hashCode = tagName.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // On a JSON error, the labelled break skips the cache write, so no defaults are stored,
        // but the fetch below still runs.
        applyDefaults: {
            ConfigContainer defaultsContainer;
            try {
                ConfigContainerBuilder builder = ConfigContainer.newBuilder();
                builder.configs = new JSONObject(defaults);
                defaultsContainer = builder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            // Stores the defaults container; TaskStep(7) runs on the direct executor only if the
            // put succeeds.
            remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(directExecutor, new TaskStep(7));
        }
        ConfigFetcher fetcher = remoteConfig.fetcher;
        ConfigMetadata metadata = fetcher.metadata;
        long defaultInterval = ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Uses the saved minimum fetch interval, or the fetcher's default when none has been
        // saved.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Works on a copy of the custom headers, so adding the fetch-type header leaves
        // fetcher.customHeaders unchanged.
        HashMap headers = new HashMap<>(fetcher.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task cachedTask = fetcher.fetchedCache.get();
        FetchStep fetchStep = new FetchStep(fetcher, minimumFetchInterval, headers);
        // Once the cached fetched config has loaded, FetchStep fetches on the fetcher's executor.
        // Each onSuccessTask step runs only if the step before it succeeded, ending with
        // ActivateStep on the remote config executor. ConfigSyncListener is called on completion
        // whether or not a step failed.
        cachedTask.continueWithTask(fetcher.executor, fetchStep)
                .onSuccessTask(directExecutor, new TaskStep(8))
                .onSuccessTask(executor, new ActivateStep(remoteConfig))
                .addOnCompleteListener(new ConfigSyncListener());

        // Preloads the native ad that the home, info and store screens show, unless either purchase
        // flag has removed the ads.
        SharedPreferences purchases = getSharedPreferences(getPackageName(), 0);
        if (!purchases.getBoolean("sku_premium", false) && !purchases.getBoolean("sku_remove_ads", false)) {
            NativeAdManager adLoader = (NativeAdManager) NativeAdManager.lazyInstance.getValue();
            adLoader.loadAd(getApplicationContext());
        }

        // Only sku_remove_ads is checked here, so a premium flag alone still creates the app-open
        // manager. Once registered for activity lifecycle callbacks, it is told about every
        // activity's lifecycle.
        if (!getSharedPreferences(getPackageName(), 0).getBoolean("sku_remove_ads", false)) {
            appOpenManager = new AppOpenManager();
            registerActivityLifecycleCallbacks(appOpenManager);
        }
        String string = Settings.Secure.getString(getContentResolver(), "android_id");
        // checkNotNullExpressionValue throws a NullPointerException if the setting comes back
        // null, which ends onCreate before androidId and connectionUtil are set.
        Intrinsics.checkNotNullExpressionValue(string, "androidId");
        // Upper-casing uses the device's default locale, so the stored id follows that locale's
        // case rules.
        String hashedId = HashUtil.hash(string).toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(hashedId, "this as java.lang.String).toUpperCase(locale)");
        androidId = hashedId;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        connectionUtil = new ConnectionUtil(applicationContext);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }

    /**
     * Purchases handed back to a screen: sets the flag of each bought purchase whose signature
     * verifies, then starts the app's server check of those. No key is in the tree, so no purchase
     * verifies and no flag is set.
     */
    public static void handlePurchases(android.app.Activity activity, ApplicationDelegate application,
            com.android.billingclient.api.Purchase[] purchases) {
        // Gathers only the purchases that pass the check, for the server step below.
        java.util.ArrayList<com.android.billingclient.api.Purchase> verified = new java.util.ArrayList<>();
        SharedPreferences.Editor editor = application.getSharedPreferences(application.getPackageName(), 0).edit();
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            boolean valid = false;
            try {
                // A purchase counts only when its state is PURCHASED and the call on its original
                // JSON and signature returns true. Pending or cancelled purchases, and any whose
                // check throws IOException, are skipped.
                valid = purchase.getPurchaseState() == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
                        && com.bumptech.glide.d_2.A(purchase.getOriginalJson(), purchase.getSignature());
            } catch (IOException e) {
                Log.e("ApplicationDelegate", "Got an exception trying to validate a purchase: " + e);
            }
            if (!valid) {
                continue;
            }
            // Every product id of a counted purchase is set true under its own key, the same keys
            // onCreate reads, such as sku_premium and sku_remove_ads; nothing here ever sets a
            // flag to false.
            for (String product : purchase.getProducts()) {
                editor.putBoolean(product, true);
            }
            verified.add(purchase);
        }
        // A single apply after the loop commits all flags together; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        editor.apply();
        // No coroutine is launched when nothing was counted. Otherwise the counted purchases go as
        // an array to validateIapContinuation in a scope on the IO dispatcher, and this method
        // returns without waiting.
        if (!verified.isEmpty()) {
            com.android.billingclient.api.Purchase[] checked = verified.toArray(new com.android.billingclient.api.Purchase[0]);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> app.billing.ValidateIapKt.validateIapContinuation(activity, application, checked, continuation));
        }
    }
}
