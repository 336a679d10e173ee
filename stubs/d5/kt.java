package d5;

/** Stand-in for AdMob's native-ad options (AdMob is not served here); the loader reads none of them. */
public final class kt {

    public kt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, a4.s3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
