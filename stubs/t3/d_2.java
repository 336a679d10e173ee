package t3;

import android.content.Context;

/** Stand-in for AdMob's native ad loader (AdMob is not served here); {@code a} loads, {@code c} is the loader behind it. */
public final class d_2 {

    public final a4.c3_2 c;

    public d_2(Context context, a4.c3_2 loader) {
        this.c = loader;
    }

    public void a(e_2 request) {
        c.a(request);
    }
}
