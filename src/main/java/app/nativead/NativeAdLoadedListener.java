/*
 * Receives each native ad the manager's loader delivers. If the loader says it is not loading, or
 * asking it throws RemoteException, the ad is stored on the manager and showAd renders it.
 * Otherwise the ad is not stored.
 */
package app.nativead;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import d5.k90;
import d5.p30;

/**
 * Stores a loaded native ad and shows it, unless the loader is still loading.
 */
public final class NativeAdLoadedListener implements h4.b_2.c_2 {

  public final Context context;

  public final NativeAdManager manager;

  @Override
  public final void a(p30 nativeAd) {
    boolean loading;
    try {
      loading = manager.adLoader.c.f();
    } catch (RemoteException e) {
      k90.h("Failed to check if ad is loading.", e);
      loading = false;
    }
    if (!loading) {
      manager.nativeAd = nativeAd;
      Log.d("Alden", "Native Ad Content Loaded");
      manager.showAd(context);
    }
  }

  public NativeAdLoadedListener(NativeAdManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }
}
