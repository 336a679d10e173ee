package bindings;

/** The banner-ad views of a screen; the language screen, its one user, has none (it returns null). */
public final class LayoutBannerAdsBinding {
}
