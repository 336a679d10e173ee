package bindings;

/** The banner-ad views of a screen; no screen of this version has one. */
public final class LayoutBannerAdsBinding {
}
