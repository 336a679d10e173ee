/*
 * Supplies the manager's single instance as a no-argument function. Because invoke reads the
 * nested holder, the manager is created on the first invoke, not when this provider is
 * initialized.
 */
package app.nativead;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared {@link NativeAdManager} for the lazy instance.
 */
public final class NativeAdManagerProvider extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
  public static final NativeAdManagerProvider INSTANCE;

  @Override
  public final Object invoke() {
    return NativeAdManager.InstanceHolder.instance;
  }

  public NativeAdManagerProvider() {
    super(0);
  }

  static {
    NativeAdManagerProvider provider = new NativeAdManagerProvider();
    INSTANCE = provider;
  }
}
