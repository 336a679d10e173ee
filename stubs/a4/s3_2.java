package a4;

/** Stand-in for AdMob's video options parcel (AdMob is not served here). */
public final class s3_2 {

    public final t3.q_2 options;

    public s3_2(t3.q_2 options) {
        this.options = options;
    }
}
