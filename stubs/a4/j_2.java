package a4;

import android.content.Context;

/** Stand-in for AdMob's loader-builder factory (AdMob is not served here); {@code d} gives the builder. */
public final class j_2 {

    public j_2(n_2 client, Context context, String adUnitId, d5.z00 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new g0_2();
    }
}
