/*
 * Keeps one native ad, the loader that fetches it, and the binding it is shown in. loadAd builds
 * the loader once, attaching a loaded listener and a failure listener, and then sends a request.
 * Both callbacks end in showAd, which puts the ad into the binding's template or, after a failure,
 * empties and hides the container. bindToView attaches a binding and renders the current state in
 * the same way. Every render path then calls loadAd again, which clears the binding and does
 * nothing while a load is still running.
 */
package app.nativead;

import a4.c3_2;
import a4.d3_2;
import a4.g0_2;
import a4.j_2;
import a4.n_2;
import a4.p_2;
import a4.s3_2;
import a4.u3_2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import d5.k90;
import d5.kt;
import d5.q30;
import d5.z00;

import la.f_2;

import t3.q_2;

import ui.NativeAdBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdManager {
  /**
   * Built from the provider, whose invoke returns the holder's single instance.
   */
  public static final f_2 lazyInstance = new f_2(NativeAdManagerProvider.INSTANCE);

  /**
   * The JVM creates the instance when this nested class is first initialized, so no manager exists
   * until the provider first reads it.
   */
  public static final class InstanceHolder {
    public static final NativeAdManager instance = new NativeAdManager();
  }

  /**
   * Manage native ad instance
   * And  adLoader instance
   * native AD unit key
   */
  public h4.b_2 nativeAd;

  public final String adUnitId;

  /**
   * Set by the failure callback and reset at the start of each loadAd. When there is no ad and
   * this is false, showAd and bindToView return without drawing anything or loading.
   */
  public boolean loadFailed;

  public NativeAdBinding nativeAdView;

  /**
   * Created on the first loadAd and reused for every later request. The loaded listener also asks
   * it whether a load is still running.
   */
  public t3.d_2 adLoader;

  /**
   * Returns the cached ad if it is still usable, otherwise releases it and returns null.
   */
  public final h4.b_2 getValidNativeAd() {
    h4.b_2 ad = this.nativeAd;
    // A non-null ad whose d() returns null counts as unusable, just like a null ad.
    if (ad != null && ad.d() != null) {
      return this.nativeAd;
    } else {
      ad = this.nativeAd;
      if (ad != null) {
        // The rejected ad's a() is called before the reference is cleared, so it is not kept.
        ad.a();
        this.nativeAd = null;
      }

      return null;
    }
  }

  /**
   * To add the native ad to view when you get it
   */
  public final void bindToView(Context context, NativeAdBinding adView) {
    // The binding is stored even when context is null, but nothing is drawn or loaded in that
    // case.
    this.nativeAdView = adView;
    if (context != null) {
      if (this.nativeAd != null) {
        NativeTemplateView template = adView.getTemplate();
        NativeAdBinding holder = this.nativeAdView;
        Intrinsics.checkNotNull(holder);
        View container = holder.adContainer;
        Intrinsics.checkNotNull(container);
        container.setVisibility(View.VISIBLE);
        template.setNativeAd(this.nativeAd);
      } else if (this.loadFailed) {
        if (adView.adContainer != null) {
          ViewGroup container = adView.adContainer;
          Intrinsics.checkNotNull(container);
          container.removeAllViews();
          NativeAdBinding holder = this.nativeAdView;
          Intrinsics.checkNotNull(holder);
          View hidden = holder.adContainer;
          Intrinsics.checkNotNull(hidden);
          hidden.setVisibility(View.GONE);
        }
      } else {
        // With no ad and no recorded failure, nothing starts here, so the first load must come
        // from a direct loadAd call.
        return;
      }

      // The binding stored above is cleared again by loadAd, so later showAd calls skip until
      // bindToView runs again.
      this.loadAd(context);
    }
  }

  public final void showAd(Context context) {
    // Callbacks can fire after loadAd has cleared the binding; showAd then does nothing.
    if (this.nativeAdView != null && context != null) {
      if (this.nativeAd != null) {
        NativeTemplateView template = this.nativeAdView.getTemplate();
        NativeAdBinding holder = this.nativeAdView;
        Intrinsics.checkNotNull(holder);
        View container = holder.adContainer;
        Intrinsics.checkNotNull(container);
        container.setVisibility(View.VISIBLE);
        template.setNativeAd(this.nativeAd);
      } else if (this.loadFailed) {
        Log.d("Alden", "Load Naitve ad Failed ...");
        NativeAdBinding holder = this.nativeAdView;
        Intrinsics.checkNotNull(holder);
        if (holder.adContainer != null) {
          ViewGroup container = holder.adContainer;
          Intrinsics.checkNotNull(container);
          container.removeAllViews();
          holder = this.nativeAdView;
          Intrinsics.checkNotNull(holder);
          View hidden = holder.adContainer;
          Intrinsics.checkNotNull(hidden);
          hidden.setVisibility(View.GONE);
        }

      } else {
        return;
      }

      this.loadAd(context);
    }
  }

  public final void loadAd(Context context) {
    // Locking on the class object serializes loads across all instances, so the loading check and
    // the new request cannot interleave with another call.
    synchronized (NativeAdManager.class) {
      if (this.adLoader != null) {
        boolean loading;
        try {
          loading = this.adLoader.c.f();
        } catch (RemoteException e) {
          k90.h("Failed to check if ad is loading.", e);
          // A failed check counts as not loading, so a new request still goes out.
          loading = false;
        }
        if (loading) {
          return;
        }
      }

      this.loadFailed = false;
      this.nativeAdView = null;
      // A new listener is made on every call, but it is attached only when the loader is first
      // built. Later loads therefore report to the first call's listener and context.
      NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this, context);
      q_2.a_2 videoOptionsBuilder = new q_2.a_2();
      videoOptionsBuilder.a = true;
      q_2 videoOptions = new q_2(videoOptionsBuilder);
      if (this.adLoader == null) {
        n_2 client = p_2.f.b;
        g0_2 nativeAdvertiserService = (g0_2) new j_2(client, context, this.adUnitId, new z00()).d(context, false);

        try {
          nativeAdvertiserService.P2(new q30(nativeAdLoadedListener));
        } catch (RemoteException e) {
          k90.h("Failed to add google native ad listener", e);
        }

        t3.c_2 adListener = new t3.c_2() {
          @Override
          public final void d(t3.j_2 error) {
            // The flag is set before showAd so that showAd takes the clear-and-hide branch.
            NativeAdManager.this.loadFailed = true;
            StringBuilder sb = new StringBuilder();
            Log.d("Alden", sb.append("Native Ad Failed to load: ").append(error.b).append(", Error code:").append(error.a).toString());
            NativeAdManager.this.showAd(context);
          }
        };

        try {
          nativeAdvertiserService.z0(new u3_2(adListener));
        } catch (RemoteException e) {
          k90.h("Failed to set AdListener.", e);
        }

        try {
          nativeAdvertiserService.w3(new kt(4, false, -1, false, 1, new s3_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
          k90.h("Failed to specify native ad options", e);
        }

        t3.d_2 builtLoader;
        try {
          builtLoader = new t3.d_2(context, nativeAdvertiserService.c());
        } catch (RemoteException e) {
          k90.e("Failed to build AdLoader.", e);
          // Even when building fails, a loader is still assigned, so adLoader is non-null below
          // and the request always has a target.
          builtLoader = new t3.d_2(context, new c3_2(new d3_2()));
        }
        this.adLoader = builtLoader;
      }

      // Each call sends a fresh request built from a default builder.
      t3.e_2 adRequest = new t3.e_2(new t3.e_2.a_2());
      t3.d_2 loader = this.adLoader;
      Intrinsics.checkNotNull(loader);
      loader.a(adRequest);
    }
  }

  public NativeAdManager() {
    this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  }
}
